/*
 * Runs the Gateway's own scripts from the SUNWps tree under the gateway base directory that the
 * context supplies, turning any failure into a ConfigurationException. init checks that this tree
 * exists, postinstall runs lib/postinstall_GW and remove runs lib/remove_GW, while the other
 * lifecycle steps do nothing.
 */
package com.sun.portal.config.component;

import com.sun.portal.config.ConfigurationConstants;
import com.sun.portal.config.ConfigurationContext;
import com.sun.portal.config.ConfigurationException;
import com.sun.portal.config.ConfigurationInterface;
import com.sun.portal.config.util.Util;

/**
 * Gateway_SunOS_scripts
 *
 * Configures and removes the Gateway by running its scripts.
 */   

public class Gateway_SunOS_scripts implements ConfigurationInterface, ConfigurationConstants {
   
   private String name = "Gateway";
   private ConfigurationContext context=null;
   
   
   public Gateway_SunOS_scripts(ConfigurationContext c) {
      context = c;
   }
   
   public void init() throws ConfigurationException {
      // With a base directory of /opt, this checks /opt/SUNWps; the scripts used below live under
      // that same path.
      String baseDir = context.getGWBaseDir() + "/SUNWps";
      if(!Util.directoryExists(baseDir))
         throw( new ConfigurationException(baseDir + " doesn't exist."));
      else 
         return;
   }
   
   public void postinstall() throws ConfigurationException {
      try {
         Util.debug("Running postinstall_GW");
         Util.runCommandLine(context.getGWBaseDir() + "/SUNWps/lib/postinstall_GW");
      } catch(Exception e) { 
         // Only the text of e, meaning its class name and message, goes into the new exception, so
         // the original stack trace is not kept.
         throw( new ConfigurationException(e.toString()));
      }
   }
   
   
   
   /**
    * Gateway needs no work for this step, so the method returns at once.
    */
   public void isconfig() throws ConfigurationException {
      return;
   }
   
   public void config() throws ConfigurationException {
      return;
   }
         
   public void special() throws ConfigurationException {
      return;
   }   
   
   public void scrubds() throws ConfigurationException {
      return;
   }
   
   public void remove() throws ConfigurationException {
      try {
         Util.debug("Running remove_GW");
         Util.runCommandLine(context.getGWBaseDir() + "/SUNWps/lib/remove_GW");
      } catch(Exception e) { 
         throw( new ConfigurationException(e.toString()));
      }
   }   
}
