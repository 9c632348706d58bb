package com.sun.portal.app.sharedevents.faces;

import com.sun.comclient.calendar.DateTime;
import com.sun.portal.app.sharedevents.models.EventsListModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * The events page's list: the events of the community's calendar in the 31 days from today
 * (GMT), loaded through an EventsListModel.
 */
public class EventsListBean {

    public List getEvents() throws Exception {
        DateTime start = new DateTime(TimeZone.getTimeZone("GMT"));
        start.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DATE), 0, 0, 0);
        DateTime end = (DateTime) start.clone();
        end.add(Calendar.DATE, 31);
        EventsListModel model = new EventsListModel();
        model.setContextStartDt(start);
        model.setContextEndDt(end);
        model.execute(null);
        return model.getEvents() == null ? new ArrayList() : model.getEvents();
    }
}
