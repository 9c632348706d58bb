package com.sun.portal.config;

import com.sun.portal.config.util.Util;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * This class loads the bootstrap properties found in the given bootstrap
 * directory into itself. List of bootstrap files:
 *  PSConfig.properties 
 *  SRAConfig.properties
 *  GWConfig.properties
 *  NLPConfig.properties
 *  RWPConfig.properties
 *  AMConfig.properties
 *
 *  The files are loaded in the order above; a missing file is skipped.
 *  Values from later files override values of the same key from earlier ones.
 *  <br>
 *  Example of how configurators (developers) use this class:
 *  <code>
 *  configuration = new ConfigurationContext("<bootstrapdir>");
 *  dir = configuration.getPSBaseDir();
 *  ...
 * </code>
 *
 */
public class ConfigurationContext extends Properties
    implements ConfigurationConstants {

    /**
     * Kept only for getBootstrapDirectory. init takes its directory as an argument and does not
     * read this field.
     */
    protected String bootStrapDirectory = null;

    /**
     * Returns the Bootstrap directory used when initializing this class
     * @return bootStrapDirectory
     */
    public String getBootstrapDirectory() {
        return bootStrapDirectory;
    }
    
    /**
     * Constructor, initializes ConfigurationContext with key/value pairs
     * @param bootStrapDir This is where PSConfig.properties is located
     */
    public ConfigurationContext(String bootStrapDir) {
        // init runs inside the constructor and swallows IOException for every file. A wrong or
        // missing directory therefore yields a context holding only what was found, so check
        // required keys with checkRequiredAttributes before use.
        super();
        bootStrapDirectory = bootStrapDir;
        init(bootStrapDir);
    }

    /**
     * This function will load the appropriate bootstrap properties into this
     * object.
     * @param directory where to find the PS bootstrap files
     */
    public void init(String directory) {
        // The load order is fixed: PSConfig, SRAConfig, GWConfig, NLPConfig, RWPConfig, then
        // AMConfig. Each load adds to this same table, so a key in a later file replaces the value
        // from an earlier one.
        try {
            // Load PSConfig.properties
            if (Util.is_windows()) {
                loadFile(
                         directory + fs + PSCONFIG_WINDOWS);
                // This runs right after PSConfig only, so only values present at this point are
                // rewritten. If a later file sets one of these keys again, that value keeps its
                // forward slashes.
                convertToWindowsStylePaths(new String[]
                                               {DEPLOY_DIR, JDK_DIR, IS_BASEDIR, PS_BASEDIR});
            } else {
                loadFile(directory + PSCONFIG);
            }
        } catch (IOException ii) {
            // Ignore - if file is not found
        }

        try { 
            // Load Support Bootstrap Files
            // Load SRAConfig.properties
            if (Util.is_windows()) {
                loadFile(directory + fs + SRACONFIG_WINDOWS);
            } else {
                loadFile(directory + SRACONFIG);
            }
        } catch (IOException ii) {
            // Ignore - if file is not found
        }
        try { 
            // Load GWConfig.properties
            if (Util.is_windows()) {
                loadFile(directory + fs + GWCONFIG_WINDOWS);
            } else {
                loadFile(directory + GWCONFIG);
            }
        } catch (IOException ii) {
            // Ignore - if file is not found
        }
        try { 
            // Load NLPConfig.properties
            if (Util.is_windows()) {
                loadFile(directory + fs + NLPCONFIG_WINDOWS);
            } else {
                loadFile(directory + NLPCONFIG);
            }
        } catch (IOException ii) {
            // Ignore - if file is not found
        }
        try { 
            // Load RWPConfig.properties
            if (Util.is_windows()) {
                loadFile(directory + fs + RWPCONFIG_WINDOWS);
            } else {
                loadFile(directory + RWPCONFIG);
            }
        } catch (IOException ii) {
            // Ignore - if file is not found
        }
        
        // If IDSAME_BASEDIR was not loaded, the base is "" and the Windows path starts at
        // "\lib\AMConfig.properties". On Unix the fixed AMCONFIG path is used and the directory
        // argument plays no part.
        try {
            // AMConfig.properties is loaded last; on Windows its path
            // depends on IDSAME_BASEDIR loaded above
            if (Util.is_windows()) {
                loadFile(getISBaseDir() + fs + AMCONFIG_WINDOWS);
            } else {
                loadFile(AMCONFIG);
            }
        } catch (IOException ii) {
            // Ignore - if file is not found
        }

    }

    private void loadFile(String path) throws IOException {
        FileInputStream in = new FileInputStream(path);
        try {
            load(in);
        } finally {
            in.close();
        }
    }

    /**
     * Replaces every '/' with '\' in each named value, so "C:/Sun/jdk" becomes "C:\Sun\jdk".
     * Absent keys stay absent rather than being set to "".
     */
    private void convertToWindowsStylePaths(String[] names) {
        for (int temp=0; temp < names.length; temp++) {
            String pathName = getProperty(names[temp]);
            if (pathName != null) {
                pathName = pathName.replace('/', '\\');
                setProperty(names[temp], pathName);
            }
        }
    }

    /**
     * Initialize what component we wish to configure
     * @param component The component to configure
     */
    public void setComponent(String component) {
        // Overwrites any COMPONENTS_TO_CONFIGURE value read from PSConfig.
        setProperty(COMPONENTS_TO_CONFIGURE, component);
    }

    /**
     * Ensure the required existence and value of an attribute
     * @param attrName Attribute name to be verified for existance
     * @return true if attribute is not null or blank
     */
    public boolean attributeExists(String attrName) {
        // Only null and the exact empty string count as missing; a value made of spaces counts as
        // present.
        String value = getProperty(attrName);

        if ((value == null) || (value.equals("")))
            return false;
        return true;
    }

    /**
     * Checks for validity of required attributes.
     * Each attribute must exist and must be initialized
     * @param requiredAttrs Array containing attribute names
     * @return false if an attribute is null or blank
     */
    public boolean checkRequiredAttributes(String[] requiredAttrs) {

        // Stops at the first missing name. An empty array returns true.
        for (int cnt = 0; cnt < requiredAttrs.length; cnt++) {
            if (!attributeExists(requiredAttrs[cnt])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the JDK directory
     * @return String
     */
    public String getJDKDir() {
        // Getters of this form return "" for an absent key. The password, gateway domain and
        // certificate password getters read system properties and return null instead, as do
        // getAmAdminDN and getRootSuffixDN.
        return getProperty(JDK_DIR, "");
    }

    /**
     *  Returns the application server type identifier.
     *  Typical value will be
     *  DEPLOY_TYPE_IWS, DEPLOY_TYPE_SUNONE, DEPLOY_TYPE_WEBLOGIC etc.
     *
     *  @return  Type of the application server 
     *  
     *  @see #DEPLOY_TYPE_IWS
     *  @see #DEPLOY_TYPE_SUNONE
     *  @see #DEPLOY_TYPE_WEBLOGIC
     *  @see #DEPLOY_TYPE_WEBSPHERE
     */
    public String getDeployType() {
     return getProperty(DEPLOY_TYPE, "");
    }

    /**
     *  Returns the home directory associated with the application server. <p>
     *
     *  @return  The Deploy directory
     */
    public String getDeployDir() {
        return getProperty(DEPLOY_DIR, "");
    }
    
    /**
     *  Returns the virtual host name. <p>
     *
     *  @return  The virtual host name
     */
    public String getDeployVirtualHost() {
        return getProperty(DEPLOY_VIRTUAL_HOST, "");
    }

    /**
     *  Returns the Node name. <p>
     *
     *  @return  The Node name
     */
    public String getDeployNode() {
        return getProperty(DEPLOY_NODE, "");
    }

    /**
     *  Returns the domain name.
     *
     *
     *  @return  The domain name
     *
     */
    public String getDeployDomain() {
        return getProperty(DEPLOY_DOMAIN, "");
    }

    /**
     *  Returns the server instance. <p>
     *
     *
     *  @return  The server instance
     *
     */
    public String getDeployInstance() {
        return getProperty(DEPLOY_INSTANCE, "");
    }
    
    /**
     *  Returns the document root. <p>
     *
     *
     *  @return  The document root
     *
     */
    public String getDeployDocRoot() {
        return getProperty(DEPLOY_DOCROOT, "");
    }
    
    /**
     *  Returns the application server admin. <p>
     *
     *
     *  @return  The application server admin
     *
     */
    public String getDeployAdmin() {
        return getProperty(DEPLOY_ADMIN, "");
    }
    
    /**
     *  Returns the application server admin password. <p>
     *
     *
     *  @return  The application server admin password
     *
     */
    public String getDeployAdminPassword() {
        // The password is read from the system properties, not from the
        // bootstrap files
        return System.getProperty(DEPLOY_ADMIN_PASSWORD);
    }
    
    /**
     *  Returns the application server admin protocol. <p>
     *
     *
     *  @return  The application server admin protocol
     *
     */
    public String getDeployAdminProtocol() {
        return getProperty(DEPLOY_ADMIN_PROTOCOL, "");
    }
    
    /**
     *  Returns the application server admin host. <p>
     *
     *
     *  @return  The application server admin host
     *
     */
    public String getDeployAdminHost() {
        // Same key as SERVER_HOST, so this always equals getServerHost.
        return getProperty(DEPLOY_ADMIN_HOST, "");
    }
    
    /**
     *  Returns the application server admin port. <p>
     *
     *
     *  @return  The application server admin port
     *
     */
    public String getDeployAdminPort() {
        return getProperty(DEPLOY_ADMIN_PORT, "");
    }
        
    /**
     *  Returns the URI with which the web application should be deployed. <p>
     *
     *
     *  @return  The URI for the web application
     *  @see #getDeployDocRoot
     */
    public String getDeployURI() {
        return getProperty(DEPLOY_URI, "");
    }

    /**
     *  Returns an identifier indicating whether or not to restart the
     *  server post deploy
     *
     *
     *  @return  If set to false, the server is restarted post-deploy
     */
    public String getDeployNow() {
        // Returned as the raw stored string with no boolean parsing; an absent key gives "".
        return getProperty(DEPLOY_NOW, "");
    }

    /**
     *  Returns the name of the container's deploy script. <p>
     *
     *  @return  The deploy script name
     */
    public String getContainerConfig() {
        return getProperty(CONTAINER_CONFIG, "");
    }

    /**
     * Returns the Directory Server host.
     * @return directory server host
     */
    public String getDSHost() { 
      return getProperty(DS_HOST, "");
    }

    /**
     * Returns the Directory Server port.
     * @return directory server port
     */
    public String getDSPort() { 
      return getProperty(DS_PORT, "");
    }
    
    /**
     *  Returns the DN of the directory manager of the directory server.
     *
     *  @return  directory manager DN
     */
    public String getDSDirMgrDN() {
        return getProperty(DS_DIRMGR_DN, "");
    }

    /**
     *  The password for the directory manager of the
     *  directory server associated with this portal server.
     *
     *  @return The password associated with the directory manager.
     */
    public String getDirMgrPassword() {
        // The password is read from the system properties, not from the
        // bootstrap files
        return System.getProperty(DS_DIRMGR_PASSWORD);
    }

    /** 
     * This Function returns the Identity Server base Directory.
     * @return s String representing identity server's base directory.
     */
    public String getISBaseDir() {     
        return getProperty(IS_BASEDIR, "");
    }

    /**
     * This function returns appserver specific Identity Server Product
     * name directory
     * @return String
     */
    public String  getISProductDir() {
      // Windows has no product subdirectory, so getISDir then ends in a separator: "C:\Sun" gives
      // "C:\Sun\". Linux yields "identity" and other systems "SUNWam".
      if (Util.is_windows()) {
        return ("");
      } else {
        if (Util.is_linux()) {
          return "identity";
        } else {
          return "SUNWam";
        }
      }
    }

    /**
     * This function returns Identity Server Directory including product
     * name directory
     * @return String
     */
    public String  getISDir() {
      // IDSAME_BASEDIR "/opt" gives "/opt/SUNWam" on a non-Linux Unix and "/opt/identity" on
      // Linux.
      return getISBaseDir() + fs + getISProductDir();
    }

    /**
     * This function returns AppServer Identity Server specific config
     * directory. Typically Identity Server related config files reside here.
     * @return String
     */
    public String  getISConfigDir() {
      // Only the Windows branch uses IDSAME_BASEDIR. The other branches return fixed absolute
      // paths whatever was loaded.
      if (Util.is_windows()) {
          return getISBaseDir() + fs + "config";
      } else {
         if (Util.is_linux()) {
            return fs + "etc" + fs + "opt" + fs + "sun" + fs + "identity";
         } else {
          return fs + "etc" + fs + "opt" + fs + "SUNWam";
         }
      }
    }

     /**
     * This function returns Identity Server specific data directory.
     * Typically all log files go here.
     * @return String
     */
    public String  getISDataDir() {
      // On Windows this returns BASEDIR, the portal base directory, not IDSAME_BASEDIR.
      if (Util.is_windows()) {
          return getPSBaseDir();
      } else {
         if (Util.is_linux()) {
            return fs + "var" + fs + "opt" + fs + "sun" + fs + "identity";
         } else {
          return fs + "var"  + fs + "opt" + fs + "SUNWam";
         }
      }
    }

    /**
     * Returns the isAmServer
     * @return String
     */
    public String getISAmServer() {
        return getProperty(IS_AMSERVER, "");
    }

    /**
     * Returns the isAmConsole
     * @return String
     */
    public String getISAmConsole() {
        return getProperty(IS_AMCONSOLE, "");
    }

    /**
     * Returns the user attribute used by Identity Server 
     * Typically can be "uid" or "cn"
     * @return String
     */
    public String getISUserNaming() {
        // For now "uid" is the default!
        return "uid";
    }

   /**
     * The password for the amldapuser of the
     * directory server associated with this identity server.
     *
     * @return The password associated with the identity server user
     */
    public String getISLdapUserPassword() {
        // The password is read from the system properties, not from the
        // bootstrap files
        return System.getProperty(IS_LDAPUSER_PASSWORD);
    }

   /**
     * The password for accessing the identity server.
     *
     * @return The password associated with the identity server administrator
     */
    public String getISAdminPassword() {
        // The password is read from the system properties, not from the
        // bootstrap files
        return System.getProperty(IS_ADMIN_PASSWORD);
    }

    /**
     *  Returns the installation directory specified by the user
     *
     *  @return	The Installation directory
     */
    public String getPSBaseDir() { 
	     return getProperty(PS_BASEDIR, "");
    }    

    /**
     * This function returns appserver specific Portal Product
     * name directory
     * @return String
     */
    public String  getPSProductDir() {

      // Same rule as getISProductDir: "" on Windows, "portal" on Linux, "SUNWps" elsewhere.
      if (Util.is_windows()) {
        return ("");
      } else {
        if (Util.is_linux()) {
          return "portal";
        } else {
          return "SUNWps";
        }
      }
    }    

    /**
     * This function returns Portal Directory including product
     * name directory
     * @return String
     */
    public String  getPSDir() {
      // BASEDIR "/opt" gives "/opt/SUNWps" on a non-Linux Unix and "/opt/portal" on Linux. An
      // absent BASEDIR gives "/SUNWps".
      return getPSBaseDir() + fs + getPSProductDir();
    }

    /**
     * This function returns AppServer Portal specific config
     * directory. Typically Portal related config files reside here.
     * @return String
     */
    public String  getPSConfigDir() {
      // Only the Windows path depends on BASEDIR; the other branches are fixed.
      if (Util.is_windows()) {
          return getPSBaseDir() + fs + "config";
      } else {
         if (Util.is_linux()) {
            return fs + "etc" + fs + "opt" + fs + "sun" + fs + "portal";
         } else {
          return fs + "etc" + fs + "opt" + fs + "SUNWps";
         }
      }
    }

    /**
     * This function returns Portal specific data directory.
     * Typically all portal log, channel cache files go here.
     * @return String
     */
    public String  getPSDataDir() {
      if (Util.is_windows()) {
          return getPSBaseDir();
      } else {
         if (Util.is_linux()) {
            return fs + "var" + fs + "opt" + fs + "sun" + fs + "portal";
         } else {
          return fs + "var"  + fs + "opt" + fs + "SUNWps";
         }
      }
    }

    /**
     * The server's protocol
     * @return String
     */
    public String getServerProtocol() {
        return getProperty(SERVER_PROTOCOL, "");
    }

    /**
     * The server's hostname.
     * @return String
     */
    public String getServerHost() {
      return getProperty(SERVER_HOST, "");
    }

    /**
     * The server's port number.
     * @return String
     */
    public String getServerPort() {
      return getProperty(SERVER_PORT, "");
    }

   /**
    *   The current SRA configuration's server domain
    *   <p>
    *   @return String
    *   @see ConfigurationConstants#SRA_SERVER_DOMAIN
    */     
     public String getSRAServerDomain() {
     return getProperty(SRA_SERVER_DOMAIN, "");
    }

    /**
     * Returns the current gateway profile created for use.
     * @return The name of gateway profile
     * @see ConfigurationConstants#SRA_GATEWAY_PROFILE
     */
    public String getSRAGatewayProfile() {
        return getProperty(SRA_GATEWAY_PROFILE, "");
    }

    /**
     * Returns value of "use web proxy" option entered by user on GUI
     * @return "true" or "" indicating whether web proxy choice checked
     * @see ConfigurationConstants#SRA_USE_WEBPROXY
     */
    public String getSRAUseWebProxy() {
        return getProperty(SRA_USE_WEBPROXY, "");
    }

    /**
     * Returns value of "assign service" option entered by user on GUI.
     * @return "assignService" or ""
     * @see ConfigurationConstants#SRA_ASSIGN_SERVICE
     */
    public String getAssignService() {
        return getProperty(SRA_ASSIGN_SERVICE, "");
    }

    /**
     *  The password for the directory manager of the SRA log.
     *
     *  @return The password associated with sra admin.
     *  @see ConfigurationConstants#SRA_LOG_USER_PASSWORD
     */
    public String getSRALogUserPassword() {
        // The password is read from the system properties, not from the
        // bootstrap files
        return System.getProperty(SRA_LOG_USER_PASSWORD);
    } 

    /**
     * Gets the gateway domain of this installation
     * @return gateway domain
     * @see ConfigurationConstants#SRA_GATEWAY_DOMAIN
     *
     */
    public String getGWDomain() {
          // Read from system properties, not from the loaded files; null when unset.
          return System.getProperty(SRA_GATEWAY_DOMAIN);
    }

    /**
     * Returns "true" if user gives the option for using SRA with SSL. 
     * Returns "false" otherwise. 
     * @return "true" or "false" indicating whether a self signed certificate is used
     * @see ConfigurationConstants#CERT_SELF_SIGNED
     */    
     public String getCertSelfSigned() {
     return getProperty(CERT_SELF_SIGNED, "");
    }

    /**
     * Gets the common certificate password for secure site certificate
     * creation.
     * @return common certificate password
     * @see ConfigurationConstants#CERT_PASSWORD
     *
     */
    public String getCertPassword() {
          return System.getProperty(CERT_PASSWORD);
    }

    /**
     * Gives user option to invoke certificate creation utility from the GUI.
     * @return "true" or "false" depending on whether certificate utility to
     * be invoked from the GUI or not
     * @see ConfigurationConstants#CERT_INFO
     */
    public String getCertStart() {
        return getProperty(CERT_INFO, "");
    } 

    /**
     * Returns the base directory for the gateway
     * @return String
     */
    public String getGWBaseDir() {
        return getProperty(GATEWAY_BASEDIR, "");
    }

    /**
     * Gives option to start the Gateway along with SRA from the GUI.
     * @return "true" or "false" indicating whether Gateway to be started or not
     * @see ConfigurationConstants#GATEWAY_START
     */    
     public String getGWStart() {
    return getProperty(GATEWAY_START, "");
    }

    /**
     * The gateway's host name
     * @return Gateway's local hostname
     */
    public String getGWHost() {
      return getProperty(GATEWAY_HOST, "");
    }

    /**
     * The gateway's protocol.
     * @return String
     */
    public String getGWProtocol() { 
      return getProperty(GATEWAY_PROTOCOL, "");
    }

    /**
     * The gateway's port number.
     * @return String
     */
    public String getGWPort() {
      return getProperty(GATEWAY_PORT, "");
    }

    /**
     * The current SRA Gateway's service's IP address
     * @return String
     * @see ConfigurationConstants#GATEWAY_IP_ADDRESS
     */ 	     
    public String getGWIPAddress() 
    {
 	 return getProperty(GATEWAY_IP_ADDRESS, "");
    }

    /**
     * The name of the gateway profile.
     * @return String - profile name
     * @see ConfigurationConstants#GW_GATEWAY_PROFILE
     */
    public String getGWGatewayProfile() {
        return getProperty(GW_GATEWAY_PROFILE, "");
    }

    /**
     * Returns the base directory for NLP
     * @return String
     */
    public String getNLPBaseDir() { 
	     return getProperty(NLP_BASEDIR, "");
	}

    /**
     * The name of Netlet Proxy's protocol.
     * @return String protocol http or https
     * @see ConfigurationConstants#NLP_PROTOCOL
     */
    public String getNLPProtocol() { 
        return getProperty(NLP_PROTOCOL, "");
    }


    /**
     * The name of Netlet Proxy's host.
     * @return String host FQDN
     * @see ConfigurationConstants#NLP_HOST
     */    
    public String getNLPHost() { 
        return getProperty(NLP_HOST, "");
    }

    /**
     * The name of Netlet Proxy's port.
     * @return String port
     * @see ConfigurationConstants#NLP_PORT
     */    
    public String getNLPPort() { 
        return getProperty(NLP_PORT, "");
    }

    /**
     * Returns NLP_IP from the loaded files, or "" when absent.
     */
    public String getNLPIPAddress() 
    {
  		return getProperty(NLP_IP_ADDRESS, "");
   	}
	 

    /**
     * The name of the  NLP's profile.
     * @return String - profile name
     * @see ConfigurationConstants#NLP_GATEWAY_PROFILE
     */
    public String getNLPGatewayProfile() {
        return getProperty(NLP_GATEWAY_PROFILE, "");
    }


   /**
    * Returns the server instance where this identity server reside
    * @return String
    */
    public String getServerInstance() {
        return getProperty(SERVER_INSTANCE, "");
    }

    /**
     * Returns the base directory for RWP
     * @return String
     */
    public String getRWPBaseDir() { 
		return getProperty(RWP_BASEDIR, "");
	}

    /**
     * The name of Rewriter Proxy's protocol.
     * @return String protocol http or https
     * @see ConfigurationConstants#RWP_PROTOCOL
     */
    public String getRWPProtocol() { 
      return getProperty(RWP_PROTOCOL, "");
    }


    /**
     * The name of Rewriter Proxy's host.
     * @return String host FQDN
     * @see ConfigurationConstants#RWP_HOST
     */    
    public String getRWPHost() { 
    	  return getProperty(RWP_HOST, "");
    }

    /**
     * The name of Rewriter Proxy's port.
     * @return String port
     * @see ConfigurationConstants#RWP_PORT
     */    
    public String getRWPPort() { 
  			return getProperty(RWP_PORT, "");
    }

    /**
     * Returns RWP_IP from the loaded files, or "" when absent.
     */
    public String getRWPIPAddress() 
    {
		return getProperty(RWP_IP_ADDRESS, "");
    }

    /**
     * The name of the RWP's gateway profile.
     * @return String - profile name
     * @see ConfigurationConstants#RWP_GATEWAY_PROFILE
     */
    public String getRWPGatewayProfile() {
		return getProperty(RWP_GATEWAY_PROFILE, "");
    }

     /**
     * Returns value of "create an instance of Identity Server" options
     * @return "true" if Identity Server has to be installed in the appserver context         
     * @see ConfigurationConstants#CREATE_IS_INSTANCE
     */
     public String getCreateISInstance() {
        return getProperty(CREATE_IS_INSTANCE, "");
    }

    /**
     * Returns the DN of the amadmin user.
     * @return String - DN
     */
    public String getAmAdminDN() {
      // There is no default here, so this returns null when the key was in none of the loaded
      // files.
      return getProperty(AMADMIN_DN);
    }

    /**
     * Returns the root suffix said by identity server as a suffix to use
     * whenever the portal server needs to create a DIT under the directory suffix
     *
     * @return String - root suffix
     */
    public String getRootSuffixDN () {
      // Returns null when absent, and getDefaultOrgDN calls equals on this value.
      return getProperty(ROOT_SUFFIX_DN);
    }

    /**
     * This function returns the DefaultOrganization DN into which
     * portal server will search for its underlying users. If it differs
     * from the root suffix, the root suffix is appended to it.
     *
     * @return String - DN of the identity server main defaultOrg
     */
    public String getDefaultOrgDN() {

      // ROOT_SUFFIX_DN must be loaded before this is called. When the default organisation differs
      // from the suffix, the suffix is appended: "o=Sales" with "dc=example,dc=com" gives
      // "o=Sales,dc=example,dc=com". When the two are equal, the value is returned unchanged.
      String defaultOrg = getProperty(DEFAULT_ORG_DN);
      String rootSuffix = getRootSuffixDN();

      if (!(rootSuffix.equals(defaultOrg))) {
	     defaultOrg  =  defaultOrg + "," + rootSuffix;
      }

      return defaultOrg;
    }

    /**
     *  Returns the DN to use as a suffix for a particular
     *  peoply search for this container
     *
     *  @return  People DN which is :  ou=People,<DefaultOrg DN>
     *  @see ConfigurationConstants#DEFAULT_ORG_DN
     */
    public String getPeopleDN() {
      // With the example above, this gives "ou=People,o=Sales,dc=example,dc=com".
      return "ou=People," + getDefaultOrgDN();
    }

    /**
     *  Returns the DN of the authless anonymous user.
     *  The function returns one like this
     *  uid=authlessanonymous,<People DN>
     *
     *  @return  user naming attribute + "=authlessanonymous," + PeopleDN
     */
    public String getAuthlessAnonymousDN() {
	     // getISUserNaming always returns "uid", so this gives
	     // "uid=authlessanonymous,ou=People,o=Sales,dc=example,dc=com".
	     return getISUserNaming() +"=authlessanonymous," +getPeopleDN();
    }

}
