package com.sun.ssoadapter;

import com.iplanet.sso.SSOToken;
import com.sun.ssoadapter.config.Configuration;
import com.sun.ssoadapter.config.ConfigurationException;
import com.sun.ssoadapter.config.ConfigurationFactory;

import java.util.Enumeration;
import java.util.Properties;

/**
 * Makes SSO adapters from a user's configurations of the SSO adapter service:
 * the adapter class is the configuration's "ssoClassName", set up with the
 * configuration's properties (merged with its template and the organization's,
 * see ConfigurationFactory).
 */
public class SSOAdapterFactory {

    public static final String SERVICE_NAME = "SunSSOAdapterService";
    public static final String ATTR_CONFIGURATIONS = "sunSSOAdapterConfigurations";
    public static final String ATTR_TEMPLATES = "sunConfigurationTemplates";
    public static final String CLASS_PROPERTY = "ssoClassName";

    private static SSOAdapterFactory instance = new SSOAdapterFactory();

    public static SSOAdapterFactory getInstance() {
        return instance;
    }

    /**
     * A new adapter of the user's configuration of that name.
     */
    public SSOAdapter getSSOAdapter(String name, SSOToken token) throws SSOAdapterException {
        Configuration config;
        try {
            config = ConfigurationFactory.getInstance(SERVICE_NAME, ATTR_CONFIGURATIONS,
                ATTR_TEMPLATES).readConfiguration(name, true, new SSOAdapterSession(token));
        } catch (ConfigurationException ce) {
            throw new SSOAdapterException(ce.getMessage());
        }
        if (config == null) {
            throw new SSOAdapterException("no SSO adapter configuration " + name);
        }
        Properties props = new Properties();
        for (Enumeration e = config.getPropertyNames(); e.hasMoreElements();) {
            String prop = (String) e.nextElement();
            props.setProperty(prop, config.getProperty(prop));
        }
        String className = props.getProperty(CLASS_PROPERTY);
        SSOAdapter adapter;
        try {
            adapter = (SSOAdapter) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new SSOAdapterException("no SSO adapter class " + className + ": " + e);
        }
        adapter.init(name, token, props);
        SSOAdapterDebug.logMessage("SSOAdapterFactory: " + name + " is a " + className);
        return adapter;
    }

    /**
     * The connection of a new adapter of the user's configuration of that name;
     * null when it cannot be had.
     */
    public Object getConnection(String name, SSOToken token) throws SSOAdapterException {
        return getSSOAdapter(name, token).getConnection();
    }
}
