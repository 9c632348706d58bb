/*
 * Picks the SRAFileContext implementation for a component from the os.name system property. Only
 * Windows is matched, so on any other system each method returns null and callers must check for
 * it.
 */
package com.sun.portal.config.context;

public class SRAFileContextFactory
{
 // public static methods
 public static SRAFileContext createGWFileContext
  (
   SRAPropertyContext context
  )
 {
  SRAFileContext fileContext = null;
  
  String platform = System.getProperty("os.name");
  
  // Testing for 'indows' matches names such as 'Windows Server' without depending on the case of
  // the first letter.
  if (platform.indexOf("indows") != -1)
  {  
   fileContext = new GWWindowsFileContext(context);
  }

  return fileContext;
 }
 
 public static SRAFileContext createRWPFileContext
  (
   SRAPropertyContext context
  )
 {
  SRAFileContext fileContext = null;
  
  String platform = System.getProperty("os.name");
  
  if (platform.indexOf("indows") != -1)
  {  
   fileContext = new RWPWindowsFileContext(context);
  }

  return fileContext;
 }
 
 public static SRAFileContext createNLPFileContext
  (
   SRAPropertyContext context
  )
 {
  SRAFileContext fileContext = null;
  
  String platform = System.getProperty("os.name");
  
  if (platform.indexOf("indows") != -1)
  {  
   fileContext = new NLPWindowsFileContext(context);
  }

  return fileContext;
 } 
}
