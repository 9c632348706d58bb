/*
 * Works out the SSL proxy for the Java Plug-in from the javaplugin.proxy system properties, or,
 * when the plug-in defers to the browser, from applet parameters read through SServer. In that
 * browser case the constructor tests a connection; if it fails, it shows ProxyInfoDialog with this
 * object as its listeners and blocks until actionPerformed handles OK or Cancel and releases the
 * dialog. A second test then runs, and on success the settings are sent to the server as
 * storeProxySettings. Host, port, mode and the bypass list are afterwards read through getters and
 * isOverridden.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;

public class PluginProxyInfo implements ActionListener, ItemListener {

    /**
     * proxyMode holds one of these; MODE_BROWSER lasts only inside the constructor, which replaces
     * it with DIRECT or MANUAL, and actionPerformed sets only 0 or 1.
     */
    public static final int MODE_MANUAL = 1;
    public static final int MODE_DIRECT = 0;
    public static final int MODE_BROWSER = 2;

    private int proxyMode = MODE_DIRECT;

    private String proxyHost = "";
    private int port = 0;

    /* List of hosts for which proxy is bypassed */
    private Vector proxyOverrides = new Vector();

    /* Proxy info dialog */
    private static ProxyInfoDialog proxyDialog = null;

    /* Help dialog for proxy info */
    private static ProxyInfoHelpDialog helpDialog = null;

    /* 
     * Value of the property javaplugin.proxy.usebrowsersettings
     */
    private String useBrowserSettings = "false";

    /* Netlet server host and port, used to test the connection
    */
    private String serverHost = null;
    private int serverPort = 0;

    private boolean changed = false;


    /**
     * Any mode other than MODE_DIRECT counts as enabled.
     */
    public boolean isProxyEnabled() {
        return (proxyMode == MODE_DIRECT) ? false : true;
    }


    /**
     * Create an instance of the PluginProxyInfo class that retrieves the 
     * proxy configuration from the java plugin.
     */
    public PluginProxyInfo(SServer server, SClientMgr mgr) {
        String pluginProxyType = System.getProperty("javaplugin.proxy.config.type");
        System.out.println("Proxy type: " + pluginProxyType);
        if (pluginProxyType.equalsIgnoreCase("direct")) {
            proxyMode = MODE_DIRECT;
        } else if (pluginProxyType.equalsIgnoreCase("manual")) {
            proxyMode = MODE_MANUAL;
        } else {
            /* Any other plugin proxy type is handled as browser settings */
            proxyMode = MODE_BROWSER;
        }
        
        useBrowserSettings = System.getProperty("javaplugin.proxy.usebrowsersettings");
        String autoProxyUrl = System.getProperty("javaplugin.proxy.auto.url");

        /* 
         * If mode is MODE_BROWSER, read the proxy info from the applet 
         * parameters.
        */
        if (proxyMode == MODE_BROWSER) {
            
            // Server host and port are recorded only in browser mode, the only path that calls
            // checkConnection.
            serverHost = server.getServerHost(); 
            serverPort = server.getServerPort();
            
            // A missing proxytype parameter or any value but DIRECT gives manual mode.
            String sType = server.getParameter("proxytype");
            if (sType != null && sType.equalsIgnoreCase("DIRECT")) {
                proxyMode = MODE_DIRECT;
            } else {
                proxyMode = MODE_MANUAL;
            }

            String proxyHst = server.getParameter("proxyhost");
            // A blank or missing proxyhost leaves the host as "", and an unparsable proxyport
            // below gives port 0.
            if (proxyHst != null && proxyHst.trim().length() != 0) {
                proxyHost = proxyHst;
            }

            String proxyPort = server.getParameter("proxyport");
            if (proxyPort != null && (proxyPort.trim().length() != 0)) {
                try {
                    port = Integer.parseInt(proxyPort);
                } catch (NumberFormatException nfe) {
                    port = 0;
                }
            }

            // If the parameters do not connect, the user is asked; waitForResponse blocks this
            // thread until actionPerformed calls release on OK or Cancel.
            if (!checkConnection(mgr)) {
                proxyDialog = new ProxyInfoDialog(new JFrame(), this, this);
                proxyDialog.showDialog();
                proxyDialog.waitForResponse();
                /* 
                 * If the connection now succeeds, send the proxy settings 
                 * to the server
                 */
                boolean connStatus = checkConnection (mgr);
                // Settings go to the server only after the retest succeeds; after Cancel the
                // parameter values are what gets retested.
                if (connStatus) {
                    String command = "&proxytype=";
                    if (proxyMode == MODE_DIRECT) {
                        command += "DIRECT";
                    } else {
                        command += "MANUAL";
                    }
                    command += "&proxyhost=" + proxyHost;
                    // Host and port are sent in direct mode too. Example:
                    // "&proxytype=MANUAL&proxyhost=gw&proxyport=8080".
                    command += "&proxyport=" + port;
                    
                    String override = proxyOverrides.toString();
                    // Vector.toString gives "[a, b]", so cutting between the brackets leaves "a,
                    // b"; an empty list gives "".
                    override = override.substring(override.indexOf("[") + 1, override.indexOf("]")).trim();
                    command += "&proxyoverride=" + override;
                    
                    server.sendCommand("storeProxySettings", command);
                }
            } else {
                /* Get the proxy override list, only if mode is MODE_MANUAL and if
                 * checkConnection succeeds.
                 */
                String bypass = server.getParameter("proxyoverride");
                // Reached only when the first test succeeded; bypass entries are lowercased and
                // trimmed, and ignored in direct mode.
                if (proxyMode != MODE_DIRECT && bypass != null && bypass.trim().length() != 0) {
                   StringTokenizer st = new StringTokenizer(bypass, ",");
                   String cur;
                   while (st.hasMoreTokens()) {
                        cur = (st.nextToken()).toLowerCase().trim();
                        if (cur.trim().length() != 0) {
                            proxyOverrides.addElement(cur);
                        }
                   }
                }
            }
        } else {
            // Outside browser mode no connection test is made; the plug-in's proxy list and bypass
            // properties are used as given.
            parseProxyConfig(System.getProperty("javaplugin.proxy.config.list"));
            String bypass = System.getProperty("javaplugin.proxy.config.bypass");
            if (proxyMode != MODE_DIRECT && bypass != null && bypass.trim().length() != 0) {
                 StringTokenizer st = new StringTokenizer(bypass, ",");
                 String cur;
                 while (st.hasMoreTokens()) {
                      cur = (st.nextToken()).toLowerCase().trim();
                      if (cur.trim().length() != 0) {
                          proxyOverrides.addElement(cur);
                      }
                 }
             }
        }

        System.out.println("Proxy override - " + proxyOverrides.toString());

    }


    /**
     * Check if a host is in the proxy override list
     */
    public boolean isOverridden(String hostname) {
        // Same suffix rule as the browser no-proxy check: the entry ".corp" matches "a.CORP",
        // since both sides are lowercased.
        Enumeration np = proxyOverrides.elements();

        while (np.hasMoreElements()) {
            String tmp = (String) np.nextElement();
            if (hostname.toLowerCase().endsWith(tmp.toLowerCase()))
                return true;
        }

        return false;
    }


    private boolean checkConnection(SClientMgr mgr) {
        Connection connection = null;
        // In manual mode the trial connection goes through proxyHost and port, retrying once with
        // the extra true flag when authentication is needed; otherwise it connects straight to the
        // server. Success means a connection object with a non-null native socket.
        if (proxyMode == MODE_MANUAL) {
            try {
                connection = new ProxySConn(port, proxyHost, serverPort, 
                                            serverHost, mgr);
            } catch (ProxyAuthNeededException pane) {
                try {
                    connection = new ProxySConn(port, proxyHost, serverPort, serverHost, mgr, true);

                } catch (ProxyAuthNeededException paxe) {
                    System.out.println("Invalid proxy information");
                } catch (ProxyAuthFailedException paxe) {
                    System.out.println("Invalid proxy information");
                }

            } catch (ProxyAuthFailedException pafe) {
                System.out.println("Invalid proxy information");
            }
        } else {
            connection = new ProxySConn(serverPort, serverHost);
        }
        if (connection != null && connection.getNativeSocket() != null) {
            return true;
        }
        return false;
    }



    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();

        if ("OK".equals(e.getActionCommand())) {
            // OK is acted on only when it comes from the dialog's OK button; the dialog is hidden
            // before its fields are read.
            if (src == proxyDialog.okButton) {
                proxyDialog.setVisible(false);

                if (proxyDialog.directButton.isSelected()) {
                    proxyMode = MODE_DIRECT;
                } else if (proxyDialog.manualButton.isSelected()) {
                    proxyMode = MODE_MANUAL;

                    proxyHost = proxyDialog.hostField.getText();
                    try {
                        // A non-numeric port becomes 0.
                        port = Integer.parseInt(proxyDialog.portField.getText());
                    } catch (NumberFormatException nfe) {
                        port = 0;
                        System.out.println("Invalid SSL proxy host: " + nfe);
                    }

                    /* Handle the proxy override list */
                    String bypass = proxyDialog.overrideField.getText();
                    // Entries are added to those already in the list rather than replacing them.
                    if (bypass != null && bypass.trim().length() != 0) {
                        StringTokenizer st = new StringTokenizer(bypass,",");
                        String cur;
                        while (st.hasMoreTokens()) {
                            cur = (st.nextToken()).toLowerCase().trim();
                            if (cur.trim().length() != 0) {
                                proxyOverrides.addElement(cur);
                            }
                        }
                    }
                } else if (proxyDialog.autoButton.isSelected()) {
                    // The dialog's PAC URL goes to BrowserProxyInfo.resolvePacProxy; a DIRECT
                    // result sets direct mode, a result starting with PROXY sets manual mode, and
                    // any other result leaves the mode unchanged.
                    String result = BrowserProxyInfo.resolvePacProxy(proxyDialog.pacUrlField.getText());
                    System.out.println(result);
                    if (result.equalsIgnoreCase("DIRECT"))
                        proxyMode = /*DIRECT*/0;
                    else if (result.startsWith("PROXY")) {
                        proxyMode = /*MODE_MANUAL*/1;
                        String pStr = null, portStr = null;
                        // Only the first entry is used. Example: "PROXY gw.example:8080; DIRECT"
                        // leaves " gw.example:8080" before the semicolon, the last colon splits
                        // it, and the host becomes "gw.example" with port 8080; without a colon
                        // the whole text is the host and the port falls to 0.
                        if (result.length() > 5) {
                            pStr = result.substring(5);
                            int semiColon = pStr.indexOf(";");
                            if (semiColon < 0)
                                semiColon = pStr.length();
                            pStr = pStr.substring(0, semiColon);
                            int pos = pStr.lastIndexOf(":");
                            portStr = (pos < 0) ? "" : pStr.substring(pos + 1);
                            proxyHost = ((pos < 0) ? pStr : pStr.substring(0, pos)).trim();
                            try {
                                port = Integer.parseInt(portStr);
                            } catch (NumberFormatException nfe) {
                                System.out.println("Invalid SSL Proxy port");
                                port = 0;
                            }
                        }
                    }
                }

                // The shared help dialog is hidden and dropped, so the next Help press builds a
                // new one.
                if (helpDialog != null) {
                    helpDialog.setVisible(false);
                    helpDialog = null;
                }
                
                // release wakes the constructor thread blocked in waitForResponse.
                proxyDialog.release();
            }

        } else if ("Cancel".equals(e.getActionCommand())) {
            if (e.getSource() == proxyDialog.cancelButton) {
                proxyDialog.setVisible(false);

                if (helpDialog != null) {
                    helpDialog.setVisible(false);
                    helpDialog = null;
                }
                
                // Cancel releases the waiting thread without changing mode, host, port or bypass
                // list.
                proxyDialog.release();
            }

        } else if ("Help".equals(e.getActionCommand())) {
            if (e.getSource() == proxyDialog.helpButton) {

                // Built once and reused until OK or Cancel drops it.
                if (helpDialog == null)
                    helpDialog = new ProxyInfoHelpDialog(new JFrame());
                helpDialog.show();
            }
        }
    }


    public int getPort() {
        return port;
    }


    public String getHost() {
        return proxyHost;
    }


    /**
     * Parses the plug-in proxy list into host and port; it does nothing in direct mode or for a
     * null or blank list.
     */
    private void parseProxyConfig(String list) {

        if (proxyMode == MODE_DIRECT || list == null || list.trim().length() == 0)
            return;

        String sslProxy = null;

        try {
            if ((list.indexOf("https") == -1) && (list.indexOf('=') != -1)) {
                // Scheme pairs without an https entry give no SSL proxy
                return;
            }
            if (list.indexOf("https") == -1) {
                // A list with neither https nor = is a single host:port; example "gw:3128" gives
                // host "gw" and port 3128.
                proxyHost = (list.substring(0, list.indexOf(':'))).trim();
                port = Integer.parseInt(((list.substring(list.indexOf(':') + 1)).trim()));
            } else {

                // The offset 6 skips "https" and the one separator after it. Example:
                // "http=h1:80,https=h2:443,ftp=h3:21" leaves "h2:443,ftp=h3:21", giving host "h2";
                // the digit scan then keeps "443" and stops at the comma.
                sslProxy = list.substring(list.indexOf("https") + 6).trim();
                proxyHost = (sslProxy.substring(0, sslProxy.indexOf(':'))).trim();
                String portText = (sslProxy.substring(sslProxy.indexOf(':') + 1)).trim();
                int end = 0;
                while (end < portText.length() && Character.isDigit(portText.charAt(end))) {
                    end++;
                }
                port = Integer.parseInt(portText.substring(0, end));
            }

        } catch (IndexOutOfBoundsException iob) {
            // On a parse error the message is printed, any host already assigned stays, and port
            // keeps its earlier value.
            System.out.println("Exception when reading proxy information from plugin - " + iob);
        } catch (NumberFormatException nfe) {
            System.out.println("Exception when reading proxy information from plugin - " + nfe);
        } catch (NullPointerException npe) {
            System.out.println("Exception when reading proxy information from plugin - " + npe);
        }
    }


    /**
     * Passes 0, 1 or 2 to setMode for the selected direct, manual or auto button; with none
     * selected nothing is passed.
     */
    public void itemStateChanged(ItemEvent e) {
        if (proxyDialog.directButton.isSelected()) {
            proxyDialog.setMode(0);
        } else if (proxyDialog.manualButton.isSelected()) {
            proxyDialog.setMode(1);
        } else if (proxyDialog.autoButton.isSelected()) {
            proxyDialog.setMode(2);
        }
    }

}
