import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;

// The purpose of this class is read the Java plugin proxy settings
// and store it in the Netlet applet. If the proxy settings cannot
// be directly obtained from the plugin, the user is notified to
// provide the same

public class PluginProxyInfo implements ActionListener, ItemListener {

    // Constants for the pluginVersion datamember

    public static final int UNSUPPORTED = 0;
    public static final int VER2 = 2;
    public static final int VER3 = 3;
    public static final int VER4 = 4;

    // pluginVersion - the Java version running on the client

    private int pluginVersion     = UNSUPPORTED;

    // Constants for the proxyType datamember

    public static final int DIRECT  = 0;
    public static final int MANUAL  = 1;
    public static final int AUTO    = 2;
    public static final int BROWSER = 3;    // Use browser settings
    private int proxyType           = DIRECT;

    // proxySSL - the SSL proxy host found in the plugin

    private String proxySSL     = "";

    // proxySSLPort - the SSL proxy port found in the plugin

    private int proxySSLPort    = 0;

    // noProxiesFor - the list of domains treated as no proxies

    private Vector noProxiesFor = new Vector();

    private static ProxyInfoDialog pid      = null;
    private static ProxyInfoHelpDialog pihd = null;

    private String destHost = null;
    private int destPort    = 0;

    /**
     * Order matters: destHost is read first because the validity checks and the final override
     * test both use it. BROWSER, and an AUTO result that fails validation, fall back to the Netlet
     * profile, which may prompt the user. MANUAL is taken from the plugin without validation.
     */
    public PluginProxyInfo(SServer theServer, SClientMgr theClient) {
        // Read the hostname and port of the gateway

        readGWHostAndPort(theServer);

        // Read the version of the Java VM

        readVMVersion();

        // Read the proxy type (Direct, manual, Auto)

        readProxyType();

        if (proxyType == BROWSER) {
            useNetletProfile(theServer, theClient);
        } else if (proxyType == AUTO)
         {
            // Read the Java Plugin proxy settings for AUTO mode

            String URL = System.getProperty("javaplugin.proxy.auto.url");
            String useBrowser = System.getProperty("javaplugin.proxy.usebrowsersettings");
            // Reflection is used only when the plugin defers to browser settings and no PAC URL is
            // set. Otherwise the PAC URL is parsed, and a null or blank URL gives DIRECT.
            if ((useBrowser != null) && (useBrowser.equalsIgnoreCase("true")) && (URL == null || URL.trim().length() <= 0)) {
                loadProxyUsingReflection(theServer);
            } else {
                // Read PAC file from the URL and parse the same

                parsePACFileURL(URL);
            }

            // Check if the settings are valid

            if (!isProxySettingsValid(theClient)) {
                useNetletProfile(theServer, theClient);
            }
        } else                    if (proxyType == MANUAL) {
            // Read the same from the plugin

            extractSSLProxyHostAndPort(System.getProperty(
                    "javaplugin.proxy.config.list"));

            // Read the proxy override list for instances where we
            // need to bypass the proxy

            parseProxyOverrideList(System.getProperty("javaplugin.proxy.config.bypass"));

            System.out.println("Proxy override - " + noProxiesFor.toString());
        }

        // Set to DIRECT if the host is in proxy override list

        if (inNoProxiesFor(destHost)) {
            // This test runs last, so a gateway host in the override list forces DIRECT even after
            // settings were validated or stored.
            proxyType = DIRECT;
            System.out.println("Host : " + destHost + " in noProxyList, setting proxyType to DIRECT");
        }
    }

    private void loadProxyUsingReflection(SServer theServer) {
        // Uses reflection to invoke the PluginProxyManager.
        // If the call succeeds, the proxyType is set to MANUAL and
        // the SSL Proxy & Port is stored in proxySSL and proxySSLPort
        // Uses reflection to avoid a hard compile time dependency on
        // the PluginProxyManager.
        System.out.println("Trying to load PluginProxyManager");

        try {
            // Any failure here, including this class not existing in the running VM, ends in the
            // catch and selects DIRECT. Fields assigned before the failure keep their values.
            Class cls = Class.forName("sun.plugin.net.proxy.PluginProxyManager");
            String configURL = theServer.getConfigURL();
            URL cURL = null;
            cURL = new URL(configURL);
            java.lang.reflect.Method pmethod = cls.getMethod("getProxyInfo",
                new Class[]{Class.forName("java.net.URL")});
            Object proxyInfo = pmethod.invoke(null, new Object[]{cURL});
            Class prcls = proxyInfo.getClass();
            pmethod = prcls.getMethod("getProxy", new Class[]{});
            proxySSL = (String) pmethod.invoke(proxyInfo, new Object[]{});
            pmethod = prcls.getMethod("getPort", new Class[]{});
            proxySSLPort = ((Integer) pmethod.invoke(proxyInfo, new Object[]{})).intValue();

            System.out.println("PluginProxyManager returned proxySSL " + proxySSL);
            System.out.println("PluginProxyManager returned proxySSLPort " + proxySSLPort);

            // Set the type to manual only if we get valid proxy settings
            // otherwise set it to DIRECT

            if ((proxySSL != null) && (proxySSLPort >= 0)) {
                // Port 0 also passes this check.
                proxyType = MANUAL;
            } else {
                proxySSL = "";
                proxySSLPort = 0;
                proxyType = DIRECT;
            }

        } catch (Exception e) {
            System.out.println("Error in Reflection " + e);
            proxyType = DIRECT;
        }
    }

