/*
 * Configures and removes the remote-access pieces of a portal install by building paths under the
 * portal and identity base directories, writing LDIF, XML and policy files, and handing them to
 * PortalServerTasks or to command-line tools. The public lifecycle methods are init, postinstall,
 * isconfig, config, special, remove and scrubds, and each one calls protected helpers in a fixed
 * order. The shared state is the configuration context, which supplies directories, DNs and
 * credentials, plus the two static path suffixes chosen once at class load. Most helpers catch
 * their own errors and only log them, so one failed step does not stop the steps after it.
 */
package com.sun.portal.config.component;

import com.sun.portal.config.ConfigurationConstants;
import com.sun.portal.config.ConfigurationContext;
import com.sun.portal.config.ConfigurationException;
import com.sun.portal.config.ConfigurationInterface;
import com.sun.portal.config.util.PortalServerTasks;
import com.sun.portal.config.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;

public class SRA_Windows implements ConfigurationInterface, ConfigurationConstants {

    /**
     * Source of every path, DN, host, port and credential used below; it is set once in the
     * constructor and never replaced.
     */
    private ConfigurationContext context;
    /**
     * Built from the same context in the constructor, so every delegated task sees the same
     * settings as this class.
     */
    private PortalServerTasks PSTasks;

    /**
     * Appended to the identity base dir when building tool paths; it is set in the static block
     * below and is not changed after that.
     */
    private static String IS_SUFFIX = "";
    /**
     * Appended to the portal base dir in every portal path, so a change here moves all export,
     * samples and scrubds paths together.
     */
    private static String PS_SUFFIX = "";

    /**
     * Constructor
     *
     * @param	con	configuration context
     */
    public SRA_Windows(ConfigurationContext con) {
        this.context = con;
        // Created eagerly, so any later call can use PSTasks without a null check.
        this.PSTasks = new PortalServerTasks(context);
    }

    /**
     * On non-Windows platforms the install directories carry the
     * SUNWam and SUNWps suffixes.
     */
    static {
        // Runs once when the class loads, before any constructor call. On Windows both suffixes
        // keep their initial values and paths use the base dir as given; otherwise a portal base
        // of "/opt" becomes "/opt" + fs + "SUNWps".
        if (!Util.is_windows()) {
            IS_SUFFIX = fs + "SUNWam";
            PS_SUFFIX = fs + "SUNWps";
        }
    }

    /**
     * Initializes the SRA component.
     *
     * @exception	ConfigurationException
     */
    public void init() throws ConfigurationException {

        // The other helpers build their paths under this same directory, so failing here stops
        // configuration before any of them writes or runs anything.
        String dir = context.getPSBaseDir() + PS_SUFFIX;
        if (!Util.directoryExists(dir)) {
            throw new ConfigurationException(dir + " doesn't exist.");
        }
    }

    /**
     * Dynamically adds the Netlet provider to the Default Display Profile
     */
    protected void addNetletProviderToDP() {
        String fileName = context.getPSBaseDir() + PS_SUFFIX + fs
                + "samples" + fs + "netlet" + fs + "netletProvider.xml";

        // Seven slots: an action, admin DN and password flags, and -g followed by the provider XML
        // path.
        String[] loadArgs = new String[7];
        loadArgs[0] = "add";
        loadArgs[1] = "-u";
        loadArgs[2] = context.getAmAdminDN();
        loadArgs[3] = "-w";
        loadArgs[4] = context.getISAdminPassword();
        loadArgs[5] = "-g";
        // The sample file is passed through Util.decoratePath before it reaches the display
        // profile loader.
        loadArgs[6] = Util.decoratePath(fileName);

        Util.debug("Adding Netlet provider to display profile...");
        try {
            PSTasks.loadDisplayProfile(loadArgs);
        } catch (ConfigurationException e) {
            Util.debug("Configuration Error: Netlet provider not added to "
                    + "display profile!");
        }
    }

