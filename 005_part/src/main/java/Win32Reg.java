/*
 * Reads Internet Explorer proxy settings from the Windows registry through the Microsoft VM's
 * RegKey and PolicyEngine APIs, and turns them into a proxy host and port. startWin32Reg must run
 * first. It fills the SSL proxy fields from ProxyServer, the bypass list from ProxyOverride, and
 * the auto-proxy fields from the PAC script named by AutoConfigURL. getProxyHost and getProxyPort
 * then pick the PAC result or the SSL proxy by the AutoConfig flag, and inLocalhostNoProxy tests a
 * server against the bypass list.
 */
import com.ms.lang.RegKey;
import com.ms.lang.RegKeyException;
import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class Win32Reg implements ActionListener {
    /**
     * Stays "notStarted" until startWin32Reg runs, becomes "0" when ProxyEnable is not 1, and
     * otherwise holds the raw ProxyServer value.
     */
    String ProxyString = "notStarted";
    boolean AutoConfig = false;
    private String over = null;
    private Frame frame = new Frame();
    private LocalhostWarning localhostWarning;
    private Vector noProxiesFor = new Vector();
    String autoProxyHost = null;
    String autoProxyPort = null;
    String proxySSL = null;
    String proxySSLPort = null;

    public void startWin32Reg(boolean enable) {
	localhostWarning = new LocalhostWarning(frame, this);
	String key = "Software\\Microsoft\\Windows\\CurrentVersion\\Internet Settings";
	try {
	    PolicyEngine.assertPermission(PermissionID.REGISTRY);
	    RegKey ikey = new RegKey(3, key, 3);

	    boolean pe = (ikey.getIntValue("ProxyEnable") == 1);
	    if (pe) {
		PolicyEngine.assertPermission(PermissionID.CLIENTSTORE);
		ProxyString = ikey.getStringValue("ProxyServer");
		System.out.println ("Netlet IE Proxy String: " + ProxyString);

		String tmpproxy = null;
		// For "http=a:8080;https=b:443", skipping "https" plus one character leaves "b:443", so
		// host is b and port is 443. A single "host:port" with no '=' is used whole.
		if (ProxyString.indexOf("https") == -1) {
		    //not a https return directly; a per-protocol list without https gives no SSL proxy
		    if (ProxyString.indexOf('=') == -1)
			tmpproxy = ProxyString;
		} else {
		    //has https
		    tmpproxy = ProxyString.substring(ProxyString.indexOf("https") + 6);
		}
		if (tmpproxy != null && tmpproxy.indexOf(';') != -1)
		    tmpproxy = tmpproxy.substring(0, tmpproxy.indexOf(';'));
		if (tmpproxy != null && tmpproxy.indexOf(':') != -1) {
		    proxySSL = tmpproxy.substring(0, tmpproxy.indexOf(':'));
		    proxySSLPort = tmpproxy.substring(tmpproxy.indexOf(':') + 1);
		} else if (tmpproxy != null) {
		    proxySSL = tmpproxy;
		    // With no port given, 80 is assumed.
		    proxySSLPort = new String("80");
		}

		PolicyEngine.assertPermission(PermissionID.REGISTRY);
		try {
		    over = ikey.getStringValue("ProxyOverride");
		} catch (Exception ex) {
		    ex.printStackTrace();
		}
		if (over == null)
		    over = new String("");

		System.out.println ("Netlet IE ProxyOverride: " + over);
		// The missing localhost entry is written back to the registry, but the dialog appears only
		// when "<local>" is also absent.
		if (over.indexOf("localhost") < 0 ) {
		    ikey.setValue("ProxyOverride", over + ";localhost");
		    if (over.indexOf("<local>") < 0)
			localhostWarning.setVisible(true);
		}
		StringTokenizer st = new StringTokenizer(over, ";");
		while (st.hasMoreTokens()) {
		    // Entries are lowercased and trimmed, and empty ones from doubled semicolons are
		    // skipped.
		    String t = st.nextToken().toLowerCase().trim();
		    if(!t.equals(""))
			noProxiesFor.addElement(t);
		}
		System.out.println("Proxy override - " + noProxiesFor.toString());


	    } else  {
		ProxyString = "0";
	    }

	    // AutoConfigURL is read even when ProxyEnable is off, so a PAC script can still set
	    // AutoConfig.
	    String autoProxy = ikey.getStringValue("AutoConfigURL");
	    if (autoProxy != null && !autoProxy.equals("")) {
		try {
		    PolicyEngine.assertPermission(PermissionID.NETIO);
		    PolicyEngine.assertPermission(PermissionID.FILEIO);
		} catch (Exception ex) {
		    ex.printStackTrace();
		}

		// format: PROXY xxxxx
		String tok = BrowserProxyInfo.parsePACFile(autoProxy);
					
		if (tok.equalsIgnoreCase("DIRECT")) {
		    AutoConfig = false;
		} else if(tok.startsWith("PROXY")) {
		    boolean foundProxy = false;
		    // For "PROXY p1:8080; PROXY p2", entries are tried in order until isProxySettingsValid
		    // accepts one. A host without a port, such as p2, gets port 80.
		    StringTokenizer st = new StringTokenizer(tok, ";");
		    while (st.hasMoreTokens() && !foundProxy) {
			tok = st.nextToken().trim();
			// format: PROXY xxxxx - find the proxy name
			if (tok.indexOf("PROXY") == 0)
			    tok = tok.substring("PROXY".length()).trim();
			int i = tok.indexOf(":");
			if ( i == -1) {
			    autoProxyHost = tok;
			    autoProxyPort = new String("80");
			} else {
			    autoProxyHost = tok.substring(0, i);
			    autoProxyPort = tok.substring(i+1);
			}
			foundProxy = BrowserProxyInfo.isProxySettingsValid(autoProxyHost, 
								   Integer.parseInt(autoProxyPort));						
		    }
		    // AutoConfig stays true here, so getProxyHost returns the emptied host rather than
		    // falling back to the SSL proxy.
		    if (!foundProxy) {
			SServer.getInstance().getProxyWarning().setMessage(NetletUtil.getString("pwarn.4"));
			autoProxyHost = "";
		    } 
		    AutoConfig = true;
		} else {
		    // Results that are neither DIRECT nor PROXY are handled like DIRECT.
		    AutoConfig = false;
		}
            } else {
		AutoConfig = false;
	    }
	} catch (RegKeyException ex) {}
    }

    public void actionPerformed(ActionEvent e) {
	// Only the dialog's OK command hides the warning.
	if ("OK".equals(e.getActionCommand())) {
	    localhostWarning.setVisible(false);
	}
    }

    public boolean autoConfig() {
	return AutoConfig;
    }

    /**
     * Each bypass entry is split on '*', and the pieces must occur in server in that order,
     * unanchored. For example, "*.corp" against "a.corp.net" finds ".corp" at 1. An entry of only
     * "*" has no pieces and matches anything, and an empty list returns false.
     */
    public boolean inLocalhostNoProxy(String server) {
	boolean matched = false;
	int pos = 0;

	for (Enumeration e = noProxiesFor.elements(); e.hasMoreElements(); ) {
	    String s = server;     // for use in matching
	    String noproxy = (String) e.nextElement();
	    StringTokenizer st = new StringTokenizer(noproxy, "*");
	    matched = true;
	    while (st.hasMoreTokens() && matched) {
		String t = st.nextToken().toLowerCase().trim();
		pos = s.indexOf(t);
		if (pos == -1) {
		    matched = false;
		    break;
		}
		s = s.substring(pos + t.length());  // advance to remaining piece to match
	    }
	    if (matched)
		return matched;
	}
	return matched;
    }

	
    /**
     * Stays null if startWin32Reg never ran or the proxy was disabled.
     */
    public String getLocalhostNoProxy() {
	return over;
    }

    public String getProxyHost() {
        if (autoConfig()) {
            return autoProxyHost;
            }
             else {
            return proxySSL;
             }
    }

    public int getProxyPort() {
        String tmpPort = null;
        if (autoConfig()) {
            tmpPort = autoProxyPort;
        } else {
            tmpPort = proxySSLPort;
        }
        int retPort = 0;
        try {
            // A null or non-numeric port makes parseInt throw, so the method returns 0.
            retPort = Integer.parseInt(tmpPort);
        }
        catch (NumberFormatException e) {
        }
        return retPort;
    }
}
