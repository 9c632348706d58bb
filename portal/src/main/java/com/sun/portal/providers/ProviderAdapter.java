/*
 * Gives a channel's provider its name and the desktop's provider context, then reads and writes
 * the channel's display-profile properties through that context, always under the channel's name.
 * init must run first, because the property, bundle and help methods use both fields. The context
 * methods called here throw ProviderContextException, which is rewrapped as a ProviderException
 * naming the calling method. The exceptions are getBooleanProperty with a default, which answers
 * the default instead, and getEditType, which ignores the failure.
 */
package com.sun.portal.providers;

import com.sun.portal.providers.context.ProviderContext;
import com.sun.portal.providers.context.ProviderContextException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The base of providers: the channel's name, its provider context (which the desktop puts in
 * the request under the ProviderContext interface's name), and its properties read from the
 * display profile. Title, description, help URL, isEditable and editType are properties too.
 * Subclasses write getContent, and getEdit and processEdit when the channel is editable.
 */
public abstract class ProviderAdapter implements Provider {

    /**
     * Set only by init; until then it is null, and so are the messages that use it.
     */
    private String name = null;
    /**
     * Null before init; the property, bundle and help methods then fail with a
     * NullPointerException.
     */
    private ProviderContext context = null;

    public void init(String name, HttpServletRequest req) throws ProviderException {
        this.name = name;
        // The desktop stores the context under the interface's class name, so a request without
        // that attribute cannot host a provider.
        context = (ProviderContext) req.getAttribute(ProviderContext.class.getName());
        if (context == null) {
            throw new ProviderException("ProviderAdapter.init(): no provider context for " + name);
        }
    }

    public String getName() {
        return name;
    }

    public ProviderContext getProviderContext() {
        return context;
    }

    public abstract StringBuffer getContent(HttpServletRequest req, HttpServletResponse res)
        throws ProviderException;

    public StringBuffer getEdit(HttpServletRequest req, HttpServletResponse res)
        throws ProviderException {
        throw new ProviderException("ProviderAdapter.getEdit(): channel " + name + " has no edit page");
    }

    public URL processEdit(HttpServletRequest req, HttpServletResponse res)
        throws ProviderException {
        throw new ProviderException("ProviderAdapter.processEdit(): channel " + name + " has no edit page");
    }

    public boolean isEditable() throws ProviderException {
        // An unset or unreadable isEditable property counts as not editable.
        return getBooleanProperty("isEditable", false);
    }

    public boolean isPresentable(HttpServletRequest req) {
        return true;
    }

    /** The "editType" property: edit_subset or edit_complete. */
    public int getEditType() throws UnknownEditTypeException {
        // A failed read leaves type null, so an unreadable property and a missing one both end in
        // UnknownEditTypeException.
        String type = null;
        try {
            // The cast chooses the String-default overload; a bare null would match both the
            // String and the List overloads and not compile.
            type = getStringProperty("editType", (String) null);
        } catch (ProviderException e) {
        }
        if ("edit_subset".equals(type)) {
            return EDIT_SUBSET;
        } else if ("edit_complete".equals(type)) {
            return EDIT_COMPLETE;
        }
        // Any other value, null included, lands here; the message carries it, so a missing
        // property reads "null".
        throw new UnknownEditTypeException("ProviderAdapter.getEditType(): " + type);
    }

    public String getTitle() throws ProviderException {
        // Localized, so the user's locale picks the title when the display profile has one.
        return getStringProperty("title", true);
    }

    public String getDescription() throws ProviderException {
        return getStringProperty("description", true);
    }

    /** The "helpURL" property, read against the desktop's URL; null when empty. */
    public URL getHelp(HttpServletRequest req) throws ProviderException {
        // The default is "" rather than null so the length test below needs no null check.
        String help = getStringProperty("helpURL", "");
        try {
            return help.length() == 0 ? null : new URL(new URL(context.getDesktopURL(req)), help);
        } catch (MalformedURLException e) {
            throw new ProviderException("ProviderAdapter.getHelp(): " + help, e);
        }
    }

