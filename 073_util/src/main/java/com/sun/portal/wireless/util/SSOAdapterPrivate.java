package com.sun.portal.wireless.util;

/**
 * This class defines the SSO adapter service constants
 */

public class SSOAdapterPrivate {

    public static final String SSO_SERVICE_NAME = "SunSSOAdapterService";
    /**
     * Same attribute name as the MobileAccess application templates attributes.
     */
    public static final String SSO_ATTR_TEMPLATES_NAME =
	"sunConfigurationTemplates";
    public static final String SSO_ATTR_CONFIGURATIONS_NAME =
	"sunSSOAdapterConfigurations";

}
