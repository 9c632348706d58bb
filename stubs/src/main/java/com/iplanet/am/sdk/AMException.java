/*
 * Stand-in for the identity server's client SDK: a directory operation failed.
 */
package com.iplanet.am.sdk;

public class AMException extends Exception {

    public AMException(String msg) {
        super(msg);
    }
}
