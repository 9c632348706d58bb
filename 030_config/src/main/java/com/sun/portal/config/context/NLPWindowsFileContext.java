/*
 * Builds the Windows command file paths for a netlet proxy instance from pc's install directory
 * and instance name. Each of six scripts (envSetup, the main cmd, install, uninstall, start and
 * stop) has a template path under templates/nlp and an instance path in a folder named after the
 * instance. In the instance file name, the instance name takes the place of the word instance.
 * Paths always use forward slashes.
 */
package com.sun.portal.config.context;

public class NLPWindowsFileContext extends SRAWindowsFileContext {
    private static final String  NLP = "nlp";
    private static final String NLP_TEMPLATES_DIRECTORY = "templates" + "/" + NLP;
    
    /** Creates a new instance of NLPWindowsFileContext */
    public NLPWindowsFileContext(SRAPropertyContext p) {
        super(p);
    }
    
    public final String getTemplateInstanceEnvSetupFile() {
        // For example, install directory C:/sra gives
        // C:/sra/templates/nlp/nlp.envSetup.instance.cmd.template.
        return(pc.getInstallDirectory() + "/" + NLP_TEMPLATES_DIRECTORY + "/" + NLP + "." + "envSetup" + ".instance" + ".cmd.template");
    }
    
    public final String getInstanceEnvSetupFile() {
        return(pc.getInstallDirectory() + "/" + pc.getInstanceName() + "/" + NLP + "." + "envSetup" + "." + pc.getInstanceName() + ".cmd");
    }
    
    public final String getTemplateCmdFile() {
        return(pc.getInstallDirectory() + "/" + NLP_TEMPLATES_DIRECTORY + "/" + NLP + ".instance" + ".cmd.template");
    }
    
    public final String getInstanceCmdFile() {
        // For example, install directory C:/sra and instance proxy1 give
        // C:/sra/proxy1/nlp.proxy1.cmd. Both values are fetched from pc on each call, so the
        // result follows any later change to them.
        return(pc.getInstallDirectory() + "/" + pc.getInstanceName() + "/" + NLP + "." + pc.getInstanceName() + ".cmd");
    }
    
    public final String getTemplateInstallCmdFile() {
        return(pc.getInstallDirectory() + "/" + NLP_TEMPLATES_DIRECTORY + "/" + NLP + ".instance" + ".install" + ".cmd.template");
    }
    
    public final String getInstanceInstallCmdFile() {
        return(pc.getInstallDirectory() + "/" + pc.getInstanceName() + "/" + NLP + "." + pc.getInstanceName() + ".install" + ".cmd");
    }
    
    public final String getTemplateUninstallCmdFile() {
        return(pc.getInstallDirectory() + "/" + NLP_TEMPLATES_DIRECTORY + "/" + NLP + ".instance" + ".uninstall" + ".cmd.template");
    }
    
    public final String getInstanceUninstallCmdFile() {
        return(pc.getInstallDirectory() + "/" + pc.getInstanceName() + "/" + NLP + "." + pc.getInstanceName() + ".uninstall" + ".cmd");
    }
    
    public final String getTemplateStartCmdFile() {
        return(pc.getInstallDirectory() + "/" + NLP_TEMPLATES_DIRECTORY + "/" + NLP + ".instance" + ".start" + ".cmd.template");
    }
    
    public final String getInstanceStartCmdFile() {
        return(pc.getInstallDirectory() + "/" + pc.getInstanceName() + "/" + NLP + "." + pc.getInstanceName() + ".start" + ".cmd");
    }
    
    public final String getTemplateStopCmdFile() {
        return(pc.getInstallDirectory() + "/" + NLP_TEMPLATES_DIRECTORY + "/" + NLP + ".instance" + ".stop" + ".cmd.template");
    }
    
    public final String getInstanceStopCmdFile() {
        return(pc.getInstallDirectory() + "/" + pc.getInstanceName() + "/" + NLP + "." + pc.getInstanceName() + ".stop" + ".cmd");
    }
}
