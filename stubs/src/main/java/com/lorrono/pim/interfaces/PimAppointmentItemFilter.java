/*
 * Stand-in for the groupware client library (jPIM): selects the appointments of a time range.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

import java.util.Date;

public interface PimAppointmentItemFilter extends PimFilter {

    void setStartTime(Date start) throws PimException;

    void setEndTime(Date end) throws PimException;
}
