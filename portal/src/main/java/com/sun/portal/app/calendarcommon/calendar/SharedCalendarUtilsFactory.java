package com.sun.portal.app.calendarcommon.calendar;

import javax.faces.context.FacesContext;

/** Hands out the community calendar helpers of a request. */
public class SharedCalendarUtilsFactory {

    public static SharedCalendarUtils getSharedCalendarUtils(FacesContext fc) {
        return new SharedCalendarUtils();
    }
}
