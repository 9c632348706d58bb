/*
 * Reads the browser's SSL proxy host, port and proxy type by evaluating navigator.preference
 * scripts on the applet's window. When the type is auto-config, it loads the PAC file, following
 * INS files that point to another location, and sends the file's body to the server through
 * SServer.sendCommand, which answers with one result line. The constructor runs everything in
 * order: privilege calls, preference reads, optional PAC resolution with a connection test for
 * each PROXY candidate, then loading the no-proxy list. Callers then read host, port and type
 * through getters and test hosts against the no-proxy list.
 */
import com.sun.portal.netlet.econnection.BrowserType;

import java.applet.Applet;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import netscape.javascript.JSObject;

public class BrowserProxyInfo {

    /**
     * Holds the network.proxy.ssl_port value, or the port of the first PAC PROXY entry that
     * connected, or 0 when PAC gave PROXY entries and none connected.
     */
    public int getSslPort() {
        return port;
    }

    public BrowserProxyInfo(Applet applet) {

        privileged = false;

        // Privilege calls 4 and 5 run only for a browser type that has security calls and reports
        // security type 1; for any other browser privileged stays false and the reads below still
        // run.
        if ( SServer.browserType.hasSecurityCalls() && SServer.browserType.getSecurityType() == 1) {
            try {
                BrowserType.SecurityCall getPriv4 = SServer.browserType.getSecurityCall(4);
                getPriv4.getMethod().invoke((Object)null, getPriv4.getArguments());
                BrowserType.SecurityCall getPriv5 = SServer.browserType.getSecurityCall(5);
                getPriv5.getMethod().invoke((Object)null, getPriv5.getArguments());
            }
            catch (Exception e) {
                // If either call throws, the constructor returns at once: window stays null, no
                // preference is read, host and type keep their defaults and the no-proxy list
                // stays empty.
                privileged = false;
                return;
            }
            privileged = true;
        }

        // Every later preference read, including loadNoProxyList and addLocalhostNoProxy,
        // evaluates its script through this window, so it must be set before them.
        window = JSObject.getWindow(applet);

        // Each script first requests UniversalPreferencesRead and then calls navigator.preference,
        // so the value eval returns is the preference value itself.
        sslScript = new String("netscape.security.PrivilegeManager.enablePrivilege(\"UniversalPreferencesRead\");" + "navigator.preference(\"network.proxy.ssl\");");

        portScript = new String("netscape.security.PrivilegeManager.enablePrivilege(\"UniversalPreferencesRead\");" + "navigator.preference(\"network.proxy.ssl_port\");");
        
        proxyTypeScript = new String("netscape.security.PrivilegeManager.enablePrivilege(\"UniversalPreferencesRead\");" + "navigator.preference(\"network.proxy.type\");");
        
        proxyHost = (String) window.eval(sslScript);
        // Numeric preferences come back from eval as Double and are truncated with intValue.
        port = ((Double) window.eval(portScript)).intValue();
        proxyType = ((Double) window.eval(proxyTypeScript)).intValue();
    		// Only type 2 starts PAC resolution; for any other type the host and port read from
    		// the SSL preferences are kept.
    		if (proxyType == /*Proxy-Auto*/2){
    			// Read the PAC file from the Browser or the Mozilla Browser from the INS file that is being pointer
    			// Extract from the browser, the relevant PAC file.
    			String myScript = new String("netscape.security.PrivilegeManager.enablePrivilege(\"UniversalPreferencesRead\");" + "navigator.preference(\"network.proxy.autoconfig_url\");");
    			// The location may be an http URL, a local file path or an INS file; parsePACFile
    			// tells these apart.
    			String pacFileLoc = (window.eval(myScript)).toString();
    	      // Calls 0, 1, 3 and 6 are made before the PAC file is opened; if one throws, the
    	      // error is printed and parsing still goes ahead.
    	      try {
              //Get the general permissions.
              BrowserType.SecurityCall getPriv0 = SServer.browserType.getSecurityCall(0);
              getPriv0.getMethod().invoke((Object)null, getPriv0.getArguments());
              BrowserType.SecurityCall getPriv1 = SServer.browserType.getSecurityCall(1);
              getPriv1.getMethod().invoke((Object)null, getPriv1.getArguments());
              BrowserType.SecurityCall getPriv3 = SServer.browserType.getSecurityCall(3);
              getPriv3.getMethod().invoke((Object)null, getPriv3.getArguments());
              BrowserType.SecurityCall getPriv6 = SServer.browserType.getSecurityCall(6);
              getPriv6.getMethod().invoke((Object)null, getPriv6.getArguments());
            }
        
            catch (Exception e) {
              System.out.println("SClient exception (start) (no privilege): "+e);
            }
    			String returnString = parsePACFile(pacFileLoc);
    			
    			// A DIRECT answer in any case switches proxyType to 3; an answer that is neither
    			// DIRECT nor starts with PROXY, such as FAILED, keeps type 2 and the preference
    			// host and port.
    			if (returnString.equalsIgnoreCase("DIRECT"))
    				proxyType = /*DIRECT*/3;
    			else if (returnString.startsWith("PROXY")){
				boolean found = false;
				// Entries are separated by ';'. Each "PROXY host:port" entry gives one host and
				// port, and other entries such as DIRECT are skipped.
				StringTokenizer st = new StringTokenizer(returnString,";");
				while (st.hasMoreTokens() && ! found){
					String temp = st.nextToken().trim();
					if (! temp.startsWith("PROXY"))
						continue;
					// Example: the entry "PROXY gw:8080" becomes "gw:8080", the text after the
					// first colon gives port 8080 and the text before it gives host "gw".
					temp = temp.substring(5).trim();
					int pos = temp.indexOf(":");
					String port = temp.substring(pos+1);
					proxyHost= temp.substring(0, pos).trim();
					this.port = Integer.parseInt(port);
					// Each candidate is tested by opening a connection through it; the loop stops
					// at the first one that connects, and a failed candidate's host and port stay
					// set until the next entry replaces them.
					found = isProxySettingsValid (proxyHost, this.port);
				}
				// When no entry connects, a warning is shown and host and port are cleared to ""
				// and 0, while proxyType stays 2.
				if (! found) {
					SServer.getInstance().getProxyWarning().setMessage(NetletUtil.getString("pwarn.4"));
					proxyHost =  "";
					this.port = 0;
				}
			}
		}

        // Runs even when PAC resolution failed, but not after the privilege calls at the top
        // threw, because that path returned early.
        loadNoProxyList();
    }


