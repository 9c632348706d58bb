package com.sun.portal.container;

/**
 * A request for a resource of a channel.
 */
public interface GetResourceRequest extends ContainerRequest {
}
