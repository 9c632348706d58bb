package com.sun.portal.app.sharedevents.util;

import com.sun.comclient.calendar.DateTime;
import com.sun.portal.app.calendarcommon.calendar.SharedCalendarUtilsFactory;

import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;

/** Helpers of the shared-events application. */
public class AppUtils {

    /**
     * The date in the order of the format ("MDY", "DMY" or "YMD"), its fields joined by the
     * separator, e.g. "01/15/2030".
     */
    public static String getDisplayableDate(DateTime dt, String format, String separator) {
        StringBuffer date = new StringBuffer();
        for (char c : format.toCharArray()) {
            if (date.length() > 0) {
                date.append(separator);
            }
            int value = c == 'Y' ? dt.get(Calendar.YEAR) : c == 'M' ? dt.get(Calendar.MONTH) + 1 : dt.get(Calendar.DATE);
            date.append(value < 10 ? "0" + value : String.valueOf(value));
        }
        return date.toString();
    }

    /** The hour, two digits: 00 to 23 for the clock "24", else 01 to 12. */
    public static String getHoursValue(DateTime dt, String clock) {
        int hour = dt.get(Calendar.HOUR_OF_DAY);
        if (!"24".equals(clock)) {
            hour = hour % 12 == 0 ? 12 : hour % 12;
        }
        return hour < 10 ? "0" + hour : String.valueOf(hour);
    }

    /** The minutes, two digits. */
    public static String getMinutesValue(DateTime dt, String clock) {
        int min = dt.get(Calendar.MINUTE);
        return min < 10 ? "0" + min : String.valueOf(min);
    }

    public static ResourceBundle getResourceBundle() {
        Locale locale = FacesContext.getCurrentInstance().getExternalContext().getRequestLocale();
        return ResourceBundle.getBundle("com.sun.portal.app.sharedevents.bundle.sharedevents",
            locale == null ? Locale.getDefault() : locale);
    }

    /** The community's calendar (see SharedCalendarUtils). */
    public static String getTargetCalendarId() throws Exception {
        FacesContext fc = FacesContext.getCurrentInstance();
        return SharedCalendarUtilsFactory.getSharedCalendarUtils(fc).getCommunityCalendarID(fc);
    }
}
