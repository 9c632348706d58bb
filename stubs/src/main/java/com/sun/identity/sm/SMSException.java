/*
 * Stand-in for the identity server's client SDK: a service schema or configuration
 * operation failed.
 */
package com.sun.identity.sm;

public class SMSException extends Exception {

    public SMSException(String msg) {
        super(msg);
    }
}
