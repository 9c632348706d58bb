/*
 * Declares the path and instance lookups an installer needs for the GW, RWP and NLP components,
 * with the platform implementation chosen by SRAFileContextFactory. Most methods return path
 * strings, and the instance methods return arrays or Boolean results keyed by instance name.
 * getIdentityPropertyContext is the only method declared to throw IOException. The constants are
 * the path pieces that implementations join, with '/' as the separator.
 */
package com.sun.portal.config.context;

import java.io.IOException;

public interface SRAFileContext 
{
 public String getConfigurationDirectory();
 public String getGWConfigurationPropertiesFile();
 public String getRWPConfigurationPropertiesFile();
 public String getNLPConfigurationPropertiesFile(); 

 public String getInstanceGWConfigurationPropertiesFile();
 public String getInstanceRWPConfigurationPropertiesFile();
 public String getInstanceNLPConfigurationPropertiesFile();

 public String getTemplatesDirectory();
 public String getInstanceDirectory();
 public String getTemplatePlatformConfigurationFile(); 
 public String getInstancePlatformConfigurationFile();
 public String getDefaultIdentityPropertiesFile();
 public String getTemplateIdentityPropertiesFile();
 public String getInstanceIdentityPropertiesFile();

 public String getInstanceDebugDirectory();
 public String getInstanceLoggingUserAuthenticationFile();

 public String getInstanceCertificatesDirectory();
 public String getSourceRootCACertificatesFile();
 public String getDestinationRootCACertificatesFile();

 public String getCreateSelfSignedCertificateLibraryPath();
 public String getCreateSelfSignedCertificatePath();

 public String getJARLocation();
 public String getLocaleLocation();
 
 public String getJSSJARFile();
 public String getCreateSelfSignedCertificateClassPath();
 public String getJavaHome();

 /**
  * Names and configuration files are fetched by separate calls per component, and this interface
  * ties no order between the two arrays.
  */
 public String[] getGWInstanceNames();
 public String[] getRWPInstanceNames();
 public String[] getNLPInstanceNames();
 
 public String[] getGWInstanceConfigurationFiles();
 public String[] getRWPInstanceConfigurationFiles();
 public String[] getNLPInstanceConfigurationFiles();
 
 /**
  * Existence results are Boolean objects, matching the Boolean flags of SRAPropertyContext.
  */
 public Boolean existsGWInstance(String instanceName); 
 public Boolean existsRWPInstance(String instanceName); 
 public Boolean existsNLPInstance(String instanceName); 
 
 public String getGWInstanceConfigurationFile(String instanceName);
 
 public String getRWPInstanceConfigurationFile(String instanceName);
 
 public String getNLPInstanceConfigurationFile(String instanceName);
 
 public IdentityPropertyContext getIdentityPropertyContext() 
  throws IOException;
 
 public static final String FORWARD_SLASH = "/";
 public static final String DOT = ".";
 public static final String DASH = "-";
 public static final String UNDERSCORE = "_";
 /**
  * Directory names are bare, with no slashes, so callers insert FORWARD_SLASH between the parts.
  */
 public static final String BIN_DIRECTORY = "bin";
 public static final String CONFIG_DIRECTORY = "config";
 public static final String DEBUG_DIRECTORY = "debug";
 public static final String LIB_DIRECTORY = "lib";
 public static final String LOCALE_DIRECTORY = "locale";
 public static final String TEMPLATES_DIRECTORY = "templates";
 
 /**
  * The suffix includes its leading dot, so appending it needs no DOT.
  */
 public static final String DOT_PROPERTIES = ".properties";
}
