/*
 * Runs the portlets declared in the web application's portlet.xml for the portal's container
 * requests. When the servlet context starts, contextInitialized parses that file into
 * PortletConfigImpl objects keyed by portlet name and publishes the container as a context
 * attribute. getMarkup and executeAction each resolve the config from the request's entity ID and
 * reject unsupported modes and window states. They then wrap the request in a PortletRequestImpl
 * and a PortletResponseImpl and call the portlet. Portlet instances are created and initialized
 * lazily in getPortlet and cached under a lock on the portlets map. contextDestroyed takes the
 * same lock to destroy them.
 */
package com.sun.portal.container.impl;

import com.sun.portal.container.ChannelMode;
import com.sun.portal.container.Container;
import com.sun.portal.container.ContainerException;
import com.sun.portal.container.ContainerRequest;
import com.sun.portal.container.ContentException;
import com.sun.portal.container.ExecuteActionRequest;
import com.sun.portal.container.ExecuteActionResponse;
import com.sun.portal.container.GetMarkupRequest;
import com.sun.portal.container.GetMarkupResponse;
import com.sun.portal.container.GetResourceRequest;
import com.sun.portal.container.GetResourceResponse;
import com.sun.portal.container.WindowState;
import com.sun.portal.log.common.PortalLogger;
import com.sun.portal.portletcontainercommon.PortletContainerErrorCode;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.portlet.Portlet;
import javax.portlet.PortalContext;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The portal's portlet container: it runs the portlets of the web application's
 * WEB-INF/portlet.xml (the ones Pluto shows on its page too), each portlet instance made and
 * initialized on first use, through portlet requests and responses made from the container
 * requests. A portlet's URLs are the channel URLs of the request's URL factory; its preferences
 * are kept in the display profile of the provider context the caller leaves in the request
 * attribute "provider_context".
 *
 * A channel's entity ID is "APPLICATION|PORTLET|CHANNEL" (with "|INSTANCE" for a portlet instance
 * of a remote consumer). Registered in web.xml as a listener, it stands in the servlet context as
 * "portlet_container".
 */
public class PortletContainer implements Container, ServletContextListener, PortalContext {

    /**
     * The servlet context attribute under which contextInitialized publishes this container.
     */
    public static final String PORTLET_CONTAINER = "portlet_container";

    private static Logger logger = PortalLogger.getLogger(PortletContainer.class);

    private ServletContext servletContext;
    /**
     * Portlet name to PortletConfigImpl, filled once by contextInitialized and only read
     * afterwards.
     */
    private Map configs = new HashMap();
    /**
     * Portlet name to its initialized Portlet instance; all access is synchronized on this map.
     */
    private Map portlets = new HashMap();

    public void contextInitialized(ServletContextEvent sce) {
        servletContext = sce.getServletContext();
        try {
            // A missing portlet.xml leaves configs empty, so every request later fails in
            // getConfig.
            InputStream in = servletContext.getResourceAsStream("/WEB-INF/portlet.xml");
            if (in != null) {
                try {
                    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
                    f.setNamespaceAware(true);
                    // Matches every element named "portlet" at any depth and in any namespace, in
                    // document order.
                    NodeList l = f.newDocumentBuilder().parse(in).getElementsByTagNameNS("*", "portlet");
                    PortletContextImpl context = new PortletContextImpl(servletContext);
                    for (int i = 0; i < l.getLength(); i++) {
                        PortletConfigImpl config = new PortletConfigImpl(context, (Element) l.item(i));
                        // Two portlets with the same name leave only the later config.
                        configs.put(config.getPortletName(), config);
                    }
                } finally {
                    in.close();
                }
            }
        } catch (Exception e) {
            // A parse or config failure stops the loop, so only the portlets read before it are
            // registered.
            logger.log(Level.SEVERE, "PortletContainer: can't read WEB-INF/portlet.xml", e);
        }
        // The container is published even if reading portlet.xml failed.
        servletContext.setAttribute(PORTLET_CONTAINER, this);
    }

    public void contextDestroyed(ServletContextEvent sce) {
        // Holding the lock keeps getPortlet from creating an instance while the cache is being
        // torn down.
        synchronized (portlets) {
            for (java.util.Iterator i = portlets.values().iterator(); i.hasNext(); ) {
                ((Portlet) i.next()).destroy();
            }
            portlets.clear();
        }
    }

    public void getMarkup(GetMarkupRequest request, GetMarkupResponse response)
        throws ContainerException, ContentException {
        PortletConfigImpl config = getConfig(request);
        checkModeAndState(config, request);
        // Render parameters become the portlet's parameters; the render phase makes the
        // preferences refuse store().
        PortletRequestImpl portletRequest = new PortletRequestImpl(this, config, request,
            request.getRenderParameters(), PortletRequestImpl.RENDER_PHASE);
        PortletResponseImpl portletResponse = new PortletResponseImpl(portletRequest,
            response.getHttpServletResponse());
        try {
            // Any failure, including one to create or initialize the portlet, is reported as
            // PORTLET_ERROR with the cause attached.
            getPortlet(config).render(portletRequest, portletResponse);
        } catch (Exception e) {
            throw new ContentException(PortletContainerErrorCode.PORTLET_ERROR,
                "portlet " + config.getPortletName() + " failed", e);
        }
        // The portlet's buffered output becomes the channel markup only after render returns
        // normally.
        response.setMarkup(new StringBuffer(portletResponse.getContent()));
        response.setTitle(portletResponse.getTitle());
        // The expiration is the portlet.xml value, 0 when portlet.xml gives none.
        response.setExpiration(config.getExpirationCache());
        // The content type is passed on only when the portlet set one and an HTTP response is
        // present.
        if (portletResponse.getContentType() != null && response.getHttpServletResponse() != null) {
            response.getHttpServletResponse().setContentType(portletResponse.getContentType());
        }
    }

