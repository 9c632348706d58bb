/*
 * Runs the profiler program for the organization o=subs against a directory file of four users.
 * The profiler fetches the war's search page and mails it over SMTP to a GreenMail server on a
 * free local port. The checks confirm that only the users assigned the subscriptions service
 * receive mail and that each message contains a search result.
 */
package com.sun.portal.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.portal.test.JavaProgram;
import com.sun.portal.test.PortalServer;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.TreeSet;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The profiler from the command line: the users of an organization (directory stand-in data of
 * our own) who have the subscriptions service get their page, from the war, by mail (GreenMail).
 */
public class ProfilerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds one LDIF user entry under ou=People,o=subs; extra adds more attribute lines.
     */
    private static String user(String uid, String extra) {
        return "dn: uid=" + uid + ",ou=People,o=subs\nobjectclass: user\nuid: " + uid + "\n" + extra + "\n";
    }

    @Test
    public void mailsTwoUsersTheirPage() throws Exception {
        int port;
        // Port 0 asks for a free port, and the socket is closed so that GreenMail can bind to it.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        GreenMail mail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        mail.start();
        try {
            File ldif = tmp.newFile("directory.ldif");
            String service = "assignedService: SunPortalSubscriptionsService\n";
            // ann and ben have mail and the service; cid has mail without the service; admin is
            // the entry that the super user properties point to.
            Files.write(ldif.toPath(), ("dn: o=subs\nobjectclass: organization\n\n"
                + user("admin", "userPassword: admin-pw")
                + user("ann", "mail: ann@example.com\n" + service)
                + user("ben", "mail: ben@example.com\n" + service)
                + user("cid", "mail: cid@example.com")).getBytes("UTF-8"));
            File conf = tmp.newFile("profiler.properties");
            // The page mailed to each user is this search URL's result page, sent from and to the
            // SMTP port chosen above.
            Files.write(conf.toPath(), ("profilerProvider=" + PortalServer.url("/search.jsp?q=portal&va=title")
                + "\nprofilerFrom=profiler@example.com\nmail.smtp.host=127.0.0.1\nmail.smtp.port=" + port + "\n")
                .getBytes("UTF-8"));

            // The -D values point the program at the LDIF file and at the admin entry and
            // password.
            JavaProgram p = JavaProgram.java("com.sun.portal.subscriptions.profiler.cli.Profiler",
                "-Dcom.iplanet.am.directory.file=" + ldif,
                "-Dcom.sun.identity.authentication.super.user=uid=admin,ou=People,o=subs",
                "-Dcom.sun.identity.authentication.super.password=admin-pw",
                "run", "-o", "o=subs", "-c", conf.getPath());
            assertEquals(p.output, 0, p.exitCode);

            // A TreeSet sorts the recipients, so the order of delivery does not affect the
            // comparison.
            TreeSet<String> to = new TreeSet<>();
            for (MimeMessage m : mail.getReceivedMessages()) {
                to.add(m.getAllRecipients()[0].toString());
                // The page is the first part of the multipart message.
                String page = (String) ((MimeMultipart) m.getContent()).getBodyPart(0).getContent();
                assertTrue(page, page.contains("<span class=\"title\">Portal Release Notes</span>"));
            }
            // Exactly two recipients: cid, who lacks the service, gets no mail.
            assertEquals("[ann@example.com, ben@example.com]", to.toString());
        } finally {
            // Stops the mail server even when an assertion fails.
            mail.stop();
        }
    }
}
