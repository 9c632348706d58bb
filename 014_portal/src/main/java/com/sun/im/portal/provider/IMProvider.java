/*
 * Renders the instant-messaging client through the JSP provider, and also answers an
 * "inviteifonline=yes" request without rendering. For that request it logs in to the IM server as
 * the channel user and reads that user's own presence. If the user is not closed, it invites the
 * named user to a new conference and returns "y"; otherwise it returns "n". Logins go through
 * getCollaborationSession, which joins the server and port properties with the credentials from
 * getUsername and getToken. Both of those choose their source by the "authMethod" property. The
 * edit handler writes form fields back into the same channel properties, and encrypts the
 * password.
 */
package com.sun.im.portal.provider;

import com.iplanet.sso.SSOTokenManager;
import com.sun.identity.security.DecryptAction;
import com.sun.identity.security.EncryptAction;
import com.sun.im.service.CollaborationException;
import com.sun.im.service.CollaborationSession;
import com.sun.im.service.CollaborationSessionFactory;
import com.sun.im.service.Conference;
import com.sun.im.service.ConferenceSession;
import com.sun.im.service.Message;
import com.sun.im.service.MessagePart;
import com.sun.im.service.PresenceHelper;
import com.sun.im.service.PresenceSession;
import com.sun.im.service.PresenceTuple;
import com.sun.portal.providers.ProviderException;
import com.sun.portal.providers.jsp.JSPProvider;

import java.net.URL;
import java.security.AccessController;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * IMProvider displays the IM Client for the Instance Messenger
 *
 */

