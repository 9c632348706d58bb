/*
 * Stand-in for the identity server's client SDK: a filtered role of the in-memory directory.
 */
package com.iplanet.am.sdk;

import com.iplanet.sso.SSOToken;

public class AMFilteredRole extends AMObject {

    AMFilteredRole(SSOToken token, String dn) {
        super(token, dn);
    }
}
