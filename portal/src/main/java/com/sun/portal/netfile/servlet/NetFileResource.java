package com.sun.portal.netfile.servlet;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A NetFile message bundle in one language. A key the bundle lacks is given back as it is.
 */
public class NetFileResource {

    private ResourceBundle bundle;

    public NetFileResource(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    /** The bundle of that name for a locale given as "ll_CC". */
    public static NetFileResource getInstance(String name, String locale) {
        String[] parts = (locale + "__").split("_", -1);
        return new NetFileResource(ResourceBundle.getBundle(name, new Locale(parts[0], parts[1])));
    }

    public String getString(String key) {
        try {
            return bundle.getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
