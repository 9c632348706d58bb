/*
 * Serves the attribute MBean by passing get, set and list to a handler picked by component name
 * from a fixed table of four class names; a new handler is made by reflection on each call. Any
 * failure reaches the client as a PSMBeanException: one the handler or the lookup threw is passed
 * on as it is, and anything else becomes error.psadmin.command.failed with the failure's message
 * as token {0}.
 */
package com.sun.portal.admin.server.mbeans;

import com.iplanet.sso.SSOToken;
import com.sun.portal.admin.common.PSMBeanException;
import com.sun.portal.admin.server.AdminServerUtil;
import com.sun.portal.fabric.common.AttributeOperations;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads a component's attribute handler by its class name: one that takes the administrator's
 * SSO token in its constructor, else one made empty and given init(component, domain, portal).
 */
public class Attributes implements AttributesMBean {

    /**
     * Maps a component name to its handler class; a name not in it fails with
     * error.psadmin.no.component and that name as token {0}.
     */
    private static final Map HANDLERS = new HashMap();

    static {
        String sra = "com.sun.portal.sra.admin.attribute.handlers.";
        HANDLERS.put("gateway", sra + "GatewayAttributeOperations");
        HANDLERS.put("netlet", sra + "NetletAttributeHandler");
        HANDLERS.put("netfile", sra + "NetfileAttributeHandler");
        HANDLERS.put("proxylet", sra + "ProxyletAttributeHandler");
    }

    private final String domainId;
    private final String portalId;

    public Attributes(String domainId, String portalId) {
        this.domainId = domainId;
        this.portalId = portalId;
    }

    public List getAttribute(String component, String attributeName, Map options) throws PSMBeanException {
        try {
            return handler(component).getAttribute(component, attributeName, withName(attributeName, options));
        } catch (Exception e) {
            throw error(e);
        }
    }

    public void setAttribute(String component, String attributeName, List values, Map options)
            throws PSMBeanException {
        try {
            handler(component).setAttribute(component, attributeName, values, withName(attributeName, options));
        } catch (Exception e) {
            throw error(e);
        }
    }

    public Map listAttributes(String component, Map options) throws PSMBeanException {
        try {
            // Unlike get and set, list passes the caller's own map, and null becomes a new empty
            // map.
            return handler(component).listAttributes(component, options == null ? new HashMap() : options);
        } catch (Exception e) {
            throw error(e);
        }
    }

    /** The options, with the attribute's name under "attribute-name". */
    private static Map withName(String attributeName, Map options) {
        // A copy, so the caller's map never gets the added key; null options give a map that holds
        // only the name.
        Map all = options == null ? new HashMap() : new HashMap(options);
        all.put("attribute-name", attributeName);
        return all;
    }

    private AttributeOperations handler(String component) throws Exception {
        String name = (String) HANDLERS.get(component);
        if (name == null) {
            throw new PSMBeanException("error.psadmin.no.component", new Object[] {component});
        }
        Class c = Class.forName(name);
        try {
            try {
                // The constructor that takes a token is tried first; only a class without one gets
                // the no-argument constructor and init(component, domain, portal). A failed
                // administrator sign-in is already a PSMBeanException here.
                return (AttributeOperations) c.getConstructor(SSOToken.class).newInstance(AdminServerUtil.getSSOToken());
            } catch (NoSuchMethodException e) {
                Object handler = c.getConstructor().newInstance();
                c.getMethod("init", String.class, String.class, String.class).invoke(handler, component, domainId, portalId);
                return (AttributeOperations) handler;
            }
        } catch (InvocationTargetException e) {
            // Unwraps what a constructor or init threw, so that error() sees, e.g., a handler's
            // own PSMBeanException with its key; an Error thrown there stays wrapped.
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    private static PSMBeanException error(Exception e) {
        // An existing PSMBeanException is kept, so its key and tokens reach the client unchanged.
        return e instanceof PSMBeanException ? (PSMBeanException) e
            : new PSMBeanException("error.psadmin.command.failed", e.getMessage(), e);
    }
}
