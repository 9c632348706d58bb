package com.sun.portal.bootstrap;

import java.io.IOException;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Sets up the portal system properties from the file named by the
 * bootstrapSystem.propertiesFile init parameter.
 * 
 */
public class BootstrapListener implements ServletContextListener {
    /**
     * Sets up system properties for Portal Server from file specified in
     * web.xml.
     *
     * @param event servlet context event
     */
    public void contextInitialized(ServletContextEvent event) {

        try {
            BootstrapCore.loadSystemProperties(event.getServletContext());
        } catch (IOException e) {
            // Prints the full trace because only the message is kept in the rethrown exception.
            e.printStackTrace();
            // Wrapped as unchecked because contextInitialized cannot declare the checked
            // IOException.
            throw new RuntimeException("Portal Bootstrap Initialization " +
                "Failed: " + e.getMessage());
        }
    }

    /**
     * Nothing to tear down.
     *
     * @param event servlet context event
     */
    public void contextDestroyed(ServletContextEvent event) {
    }
}
