package com.sun.portal.container;

import java.net.URL;
import java.util.Map;

/**
 * The outcome of an action: a URL to redirect to, or the mode, window state and render
 * parameters (String to String[]) the channel is to be rendered with next.
 */
public interface ExecuteActionResponse extends ContainerResponse {

    public URL getRedirectURL();

    public void setRedirectURL(URL url);

    public ChannelMode getNewChannelMode();

    public void setNewChannelMode(ChannelMode mode);

    public WindowState getNewWindowState();

    public void setNewWindowState(WindowState state);

    public Map getRenderParameters();

    public void setRenderParameters(Map parameters);
}
