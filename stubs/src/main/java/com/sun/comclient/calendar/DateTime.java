/*
 * Stand-in for the calendar server's client API: a point in time in a time zone, written in
 * the ISO 8601 basic form of the calendar protocol (yyyyMMdd'T'HHmmss'Z' in UTC).
 */
package com.sun.comclient.calendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateTime extends GregorianCalendar {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /** Now, in that time zone. */
    public DateTime(TimeZone tz) {
        super(tz);
    }

    /**
     * The time written yyyyMMdd'T'HHmmss'Z' (UTC), yyyyMMdd'T'HHmmss or yyyyMMdd (in tz), shown
     * in tz.
     */
    public DateTime(String iso, TimeZone tz) {
        super(tz);
        String pattern = iso.endsWith("Z") ? "yyyyMMdd'T'HHmmss'Z'"
            : iso.indexOf('T') > 0 ? "yyyyMMdd'T'HHmmss" : "yyyyMMdd";
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setLenient(false);
        f.setTimeZone(iso.endsWith("Z") ? UTC : tz);
        try {
            setTime(f.parse(iso));
        } catch (ParseException e) {
            throw new IllegalArgumentException("not an ISO 8601 time: " + iso);
        }
    }

    /** The time in UTC, yyyyMMdd'T'HHmmss'Z'. */
    public String toISOString() {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
        f.setTimeZone(UTC);
        return f.format(getTime());
    }

    public int getYear() {
        return get(YEAR);
    }

    public String toString() {
        return toISOString();
    }
}
