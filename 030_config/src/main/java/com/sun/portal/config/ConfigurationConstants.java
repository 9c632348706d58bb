package com.sun.portal.config;

/**
 * This class contains the constants used by configurator code
 */
public interface ConfigurationConstants {

    /**
     * Read once when the interface is initialised. Every path constant below is built from it, so
     * on Unix AMCONFIG becomes "/etc/opt/SUNWam/config/AMConfig.properties", and on Windows the
     * same parts are joined with backslashes.
     */
    static final String fs = System.getProperty("file.separator");
    static final String COMP_BASE = "Portal Server";
    static final String COMP_YAHOO = "Yahoo Support";
    static final String COMP_WIRELESS = "Mobile Access Support";
    static final String COMP_SRA = "SRA Support";
    static final String COMP_SAMPLE_PORTAL = "Sample Portal";
    static final String COMP_SAMPLE_SRA = "Sample SRA";
    static final String COMP_GATEWAY = "Gateway";
    static final String COMP_NETLET_PROXY = "Netlet Proxy";
    static final String COMP_REWRITER_PROXY = "Rewriter Proxy";

    /**
     * This is a property key, not a path. On Windows its value is rewritten with backslashes right
     * after PSConfig is loaded, together with DEPLOY_DIR, IDSAME_BASEDIR and BASEDIR.
     */
    static final String JDK_DIR = "com.iplanet.am.jdk.path";

    /**
     * The remote container type. Type of application server
     */
    static final String DEPLOY_TYPE = "DEPLOY_TYPE";

    /**
     * This is the directory where the application server is installed
     * Applies only to SunONE, IWS and WebLogic
     */
    static final String DEPLOY_DIR = "DEPLOY_DIR";

    /**
     * This is the virtual host name
     * Applies only to WebLogic and WebSphere
     */
    static final String DEPLOY_VIRTUAL_HOST = "DEPLOY_VIRTUAL_HOST";

    /**
     * This is the node name
     * Applies only to WebLogic and WebSphere
     */
    static final String DEPLOY_NODE = "DEPLOY_NODE";

    /**
     * This is the domain name
     * Applies only to SunONE and IWS
     */
    static final String DEPLOY_DOMAIN = "DEPLOY_DOMAIN";

    /**
     * This is the instance name
     * Applies only to SunONE and IWS
     */
    static final String DEPLOY_INSTANCE = "DEPLOY_INSTANCE";

    /**
     * This is the application's document root
     * Applies only to SunONE and IWS
     */
    static final String DEPLOY_DOCROOT = "DEPLOY_DOCROOT";

    /**
     * This is name of the administrator of the application server
     */
    static final String DEPLOY_ADMIN = "DEPLOY_ADMIN";

    /**
     * This is the password of the administrator of the application server
     */
    static final String DEPLOY_ADMIN_PASSWORD = "DEPLOY_ADMIN_PASSWORD";

    /**
     * This is the protocol to connect to the application server admin service
     * Applies only to SunONE, IWS and WebSphere
     */
    static final String DEPLOY_ADMIN_PROTOCOL = "DEPLOY_ADMIN_PROTOCOL";

    /**
     * This is the host to connect to the application server admin service
     */
    static final String DEPLOY_ADMIN_HOST = "com.iplanet.am.server.host";

    /**
     * This is the port to connect to the application server admin service
     * Applies only to SunONE, IWS and WebSphere
     */
    static final String DEPLOY_ADMIN_PORT = "DEPLOY_ADMIN_PORT";

    /**
     * This is the application uri
     */
    static final String DEPLOY_URI = "DEPLOY_URI";

    /**
     * If set to true, then the appserv is not restarted but the
     * configured application is deployed immediately
     */
    static final String DEPLOY_NOW = "DEPLOY_NOW";

    /**
     * Name of the container's deploy script in the identity server's bin directory
     */
    static final String CONTAINER_CONFIG = "CONTAINER_CONFIG";

    /**
     * This is a string indicating that the application server is
     * IWS server
     */
    static final String DEPLOY_TYPE_IWS = "IWS";

    /**
     * This is a string indicating that the application server is
     * SunONE server
     */
    static final String DEPLOY_TYPE_SUNONE = "SUNONE";

    /**
     * This is a string indicating that the application server is
     * WebLogic server
     */
    static final String DEPLOY_TYPE_WEBLOGIC = "WEBLOGIC";

