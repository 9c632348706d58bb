/*
 * Hands rendering and edit calls to a format-specific desktop container, whose name comes from the
 * desktopContainer property matched against the client's property filters. init resolves the
 * delegate and caches it in the desktop field. getContent, getEdit and processEdit re-resolve
 * through getDesktopProvider, which rebuilds the delegate when none is cached or the request is
 * authless, while getEditType and isEditable use the cached one. For users who are not authless,
 * resolving also records the client type, or a UAProf client's first parent, in the
 * selectedClients map property, which the static helpers read and prune through a context alone.
 */
package com.sun.portal.wireless.providers.containers;

import com.sun.mobile.util.MAPConfigProperties;
import com.sun.portal.log.common.PortalLogger;
import com.sun.portal.providers.Provider;
import com.sun.portal.providers.ProviderException;
import com.sun.portal.providers.UnknownEditTypeException;
import com.sun.portal.providers.containers.ContainerProviderAdapter;
import com.sun.portal.providers.context.ContainerProviderContext;
import com.sun.portal.providers.context.ProviderContextException;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
  Dispatcher provider is the first provider that is executed before
  actual providers (for that format) are executed.

 Wireless provider that acts as a Dispatcher of Format Providers.
 This is a "virtual" container that assists in the selecting the first (and all
 down the line) format providers. This provider retrieves the appropriate
 provider for the device accessing the portal (based on the client info
 from the provider context). 
*/
public class DesktopDispatcherProvider extends ContainerProviderAdapter {

    public void init (String name, HttpServletRequest request)
                                       throws ProviderException {
        super.init(name, request);
        // The delegate resolved here is what getEditType and isEditable use, since they take no
        // request and cannot re-resolve.
        desktop = getDesktopProvider(request);
    }

    private Provider getDesktopProvider (HttpServletRequest request)
        throws ProviderException {

        // An authless request rebuilds the delegate on every call even when one is cached;
        // otherwise the first one resolved is reused by this instance.
        if (desktop == null ||
            getContainerProviderContext().isAuthless(request)) {
            desktop = initDesktopProvider(request);
        }
        return desktop;
    }

    private Provider initDesktopProvider(HttpServletRequest request)
         throws ProviderException {
        
        ContainerProviderContext context = getContainerProviderContext();
        List filters = null;
        try {
            filters = context.getClientPropertiesFilters();
        } catch (ProviderContextException e) {
            throw new ProviderException(
            "WirelessDesktopDispatcher.initDesktopProvider(): ", e);
        }
        // The filters are the current client's, so different client types can map this one
        // property to different container names.
        String desktopName = getStringProperty(
                         DESKTOPCONTAINER, filters);
        if (logger.isLoggable(Level.FINEST)) {
            Object[] param={"clientFilters",filters};
            logger.log(Level.FINEST,"PSMA_CSPWPC0001", param);
            // The same array is reused for the second entry, overwriting both slots after the
            // first log call.
            param[0]="desktopName"; param[1]=desktopName;
            logger.log(Level.FINEST,"PSMA_CSPWPC0001", param);
        }

          // Update the selectedClients list at this point
         if (!context.isAuthless(request)) {
            Map selectedClients = getMapProperty(SELECTEDCLIENTS);
            String clientType = context.getClientType();
            boolean genericHTML = false;
            // A missing or failing genericHTML lookup leaves the flag false; Boolean.valueOf also
            // gives false for any text but "true" in any case.
            try {
                 genericHTML = Boolean.valueOf(
                         context.getClientTypeProperty(GENERICHTML)).booleanValue();
             } catch (Exception ex) {
                 // swallow this one
             }
             // Determine if client is UAProf based
            boolean isUAProf = context.
                getClientTypeProperties(
                clientType,
                MAPConfigProperties.get(STOREPROFILEINCLIENT, null)) != null;

            // If client is UAProf based then get the parent client
            // type so it can be added to the list rather than this
            // clienttype.
            if (isUAProf) {
                // If the parent set is null or empty, the exception is caught and logged at INFO,
                // and the UAProf client type itself is recorded instead; which element is "first"
                // depends on the Set's iteration order.
                try {
                    Set parents = context.
                        getClientTypeProperties(clientType, PARENTCLIENTS);
                    // Get the first parent of the set
                    clientType = (String)parents.iterator().next();
                    if (logger.isLoggable(Level.FINEST)) {
                        logger.log(Level.FINEST,
                            "PSMA_CSPWPC0002", clientType);
                    }
                } catch (Exception ex) {
                    if (logger.isLoggable(Level.INFO)) {
                        logger.log(Level.INFO,
                            "PSMA_CSPWPC0003", ex);
                    }
                }
            }

               // Don't add the generic html clientType to
               // the list of selected clients.
            if (!genericHTML &&
                !selectedClients.containsKey(clientType)) {
                // Only the keys matter, so the value is empty; the map is stored back with
                // setMapProperty so that the new key is kept.
                selectedClients.put(clientType, "");
                setMapProperty(SELECTEDCLIENTS,
                               selectedClients);
                if (logger.isLoggable(Level.FINEST)) {
                    logger.log(Level.FINEST,
                        "PSMA_CSPWPC0004", clientType);
                }
            }
        } // end if !authless
       
         // The delegate is created through the context with this provider's name as its container
         // and the chosen desktopName as the channel.
         Provider format =
             context.getProvider(request, getName(), desktopName);

        return format;
    }

