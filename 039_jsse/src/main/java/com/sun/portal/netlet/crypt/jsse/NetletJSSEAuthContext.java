/*
 * Contract through which NetletKeyManager gets the key store type, path, stream and password, with
 * setters for path and password.
 */
package com.sun.portal.netlet.crypt.jsse;

import java.io.InputStream;

public interface NetletJSSEAuthContext {
	
	public InputStream getKeyStoreStream();
	public KeyStoreType getKeyStoreType();
    public char[] getKeyStorePassword();
    public String getKeyStorePath();
    public void setKeyStorePath(String store);
    public void setKeyStorePassword(String passwd);
	
}
