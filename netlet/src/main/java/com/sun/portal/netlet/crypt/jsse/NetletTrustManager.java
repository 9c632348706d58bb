/*
 * Every trust decision is delegated to the platform's default X509 trust manager, so a gateway
 * certificate is accepted exactly when the JVM's trust store (javax.net.ssl.trustStore, or the
 * JDK's default store) would accept it.
 */
package com.sun.portal.netlet.crypt.jsse;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts the gateway's certificate as the JVM's trust store does (javax.net.ssl.trustStore).
 */
public class NetletTrustManager implements X509TrustManager {

    private final X509TrustManager trust;

    public NetletTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the default trust store, so
        // javax.net.ssl.trustStore must be set before this constructor runs, as
        // NetletFixture.startSecure does.
        factory.init((KeyStore) null);
        // Only the first manager is used, and the cast assumes it is an X509TrustManager.
        trust = (X509TrustManager) factory.getTrustManagers()[0];
    }

    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        trust.checkClientTrusted(chain, authType);
    }

    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        trust.checkServerTrusted(chain, authType);
    }

    public X509Certificate[] getAcceptedIssuers() {
        return trust.getAcceptedIssuers();
    }
}
