/*
 * Starts one admin server process per test JVM and drives it in two ways. The psadmin helper
 * launches the command-line client in a new JVM for each command and checks its exit status. A
 * direct JMX connection reads and writes the remote-access attributes. startAdminServer is public
 * and runs only once, so other test classes share the same server; it records the port,
 * administrator and display-profile settings as system properties here and passes the same values
 * to the server process. Tests share the server's state, such as the SSO adapter list that two of
 * them check.
 */
package com.sun.portal.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.enterprise.cli.framework.CLIMain;
import com.sun.portal.admin.common.util.AdminClientUtil;
import com.sun.portal.admin.server.AdminServer;
import com.sun.portal.admin.server.mbeans.DisplayProfile;
import com.sun.portal.test.JavaProgram;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The admin server started as the README starts it, in a JVM of its own with the README's class
 * path, on a free port of localhost, with the portal's directory data (amsdk-directory.ldif) and
 * a display-profile file of its own (the setting DisplayProfile.FILE here too); the admin
 * commands run through the command-line launcher, each in a JVM of its own.
 */
public class AdminCommandsTest {

    /**
     * Non-null once the server has been started, which is what makes startAdminServer run only
     * once.
     */
    private static Process adminServer;
    /**
     * Path of the temporary password file; start sets it before any psadmin call.
     */
    private static String passwordFile;

    /** Starts the admin server once for the test JVM; its clients here find it by the port setting. */
    public static synchronized void startAdminServer() throws Exception {
        // A later call, from this class or from another class in the same JVM, reuses the running
        // server and its settings.
        if (adminServer != null) {
            return;
        }
        // A port that is already set is kept. Otherwise binding port 0 lets the system pick a free
        // port, and closing the socket frees that port for the server.
        if (System.getProperty(AdminClientUtil.PORT) == null) {
            ServerSocket s = new ServerSocket(0);
            System.setProperty(AdminClientUtil.PORT, String.valueOf(s.getLocalPort()));
            s.close();
        }
        // Default administrator settings apply only when none are given, so values passed to the
        // test JVM are used instead.
        if (System.getProperty("com.sun.identity.authentication.super.user") == null) {
            System.setProperty("com.sun.identity.authentication.super.user", "uid=amadmin,ou=People,o=portal");
            System.setProperty("com.sun.identity.authentication.super.password", "portaladmin");
        }
        // A fresh empty file for each JVM. Its path is also stored in this JVM, so other tests can
        // read the file the server writes.
        File dp = File.createTempFile("display-profile", ".xml");
        dp.deleteOnExit();
        System.setProperty(DisplayProfile.FILE, dp.getPath());
        List<String> settings = new ArrayList<String>();
        // Each of the four settings is passed as a -D name=value option, so the server process
        // sees the same values this JVM recorded.
        for (String name : new String[] {"com.sun.identity.authentication.super.user",
                "com.sun.identity.authentication.super.password", AdminClientUtil.PORT, DisplayProfile.FILE}) {
            settings.add("-D" + name + "=" + System.getProperty(name));
        }
        // The field is set only after the start call returns, so a failure above leaves it null
        // and a later call tries again.
        adminServer = JavaProgram.start("Admin server: ", AdminServer.class.getName(),
            settings.toArray(new String[0]));
    }

    @BeforeClass
    public static void start() throws Exception {
        startAdminServer();
        File file = File.createTempFile("password", ".txt");
        file.deleteOnExit();
        // The client reads the administrator password from this file.
        Files.write(file.toPath(), "portaladmin\n".getBytes("UTF-8"));
        passwordFile = file.getPath();
    }

    /** Runs the command as amadmin, as the README's $PS line; checks its exit status; its output and errors. */
    private static String psadmin(int status, String command, String... options) throws Exception {
        // The port setting comes first, so the client in the child JVM connects to this test's
        // server. Then come the command name and the amadmin login options, followed by the
        // command's own options.
        List<String> args = new ArrayList<String>(Arrays.asList("-D" + AdminClientUtil.PORT + "="
            + System.getProperty(AdminClientUtil.PORT), command, "--adminuser", "amadmin", "--passwordfile", passwordFile));
        args.addAll(Arrays.asList(options));
        JavaProgram p = JavaProgram.java(CLIMain.class.getName(), args.toArray(new String[0]));
        // The message joins the arguments and the output, so a wrong status shows both the command
        // line and what it printed.
        assertEquals(args + "\n" + p.output, status, p.exitCode);
        // The output is trimmed so comparisons need no trailing newline.
        return p.output.trim();
    }

    @Test
    public void listAndDumpMonitoringMBeans() throws Exception {
        String all = psadmin(0, "get-monitoring-mbean-names", "--type", "JVM");
        assertTrue(all, all.contains("com.sun.portal.monitoring:type=JVM,name=Memory"));
        assertTrue(all, all.contains("com.sun.portal.monitoring:type=JVM,name=Threading"));
        // A trailing pattern filters the names. Here .*Memory keeps only the Memory bean of the
        // JVM type.
        assertEquals("com.sun.portal.monitoring:type=JVM,name=Memory",
            psadmin(0, "get-monitoring-mbean-names", "--type", "JVM", ".*Memory"));

        // The pattern selects the fields of the composite HeapMemoryUsage, printed as name = value
        // under the bean's name. The NonHeap check below shows the pattern must match from the
        // start of the name.
        String heap = psadmin(0, "get-monitoring-attributes", "--type", "JVM", "--name-properties",
            "name=Memory", "HeapMemoryUsage\\..*");
        assertTrue(heap, heap.matches("(?s)com.sun.portal.monitoring:type=JVM,name=Memory\\s+HeapMemoryUsage.committed = \\d+.*"));
        assertFalse(heap, heap.contains("NonHeap"));
        // A type with no beans is not an error: the command exits 0 and prints a message.
        assertEquals("No MBeans found.", psadmin(0, "get-monitoring-attributes", "--type", "Desktop"));
    }

