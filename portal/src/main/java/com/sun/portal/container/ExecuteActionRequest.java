package com.sun.portal.container;

import java.util.Map;

/**
 * A request to perform an action on a channel, with its parameters (String to String[]).
 */
public interface ExecuteActionRequest extends ContainerRequest {

    public Map getActionParameters();
}
