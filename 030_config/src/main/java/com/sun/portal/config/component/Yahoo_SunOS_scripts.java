/*
 * Runs the Yahoo support configuration stages as scripts under the portal product directory on
 * Solaris. init sets psDir and checks that it exists, so it must run before isconfig, config,
 * special and scrubds, which build their command paths from it. postinstall and remove do nothing.
 * Failures from a script run are rethrown as a ConfigurationException built from the exception's
 * toString text.
 */
package com.sun.portal.config.component;

import com.sun.portal.config.ConfigurationConstants;
import com.sun.portal.config.ConfigurationContext;
import com.sun.portal.config.ConfigurationException;
import com.sun.portal.config.ConfigurationInterface;
import com.sun.portal.config.util.Util;

public class Yahoo_SunOS_scripts implements ConfigurationInterface, ConfigurationConstants {
	
	private String name = "Yahoo Support";
	private String psDir;
	private ConfigurationContext context;

	public Yahoo_SunOS_scripts(ConfigurationContext _context){
		context = _context;
	}

	public void init() throws ConfigurationException {
		psDir = context.getPSBaseDir() +
		        "/" + context.getPSProductDir();
		if (!Util.directoryExists(psDir)){
			throw new ConfigurationException(psDir + " doesn't exist.");
		}
	}
	
	public void postinstall() throws ConfigurationException {
	}
	
	public void isconfig() throws ConfigurationException {
		try {
			Util.runCommandLine(psDir + "/lib/isconfig");
		} catch (Exception e){
			throw new ConfigurationException(e.toString());
		}
	}
	
	public void config() throws ConfigurationException {
		try {
			Util.runCommandLine(psDir + "/lib/config_Yahoo");
		} catch (Exception e){
			throw new ConfigurationException(e.toString());
		}
	}

	public void special() throws ConfigurationException {
        // Falls back to "not_set" when the system property is missing or empty, so the redeploy
        // arguments always contain three strings.
        String deploy_admin_password = System.getProperty("DEPLOY_ADMIN_PASSWORD");
        if ((deploy_admin_password == null) || (deploy_admin_password.equals(""))){
            deploy_admin_password="not_set";
        }

        // Redeploy is skipped for the WEBLOGIC and WEBSPHERE deploy types. Any other value,
        // matched case-sensitively, runs bin/deploy redeploy.
        if(!context.getDeployType().equals("WEBLOGIC") &&
           !context.getDeployType().equals("WEBSPHERE")) {
            try {
                String[] args = { "redeploy", "-deploy_admin_password", deploy_admin_password};
                Util.runCommandLine(psDir + "/bin/deploy", args);
            } catch (Exception e){
			throw new ConfigurationException(e.toString());
		}
	}
}
	
	public void scrubds() throws ConfigurationException {
		try {
			Util.runCommandLine(psDir + "/lib/scrubds_Yahoo");
		} catch (Exception e){
			throw new ConfigurationException(e.toString());
		}
	}
	
	/**
	 * Nothing is undone here on removal; in this class, scrubds is the only cleanup hook that
	 * acts.
	 */
	public void remove() throws ConfigurationException {
	}
}
