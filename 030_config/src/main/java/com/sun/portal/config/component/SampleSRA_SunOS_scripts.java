/*
 * Runs the Sample SRA postinstall and remove steps as scripts under the portal product directory
 * on Solaris. init must run first, because it sets psDir from the context's base and product
 * directories and checks that the directory exists. Both other active hooks build their script
 * paths from psDir. Any exception from a script run is rethrown as a ConfigurationException that
 * keeps only its toString text.
 */
package com.sun.portal.config.component;

import com.sun.portal.config.ConfigurationConstants;
import com.sun.portal.config.ConfigurationContext;
import com.sun.portal.config.ConfigurationException;
import com.sun.portal.config.ConfigurationInterface;
import com.sun.portal.config.util.PortalServerTasks;
import com.sun.portal.config.util.Util;

public class SampleSRA_SunOS_scripts implements ConfigurationInterface, ConfigurationConstants {

	private String name = "Sample SRA";
    /**
     * Set only in init. If another hook runs before init, Java string concatenation turns the null
     * into the text "null" at the start of the script path.
     */
    private String psDir;
    private ConfigurationContext context;
    private PortalServerTasks PSTasks;	
	
	public SampleSRA_SunOS_scripts(ConfigurationContext _context){
		context = _context;
		PSTasks = new PortalServerTasks(context);		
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
			Util.debug("Running postinstall_SampleSRA");
			Util.runCommandLine(psDir + "/lib/postinstall_SampleSRA");
		} catch (Exception e){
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
	
	/**
	 * Runs lib/remove_SampleSRA, so the actual cleanup steps live in that script, not in Java.
	 */
	public void remove() throws ConfigurationException {
		try {
			Util.debug("Running remove_SampleSRA");
			Util.runCommandLine(psDir + "/lib/remove_SampleSRA");
		} catch (Exception e){
			throw new ConfigurationException(e.toString());
		}
	}
}
