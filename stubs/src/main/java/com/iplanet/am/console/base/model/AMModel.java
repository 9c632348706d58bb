/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.base.model;

import java.util.Locale;

/**
 * What a console page asks of its model.
 */
public interface AMModel {
    String getLocalizedString(String key);

    Locale getUserLocale();

    /**
     * DN of the organization the console is working in.
     */
    String getLocationDN();

    /**
     * Whether a user's common name is made from the other names.
     */
    boolean getAutoGenerateCN();
}
