/*
 * Runs the portal's command-line tools in separate JVMs through JavaProgram, against a file layout
 * that a shell script builds in a temporary folder before each test. The layout's admin programs
 * append every invocation to calls.log, and the tests compare those lines, in order, with the
 * commands they expect. The run helper puts the config directory, the AM config file and the
 * password settings ahead of each test's arguments and asserts the exit code. The calls helper
 * reads the log line by line. A few tests instead call the jar, directory and token helpers and
 * PortalServer_SunOS inside this JVM.
 */
package com.sun.portal.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import com.sun.portal.config.component.PortalServer_SunOS;
import com.sun.portal.config.tasks.TasksImpl;
import com.sun.portal.config.util.Util;
import com.sun.portal.test.JavaProgram;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The deploy/par command, the configurator and ConfigureL10N, each started in its own JVM (the
 * commands end with System.exit) on a layout of stand-in admin programs made by
 * stubs/admin-tools/layout.sh; what the programs were asked is read from its calls.log.
 */
public class ConfigCommandsTest {

    /**
     * Main class for the deploy, undeploy, multiserverinstance, pdeploy and par subcommands used
     * below.
     */
    private static final String CMD = "com.sun.portal.config.util.PortalServerCommand";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String root;
    /**
     * %s takes the asadmin subcommand, and each expected line appends that command's own
     * arguments.
     */
    private String asadmin = "asadmin %s -u admin -w secret -p 4848 ";

    @Before
    public void layout() throws Exception {
        // The canonical path is used so that the root matches the paths the programs write into
        // calls.log.
        root = tmp.getRoot().getCanonicalPath();
        JavaProgram p = JavaProgram.script("sh", "stubs/admin-tools/layout.sh", root);
        // The layout script must exit 0; its output becomes the failure message.
        assertEquals(p.output, 0, p.exitCode);
    }

    private String run(int exit, String main, String... args) throws Exception {
        // The four -D settings come first, then the test's own arguments.
        List<String> all = new ArrayList<String>(Arrays.asList(
            "-DPS_CONFIG_DIR=" + root + "/etc", "-DAM_CONFIG_FILE=" + root + "/etc/AMConfig.properties",
            "-DIDSAME_ADMIN_PASSWORD=adminpw", "-DDEPLOY_ADMIN_PASSWORD=secret"));
        all.addAll(Arrays.asList(args));
        JavaProgram p = JavaProgram.java(main, all.toArray(new String[all.size()]));
        // A run that exits with any code other than the expected one fails with the program's
        // output as the message.
        assertEquals(p.output, exit, p.exitCode);
        return p.output;
    }

    private List<String> calls() throws Exception {
        List<String> calls = new ArrayList<String>();
        // calls.log holds one invocation per line, and each line is trimmed before comparison.
        for (String line : Files.readAllLines(new File(root, "calls.log").toPath())) {
            calls.add(line.trim());
        }
        return calls;
    }

    @Test
    public void deployRedeployAndUndeployThePortal() throws Exception {
        run(0, CMD, "deploy", "deploy", "--deploy_admin_password", "secret", "--uri", "/portal");
        run(0, CMD, "deploy", "redeploy", "--deploy_admin_password", "secret", "--instance", "server2");
        run(0, CMD, "undeploy", "--deploy_admin_password", "secret");
        // Tail shared by both deploy lines: the context root, the application name and the web
        // source folder under the layout.
        String war = " --contextroot /portal --name portal " + root + "/opt/portal/web-src";
        // The first deploy, given no instance, goes to server1. The redeploy shows up as an
        // undeploy followed by a deploy on server2, and the undeploy, given no instance, removes
        // the portal from server1.
        assertEquals(Arrays.asList(
            String.format(asadmin, "deploy") + "--instance server1" + war,
            String.format(asadmin, "undeploy") + "--instance server2 portal",
            String.format(asadmin, "deploy") + "--instance server2" + war,
            String.format(asadmin, "undeploy") + "--instance server1 portal"), calls());
    }

    @Test
    public void createAndDeleteAServerInstance() throws Exception {
        run(0, CMD, "multiserverinstance", "create", "--deploy_admin_password", "secret",
            "--instance", "server3", "--port", "8081");
        run(0, CMD, "multiserverinstance", "delete", "--deploy_admin_password", "secret",
            "--instance", "server3");
        List<String> calls = calls();
        // Create logs create-instance and then a deploy to the new instance; delete logs an
        // undeploy and then delete-instance, which makes four calls.
        assertEquals(4, calls.size());
        assertEquals(String.format(asadmin, "create-instance") + "--instanceport 8081 server3", calls.get(0));
        // Only the start of the line is compared, because the rest of the deploy line holds the
        // layout path.
        assertTrue(calls.get(1).startsWith(String.format(asadmin, "deploy") + "--instance server3 --contextroot /portal"));
        assertEquals(String.format(asadmin, "undeploy") + "--instance server3 portal", calls.get(2));
        assertEquals(String.format(asadmin, "delete-instance") + "server3", calls.get(3));
    }

