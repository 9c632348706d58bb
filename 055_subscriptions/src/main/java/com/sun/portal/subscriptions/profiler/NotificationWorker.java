/*
 * Consumer thread body that drains a NotificationQueue and delivers each Notification by mail. For
 * each item it reads the user's mail attribute. When an address exists and the medium is email, it
 * builds a one-part MIME multipart holding the content as UTF-8 HTML from the notifier properties
 * and sends it through JavaMail. Address and messaging failures are logged per item and the loop
 * goes on. The worker ends when the queue returns null or when any other exception escapes.
 */
package com.sun.portal.subscriptions.profiler;

import com.iplanet.am.sdk.AMException;
import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.am.sdk.AMUser;
import com.iplanet.sso.SSOException;
import com.sun.portal.subscriptions.profiler.cli.ProfilerCmd;

import java.util.Date;
import java.util.Properties;

import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class NotificationWorker implements Runnable {

    private AMStoreConnection dsameCon;
    private UserQueue uq;
    private NotificationQueue nq;
    private Properties profilerProps, notifierProps;

    public NotificationWorker(AMStoreConnection c, UserQueue uq,
                              NotificationQueue nq, Properties pp, Properties np) {
        this.dsameCon = c;
        this.uq = uq;
        this.nq = nq;
        this.profilerProps = pp;
        this.notifierProps = np;
    }
    
    public void run() {
        Notification n = null;

        try {
            // NotificationQueue.get blocks while the queue is empty and open, and returns null
            // only once status is false and nothing is left, so queued items are still delivered
            // after the queue is closed.
            while ((n = (Notification)nq.get()) != null) {
                
                StringBuffer content = (StringBuffer) n.getContent();
                AMUser user = n.getUser();
                String uEmail = null;
                
                try {
                    // A failure reading the attribute leaves uEmail null, which is then logged
                    // below as a missing address instead of ending the loop.
                    uEmail = user.getStringAttribute("mail");
                } catch (AMException ame) {
                    // do nothing
                } catch (SSOException ssoe) {
                }
                
                if (uEmail != null) {
                    switch(n.getMedium()) {
                    case Notification.MEDIUM_EMAIL:
                        try {
                            // getDefaultInstance creates the shared JavaMail session on its first
                            // call and returns that same session afterwards, so notifierProps take
                            // effect only on the first call in this JVM.
                            Session session = Session.getDefaultInstance(notifierProps, null);
                            Date msgDate = new Date();
                            Message msg = new MimeMessage(session);
                            msg.setFrom(new InternetAddress(notifierProps.getProperty("profilerFrom", "Portal-Profiler")));
                            // Non-strict parsing accepts a comma-separated list, so a mail value
                            // like "a@x, b@y" gives two TO recipients; a malformed value raises
                            // AddressException, caught below.
                            msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(uEmail, false));
                            msg.setSubject(new StringBuffer().append("Profiler output (").append(msgDate).append(")").toString());
                            msg.setHeader("X-Mailer", "portal Profiler");
                            msg.setSentDate(msgDate);
                            MimeMultipart multipart = new MimeMultipart();

                            BodyPart msgBodyHTMLPart = new MimeBodyPart();
                            // Content must be non-null here: a null content throws
                            // NullPointerException, which skips the inner catches and ends this
                            // worker through the outer one.
                            msgBodyHTMLPart.setContent(n.getContent().toString(), "text/html; charset=UTF-8");
                            multipart.addBodyPart(msgBodyHTMLPart);
                            msg.setContent(multipart);
                            Transport.send(msg);
                        } catch (AddressException ae) {
                            ProfilerCmd.debug.error(new StringBuffer().append("user ").append(user.getDN()).append(" has an improper internetAddress [").append(uEmail).append("]").toString());
                        } catch (MessagingException me) {
                            ProfilerCmd.debug.error(new StringBuffer().append("setting up - Messaging exception for user ").append(user.getDN()).append(" : ").append(me.getMessage()).toString());
                        }
                        break;
                    case Notification.MEDIUM_IM:
                        break;
                    default:
                        ProfilerCmd.debug.error(new StringBuffer().append("NotificationWorker ").append(Thread.currentThread()).append(" invalid type of notification").toString());
                    } // type switch
                } // uEmail check
                else {
                    ProfilerCmd.debug.error(new StringBuffer().append("NW-").append(Thread.currentThread()).append(" users Email is NULL").toString());
                }
            }
        } catch(Exception e) {
            // Reached only by exceptions not handled per item; the loop is left, so no further
            // notifications are taken by this thread.
            ProfilerCmd.debug.error(new StringBuffer().append("Notification failed to execute : ").append(e.getMessage()).toString());
        }
    }
}
