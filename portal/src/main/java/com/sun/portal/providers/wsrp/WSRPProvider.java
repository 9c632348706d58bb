/*
 * Renders a remote portlet for the desktop in one or two container calls. getContent takes this
 * channel as the request's target only when the provider parameter names it, and only then reads
 * mode, window state and URL type from the request. A blockingAction first goes through
 * executeAction, which either ends in a redirect or passes its new mode, state and render
 * parameters to the getMarkup call that follows. fill prepares both kinds of request alike. The
 * DesktopChannelURLFactory it installs builds the portlet's URLs on the desktop URL with this
 * channel as provider, so following one leads back here as the target.
 */
package com.sun.portal.providers.wsrp;

import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.container.ChannelMode;
import com.sun.portal.container.ChannelURL;
import com.sun.portal.container.ChannelURLFactory;
import com.sun.portal.container.ChannelURLType;
import com.sun.portal.container.Container;
import com.sun.portal.container.ContainerException;
import com.sun.portal.container.ContentException;
import com.sun.portal.container.WindowState;
import com.sun.portal.container.impl.ContainerRequestImpl;
import com.sun.portal.container.impl.ExecuteActionRequestImpl;
import com.sun.portal.container.impl.ExecuteActionResponseImpl;
import com.sun.portal.container.impl.GetMarkupRequestImpl;
import com.sun.portal.container.impl.GetMarkupResponseImpl;
import com.sun.portal.providers.ProviderAdapter;
import com.sun.portal.providers.ProviderException;
import com.sun.portal.wsrp.common.WSRPSpecKeys;
import com.sun.portal.wsrp.common.WSRPToContainerMap;
import com.sun.portal.wsrp.consumer.markup.MarkupManagerFactory;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A channel that shows a remote portlet (its channel properties: consumerID, producerEntityID,
 * portletID, portletHandle) through the WSRP consumer's container. Its URLs are desktop URLs of
 * the channel with the WSRP parameters: a request whose wsrp-urlType is blockingAction performs
 * the action first and then shows the portlet in the mode, window state and navigational state
 * the action left; a redirect the portlet asks for is sent to the browser.
 */
public class WSRPProvider extends ProviderAdapter {

    public StringBuffer getContent(HttpServletRequest req, HttpServletResponse res)
        throws ProviderException {
        // Fetched on each call; a null container becomes a ProviderException rather than an empty
        // channel.
        Container container = MarkupManagerFactory.getMarkupManager();
        if (container == null) {
            throw new ProviderException("WSRPProvider: the WSRP consumer is not started");
        }
        // Parameters aimed at other channels are ignored: for them mode and state stay null, and
        // fill falls back to VIEW and NORMAL.
        boolean target = getName().equals(req.getParameter("provider"));
        ChannelMode mode = target
            ? WSRPToContainerMap.mapChannelModeToContainer(req.getParameter(WSRPSpecKeys.MODE)) : null;
        WindowState state = target
            ? WSRPToContainerMap.mapWindowStateToContainer(req.getParameter(WSRPSpecKeys.WINDOW_STATE)) : null;
        // Without an action, all request parameters, copied into a new map, become the render
        // parameters.
        Map renderParameters = new HashMap(req.getParameterMap());
        try {
            if (target && "blockingAction".equals(req.getParameter(WSRPSpecKeys.URL_TYPE))) {
                ExecuteActionRequestImpl action = new ExecuteActionRequestImpl();
                fill(action, req, mode, state);
                // The action sees every request parameter, the WSRP ones included.
                action.setActionParameters(req.getParameterMap());
                ExecuteActionResponseImpl result = new ExecuteActionResponseImpl();
                result.setHttpServletResponse(res);
                container.executeAction(action, result);
                // A redirect ends the request: nothing is rendered and an empty buffer is
                // returned.
                if (result.getRedirectURL() != null) {
                    res.sendRedirect(result.getRedirectURL().toString());
                    return new StringBuffer();
                }
                // The action's new mode and state replace the request's only when the action set
                // them.
                mode = result.getNewChannelMode() != null ? result.getNewChannelMode() : mode;
                state = result.getNewWindowState() != null ? result.getNewWindowState() : state;
                // Once an action has run, only its render parameters are passed on, or none when
                // it gave none; the request's own parameters are dropped.
                renderParameters = result.getRenderParameters() == null ? Collections.EMPTY_MAP
                    : result.getRenderParameters();
            }
            GetMarkupRequestImpl markup = new GetMarkupRequestImpl();
            fill(markup, req, mode, state);
            markup.setIsTarget(getName().equals(req.getParameter("provider")));
            markup.setRenderParameters(renderParameters);
            GetMarkupResponseImpl content = new GetMarkupResponseImpl();
            content.setHttpServletResponse(res);
            container.getMarkup(markup, content);
            return content.getMarkup();
        } catch (ContainerException e) {
            throw new ProviderException("WSRPProvider: channel " + getName(), e);
        } catch (ContentException e) {
            // Content errors add the container's error code to the message.
            throw new ProviderException("WSRPProvider: channel " + getName() + ": "
                                        + e.getErrorCode(), e);
        } catch (IOException e) {
            throw new ProviderException("WSRPProvider: channel " + getName(), e);
        }
    }

