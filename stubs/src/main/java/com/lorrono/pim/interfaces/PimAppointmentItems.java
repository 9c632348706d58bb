/*
 * Stand-in for the groupware client library (jPIM): the appointments of a calendar that its
 * filter selects, by start time.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

public interface PimAppointmentItems extends PimItems {

    PimAppointmentItemFilter getAppointmentItemFilter() throws PimException;

    PimAppointmentItem getFirstAppointmentItem() throws PimException;

    PimAppointmentItem getNextAppointmentItem() throws PimException;

    PimAppointmentItem getAppointmentItem(String id) throws PimException;

    PimAppointmentItem addAppointmentItem() throws PimException;
}