    public boolean isPresentable(HttpServletRequest request) {
        boolean isPresentable = false;
        
        try {
            // A failure to resolve the delegate is logged at INFO and reported as not presentable
            // rather than thrown.
            isPresentable = getDesktopProvider(request).isPresentable(request);
        } catch (ProviderException prEx) {
            if (logger.isLoggable(Level.INFO)){
                logger.log(Level.INFO,"",prEx);
            }
        }
        
        return isPresentable;
    }
    

    public StringBuffer getContent(HttpServletRequest request, HttpServletResponse response)
        throws ProviderException {   

        Provider desktop = getDesktopProvider(request);
        
        return desktop.getContent(request, response);
    }

    public int getEditType() throws UnknownEditTypeException {
        // This uses the cached field, which is the provider from the latest resolution, not one
        // chosen for a new request.
        return desktop.getEditType();
    }

    public boolean isEditable() throws ProviderException {
        return desktop.isEditable();
    }

    public StringBuffer getEdit(HttpServletRequest request,
                                HttpServletResponse response)
        throws ProviderException {
        Provider desktop = getDesktopProvider(request);
        return desktop.getEdit(request, response);
    }

    public URL processEdit(HttpServletRequest request,
                           HttpServletResponse response)
        throws ProviderException {
        Provider desktop = getDesktopProvider(request);
        return desktop.processEdit(request, response);
    }

    public static Map getSelectedClients(ContainerProviderContext context)
        throws ProviderContextException {
        // Reads the collection under the fixed dispatcher name rather than an instance's name, so
        // callers need no dispatcher object.
        return context.getCollectionProperty(
            DESKTOP_DISPATCHER, SELECTEDCLIENTS);
    }

    public static String getClientContainerName(
            ContainerProviderContext context,  String clientType)
        throws ProviderContextException {
        // The filters come from the given client type, not the requesting client, so any client
        // type's container name can be looked up.
        List filters = context.getClientPropertiesFilters(clientType);
        return context.getStringProperty(
            DESKTOP_DISPATCHER, DESKTOPCONTAINER, filters);
    }

    public static void removeClient(HttpServletRequest request,
            ContainerProviderContext context, String clientType)
        throws ProviderContextException {
        
        // Authless users get no change here, matching initDesktopProvider, which records no
        // clients for them.
        if (!context.isAuthless(request)) {
            Map clients = getSelectedClients(context);
            clients.remove(clientType);
            context.setCollectionProperty(
                DESKTOP_DISPATCHER, SELECTEDCLIENTS, clients);
        }
    }

    /**
     * The static helpers use this fixed channel name to reach the same properties an instance
     * reaches through getName.
     */
    private final static String DESKTOP_DISPATCHER =
        "WirelessDesktopDispatcher";
    
    private final static String DESKTOPCONTAINER = "desktopContainer";
    private final static String SELECTEDCLIENTS = "selectedClients";
    private final static String GENERICHTML = "genericHTML";
    private final static String PARENTCLIENTS = "parentId";
    private final static String STOREPROFILEINCLIENT = "storeProfileInClient";
    private static Logger logger = PortalLogger.getLogger(
            DesktopDispatcherProvider.class);
    /**
     * This is the cached delegate set by init and by getDesktopProvider. It is null until one of
     * them runs.
     */
    private Provider desktop = null;
}
