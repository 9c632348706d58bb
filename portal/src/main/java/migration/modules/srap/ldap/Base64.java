package migration.modules.srap.ldap;

import java.nio.charset.StandardCharsets;

/**
 * Base64 text of a string's UTF-8 bytes, as written after "::" in an LDIF file.
 */
public class Base64 {

    public static String encode(String text) {
        return java.util.Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
