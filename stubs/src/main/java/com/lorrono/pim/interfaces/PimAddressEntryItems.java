/*
 * Stand-in for the groupware client library (jPIM): the entries of an address book or the
 * members of a group, as its filter and order select them.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.PimFieldType;
import com.lorrono.pim.exceptions.PimException;

public interface PimAddressEntryItems extends PimMessageItems {

    PimAddressEntryItem getAddressEntryItem(String id) throws PimException;

    PimAddressEntryItem getAddressEntryItem(int index) throws PimException;

    PimAddressEntryItemFilter getAddressEntryItemFilter() throws PimException;

    PimAddressEntryItem addAddressEntryItem() throws PimException;

    void setOrderBy(PimFieldType[] fields) throws PimException;
}
