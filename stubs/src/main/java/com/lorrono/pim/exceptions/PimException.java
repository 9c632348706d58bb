/*
 * Stand-in for the groupware client library (jPIM): a failure of the groupware server.
 */
package com.lorrono.pim.exceptions;

public class PimException extends Exception {

    public PimException(String msg) {
        super(msg);
    }
}
