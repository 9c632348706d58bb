package com.sun.portal.wireless.providers.util;

import com.sun.portal.providers.context.ProviderContext;
import com.sun.portal.providers.context.ProviderContextException;

import java.util.Hashtable;

/**
 * Helpers of the wireless providers.
 */
public class ProviderUtility {

    /**
     * Puts in a template's table what every page of the channel shows: the channel's name
     * (channelName, which the pages' forms send back as the desktop's provider) and its title
     * (channelTitle).
     */
    public static void setDefaultPresentation(String channel, ProviderContext pc, Hashtable tags)
        throws ProviderContextException {
        tags.put("channelName", channel);
        tags.put("channelTitle", pc.getStringProperty(channel, "title"));
    }
}