    /**
     * This is a string indicating that the application server is
     * WebSphere server
     */
    static final String DEPLOY_TYPE_WEBSPHERE = "WEBSPHERE";

    /**
     * Directory server settings config.properties
     */
    static final String DS_HOST = "DS_HOST";
    /**
     * Host, port and manager DN are read from the loaded files. The manager password key is looked
     * up in the JVM system properties by getDirMgrPassword, so a DS_DIRMGR_PASSWORD entry in a
     * bootstrap file is not what that getter returns.
     */
    static final String DS_PORT = "DS_PORT";
    static final String DS_DIRMGR_DN = "DS_DIRMGR_DN";
    static final String DS_DIRMGR_PASSWORD = "DS_DIRMGR_PASSWORD";

    /**
     * Identity Server settings config.properties
     */
    static final String IS_BASEDIR = "IDSAME_BASEDIR";
    /**
     * The two password keys in this group are read from system properties by their getters, never
     * from the bootstrap files, and give null when unset.
     */
    static final String IS_AMSERVER = "IDSAME_AMSERVER";
    static final String IS_AMCONSOLE = "com.iplanet.am.console.deploymentDescriptor";
    static final String IS_ADMIN_PASSWORD = "IDSAME_ADMIN_PASSWORD";
    static final String IS_LDAPUSER_PASSWORD = "IDSAME_LDAPUSER_PASSWORD";

    /*
     * This is the DN of the Identity Server administrator the config.properties file derives
     * what username for Signing on to the Admin Console
     */
    static final String AMADMIN_DN = "com.sun.identity.authentication.super.user";
    /*
     * This is the DN of the default Organization where the portal server DIT
     * resides under
     */
    static final String DEFAULT_ORG_DN = "com.iplanet.am.defaultOrg";
    /*
     * This is the DN of the suffix under which the portal server DIT is stored
     * in the directory server
     */
    static final String ROOT_SUFFIX_DN = "com.iplanet.am.rootsuffix";
    /**
     * Root and organization DN settings for Identity Server
     */
    static final String IS_ROOT_DN = "IDSAME_ROOT_DN";
    static final String IS_ORG_DN = "IDSAME_ORG_DN";


    /**
     * Portal Settings for config.properties
     * Base directory for portal server
     */
    static final String PS_BASEDIR = "BASEDIR";
    /* Host info */
    static final String SERVER_PROTOCOL = "com.iplanet.am.server.protocol";
    /**
     * This is the same key string as DEPLOY_ADMIN_HOST, so getServerHost and getDeployAdminHost
     * always return the same value. Changing one constant without the other would split them.
     */
    static final String SERVER_HOST = "com.iplanet.am.server.host";
    static final String SERVER_PORT = "com.iplanet.am.server.port";
    static final String SERVER_INSTANCE = "INSTANCE_NAME";
    /* Current SRA Settings for config.properties */
    static final String SRA_SERVER_DOMAIN = "SERVER_DOMAIN";
    /**
     * getGWDomain reads GW_DOMAIN from system properties, and getSRALogUserPassword does the same
     * for SRA_LOG_USER_PASSWORD. A bootstrap file entry for either key is not what those getters
     * return.
     */
    static final String SRA_GATEWAY_DOMAIN = "GW_DOMAIN";
    static final String SRA_ASSIGN_SERVICE = "ASSIGN_SERVICE";
    static final String SRA_USE_WEBPROXY = "USE_WEBPROXY";
    static final String SRA_GATEWAY_PROFILE = "SRA_GATEWAY_PROFILE";
    static final String SRA_LOG_USER_PASSWORD = "SRA_LOG_USER_PASSWORD";
    /* Current Certification Settings for config.properties */
    static final String CERT_SELF_SIGNED = "SELF_SIGNED_CERT";
    static final String CERT_ORGANIZATION = "GW_CERT_ORGANIZATION";
    static final String CERT_DIVISION = "GW_CERT_DIVISION";
    static final String CERT_CITY = "GW_CERT_CITY";
    static final String CERT_STATE = "GW_CERT_STATE";
    static final String CERT_COUNTRY = "GW_CERT_COUNTRY";
    static final String CERT_INFO = "CERT_INFO";
    /**
     * Read from system properties by getCertPassword rather than from the loaded files; null when
     * unset.
     */
    static final String CERT_PASSWORD = "CERT_DB_PASSWORD";
    /* Current Gateway Settings for config.properties */
    static final String GATEWAY_BASEDIR = "GW_BASEDIR";
    static final String GATEWAY_PROTOCOL = "GW_PROTOCOL";
    static final String GATEWAY_HOST = "GW_HOST";
    static final String GATEWAY_PORT = "GW_PORT";
    static final String GATEWAY_FULL_DOMAIN = "GW_FULL_DOMAIN";
    static final String GATEWAY_IP_ADDRESS = "GW_IP";
    static final String GW_GATEWAY_PROFILE = "GW_GATEWAY_PROFILE";
    static final String GATEWAY_START = "START_GATEWAY";
    /* Current Netlet Proxy Settings for config.properties */
    static final String NLP_BASEDIR = "NLP_BASEDIR";
    static final String NLP_PROTOCOL = "NLP_PROTOCOL";
    static final String NLP_HOST = "NLP_HOST";
    static final String NLP_PORT = "NLP_PORT";
    static final String NLP_IP_ADDRESS = "NLP_IP";
    static final String NLP_GATEWAY_PROFILE = "NLP_GATEWAY_PROFILE";
    /* Current Rewriter Proxy Settings for config.properties */
    static final String RWP_BASEDIR = "RWP_BASEDIR";
    static final String RWP_PROTOCOL = "RWP_PROTOCOL";
    static final String RWP_HOST = "RWP_HOST";
    static final String RWP_PORT = "RWP_PORT";
    static final String RWP_IP_ADDRESS = "RWP_IP";
    static final String RWP_GATEWAY_PROFILE = "RWP_GATEWAY_PROFILE";
    static final String CREATE_IS_INSTANCE = "CREATE_IS_INSTANCE";
    /**
     * Identity server settings - AMConfig.properties
     */
    static final String AMCONFIG = fs + "etc" + fs + "opt" + fs + "SUNWam" + fs +
    "config" + fs + "AMConfig.properties";
    /**
     * The Unix form is an absolute path used as is. The Windows form starts with a separator and
     * is appended after the IDSAME_BASEDIR value and another separator.
     */
    static final String AMCONFIG_WINDOWS = fs + "lib" + fs + "AMConfig.properties";