    @Test
    public void pdeployAndParSubcommandsOnAParFile() throws Exception {
        // A small par archive with a single display profile entry, passed to every par subcommand.
        File par = tmp.newFile("sample.par");
        JarOutputStream jar = new JarOutputStream(new FileOutputStream(par));
        jar.putNextEntry(new ZipEntry("dp/channel.xml"));
        jar.write("<Channel name=\"Sample\"/>".getBytes(StandardCharsets.UTF_8));
        jar.close();
        run(0, CMD, "pdeploy", "deploy", "-u", "uid=amAdmin", "-w", "adminpw", "-g", "portlets.war");
        run(0, CMD, "pdeploy", "undeploy", "-u", "uid=amAdmin", "-w", "adminpw", "-g", "portlets");
        List<String> expected = new ArrayList<String>(Arrays.asList(
            "pdeploy deploy -u uid=amAdmin -w adminpw -g portlets.war",
            "pdeploy undeploy -u uid=amAdmin -w adminpw -g portlets"));
        // Each par subcommand is logged with the par path exactly as it was given.
        for (String sub : new String[] {"export", "describe", "containers", "import", "version"}) {
            run(0, CMD, "par", sub, par.getPath());
            expected.add("par " + sub + " " + par.getPath());
        }
        assertEquals(expected, calls());
    }

    @Test
    public void anUnknownSubcommandIsAnsweredWithItsHelp() throws Exception {
        // An unknown deploy subcommand prints the deploy usage and exits 0. An unknown par
        // subcommand exits 1. The empty log afterwards shows that neither one ran an admin
        // program.
        String help = run(0, CMD, "deploy", "frobnicate", "--deploy_admin_password", "secret");
        assertTrue(help, help.contains("Usage: deploy SUBCOMMAND ARGUMENTS"));
        assertTrue(help, help.contains("redeploy\tRedeploy the portal web application."));
        String error = run(1, CMD, "par", "frobnicate", "sample.par");
        assertTrue(error, error.contains("Invalid par sub command"));
        assertEquals(0, calls().size());
    }

    @Test
    public void aLoneDashIsAnsweredWithTheHelp() throws Exception {
        // A lone dash among the options prints the usage of deploy deploy instead of deploying.
        String help = run(0, CMD, "deploy", "deploy", "-", "--deploy_admin_password", "secret");
        assertTrue(help, help.contains("Usage: deploy deploy [OPTIONS...]"));
        assertEquals(0, calls().size());
    }

