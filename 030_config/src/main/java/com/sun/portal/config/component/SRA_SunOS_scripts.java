/*
 * Hands each configuration step to a shell script under the portal product directory instead of
 * doing the work in Java. init derives psDir from the context's base and product directories and
 * checks that it exists. Every other method builds its script path from that field, so init must
 * run first; otherwise paths become "null/lib/...". Step scripts live in lib, while redeploy uses
 * bin/deploy with a password read from a system property.
 */
package com.sun.portal.config.component;

import com.sun.portal.config.ConfigurationConstants;
import com.sun.portal.config.ConfigurationContext;
import com.sun.portal.config.ConfigurationException;
import com.sun.portal.config.ConfigurationInterface;
import com.sun.portal.config.util.Util;

/* SunOS specific config scripts instead of using Java 
   code   
 */ 
public class SRA_SunOS_scripts  implements ConfigurationInterface, ConfigurationConstants {

  private String name = "SRA Support";

  private ConfigurationContext context;

  /**
   * Set only by init, e.g. base dir /opt and product dir SUNWps give /opt/SUNWps.
   */
  private String psDir;

  public SRA_SunOS_scripts(ConfigurationContext context)
  {
    this.context = context;

  }

  public void init() throws ConfigurationException {
    psDir = context.getPSBaseDir() + "/" + context.getPSProductDir();
    if (!Util.directoryExists(psDir))
      throw new ConfigurationException(psDir + " doesn't exist.");
  }

  public void postinstall() throws ConfigurationException {
    try{
      Util.debug("Running postinstall_SRA");
      Util.runCommandLine(psDir + "/lib/postinstall_SRA");
    } catch (Exception e) {
       throw new ConfigurationException(e.toString());
    }
  }

  public void isconfig() throws ConfigurationException {
    try{
      Util.debug("Running isconfig");
      Util.runCommandLine(psDir + "/lib/isconfig");
    } catch (Exception e) {
       throw new ConfigurationException(e.toString());
    }
  }

  public void config() throws ConfigurationException {
    try{
      Util.debug("Running config_SRA");
      Util.runCommandLine(psDir + "/lib/config_SRA");
    } catch (Exception e) {
       throw new ConfigurationException(e.toString());
    }
  }

  /**
   * A missing or empty property becomes "not_set", so deploy always gets a value after
   * -deploy_admin_password. The deploy-type test is exact and case-sensitive, so "weblogic" still
   * redeploys.
   */
  public void special() throws ConfigurationException {
    // Deploy admin password comes from a system property, "not_set" if missing
    String deployAdminPassword = System.getProperty("DEPLOY_ADMIN_PASSWORD");

    if((deployAdminPassword == null) || (deployAdminPassword.equals(""))){
        deployAdminPassword = "not_set";
    }

    // Redeploy unless the container is WebLogic or WebSphere
    if ((!context.getDeployType().equals("WEBLOGIC")
                     && !context.getDeployType().equals("WEBSPHERE"))) {
      try {
         Util.debug("Running deploy (redeploy)");
         String[] cmdLineArgs = new String[3];
         cmdLineArgs[0] = "redeploy"; 
         cmdLineArgs[1] = "-deploy_admin_password";
         cmdLineArgs[2] = deployAdminPassword;
         Util.runCommandLine(psDir + "/bin/deploy", cmdLineArgs); 
      } catch (Exception e) {
         throw new ConfigurationException(e.toString());
      }
    }
  }

  public void scrubds() throws ConfigurationException {
    try{
      Util.debug("Running scrubds_SRA");
      Util.runCommandLine(psDir + "/lib/scrubds_SRA");
    } catch (Exception e) {
       throw new ConfigurationException(e.toString());
    }
  }
 
  /**
   * Unlike special, this redeploys whatever the deploy type is; if remove_SRA fails, the redeploy
   * is skipped.
   */
  public void remove() throws ConfigurationException {
    try{
      Util.debug("Running remove_SRA");
      Util.runCommandLine(psDir + "/lib/remove_SRA");
    } catch (Exception e) {
       throw new ConfigurationException(e.toString());
    }

    // Deploy admin password comes from a system property, "not_set" if missing
    String deployAdminPassword = System.getProperty("DEPLOY_ADMIN_PASSWORD");

    if((deployAdminPassword == null) || (deployAdminPassword.equals(""))){
        deployAdminPassword = "not_set";
    }

    try {
         Util.debug("Running deploy (redeploy)");
         String[] cmdLineArgs = new String[3];
         cmdLineArgs[0] = "redeploy"; 
         cmdLineArgs[1] = "-deploy_admin_password";
         cmdLineArgs[2] = deployAdminPassword;
         Util.runCommandLine(psDir + "/bin/deploy", cmdLineArgs); 
    } catch (Exception e) {
         throw new ConfigurationException(e.toString());
    }
  }
}
