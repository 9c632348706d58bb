/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.base.model;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Resource bundles of the console, loaded once a name and locale.
 */
public class AMResBundleCacher {
    private static final Map bundles = new HashMap();

    public static synchronized ResourceBundle getBundle(String name, Locale locale) {
        String key = name + "_" + locale;
        ResourceBundle bundle = (ResourceBundle) bundles.get(key);
        if (bundle == null) {
            bundle = ResourceBundle.getBundle(name, locale);
            bundles.put(key, bundle);
        }
        return bundle;
    }
}
