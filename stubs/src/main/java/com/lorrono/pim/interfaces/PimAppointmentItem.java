/*
 * Stand-in for the groupware client library (jPIM): a calendar appointment.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.PimCalendarType;
import com.lorrono.pim.exceptions.PimException;

import java.util.Date;

public interface PimAppointmentItem extends PimItem {

    String getSubject() throws PimException;

    void setSubject(String subject) throws PimException;

    String getText() throws PimException;

    void setText(String text) throws PimException;

    String getLocation() throws PimException;

    void setLocation(String location) throws PimException;

    boolean isAllDayEvent() throws PimException;

    void setAllDayEvent(boolean allDay) throws PimException;

    PimCalendarType getType() throws PimException;

    Date getStartTime() throws PimException;

    void setStartTime(Date start) throws PimException;

    Date getEndTime() throws PimException;

    void setEndTime(Date end) throws PimException;

    /** In minutes. */
    int getDuration() throws PimException;

    PimRecipientItem getOrganizer() throws PimException;

    /** Null when the appointment does not recur. */
    PimRecurrencePatternItem getRecurrencePatternItem() throws PimException;

    PimRecipientItems getRecipientItems() throws PimException;

    PimReminderItem getReminderItem() throws PimException;
}