    private void readGWHostAndPort(SServer theServer) {
        destHost = theServer.getGWHost();
        destPort = theServer.getGWPort();
    }

    private void readVMVersion() {
        // Map the java.version property to one of the version constants

        String version = System.getProperty("java.version");

        System.out.println("Java version : " + version);

        // Only the 1.2, 1.3 and 1.4 prefixes are recognised. For example, "1.4.2_05" gives VER4,
        // and "1.5.0" gives UNSUPPORTED.
        if ((version == null) || (version.trim().length() == 0)) {
            pluginVersion = UNSUPPORTED;
        } else if (version.startsWith("1.4")) {
            pluginVersion = VER4;
        } else if (version.startsWith("1.3")) {
            pluginVersion = VER3;
        } else if (version.startsWith("1.2")) {
            pluginVersion = VER2;
        } else {
            pluginVersion = UNSUPPORTED;
        }
    }

    private void readProxyType() {
        String proxyTypeStr = System.getProperty("javaplugin.proxy.config.type");

        System.out.println("Proxy type : " + proxyTypeStr);

        // Matching ignores case, and any unrecognised value is treated as AUTO.
        if (proxyTypeStr == null) {
            proxyType = AUTO;
        } else if (proxyTypeStr.equalsIgnoreCase("direct")) {
            proxyType = DIRECT;
        } else if (proxyTypeStr.equalsIgnoreCase("manual")) {
            proxyType = MANUAL;
        } else if (proxyTypeStr.equalsIgnoreCase("browser")) {
            proxyType = BROWSER;
        } else {
            proxyType = AUTO;
        }
    }

    private void readNetletProfile(SServer theServer) {
        // Read the Proxy type from the Netlet profile

        String proxyTypeStr = theServer.getParameter("proxytype");
        // Anything other than "DIRECT", including an absent value, means MANUAL. A blank host or
        // port keeps the current value, and an unparsable port becomes 0.
        if (proxyTypeStr != null && proxyTypeStr.equalsIgnoreCase("DIRECT")) {
            proxyType = DIRECT;
        } else {
            proxyType = MANUAL; // Assume Manual Proxy is supported
        }

        // Read the proxy host from the Netlet profile

        String proxyHostStr = theServer.getParameter("proxyhost");

        if ((proxyHostStr != null) && (proxyHostStr.trim().length() != 0)) {
            proxySSL = proxyHostStr;
        }

        // Read the proxy port from the Netlet profile

        String proxyPortStr = theServer.getParameter("proxyport");

        if ((proxyPortStr != null) && (proxyPortStr.trim().length() != 0)) {
            try {
                proxySSLPort = Integer.parseInt(proxyPortStr);
            } catch (NumberFormatException e) {
                proxySSLPort = 0;
            }
        }
    }

    private void storeProxySettings(SServer theServer) {
        // Example: MANUAL, host h, port 8080 and overrides a and b give
        // "&proxytype=MANUAL&proxyhost=h&proxyport=8080&proxyoverride=a, b".
        String toWrite = "&proxytype=";

        if (proxyType == DIRECT) {
            toWrite = toWrite + "DIRECT";
        } else {
            toWrite = toWrite + "MANUAL";
        }

        toWrite = toWrite + "&proxyhost=" + proxySSL;
        toWrite = toWrite + "&proxyport=" + proxySSLPort;

        // Strip the brackets from the Vector's string form

        String paramList = noProxiesFor.toString();
        // Vector.toString gives "[a, b]", so the list is sent comma-and-space separated, and an
        // empty list "[]" becomes "".
        paramList = paramList.substring(paramList.indexOf("[") + 1,
                paramList.indexOf("]")).trim();

        toWrite = toWrite + "&proxyoverride=" + paramList;

        theServer.sendByPost("storeProxySettings", toWrite);
    }

