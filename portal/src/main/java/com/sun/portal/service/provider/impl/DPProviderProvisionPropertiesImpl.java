/*
 * Reads and writes the properties of one named channel in a role's display profile for the
 * provisioning listeners. The constructor finds the channel and fails with noSuchChannel when the
 * profile has none by that name. Reads look in the channel's own properties first and fall back to
 * those of the provider the channel names. Writes always go to the channel itself, so a later read
 * sees the channel's value over the provider's. Nothing here stores the profile.
 */
package com.sun.portal.service.provider.impl;

import com.sun.portal.desktop.dp.DPChannel;
import com.sun.portal.desktop.dp.DPProperty;
import com.sun.portal.desktop.dp.DPProvider;
import com.sun.portal.desktop.dp.DPRoot;
import com.sun.portal.providers.service.provision.ProviderProvisionProperties;
import com.sun.portal.taskadmin.TaskAdminException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * The properties of a service instance's channel in one role's display profile: the channel's
 * own, else its provider's; changes go to the channel (the caller of the dispatcher stores the
 * display profile).
 */
class DPProviderProvisionPropertiesImpl implements ProviderProvisionProperties {

    private DPRoot dpRoot;
    private DPChannel channel;
    private boolean provisioned;

    DPProviderProvisionPropertiesImpl(HttpServletRequest request, String communityPrincipalId,
                                      DPRoot dpRoot, String channelName, boolean provisioned)
        throws TaskAdminException {
        this.dpRoot = dpRoot;
        this.provisioned = provisioned;
        channel = dpRoot.getChannel(channelName);
        if (channel == null) {
            throw new TaskAdminException("noSuchChannel", channelName + " of " + communityPrincipalId);
        }
    }

    public String getChannelName() {
        return channel.getName();
    }

    public boolean isProvisioned() {
        return provisioned;
    }

    /**
     * Gives null when neither the channel nor its provider has the key, or when the provider the
     * channel names is not in the profile.
     */
    private Object value(String key) {
        DPProperty p = channel.getProperties().get(key);
        DPProvider provider = dpRoot.getProvider(channel.getProviderName());
        if (p == null && provider != null) {
            p = provider.getProperties().get(key);
        }
        return p == null ? null : p.getValue();
    }

    public String getStringProperty(String key) throws TaskAdminException {
        Object v = value(key);
        // A value of another type, such as a map, gives null instead of a cast error.
        return v instanceof String ? (String) v : null;
    }

    public void setStringProperty(String key, String value) throws TaskAdminException {
        channel.getProperties().set(key, value);
    }

    public List getListProperty(String key) throws TaskAdminException {
        Object v = value(key);
        // A map-valued property gives its values in the map's iteration order. Anything else,
        // absence included, gives the shared empty list, which cannot be modified.
        return v instanceof Map ? new ArrayList(((Map) v).values()) : Collections.EMPTY_LIST;
    }

    public void setListProperty(String key, List value) throws TaskAdminException {
        channel.getProperties().set(key, value);
    }
}
