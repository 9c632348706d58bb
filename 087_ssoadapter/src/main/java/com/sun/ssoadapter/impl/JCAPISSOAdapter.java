package com.sun.ssoadapter.impl;

import com.iplanet.am.sdk.AMException;
import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.am.sdk.AMUser;
import com.iplanet.sso.SSOException;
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

/** 
 * Encapsulates logic and objects for obtaining an SSO-enabled service session
 * for the JCAPI.
 */
public class JCAPISSOAdapter extends SSOAdapter {

    /**
     * The interval is in milliseconds. lastCheckTime starting at 0 makes the first getCalStore
     * call always check the connection.
     */
    protected long checkInterval;
    protected long lastCheckTime = 0;

    /**
     * Both the calendar port and the client port default to "80".
     */
    protected static String CALENDAR_DEFAULT_PORT = "80";
    protected static String CLIENT_DEFAULT_PORT = "80";
    protected static String CALENDAR_DEFAULT_PROTOCOL= "http";
    protected static String CLIENT_DEFAULT_PROTOCOL= "http";
    /**
     * Passed to CalendarSession.getStore to select the store implementation.
     */
    protected static String serviceClass = "com.sun.comclient.calendar.socs.SOCSCalendarStore";

    protected CalendarSession calSession;
    protected CalendarStore calStore;

