/*
 * Stand-in for the groupware client library (jPIM): the filter of address entries (its
 * set<Field>(String) methods add conditions).
 */
package com.lorrono.pim.interfaces;

public interface PimAddressEntryItemFilter extends PimFilter {
}
