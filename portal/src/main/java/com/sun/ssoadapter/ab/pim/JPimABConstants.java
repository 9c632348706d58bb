package com.sun.ssoadapter.ab.pim;

/**
 * Shared by the PIM address book classes.
 */
public interface JPimABConstants {

    /**
     * Parameter types of the one-value setters of address book entries and
     * PIM items, found by reflection.
     */
    Class[] beanParams = { String.class };
}
