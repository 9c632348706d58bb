/*
 * Stand-in for the identity server's client SDK: a role of the in-memory directory; its
 * attributes apply to the users that name it in "nsroledn".
 */
package com.iplanet.am.sdk;

import com.iplanet.sso.SSOToken;

public class AMRole extends AMObject {

    AMRole(SSOToken token, String dn) {
        super(token, dn);
    }
}
