/*
 * Configures the Yahoo sample component of the portal through the ConfigurationInterface steps. It
 * reads directories, admin credentials and the default organization from the ConfigurationContext,
 * and hands the work to a PortalServerTasks built from that same context. init checks that the
 * portal base directory exists, and config loads two display profile XML files from the samples
 * yahoo directory. special redeploys the deploy instance, while scrubds deletes the component's
 * policy through a generated request file and then removes its service. postinstall and remove do
 * nothing.
 */
package com.sun.portal.config.component;

import com.sun.portal.config.ConfigurationConstants;
import com.sun.portal.config.ConfigurationContext;
import com.sun.portal.config.ConfigurationException;
import com.sun.portal.config.ConfigurationInterface;
import com.sun.portal.config.util.PortalServerTasks;
import com.sun.portal.config.util.Util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Yahoo_Windows 
	implements ConfigurationInterface, ConfigurationConstants {
    
    private ConfigurationContext context = null;
    private PortalServerTasks PSTasks = null;
        
    /**
     * Path pieces appended to the portal and identity base directories. On Windows they stay
     * empty, so the base directory itself is used. Elsewhere each is the file separator plus
     * SUNWps or SUNWam, so a base of /opt becomes /opt, then the separator, then SUNWps.
     */
    private static String PS_SUFFIX = "";
    private static String IS_SUFFIX = "";
    
    static {
	if(!Util.is_windows()) {
	    PS_SUFFIX = "" + ConfigurationConstants.fs + "SUNWps";
	    IS_SUFFIX = "" + ConfigurationConstants.fs + "SUNWam";
	}
    }
    
    public Yahoo_Windows(ConfigurationContext context){
	this.context = context;
	PSTasks = new PortalServerTasks(context);
    }
    
    /**
     * Fails early when the portal directory is missing, building its path the same way config
     * builds the sample file paths.
     */
    public void init() throws ConfigurationException {
	String psDir = context.getPSBaseDir()+PS_SUFFIX;
	if (!Util.directoryExists(psDir)) {
	    throw new ConfigurationException(psDir+" doesn't exist.");
	}
    }
    
    public void postinstall() throws ConfigurationException {
    }
    
    public void isconfig() throws ConfigurationException {
	PSTasks.isconfig();
    }
    
    public void config() throws ConfigurationException {
	    // The first load passes the admin DN and password plus the dp-providers.xml file after -g.
	    // The second load, below, adds the default organization DN after -d and loads dp-org.xml.
	    // Each load gets its own argument array, sized to its count of seven or eight entries.
	    String[] args = new String[7];
	    
	    args[0] = "modify";
	    args[1] = "-m -u";
	    args[2] = context.getAmAdminDN();
	    args[3] = "-w";
	    args[4] = context.getISAdminPassword();
	    args[5] = "-g";
	    args[6] = Util.decoratePath(context.getPSBaseDir()+
				PS_SUFFIX+ 
				ConfigurationConstants.fs+
			     "samples"+ConfigurationConstants.fs +
			     "yahoo"+ConfigurationConstants.fs +
			     "dp-providers.xml");
	    
	    Util.debug("Loading :"+args[6]);
	    PSTasks.loadDisplayProfile(args);
	    
	    String[] args1 = new String[8];
	    args1[0] = "modify";
	    args1[1] = "-m -u";
	    args1[2] = context.getAmAdminDN();
	    args1[3] = "-w";
	    args1[4] = context.getISAdminPassword();
	    args1[5] = "-d";
	    args1[6] = context.getDefaultOrgDN();
	    args1[7] = Util.decoratePath(context.getPSBaseDir()+ 
				PS_SUFFIX+ 
				ConfigurationConstants.fs+
			     "samples"+ConfigurationConstants.fs +
			     "yahoo"+ConfigurationConstants.fs +
			     "dp-org.xml");
	    
	    Util.debug("Loading :"+args1[7]);
	    PSTasks.loadDisplayProfile(args1);
	    
    }
    
    public void special() throws ConfigurationException {
	// A missing or empty DEPLOY_ADMIN_PASSWORD system property is set to not_set, so redeploy
	// never sees a null or empty value. Any exception from redeploy is rethrown as a
	// ConfigurationException carrying its text.
	String pass = System.getProperty("DEPLOY_ADMIN_PASSWORD");
        if(pass == null || pass.equals("")){
            System.setProperty("DEPLOY_ADMIN_PASSWORD","not_set");
        }

	try {
	    PSTasks.redeploy(context.getDeployInstance());
	} catch (Exception e) {
	    throw new ConfigurationException(e.toString());
	}
    }
    
    public void scrubds() throws ConfigurationException {
	File tmpXMLFile = null;
	FileWriter fw = null;
	try {
	    tmpXMLFile = File.createTempFile("scrubds", ".xml");
	    fw = new FileWriter(tmpXMLFile);
	    // The request points at the amAdmin DTD under the identity base directory plus IS_SUFFIX,
	    // and asks to delete one named policy from the default organization.
	    fw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
	    fw.write("<!DOCTYPE Requests PUBLIC \"-//iPlanet//iDSAME 5.0 Admin CLI DTD//EN\" \"file:"+context.getISBaseDir()+IS_SUFFIX+"/dtd/amAdmin.dtd\">\n");
	    fw.write("<Requests>\n");
	    fw.write("<OrganizationRequests DN=\""+context.getDefaultOrgDN()+"\">\n");
	    fw.write("<DeletePolicy deleteDN=\""+ context.getDefaultOrgDN()+"\">\n");
	    fw.write("<PolicyName name=\"Ability to execute Portal Server My Yahoo! EE Provider\" />\n");
	    fw.write("</DeletePolicy>\n");
	    fw.write("</OrganizationRequests>\n");
	    fw.write("</Requests>\n");
	    // The writer is closed before loading so the whole request is flushed to disk. The temp
	    // file is removed once loadServiceData is done, whether or not it succeeds.
	    fw.close();
	    PSTasks.loadServiceData(tmpXMLFile);
	    // delete the temporary xml
	    tmpXMLFile.delete();
	    
	    // The service is removed only after the policy request has been loaded. An IOException
	    // raised anywhere in this block becomes a ConfigurationException.
	    PSTasks.deleteService("SunPortalYahooService");
	} catch (IOException ioe) {
	    throw new ConfigurationException(ioe.toString());
	} finally {
	    if (fw != null) {
		try {
		    fw.close();
		} catch (IOException e) {
		}
	    }
	    if (tmpXMLFile != null) {
		tmpXMLFile.delete();
	    }
	}
    }
    
    public void remove() throws ConfigurationException {
	
    }
    
}