    /**
     * Performs initialization necessary for this class to getConnections.
     * For a JCAPISSOAdapter, this means reading the "checkInterval" property
     * and validating the adapterProperties if the adapterProperties file
     * indicates this needs to be done.
     */
    public void init(
        String adapterName,
        SSOToken token,
        Properties adapterProperties)
        throws SSOAdapterException
    {
        super.init(adapterName, token, adapterProperties);
        try {
            // Defaults to 5000 ms. A non-integer value fails init before validation runs.
            checkInterval = Integer.parseInt(adapterProperties.getProperty(
                "checkInterval", "5000"));
        } catch (Exception e) {
            String msg = getClass().getName() + ".init():  invalid " +
                "\"checkInterval\" parameter in adapterProperties \"" +
                getName() + "\"";
            throw new SSOAdapterException(msg);
        }

        if (adapterProperties.getProperty(
            "validate", "false").equals("true")) 
        {
            try {
                validate();
            } 
            catch (ValidationException ve) {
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
        // uid and password are required only when enableProxyAuth is exactly "false".
        // getCalSession switches to proxy mode only on exactly "true".
        String enableProxyAuth = adapterProperties.getProperty(
            "enableProxyAuth", "false");
            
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
        try {
            obj = getCalStore();
        } catch (Exception e) {
            SSOAdapterDebug.logMessage(identifier + " failed to get connection. ",
                e);
        }

        if (obj != null) {
            SSOAdapterDebug.logMessage(identifier + " connected to store.");
        }
        return obj;
    }

    /* 
     * Returns the cached store without checking its connection if the last
     * check was less than checkInterval ms ago; otherwise reconnects if needed.
     */
    public CalendarStore getCalStore() throws Exception {
        // Connection checks are throttled. For example, with checkInterval 5000 and the last check
        // at 10000 ms, a call at 13000 (3000 since) returns the cached store unchecked, while a
        // call at 16000 (6000 since) checks it.
        Date newCheckDate = new Date();
        long newCheckTime = newCheckDate.getTime();
        long timeSinceLastCheck = newCheckTime - lastCheckTime;
        if (timeSinceLastCheck < checkInterval && calStore != null) {
            return calStore;
        }
        // Recorded before isAvailable and any reconnect, so the next interval counts from this
        // check; cleared again if reconnecting fails, so the next call retries.
        lastCheckTime = newCheckTime;
    
        if (isAvailable()) {
            return calStore;
        } else {
            String portStr;
            String host = adapterProperties.getProperty("host");
            portStr = adapterProperties.getProperty("port",
                CALENDAR_DEFAULT_PORT);

            // A non-numeric port throws here. getConnection logs the exception and returns null.
            int port = Integer.parseInt(portStr);
            // The cached session is reused across reconnects, and each reconnect gets a new store
            // from it.
            try {
                calSession = getCalSession(); 
                calStore = calSession.getStore(serviceClass);
                calStore.connect(host, port);
            } catch (Exception e) {
                lastCheckTime = 0l;
                throw e;
            }
        }
        return calStore;
    }

     /**
     * Returns the current CalendarSession object for the protocol, 
     * smart host, and server specified in this instance's adapterProperties. 
     * Returns a new such CalendarSession if one hasn't already been allocated.
     *
     */
    public CalendarSession getCalSession() throws Exception {
        if (calSession != null) {
            return calSession;
        } else {
            Properties props = new Properties();
            String host = adapterProperties.getProperty("host");
            String port = adapterProperties.getProperty("port",
                CALENDAR_DEFAULT_PORT);
            String protocol = adapterProperties.getProperty(
                "protocol",
                CALENDAR_DEFAULT_PROTOCOL);
            String domain = adapterProperties.getProperty("domain");
            String enableProxyAuth = adapterProperties.getProperty(
                "enableProxyAuth", "false");
            String uid = null;
            String puid  = null; 
            String password = null;
            
            // In proxy mode the connection authenticates as the proxy admin. The user being served
            // is read from the directory attribute named by "userAttribute", which defaults to
            // "uid".
            if (enableProxyAuth.equals("true")) {
                SSOToken tok = getSSOToken();
                AMStoreConnection amsc = null;
                AMUser auser = null;

                String usrAttr = null;

                // Without a token, uid, password and puid all stay null, so none of the cal.user,
                // cal.password or cal.proxyauth properties are set.
                if (tok != null) {
                    uid = adapterProperties.getProperty("proxyAdminUid");
                    password = adapterProperties.getProperty("proxyAdminPassword");
                    usrAttr= adapterProperties.getProperty("userAttribute",
                        "uid");

                    try{
                        amsc = new AMStoreConnection(tok);
                        auser = amsc.getUser(tok.getPrincipal().getName());
                        // A lookup failure is logged and rethrown, so no session is created with
                        // the proxy admin's credentials alone.
                        puid = auser.getStringAttribute(usrAttr);
                    } catch(SSOException ssoe) {
                        SSOAdapterDebug.logError( identifier +
                            "proxy uid retrieval failed ", ssoe);
                        throw ssoe;
                    } catch(AMException ame) {
                        SSOAdapterDebug.logError( identifier +
                            "proxy uid retrieval failed ", ame);
                        throw ame;
                    }
                    SSOAdapterDebug.logMessage(identifier +
                        "connecting with proxy uid="+puid);
                }
                if (domain == null) {
                    SSOAdapterDebug.logMessage(identifier + "domain = null");
                } else {
                    SSOAdapterDebug.logMessage(identifier + "domain= \""
                        + domain + "\"");
                }
                if (puid != null && domain != null && domain.length() > 0) {
                    puid = puid + "@" +  domain;
                }
            } else {
                uid = adapterProperties.getProperty("uid");
                password = adapterProperties.getProperty("password");
                if (uid != null && domain != null) {
                    uid = uid + "@" + domain;
                }
            }

            /* props for socs must begin with cal */
            if (host != null) {
                // Null values are skipped because Properties.put throws NullPointerException on a
                // null value.
                props.put("cal.host", host);
            }
            if (port != null) {
                props.put("cal.port", port);
            }
            if (uid != null) {
                props.put("cal.user", uid);
            }
            if (password != null) {
                props.put("cal.password", password);
            }
            if (protocol != null) {
                props.put("cal.protocol", protocol);
            }
            if (puid != null) {
                props.put("cal.proxyauth", puid);
            }
            // Properties are fixed at creation. A change to adapterProperties or the token takes
            // effect only after closeConnection or ssoTokenChanged clears calSession.
            calSession = CalendarSession.getInstance(props);
        }
        return calSession;
    }

    /** 
     * Returns true if this adapter instance is still connected to the object 
     * retrieved via a call to its getConnection() method, or false if it isn't.
     *
     * This method is NOT thread safe!
     */
    public boolean isAvailable() {
        if (calStore != null && calStore.isConnected()) {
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
            if (calStore != null) {
                calStore.disconnect();
            }
            calStore = null;
            calSession = null;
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
            
            if (calStore != null) {
                calStore.disconnect();
            }
            calStore = null;
            calSession = null;
        } catch (Exception e) {
            SSOAdapterDebug.logMessage(identifier + " failed to close connection " +
                "to store ",e);
            calStore = null;
            calSession = null;
            return;
        }
        SSOAdapterDebug.logMessage(identifier + " closed connection to store");
    }
}
