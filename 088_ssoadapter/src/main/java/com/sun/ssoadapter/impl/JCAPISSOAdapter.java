/*
 * Connects a single sign-on adapter to the calendar store class named by serviceClass, with
 * optional proxy authentication. getCalStore throttles its connection checks: within checkInterval
 * milliseconds of the last check it returns the cached store without asking whether it is still
 * connected. When a check is due, it reuses a connected store. Otherwise it builds a session from
 * host, port, protocol and either plain or proxy credentials, then connects the store to host and
 * port. calSession, calStore and lastCheckTime are the shared state; closeConnection and
 * ssoTokenChanged clear the session and store.
 */
package com.sun.ssoadapter.impl;

import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenEvent;
import com.sun.comclient.calendar.CalendarSession;
import com.sun.comclient.calendar.CalendarStore;
import com.sun.ssoadapter.SSOAdapter;
import com.sun.ssoadapter.SSOAdapterDebug;
import com.sun.ssoadapter.SSOAdapterException;
import com.sun.ssoadapter.ValidationException;

import java.util.Date;
import java.util.Properties;

public class JCAPISSOAdapter extends SSOAdapter {
    /**
     * Milliseconds between connection checks in getCalStore, read from "checkInterval" with a
     * default of 5000.
     */
    protected long checkInterval;

    /**
     * Time in milliseconds of the last due check; starting at 0 makes the first call's elapsed
     * time equal the current clock value, so any shorter interval lets it through.
     */
    protected  long lastCheckTime = 0l;

    protected  static String CALENDAR_DEFAULT_PORT = "80";
    protected  static String CLIENT_DEFAULT_PORT = "80";

    protected  static String CALENDAR_DEFAULT_PROTOCOL = "http";
    protected  static String CLIENT_DEFAULT_PROTOCOL = "http";

    protected  static String serviceClass = 
        "com.sun.comclient.calendar.socs.SOCSCalendarStore";

    protected  CalendarSession calSession;
    protected  CalendarStore calStore;

    public JCAPISSOAdapter() {
    }


    public void init(String name, SSOToken ssoToken,
                     Properties pProps)
        throws SSOAdapterException
    {
        super.init(name, ssoToken, pProps);
        try {
            // Parsed with Integer.parseInt, so a non-numeric value or one beyond int range fails
            // init even when validation is off.
            this.checkInterval =
                Integer.parseInt(
                    pProps.getProperty("checkInterval", "5000"));
        } catch (Exception e) {
            // The message includes the adapter name so a bad interval can be traced to its
            // configuration.
            String msg = getClass().getName() + ".init():  " +
                "invalid \"checkInterval\" " +
                "parameter in adapterProperties \"" +
                getName() + "\""; 
            throw new SSOAdapterException(msg);
        }

        // Check to see if adapter requires testing before runtime
        String str = pProps.getProperty("validate", "false");
        if ( str.equals("true") ) {
            try {
                validate();
            } catch (ValidationException ve) {
                throw new SSOAdapterException( ve.getLocalizedMessage(
                    "ssoadapter", locale), true ); 
            }
        }
    }

