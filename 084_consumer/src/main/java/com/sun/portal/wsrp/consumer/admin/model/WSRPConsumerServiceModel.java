package com.sun.portal.wsrp.consumer.admin.model;

import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.base.model.AMModel;

/**
 * Console model for the WSRP consumer service settings: the consumer name and its active status.
 */
public interface WSRPConsumerServiceModel extends AMModel {

    public String getHelpAnchorTag(String childDisplayName);

    /**
     * Reports if Identity has Service Template
     * 
     * @return <code>true</code> if the Service Template exists.
     */
    public boolean hasTemplate();

    /**
     * Returns the consumer name.
     * 
     * @return The consumer name.
     */
    public String getConsumerName() throws AMConsoleException;

    /**
     * Returns the consumer status.
     * 
     * @return The WSRP consumer status.
     */
    public boolean getConsumerStatus() throws AMConsoleException;

    /**
     * Sets the Portlet consumer name.
     * 
     * @param name The Portlet consumer name to be saved.
     */
    public void setConsumerName(String name) throws AMConsoleException;

    /**
     * Sets the WSRP consumer status.
     * 
     * @param isActive This boolean is <code>true</code> if the WSRP
     *            consumer status is active; <code>false</code> if it is not
     *            active.
     */

    public void setConsumerStatus(boolean isActive) throws AMConsoleException;
    
    /**
     * Persists the consumer service settings. Declared separately from the setters.
     */
    public void store() throws AMConsoleException;
    
}
