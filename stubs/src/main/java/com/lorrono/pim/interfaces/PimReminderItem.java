/*
 * Stand-in for the groupware client library (jPIM): the reminder of an appointment.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

public interface PimReminderItem extends PimItem {

    void setNoOfMinutesBeforeStart(long minutes) throws PimException;
}
