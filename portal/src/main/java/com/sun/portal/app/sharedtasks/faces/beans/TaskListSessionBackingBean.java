package com.sun.portal.app.sharedtasks.faces.beans;

import com.sun.comclient.calendar.DateTime;
import com.sun.data.provider.impl.ObjectArrayDataProvider;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The task list's state in the session: the loaded tasks, the period shown (view context
 * VIEW_CTX_DAY, VIEW_CTX_WEEK or VIEW_CTX_MONTH around the view date) and the status filter.
 */
public class TaskListSessionBackingBean {

    private ObjectArrayDataProvider dataProvider;
    private String viewContext = "VIEW_CTX_MONTH";
    private DateTime viewDateTime = new DateTime(TimeZone.getDefault());
    private String statusFilter = "FILTER_ALL_TASKS";

    public ObjectArrayDataProvider getDataProvider() {
        return dataProvider;
    }

    public void setDataProvider(ObjectArrayDataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public String getViewContext() {
        return viewContext;
    }

    public void setViewContext(String viewContext) {
        this.viewContext = viewContext;
    }

    public DateTime getViewDateTime() {
        return viewDateTime;
    }

    public String getStatusFilter() {
        return statusFilter;
    }

    public void setStatusFilter(String statusFilter) {
        this.statusFilter = statusFilter;
    }

    /** The first moment of the view date's day, week or month. */
    public DateTime getContextStartDateTime() {
        DateTime start = (DateTime) viewDateTime.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        if (viewContext.equals("VIEW_CTX_WEEK")) {
            start.set(Calendar.DAY_OF_WEEK, start.getFirstDayOfWeek());
        } else if (viewContext.equals("VIEW_CTX_MONTH")) {
            start.set(Calendar.DATE, 1);
        }
        return start;
    }

    /** The first moment after the period. */
    public DateTime getContextEndDateTime() {
        DateTime end = getContextStartDateTime();
        end.add(viewContext.equals("VIEW_CTX_WEEK") ? Calendar.WEEK_OF_YEAR
            : viewContext.equals("VIEW_CTX_MONTH") ? Calendar.MONTH : Calendar.DATE, 1);
        return end;
    }
}
