package com.sun.portal.config.util;

import com.sun.portal.config.ConfigurationConstants;
import com.sun.portal.config.ConfigurationContext;
import com.sun.portal.config.ConfigurationException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tasks that the portal commands and the component configurators run on an installation: the
 * web application on the application server (asadmin below DEPLOY_DIR), identity server schemas,
 * services and requests (amadmin), display profiles (dpadmin), rewriter rules (rwadmin), the
 * directory (ldapmodify, ldapsearch), and the portlet and par tools. Every tool is found in the
 * installation that the bootstrap properties of the context name.
 */
public class PortalServerTasks implements ConfigurationConstants {

    /**
     * Sub commands of par.
     */
    public static final String PAR_EXPORT = "export";
    public static final String PAR_DESCRIBE = "describe";
    public static final String PAR_CONTAINERS = "containers";
    public static final String PAR_IMPORT = "import";
    public static final String PAR_VERSION = "version";

    /**
     * loadDisplayProfile is called statically, so the context of the last instance is kept for
     * all callers.
     */
    private static ConfigurationContext context;

    public PortalServerTasks(ConfigurationContext context) {
        PortalServerTasks.context = context;
    }

    /**
     * Path of a tool; on Windows its batch file.
     */
    private static String tool(String dir, String name) {
        return dir + fs + name + (Util.is_windows() ? ".bat" : "");
    }

    private static String psTool(String dir, String name) {
        return tool(context.getPSDir() + fs + dir, name);
    }

    private static String amadmin() {
        return tool(context.getISDir() + fs + "bin", "amadmin");
    }

    private static String asadmin() {
        return tool(context.getDeployDir() + fs + "bin", "asadmin");
    }

    /**
     * Runs a tool and returns its output; any failure to run it is a ConfigurationException.
     */
    private static Reader run(String cmd, String[] args) throws ConfigurationException {
        try {
            return Util.runCommandLine(cmd, args);
        } catch (Exception e) {
            throw new ConfigurationException(e.toString());
        }
    }

