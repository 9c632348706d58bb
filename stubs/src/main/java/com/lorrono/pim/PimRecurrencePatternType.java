/*
 * Stand-in for the groupware client library (jPIM): how often an appointment recurs.
 */
package com.lorrono.pim;

public enum PimRecurrencePatternType {
    DAILY, WEEKLY, MONTHLY, YEARLY
}
