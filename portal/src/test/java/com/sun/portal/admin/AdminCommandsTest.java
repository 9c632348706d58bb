package com.sun.portal.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.enterprise.cli.framework.CLIMain;
import com.sun.portal.admin.common.util.AdminClientUtil;
import com.sun.portal.admin.server.AdminServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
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
 * The admin server started in this JVM on a free port of localhost, with the portal's directory
 * data (amsdk-directory.ldif); the admin commands run through the command-line launcher.
 */
public class AdminCommandsTest {

    private static String passwordFile;

    /** Starts the admin server once for the test JVM. */
    public static void startAdminServer() throws Exception {
        if (System.getProperty(AdminClientUtil.PORT) == null) {
            ServerSocket s = new ServerSocket(0);
            System.setProperty(AdminClientUtil.PORT, String.valueOf(s.getLocalPort()));
            s.close();
        }
        if (System.getProperty("com.sun.identity.authentication.super.user") == null) {
            System.setProperty("com.sun.identity.authentication.super.user", "uid=amadmin,ou=People,o=portal");
            System.setProperty("com.sun.identity.authentication.super.password", "portaladmin");
        }
        AdminServer.start();
    }

    @BeforeClass
    public static void start() throws Exception {
        startAdminServer();
        File file = File.createTempFile("password", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), "portaladmin\n".getBytes("UTF-8"));
        passwordFile = file.getPath();
    }

    /** Runs the command as amadmin; checks its exit status; its output, then its errors. */
    private static synchronized String psadmin(int status, String command, String... options) {
        List<String> args = new ArrayList<String>(Arrays.asList(command, "--adminuser", "amadmin",
            "--passwordfile", passwordFile));
        args.addAll(Arrays.asList(options));
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        System.setErr(new PrintStream(bytes, true));
        try {
            assertEquals(args.toString(), status, CLIMain.run(args.toArray(new String[0])));
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return bytes.toString().trim();
    }

    @Test
    public void listAndDumpMonitoringMBeans() throws Exception {
        String all = psadmin(0, "get-monitoring-mbean-names", "--type", "JVM");
        assertTrue(all, all.contains("com.sun.portal.monitoring:type=JVM,name=Memory"));
        assertTrue(all, all.contains("com.sun.portal.monitoring:type=JVM,name=Threading"));
        assertEquals("com.sun.portal.monitoring:type=JVM,name=Memory",
            psadmin(0, "get-monitoring-mbean-names", "--type", "JVM", ".*Memory"));

        String heap = psadmin(0, "get-monitoring-attributes", "--type", "JVM", "--name-properties",
            "name=Memory", "HeapMemoryUsage\\..*");
        assertTrue(heap, heap.matches("(?s)com.sun.portal.monitoring:type=JVM,name=Memory\\s+HeapMemoryUsage.committed = \\d+.*"));
        assertFalse(heap, heap.contains("NonHeap"));
        assertEquals("No MBeans found.", psadmin(0, "get-monitoring-attributes", "--type", "Desktop"));
    }

    @Test
    public void createListGetSetAndDeleteAnSSOAdapterConfiguration() throws Exception {
        psadmin(0, "create-ssoadapter-config", "--dn", "o=portal", "--name", "myMail", "--template", "IMAP");
        assertTrue(psadmin(0, "list-ssoadapters", "--configs", "--dn", "o=portal").startsWith("[myMail]"));
        String config = psadmin(0, "get-ssoadapter-config", "--dn", "o=portal", "--config", "myMail");
        assertTrue(config, config.contains("Template: IMAP") && config.contains("uid = <empty>"));

        psadmin(0, "set-ssoadapter-property", "--dn", "o=portal", "--config", "myMail", "--name", "uid",
            "--value", "alice");
        String uid = psadmin(0, "get-ssoadapter-property", "--dn", "o=portal", "--config", "myMail", "--name", "uid");
        assertTrue(uid, uid.contains("Type: user") && uid.contains("Value: alice"));

        psadmin(0, "delete-ssoadapter-config", "--dn", "o=portal", "--config", "myMail");
        assertTrue(psadmin(0, "list-ssoadapters", "--configs", "--dn", "o=portal").startsWith("[]"));
    }

    @Test
    public void aCommandWithoutARequiredOptionIsRefused() throws Exception {
        assertEquals("Missing required option: --template",
            psadmin(1, "create-ssoadapter-config", "--dn", "o=portal", "--name", "other"));
        assertTrue(psadmin(0, "list-ssoadapters", "--configs", "--dn", "o=portal").startsWith("[]"));
    }

    @Test
    public void startAndStopTheProfiler() throws Exception {
        String[] options = {"--portal", "portal1", "--organization", "o=portal"};
        psadmin(0, "start-profiler", options);
        assertTrue(psadmin(1, "start-profiler", options).contains("failed to run startProfiler"));
        psadmin(0, "stop-profiler", options);
        assertTrue(psadmin(1, "stop-profiler", options).contains("failed to run stopProfiler"));
    }

    @Test
    public void getAndSetAGatewayAndANetletAttribute() throws Exception {
        JMXConnector connector = AdminClientUtil.connect("localhost", "amadmin", "portaladmin");
        try {
            MBeanServerConnection server = connector.getMBeanServerConnection();
            ObjectName attributes = AdminClientUtil.getResourceMBeanObjectName("PortalDomain.Attributes",
                Arrays.asList("attributes", "defaultDomain"));
            String[] get = {"java.lang.String", "java.lang.String", "java.util.Map"};
            String[] set = {"java.lang.String", "java.lang.String", "java.util.List", "java.util.Map"};
            Map options = new HashMap();

            assertEquals(Collections.singletonList("443"), server.invoke(attributes, "getAttribute",
                new Object[] {"gateway", "sunPortalGatewayPort", options}, get));
            server.invoke(attributes, "setAttribute", new Object[] {"gateway", "sunPortalGatewayPort",
                Collections.singletonList("8443"), options}, set);
            assertEquals(Collections.singletonList("8443"), server.invoke(attributes, "getAttribute",
                new Object[] {"gateway", "sunPortalGatewayPort", options}, get));

            String rule = "Ftp|ftp.html|false|30021|ftp.example.com|21";
            server.invoke(attributes, "setAttribute", new Object[] {"netlet", "sunPortalNetletRules",
                Collections.singletonList(rule), options}, set);
            assertEquals(Collections.singletonList(rule), server.invoke(attributes, "getAttribute",
                new Object[] {"netlet", "sunPortalNetletRules", options}, get));
        } finally {
            connector.close();
        }
    }
}
