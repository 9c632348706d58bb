/*
 * Configures the portal server by running scripts from the product's lib and bin directories, one
 * group for each configuration phase. init sets psDir from the portal base directory and product
 * directory and checks that it exists, so it must run before any other phase. The deploy admin and
 * identity admin passwords come from system properties. The instance, URI and port come from
 * context properties. Most script failures are rethrown as ConfigurationException and stop the
 * phase, but failures of the container, portlet and remove_Portlet scripts are swallowed so later
 * steps still run.
 */
package com.sun.portal.config.component;

import com.sun.portal.config.ConfigurationConstants;
import com.sun.portal.config.ConfigurationContext;
import com.sun.portal.config.ConfigurationException;
import com.sun.portal.config.ConfigurationInterface;
import com.sun.portal.config.util.PortalServerTasks;
import com.sun.portal.config.util.Util;

public class PortalServer_SunOS_scripts implements ConfigurationInterface,
                                           ConfigurationConstants {
    private String name = "Portal Server";
    private String psDir;
    private ConfigurationContext context;
    private PortalServerTasks PSTasks;


    public PortalServer_SunOS_scripts(ConfigurationContext context) {
        this.context = context;
        this.PSTasks = new PortalServerTasks(this.context);
    }

    public void init() throws ConfigurationException {

        psDir = context.getPSBaseDir() + "/" + context.getPSProductDir();

        if (!Util.directoryExists(psDir)) {
            throw new ConfigurationException(psDir + " doesn't exist.");
        }


    }

    /**
     * Scripts run in the order Base, Container, Portlet; only a Base failure stops the phase
     * before the other two.
     */
    public void postinstall() throws ConfigurationException {

        // Run postinstall_Base

        try {
            Util.debug("Running postinstall_Base");
            Util.runCommandLine(psDir + "/lib/postinstall_Base");
        } catch (Exception e) {
            throw new ConfigurationException(e.toString());
        }

        // Run postinstall_Container
        try {
            Util.debug("Running postinstall_Container");
            Util.runCommandLine(psDir + "/lib/postinstall_Container");
        } catch (Exception e) {
            // failure of this step is ignored
        }

        // Run postinstall_Portlet
        try {
            Util.debug("Running postinstall_Portlet");
            Util.runCommandLine(psDir + "/lib/postinstall_Portlet");
        } catch (Exception e) {
            // failure of this step is ignored
        }

    }

    public void isconfig() throws ConfigurationException {

        // Run isconfig
        try {
            Util.debug("Running isconfig");
            Util.runCommandLine(psDir + "/lib/isconfig");
        } catch (Exception e) {
            throw new ConfigurationException(e.toString());
        }
    }

    public void config() throws ConfigurationException {

        try {
            Util.debug("Running config_Base");
            Util.runCommandLine(psDir + "/lib/config_Base");
        } catch (Exception e) {
            throw new ConfigurationException(e.toString());
        }

    }

    /**
     * Runs wcconfig, then deploy, then searchconfig; the first failure stops the remaining steps.
     */
    public void special() throws ConfigurationException {

        String password = System.getProperty("DEPLOY_ADMIN_PASSWORD");
        // A missing or empty DEPLOY_ADMIN_PASSWORD system property is replaced by the literal
        // not_set, so the -deploy_admin_password argument always gets a value.
        if ( password == null || password.equals("")) {
            password = "not_set";
        }

        // Run wcconfig
        try {
            Util.debug("Running wcconfig");
            Util.runCommandLine(psDir + "/lib/wcconfig",
                                new String[] { "config",
                                               "-instance",
                                               context.getProperty("DEPLOY_INSTANCE"),
                                               "-deploy_admin_password",
                                               password });
        } catch (Exception e) {
            throw new ConfigurationException(e.toString());
        }

        //deploy
        String deplyType = context.getDeployType();
        // Deploy is skipped only for the exact values WEBLOGIC and WEBSPHERE; any other value,
        // including lowercase spellings, runs the deploy script.
        if (!deplyType.equals("WEBLOGIC") && !deplyType.equals("WEBSPHERE")) {

            try {
                Util.debug("Running deploy");
                Util.runCommandLine(psDir + "/bin/deploy",
                                    new String[] { "deploy",
                                                   "-instance",
                                                   context.getProperty("DEPLOY_INSTANCE"),
                                                   "-uri",
                                                   context.getProperty("DEPLOY_URI"),
                                                   "-deploy_admin_password",
                                                   password });
            } catch (Exception e) {
                throw new ConfigurationException(e.toString());
            }
        }

        //searchconfig
        try {
            Util.debug("Running searchconfig");
            // Unlike the deploy password, the identity admin password is passed exactly as read
            // from IDSAME_ADMIN_PASSWORD, with no not_set default.
            Util.runCommandLine(psDir + "/lib/searchconfig",
                                new String[] { "-instance",
                                               context.getProperty("DEPLOY_INSTANCE"),
                                               "-port",
                                               context.getProperty("SERVER_PORT"),
                                               "-is_admin_password",
                                               System.getProperty("IDSAME_ADMIN_PASSWORD") });
        } catch (Exception e) {
            throw new ConfigurationException(e.toString());
        }


    }

    public void scrubds() throws ConfigurationException {

        // Run scrubds_Base

        try {
            Util.debug("Running scrubds_Base");
            Util.runCommandLine(psDir + "/lib/scrubds_Base");
        } catch (Exception e) {
            throw new ConfigurationException(e.toString());
        }
    }

    /**
     * Undeploy runs first and must succeed, a remove_Portlet failure is ignored, and remove_Base
     * runs last and must succeed.
     */
    public void remove() throws ConfigurationException {

        // Run undeploy


        String password = System.getProperty("DEPLOY_ADMIN_PASSWORD");
        // Same not_set default as in special, so undeploy always receives a password argument.
        if ( password == null || password.equals("")) {
            password = "not_set";
        }


        try {
            Util.debug("Running undeploy");
            Util.runCommandLine(psDir + "/bin/undeploy",
                                new String[] { "undeploy",
                                               "-deploy_admin_password",
                                               password });
        } catch (Exception e) {
            throw new ConfigurationException(e.toString());
        }

        // Run remove_Portlet

        try {
            Util.debug("Running remove_Portlet");
            Util.runCommandLine(psDir + "/lib/remove_Portlet");
        } catch (Exception e) {
            // failure of this step is ignored
        }

        // Run remove_Base

        try {
            Util.debug("Running remove_Base");
            Util.runCommandLine(psDir + "/lib/remove_Base");
        } catch (Exception e) {
            throw new ConfigurationException(e.toString());
        }
    }
}
