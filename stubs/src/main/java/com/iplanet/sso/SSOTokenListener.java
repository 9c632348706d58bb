/*
 * Stand-in for the identity server's client SDK: told when a sign-in token ends.
 */
package com.iplanet.sso;

public interface SSOTokenListener {

    void ssoTokenChanged(SSOTokenEvent event);
}
