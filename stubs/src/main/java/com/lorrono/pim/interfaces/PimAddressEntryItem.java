/*
 * Stand-in for the groupware client library (jPIM): an address book entry (a contact, or a group
 * when it has members).
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

public interface PimAddressEntryItem extends PimItem {

    PimAddressEntryItems getMembers() throws PimException;

    PimAddressEntryItems addMembers() throws PimException;
}