    private void useNetletProfile(SServer theServer, SClientMgr theClient) {
        // Read from the Netlet profile

        readNetletProfile(theServer);

        // Read from user the proxy settings by displaying a dialog box

        if (!isProxySettingsValid(theClient)) {
            // actionPerformed calls pid.notifyAction on OK or Cancel to end this wait. Settings
            // are stored only if they validate afterwards.
            pid = new ProxyInfoDialog(new JFrame(), this, this);

            pid.showWarning();

            // Initiate the wait

            pid.waitForAction();

            // Check if the settings are valid

            if (isProxySettingsValid(theClient)) {
                // The profile's override list is read only when the profile settings were already
                // valid. After the dialog, overrides come from its manual field.
                storeProxySettings(theServer);
            }
        } else {
            // Read List of hosts that should be exempted from proxying and
            // use appropriately.
            String paramList = theServer.getParameter("proxyoverride");

            // Parse the list of override hosts and add to noProxiesFor

            parseProxyOverrideList(paramList);
        }
    }

    /**
     * Accepts either "host:port" or a list of scheme pairs. For "http=h1:80,https=h2:443" the +6
     * skips "https=" and gives host h2, port 443. Parse errors are printed, and a host set before
     * the error keeps its new value.
     */
    private void extractSSLProxyHostAndPort(String proxyEntry) {
        String token;

        // If Proxy mode is direct, there is no point in looking for
        // proxy host and port

        if (proxyType == DIRECT) {
            return;
        }

        // Nothing to parse for a null or empty entry.

        if ((proxyEntry == null) || (proxyEntry.trim().length() == 0)) {
            return;
        }

        try {
            // Malformed entries are reported through the exceptions below.

            if ((proxyEntry.indexOf("https") == -1) && (proxyEntry.indexOf('=') != -1)) {
                // Scheme pairs without an https entry give no SSL proxy

                return;
            }

            if (proxyEntry.indexOf("https") == -1) {
                // There were no scheme pairs

                proxySSL = proxyEntry.substring(0, proxyEntry.indexOf(':')).trim();
                // With no "https" the whole entry is read as one pair, such as "proxy:8080".
                proxySSLPort = Integer.parseInt(proxyEntry.substring(proxyEntry.indexOf(':') + 1).trim());
            } else {
                // Look for the https string and after it, the : and the port#

                token = proxyEntry.substring(proxyEntry.indexOf("https") + 6).trim();
                if (token.indexOf(",") != -1) {
                    token = token.substring(0, token.indexOf(","));
                }

                proxySSL = token.substring(0, token.indexOf(':')).trim();
                proxySSLPort = Integer.parseInt(token.substring(token.indexOf(':') + 1).trim());
            }

        } catch (IndexOutOfBoundsException e) {
            System.out.println("Exception when reading proxy information from plugin - " + e);
        } catch (NumberFormatException e) {
            System.out.println("Exception when reading proxy information from plugin - " + e);
        } catch (NullPointerException e) {
            System.out.println("Exception when reading proxy information from plugin - " + e);
        }
    }

    /**
     * Appends to noProxiesFor without clearing it. Entries are lowercased and trimmed, and blanks
     * are dropped: " A.lan, ,b " gives "a.lan" and "b".
     */
    private void parseProxyOverrideList(String noProxyList) {
        // Populate the vector by tokenizing the input string

        String token;

        // If there is no override list, bomb out

        if ((noProxyList == null) || (noProxyList.trim().length() == 0)) {
            return;
        }

        StringTokenizer st = new StringTokenizer(noProxyList, ",");

        while (st.hasMoreTokens()) {
            token = st.nextToken().toLowerCase().trim();

            if (token.trim().length() != 0) {
                noProxiesFor.addElement(token);
            }
        }
    }

    public String getProxySSL() {
        return proxySSL;
    }

    public int getProxySSLPort() {
        return proxySSLPort;
    }

    /**
     * True for every type except DIRECT.
     */
    public boolean getProxyMode() {
        if (proxyType == DIRECT) {
            return false;
        }

        return true;
    }

