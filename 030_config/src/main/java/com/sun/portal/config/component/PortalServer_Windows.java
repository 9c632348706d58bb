/*
 * Sets up, configures and removes the Portal Server component for one install through the public
 * ConfigurationInterface phase methods of this class (init, postinstall, isconfig, config,
 * special, scrubds, remove). Every path is built from the context's IS and PS base directories
 * plus IS_SUFFIX and PS_SUFFIX, which the static block leaves empty on Windows and fills on other
 * systems. Context values flow into token replacements in installed files, generated batch
 * scripts, asadmin command lines and temporary XML request files. Those are then handed to Util
 * helpers or to the PortalServerTasks instance built from the same context. Most IOExceptions are
 * rethrown as ConfigurationException, which stops the phase part way through.
 */
package com.sun.portal.config.component;

import com.sun.portal.config.ConfigurationConstants;
import com.sun.portal.config.ConfigurationContext;
import com.sun.portal.config.ConfigurationException;
import com.sun.portal.config.ConfigurationInterface;
import com.sun.portal.config.util.PortalServerTasks;
import com.sun.portal.config.util.Util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Implements ConfigurationConstants so that fs, AMCONFIG and AMCONFIG_WINDOWS can be used
 * unqualified. All per-install state comes from the ConfigurationContext passed in, not from
 * fields set between calls.
 */
