/*
 * Stand-in for the identity server's client SDK: a sign-in (single sign-on) failure.
 */
package com.iplanet.sso;

public class SSOException extends Exception {

    public SSOException(String msg) {
        super(msg);
    }

    public SSOException(Throwable cause) {
        super(cause);
    }
}