    /**
     * Appends a grant to the Server Policy file to allow for java.net.*
     */
    protected void addNetFilePermissionsToServerPolicy() {
        // Only the "SUNONE" deploy type is handled; for any other value the policy file is left
        // alone.
        if (context.getDeployType().equals("SUNONE")) {
            try {
                File file = new File(context.getDeployDomain() + fs
                        + context.getDeployInstance() + fs + "config" + fs
                        + "server.policy");
                if (!file.exists()) {
                    // Thrown inside the try, so the catch below turns a missing policy file into a
                    // log line, not a failure of postinstall.
                    throw new ConfigurationException("Server Policy file for SunOne AppServer missing:" + file.getAbsolutePath());
                }

                StringBuffer contentBuffer = new StringBuffer();
                // The begin and end marker comments bracket the grant block inside the policy
                // file. Nothing here checks whether the block is already there, so each run
                // appends another copy.
                contentBuffer.append("// S1PS - SRA NetFile\n");
                contentBuffer.append("grant {\n");
                contentBuffer.append("      permission java.net.SocketPermission    \"*\", \"connect,accept,listen,resolve\";\n");
                contentBuffer.append("      permission java.net.NetPermission \"*\", \"specifyStreamHandler\";\n");
                contentBuffer.append("};\n");
                contentBuffer.append("// END OF S1PS - SRA NetFile\n");
                contentBuffer.append("\n");

                Util.appendLineEof(file, contentBuffer.toString(), false);
            } catch (Exception e) {
                Util.debug("Configuration Error: Net File permissions not "
                        + "added to server.policy file!");
            }
        }
    }

    /**
     * Dynamically removes the Netlet provider from the Default Display Profile
     */
    protected void removeNetletProviderFromDP() {
        // Ten slots: remove, the type "provider", the name "NetletProvider", the admin
        // credentials, and finally the -g flag.
        String[] loadArgs = new String[10];
        loadArgs[0] = "remove";
        loadArgs[1] = "-t";
        loadArgs[2] = "provider";
        loadArgs[3] = "-n";
        loadArgs[4] = "NetletProvider";
        loadArgs[5] = "-u";
        loadArgs[6] = context.getAmAdminDN();
        loadArgs[7] = "-w";
        loadArgs[8] = context.getISAdminPassword();
        loadArgs[9] = "-g";

        Util.debug("Removing Netlet provider from display profile...");
        try {
            PSTasks.loadDisplayProfile(loadArgs);
        } catch (ConfigurationException e) {
            Util.debug("Configuration Error: Netlet provider not removed from "
                    + "display profile!");
        }
    }

    /**
     * postinstall() does the following:
     * <ul>
     * <li>Dynamically add Netlet provider to default display profile
     * <li>Add java.net.* to Server Policy file
     * </ul>
     *
     * @exception	ConfigurationException
     */
    public void postinstall() throws ConfigurationException {
        // Display profile first, then policy file; each helper logs its own errors, so this method
        // does not throw from either step.
        addNetletProviderToDP();
        addNetFilePermissionsToServerPolicy();
    }

    /**
     * isconfig() does the following:
     * <ul>
     * <li>Delegates to PortalServerTasks.isconfig()
     * </ul>
     *
     * @exception	ConfigurationException
     */
    public void isconfig() throws ConfigurationException {
        PSTasks.isconfig();
    }

    /**
     * Loads a rule set from the given file.
     *
     * @param file
     */
    protected void addRuleSet(File file) {
        // A missing rule file is logged as an install error and skipped, so the other rule sets
        // still load.
        if (file.exists()) {
            Util.debug("Loading <" + file.getAbsolutePath() + ">");
            try {
                PSTasks.loadRewriterRules(file);
            } catch (ConfigurationException e) {
                Util.debug("Configuration Error: RuleSet not loaded!");
            }
        } else {
            Util.debug("Install Error: File <" + file.getAbsolutePath()
                    + "> doesn't exist!");
        }
    }

    /**
     * Loads various rule sets.
     */
    protected void addRuleSets() {
        String files = context.getPSBaseDir() + PS_SUFFIX + fs + "export"
                + fs + "rewriter_rule" + fs;
        // Each of the five files goes through addRuleSet on its own, so any one of them can be
        // missing or fail without blocking the rest.
        addRuleSet(new File(files + "DefaultGatewayRuleSet.xml"));
        addRuleSet(new File(files + "OWASP3RuleSet.xml"));
        addRuleSet(new File(files + "WMLRuleSet.xml"));
        addRuleSet(new File(files + "iNotesRuleSet.xml"));
        addRuleSet(new File(files + "iPlanetMailExpressRuleSet.xml"));
    }

