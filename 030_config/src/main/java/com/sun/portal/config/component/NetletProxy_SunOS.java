/*
 * Configures and removes a Netlet proxy gateway profile under /etc/opt/SUNWps, using values from a
 * shared ConfigurationContext. init only checks that the SUNWps directory under the Netlet base
 * directory exists. postinstall first writes a password file for the profile. It then creates
 * platform.conf.<profile> from platform.conf-orig and sets its port and server instance lines.
 * After that it replaces placeholder tokens in the bin scripts, the init script and the profile
 * file, makes the scripts mode 755 and generates a certificate directory for the profile. remove
 * stops the netletd watchdog and daemon through /etc/init.d/netletd, deletes .conf files and moves
 * the cert directory aside.
 */
package com.sun.portal.config.component;

import com.sun.portal.config.ConfigurationConstants;
import com.sun.portal.config.ConfigurationContext;
import com.sun.portal.config.ConfigurationException;
import com.sun.portal.config.ConfigurationInterface;
import com.sun.portal.config.util.SRATasks;
import com.sun.portal.config.util.Util;

import java.io.File;
import java.io.IOException;

public class NetletProxy_SunOS implements ConfigurationInterface, ConfigurationConstants {
    private String name = "Netlet Proxy";
    private ConfigurationContext context;

    public NetletProxy_SunOS(ConfigurationContext context) {
        this.context = context;
    }

    public void init() throws ConfigurationException {

        // Only this directory is checked; postinstall later builds its bin and lib paths from the
        // same base directory.
        String nlpDir = context.getNLPBaseDir() + "/SUNWps";

        if (!Util.directoryExists(nlpDir)) {
            throw new ConfigurationException(nlpDir + " doesn't exist.");
        }

    }

