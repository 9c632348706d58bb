/*
 * Runs the consumer's command-line tool, PEAMain, as a separate java process and checks its
 * combined output and its exit status of 0. Each run reads an LDIF directory file written into a
 * temporary folder. The directory helper writes the organisation, its administrator and the
 * consumer entry, then appends one producer entity's own lines. The first test also needs the
 * war's producer to be reachable at PortalServer's URL, and it then scans the registration records
 * of producer "portal". The last test works in this JVM through the producer entity manager
 * instead of the tool.
 */
package com.sun.portal.wsrp.consumer.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.iplanet.am.sdk.Directory;
import com.iplanet.am.sdk.DirectoryEntry;
import com.sun.portal.test.JavaProgram;
import com.sun.portal.test.PortalServer;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityManager;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityManagerFactory;
import com.sun.portal.wsrp.producer.ISConnection;
import com.sun.portal.wsrp.producer.impl.ProducerImpl;
import com.sun.portal.wsrp.producer.registration.RegistrationRecord;

/**
 * wcadmin in a JVM of its own, in batch mode, on a consumer of its directory data (a producer
 * entity "remote" at a wrong URL) and the war's producer: the URL, a registration, the service
 * description, the name and the status are updated, then the producer entity is removed, which
 * deregisters it; an unknown update type and an unknown producer are refused, the run goes on.
 */
public class WcadminTest {

    /**
     * TemporaryFolder gives each test a fresh folder and deletes it afterwards, so the fixed file
     * names passed to newFile never clash between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void updatesAndRemovesAProducerInBatchMode() throws Exception {
        // The batch's first update moves the entity from the unreachable port-1 URL in its
        // directory entry to this WSDL address.
        String wsdl = PortalServer.url("/wsrp/wsdl/portal");
        // The entity's directory key is the ou value remote, which is what each batch line's -p
        // remote names.
        File data = directory("dn: ou=remote,ou=WSRPConsumer,o=portal", "objectclass: organizationalunit",
            "sunPortalWSRPProducerEntityName: Remote", "sunPortalWSRPProducerEntityStatus: OK",
            "sunPortalWSRPProducerEntityURL: http://localhost:1/nowhere");
        File reg = tmp.newFile("registration.xml");
        // The registration document is RemotePortletTest's format string with wcadmin-test as the
        // consumer name; the loop at the end looks for that name.
        Files.write(reg.toPath(), String.format(RemotePortletTest.REGISTRATION, "wcadmin-test")
            .getBytes(StandardCharsets.UTF_8));
        File batch = tmp.newFile("batch.txt");
        Files.write(batch.toPath(), String.join("\n",
            "update -p remote -t url -i " + wsdl,
            "update -p remote -t registration -i " + reg.getPath(),
            "update -p remote -t service_description",
            "update -p remote -t name -i \"Remote portal\"",
            "update -p remote -t colour -i red",
            "update -p remote -t status -i DISABLED",
            "remove -p remote",
            "remove -p remote", "").getBytes(StandardCharsets.UTF_8));

        // The batch file supplies the commands, and the options that follow supply the credentials
        // and the organisation DN used for them.
        String out = wcadmin(data, "-b", batch.getPath(), "-c", "-v",
            "-u", "uid=amadmin,ou=People,o=portal", "-w", "portaladmin", "-d", "o=portal");

        // Only the start of the refusal is checked, so the list of known update types may grow.
        assertTrue(out, out.contains("Unknown update type colour: name, url, status,"));
        assertTrue(out, out.contains("The consumer of o=portal has no producer remote. (line 8)"));
        // Splitting on "wcadmin: " gives one more piece than there are matches. Here 3 pieces
        // minus 1 means exactly two messages, one per refused command, and the exit status of 0
        // shows the run went on past them.
        assertEquals(out, 2, out.split("wcadmin: ").length - 1);
        // A raw Iterator over the records of producer "portal": none may still carry the consumer
        // name wcadmin-test once remove has deregistered it.
        for (Iterator i = new ProducerImpl(null, null, ISConnection.getAdminToken(), "portal")
                 .getRegistrationManager().getRegistrationRecords().iterator(); i.hasNext(); ) {
            assertFalse("deregistered", "wcadmin-test".equals(((RegistrationRecord) i.next()).getConsumerName()));
        }
    }

    @Test
    public void removingAProducerWithoutInbandRegistrationNamesItsRegistration() throws Exception {
        // A WSDL with no ports gives the consumer no registration interface, so the producer
        // cannot be deregistered in band.
        File wsdl = noRegistrationWsdl();
        File data = directory("dn: ou=offline,ou=WSRPConsumer,o=portal", "objectclass: organizationalunit",
            "sunPortalWSRPProducerEntityName: Offline", "sunPortalWSRPProducerEntityStatus: OK",
            "sunPortalWSRPProducerEntityURL: " + wsdl.toURI(),
            "sunPortalWSRPProducerEntityRegistrationHandle: offline-42");

        // A single command rather than a batch: the command name comes first, then its options.
        String out = wcadmin(data, "remove",
            "-u", "uid=amadmin,ou=People,o=portal", "-w", "portaladmin", "-d", "o=portal", "-p", "offline");
        // With no registration port, the tool names the stored handle offline-42 and the
        // organisation instead, and still exits with 0.
        assertTrue(out, out.contains("ask its administrator to remove the registration offline-42 of o=portal."));
    }

    /** In this JVM: a producer without inband registration that was never registered. */
    @Test
    public void removesAnUnregisteredProducerWithoutInbandRegistration() throws Exception {
        File wsdl = noRegistrationWsdl();
        // Written straight into this JVM's directory, and unlike the offline entity it has no
        // registration handle attribute.
        DirectoryEntry plain = Directory.getInstance().create("ou=plain,ou=WSRPConsumer,o=portal", "organizationalunit");
        plain.add("sunPortalWSRPProducerEntityName", "Plain");
        plain.add("sunPortalWSRPProducerEntityStatus", "OK");
        plain.add("sunPortalWSRPProducerEntityURL", wsdl.toURI().toString());
        PortalServer.url("/"); // its start sets up the consumer
        ProducerEntityManager pem = ProducerEntityManagerFactory.getInstance()
            .getProducerEntityManager("o=portal", ProducerEntityManagerFactory.getAdminToken());
        // Removal has to succeed with neither a registration port nor a handle, after which a
        // lookup of plain yields null.
        pem.removeProducerEntity("plain");
        assertNull(pem.getProducerEntity("plain"));
    }

