/*
 * Sets up and tears down one Netlet Proxy instance on Windows, with the contexts passed to the
 * constructor and the helpers of SRAWindowsTasks. Installation creates the instance directories
 * and copies seven templates into the instance, filling in their tokens. It then builds the
 * certificate and logging pieces and runs the instance's install command, and its start command
 * when asked. Every step passes through check, so the first failing step stops installation with
 * an IOException that names it. Uninstallation reads the instance's own configuration file to find
 * its command files and directory.
 */
package com.sun.portal.config.tasks;

import com.sun.portal.config.context.DebugContext;
import com.sun.portal.config.context.NLPPropertyContext;
import com.sun.portal.config.context.NLPWindowsFileContext;
import com.sun.portal.config.context.SRAFileContext;
import com.sun.portal.config.context.SRAPropertyContext;

import java.io.IOException;

/**
 * Installs and uninstalls a Netlet Proxy instance on Windows: its directory with the command
 * files made from the templates, its platform configuration, certificates and logging user
 * entry, the sraIM entry of the App Paths registry, then its install command.
 */
public class NLPWindowsTasks extends SRAWindowsTasks implements NLPTasks {

    private SRAPropertyContext pc = null;
    private NLPWindowsFileContext fc = null;

    public NLPWindowsTasks(SRAPropertyContext pc, SRAFileContext fc) {
        super(pc, fc);
        this.pc = pc;
        // fc must be an NLPWindowsFileContext; any other SRAFileContext makes the constructor
        // throw ClassCastException.
        this.fc = (NLPWindowsFileContext) fc;
    }

    /**
     * Turns a false result into an IOException that names the step. For example, false for
     * "Instance directory" gives "Configuration Error: Instance directory failed!".
     */
    private void check(Boolean b, String step) throws IOException {
        if (!b.booleanValue()) {
            throw new IOException("Configuration Error: " + step + " failed!");
        }
    }

    private void run(String cmdFile) throws IOException {
        DebugContext.message("Running <" + cmdFile + ">");
        // "cmd /c" has the Windows command interpreter run the file and then exit. A nonzero exit
        // code from exec counts as failure of that file.
        check(exec(new String[] {"cmd", "/c", cmdFile}, null) == 0 ? Boolean.TRUE : Boolean.FALSE, cmdFile);
    }

    public void installNetletProxyInstance(String instanceConfigurationFile) throws IOException {
        check(createDirectory(fc.getInstanceDebugDirectory()), "Instance directory");
        check(createDirectory(fc.getInstanceCertificatesDirectory()), "Certificates directory");

        String[][] cmdFiles = {
            {fc.getTemplateInstanceEnvSetupFile(), fc.getInstanceEnvSetupFile()},
            {fc.getTemplateCmdFile(), fc.getInstanceCmdFile()},
            {fc.getTemplateInstallCmdFile(), fc.getInstanceInstallCmdFile()},
            {fc.getTemplateUninstallCmdFile(), fc.getInstanceUninstallCmdFile()},
            {fc.getTemplateStartCmdFile(), fc.getInstanceStartCmdFile()},
            {fc.getTemplateStopCmdFile(), fc.getInstanceStopCmdFile()},
            {fc.getTemplatePlatformConfigurationFile(), fc.getInstancePlatformConfigurationFile()}
        };
        // One table of token names and values serves every copied file. CERT_DB_DIR points at the
        // certificates directory created above.
        String[][] tokens = {
            {"SRA_HOME_TOKEN", pc.getInstallDirectory()},
            {"SRA_INSTANCE_TOKEN", pc.getInstanceName()},
            {"GW_PROTOCOL", pc.getProtocol()},
            {"GW_HOST", pc.getHost()},
            {"GW_PORT", pc.getPort()},
            {"GATEWAY_IPADDR", pc.getIP()},
            {"SERVER_PROTO", pc.getPortalProtocol()},
            {"SERVER_HOST", pc.getPortalHost()},
            {"SERVER_PORT", pc.getPortalPort()},
            {"DEPLOY_URI", pc.getPortalWebAppContext()},
            {"CERT_DB_DIR", fc.getInstanceCertificatesDirectory()}
        };
        for (int i = 0; i < cmdFiles.length; i++) {
            check(copyFile(cmdFiles[i][0], cmdFiles[i][1], Boolean.TRUE), cmdFiles[i][0]);
            // Tokens are replaced in the instance copy, the second entry of the pair, not in the
            // template.
            check(replaceTokens(cmdFiles[i][1], tokens), cmdFiles[i][1]);
        }

        check(createCertAdminCmdFile(), "Certadmin command file");
        check(createSRAIMCmdFile(), "SRAIM command file");
        check(createSelfSignedCertificate(), "Self signed certificate");
        check(createLoggingUserAuthenticationEntry(), "Logging user entry");
        if (doUpdateWindowsRegistryForSRAIMCmd().booleanValue()) {
            addToWindowsRegistry(fc.getSRAIMFile(), fc.getInstancePlatformConfigurationFile());
        }

        // The install command runs only after its files, the certificate and the logging entry are
        // in place.
        run(fc.getInstanceInstallCmdFile());
        if (pc.doStartAfterInstall().booleanValue()) {
            run(fc.getInstanceStartCmdFile());
        }
    }

    public void uninstallNetletProxyInstance(String instanceConfigurationFile) throws IOException {
        // A context built from the loaded file gives that instance's paths, not the paths this
        // object was made with.
        NLPWindowsFileContext ifc =
            new NLPWindowsFileContext(new NLPPropertyContext(load(instanceConfigurationFile)));

        // Stops the instance before uninstalling it, and removes its directory and configuration
        // file last.
        run(ifc.getInstanceStopCmdFile());
        run(ifc.getInstanceUninstallCmdFile());
        if (doUpdateWindowsRegistryForSRAIMCmd().booleanValue()) {
            removeFromWindowsRegistry(fc.getSRAIMFile());
        }
        removeDirectory(ifc.getInstanceDirectory());
        removeFile(instanceConfigurationFile);
    }
}
