/*
 * Supplies PKCS12 key store settings to NetletKeyManager: the caller sets the path and password,
 * the type is PKCS12, and there is no stream, so the key store is read from the path.
 */
package com.sun.portal.netlet.crypt.jsse;

import java.io.InputStream;

/**
 * This implements NetletJSSEAuthContext to retrieve PKCS12 based KeyStore Path and Password
 *
 */
public class NetletJSSEAuthContexPKCSImpl implements NetletJSSEAuthContext {

	private String keyStorePath = null;
    private char[] password = null;

    public InputStream getKeyStoreStream(){
        return null;
    }
    
    public KeyStoreType getKeyStoreType() {
    	return KeyStoreType.PKCS12;
    }
    public char[] getKeyStorePassword() {
        return password;
    }

    public void setKeyStorePath(String store){
        this.keyStorePath = store;
    }
    
    /**
     * Copies the string into a fresh char array; passwd must be non-null.
     */
    public void setKeyStorePassword(String passwd) {
    	 this.password = new char[passwd.length()];
         passwd.getChars(0,passwd.length(),password,0);
    }
	
    public String getKeyStorePath(){
		  return keyStorePath;
    }
}
