/*
 * Holds shared constants that DSAMEConnection picks up by implementing this interface. VERSION
 * picks the schema version for its service schema lookups, and DEBUG_FILENAME names its debug log.
 * Integer codes for scopes and for client-awareness parse results are paired with name arrays
 * indexed by those codes, so a code turns into its printable name by a plain array lookup. String
 * prefixes are joined with SEPARATOR to build type keys.
 */
package com.sun.ssoadapter.config;

/**
 *  Constants for DSAME services and the SSOAdapter services
 */
public interface DSAMEConstants {

	/**
	 * Default Version for services in DSAME is 1.0
	 */
	public static final String VERSION		= "1.0";

	/**
	 * UNKNOWN_SCOPE is -1, which is outside scopeArray, so it must be tested before any lookup;
	 * only the codes 3 through 10 are valid indices.
	 */
	public static final int UNKNOWN_SCOPE       	= -1;
	public static final int UNKNOWN_SERVICE     	= 3;
	public static final int UNKNOWN_ATTRIBUTE    	= 4;
	public static final int GLOBAL 			= 5;
	public static final int ORGANIZATION 		= 6;
	public static final int INSTANCE 		= 7;
	public static final int DYNAMIC 		= 8;
	public static final int USER 			= 9;
	public static final int POLICY 			= 10;

	/**
	 * Each name sits at the index equal to its code, e.g. scopeArray[GLOBAL] is scopeArray[5],
	 * which is "GLOBAL". Slots 0 to 2 are empty strings because no scope uses those codes, and
	 * with 11 entries any code above 10 falls outside the array.
	 */
	public static final String scopeArray[] = { "", "", "",
		"UNKNOWN_SERVICE",
		"UNKNOWN_ATTRIBUTE",
		"GLOBAL", 
		"ORGANIZATION", 
		"INSTANCE",
		"DYNAMIC", 
		"USER", 
		"POLICY" 
	};

	/**
	 * Appended to the prefixes below, so DEFAULT_TYPE is "default|" and GENERIC_HTML is
	 * "genericHTML|".
	 */
	public static final String SEPARATOR		= "|";

        public static final int UNKNOWN_TYPE = -1;
        public static final int SINGLE = 1;
        public static final int SINGLE_CHOICE = 2;
        public static final int LIST = 3;
        public static final int MULTIPLE_CHOICE = 4;
        public static final int SIGNATURE = 5;
        public static final int VALIDATOR = 6;
        public static final String DEFAULT_CLIENT_TYPE	= "default";
        public static final String DEFAULT_TYPE	= DEFAULT_CLIENT_TYPE+SEPARATOR;
        public static final String GENERIC_HTML	= "genericHTML"+SEPARATOR;
        public static final String CLIENT_TYPE	= "clientType";

        public static final int CONTAINS_CLIENT 	   = 1;
        public static final int CONTAINS_OTHER_CLIENTS  = 2;
        public static final int CONTAINS_DEFAULT 	= 3;
        public static final int NOT_CLIENTAWARE 	= 4;

    	/**
    	 * Indexed by the codes 1 to 4 above, with a blank at index 0, so
    	 * parseTypeArray[CONTAINS_DEFAULT] is parseTypeArray[3], which is "CONTAINS_DEFAULT".
    	 */
    	public static final String parseTypeArray[] = {
		"",
        	"CONTAINS_CLIENT", 
        	"CONTAINS_OTHER_CLIENTS", 
        	"CONTAINS_DEFAULT",
        	"NOT_CLIENTAWARE" 
    	};

        public static final String cannotSetMultiInSingle = "Cannot set multi-values in attribute defined as SINGLE. ";
        public static final String cannotForceSingle = ":Cannot forceClientAwareness on an attribute defined as SINGLE."; 

        public static final String ORIG_SET        = "originalSet";
        public static final String DEFAULT_SET     = "defaultSet";
        public static final String CLIENT_SET      = "clientSet";
        public static final String OTHER_CLIENT_SET= "otherClientSet";
        public static final String NOT_AWARE_SET   = "notAwareSet";

	/**
	 * DSAMEConnection passes this to Debug.getInstance to create its static debug logger.
	 */
	public static final String DEBUG_FILENAME	= "SAALContext";
	public static final String CONTENTTYPE 	= "contentType";
	public static final String FILEPATH 		= "filePath";
	public static final String SERVICENAME 	= "serviceName";

	public static final String MAP_PROPERTIES 	= "/etc/opt/SUNWps/SAALContext.properties";
	public static final String CLIENTAWARE_APP_CONTEXT_CLASSNAME 	= "clientAwareAppContextClassName";
	public static final String TEMPLATE_BASEDIR      			= "templateBaseDir";
	public static final String SERVICE_APP_CONTEXT_CLASSNAME 	= "serviceAppContextClassName";
	public static final String DEBUG_CONTEXT_CLASSNAME 		= "debugContextClassName";
	public static final String SESSION_APP_CONTEXT_CLASSNAME 	= "sessionAppContextClassName";
	public static final String CLIENT_CONTEXT_CLASSNAME 		= "clientContextClassName";
	public static final String FILELOOKUP_CONTEXT_CLASSNAME 	= "fileLookupContextClassName";
	public static final String CLIENTAWARE_USER_CONTEXT_CLASSNAME 	= "clientAwareUserContextClassName";
	public static final String CLIENTAWARE_AUTHLESS_USER_CONTEXT_CLASSNAME 	= "clientAwareAuthlessUserContextClassName";
	public static final String SERVICE_USER_CONTEXT_CLASSNAME 	= "serviceUserContextClassName";
	public static final String SESSION_USER_CONTEXT_CLASSNAME 	= "sessionUserContextClassName";

	public static final String SUN_DESKTOP_SERVICE 	= "SunPortalDesktopService";
	public static final String ATTR_PREFIX 		= "sunPortalDesktop";
	/**
	 * Built from ATTR_PREFIX when compiled, giving "sunPortalDesktopEnableAuthlessDesktop", and
	 * the next line builds "sunPortalDesktopAuthorizedAuthlessUIDs" the same way.
	 */
	public static final String ATTR_ENABLE_AUTHLESS_DESKTOP	= ATTR_PREFIX+"EnableAuthlessDesktop";
	public static final String ATTR_AUTHORIZEDAUTHLESSUIDS	= ATTR_PREFIX+"AuthorizedAuthlessUIDs";
}
