/*
 * Initializes the consumer's static singletons, either when the web application starts or from a
 * command-line tool given a properties file path. The order matters: the configuration must load
 * first, because debug logging and both factories read from it.
 */
package com.sun.portal.wsrp.consumer.common;

import com.sun.portal.wsrp.consumer.markup.MarkupManagerFactory;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityManagerFactory;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class WSRPConsumerBootstrap implements ServletContextListener {
    public void contextInitialized(ServletContextEvent sce) {
        try {
            WSRPConsumerConfig.init(sce.getServletContext());
            WSRPConsumerDebug.init();
            RemoteServiceStubManagerFactory.init();
            ProducerEntityManagerFactory.init();
            MarkupManagerFactory.init();

            WSRPConsumerDebug debug = WSRPConsumerDebug.getInstance();
            if (debug.isDebugMessageEnabled()) {
                WSRPConsumerDebug.getInstance().debugMessage("Initialized WSRP Consumer successfully");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any startup failure is printed and rethrown as an unchecked exception carrying the
            // original message, so the listener does not complete normally.
            throw new RuntimeException("WSRP Initialization Failed: " + ex.getMessage());
        }
    }

    public void contextDestroyed(ServletContextEvent sce) {
    }

    /**
     * Runs the same sequence as contextInitialized but without MarkupManagerFactory, so afterwards
     * only configuration, logging, the stub manager and producer entity management are ready.
     */
    public static void cliInitialized(String propertiesFile) {
        try {
            WSRPConsumerConfig.init(propertiesFile);

            WSRPConsumerDebug.init();
            RemoteServiceStubManagerFactory.init();
            ProducerEntityManagerFactory.init();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new RuntimeException("WSRP Initialization Failed: " + ex.getMessage());
        }
    }
}
