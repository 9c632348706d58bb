/*
 * Stand-in for the groupware client library (jPIM): the calendar folder.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

public interface PimCalendar extends PimFolder {

    PimAppointmentItems getAppointmentItems() throws PimException;
}
