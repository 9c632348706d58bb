/*
 * Gives a portlet its own view of the shared HTTP session by rewriting attribute names.
 * Portlet-scope names get a per-namespace prefix before every session call, and listing
 * portlet-scope names strips it again, so portlets with different namespaces can use the same
 * attribute name without clashing. Other scopes pass names through unchanged. The methods without
 * a scope argument default to portlet scope, and lifecycle calls go straight to the HTTP session.
 */
package com.sun.portal.container.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.portlet.PortletContext;
import javax.portlet.PortletSession;
import javax.servlet.http.HttpSession;

/**
 * A portlet's session: the HTTP session, whose portlet-scope attributes are named
 * "javax.portlet.p.NAMESPACE?NAME".
 */
public class PortletSessionImpl implements PortletSession {

    private HttpSession session;
    private PortletContext context;
    private String prefix;

    public PortletSessionImpl(HttpSession session, PortletContext context, String namespace) {
        this.session = session;
        this.context = context;
        prefix = "javax.portlet.p." + namespace + "?";
    }

    /**
     * For namespace "ns1" and portlet scope, "cart" becomes "javax.portlet.p.ns1?cart".
     */
    private String name(String name, int scope) {
        return scope == PORTLET_SCOPE ? prefix + name : name;
    }

    public Object getAttribute(String name) {
        return getAttribute(name, PORTLET_SCOPE);
    }

    public Object getAttribute(String name, int scope) {
        return session.getAttribute(name(name, scope));
    }

    public Enumeration getAttributeNames() {
        return getAttributeNames(PORTLET_SCOPE);
    }

    public Enumeration getAttributeNames(int scope) {
        List names = new ArrayList();
        // Portlet scope keeps only names carrying this portlet's prefix and returns them without
        // it; any other scope returns every session name as stored, prefixed ones included. The
        // names are copied into a list first, so the enumeration does not follow later session
        // changes.
        for (Enumeration e = session.getAttributeNames(); e.hasMoreElements(); ) {
            String name = (String) e.nextElement();
            if (scope != PORTLET_SCOPE) {
                names.add(name);
            } else if (name.startsWith(prefix)) {
                names.add(name.substring(prefix.length()));
            }
        }
        return Collections.enumeration(names);
    }

    /** Portlet API 2.0: the portlet-scope attributes. */
    public Map getAttributeMap() {
        // Builds a new map on each call, so putting into it does not change the session.
        Map map = new HashMap();
        for (Enumeration e = getAttributeNames(); e.hasMoreElements(); ) {
            String name = (String) e.nextElement();
            map.put(name, getAttribute(name));
        }
        return map;
    }

    public long getCreationTime() {
        return session.getCreationTime();
    }

    public String getId() {
        return session.getId();
    }

    public long getLastAccessedTime() {
        return session.getLastAccessedTime();
    }

    public int getMaxInactiveInterval() {
        return session.getMaxInactiveInterval();
    }

    public void invalidate() {
        session.invalidate();
    }

    public boolean isNew() {
        return session.isNew();
    }

    public void removeAttribute(String name) {
        removeAttribute(name, PORTLET_SCOPE);
    }

    public void removeAttribute(String name, int scope) {
        session.removeAttribute(name(name, scope));
    }

    public void setAttribute(String name, Object value) {
        setAttribute(name, value, PORTLET_SCOPE);
    }

    public void setAttribute(String name, Object value, int scope) {
        session.setAttribute(name(name, scope), value);
    }

    public void setMaxInactiveInterval(int interval) {
        session.setMaxInactiveInterval(interval);
    }

    public PortletContext getPortletContext() {
        return context;
    }
}