    /**
     * Deletes various rule sets
     */
    protected void deleteRuleSets() {
        // Each deletion has its own try, so a rule set that is missing or cannot be deleted does
        // not stop the remaining deletions.
        try {
            PSTasks.deleteRuleSet("default_gateway_ruleset");
        } catch (ConfigurationException e) {
            Util.debug("Configuration Error: default_gateway_ruleset not "
                    + "deleted!");
        }
        try {
            PSTasks.deleteRuleSet("exchange_2000sp3_owa_ruleset");
        } catch (ConfigurationException e) {
            Util.debug("Configuration Error: exchange_2000sp3_owa_ruleset "
                    + "not deleted!");
        }
        try {
            PSTasks.deleteRuleSet("wml_ruleset");
        } catch (ConfigurationException e) {
            Util.debug("Configuration Error: wml_ruleset not deleted!");
        }
        try {
            PSTasks.deleteRuleSet("inotes_ruleset");
        } catch (ConfigurationException e) {
            Util.debug("Configuration Error: inotes_ruleset not deleted!");
        }
        try {
            PSTasks.deleteRuleSet("iplanet_mail_ruleset");
        } catch (ConfigurationException e) {
            Util.debug("Configuration Error: iplanet_mail_ruleset not "
                    + "deleted!");
        }
    }

    /**
     * Adds sunPortalGatewayAccessService to AMAdmin.
     */
    protected void assignGatewayAccessToAMAdmin() {
        String destDir = context.getPSBaseDir() + PS_SUFFIX
                + fs + "export" + fs;

        // The line separator comes from the platform, with "\n" as the fallback, so the LDIF
        // matches local line endings.
        String nl = System.getProperty("line.separator", "\n");
        StringBuffer buffer = new StringBuffer();
        // One LDIF modify record that adds the gateway access object class to the admin entry
        // named by getAmAdminDN.
        buffer.append("dn:").append(context.getAmAdminDN()).append(nl);
        buffer.append("changetype:modify").append(nl);
        buffer.append("add: objectclass").append(nl);
        buffer.append("objectclass:sunPortalGatewayAccessService").append(nl);

        String outputFile = destDir + "sra-assignService.ldif";
        try {
            File fileOut = new File(outputFile);
            OutputStreamWriter fileWriter =
                    new OutputStreamWriter(new FileOutputStream(fileOut), "UTF-8");
            fileWriter.write(buffer.toString());
            // The writer is closed before ldapModify so the whole record is on disk when the file
            // is applied. An exception during write skips both the close and the modify.
            fileWriter.close();
            PSTasks.ldapModify(fileOut, false);
        } catch (IOException e) {
            Util.debug("Configuration Error: Exception when assigning Gateway " + "Access to AMAdmin!" + nl + e.toString());
        } catch (ConfigurationException e) {
            Util.debug("Configuration Error: Exception when assigning Gateway " + "Access to AMAdmin!" + nl + e.toString());
        }
    }

    /**
     * Filter function to avoid to re-assign Gateway services to people that
     * already have it.
     *
     * @return	insert	is true if a service is to be assigned to a user
     */
    protected boolean doAssignServices(String line) {
        // Example: a line containing "amService-srapGateway" returns false; so does "dn: "
        // followed by the admin DN, because that entry is handled by assignGatewayAccessToAMAdmin.
        // Any other line returns true.
        boolean insert = true;
        if (line.indexOf("amService-srapGateway") != -1) {
            insert = false;
        } else if (line.indexOf(context.getAmAdminDN()) != -1) {
            // skip AMAdmin, handled by assignGatewayAccessToAMAdmin()
            insert = false;
        }

        return (insert);
    }

