package com.sun.portal.wireless.providers.containers.jsp;

import com.sun.portal.log.common.PortalLogger;
import com.sun.portal.providers.Provider;
import com.sun.portal.providers.ProviderException;
import com.sun.portal.providers.containers.JSPContainerProviderAdapter;
import com.sun.portal.providers.context.ContainerProviderContext;
import com.sun.portal.providers.context.ProviderContext;
import com.sun.portal.providers.context.ProviderContextException;
import com.sun.portal.wireless.providers.containers.WirelessContainerProvider;
import com.sun.portal.wireless.providers.containers.rendering.RenderingContainerProvider;
import com.sun.portal.wireless.providers.containers.util.ChannelOrder;
import com.sun.portal.wireless.providers.rendering.JSPRenderingProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class WirelessJSPContainerProviderAdapter extends JSPContainerProviderAdapter implements WirelessContainerProvider {
    
    public static final String CHANNELS_ROW = "channelsRow";

    public static final String DEFAULT_CHANNEL_IS_REMOVABLE = "defaultChannelIsRemovable";
    
    public static final String CHANNELS_IS_REMOVABLE = "channelsIsRemovable";

    public static final String DEFAULT_CHANNEL_IS_MINIMIZED = "defaultChannelIsMinimized";
    
    /**
     * Name of the request parameter that carries the index of the maximized channel.
     */
    public static final String MAXIMIZEDCHANNEL = "m";
    
    public static final String USER_DEFINED_CHANNELS = "userDefinedChannels";
    
    /**
     * Provider used for every wrapper channel created by wrapChannel.
     */
    public static final String WRAPPING_PROVIDER = "RenderingWrappingProvider"; 
    
    /**
     * Prefix of wrapper channel names.
     */
    public static final String WRAPPING_STRING = "_Wrapped_";

    /**
     * Property on a wrapper channel that names the channel it wraps.
     */
    public static final String WRAPPED_CHANNEL_PROPERTY = "wrappedChannel";

    /**
     * Container collection property listing the wrapper channels this container has created.
     */
    public static final String WRAPPED_CHANNELS = "_WrappedChannels";
    
    /** a list of minimized channels */
    private List minimizedChannelsList = null;
    
    /** window states supported by this container */
    private static int[] supportedStates = new int[3]; 

    /** DEBUG logger */
    private static Logger logger = PortalLogger.getLogger(WirelessJSPContainerProviderAdapter.class);
    static {
        // Slots 0 and 1 hold 1 and 2, the same values getWindowState returns.
        supportedStates[0] = 1;
        supportedStates[1] = 2;
    }    

    /**
     * Returns the row a specified channel must be in. Channels that are not
     * in the channel row map are placed in row 1.
     */
    public String getRow(HttpServletRequest httpReq, String channel)
        throws ProviderException {
        // No default-key lookup is made here, so an unlisted channel always gets row "1".
        return getStringAttrFromCollection(httpReq, channel,
                CHANNELS_ROW, null, "1"); 
    }

    /**
     * Sets the row order of the given channel by interchanging its row
     * order with the previous channel in the channel order list.
     * 
     * The row order of a channel is an integer between 0 and the number of 
     * channels in the channel order. Channels with a lower number come
     * first in the order.
     */
    public void upRow(HttpServletRequest httpReq, String channel) 
        throws ProviderException {
        // Only movable channels are reordered, so locked channels keep their stored row numbers.
        List orderedChannelList = getOrderedSelectedChannels(httpReq, true); 
        int rowIndex = orderedChannelList.indexOf(channel);
        
        // Can't move the channel if it is not in the list.
        if (rowIndex == -1) {
            logger.log(Level.FINE, "PSMA_CSPWPCJ0007", channel);
            return;
        }
              
        // Can't move it up if it is the first channel in the list.
        if (rowIndex > 0) {
            orderedChannelList.remove(rowIndex);
            // Example: [a, b, c] with channel c becomes [a, c, b].
            orderedChannelList.add(rowIndex - 1, channel);
        }
        
        // Save the new order.
        setRowOrder(httpReq, this.getName(), this.getContainerProviderContext(), orderedChannelList);
    }

    /**
     * Sets the row order of the given channel by interchanging its row
     * order with the next channel in the channel order list.
     * 
     * The row order of a channel is an integer between 0 and the number of 
     * channels in the channel order. Channels with a lower number come
     * first in the order.
     */
    public void downRow(HttpServletRequest httpReq, String channel) 
        throws ProviderException {
        List orderedChannelList = getOrderedSelectedChannels(httpReq, true); 
        int rowIndex = orderedChannelList.indexOf(channel);
        
        // Can't move the channel if it is not in the list.
        if (rowIndex == -1) {
            logger.log(Level.FINE, "PSMA_CSPWPCJ0007", channel);
            return;
       }
              
        // Can't move it down if it is the last channel in the list.
        if (rowIndex < orderedChannelList.size() - 1) {
            orderedChannelList.remove(rowIndex);
            orderedChannelList.add(rowIndex + 1, channel);
        }
        
        // Save the new order.
        setRowOrder(httpReq, this.getName(), this.getContainerProviderContext(), orderedChannelList);
    }
  
    /**
     * @return List of user defined channels or an empty List if user defined
     * channels are not allowed or the user hasn't defined any.
     */
    public List getUserDefinedChannels() throws ProviderException {
        // A fresh list is returned each time, so callers may change it without touching the stored
        // property.
        List userDefinedChannels = new ArrayList();
        if (existsListProperty(USER_DEFINED_CHANNELS)) {
            userDefinedChannels.addAll(getListProperty(USER_DEFINED_CHANNELS));
        }
        return userDefinedChannels;
    }

    /**
     * Gets the channels present in the channel.available property of the 
     * container and in the special user defined channels, which the user 
     * can choose to render. 
     *
     * If onlyRemovable is true, then we only return channels 
     * which are removable, this is useful for content channel selection.
     */
    public List getAvailableChannels (HttpServletRequest req, boolean onlyRemovable) 
                                      throws ProviderException {
        
        String channel = null;
        ContainerProviderContext cpc = (ContainerProviderContext)getContainerProviderContext();
        List newChannelList = new ArrayList();
        boolean defaultIsRemovable = false;
        Map isRemovableMap = null;
        boolean isRemovable;

        // Get container properties.
        try {
            // Removability properties are read only when filtering on them.
            if (onlyRemovable) {
                defaultIsRemovable = cpc.getBooleanProperty(getName(),
                    DEFAULT_CHANNEL_IS_REMOVABLE);
                isRemovableMap = cpc.getCollectionProperty(getName(),
                    CHANNELS_IS_REMOVABLE);
            }
        } catch (ProviderContextException e) {
            throw new ProviderException("", e);
        }
                
        // Get list of normal channels and user defined channels.
        List availableChannels = getAvailableChannels();
        if (availableChannels == null) {
            availableChannels = new ArrayList();
        }
        // User-defined channels are appended after the configured ones and filtered by the same
        // existence, presentability and removability rules.
        availableChannels.addAll(getUserDefinedChannels());
        
        // Now filter out non-existent or unpresentable channels.
        for (int i=0; i<availableChannels.size(); i++) {
            channel = (String)availableChannels.get(i);
            if (!cpc.existsChannel(channel)) {
                if (logger.isLoggable(Level.INFO)) {
                    logger.log(Level.INFO, "PSMA_CSPWPCJ0002",
                        channel);
                }
            } else if (!cpc.getProvider(req,this.getName(), channel).isPresentable(req)) {
                if (logger.isLoggable(Level.INFO)) {
                    logger.log(Level.INFO, "PSMA_CSPWPCJ0003",
                        channel);                    
                }
            } else if (onlyRemovable) {
                // Filter non-removable channels for content channel selection.
                if (isRemovableMap.containsKey(channel)) {
                    isRemovable = ((Boolean) isRemovableMap.get(channel)
                        ).booleanValue();
                } else {
                    isRemovable = defaultIsRemovable;
                }
                if (!isRemovable) {
                    if (logger.isLoggable(Level.INFO)) {
                        logger.log(Level.INFO, "PSMA_CSPWPCJ0004",
                            channel);  
                    }
                } else{
                    newChannelList.add(channel);
                }
            } else{
                newChannelList.add(channel);
            }
        }
        
        return newChannelList;
    }
    
    /**
    * Gets the channels present in the channel.available property of the 
    * container and in the special user defined channels, which the user can choose to render. 
    */ 
    public List getAvailableChannels (HttpServletRequest req) throws ProviderException {
        return getAvailableChannels(req, true);
    }
    
    /**
    * Get all selected channels in this container from the channel.selected
    * property and order them according the CHANNELS_ORDER property. If onlyMovable 
    * is true, then we only get movable channels, which is usually used for filtering out
    * locked channels.
    */
    public List getOrderedSelectedChannels(HttpServletRequest req, boolean onlyMovable) throws ProviderException {
        
        String channel = null;
        List selectedChannels = getSelectedChannels();
        if (selectedChannels == null) {
            selectedChannels = new ArrayList();
        }                
        ContainerProviderContext cpc = (ContainerProviderContext)getContainerProviderContext();
        
        if (logger.isLoggable(Level.FINEST)) {
            // Formats the count for the log message only.
            String[] param = {"selected channels", ((Integer)(selectedChannels.size())).toString()};
            logger.log(Level.FINEST, "PSMA_CSPWPCJ0001", param); 
        }    
        
        for (int i=0; i<selectedChannels.size(); i++) {
            channel = (String)selectedChannels.get(i);
            if (!cpc.existsChannel(channel)) {
                if (logger.isLoggable(Level.FINEST)) {
                    logger.log(Level.FINEST, "PSMA_CSPWPCJ0002", 
                        channel);
                }  
                // Removing by value shifts the later entries left; the i-- that follows makes the
                // loop re-examine the same index instead of skipping one.
                selectedChannels.remove(channel);
                i--;
            } else if (!cpc.getProvider(req,this.getName(), channel).isPresentable(req)) {
                if (logger.isLoggable(Level.FINE)) {
                    logger.log(Level.FINE, "PSMA_CSPWPCJ0003",
                        channel);                    
                }
                selectedChannels.remove(channel);
                i--;
            }                
        }
        
        // Default ordering algorithm.
        if (selectedChannels.size() > 0) {
            // Ordering runs only on a non-empty list. With onlyMovable true, locked channels are
            // left out of the result.
            selectedChannels = ChannelOrder.order(selectedChannels, 
                this.getName(), this.getContainerProviderContext(), onlyMovable);
        }
        
        // Keeps the last ordered list on this instance so getMaximizedChannel can resolve an index
        // against it later in the request.
        minimizedChannelsList = selectedChannels;
        return selectedChannels;
    }
    
    /**
    * Get all selected channels in this container from the channel.selected
    * property and order them according the CHANNELS_ORDER property.
    */
    public List getOrderedSelectedChannels(HttpServletRequest req) throws ProviderException {
        // Uses onlyMovable false so locked channels are included.
        minimizedChannelsList = getOrderedSelectedChannels(req, false);
        return minimizedChannelsList;
    }  
    
    /**
    * Returns the collection property called mapKey, and look up the channel's 
    * value in the Map. If the channel's value is null, then we look up first 
    * for the defaultKey, and if that's not set, then fall back on the 
    * defaultVal. 
    */
    protected String getStringAttrFromCollection(HttpServletRequest httpReq, String channel,
        String mapKey, String defaultKey, String defaultVal) throws ProviderException 
    {  
        String chosenDefaultVal = null;
        ProviderContext pc = getProviderContext();
        Map map = null;
        try {
            map = pc.getCollectionProperty(getName(), mapKey);
            // A container string property named by defaultKey overrides defaultVal when it exists;
            // with a null defaultKey, defaultVal is always used.
            if (defaultKey != null && 
                pc.existsStringProperty(getName(), defaultKey)) 
            {
                chosenDefaultVal = pc.getStringProperty(getName(), defaultKey);
            } else {
                chosenDefaultVal = defaultVal;
            }
        } catch (ProviderContextException e) {
            throw new ProviderException(
                "WirelessJSPContainerProviderAdapter.getStringAttrFromCollection(): ",
                e);
        }

        return getStringValueFromMap(map, channel, chosenDefaultVal);
    }

    /**
    * Get the channel's value from the given Map. If it's null, 
    * return defaultValue.
    */
    private String getStringValueFromMap(Map map, String key, 
                                         String defaultValue) {
        String retVal = null;
        try {
            // Catching Throwable also covers a null map and a non-String value, which would
            // otherwise throw; both fall back to the default.
            retVal = (String) map.get(key);
            if (retVal == null) {
                retVal = defaultValue;
            }
        } catch (Throwable t) {
            // Any error falls back to the default value.
            logger.log(Level.INFO, "", t);
            retVal = defaultValue;
        }
        return retVal;
    }    
    
    /**
    * Set the row order property for channels listed in the channelList arguments.
    */
    protected void setRowOrder(HttpServletRequest httpReq, 
               String container, ContainerProviderContext cpc, List channelList) throws ProviderException {
        try {
            Map channelsRow = cpc.getCollectionProperty(
                container, CHANNELS_ROW);
            String channel;
            int numChannel = channelList.size();
            
            // Recalculate the channel order numbers for all channels.
            for (int i = 0; i < numChannel; i++) {
                channel = (String)channelList.get(i);
                channelsRow.remove(channel);
                channelsRow.put(channel, new Integer(i).toString());
            }
            cpc.setCollectionProperty(getName(), CHANNELS_ROW, 
                                      channelsRow);
        } catch (ProviderContextException e) {
            throw new ProviderException("WirelessJSPContainerProviderAdapter.setRowOrder(): ",
                                        e);
        }
    }
    
    /**
    * Get the name of the maximized channel based on the request parameter string
    * passed in.
    */
    public String getMaximizedChannel(HttpServletRequest request) throws ProviderException {
        
        String maximizedChannel     = null;
        
        String maximizedChannelParam = 
                request.getParameter(WirelessJSPContainerProviderAdapter.MAXIMIZEDCHANNEL);        

        if (maximizedChannelParam != null) {
        
            // If user is logged in, then the list will be different than the channels
            // selected. So we need to order here. (Real problem is render tree gets built
            // twice (unnecessarily) and we have to manually remove wrapped channels when 
            // they don't get discarded correctly because of this in getOrderSelectedChannels
            // from the wrapped list to "build the render tree").
            List userChannels = null;
            
            // For logged-in users, the list built earlier in this request is reused so the index
            // matches what was rendered, including wrapper names. Anonymous users, or an instance
            // with no list yet, get a freshly ordered list.
            if (getProviderContext().isAuthless(request) || minimizedChannelsList == null) {
                // Ok.. they are not logged in... 
                userChannels = getOrderedSelectedChannels(request);
            } else {
                // Use this-request list of channels
                // (won't be null because we checked in if{} above).
                userChannels = minimizedChannelsList;
            }
    
            try {
                // The parameter is a zero-based index into the user's ordered channel list, so
                // "m=2" selects the third channel. A non-numeric or out-of-range value surfaces as
                // a ProviderException.
                maximizedChannel = (String) userChannels.get(Integer.parseInt(maximizedChannelParam));
            } catch (Exception e) {
                throw new ProviderException("WirelessJSPContainerProviderAdapter.getMaximizedChannel(): ",
                                e);
            }
        }
        
    	return maximizedChannel;
    }   

    /**
    * Get the window state (minimized or maximized) for a channel.
    */    
    public int getWindowState(String channelName) throws ProviderException {
        
        int s = 2;
        
        boolean channelsAreMinimized = getBooleanProperty(DEFAULT_CHANNEL_IS_MINIMIZED);
        
        if (channelsAreMinimized) {
            s = 1;
        }
        
        return s;
    }
    
    /** 
    * This method takes a User's selection from the request and uses 
    * it to update his or her webSelectedChannels.  
    */
    public void processContentChannelSelection(HttpServletRequest request) 
                          throws ProviderException {
        
        ContainerProviderContext cpc = (ContainerProviderContext)getContainerProviderContext();
        
        if (logger.isLoggable(Level.FINEST)) {
            logger.log(Level.FINEST, "PSMA_CSPWPCJ0005");
        }

        boolean defaultIsRemovable = getBooleanProperty(DEFAULT_CHANNEL_IS_REMOVABLE, false);
        boolean isRemovableFlag = false;
        Object isRemovableValue;
        Map isRemovableChannels = getMapProperty(CHANNELS_IS_REMOVABLE);   
                 
        ArrayList newList = new ArrayList();
        List selectedChannels = getOrderedSelectedChannels(request);
        List availableChannels = getAvailableChannels(request);
        int numavailableChannels = availableChannels.size();
        
        String[] selected = null;
        String selChannels = null;
        String content = request.getParameter("content");
          
        if ( (content != null) && (!content.equals("")) ) {
           
            // Multiple selections may come either as ';'-delimited text
            // or as several values of the content parameter.
            if (content.indexOf(";") == -1) {
                // not delimited by ';', so take all values of the parameter
                selected = request.getParameterValues("content"); 
                for (int j=0; j < selected.length; j++) {
                    newList.add(selected[j]); 
                }   
            } else {
                selChannels = content;              
                if (selChannels != null) {
                    StringTokenizer tok = new StringTokenizer(selChannels, ";");
                    while (tok.hasMoreElements()) {
                        String chan = tok.nextToken();
                        newList.add(chan);
                    }
                }
            }

        } else {
            
            if (logger.isLoggable(Level.FINEST)) {
                logger.log(Level.FINEST, "PSMA_CSPWPCJ0006");
            }            
        }
 
        // Update selected channels with content channel selection.            
        for (int i=0; i<numavailableChannels; i++) {
            String channel = (String)availableChannels.get(i);
            // Skip over non-removable channels.
            isRemovableValue = isRemovableChannels.get(channel);
            // An explicit entry in channelsIsRemovable wins; otherwise defaultChannelIsRemovable
            // applies, and it is false when unset.
            if (isRemovableValue != null) {
                isRemovableFlag = ((Boolean) isRemovableValue).booleanValue();
            } else {
                isRemovableFlag = defaultIsRemovable;
            }
            if (isRemovableFlag) {
                if (!newList.contains(channel)) {
                    if (selectedChannels.contains(channel)) {
                        selectedChannels.remove(channel);
                    }
                } else if (!selectedChannels.contains(channel)) {
                    selectedChannels.add(channel);
                }
            } 
        }
        setSelectedChannels(selectedChannels);
    }    
   
    /**
    * As channels are selected by the user, we remove channels from the channel registry
    * that were previously wrapped to gain desktop functionality, but can't be rendered
    * any longer because the user has removed them from selected channels.
    */
    public void cleanUpWrappedChannels(ContainerProviderContext cpc) {
       
       Map map = null;
       List wrappedChannels = null;
       String channel = null;
       
       try {
           if (cpc.existsCollectionProperty(
              this.getName(), WRAPPED_CHANNELS)) {
               map = cpc.getCollectionProperty(
                   this.getName(), WRAPPED_CHANNELS);
           }
       } catch (ProviderContextException pce) {
           if (logger.isLoggable(Level.INFO)) {
               LogRecord rec = new LogRecord(Level.INFO,
                      "PSMA_CSPWPCJR0005");
               rec.setThrown(pce);
               String[] param = {WRAPPED_CHANNELS};
               rec.setParameters(param);
               rec.setLoggerName(logger.getName());
               logger.log(rec);
           }
       }
           
       if (map != null) {
           wrappedChannels = new ArrayList(map.values());

           for (int i=0; i< wrappedChannels.size(); i++) {
               channel = (String)wrappedChannels.get(i);
               if (cpc.existsChannel(channel)) {
                   String wrapped_ch_prop = null;
                   try {
                       wrapped_ch_prop = cpc.getStringProperty(channel, WRAPPED_CHANNEL_PROPERTY);
                   } catch (ProviderContextException pce) {
                       if (logger.isLoggable(Level.INFO)) {
                           LogRecord rec = new LogRecord(Level.INFO,
                                  "PSMA_CSPWPCJR0005");
                           rec.setThrown(pce);
                           String[] param = {WRAPPED_CHANNELS};
                           rec.setParameters(param);
                           rec.setLoggerName(logger.getName());
                           logger.log(rec);
                       }
                   }
                   if (!cpc.existsChannel(wrapped_ch_prop)) {
                       try {
                           cpc.removeChannel(channel);
                           wrappedChannels.remove(channel);
                           // Step back so the element shifted into this slot by the removal is not
                           // skipped.
                           i--;
                           if (logger.isLoggable(Level.FINEST)) {
                               logger.log(Level.FINEST,
                                    "PSMA_CSPWPCJR0005", channel);
                           }
                       } catch (ProviderContextException pce) {
                           if (logger.isLoggable(Level.SEVERE)) {
                               logger.log(Level.SEVERE,
                                   "PSMA_CSPWPCJR0006", pce);
                           }
                       }
                   }
               }
           } //end for loop        

           try {
               cpc.setCollectionProperty(this.getName(), WRAPPED_CHANNELS, wrappedChannels);
           } catch (ProviderContextException pce) {
               if (logger.isLoggable(Level.SEVERE)) {
                   logger.log(Level.SEVERE,
                        "PSMA_CSPWPCJR0007", pce);
               }
           }
       }
    }    

    /**
    * Create a new channel within the channel registry that will act as a 
    * wrapper to give the desktop functionality to this channel.
    * At the same time the channel is created, we save the channel properties
    * and store the original channel name.
    */
    private String wrapChannel(String channel) {
        
        ContainerProviderContext cpc = (ContainerProviderContext) getProviderContext();
        int idx = 0;
        
        // Wrapper names are "_Wrapped_" plus the channel name; if that name is taken, numbered
        // names are tried in turn. For channel "news" that gives "_Wrapped_news", then
        // "_Wrapped_news1", "_Wrapped_news2" and so on. An existing wrapper is reused only when
        // its wrappedChannel property equals the channel, so a name held by another channel's
        // wrapper is skipped, never shared.
        String wrappedChannel = WRAPPING_STRING + channel;
        if (cpc.existsChannel(wrappedChannel)) {
            String wrapped_ch_prop = null;
			try {
                wrapped_ch_prop = cpc.getStringProperty(wrappedChannel, WRAPPED_CHANNEL_PROPERTY);
            } catch (ProviderContextException pce) {
                if (logger.isLoggable(Level.INFO)) {
                    LogRecord rec = new LogRecord(Level.INFO,
                           "PSMA_CSPWPCJR0008");
                    String[] param = {wrappedChannel, WRAPPED_CHANNEL_PROPERTY};
                    rec.setParameters(param);
                    rec.setThrown(pce);
                    rec.setLoggerName(logger.getName());
                    logger.log(rec);
                }
            }
            // Reuse the existing wrapper only when it wraps this very channel.
            if (wrapped_ch_prop != null && wrapped_ch_prop.equals(channel)) {
                return wrappedChannel;
            }

            String tmp = null;
            idx++;
            tmp = wrappedChannel + String.valueOf(idx);

            while (cpc.existsChannel(tmp)) {
                try {
                    wrapped_ch_prop = cpc.getStringProperty(tmp, WRAPPED_CHANNEL_PROPERTY);
                } catch (ProviderContextException pce) {
                    if (logger.isLoggable(Level.INFO)) {
                        LogRecord rec = new LogRecord(Level.INFO,
                              "PSMA_CSPWPCJR0008");
                        String[] param = {wrappedChannel, WRAPPED_CHANNEL_PROPERTY};
                        rec.setParameters(param);
                        rec.setThrown(pce);
                        rec.setLoggerName(logger.getName());
                        logger.log(rec);
                    }
                }                
                // Reuse a numbered wrapper that already wraps this channel.
                if (wrapped_ch_prop != null && wrapped_ch_prop.equals(channel)) {
                    return tmp;
                }
                idx++;
                tmp = wrappedChannel + String.valueOf(idx);
            }            
            
            try {
                // The new wrapper is recorded in _WrappedChannels only when that property already
                // exists. Every failure path returns null, and the caller then drops the channel
                // from the rendered list.
                cpc.createChannel(tmp, WRAPPING_PROVIDER);
                if (cpc.existsCollectionProperty(this.getName(), WRAPPED_CHANNELS)) {
                    Map m = cpc.getCollectionProperty(this.getName(),
                        WRAPPED_CHANNELS);
                    List wrappedChannels = new ArrayList(m.values());
                    wrappedChannels.add(tmp);
                    cpc.setCollectionProperty(this.getName(), WRAPPED_CHANNELS, wrappedChannels);
                }
                if (logger.isLoggable(Level.FINEST)) {
                    logger.log(Level.FINEST,
                            "PSMA_CSPWPCJR0009", tmp);
                }
            } catch (ProviderContextException pce) {
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.log(Level.SEVERE, "PSMA_CSPWPCJR0010", pce);
                }
                return null;
            }
            
            try {
                // The wrappedChannel property is what the reuse check above and
                // cleanUpWrappedChannels read to find the channel behind a wrapper.
                cpc.setStringProperty(tmp, WRAPPED_CHANNEL_PROPERTY, channel);
            } catch (ProviderContextException pce) {
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.log(Level.INFO, "PSMA_CSPWPCJR0011", pce);
                }
                return null;
            }

            return tmp;
        }   
        
        try {
            // The base name is free here, so no numbered suffix is needed.
            cpc.createChannel(wrappedChannel, WRAPPING_PROVIDER);
            if (cpc.existsCollectionProperty(this.getName(), WRAPPED_CHANNELS)) {
                Map m = cpc.getCollectionProperty(this.getName(),
                    WRAPPED_CHANNELS);
                List wrappedChannels = new ArrayList(m.values());
                wrappedChannels.add(wrappedChannel);
                cpc.setCollectionProperty(this.getName(), WRAPPED_CHANNELS, wrappedChannels);
            }   
            if (logger.isLoggable(Level.FINEST)) {
                logger.log(Level.FINEST,
                        "PSMA_CSPWPCJR0012", wrappedChannel);
            }
        } catch (ProviderContextException pce) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE, "PSMA_CSPWPCJR0010", pce);
            }
            return null;
        }
        
        try {
            cpc.setStringProperty(wrappedChannel, WRAPPED_CHANNEL_PROPERTY, channel);
        } catch (ProviderContextException pce) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE, "PSMA_CSPWPCJR0011", pce);
            }
            return null;
        }

        return wrappedChannel;
    }
    
    /**
     * Orders the selected channels first and filters them afterwards, the reverse of
     * getOrderedSelectedChannels. Anonymous (authless) users get the plain channel names and cause
     * no registry writes. Logged-in users get a wrapper name for every provider except JSP
     * rendering providers and rendering containers. A selected channel that no longer exists is
     * removed from the registry and from _WrappedChannels, but only for logged-in users.
     */
    public List getWrappedOrderedSelectedChannels(HttpServletRequest req, boolean onlyMovable) throws ProviderException {
        ContainerProviderContext cpc = (ContainerProviderContext)getContainerProviderContext();
        
        List selectedChannels = this.getSelectedChannels();
      
        if (selectedChannels == null) {
            selectedChannels = new ArrayList();
        }    
        
        if (selectedChannels.size() > 0) {
            selectedChannels = ChannelOrder.order(selectedChannels, this.getName(), cpc, onlyMovable);
        }
        
        String channel = null;
        List newChannelList = new ArrayList();
        
        for (int i=0; i<selectedChannels.size(); i++) {
            
            // Take the channel currently being considered.
            channel = (String)selectedChannels.get(i);
            
            // Get the provider for that channel.
            Provider p = cpc.getProvider(req, this.getName(), channel);
            
            // Make sure that the channel that the user has selected is a real channel.
            if (cpc.existsChannel(channel)) {
                if ( p.isPresentable(req) ) {
                    if (cpc.isAuthless(req)){
                        newChannelList.add(channel);
                    } else { 
                        // Rendering providers are used as they are; all others get wrapped.
                        if (p instanceof JSPRenderingProvider || 
                            p instanceof RenderingContainerProvider) {
                            
                            newChannelList.add(channel);
                        } else {
                            String wrappedChannel = wrapChannel(channel);
                            if (wrappedChannel != null) {
                                newChannelList.add(wrappedChannel);
                            }
                        }                
                    }
                }
            } else {
                if (!cpc.isAuthless(req)) {
                    try {
                        cpc.removeChannel(channel);
                        Map map = null;
                        List wrappedChannels = null;
                        if (cpc.existsCollectionProperty(this.getName(),
                                                         WRAPPED_CHANNELS)) {
                            map = cpc.getCollectionProperty(this.getName(),
                                                            WRAPPED_CHANNELS);
                            if (map != null) {
                                wrappedChannels = new ArrayList(map.values());
                                wrappedChannels.remove(channel);
                                if (logger.isLoggable(Level.FINEST)) {
                                    logger.log(Level.FINEST,
                                               "PSMA_CSPWPCJR0003", channel);
                                }
                                cpc.setCollectionProperty(this.getName(),
                                                          WRAPPED_CHANNELS,
                                                          wrappedChannels);
                            }
                        }
                    } catch(ProviderContextException pce) {
                        if (logger.isLoggable(Level.WARNING)) {
                            logger.log(Level.WARNING,
                                       "PSMA_CSPWPCJR0004", pce);
                        }
                    }
                }
            }
        }
        
        // The returned list may hold wrapper names rather than selected names; getMaximizedChannel
        // indexes into this same list for logged-in users.
        minimizedChannelsList = newChannelList;
        return newChannelList;
    }
    
    public List getWrappedOrderedSelectedChannels(HttpServletRequest req) throws ProviderException {
        // Uses onlyMovable false so locked channels are included.
        minimizedChannelsList = this.getWrappedOrderedSelectedChannels(req, false);
        return minimizedChannelsList;
    }

}
