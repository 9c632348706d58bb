/*
 * Typed access to the RWP_ keys and the START_REWRITERPROXY flag in the Properties object p that
 * the superclass holds, while the shared settings come from SRAPropertyContextImpl. Each setter
 * returns what Properties.setProperty returns, which is the key's previous value or null. The
 * install directory is turned to forward slashes on both read and write, so file paths built from
 * it, as in RWPWindowsFileContext, use '/' throughout.
 */
package com.sun.portal.config.context;

import java.util.Properties;

public class RWPPropertyContext 
extends SRAPropertyContextImpl 
{
 // constructor
 public RWPPropertyContext 
 (
  Properties props
 )
 {
  super(props);
 }

 // public interface methods
 public final String getInstallDirectory()
 {
  // RWP_BASEDIR must be set, since replaceBackSlash calls replace on the value; a stored C:\sra
  // comes back as C:/sra.
  return replaceBackSlash(p.getProperty(INSTALL_DIRECTORY));
 }

 public final String setInstallDirectory
 (
  String value
 )
 {
  return (String) p.setProperty(INSTALL_DIRECTORY, replaceBackSlash(value)); 
 }

 public final String getProtocol()
 {
  return p.getProperty(PROTOCOL);
 }

 public final String setProtocol
 (
  String value
 )
 {
  return (String) p.setProperty(PROTOCOL, value); 
 }

 public final String getHost()
 {
  return p.getProperty(HOST);
 }

 public final String setHost
 (
  String value
 )
 {
  return (String) p.setProperty(HOST, value); 
 }

 public final String getPort()
 {
  return p.getProperty(PORT);
 }

 public final String setPort
 (
  String value
 )
 {
  return (String) p.setProperty(PORT, value); 
 }

 public final String getIP()
 {
  return p.getProperty(IP);
 }

 public final String setIP
 (
  String value
 )
 {
  return (String) p.setProperty(IP, value); 
 }

 public final String getInstanceName()
 {
  return p.getProperty(INSTANCE_NAME);
 }
 
 public final String setInstanceName
 (
  String value
 )
 {
  return (String) p.setProperty(INSTANCE_NAME, value); 
 }
 
 public final Boolean doStartAfterInstall()
 {
  // 'y' or 'true' in any case gives TRUE and everything else gives FALSE; START_REWRITERPROXY must
  // be present because equalsIgnoreCase is called on its value.
  if ( (p.getProperty(DO_START_AFTER_INSTALL).equalsIgnoreCase("y")) ||
       (p.getProperty(DO_START_AFTER_INSTALL).equalsIgnoreCase("true")) )
  {
   return Boolean.TRUE;
  }
  else
  {
   return Boolean.FALSE;
  }  
 }
 
 public final String setDoStartAfterInstall
 (
  Boolean value
 )
 {
  // Stores 'true' or 'false' from Boolean.toString, which doStartAfterInstall reads back as the
  // same flag; value must be non-null.
  return (String) p.setProperty(DO_START_AFTER_INSTALL, value.toString()); 
 }
 
 // constants
 private static final String INSTALL_DIRECTORY = "RWP_BASEDIR";
 private static final String PROTOCOL = "RWP_PROTOCOL";
 private static final String HOST = "RWP_HOST";
 private static final String PORT = "RWP_PORT"; 
 private static final String IP = "RWP_IP";
 /**
  * The instance name is kept under the gateway profile key.
  */
 private static final String INSTANCE_NAME = "RWP_GATEWAY_PROFILE";
 private static final String DO_START_AFTER_INSTALL = "START_REWRITERPROXY";
}