    @Test
    public void createListGetSetAndDeleteAnSSOAdapterConfiguration() throws Exception {
        psadmin(0, "create-ssoadapter-config", "--dn", "o=portal", "--name", "myMail", "--template", "IMAP");
        assertTrue(psadmin(0, "list-ssoadapters", "--configs", "--dn", "o=portal").startsWith("[myMail]"));
        String config = psadmin(0, "get-ssoadapter-config", "--dn", "o=portal", "--config", "myMail");
        // A new configuration carries the template's properties, and uid starts without a value.
        assertTrue(config, config.contains("Template: IMAP") && config.contains("uid = <empty>"));

        psadmin(0, "set-ssoadapter-property", "--dn", "o=portal", "--config", "myMail", "--name", "uid",
            "--value", "alice");
        String uid = psadmin(0, "get-ssoadapter-property", "--dn", "o=portal", "--config", "myMail", "--name", "uid");
        assertTrue(uid, uid.contains("Type: user") && uid.contains("Value: alice"));

        psadmin(0, "delete-ssoadapter-config", "--dn", "o=portal", "--config", "myMail");
        // The list is empty again, as the other SSO adapter test also expects.
        assertTrue(psadmin(0, "list-ssoadapters", "--configs", "--dn", "o=portal").startsWith("[]"));
    }

    @Test
    public void aCommandWithoutARequiredOptionIsRefused() throws Exception {
        // The refused command exits 1 and prints only the missing option. The list check below
        // shows nothing was created.
        assertEquals("Missing required option: --template",
            psadmin(1, "create-ssoadapter-config", "--dn", "o=portal", "--name", "other"));
        assertTrue(psadmin(0, "list-ssoadapters", "--configs", "--dn", "o=portal").startsWith("[]"));
    }

    @Test
    public void startAndStopTheProfiler() throws Exception {
        String[] options = {"--portal", "portal1", "--organization", "o=portal"};
        psadmin(0, "start-profiler", options);
        // A second start fails while the profiler runs, and a second stop fails once it is
        // stopped, so the profiler ends stopped as it began.
        assertTrue(psadmin(1, "start-profiler", options).contains("failed to run startProfiler"));
        psadmin(0, "stop-profiler", options);
        assertTrue(psadmin(1, "stop-profiler", options).contains("failed to run stopProfiler"));
    }

    @Test
    public void getSetAndListRemoteAccessAttributes() throws Exception {
        JMXConnector connector = AdminClientUtil.connect("localhost", "amadmin", "portaladmin");
        try {
            MBeanServerConnection server = connector.getMBeanServerConnection();
            ObjectName attributes = AdminClientUtil.getResourceMBeanObjectName("PortalDomain.Attributes",
                Arrays.asList("attributes", "defaultDomain"));
            // These are the signatures for invoke. getAttribute takes a component, an attribute
            // name and options; setAttribute adds the value list before the options.
            String[] get = {"java.lang.String", "java.lang.String", "java.util.Map"};
            String[] set = {"java.lang.String", "java.lang.String", "java.util.List", "java.util.Map"};
            // The same empty options map goes to every call.
            Map options = new HashMap();

            // The gateway profile's attributes, each with what its schema says of it first.
            Map gateway = (Map) server.invoke(attributes, "listAttributes", new Object[] {"gateway", options},
                new String[] {"java.lang.String", "java.util.Map"});
            // The schema entries are key=value strings that come before the attribute's values in
            // the same list.
            assertEquals(Arrays.asList("type=single", "syntax=string", "example.com"),
                gateway.get("sunPortalGatewayDefaultDomainAndSubdomains"));
            assertEquals(Collections.singletonList("58081"), server.invoke(attributes, "getAttribute",
                new Object[] {"proxylet", "sunPortalProxyletLocalPort", options}, get));

            assertEquals(Collections.singletonList("443"), server.invoke(attributes, "getAttribute",
                new Object[] {"gateway", "sunPortalGatewayPort", options}, get));
            // setAttribute replaces the value list. The new port is not set back, so it stays for
            // the rest of the server's life.
            server.invoke(attributes, "setAttribute", new Object[] {"gateway", "sunPortalGatewayPort",
                Collections.singletonList("8443"), options}, set);
            assertEquals(Collections.singletonList("8443"), server.invoke(attributes, "getAttribute",
                new Object[] {"gateway", "sunPortalGatewayPort", options}, get));

            // A Netlet rule is stored as given, and its pipe-separated text reads back unchanged.
            String rule = "Ftp|ftp.html|false|30021|ftp.example.com|21";
            server.invoke(attributes, "setAttribute", new Object[] {"netlet", "sunPortalNetletRules",
                Collections.singletonList(rule), options}, set);
            assertEquals(Collections.singletonList(rule), server.invoke(attributes, "getAttribute",
                new Object[] {"netlet", "sunPortalNetletRules", options}, get));
        } finally {
            // The close is in finally, so a failed assertion still closes the connection.
            connector.close();
        }
    }
}
