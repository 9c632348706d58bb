/*
 * Client-side X509KeyManager that supplies one key entry from a lazily loaded key store. Each key
 * lookup goes through chooseClientAlias, which copies the auth context's settings into the shared
 * NetletDataRepository while no passphrase is stored there, loads the key store once from the
 * repository's stream or path, and picks an alias. Server-side methods return null.
 */
package com.sun.portal.netlet.crypt.jsse;

import java.io.FileInputStream;
import java.net.Socket;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.Vector;

import javax.net.ssl.X509KeyManager;

public class NetletKeyManager  implements X509KeyManager {
    NetletJSSEAuthContext authContext=null;
    NetletDataRepository repos = null;
    KeyStore ks = null;
    /**
     * Last alias chosen; getClientAliases reuses it, while the other lookups overwrite it.
     */
    String alias = null;

    public NetletKeyManager(NetletJSSEAuthContext authContext) {
       this.authContext = authContext;
       repos = NetletDataRepository.getInstance();

    }

    public String chooseClientAlias(String [] keyType,  Principal[] issuers,  Socket socket){
        setContext();
        try {
            if (this.ks == null ) {
                // Type and provider come from the repository, for example JKS from SUN or PKCS12
                // from SunJSSE; the loaded store is cached in ks, so later calls skip loading.
                this.ks = KeyStore.getInstance(repos.getKeyStoreType().toString(), repos.getKeyStoreType().getProvider());
                if ( repos.getKeyStoreStream() != null ) {
                    ks.load(repos.getKeyStoreStream(), repos.getKeyStorePassphrase());
                }

                else {
                    // The file stream is closed after loading even when load fails.
                    FileInputStream fis = new FileInputStream(repos.getKeyStorePath());
                    try {
                        ks.load(fis, repos.getKeyStorePassphrase());
                    } finally {
                        fis.close();
                    }
                }
            }
            Enumeration aliases = ks.aliases();
            // Takes the first alias that is a key entry; if none is, the last alias is kept. An
            // empty store makes nextElement throw, which is rethrown as IllegalArgumentException
            // like every other failure here.
            this.alias = (String) aliases.nextElement();
            while (!ks.isKeyEntry(this.alias) && aliases.hasMoreElements()) {
                this.alias = (String) aliases.nextElement();
            }
            return this.alias;

        } catch (KeyStoreException e) {
            throw new IllegalArgumentException (e.getMessage());

        } catch (NoSuchProviderException ne){
            throw new IllegalArgumentException (ne.getMessage());

        } catch(Exception na ) {
            throw new IllegalArgumentException (na.getMessage());
        }

    }


    public String chooseServerAlias(String keyType, Principal[] issuers,
            Socket socket) {
        return null;
    }

    public X509Certificate[] getCertificateChain(String alias){

         // The alias argument is ignored; the chain is always that of the chosen client alias.
         this.alias = chooseClientAlias(null, null, null);
         try {
            Certificate[] certs =  this.ks.getCertificateChain(this.alias);
            Vector temp = new Vector(certs.length);
            for (int i=0; i<certs.length; i++) {
                    temp.add(certs[i]);
                }
                return (X509Certificate[])temp.toArray(new X509Certificate[0]);
         } catch(KeyStoreException e ) {
             return null;
         }
    }

    public String[] getClientAliases(String keyType,  Principal[] issuers){
        String [] temp = new String[1];
        if (this.alias == null) {
            this.alias = chooseClientAlias(null, null, null);
        }
        temp[0] = this.alias;
        return temp;
    }

    public PrivateKey getPrivateKey(String alias){
         // Also ignores its argument, and returns null when getKey fails with the repository
         // passphrase.
         this.alias = chooseClientAlias(null, null, null);
         try {
            return (PrivateKey) this.ks.getKey(this.alias, repos.getKeyStorePassphrase());
         } catch (Exception e) {
             return null;
         }
    }


   public String[] getServerAliases(String keyType,Principal[] issuers) {
       return null;
    }

   private  void setContext() {
        // A stored passphrase marks the repository as filled, so the first auth context with a
        // non-null password sets the values for all key managers.
        if(repos.getKeyStorePassphrase() == null) {
           repos.setKeyStoreStream(this.authContext.getKeyStoreStream());
           repos.setKeyStorePath(this.authContext.getKeyStorePath());
           repos.setKeyStorePassphrase(this.authContext.getKeyStorePassword());
           repos.setKeyStoreType(this.authContext.getKeyStoreType());
	   }
   }

}
