/*
 * The Netlet applet. init reads the gateway parameters and builds the SClientMgr, the proxy
 * warning and the Ports button. start then runs the rest on a new thread, because the dialogs
 * block until answered. That thread first picks the proxy and passes it to the client manager,
 * then goes through the rules, asking about each port when warnings are on and listening on it.
 * actionPerformed, on the AWT thread, records the user's answer and wakes the waiting dialog. The
 * static instance lets other classes reach the gateway settings and the socket factory.
 */
import com.sun.portal.netlet.econnection.BrowserType;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The Netlet applet, on the page of the Netlet servlet (func=makeNetletFrame). Its parameters:
 * configURL (the servlet), gwhost, gwport, gwprotocol (http or https) and JSSE (the gateway),
 * session, rules ("localport:host:port,..."), the user's Netlet profile (proxytype, proxyhost,
 * proxyport, proxyoverride), portwarning and showPortWarnCheckbox. It loads its messages from
 * the servlet, finds the proxy to the gateway (the Microsoft JVM's registry, the plug-in's
 * settings or Netscape's preferences), asks about each local port (PortWarning) and listens on
 * the rules' ports (SClientMgr). "Ports..." shows the ports it listens on.
 */
public class SServer extends Applet implements ActionListener, Runnable {

    public static BrowserType browserType;
    public static String showPortWarnCheckbox = "false";
    /**
     * Set in init. ProxySConn reaches getSocketFactory through it, so connections need init to
     * have run.
     */
    private static SServer instance;

    private String configURL;
    private String gwHost;
    private int gwPort;
    private SClientMgr clientMgr;
    private ProxyWarning proxyWarning;
    private PortWarning portWarning;
    /**
     * Written by actionPerformed before it wakes the port warning, and read by run right after
     * waitForAction returns.
     */
    private boolean portAccepted;
    private ProxyPortDialog portDialog;
    private final Hashtable clientPorts = new Hashtable();

    public static SServer getInstance() {
        return instance;
    }

    public void init() {
        instance = this;
        configURL = getParameter("configURL");
        gwHost = getParameter("gwhost");
        // A missing or non-numeric gwport throws NumberFormatException here, and init stops.
        gwPort = Integer.parseInt(getParameter("gwport"));
        browserType = new BrowserType();
        if ("true".equals(getParameter("showPortWarnCheckbox"))) {
            showPortWarnCheckbox = "true";
        }
        // Created before the dialogs and labels below, which take their text from
        // NetletUtil.getString.
        new NetletUtil(this);
        clientMgr = new SClientMgr(this, getParameter("session"));
        proxyWarning = new ProxyWarning(new Frame());
        setLayout(new BorderLayout());
        add(new Label(NetletUtil.getString("sserver.1")), BorderLayout.CENTER);
        Button ports = new Button(NetletUtil.getString("sserver.2"));
        ports.setActionCommand("Ports");
        ports.addActionListener(this);
        add(ports, BorderLayout.SOUTH);
    }

    /** The dialogs wait for the user: the Netlet starts on a thread of its own. */
    public void start() {
        new Thread(this, "Netlet").start();
    }

    public void run() {
        // The proxy is chosen before any port is opened, so every forward sees the final setting.
        findProxy();
        boolean warn = "true".equals(getParameter("portwarning"));
        // Rules are separated by commas and each rule by colons. For example, "8080:mail:143,
        // 2121:files:21" gives local port 8080 to mail:143 and 2121 to files:21.
        StringTokenizer rules = new StringTokenizer(getParameter("rules"), ",");
        while (rules.hasMoreTokens()) {
            StringTokenizer rule = new StringTokenizer(rules.nextToken().trim(), ":");
            int localPort = Integer.parseInt(rule.nextToken());
            String host = rule.nextToken();
            int port = Integer.parseInt(rule.nextToken());
            if (warn) {
                portWarning = new PortWarning(new Frame(), this, localPort);
                portWarning.showWarning();
                portWarning.waitForAction();
                // Once the user ticks "don't show", the remaining rules are listened on without
                // asking.
                warn = !portWarning.getDontShow();
                portWarning.dispose();
                // A declined port is skipped, and no listener is opened for it.
                if (!portAccepted) {
                    continue;
                }
            }
            // A port is recorded only when listen succeeded. For example, rule 8080:mail:143 adds
            // "8080:143".
            if (clientMgr.listen(localPort, host, port)) {
                Vector ports = (Vector) clientPorts.get("127.0.0.1");
                if (ports == null) {
                    clientPorts.put("127.0.0.1", ports = new Vector());
                }
                ports.addElement(localPort + ":" + port);
            }
        }
    }

    private void findProxy() {
        String vendor = System.getProperty("java.vendor");
        String host = null;
        int port = 0;
        if (vendor.indexOf("Microsoft") >= 0) {
            Win32Reg registry = new Win32Reg();
            registry.startWin32Reg(true);
            // If the gateway is in the registry's localhost or no-proxy exceptions, no proxy is
            // set.
            if (!registry.inLocalhostNoProxy(gwHost)) {
                host = registry.getProxyHost();
                port = registry.getProxyPort();
            }
        } else if (System.getProperty("javaplugin.proxy.config.type") != null) {
            PluginProxyInfo plugin = new PluginProxyInfo(this, clientMgr);
            if (plugin.getProxyMode()) {
                host = plugin.getProxySSL();
                port = plugin.getProxySSLPort();
            }
        } else if (vendor.indexOf("Netscape") >= 0) {
            BrowserProxyInfo browser = new BrowserProxyInfo(this);
            // Only proxy types 1 and 2 use the browser's SSL proxy, and only when the gateway is
            // not a no-proxy host.
            if ((browser.getProxyType() == 1 || browser.getProxyType() == 2) && !browser.isNoProxyHost(gwHost)) {
                host = browser.getProxyHost();
                port = browser.getSslPort();
            }
        }
        // A proxy host with port 0 makes the applet ask for the port. Text that is not a number,
        // including the blank left by a non-OK answer, drops the proxy.
        if (host != null && host.trim().length() > 0 && port == 0) {
            portDialog = new ProxyPortDialog(new Frame(), this);
            portDialog.showWarning();
            portDialog.waitForAction();
            try {
                port = Integer.parseInt(portDialog.getPortText().trim());
            } catch (NumberFormatException e) {
                host = null;
            }
            portDialog.dispose();
        }
        // A null or blank host here means connections go straight to the gateway.
        clientMgr.setProxy(host, port);
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        // The Ports command is checked first. Otherwise the event comes from the port warning's OK
        // or Cancel, or else from the proxy port dialog.
        if ("Ports".equals(e.getActionCommand())) {
            new PortInfoDialog(new Frame(), clientPorts).setVisible(true);
        } else if (portWarning != null && (source == portWarning.ok || source == portWarning.cancel)) {
            // OK accepts the port and Cancel declines it. run reads the answer after notifyAction
            // releases it.
            portAccepted = source == portWarning.ok;
            portWarning.setVisible(false);
            portWarning.notifyAction();
        } else if (portDialog != null) {
            if (source != portDialog.ok) {
                // Any button other than OK clears the port text, so parsing fails in findProxy and
                // no proxy is used.
                portDialog.pport.setText("");
            }
            portDialog.setVisible(false);
            portDialog.notifyAction();
        }
    }

    /** Stops listening when the page is left. */
    public void stop() {
        // Closes only the listeners. The proxy warning and recorded ports are kept.
        clientMgr.close();
    }

    public String getConfigURL() {
        return configURL;
    }

    public String getGWHost() {
        return gwHost;
    }

    public int getGWPort() {
        return gwPort;
    }

    /** The server Netlet connects to is the gateway. */
    public String getServerHost() {
        return gwHost;
    }

    public int getServerPort() {
        return gwPort;
    }

    public String getServerURL() {
        return getParameter("gwprotocol") + "://" + gwHost + ":" + gwPort;
    }

    public SClientMgr getClientMgr() {
        return clientMgr;
    }

    public ProxyWarning getProxyWarning() {
        return proxyWarning;
    }

    /** The socket factory of the gateway's protocol (JSSE for https when the page says so). */
    NetletSocketFactory getSocketFactory() {
        // The factory is looked up on each call from gwprotocol and from JSSE being "true".
        return NetletSocketFactory.getNetletSocketFactory(getParameter("gwprotocol"),
            "true".equals(getParameter("JSSE")), false);
    }

    /** A function of the Netlet servlet: its answer. */
    public InputStream netletConfig(String func, boolean useCaches) throws IOException {
        // A GET of configURL with ?func= appended. useCaches decides whether a cached answer may
        // be returned.
        HttpURLConnection c = (HttpURLConnection) new URL(configURL + "?func=" + func).openConnection();
        c.setUseCaches(useCaches);
        return c.getInputStream();
    }

    /** Posts a function of the Netlet servlet with its parameters ("&name=value..."): its answer. */
    public InputStream sendCommand(String func, String params) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(configURL).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = c.getOutputStream();
            // The body is "func=" followed by params, so params must start with "&". For example,
            // func x and params "&a=1" give "func=x&a=1".
            out.write(("func=" + func + params).getBytes("ISO-8859-1"));
            out.close();
            return c.getInputStream();
        } catch (IOException e) {
            System.out.println("Netlet servlet: " + func + ": " + e);
            // Failures are logged and give null, so callers must check for null.
            return null;
        }
    }

    public void sendByPost(String func, String params) {
        // Used when the answer is not needed. The stream is closed without being read, and a null
        // from a failed post is skipped.
        InputStream in = sendCommand(func, params);
        try {
            if (in != null) {
                in.close();
            }
        } catch (IOException e) {
            // answered
        }
    }
}
