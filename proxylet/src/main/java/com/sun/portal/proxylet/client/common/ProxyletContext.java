package com.sun.portal.proxylet.client.common;

import java.applet.Applet;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import unnamed.BrowserType;
import unnamed.ConsoleWindow;
import unnamed.ProxyletBase;

/**
 * Proxylet's settings, from the parameters of the console's applet: gwhost, gwport, gwprotocol
 * (http or https: the gateway), serverURL (the Proxylet servlet), session (the portal's session,
 * sent as the cookie iPlanetDirectoryPro), localport (the local proxy, default 58081),
 * sessiontimeout (minutes between session checks, default 30), browser and lang; and the
 * commands to the Proxylet servlet and to the bootstrap applet's listener (127.0.0.1:58083).
 */
public class ProxyletContext {

    private static Applet applet;
    private static ResourceBundle messages;
    private static Session session;
    private static SessionTimer sessionTimer;

    /** The portal session Proxylet runs in. */
    public static class Session {
        private final String id;

        Session(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    /** Reads the console applet's parameters and, when loadMessages, the messages of its language. */
    public static void initialize(boolean loadMessages) throws MissingResourceException {
        applet = (Applet) ConsoleWindow.container;
        session = new Session(parameter("session", ""));
        if (loadMessages) {
            messages = ResourceBundle.getBundle("proxylet", new Locale(parameter("lang", "en")));
        }
    }

    private static String parameter(String name, String dflt) {
        String value = applet == null ? null : applet.getParameter(name);
        return value == null ? dflt : value;
    }

    public static String getString(String key, String dflt) {
        try {
            return messages == null ? dflt : messages.getString(key);
        } catch (MissingResourceException e) {
            return dflt;
        }
    }

    public static Session getSession() {
        return session;
    }

    public static String getGatewayHost() {
        return parameter("gwhost", "localhost");
    }

    public static int getGatewayPort() {
        return Integer.parseInt(parameter("gwport", "443"));
    }

    public static String getGatewayProtocol() {
        return parameter("gwprotocol", "https");
    }

    public static String getServerURL() {
        return parameter("serverURL", "");
    }

    public static String getServerUrl() {
        return getServerURL();
    }

    public static BrowserType getBrowserType() {
        return BrowserType.fromString(parameter("browser", null));
    }

    /** The local proxy's port. */
    public static int getLocalPort() {
        return Integer.parseInt(parameter("localport", "58081"));
    }

    public static int getProxyPort() {
        return getLocalPort();
    }

    static String getSessionTimeout() {
        return parameter("sessiontimeout", "30");
    }

    private static String folder() {
        File folder = new File(System.getProperty("java.io.tmpdir"), "proxylet001");
        folder.mkdirs();
        return folder.getPath() + File.separator;
    }

    /** The proxy auto-configuration file the browser is set to. */
    public static String getConfigFilePath() {
        return folder() + "proxylet.pac";
    }

    /** The file that marks Internet Explorer's settings as changed by Proxylet. */
    public static String getMarkerFilePath() {
        return folder() + "proxylet.marker";
    }

    /** Checks the session from now on; a session no longer valid ends Proxylet. */
    public static synchronized void watchSession(ProxyletBase proxylet) {
        if (sessionTimer == null) {
            sessionTimer = new SessionTimer(proxylet);
        }
    }

    /** Stops the session checks. */
    public static synchronized void shutdown() {
        if (sessionTimer != null) {
            sessionTimer.timer.cancel();
            sessionTimer = null;
        }
    }

    /** Restores Proxylet's own settings: the browser's proxy is its own again. */
    public static void resetSettings() {
        ClientConfig.setProxy(null);
    }

    /**
     * Sends a command ("?command=...") to the Proxylet servlet in the session, its data posted
     * when post; the answer's text when readReply. 401 means the session is over.
     */
    public static String sendServerCommand(String command, boolean post, boolean readReply, String data)
            throws ProxyletException {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(getServerURL() + command).openConnection();
            c.setRequestProperty("Cookie", "iPlanetDirectoryPro=" + session.getId());
            if (post) {
                c.setDoOutput(true);
                OutputStream out = c.getOutputStream();
                out.write((data == null ? "" : data).getBytes("UTF-8"));
                out.close();
            }
            int code = c.getResponseCode();
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new SessionExpiredException(command + ": session expired");
            }
            if (code != HttpURLConnection.HTTP_OK) {
                throw new ProxyletException(command + ": " + code + " " + c.getResponseMessage());
            }
            InputStream in = c.getInputStream();
            String reply = readReply ? new String(in.readAllBytes(), "UTF-8") : null;
            in.close();
            return reply;
        } catch (IOException e) {
            throw new ProxyletException(command + ": " + e);
        }
    }

    public static String sendCommand(String command, boolean post, boolean readReply, String data)
            throws ProxyletException {
        return sendServerCommand(command, post, readReply, data);
    }

    /** The listener of the bootstrap applet (ProxyletApplet2). */
    public static Socket getServerConnection() throws IOException {
        return new Socket("127.0.0.1", 58083);
    }

    /** Sends a request ("GET request", then data when there is some) on the connection and closes it. */
    public static void sendRequest(Socket connection, String request, String data) throws IOException {
        try {
            OutputStream out = connection.getOutputStream();
            out.write(("GET " + request + " HTTP/1.0\n\n" + (data == null ? "" : data)).getBytes("UTF-8"));
            out.flush();
        } finally {
            connection.close();
        }
    }

    /** Sends a request to the applet listening on the local port. */
    public static void sendAppletMessage(String port, String request, String data) throws IOException {
        sendRequest(new Socket("127.0.0.1", Integer.parseInt(port)), request, data);
    }
}
