/*
 * Builds the Windows .cmd script paths for one RWP instance from the install directory and
 * instance name held by the property context pc. Each script kind (environment setup, plain,
 * install, uninstall, start, stop) comes as a pair: a template under <install>/templates/rwp and a
 * generated file under <install>/<instance>. In the generated name, the template's '.instance'
 * part becomes '.<instance name>'. Paths always use '/' separators, and with a RWPPropertyContext
 * the install directory itself is already converted to forward slashes.
 */
package com.sun.portal.config.context;

/*
 * relative to Install Directory
 */
public class RWPWindowsFileContext 
extends SRAWindowsFileContext
{
 // constructor
 public RWPWindowsFileContext
	(
	 SRAPropertyContext pc
 )
 {
  super(pc);
 }

 // public interface methods
 public final String getTemplateInstanceEnvSetupFile()
 {
  // With install directory C:/sra this yields
  // C:/sra/templates/rwp/rwp.envSetup.instance.cmd.template.
  StringBuffer filePath = new StringBuffer();

  filePath.append(pc.getInstallDirectory());
  filePath.append(FORWARD_SLASH);
  filePath.append(RWP_TEMPLATES_DIRECTORY);
  filePath.append(FORWARD_SLASH);
  filePath.append(RWP);
  filePath.append(DOT);
  filePath.append("envSetup");
  filePath.append(".instance");
  filePath.append(".cmd.template");
    
  return filePath.toString();
 }
 
 public final String getInstanceEnvSetupFile()
 {
  // For install C:/sra and instance gw1 this yields C:/sra/gw1/rwp.envSetup.gw1.cmd; the instance
  // name serves both as the directory and as part of the file name.
  StringBuffer filePath = new StringBuffer();

  filePath.append(pc.getInstallDirectory());
  filePath.append(FORWARD_SLASH);
  filePath.append(pc.getInstanceName());
  filePath.append(FORWARD_SLASH);
  filePath.append(RWP);
  filePath.append(DOT);
  filePath.append("envSetup");
  filePath.append(DOT);
  filePath.append(pc.getInstanceName()); 
  filePath.append(".cmd");
    
  return filePath.toString();
 }
 
 public final String getTemplateCmdFile()
 {
  // No DOT follows RWP here because the next literal starts with one, giving
  // C:/sra/templates/rwp/rwp.instance.cmd.template.
  StringBuffer filePath = new StringBuffer();

  filePath.append(pc.getInstallDirectory());
  filePath.append(FORWARD_SLASH);
  filePath.append(RWP_TEMPLATES_DIRECTORY);
  filePath.append(FORWARD_SLASH);
  filePath.append(RWP);
  filePath.append(".instance");
  filePath.append(".cmd.template");
    
  return filePath.toString();
 }
 
 public final String getInstanceCmdFile()
 {
  // Counterpart of getTemplateCmdFile: for instance gw1 the result is C:/sra/gw1/rwp.gw1.cmd.
  StringBuffer filePath = new StringBuffer();

  filePath.append(pc.getInstallDirectory());
  filePath.append(FORWARD_SLASH);
  filePath.append(pc.getInstanceName());
  filePath.append(FORWARD_SLASH);
  filePath.append(RWP);
  filePath.append(DOT);  
  filePath.append(pc.getInstanceName());
  filePath.append(".cmd");
    
  return filePath.toString();
 }
 
 public final String getTemplateInstallCmdFile()
 {
  // The result ends in rwp.instance.install.cmd.template; the action suffix sits between the
  // instance token and .cmd, the same layout used for uninstall, start and stop.
  StringBuffer filePath = new StringBuffer();

  filePath.append(pc.getInstallDirectory());
  filePath.append(FORWARD_SLASH);
  filePath.append(RWP_TEMPLATES_DIRECTORY);
  filePath.append(FORWARD_SLASH);
  filePath.append(RWP);
  filePath.append(".instance");
  filePath.append(".install");
  filePath.append(".cmd.template");
    
  return filePath.toString();
 }

 public final String getInstanceInstallCmdFile()
 {
  // For instance gw1 this gives C:/sra/gw1/rwp.gw1.install.cmd, mirroring the template name with
  // gw1 in place of 'instance'.
  StringBuffer filePath = new StringBuffer();

  filePath.append(pc.getInstallDirectory());
  filePath.append(FORWARD_SLASH);
  filePath.append(pc.getInstanceName());
  filePath.append(FORWARD_SLASH);
  filePath.append(RWP);
  filePath.append(DOT);
  filePath.append(pc.getInstanceName());
  filePath.append(".install");
  filePath.append(".cmd");
    
  return filePath.toString();
 }

 public final String getTemplateUninstallCmdFile()
 {
  StringBuffer filePath = new StringBuffer();

  filePath.append(pc.getInstallDirectory());
  filePath.append(FORWARD_SLASH);
  filePath.append(RWP_TEMPLATES_DIRECTORY);
  filePath.append(FORWARD_SLASH);
  filePath.append(RWP);
  filePath.append(".instance");
  filePath.append(".uninstall");
  filePath.append(".cmd.template");
    
  return filePath.toString();
 }
 
 public final String getInstanceUninstallCmdFile()
 {
  // Same shape as the install file but with '.uninstall', e.g. C:/sra/gw1/rwp.gw1.uninstall.cmd.
  StringBuffer filePath = new StringBuffer();

  filePath.append(pc.getInstallDirectory());
  filePath.append(FORWARD_SLASH);
  filePath.append(pc.getInstanceName());
  filePath.append(FORWARD_SLASH);
  filePath.append(RWP);
  filePath.append(DOT);
  filePath.append(pc.getInstanceName());
  filePath.append(".uninstall");
  filePath.append(".cmd");
    
  return filePath.toString();
 }

 public final String getTemplateStartCmdFile()
 {
  StringBuffer filePath = new StringBuffer();

  filePath.append(pc.getInstallDirectory());
  filePath.append(FORWARD_SLASH);
  filePath.append(RWP_TEMPLATES_DIRECTORY);
  filePath.append(FORWARD_SLASH);
  filePath.append(RWP);
  filePath.append(".instance");
  filePath.append(".start");
  filePath.append(".cmd.template");
    
  return filePath.toString();
 } 
 
 public final String getInstanceStartCmdFile()
 {
  // Gives e.g. C:/sra/gw1/rwp.gw1.start.cmd; StringBuffer.append writes a null instance name as
  // the text 'null'.
  StringBuffer filePath = new StringBuffer();

  filePath.append(pc.getInstallDirectory());
  filePath.append(FORWARD_SLASH);
  filePath.append(pc.getInstanceName());
  filePath.append(FORWARD_SLASH);
  filePath.append(RWP);
  filePath.append(DOT);
  filePath.append(pc.getInstanceName());
  filePath.append(".start");
  filePath.append(".cmd");
    
  return filePath.toString();
 }

 public final String getTemplateStopCmdFile()
 {
  StringBuffer filePath = new StringBuffer();

  filePath.append(pc.getInstallDirectory());
  filePath.append(FORWARD_SLASH);
  filePath.append(RWP_TEMPLATES_DIRECTORY);
  filePath.append(FORWARD_SLASH);
  filePath.append(RWP);
  filePath.append(".instance");
  filePath.append(".stop");
  filePath.append(".cmd.template");
    
  return filePath.toString();
 }

 public final String getInstanceStopCmdFile()
 {
  // Gives e.g. C:/sra/gw1/rwp.gw1.stop.cmd.
  StringBuffer filePath = new StringBuffer();

  filePath.append(pc.getInstallDirectory());
  filePath.append(FORWARD_SLASH);
  filePath.append(pc.getInstanceName());
  filePath.append(FORWARD_SLASH);
  filePath.append(RWP);
  filePath.append(DOT);
  filePath.append(pc.getInstanceName());
  filePath.append(".stop");
  filePath.append(".cmd");
    
  return filePath.toString();
 }

 // constants
 private static final String RWP = "rwp";
 /**
  * Relative to the install directory and without a trailing slash, so each builder appends
  * FORWARD_SLASH before the file name.
  */
 private static final String RWP_TEMPLATES_DIRECTORY = "templates/" + RWP;
}
