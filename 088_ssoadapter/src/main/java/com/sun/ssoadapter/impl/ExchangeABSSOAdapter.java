/*
 * Connects a single sign-on adapter to an address book store. init optionally checks the
 * configured properties. getConnection then lazily builds an ABSession from those properties and
 * opens an ABStore through it. The abSession and abStore fields hold the session and store between
 * calls, so later calls reuse them while the store reports itself connected. closeConnection and
 * ssoTokenChanged disconnect the store and null both fields, which makes the next getConnection
 * build a fresh session and store. Failures while connecting are logged and reach callers only as
 * a null connection.
 */
package com.sun.ssoadapter.impl;

import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenEvent;
import com.sun.addressbook.ABSession;
import com.sun.addressbook.ABStore;
import com.sun.addressbook.ABStoreException;
import com.sun.ssoadapter.SSOAdapter;
import com.sun.ssoadapter.SSOAdapterDebug;
import com.sun.ssoadapter.SSOAdapterException;
import com.sun.ssoadapter.ValidationException;

import java.util.Properties;

public class ExchangeABSSOAdapter extends SSOAdapter {
    /**
     * The open store, or null before the first connection and after a close or token change;
     * isAvailable reads it to decide whether getABStore can hand it back as is.
     */
    protected  ABStore abStore = null;
    /**
     * Cached session that getABSession returns without rereading adapterProperties, until
     * closeConnection or ssoTokenChanged clears it.
     */
    protected  ABSession abSession = null;
    /**
     * Class name passed to ABSession.getABStore to pick the store implementation.
     */
    protected  static String serviceClass =
        "com.sun.ssoadapter.ab.exchange.ExchangeABStore";
    protected  static String CLIENT_DEFAULT_PORT = "80";
    protected  static String CLIENT_DEFAULT_PROTOCOL = "http";

    public ExchangeABSSOAdapter() {
    }

    public void init(
        String name,
        SSOToken ssoToken,
        Properties adapterProperties )
        throws SSOAdapterException {

        super.init( name, ssoToken, adapterProperties );

        // Check to see if adapter requires testing before runtime
        String str = adapterProperties.getProperty("validate", "false");
        // The flag must be exactly "true"; any other value, including "TRUE" or a missing key,
        // skips validation.
        if ( str.equals("true") ) {
            try {
                validate();
            } catch (ValidationException ve) {
                // The message ID from validate is turned into text with the "ssoadapter" bundle
                // and the adapter's locale, then rethrown as the init failure.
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
        // Checks run in order and the first failure throws, so only one message ID is reported;
        // for example a port of "abc" with no host yields "invalidPort", not "missingHost".
        ValidationException ve;
 
        // check the port logically
        String portString = (String)
            adapterProperties.getProperty("port");
        if (portString != null) {
            try {
                // Any value Integer.parseInt accepts passes, including negative numbers; the
                // parsed number is not kept.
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


    public Object getConnection()
    {
        // Stays null if getABStore throws, so callers get null instead of an exception and must
        // check for it.
        Object obj = null;

        try {
            obj = getABStore();
        } catch (Exception e) {
            SSOAdapterDebug.logMessage(identifier
                + " failed to get connection. ", e);
        }

        if (obj != null)
            SSOAdapterDebug.logMessage(identifier + " connected to store");

        return obj;
    }


    public ABStore getABStore() throws Exception
    {
        // A store that is still connected is reused, so repeated calls do not reconnect.
        if (isAvailable())
            return abStore;

        // getABSession may return the cached session, so a store that lost its connection is
        // replaced by a new store opened on the same session.
        abSession = getABSession();
        abStore = (ABStore)abSession.getABStore(serviceClass);

        // abStore is assigned before connect, so if connect throws the field holds an unconnected
        // store and the next isAvailable check reports false.
        abStore.connect();

        return abStore;
    }

    public ABSession getABSession() throws Exception
    {
        // Properties are read only when no session is cached; changes to adapterProperties take
        // effect only after the session is cleared.
        if (abSession != null)
            return abSession;

        // Properties is a Hashtable and rejects null values, so each ab.* key below is added only
        // when its adapter property is present.
        Properties props = new Properties();
        String host = (String)adapterProperties.getProperty("host");
        String uid = (String)adapterProperties.getProperty("uid");
        String password = (String)adapterProperties.getProperty("password");
        String domain = (String)adapterProperties.getProperty("winDomain");
        String port = (String)adapterProperties.getProperty("port", null);
        String abType = (String)adapterProperties.getProperty("abtype");
        String pimInterfaceType =
            (String)adapterProperties.getProperty("pimInterfaceType");
        String ocxHost = (String) adapterProperties.getProperty("ocxHost");
        String authHost = (String) adapterProperties.getProperty("authhost"); 

        // required class props
        if(host != null)
            props.put("ab.host", host);
        if(uid != null) {
            // The same uid is used as both the login name and the mailbox name.
            props.put("ab.userName", uid);
            props.put("ab.userMailBox", uid);
        }
        if(password != null)
            props.put("ab.userPassword", password);
        if(domain != null)
            props.put("ab.userDomain", domain);

        // optional class props
        if(port != null)
            props.put("ab.port", port); 
        if(abType != null)
            props.put("ab.type", abType);
        if(pimInterfaceType != null)
            props.put("ab.pimInterfaceType", pimInterfaceType);
        if(ocxHost != null)
            props.put("ab.ocxhost", ocxHost);
        if(authHost != null)
            props.put("ab.authhost", authHost); 

        abSession = ABSession.getInstance(props);
        return abSession;
    }

    public boolean isAvailable()
    {
        try {
            // isConnected can throw ABStoreException; that case is logged and counted as not
            // available, so getABStore reconnects.
            if (abStore != null && abStore.isConnected())
                return true;
        } catch (ABStoreException abse) {
            SSOAdapterDebug.logMessage(
                "ExchangeABSSOAdapter.isAvailable(): " +
                "Failed isConnected() check.");
        }

        return false;
    }


    public boolean closeConnection()
    {
        boolean retval = true;

        try {
            if (abStore != null) {
                // If disconnect throws, the assignments below are skipped, so both fields keep
                // their old values and the method returns false.
                abStore.disconnect();
            }
            abStore = null;
            abSession = null;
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
            if (abStore != null) {
                abStore.disconnect();
            }
            // Clearing both fields forces the next getConnection to build a new session and store
            // from adapterProperties.
            abStore = null;
            abSession = null;
        } catch (Exception e) {
            SSOAdapterDebug.logMessage(identifier
                + " failed to close connection " + "to store ", e);
                // Cleared on failure too, so a store whose disconnect failed is not reused after a
                // token change.
                abStore = null;
                abSession = null;
                return;
        }

        SSOAdapterDebug.logMessage(identifier
            + " closed connection to store");
        return;
    }
}
