/*
 * Stores the outcome of an action in four fields that start null and that their setters overwrite
 * as given. Nothing here makes a redirect exclude a new mode, state or render parameters, so the
 * caller decides which to read.
 */
package com.sun.portal.container.impl;

import com.sun.portal.container.ChannelMode;
import com.sun.portal.container.ExecuteActionResponse;
import com.sun.portal.container.WindowState;

import java.net.URL;
import java.util.Map;

/**
 * The outcome of an action, kept for its caller.
 */
public class ExecuteActionResponseImpl extends ContainerResponseImpl
    implements ExecuteActionResponse {

    private URL redirectURL;
    private ChannelMode newChannelMode;
    private WindowState newWindowState;
    /**
     * Unlike the request classes, there is no empty default: null until setRenderParameters is
     * called.
     */
    private Map renderParameters;

    public URL getRedirectURL() {
        return redirectURL;
    }

    public void setRedirectURL(URL url) {
        redirectURL = url;
    }

    public ChannelMode getNewChannelMode() {
        return newChannelMode;
    }

    public void setNewChannelMode(ChannelMode mode) {
        newChannelMode = mode;
    }

    public WindowState getNewWindowState() {
        return newWindowState;
    }

    public void setNewWindowState(WindowState state) {
        newWindowState = state;
    }

    public Map getRenderParameters() {
        return renderParameters;
    }

    public void setRenderParameters(Map parameters) {
        renderParameters = parameters;
    }
}
