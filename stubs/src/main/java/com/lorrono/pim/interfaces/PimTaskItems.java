/*
 * Stand-in for the groupware client library (jPIM): the tasks that its filter selects, by start
 * date.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

public interface PimTaskItems extends PimItems {

    PimTaskItemFilter getTaskItemFilter() throws PimException;

    PimTaskItem getFirstTaskItem() throws PimException;

    PimTaskItem getNextTaskItem() throws PimException;

    PimTaskItem getTaskItem(String id) throws PimException;

    PimTaskItem addTaskItem() throws PimException;
}
