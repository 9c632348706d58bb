/*
 * Reads key store settings from the javax.net.ssl system properties once, at construction, and
 * serves them as a path, password characters and a store type.
 */
package unnamed;

import java.io.InputStream;

public class KeyStoreConfig implements KeyStoreSource {

    private String keyStorePassword;
    private String keyStorePath;
    private String keyStoreType = "";

    public InputStream getInputStream() {
        return null;
    }

    public KeyStoreConfig() {
        keyStorePath = "";
        keyStorePassword = "";

        // An unset property comes back as null, which replaces the empty-string default.
        keyStoreType = System.getProperty("javax.net.ssl.keyStoreType");

        keyStorePath = System.getProperty("javax.net.ssl.keyStore");

        keyStorePassword = System.getProperty("javax.net.ssl.keyStorePassword");

    }

    public char[] getPassword() {
        return keyStorePassword.toCharArray();
    }

    public String getKeyStorePath() {
        return keyStorePath;
    }

    public KeyStoreType getKeyStoreType() {
        // Only the exact lowercase "pkcs12" selects PKCS12; "PKCS12", null or any other value
        // falls back to JKS.
        if (keyStoreType != null && keyStoreType.equals("pkcs12")) {
            return KeyStoreType.PKCS12;
        }
        return KeyStoreType.JKS;
    }
}