    /**
     * MANUAL first connects without authentication and retries with it only on
     * ProxyAuthNeededException. DIRECT connects straight to the gateway. AUTO and BROWSER always
     * count as invalid, so they must be resolved before calling. Valid means a connection was
     * actually obtained.
     */
    private boolean isProxySettingsValid(SClientMgr theClient) {
        // Try to create a ProxySConn  object to test if the information
        // is valid

        Connection proxySConn = null;

        if (proxyType == MANUAL) {
            try {
                proxySConn = new ProxySConn(proxySSLPort, proxySSL,
                        destPort, destHost, theClient, null);

            } catch (ProxyAuthNeededException e) {
                // Try with Authentication

                try {
                    proxySConn = new ProxySConn(proxySSLPort,
                            proxySSL, destPort, destHost, theClient, true, null);

                } catch (ProxyAuthNeededException | ProxyAuthFailedException a) {
                    System.out.println("Invalid proxy information");
                }
            } catch (ProxyAuthFailedException e) {
                System.out.println("Invalid proxy information");
            }
        } else if (proxyType == DIRECT) {
            proxySConn = new ProxySConn(destPort, destHost, null);
        } else {
            // Highly unlikely, but ...

            return false;
        }

        if (proxySConn != null && proxySConn.getconn() != null) {
            return true;
        }

        return false;
    }

    /**
     * Only the first PAC entry is used. For example, "PROXY host:8080; DIRECT" leaves "
     * host:8080", giving host "host" and port 8080. A result starting with neither PROXY nor
     * DIRECT leaves type, host and port unchanged.
     */
    private void parsePACFileURL(String UrlPAC) {
        // Process the given Proxy Auto Configuration file.

        // For the moment, just store the first entry in the list as
        // the required proxy, ignoring the other options.

        if ((UrlPAC == null) || (UrlPAC.trim().length() == 0)) {
            proxyType = DIRECT;
            return;
        }

        // Process PAC file

        String parsedResult = BrowserProxyInfo.parsePACFile(UrlPAC);

        // Use the same to return the proxy settings

        if ((parsedResult == null) || (parsedResult.trim().length() == 0) ||
                parsedResult.equals("null")) {
            proxyType = DIRECT;
            return;
        }

        if (parsedResult.equalsIgnoreCase("DIRECT")) {
            proxyType = DIRECT;
            return;
        }

        // If the return string starts with PROXY, process the same

        if (parsedResult.startsWith("PROXY")) {
            proxyType = MANUAL;

            // Extract the proxy host and port

            if (parsedResult.length() > 5) {
                String portStr;
                int index;

                // Strip off the first 5 characters as the PAC file
                // seems to return the result in the format PROXY <host>:<port>

                String hostPortfromPAC = parsedResult.substring(5);
                index = hostPortfromPAC.indexOf(";");
                if (index < 0) {
                    index = hostPortfromPAC.length();
                }

                String hostPort = hostPortfromPAC.substring(0, index);
                // Splitting on the last colon keeps any earlier colons in the host part.
                int portindexfromPAC = hostPort.lastIndexOf(":");
                if (portindexfromPAC < 0) {
                    portindexfromPAC = hostPort.length();
                }

                portStr = hostPort.substring(Math.min(portindexfromPAC + 1, hostPort.length()));
                proxySSL = hostPort.substring(0, portindexfromPAC).trim();

                try {
                    proxySSLPort = Integer.parseInt(portStr);
                } catch (NumberFormatException e) {
                    System.out.println("Invalid SSL Proxy port");
                    proxySSLPort = 0;
                }
            }
        }
    }

    /**
     * Both sides are lowercased, so matching ignores case. hostname must not be null.
     */
    public boolean inNoProxiesFor(String hostname) {
        Enumeration e = noProxiesFor.elements();

        // Do a wildcard comparison with all the strings in the
        // vector. If there is a match, return true

        while (e.hasMoreElements()) {
            if (wildcardMatch(hostname.toLowerCase(), ((String) e.nextElement()).toLowerCase())) {
                return true;
            }
        }

        return false;
    }

