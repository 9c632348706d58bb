/*
 * Connects a single sign-on adapter to a calendar store reached through an Exchange PIM service.
 * init optionally validates the configured properties. getConnection then lazily builds a
 * CalendarSession from uid, password, protocol, Windows domain and OCX host, asks it for the store
 * class named by serviceClass, and connects that store to the configured host. The calSession and
 * calStore fields carry this state between calls and are reused while the store stays connected.
 * closeConnection and ssoTokenChanged disconnect and clear both fields so the next request starts
 * over.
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

import java.util.Properties;

public class ExchangeCalendarSSOAdapter extends SSOAdapter {
    /**
     * Cached session, built by getCalSession and cleared only by closeConnection or
     * ssoTokenChanged.
     */
    protected  CalendarSession calSession;
    /**
     * The open store, or null when none has been opened yet or after it was cleared.
     */
    protected  CalendarStore calStore;
    protected  static String CALENDAR_DEFAULT_PROTOCOL = "http";
    /**
     * Class name handed to CalendarSession.getStore to choose the store implementation.
     */
    protected  static String serviceClass = 
        "com.sun.ssoadapter.calendar.pim.APimCalStore";

    public ExchangeCalendarSSOAdapter() {
    }

    public void init(
        String name,
        SSOToken ssoToken,
        Properties adapterProperties )
        throws SSOAdapterException {

        super.init( name, ssoToken, adapterProperties );

        // Check to see if adapter requires testing before runtime
        String str = adapterProperties.getProperty("validate", "false");
        // Only the exact string "true" turns on validation; a missing key falls back to "false".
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
     * Unit test the 'host',port','uid','password','winDomain' and 'clientPort' 
     * adapterProperties.
     */
    public void validate() throws ValidationException
    {
        // Each check throws at the first failure, so the reported ID depends on order: with port
        // "x" and no uid, the result is "invalidPort".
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

        // check the Windows domain
        String winDomainString =(String)
            adapterProperties.getProperty("winDomain");
        // A missing domain fails here; getCalSession itself would just leave cal.exchange.domain
        // unset.
        if (winDomainString == null) {
            ve = new ValidationException();
            ve.setErrorMessageID("missingWinDomain");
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
    }


    public boolean isAvailable() {
        // Available means a store object exists and reports itself connected; otherwise
        // getCalStore opens a new store.
        if (calStore != null && calStore.isConnected())
            return true;

        return false;
    }


    public Object getConnection()
    {
        // Null is returned when getCalStore throws; the exception is only logged.
        Object obj = null;

        try {
            obj = getCalStore();
        } catch (Exception e) {
            SSOAdapterDebug.logMessage(identifier
                + " failed to get connection. ", e);
        }

        if (obj != null)
            SSOAdapterDebug.logMessage(identifier + " connected to store");

        return obj;
    }


    public CalendarStore getCalStore() throws Exception
    {
        // The store is connected by host name alone; no port is passed to connect.
        String host = 
            (String)adapterProperties.getProperty("host");

        if (isAvailable())
            return calStore;

        calSession = getCalSession();

        // Assigned before connect, so a failed connect leaves an unconnected store in calStore,
        // which isAvailable then reports as not available.
        calStore = (CalendarStore)calSession.getStore(serviceClass);
        calStore.connect(host);
        return calStore;
    }

    public CalendarSession getCalSession() throws Exception
    {
        if (calSession != null)
            return calSession;

        // Properties rejects null values, so each cal.* entry is added only when its source value
        // is present.
        Properties props = new Properties();
        String host = (String)adapterProperties.getProperty("host");
        String uid = (String)adapterProperties.getProperty("uid");
        String password = (String)adapterProperties.getProperty("password");
        // Defaults to "http", so cal.protocol is set even when no protocol is configured.
        String protocol = (String)adapterProperties.getProperty("protocol",
            CALENDAR_DEFAULT_PROTOCOL);
        String domain = (String)adapterProperties.getProperty("winDomain");
        // Falls back to the host, so the OCX host equals the calendar host unless configured
        // separately; it is null only when host is missing too.
        String ocxHost = (String) adapterProperties.getProperty("ocxHost",
            host);

        // required class props
        if(uid != null)
            props.put("cal.user", uid);
        if(password != null)
            props.put("cal.password", password);
        // optional class props
        if(protocol != null)
            props.put("cal.protocol", protocol);

        // Exchange specific class props
        if(domain != null)
            props.put("cal.exchange.domain", domain);
        if(ocxHost != null)
            props.put("cal.exchange.ocxhost", ocxHost);

        // Always overwrite to 'exchange'
        props.put("cal.pim.service", "exchange");

        // The finished session is cached and reused by later calls until it is cleared.
        calSession = (CalendarSession)CalendarSession.getInstance(props);
        return calSession;
    }


    public boolean closeConnection()
    {
        boolean retval = true;

        try {
            if (calStore != null) {
                // If disconnect throws, both fields stay set and false is returned, while the log
                // below still reports the connection as closed.
                calStore.disconnect();
            }
            calStore = null;
            calSession = null;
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
            if ( calStore != null ) {
                calStore.disconnect();
            }
            // Clearing both fields makes the next connection rebuild session and store from
            // adapterProperties.
            calStore = null;
            calSession = null;
        } catch (Exception e) {
            SSOAdapterDebug.logMessage(identifier
                + " failed to close connection " + "to store ", e);
                // Cleared on failure as well, so a store whose disconnect failed is not reused.
                calStore = null;
                calSession = null;
                return;
        }

        SSOAdapterDebug.logMessage(identifier
            + " closed connection to store");
        return;
    }
}
