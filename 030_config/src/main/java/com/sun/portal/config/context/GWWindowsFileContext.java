/*
 * Builds the Windows command file paths for a gateway instance from the install directory and
 * instance name held by the property context pc. Each of six scripts (envSetup, the main cmd,
 * install, uninstall, start and stop) has two paths. The template path lies under templates/gw in
 * the install directory, and the instance path lies under a folder named after the instance. In
 * the instance file name, the instance name takes the place of the word instance. All paths are
 * joined with forward slashes.
 */
package com.sun.portal.config.context;

public class GWWindowsFileContext extends SRAWindowsFileContext {
    private static final String GW = "gw";
    private static final String GW_TEMPLATES_DIRECTORY = "templates" + "/" + GW;
    
    /** Creates a new instance of GWWindowsFileContext */
    public GWWindowsFileContext(SRAPropertyContext p) {
        super(p);
    }
    
    public final String getTemplateInstanceEnvSetupFile() {
        // For example, install directory C:/sra gives
        // C:/sra/templates/gw/gw.envSetup.instance.cmd.template.
        return(pc.getInstallDirectory() + "/" + GW_TEMPLATES_DIRECTORY + "/" + GW + "." + "envSetup" + ".instance" + ".cmd.template");
    }
    
    public final String getInstanceEnvSetupFile() {
        return(pc.getInstallDirectory() + "/" + pc.getInstanceName() + "/" + GW + "." + "envSetup" + "." + pc.getInstanceName() + ".cmd");
    }
    
    public final String getTemplateCmdFile() {
        return(pc.getInstallDirectory() + "/" + GW_TEMPLATES_DIRECTORY + "/" + GW + ".instance" + ".cmd.template");
    }
    
    public final String getInstanceCmdFile() {
        // For example, install directory C:/sra and instance default give
        // C:/sra/default/gw.default.cmd. Both values are read from pc on every call, so a later
        // change to either one changes the result.
        return(pc.getInstallDirectory() + "/" + pc.getInstanceName() + "/" + GW + "." + pc.getInstanceName() + ".cmd");
    }
    
    public final String getTemplateInstallCmdFile() {
        return(pc.getInstallDirectory() + "/" + GW_TEMPLATES_DIRECTORY + "/" + GW + ".instance" + ".install" + ".cmd.template");
    }
    
    public final String getInstanceInstallCmdFile() {
        return(pc.getInstallDirectory() + "/" + pc.getInstanceName() + "/" + GW + "." + pc.getInstanceName() + ".install" + ".cmd");
    }
    
    public final String getTemplateUninstallCmdFile() {
        return(pc.getInstallDirectory() + "/" + GW_TEMPLATES_DIRECTORY + "/" + GW + ".instance" + ".uninstall" + ".cmd.template");
    }
    
    public final String getInstanceUninstallCmdFile() {
        return(pc.getInstallDirectory() + "/" + pc.getInstanceName() + "/" + GW + "." + pc.getInstanceName() + ".uninstall" + ".cmd");
    }
    
    public final String getTemplateStartCmdFile() {
        return(pc.getInstallDirectory() + "/" + GW_TEMPLATES_DIRECTORY + "/" + GW + ".instance" + ".start" + ".cmd.template");
    }
    
    public final String getInstanceStartCmdFile() {
        return(pc.getInstallDirectory() + "/" + pc.getInstanceName() + "/" + GW + "." + pc.getInstanceName() + ".start" + ".cmd");
    }
    
    public final String getTemplateStopCmdFile() {
        return(pc.getInstallDirectory() + "/" + GW_TEMPLATES_DIRECTORY + "/" + GW + ".instance" + ".stop" + ".cmd.template");
    }
    
    public final String getInstanceStopCmdFile() {
        return(pc.getInstallDirectory() + "/" + pc.getInstanceName() + "/" + GW + "." + pc.getInstanceName() + ".stop" + ".cmd");
    }
}