    private static String[] join(String[] a, String[] b) {
        String[] all = new String[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    /**
     * asadmin sub command with the admin user, password and port of the application server.
     */
    private static void asadmin(String subCommand, String[] args) throws ConfigurationException {
        String[] admin = {subCommand,
                          "-u", context.getDeployAdmin(),
                          "-w", context.getDeployAdminPassword(),
                          "-p", context.getDeployAdminPort()};
        run(asadmin(), join(admin, args));
    }

    private static void amadmin(String[] args) throws ConfigurationException {
        String[] admin = {"--runasdn", context.getAmAdminDN(),
                          "--password", context.getISAdminPassword(),
                          "--verbose"};
        run(amadmin(), join(admin, args));
    }

    /**
     * The application name is the URI without its leading slash, "/portal" gives "portal".
     */
    private static String appName(String uri) {
        return uri.startsWith("/") ? uri.substring(1) : uri;
    }

    /**
     * Deploys the portal web application from web-src on the instance under the URI.
     */
    public void deploy(String instance, String uri) throws ConfigurationException {
        asadmin("deploy", new String[] {"--instance", instance,
                                        "--contextroot", uri,
                                        "--name", appName(uri),
                                        context.getPSDir() + fs + "web-src"});
    }

    public void redeploy(String instance) throws ConfigurationException {
        undeploy(instance);
        deploy(instance, context.getDeployURI());
    }

    public void undeploy(String instance) throws ConfigurationException {
        undeploy(instance, context.getDeployURI());
    }

    /**
     * Undeploys the web application with the URI from the instance.
     */
    public void undeploy(String instance, String uri) throws ConfigurationException {
        asadmin("undeploy", new String[] {"--instance", instance, appName(uri)});
    }

    /**
     * Creates an application server instance on the port and deploys the portal on it.
     */
    public void createMultiServerInstance(String instance, String port) throws ConfigurationException {
        asadmin("create-instance", new String[] {"--instanceport", port, instance});
        deploy(instance, context.getDeployURI());
    }

    public void deleteMultiServerInstance(String instance) throws ConfigurationException {
        undeploy(instance);
        asadmin("delete-instance", new String[] {instance});
    }

    public void updateServerClassPath(String jar) throws ConfigurationException {
        asadmin("set", new String[] {context.getDeployInstance()
                                     + ".java-config.classpath_suffix=" + jar});
    }

    /**
     * Runs the portlet deployment tool: mode is deploy or undeploy, args are its own arguments.
     */
    public void pdeploy(String mode, String[] args) throws ConfigurationException {
        run(psTool("lib", "pdeploy"), join(new String[] {mode}, args));
    }

    /**
     * Runs the portal archive tool with one of the PAR_* sub commands.
     */
    public void par(String mode, String[] args) throws ConfigurationException {
        run(psTool("lib", "par"), join(new String[] {mode}, args));
    }

    public void isconfig() throws ConfigurationException {
        run(psTool("lib", "isconfig"), null);
    }

    public void removeBase(String instance) throws ConfigurationException {
        run(psTool("lib", "remove_Base"), new String[] {"-instance", instance});
    }

    public void searchConfig(String instance, String port) throws ConfigurationException {
        run(psTool("lib", "searchconfig"), new String[] {"-instance", instance, "-port", port});
    }

    /**
     * Runs a search server command (args[0], e.g. rdmgr) through the instance's run-cs-cli.
     */
    public void runCsCli(String[] args) throws ConfigurationException {
        run(tool(context.getPSDataDir() + fs + "https-" + context.getDeployInstance()
                 + context.getDeployURI(), "run-cs-cli"), args);
    }

    /**
     * Runs dpadmin with the arguments, e.g. modify -u dn -w password -g file.
     */
    public static void loadDisplayProfile(String[] args) throws ConfigurationException {
        run(psTool("bin", "dpadmin"), args);
    }

    /**
     * Runs dpadmin with the arguments and the XML in buffer, written to a file, as the last one.
     */
    public static void loadDisplayProfile(String[] args, StringBuffer buffer)
        throws ConfigurationException {
        try {
            File xml = File.createTempFile("dp", ".xml");
            FileWriter fw = new FileWriter(xml);
            fw.write(buffer.toString());
            fw.close();
            try {
                loadDisplayProfile(join(args, new String[] {xml.getAbsolutePath()}));
            } finally {
                xml.delete();
            }
        } catch (IOException e) {
            throw new ConfigurationException(e.toString());
        }
    }

    public void loadRewriterRules(File rules) throws ConfigurationException {
        run(psTool("bin", "rwadmin"), new String[] {"store",
                                                    "-u", context.getAmAdminDN(),
                                                    "-w", context.getISAdminPassword(),
                                                    rules.getAbsolutePath()});
    }

    public void deleteRuleSet(String ruleSetId) throws ConfigurationException {
        run(psTool("bin", "rwadmin"), new String[] {"remove",
                                                    "-u", context.getAmAdminDN(),
                                                    "-w", context.getISAdminPassword(),
                                                    ruleSetId});
    }

    /**
     * Loads the LDAP schema in an ldif file into the directory.
     */
    public void loadSchema(File ldif) throws ConfigurationException {
        ldapModify(ldif, false);
    }

    public void loadService(File xml) throws ConfigurationException {
        amadmin(new String[] {"--schema", xml.getAbsolutePath()});
    }

    public void loadServiceData(File xml) throws ConfigurationException {
        amadmin(new String[] {"--data", xml.getAbsolutePath()});
    }

    public void loadRequest(File request) throws ConfigurationException {
        loadServiceData(request);
    }

    public void deleteService(String service) throws ConfigurationException {
        amadmin(new String[] {"--deleteService", service});
    }

    private static String[] ldapArgs() {
        return new String[] {"-h", context.getDSHost(),
                             "-p", context.getDSPort(),
                             "-D", context.getDSDirMgrDN(),
                             "-w", context.getDirMgrPassword()};
    }

    /**
     * Applies the changes in an ldif file to the directory; add takes records without changetype
     * as new entries.
     */
    public void ldapModify(File ldif, boolean add) throws ConfigurationException {
        String[] file = {"-f", ldif.getAbsolutePath()};
        run(tool(context.getISDir() + fs + "bin", "ldapmodify"),
            join(add ? join(new String[] {"-a"}, ldapArgs()) : ldapArgs(), file));
    }

    /**
     * Returns the "dn: " lines of the entries of the object class under the root suffix.
     */
    public Reader ldapSearch(String objectClass) throws ConfigurationException {
        String[] search = {"-b", context.getRootSuffixDN(), "objectclass=" + objectClass, "dn"};
        BufferedReader in = new BufferedReader(
                run(tool(context.getISDir() + fs + "bin", "ldapsearch"), join(ldapArgs(), search)));
        StringBuffer dns = new StringBuffer();
        try {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.startsWith("dn:")) {
                    dns.append(line).append("\n");
                }
            }
        } catch (IOException e) {
            throw new ConfigurationException(e.toString());
        }
        return new StringReader(dns.toString());
    }

    /**
     * Returns the major version of the configured JDK, e.g. "1.4", from java -version.
     */
    public String getJDKVersion() throws ConfigurationException {
        try {
            ProcessBuilder pb = new ProcessBuilder(context.getJDKDir() + fs + "bin" + fs + "java", "-version");
            pb.redirectErrorStream(true);
            Process p = pb.start();
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            String version = "";
            while ((line = in.readLine()) != null) {
                Matcher m = Pattern.compile("version \"(\\d+(\\.\\d+)?)").matcher(line);
                if (version.length() == 0 && m.find()) {
                    version = m.group(1);
                }
            }
            p.waitFor();
            return version;
        } catch (Exception e) {
            throw new ConfigurationException(e.toString());
        }
    }

    public void replaceTokenInFile(File file, String token, String value) throws ConfigurationException {
        try {
            Util.replaceTokenInFile(file, token, value);
        } catch (IOException e) {
            throw new ConfigurationException(e.toString());
        }
    }

    public void replaceTokenInFile(File in, File out, String token, String value) throws ConfigurationException {
        try {
            Util.replaceTokenInFile(in, out, token, value);
        } catch (IOException e) {
            throw new ConfigurationException(e.toString());
        }
    }

    /**
     * The portal's temporary directory below its data directory.
     */
    public String getPortalTmpDir() {
        return context.getPSDataDir() + fs + "tmp";
    }
}
