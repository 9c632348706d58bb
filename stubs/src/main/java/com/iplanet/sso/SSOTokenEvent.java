/*
 * Stand-in for the identity server's client SDK: a change of a sign-in token, as told to
 * its listeners.
 */
package com.iplanet.sso;

public class SSOTokenEvent {

    /** The token was ended (signed out). */
    public static final int SSO_TOKEN_DESTROY = 3;

    private final SSOToken token;
    private final int type;

    public SSOTokenEvent(SSOToken token, int type) {
        this.token = token;
        this.type = type;
    }

    public SSOToken getToken() {
        return token;
    }

    public int getType() throws SSOException {
        return type;
    }
}