    public String getProxyHost() {
        return proxyHost;
    }


    /**
     * Opens a trial connection to the server's host and port through the given proxy; if the proxy
     * asks for authentication, it retries once with the constructor that takes the extra true
     * flag. Either authentication exception only prints a message. Returns true only when a
     * connection object was built and its getconn result is not null.
     */
    public static boolean isProxySettingsValid (String host, int port) {
    	
    	SServer server = SServer.getInstance();
        SClientMgr clientMgr = server.getClientMgr();
        Connection connection = null;

        try {
            connection  = new ProxySConn(port, host, server.getServerPort(),  server.getServerHost(), clientMgr, null);
        } catch (ProxyAuthNeededException pane ) {
            try {
                connection = new ProxySConn(port, host, server.getServerPort(), server.getServerHost(), clientMgr, true, null);

            } catch (ProxyAuthNeededException paxe) {
                System.out.println("Invalid proxy information");
            } catch (ProxyAuthFailedException paxe) {
                System.out.println("Invalid proxy information");
            }

        } catch (ProxyAuthFailedException pafe) {
            System.out.println("Invalid proxy information");
        }
        
        if (connection != null && connection.getconn() != null){
        	return true;
        }
        return false;
    }
    
    /**
     * Loads the PAC file, following INS indirection, sends its encoded body with the client
     * address and server URL to the server, and returns the first line of the reply.
     */
    public static String parsePACFile(String pacFileLocation) {
        
    	boolean isinsFile = false; 
    	DataInputStream pacStream = null;
        // Returned when the server gives no usable reply or the request throws.
        String resultString = "FAILED";
        // Sent as the body when the PAC file could not be read, since an exception before the read
        // below leaves this value in place.
        String autoConfigFileContents = "No";
    	// Read the PAC file from the location.
        int pacLength = 0;
        InputStream pacInput = null;
        
        String pacUrl = new String();
        int insFileExists = 0; 
        try {
            // Each pass opens one location; the loop repeats only after an INS file named another
            // location, because insFileExists is reset here and set to 1 only on those paths.
            do {
                insFileExists = 0;
             // Open a connection only if the URL string passed is a location 
                if (pacFileLocation.trim().startsWith("http")) { 
                    URL pacNet = new URL(pacFileLocation);
                    URLConnection pacConnection = pacNet.openConnection ();
                    pacConnection.setUseCaches(false);
                    pacConnection.setDoInput (true);
                    pacConnection.setAllowUserInteraction(false);
                    // For http locations the content type decides below whether the reply is an
                    // INS file; for local files it is fixed to "file", so only the .INS ending can
                    // mark them.
                    pacUrl = pacConnection.getContentType();    
                    pacInput = pacConnection.getInputStream();
                    pacLength = pacConnection.getContentLength ();
                }
                else {     // Will not open a connection.
                    File pacFile = new File(pacFileLocation);
                    pacInput = new FileInputStream(pacFile);
                    
                    pacLength = (int)pacFile.length();
                    pacUrl = "file";
                }
               
                // A location ending in .ins in any case, or an http reply typed
                // application/x-internet-signup, is read as key=value properties rather than as a
                // script.
                if ("application/x-internet-signup".equalsIgnoreCase(pacUrl) || (pacFileLocation.trim().toUpperCase()).endsWith(".INS")) {
                    isinsFile = true;
                    ResourceBundle  rb = null;
                    String insPacUrl = null;
                    try {
                        pacStream = new DataInputStream(pacInput);
                        rb = new PropertyResourceBundle (pacStream);
                        pacInput.close();
                        insPacUrl = rb.getString("AutoConfigJSURL");
                      
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    
                    /*
                     * If the autoconfigjsurl is empty or not found, get autoconfigurl.
                     */
                    
                    if (insPacUrl != null && ! insPacUrl.trim().equals("")) {
                        pacFileLocation = insPacUrl;
                        insFileExists = 1; 
                        // In a do-while, continue jumps to the loop test, which holds because
                        // isinsFile is true and insFileExists was just set to 1.
                        continue; //*Go get the PAC file referenced in the INS file
                    }
                    else {// AutoConfigJSURL not found.
                        String autoConfigUrl = null;
                        try {
                            // If the INS file failed to parse, rb is null and this lookup throws;
                            // the exception is caught, autoConfigUrl stays null and the method
                            // returns DIRECT.
                            autoConfigUrl = rb.getString("AutoConfigURL");
                        } catch (Exception e) {e.printStackTrace();}
                        if (autoConfigUrl == null || autoConfigUrl.trim().equals("")) {
                            System.out.println("AutoConfigURL is not defined in the Ins file");
                            return "DIRECT";
                            
                        }
                        else {
                            // An AutoConfigURL equal to the current location would load the same
                            // INS file again, so that case returns DIRECT instead of looping.
                            if (autoConfigUrl.trim().equalsIgnoreCase(pacFileLocation.trim())) {
                                
                                System.out.println("AutoConfigJSURL is not defined in the Ins file");
                                return "DIRECT";
                            }
                            pacFileLocation = autoConfigUrl;
                            insFileExists = 1;
                            continue; //*Go get the PAC file referenced in the INS file     
                        }
                    }
                    
                }
            } while (isinsFile && insFileExists == 1);
        
            // pacInput here is the stream of the last location opened, which is the PAC file
            // reached after any INS indirection.
            DataInputStream stream = new DataInputStream(pacInput);
            System.out.println("PAC file content length -> "+pacLength+" , stream size -> "+stream.available());
            // The stream is read to its end, because a content length of -1, meaning unknown,
            // or a short count of available bytes would cut the body.
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] bb = new byte[4096];
            
            int n;
            while ((n = stream.read(bb)) != -1)
                buf.write(bb, 0, n);
            autoConfigFileContents = new String(buf.toByteArray());
            // The one-argument URLEncoder.encode uses the platform default charset; encoding keeps
            // characters such as & and = in the body from splitting the request parameters.
            autoConfigFileContents = URLEncoder.encode(autoConfigFileContents);
        } catch (Exception e) {e.printStackTrace();}
        finally {
            try {
                if (pacInput != null)
                    pacInput.close();
            } catch (Exception e) {}
        }
    			// Runs even after a read failure, so the server is still asked, with whatever body
    			// was gathered.
    			SServer server = SServer.getInstance();
    			 String serverHost = server.getServerURL();
    			 String result = "parsePacFile";
            // pacFileLocation is the final location after INS indirection, not necessarily the one
            // passed in.
            result += "&PacFileUrl="+pacFileLocation;
            result += "&ServerURL="+serverHost;
            // Fallback address sent when the local host lookup fails.
            String localAddr = "255.255.255.255";
            try {
                localAddr = InetAddress.getLocalHost().getHostAddress();
            } catch (Exception e) {}
            result += "&ClientIPAddr="+localAddr;
            
            String parameterString = "&PacFileBody="+autoConfigFileContents;
            
            InputStream resultStream = null;
            BufferedReader clientIn = null; 
            try {
               // The command string and the body parameter go as two arguments; the reply stream
               // is read as text.
               resultStream = server.sendCommand(result, parameterString);
               clientIn = new BufferedReader(new InputStreamReader(resultStream));
               resultString = clientIn.readLine();
               // Only the first line counts; a missing line or the literal text null becomes
               // FAILED.
               if (resultString == null || resultString.equals("null"))
                   resultString = "FAILED";
               System.out.println(resultString);
            }   catch (Exception e) {e.printStackTrace();}
            finally {
                try {
                    if (resultStream != null)
                        resultStream.close();
                } catch (Exception e) {}
            }
    		return resultString;
    	}



