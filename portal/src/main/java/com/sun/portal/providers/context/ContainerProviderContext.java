package com.sun.portal.providers.context;

import com.sun.portal.providers.Provider;
import com.sun.portal.providers.ProviderException;

import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * What the desktop gives container providers besides the provider context: the other channels
 * of the display profile, their providers and content, and the requesting client's type.
 */
public interface ContainerProviderContext extends ProviderContext {

    public boolean existsChannel(String channel);

    /**
     * The provider of the channel for this request, initialized once, with the container it is
     * shown in (null for none); null when there is no such channel or it can't be created.
     */
    public Provider getProvider(HttpServletRequest req, String container, String channel);

    public StringBuffer getContent(HttpServletRequest req, HttpServletResponse res,
                                   String container, String channel) throws ProviderException;

    /** Creates (initializes) the providers of these channels of the container. */
    public void initProviders(HttpServletRequest req, String container, List channels, int timeout);

    /** The container the channel was last asked for in; null for a top channel. */
    public String getParentContainerName(String channel);

    public void createChannel(String channel, String provider) throws ProviderContextException;

    public void removeChannel(String channel) throws ProviderContextException;

    /** The channel's content has changed (the desktop keeps no copy of content to drop). */
    public void contentChanged(String channel);

    public List getSelectedChannels(String container) throws ProviderContextException;

    public void setSelectedChannels(String container, List channels) throws ProviderContextException;

    public List getAvailableChannels(String container) throws ProviderContextException;

    /** The requesting client's type, from its User-Agent (client types of the directory). */
    public String getClientType();

    /** The client type's "filePath" property (html when unset). */
    public String getClientPath();

    /** The first value of that property of the client type; null when unset. */
    public String getClientTypeProperty(String key);

    /** The values of that property of the client type; null when unset. */
    public Set getClientTypeProperties(String clientType, String key);

    /**
     * The client filters of the requesting client: its type, then its parent types (each
     * type's "parentId" property), for the display profile's Conditional properties.
     */
    public List getClientPropertiesFilters() throws ProviderContextException;

    public List getClientPropertiesFilters(String clientType) throws ProviderContextException;
}
