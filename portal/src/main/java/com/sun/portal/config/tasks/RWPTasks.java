package com.sun.portal.config.tasks;

import java.io.IOException;

/**
 * Tasks of the Rewriter Proxy configuration.
 */
public interface RWPTasks extends Tasks {

    /**
     * Installs the Rewriter Proxy instance described by the given instance configuration file.
     *
     * @param instanceConfigurationFile The instance's RWPConfig-&lt;instance&gt;.properties file.
     *
     * @throws IOException Throws an exception if a step of the installation fails.
     */
    public void
    installRewriterProxyInstance(String instanceConfigurationFile)
        throws IOException;

    /**
     * Uninstalls the Rewriter Proxy instance described by the given instance configuration file.
     *
     * @param instanceConfigurationFile The instance's RWPConfig-&lt;instance&gt;.properties file.
     *
     * @throws IOException Throws an exception if the file cannot be read.
     */
    public void
    uninstallRewriterProxyInstance(String instanceConfigurationFile)
        throws IOException;
}
