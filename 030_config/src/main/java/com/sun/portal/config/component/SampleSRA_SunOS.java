/*
 * Adds the sample Netfile and Netlet channels to the portal's display profile on Solaris, and
 * removes the Netlet channel again. init must pass before the other hooks run. It checks that the
 * context supplies the required keys and that a SUNWps directory exists under the portal base
 * directory. postinstall then loads four sample XML files, and remove runs three remove steps.
 * Each step builds its own argument array and hands it to the static
 * PortalServerTasks.loadDisplayProfile. Every call signs in with the admin DN and password from
 * the shared context and targets the default organization DN; the other lifecycle hooks do
 * nothing.
 */
package com.sun.portal.config.component;

import com.sun.portal.config.ConfigurationConstants;
import com.sun.portal.config.ConfigurationContext;
import com.sun.portal.config.ConfigurationException;
import com.sun.portal.config.ConfigurationInterface;
import com.sun.portal.config.util.PortalServerTasks;
import com.sun.portal.config.util.Util;

public class SampleSRA_SunOS implements ConfigurationInterface, ConfigurationConstants {

	private String name = "Sample SRA";
	private ConfigurationContext context;
	private PortalServerTasks PSTasks;
	
	public SampleSRA_SunOS(ConfigurationContext _context){
		context = _context;
		PSTasks = new PortalServerTasks(context);
	}
	
	/**
	 * Fails early with a ConfigurationException if the context's required-attribute check fails
	 * for the eight keys, or if <base>/SUNWps is not an existing directory.
	 */
	public void init() throws ConfigurationException {
		//Check if the package is present or not
		// Check if required attributes present
		String[] requiredKeys = {"DEPLOY_URI", "DS_DIRMGR_DN",
			                       "DS_DIRMGR_PASSWORD", "DS_HOST",
			                       "DS_PORT", "IDSAME_BASEDIR",
			                       "IDSAME_ADMIN_PASSWORD", "BASEDIR"};
                                               
    if (!(context.checkRequiredAttributes(requiredKeys))) {
			throw new ConfigurationException("Required Keys missing");
		}
		// This path is built with a literal forward slash, while the postinstall paths use the fs
		// separator that the class gets through ConfigurationConstants.
		String sunPsDir = context.getPSBaseDir() + "/SUNWps";
		if (!Util.directoryExists(sunPsDir)){
			throw new ConfigurationException(sunPsDir + " doesn't exist.");
		}
	}
	
	/**
	 * The four files load in this order: the netfile profile and the Netlet channel first, then
	 * the two files placed under MyFrontPageTabPanelContainer. If any call throws, the files after
	 * it are not loaded.
	 */
	public void postinstall() throws ConfigurationException {
		String args1[] = null;

		Util.debug( "Loading netfiledp.xml" );
		// The array reads like a command line: the modify action, the -m flag, -u with the admin
		// DN, -w with the admin password, -d with the default org DN, and last the XML path. With
		// fs "/" the path is <base>/SUNWps/samples/netfile/netfiledp.xml.
		args1 = new String[] { "modify", 
			                     "-m",
			                     "-u",
			                     context.getAmAdminDN(),
			                     "-w",
			                     context.getISAdminPassword(),
			                     "-d",
			                     context.getDefaultOrgDN(), 
			                     context.getPSBaseDir() + fs + "SUNWps" + fs + "samples" + fs + "netfile" + fs + "netfiledp.xml"
			                  };
		PortalServerTasks.loadDisplayProfile (args1);
	
		Util.debug("Loading netletChannel.xml");
		args1 = new String[] { "modify", 
			              "-m", 
			              "-u", context.getAmAdminDN(), 
			              "-w", context.getISAdminPassword(), 
			              "-d", context.getDefaultOrgDN(),
			              context.getPSBaseDir() + fs + "SUNWps" + fs + "samples" + fs + "netlet" + fs + "netletChannel.xml" };
		PortalServerTasks.loadDisplayProfile(args1);

		Util.debug("Loading netlet netletSelected.xml");
		// This array adds -p MyFrontPageTabPanelContainer, so the netletSelected.xml entries are
		// loaded into that container. Otherwise it differs from the earlier arrays only in the
		// file.
		args1 = new String[] { "modify", 
			                     "-m", 
			                     "-u", context.getAmAdminDN(),
			                     "-w", context.getISAdminPassword(),
			                     "-d", context.getDefaultOrgDN(),
			                     "-p", "MyFrontPageTabPanelContainer", 
			                     context.getPSBaseDir() + fs + "SUNWps" + fs + "samples" + fs + "netlet" + fs + "netletSelected.xml" 
			                  };
		PortalServerTasks.loadDisplayProfile(args1);
		
		Util.debug("Loading netlet netletAvailable.xml");
		// Same shape as the previous call, loading netletAvailable.xml into the same container.
		args1 = new String[] { "modify", 
			                     "-m", 
			                     "-u", context.getAmAdminDN(),
			                     "-w", context.getISAdminPassword(), 
			                     "-d", context.getDefaultOrgDN(), 
			                     "-p", "MyFrontPageTabPanelContainer",
			                     context.getPSBaseDir() + fs + "SUNWps" + fs + "samples" + fs + "netlet" + fs + "netletAvailable.xml"
			                  };
		PortalServerTasks.loadDisplayProfile(args1);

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
	 * Removes only the Netlet pieces in three calls: first from the container's selected list,
	 * then from its available list, and last the channel itself. The netfile profile loaded by
	 * postinstall is not touched here.
	 */
	public void remove() throws ConfigurationException {
		String[] args = null;

		Util.debug("Removing netlet channel"
							 + " from selected list of MyFrontPageTabPanelContainer...");
		args = new String[] { "remove", 
			                    "-t", "selected", 
			                    "-n", "Netlet",  
			                    "-p", "MyFrontPageTabPanelContainer", 
			                    "-u", context.getAmAdminDN(), 
			                    "-w", context.getISAdminPassword(),
			                    "-d", context.getDefaultOrgDN() 
			                  };
		PortalServerTasks.loadDisplayProfile(args);
		Util.debug("Removing netlet channel"
							 + " from available list of MyFrontPageTabPanelContainer...");

		args = new String[] { "remove", 
			                    "-t", "available", 
			                    "-n", "Netlet",
			                    "-p", "MyFrontPageTabPanelContainer", 
			                    "-u", context.getAmAdminDN(), 
			                    "-w", context.getISAdminPassword(),
			                    "-d", context.getDefaultOrgDN() 
			                  };
		PortalServerTasks.loadDisplayProfile(args);
		Util.debug("Removing netlet channel...");
		// This call has no -p: it names only the channel, after both container references to it
		// have been removed.
		args = new String[] { "remove",
			                    "-t", "channel",
			                    "-n", "Netlet",
			                    "-u", context.getAmAdminDN(), 
			                    "-w", context.getISAdminPassword(),
			                    "-d", context.getDefaultOrgDN() 
			                  };
		PortalServerTasks.loadDisplayProfile(args);
	}
}
