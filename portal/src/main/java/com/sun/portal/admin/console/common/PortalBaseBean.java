package com.sun.portal.admin.console.common;

import com.iplanet.am.util.AdminUtils;
import com.sun.portal.admin.common.util.AdminClientUtil;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.management.MBeanServerConnection;
import javax.management.remote.JMXConnector;

/**
 * Base of the admin console's JSF beans: the admin server (signed in to as the directory's
 * administrator), the domain and portal the console acts for (settings
 * com.sun.portal.admin.server.domain and .portal, as for the admin server), the DN worked on
 * (request parameter "dn", kept in the session) and the console's resource bundles
 * (com.sun.portal.admin.console.resources.<name>).
 */
public class PortalBaseBean {

    public static final String DN = "dn";

    private static JMXConnector connector;

    public static synchronized MBeanServerConnection getMBeanServerConnection() throws IOException {
        if (connector != null) {
            try {
                connector.getConnectionId();
            } catch (IOException e) {
                connector = null;
            }
        }
        if (connector == null) {
            connector = AdminClientUtil.connect("localhost", AdminUtils.getAdminDN(),
                new String(AdminUtils.getAdminPassword(), "UTF-8"));
        }
        return connector.getMBeanServerConnection();
    }

    public String getDomain() {
        return System.getProperty("com.sun.portal.admin.server.domain", "defaultDomain");
    }

    public String getPortalId() {
        return System.getProperty("com.sun.portal.admin.server.portal", "portal1");
    }

    public Object getCurrentDN() {
        ExternalContext context = FacesContext.getCurrentInstance().getExternalContext();
        String dn = context.getRequestParameterMap().get(DN);
        if (dn != null) {
            context.getSessionMap().put(DN, dn);
        }
        return context.getSessionMap().get(DN);
    }

    /** The strings of the console's bundle of that name, in the view's locale; null without. */
    public Map getResourceStringMap(String name) {
        FacesContext context = FacesContext.getCurrentInstance();
        Locale locale = context.getViewRoot() == null ? Locale.getDefault() : context.getViewRoot().getLocale();
        try {
            ResourceBundle bundle = ResourceBundle.getBundle("com.sun.portal.admin.console.resources." + name, locale);
            Map strings = new HashMap();
            for (Enumeration keys = bundle.getKeys(); keys.hasMoreElements();) {
                String key = (String) keys.nextElement();
                strings.put(key, bundle.getString(key));
            }
            return strings;
        } catch (MissingResourceException e) {
            log(Level.WARNING, "no console bundle " + name);
            return null;
        }
    }

    public void log(Level level, String message) {
        Logger.getLogger(getClass().getName()).log(level, message);
    }

    public void log(Level level, String message, Throwable t) {
        Logger.getLogger(getClass().getName()).log(level, message, t);
    }
}
