package com.sun.portal.cli.cert;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * CertAdminLocale looks up the localized messages of the CLI in the
 * certadmin resource bundle, falling back to the given English text.
 *
 */
class CertAdminLocale {

    private static ResourceBundle rb = null;

    static {
        try {
            rb = ResourceBundle.getBundle("certadmin");
        } catch (MissingResourceException e) {
            // no bundle: the English texts are used
        }
    }

    static String getPFString(String key, String defaultValue) {
        if (rb != null) {
            try {
                return rb.getString(key);
            } catch (MissingResourceException e) {
                // key not localized
            }
        }
        return defaultValue;
    }
}
