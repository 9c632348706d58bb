package com.sun.portal.desktop.dp;

import java.util.Set;

/**
 * A display profile: the providers (channel classes with their default properties) and the
 * channels (a provider and its own properties) of a desktop.
 */
public interface DPRoot {

    public DPChannel getChannel(String name);

    /** A new channel of that provider; null when the name is taken or there is no such provider. */
    public DPChannel createChannel(String name, String providerName);

    public void removeChannel(String name);

    public DPProvider getProvider(String name);

    /** The names of the channels, in the display profile's order. */
    public Set getChannelNames();

    /** The names of the providers, in the display profile's order. */
    public Set getProviderNames();
}
