/*
 * Holds fixed string names for the mail, address book and calendar applications (service name,
 * templates attribute, configuration attribute and template name), plus two common names. It has
 * no methods or state beyond these constant values.
 */
package com.sun.portal.wireless.util;

/**
 * This class defines the various constants
 */

public class AppConfigConstants {
    
    /** MobileAccess mail application constants start here. **/

    public static final String MAIL_APP_SERVICE_NAME = "SunMobileAppMailService";
    /**
     * Has the same value as the address book and calendar templates attribute names. Each is a
     * separate constant, so editing one value leaves the others unchanged.
     */
    public static final String MAIL_APP_ATTR_TEMPLATES_NAME =
	"sunConfigurationTemplates";
    public static final String MAIL_APP_ATTR_CONFIGURATIONS_NAME =
	"sunMobileAppMailConfig";
    public static final String MAIL_APP_VIEW_LIST = "sunMobileAppMailViews";
    public static final String MAIL_APP_RULE_LIST =
	"sunMobileAppMailViewRules";
    public static final String MAIL_APP_VIEW_CLIENTS_LIST = 
	"sunMobileAppMailViewClients";
    /**
     * These are compile-time constants, so Java inlines them into classes that reference them.
     * Changing a value therefore requires recompiling those callers as well.
     */
    public static final String MAIL_APP_TEMPLATE_NAME = "MA-MAIL-APP";


    /** MobileAccess address book application constants start here. **/

    public static final String AB_APP_SERVICE_NAME = "SunMobileAppABService";
    public static final String  AB_APP_ATTR_TEMPLATES_NAME =
	"sunConfigurationTemplates";
    public static final String  AB_APP_ATTR_CONFIGURATIONS_NAME =
	"sunMobileAppABConfig";
    public static final String AB_APP_TEMPLATE_NAME = "MA-AB-APP";

    /** MobileAccess calendar application constants start here. **/

    public static final String CALENDAR_APP_SERVICE_NAME = "SunMobileAppCalendarService";
    public static final String  CALENDAR_APP_ATTR_TEMPLATES_NAME =
	"sunConfigurationTemplates";
    public static final String  CALENDAR_APP_ATTR_CONFIGURATIONS_NAME =
	"sunMobileAppCalendarConfig";
    public static final String CALENDAR_APP_TEMPLATE_NAME = "MA-CALENDAR-APP";

    /**
     * MobileAccess common constants.
     */
    public static final String POP_COLLECTIONS_TEMPLATE_NAME =
			"POP-COLLECTIONS";
    public static final String MAP_INSTANCE_NAME = "mapInstance";

}
