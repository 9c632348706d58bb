/*
 * Adds the container channel's selected and available channel lists to the profile provider, each
 * read or written through the container provider context under this channel's name. Context
 * failures come back as ProviderExceptions.
 */
package com.sun.portal.providers.containers;

import com.sun.portal.providers.ProfileProviderAdapter;
import com.sun.portal.providers.ProviderException;
import com.sun.portal.providers.context.ContainerProviderContext;
import com.sun.portal.providers.context.ProviderContextException;

import java.util.List;

/**
 * The base of container providers: channels that show other channels, those of their
 * "selectedChannels" list, which the user picks from their "availableChannels" list.
 */
public abstract class ContainerProviderAdapter extends ProfileProviderAdapter {

    public ContainerProviderContext getContainerProviderContext() {
        // Casts the context stored by init, so the desktop must have put a
        // ContainerProviderContext in the request, or this throws ClassCastException.
        return (ContainerProviderContext) getProviderContext();
    }

    public List getSelectedChannels() throws ProviderException {
        try {
            // The list of channels this container shows, in the order the context keeps them.
            return getContainerProviderContext().getSelectedChannels(getName());
        } catch (ProviderContextException e) {
            throw new ProviderException("ContainerProviderAdapter.getSelectedChannels(): ", e);
        }
    }

    public void setSelectedChannels(List channels) throws ProviderException {
        try {
            // Replaces the whole selected list; to add one channel, read it, change it and write
            // it back.
            getContainerProviderContext().setSelectedChannels(getName(), channels);
        } catch (ProviderContextException e) {
            throw new ProviderException("ContainerProviderAdapter.setSelectedChannels(): ", e);
        }
    }

    public List getAvailableChannels() throws ProviderException {
        try {
            // The channels the user may choose from; setSelectedChannels does not check its list
            // against it.
            return getContainerProviderContext().getAvailableChannels(getName());
        } catch (ProviderContextException e) {
            throw new ProviderException("ContainerProviderAdapter.getAvailableChannels(): ", e);
        }
    }
}
