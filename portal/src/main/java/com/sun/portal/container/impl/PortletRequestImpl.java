/*
 * Presents a container request to a portlet as either its render or its action request. The phase
 * given at construction tells the two apart. It decides whether the preferences may be stored and
 * is what the lifecycle-phase attribute returns. Mode, window state, user, roles, user info and
 * allowed content types come from the container request. Headers, attributes, session, locale and
 * body come from its HTTP request. The preferences are built once here for the channel named in
 * the entity ID and are kept for the container to check after processAction.
 */
package com.sun.portal.container.impl;

import com.sun.portal.container.ContainerRequest;
import com.sun.portal.providers.context.ProviderContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.Principal;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.portlet.ActionRequest;
import javax.portlet.PortalContext;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.WindowState;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * A container request as a portlet's render or action request: the channel's mode and window
 * state, the render or action parameters, the user (ID, roles, user info) and the HTTP request's
 * attributes, session and client.
 */
public class PortletRequestImpl implements RenderRequest, ActionRequest {

    public static final String RENDER_PHASE = "RENDER_PHASE";
    public static final String ACTION_PHASE = "ACTION_PHASE";
    /** Portlet API 2.0's request attribute of the request's phase. */
    public static final String LIFECYCLE_PHASE = "javax.portlet.lifecycle_phase";
    /** The request attribute a caller leaves its provider context in. */
    public static final String PROVIDER_CONTEXT = "provider_context";

    private PortalContext portal;
    private PortletConfigImpl config;
    private ContainerRequest request;
    private HttpServletRequest http;
    private Map parameters;
    private String phase;
    private PortletPreferencesImpl preferences;

    public PortletRequestImpl(PortalContext portal, PortletConfigImpl config,
                              ContainerRequest request, Map parameters, String phase) {
        this.portal = portal;
        this.config = config;
        this.request = request;
        this.http = request.getHttpServletRequest();
        // The portlet gets a read-only view of the parameter map.
        this.parameters = Collections.unmodifiableMap(parameters);
        this.phase = phase;
        String[] entity = request.getEntityID().split("\\|");
        // The channel is the third part of the entity ID when there is one, else the second:
        // "app|Weather|ch1" gives "ch1", "app|Weather" gives "Weather".
        preferences = new PortletPreferencesImpl(config,
            (ProviderContext) http.getAttribute(PROVIDER_CONTEXT),
            entity.length > 2 ? entity[2] : entity[1],
            RENDER_PHASE.equals(phase), request.getIsReadOnly());
    }

    public ContainerRequest getContainerRequest() {
        return request;
    }

    public HttpServletRequest getHttpServletRequest() {
        return http;
    }

    public PortletConfigImpl getPortletConfig() {
        return config;
    }

    public PortletPreferencesImpl getPreferencesImpl() {
        return preferences;
    }

    /** The prefix of the portlet's names in the page: its entity ID made a name. */
    public String getNamespace() {
        // Every character outside letters, digits and "_" becomes "_", so "app|Weather|ch1" gives
        // "nsapp_Weather_ch1_".
        return "ns" + request.getEntityID().replaceAll("[^A-Za-z0-9_]", "_") + "_";
    }

    public boolean isWindowStateAllowed(WindowState state) {
        List allowed = request.getAllowableWindowState();
        // An empty allowed list means no restriction, so every window state is allowed.
        return allowed.isEmpty()
            || allowed.contains(new com.sun.portal.container.WindowState(state.toString()));
    }

    public boolean isPortletModeAllowed(PortletMode mode) {
        List allowed = request.getAllowableChannelMode();
        // A mode must be in portlet.xml and also, unless the allowed list is empty, among the
        // request's allowed channel modes.
        return config.isPortletModeSupported(mode) && (allowed.isEmpty()
            || allowed.contains(new com.sun.portal.container.ChannelMode(mode.toString())));
    }

    public PortletMode getPortletMode() {
        // Lower-cased to match the PortletMode constants, as in
        // PortletContainer.checkModeAndState.
        return new PortletMode(request.getChannelMode().toString().toLowerCase());
    }

    public WindowState getWindowState() {
        return new WindowState(request.getWindowState().toString().toLowerCase());
    }

    public PortletPreferences getPreferences() {
        return preferences;
    }

    public PortletSession getPortletSession() {
        return getPortletSession(true);
    }

