/*
 * Netlet proxy view over a shared Properties object, using NLP_ keys plus START_NETLETPROXY for
 * the install directory, protocol, host, port, IP, instance name and the start-after-install flag.
 * The instance name is stored under NLP_GATEWAY_PROFILE. Each setter returns the previous value of
 * its key, or null, as Properties.setProperty does. Changes made here are visible to every other
 * holder of the same Properties object.
 */
package com.sun.portal.config.context;

import java.util.Properties;

public class NLPPropertyContext extends SRAPropertyContextImpl {
    
    private static final String INSTALL_DIRECTORY = "NLP_BASEDIR";
    private static final String PROTOCOL = "NLP_PROTOCOL";
    private static final String HOST = "NLP_HOST";
    private static final String PORT = "NLP_PORT";
    private static final String IP = "NLP_IP";
    private static final String INSTANCE_NAME = "NLP_GATEWAY_PROFILE";
    private static final String DO_START_AFTER_INSTALL = "START_NETLETPROXY";
    
    /** Creates a new instance of NLPPropertyContext */
    public NLPPropertyContext(Properties p) {
        super(p);
    }
    
    /**
     * The install directory goes through replaceBackSlash both on write and on read, so a value
     * that other code placed directly into the Properties is converted too.
     */
    public final String getInstallDirectory() {
        return(replaceBackSlash(this.p.getProperty(INSTALL_DIRECTORY)));
    }
    
    public final String setInstallDirectory(String installDirectory) {
        return((String)this.p.setProperty(INSTALL_DIRECTORY, replaceBackSlash(installDirectory)));
    }
    
    public final String getProtocol() {
        return(this.p.getProperty(PROTOCOL));
    }
    
    public final String setProtocol(String protocol) {
        return((String)this.p.setProperty(PROTOCOL, protocol));
    }
    
    public final String getHost() {
        return(this.p.getProperty(HOST));
    }
    
    public final String setHost(String host) {
        return((String)this.p.setProperty(HOST, host));
    }
    
    public final String getPort() {
        return(this.p.getProperty(PORT));
    }
    
    public final String setPort(String port) {
        return((String)this.p.setProperty(PORT, port));
    }
    
    
    public final String getIP() {
        return(this.p.getProperty(IP));
    }
    
    public final String setIP(String ip) {
        return((String)this.p.setProperty(IP, ip));
    }
    
    public final String getInstanceName() {
        return(this.p.getProperty(INSTANCE_NAME));
    }
    
    public final String setInstanceName(String instanceName) {
        return((String)this.p.setProperty(INSTANCE_NAME, instanceName));
    }
    
    /**
     * Returns true only when START_NETLETPROXY equals y or true, ignoring case; any other value,
     * such as yes or n, gives false. The key must be set, because a null from getProperty makes
     * the comparison throw NullPointerException.
     */
    public final Boolean doStartAfterInstall() {
        if (!(this.p.getProperty(DO_START_AFTER_INSTALL).equalsIgnoreCase("y")) && !(this.p.getProperty(DO_START_AFTER_INSTALL).equalsIgnoreCase("true"))) {
            return(Boolean.FALSE);
        } else {
            return(Boolean.TRUE);
        }
    }
    
    /**
     * Writes true or false through Boolean.toString, which doStartAfterInstall reads back
     * unchanged.
     */
    public final String setDoStartAfterInstall(Boolean doStartAfterInstall) {
        return((String)this.p.setProperty(DO_START_AFTER_INSTALL, doStartAfterInstall.toString()));
    }
}
