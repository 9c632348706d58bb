package com.sun.portal.container;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * What a container is asked for: the channel (entity ID), its mode and window state, the modes,
 * states and content types the caller allows, the user and the URLs the markup may use.
 */
public interface ContainerRequest {

    public HttpServletRequest getHttpServletRequest();

    public String getEntityID();

    public ChannelMode getChannelMode();

    public WindowState getWindowState();

    /** List of WindowState. */
    public List getAllowableWindowState();

    /** List of ChannelMode. */
    public List getAllowableChannelMode();

    /** List of MIME types (String). */
    public List getAllowableContentType();

    public String getCharacterEncoding();

    public String getUserID();

    /** The user's roles, as the channel names them. */
    public List getRoles();

    /** The user's attributes, as the channel names them. */
    public Map getUserInfo();

    /** True when the request may not change the channel's persistent state. */
    public boolean getIsReadOnly();

    public ChannelURLFactory getChannelURLFactory();
}
