/*
 * Stand-in for the groupware client library (jPIM): an address book folder.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

public interface PimAddressBook extends PimFolder {

    PimAddressEntryItems getAddressEntryItems() throws PimException;
}
