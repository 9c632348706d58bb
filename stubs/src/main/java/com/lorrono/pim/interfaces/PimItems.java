/*
 * Stand-in for the groupware client library (jPIM): a collection of items.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

public interface PimItems {

    int getCount() throws PimException;
}
