package com.sun.portal.wsrp.consumer.markup;

import com.sun.portal.container.ContainerException;
import com.sun.portal.container.ContainerRequest;
import com.sun.portal.container.ContentException;
import com.sun.portal.wsrp.common.stubs.PortletContext;

/**
 * The markup configuration of a request's channel.
 */
public interface MarkupConfigManager {

    public MarkupConfig getMarkupConfig(ContainerRequest request)
        throws ContainerException, ContentException;

    /** Keeps the portlet context a producer gave back (a clone of the portlet) for the channel. */
    public void processPortletContext(ContainerRequest request, PortletContext portletContext)
        throws ContainerException;
}
