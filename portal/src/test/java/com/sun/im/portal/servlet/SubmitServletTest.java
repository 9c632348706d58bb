/*
 * Builds a portal install layout in a temporary folder, points the servlet at it through system
 * properties, and posts multipart SOIF documents to /IMArchiveSubmit. The run-cs-cli script
 * written into the instance directory appends its arguments to calls.log and the document file to
 * received.soif, so the test can check both after each request. Later steps replace the script to
 * check a long query answer, then check the host rule for the CGI URL.
 */
package com.sun.im.portal.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.portal.test.PortalServer;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * submitServlet (/IMArchiveSubmit) in a layout made in a temporary folder (the settings
 * PS_CONFIG_DIR, PS_VAR_DIR, com.iplanet.am.installdir, com.iplanet.am.server.host), whose
 * search-robot command run-cs-cli is a small script that records its arguments and the document.
 */
public class SubmitServletTest {

    /**
     * Holds the two leading dashes used in the body; the header value drops them with
     * substring(2).
     */
    private static final String BOUNDARY = "-----------------------------soimsoif";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void clearSettings() {
        for (String s : new String[] {"PS_CONFIG_DIR", "PS_VAR_DIR", "com.iplanet.am.installdir",
                                      "com.iplanet.am.server.host"}) {
            // The settings are process-wide, so they are cleared after each test.
            System.clearProperty(s);
        }
    }

    @Test
    public void writesTheArchiveDocumentAndRunsTheSubmitCommand() throws Exception {
        String root = tmp.getRoot().getCanonicalPath();
        // The servlet must find and run run-cs-cli in this directory, and calls.log and
        // received.soif are read back from it.
        File instance = new File(root, "var/https-localhost/portal");
        new File(instance, "logs").mkdirs();
        new File(root, "etc").mkdirs();
        Files.write(new File(root, "etc/.deploy").toPath(), "DEPLOY_URI=/portal\n".getBytes());
        File cli = new File(instance, "run-cs-cli");
        // The script changes to its own directory first, so its logs land beside it whatever the
        // servlet's working directory. "$3" is the document: the recorded line starts with the
        // rdmgr path and "-D", which are $1 and $2.
        Files.write(cli.toPath(), ("#!/bin/sh\ncd \"$(dirname \"$0\")\"\n"
                                   + "echo \"$*\" >> calls.log\ncat \"$3\" >> received.soif\n").getBytes());
        // Without the execute bit the servlet could not run the script.
        cli.setExecutable(true);
        System.setProperty("PS_CONFIG_DIR", root + "/etc");
        System.setProperty("PS_VAR_DIR", root + "/var");
        System.setProperty("com.iplanet.am.installdir", root + "/opt/SUNWam");
        System.setProperty("com.iplanet.am.server.host", "localhost");

        String soif = "@DOCUMENT { \"im://alice/1\"\ntitle{5}:\tHello\n}\n";
        HttpURLConnection c = (HttpURLConnection) new URL(PortalServer.url("/IMArchiveSubmit")).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY.substring(2));
        try (OutputStream out = c.getOutputStream()) {
            out.write((BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"im.soif\"\r\n"
                       + "Content-Type: text/plain\r\n\r\n" + soif + "\r\n" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        }
        assertEquals("Operation completed Successfully", new String(c.getInputStream().readAllBytes(), "UTF-8").trim());

        String calls = new String(Files.readAllBytes(new File(instance, "calls.log").toPath()));
        // The command line begins with rdmgr under opt/SUNWps, beside the opt/SUNWam install
        // directory set above.
        assertTrue(calls, calls.startsWith(root + "/opt/SUNWps/bin/rdmgr -D "));
        assertTrue(new String(Files.readAllBytes(new File(instance, "received.soif").toPath())).startsWith(soif));

        // A document whose body arrives in two pieces is stored whole.
        String soif2 = "@DOCUMENT { \"im://alice/2\"\ntitle{3}:\tBye\n}\n";
        c = (HttpURLConnection) new URL(PortalServer.url("/IMArchiveSubmit")).openConnection();
        c.setDoOutput(true);
        // Chunked streaming sends each write as it is flushed; with the flush and the half-second
        // pause, the body reaches the servlet in two pieces, the first holding only "@DOCU".
        c.setChunkedStreamingMode(0);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY.substring(2));
        try (OutputStream out = c.getOutputStream()) {
            out.write((BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"im.soif\"\r\n"
                       + "Content-Type: text/plain\r\n\r\n" + soif2.substring(0, 5)).getBytes("UTF-8"));
            out.flush();
            Thread.sleep(500);
            out.write((soif2.substring(5) + "\r\n" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        }
        assertEquals("Operation completed Successfully", new String(c.getInputStream().readAllBytes(), "UTF-8").trim());
        // received.soif is appended to, so after both requests it ends with the two documents in
        // order.
        assertTrue(new String(Files.readAllBytes(new File(instance, "received.soif").toPath())).endsWith(soif + soif2));

        // A query whose answer is longer than a pipe holds comes back whole.
        Files.write(cli.toPath(), "#!/bin/sh\nseq 1 20000\n".getBytes());
        // The replacement script ignores its arguments and prints the numbers 1 to 20000, 108,894
        // bytes in all.
        c = (HttpURLConnection) new URL(PortalServer.url("/IMArchiveSubmit?op=get&data=im")).openConnection();
        // A read that never ends fails after 30 seconds instead of hanging the build.
        c.setReadTimeout(30000);
        // The answer ends with the script's last lines followed by one more empty line.
        assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").endsWith("\n19999\n20000\n\n"));

        // The CGI that documents may go through must be on the server's own host (the setting
        // com.iplanet.am.server.host); one on another host is refused.
        c = (HttpURLConnection) new URL(PortalServer.url("/IMArchiveSubmit?op=cgiurl&data="
                                        + PortalServer.url("/cgi").replace("//localhost:", "//127.0.0.1:"))).openConnection();
        assertEquals("Error", new String(c.getInputStream().readAllBytes(), "UTF-8").trim());
        // The same CGI path on localhost matches that setting and is accepted.
        c = (HttpURLConnection) new URL(PortalServer.url("/IMArchiveSubmit?op=cgiurl&data=" + PortalServer.url("/cgi")))
            .openConnection();
        assertEquals("Operation completed Successfully", new String(c.getInputStream().readAllBytes(), "UTF-8").trim());
    }
}