    private boolean wildcardMatch(String host, String wildcardStr) {
        int tocheckLength, wildcardLength;
        int starLoc, strToCompFrom, hostpos;
        String strToComp;
        int tempInt;

        // Does a wildcard comparison of wildcardStr with the host
        // string.
        // Returns true if the string matches the given wildcard

        strToCompFrom = 0;
        hostpos = 0;
        tocheckLength = host.length();
        wildcardLength = wildcardStr.length();
        strToComp = null;

        if ((host == null) || (wildcardStr == null)) {
            return false;
        }

        starLoc = wildcardStr.indexOf('*', strToCompFrom);

        // There are no wildcards in the string. Just match them
        // by value comparison.

        if (starLoc == -1) {
            // indexOf plus equal lengths amounts to the two strings being equal.
            hostpos = host.indexOf(wildcardStr);
            if (hostpos == -1) {
                return false;
            }

            // If they are of same length, we have a match
            // or else, false

            if (tocheckLength == wildcardLength) {
                return true;
            } else {
                return false;
            }
        } else {
            // Match the substring from start to the star

            strToComp = wildcardStr.substring(strToCompFrom, starLoc);

            // The prefix must match at the start of the host

            if (starLoc > strToCompFrom) {
                hostpos = host.indexOf(strToComp, hostpos);
                if (hostpos == -1) {
                    return false;
                }

                // If we did find the match (target == str) contd.

                if (hostpos != strToCompFrom) {
                    return false;
                }
            }

            // Update the hostpos based on the comparison above

            hostpos += (starLoc - strToCompFrom);

            // If the star ends the pattern, consider the rest as match

            if (starLoc >= (wildcardLength - 1)) {
                return true;
            }

            // Compare start to next star or end of pattern

            strToCompFrom = starLoc + 1;

            // Each segment is searched from hostpos onwards. Adjacent stars give empty segments,
            // which are skipped.
            while ((starLoc = wildcardStr.indexOf('*', strToCompFrom)) != -1) {
                strToComp = wildcardStr.substring(strToCompFrom, starLoc);

                // Compare happens only if the next star's position
                // is greater than the current position.

                if (starLoc > strToCompFrom) {
                    hostpos = host.indexOf(strToComp, hostpos);
                    if (hostpos == -1) {
                        return false;
                    }
                }

                hostpos += (starLoc - strToCompFrom);
                if (starLoc >= (wildcardLength - 1)) {
                    return true;
                }

                strToCompFrom = starLoc + 1;
            }

            // The remaining suffix must end the host

            tempInt = host.lastIndexOf(wildcardStr.substring(strToCompFrom, wildcardLength),
                    tocheckLength - 1);

            // tempInt is the last occurrence of the suffix. It must not start before hostpos and
            // must run exactly to the end of host.
            if (tempInt == -1) {
                return false;
            } else if (hostpos > tempInt) {
                return false;
            } else if ((tocheckLength - tempInt) == (wildcardLength - strToCompFrom)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * pid and pihd are static, so all instances share one dialog. OK copies the chosen mode into
     * the fields, and auto parses the typed PAC URL. Both OK and Cancel hide any help dialog and
     * end the wait in useNetletProfile.
     */
    public void actionPerformed(ActionEvent ae) {
        Object obj = ae.getSource();

        if ("OK".equals(ae.getActionCommand())) {
            if (obj == pid.ok) {
                pid.setVisible(false);

                // Read the values of the variables from what is set

                if (pid.direct.isSelected()) {
                    proxyType = DIRECT;
                } else if (pid.manual.isSelected()) {
                    proxyType = MANUAL;
                    proxySSL = pid.proxyHost.getText();

                    try {
                        // An unparsable port becomes 0 and is reported.
                        proxySSLPort = Integer.parseInt(pid.proxyPort.getText());
                    } catch (NumberFormatException e) {
                        proxySSLPort = 0;
                        System.out.println("Invalid SSL proxy host: " + e);
                    }

                    // Process the exceptions list

                    parseProxyOverrideList(pid.noProxy.getText());
                } else if (pid.auto.isSelected()) {
                    parsePACFileURL(pid.autoURL.getText());
                }

                // Dispose off help page if it exists

                if (pihd != null) {
                    pihd.setVisible(false);
                    pihd = null;
                }

                // Do NOT dispose off the page which the user might
                // refer to later.

                pid.notifyAction();
            }
        } else if ("Cancel".equals(ae.getActionCommand())) {
            if (obj == pid.cancel) {
                pid.setVisible(false);

                // Dispose off help page if it exists

                if (pihd != null) {
                    pihd.setVisible(false);
                    pihd = null;

                    // Do NOT dispose off the page which the user might
                    // refer to later.

                }

                pid.notifyAction();
            }
        } else if ("Help".equals(ae.getActionCommand())) {
            if (obj == pid.help) {
                if (pihd == null) {
                    pihd = new ProxyInfoHelpDialog(new JFrame());
                }

                pihd.show();
            }
        }
    }

    /**
     * The states 0, 1 and 2 carry the same numbers as DIRECT, MANUAL and AUTO.
     */
    public void itemStateChanged(ItemEvent ie) {

        if (pid.direct.isSelected()) {
            pid.setState(0);
        } else if (pid.manual.isSelected()) {
            pid.setState(1);
        } else if (pid.auto.isSelected()) {
            pid.setState(2);
        }
    }
}
