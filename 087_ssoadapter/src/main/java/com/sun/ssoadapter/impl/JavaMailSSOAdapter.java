package com.sun.ssoadapter.impl;

import com.iplanet.am.sdk.AMException;
import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.am.sdk.AMUser;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenEvent;
import com.sun.ssoadapter.SSOAdapter;
import com.sun.ssoadapter.SSOAdapterDebug;
import com.sun.ssoadapter.SSOAdapterException;
import com.sun.ssoadapter.ValidationException;

import java.util.Enumeration;
import java.util.Properties;

import javax.mail.Session;
import javax.mail.Store;

/** Provides sample implementation of an SSOAdapter for JavaMail API
 * based back-end services.
 */
public class JavaMailSSOAdapter extends SSOAdapter {

    protected Store mailStore = null;
    protected Session mailSession = null;

    /*
    ** Store protocol used when proxy authentication is enabled.
    */
    public String psimap = "psimap";


    /**
     * Performs initialization necessary for this class to getConnections.
     * For an JavaMailSSOAdapter, this means validating the adapterProperties
     * if the adapterProperties file indicates this needs to be done.
     */
    public void init(
        String adapterName,
        SSOToken token,
        Properties adapterProperties)
        throws SSOAdapterException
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
                // Converts the first validation failure into an init failure, localized from the
                // "ssoadapter" bundle.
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

        String portString = adapterProperties.getProperty("port");
        
