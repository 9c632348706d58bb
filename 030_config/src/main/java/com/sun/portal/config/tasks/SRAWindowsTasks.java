package com.sun.portal.config.tasks;

import com.sun.portal.config.context.DebugContext;
import com.sun.portal.config.context.SRAFileContext;
import com.sun.portal.config.context.SRAPropertyContext;
import com.sun.portal.config.context.SRAWindowsFileContext;
import com.sun.wizards.core.ArchiveReader;
import com.sun.wizards.core.PlatformToolkit;

import java.io.File;

/**
 * Implements SRA configuration tasks on Windows.
 */
public class SRAWindowsTasks extends TasksImpl {

    /**
     * Provide this instance access to SRA property context.
     */
    private SRAPropertyContext pc = null;

    /**
     * Provide this instance access to SRA file context.
     */
    private SRAFileContext fc = null;

    /**
     * The registry folder will be created from here.
     */
    protected static final String REGISTRY_FOLDER_BASE =
            "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\";
    /**
     * Appended after the App Paths folder name to form the path handed to setRegistryValue. The
     * folder itself is created without it.
     */
    protected static final String REGISTRY_ENTRY_SEPARATOR = "\\";

    /**
     * Creates an instance of the tasks to be performed for installation or
     * configuration.
     *
     * @param pc Property context
     * @param fc File context
     */
    public SRAWindowsTasks(SRAPropertyContext pc, SRAFileContext fc) {
        this.pc = pc;
        this.fc = fc;
    }

    /**
     * Creates logging user authentication entry.
     *
     * @return Boolean value denoting success (true) or failure (false) of the operation
     */
    public Boolean createLoggingUserAuthenticationEntry() {
        Boolean b = Boolean.TRUE;

        String command = null;
        String envp[] = null;
        // The certificate tool's library path comes first in the child's PATH, ahead of the JVM's
        // own java.library.path. That library path has its backslashes turned into forward
        // slashes.
        String libraryPaths = fc.getCreateSelfSignedCertificateLibraryPath();
        String paths =
                libraryPaths + File.pathSeparator +
                replaceBackSlash(System.getProperty("java.library.path"));

        // The Java home is given forward slashes so that the whole executable path uses one kind
        // of separator.
        command = replaceBackSlash(fc.getJavaHome()) + "/" + "bin"
                    + "/" + "java";
        String classPath = fc.getCreateSelfSignedCertificateClassPath();
        // These arguments are positional for CertUtil. Index 6 is the certificate database
        // password, so a reorder here must also move the mask index in the log loop below.
        String args[] = {
            "-classpath",
            "\"" + classPath + "\"",
            "com.sun.portal.cli.cert.CertUtil",
            "\"-option=createloguserpassword\"",
            "\"" + fc.getInstancePlatformConfigurationFile() + "\"",
            "\"" + fc.getInstanceCertificatesDirectory() + "\"",
            pc.getCertificateDatabasePassword()
        };
        // One slot longer than args because slot 0 holds the java executable.
        String cmdArgs[] = new String[args.length + 1];

        DebugContext.message("Command = " + command);

        cmdArgs[0] = command;
        DebugContext.message("Command arguments...");
        for (int i = 0; i < args.length; i++) {
            // Mask the certificate database password in the log.
            DebugContext.message(i + " = " + (i == 6 ? "********" : args[i]));
            cmdArgs[i + 1] = args[i];
        }

        // A non-null envp gives the child only these two variables, not the installer's
        // environment. Anything else the tool needs must be added here.
        envp = new String[2];
        envp[0] = "PATH=" + paths;
        envp[1] = "NSPR_NATIVE_THREADS_ONLY=1";

        DebugContext.message("Command envp parameters are...");
        for (int i = 0; i < envp.length; i++) {
            DebugContext.message(i + " = " + envp[i]);
         }
        // Execute the command...
        try {
            // An IOException from starting the process is caught below and gives FALSE, the same
            // as a non-zero exit code.
            int exitValue = exec(cmdArgs, envp);
            if (exitValue != 0) {
                DebugContext.error("Update logging user authentication entry command " +
                                    "returned <" + exitValue + ">");
                b = Boolean.FALSE;
            } else {
                DebugContext.message("Updated logging user authentication entry " +
                                 "successfully.");
            }
        } catch(java.lang.Exception ex) {
            ex.printStackTrace();
            DebugContext.error("Confiugration Error: Could not update logging " +
                                    "user authentication entry!");
            b = Boolean.FALSE;
        }
        return b;
    }