    /**
     * Adds the Gateway access, NetFile and Netlet services to all users
     * of the default org
     */
    protected void assignGatewayServicesToAllDefaultOrgUsers() {
        String destDir = context.getPSBaseDir() + PS_SUFFIX
                + fs + "export" + fs;
        String nl = System.getProperty("line.separator", "\n");

        StringBuffer buffer = new StringBuffer();
        // Starts with a line break so that, appended right after a "dn: ..." line, it ends that
        // line and the modify lines follow it as one record.
        buffer.append(nl);
        buffer.append("changetype:modify").append(nl);
        buffer.append("add: objectclass").append(nl);
        buffer.append("objectclass:sunPortalGatewayAccessService").append(nl);
        buffer.append("objectclass:sunPortalNetFileService").append(nl);
        buffer.append("objectclass:sunPortalNetletService").append(nl);

        try {
            String cmdLine = context.getISBaseDir() + IS_SUFFIX + fs
                    + "tools" + fs + "ldapsearch";
            // Searches one level under the people DN for managed-person entries and asks only for
            // dn; the DNs and password are wrapped in double quotes.
            String[] cmdArgs = {"-h", context.getDSHost(), "-p",
                context.getDSPort(), "-b", "\"" + context.getPeopleDN() + "\"", "-D",
                "\"" + context.getDSDirMgrDN() + "\"", "-w",
                "\"" + context.getDirMgrPassword() + "\"",
                "objectclass=iplanet-am-managed-person", "-s one dn",};

            Reader reader = Util.runCommandLine(cmdLine, cmdArgs, null, null);
            BufferedReader bufReader = new BufferedReader(reader);

            String line;
            StringBuffer finalBuffer = new StringBuffer();
            try {
                // Builds one LDIF record per search result. Example: "dn: uid=u1,ou=People"
                // becomes that line, then changetype:modify, add: objectclass and the three object
                // class lines, then an extra line break that leaves a blank line before the next
                // record. Blank lines and "version: 1" are copied with a single line break and get
                // no modify block.
                while ((line = bufReader.readLine()) != null) {
                    if (doAssignServices(line)) {
                        finalBuffer.append(line);
                        if (!line.equals("") && !line.equals("version: 1")) {
                            finalBuffer.append(buffer.toString()).append(nl);
                        } else {
                            finalBuffer.append(nl);
                        }
                    }
                }
            } finally {
                // Closed in finally so the command output reader is released even if reading fails
                // partway.
                bufReader.close();
            }

            // write the ldif file and apply it
            String outputFile = destDir + "sra-assignServices.ldif";

            File fileOut = new File(outputFile);
            OutputStreamWriter fileWriter =
                    new OutputStreamWriter(new FileOutputStream(fileOut), "UTF-8");
            fileWriter.write(finalBuffer.toString());
            fileWriter.close();

            // Applied only after the whole file is written and closed; any exception from the
            // search, the write or the modify is caught below and logged.
            PSTasks.ldapModify(fileOut, false);
        } catch (Exception e) {
            Util.debug("Configuration Error: Exception when assigning Gateway "
                    + "Services to Default Org Users!" + nl + e.toString());
        }
    }

    /**
     * config() does the following:
     * <ul>
     * <li>adds rule sets.
     * <li>assign sunPortalGateway Access service to AMAdmin.
     * <li>assign Gateway services to all default org users
     * </ul>
     *
     * @exception	ConfigurationException
     */
    public void config() throws ConfigurationException {
        // Rule sets first, then the admin entry, then all other people; the filter in
        // doAssignServices leaves the admin entry to the second step.
        addRuleSets();
        assignGatewayAccessToAMAdmin();
        assignGatewayServicesToAllDefaultOrgUsers();
    }

    /**
     * special() does the following:
     * <ul>
     * <li>Redeploys portal on user choice
     * </ul>
     *
     * @exception	ConfigurationException
     */
    public void special() throws ConfigurationException {
        // Redeploys only when the flag is exactly "y"; any other value, including "Y", skips it.
        if (context.getDeployNow().equals("y")) {
            String portalAppName = context.getDeployInstance();
            String warFilePath = context.getDeployURI();

            Util.debug("Deploying  (redeploy) to " + portalAppName);
            // Undeploy runs before deploy under the same name, and errors from either propagate to
            // the caller, since this method does not catch them.
            PSTasks.undeploy(portalAppName);
            PSTasks.deploy(portalAppName, warFilePath);
        }
    }