    /** The directory data: o=portal, its administrator amadmin and its consumer, then the producer's lines. */
    private File directory(String... producer) throws Exception {
        // The fixed lines are copied into an ArrayList so that the producer's lines can be
        // appended. Empty strings separate LDIF entries, so the consumer's trailing blank line
        // keeps the producer's lines a separate entry.
        List<String> lines = new ArrayList<String>(Arrays.asList(
            "dn: o=portal", "objectclass: organization", "",
            "dn: uid=amadmin,ou=People,o=portal", "objectclass: user", "uid: amadmin",
            "userPassword: portaladmin", "",
            "dn: ou=WSRPConsumer,o=portal", "objectclass: organizationalunit",
            "sunPortalWSRPConsumerName: cli", ""));
        lines.addAll(Arrays.asList(producer));
        File data = tmp.newFile("directory.ldif");
        Files.write(data.toPath(), (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        return data;
    }

    /** A producer's WSDL without ports, so without a registration interface. */
    private File noRegistrationWsdl() throws Exception {
        File wsdl = tmp.newFile("noregistration.wsdl");
        Files.write(wsdl.toPath(), "<definitions xmlns=\"http://schemas.xmlsoap.org/wsdl/\"/>"
            .getBytes(StandardCharsets.UTF_8));
        return wsdl;
    }

    /** Runs wcadmin with the arguments on the directory data; it must end with 0. */
    private static String wcadmin(File data, String... args) throws Exception {
        // Uses the java binary of the running JVM. The two --add-exports options open internal
        // Xerces packages of the java.xml module to classpath code.
        List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
            "--add-exports", "java.xml/com.sun.org.apache.xerces.internal.dom=ALL-UNNAMED",
            "--add-exports", "java.xml/com.sun.org.apache.xerces.internal.jaxp=ALL-UNNAMED",
            "-cp", JavaProgram.readmeClassPath(),
            "-Dwsrp.consumer.propertiesFile=portal/src/main/webapp/WEB-INF/wsrpconsumer.properties",
            "-Dcom.iplanet.am.directory.file=" + data.getPath(),
            "com.sun.portal.wsrp.consumer.cli.PEAMain"));
        command.addAll(Arrays.asList(args));
        // redirectErrorStream merges standard error into standard output, so messages printed to
        // either stream end up in the returned string.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        // All output is read before waitFor, so the child cannot stall on a full pipe while the
        // test waits for it.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The output serves as the assertion message, so a non-zero exit shows what the tool
        // printed.
        assertEquals(out, 0, p.waitFor());
        return out;
    }
}
