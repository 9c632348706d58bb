/*
 * Keeps one channel's portlet preferences for a single request. The constructor starts from the
 * portlet.xml defaults and overlays the values stored in the provider context's collection
 * property for the channel. The getters and setters work on that in-memory map. Only store()
 * writes back, and only the writable entries. When store() is refused because the request is
 * read-only or has no provider context, it records the refusal. PortletContainer.executeAction
 * checks that record after processAction and reports READONLY_ERROR.
 */
package com.sun.portal.container.impl;

import com.sun.portal.providers.context.ProviderContext;
import com.sun.portal.providers.context.ProviderContextException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.portlet.PortletPreferences;
import javax.portlet.ReadOnlyException;

/**
 * A portlet's preferences in a channel: the channel's collection property "portletPreferences"
 * of the provider context (name to its values), over the defaults of portlet.xml. Changes are
 * kept by store(), which a render request may not call; in a read-only action request store()
 * is refused, and the container reports it.
 */
public class PortletPreferencesImpl implements PortletPreferences {

    public static final String PREFERENCES = "portletPreferences";

    private PortletConfigImpl config;
    private ProviderContext pc;
    private String channel;
    private boolean render;
    private boolean readOnly;
    /**
     * Set by a refused store() so that the refusal is still seen if the portlet swallowed the
     * IOException.
     */
    private boolean storeRefused = false;
    /**
     * Starts as a copy of the defaults; stored values and setValues replace whole entries.
     */
    private Map values = new LinkedHashMap();

    public PortletPreferencesImpl(PortletConfigImpl config, ProviderContext pc, String channel,
                                  boolean render, boolean readOnly) {
        this.config = config;
        this.pc = pc;
        this.channel = channel;
        this.render = render;
        this.readOnly = readOnly;
        // The default arrays are shared with the config, so an array handed out must not be
        // changed in place.
        values.putAll(config.getDefaultPreferences());
        try {
            // Without a provider context only the portlet.xml defaults are seen.
            if (pc != null && pc.existsCollectionProperty(channel, PREFERENCES)) {
                Map stored = pc.getCollectionProperty(channel, PREFERENCES);
                for (Iterator i = stored.entrySet().iterator(); i.hasNext(); ) {
                    Map.Entry e = (Map.Entry) i.next();
                    // Each stored entry is a map whose values, in that map's iteration order,
                    // become the preference's String[].
                    values.put(e.getKey(), ((Map) e.getValue()).values().toArray(new String[0]));
                }
            }
        } catch (ProviderContextException e) {
            // On a read failure the values read so far are kept over the defaults.
            pc.debugError("PortletPreferencesImpl: preferences of " + channel, e);
        }
    }

    public boolean isStoreRefused() {
        return storeRefused;
    }

    public boolean isReadOnly(String key) {
        return config.isReadOnlyPreference(key);
    }

    public String getValue(String key, String def) {
        String[] v = (String[]) values.get(key);
        // An absent key or an empty array gives def; otherwise the first value.
        return v == null || v.length == 0 ? def : v[0];
    }

    public String[] getValues(String key, String[] def) {
        String[] v = (String[]) values.get(key);
        // Returns the held array itself, which may be the array shared with the config's defaults.
        return v == null ? def : v;
    }

    public void setValue(String key, String value) throws ReadOnlyException {
        setValues(key, new String[] {value});
    }

    public void setValues(String key, String[] v) throws ReadOnlyException {
        // Read-only comes only from portlet.xml, not from the request's read-only flag.
        if (isReadOnly(key)) {
            throw new ReadOnlyException("preference " + key + " is read-only");
        }
        values.put(key, v);
    }

    public Enumeration getNames() {
        return Collections.enumeration(values.keySet());
    }

    public Map getMap() {
        return Collections.unmodifiableMap(values);
    }

    public void reset(String key) throws ReadOnlyException {
        if (isReadOnly(key)) {
            throw new ReadOnlyException("preference " + key + " is read-only");
        }
        values.remove(key);
        // Reset falls back to the portlet.xml default, or drops the key when portlet.xml has none.
        String[] def = (String[]) config.getDefaultPreferences().get(key);
        if (def != null) {
            values.put(key, def);
        }
    }

    public void store() throws IOException {
        // Checked before the read-only case, so a store() during render throws
        // IllegalStateException without marking a refusal.
        if (render) {
            throw new IllegalStateException("preferences can't be stored while rendering");
        }
        if (readOnly || pc == null) {
            storeRefused = true;
            throw new IOException("the preferences of " + channel + " can't be changed here");
        }
        Map stored = new HashMap();
        for (Iterator i = values.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry e = (Map.Entry) i.next();
            // Read-only entries are left out, so what is stored holds only values the portlet
            // could have changed.
            if (!config.isReadOnlyPreference((String) e.getKey())) {
                stored.put(e.getKey(), new ArrayList(java.util.Arrays.asList((String[]) e.getValue())));
            }
        }
        try {
            // Replaces the channel's whole stored collection; any key removed from values is no
            // longer stored.
            pc.setCollectionProperty(channel, PREFERENCES, stored);
        } catch (ProviderContextException e) {
            throw new IOException("can't store the preferences of " + channel, e);
        }
    }
}
