/*
 * Declares the directory lookups NetFile makes for one signed-in user and their organization, and
 * the saving of that user's preferences.
 */
package com.sun.portal.netfile.servlet;

import com.iplanet.sso.SSOToken;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

/**
 * A signed-in user's NetFile settings and rights, read from the directory.
 */
public interface NetFileContext {

    String getOrganizationAttribute(String serviceName, String attributeName, String defaultValue);

    Map[] getPreferences();

    /**
     * Reports failure with a false result but can also throw, so callers must handle both.
     */
    boolean savePreferences(Map prefs) throws Exception;

    boolean isExecutable();

    boolean isSessionValid(SSOToken token);

    Locale getUserLocale();

    void loadMailAttributesAsCollection(Hashtable mailData);
}
