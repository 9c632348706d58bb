package com.sun.portal.search.admin;

import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.jato.view.View;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Base of the search console's pages: their texts come from the bundle searchadminmsgs in the
 * request's locale (a missing key shows as itself); createChild gives null for a name it does
 * not know, so a page creates its own children after asking it.
 */
public class CSViewBeanBase extends AMViewBeanBase {

    public CSViewBeanBase(String pageName) {
        super(pageName);
    }

    protected View createChild(String name) {
        if (name.equals(HELP_DOC_URL) || name.equals(HELP_ANCHOR_TAG) || name.equals(CHARSET)) {
            return super.createChild(name);
        }
        return null;
    }

    public String getLocalizedString(String key) {
        Locale locale = (getRequestContext() == null) ? Locale.getDefault()
            : getRequestContext().getRequest().getLocale();
        try {
            return ResourceBundle.getBundle("searchadminmsgs", locale).getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