public class IMProvider
        extends JSPProvider {

    /**
     * com.sun.im.service.CollaborationSessionFactory system property value.
     */
    public static final String SESSION_FACTORY =
            "com.iplanet.im.client.api.iIMUnidirectionalSessionFactory";

    /**
     * Shared by every instance and created at most once, under the class lock in
     * getCollaborationSession.
     */
    private static CollaborationSessionFactory factory;

    boolean isSecureModeKnown = false;

    boolean isSecureModeValue = false;

    /**
     * The invite check returns one of these buffers as the whole response; LaunchServlet reads
     * only its first byte and treats 'y' as online.
     */
    static final StringBuffer ONLINE_NO = new StringBuffer("n");
    static final StringBuffer ONLINE_YES = new StringBuffer("y");

    public StringBuffer getContent(HttpServletRequest req,
                                   HttpServletResponse res)
            throws ProviderException {

        // Any other value, or a missing parameter, falls through to normal JSP rendering at the
        // end.
        String inviteIfOnline = req.getParameter("inviteifonline");
        if (inviteIfOnline != null && inviteIfOnline.equals("yes")) {
            CollaborationSession session = null;
            try {
                session = getCollaborationSession(req);
                String me = session.getPrincipal().getUID();
                PresenceSession ps = (PresenceSession) 
                    session.accessService("presence");
                // The presence document fetched is the channel user's own, not the invitee's.
                String presenceInfo = ps.fetch(me);
                PresenceHelper ph = new PresenceHelper(presenceInfo);
                Iterator tupleIterator = ph.getTuples().iterator();
                // Only the first tuple is examined; with no tuples the user counts as offline and
                // the answer is "n".
                if (tupleIterator.hasNext()) {
                    PresenceTuple tuple = 
                        (PresenceTuple) tupleIterator.next();
                    if (!tuple.getBasicStatus().equals("CLOSED")) {
                        String username = req.getParameter("username");
                        if (username == null) {
                            // Thrown inside the try, so the general handler below logs it, logs
                            // out and the caller still receives "n".
                            throw new ProviderException(
                                "IMProvider: inviteifonline invoked " + 
                                "without username argument");
                        }
                        String msg = req.getParameter("msg");
                        if (msg == null) {
                            msg = "";
                        }
                        // The session is logged out only after the invitation is sent, because the
                        // conference is set up through it.
                        startConference(session, me, username, msg);
                        session.logout();
                        return ONLINE_YES;
                    }
                }
                // Reached when the first tuple is "CLOSED" or there are no tuples.
                session.logout();
            } catch (CollaborationException ce) {
                getProviderContext().debugError("IMProvider online check",
                                                ce);
                // The session is still null if getCollaborationSession failed, which logoutQuietly
                // tolerates.
                logoutQuietly(session);
            } catch (Exception e) {
                getProviderContext().debugError("IMProvider online check",
                                                e);
                logoutQuietly(session);
            }
            return ONLINE_NO;
        }

        return super.getContent(req, res);
    }

    public URL processEdit(HttpServletRequest req, HttpServletResponse res)
            throws ProviderException {

        // Every field below is written only when present and different from the stored value;
        // "__ALL__" is stored as the empty string.
        String val = req.getParameter("contactGroup");
        if (val != null && val.length() > 0) {
            if (val.equals("__ALL__")) {
                val = "";
            }
            if (!val.equals(getStringProperty("contactGroup"))) {
                setStringProperty("contactGroup", val);
            }
        }

        val = req.getParameter("server");
        if (val != null && val.length() > 0 &&
                !val.equals(getStringProperty("server"))) {
            setStringProperty("server", val);
        }

        val = req.getParameter("port");
        if (val != null && val.length() > 0 &&
                !val.equals(getStringProperty("port"))) {
            setStringProperty("port", val);
        }

        val = req.getParameter("mux");
        if (val != null && val.length() > 0 &&
                !val.equals(getStringProperty("mux"))) {
            setStringProperty("mux", val);
        }

        val = req.getParameter("muxport");
        if (val != null && val.length() > 0 &&
                !val.equals(getStringProperty("muxport"))) {
            setStringProperty("muxport", val);
        }

        val = req.getParameter("clientRunMode");
        // Run modes other than "plugin" and "jnlp" are ignored.
        if (val != null &&
            (val.equals("plugin") || val.equals("jnlp")) &&
            !val.equals(getStringProperty("clientRunMode"))) {
            setStringProperty("clientRunMode", val);
        }

        val = req.getParameter("username");
        // Unlike the fields above, an empty username is accepted and stored.
        if (val != null &&
                !val.equals(getStringProperty("username"))) {
            setStringProperty("username", val);
        }

        val = req.getParameter("password");
        // The form shows the asterisk string from getDummyPassword, so resubmitting it unchanged
        // keeps the stored password. For example, a stored "abc" shows as "***", and posting "***"
        // writes nothing.
        if (val != null && !val.equals(getDummyPassword())) {
            // An empty password is stored as is, without encryption; getToken relies on this when
            // it skips decryption of empty values.
            if (!val.equals("")) {
                val = (String) AccessController.doPrivileged(
                              new EncryptAction(val));

            }
            setStringProperty("password", val);
        }

        return null;
    }

    /**
     * Returns a string that the same lentgh as the password and
     * used to display to the user whenever the saved password is
     * to be displayed. Used in the edit mode.
     * @return a String
     * @exception com.sun.portal.providers.ProviderException if getting
     * property fails.
     */
    public String getDummyPassword() throws ProviderException {

        StringBuffer dummy = new StringBuffer();
        // The stored value is decrypted only to measure its length; the plaintext is never
        // returned.
        int len = ((String) AccessController.doPrivileged(
            new DecryptAction(getStringProperty("password")))).length();

        for (int i = 0; i < len; i++) {
            dummy.append("*");
        }

        return dummy.toString();
    }

    /**
     * Retrieve the current collaboration session
     */
    public CollaborationSession getCollaborationSession(
        HttpServletRequest request)
        throws CollaborationException, Exception, 
            ProviderException {

        // The factory is read later without the lock, but is only ever assigned once under it.
        synchronized (getClass()) {
            if (factory == null) {
                // The system property must be set before the factory is constructed, since the
                // factory is built with no arguments.
                System.setProperty(
                    "com.sun.im.service.CollaborationSessionFactory",
                    SESSION_FACTORY);
                factory = new CollaborationSessionFactory();
            }
        }

        StringBuffer host = new StringBuffer();
        // For example, server "chat" and port "5222" give the host string "chat:5222".
        host.append(getStringProperty("server")).append(":")
            .append(getStringProperty("port"));

        String username = getUsername();
        String password = getToken(request);
        // The "password" passed here is whatever getToken produced: an SSO token ID or a decrypted
        // stored password.
        return factory.getSession(host.toString(), username, 
                                  password, null);
    }

    /**
     * Retrieves the user name that is used for connecting to the IM server.
     */
    public String getUsername()
        throws ProviderException {

        String username = null;

        String authMethod = getStringProperty("authMethod");
        // "idsvr" reads the user name from the identity attribute that the "authUsernameAttr"
        // property names; "ldap" uses the name stored by processEdit.
        if (authMethod.equals("idsvr")) {
            username = getStringAttribute(
                getStringProperty("authUsernameAttr"));
        } else if (authMethod.equals("ldap")) {
            username = getStringProperty("username");
        } else {
            throw new ProviderException(
                "invalid authMethod: " + authMethod);
        }

        return username;
    }

    /**
     * Retrieves the password that is used for connecting to the IM server.
     */
    public String getToken(HttpServletRequest request) 
        throws ProviderException {

        try {
            String authMethod = getStringProperty("authMethod");
            String token;
            if (authMethod.equals("idsvr")) {
                // With "idsvr" the user's SSO token ID from the current request serves as the
                // password.
                token = SSOTokenManager.getInstance()
                    .createSSOToken(request).getTokenID().toString();
            } else if (authMethod.equals("ldap")) {
                String pw = getStringProperty("password");
                // Null or empty stored passwords are passed through without decryption.
                if (pw == null || pw.length() == 0) {
                    token = pw;
                } else {
                    token = (String) AccessController.doPrivileged(
                        new DecryptAction(pw));
                }
            } else {
                throw new ProviderException(
                    "invalid authMethod: " + authMethod);
            }
            return token;
        } catch (Exception e) {
            // Every failure, including the invalid authMethod thrown just above, reaches the
            // caller wrapped in this exception.
            throw new ProviderException("IMProvider.getToken", e);
        }
    }

    /**
     * Used on error paths only, so a failing logout is logged and never hides the original
     * failure.
     */
    private void logoutQuietly(CollaborationSession session) {
        if (session != null) {
            try {
                session.logout();
            } catch (Exception e) {
                getProviderContext().debugError("IMProvider logout", e);
            }
        }
    }

    private void startConference(CollaborationSession session, 
                                 String initiator, String invitee,
                                 String msg)
            throws ProviderException {

        try {
            ConferenceSession cs = (ConferenceSession)
                session.accessService("conference");
            // The conference is created through the same session, so the caller must not log out
            // before this returns.
            Conference conf = cs.setupConference(null, 30);
            Message inviteMessage = conf.createInviteMessage();
            MessagePart part = inviteMessage.newPart();
            inviteMessage.setOriginator(initiator);
            part.setContent(msg);
            inviteMessage.addPart(part);
            // Both the initiator and the invitee are added as recipients of the one invitation,
            // which carries msg as its single part.
            inviteMessage.addRecipient(initiator);
            inviteMessage.addRecipient(invitee);
            conf.invite(30, inviteMessage, null);
        } catch (CollaborationException ce) {
            throw new ProviderException("IMProvider.startConference:", ce);
        }
    }
}
