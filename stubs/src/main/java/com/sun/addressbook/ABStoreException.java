/*
 * Stand-in for the address-book client API: a failure of an address-book store.
 */
package com.sun.addressbook;

public class ABStoreException extends Exception {

    public ABStoreException(String msg) {
        super(msg);
    }
}
