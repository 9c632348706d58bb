/*
 * Loads and removes the sample Netfile and Netlet display profile entries, with paths that work on
 * Windows or on other systems. The static PS_SUFFIX picks the path segment between the portal base
 * directory and the samples folder. postinstall and remove each build a full organization DN from
 * the context. They then make four and three calls, respectively, to loadDisplayProfile on the
 * PortalServerTasks instance created in the constructor. init only checks that the base path
 * exists.
 */
package com.sun.portal.config.component;

import com.sun.portal.config.ConfigurationConstants;
import com.sun.portal.config.ConfigurationContext;
import com.sun.portal.config.ConfigurationException;
import com.sun.portal.config.ConfigurationInterface;
import com.sun.portal.config.util.PortalServerTasks;
import com.sun.portal.config.util.Util;

public class SampleSRA_Windows implements ConfigurationInterface, ConfigurationConstants {
	
	private ConfigurationContext context;
	private PortalServerTasks PSTasks;
	
	/**
	 * Computed once when the class loads. On non-Windows systems it is fs + "SUNWps" + fs, for
	 * example "/SUNWps/" with fs "/". On Windows it is just fs, so the samples folder sits
	 * directly under the base directory.
	 */
	private static String PS_SUFFIX = null;
	
	static {
		if(!Util.is_windows()) {
			PS_SUFFIX = fs + "SUNWps" + fs;
		} else {
			PS_SUFFIX = fs + "";
		}
	}
			
	public SampleSRA_Windows(ConfigurationContext _context){
		context = _context;
		PSTasks = new PortalServerTasks(context);		
	}
	
	public void init() throws ConfigurationException {
		// Because PS_SUFFIX starts with fs, the path checked here has fs, then PS_SUFFIX, after
		// the base directory.
		String psPath = context.getPSBaseDir() + fs + PS_SUFFIX;
		if (!Util.directoryExists(psPath)){
			throw new ConfigurationException(psPath + " doesn't exist.");
		}
	}
	
	public void postinstall() throws ConfigurationException {

            // Adds the root suffix to the default org DN unless the two strings are equal. For
            // example, "o=Org" with suffix "o=Root" gives "o=Org,o=Root", while a default org
            // equal to the suffix is used unchanged. getDefaultOrgDN must not return null, or
            // equals throws.
            String dn = context.getDefaultOrgDN();
            String suffix = context.getRootSuffixDN();
            if (!dn.equals(suffix))
                dn += "," + suffix;
		// netfiledp.xml is loaded under the App parent, and the XML path goes through
		// Util.decoratePath before it is passed on.
		String args1[] =new String[] {
					"modify",
					"-m -u",
					context.getAmAdminDN(),
					"-w",
					context.getISAdminPassword(),
					"-d",	
					dn,
					"-p App",
					Util.decoratePath(context.getPSBaseDir() + PS_SUFFIX + 
							  "samples" + fs + "netfile" + fs + "netfiledp.xml" ) };
		Util.debug( "Loading netfiledp.xml" );

		PSTasks.loadDisplayProfile (args1);

		// netletChannel.xml uses the add action instead of modify and has no parent option.
		args1 = new String[] { "add",
					 "-u", context.getAmAdminDN(),
					 "-w", context.getISAdminPassword(),
					 "-d", dn,
					 Util.decoratePath(context.getPSBaseDir() + PS_SUFFIX + 
							   "samples" + fs + "netlet" + fs +
							   "netletChannel.xml") };
		Util.debug("Loading netletChannel.xml");
		PSTasks.loadDisplayProfile(args1);

		// The last two files are both loaded under MyFrontPageTabPanelContainer, using the same
		// suffixed DN.
		args1 = new String[] { "modify", "-m -u", context.getAmAdminDN(),
					 "-w", context.getISAdminPassword(), "-d", dn,
					 "-p MyFrontPageTabPanelContainer",
					 Util.decoratePath(context.getPSBaseDir() + PS_SUFFIX + 
							   "samples" + fs + "netlet" + fs + 
							   "netletSelected.xml") };
		Util.debug("Loading netletSelected.xml");
		PSTasks.loadDisplayProfile(args1);

		args1 = new String[] { "modify", "-m -u", context.getAmAdminDN(),
					 "-w", context.getISAdminPassword(), "-d", dn,
					 "-p MyFrontPageTabPanelContainer",
					 Util.decoratePath(context.getPSBaseDir() + PS_SUFFIX +
							   "samples" + fs + "netlet" + fs + 
							   "netletAvailable.xml") };
		Util.debug("Loading netletAvailable.xml");
		PSTasks.loadDisplayProfile(args1);
				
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
	 * Builds the same suffixed DN as postinstall. It then removes Netlet from the container's
	 * selected list, then from its available list, and finally deletes the channel; the netfile
	 * profile stays in place.
	 */
	public void remove() throws ConfigurationException {
		String[] args = null;
            String dn = context.getDefaultOrgDN();
            String suffix = context.getRootSuffixDN();
            if (!dn.equals(suffix))
                dn += "," + suffix;

		Util.debug("Removing netlet channel"
							 + " from selected list of "
							 + "MyFrontPageTabPanelContainer...");

		args = new String[] { "remove",
			              "-t",  "selected",
			              "-n",  "Netlet",
			              "-p",
			              "MyFrontPageTabPanelContainer",
			              "-u", context.getAmAdminDN(),
			              "-w", context.getISAdminPassword(),
			              "-d", dn };
		PSTasks.loadDisplayProfile(args);
		Util.debug("Removing netlet channel"
							 + " from available list of "
							 + "MyFrontPageTabPanelContainer...");

		args = new String[] { "remove",
			              "-t",  "available",
			              "-n",  "Netlet",
			              "-p",
			              "MyFrontPageTabPanelContainer",
			              "-u", context.getAmAdminDN(),
			              "-w", context.getISAdminPassword(),
			              "-d", dn };
		PSTasks.loadDisplayProfile(args);
		Util.debug("Removing netlet channel...");
		args = new String[] { "remove",
			              "-t",  "channel",
			              "-n",  "Netlet",
			              "-u", context.getAmAdminDN(),
			              "-w", context.getISAdminPassword(),
			              "-d", dn };
		PSTasks.loadDisplayProfile(args);
		
	}
}
