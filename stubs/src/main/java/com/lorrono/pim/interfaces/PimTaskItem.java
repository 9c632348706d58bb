/*
 * Stand-in for the groupware client library (jPIM): a task.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.PimTaskStatusType;
import com.lorrono.pim.exceptions.PimException;

import java.util.Date;

public interface PimTaskItem extends PimItem {

    String getSubject() throws PimException;

    void setSubject(String subject) throws PimException;

    String getText() throws PimException;

    void setText(String text) throws PimException;

    PimTaskStatusType getStatus() throws PimException;

    void setStatus(PimTaskStatusType status) throws PimException;

    Date getStartDate() throws PimException;

    void setStartDate(Date start) throws PimException;

    Date getDueDate() throws PimException;

    void setDueDate(Date due) throws PimException;
}
