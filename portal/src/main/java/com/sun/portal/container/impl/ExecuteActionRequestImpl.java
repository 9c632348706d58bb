/*
 * Adds the action parameters to the fields of ContainerRequestImpl; the map starts as the
 * immutable empty map, and its setter stores the caller's map unchecked.
 */
package com.sun.portal.container.impl;

import com.sun.portal.container.ExecuteActionRequest;

import java.util.Collections;
import java.util.Map;

/**
 * An action request, filled through the setters.
 */
public class ExecuteActionRequestImpl extends ContainerRequestImpl implements ExecuteActionRequest {

    private Map actionParameters = Collections.EMPTY_MAP;

    public Map getActionParameters() {
        return actionParameters;
    }

    public void setActionParameters(Map parameters) {
        actionParameters = parameters;
    }
}
