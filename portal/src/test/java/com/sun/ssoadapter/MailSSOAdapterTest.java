/*
 * Starts GreenMail on free ports and delivers one message to a mailbox. It points the user's
 * stored adapter configurations at those ports and opens the inbox through the SSO adapter
 * factory, over IMAP and POP. A configuration with a wrong password yields null, and destroying
 * the SSO token makes the adapter unavailable. The second test writes a new configuration that
 * names no protocol and expects a connected store, then removes it. The CONFIGS factory is shared
 * by both tests for every read and write of configurations.
 */
package com.sun.ssoadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.iplanet.am.sdk.Directory;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.ssoadapter.config.Configuration;
import com.sun.ssoadapter.config.ConfigurationFactory;

import java.util.Properties;

import javax.mail.Folder;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.MimeMessage;

import org.junit.Test;

public class MailSSOAdapterTest {

    /**
     * The factory is keyed by the service name and by the attribute names that hold user
     * configurations and templates.
     */
    private static final ConfigurationFactory CONFIGS = ConfigurationFactory.getInstance(
        "SunSSOAdapterService", "sunSSOAdapterConfigurations", "sunConfigurationTemplates");

    /** Sets the port of the user's configuration, as the mail channel's preferences do. */
    private static void setPort(String name, int port, SSOToken token) throws Exception {
        // The existing configuration is read and only its port is changed, so its other properties
        // are written back as they were.
        Configuration c = CONFIGS.readConfiguration(name, true, new SSOAdapterSession(token));
        c.setProperty("port", String.valueOf(port));
        CONFIGS.writeConfiguration(c, new SSOAdapterSession(token));
    }

    @Test
    public void opensTheUsersMailStoreAndRefusesAWrongPassword() throws Exception {
        // dynamicPort moves both setups off the standard ports onto free ones, so the real ports
        // are read back from getImap and getPop3.
        GreenMail mail = new GreenMail(
            ServerSetup.dynamicPort(new ServerSetup[] {ServerSetup.IMAP, ServerSetup.POP3}));
        mail.start();
        try {
            MimeMessage m = new MimeMessage(Session.getInstance(new Properties()));
            m.setSubject("Hello Alice");
            m.setText("hi");
            // setUser creates the mailbox with its login and password, and deliver puts the
            // message in it before any store is opened.
            mail.setUser("alice@localhost", "alice", "mailpw").deliver(m);
            SSOToken token = TestData.signIn("alice", "alice-secret");
            setPort("imap", mail.getImap().getPort(), token);
            // badimap is given the same port, so only its credentials can make it fail.
            setPort("badimap", mail.getImap().getPort(), token);
            setPort("pop", mail.getPop3().getPort(), token);

            // The passwords are stored encrypted (and read back clear).
            assertFalse(Directory.getInstance().findUser("alice")
                .get("sunSSOAdapterConfigurations").toString().contains("password=mailpw"));
            SSOAdapter imap = SSOAdapterFactory.getInstance().getSSOAdapter("imap", token);
            // The same inbox check runs on the adapter's own connection and on one fetched from
            // the factory by configuration name.
            for (Object o : new Object[] {imap.getConnection(),
                    SSOAdapterFactory.getInstance().getConnection("pop", token)}) {
                Folder inbox = ((Store) o).getFolder("INBOX");
                inbox.open(Folder.READ_ONLY);
                // The delivered message is the only one, at index 0.
                assertEquals("Hello Alice", inbox.getMessages()[0].getSubject());
                inbox.close(false);
            }
            // A login the mail server refuses makes the factory return null rather than throw.
            assertNull(SSOAdapterFactory.getInstance().getConnection("badimap", token));

            // Signing out closes the adapter's store.
            assertTrue(imap.isAvailable());
            SSOTokenManager.getInstance().destroyToken(token);
            // isAvailable changes from true to false only through destroying the token.
            assertFalse(imap.isAvailable());
        } finally {
            mail.stop();
        }
    }

    @Test
    public void opensAnImapStoreWhenTheConfigurationNamesNoProtocol() throws Exception {
        GreenMail mail = new GreenMail(ServerSetup.dynamicPort(new ServerSetup[] {ServerSetup.IMAP}));
        mail.start();
        try {
            mail.setUser("alice@localhost", "alice", "mailpw");
            SSOToken token = TestData.signIn("alice", "alice-secret");
            Configuration c = new Configuration();
            c.setConfigurationName("plainmail");
            // Only the adapter class, host, port, uid and password are set, with no protocol
            // property.
            c.setProperty("ssoClassName", "com.sun.ssoadapter.impl.JavaMailSSOAdapter");
            c.setProperty("host", "localhost");
            c.setProperty("port", String.valueOf(mail.getImap().getPort()));
            c.setProperty("uid", "alice");
            c.setProperty("password", "mailpw");
            CONFIGS.writeConfiguration(c, new SSOAdapterSession(token));
            try {
                Store store = (Store) SSOAdapterFactory.getInstance().getConnection("plainmail", token);
                assertTrue(store != null && store.isConnected());
            } finally {
                // Removing the configuration in finally keeps it out of the user's stored data
                // even when the assertion fails.
                CONFIGS.removeConfiguration("plainmail", new SSOAdapterSession(token));
            }
        } finally {
            mail.stop();
        }
    }
}