    /**
     * Log File and Identity Server debugging Path
     */
    static final String LOGFILE = fs + "var" + fs + "opt" + fs + "SUNWam" + fs +
    "debug" + fs + "configuration.log";
    /**
     * Like AMCONFIG_WINDOWS, this form names no drive or base directory of its own.
     */
    static final String LOGFILE_WINDOWS = fs + "debug" + fs + "configuration.log";

    static final String DEBUGJAR = fs + "SUNWam" + fs + "lib" + fs + "am_sdk.jar";
    static final String DEBUGJAR_WINDOWS = fs + "lib" + fs + "am_sdk.jar";

    /**
     * Ant Jar Files
     */
    static final String ANTJAR = fs + "SUNWps" + fs + "lib" + fs + "ant.jar";
    static final String ANTJAR_WINDOWS = fs + "lib" + fs + "ant.jar";
    /*
     * Boot strap properties file
     * PS config.properties
     */
    static final String COMPONENTS_TO_CONFIGURE = "COMPONENTS_TO_CONFIGURE";
    // Configuration Files
    static final String PSCONFIG = fs + "PSConfig.properties";
    /**
     * The Unix forms start with a separator, so init appends them straight to the bootstrap
     * directory: "/opt/boot" + "/PSConfig.properties" gives "/opt/boot/PSConfig.properties". For
     * the Windows forms, init puts an extra separator between the directory and the constant.
     */
    static final String PSCONFIG_WINDOWS = fs + "config" + fs + "PSConfig.properties";
    /*
     * SRA config.properties
     */
    static final String SRACONFIG = fs + "SRAConfig.properties";
    static final String SRACONFIG_WINDOWS = fs + "config" + fs + "SRAConfig.properties";
    /*
     * Gateway Configuration
     */
    static final String GWCONFIG = fs + "GWConfig.properties";
    static final String GWCONFIG_WINDOWS = fs + "config" + fs + "GWConfig.properties";
    /*
     * Gateway's Netlet Proxy Configuration
     */
    static final String NLPCONFIG = fs + "NLPConfig.properties";
    static final String NLPCONFIG_WINDOWS = fs + "config" + fs + "NLPConfig.properties";
    /*
     * Gateway's Rewriter Proxy Configuration
     */
    static final String RWPCONFIG = fs + "RWPConfig.properties";
    static final String RWPCONFIG_WINDOWS = fs + "config" + fs + "RWPConfig.properties";
}
