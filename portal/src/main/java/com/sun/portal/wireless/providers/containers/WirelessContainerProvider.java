package com.sun.portal.wireless.providers.containers;

import com.sun.portal.providers.ProviderException;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * A container of the wireless desktop, as its pages use it: its channels in their order, the
 * channels that are not rendering ones replaced by their wrappers for a signed-in user, and the
 * channel the request maximizes.
 */
public interface WirelessContainerProvider {

    public List getWrappedOrderedSelectedChannels(HttpServletRequest req) throws ProviderException;

    public String getMaximizedChannel(HttpServletRequest req) throws ProviderException;
}
