package com.sun.portal.service.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The settings of the community services, read from the class-path resource
 * com/sun/portal/service/common/ServiceConfig.properties: providerProvisionFile (the provision
 * descriptor in the web application), validate_schema (true: check it against
 * provider-provision.xsd), providerProvisionSchemaLocation (where that schema is).
 */
public class ServiceConfig {

    private static ServiceConfig instance = null;

    private Properties settings = new Properties();

    public static synchronized ServiceConfig getInstance() {
        if (instance == null) {
            instance = new ServiceConfig();
        }
        return instance;
    }

    private ServiceConfig() {
        InputStream in = ServiceConfig.class.getResourceAsStream("ServiceConfig.properties");
        try {
            if (in != null) {
                try {
                    settings.load(in);
                } finally {
                    in.close();
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("ServiceConfig: can't read its settings", e);
        }
    }

    public String getProviderProvisionFileName() {
        return settings.getProperty("providerProvisionFile", "/WEB-INF/provider-provision.xml");
    }

    public String isValidateSchemaOn() {
        return settings.getProperty("validate_schema", "false");
    }

    public String getProviderProvisionSchemaLocation() {
        return settings.getProperty("providerProvisionSchemaLocation", "");
    }
}