    /**
     * Shared setup for action and markup requests, so both carry the same user, defaults, allowed
     * values and URL factory.
     */
    private void fill(ContainerRequestImpl request, HttpServletRequest req, ChannelMode mode,
                      WindowState state) {
        request.setHttpServletRequest(req);
        request.setEntityID(getName());
        // These defaults apply when the request named no mode or state, or the channel was not the
        // target.
        request.setChannelMode(mode == null ? ChannelMode.VIEW : mode);
        request.setWindowState(state == null ? WindowState.NORMAL : state);
        // Limits the portlet to these modes and window states and to HTML content.
        request.setAllowableChannelMode(Arrays.asList(new ChannelMode[] {
            ChannelMode.VIEW, ChannelMode.EDIT, ChannelMode.HELP}));
        request.setAllowableWindowState(Arrays.asList(new WindowState[] {
            WindowState.NORMAL, WindowState.MAXIMIZED, WindowState.MINIMIZED}));
        request.setAllowableContentType(Collections.singletonList("text/html"));
        // Authless requests carry no user ID. A failure to resolve the user is only logged, and
        // the request goes on without one.
        if (!getProviderContext().isAuthless(req)) {
            try {
                request.setUserID(SSOTokenManager.getInstance().createSSOToken(req)
                                  .getPrincipal().getName());
            } catch (Exception e) {
                getProviderContext().debugError("WSRPProvider: no user", e);
            }
        }
        // Every URL the portlet creates starts from the desktop URL with this channel's encoded
        // name as provider, which is what lets getContent see it as the target.
        request.setChannelURLFactory(new DesktopChannelURLFactory(
            getProviderContext().getDesktopURL(req) + "?provider=" + encode(getName())));
    }

    /**
     * Encodes both the channel name in fill and every parameter name and value in the factory's
     * URLs.
     */
    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The channel's URLs: channelURL&amp;wsrp-urlType=...&amp;wsrp-mode=...&amp;... */
    private static class DesktopChannelURLFactory implements ChannelURLFactory {

        /**
         * Already holds the provider query parameter, so every parameter added after it starts
         * with '&'.
         */
        private String channelURL;

        DesktopChannelURLFactory(String channelURL) {
            this.channelURL = channelURL;
        }

        public ChannelURL createChannelURL() {
            return new ChannelURL() {
                // RENDER unless the portlet sets another type; mode and state are left out of the
                // URL while they are null.
                private ChannelURLType type = ChannelURLType.RENDER;
                private ChannelMode mode;
                private WindowState state;
                // Never null, so toString can iterate it without a check.
                private Map parameters = Collections.EMPTY_MAP;

                public void setURLType(ChannelURLType type) {
                    this.type = type;
                }

                public void setChannelMode(ChannelMode mode) {
                    this.mode = mode;
                }

                public void setWindowState(WindowState state) {
                    this.state = state;
                }

                public void setParameters(Map parameters) {
                    this.parameters = parameters == null ? Collections.EMPTY_MAP : parameters;
                }

                /** The channel URL keeps the request's scheme and port: the secure port is unknown. */
                public void setSecure(boolean secure) {
                }

                public String toString() {
                    // Appends the URL type, then mode and window state when they are set, then one
                    // encoded name=value pair per value; for example, {x=[1,2]} adds "&x=1&x=2".
                    // Only the URL type value is left unencoded.
                    StringBuffer b = new StringBuffer(channelURL);
                    b.append('&').append(WSRPSpecKeys.URL_TYPE).append('=')
                        .append(WSRPToContainerMap.mapURLTypeToWSRP(type));
                    if (mode != null) {
                        b.append('&').append(WSRPSpecKeys.MODE).append('=')
                            .append(encode(WSRPToContainerMap.mapChannelModeToWSRP(mode)));
                    }
                    if (state != null) {
                        b.append('&').append(WSRPSpecKeys.WINDOW_STATE).append('=')
                            .append(encode(WSRPToContainerMap.mapWindowStateToWSRP(state)));
                    }
                    for (Iterator i = parameters.entrySet().iterator(); i.hasNext(); ) {
                        Map.Entry e = (Map.Entry) i.next();
                        // Each parameter value must be a String array, as in a servlet parameter
                        // map.
                        String[] values = (String[]) e.getValue();
                        for (int j = 0; j < values.length; j++) {
                            b.append('&').append(encode((String) e.getKey())).append('=')
                                .append(encode(values[j]));
                        }
                    }
                    return b.toString();
                }
            };
        }

        /**
         * The brace placeholders are returned as literal text. Render URLs carry the navigational
         * state, and action URLs carry the interaction state instead.
         */
        public String getRenderTemplate() {
            return channelURL + "&wsrp-urlType={wsrp-urlType}&wsrp-mode={wsrp-mode}"
                + "&wsrp-windowState={wsrp-windowState}&wsrp-navigationalState={wsrp-navigationalState}";
        }

        public String getActionTemplate() {
            return channelURL + "&wsrp-urlType={wsrp-urlType}&wsrp-mode={wsrp-mode}"
                + "&wsrp-windowState={wsrp-windowState}&wsrp-interactionState={wsrp-interactionState}";
        }

        /** The channel in its view mode. */
        public String getSecurityErrorURL() {
            return channelURL;
        }
    }
}