    /**
     * Runs the portlet's processAction. A portlet that stores its preferences in a read-only
     * request gets READONLY_ERROR.
     */
    public void executeAction(ExecuteActionRequest request, ExecuteActionResponse response)
        throws ContainerException, ContentException {
        PortletConfigImpl config = getConfig(request);
        checkModeAndState(config, request);
        PortletRequestImpl portletRequest = new PortletRequestImpl(this, config, request,
            request.getActionParameters(), PortletRequestImpl.ACTION_PHASE);
        PortletResponseImpl portletResponse = new PortletResponseImpl(portletRequest,
            response.getHttpServletResponse());
        // The failure is held back so that a refused store can be checked first.
        Exception failure = null;
        try {
            getPortlet(config).processAction(portletRequest, portletResponse);
        } catch (Exception e) {
            failure = e;
        }
        // A refused store wins over any exception processAction threw afterwards, so the caller
        // sees READONLY_ERROR rather than PORTLET_ERROR.
        if (portletRequest.getPreferencesImpl().isStoreRefused()) {
            throw new ContentException(PortletContainerErrorCode.READONLY_ERROR,
                "portlet " + config.getPortletName() + " stored its preferences in a read-only request");
        } else if (failure != null) {
            throw new ContentException(PortletContainerErrorCode.PORTLET_ERROR,
                "portlet " + config.getPortletName() + " failed", failure);
        }
        // A redirect returns at once, so any new mode, window state or render parameters set by
        // the portlet are not passed on.
        if (portletResponse.getRedirectLocation() != null) {
            try {
                response.setRedirectURL(new URL(portletResponse.getRedirectLocation()));
            } catch (MalformedURLException e) {
                throw new ContainerException("bad redirect " + portletResponse.getRedirectLocation(), e);
            }
            return;
        }
        if (portletResponse.getNewPortletMode() != null) {
            response.setNewChannelMode(new ChannelMode(portletResponse.getNewPortletMode().toString()));
        }
        if (portletResponse.getNewWindowState() != null) {
            response.setNewWindowState(new WindowState(portletResponse.getNewWindowState().toString()));
        }
        // Copies the render parameters the portlet set so that the following getMarkup can render
        // with them.
        response.setRenderParameters(portletResponse.getRenderParameters());
    }

    public void getResources(GetResourceRequest request, GetResourceResponse response)
        throws ContainerException {
        throw new ContainerException("getResources: Not Supported");
    }

    /** The portlet of the entity ID "APPLICATION|PORTLET|...". */
    private PortletConfigImpl getConfig(ContainerRequest request) throws ContainerException {
        // For the entity ID "app|Weather|ch1" the parts are ["app", "Weather", "ch1"], and
        // "Weather" is looked up in configs.
        String[] parts = request.getEntityID() == null ? new String[0]
            : request.getEntityID().split("\\|");
        // An entity ID with no "|" or an unknown portlet name gives null, which becomes a
        // ContainerException.
        PortletConfigImpl config = parts.length < 2 ? null : (PortletConfigImpl) configs.get(parts[1]);
        if (config == null) {
            throw new ContainerException("no portlet for entity " + request.getEntityID());
        }
        return config;
    }

    private void checkModeAndState(PortletConfigImpl config, ContainerRequest request)
        throws ContentException {
        // The channel mode is lower-cased to match the lower-cased modes in the config.
        PortletMode mode = new PortletMode(request.getChannelMode().toString().toLowerCase());
        if (!config.isPortletModeSupported(mode)) {
            throw new ContentException(PortletContainerErrorCode.UNSUPPORTED_MODE,
                "portlet " + config.getPortletName() + " has no mode " + mode);
        }
        WindowState state = request.getWindowState();
        // Only the three standard window states pass; any other state is rejected before the
        // portlet is called.
        if (!state.equals(WindowState.NORMAL) && !state.equals(WindowState.MAXIMIZED)
            && !state.equals(WindowState.MINIMIZED)) {
            throw new ContentException(PortletContainerErrorCode.UNSUPPORTED_STATE,
                "no window state " + state);
        }
    }

    private Portlet getPortlet(PortletConfigImpl config) throws PortletException {
        synchronized (portlets) {
            Portlet portlet = (Portlet) portlets.get(config.getPortletName());
            if (portlet == null) {
                // Creation and init run under the lock, so concurrent first requests create the
                // portlet only once.
                try {
                    portlet = (Portlet) Class.forName(config.getPortletClass()).newInstance();
                } catch (Exception e) {
                    throw new PortletException("can't make portlet " + config.getPortletClass(), e);
                }
                // If init throws, nothing is cached and the next request tries to create the
                // portlet again.
                portlet.init(config);
                portlets.put(config.getPortletName(), portlet);
            }
            return portlet;
        }
    }

    // The portal, as portlets see it.

    public String getProperty(String name) {
        // The portal has no properties, so every name gives null.
        return null;
    }

    public Enumeration getPropertyNames() {
        return Collections.enumeration(Collections.EMPTY_LIST);
    }

    public Enumeration getSupportedPortletModes() {
        return Collections.enumeration(java.util.Arrays.asList(new PortletMode[] {
            PortletMode.VIEW, PortletMode.EDIT, PortletMode.HELP}));
    }

    public Enumeration getSupportedWindowStates() {
        return Collections.enumeration(java.util.Arrays.asList(new javax.portlet.WindowState[] {
            javax.portlet.WindowState.NORMAL, javax.portlet.WindowState.MAXIMIZED,
            javax.portlet.WindowState.MINIMIZED}));
    }

    public String getPortalInfo() {
        return "Portal Server portlet container";
    }
}
