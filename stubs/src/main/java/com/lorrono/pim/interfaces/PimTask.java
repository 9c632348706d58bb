/*
 * Stand-in for the groupware client library (jPIM): the task folder.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

public interface PimTask extends PimFolder {

    PimTaskItems getTaskItems() throws PimException;
}
