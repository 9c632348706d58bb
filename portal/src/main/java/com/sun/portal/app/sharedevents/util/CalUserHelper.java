package com.sun.portal.app.sharedevents.util;

import com.sun.comclient.calendar.CalendarStore;
import com.sun.portal.app.calendarcommon.calendar.SharedCalendarUtilsFactory;

import java.util.Map;

import javax.faces.context.FacesContext;
import javax.portlet.PortletRequest;

/** The signed-in user's access to the community's calendar server, and the user's settings. */
public class CalUserHelper {

    private static final String STORE = "com.sun.portal.app.sharedevents.calstore";

    /** The user's store (see SharedCalendarUtils), kept in the session; fresh: sign in again. */
    public static CalendarStore getCalStore(boolean fresh) throws Exception {
        FacesContext fc = FacesContext.getCurrentInstance();
        Map session = fc.getExternalContext().getSessionMap();
        CalendarStore store = (CalendarStore) session.get(STORE);
        if (fresh || store == null || !store.isConnected()) {
            store = SharedCalendarUtilsFactory.getSharedCalendarUtils(fc).getProxyCalendarStore(fc);
            session.put(STORE, store);
        }
        return store;
    }

    /** The order of the fields of the user's dates (portlet preference "dateFormat", default MDY). */
    public static String getUserDateFormat() {
        Object request = FacesContext.getCurrentInstance().getExternalContext().getRequest();
        return request instanceof PortletRequest
            ? ((PortletRequest) request).getPreferences().getValue("dateFormat", "MDY") : "MDY";
    }

    /** The user's time zone: "timezone" of the portlet's user information, else GMT. */
    public static String getUserTimeZone() {
        Object request = FacesContext.getCurrentInstance().getExternalContext().getRequest();
        Map info = request instanceof PortletRequest
            ? (Map) ((PortletRequest) request).getAttribute(PortletRequest.USER_INFO) : null;
        return info != null && info.get("timezone") != null ? (String) info.get("timezone") : "GMT";
    }
}
