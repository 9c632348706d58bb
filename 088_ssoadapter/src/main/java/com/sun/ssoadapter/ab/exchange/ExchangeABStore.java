/*
 * Configures the JPim base store for Exchange, choosing between a WebDAV container and the default
 * Exchange container from the session property ab.pimInterfaceType. The base init(ABSession) asks
 * getPimContainerType for the container. It then passes a fresh PimUserInfo to init(ABSession,
 * PimUserInfo) here, which fills it with credentials and server details for the chosen mode. Once
 * connected, openAddressBook hands out ExchangeAddressBook instances, which read the same property
 * to decide whether group operations are allowed.
 */
package com.sun.ssoadapter.ab.exchange;

import com.lorrono.pim.PimContainerType;
import com.lorrono.pim.PimUserInfoParameter;
import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimAddressBook;
import com.lorrono.pim.interfaces.PimFolder;
import com.lorrono.pim.interfaces.PimFolders;
import com.lorrono.pim.interfaces.PimUserInfo;
import com.sun.addressbook.ABSession;
import com.sun.addressbook.ABStoreException;
import com.sun.addressbook.AddressBook;
import com.sun.addressbook.MissingPropertiesException;
import com.sun.ssoadapter.ab.pim.JPimABStore;

public class ExchangeABStore extends JPimABStore {
	
	/**
	 * Only the exact, case-sensitive value "webdav" selects the WebDAV container; null or any
	 * other value gives plain EXCHANGE, the same test that init and ExchangeAddressBook apply.
	 */
	public PimContainerType getPimContainerType(ABSession s) {
		String pimInterfaceType = s.getProperty("ab.pimInterfaceType");
		if ((pimInterfaceType != null) && pimInterfaceType.equals("webdav")) {
			return PimContainerType.EXCHANGE_WEBDAV;
		}
		return PimContainerType.EXCHANGE;
		
	}
	
	public void init(ABSession s, PimUserInfo pimUserInfo) throws MissingPropertiesException {
	
		String userName = 	s.getProperty("ab.userName");
		String userPasswd = s.getProperty("ab.userPassword");
		String userDomain = s.getProperty("ab.userDomain");
		String jPimHost = 	s.getProperty("ab.host");
		String jPimPort = 	s.getProperty("ab.port");
		String ocxHost = 	s.getProperty("ab.ocxhost");
		String authHost = 	s.getProperty("ab.authhost");
		
		String pimInterfaceType = s.getProperty("ab.pimInterfaceType");
		
		if (userName == null) throw new MissingPropertiesException(
			"Cannot connect to JPim server:: Missing Property: "+ "ab.userName");
			
		if (userPasswd == null) throw new MissingPropertiesException(
			"Cannot connect to JPim server:: Missing Property: "+ "ab.userPassword");
			
		// User name, password, host and domain are required in both modes, although the WebDAV
		// branch never reads the domain. The port defaults to "80" and is used only to build the
		// WebDAV URL.
		if (jPimHost == null) throw new MissingPropertiesException(
			"Cannot connect to JPim server:: Missing Property: "+ "ab.host");
		else if (jPimPort == null) jPimPort = "80";
		
		if (userDomain == null) throw new MissingPropertiesException(
			"Cannot connect to JPim server:: Missing Property: "+ "ab.userDomain");
	
	    if((pimInterfaceType!=null) &&(pimInterfaceType.equals("webdav"))) {

		    pimUserInfo.set(PimUserInfoParameter.EXCHANGE_USERNAME, userName);
		    pimUserInfo.set(PimUserInfoParameter.EXCHANGE_PASSWORD, userPasswd);
		    pimUserInfo.set(PimUserInfoParameter.EXCHANGE_MAILBOX, userName);
			String webdav_url = "http://"+ jPimHost +":"+ jPimPort;
		    pimUserInfo.set(PimUserInfoParameter.EXCHANGE_WEBDAV_URL, webdav_url);
		    System.out.println("ExchangeABStore.init: ExchangeABStore: webdav url " + webdav_url);
	    
	    } else {
		    pimUserInfo.set(PimUserInfoParameter.EXCHANGE_USERNAME, userName);
		    pimUserInfo.set(PimUserInfoParameter.EXCHANGE_PASSWORD, userPasswd);
		    pimUserInfo.set(PimUserInfoParameter.EXCHANGE_NT_DOMAIN, userDomain);
		    pimUserInfo.set(PimUserInfoParameter.EXCHANGE_SERVER, jPimHost);
			// The OCX and auth host locations are optional and stay unset when their properties
			// are absent.
			if (ocxHost != null) pimUserInfo.set(PimUserInfoParameter.EXCHANGE_OCXHOST_LOCATION, ocxHost);
			if (authHost != null) pimUserInfo.set(PimUserInfoParameter.EXCHANGE_ALIGOAUTH_LOCATION, authHost);
	    }
	}
	
	public AddressBook openAddressBook(String abID) throws ABStoreException {
		
		PimAddressBook pBook = (PimAddressBook) topLevelPimAB;
		
		if ((abID == null) || (abID.trim().equals(""))) {
			// use the default address book
		} else {
			
			// top level AB is pimFolder. Get the folders
			// then get the abFolder from the folders using ABID as key
			
			try {
				// Get folders from top level address book
				PimFolders pimFolders = ((PimFolder) pBook).getFolders();
				pBook = (PimAddressBook) pimFolders.getFolder(abID);
				
			} catch (PimException pe) {
				pe.printStackTrace();
				throw new ABStoreException("getFolder() failed: " + pe);
			}
		}

		// Unlike the base method, this wraps the folder in ExchangeAddressBook so the group checks
		// for non-WebDAV mode apply; a blank abID still opens the top-level book and is passed
		// through as given.
		AddressBook aBook = new ExchangeAddressBook(this, pBook, abID);
		return aBook;
	}
}
