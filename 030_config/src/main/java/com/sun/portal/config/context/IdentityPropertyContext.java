/*
 * Contract for reading and writing identity server settings as strings. The settings are the
 * session service protocol, host, port and web application context, the naming URL, the default
 * organization, the root suffix, the domain component and the encryption key. Two methods derive
 * values around the naming URL. One extracts the web application context from the URL, and
 * setNamingURL takes no argument, building the URL from the other settings instead.
 */
package com.sun.portal.config.context;

public interface IdentityPropertyContext {
    public static final String FORWARD_SLASH = "/";
    public static final String COLON = ":";
    public static final String PROTOCOL_HTTP = "http";
    public static final String PROTOCOL_HTTPS = "https";
    public static final String NAMING_SERVICE= "namingservice";

    public String getSessionServiceProtocol();
    public String setSessionServiceProtocol(String protocol);
    public String getSessionServiceHost();
    public String setSessionServiceHost(String host);
    public String getSessionServicePort();
    public String setSessionServicePort(String port);
    public String getSessionServiceWebAppContextFromNamingURL();
    public String setSessionServiceWebAppContext(String sessionServiceWebAppContext);
    public String getNamingURL();
    public String setNamingURL();
    public String getDefaultOrganization();
    public String setDefaultOrganization(String defaultOrganization);
    public String getRootSuffix();
    public String setRootSuffix(String rootSuffix);
    public String getDomainComponent();
    public String setDomainComponent(String domainComponent);
    public String getEncryptionKey();
    public String setEncryptionKey(String encryptionKey);
}
