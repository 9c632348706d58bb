package com.sun.portal.container;

import java.util.Map;

/**
 * A request for a channel's markup, with its render parameters (String to String[]).
 */
public interface GetMarkupRequest extends ContainerRequest {

    public Map getRenderParameters();

    /** True when the channel is the target of the user's request. */
    public boolean getIsTarget();
}
