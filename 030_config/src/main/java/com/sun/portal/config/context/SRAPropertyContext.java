/*
 * Declares the settings an SRA component installer reads and writes: string getters paired with
 * setters that return a String, and Boolean flag readers paired with Boolean writers. In
 * SRAPropertyContextImpl the setters return the previous value, except for the log user and
 * certificate nickname, which are fixed. write saves the settings to a file. The constants give
 * protocol names, separators and distinguished-name attribute names.
 */
package com.sun.portal.config.context;

public interface SRAPropertyContext
{
 public String getInstallDirectory(); 

 public String setInstallDirectory(String value); 
 
 public String getProtocol();
 
 public String setProtocol(String value);
 
 public String getHost();

 public String setHost(String value);
 
 public String getPort();

 public String setPort(String value);
 
 public String getIP();
 
 public String setIP(String value);
 
 public String getInstanceName();
 
 public String setInstanceName(String value);
 
 public String getLogUser();

 public String setLogUser(String value);  
 
 /**
  * In SRAPropertyContextImpl both passwords live in JVM system properties rather than in the saved
  * settings, so write does not persist them.
  */
 public String getLogUserPassword();
 
 public String setLogUserPassword(String value);  
 
 public String getCertificateDatabasePassword();
 
 public String setCertificateDatabasePassword(String value);  
  
 public String getSelfSignedCertificateNickName();

 public String setSelfSignedCertificateNickName(String value);  
  
 public String getSelfSignedCertificateInformation();
 
 public String setSelfSignedCertificateInformation(String value);   
 
 public String getPortalProtocol();
 
 public String setPortalProtocol(String value);
  
 public String getPortalHost();
 
 public String setPortalHost(String value);
  
 public String getPortalPort();
 
 public String setPortalPort(String value); 
  
 public String getPortalWebAppContext(); 
 
 public String setPortalWebAppContext(String value); 

 public String getIdentityInstallDirectory();

 public String setIdentityInstallDirectory(String value);

 /**
  * Implementations read 'y' or 'true', ignoring case, as TRUE and store flags through
  * Boolean.toString.
  */
 public Boolean doCreateNewIdentitySDKInstance();

 public String setDoCreateNewIdentitySDKInstance(Boolean value);

 public String getIdentityOrganizationDN();

 public String setIdentityOrganizationDN(String value);

 public String getIdentityEncryptionKey();

 public String setIdentityEncryptionKey(String value);

 public String getIdentitySessionServiceWebAppContext();
 
 public String setIdentitySessionServiceWebAppContext(String value);
 
 public Boolean doStartAfterInstall();
 
 public String setDoStartAfterInstall(Boolean value);  
  
 public Boolean doStartAtSystemBoot();
 
 public String setDoStartAtSystemBoot(Boolean value);
 
 /**
  * Reports an I/O failure by returning FALSE instead of throwing.
  */
 public Boolean write
  (
   String filePath,
   String comments
  );
  
 /**
  * Default returned by the password getters when nothing is set.
  */
 public static final String EMPTY_STRING = "";
 
 public static final String PROTOCOL_HTTP = "http";
 public static final String PROTOCOL_HTTPS = "https";
 
 public static final String EQUAL_TO = "=";
 public static final String COMMA = ",";
 public static final String SPACE = " ";
 
 /**
  * Standard distinguished-name attribute keys: common name, organizational unit, organization,
  * locality, state and country.
  */
 public static final String CN = "CN";
 public static final String OU = "OU";
 public static final String O  = "O";
 public static final String L = "L";
 public static final String ST = "ST";
 public static final String C = "C";
}
