/*
 * Implements IdentityPropertyContext over a Properties object kept by reference. Each setting maps
 * to a com.iplanet.am key, the am.encryption.pwd key, or a SessionServiceWebAppContext key.
 * Setters return the key's previous value, or null, as Properties.setProperty does. The naming URL
 * ties the settings together. getSessionServiceWebAppContextFromNamingURL reads the context out of
 * an existing URL, while setNamingURL writes a new URL from the protocol, host, port and the
 * stored context. Because of that, setSessionServiceWebAppContext has to run before setNamingURL.
 */
package com.sun.portal.config.context;

import java.util.Properties;

public class IdentityPropertyContextImpl implements IdentityPropertyContext {
    
    /**
     * The object is held by reference and is visible to subclasses, so writes through any holder
     * reach every other holder of the same Properties.
     */
    protected Properties p = null;
    public static final String FORWARD_SLASH = "/";
    public static final char FORWARD_SLASH_CHAR = '/';
    public static final String BACK_SLASH = "\\";
    public static final char BACK_SLASH_CHAR = '\\';
    
    private static final String COM_IPLANET_AM_SERVER_PROTOCOL = "com.iplanet.am.server.protocol";
    private static final String COM_IPLANET_AM_SERVER_HOST = "com.iplanet.am.server.host";
    private static final String COM_IPLANET_AM_SERVER_PORT = "com.iplanet.am.server.port";
    private static final String COM_IPLANET_AM_NAMING_URL = "com.iplanet.am.naming.url";
    private static final String SESSION_SERVICE_WEBAPP_CONTEXT = "SessionServiceWebAppContext";
    
    private static final String COM_IPLANET_AM_DEFAULTORG = "com.iplanet.am.defaultOrg";
    private static final String COM_IPLANET_AM_ROOTSUFFIX = "com.iplanet.am.rootsuffix";
    private static final String COM_IPLANET_AM_DOMAINCOMPONENT = "com.iplanet.am.domaincomponent";
    private static final String AM_ENCRYPTION_PWD = "am.encryption.pwd";
    
    /** Creates a new instance of IdentityPropertyContextImpl */
    
    public IdentityPropertyContextImpl(Properties p) {
        this.p = p;
    }
    
    // replaces back slashes by forward slashes
    protected String replaceBackSlash(String value) {
        Object object = null;
        // The value must be non-null; for example, C:\sra\gw becomes C:/sra/gw.
        return(value.replace(IdentityPropertyContextImpl.BACK_SLASH_CHAR, IdentityPropertyContextImpl.FORWARD_SLASH_CHAR));
    }
    
    public String getSessionServiceProtocol() {
        return(this.p.getProperty(COM_IPLANET_AM_SERVER_PROTOCOL));
    }
    
    public String setSessionServiceProtocol(String protocol) {
        return((String)this.p.setProperty(COM_IPLANET_AM_SERVER_PROTOCOL, protocol));
    }
    
    public String getSessionServiceHost() {
        return(this.p.getProperty(COM_IPLANET_AM_SERVER_HOST));
    }
    
    public String setSessionServiceHost(String host) {
        return((String)this.p.setProperty(COM_IPLANET_AM_SERVER_HOST, host));
    }
    
    public String getSessionServicePort() {
        return(this.p.getProperty(COM_IPLANET_AM_SERVER_PORT));
    }
    
    public String setSessionServicePort(String port) {
        return((String)this.p.setProperty(COM_IPLANET_AM_SERVER_PORT, port));
    }
    
    // naming.url=protocol + '://' + host + ':' + port + '/' + webAppContext + '/namingservice'
    // the webAppContext starts after the port and the following forward slash
    // and ends at the last forward slash
    public String getSessionServiceWebAppContextFromNamingURL() {
        // naming URL
        String namingURL = this.p.getProperty(COM_IPLANET_AM_NAMING_URL);
        // get port
        String port = this.getSessionServicePort();
        // get the webAppContext by taking a substring of the naming URL
        String sessionServiceWebAppContext = namingURL.substring(namingURL.indexOf(IdentityPropertyContextImpl.COLON + port + IdentityPropertyContextImpl.FORWARD_SLASH)+(IdentityPropertyContextImpl.COLON + port + IdentityPropertyContextImpl.FORWARD_SLASH).length(), namingURL.lastIndexOf(IdentityPropertyContextImpl.FORWARD_SLASH));
        return(sessionServiceWebAppContext);
    }
    
    /**
     * The context is stored under its own key instead of being written into the naming URL;
     * setNamingURL later reads it from that key.
     */
    public String setSessionServiceWebAppContext(String sessionServiceWebAppContext) {
        // return the property set
        return((String)this.p.setProperty(SESSION_SERVICE_WEBAPP_CONTEXT, sessionServiceWebAppContext));
    }
    
    // get naming.url directly from the properties
    public String getNamingURL() {
        return(this.p.getProperty(COM_IPLANET_AM_NAMING_URL));
    }
    
    // get the protocol, host, port and put together forward slash, webAppContext, forward slash, naming service to generate the naming URL
    public String setNamingURL() {
        // get protocol
        String protocol = this.getSessionServiceProtocol();
        // get host
        String host = this.getSessionServiceHost();
        // get port
        String port = this.getSessionServicePort();
        // get the webAppContext
        String sessionServiceWebAppContext = this.p.getProperty(SESSION_SERVICE_WEBAPP_CONTEXT);
        String namingURL = protocol + IdentityPropertyContextImpl.COLON + IdentityPropertyContextImpl.FORWARD_SLASH + IdentityPropertyContextImpl.FORWARD_SLASH + host + IdentityPropertyContextImpl.COLON + port + IdentityPropertyContextImpl.FORWARD_SLASH + sessionServiceWebAppContext + IdentityPropertyContextImpl.FORWARD_SLASH + IdentityPropertyContextImpl.NAMING_SERVICE;
        // return naming URL
        return((String)this.p.setProperty(COM_IPLANET_AM_NAMING_URL, namingURL));
    }
    
    public String getDefaultOrganization() {
        return(this.p.getProperty(COM_IPLANET_AM_DEFAULTORG));
    }
    
    public String setDefaultOrganization(String defaultOrganization) {
        return ((String)this.p.setProperty(COM_IPLANET_AM_DEFAULTORG, defaultOrganization));
    }
    
    public String getRootSuffix() {
        return(this.p.getProperty(COM_IPLANET_AM_ROOTSUFFIX));
    }
    
    public String setRootSuffix(String rootSuffix) {
        return((String)this.p.setProperty(COM_IPLANET_AM_ROOTSUFFIX, rootSuffix));
    }
    
    public String getDomainComponent() {
        return (this.p.getProperty(COM_IPLANET_AM_DOMAINCOMPONENT));
    }
    
    public String setDomainComponent(String domainComponent) {
        return ((String)this.p.setProperty(COM_IPLANET_AM_DOMAINCOMPONENT, domainComponent));
    }
    
    public String getEncryptionKey() {
        return(this.p.getProperty(AM_ENCRYPTION_PWD));
    }
    
    public String setEncryptionKey(String encryptionKey) {
        return((String)this.p.setProperty(AM_ENCRYPTION_PWD, encryptionKey));
    }
    
}