    public void postinstall() throws ConfigurationException {

        // Write Authentication Password File
        Util.debug("Write Authentication Password file");

        try {

            // An existing password file is left as it is, so running postinstall again keeps its
            // contents. An IOException here removes the file and aborts postinstall.
            File authFile = new File("/etc/opt/SUNWps/.auth_password." +
                                     context.getNLPGatewayProfile());

            if (!authFile.exists()) {
                authFile.createNewFile();

                Util.appendLineEof(authFile, "uid=amService-srapGateway", true);
                Util.appendLineEof(authFile, "ldap_passwd=" + context.getSRALogUserPassword(), true);
                // appendLineEof writes a new file, so the owner-only permissions are set after it.
                authFile.setReadable(false, false);
                authFile.setWritable(false, false);
                // The first two calls clear read and write for all users and these two grant them
                // back to the owner only, leaving the file readable and writable by its owner
                // alone.
                authFile.setReadable(true, true);
                authFile.setWritable(true, true);
            }

        } catch (IOException e) {
            // Because an existing file is never rewritten, deleting a partly written one here lets
            // the next run create it again from scratch.
            new File("/etc/opt/SUNWps/.auth_password." + context.getNLPGatewayProfile()).delete();
            throw new ConfigurationException(e.toString());
        }

        // Create Profile configuration file
        Util.debug("Creating platform.conf");

        // A failed copy is only printed, so postinstall goes on with the port, instance and token
        // steps on whatever profile file exists.
        try {
            Util.copyFile("/etc/opt/SUNWps/platform.conf-orig",
                          "/etc/opt/SUNWps/platform.conf." +
                          context.getNLPGatewayProfile());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Update Profile configuration file with Netlet Port
        Util.debug("Updating platform.conf with netletproxy.port");

        String nlpPort = context.getNLPPort();

        // A null, empty or blank port skips this step, so the profile keeps whatever
        // netletproxy.port line it already has.
        if (nlpPort != null && nlpPort.trim().length() != 0) {

            try {
                File profile = new File("/etc/opt/SUNWps/platform.conf." +
                                        context.getNLPGatewayProfile());

                // A line that is found is replaced and otherwise one is appended, so repeated runs
                // update the entry in place instead of adding a second one.
                String nlpPortLine = Util.findTextInFile(profile, "netletproxy.port=");
                if (nlpPortLine == null || nlpPortLine.trim().length() == 0) {
                    Util.appendLineEof(profile, "netletproxy.port=" + nlpPort, false);
                } else {
                    Util.replaceLineInFile(profile, "netletproxy.port=", new StringBuffer("netletproxy.port=" + nlpPort));
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Only the exact value "y" triggers the portal.server.instance update, which uses the same
        // find, then replace or append pattern.
        if (context.getCreateISInstance().equals("y")) {

            Util.debug("Updating platform.conf with portal.server.instance");

            String serverInstance = context.getServerInstance();
            if (serverInstance != null && serverInstance.trim().length() != 0) {

                try {
                    File profile = new File("/etc/opt/SUNWps/platform.conf." +
                                            context.getNLPGatewayProfile());

                    String serverInstanceLine = Util.findTextInFile(profile, "portal.server.instance=");
                    if (serverInstanceLine == null || serverInstanceLine.trim().length() == 0) {
                        Util.appendLineEof(profile, "portal.server.instance=" + serverInstance, false);
                    } else {
                        Util.replaceLineInFile(profile, "portal.server.instance=", new StringBuffer("portal.server.instance=" + serverInstance));
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Configure files for installation

        String installDir = context.getNLPBaseDir() + fs + "SUNWps" + fs + "bin";

        // Seven files get token substitution: five scripts under the bin directory, the init
        // script and the profile file written above.
        String[] inputfiles = { installDir + fs + "netletd",
                                installDir + fs + "gwcertutil",
                                installDir + fs + "certadmin",
                                installDir + fs + "certtool",
                                installDir + fs + "checknetletd",
                                "/etc/init.d/netletd",
                                "/etc/opt/SUNWps/platform.conf." +
                                context.getNLPGatewayProfile()
                              };

        // Each token is paired by index with envstringvalues, so both arrays must keep the same
        // order and the same length of 17.
        String[] envstrings = { "${BASE_DIR}",
                                "${IDSAME_BASE_DIR}",
                                "${PRODUCT_DIR}",
                                "${JAVA_BASE_DIR}",
                                "SERVER_PROTO",
                                "SERVER_HOST",
                                "SERVER_PORT",
                                "SERVER_URL",
                                "DEPLOY_URI",
                                "GW_PROTOCOL",
                                "GW_HOST",
                                "GW_PORT",
                                "GATEWAY_IPADDR",
                                "GW_VIRTUAL_HOST",
                                "SSL_CONNECTION",
                                "CERT_DB_DIR",
                                "WEBSERVER_HOST"
                              };

        String[] envstringvalues = {
                                       context.getNLPBaseDir(),
                                       context.getISBaseDir(),
                                       "SUNWps",
                                       context.getJDKDir(),
                                       context.getServerProtocol(),
                                       context.getServerHost(),
                                       context.getServerPort(),
                                       context.getServerProtocol() + "://" +
                                       context.getServerHost() + ":" +
                                       context.getServerPort(),
                                       context.getDeployURI(),
                                       context.getNLPProtocol(),
                                       context.getNLPHost(),
                                       context.getNLPPort(),
                                       context.getNLPIPAddress(),
                                       context.getNLPHost() + " " +
                                       context.getNLPIPAddress(),
                                       "true",
                                       "/etc/opt/SUNWps/cert/" +
                                       context.getNLPGatewayProfile(),
                                       context.getServerHost()
                                   };

        Util.debug("Performing token substitution on files");
        // A failure on any file aborts postinstall, and files earlier in the list stay
        // substituted.
        for (int i = 0; i < inputfiles.length; i++) {

            try {
                Util.debug("Processing " + inputfiles[i]);
                Util.replaceTokenInFile(new File(inputfiles[i]),
                                        envstrings, envstringvalues);
            } catch (IOException e) {
                e.printStackTrace();
                throw new ConfigurationException(e.toString());
            }
        }

        // Set the file permissions

        String filesToSetPermission[] = {
                                            installDir + fs + "netletd",
                                            installDir + fs + "gwcertutil",
                                            installDir + fs + "certadmin",
                                            installDir + fs + "certtool",
                                            installDir + fs + "checknetletd",
                                            "/etc/init.d/netletd"
                                        };

        // The same list without the profile file is set to mode 755; any failure aborts
        // postinstall before the certificate step.
        for (int i = 0; i < filesToSetPermission.length; i++) {

            try {
                Util.changeFilePermission(filesToSetPermission[i], "755");
            } catch (Exception e) {
                throw new ConfigurationException(e.toString());
            }
        }

        // Generate the certificate
        Util.debug("Generating certificate");
        // Certificate errors are only printed, so postinstall returns normally even when the cert
        // directory or certificates were not created.
        try {

                    String certInstanceDir = "/etc/opt/SUNWps/cert/" +
                                             context.getNLPGatewayProfile();

                    String libDir = context.getNLPBaseDir() +  fs + "SUNWps" + fs + "lib";

                    // Create cert instance directory
                    Util.makeDir(certInstanceDir);

                    // Generate the certificates
                    SRATasks.generateCert(certInstanceDir, libDir,
                                          context.getNLPBaseDir());

        } catch (ConfigurationException e) {
            e.printStackTrace();
        }

    }

    public void isconfig() throws ConfigurationException {
    }

    public void config() throws ConfigurationException {
    }

    public void special() throws ConfigurationException {
    }

    public void scrubds() throws ConfigurationException {
    }

    /**
     * Steps run in a fixed order: watchdog off, daemon stop, .conf deletion, cert move. A failure
     * of either command aborts remove before any file is deleted.
     */
    public void remove() throws ConfigurationException {

        // Stop watchdog
        try {
            Util.debug("Stop netletd watchdog");
            Util.runCommandLine(fs + "etc" + fs +
                                "init.d" + fs + "netletd",
                                new String[] { "watchdog", "off" });
        } catch (Exception e) {
            throw new ConfigurationException(e.toString());
        }

        // Stop Netlet Proxy Node
        try {
            Util.debug("Stop netletd");
            Util.runCommandLine(fs + "etc" + fs +
                                "init.d" + fs + "netletd",
                                new String[] { "stop" });
        } catch (Exception e) {
            throw new ConfigurationException(e.toString());
        }

        // Delete profile config files
        File etcBaseDir = new File(
              fs + "etc" + fs + "opt" + fs + "SUNWps");
        // The filter built from the conf extension alone chooses the files deleted under
        // /etc/opt/SUNWps; the gateway profile plays no part in the selection.
        File[] listFiles = etcBaseDir.listFiles(Util.getExtensionFilter("conf"));
        for (int i = 0; i < listFiles.length; i++) {
            Util.debug("Deleting " + listFiles[i].getName());
            Util.deleteFile(listFiles[i].getAbsoluteFile());
        }

        // Save the Netlet cert directory
        try {
            Util.debug("Saving cert directory");
            // Moving keeps the certificates under SAVE-cert instead of deleting them; a failed
            // move aborts remove after the .conf files are already gone.
            Util.moveFile("/etc/opt/SUNWps/cert", "/etc/opt/SUNWps/SAVE-cert");
        } catch (IOException e) {
            throw new ConfigurationException(e.toString());
        }
    }
}
