package com.sun.portal.proxylet.client.common;

/**
 * The browser's own proxy, as it was before Proxylet set the browser to the local proxy: the
 * local proxy goes through it to the gateway (SocketConnector).
 */
public class ClientConfig {

    private static String proxyHost;
    private static int proxyPort;

    public static String getString(String key, String dflt) {
        return ProxyletContext.getString(key, dflt);
    }

    /** "host:port", or null for none. */
    public static synchronized void setProxy(String hostAndPort) {
        int colon = hostAndPort == null ? -1 : hostAndPort.lastIndexOf(':');
        if (colon > 0) {
            proxyHost = hostAndPort.substring(0, colon).trim();
            proxyPort = Integer.parseInt(hostAndPort.substring(colon + 1).trim());
        } else {
            proxyHost = null;
        }
    }

    public static synchronized boolean isProxyEnabled() {
        return proxyHost != null;
    }

    public static synchronized String getProxyHost() {
        return proxyHost;
    }

    public static synchronized int getProxyPort() {
        return proxyPort;
    }
}
