package com.sun.portal.providers.context;

import java.io.File;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * What the desktop gives its providers for the request being served: the user (and the
 * user's directory attributes), the locale, the channels' properties from the user's display
 * profile, templates, desktop URLs and debug output.
 */
public interface ProviderContext {

    /** A directory attribute of the user ("" when unset); null when nobody is signed in. */
    public String getStringAttribute(String name);

    /** The user's "preferredlocale" attribute, else the request's locale. */
    public Locale getLocale();

    public String getLocaleString();

    /** True when nobody is signed in. */
    public boolean isAuthless(HttpServletRequest req);

    /** The absolute URL of the desktop servlet. */
    public String getDesktopURL(HttpServletRequest req);

    /** The scheme, host and port the request was sent to ("http://host:port"). */
    public String getRequestServer(HttpServletRequest req);

    public String encodeURL(String url);

    public String encodeURLParameter(String value);

    public boolean existsStringProperty(String channel, String key) throws ProviderContextException;

    /** The property; ProviderContextException when the channel or property does not exist. */
    public String getStringProperty(String channel, String key) throws ProviderContextException;

    public String getStringProperty(String channel, String key, String def) throws ProviderContextException;

    /** The value for the user's locale when the display profile has one, when localized. */
    public String getStringProperty(String channel, String key, boolean localized) throws ProviderContextException;

    /** The value for the first of the client filters that sets it, else the plain one. */
    public String getStringProperty(String channel, String key, List filters) throws ProviderContextException;

    public void setStringProperty(String channel, String key, String value) throws ProviderContextException;

    public boolean getBooleanProperty(String channel, String key) throws ProviderContextException;

    public int getIntegerProperty(String channel, String key) throws ProviderContextException;

    public boolean existsCollectionProperty(String channel, String key) throws ProviderContextException;

    /** A collection, as a map in its members' order whose values() is a List. */
    public Map getCollectionProperty(String channel, String key) throws ProviderContextException;

    public void setCollectionProperty(String channel, String key, Map value) throws ProviderContextException;

    public void setCollectionProperty(String channel, String key, List value) throws ProviderContextException;

    /**
     * The template file with each token [tag:NAME] replaced by the table's value for NAME (a
     * token of no name in the table comes out empty).
     */
    public StringBuffer getTemplate(String channel, String file, Hashtable tags) throws ProviderContextException;

    /**
     * The template file of the channel: WEB-INF/templates/CHANNEL/FILE, else
     * WEB-INF/templates/PROVIDER/FILE in the web application; null when neither exists.
     */
    public File getTemplatePath(String channel, String file) throws ProviderContextException;

    public boolean isDebugMessageEnabled();

    public boolean isDebugWarningEnabled();

    public boolean isDebugErrorEnabled();

    public void debugMessage(Object msg);

    public void debugMessage(Object msg, Throwable t);

    public void debugWarning(Object msg);

    public void debugWarning(Object msg, Throwable t);

    public void debugError(Object msg);

    public void debugError(Object msg, Throwable t);
}
