/*
 * Sets up and removes a rewriter proxy instance, driven by RWPConfig.properties in the
 * configuration path. init loads the properties and builds three objects from them, in order: a
 * property context, a file context and a task object, each kept in a field for later steps.
 * postinstall and remove call validate first, so both need a successful init. postinstall creates
 * the configuration directory, copies the template to an instance file and installs the instance
 * from it. remove uninstalls each listed instance file, then deletes the template and the
 * directory depending on which instance lists are still present.
 */
package com.sun.portal.config.component;

import com.sun.portal.config.ConfigurationException;
import com.sun.portal.config.ConfigurationInterface;
import com.sun.portal.config.context.RWPPropertyContext;
import com.sun.portal.config.context.SRAFileContext;
import com.sun.portal.config.context.SRAFileContextFactory;
import com.sun.portal.config.context.SRAPropertyContext;
import com.sun.portal.config.tasks.RWPTasks;
import com.sun.portal.config.tasks.SRATasksFactory;
import com.sun.portal.config.tasks.Tasks;
import com.sun.portal.config.tasks.TasksImpl;

import java.io.IOException;
import java.util.Properties;

public class RewriterProxy implements ConfigurationInterface {

    /**
     * Passed through replaceBackSlash before "/RWPConfig.properties" is appended.
     */
    protected String configPath = null;

    /**
     * Null until init loads the file; validate treats null as not initialised.
     */
    protected Properties properties = null;
    protected SRAPropertyContext propertyContext = null;
    protected SRAFileContext fileContext = null;

    protected RWPTasks rwpTasks = null;

    public RewriterProxy(String configPath) {
        this.configPath = configPath;
    }

    public void init() throws ConfigurationException {

        Tasks tasks = new TasksImpl();

        try {
            // An IOException stops init before any context is built, leaving every field except
            // configPath null.
            this.properties = tasks.load(tasks.replaceBackSlash(this.configPath) + "/" + "RWPConfig.properties");
        } catch (IOException e) {
            e.printStackTrace();
            throw new ConfigurationException(e.getLocalizedMessage());
        }

        // The file context depends on the property context and the task object on both, so this
        // order is required.
        this.propertyContext = new RWPPropertyContext(this.properties);
        this.fileContext = SRAFileContextFactory.createRWPFileContext(this.propertyContext);
        this.rwpTasks = SRATasksFactory.createRWPTasks(this.propertyContext, this.fileContext);

    }

    public void postinstall() throws ConfigurationException {

        this.validate();

        // Create Instance Directory
        this.rwpTasks.createDirectory(this.fileContext.getConfigurationDirectory());

        // Copy RWP Configuration Properties Template to the instance file
        this.rwpTasks.copyFile(
                this.fileContext.getRWPConfigurationPropertiesFile(),
                this.fileContext.getInstanceRWPConfigurationPropertiesFile(),
                Boolean.TRUE);

        // Installation reads the instance file written by the copy just above, so it cannot move
        // before it; an IOException aborts postinstall.
        try {
            this.rwpTasks.installRewriterProxyInstance(
                    this.fileContext.getInstanceRWPConfigurationPropertiesFile());
        } catch (IOException e) {
            e.printStackTrace();
            throw new ConfigurationException(e.getLocalizedMessage());
        }
    }

    public void isconfig() throws ConfigurationException {
    }

    public void config() throws ConfigurationException {
    }

    public void special() throws ConfigurationException {
    }

    public void scrubds() throws ConfigurationException {
    }

    public void remove() throws ConfigurationException {

        this.validate();

        // Delete Instance Configuration
        String[] instanceConfigurationFiles = this.fileContext.getRWPInstanceConfigurationFiles();

        if (instanceConfigurationFiles != null) {
            for (int i = 0; i < instanceConfigurationFiles.length; i++) {
                // A failed uninstall is only printed, so the remaining instance files are still
                // processed.
                try {
                    this.rwpTasks.uninstallRewriterProxyInstance(
                            instanceConfigurationFiles[i]);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Check rwpInstances null
        String[] rwpInstances = this.fileContext.getRWPInstanceNames();

        // The template is deleted only when the file context returns a null rewriter proxy
        // instance list.
        if (rwpInstances == null) {
            this.rwpTasks.removeFile(this.fileContext.getRWPConfigurationPropertiesFile());
        }

        String[] gwInstances = this.fileContext.getGWInstanceNames();
        String[] nlpInstances = this.fileContext.getNLPInstanceNames();

        // The configuration directory is removed only when the gateway, rewriter proxy and Netlet
        // proxy instance lists are all null; an empty array counts as instances present and keeps
        // it.
        Boolean remove = gwInstances == null && rwpInstances == null && nlpInstances == null ? Boolean.TRUE : Boolean.FALSE;
        if (remove) {
            this.rwpTasks.removeDirectory(this.fileContext.getConfigurationDirectory());
        }
    }

    /**
     * Called first by postinstall and remove; it checks only that the properties were loaded.
     */
    protected void validate() throws ConfigurationException {
        if (this.properties == null) {
            throw new ConfigurationException("Configuration Error: Could not load component configuration properties!");
        }
    }
}
