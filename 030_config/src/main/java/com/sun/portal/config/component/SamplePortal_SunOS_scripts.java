/*
 * Runs each lifecycle phase of the sample portal by launching scripts under psDir, the product
 * directory that init builds from the context's base and product directories. Every other method
 * builds its command path from psDir, so init must run first; otherwise the string concatenation
 * gives paths starting with "null". Phases handle failure differently: isconfig, scrubds and the
 * first config script wrap a failure in a ConfigurationException, the portlet-sample and WSRP
 * consumer scripts may fail silently, and deploy-type checks skip some steps on WEBLOGIC or
 * WEBSPHERE.
 */
package com.sun.portal.config.component;

import com.sun.portal.config.ConfigurationConstants;
import com.sun.portal.config.ConfigurationContext;
import com.sun.portal.config.ConfigurationException;
import com.sun.portal.config.ConfigurationInterface;
import com.sun.portal.config.util.PortalServerTasks;
import com.sun.portal.config.util.Util;

/**
 * This is a configuration component that invokes scripts.
 */
public class SamplePortal_SunOS_scripts implements ConfigurationInterface,
ConfigurationConstants {
    private String name = "Sample Portal";
    /**
     * Set only by init; for example base /opt and product dir SUNWps give /opt/SUNWps.
     */
    private String psDir;
    private ConfigurationContext context;
    private PortalServerTasks PSTasks;
    
    /**
     *
     * Constructor that takes as input the configuration context
     *
     */
    public SamplePortal_SunOS_scripts(ConfigurationContext context) {
        this.context = context;
        PSTasks = new PortalServerTasks(context);
    }

    /**
     * This intializes the configuration component.
     *
     * @exception ConfigurationException
     */
    public void init() throws ConfigurationException {
        psDir = context.getPSBaseDir() + "/" +
            context.getPSProductDir();
        
        if (!Util.directoryExists(psDir)) {
            throw new ConfigurationException(psDir + " doesn't exist.");
        }
    }
    
    /**
     * PSC Post-install
     *
     * @exception ConfigurationException
     */
    public void postinstall() throws ConfigurationException {
        // Exact-match test on the deploy type; for any other value the portlet sample postinstall
        // runs, and an exception from it is discarded.
        if (!context.getDeployType().equals("WEBLOGIC") && 
            !context.getDeployType().equals("WEBSPHERE")) {
            
            try {
                Util.debug("Running postinstall_PortletSamples");
                
                Util.runCommandLine(psDir + "/lib/postinstall_PortletSamples");
                
            } catch (Exception e) {
                
                // Failure here is not fatal
                
            }
            
        }
    }
    
    /**
     * PSC isconfig
     *
     * @exception ConfigurationException
     */
    public void isconfig() throws ConfigurationException {
        
        try {
            
            Util.debug("Running isconfig");
            
            Util.runCommandLine(psDir + "/lib/isconfig");
            
        } catch (Exception e) {
            
            throw new ConfigurationException(e.toString());
            
        }
        
    }
    
    /**
     * PSC Sample Portals configure.
     *
     * @exception ConfigurationException
     */
    public void config() throws ConfigurationException {
        
        try {
            
            Util.debug("Running config_SamplePortal");
            
            // Only this script is fatal in config: its failure ends the method before the portlet
            // and WSRP scripts run, while a failure in either of those two is ignored.
            Util.runCommandLine(psDir + "/lib/config_SamplePortal");
            
        } catch (Exception e) {
            
            throw new ConfigurationException(e.toString());
            
        }
        
        try {
            
            Util.debug("Running config_PortletSamples");
            
            Util.runCommandLine(psDir + "/lib/config_PortletSamples");
            
        } catch (Exception e) {
            
            // Failure here is not fatal
            
        }
        
        try {
            
            Util.debug("Running config_WSRPConsumer");
            
            Util.runCommandLine(psDir + "/lib/config_WSRPConsumer");
            
        } catch (Exception e) {
            
            // Failure here is not fatal
            
        }
        
    }
    
    /**
     * Special method to run deploy (redeploy) to get the Sample
     * Portal webapps deployed and everything set up.
     *
     * @exception ConfigurationException
     */
    public void special() throws ConfigurationException {
        // The password comes from a JVM system property, not from the context.
        String deployAdminPassword = System.getProperty("DEPLOY_ADMIN_PASSWORD");
        
        if (deployAdminPassword == null ||
            deployAdminPassword.equals("")) {
            // When the property is missing or empty, the literal "not_set" is passed, so deploy
            // always gets a value after -deploy_admin_password.
            deployAdminPassword = "not_set";
        }
        // Redeploy is skipped on both WEBLOGIC and WEBSPHERE here.
        if (!context.getDeployType().equals("WEBLOGIC") && 
            !context.getDeployType().equals("WEBSPHERE")) {
            
            try {
                Util.debug("Running deploy (redeploy)");
            
                String[] args = new String[3];
                args[0] = "redeploy";
                args[1] = "-deploy_admin_password";
                args[2] = deployAdminPassword;
            
                Util.runCommandLine(psDir + "/bin/deploy", args);
            
            } catch (Exception e) {
            
                throw new ConfigurationException(e.toString());
            
            }
        }
    }
    
    /**
     *
     * PSC Scrub the Directory Server
     *
     * @exception ConfigurationException
     *
     */
    public void scrubds() throws ConfigurationException {
        
        try {
            Util.debug("Running scrubds_SamplePortal");
            
            Util.runCommandLine(psDir + "/lib/scrubds_SamplePortal");
            
        } catch (Exception e) {
            
            throw new ConfigurationException(e.toString());
            
        }
        
    }

    /**
     * PSC Remove the Sample Portal web application.
     *
     * @exception ConfigurationException
     */
    public void remove() throws ConfigurationException {
        String deployAdminPassword = System.getProperty("DEPLOY_ADMIN_PASSWORD");
        
        if (deployAdminPassword == null ||
            deployAdminPassword.equals("")) {
            deployAdminPassword = "not_set";
        }
        // Unlike special, only WEBLOGIC is excluded, so a WEBSPHERE deployment does run this
        // redeploy during remove; the command and arguments match those in special.
        if (!context.getDeployType().equals("WEBLOGIC")) {
            
            try {
                Util.debug("Running deploy (redeploy)");
                
                String[] args = new String[3];
                args[0] = "redeploy";
                args[1] = "-deploy_admin_password";
                args[2] = deployAdminPassword;
                
                Util.runCommandLine(psDir + "/bin/deploy", args);
                
            } catch (Exception e) {
                
                throw new ConfigurationException(e.toString());
                
            }
            
        }
    }
}
