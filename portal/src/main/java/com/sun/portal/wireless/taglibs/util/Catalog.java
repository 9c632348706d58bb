package com.sun.portal.wireless.taglibs.util;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A message catalog (a resource bundle) for &lt;psmau:msgfmt&gt;, which finds it in the page under
 * the name its catalog attribute gives.
 */
public class Catalog {

    private ResourceBundle bundle;

    public Catalog(String name, Locale locale) {
        bundle = ResourceBundle.getBundle(name, locale);
    }

    public String getMsg(String key) {
        return bundle.getString(key);
    }
}
