package com.sun.portal.proxylet.client.common;

/** What the session check and the native loader ask of Proxylet's settings. */
public class ProxyletUtil {

    public static String getString(String key, String dflt) {
        return ProxyletContext.getString(key, dflt);
    }

    public static String sendCommand(String command, boolean post, boolean readReply, String data)
            throws ProxyletException {
        return ProxyletContext.sendServerCommand(command, post, readReply, data);
    }

    /** Minutes between two session checks. */
    public static String getSessionTimeout() {
        return ProxyletContext.getSessionTimeout();
    }
}