    /**
     * Holds the network.proxy.type preference, or 3 after a PAC answer of DIRECT.
     */
    public int getProxyType(){
        return this.proxyType;
    }


    /**
     * True only when privilege calls 4 and 5 both succeeded for a security type 1 browser.
     */
    public boolean isPrivileged() {
        return privileged;
    }


    /**
     * Helper method that checks if a host is in the No Proxy list
     */
    public boolean isNoProxyHost(String hostname) {
        Enumeration np = noProxyList.elements();

        while (np.hasMoreElements()) {
            String tmp = (String) np.nextElement();

            if (hostname.toLowerCase().endsWith(tmp.toLowerCase()))
                    return true;
        }

        return false;
    }

    /**
     * This method instructs Navigator to add localhost to the no proxy list.
     */
    public void addLocalhostNoProxy() {
        // The script appends ", localhost" to network.proxy.no_proxies_on only when the current
        // value has no localhost text anywhere, so repeated calls add it once.
        noProxyWriteScript = new String("netscape.security.PrivilegeManager.enablePrivilege(\"UniversalPreferencesRead\");" + "netscape.security.PrivilegeManager.enablePrivilege(\"UniversalPreferencesWrite\");" + " var addlocal = navigator.preference(\"network.proxy.no_proxies_on\"); "
                + "myRe=/localhost/;" + "if (!myRe.test(addlocal)) { " + "navigator.preference(\"network.proxy.no_proxies_on\", addlocal + \", localhost\");" + "}");

        noProxyReadScript = new String("netscape.security.PrivilegeManager.enablePrivilege(\"UniversalPreferencesRead\");" + "navigator.preference(\"network.proxy.no_proxies_on\");");

        window.eval(noProxyWriteScript);
        // The value read back is only stored and printed; noProxyList, which isNoProxyHost checks,
        // is not rebuilt, so localhost counts there only if it was listed when the constructor
        // ran.
        noProxyHosts = (String) window.eval(noProxyReadScript);

        System.out.println("Netlet no-proxy hosts:" + noProxyHosts);
    }


