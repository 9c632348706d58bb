/*
 * Stand-in for the identity server's client SDK: encrypts a secret for storage, as a
 * privileged action (see AMPasswordUtil for the cipher and its key).
 */
package com.sun.identity.security;

import com.iplanet.am.util.AMPasswordUtil;

import java.security.PrivilegedAction;

public class EncryptAction implements PrivilegedAction {

    private final String value;

    public EncryptAction(String value) {
        this.value = value;
    }

    public Object run() {
        return AMPasswordUtil.encrypt(value);
    }
}
