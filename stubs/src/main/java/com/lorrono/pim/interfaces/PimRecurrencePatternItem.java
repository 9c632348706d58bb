/*
 * Stand-in for the groupware client library (jPIM): how an appointment recurs.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.PimRecurrencePatternType;
import com.lorrono.pim.exceptions.PimException;

import java.util.Date;
import java.util.Vector;

public interface PimRecurrencePatternItem extends PimItem {

    PimRecurrencePatternType getType() throws PimException;

    void setType(PimRecurrencePatternType type) throws PimException;

    int getInterval() throws PimException;

    void setInterval(int interval) throws PimException;

    int getNoOfOccurrences() throws PimException;

    void setNoOfOccurrences(int count) throws PimException;

    void setNoOfInstances(int count) throws PimException;

    Date getRecurrenceEndDate() throws PimException;

    void setRecurrenceEndDate(Date end) throws PimException;

    /** Of PimRecurrencePatternDayType. */
    Vector getDaysOfWeek() throws PimException;

    void setDaysOfWeek(Vector days) throws PimException;

    /** Of Integer. */
    Vector getDaysOfMonth() throws PimException;

    void setDaysOfMonth(Vector days) throws PimException;
}