    public PortletSession getPortletSession(boolean create) {
        HttpSession session = http.getSession(create);
        // The namespace is passed to the session wrapper, which ties it to this channel's entity
        // ID; with create false and no HTTP session, null is returned.
        return session == null ? null
            : new PortletSessionImpl(session, config.getPortletContext(), getNamespace());
    }

    public String getProperty(String name) {
        return http.getHeader(name);
    }

    public Enumeration getProperties(String name) {
        return http.getHeaders(name);
    }

    public Enumeration getPropertyNames() {
        return http.getHeaderNames();
    }

    public PortalContext getPortalContext() {
        return portal;
    }

    public String getAuthType() {
        return http.getAuthType();
    }

    public String getContextPath() {
        return http.getContextPath();
    }

    public String getRemoteUser() {
        return request.getUserID();
    }

    public Principal getUserPrincipal() {
        final String user = request.getUserID();
        // A user with no ID gets a null principal; otherwise a principal whose name is the user
        // ID.
        return user == null ? null : new Principal() {
            public String getName() {
                return user;
            }
        };
    }

    public boolean isUserInRole(String role) {
        return request.getRoles().contains(role);
    }

    /** The phase, the user info (USER_INFO), else the HTTP request's attribute. */
    public Object getAttribute(String name) {
        // These two names are answered before the HTTP attributes are consulted, so an HTTP
        // attribute of the same name is hidden.
        if (LIFECYCLE_PHASE.equals(name)) {
            return phase;
        } else if (USER_INFO.equals(name)) {
            return request.getUserInfo();
        }
        return http.getAttribute(name);
    }

    public Enumeration getAttributeNames() {
        // The names come from the HTTP request only, so they never include the lifecycle phase or
        // USER_INFO.
        return http.getAttributeNames();
    }

    public String getParameter(String name) {
        String[] values = (String[]) parameters.get(name);
        // An absent parameter or an empty array both give null.
        return values == null || values.length == 0 ? null : values[0];
    }

    public Enumeration getParameterNames() {
        return Collections.enumeration(parameters.keySet());
    }

    public String[] getParameterValues(String name) {
        return (String[]) parameters.get(name);
    }

    public Map getParameterMap() {
        return parameters;
    }

    /** Portlet API 2.0: all parameters are the portlet's own. */
    public Map getPrivateParameterMap() {
        // The private parameter map is the same map as getParameterMap.
        return parameters;
    }

    public boolean isSecure() {
        return http.isSecure();
    }

    public void setAttribute(String name, Object o) {
        http.setAttribute(name, o);
    }

    public void removeAttribute(String name) {
        http.removeAttribute(name);
    }

    public String getRequestedSessionId() {
        return http.getRequestedSessionId();
    }

    public boolean isRequestedSessionIdValid() {
        return http.isRequestedSessionIdValid();
    }

    public String getResponseContentType() {
        List types = request.getAllowableContentType();
        // With no allowed content types the response type is "text/html"; otherwise it is the
        // first allowed type.
        return types.isEmpty() ? "text/html" : (String) types.get(0);
    }

    public Enumeration getResponseContentTypes() {
        return Collections.enumeration(request.getAllowableContentType().isEmpty()
            ? Collections.singletonList("text/html") : request.getAllowableContentType());
    }

    public Locale getLocale() {
        return http.getLocale();
    }

    public Enumeration getLocales() {
        return http.getLocales();
    }

    public String getScheme() {
        return http.getScheme();
    }

    public String getServerName() {
        return http.getServerName();
    }

    public int getServerPort() {
        return http.getServerPort();
    }

    // the action request's body

    public InputStream getPortletInputStream() throws IOException {
        // The action body is the HTTP request's own input stream, so it can be read only once.
        return http.getInputStream();
    }

    public void setCharacterEncoding(String enc) throws UnsupportedEncodingException {
        http.setCharacterEncoding(enc);
    }

    public BufferedReader getReader() throws UnsupportedEncodingException, IOException {
        return http.getReader();
    }

    public String getCharacterEncoding() {
        // The encoding comes from the container request, not from the HTTP request that
        // setCharacterEncoding changes.
        return request.getCharacterEncoding();
    }

    public String getContentType() {
        return http.getContentType();
    }

    public int getContentLength() {
        return http.getContentLength();
    }
}
