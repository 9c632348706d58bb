/*
 * Configures the Rewriter Proxy by running the installed scripts postinstall_RWP and remove_RWP
 * from the product's lib directory. init must run first: it builds psDir from the base and product
 * directories in the context and fails if that directory is missing, and postinstall and remove
 * both depend on it.
 */
package com.sun.portal.config.component;

import com.sun.portal.config.ConfigurationConstants;
import com.sun.portal.config.ConfigurationContext;
import com.sun.portal.config.ConfigurationException;
import com.sun.portal.config.ConfigurationInterface;
import com.sun.portal.config.util.Util;

public class RewriterProxy_SunOS_scripts implements ConfigurationInterface, 
    ConfigurationConstants {

    private String name = "Rewriter Proxy";
    private String psDir;
    private ConfigurationContext context;

    public RewriterProxy_SunOS_scripts(ConfigurationContext context) {
	this.context=context;
    }
    public void init() throws ConfigurationException {
	psDir = context.getRWPBaseDir() + "/" + context.getPSProductDir();
	if (!Util.directoryExists(psDir)) {
	    throw new ConfigurationException(psDir + " doesn't exist.");
	}
    }
    
    public void postinstall() throws ConfigurationException {
	try {
	    Util.debug("Running postinstall_RWP");
	    // Any failure launching or running the script is rethrown as a ConfigurationException.
	    Util.runCommandLine(psDir + "/lib/postinstall_RWP");
	} catch (Exception e) {
	    throw new ConfigurationException(e.toString());
	}
    }
    
    public void isconfig() throws ConfigurationException {
	
    }
    
    public void config() throws ConfigurationException {
	
    }
  
  public void special() throws ConfigurationException {	
  }
    
    public void scrubds() throws ConfigurationException {
	
    }
    
    public void remove() throws ConfigurationException {
	try {
	    Util.debug("Running remove_RWP");
	    Util.runCommandLine(psDir + "/lib/remove_RWP");
	} catch (Exception e) {
	    throw new ConfigurationException(e.toString());
	}
    }
}
