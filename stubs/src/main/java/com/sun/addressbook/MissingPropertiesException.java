/*
 * Stand-in for the address-book client API: a store's session lacks a property it needs.
 */
package com.sun.addressbook;

public class MissingPropertiesException extends ABStoreException {

    public MissingPropertiesException(String msg) {
        super(msg);
    }
}
