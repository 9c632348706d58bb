/*
 * Runs an in-process GreenMail IMAP server on a free port and points alice's "imap" SSO adapter
 * configuration at that port. It then checks the mail JSP's folder list, subject-sorted listing
 * and message text through the channel's launch link. Counting the IMAP server's connection
 * threads checks that listing another folder leaves the open count unchanged. A second test checks
 * that the sort direction MailUtils keeps for one thread is not changed when another thread sets
 * it, and signOut runs after each test.
 */
package com.sun.portal.wireless.taglibs.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.test.PortalServer;
import com.sun.portal.wireless.MobileUser;
import com.sun.ssoadapter.SSOAdapterFactory;
import com.sun.ssoadapter.SSOAdapterSession;
import com.sun.ssoadapter.config.Configuration;
import com.sun.ssoadapter.config.ConfigurationFactory;

import java.util.Arrays;
import java.util.Properties;

import javax.mail.Folder;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Test;

public class MailContextTagTest {

    @After
    public void signOut() {
        PortalServer.signOut();
    }

    /**
     * Builds an unsent message on a bare JavaMail session, used only to deliver into the test
     * mailbox.
     */
    private static MimeMessage message(String from, String subject, String text) throws Exception {
        MimeMessage m = new MimeMessage(Session.getInstance(new Properties()));
        m.setFrom(new InternetAddress(from));
        m.setSubject(subject);
        m.setText(text);
        return m;
    }

    /** The connections the IMAP server is serving (one thread each). */
    private static long imapConnections(GreenMail mail) {
        // Counts the live threads whose names start with the IMAP server's name plus "<-", which
        // is one thread per served connection.
        String prefix = mail.getImap().getName() + "<-";
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith(prefix)).count();
    }

    /**
     * From the mail channel's start link: the folders, the messages by subject, one's text; a
     * second listing does not leave the folder listed before open.
     */
    @Test
    public void listsAndReadsMessagesAndFoldersWithTheMailTags() throws Exception {
        GreenMail mail = new GreenMail(ServerSetup.dynamicPort(new ServerSetup[] {ServerSetup.IMAP}));
        mail.start();
        try {
            GreenMailUser user = mail.setUser("alice@localhost", "alice", "mailpw");
            user.deliver(message("Bob <bob@example.com>", "Lunch", "At noon."));
            user.deliver(message("dora@example.com", "Agenda", "1. Budget"));
            String alice = MobileUser.signIn("alice", "alice-secret");
            SSOAdapterSession session = new SSOAdapterSession(
                SSOTokenManager.getInstance().createSSOToken(alice.substring(alice.indexOf('=') + 1)));
            ConfigurationFactory configs = ConfigurationFactory.getInstance("SunSSOAdapterService",
                "sunSSOAdapterConfigurations", "sunConfigurationTemplates");
            Configuration imap = configs.readConfiguration("imap", true, session);
            // The stored port is replaced with GreenMail's dynamic port and written back, so the
            // adapter's connections reach this server.
            imap.setProperty("port", String.valueOf(mail.getImap().getPort()));
            configs.writeConfiguration(imap, session);
            Store store = (Store) SSOAdapterFactory.getInstance().getConnection("imap", session.getSSOToken());
            // A Drafts folder is created so that the folder list shows two entries, Drafts and
            // INBOX.
            store.getFolder("Drafts").create(Folder.HOLDS_MESSAGES);

            String channel = PortalServer.get("/dt?provider=MobileMail", alice).body;
            String start = channel.substring(channel.indexOf("href=\"") + 6, channel.indexOf("\">MobileMail"));
            assertTrue(start, start.startsWith("/portal/jsp/default/launchMail.jsp?mi=imap&iPlanetDirectoryPro="));
            // sb=subject orders the listing and msg=1 adds message 1's text. So Agenda (message 2)
            // comes before Lunch (message 1), and Bob's sender shows by its personal name.
            String page = PortalServer.get(start.substring("/portal".length()) + "&sb=subject&msg=1").body;
            assertEquals("Folders: Drafts INBOX\n2 dora@example.com: Agenda\n1 Bob: Lunch\nAt noon.", page.trim());
            // This is the connection count after the first listing; it must match the count after
            // the Drafts listing.
            long open = imapConnections(mail);
            PortalServer.get(start.substring("/portal".length()) + "&folder=Drafts");
            assertEquals("the session's next listing closes the folder listed before", open, imapConnections(mail));
        } finally {
            mail.stop();
        }
    }

    /** A request's descending order stays while another request sets ascending. */
    @Test
    public void keepsEachRequestsSortDirection() throws Exception {
        MailUtils.setSortDirection("down");
        // Sets null on another thread, and join makes sure that call has finished before the
        // check.
        Thread other = new Thread(() -> MailUtils.setSortDirection(null));
        other.start();
        other.join();
        // With "down" still in force on this thread, the three items come back reversed.
        assertEquals("[3, 2, 1]", Arrays.toString(MailUtils.inboxOrder(new Object[] {"1", "2", "3"})));
    }
}