        if (portString != null) {
            try {
                // The port is parsed only to reject non-numeric text. An absent port is allowed
                // because getStore picks a default.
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
        String enableProxyAuth = adapterProperties.getProperty(
            "enableProxyAuth", "false");
            
        // uid and password are required only when enableProxyAuth is exactly "false". getStore and
        // getSession enter proxy mode only on exactly "true".
        if (enableProxyAuth.equals("false")) {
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
        SSOAdapterDebug.logMessage("JavaMailSSOAdapter.getConnection() " +
        "called");

        try {
            obj = getStore();
        } catch (Exception e) {
            SSOAdapterDebug.logMessage(identifier + " failed to get connection. ",
                e);
        }

        if (obj != null) {
            SSOAdapterDebug.logMessage(identifier + " connected to store");
        }
        return obj;
    }

    /** 
     * Returns true if this adapter instance is still connected to the object 
     * retrieved via a call to its getConnection() method, or false if it isn't.
     *
     * This method is NOT thread safe!
     */
    public boolean isAvailable() {
        if ((mailStore != null) && mailStore.isConnected()) {
            SSOAdapterDebug.logMessage("JavaMailSSOAdapter.isAvailable() " +
            "returning true");
            return true;
        }                 
        SSOAdapterDebug.logMessage("JavaMailSSOAdapter.isAvailable() " +
        "returning false");
        return false;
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
        SSOAdapterDebug.logMessage("JavaMailSSOAdapter.getStore(): called");
        // A still-connected store is reused rather than reconnected.
        if (isAvailable()) {
            return mailStore;
        } else {
            // Runs before the store is chosen, so the proxy user already sits in the Session's
            // properties. getSession also caches the Session in the field.
            Session mailSession = getSession();
            String protocolString = adapterProperties.getProperty("protocol", "imap");
            String uid = null;
            String password = null;
            String enableProxyAuth = adapterProperties.getProperty(
                "enableProxyAuth", "false");
            // The default port comes from the configured protocol before the proxy switch below.
            // For example, with protocol "imap", no port and proxy auth on, psimap connects on
            // 143.
            String portString = adapterProperties.getProperty("port",
                (protocolString.equals("pop3") ? "110" : "143"));

            SSOAdapterDebug.logMessage("JavaMailSSOAdapter.getStore() " +
            "adapterProperties returns:");
            SSOAdapterDebug.logMessage("protocolString=" + protocolString +
                "\nenableProxyAuth=" + enableProxyAuth +
                "\nportString=" + portString);

             // Proxy mode replaces the store protocol with psimap and connects with the proxy
             // admin's credentials. The user to act as is not passed here; it comes from the
             // "mail.psimap.proxyauth.user" Session property.
             if (enableProxyAuth.equals("true")) {
                SSOToken tok = getSSOToken();
                protocolString = psimap;

                // Without a token, uid and password stay null and connect is called with null
                // credentials.
                if (tok != null) {
                    uid = adapterProperties.getProperty("proxyAdminUid");
                    password = adapterProperties.getProperty("proxyAdminPassword");
                }

            } else {
                uid = adapterProperties.getProperty("uid");
                password = adapterProperties.getProperty("password");
                
                String domain = adapterProperties.getProperty("domain");
    
                if (uid != null && domain != null && !domain.equals("")) {
                    uid = uid + "@" + domain;
                    SSOAdapterDebug.logMessage(identifier + " domain="+
                        "|" + domain+
                        "|");
                }
            }
 
            SSOAdapterDebug.logMessage(identifier + 
                " retrieving store with protocol " +protocolString);
            SSOAdapterDebug.logMessage(identifier + 
                "Connecting with following properties: " +
                "\nuid=" + uid +
                "\nportString=" + portString + 
                "\nhost=" +
                adapterProperties.getProperty("host"));
                
            // Each reconnect obtains a new Store from the cached Session.
            mailStore = mailSession.getStore(protocolString);
            // A non-numeric port throws here. getConnection logs it and returns null.
            mailStore.connect(adapterProperties.getProperty("host"),
                Integer.parseInt(portString),
                uid,
                password);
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
        SSOAdapterDebug.logMessage("JavaMailSSOAdapter.getSession()" + 
            ": called");
        if ((mailSession != null)) {
            SSOAdapterDebug.logMessage("JavaMailSSOAdapter.getSession()" + 
                ": mailSession not null.");
            return mailSession;
        }
        else {
            Properties props = new Properties();
            String host = adapterProperties.getProperty("host");
            String smtpPort = adapterProperties.getProperty("smtpPort");
            String enableProxyAuth = adapterProperties.getProperty(
                "enableProxyAuth", "false");

            // Keeps JavaMail's own protocol tracing off, whatever the adapter debug setting is.
            props.put("mail.debug", "false");
            props.put("mail.store.pkgs", "com.sun.mail");

            props.put("mail.transport.protocol", "smtp");

            props.put("mail.imap.fetchsize", "16384");

            props.put("mail.smtp.host", adapterProperties.getProperty("smtpServer",
                host));

            if (smtpPort != null) {
                props.put("mail.smtp.port", smtpPort);
            }

            if (enableProxyAuth.equals("true")) {
                SSOToken tok = getSSOToken();
                AMStoreConnection amsc = null;
                AMUser auser = null;
                String usrAttr = null;
                String puid  = null;
                // Gives psimap the same fetch size as imap, even when no token is available.
                props.put("mail." + psimap + ".fetchsize", "16384");

                if (tok != null) {
                    usrAttr= adapterProperties.getProperty("userAttribute",
                        "uid");
                    try{
                        amsc = new AMStoreConnection(tok);
                        auser = amsc.getUser(tok.getPrincipal().getName());
                        puid = auser.getStringAttribute(usrAttr);
                    } catch(SSOException ssoe) {
                        SSOAdapterDebug.logError( identifier +
                            "proxy uid retrieval failed ", ssoe);
                    } catch(AMException ame) {
                        SSOAdapterDebug.logError( identifier +
                            "proxy uid retrieval failed ", ame);
                    }
                    // When the lookup fails or returns an empty value, no Session is created
                    // and an exception is thrown.
                    if ((puid != null)  && (puid.length() > 0)){ 
                        String domain = adapterProperties.getProperty("domain");

                        if (domain != null && domain.length() >0) {
                            puid = puid + "@" +  domain;
                        }
                        props.put("mail." + psimap + ".proxyauth.user",puid);
                    } else {
                        throw new Exception(identifier +
                            "proxy uid not available");
                    }
                    SSOAdapterDebug.logMessage(identifier +
                        "connecting with proxy uid="+puid);
                }
            }
            // The property dump is built only when adapter message logging is enabled.
            if (SSOAdapterDebug.messageEnabled()) {
                // Print out contents of props
                SSOAdapterDebug.logMessage("JavaMailSSOAdapter.getSession()" +
                ": props contains:");
                Enumeration e = props.propertyNames();
                while (e. hasMoreElements()) {
                    String key = (String)e.nextElement();
                    SSOAdapterDebug.logMessage(key + "=" +
                        props.getProperty(key));
                }
            }
            // Properties are fixed at creation. A change to adapterProperties, the token or the
            // proxy user takes effect only after closeConnection or ssoTokenChanged clears
            // mailSession.
            mailSession = Session.getInstance(props, null);
        }
        return mailSession;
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
            
            // The fields are cleared even if no store was opened, so the next getStore builds a
            // fresh Session.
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
