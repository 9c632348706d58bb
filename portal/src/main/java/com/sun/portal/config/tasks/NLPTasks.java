package com.sun.portal.config.tasks;

import java.io.IOException;

/**
 * Tasks of the Netlet Proxy configuration.
 */
public interface NLPTasks extends Tasks {

    /**
     * Installs the Netlet Proxy instance described by the given instance configuration file.
     *
     * @param instanceConfigurationFile The instance's NLPConfig-&lt;instance&gt;.properties file.
     *
     * @throws IOException Throws an exception if a step of the installation fails.
     */
    public void
    installNetletProxyInstance(String instanceConfigurationFile)
        throws IOException;

    /**
     * Uninstalls the Netlet Proxy instance described by the given instance configuration file.
     *
     * @param instanceConfigurationFile The instance's NLPConfig-&lt;instance&gt;.properties file.
     *
     * @throws IOException Throws an exception if the file cannot be read.
     */
    public void
    uninstallNetletProxyInstance(String instanceConfigurationFile)
        throws IOException;
}
