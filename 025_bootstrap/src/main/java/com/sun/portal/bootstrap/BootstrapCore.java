package com.sun.portal.bootstrap;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import javax.servlet.ServletContext;

/**
 * Set up environment for Portal Server
 *
 */
public class BootstrapCore
{
    public static final String PROPERTIESFILE = "bootstrapSystem.propertiesFile";

    /**
     * Sets up System properties loaded from the properties file specified by
     * the init parameters "bootstrapSystem.propertiesFile"
     * from web.xml
     *
     * @param ctxt servlet context
     * @throws IOException thrown when the properties file can not be accessed
     */
    static void loadSystemProperties(ServletContext ctxt)
    throws IOException {
        // set up the properties
        String propFile = ctxt.getInitParameter(PROPERTIESFILE);
        // Loads straight into the JVM-wide system properties, so a key in the file replaces any
        // existing value for all code in this JVM.
        Properties props = System.getProperties();
        FileInputStream fis = new FileInputStream(propFile);
        try {
            props.load(fis);
        } finally {
            fis.close();
        }
    }
}