    private void loadNoProxyList() {
        // This local shadows the field of the same name, so the field is left unchanged here.
        String noProxyHosts;
        String myresult = new String("netscape.security.PrivilegeManager.enablePrivilege(\"UniversalPreferencesRead\");" + "navigator.preference(\"network.proxy.no_proxies_on\");");

        noProxyHosts = (String) window.eval(myresult);

        // Example: "localhost, ,.corp.example" yields the entries "localhost" and ".corp.example";
        // the blank token is dropped after trimming.
        StringTokenizer tokens = new StringTokenizer(noProxyHosts, ",");

        while (tokens.hasMoreTokens()) {
            String tmpToken = ((String) tokens.nextToken()).toLowerCase().trim();

            if (!tmpToken.equals("")) {
                noProxyList.addElement(tmpToken);
            }
        }
    }


    /**
     * Filled by the constructor; port and proxyHost may be replaced or cleared by PAC resolution.
     */
    int port;
    String proxyHost;
    int proxyType;
    String autoConfigUrl;
    /**
     * Holds the lowercased, trimmed no-proxy entries added by loadNoProxyList.
     */
    Vector noProxyList = new Vector();
    String noProxyWriteScript;
    String noProxyReadScript;
    String noProxyHosts;
    String sslScript;
    String portScript;
    String sslHost;
    String proxyTypeScript;

    private boolean privileged;

    JSObject window;


	public String getSslHost() {
		return sslHost;
	}

}
