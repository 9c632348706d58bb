package com.sun.portal.desktop.admin.model;

import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.base.model.AMModel;

/**
 * What the desktop admin pages ask of the display profile: the container (or channel) they
 * work on, given by its path, and a collection property of it, given by its path.
 */
public interface DisplayProfileModel extends AMModel {

    /** Works on the container of the path; null or a path that leads nowhere: the root. */
    public void setContainerPath(String path);

    public String getContainerPath();

    /** The paths from the root to the current container, the root's first. */
    public String[] getParentagePath();

    public boolean isDisplayProfileRoot();

    /** Works in the collection of the path (null: in none); refused when it has none. */
    public void setCollectionPath(String path) throws AMConsoleException;

    public String getCollectionPath();

    /** The current container's path, then the paths down to the current collection. */
    public String[] getCollectionParentagePath();

    public boolean isCollectionPath(String path);

    /** The name of the container, channel or collection at the end of the path. */
    public String getChannelOrContainerFromPath(String path);

    /**
     * Adds a property to the current collection, else to the current container: type 1
     * String, 3 Integer, 4 Boolean, 14 Collection (no value), 16 a Conditional whose
     * condition is name and value.
     */
    public void addProperty(String name, short type, String value, boolean advanced)
        throws AMConsoleException;

    /** The current collection, else the current container's properties, as XML. */
    public String getPropertiesXML();

    /** The whole display profile as XML. */
    public String getDisplayProfileXML();

    /** The containers beneath the current container. */
    public String[] getContainers();

    /** The channels beneath the current container that are not containers. */
    public String[] getChannels();

    /** The containers and channels beneath the current container. */
    public String[] getExistingChannels();

    public String[] getAvailableChannels();

    public String[] getSelectedChannels();

    /** Sets the current container's available and selected channels (null: none). */
    public void setAvailableAndSelected(String[] available, String[] selected);

    public boolean canAddChannels();

    /** The providers a new channel may have. */
    public String[] getProviders();

    /** Adds a channel, or a container, of the provider beneath the current container. */
    public void addChannel(String name, String provider, boolean container)
        throws AMConsoleException;

    /** Removes channels or containers beneath the current container. */
    public void removeChannels(String[] names);

    /** Makes the changes the display profile of the desktop. */
    public void store();

    public boolean showYahoo();

    public String getYahooBtnLabel();

    public Class getYahooViewBeanClass();

    public String getHelpUrl(String section);
}
