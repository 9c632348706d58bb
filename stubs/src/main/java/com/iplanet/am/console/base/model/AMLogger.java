/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.base.model;

import com.iplanet.am.util.Debug;

import java.util.ResourceBundle;

/**
 * Logs what a console model changes, as the bundle's text of the key and its argument.
 */
public class AMLogger {
    private static Debug log = Debug.getInstance("amConsoleLog");
    private final ResourceBundle bundle;

    public AMLogger(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    public void doLog(String key, String argument) {
        String text = key;
        try {
            if (bundle != null) {
                text = bundle.getString(key);
            }
        } catch (java.util.MissingResourceException e) {
            // the key itself is logged
        }
        log.message(text + " " + argument);
    }
}
