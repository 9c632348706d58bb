/*
 * Stand-in for the identity server's client SDK: the administrator's sign-in, from the
 * settings "com.sun.identity.authentication.super.user" (a user DN of the directory) and
 * "com.sun.identity.authentication.super.password".
 */
package com.iplanet.am.util;

public class AdminUtils {

    public static String getAdminDN() {
        return SystemProperties.get("com.sun.identity.authentication.super.user");
    }

    public static byte[] getAdminPassword() {
        String pw = SystemProperties.get("com.sun.identity.authentication.super.password", "");
        try {
            return pw.getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