    /**
     * Creates self-signed certificates.
     *
     * @return Boolean value denoting success (true) or failure (false) of the operation
     */
    public Boolean createSelfSignedCertificate() {

        Boolean b = Boolean.TRUE;

        String command = null;
        String envp[] = null;

        // This is TRUE only when no gateway, netlet proxy or rewriter proxy instance with this
        // name exists yet.
        Boolean firstSRAInstallation =
                fc.existsGWInstance(pc.getInstanceName()).booleanValue() ||
                fc.existsNLPInstance(pc.getInstanceName()).booleanValue() ||
                fc.existsRWPInstance(pc.getInstanceName()).booleanValue()
              ? Boolean.FALSE
              : Boolean.TRUE;

        // The flag doubles as the overwrite switch. If the root CA file is already at the
        // destination on a later installation, copyFile returns FALSE and the certificate step
        // below is skipped.
        b = copyFile(fc.getSourceRootCACertificatesFile(),
                     fc.getDestinationRootCACertificatesFile(),
                     firstSRAInstallation);

        if (b.booleanValue()) {

            String libraryPaths = fc.getCreateSelfSignedCertificateLibraryPath();
            String paths =
                libraryPaths + File.pathSeparator +
                    replaceBackSlash(System.getProperty("java.library.path"));

            command = replaceBackSlash(fc.getJavaHome()) + "/" + "bin"
                        + "/" + "java";

            String classPath = fc.getCreateSelfSignedCertificateClassPath();
            // Positional arguments for CertUtil. Index 4 is the password masked in the log loop,
            // so keep the two in step.
            String args[] = {
                "-classpath",
                "\"" + classPath + "\"",
                "com.sun.portal.cli.cert.CertUtil",
                "\"" + fc.getInstanceCertificatesDirectory() + "\"",
                pc.getCertificateDatabasePassword(),
                "en_US",
                "\"" + pc.getSelfSignedCertificateInformation() + "\"",
                " ",
                "\"" + pc.getSelfSignedCertificateNickName() + "\"",
                "6"
            };
            String cmdArgs[] = new String[args.length + 1];

            DebugContext.message("Command = " + command);

            cmdArgs[0] = command;
            DebugContext.message("Command arguments...");
            for (int i = 0; i < args.length; i++) {
                // Mask the certificate database password in the log.
                DebugContext.message(i + " = " + (i == 4 ? "********" : args[i]));
                cmdArgs[i + 1] = args[i];
            }

            envp = new String[2];
            envp[0] = "PATH=" + paths;
            envp[1] = "NSPR_NATIVE_THREADS_ONLY=1";

            DebugContext.message("Command envp parameters are...");
            for (int i = 0; i < envp.length; i++) {
                DebugContext.message(i + " = " + envp[i]);
            }
        // Execute the command...
            try {
                int exitValue = exec(cmdArgs, envp);
                if (exitValue != 0) {
                    DebugContext.error("Create self signed certificate command " +
                                    "returned <" + exitValue + ">");
                    b = Boolean.FALSE;
                } else {
                    DebugContext.message("Created self signed certificate " +
                                    "successfully.");
                }
            } catch(java.lang.Exception ex) {
                ex.printStackTrace();
                DebugContext.error("Confiugration Error: Could not create " +
                                    "self signed certificate!");
                b = Boolean.FALSE;
            }
        }
        return b;
    }

    /**
     * Creates SRA gw or nlp batch file to run certadmin.exe
     *
     * @return Boolean value denoting success (true) or failure (false) of the operation
     */
    public Boolean createCertAdminCmdFile() {
        Boolean b = Boolean.TRUE;

        SRAWindowsFileContext wfc = (SRAWindowsFileContext)this.fc;

        String dest = wfc.getInstanceCertAdminCmdFile();
        // The batch file is generated only once. An existing file, even a stale one, is left
        // untouched and counts as success.
        if (!new File(dest).exists()) {
            // The copy result is ignored. If the copy failed, replaceTokens cannot open the file,
            // and its IOException turns into FALSE below.
            copyFile(wfc.getTemplateCertAdminCmdFile(), dest, Boolean.FALSE);
            // Each row is {token, value}. Every occurrence of each token in the copied template is
            // replaced.
            String [][] tokens = new String [2][2];
            tokens[0][0] = "SRA_HOME_TOKEN";
            tokens[0][1] = pc.getInstallDirectory();
            tokens[1][0] = "SRA_INSTANCE_TOKEN";
            tokens[1][1] = pc.getInstanceName();
            try {
                b = replaceTokens(wfc.getInstanceCertAdminCmdFile(), tokens);
            } catch (java.io.IOException ex) {
                ex.printStackTrace();
                b = Boolean.FALSE;
            }
        }

        return b;
    }