    /**
     * remove() does the following:
     * <ul>
     * <li>Dynamically remove Netlet provider from default display profile
     * </ul>
     *
     * @exception	ConfigurationException
     */
    public void remove() throws ConfigurationException {
        // Only the display profile is changed here; rule sets and services are removed by scrubds.
        removeNetletProviderFromDP();
    }

    /**
     * Returns Is server command line tool for windows and non-windows
     * platforms.
     *
     * @return	the command line tool for IS server
     */
    protected String getAMAdminCommand() {
        String adminCmd = null;
        // Example: on Windows with identity base "C:\is" the result is "C:\is" + fs + "bin" + fs +
        // "amadmin.bat"; elsewhere the suffix is inserted and the name has no extension.
        if (Util.is_windows()) {
            adminCmd = context.getISBaseDir() + IS_SUFFIX + fs + "bin" + fs + "amadmin.bat";
        } else {
            adminCmd = context.getISBaseDir() + IS_SUFFIX + fs + "bin" + fs + "amadmin";
        }
        return adminCmd;
    }

    /**
     * Replaces tokens in srapGateway.scrubds and runs amadmin in order
     * to remove Gateway services from the directory.
     */
    protected void scrubGateway() {
        // path to token file
        String scrubFileDir = context.getPSBaseDir() + PS_SUFFIX
                + fs + "export" + fs + "scrubds" + fs;

        // output (XML) file
        File fileIn = new File(scrubFileDir + "srapGateway.scrubds");
        // The input template is never modified; every token replacement is written to this XML
        // file.
        File fileOut = new File(scrubFileDir + "srapGateway.scrubds.xml");

        try {
            // The four-argument call must come first, because it creates the output file from the
            // template; the later three-argument calls then rewrite that output file in place.
            PSTasks.replaceTokenInFile(fileIn, fileOut, "%GW_DOMAIN%",
                    context.getGWDomain());
            PSTasks.replaceTokenInFile(fileOut, "%ORG_DN%",
                    context.getDefaultOrgDN());
            PSTasks.replaceTokenInFile(fileOut, "%PEOPLE_DN%",
                    context.getPeopleDN());
            PSTasks.replaceTokenInFile(fileOut, "%USER_NAMING_ATTR%",
                    context.getISUserNaming());

            // The token includes the "/SUNWam" part, so the whole token is replaced by the
            // identity base dir alone.
            PSTasks.replaceTokenInFile(fileOut, "%IDSAME_BASEDIR%/SUNWam",
                    context.getISBaseDir());

            // run amadmin
            Util.runCommandLine(getAMAdminCommand(), new String[]{"-u", context.getAmAdminDN(), "-w",
                context.getISAdminPassword(), "--verbose", "--continue", "--data",
                Util.decoratePath(fileOut.getAbsolutePath())});
        } catch (IOException e) {
            // Both catch blocks only log, so scrubds continues with the Netlet scrub even if this
            // one fails.
            Util.debug("Configuration Error: " + e.toString());
        } catch (Exception e) {
            Util.debug("Configuration Error: " + e.toString());
        }

    }

