/*
 * Configures the Rewriter Proxy gateway under /etc/opt/SUNWps by editing files directly from Java.
 * init only checks that the SUNWps directory exists under the base directory from the context.
 * postinstall writes a credentials file for the gateway profile and checks or creates that
 * profile's platform.conf. It then substitutes template tokens into the proxy scripts, sets their
 * mode, adjusts platform.conf keys and generates a certificate. remove stops the daemon, deletes
 * .conf files and moves the cert directory aside, and every path and value comes from the shared
 * ConfigurationContext.
 */
package com.sun.portal.config.component;

import com.sun.portal.config.ConfigurationConstants;
import com.sun.portal.config.ConfigurationContext;
import com.sun.portal.config.ConfigurationException;
import com.sun.portal.config.ConfigurationInterface;
import com.sun.portal.config.util.SRATasks;
import com.sun.portal.config.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class RewriterProxy_SunOS implements ConfigurationInterface, 
    ConfigurationConstants {

    private String name = "Rewriter Proxy";
    private ConfigurationContext context;

    public RewriterProxy_SunOS(ConfigurationContext context) {
	this.context=context;
    }
    public void init() throws ConfigurationException {

        String psDir = context.getRWPBaseDir() + "/SUNWps";
	if (!Util.directoryExists(psDir)) {
	    throw new ConfigurationException(psDir + " doesn't exist.");
	}
    }
    
    public void postinstall() throws ConfigurationException  {

	//Create auth_password file.
	Util.debug("Write Authentication Password file");
	try {
	    File authPasswordFile = new File("/etc/opt/SUNWps/.auth_password." + context.getRWPGatewayProfile() );
	    // An existing file is left untouched, so rerunning postinstall keeps the first credentials
	    // written for this gateway profile.
	    if (!authPasswordFile.exists()) {
		authPasswordFile.createNewFile();
		Util.appendLineEof(authPasswordFile, "uid=amService-srapGateway", true);  //no quotes
		Util.appendLineEof(authPasswordFile, "ldap_passwd=" + context.getSRALogUserPassword(), true );
		// Clearing read and write for everyone and then granting them to the owner only leaves the
		// file readable and writable solely by its owner.
		authPasswordFile.setReadable(false, false);
		authPasswordFile.setWritable(false, false);
		authPasswordFile.setReadable(true, true);
		authPasswordFile.setWritable(true, true);
	    }
	} catch (IOException e) {
	    // On any I/O failure the partly written file is removed, so a later run does not find it
	    // already present and skip writing it.
	    new File("/etc/opt/SUNWps/.auth_password." + context.getRWPGatewayProfile()).delete();
	    throw new ConfigurationException(e.toString());
	}
	
	//Check to see if existing platform.conf is valid
	String platformName = "/etc/opt/SUNWps/platform.conf." + context.getRWPGatewayProfile();
	// True when a platform.conf for this profile already exists and names the same portal server;
	// it decides which files get token substitution and whether individual keys are rewritten
	// later.
	boolean useExisting = false;
	if (Util.fileExists(platformName)) {
	    Util.debug("Comparing existing platform.conf");
	    String portalURL = context.getServerProtocol() + "://" + context.getServerHost() + ":" + context.getServerPort();		
	    Properties p = new Properties();
	    FileInputStream in = null;
	    try {					
		in = new FileInputStream(platformName);
		// If loading fails the error is only printed and the properties stay empty, so each get
		// below returns null and the comparison fails.
		p.load(in);
	    } catch (Exception e) {
		e.printStackTrace();
	    } finally {
		if (in != null) {
		    try {
			in.close();
		    } catch (IOException e) {
		    }
		}
	    }
	    String platformURL = (String)p.get("portal.server.protocol") + "://" +
		(String)p.get("portal.server.host") + ":" +  (String)p.get("portal.server.port");
	    if (!portalURL.equals(platformURL)) {
		Util.debug("Existing platform.conf is invalid");
		throw new ConfigurationException("Existing platform.conf is invalid");
	    }
	    Util.debug("Using existing platform.conf");
	    useExisting = true;
	}
	
	//Handle existing platform.conf
	String[] maskList;
	// A reused platform.conf is kept out of token substitution so its contents are not
	// overwritten; only selected keys are updated further down.
	if (useExisting) {
	    String rwProxyBin = context.getRWPBaseDir() + fs + "SUNWps" + fs + "bin";
	    maskList = new String[] {
		rwProxyBin + fs + "rwproxyd",
		rwProxyBin + fs + "gwcertutil",
		rwProxyBin + fs + "certadmin",
		rwProxyBin + fs + "certtool",
		rwProxyBin + fs + "checkgw",
		"/etc/init.d/rwproxyd",
	    };
	    
	    
	} else { 

	    //Handle no existing platform.conf
	    Util.debug("Creating platform.conf");
	    try {
		// A fresh platform.conf is copied from the template and then included in the substitution
		// list below.
		Util.copyFile("/etc/opt/SUNWps/platform.conf-orig", "/etc/opt/SUNWps/platform.conf." + context.getRWPGatewayProfile());
	    } catch (IOException e) {
		throw new ConfigurationException(e.toString());
	    }
	    
	    //Replace template tokens with data
	    String rwProxyBin = context.getRWPBaseDir() + fs + "SUNWps" + fs + "bin";
	    maskList = new String[] {
		rwProxyBin + fs + "rwproxyd",
		rwProxyBin + fs + "gwcertutil",
		rwProxyBin + fs + "certadmin",
		rwProxyBin + fs + "certtool",
		rwProxyBin + fs + "checkgw",
		"/etc/init.d/rwproxyd",
		"/etc/opt/SUNWps/platform.conf." + context.getRWPGatewayProfile()
	    };
	}

	String[] oldTokens = new String[] {
	    "${BASE_DIR}",
	    "${IDSAME_BASE_DIR}",
	    "${PRODUCT_DIR}",
	    "${JAVA_BASE_DIR}",
	    "SERVER_PROTO",
	    "SERVER_HOST",
	    "SERVER_PORT",
	    "SERVER_URL",
	    "DEPLOY_URI",
	    "GW_PROTOCOL",
	    "GW_HOST",
	    "GW_PORT",
	    "GATEWAY_IPADDR",
	    "GW_VIRTUAL_HOST",
	    "SSL_CONNECTION",
	    "CERT_DB_DIR",
	    "WEBSERVER_HOST"
	};
	String[] newTokens = new String[] {
	    context.getRWPBaseDir(),
	    context.getISBaseDir(),
	    "SUNWps",
	    context.getJDKDir(),
	    context.getServerProtocol(),
	    context.getServerHost(),
	    context.getServerPort(),
	    context.getServerProtocol() + "://" + context.getServerHost() + ":" + context.getServerPort(),
	    context.getDeployURI(),
	    context.getRWPProtocol(),
	    context.getRWPHost(),
	    context.getRWPPort(),
	    context.getRWPIPAddress(),
	    context.getRWPHost() + " " + context.getRWPIPAddress(),
	    "true",
	    "/etc/opt/SUNWps/cert/" + context.getRWPGatewayProfile(),
	    context.getServerHost()
	    
	};
	
	
	Util.debug("Performing token substitution on files");
	for (int i=0;i<maskList.length;i++) {			
	    try {
		Util.debug("Processing "+maskList[i]);
		// A file that cannot be processed is reported and skipped, and the remaining files are
		// still processed.
		Util.replaceTokenInFile(new File(maskList[i]), oldTokens, newTokens);
	    } catch (IOException e) {
		e.printStackTrace();
	    }
	}
	
	//Chmod files
	String binDir = context.getRWPBaseDir() + fs + "SUNWps" + fs + "bin";				
	String pathsToSet[] = {
	    binDir + fs + "rwproxyd",
	    binDir + fs + "gwcertutil",
	    binDir + fs + "certadmin",
	    binDir + fs + "certtool",
	    binDir + fs + "checkgw",
	    "/etc/init.d/rwproxyd"
	};
	for (int i=0;i<pathsToSet.length;i++) {
	    try {
		// Unlike substitution, a permission failure aborts postinstall with a
		// ConfigurationException.
		Util.changeFilePermission(pathsToSet[i],"755");
	    } catch (Exception e) {
		throw new ConfigurationException(e.toString());
	    }
	}
	// A reused platform.conf skipped token substitution, so its certificate directory, protocol
	// and port are rewritten here from the context; I/O errors are only printed.
	if (useExisting) {
	    //Update platform.conf
	    try {
		File f = new File(platformName);

		//Update gateway.certdir
		Util.debug("Replacing gateway.certdir in platform.conf");
		Util.replaceLineInFile(f, 
				       "gateway.certdir=",
				       new StringBuffer("gateway.certdir=" + "/etc/opt/SUNWps/cert/" + context.getRWPGatewayProfile()));		    
		
		//Update gateway.protocol
		Util.debug("Replacing gateway.protocol in platform.conf");
		Util.replaceLineInFile(f, 
				       "gateway.protocol=",
				       new StringBuffer("gateway.protocol=" + context.getRWPProtocol()));
		
		
		//Update gateway.port
		Util.debug("Replacing gateway.port in platform.conf");
		Util.replaceLineInFile(f, 
				       "gateway.port=",
				       new StringBuffer("gateway.port=" + context.getRWPPort()));
		
		
	    } catch (IOException e) {
		e.printStackTrace();
	    }
	}
	
	//Update platform.conf
	Util.debug("Updating platform.conf with gateway.bindipaddress");
	String bindIP = context.getRWPIPAddress();
	// A null or blank IP address leaves platform.conf unchanged; otherwise the key is appended
	// when absent and replaced when present.
	if ((bindIP != null) && (bindIP.trim().length() != 0)) {
	    try {
		File f = new File(platformName);
		String s = Util.findTextInFile(f,"gateway.bindipaddress=");
		if ((s == null) || (s.trim().length() == 0) ) {
		    Util.appendLineEof(f,"gateway.bindipaddress=" + bindIP, false );
		} else {
		    Util.replaceLineInFile(f, 
					   "gateway.bindipaddress=",
                                           new StringBuffer("gateway.bindipaddress=" + bindIP));
		}
	    } catch (IOException e) {
		e.printStackTrace();
	    }
	}	
	
	//Update platform.conf
	Util.debug("Updating platform.conf with rewriterproxy.port");
	String port = context.getRWPPort();
	// Same add-or-replace rule as the bind address, keyed on the gateway port.
	if ((port != null) && (port.trim().length() != 0)) {
	    try {
		File f = new File(platformName);
		String s = Util.findTextInFile(f,"rewriterproxy.port=");
		if ((s == null) || (s.trim().length() == 0) ) {
		    Util.appendLineEof(f,"rewriterproxy.port=" + port, false );
		} else {
		    Util.replaceLineInFile(f, 
					   "rewriterproxy.port=",
                                           new StringBuffer("rewriterproxy.port=" + port));
		}
	    } catch (IOException e) {
		e.printStackTrace();
	    }
	}	
	
	Util.debug("Updating platform.conf with gateway.sockretries");
	// Runs unconditionally and sets the retry count to 3 whether or not the key already existed.
	try {
	    File f = new File(platformName);
	    String s = Util.findTextInFile(f,"gateway.sockretries=");
	    if ((s == null) || (s.trim().length() == 0) ) {
		Util.appendLineEof(f,"gateway.sockretries=3", false );
	    } else {
		Util.replaceLineInFile(f, 
				       "gateway.sockretries=",
                                       new StringBuffer("gateway.sockretries=" + "3"));
	    }
	} catch (IOException e) {
	    e.printStackTrace();
	}
	
	//Generate Certificate
	Util.debug("Generating certificate");
	// The profile's cert directory is created before the certificate is generated; a failure here
	// is printed and does not fail postinstall.
	try {
	    String certDir = "/etc/opt/SUNWps/cert/" + context.getRWPGatewayProfile();
	    String libDir = context.getRWPBaseDir() + fs + "SUNWps" + fs + "lib";
	    Util.makeDir(certDir);
	    SRATasks.generateCert(certDir, libDir, context.getRWPBaseDir());
	} catch (ConfigurationException e) {
	    e.printStackTrace();
	}
    }
    
    /**
     * This component does no work in the isconfig, config, special or scrubds phases.
     */
    public void isconfig() throws ConfigurationException {
	
    }
    
    public void config() throws ConfigurationException {
	
    }
    
    public void special() throws ConfigurationException {
	
    }
    
    public void scrubds() throws ConfigurationException {
	
    }
    
    /**
     * Turns the watchdog off before stopping the daemon, and any failure of either command aborts
     * remove before files are touched.
     */
    public void remove() throws ConfigurationException {
	//stop the watchdog
	try {
	    Util.debug("Stopping rwproxyd watchdog");
	    Util.runCommandLine(fs + "etc" + fs + "init.d" + fs + "rwproxyd", new String[] {"watchdog","off"});
	} catch (Exception e) {
	    throw new ConfigurationException(e.toString());
	}
	
	//stop rwproxyd
	try {
	    Util.debug("Stopping rwproxyd");
	    Util.runCommandLine(fs + "etc" + fs + "init.d" + fs + "rwproxyd", new String[] {"stop"});
	} catch (Exception e) {
	    throw new ConfigurationException(e.toString());
	}
	
	//remove .conf files from /etc/opt/SUNWps
	File fp = new File(fs + "etc" + fs + "opt" + fs + "SUNWps");	
	// Only files matching the conf extension filter directly inside /etc/opt/SUNWps are deleted;
	// subdirectories such as cert are not descended into.
	File[] list = fp.listFiles(Util.getExtensionFilter("conf"));	
	for (int i=0;i<list.length;i++) {
	    Util.debug("Deleting " + list[i].getName());
	    Util.deleteFile(list[i].getAbsoluteFile());
	}
	
	
	//save cert directory
	try {
	    Util.debug("Saving cert directory");
	    // Moving instead of deleting keeps the generated certificates under SAVE-cert; an I/O
	    // failure aborts remove.
	    Util.moveFile("/etc/opt/SUNWps/cert", "/etc/opt/SUNWps/SAVE-cert");
	} catch (IOException e) {
	    throw new ConfigurationException(e.toString());
	}
	
    }
}
