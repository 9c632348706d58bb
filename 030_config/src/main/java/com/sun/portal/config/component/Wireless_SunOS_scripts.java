/*
 * Runs the Mobile Access configuration stages as external programs under the portal product
 * directory on Solaris. init must run first because it sets psDir, and every other hook builds its
 * command path from psDir. Each hook wraps any exception from the run in a ConfigurationException
 * that carries the exception's toString text. special redeploys the portal unless the deploy type
 * is WEBLOGIC or WEBSPHERE.
 */
package com.sun.portal.config.component;

import com.sun.portal.config.ConfigurationConstants;
import com.sun.portal.config.ConfigurationContext;
import com.sun.portal.config.ConfigurationException;
import com.sun.portal.config.ConfigurationInterface;
import com.sun.portal.config.util.Util;

public class Wireless_SunOS_scripts implements ConfigurationInterface, ConfigurationConstants {
	
	private String name = "Mobile Access Support";
	private String psDir;
	private ConfigurationContext context;

	public Wireless_SunOS_scripts(ConfigurationContext _context){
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
            try {
                Util.runCommandLine(psDir + "/lib/postinstall_Wireless");
            } catch (Exception e){
                throw new ConfigurationException(e.toString());
            }
	}
	
	public void isconfig() throws ConfigurationException {
		try {
			// Runs the shared lib/isconfig script, not one named after this component.
			Util.runCommandLine(psDir + "/lib/isconfig");
		} catch (Exception e){
			throw new ConfigurationException(e.toString());
		}
	}
	
	public void config() throws ConfigurationException {
		try {
			Util.runCommandLine(psDir + "/lib/config_Wireless");
		} catch (Exception e){
			throw new ConfigurationException(e.toString());
		}
	}

	public void special() throws ConfigurationException {
        // If the DEPLOY_ADMIN_PASSWORD system property is unset or empty, the literal "not_set" is
        // used instead, so the deploy command always gets a value after its flag.
        String deploy_admin_password = System.getProperty("DEPLOY_ADMIN_PASSWORD");
        if ((deploy_admin_password == null) || (deploy_admin_password.equals(""))){
            deploy_admin_password="not_set";
        }
        // The deploy type must not be null here, or equals throws a NullPointerException. The
        // match is case-sensitive, so "weblogic" would still trigger a redeploy.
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
			// Runs lib/scrubds_Wireless, which handles cleanup for this component.
			Util.runCommandLine(psDir + "/lib/scrubds_Wireless");
		} catch (Exception e){
			throw new ConfigurationException(e.toString());
		}
	}
	
	public void remove() throws ConfigurationException {
		try {
			Util.runCommandLine(psDir + "/lib/remove_Wireless");
		} catch (Exception e){
			throw new ConfigurationException(e.toString());
		}
	}
}
