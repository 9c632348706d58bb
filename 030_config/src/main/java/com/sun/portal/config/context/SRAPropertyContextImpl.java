/*
 * Implements the component-independent part of SRAPropertyContext over a caller-supplied
 * Properties object p, leaving install, host, port, instance and start-after-install access to
 * subclasses such as RWPPropertyContext. Most settings live in p under fixed keys, and their
 * setters return the previous value. The log user and certificate nickname are constants whose
 * setters ignore the argument. Both passwords go to JVM system properties, so write, which stores
 * only p, never puts them in a file. Directory settings are normalized to forward slashes.
 */
package com.sun.portal.config.context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public abstract class SRAPropertyContextImpl 
implements SRAPropertyContext
{
 // constructor
 public SRAPropertyContextImpl 
 (
  Properties props
 )
 {
  // Stores the reference itself, so setters also change the caller's Properties; props must be
  // non-null for any accessor to work.
  p = props;
 }
 
 // public interface methods
 public final String getLogUser()
 {
  return LOG_USER;
 }

 public final String setLogUser
 (
  String value
 )
 {
  // Ignores value and returns the fixed name, not a previous value.
  return LOG_USER; 
 }
 
 public final String getLogUserPassword()
 {
  // Reads as the empty string when unset; the value is JVM-wide, so every context instance sees
  // the same password.
  return System.getProperty(LOG_USER_PASSWORD, EMPTY_STRING);
 }

 public final String setLogUserPassword
 (
  String value
 )
 {
  // System.setProperty returns the previous value and rejects a null value with a
  // NullPointerException.
  return System.setProperty(LOG_USER_PASSWORD, value); 
 }
 
 public final String getCertificateDatabasePassword()
 {
  return System.getProperty(CERTIFICATE_DATABASE_PASSWORD, EMPTY_STRING);
 }

 public final String setCertificateDatabasePassword
 (
  String value
 )
 {
  return System.setProperty(CERTIFICATE_DATABASE_PASSWORD, value); 
 }
 
 public final String getSelfSignedCertificateNickName()
 {
  return SELF_SIGNED_CERTIFICATE_NICK_NAME;
 }

 public final String setSelfSignedCertificateNickName
 (
  String value
 )
 {
  // Same pattern as setLogUser: the nickname is always server-cert.
  return SELF_SIGNED_CERTIFICATE_NICK_NAME; 
 }

 public final String getSelfSignedCertificateInformation()
 {
  return p.getProperty(SELF_SIGNED_CERTIFICATE_INFORMATION);
 }

 public final String setSelfSignedCertificateInformation
 (
  String value
 )
 {
  return (String) p.setProperty(SELF_SIGNED_CERTIFICATE_INFORMATION, value); 
 }
 
 public final String getPortalProtocol()
 {
  return p.getProperty(PORTAL_PROTOCOL);
 }
 
 public final String setPortalProtocol
 (
  String value
 )
 {
  return (String) p.setProperty(PORTAL_PROTOCOL, value); 
 }
  
 public final String getPortalHost()
 {
  return p.getProperty(PORTAL_HOST);
 }
 
 public final String setPortalHost
 (
  String value
 )
 {
  return (String) p.setProperty(PORTAL_HOST, value); 
 }
 
 public final String getPortalPort()
 {
  return p.getProperty(PORTAL_PORT);
 }
 
 public final String setPortalPort
 (
  String value
 )
 {
  return (String) p.setProperty(PORTAL_PORT, value); 
 }

 public final String getPortalWebAppContext()
 {
  return p.getProperty(PORTAL_WEB_APP_CONTEXT);
 }
 
 public final String setPortalWebAppContext
 (
  String value
 )
 {
  return (String) p.setProperty(PORTAL_WEB_APP_CONTEXT, value); 
 }

 public final String getIdentityInstallDirectory()
 {
  // A stored C:\sra\am is returned as C:/sra/am; IDSAME_BASEDIR must be set, since
  // replaceBackSlash dereferences the value.
  return replaceBackSlash(p.getProperty(IDENTITY_INSTALL_DIRECTORY));
 }

 public final String setIdentityInstallDirectory
 (
  String value
 )
 {
  // The path is normalized before storing, so the file produced by write already holds forward
  // slashes.
  return (String) p.setProperty(IDENTITY_INSTALL_DIRECTORY, replaceBackSlash(value));
 }

 public final Boolean doCreateNewIdentitySDKInstance()
 {
  // Only "y" or "true", ignoring case, mean true. A missing property reads as false.
  if ( ("y".equalsIgnoreCase(p.getProperty(DO_CREATE_NEW_IDENTITY_SDK_INSTANCE))) ||
       ("true".equalsIgnoreCase(p.getProperty(DO_CREATE_NEW_IDENTITY_SDK_INSTANCE))) )
  {
   return Boolean.TRUE;
  }
  else
  {
   return Boolean.FALSE;
  }
 }

 public final String setDoCreateNewIdentitySDKInstance
 (
  Boolean value
 )
 {
  // Writes 'true' or 'false', which doCreateNewIdentitySDKInstance reads back unchanged; value
  // must be non-null.
  return (String) p.setProperty(DO_CREATE_NEW_IDENTITY_SDK_INSTANCE, value.toString());
 }

 public final String getIdentityOrganizationDN()
 {
  return p.getProperty(IDENTITY_ORGANIZATION_DN);
 }

 public final String setIdentityOrganizationDN
 (
  String value
 )
 {
  return (String) p.setProperty(IDENTITY_ORGANIZATION_DN, value);
 }

 public final String getIdentityEncryptionKey()
 {
  return p.getProperty(IDENTITY_ENCRYPTION_KEY);
 }

 public final String setIdentityEncryptionKey
 (
  String value
 )
 {
  return (String) p.setProperty(IDENTITY_ENCRYPTION_KEY, value);
 }

 public final String getIdentitySessionServiceWebAppContext()
 {
  return p.getProperty(IDENTITY_SESSION_SERVICE_WEB_APP_CONTEXT);
 }

 public final String setIdentitySessionServiceWebAppContext
 (
  String value
 )
 {
  return (String) p.setProperty(IDENTITY_SESSION_SERVICE_WEB_APP_CONTEXT, value);
 }

 public final Boolean doStartAtSystemBoot()
 {
  // A missing key reads as FALSE; a present one is TRUE only for 'y' or 'true', in any case.
  if (p.getProperty(DO_START_AT_SYSTEM_BOOT) != null)
  {
   if( (p.getProperty(DO_START_AT_SYSTEM_BOOT).equalsIgnoreCase("y")) ||
       (p.getProperty(DO_START_AT_SYSTEM_BOOT).equalsIgnoreCase("true")) )
   {
    return Boolean.TRUE;
   }
   else
   {
    return Boolean.FALSE;
   }
  }
  else
  {
   return Boolean.FALSE;
  }
 }

 public final String setDoStartAtSystemBoot
 (
  Boolean value
 )
 {
  return (String) p.setProperty(DO_START_AT_SYSTEM_BOOT, value.toString());
 }
 
 public final Boolean write
 (
  String filePath,
  String comments
 )
 {
  // Starts as TRUE and flips to FALSE only when opening or storing throws.
  Boolean result = Boolean.TRUE; 
  FileOutputStream os = null;
  
  try
  {
   os = new FileOutputStream(filePath);
   // Properties.store writes comments as a header line, then the entries of p, escaping characters
   // as needed.
   p.store(os, comments);
  }
  catch (IOException e)
  {
   // The failure is printed and reported only through the return value; the caller gets no
   // exception.
   e.printStackTrace();
   result = Boolean.FALSE;
  }
  finally
  {
   // os stays null when the FileOutputStream constructor itself failed, e.g. for a missing
   // directory.
   if (os != null)
   {
    try
    {
     // A failure on close is ignored and does not change result.
     os.close();
    }
    catch (IOException x)
    {
    }
   }
  }
  
  return result;
 }

 // protected implementation methods
 protected String replaceBackSlash
 (
  String path
 )
 {
  String replacedString = null;
  
  // Replaces every backslash, so C:\a\b becomes C:/a/b; path must be non-null.
  replacedString = path.replace(BACK_SLASH_CHAR, FORWARD_SLASH_CHAR);
  
  return replacedString;
 }

 // members
 protected Properties p = null;
 
 // constants
 
 public static final String FORWARD_SLASH = "/";
 /**
  * replaceBackSlash uses the character forms, and the String forms hold the same characters.
  */
 public static final char FORWARD_SLASH_CHAR = '/';
 public static final String BACK_SLASH = "\\";
 public static final char BACK_SLASH_CHAR = '\\';
 
 private static final String LOG_USER = "amService-srapGateway";
 /**
  * This name and CERT_DB_PASSWORD are system-property keys, not keys in p.
  */
 private static final String LOG_USER_PASSWORD = "SRA_LOG_USER_PASSWORD";
 private static final String DO_CREATE_SELF_SIGNED_CERTIFICATE = "SELF_SIGNED_CERT";
 private static final String CERTIFICATE_DATABASE_PASSWORD = "CERT_DB_PASSWORD";
 private static final String SELF_SIGNED_CERTIFICATE_NICK_NAME = "server-cert";
 private static final String SELF_SIGNED_CERTIFICATE_INFORMATION = "CERT_INFO";
 private static final String PORTAL_PROTOCOL = "SERVER_PROTOCOL";
 private static final String PORTAL_HOST = "SERVER_HOST";
 private static final String PORTAL_PORT = "SERVER_PORT";
 private static final String PORTAL_WEB_APP_CONTEXT = "DEPLOY_URI";
 private static final String IDENTITY_INSTALL_DIRECTORY = "IDSAME_BASEDIR";
 private static final String DO_CREATE_NEW_IDENTITY_SDK_INSTANCE = "CREATE_IS_INSTANCE";
 private static final String IDENTITY_ORGANIZATION_DN = "IDSAME_ORG_DN";
 private static final String IDENTITY_ENCRYPTION_KEY = "IDSAME_PASSWORD_KEY";
 private static final String IDENTITY_SESSION_SERVICE_WEB_APP_CONTEXT = "IDSAME_AMSERVER";
 private static final String DO_START_AT_SYSTEM_BOOT = "START_AT_SYSTEM_BOOT";
}
