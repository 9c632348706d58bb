package com.sun.portal.desktop.admin.model;

import com.iplanet.am.console.base.model.AMModel;

/**
 * Console model that adds channels to the display profile of the organization worked in.
 */
public interface DAAddChannelModel extends AMModel {

    public void addChannel(String channelName, String providerName, boolean isContainer)
        throws DAConsoleException;

    /** Writes the display profile with the channels added. */
    public void store() throws DAConsoleException;
}
