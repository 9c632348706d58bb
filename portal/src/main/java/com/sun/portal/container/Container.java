package com.sun.portal.container;

/**
 * A container of channels (portlets, remote portlets): it renders a channel's markup and
 * performs an action on it, each for a request that names the channel by its entity ID.
 */
public interface Container {

    public void getMarkup(GetMarkupRequest request, GetMarkupResponse response)
        throws ContainerException, ContentException;

    public void executeAction(ExecuteActionRequest request, ExecuteActionResponse response)
        throws ContainerException, ContentException;

    public void getResources(GetResourceRequest request, GetResourceResponse response)
        throws ContainerException, ContentException;
}
