/*
 * Supplies JKS key store settings to NetletKeyManager: the caller sets path and password, the type
 * is always JKS, and the stream is null, so loading uses the path.
 */
package com.sun.portal.netlet.crypt.jsse;

import java.io.InputStream;

/**
 * This implements NetletJSSEAuthContext to retrieve Keystore Path and Password
 */
public class NetletJSSEAuthContextJKSImpl implements NetletJSSEAuthContext {

	private String keyStorePath = null;
    private char[] password = null;

    public InputStream getKeyStoreStream(){
        return null;
    }
    
    public KeyStoreType getKeyStoreType() {
    	return KeyStoreType.JKS;
    }
    public char[] getKeyStorePassword() {
        return password;
    }
	
    public String getKeyStorePath(){
		return keyStorePath;
    }

    public void setKeyStorePath(String store){
		 this.keyStorePath = store;
    }
    
    /**
     * Copies passwd into a new char array; a null passwd throws.
     */
    public void setKeyStorePassword(String passwd) {
         this.password = new char[passwd.length()];
         passwd.getChars(0,passwd.length(),password,0);
    }
}
