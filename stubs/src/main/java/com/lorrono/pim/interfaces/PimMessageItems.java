/*
 * Stand-in for the groupware client library (jPIM): a collection of items that can be sorted.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.PimSortType;
import com.lorrono.pim.exceptions.PimException;

public interface PimMessageItems extends PimItems {

    void sort(PimSortType order) throws PimException;
}
