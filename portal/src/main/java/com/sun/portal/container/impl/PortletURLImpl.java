/*
 * Holds the target mode, window state, parameters and security flag a portlet sets on a URL, and
 * only turns them into text in toString, through a fresh channel URL from the container request's
 * factory. Mode and state are checked against the request when they are set.
 */
package com.sun.portal.container.impl;

import com.sun.portal.container.ChannelMode;
import com.sun.portal.container.ChannelURL;
import com.sun.portal.container.ChannelURLType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.portlet.PortletMode;
import javax.portlet.PortletModeException;
import javax.portlet.PortletURL;
import javax.portlet.WindowState;
import javax.portlet.WindowStateException;

/**
 * A portlet's render or action URL, written as a channel URL of the request's URL factory.
 */
public class PortletURLImpl implements PortletURL {

    private PortletRequestImpl request;
    private ChannelURLType type;
    private PortletMode mode;
    private WindowState state;
    /**
     * Maps each name to a String array; the single-value setter wraps its value in a one-element
     * array, while the array setter stores the caller's array itself.
     */
    private Map parameters = new HashMap();
    private boolean secure;

    public PortletURLImpl(PortletRequestImpl request, ChannelURLType type) {
        this.request = request;
        this.type = type;
    }

    public void setWindowState(WindowState state) throws WindowStateException {
        if (!request.isWindowStateAllowed(state)) {
            throw new WindowStateException("window state not allowed", state);
        }
        this.state = state;
    }

    public void setPortletMode(PortletMode mode) throws PortletModeException {
        if (!request.isPortletModeAllowed(mode)) {
            throw new PortletModeException("mode not allowed", mode);
        }
        this.mode = mode;
    }

    public void setParameter(String name, String value) {
        parameters.put(name, new String[] {value});
    }

    public void setParameter(String name, String[] values) {
        parameters.put(name, values);
    }

    public void setParameters(Map parameters) {
        // Copies the map, so later changes to the caller's map do not show in the URL.
        this.parameters = new HashMap(parameters);
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public String toString() {
        // A new channel URL is built on every call, so setters used after toString change the next
        // result. An unset mode or state is passed on as null; set ones are converted by their
        // string names.
        ChannelURL url = request.getContainerRequest().getChannelURLFactory().createChannelURL();
        url.setURLType(type);
        url.setChannelMode(mode == null ? null : new ChannelMode(mode.toString()));
        url.setWindowState(state == null ? null
            : new com.sun.portal.container.WindowState(state.toString()));
        url.setParameters(parameters);
        url.setSecure(secure);
        return url.toString();
    }
}
