package com.sun.ssoadapter.impl;

import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenEvent;
import com.sun.ssoadapter.SSOAdapterDebug;
import com.sun.ssoadapter.SSOAdapterException;
import com.sun.ssoadapter.ValidationException;

import java.util.Properties;

import javax.mail.Session;
import javax.mail.Store;

/**
 * Encapsulates logic and tracks objects for obtaining an SSO-enabled service
 * session for Exchange Mail.
 */
public class ExchangeMailSSOAdapter extends JavaMailSSOAdapter {

    /**
     * These fields hide the same-named fields of JavaMailSSOAdapter. This class's own methods read
     * and write only these copies, and the parent's code sees only its own.
     */
    protected Store mailStore = null;
    protected Session mailSession = null;

    /**
     * Performs initialization necessary for this class to
     * getConnections.
     * For an ExchangeSSOAdapter, this means validating the adapterProperties
     * if the adapterProperties file indicates this needs to be done.
     */
    public void init(
        String adapterName, 
        SSOToken token,
        Properties adapterProperties) throws SSOAdapterException
    {
        super.init(adapterName, token, adapterProperties);
        // Validation runs only when "validate" is exactly "true". A missing value or any other
        // value skips it.
        if (adapterProperties.getProperty(
            "validate", "false").equals("true")) 
        {
            try {
                validate();
            } 
            catch (ValidationException ve) {
                // Converts the first validation failure into an init failure, using the message
                // localized from the "ssoadapter" bundle.
                throw new SSOAdapterException(
                ve.getLocalizedMessage("ssoadapter", locale), true);
            }
        }
    }

    /**
     * Validates the adapterProperties for this SSOAdapter.
     *
     * @exception com.sun.ssoadapter.ValidationException
     *         thrown whenever the adapterProperties aren't valid.
     */ 
    public void validate() throws ValidationException
    {
        ValidationException ve;
        String protocolString = adapterProperties.getProperty("protocol");

        // The protocol must be exactly "imap" or "pop3", case-sensitive. Checks run in this order
        // and stop at the first failure, so only one error ID is ever reported.
        if ((protocolString == null) || 
            ((!(protocolString.equals("imap"))) &&
                (!(protocolString.equals("pop3"))))) {
            ve = new ValidationException();
            ve.setErrorMessageID("invalidProtocol"); 
            throw ve;
        }

        String portString = adapterProperties.getProperty("port");
        
        if (portString != null) {
            try {
                // The port is parsed only to reject non-numeric text, and the value is discarded.
                // An absent port is allowed because getStore falls back to a default.
                Integer.parseInt(portString);
            } catch (Exception e) {
                ve = new ValidationException();
                ve.setErrorMessageID("invalidPort");
                throw ve;
            }
        }                

        String hostString = adapterProperties.getProperty("host");

        if (hostString == null) {
            ve = new ValidationException();
            ve.setErrorMessageID("missingHost");
            throw ve;
        }

        String uidString = adapterProperties.getProperty("uid");

        if (uidString == null) {
            ve = new ValidationException();
            ve.setErrorMessageID("missingUid");
            throw ve;
        }

        String passwordString = adapterProperties.getProperty("password");

        if (passwordString == null) {
            ve = new ValidationException();
            ve.setErrorMessageID("missingPassword");
            throw ve;
        }

        String clientPortString = adapterProperties.getProperty("clientPort");
        
        if (clientPortString != null) {
            try {
                Integer.parseInt(clientPortString);
            } catch (Exception e) {
                ve = new ValidationException();
                ve.setErrorMessageID("invalidClientPort");
                throw ve;
            }
        }                
    }

    /**
     * Returns the Object that represents the preconfigured connection to the 
     * particular back-end service, if its "wc" (provided by a third party, part of the 
     * sample adapters, etc.) has been implemented to have a single class that
     * represents an established connection. The object is then returned to the client 
     * application via the SSOAdapterFactory.getConnection() calls.
     *
     */
    public Object getConnection() {
        Object obj = null;
        try {
            obj = getStore();
        }
        catch (Exception e) {
            SSOAdapterDebug.logMessage(identifier + " failed to get connection. ",
                e);
        }
        if (obj != null) {
            SSOAdapterDebug.logMessage(identifier + " connected to store");
        }
        return obj;
    }

