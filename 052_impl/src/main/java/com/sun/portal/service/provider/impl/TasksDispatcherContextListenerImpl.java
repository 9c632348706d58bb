/*
 * Sets up the provisioning framework when the web application starts, loading the provider
 * descriptor and then creating the shared dispatcher, and turns any failure into a
 * RuntimeException.
 */
package com.sun.portal.service.provider.impl;

import com.sun.portal.service.provider.impl.descriptor.ProviderProvisionDescriptorReader;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**.
 * TasksDispatcherContextListenerImpl is a contextListener.
 */
public class TasksDispatcherContextListenerImpl implements ServletContextListener {
            
    /**
     * Initialize the listener.
     * @param sce ServletContextEvent
     * @throws RuntimeException when initialization fails.
     */    
    public void contextInitialized(ServletContextEvent sce) {
        // If the descriptor load throws, the dispatcher is never initialized and
        // TasksDispatcher.getInstance keeps returning null. The wrapped RuntimeException surfaces
        // to the servlet container during startup.
        try {
            ServletContext context = sce.getServletContext();
            
            // Initialize ProviderProvisionDescriptor
            ProviderProvisionDescriptorReader.init(context);
            // Initialize Dispatcher
            TasksDispatcher.init(context);
        } catch (Exception ex) {
            throw new RuntimeException("Initialization of " +
                    "Provider Provisioning framework failed", ex);
        }
    }
    
    public void contextDestroyed(ServletContextEvent sce) {
    }
}
