/*
 * Adds the render parameters and the target flag to the fields of ContainerRequestImpl, stored as
 * the caller passes them.
 */
package com.sun.portal.container.impl;

import com.sun.portal.container.GetMarkupRequest;

import java.util.Collections;
import java.util.Map;

/**
 * A markup request, filled through the setters.
 */
public class GetMarkupRequestImpl extends ContainerRequestImpl implements GetMarkupRequest {

    private Map renderParameters = Collections.EMPTY_MAP;
    /**
     * False by default, so a request does not target the channel unless the caller sets it.
     */
    private boolean isTarget;

    public Map getRenderParameters() {
        return renderParameters;
    }

    public void setRenderParameters(Map parameters) {
        renderParameters = parameters;
    }

    public boolean getIsTarget() {
        return isTarget;
    }

    public void setIsTarget(boolean isTarget) {
        this.isTarget = isTarget;
    }
}