    /** The bundle named after the provider's class, for the user's locale. */
    public ResourceBundle getResourceBundle() throws ProviderException {
        // A subclass's own class name is used, so each provider class has its own bundle.
        return getResourceBundle(getClass().getName());
    }

    public ResourceBundle getResourceBundle(String base) throws ProviderException {
        // ResourceBundle.getBundle throws the unchecked MissingResourceException when no bundle
        // matches; it is not turned into a ProviderException.
        return ResourceBundle.getBundle(base, context.getLocale());
    }

    public String getStringProperty(String key) throws ProviderException {
        try {
            // Without a default, an unset property is an error here rather than a null result.
            return context.getStringProperty(name, key);
        } catch (ProviderContextException e) {
            throw new ProviderException("ProviderAdapter.getStringProperty(): ", e);
        }
    }

    public String getStringProperty(String key, String def) throws ProviderException {
        try {
            return context.getStringProperty(name, key, def);
        } catch (ProviderContextException e) {
            throw new ProviderException("ProviderAdapter.getStringProperty(): ", e);
        }
    }

    public String getStringProperty(String key, boolean localized) throws ProviderException {
        try {
            return context.getStringProperty(name, key, localized);
        } catch (ProviderContextException e) {
            throw new ProviderException("ProviderAdapter.getStringProperty(): ", e);
        }
    }

    public String getStringProperty(String key, List filters) throws ProviderException {
        try {
            // The filters are usually the client filters of ContainerProviderContext, most
            // specific client type first.
            return context.getStringProperty(name, key, filters);
        } catch (ProviderContextException e) {
            throw new ProviderException("ProviderAdapter.getStringProperty(): ", e);
        }
    }

    public void setStringProperty(String key, String value) throws ProviderException {
        try {
            context.setStringProperty(name, key, value);
        } catch (ProviderContextException e) {
            throw new ProviderException("ProviderAdapter.setStringProperty(): ", e);
        }
    }

    public boolean getBooleanProperty(String key) throws ProviderException {
        try {
            // Unlike the two-argument form below, a missing property throws.
            return context.getBooleanProperty(name, key);
        } catch (ProviderContextException e) {
            throw new ProviderException("ProviderAdapter.getBooleanProperty(): ", e);
        }
    }

    /** The property, or def when the channel and its provider don't set it. */
    public boolean getBooleanProperty(String key, boolean def) throws ProviderException {
        try {
            return context.getBooleanProperty(name, key);
        } catch (ProviderContextException e) {
            // Any ProviderContextException, not only an unset property, falls back to def.
            return def;
        }
    }

    public int getIntegerProperty(String key) throws ProviderException {
        try {
            return context.getIntegerProperty(name, key);
        } catch (ProviderContextException e) {
            throw new ProviderException("ProviderAdapter.getIntegerProperty(): ", e);
        }
    }

    public boolean existsListProperty(String key) throws ProviderException {
        try {
            return context.existsCollectionProperty(name, key);
        } catch (ProviderContextException e) {
            throw new ProviderException("ProviderAdapter.existsListProperty(): ", e);
        }
    }

    public List getListProperty(String key) throws ProviderException {
        // Copies the map's values in the order values() gives them, so changing the list leaves
        // the property unchanged; write it back with setMapProperty.
        return new ArrayList(getMapProperty(key).values());
    }

    public Map getMapProperty(String key) throws ProviderException {
        try {
            return context.getCollectionProperty(name, key);
        } catch (ProviderContextException e) {
            throw new ProviderException("ProviderAdapter.getMapProperty(): ", e);
        }
    }

    public void setMapProperty(String key, Map value) throws ProviderException {
        try {
            context.setCollectionProperty(name, key, value);
        } catch (ProviderContextException e) {
            throw new ProviderException("ProviderAdapter.setMapProperty(): ", e);
        }
    }
}
