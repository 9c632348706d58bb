/*
 * A checked exception that carries only a message, with no cause.
 */
package com.sun.portal.subscriptions.profiler;

public class NotifierException extends Exception {

    public NotifierException(String msg) {
        super(msg);
    }
}