    /**
     * Unit test the 'host','port','clientPort' and, unless proxy
     * authentication is enabled, 'uid' and 'password' adapterProperties.
     */
    public void validate() throws ValidationException
    {
        // Checks stop at the first failure; uid and password come last and are checked only when
        // proxy auth is off.
        ValidationException ve;
 
        // check the port logically
        String portString = (String)
            adapterProperties.getProperty("port");
        if (portString != null) {
            try {
                Integer.parseInt(portString);
            } catch (Exception e) {
                ve = new ValidationException();
                ve.setErrorMessageID("invalidPort");
                throw ve;
            }
        }

        // check the host
        String hostString =(String)
            adapterProperties.getProperty("host");
        if (hostString == null) {
            ve = new ValidationException();
            ve.setErrorMessageID("missingHost");
            throw ve;
        }

        // check the client port logically
        String clientPortString = (String)
            adapterProperties.getProperty("clientPort");
        if (clientPortString != null) {
            try {
                Integer.parseInt(clientPortString);
            } catch (Exception e) {
                ve = new ValidationException();
                ve.setErrorMessageID("invalidClientPort");
                throw ve;
            }
        }


        // proxy auth verification
        String enableProxyAuth = (String)
            adapterProperties.getProperty(
            "enableProxyAuth", "false");
        // Only "false", or a missing key, demands uid and password; any other value such as "yes"
        // skips both checks, while getCalSession treats anything but "true" as plain login.
        if(enableProxyAuth.equals("false") ) {
            // check the uid
            String uidString =(String)
                adapterProperties.getProperty("uid");
            if (uidString == null) {
                ve = new ValidationException();
                ve.setErrorMessageID("missingUid");
                throw ve;
            }

            // check the password
            String passwordString =(String)
                adapterProperties.getProperty("password");
            if (passwordString == null) {
                ve = new ValidationException();
                ve.setErrorMessageID("missingPassword");
                throw ve;
            }
        }

    }

    public Object getConnection()
    {
        // Null on any failure, including a proxy lookup error or a non-numeric port; the exception
        // is only logged.
        Object obj = null;

        try {
            obj = getCalStore();
        } catch (Exception e) {
            SSOAdapterDebug.logMessage(identifier + 
                " failed to get connection. ", e);
        }

        if (obj != null)
            SSOAdapterDebug.logMessage(identifier + 
                " connected to store.");

        return obj;
    }

    public CalendarStore getCalStore() throws Exception
    {
        Date newCheckDate = new Date();
        long newCheckTime = newCheckDate.getTime();
        long timeSinceLastCheck = newCheckTime - lastCheckTime; 

        // With the default 5000, a check at 10,000 ms makes a call at 13,000 ms return the cached
        // store unchecked, while a call at 16,000 ms checks again; a null store always falls
        // through to a check.
        if ( (timeSinceLastCheck < this.checkInterval) && 
        (this.calStore != null) ) {
            return this.calStore;
        }
        // The time is stamped before reconnecting and cleared again if reconnecting fails, so
        // the next call retries.
        lastCheckTime = newCheckTime; 

        // Check to see if already available
        if (isAvailable()) {
            return this.calStore;
        }

        String host = (String)adapterProperties.getProperty("host");
        String portStr = (String)adapterProperties.getProperty("port",
            CALENDAR_DEFAULT_PORT);
        // The port defaults to "80" when none is configured.
        int port = Integer.parseInt(portStr);

        try {
            this.calSession = getCalSession();

            // Session and store fields are assigned before connect, so after a failed connect
            // calStore holds an unconnected store that the next due check replaces.
            this.calStore = (CalendarStore)(this.calSession).getStore(serviceClass);
            this.calStore.connect(host,port);
        } catch (Exception e) {
            lastCheckTime = 0l;
            throw e;
        }
        return this.calStore;
    }


