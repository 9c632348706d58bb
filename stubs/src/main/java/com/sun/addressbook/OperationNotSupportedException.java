/*
 * Stand-in for the address-book client API: the store does not do that.
 */
package com.sun.addressbook;

public class OperationNotSupportedException extends Exception {

    public OperationNotSupportedException(String msg) {
        super(msg);
    }
}
