/*
 * Stand-in for the groupware client library (jPIM): the days of week of a recurrence.
 */
package com.lorrono.pim;

public enum PimRecurrencePatternDayType {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
