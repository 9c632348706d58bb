package com.sun.portal.container;

/**
 * A resource of a channel.
 */
public interface GetResourceResponse extends ContainerResponse {
}
