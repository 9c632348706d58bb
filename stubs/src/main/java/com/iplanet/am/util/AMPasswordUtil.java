/*
 * Stand-in for the identity server's client SDK: reversible encryption of stored secrets
 * (AES, Base64 text) under the key that the setting "com.iplanet.am.encryption.key" gives
 * (default "changeit"). EncryptAction and DecryptAction use it too.
 */
package com.iplanet.am.util;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AMPasswordUtil {

    /** The encrypted text; null when it cannot be encrypted. */
    public static String encrypt(String clear) {
        if (clear == null || clear.length() == 0) {
            return clear;
        }
        try {
            byte[] b = cipher(Cipher.ENCRYPT_MODE).doFinal(clear.getBytes("UTF-8"));
            return Base64.getEncoder().encodeToString(b);
        } catch (Exception e) {
            return null;
        }
    }

    /** The clear text; null when the text is not one that encrypt made under this key. */
    public static String decrypt(String encrypted) {
        if (encrypted == null || encrypted.length() == 0) {
            return encrypted;
        }
        try {
            byte[] b = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(encrypted));
            return new String(b, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        String key = SystemProperties.get("com.iplanet.am.encryption.key", "changeit");
        byte[] k = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(Arrays.copyOf(k, 16), "AES"));
        return c;
    }
}