    @Test
    public void jarFilesAreUpdatedAndExtracted() throws Exception {
        File jar = tmp.newFile("l10n.jar");
        JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
        // Each entry holds 2000 short lines, for example i=100 gives title3=100, which comes to
        // roughly 24 KB of text. The helpers therefore work on compressed entries of many
        // kilobytes.
        out.setLevel(1);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 2000; i++) {
            text.append("title").append(i % 97).append('=').append(i * 31 % 1000).append('\n');
        }
        for (String name : new String[] {"dp/channel.xml", "ab.txt"}) {
            out.putNextEntry(new ZipEntry(name));
            out.write((name + "\n" + text).getBytes(StandardCharsets.UTF_8));
        }
        out.close();
        File added = tmp.newFile("new.properties");
        Files.write(added.toPath(), "title=new\n".getBytes(StandardCharsets.UTF_8));
        // Adding a third entry to the two existing ones; a size of 3 afterwards shows that neither
        // of the old entries was lost.
        Util.addFileToJar(jar.getPath(), "new.properties", added);
        JarFile updated = new JarFile(jar);
        assertEquals(3, updated.size());
        updated.close();
        File dir = tmp.newFolder("extracted");
        // Extraction recreates the dp folder. Each entry's first line is its own name, so reading
        // that line confirms the content came from the right entry.
        Util.extractFromJar(jar.getPath(), dir.getPath());
        assertEquals("dp/channel.xml", Files.readAllLines(new File(dir, "dp/channel.xml").toPath()).get(0));
        // extractFileFromJar returns the extracted file itself, which the test deletes after
        // reading it.
        File ab = Util.extractFileFromJar(jar.getPath(), "ab.txt");
        assertEquals("ab.txt", Files.readAllLines(ab.toPath()).get(0));
        ab.delete();
    }

    /** The configurator's renameDir, and its twin in the SRA admin utilities, move the folder. */
    @Test
    public void renameDirMovesTheFolder() throws Exception {
        // Runs the same move through both renameDir helpers: i=0 uses the configurator's, i=1 the
        // SRA one. Each moves into a target that does not exist yet.
        for (int i = 0; i < 2; i++) {
            File from = tmp.newFolder("from" + i);
            Files.write(new File(from, "a.txt").toPath(), "a".getBytes(StandardCharsets.UTF_8));
            String to = tmp.getRoot().getCanonicalPath() + "/to" + i;
            if (i == 0) {
                Util.renameDir(from.getCanonicalPath(), to);
            } else {
                com.sun.portal.sra.admin.util.Util.renameDir(from.getCanonicalPath(), to);
            }
            assertTrue(new File(to, "a.txt").isFile());
            // The source folder is gone afterwards, which shows the files were moved and not
            // copied.
            assertFalse(from.exists());
        }
    }

    /**
     * The timeout makes a replacement that keeps matching its own output fail the test instead of
     * leaving it hanging.
     */
    @Test(timeout = 20000)
    public void replaceTokensTakesAValueThatHoldsItsToken() throws Exception {
        File f = tmp.newFile("gateway.properties");
        Files.write(f.toPath(), "host=localhost\n".getBytes(StandardCharsets.UTF_8));
        // Each inner array is a token and its replacement; here the replacement contains the token
        // itself.
        new TasksImpl().replaceTokens(f.getPath(), new String[][] {{"localhost", "localhost.example.com"}});
        assertEquals(Arrays.asList("host=localhost.example.com"), Files.readAllLines(f.toPath()));
    }

    @Test
    public void configuratorRunsConfigAndRemoveOfPortalServerAndNetletProxy() throws Exception {
        // The Configurator takes the config directory followed by the actions to run, in that
        // order.
        run(0, "com.sun.portal.config.Configurator", root + "/etc", "config", "remove");
        // Config logs only the base step. Remove first undeploys, then removes the portlet, base
        // and netlet proxy parts.
        assertEquals(Arrays.asList(
            "config_Base",
            "undeploy undeploy -deploy_admin_password secret",
            "remove_Portlet",
            "remove_Base",
            "remove_NLP"), calls());
    }

    @Test
    public void portalServerConfigLoadsEachSampleDisplayProfileOnce() throws Exception {
        // Creates the rewriter rule folder and two rule sets in it before config runs.
        File rules = new File(root, "opt/SUNWps/export/rewriter_rule");
        assertTrue(rules.mkdirs());
        for (String name : new String[] {"RuleSet1.xml", "RuleSet2.xml"}) {
            Files.write(new File(rules, name).toPath(), "<RuleSet/>".getBytes(StandardCharsets.UTF_8));
        }
        // The property is set in this JVM because config runs here, not in a child process. The
        // finally block restores the earlier value, or clears the property if there was none.
        String password = System.getProperty("IDSAME_ADMIN_PASSWORD");
        System.setProperty("IDSAME_ADMIN_PASSWORD", "adminpw");
        try {
            new PortalServer_SunOS(new ConfigurationContext(root + "/etc")).config();
        } finally {
            if (password == null) {
                System.clearProperty("IDSAME_ADMIN_PASSWORD");
            } else {
                System.setProperty("IDSAME_ADMIN_PASSWORD", password);
            }
        }
        List<String> loaded = new ArrayList<String>();
        for (String call : calls()) {
            if (call.startsWith("dpadmin modify")) {
                // Cuts each dpadmin modify call down to the path after the root. For example, root
                // followed by /opt/SUNWps/samples/yahoo/dp-providers.xml becomes
                // /opt/SUNWps/samples/yahoo/dp-providers.xml, and anything before the root is
                // dropped.
                loaded.add(call.substring(call.indexOf(root + "/opt/SUNWps/samples/") + root.length()));
            }
        }
        // Eight paths in this order, so a sample loaded twice shows up as an extra entry and fails
        // the comparison.
        assertEquals(Arrays.asList(
            "/opt/SUNWps/samples/desktop/dp-providers.xml",
            "/opt/SUNWps/samples/yahoo/dp-providers.xml",
            "/opt/SUNWps/samples/discussions/dp-providers.xml",
            "/opt/SUNWps/samples/Subscriptions/dp-providers.xml",
            "/opt/SUNWps/samples/AddressBook/addressBookProvider.xml",
            "/opt/SUNWps/samples/Calendar/calendarProvider.xml",
            "/opt/SUNWps/samples/Mail/mailProvider.xml",
            "/opt/SUNWps/samples/InstantMessaging/dp-IMProvider.xml"), loaded);
    }

    @Test
    public void configureL10NLoadsTwoLocales() throws Exception {
        run(0, "com.sun.portal.config.ConfigureL10N");
        List<String> calls = calls();
        // One dpadmin batch, one amadmin resource bundle per locale (fr, then ja), then a
        // redeploy.
        assertEquals(4, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("dpadmin batch -c -f "));
        String bundle = "amadmin --runasdn uid=amAdmin,ou=People,dc=example,dc=com --password adminpw --verbose"
            + " --addresourcebundle desktop --resourcebundlefilename " + root + "/opt/portal/export/locale/desktop_";
        assertEquals(bundle + "fr.properties --resourcelocale fr", calls.get(1));
        assertEquals(bundle + "ja.properties --resourcelocale ja", calls.get(2));
        assertEquals("deploy redeploy -instance server1", calls.get(3));
        // The Japanese organization profile written under samples carries the desktop config path
        // and lang ja on its first line.
        assertEquals("<DisplayProfile config=\"/etc/opt/sun/portal/desktop\" lang=\"ja\"/>",
            Files.readAllLines(new File(root, "opt/portal/samples/desktop/dp-org_ja.xml").toPath()).get(0));
    }
}
