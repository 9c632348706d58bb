/*
 * Stand-in for the groupware client library (jPIM): selects the tasks of a time range.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

import java.util.Date;

public interface PimTaskItemFilter extends PimFilter {

    void setStartDate(Date start) throws PimException;

    void setDueDate(Date due) throws PimException;
}