    /**
     * Creates the SRAIM batch file.
     *
     * @return Boolean value denoting success (true) or failure (false) of the operation
     */
    public Boolean createSRAIMCmdFile() {
        Boolean b = Boolean.TRUE;

        SRAWindowsFileContext wfc = (SRAWindowsFileContext)this.fc;

        String dest = wfc.getSRAIMFile();
        // Same rule as the certadmin file: created only when absent, and an existing file gives
        // TRUE.
        if (!new File(dest).exists()) {
            copyFile(wfc.getTemplateSRAIMFile(), dest, Boolean.FALSE);
            String [][] tokens = new String [1][2];
            tokens[0][0] = "SRA_HOME_TOKEN";
            tokens[0][1] = pc.getInstallDirectory();
            try {
                b = replaceTokens(wfc.getSRAIMFile(), tokens);
            } catch (java.io.IOException ex) {
                ex.printStackTrace();
                b = Boolean.FALSE;
            }
        }
        return b;
    }

    /**
     * Return a command name with all trailing pathnames removed. For
     * example, "/usr/sunone/SRAHOME/bin/GWINSTANCE1.exe" returns "GWINSTANCE1.exe"
     */

    protected String getCommandName(String path) {
        // Only forward slashes are searched, so a path still holding backslashes comes back whole.
        // For example, "C:/SRA/bin/gw.exe" gives "gw.exe", and "gw.exe" gives itself.
        return path.lastIndexOf("/") == -1
                ? path
                : path.substring(path.lastIndexOf("/") +  "/".length());
    }

    /**
     * Adds the command at the given path to the Windows Registry App Paths.
     *
     * @param path Path to the command
     * @param platformConfigURL URL of the Platform Configuration file.
     * @return Boolean value denoting success (true) or failure (false) of the operation
     */

    protected Boolean addToWindowsRegistry(String path, String platformConfigURL) {

        // Nothing below changes this flag, so the method returns TRUE whenever the toolkit calls
        // return without throwing.
        boolean success = Boolean.TRUE.booleanValue();

        String command = getCommandName(path);
        PlatformToolkit platform = ArchiveReader.systemInterface.getPlatformToolkit();
        // The key is named after the bare command name. Two paths ending in the same file name
        // therefore share one App Paths entry.
        platform.createRegistryFolder(
                0,
                REGISTRY_FOLDER_BASE + command);
        platform.setRegistryValue(
                0,
                REGISTRY_FOLDER_BASE + command + REGISTRY_ENTRY_SEPARATOR,
                path);

        return success ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * Removes the command at the given path from the Windows Registry App Paths.
     * @param path Path to the command
     * @return Boolean value denoting success (true) or failure (false) of the operation
     */
    protected Boolean removeFromWindowsRegistry(String path) {

        boolean success = Boolean.TRUE.booleanValue();

        String command = getCommandName(path);
        PlatformToolkit platform = ArchiveReader.systemInterface.getPlatformToolkit();
        // Deletes the key derived from the command name alone, matching the key created by
        // addToWindowsRegistry.
        platform.deleteRegistryFolder(
                0,
                REGISTRY_FOLDER_BASE + command);
        return success ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * Updates Windows registry only if there is one SRA Instance
     * of any type.
     *
     * @return Boolean value denoting success (true) or failure (false) of the operation
     */
    protected Boolean doUpdateWindowsRegistryForSRAIMCmd()  {
        // A null array counts as zero instances. The result is TRUE only for exactly one instance
        // in total across all three types. For example, one gateway and nothing else gives TRUE,
        // one gateway plus one netlet proxy gives 2 and so FALSE, and no instances give FALSE.
        String [] gwInstances = fc.getGWInstanceNames();
        String [] rwpInstances = fc.getRWPInstanceNames();
        String [] nlpInstances = fc.getNLPInstanceNames();

        int instanceCount = 0;
        if (gwInstances != null)  {
            instanceCount += gwInstances.length;
        }
        if (rwpInstances != null)  {
            instanceCount += rwpInstances.length;
        }
        if (nlpInstances != null)  {
            instanceCount += nlpInstances.length;
        }
        return instanceCount == 1 ? Boolean.TRUE : Boolean.FALSE;
    }
}