public class PortalServer_Windows implements ConfigurationInterface,
        ConfigurationConstants {

    /**
     * Appended to context.getISBaseDir() wherever an IS path is built. Its empty default means
     * that on Windows the base directory is used as given; for example, a base of "C:\IS" stays
     * "C:\IS". The static block appends an extra "SUNWam" segment on other systems.
     */
    private static String IS_SUFFIX = "";

    /**
     * Appended to context.getPSBaseDir() in every PS path. It is empty on Windows and becomes an
     * "SUNWps" segment elsewhere, so bin, lib, web-src and config always hang off the base plus
     * this suffix.
     */
    private static String PS_SUFFIX = "";

    /**
     * Temp-directory suffix. The static block replaces it with a deeper var, opt, SUNWps, tmp
     * chain when not on Windows.
     */
    private static String PS_TMP_DIR_SUFFIX = fs + "tmp";

    private String name = "Portal Server";

    /**
     * Single source of every directory, credential, deploy type and instance name used below. It
     * is also given to PSTasks, so both read the same settings.
     */
    private ConfigurationContext context;

    /**
     * Task helper built once in the constructor from the same context. Classpath updates, rule and
     * profile loads, deploys and service deletions all go through it.
     */
    private PortalServerTasks PSTasks;

    static {
        // Runs once when the class loads, before any instance exists. The suffixes are fixed for
        // the life of the JVM and shared by all instances; only non-Windows systems get non-empty
        // suffixes.
        if (!Util.is_windows()) {
            IS_SUFFIX = fs + "SUNWam";
            PS_SUFFIX = fs + "SUNWps";
            PS_TMP_DIR_SUFFIX = fs + "var" + fs + "opt" + fs + "SUNWps" + fs
                    + "tmp";
        }
    }

    /**
     * Stores the context and builds the PortalServerTasks helper from it. The constructor does no
     * checking; init is where required keys and directories are verified.
     */
    public PortalServer_Windows(ConfigurationContext c) {
        this.context = c;
        this.PSTasks = new PortalServerTasks(context);
    }

    /**
     * Precondition check that throws before any file is touched. It needs all seven context keys,
     * then the IS and PS directories, each with its suffix applied.
     */
    public void init() throws ConfigurationException {
        String keys[] = { "DEPLOY_URI", "DS_HOST", "DS_PORT", "DS_DIRMGR_DN",
                "IDSAME_BASEDIR", "BASEDIR", "com.iplanet.am.server.host" };

        // A single missing key fails the whole check. The exception text does not say which key
        // was missing.
        if (!context.checkRequiredAttributes(keys)) {
            throw new ConfigurationException("Required Keys missing");
        }

        // check IS dir
        String destDir = context.getISBaseDir() + IS_SUFFIX;
        // On Windows the suffix is empty, so this tests the IS base directory itself.
        if (!Util.directoryExists(destDir)) {
            throw new ConfigurationException(destDir + " doesn't exist.");
        }

        // check PS dir
        destDir = context.getPSBaseDir() + PS_SUFFIX;
        if (!Util.directoryExists(destDir)) {
            throw new ConfigurationException(destDir + " doesn't exist.");
        }

    }

    /**
     * Runs the three install steps in a fixed order. Each step adds its jars to the server
     * classpath, and for the "SUNONE" deploy type the later two reconfigure the server again so
     * that the new entries take effect.
     */
    public void postinstall() throws ConfigurationException {
        postinstallBase();
        postinstallContainer();
        postinstallPortlet();
    }

    /**
     * Copies localized docs, edits the AMConfig file and the web container config for the deploy
     * type, fills in index.html, and on Windows also fills the batch scripts, writes the command
     * files and fixes hard-coded paths in sample and config files.
     */
    private void postinstallBase() throws ConfigurationException {
        // Copy files
        String sourceDirName;

        try {
            // Source is the "en" docs directory under web-src. Each entry is copied one level up.
            sourceDirName = context.getPSBaseDir() + PS_SUFFIX + fs
                    + "web-src" + fs + "docs" + fs + "en";
            File dir = new File(sourceDirName);

            File[] files = dir.listFiles();
            // listFiles returns null when the directory is missing or unreadable; the null guard
            // turns that into zero iterations instead of an exception.
            for (int i = 0; files != null && i < files.length; i++) {
                Util.debug("Copying " + files[i].getName());
                // Example: an entry "help" under web-src, docs, en is copied to web-src, docs,
                // help, making the English docs the default set.
                Util.copyDir(files[i].getAbsolutePath(), context.getPSBaseDir()
                        + PS_SUFFIX + fs + "web-src" + fs + "docs" + fs
                        + files[i].getName());
            }

        } catch (IOException e) {
            // Copy failures are only logged, so a missing or partial docs tree does not stop
            // postinstall, unlike every later step in this method.
            Util.debug("Error copying:" + e);
        }

        // jssproxy.resolveIPAddress should be true for Portal Server
        try {
            Util
                    .debug("Replacing jssproxy.resolveIPAddress in AMConfig.properties");
            String fullPath = null;
            // The AMConfig file name differs by platform: AMCONFIG_WINDOWS on Windows, AMCONFIG
            // elsewhere. Both sit under the IS base plus IS_SUFFIX.
            if (Util.is_windows()) {
                fullPath = context.getISBaseDir() + IS_SUFFIX + fs
                        + AMCONFIG_WINDOWS;
            } else {
                fullPath = context.getISBaseDir() + IS_SUFFIX + fs + AMCONFIG;
            }
            File file = new File(fullPath);

            // The exact line text "resolveIPAddress=false" is passed as the token and the "=true"
            // line as its replacement. A failure here aborts postinstall.
            Util.replaceTokenInFile(file,
                    "com.iplanet.am.jssproxy.resolveIPAddress=false",
                    "com.iplanet.am.jssproxy.resolveIPAddress=true");
        } catch (IOException e) {
            throw new ConfigurationException(e.toString());
        }

        // Selects which web container gets edited. Only "IWS" and "SUNONE" do any work here.
        String deployType = context.getDeployType();

        if (deployType.equals("IWS")) {
            Util.debug("Removing WS ClassCache");

            // Example: with deploy dir D and instance "i1", the removed directory is D, https-i1,
            // ClassCache, https-i1, all joined with fs.
            String webcontainerDir = context.getDeployDir() + fs + "https-"
                    + context.getDeployInstance() + fs + "ClassCache" + fs
                    + "https-" + context.getDeployInstance();
            // Clears the container's class cache directory for this instance.
            Util.deleteDir(webcontainerDir);

            Util.debug("Updating WS obj.conf");
            try {
                String objConf = context.getDeployDir() + fs + "https-"
                        + context.getDeployInstance() + fs + "config" + fs
                        + "obj.conf";
                File file = new File(objConf);

                // This drops the obj.conf line(s) matched by fn=index-common in the
                // https-<instance> config.
                Util.deleteLineInFile(file, "fn=index-common");
            } catch (IOException e) {
                throw new ConfigurationException(e.toString());
            }
        } else if (deployType.equals("SUNONE")) {
            // For "SUNONE" all container changes are delegated, including asadmin set and
            // reconfig.
            postinstallBaseSunOne();
        } else if (deployType.equals("WEBLOGIC")
                || deployType.equals("WEBSPHERE")) {
        }

        // fix up the index.html
        Util.debug("Replace Deploy URI in index.html");
        try {
            String top_index = context.getPSBaseDir() + PS_SUFFIX + fs
                    + "web-src" + fs + "index.html";
            File file = new File(top_index);

            // Example: a deploy URI of "/portal" turns every %URL% in the top index.html into
            // "/portal/dt".
            Util.replaceTokenInFile(file, "%URL%", context.getDeployURI()
                    + "/dt");
        } catch (IOException e) {
            throw new ConfigurationException(e.toString());
        }

        // update server classpath
        String xmljar = context.getPSBaseDir() + PS_SUFFIX + fs + "lib" + fs
                + "psimapprovider.jar";
        // psimapprovider.jar is added for every deploy type. postinstallBaseSunOne adds it a
        // second time for "SUNONE".
        PSTasks.updateServerClassPath(xmljar);

        // rwadmin, dpadmin and rdmgr scripts
        if (Util.is_windows()) {
            // Windows only
            Util.debug("Replace tokens in rwadmin.bat");
            // The block from here to ktsearch.jar runs on Windows only. rwadmin.bat gets the IS
            // base, PS base and JDK directory in place of its three placeholder tokens.
            try {
                String path = context.getPSBaseDir() + PS_SUFFIX + fs + "bin"
                        + fs + "rwadmin.bat";

                File script = new File(path);

                Util.replaceTokenInFile(script, "%IDSAME_BASEDIR_TOKEN%",
                        context.getISBaseDir());
                Util.replaceTokenInFile(script, "%PS_BASEDIR_TOKEN%", context
                        .getPSBaseDir());
                Util.replaceTokenInFile(script, "%JAVA_HOME_TOKEN%", context
                        .getJDKDir());
            } catch (IOException e) {
                throw new ConfigurationException(e.toString());
            }
            Util.debug("Replace tokens in dpadmin.bat");
            try {
                // dpadmin.bat takes the same three tokens as rwadmin.bat plus the deploy type and
                // deploy directory, five in all.
                String path = context.getPSBaseDir() + PS_SUFFIX + fs + "bin"
                        + fs + "dpadmin.bat";

                File script = new File(path);

                Util.replaceTokenInFile(script, "%IDSAME_BASEDIR_TOKEN%",
                        context.getISBaseDir());
                Util.replaceTokenInFile(script, "%PS_BASEDIR_TOKEN%", context
                        .getPSBaseDir());
                Util.replaceTokenInFile(script, "%JAVA_HOME_TOKEN%", context
                        .getJDKDir());
                Util.replaceTokenInFile(script, "%DEPLOY_TYPE_TOKEN%", context
                        .getDeployType());
                Util.replaceTokenInFile(script, "%DEPLOY_DIR_TOKEN%", context
                        .getDeployDir());
            } catch (IOException e) {
                throw new ConfigurationException(e.toString());
            }

            // Replace tokens for search rdmgr command
            Util.debug("Replace tokens in compass search rdmgr.bat");
            try {
                // rdmgr.bat needs only the JDK directory and PS base tokens.
                String path = context.getPSBaseDir() + PS_SUFFIX + fs + "bin"
                        + fs + "rdmgr.bat";

                File script = new File(path);

                Util.replaceTokenInFile(script, "%JAVA_HOME_TOKEN%", context
                        .getJDKDir());
                Util.replaceTokenInFile(script, "%PS_BASEDIR_TOKEN%", context
                        .getPSBaseDir());
            } catch (IOException e) {
                throw new ConfigurationException(e.toString());
            }

            // create Portal command file
            Util.debug("Creating Portal command line utilities");
            // Writes five launchers into the PS bin directory: deploy.bat, undeploy.bat,
            // multiserverinstance.bat, pdeploy.bat and par.bat. Each one forwards its name and
            // arguments to PortalServerCommand.
            createPortalCommandFile("deploy");
            createPortalCommandFile("undeploy");
            createPortalCommandFile("multiserverinstance");
            createPortalCommandFile("pdeploy");
            createPortalCommandFile("par");

            // create the desktop classes directory
            Util
                    .debug("Create IPS_BASEDIR/config/desktop/classes directory ");
            // Creates the config, desktop, classes directory under the PS base.
            Util.makeDir(context.getPSBaseDir() + PS_SUFFIX + fs + "config"
                    + fs + "desktop" + fs + "classes");

            // Fix up for the Notes Provider location (/var/tmp)
            try {
                String dpProviders = context.getPSBaseDir() + PS_SUFFIX + fs
                        + "samples" + fs + "desktop" + fs + "dp-providers.xml";

                File dpProvidersFile = new File(dpProviders);
                // The sample display-profile file is optional; when it is absent both path fix-ups
                // in it are skipped without error.
                if (dpProvidersFile.exists()) {
                    Util
                            .debug("Notes Provider hardcodes location /var/tmp in IPS_BASEDIR/samples/desktop/dp-providers.xml");
                    // The temporary file is created only to learn where the JVM puts temp files.
                    // Its parent directory is taken and the file is then deleted.
                    File findTmpDir = File.createTempFile("findTmpDir", ".tmp");
                    String oldTmp = "/var/tmp";
                    // Example: a temp directory of C:\Temp becomes "C:/Temp", which then replaces
                    // each "/var/tmp" in dp-providers.xml.
                    String newTmp = findTmpDir.getParentFile()
                            .getAbsolutePath().replace('\\', '/');
                    Util.replaceTokenInFile(dpProvidersFile, oldTmp, newTmp);
                    Util.deleteFile(findTmpDir);

                    // Fix up for /etc/opt/SUNWps
                    Util
                            .debug("Replace /etc/opt/SUNWps in IPS_BASEDIR/samples/desktop/dp-providers.xml");
                    String newPS = context.getPSBaseDir() + PS_SUFFIX + fs
                            + "config";
                    // The config directory path is converted to forward slashes before it replaces
                    // "/etc/opt/SUNWps", matching the slash style of the Unix path it replaces.
                    Util.replaceTokenInFile(dpProvidersFile, "/etc/opt/SUNWps",
                            newPS.replace('\\', '/'));
                }
            } catch (IOException e) {
                throw new ConfigurationException(e.toString());
            }

            // Fix up for the Container paths
            Util
                    .debug("Replace /var/opt/SUNWam in IPS_BASEDIR/web-src/WEB-INF/xml/portletcontainerweb.xml");
            try {
                String containerXML = context.getPSBaseDir() + PS_SUFFIX + fs
                        + "web-src" + fs + "WEB-INF" + fs + "xml" + fs
                        + "portletcontainerweb.xml";

                File containerXMLFile = new File(containerXML);
                // Skipped if the portlet container XML is absent. Otherwise "/var/opt/SUNWam"
                // becomes the IS base plus IS_SUFFIX, written with forward slashes.
                if (containerXMLFile.exists()) {
                    String oldAM = "/var/opt/SUNWam";
                    String newAM = context.getISBaseDir() + IS_SUFFIX;
                    Util.replaceTokenInFile(containerXMLFile, oldAM, newAM
                            .replace('\\', '/'));
                }
            } catch (IOException e) {
                throw new ConfigurationException(e.toString());
            }

            // Fix up for the Portlet paths
            Util
                    .debug("Replace /var/opt/SUNWam, var/opt/SUNWps, /etc/opt/SUNWps  in IPS_BASEDIR/config/portlet/PDConfig.properties");
            try {
                String pdconfigXML = context.getPSBaseDir() + PS_SUFFIX + fs
                        + "config" + fs + "portlet" + fs + "xml" + fs
                        + "PDConfig.properties";

                File pdconfigXMLFile = new File(pdconfigXML);
                // Three distinct Unix paths are replaced in PDConfig.properties: the IS base, the
                // PS base, and the PS config directory, each written with forward slashes.
                if (pdconfigXMLFile.exists()) {
                    String oldAM = "/var/opt/SUNWam";
                    String newAM = context.getISBaseDir() + IS_SUFFIX;
                    Util.replaceTokenInFile(pdconfigXMLFile, oldAM, newAM
                            .replace('\\', '/'));

                    String oldPS = "/var/opt/SUNWps";
                    String newPS = context.getPSBaseDir() + PS_SUFFIX;
                    Util.replaceTokenInFile(pdconfigXMLFile, oldPS, newPS.replace('\\', '/'));

                    String oldEtc = "/etc/opt/SUNWps";
                    String newEtc = context.getPSBaseDir() + PS_SUFFIX + fs
                            + "config";
                    Util.replaceTokenInFile(pdconfigXMLFile, oldEtc, newEtc.replace('\\', '/'));
                }
            } catch (IOException e) {
                throw new ConfigurationException(e.toString());
            }
            // update server classpath
            xmljar = context.getPSBaseDir() + PS_SUFFIX + fs + "lib" + fs
                    + "ktsearch.jar";
            // ktsearch.jar is added to the classpath only in this Windows branch, after the other
            // Windows fix-ups.
            PSTasks.updateServerClassPath(xmljar);
        }
    }

    /**
     * Grants Portal permissions in the instance's server.policy, sets the instance library path
     * prefix and reconfigures through asadmin, adds psimapprovider.jar, then reconfigures again
     * keeping manual changes. It throws if server.policy or asadmin is missing.
     */
    public void postinstallBaseSunOne() throws ConfigurationException {
        try {
            // Grant the Portal permissions in the server.policy file
            String servepolicyPath = context.getDeployDomain() + fs
                    + context.getDeployInstance() + fs + "config" + fs
                    + "server.policy";

            File servepolicy = new File(servepolicyPath);
            if (servepolicy.exists()) {
                boolean doit = true;

                // Searches server.policy for the broad FilePermission line. It is appended only
                // once: a rerun that finds the line with "read,write,execute,delete" skips the
                // append.
                String result = Util
                        .findTextInFile(
                                servepolicy,
                                "permission java.io.FilePermission \"\\${/}-\"");
                // A null or empty result, or a match without the full action list, leaves doit
                // true, so the grant block is appended.
                if (result != null && !result.equals("")) {
                    if (result.indexOf("read,write,execute,delete") != -1) {
                        // Already updated
                        doit = false;
                    }
                }

                if (doit) {
                    StringBuffer report = new StringBuffer();
                    report.append("// S1PS\n");
                    report.append("grant {\n");

                    // Portal
                    report
                            .append("      permission java.util.PropertyPermission \"*\", \"read,write\";\n");
                    report
                            .append("      permission java.lang.RuntimePermission \"writeFileDescriptor\";\n");
                    report
                            .append("      permission java.lang.RuntimePermission \"createClassLoader\";\n");

                    report
                            .append("      permission java.io.FilePermission \"\\${/}-\", \"read,write,execute,delete\";\n");
                    report.append("};\n");
                    report.append("\n");

                    // Appends a whole grant block marked "// S1PS" containing three runtime and
                    // property permissions plus the file permission that the check above looks
                    // for.
                    Util.appendLineEof(servepolicy, report.toString(), false);
                }
            } else {
                // A missing policy file is treated as a broken "SUNONE" install and aborts before
                // asadmin is run.
                throw new ConfigurationException(
                        "Server Policy file for SunOne AppServer missing:"
                                + servepolicy.getAbsolutePath());
            }

            // Set the sunone lib path using asadmin tool
            String path = asadminpath(context.getDeployDir());
            // asadmin must exist before either command is built.
            if (!new File(path).exists()) {
                throw new ConfigurationException(
                        "Asadmin utility for SunOne AppServer missing:" + path);
            }
            // The set command takes eight arguments: the verb, the property assignment, then user,
            // password and port, each as a flag followed by its value.
            String[] args = new String[8];
            // Joins "." and the lib directory in the libpathprefix value: ";" on Windows and ":"
            // elsewhere.
            String pathSeparator;
            if (Util.is_windows()) {
                pathSeparator = ";";
            } else {
                pathSeparator = ":";
            }
            String libPath;
            String libPathCheckSpace;
            libPath = context.getPSBaseDir() + PS_SUFFIX + fs + "lib";
            if (Util.is_windows()) {
                // On Windows the lib path is given forward slashes, keeping backslashes out of the
                // asadmin value.
                libPathCheckSpace = libPath.replace('\\', '/');
            } else {
                libPathCheckSpace = libPath;
            }

            args[0] = "set";
            // Example: instance "server1" with PS base C:\PS on Windows gives
            // "server1.java-config.libpathprefix=.;C:/PS/lib".
            args[1] = context.getDeployInstance()
                    + ".java-config.libpathprefix=." + pathSeparator
                    + libPathCheckSpace;

            args[2] = "-u";
            args[3] = context.getDeployAdmin();
            args[4] = "-w";
            args[5] = context.getDeployAdminPassword();
            args[6] = "-p";
            args[7] = context.getDeployAdminPort();

            try {
                // Any failure of the command, not only an IOException, is wrapped so that the
                // phase stops.
                Util.runCommandLine(path, args);
            } catch (Exception e) {
                throw new ConfigurationException(e.toString());
            }

            // Now reconfig
            args = new String[8];
            // This reconfig has no keep-manual-changes flag and takes the instance name last;
            // reconfigureSunOne adds that flag.
            args[0] = "reconfig";
            args[1] = "-u";
            args[2] = context.getDeployAdmin();
            args[3] = "-w";
            args[4] = context.getDeployAdminPassword();
            args[5] = "-p";
            args[6] = context.getDeployAdminPort();
            args[7] = context.getDeployInstance();
            try {
                Util.runCommandLine(path, args);
            } catch (Exception e) {
                throw new ConfigurationException(e.toString());
            }

            // update server classpath
            String xmljar = context.getPSBaseDir() + PS_SUFFIX + fs + "lib"
                    + fs + "psimapprovider.jar";
            // Adds the jar through PSTasks and then reconfigures once more so that the classpath
            // change is applied.
            PSTasks.updateServerClassPath(xmljar);

            reconfigureSunOne();
        } catch (IOException e) {
            throw new ConfigurationException(e.toString());
        }
    }

    /**
     * Shared by all three install steps for "SUNONE". It reruns asadmin reconfig on the deploy
     * instance with the same admin user, password and port, and throws if the asadmin path does
     * not exist.
     */
    private void reconfigureSunOne() throws ConfigurationException {
        // Now reconfig
        String path = asadminpath(context.getDeployDir());
        if (!new File(path).exists()) {
            throw new ConfigurationException(
                    "Asadmin utility for SunOne AppServer missing:" + path);
        }

        // Nine arguments. "--keepmanualchanges=true" comes just before the instance name, unlike
        // the eight-argument reconfig in postinstallBaseSunOne.
        String[] args = new String[9];
        args[0] = "reconfig";
        args[1] = "-u";
        args[2] = context.getDeployAdmin();
        args[3] = "-w";
        args[4] = context.getDeployAdminPassword();
        args[5] = "-p";
        args[6] = context.getDeployAdminPort();
        args[7] = "--keepmanualchanges=true";
        args[8] = context.getDeployInstance();
        try {
            Util.runCommandLine(path, args);
        } catch (Exception e) {
            throw new ConfigurationException(e.toString());
        }
    }

    // Path of the asadmin utility below the deploy directory
    private static String asadminpath(String deployDir) {
        // Windows launches the batch wrapper. Example: deploy dir D gives D, bin, asadmin.bat
        // joined by fs; elsewhere the same path ends in plain asadmin.
        if (Util.is_windows()) {
            return deployDir + fs + "bin" + fs + "asadmin.bat";
        }
        return deployDir + fs + "bin" + fs + "asadmin";
    }

    /**
     * Adds container.jar from the PS lib directory, then reconfigures for "SUNONE" only.
     */
    private void postinstallContainer() throws ConfigurationException {
        // update server classpath
        String xmljar = context.getPSBaseDir() + PS_SUFFIX + fs + "lib" + fs
                + "container.jar";
        PSTasks.updateServerClassPath(xmljar);

        // Other deploy types get only the classpath update here.
        if (context.getDeployType().equals("SUNONE")) {
            // Now reconfig
            reconfigureSunOne();
        }
    }

    /**
     * Adds five portlet-related jars one by one, then reconfigures a single time for "SUNONE", so
     * the server picks all five up together.
     */
    private void postinstallPortlet() throws ConfigurationException {
        // update server classpath
        String xmljar = context.getPSBaseDir() + PS_SUFFIX + fs + "lib" + fs
                + "portletcommon.jar";
        PSTasks.updateServerClassPath(xmljar);

        xmljar = context.getPSBaseDir() + PS_SUFFIX + fs + "lib" + fs
                + "portletcontainercommon.jar";
        PSTasks.updateServerClassPath(xmljar);

        xmljar = context.getPSBaseDir() + PS_SUFFIX + fs + "lib" + fs
                + "portlet.jar";
        PSTasks.updateServerClassPath(xmljar);

        xmljar = context.getPSBaseDir() + PS_SUFFIX + fs + "lib" + fs
                + "portlettl.jar";
        PSTasks.updateServerClassPath(xmljar);

        xmljar = context.getPSBaseDir() + PS_SUFFIX + fs + "lib" + fs
                + "jdom.jar";
        PSTasks.updateServerClassPath(xmljar);

        if (context.getDeployType().equals("SUNONE")) {
            // Now reconfig
            reconfigureSunOne();
        }
    }

    /**
     * Delegated entirely to PortalServerTasks with no local work.
     */
    public void isconfig() throws ConfigurationException {
        this.PSTasks.isconfig();
    }

    /**
     * Loads two rewriter rule sets in order, GenericRuleSet.xml and then DefaultRuleSet.xml, and
     * then loads seven sample display profiles. A missing rule file throws with its file name, and
     * nothing after that point is loaded.
     */
    public void config() throws ConfigurationException {

        File rule1 = new File(context.getPSBaseDir() + PS_SUFFIX + fs
                + "export" + fs + "rewriter_rule" + fs + "GenericRuleSet.xml");

        // The second rule file is checked only after the first has already been loaded, so a
        // missing DefaultRuleSet.xml leaves GenericRuleSet.xml in place.
        if (rule1.exists()) {
            Util.debug("Loading " + rule1);
            PSTasks.loadRewriterRules(rule1);

            File rule2 = new File(context.getPSBaseDir() + PS_SUFFIX + fs
                    + "export" + fs + "rewriter_rule" + fs + "DefaultRuleSet.xml");

            if (rule2.exists()) {
                Util.debug("Loading " + rule2);
                PSTasks.loadRewriterRules(rule2);

                // Seven elements are built for loadDisplayProfile.
                String args[] = new String[7];
                args[0] = "modify";
                // This one element holds two flags, "-m -u", with a space between them. The admin
                // DN follows as the -u value and the IS admin password as the -w value.
                args[1] = "-m -u";
                args[2] = context.getAmAdminDN();
                args[3] = "-w";
                args[4] = context.getISAdminPassword();

                args[5] = "-g";

                // args[6] gets all seven profile paths, each passed through Util.decoratePath and
                // joined by single spaces, in this order: desktop, discussions, Subscriptions,
                // AddressBook, Calendar, Mail, InstantMessaging.
                StringBuffer sbArg6 = new StringBuffer();
                sbArg6
                        .append(Util
                                .decoratePath(context.getPSBaseDir()
                                        + PS_SUFFIX
                                        + fs
                                        + "samples"
                                        + fs
                                        + "desktop"
                                        + fs + "dp-providers.xml")
                        + " ");
                sbArg6
                        .append(Util
                                .decoratePath(context.getPSBaseDir()
                                        + PS_SUFFIX
                                        + fs
                                        + "samples"
                                        + fs
                                        + "discussions"
                                        + fs + "dp-providers.xml")
                        + " ");
                sbArg6
                        .append(Util
                                .decoratePath(context.getPSBaseDir()
                                        + PS_SUFFIX
                                        + fs
                                        + "samples"
                                        + fs
                                        + "Subscriptions"
                                        + fs + "dp-providers.xml")
                        + " ");
                sbArg6
                        .append(Util
                                .decoratePath(context.getPSBaseDir()
                                        + PS_SUFFIX
                                        + fs
                                        + "samples"
                                        + fs
                                        + "AddressBook"
                                        + fs + "addressBookProvider.xml")
                        + " ");
                sbArg6
                        .append(Util
                                .decoratePath(context.getPSBaseDir()
                                        + PS_SUFFIX
                                        + fs
                                        + "samples"
                                        + fs
                                        + "Calendar"
                                        + fs + "calendarProvider.xml")
                        + " ");
                sbArg6
                        .append(Util
                                .decoratePath(context.getPSBaseDir()
                                        + PS_SUFFIX
                                        + fs
                                        + "samples"
                                        + fs
                                        + "Mail"
                                        + fs + "mailProvider.xml")
                        + " ");
                // The last path has no trailing space, so the joined string ends without a
                // separator.
                sbArg6
                        .append(Util
                                .decoratePath(context.getPSBaseDir()
                                        + PS_SUFFIX
                                        + fs
                                        + "samples"
                                        + fs
                                        + "InstantMessaging"
                                        + fs + "dp-IMProvider.xml"));
                args[6] = sbArg6.toString();

                Util.debug("Loading Display Profile:" + sbArg6);
                // One call loads all seven profiles, with -g as the flag before the path list.
                PSTasks.loadDisplayProfile(args);
            } else {
                throw new ConfigurationException(rule2.getName()
                        + " doesn't exist\n");
            }
        } else {
            throw new ConfigurationException(rule1.getName()
                    + " doesn't exist\n");
        }
    }

    /**
     * Optionally redeploys the portal web app, then always runs search configuration on the deploy
     * instance and server port.
     */
    public void special() throws ConfigurationException {
        String deployInstance = context.getDeployInstance();
        String deployURI = context.getDeployURI();
        String port = context.getServerPort();

        // Redeploy happens only when getDeployNow() is exactly "y". Any other value skips straight
        // to the search configuration.
        if (context.getDeployNow().equals("y")) {

            try {
                // Undeploying first means deploy starts without an existing copy at the same URI.
                // A failure in either call stops the method before searchConfig.
                PSTasks.undeploy(deployInstance, deployURI);
                Util.debug("Running deploy");
                PSTasks.deploy(deployInstance, deployURI);
            } catch (Exception e) {
                throw new ConfigurationException(e.toString());
            }
        }

        try {
            Util.debug("Running seachconfig on " + deployInstance
                    + ", " + port);
            // Any exception is wrapped into ConfigurationException.
            PSTasks.searchConfig(deployInstance, port);
        } catch (Exception e) {
            throw new ConfigurationException(e.toString());
        }

    }

    /**
     * Runs nine admin requests, each written to its own temp ".request" file, loaded through
     * PSTasks.loadRequest and then deleted. They strip org attribute values, global and org
     * console defaults, three policies and four service registrations. Afterwards six services are
     * deleted, so policies and registrations go before the services they refer to.
     */
    public void scrubds() throws ConfigurationException {
        Util.debug("Running scrubds_Base");

        FileWriter fw;

        try {
            // A fresh temp file is used for each request. Because delete comes after loadRequest,
            // an IOException from loadRequest leaves that file on disk.
            File roleData = File.createTempFile("tmpfile", ".request");
            fw = new FileWriter(roleData);

            fw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
            // Every request names the amAdmin.dtd under the IS base plus IS_SUFFIX as a file: URL
            // in its DOCTYPE. On Windows this URL holds the base directory exactly as the context
            // gives it.
            fw.write("<!DOCTYPE Requests PUBLIC "
                    + "\"-//iPlanet//iDSAME 5.0 Admin CLI DTD//EN\" "
                    + "\"file:" + context.getISBaseDir() + IS_SUFFIX
                    + "/dtd/amAdmin.dtd\">\n");

            fw.write("<Requests>\n");

            // The first request removes the login-success URL value "/amserver" from the auth
            // service, and the four portal services from the console's required-services list,
            // both for the default organization.
            fw.write("  <OrganizationRequests DN=\""
                    + context.getDefaultOrgDN() + "\">\n");
            fw
                    .write("    <RemoveServiceTemplateAttributeValues serviceName=\"iPlanetAMAuthService\" schemaType=\"Organization\">\n");
            fw.write("      <AttributeValuePair>\n");
            fw
                    .write("        <Attribute name=\"iplanet-am-auth-login-success-url\"/>\n");
            fw.write("        <Value>/amserver</Value>\n");
            fw.write("      </AttributeValuePair>\n");
            fw.write("    </RemoveServiceTemplateAttributeValues>\n");
            fw.write("  </OrganizationRequests>\n");

            fw.write("  <OrganizationRequests DN=\""
                    + context.getDefaultOrgDN() + "\">\n");
            fw
                    .write("    <RemoveServiceTemplateAttributeValues serviceName=\"iPlanetAMAdminConsoleService\" schemaType=\"Organization\">\n");
            fw.write("      <AttributeValuePair>\n");
            fw
                    .write("        <Attribute name=\"iplanet-am-required-services\"/>\n");
            fw.write("        <Value>SunPortalDesktopService</Value>\n");
            fw.write("        <Value>SunPortalSubscriptionsService</Value>\n");
            fw.write("        <Value>SunPortalNetmailService</Value>\n");
            fw.write("        <Value>SunSSOAdapterService</Value>\n");
            fw.write("      </AttributeValuePair>\n");
            fw.write("    </RemoveServiceTemplateAttributeValues>\n");
            fw.write("  </OrganizationRequests>\n");

            fw.write("</Requests>\n");
            // Closing the writer flushes the buffered XML before the file is handed to
            // loadRequest; without it the request file could be empty or cut short.
            fw.close();

            PSTasks.loadRequest(roleData);
            roleData.delete();
        } catch (IOException e) {
            throw new ConfigurationException(e.toString());
        }

        // Global services - Console Online help
        try {
            File roleData = File.createTempFile("tmpfile", ".request");
            fw = new FileWriter(roleData);

            fw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
            fw.write("<!DOCTYPE Requests PUBLIC "
                    + "\"-//iPlanet//iDSAME 5.0 Admin CLI DTD//EN\" "
                    + "\"file:" + context.getISBaseDir() + IS_SUFFIX
                    + "/dtd/amAdmin.dtd\">\n");

            fw.write("<Requests>\n");
            // Global
            fw
                    .write("  <SchemaRequests serviceName=\"iPlanetAMAdminConsoleService\" SchemaType=\"Global\">\n");
            // Removes one partial default from the global console view-bean attribute and one from
            // the organization online-help attribute, within one request.
            fw.write("    <RemovePartialDefaultValues>\n");
            fw.write("      <AttributeValuePair>\n");
            fw
                    .write("        <Attribute name=\"iplanet-am-console-service-view-bean\"/>\n");
            fw
                    .write("        <Value>SunPortalDesktopService|/portal/dtadmin/DesktopAdminUserProfile</Value>\n");
            fw.write("      </AttributeValuePair>\n");
            fw.write("    </RemovePartialDefaultValues>\n");
            fw.write("  </SchemaRequests>\n");
            // Organization
            fw
                    .write("  <SchemaRequests serviceName=\"iPlanetAMAdminConsoleService\" SchemaType=\"Organization\">\n");
            fw.write("    <RemovePartialDefaultValues>\n");
            fw.write("      <AttributeValuePair>\n");
            fw
                    .write("        <Attribute name=\"iplanet-am-admin-console-online-help\"/>\n");
            fw.write("        <Value>Portal Help|/ps/pshelp.htm|psDesktop</Value>\n"); 
            fw.write("      </AttributeValuePair>\n");
            fw.write("    </RemovePartialDefaultValues>\n");
            fw.write("  </SchemaRequests>\n");

            fw.write("</Requests>\n");
            fw.close();

            PSTasks.loadRequest(roleData);
            roleData.delete();
        } catch (IOException e) {
            throw new ConfigurationException(e.toString());
        }

        // Desktop Policy
        try {
            File roleData = File.createTempFile("tmpfile", ".request");
            fw = new FileWriter(roleData);

            fw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
            fw.write("<!DOCTYPE Requests PUBLIC "
                    + "\"-//iPlanet//iDSAME 5.0 Admin CLI DTD//EN\" "
                    + "\"file:" + context.getISBaseDir() + IS_SUFFIX
                    + "/dtd/amAdmin.dtd\">\n");

            fw.write("<Requests>\n");
            fw.write("<OrganizationRequests DN=\""
                    + context.getDefaultOrgDN() + "\">\n");

            // Deletes the desktop policy by name. The delete DN is the same default org DN as the
            // enclosing OrganizationRequests.
            fw.write("<DeletePolicy deleteDN=\""
                    + context.getDefaultOrgDN() + "\">\n");
            fw
                    .write("<PolicyName name=\"Ability to execute Portal Server Desktop\" />\n");
            fw.write("</DeletePolicy>\n");
            fw.write("</OrganizationRequests>\n");

            fw.write("</Requests>\n");
            fw.close();

            PSTasks.loadRequest(roleData);
            roleData.delete();
        } catch (IOException e) {
            throw new ConfigurationException(e.toString());
        }

        // Base Service
        try {
            // Unregisters the desktop service from the default organization. The same pattern
            // repeats below for netmail, subscriptions and the SSO adapter.
            File roleData = File.createTempFile("tmpfile", ".request");
            fw = new FileWriter(roleData);

            fw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
            fw.write("<!DOCTYPE Requests PUBLIC "
                    + "\"-//iPlanet//iDSAME 5.0 Admin CLI DTD//EN\" "
                    + "\"file:" + context.getISBaseDir() + IS_SUFFIX
                    + "/dtd/amAdmin.dtd\">\n");

            fw.write("<Requests>\n");
            fw.write("<OrganizationRequests DN=\""
                    + context.getDefaultOrgDN() + "\">\n");
            fw.write("<UnregisterServices>\n");
            fw.write("<Service_Name>SunPortalDesktopService</Service_Name>\n");
            fw.write("</UnregisterServices>\n");
            fw.write("</OrganizationRequests>\n");
            fw.write("</Requests>\n");
            fw.close();

            PSTasks.loadRequest(roleData);
            roleData.delete();
        } catch (IOException e) {
            throw new ConfigurationException(e.toString());
        }

        // Netmail Policy
        try {
            // Netmail policy removal, mirroring the desktop policy request with a different policy
            // name.
            File roleData = File.createTempFile("tmpfile", ".request");
            fw = new FileWriter(roleData);

            fw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
            fw.write("<!DOCTYPE Requests PUBLIC "
                    + "\"-//iPlanet//iDSAME 5.0 Admin CLI DTD//EN\" "
                    + "\"file:" + context.getISBaseDir() + IS_SUFFIX
                    + "/dtd/amAdmin.dtd\">\n");

            fw.write("<Requests>\n");
            fw.write("<OrganizationRequests DN=\""
                    + context.getDefaultOrgDN() + "\">\n");

            fw.write("<DeletePolicy deleteDN=\""
                    + context.getDefaultOrgDN() + "\">\n");
            fw
                    .write("<PolicyName name=\"Ability to execute Portal Server Netmail\" />\n");
            fw.write("</DeletePolicy>\n");
            fw.write("</OrganizationRequests>\n");

            fw.write("</Requests>\n");
            fw.close();

            PSTasks.loadRequest(roleData);
            roleData.delete();
        } catch (IOException e) {
            throw new ConfigurationException(e.toString());
        }

        // netmail Service
        try {
            // Netmail service unregistration for the default organization.
            File roleData = File.createTempFile("tmpfile", ".request");
            fw = new FileWriter(roleData);

            fw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
            fw.write("<!DOCTYPE Requests PUBLIC "
                    + "\"-//iPlanet//iDSAME 5.0 Admin CLI DTD//EN\" "
                    + "\"file:" + context.getISBaseDir() + IS_SUFFIX
                    + "/dtd/amAdmin.dtd\">\n");

            fw.write("<Requests>\n");
            fw.write("<OrganizationRequests DN=\""
                    + context.getDefaultOrgDN() + "\">\n");
            fw.write("<UnregisterServices>\n");
            fw.write("<Service_Name>SunPortalNetMailService</Service_Name>\n");
            fw.write("</UnregisterServices>\n");
            fw.write("</OrganizationRequests>\n");
            fw.write("</Requests>\n");
            fw.close();

            PSTasks.loadRequest(roleData);
            roleData.delete();
        } catch (IOException e) {
            throw new ConfigurationException(e.toString());
        }

        // Subscriptions Policy
        try {
            // Subscriptions policy removal for the default organization.
            File roleData = File.createTempFile("tmpfile", ".request");
            fw = new FileWriter(roleData);

            fw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
            fw.write("<!DOCTYPE Requests PUBLIC "
                    + "\"-//iPlanet//iDSAME 5.0 Admin CLI DTD//EN\" "
                    + "\"file:" + context.getISBaseDir() + IS_SUFFIX
                    + "/dtd/amAdmin.dtd\">\n");

            fw.write("<Requests>\n");
            fw.write("<OrganizationRequests DN=\""
                    + context.getDefaultOrgDN() + "\">\n");

            fw.write("<DeletePolicy deleteDN=\""
                    + context.getDefaultOrgDN() + "\">\n");
            fw
                    .write("<PolicyName name=\"Ability to execute Portal Server Subscriptions\" />\n");
            fw.write("</DeletePolicy>\n");
            fw.write("</OrganizationRequests>\n");

            fw.write("</Requests>\n");
            fw.close();

            PSTasks.loadRequest(roleData);
            roleData.delete();
        } catch (IOException e) {
            throw new ConfigurationException(e.toString());
        }

        // Subscriptions Service
        try {
            // Subscriptions service unregistration.
            File roleData = File.createTempFile("tmpfile", ".request");
            fw = new FileWriter(roleData);

            fw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
            fw.write("<!DOCTYPE Requests PUBLIC "
                    + "\"-//iPlanet//iDSAME 5.0 Admin CLI DTD//EN\" "
                    + "\"file:" + context.getISBaseDir() + IS_SUFFIX
                    + "/dtd/amAdmin.dtd\">\n");

            fw.write("<Requests>\n");
            fw.write("<OrganizationRequests DN=\""
                    + context.getDefaultOrgDN() + "\">\n");
            fw.write("<UnregisterServices>\n");
            fw
                    .write("<Service_Name>SunPortalSubscriptionsService</Service_Name>\n");
            fw.write("</UnregisterServices>\n");
            fw.write("</OrganizationRequests>\n");
            fw.write("</Requests>\n");
            fw.close();

            PSTasks.loadRequest(roleData);
            roleData.delete();
        } catch (IOException e) {
            throw new ConfigurationException(e.toString());
        }

        try {
            // Last request, unregistering the SSO adapter service. After it, six services are
            // deleted outright through PSTasks: desktop, rewriter, search, netmail, subscriptions
            // and SSO adapter.
            File roleData = File.createTempFile("tmpfile", ".request");
            fw = new FileWriter(roleData);

            fw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
            fw.write("<!DOCTYPE Requests PUBLIC "
                    + "\"-//iPlanet//iDSAME 5.0 Admin CLI DTD//EN\" "
                    + "\"file:" + context.getISBaseDir() + IS_SUFFIX
                    + "/dtd/amAdmin.dtd\">\n");

            fw.write("<Requests>\n");
            fw.write("<OrganizationRequests DN=\""
                    + context.getDefaultOrgDN() + "\">\n");
            fw.write("<UnregisterServices>\n");
            fw.write("<Service_Name>SunSSOAdapterService</Service_Name>\n");
            fw.write("</UnregisterServices>\n");
            fw.write("</OrganizationRequests>\n");
            fw.write("</Requests>\n");
            fw.close();

            PSTasks.loadRequest(roleData);
            roleData.delete();
        } catch (IOException e) {
            throw new ConfigurationException(e.toString());
        }

        // Base Service
        PSTasks.deleteService("sunPortalDesktopService");

        // Rewriter Service
        PSTasks.deleteService("sunPortalRewriterService");

        // Search Service
        PSTasks.deleteService("sunPortalSearchService");

        // Netmail Service
        PSTasks.deleteService("sunPortalNetmailService");

        // Subscriptions Service
        PSTasks.deleteService("sunPortalSubscriptionsService");

        // SSO Adapter Service
        PSTasks.deleteService("SunSSOAdapterService");
    }

    /**
     * Undeploys the portal, then each recorded portlet web app, then removes the base setup, and
     * finally deletes the install directories. removePortlet must run before cleanupInstance,
     * because cleanup deletes the tmp directory that removePortlet reads.
     */
    public void remove() throws ConfigurationException {
        String adminPassword = System.getProperty("DEPLOY_ADMIN_PASSWORD");
        // When the system property is missing or empty, it is set to "not_set", so later reads
        // find a non-empty value; a supplied password is left untouched.
        if (adminPassword == null || adminPassword.equals("")) {
            System.setProperty("DEPLOY_ADMIN_PASSWORD",
                    "not_set");
        }

        String deployInstance = context.getDeployInstance();

        // Single-argument undeploy, unlike the instance-and-URI form used for portlets.
        PSTasks.undeploy(deployInstance);

        removePortlet(deployInstance);

        PSTasks.removeBase(deployInstance);

        cleanupInstance(deployInstance);

    }

    /**
     * Undeploys one web app for each portlet descriptor left under the PS tmp, portlet directory.
     * It returns quietly when the directory is missing or cannot be listed.
     */
    private void removePortlet(String deployInstance)
            throws ConfigurationException {
        File PortletDir = new File(context.getPSBaseDir() + PS_SUFFIX + fs
                + "tmp" + fs + "portlet");
        if (!PortletDir.exists()) {
            return;
        }

        // Only files passing the "xml" extension filter are listed; files without the _portlet.xml
        // ending are skipped in the loop.
        File[] files = PortletDir.listFiles(Util.getExtensionFilter("xml"));
        if (files == null) {
            return;
        }

        for (int i = 0; i < files.length; i++) {
            String pfile = files[i].getName();
            if (pfile.endsWith("_portlet.xml")) {
                // The context URI is "/" plus the name before "_portlet.xml". Example:
                // "weather_portlet.xml" gives "/weather".
                String portletWar = "/"
                        + pfile.substring(0, pfile.indexOf("_portlet.xml"));
                Util.debug("Undeploying Portlet war:" + portletWar);
                PSTasks.undeploy(deployInstance, portletWar);
            }
        }
    }

    /**
     * Writes a Windows batch launcher named after the command into the PS bin directory. It sets
     * the classpath from config.jar, desktop.jar and the locale directory, then runs
     * PortalServerCommand with the command name followed by all arguments the batch file received.
     */
    private void createPortalCommandFile(String command)
            throws ConfigurationException {
        try {
            String cmd;
            String psbasedir = context.getPSBaseDir() + PS_SUFFIX;
            String binDir = psbasedir + fs + "bin" + fs;
            String libDir = psbasedir + fs + "lib" + fs;
            String localeDir = psbasedir + fs + "locale";
            String desktopJar = psbasedir + fs + "web-src" + fs + "WEB-INF"
                    + fs + "lib" + fs;

            // The java launcher path under the JDK directory is passed through Util.decoratePath
            // before it goes into the script.
            String java = context.getJDKDir() + fs + "bin" + fs + "java";
            java = Util.decoratePath(java);

            // Example: command "par" gives par.bat in the bin directory, whose last line ends
            // "PortalServerCommand par %*".
            File cmdFile = new File(binDir, command + ".bat");
            // createNewFile only creates the file when it is absent. The FileWriter then truncates
            // it, so a rerun rewrites the whole script.
            cmdFile.createNewFile();
            FileWriter fw = new FileWriter(cmdFile);

            fw.write("@echo off\n\n");

            String nbinDir = Util.decoratePath(binDir);
            // The script first changes into the bin directory, using the decorated path.
            fw.write("cd " + nbinDir + "\n");

            String configJar = libDir + "config.jar";
            fw.write("set PORTAL_CONFIG_JAR=" + configJar + "\n");

            String desktopJarWithoutSpace = desktopJar + "desktop.jar";
            fw.write("set PORTAL_DESKTOP_JAR=" + desktopJarWithoutSpace + "\n");
            fw.write("set PORTAL_LOCALE=" + localeDir + "\n");

            fw.write("set PS_CONFIG_DEBUG=n\n");
            fw.write("set PS_CMDLINE_OUTPUT=y\n");
            // The classpath joins the three variables with ";", the Windows path separator, and is
            // quoted on the java line.
            fw
                    .write("set PORTAL_CLASSPATH=%PORTAL_CONFIG_JAR%;%PORTAL_DESKTOP_JAR%;%PORTAL_LOCALE%\n");
            // Debug output is off and command-line output is on by default. SYSTEMROOT and COMSPEC
            // from the batch environment are passed through as system properties, and %* forwards
            // every argument given to the batch file.
            cmd = java
                    + " -cp \"%PORTAL_CLASSPATH%\" -DPS_CONFIG_DEBUG=%PS_CONFIG_DEBUG% -DPS_CMDLINE_OUTPUT=%PS_CMDLINE_OUTPUT% -DSYSTEMROOT=%SYSTEMROOT% -DCOMSPEC=%COMSPEC% com.sun.portal.config.util.PortalServerCommand "
                    + command + " %*\n";

            fw.write(cmd);
            fw.close();

        } catch (IOException e) {
            throw new ConfigurationException(e.toString());
        }
    }

    /**
     * Deletes the locale, bin, tmp, export, per-instance, lib, web-src and config directories
     * under the PS base plus PS_SUFFIX.
     */
    private void cleanupInstance(String instance) throws ConfigurationException {
        String psbasedir = context.getPSBaseDir() + PS_SUFFIX;

        Util.deleteDir(psbasedir + fs + "locale");

        Util.deleteDir(psbasedir + fs + "bin");
        Util.deleteDir(psbasedir + fs + "tmp");
        Util.deleteDir(psbasedir + fs + "export");

        // Example: instance "i1" removes the https-i1 directory under the PS base.
        Util.deleteDir(psbasedir + fs + "https-" + instance);

        Util.deleteDir(psbasedir + fs + "lib");
        Util.deleteDir(psbasedir + fs + "web-src");
        Util.deleteDir(psbasedir + fs + "config");

        // windows only
        File removeUninstall = new File(psbasedir + fs + "uninstall.bat");

        // uninstall.bat is only marked for deletion when the JVM exits normally, not removed at
        // once like the directories above.
        removeUninstall.deleteOnExit();
    }

}
