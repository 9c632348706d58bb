/*
 * Stand-in for the calendar server's client API: a recurrence rule (RFC 2445 RRULE): its
 * frequency, interval, count or until date, and BYDAY, BYMONTHDAY, BYMONTH parts.
 */
package com.sun.comclient.calendar;

public class RecurrencePattern {

    private static final int[] CODES = {40, 50, 60, 70};
    private static final String[] NAMES = {"DAILY", "WEEKLY", "MONTHLY", "YEARLY"};

    private final int frequency;
    private final int interval;
    private final int count;
    private DateTime untilDate;
    private String byDay;
    private String byMonthDay;
    private String byMonth;

    /** frequency 40 daily, 50 weekly, 60 monthly, 70 yearly; count -1: no end. */
    public RecurrencePattern(int frequency, int interval, int count) {
        this.frequency = frequency;
        this.interval = interval;
        this.count = count;
    }

    /** DAILY, WEEKLY, MONTHLY or YEARLY. */
    public String getFrequency() {
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i] == frequency) {
                return NAMES[i];
            }
        }
        return null;
    }

    public int getInterval() {
        return interval;
    }

    public int getCount() {
        return count;
    }

    public DateTime getUntilDate() {
        return untilDate;
    }

    public void setUntilDate(DateTime untilDate) {
        this.untilDate = untilDate;
    }

    /** e.g. "MO, TU" or "2TU". */
    public String getByDay() {
        return byDay;
    }

    public void setByDay(String byDay) {
        this.byDay = byDay;
    }

    /** e.g. "1, 15". */
    public String getByMonthDay() {
        return byMonthDay;
    }

    public void setByMonthDay(String byMonthDay) {
        this.byMonthDay = byMonthDay;
    }

    /** 1 to 12. */
    public String getByMonth() {
        return byMonth;
    }

    public void setByMonth(String byMonth) {
        this.byMonth = byMonth;
    }
}
