package com.sun.portal.wsrp.consumer.admin.model;

import com.sun.portal.desktop.admin.model.DAAddChannelModel;
import com.sun.portal.desktop.admin.model.DAConsoleException;

/**
 * Console model for adding WSRP channels to the display profile at the current location. It
 * extends the desktop add-channel model.
 */
public interface ConsumerDPModel extends DAAddChannelModel {

    /**
     * Gets the organization DN.
     * 
     * @return The organization DN.
     */
    public String getOrganizationDN();

    /**
     * Creates a new channel.
     * 
     * @param dn Consumer DN
     * @param currPID Current producer ID
     * @param portletID Current portlet ID
     * @param channelName Channel name
     */
    public void createWSRPChannel(String dn, String currPID, String portletID,
                String channelName) throws DAConsoleException;

}
