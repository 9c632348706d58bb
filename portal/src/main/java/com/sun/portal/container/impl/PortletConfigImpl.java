/*
 * Reads one <portlet> element of portlet.xml into the portlet's config. The constructor walks the
 * element's direct children with text() and children(), filling maps and sets that the getters
 * then return. The maps are insertion-ordered, so init parameter names and preference names come
 * back in document order. PortletContainer builds one instance per portlet. PortletPreferencesImpl
 * reads the default and read-only preferences from it, and the title, short title and keywords
 * become the fallback resource bundle.
 */
package com.sun.portal.container.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.portlet.PortletMode;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A portlet as its &lt;portlet&gt; element of portlet.xml describes it: name, class,
 * init parameters, supported modes, default preferences (and which are read-only), resource
 * bundle or portlet-info, expiration cache.
 */
public class PortletConfigImpl implements PortletConfig {

    private PortletContext context;
    private String name;
    private String portletClass;
    /**
     * Init parameter name to value; a repeated name keeps the later value.
     */
    private Map initParameters = new LinkedHashMap();
    private Set modes = new HashSet();
    /**
     * Preference name to its String[] of default values; getDefaultPreferences hands out this very
     * map.
     */
    private Map preferences = new LinkedHashMap();
    private Set readOnlyPreferences = new HashSet();
    private String resourceBundle;
    /**
     * Portlet-info under its javax.portlet.* bundle keys.
     */
    private Map info = new HashMap();
    /**
     * Stays 0 when portlet.xml gives no expiration-cache.
     */
    private int expirationCache;

    public PortletConfigImpl(PortletContext context, Element portlet) {
        this.context = context;
        name = text(portlet, "portlet-name");
        portletClass = text(portlet, "portlet-class");
        resourceBundle = text(portlet, "resource-bundle");
        String expiration = text(portlet, "expiration-cache");
        // A value that is not a whole number throws NumberFormatException out of the constructor.
        expirationCache = expiration == null ? 0 : Integer.parseInt(expiration);
        for (Element e : children(portlet, "init-param")) {
            initParameters.put(text(e, "name"), text(e, "value"));
        }
        // VIEW is supported even when no <supports> lists it.
        modes.add(PortletMode.VIEW);
        for (Element s : children(portlet, "supports")) {
            for (Element m : children(s, "portlet-mode")) {
                // Lower-casing the text lets "EDIT" in portlet.xml equal PortletMode.EDIT.
                modes.add(new PortletMode(m.getTextContent().trim().toLowerCase()));
            }
        }
        for (Element p : children(portlet, "portlet-preferences")) {
            for (Element pref : children(p, "preference")) {
                List values = new ArrayList();
                for (Element v : children(pref, "value")) {
                    values.add(v.getTextContent().trim());
                }
                // A preference with no <value> children gets an empty array; a repeated name
                // replaces the earlier defaults.
                preferences.put(text(pref, "name"), values.toArray(new String[0]));
                // Only the trimmed text "true" marks a preference read-only; any other text, or no
                // tag, leaves it writable.
                if ("true".equals(text(pref, "read-only"))) {
                    readOnlyPreferences.add(text(pref, "name"));
                }
            }
        }
        for (Element i : children(portlet, "portlet-info")) {
            putInfo(i, "title", "javax.portlet.title");
            putInfo(i, "short-title", "javax.portlet.short-title");
            putInfo(i, "keywords", "javax.portlet.keywords");
        }
        // With no <title> in any portlet-info, the portlet name serves as the title.
        if (!info.containsKey("javax.portlet.title")) {
            info.put("javax.portlet.title", name);
        }
    }

    public String getPortletName() {
        return name;
    }

    public String getPortletClass() {
        return portletClass;
    }

    public PortletContext getPortletContext() {
        return context;
    }

    /** The portlet's resource bundle, else its portlet-info. */
    public ResourceBundle getResourceBundle(Locale locale) {
        if (resourceBundle != null) {
            return ResourceBundle.getBundle(resourceBundle, locale);
        }
        // Copies the info entries into the key/value pair array that ListResourceBundle expects;
        // in this fallback every locale gets the same bundle.
        final Object[][] contents = new Object[info.size()][];
        int i = 0;
        for (java.util.Iterator it = info.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry e = (Map.Entry) it.next();
            contents[i++] = new Object[] {e.getKey(), e.getValue()};
        }
        return new ListResourceBundle() {
            protected Object[][] getContents() {
                return contents;
            }
        };
    }

    public String getInitParameter(String name) {
        return (String) initParameters.get(name);
    }

    public Enumeration getInitParameterNames() {
        return Collections.enumeration(initParameters.keySet());
    }

    /** Portlet API 2.0's container runtime options: none. */
    public Map getContainerRuntimeOptions() {
        return Collections.EMPTY_MAP;
    }

    public boolean isPortletModeSupported(PortletMode mode) {
        return modes.contains(mode);
    }

    /** Preference name to String[] of default values. */
    public Map getDefaultPreferences() {
        return preferences;
    }

    public boolean isReadOnlyPreference(String name) {
        return readOnlyPreferences.contains(name);
    }

    public int getExpirationCache() {
        return expirationCache;
    }

    private void putInfo(Element e, String tag, String key) {
        String value = text(e, tag);
        if (value != null) {
            info.put(key, value);
        }
    }

    private static String text(Element e, String tag) {
        List l = children(e, tag);
        // Only the first matching child counts, with its surrounding whitespace trimmed; a missing
        // tag gives null.
        return l.isEmpty() ? null : ((Element) l.get(0)).getTextContent().trim();
    }

    private static List<Element> children(Element e, String tag) {
        List<Element> l = new ArrayList<Element>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            // Direct children only, matched by local name so that any namespace prefix is
            // accepted; getLocalName is set because the container parses namespace-aware.
            if (n instanceof Element && tag.equals(((Element) n).getLocalName())) {
                l.add((Element) n);
            }
        }
        return l;
    }
}
