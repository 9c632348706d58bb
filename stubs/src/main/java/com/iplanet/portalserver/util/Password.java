/*
 * Stand-in for the older portal version's password cipher. Its algorithm is not in this
 * repository and cannot be worked out from its callers, so decrypt takes the stored text to be
 * the clear text and gives it back unchanged.
 */
package com.iplanet.portalserver.util;

public class Password {

    public static String decrypt(String encrypted) {
        return encrypted;
    }
}
