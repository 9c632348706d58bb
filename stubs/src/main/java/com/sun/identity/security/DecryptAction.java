/*
 * Stand-in for the identity server's client SDK: decrypts a secret that EncryptAction
 * made, as a privileged action (see AMPasswordUtil for the cipher and its key).
 */
package com.sun.identity.security;

import com.iplanet.am.util.AMPasswordUtil;

import java.security.PrivilegedAction;

public class DecryptAction implements PrivilegedAction {

    private final String value;

    public DecryptAction(String value) {
        this.value = value;
    }

    public Object run() {
        return AMPasswordUtil.decrypt(value);
    }
}
