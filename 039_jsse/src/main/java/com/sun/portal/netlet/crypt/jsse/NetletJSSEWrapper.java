/*
 * Builds an SSL context whose key manager is NetletKeyManager and whose trust manager is
 * NetletTrustManager, then opens client SSL sockets from it. init must run first: it reads the
 * javax.net.ssl key store system properties, picks a JKS or PKCS12 auth context from the type, and
 * builds the context that connect uses. connect opens a fresh socket or layers SSL over a tunnel
 * socket, narrows its enabled cipher suites and attaches a listener that prints handshake details.
 */
package com.sun.portal.netlet.crypt.jsse;

import java.io.IOException;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.Vector;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class NetletJSSEWrapper {
    private SSLContext sslContext = null;
    /**
     * These three hold the javax.net.ssl system property values read by init; any of them may be
     * null.
     */
    private String keyStoreType = null;
    private String keyStore = null;
    private String keyStorePassword = null;
    private NetletJSSEAuthContext authContext = null;

    public void init(boolean requireClientCert) throws Exception {
        this.keyStoreType = System.getProperty("javax.net.ssl.keyStoreType");
        this.keyStore = System.getProperty("javax.net.ssl.keyStore");
        this.keyStorePassword = System.getProperty("javax.net.ssl.keyStorePassword");
        // When any property is missing, only requireClientCert turns that into an error; otherwise
        // setup goes on with whatever was found.
        if (keyStore == null || keyStoreType == null ||	keyStorePassword == null) {
        	if (requireClientCert) {
        		throw new IllegalArgumentException("Key store not found: Set javax.net.ssl.keyStorePassword, javax.net.ssl.keyStore, javax.net.ssl.keyStoreType");
        	}
        	} try {
            if ( keyStoreType != null ) {
            	// Any type other than jks, compared case-insensitively, for example pkcs12, gets
            	// the PKCS12 context.
            	if(keyStoreType.equalsIgnoreCase("jks")) {
                   authContext = new NetletJSSEAuthContextJKSImpl();
                } else {
				   authContext = new NetletJSSEAuthContexPKCSImpl();
                }
                authContext.setKeyStorePassword(keyStorePassword);
                authContext.setKeyStorePath(keyStore);
                System.out.println("Netlet running with Native KeyStore : System properties as in javax.net.ssl.keyStoreType, javax.net.ssl.keyStorePassword and javax.net.ssl.keyStore");
                initJSSE();
		    } else {
            	// With no type set, the PKCS12 context gets no path or password.
            	authContext = new NetletJSSEAuthContexPKCSImpl();
                System.out.println("Netlet running with JSSE :PDC Disabled ");
	            initJSSE();
		
            }
	} catch (Exception e) {
	        e.printStackTrace();
	        throw e;
	  }
    } 

	private void initJSSE() throws GeneralSecurityException, IOException {	
		this.setupSSLContext();
	} 
	private void setupSSLContext() throws GeneralSecurityException, IOException {
        NetletTrustManager tm = new NetletTrustManager();
        NetletKeyManager km = new NetletKeyManager(this.authContext);
        KeyManager[] kmg = new KeyManager[] { km };
        TrustManager[] tmg = { tm };
        // The null third argument to init leaves the random source to the JSSE default.
        this.sslContext = SSLContext.getInstance("SSL");
        this.sslContext.init(kmg,tmg,null);
    } 

    public Socket connect(String host, int port, String[] cipherSuites) throws Exception {
	    return connect(null, host, port, cipherSuites);
    }

    public Socket connect(Socket tunnelSocket, String host, int port, final String[] cipherSuites) throws Exception {
	    SSLSocketFactory sf = this.sslContext.getSocketFactory();
        SSLSocket socket = null;
	    if (tunnelSocket != null) {
            // The true flag closes tunnelSocket when the SSL socket is closed.
            socket = (SSLSocket) sf.createSocket(tunnelSocket, host, port, true);
        }  else  {
		socket = (SSLSocket) sf.createSocket(host,port);
        }

        if(cipherSuites != null) {
		String [] jsseCiphers = getJSSECipherSuites(cipherSuites);
		// null means no suite survived filtering, so the socket keeps its default suites.
		if (jsseCiphers != null) {
            try {
                // An unsupported suite name makes setEnabledCipherSuites throw; the socket is
                // closed before the exception propagates.
                socket.setEnabledCipherSuites(jsseCiphers);
            } catch (IllegalArgumentException e) {
                socket.close();
                throw e;
            }
        }
        }
        HandshakeCompletedListener sl = new HandshakeCompletedListener() {
            public void handshakeCompleted(HandshakeCompletedEvent event) {
                System.out.println("Handshake finished!");
                System.out.println("\t CipherSuite:" + event.getCipherSuite());
                System.out.println("\t SessionId " + event.getSession());
                System.out.println("\t PeerHost "+ event.getSession().getPeerHost());
            }
        };
        socket.addHandshakeCompletedListener(sl);

        return socket;
    }

    public void cleanup() {  }

    /**
     * Drops null entries, the literal string null and names starting with KSSL_, keeping the
     * order; for example {KSSL_A, TLS_X, null} yields {TLS_X}, and an input where everything is
     * dropped yields null rather than an empty array.
     */
    private String[] getJSSECipherSuites(String[] cipherSuites) {
        Vector jsseCiphers = new Vector();
        for ( int i = 0 ; i < cipherSuites.length ; i++ ) {
		if (cipherSuites[i] != null && !"null".equals(cipherSuites[i]) && !cipherSuites[i].startsWith("KSSL_")) {
                jsseCiphers.addElement(new String(cipherSuites[i]));
            }
        }
	if (jsseCiphers.size() == 0 ) {
            return null;
        }

        String[] arrayofJSSECiphers = new String[jsseCiphers.size()];
	
        for ( int j = 0 ; j < jsseCiphers.size() ; j++ ) {
		arrayofJSSECiphers[j] = jsseCiphers.elementAt(j).toString();
        }
        return arrayofJSSECiphers;
    }

}
