package com.sun.portal.container;

import java.util.Map;

/**
 * A URL of a channel, written by toString(): its type, the mode and window state the channel is
 * to be in, its parameters (String to String[]), and whether it must be secure.
 */
public interface ChannelURL {

    public void setURLType(ChannelURLType type);

    public void setChannelMode(ChannelMode mode);

    public void setWindowState(WindowState state);

    public void setParameters(Map parameters);

    public void setSecure(boolean secure);

    public String toString();
}
