/*
 * Stand-in for the calendar server's client API: the store or component does not do that.
 */
package com.sun.comclient.calendar;

public class OperationNotSupportedException extends Exception {

    public OperationNotSupportedException(String msg) {
        super(msg);
    }
}
