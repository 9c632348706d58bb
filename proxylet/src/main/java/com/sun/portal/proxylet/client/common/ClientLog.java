package com.sun.portal.proxylet.client.common;

/** The local proxy's connection log. */
public class ClientLog {

    public static void log(String message) {
        ProxyletLog.debug(message);
    }
}