    public CalendarSession getCalSession() throws Exception
    {
        // The session, including any proxy uid lookup, is reused until closeConnection or
        // ssoTokenChanged clears it.
        if (this.calSession != null)
            return this.calSession;

    Properties props = new Properties();
    String host = (String)adapterProperties.getProperty("host");
    String port = (String)adapterProperties.getProperty("port",
        CALENDAR_DEFAULT_PORT);
    String protocol = (String)adapterProperties.getProperty("protocol",
        CALENDAR_DEFAULT_PROTOCOL);

    String enableProxyAuth = 
        (String)adapterProperties.getProperty("enableProxyAuth", "false");
    // proxyauth stuff
    String uid = null;
    String puid = null;
    String password = null;
    // Only the exact value "true" enables proxy mode: the admin credentials log in and the user's
    // own identity is sent separately as cal.proxyauth.
    if(enableProxyAuth.equals("true") ) {
        SSOToken tok = getSSOToken();
        com.iplanet.am.sdk.AMStoreConnection amsc = null;

        com.iplanet.am.sdk.AMUser auser = null;
        String usrAttr = null;
        // Without a token, uid, password and puid stay null, so the session is built with no
        // credential entries.
        if(tok != null) {
            // Get proxy admin uid, password and userAttribute.
            uid = 
            (String)adapterProperties.getProperty("proxyAdminUid");
            password =
            (String)adapterProperties.getProperty("proxyAdminPassword");
            // Names the attribute, "uid" by default, read from the directory user found by the
            // token's principal name; its value becomes the proxy id.
            usrAttr =
            (String)adapterProperties.getProperty("userAttribute","uid");

            // Get the proxy uid of the login admin.
            try {
                // @ return com.iplanet.am.sdk.AMStoreConnection 
                amsc = new com.iplanet.am.sdk.AMStoreConnection(tok);
                // @ return com.iplanet.am.sdk.AMUser
                auser = amsc.getUser(tok.getPrincipal().getName());
                // @ return String 
                puid = auser.getStringAttribute(usrAttr);
            } catch(com.iplanet.sso.SSOException ssoe) {
                // Lookup failures are logged and rethrown, so no session is built with the admin
                // credentials alone.
                SSOAdapterDebug.logError(identifier
                    + "proxy uid retrieval failed ", ssoe);
                throw ssoe;
            } catch(com.iplanet.am.sdk.AMException ame) {
                SSOAdapterDebug.logError(identifier
                    + "proxy uid retrieval failed ", ame);
                throw ame;
            }
            // The logged proxy id is null if the user has no such attribute, and a null puid
            // leaves cal.proxyauth unset.
            SSOAdapterDebug.logMessage(identifier
                + "connecting with proxy uid=" + puid);
        }// if(tok != null)
    } else{
        // Plain mode takes the user's own uid and password from adapterProperties.
        uid = (String)adapterProperties.getProperty("uid");
        password = (String)adapterProperties.getProperty("password");
    }

        // Properties rejects null values, so each cal.* key is added only when present; port and
        // protocol have defaults and are always set.
        if(host != null)
            props.put("cal.host", host); 
        if(port != null)
            props.put("cal.port", port);
        if(uid != null)
            props.put("cal.user", uid);
        if(password != null)
            props.put("cal.password", password);
        if(protocol != null)
            props.put("cal.protocol", protocol);

        // Set proxy auth id if one was retrieved
        if(puid != null) {
            props.put("cal.proxyauth", puid);
        }

        // The finished session is cached for later calls.
        this.calSession = (CalendarSession)CalendarSession.getInstance(props);
        return this.calSession;
    }


    public boolean isAvailable() {
        if (this.calStore != null && this.calStore.isConnected())
            return true;

        return false;
    }


    public boolean closeConnection()
    {
        boolean retval = true;

        try {
            if (this.calStore != null) {
                // If disconnect throws, the fields stay set and false is returned; the log line
                // still reports a close.
                this.calStore.disconnect();
            }
            this.calStore = null;
            this.calSession = null;
        } catch (Exception e) {
            retval = false;
        }

        SSOAdapterDebug.logMessage(identifier
                                   + " closed connection to store");
        return retval;
    }

    public void ssoTokenChanged( SSOTokenEvent evt ) {
    try {
            evt.getType();
            if ( this.calStore != null ) {
                this.calStore.disconnect();
            }
            // Clearing both fields makes the next due connection rebuild the session, including
            // the proxy lookup.
            this.calStore = null;
            this.calSession = null;
        } catch (Exception e) {
            SSOAdapterDebug.logMessage(identifier
                + " failed to close connection " + "to store ", e);
                // Cleared on failure too, so a store whose disconnect failed is not reused.
                this.calStore = null;
                this.calSession = null;
                return;
        }

        SSOAdapterDebug.logMessage(identifier
                                   + " closed connection to store");
        return;
    }
}
