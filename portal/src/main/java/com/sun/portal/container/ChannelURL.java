package com.sun.portal.container;

import java.util.Map;

/**
 * A URL of a channel, written by toString(): its type, the mode and window state the channel is
 * to be in, and its parameters (String to String[]).
 */
public interface ChannelURL {

    public void setURLType(ChannelURLType type);

    public void setChannelMode(ChannelMode mode);

    public void setWindowState(WindowState state);

    public void setParameters(Map parameters);

    public String toString();
}
