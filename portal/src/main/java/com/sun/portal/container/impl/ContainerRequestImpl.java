/*
 * Holds each field of a container request in a plain field that its setter overwrites and its
 * getter returns as stored, with no checks and no copies, so the caller keeps ownership of the
 * lists and maps it passes. Fields start at defaults a caller need not set: VIEW mode, NORMAL
 * state, empty immutable lists and map, and false for read-only. The entity ID, user ID, HTTP
 * request and URL factory stay null until set. The markup and action request subclasses add their
 * own parameters on top of these fields.
 */
package com.sun.portal.container.impl;

import com.sun.portal.container.ChannelMode;
import com.sun.portal.container.ChannelURLFactory;
import com.sun.portal.container.ContainerRequest;
import com.sun.portal.container.WindowState;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * A container request, filled by its caller through the setters. The character encoding is the
 * HTTP request's, else UTF-8.
 */
public class ContainerRequestImpl implements ContainerRequest {

    /**
     * May stay null; getCharacterEncoding then falls back to UTF-8 rather than failing.
     */
    private HttpServletRequest request;
    private String entityID;
    private ChannelMode channelMode = ChannelMode.VIEW;
    private WindowState windowState = WindowState.NORMAL;
    /**
     * These defaults are the shared immutable empty collections, so adding to a list returned
     * before its setter was called throws UnsupportedOperationException.
     */
    private List allowableWindowState = Collections.EMPTY_LIST;
    private List allowableChannelMode = Collections.EMPTY_LIST;
    private List allowableContentType = Collections.EMPTY_LIST;
    private String userID;
    private List roles = Collections.EMPTY_LIST;
    private Map userInfo = Collections.EMPTY_MAP;
    /**
     * False by default, so a request may change the channel's persistent state unless the caller
     * says otherwise.
     */
    private boolean isReadOnly;
    private ChannelURLFactory channelURLFactory;

    public HttpServletRequest getHttpServletRequest() {
        return request;
    }

    public void setHttpServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    public String getEntityID() {
        return entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public ChannelMode getChannelMode() {
        return channelMode;
    }

    public void setChannelMode(ChannelMode channelMode) {
        this.channelMode = channelMode;
    }

    public WindowState getWindowState() {
        return windowState;
    }

    public void setWindowState(WindowState windowState) {
        this.windowState = windowState;
    }

    public List getAllowableWindowState() {
        return allowableWindowState;
    }

    public void setAllowableWindowState(List states) {
        allowableWindowState = states;
    }

    public List getAllowableChannelMode() {
        return allowableChannelMode;
    }

    public void setAllowableChannelMode(List modes) {
        allowableChannelMode = modes;
    }

    public List getAllowableContentType() {
        return allowableContentType;
    }

    public void setAllowableContentType(List types) {
        allowableContentType = types;
    }

    public String getCharacterEncoding() {
        // Covers both null cases: no HTTP request at all, or one with no declared encoding, each
        // ends in UTF-8; a request sent with charset ISO-8859-1 gives ISO-8859-1.
        String encoding = request == null ? null : request.getCharacterEncoding();
        return encoding == null ? "UTF-8" : encoding;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public List getRoles() {
        return roles;
    }

    public void setRoles(List roles) {
        // Stores the list as given; passing null replaces the empty default, and getRoles then
        // returns null.
        this.roles = roles;
    }

    public Map getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(Map userInfo) {
        this.userInfo = userInfo;
    }

    public boolean getIsReadOnly() {
        return isReadOnly;
    }

    public void setIsReadOnly(boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    public ChannelURLFactory getChannelURLFactory() {
        return channelURLFactory;
    }

    public void setChannelURLFactory(ChannelURLFactory factory) {
        channelURLFactory = factory;
    }
}