    /**
     * Replaces tokens in srapNetlet.scrubds and runs amadmin in order
     * to remove Netlet service from the directory.
     */
    protected void scrubNetlet() {
        String scrubFileDir = context.getPSBaseDir() + PS_SUFFIX
                + fs + "export" + fs + "scrubds" + fs;

        // output (XML) file
        File fileIn = new File(scrubFileDir + "srapNetlet.scrubds");
        // Same pattern as the gateway scrub: the template stays as it is and the replacements go
        // into this XML file.
        File fileOut = new File(scrubFileDir + "srapNetlet.scrubds.xml");

        try {
            // This first call creates the output file; the ORG_DN and DEPLOY_URI calls after it
            // then edit that file in place.
            PSTasks.replaceTokenInFile(fileIn, fileOut, "%IDSAME_BASEDIR%/SUNWam",
                    context.getISBaseDir());
            PSTasks.replaceTokenInFile(fileOut, "%ORG_DN%",
                    context.getDefaultOrgDN());
            PSTasks.replaceTokenInFile(fileOut, "%DEPLOY_URI%",
                    context.getDeployURI());

            // run amadmin
            Util.runCommandLine(getAMAdminCommand(), new String[]{"-u", context.getAmAdminDN(), "-w",
                context.getISAdminPassword(), "--verbose", "--continue", "--data",
                Util.decoratePath(fileOut.getAbsolutePath())});
        } catch (IOException e) {
            // Failures are logged only, and the result of the command run is not inspected, so a
            // failed admin command does not stop scrubNetFile.
            Util.debug("Configuration Error: " + e.toString());
        } catch (Exception e) {
            Util.debug("Configuration Error: " + e.toString());
        }
    }

    /**
     * Replaces tokens in srapNetfile.scrubds and runs amadmin in order
     * to remove NetFile service from the directory.
     */
    protected void scrubNetFile() {
        String scrubFileDir = context.getPSBaseDir() + PS_SUFFIX
                + fs + "export" + fs + "scrubds" + fs;

        // output (XML) file
        File fileIn = new File(scrubFileDir + "srapNetfile.scrubds");
        // Output file next to the template; the first replacement creates it and the later ones
        // edit it in place.
        File fileOut = new File(scrubFileDir + "srapNetfile.scrubds.xml");

        try {
            // Same three tokens, in the same order, as in scrubNetlet, applied to the NetFile
            // template.
            PSTasks.replaceTokenInFile(fileIn, fileOut, "%IDSAME_BASEDIR%/SUNWam",
                    context.getISBaseDir());
            PSTasks.replaceTokenInFile(fileOut, "%ORG_DN%",
                    context.getDefaultOrgDN());
            PSTasks.replaceTokenInFile(fileOut, "%DEPLOY_URI%",
                    context.getDeployURI());

            // run amadmin
            Util.runCommandLine(getAMAdminCommand(), new String[]{"-u", context.getAmAdminDN(), "-w",
                context.getISAdminPassword(), "--verbose", "--continue", "--data",
                Util.decoratePath(fileOut.getAbsolutePath())});
        } catch (IOException e) {
            Util.debug("Configuration Error: " + e.toString());
        } catch (Exception e) {
            Util.debug("Configuration Error: " + e.toString());
        }
    }

    /**
     * Deletes the SRA services from the directory.
     */
    protected void deleteServices() {

        // delete Gateway Access service
        try {
            // Each service is deleted in its own try, so all four deletions are attempted whatever
            // happens to the others.
            PSTasks.deleteService("srapGatewayAccessService");
        } catch (ConfigurationException e) {
            Util.debug("Configuration Error: srapGatewayAccessService not "
                    + "deleted!");
        }

        // delete Gateway service
        try {
            PSTasks.deleteService("srapGatewayService");
        } catch (ConfigurationException e) {
            Util.debug("Configuration Error: srapGatewayService not deleted!");
        }

        // delete Netlet service
        try {
            PSTasks.deleteService("srapNetletService");
        } catch (ConfigurationException e) {
            Util.debug("Configuration Error: srapNetletService not deleted!");
        }

        // delete NetFile service
        try {
            PSTasks.deleteService("srapNetFileService");
        } catch (ConfigurationException e) {
            Util.debug("Configuration Error: srapNetFileService not deleted!");
        }

    }

    /**
     * scrubds() does the following:
     * <ul>
     * <li>deletes the rewriter rule sets
     * <li>scrubs Gateway, Netlet and NetFile data from the directory
     * <li>deletes the SRA services
     * </ul>
     *
     * @exception	ConfigurationException
     */
    public void scrubds() throws ConfigurationException {
        // Rule sets are removed first, then the three scrub templates are applied, and the
        // services are deleted last. Every helper logs its own failures, so none of these steps
        // throws out of scrubds.
        deleteRuleSets();

        scrubGateway();
        scrubNetlet();
        scrubNetFile();
        deleteServices();
    }
}
