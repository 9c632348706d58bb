/*
 * Stand-in for the identity server's client SDK: a record could not be logged.
 */
package com.iplanet.log;

public class LogException extends Exception {

    public LogException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
