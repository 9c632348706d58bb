package com.sun.portal.wsrp.consumer.cli;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The messages of wcadmin (bundle "wcadmin"): errors and warnings on standard error, the
 * verbose mode's progress on standard output.
 */
class PEAUtil {

    static final String BUNDLE = "wcadmin";

    private static Locale locale = Locale.getDefault();

    static void setLocale(Locale l) {
        locale = l;
    }

    static String getLocalizedString(String key) {
        return getLocalizedString(key, null, locale);
    }

    static String getLocalizedString(String key, Object[] tokens) {
        return getLocalizedString(key, tokens, locale);
    }

    /** The message of the key with its tokens; the key itself when the bundle lacks it. */
    static String getLocalizedString(String key, Object[] tokens, Locale l) {
        String message;
        try {
            message = ResourceBundle.getBundle(BUNDLE, l).getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
        return tokens == null ? message : MessageFormat.format(message, tokens);
    }

    static void error(String key, Object[] tokens) {
        System.err.println(getLocalizedString(key, tokens));
    }

    static void warning(String key, Object[] tokens) {
        System.err.println(getLocalizedString(key, tokens));
    }

    static void debug(String key) {
        System.out.println(getLocalizedString(key));
    }

    static void debug(String key, Object[] tokens) {
        System.out.println(getLocalizedString(key, tokens));
    }
}
