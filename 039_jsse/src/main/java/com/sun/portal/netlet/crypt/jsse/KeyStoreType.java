/*
 * Pairs a key store type name with a provider name; KeyStore.getInstance takes toString() as the
 * type and getProvider() as the provider.
 */
package com.sun.portal.netlet.crypt.jsse;

public class KeyStoreType {

	private String type = null;
	private String provider = null;

	public static final KeyStoreType JKS = new KeyStoreType("JKS", "SUN");
	public static final KeyStoreType PKCS12 = new KeyStoreType("PKCS12", "SunJSSE");

	public KeyStoreType(String type, String provider) {
		this.type = type;
		this.provider = provider;
	}

	public String toString() {
		return type;
	}

	public String getProvider() {
		return provider;
	}

}
