package com.sun.portal.wireless.providers.containers.jsp.rendering;

import com.sun.portal.log.common.PortalLogger;
import com.sun.portal.providers.Provider;
import com.sun.portal.providers.ProviderException;
import com.sun.portal.providers.context.ContainerProviderContext;
import com.sun.portal.providers.context.ProviderContext;
import com.sun.portal.providers.context.ProviderContextException;
import com.sun.portal.wireless.providers.containers.jsp.WirelessJSPContainerProviderAdapter;
import com.sun.portal.wireless.providers.containers.rendering.RenderingContainerProvider;
import com.sun.portal.wireless.providers.containers.util.ChannelOrder;
import com.sun.portal.wireless.providers.rendering.JSPRenderingProvider;
import com.sun.portal.wireless.providers.rendering.RenderingUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class JSPRenderingContainerProvider 
	extends WirelessJSPContainerProviderAdapter
	implements RenderingContainerProvider {
    /** Flag for parallel Channels Init */
    public static final String PARALLEL_CHANNELS_INIT =
	"parallelChannelsInit";

    /** Property name of the error channel */
    public static final String ERROR_CHANNEL =
	"errorChannel";

    /** Provider name of wrapper Channel */
    public static final String WRAPPING_PROVIDER =
	"RenderingWrappingProvider";

    /** String that is prepended to the channelID of wrapped channel to
	generate the channel ID of wrappping channel */
    public static final String WRAPPING_STRING =
	"_Wrapped_";

    /** Property name in wrapped channel that stores the wrapped channel ID*/
    public static final String WRAPPED_CHANNEL_PROPERTY =
	"wrappedChannel";

    /** Property name in container that stores the list(Collection) of wrapper
	channels*/
    public static final String WRAPPED_CHANNELS =
	"_WrappedChannels";
    
    /** Error content bundle */
    private ResourceBundle bundle = null;

    /** Channel list from the last call to getWrappedOrderedSelectedChannels */
    private List minimizedChannelsList = null;
    
    /** The logger for this class */
    private static Logger logger = 
        PortalLogger.getLogger(JSPRenderingContainerProvider.class);

    /**
     * Initializes the container provider.
     * @param name container dt name
     * @param httpReq http servlet request
     * @exception ProviderException if could not initiate the provider.
     */
    public void init(String name, HttpServletRequest httpReq) 
	throws ProviderException
    {
        // The superclass must be initialized first, because getName and the context below come
        // from it.
        super.init(name, httpReq);

        // The bundle is loaded once per instance and reused by handleException.
        if (bundle == null) {
            bundle = getResourceBundle();
        }
        
        ContainerProviderContext cpc = getContainerProviderContext();
        boolean isParallel = false;
        try {
            isParallel = cpc.getBooleanProperty(getName(), PARALLEL_CHANNELS_INIT);
        } catch(ProviderContextException e) {
            // An unreadable flag aborts initialization instead of defaulting to serial init.
            throw new ProviderException("JSPRenderingContainerProvider.init(): " , e);
        }
        // With parallelChannelsInit set, all selected channels are initialized here through the
        // context. Otherwise they are not initialized in this method.
        if (isParallel) {
            cpc.initProviders(httpReq, name, getSelectedChannels(), 0);
        }
    }

    /**
     * Get content from this container and the channels
     * it contains.
     * @param req current http servlet request
     * @param res current http servlet response
     * @exception ProviderException if could not obtain content
     */
    public StringBuffer getContent(HttpServletRequest req,  
				     HttpServletResponse res)
	throws ProviderException 
    {
	StringBuffer sb = null;

        try {
            // First, get all content from this container and from the
            // channels it contains.
	    sb = super.getContent(req, res);
            
	    // Next, do the rendering on content that was just gotten if
	    // this is a rendering container.
	    sb = renderContent(req, sb);
	    return sb;
        } catch(Throwable e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE, "", e);
            }
            return handleException(req, res);
        }
    }

    /**
     * Get editable content from this container
     * and the channels it contains.
     * @param req current http servlet request
     * @param res current http servlet response
     * @exception ProviderException if could not obtain content
     */
    public StringBuffer getEdit(HttpServletRequest req,  
				     HttpServletResponse res)
	throws ProviderException 
    {
	StringBuffer sb = null;

        try {
            // First, get all content from this container and from the
            // channels it contains.
            sb = super.getEdit(req, res);
        } catch(Throwable e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE, "",  e);
            }
            return handleException(req, res);
        }
        // Rendering is outside the try, so edit rendering failures reach the caller as
        // ProviderException.
        return renderEditContent(req, sb);
    }


    /**
     * Builds error markup in three fallback steps: the configured error channel's content, then
     * the rendered default error page, then the unrendered default page. Requires init to have
     * loaded the bundle.
     */
    protected StringBuffer handleException(HttpServletRequest req,
                                             HttpServletResponse res) {
        StringBuffer sb = null;

        ContainerProviderContext cpc =
                (ContainerProviderContext)getProviderContext();

	String defErrMsg = "JSPRenderingContainerProvider.handleException(): " +
			   "Error while reading error page. " +
			   "Defaulting to base error page";
        String defErrPg = null;
	try {
	    // A missing "defaultError" key gives an empty page rather than an exception.
	    defErrPg = bundle.getString("defaultError");
	} catch(MissingResourceException mre) {
	    //No default error page in the bundle, fall back to an empty page
            defErrPg = "";
	}

        if (defErrPg == null) {
            defErrPg = "";
        }

        // try to get the name of the error channel
	try {
            String errorCh = (String) getStringProperty(ERROR_CHANNEL);
            if(errorCh == null || errorCh.length() == 0) { // no error channel
                if (logger.isLoggable(Level.INFO)) {
                    logger.info("PSMA_CSPWPCJR0013");
                }
                sb = new StringBuffer(defErrPg);
                sb = RenderingUtil.doRender((HttpServletRequest)req,
                    (ContainerProviderContext)cpc,
                    getName(), sb, true,false);
            } 
            else {
                sb = cpc.getContent(req, res, null, errorCh);
            }
        } catch (Throwable t) {	 // get content throws any type of exception
            if (logger.isLoggable(Level.INFO)) {
                logger.log(Level.INFO, "PSMA_CSPWPCJR0013", t);
            }
            sb = new StringBuffer(defErrPg);
            try {
                sb = RenderingUtil.doRender((HttpServletRequest)req,
                    (ContainerProviderContext)cpc,
                    getName(), sb,true,false);   
            } catch(Throwable t1) {
                if (logger.isLoggable(Level.INFO)) {
                    logger.log(Level.INFO, "PSMA_CSPWPCJR0002", t1);
                }
                // If rendering the default page also fails, it is returned as plain text.
                return sb; // sb contains the unrendered default error page
            }
	}
        return sb;
    }

    protected StringBuffer
    renderContent(HttpServletRequest req, StringBuffer sb)
        throws ProviderException {

	ContainerProviderContext cpc = getContainerProviderContext();
	return RenderingUtil.renderContent(req, cpc, 
    					   getName(), sb);
    }

    protected StringBuffer
    renderEditContent(HttpServletRequest req, StringBuffer sb)
        throws ProviderException {
	    
	ContainerProviderContext cpc = getContainerProviderContext();
	return RenderingUtil.renderEditContent(req, cpc,
					       getName(), sb);
    }

    /**
     * Returns null if the context lookup fails. The failure is logged at INFO level and not
     * thrown.
     */
    protected File getMostSpecificJSPPath(ProviderContext pc,
                                                 String name,
                                                 String file) throws ProviderException {
        File jspPath = null;
        try {
            jspPath = RenderingUtil.getTemplateMostSpecificPath((ContainerProviderContext)pc,name,file );
        } catch(ProviderContextException e) {
            if (logger.isLoggable(Level.INFO)) {
                logger.log(Level.INFO, "",  e);
            }
        }
        return jspPath;
    }
        
    /**
     * Returns null if the template path cannot be resolved. The failure is logged at INFO level
     * and not thrown.
     */
    protected File getExistingJSPPath(ProviderContext pc,
                                String name,
                                String file) throws ProviderException {
        File jspPath = null;
        try {
            jspPath = RenderingUtil.getTemplatePath((ContainerProviderContext)pc,name,file );
        } catch(ProviderContextException e) {
            if (logger.isLoggable(Level.INFO)) {
                logger.log(Level.INFO, "",  e);
            }
        }
        return jspPath;
    }

    public List getWrappedOrderedSelectedChannels(HttpServletRequest req, boolean onlyMovable) throws ProviderException {
        ContainerProviderContext cpc = getContainerProviderContext();
        List selectedChannels = getSelectedChannels();
        if (selectedChannels == null) {
            selectedChannels = new ArrayList();
        }

        // Ordering is skipped for an empty list. A null selection is treated as empty.
        if (selectedChannels.size() > 0) {
            selectedChannels = ChannelOrder.order(selectedChannels, getName(), cpc, onlyMovable);
        }

        String channel = null;
        List newChannelList = new ArrayList();

        for (int i = 0; i < selectedChannels.size(); i++) {
            channel = (String)selectedChannels.get(i);
            Provider p = cpc.getProvider(req, getName(), channel);

            // A channel is listed only if it still exists and is presentable to this request.
            // Skipped channels do not take up an index.
            if (cpc.existsChannel(channel)) {
                
                // check for presentable condition for user
                if (p.isPresentable(req)) {
                    // Authless requests get channel IDs unwrapped, because wrapping creates
                    // channels and writes properties.
                    if ( cpc.isAuthless(req) )  {
                       newChannelList.add(channel) ;
                    } else if (p instanceof JSPRenderingProvider ||
                               p instanceof RenderingContainerProvider) {
                        newChannelList.add(channel);
                    } else {

                        // check if an equivalent wrapper channel provider exists
                        //If so, use that, otherwise create a new one.
                        String wrappedChannel = wrapChannel(channel);
                        if (wrappedChannel != null) {
                            newChannelList.add(wrappedChannel);
                        }
                    }		
                }
            } else {
                // Channel no longer exists.
                // Clean up this channel from pool of wrapped channels.
                if ( !cpc.isAuthless(req) ) {                
                   try {
                     cpc.removeChannel(channel);
                     //remove it from _WrappedChannels also
                     Map map = null;
                     List wrappedChannels = null;
                     if (cpc.existsCollectionProperty(getName(), WRAPPED_CHANNELS)) {
                        map = (Map)cpc.getCollectionProperty(getName(), WRAPPED_CHANNELS);
                        if (map != null ) {
                           wrappedChannels = new ArrayList(map.values());
                           // The removed channel's ID is also dropped from the container's wrapper
                           // list.
                           wrappedChannels.remove(channel);
                           if (logger.isLoggable(Level.FINEST)) {
                               logger.log(Level.FINEST,
                                          "PSMA_CSPWPCJR0003",
                                          channel);
                           }
                           cpc.setCollectionProperty(getName(), WRAPPED_CHANNELS, wrappedChannels);
                        }
                     }
                   } catch (ProviderContextException pce) {
                       if (logger.isLoggable(Level.WARNING)) {
                           logger.log(Level.WARNING, "PSMA_CSPWPCJR0004",  pce);
                       }
                   }
                }
            }
        }
        // Kept so that getMaximizedChannel can map an index back to the same list.
        minimizedChannelsList = newChannelList;
        return newChannelList;
    }

    public List getWrappedOrderedSelectedChannels(HttpServletRequest req) throws ProviderException {
        minimizedChannelsList = getWrappedOrderedSelectedChannels(req, false);
        return minimizedChannelsList ;
    }

    public String getMaximizedChannel(HttpServletRequest request) throws ProviderException {
         String maximizedChannel = null;
         String maximizedChannelParam = request.getParameter("m");

         // Without an "m" parameter, no channel is maximized and null is returned.
         if (maximizedChannelParam != null) {
             List userChannels;
             // Authless requests, or a call made before any list was built, rebuild the list.
             // Otherwise the last built list is used so that indices match what was rendered.
             if (getProviderContext().isAuthless(request) || minimizedChannelsList == null) {
                 userChannels = getWrappedOrderedSelectedChannels(request);
             } else {
                 userChannels = minimizedChannelsList;
             }

             try {
                  // "m" is a zero-based index, e.g. m=2 selects the third entry. A non-numeric or
                  // out-of-range value becomes a ProviderException.
                  maximizedChannel = (String)userChannels.get(Integer.parseInt(maximizedChannelParam));
             } catch (Exception e) {
                  throw new ProviderException(getClass().getName() + ".getMaximizedChannel(): ", e);
             }
         }
         
         return maximizedChannel;
    }

    /**
     * Removes wrapper channels whose wrapped channel no longer exists and stores the shortened
     * list. Errors are logged and never thrown.
     */
    public void cleanUpWrappedChannels(ContainerProviderContext cpc) {
      Map map = null;
      List wrappedChannels = null;
      try {
         if (cpc.existsCollectionProperty(getName(), WRAPPED_CHANNELS)) {
            map = (Map)cpc.getCollectionProperty(getName(), WRAPPED_CHANNELS);
         }
      } catch (ProviderContextException pce) {
          if (logger.isLoggable(Level.INFO)) {
              LogRecord rec = new LogRecord(Level.INFO, "PSMA_CSPWPCJR0005");
              rec.setThrown(pce);
              rec.setParameters(new Object[]{WRAPPED_CHANNELS});
              rec.setLoggerName(logger.getName());
              logger.log(rec);
          }
      }

     // If the list could not be read, map stays null and nothing is cleaned.
     if (map != null ) {
       wrappedChannels = new ArrayList(map.values());
       String channel = null;
       for (int i = 0; i < wrappedChannels.size(); i++) {
           channel = (String)wrappedChannels.get(i);
           if (cpc.existsChannel(channel)) {
              String wrapped_ch_prop = null;
              try {
                  wrapped_ch_prop =
                  cpc.getStringProperty(channel, WRAPPED_CHANNEL_PROPERTY);
              } catch (ProviderContextException pce) {
                  if (logger.isLoggable(Level.INFO)) {
                      LogRecord rec = new LogRecord(Level.INFO, "PSMA_CSPWPCJR0005");
                      rec.setThrown(pce);
                      rec.setParameters(new Object[]{WRAPPED_CHANNELS});
                      rec.setLoggerName(logger.getName());
                      logger.log(rec);
                  }

              }
              // This wrapper's target channel is gone, so the wrapper is removed from the context
              // and from the list.
              if (!cpc.existsChannel(wrapped_ch_prop)) {
                  try {
                      cpc.removeChannel(channel);
                      wrappedChannels.remove(channel);
                      // the next entry has moved to index i
                      i--;
                      if (logger.isLoggable(Level.FINEST)) {
                          logger.log(Level.FINEST,
                                     "PSMA_CSPWPCJR0005",
                                     channel);
                      }
                  } catch (ProviderContextException pce) {
                      if (logger.isLoggable(Level.SEVERE)) {
                          logger.log(Level.SEVERE, "PSMA_CSPWPCJR0006", pce);
                      }
                  }
             } 
          } 
       } // end of for loop

       // set the new wrappedChannels list
       try {
           // The list is written back even when nothing was removed.
           cpc.setCollectionProperty(getName(), WRAPPED_CHANNELS, wrappedChannels);
       } catch (ProviderContextException pce) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.log(Level.SEVERE, "PSMA_CSPWPCJR0007", pce);
           }
       }
     }
   }

    /**
     * Returns the ID of a wrapper channel for the given channel.
     * If a wrapper channel already exists with the wrapped channel stored in its property,
     * then return that as the equiv. channel to be used for wrapping the channel.
     * If no wrapper channel with the default name exists, then create a new one with the default name.
     * Otherwise, numbered variants of the default name are checked, and a new numbered
     * wrapper channel is created if none of them wraps the channel.
     * Returns null if the wrapper channel could not be created.
     */
    
    private String wrapChannel(String channel) {
        ContainerProviderContext cpc = (ContainerProviderContext)getProviderContext();
        String wrappedChannel = null;
        int idx = 0;

        // The default wrapper ID is the channel ID with the prefix, e.g. "News" becomes
        // "_Wrapped_News".
        wrappedChannel = WRAPPING_STRING + channel; //default wrappedChannel value

        // Check if the default wrappedChannel value exists as a provider instance in PAPI, check if 
        // property value of wrappedChannel property equals the channel passed in.
        if (cpc.existsChannel(wrappedChannel)) {   // You have found an existing wrapper provider instance.
           String wrapped_ch_prop = null;
           try {
               wrapped_ch_prop =
                       cpc.getStringProperty(wrappedChannel, WRAPPED_CHANNEL_PROPERTY);
           } catch (ProviderContextException pce) {
               if (logger.isLoggable(Level.INFO)) {
                   LogRecord rec = new LogRecord(Level.INFO, "PSMA_CSPWPCJR0008");
                   rec.setParameters(new Object[]{wrappedChannel, WRAPPED_CHANNEL_PROPERTY});
                   rec.setThrown(pce);
                   rec.setLoggerName(logger.getName());
                   logger.log(rec);
               }
           }

           // AND So, check  if the wrapper provider is wrapping the channel you are interested in.
           if (wrapped_ch_prop != null && wrapped_ch_prop.equals(channel)) {
               return wrappedChannel;
           } else {
               // so, wrapper provider exists, but not wrapping the channel you are interested in.
               // Check other wrapper provider instances in PAPI
               idx++;
               // Numbered variants start at 1. For channel "News" the names tried are
               // "_Wrapped_News1", "_Wrapped_News2", and so on.
               String tmp = wrappedChannel + String.valueOf(idx);
               // The search stops at the first name with no channel, so a wrapper numbered beyond
               // a gap is never reached.
               while (cpc.existsChannel(tmp))  { // until you create a new one

                   // check property value to see if this wrapper is wrapping the desired channel
                   try {
                       wrapped_ch_prop =
                       cpc.getStringProperty(tmp, WRAPPED_CHANNEL_PROPERTY);
                   } catch (ProviderContextException pce) {
                       if (logger.isLoggable(Level.INFO)) {
                           LogRecord rec = new LogRecord(Level.INFO, "PSMA_CSPWPCJR0008");
                           rec.setParameters(new Object[]{wrappedChannel, WRAPPED_CHANNEL_PROPERTY});
                           rec.setThrown(pce);
                           rec.setLoggerName(logger.getName());
                           logger.log(rec);
                       }
                   }

                   if (wrapped_ch_prop != null && wrapped_ch_prop.equals(channel)) {
                        return tmp;
                   } else {
                       idx++;
                       tmp = wrappedChannel + String.valueOf(idx);
                   }
               }// end of while loop over PAPI wrapper channels
               try {
                   // The wrapper is created under the first unused numbered name. It is added to
                   // the container's wrapper list only when that list property already exists.
                   cpc.createChannel(tmp, WRAPPING_PROVIDER);

                   // Add this wrapper to list of "_WrappedChannels".
                   if (cpc.existsCollectionProperty(getName(), WRAPPED_CHANNELS)) {
                      Map m = cpc.getCollectionProperty(getName(), WRAPPED_CHANNELS);
                      List wrappedChannels = new ArrayList(m.values());
                      wrappedChannels.add(tmp);
                      cpc.setCollectionProperty(getName(), WRAPPED_CHANNELS, wrappedChannels);
                   }
                   if (logger.isLoggable(Level.FINEST)) {
                        logger.log(Level.FINEST,
                                  "PSMA_CSPWPCJR0009",
                                  tmp);
                   }
                   
               } catch (ProviderContextException pce) {
                   if (logger.isLoggable(Level.SEVERE)) {
                       logger.log(Level.SEVERE, "PSMA_CSPWPCJR0010", pce);
                   }
                   return null;
               }

            // Set the wrapperProvider instance property WRAPPED_CHANNEL_PROPERTY = channel.
            try {
                // This property links the wrapper to its channel, and the lookups above use it to
                // reuse the wrapper. If setting it fails, null is returned even though the wrapper
                // channel was already created.
                cpc.setStringProperty(tmp, WRAPPED_CHANNEL_PROPERTY, channel);
            } catch (ProviderContextException pce) {
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.log(Level.INFO, "PSMA_CSPWPCJR0011", pce);
                }
                return null;
            }
            wrappedChannel = tmp;
         }
        } else {
            // Basically that means, no default wrapper exists in PAPI, create one
            // using defaults. Set property of wrappedChannel = channel.
            try {
                    // No channel has the default name, so it is created directly. A failure to
                    // create it, register it or set its property returns null.
                    cpc.createChannel(wrappedChannel, WRAPPING_PROVIDER);
                    // Add this wrapper to list of "_WrappedChannels".
                    if (cpc.existsCollectionProperty(getName(), WRAPPED_CHANNELS)) {
                       Map m = cpc.getCollectionProperty(getName(), WRAPPED_CHANNELS);
                       List wrappedChannels = new ArrayList(m.values());
                       wrappedChannels.add(wrappedChannel);
                       cpc.setCollectionProperty(getName(), WRAPPED_CHANNELS, wrappedChannels);
                    }
                    if (logger.isLoggable(Level.FINEST)) {
                            logger.log(Level.FINEST,
                                "PSMA_CSPWPCJR0012",
                                wrappedChannel);
                    }
            } catch (ProviderContextException pce) {
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.log(Level.SEVERE, "PSMA_CSPWPCJR0010", pce);
                }
                return null;
            }

            // Set the wrapperProvider instance property WRAPPED_CHANNEL_PROPERTY = channel.
            try {
                cpc.setStringProperty(wrappedChannel, WRAPPED_CHANNEL_PROPERTY, channel);

            } catch (ProviderContextException pce) {
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.log(Level.SEVERE, "PSMA_CSPWPCJR0011", pce);
                }
                return null;
            }
        }
       return wrappedChannel;
    }
}
