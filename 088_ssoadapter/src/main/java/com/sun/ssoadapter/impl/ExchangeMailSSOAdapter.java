/*
 * Connects a single sign-on adapter to a mail store through JavaMail, extending
 * JavaMailSSOAdapter. init optionally validates protocol, host, port, uid, password and client
 * port. getConnection then lazily creates a Session with SMTP settings, gets a Store for the
 * configured protocol and connects it with host, port, uid and password. mailSession and mailStore
 * keep that state; they are reused while the store stays connected and are cleared by
 * closeConnection or ssoTokenChanged.
 */
package com.sun.ssoadapter.impl;

import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenEvent;
import com.sun.ssoadapter.SSOAdapterDebug;
import com.sun.ssoadapter.SSOAdapterException;
import com.sun.ssoadapter.ValidationException;

import java.util.Properties;

import javax.mail.Service;
import javax.mail.Session;
import javax.mail.Store;

public class ExchangeMailSSOAdapter extends JavaMailSSOAdapter {
	protected Store mailStore = null;
	protected Session mailSession = null;

	public ExchangeMailSSOAdapter() {
	}

	public void init(String name, SSOToken ssoToken,
					Properties adapterProperties)
					throws SSOAdapterException {

		super.init(name, ssoToken, adapterProperties);

		// Check to see if adapter requires testing before runtime
		String str = adapterProperties.getProperty("validate", "false");
		if (str.equals("true") ) {
			try {
				validate();
			} catch (ValidationException ve) {
				throw new SSOAdapterException(
						ve.getLocalizedMessage("ssoadapter", locale), true); 
			}
		}
	}


    	/**
     	 * Unit test the 'protocol', 'host', 'port', 'uid' and 'password' 
     	 * adapterProperties.
    	 */
	public void validate() throws ValidationException
	{
		ValidationException ve;
		 
		// check the protocol
		String protocolString = (String)
	                adapterProperties.getProperty("protocol");
		// The match is exact and case-sensitive: "imap" and "pop3" pass, while "IMAP", "smtp" or a
		// missing protocol give "invalidProtocol".
		if ((protocolString == null) || 
			((!protocolString.equals("imap"))&&
			(!protocolString.equals("pop3")))) {
			ve = new ValidationException();
			ve.setErrorMessageID("invalidProtocol");
			throw ve;
		}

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

	/**
	 * Any exception from getStore is logged and turned into a null return.
	 */
	public Object getConnection() {
		Object obj = null;

		try {
			obj = getStore();
		} catch (Exception e) {
			SSOAdapterDebug.logMessage(identifier
				+ " failed to get connection. ", e);
		}

		if (obj != null) {
			SSOAdapterDebug.logMessage(identifier
				+ " connected to store");

		}

		return obj;
	}

	public Store getStore() throws Exception {
		// A connected store is returned as is; a disconnected one is replaced by a new store from
		// the cached session.
		if (isAvailable()) {
			return mailStore;
        	}

		mailSession = getSession();
	        String protocolString = 
			(String)adapterProperties.getProperty("protocol");

		mailStore = 
			(Store)mailSession.getStore(protocolString);
	        // Without a configured port the default follows the protocol: "pop3" gives "110", and
	        // any other protocol, such as "imap", gives "143".
	        String portString = (String)adapterProperties.getProperty("port",
			protocolString.equals("pop3")? "110" : "143");
		((Service)mailStore).connect(
				(String)adapterProperties.getProperty("host"),
				(int)Integer.parseInt(portString),
				(String)adapterProperties.getProperty("uid"),
				(String)adapterProperties.getProperty("password"));

		return mailStore;
	}

	public Session getSession() throws Exception {
		if (mailSession != null) {
			return mailSession;
		}

		// No authenticator is passed to Session.getInstance, so credentials reach the server only
		// through the explicit connect call in getStore.
		Properties props = new Properties();
		String host = (String)adapterProperties.getProperty("host");
		String smtpPort = 
			(String)adapterProperties.getProperty("smtpPort");
		props.put("mail.store.pkgs", "com.sun.mail");
		props.put("mail.transport.protocol", "smtp");
		props.put("mail.imap.fetchsize", "16384");
		// Outgoing mail goes to "smtpServer" when it is set, otherwise to the same host as the
		// store.
		props.put("mail.smtp.host", (String)
			adapterProperties.getProperty("smtpServer", host));

		if(smtpPort != null)
			props.put("mail.smtp.port", smtpPort);

		mailSession = Session.getInstance(props, null);
		return mailSession;
	}

	public boolean isAvailable() {
		if (mailStore != null && ((Service)mailStore).isConnected()) {
		    	return true;
		}
		return false;
    	}

	public boolean closeConnection() {
		boolean retval = true;

		try {
			// If close throws, the fields keep their values and false is returned; the log still
			// says the connection was closed.
			if (mailStore != null) {
			    ((Service)mailStore).close();
			}
			mailStore = null;
			mailSession = null;
		} catch (Exception e) {
		    	retval = false;
		}

		SSOAdapterDebug.logMessage(identifier
			+ " closed connection to store");
		return retval;
    	}

	public void ssoTokenChanged(SSOTokenEvent evt) {
		try {
		    evt.getType();
		    if (mailStore != null) {
			((Service)mailStore).close();
		    }
		    // Both are cleared so the next getConnection opens a new session and store.
		    mailStore = null;
		    mailSession = null;
		} catch (Exception e) {
		    SSOAdapterDebug.logMessage(identifier
			+ " failed to close connection " + "to store ", e);
			mailStore = null;
			mailSession = null;
			return;
		}

		SSOAdapterDebug.logMessage(identifier
			+ " closed connection to store");
		return;
	}
}
