/*
 * Stand-in for the groupware client library (jPIM): the kinds of calendar item.
 */
package com.lorrono.pim;

public enum PimCalendarType {
    APPOINTMENT, ANNIVERSARY
}
