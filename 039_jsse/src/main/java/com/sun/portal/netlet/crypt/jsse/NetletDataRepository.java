/*
 * Holds one process-wide set of key store settings that NetletKeyManager reads when it loads keys.
 * The key manager fills it from its auth context only while no passphrase is stored, so the first
 * non-null passphrase fixes the settings for every later key manager.
 */
package com.sun.portal.netlet.crypt.jsse;

import java.io.InputStream;

/** Shared holder for the key store settings
  * (path, stream, passphrase and type) used by Netlet.
 */


public class NetletDataRepository  {

    /**
     * Created lazily by getInstance under the class lock, so concurrent first callers share one
     * instance.
     */
    private static NetletDataRepository repos = null;
    private String keyStorePath = null;
    private char [] keyStorePassphrase = null;
    private InputStream keyStoreStream = null;
    /**
     * Stays JKS until setKeyStoreType replaces it.
     */
    private KeyStoreType keyStoreType = KeyStoreType.JKS;

    protected NetletDataRepository() {

    }
    public static synchronized NetletDataRepository getInstance() {
        if(repos ==  null) {
            repos = new  NetletDataRepository();
        }

        return repos;
    }
    public String getKeyStorePath() {
         return keyStorePath;
    }
    public char[] getKeyStorePassphrase() {
         return keyStorePassphrase;
    }
    public InputStream getKeyStoreStream() {
         return keyStoreStream;
    }
    public KeyStoreType getKeyStoreType(){
    	return keyStoreType;
    }
    public synchronized  void setKeyStorePath(String keyStorePath) {
         this.keyStorePath =  keyStorePath;
    }
    public synchronized void  setKeyStorePassphrase(char[] keyStorePassphrase){
        this.keyStorePassphrase= keyStorePassphrase;
    }
    public synchronized void setKeyStoreStream(InputStream is) {
        keyStoreStream=  is;

    }
    public synchronized void setKeyStoreType(KeyStoreType type) {
    	keyStoreType = type;
    }
}
