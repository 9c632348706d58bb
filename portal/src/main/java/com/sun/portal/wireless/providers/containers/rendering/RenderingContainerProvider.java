package com.sun.portal.wireless.providers.containers.rendering;

/**
 * A container that renders the AML of its page and of its channels into the device's markup
 * (see RenderingUtil): its channels leave that to it.
 */
public interface RenderingContainerProvider {
}