    /** 
     * Returns a session with the back-end service.
     * For JavaMailAdapter's, this is a new Store object with an open connection to 
     * the store. This is the best usage for this particular connection 
     * scheme because the JavaMail API makes no allowance for caching its objects 
     * for later use, and isn't all that clear on whether or not you can walk off the 
     * stage as a client of its objects after connected to a store with them, even to 
     * the point of not caching a reference to the Store object.
     *
     * Subselquent calls to retrieve a connection for this adapter instance when 
     * a valid connection to a store hasn't been closed yet, simply returns the 
     * Store object to which we already have a connection.
     *
     */
    public Store getStore() throws Exception {
        // A store that is still connected is reused, so repeated calls do not open new
        // connections.
        if (isAvailable()) {
            return mailStore;
        } else {
            // getSession caches the Session in the field. This local only holds the returned
            // value.
            Session mailSession = getSession();
            String protocolString = adapterProperties.getProperty("protocol");
            mailStore = mailSession.getStore(protocolString);
            // Requires the "protocol" property, because this test dereferences it. When no port is
            // set, "pop3" gives 110 and any other protocol gives 143.
            String portString = adapterProperties.getProperty("port",
                (protocolString.equals("pop3") ? "110" : "143"));
            // A non-numeric port makes parseInt throw here. getConnection catches that, logs it
            // and returns null.
            mailStore.connect(adapterProperties.getProperty("host"),
                Integer.parseInt(portString),
                adapterProperties.getProperty("uid"),
                adapterProperties.getProperty("password"));
        }
        return mailStore;
    }

    /**
     * Returns the current Javamail Session object for the protocol, smart host, 
     * and server specified in this instance's adapterProperties. Returns a new such 
     * Session if one hasn't already been allocated.
     *
     */
    public Session getSession() throws Exception {
        // Built once per instance and reused until closeConnection or ssoTokenChanged clears it.
        if ((mailSession != null)) {
            return mailSession;
        }
        else {
            Properties props = new Properties();
            String host = adapterProperties.getProperty("host");
            String smtpPort = adapterProperties.getProperty("smtpPort");
            props.put("mail.store.pkgs", "com.sun.mail");
            props.put("mail.transport.protocol", "smtp");
            props.put("mail.imap.fetchsize", "16384");
            // SMTP uses "smtpServer" when it is set, and otherwise the store "host".
            props.put("mail.smtp.host", adapterProperties.getProperty("smtpServer",
                host));
            if (smtpPort != null) {
                props.put("mail.smtp.port", smtpPort);
            }

            mailSession = Session.getInstance(props, null);
        }
        return mailSession;
    }

    /** 
     * Returns true if this adapter instance is still connected to the object 
     * retrieved via a call to its getConnection() method, or false if it isn't.
     *
     */
    public boolean isAvailable() {
        if ((mailStore != null) && mailStore.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Cleans up and closes the specific connection to the underlying store.
     *
     */
    public boolean closeConnection() {
        boolean retval = true;
        try {
            if (mailStore != null) {
                mailStore.close();
            }
            mailStore = null;
            mailSession = null;
        } catch (Exception e) {
            retval = false;
        }
        SSOAdapterDebug.logMessage(identifier + " closed connection to store");
        return retval;
    }

    /**
     * Handles the event where the client's SSOToken changes, by cleaning up and 
     * closing the connection to the store for this instance.
     *
     */
    public void ssoTokenChanged(SSOTokenEvent evt) {
        try {
            evt.getType();

            // The fields are cleared even if no store was ever opened, so the next getStore builds
            // a fresh Session.
            if (mailStore != null) {
                mailStore.close();
            }
            mailStore = null;
            mailSession = null;
        } catch (Exception e) {
            SSOAdapterDebug.logMessage(identifier + " failed to close connection " +
                "to store ",e);
            mailStore = null;
            mailSession = null;
            return;
        }
        SSOAdapterDebug.logMessage(identifier + " closed connection to store");
    }
}
