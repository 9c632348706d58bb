/*
 * Configures the sample portal by running tools with values read from the ConfigurationContext.
 * init throws a ConfigurationException when a required key or the SUNWps directory under the
 * portal base directory is missing, so a caller that runs it first stops before config reads files
 * there. config loads sample display profiles into the default organization, sends channel
 * properties as XML built in memory, then feeds sample search, taxonomy and discussion content to
 * the deployed instance's run-cs-cli script. special can run the deploy tool's redeploy;
 * postinstall, isconfig, scrubds and remove do nothing.
 */
package com.sun.portal.config.component;

import com.sun.portal.config.ConfigurationConstants;
import com.sun.portal.config.ConfigurationContext;
import com.sun.portal.config.ConfigurationException;
import com.sun.portal.config.ConfigurationInterface;
import com.sun.portal.config.util.PortalServerTasks;
import com.sun.portal.config.util.Util;

import java.io.File;

/**
 * This is a configuration component that configures the Portal Server sample portal.
 */
public class SamplePortal_SunOS implements ConfigurationInterface,
ConfigurationConstants {
    private String name = "Sample Portal";
    /**
     * Every DN, password, host, path and flag used below is read from this context at the point of
     * use rather than cached in fields.
     */
    private ConfigurationContext context;
    private PortalServerTasks PSTasks;
    
    /**
     *
     * Constructor that takes as input the configuration context
     *
     */
    public SamplePortal_SunOS(ConfigurationContext context) {
        this.context = context;
        PSTasks = new PortalServerTasks(context);
    }

    /**
     * This intializes the configuration component.
     *
     * @exception ConfigurationException
     */
    public void init() throws ConfigurationException {
        
        // Make sure all required keys exist
        String[] requiredKeys = {
            "DEPLOY_URI",
                "DS_DIRMGR_DN",
                "DS_DIRMGR_PASSWORD",
                "DS_HOST",
                "DS_PORT",
                "IDSAME_BASEDIR",
                "IDSAME_ADMIN_PASSWORD",
                "BASEDIR"
                };
        
        // Keys are checked by name here, but config reads the values through the context's
        // getters, so a newly used value is only validated up front if its key is added to this
        // list.
        if (!context.checkRequiredAttributes(requiredKeys)) {
            throw new ConfigurationException("Required Keys missing");
        }

        // Ensure psBaseDir/SUNWps exists
        String s = context.getPSBaseDir() + "/SUNWps";
            // Every sample file config reads lives under this directory, so a missing SUNWps stops
            // the run here instead of partway through the profile loads.
            if (!Util.directoryExists(s)) {
                throw new ConfigurationException(s + " doesn't exist.");
            }
        
    }
    
    /**
     * PSC post-install
     *
     * @exception ConfigurationException
     */
    public void postinstall() throws ConfigurationException {
    }
    
    /**
     * PSC isconfig
     *
     * @exception ConfigurationException
     */
    public void isconfig() throws ConfigurationException {
    }
    
    /**
     * PSC configure.
     *
     * @exception ConfigurationException
     */
    public void config() throws ConfigurationException {
        
        // Load sample desktop display profile into the default organization
        Util.debug("Loading dp-org.xml");
        // Layout for the display-profile tool: the subcommand, -u with the admin DN, -w with the
        // admin password, -d with the target DN, then the XML file. This first load has no -m
        // flag, while every later call puts -m after modify.
        String[] args = new String[8];
        args[0] = "modify";
        args[1] = "-u";
        args[2] = context.getAmAdminDN();
        args[3] = "-w";
        args[4] = context.getISAdminPassword();
        args[5] = "-d";
        args[6] = context.getDefaultOrgDN();
        args[7] = context.getPSBaseDir() + fs
            + "SUNWps" + fs
            + "samples" + fs
            + "desktop" + fs
            + "dp-org.xml";
        PortalServerTasks.loadDisplayProfile(args);
        
        // Load Yahoo channels into Org DefaultOrganization
        Util.debug("Loading yahoo dp-org.xml");
        // The array grows to 9 because -m sits at index 1, shifting the DN, password and org DN
        // one slot right. The seven file loads from here on use this layout and change only the
        // sample subdirectory and file name.
        args = new String[9];
        args[0] = "modify";
        args[1] = "-m";
        args[2] = "-u";
        args[3] = context.getAmAdminDN();
        args[4] = "-w";
        args[5] = context.getISAdminPassword();
        args[6] = "-d";
        args[7] = context.getDefaultOrgDN();
        args[8] = context.getPSBaseDir() + fs
            + "SUNWps" + fs
            + "samples" + fs
            + "yahoo" + fs
            + "dp-org.xml";
        // Nothing here catches a failure thrown by loadDisplayProfile, so one ends config before
        // the remaining loads and the content steps.
        PortalServerTasks.loadDisplayProfile(args);
        
        // Load Discussions channels into Org DefaultOrganization
        Util.debug("Loading discussions dp-org.xml");
        args = new String[9];
        args[0] = "modify";
        args[1] = "-m";
        args[2] = "-u";
        args[3] = context.getAmAdminDN();
        args[4] = "-w";
        args[5] = context.getISAdminPassword();
        args[6] = "-d";
        args[7] = context.getDefaultOrgDN();
        args[8] = context.getPSBaseDir() + fs
            + "SUNWps" + fs
            + "samples" + fs
            + "discussions" + fs
            + "dp-org.xml";
        PortalServerTasks.loadDisplayProfile(args);
        
        // Load Subscriptions channels into Org DefaultOrganization
        Util.debug("Loading subscriptions dp-org.xml");
        args = new String[9];
        args[0] = "modify";
        args[1] = "-m";
        args[2] = "-u";
        args[3] = context.getAmAdminDN();
        args[4] = "-w";
        args[5] = context.getISAdminPassword();
        args[6] = "-d";
        args[7] = context.getDefaultOrgDN();
        args[8] = context.getPSBaseDir() + fs
            + "SUNWps" + fs
            + "samples" + fs
            + "Subscriptions" + fs
            + "dp-org.xml";
        PortalServerTasks.loadDisplayProfile(args);
        
        // Load AddressBook sample channels
        Util.debug("Loading addressBookChannels.xml");
        args = new String[9];
        args[0] = "modify";
        args[1] = "-m";
        args[2] = "-u";
        args[3] = context.getAmAdminDN();
        args[4] = "-w";
        args[5] = context.getISAdminPassword();
        args[6] = "-d";
        args[7] = context.getDefaultOrgDN();
        args[8] = context.getPSBaseDir() + fs
            + "SUNWps" + fs
            + "samples" + fs
            + "AddressBook" + fs
            + "addressBookChannels.xml";
        PortalServerTasks.loadDisplayProfile(args);
        
        // Load Calendar sample channels
        Util.debug("Loading calendarChannels.xml");
        args = new String[9];
        args[0] = "modify";
        args[1] = "-m";
        args[2] = "-u";
        args[3] = context.getAmAdminDN();
        args[4] = "-w";
        args[5] = context.getISAdminPassword();
        args[6] = "-d";
        args[7] = context.getDefaultOrgDN();
        args[8] = context.getPSBaseDir() + fs
            + "SUNWps" + fs
            + "samples" + fs
            + "Calendar" + fs
            + "calendarChannels.xml";
        PortalServerTasks.loadDisplayProfile(args);
        
        // Load Mail sample channels
        Util.debug("Loading mailChannels.xml");
        args = new String[9];
        args[0] = "modify";
        args[1] = "-m";
        args[2] = "-u";
        args[3] = context.getAmAdminDN();
        args[4] = "-w";
        args[5] = context.getISAdminPassword();
        args[6] = "-d";
        args[7] = context.getDefaultOrgDN();
        args[8] = context.getPSBaseDir() + fs
            + "SUNWps" + fs
            + "samples" + fs
            + "Mail" + fs
            + "mailChannels.xml";
        PortalServerTasks.loadDisplayProfile(args);
        
        // Load IM sample channels
        Util.debug("Loading dp-IMChannel.xml");
        args = new String[9];
        args[0] = "modify";
        args[1] = "-m";
        args[2] = "-u";
        args[3] = context.getAmAdminDN();
        args[4] = "-w";
        args[5] = context.getISAdminPassword();
        args[6] = "-d";
        args[7] = context.getDefaultOrgDN();
        args[8] = context.getPSBaseDir() + fs
            + "SUNWps" + fs
            + "samples" + fs
            + "InstantMessaging" + fs
            + "dp-IMChannel.xml";
        PortalServerTasks.loadDisplayProfile(args);
        
        // Modify searchServer attribute in Search channel to actual URL        
        Util.debug("Modifying searchServer attribute in Search channel");
        
        // Ten arguments: the same -m layout, but the last pair is -p and a channel name instead of
        // a file. The XML to apply goes to the two-argument loadDisplayProfile as a buffer.
        args = new String[10];
        args[0] = "modify";
        args[1] = "-m";
        args[2] = "-u";
        args[3] = context.getAmAdminDN();
        args[4] = "-w";
        args[5] = context.getISAdminPassword();
        args[6] = "-d";
        args[7] = context.getDefaultOrgDN();
        args[8] = "-p";
        args[9] = "Search";
        
        // Builds a Properties fragment that sets searchServer to the portal's own search URL, with
        // a DOCTYPE naming psdp.dtd.
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"no\"?>");
        buffer.append("<!DOCTYPE DisplayProfile SYSTEM \"jar://resources/psdp.dtd\">");
        buffer.append("<Properties>");
        buffer.append("<String name=\"searchServer\" value=\""+
				context.getServerProtocol() + "://" +
				context.getServerHost() + ":" +
				context.getServerPort() + context.getDeployURI() + "/search" +
				"\"/>");
        buffer.append("</Properties>");
        
        PortalServerTasks.loadDisplayProfile(args, buffer);
        
        // Modify searchServer attribute in Discussions channel to actual URL        
        Util.debug("Modifying searchServer attribute in Discussions channel");
        
        // Same -p request and searchServer value as the Search step, aimed at the Discussions
        // channel; a fresh buffer keeps the previous XML from being sent again.
        args = new String[10];
        args[0] = "modify";
        args[1] = "-m";
        args[2] = "-u";
        args[3] = context.getAmAdminDN();
        args[4] = "-w";
        args[5] = context.getISAdminPassword();
        args[6] = "-d";
        args[7] = context.getDefaultOrgDN();
        args[8] = "-p";
        args[9] = "Discussions";
        
        buffer = new StringBuffer();
        
        buffer.append("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"no\"?>");
        buffer.append("<!DOCTYPE DisplayProfile SYSTEM \"jar://resources/psdp.dtd\">");
        buffer.append("<Properties>");
        buffer.append("<String name=\"searchServer\" value=\""+
				context.getServerProtocol() + "://" +
				context.getServerHost() + ":" +
				context.getServerPort() + context.getDeployURI() + "/search" +
				"\"/>");
        buffer.append("</Properties>");
        
        PortalServerTasks.loadDisplayProfile(args, buffer);
        
        // Modify searchServer attribute in DiscussionLite channel to actual URL        
        Util.debug("Modifying searchServer attribute in DiscussionLite channel");
        
        // Third copy of the searchServer update, for DiscussionLite; if the search path changes,
        // all three URL expressions need the same change.
        args = new String[10];
        args[0] = "modify";
        args[1] = "-m";
        args[2] = "-u";
        args[3] = context.getAmAdminDN();
        args[4] = "-w";
        args[5] = context.getISAdminPassword();
        args[6] = "-d";
        args[7] = context.getDefaultOrgDN();
        args[8] = "-p";
        args[9] = "DiscussionLite";
        
        buffer = new StringBuffer();
        
        buffer.append("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"no\"?>");
        buffer.append("<!DOCTYPE DisplayProfile SYSTEM \"jar://resources/psdp.dtd\">");
        buffer.append("<Properties>");
        buffer.append("<String name=\"searchServer\" value=\""+
				context.getServerProtocol() + "://" +
				context.getServerHost() + ":" +
				context.getServerPort() + context.getDeployURI() + "/search" +
				"\"/>");
        buffer.append("</Properties>");
        
        PortalServerTasks.loadDisplayProfile(args, buffer);

        // Update App channel with Netmail  applications        
        Util.debug("Updating App Channel with Netmail");
        
        // Sends targets and userApps collections for the App channel. Each target string is a
        // label and a servlet path split by "|", and userApps lists the same two labels.
        args = new String[10];
        args[0] = "modify";
        args[1] = "-m";
        args[2] = "-u";
        args[3] = context.getAmAdminDN();
        args[4] = "-w";
        args[5] = context.getISAdminPassword();
        args[6] = "-d";
        args[7] = context.getDefaultOrgDN();
        args[8] = "-p";
        args[9] = "App";
        
        buffer = new StringBuffer();
        
        buffer.append("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"no\"?>");
        buffer.append("<!DOCTYPE DisplayProfile SYSTEM \"jar://resources/psdp.dtd\">");
        // Only this buffer puts a newline between the DOCTYPE and the root element; the others
        // write everything on one line.
        buffer.append("\n");
        buffer.append("<Properties>");
        buffer.append("<Collection name=\"targets\">");
        buffer.append("<String value=\"NetMail Lite|NetMailServlet?nsid=newHTMLSession\"/>");
        buffer.append("<String value=\"NetMail|NetMailServlet?nsid=newAppletSession\"/>");
        buffer.append("</Collection>");
        buffer.append("<Collection name=\"userApps\">");
        buffer.append("<String value=\"NetMail Lite\"/>");
        buffer.append("<String value=\"NetMail\"/>");
        buffer.append("</Collection>");
        buffer.append("</Properties>");
        
        PortalServerTasks.loadDisplayProfile(args, buffer);

        // Update Bookmark channel with Netmail local installer
        Util.debug("Updating Bookmark Channel with Netmail");
        
        args = new String[10];
        args[0] = "modify";
        args[1] = "-m";
        args[2] = "-u";
        args[3] = context.getAmAdminDN();
        args[4] = "-w";
        args[5] = context.getISAdminPassword();
        args[6] = "-d";
        args[7] = context.getDefaultOrgDN();
        args[8] = "-p";
        args[9] = "Bookmark";
        
        buffer = new StringBuffer();
        
        buffer.append("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"no\"?>");
        buffer.append("<!DOCTYPE DisplayProfile SYSTEM \"jar://resources/psdp.dtd\">");
        buffer.append("<Properties>");
        buffer.append("<Collection name=\"targets\">");
        // Unlike the App targets, this path is prefixed with the deploy URI, so /portal gives
        // "NetMail Local Installer|/portal/NetMailServlet?nsid=newInstallSession".
        buffer.append("<String value=\"NetMail Local Installer|" +
	    context.getDeployURI() +
	    "/NetMailServlet?nsid=newInstallSession\"/>"
	    );
        buffer.append("</Collection>");
        buffer.append("</Properties>");
        
        PortalServerTasks.loadDisplayProfile(args, buffer);
        
        // Load sample search content into Search Service
        Util.debug("Loading sample search content");
        
        // From here each content step is wrapped so that any exception it throws surfaces as a
        // ConfigurationException carrying that exception's text.
        String s;
        try {
            s =  context.getPSBaseDir() + "/SUNWps/samples/search/ps-help.soif";
            
            // The %URL% token in ps-help.soif is rewritten in place before the same file is
            // imported below, so the import gets the real value; with a deploy URI of /portal the
            // replacement is "/portal" + fs + "en".
            Util.replaceTokenInFile(new File(s),
				    "%URL%",
				    context.getDeployURI() + fs + "en");
            
            
	    // Each content step runs the instance's run-cs-cli with rdmgr as the first argument; for
	    // example instance h and URI /portal give /var/opt/SUNWps/https-h/portal/run-cs-cli.
	    s = "/var/opt/SUNWps/https-" + context.getDeployInstance() + context.getDeployURI() + "/run-cs-cli";
            String[] args2 = new String[2];
            args2[0] = "rdmgr";
            // The same file edited above, with its path built again using "/" rather than fs.
            args2[1] = context.getPSBaseDir() + "/SUNWps/samples/search/ps-help.soif";
            
            Util.runCommandLine(s, args2);
            
        } catch (Exception e) {
            throw new ConfigurationException(e.toString());
        }
        
        // Load sample taxonomy content
        Util.debug("Loading sample taxonomy content");
        
        try {
            
            // The copy and the rdmgr -T -I call share one try, so a failed copy into
            // config/taxonomy.rdm also skips the command.
            Util.copyFile(new File(context.getPSBaseDir() + "/SUNWps/samples/search/ps-tax.soif"),
            new File("/var/opt/SUNWps/https-" + context.getDeployInstance() + context.getDeployURI() + "/config/taxonomy.rdm"));
            
            s = "/var/opt/SUNWps/https-" + context.getDeployInstance() + context.getDeployURI() + "/run-cs-cli";
            String[] args2 = new String[3];
            args2[0] = "rdmgr";
            args2[1] = "-T";
            args2[2] = "-I";
            Util.runCommandLine(s, args2);
            
        } catch (Exception e) {
            throw new ConfigurationException(e.toString());
        }
        
        // Load sample discussions content
        Util.debug("Loading sample discussion content");
        
        try {
            
	    s = "/var/opt/SUNWps/https-" + context.getDeployInstance() + context.getDeployURI() + "/run-cs-cli";
            // The discussions file is passed after -y discussion, in one rdmgr call.
            String[] args2 = new String[4];
            args2[0] = "rdmgr";
            args2[1] = "-y";
            args2[2] = "discussion";
            args2[3] = context.getPSBaseDir() + "/SUNWps/samples/discussions/discussions.soif";
            Util.runCommandLine(s, args2);
            
        } catch (Exception e) {
            throw new ConfigurationException(e.toString());
        }
        
    }

    /**
     * Special method to run deploy (redeploy)..
     *
     * @exception ConfigurationException
     */
    public void special() throws ConfigurationException {
        
        // Only the exact lowercase string "y" starts the redeploy; any other value, including "Y",
        // skips it without a message.
        if (context.getDeployNow().equals("y")) {
            
            try {
                Util.debug("Running deploy (redeploy)");
                
                String[] args = new String[1];
                args[0] = "redeploy";
                
                // The tool path is base dir, SUNWps, bin and deploy joined with fs, and redeploy
                // is its only argument.
                Util.runCommandLine(context.getPSBaseDir() + fs + "SUNWps" + fs + "bin" + fs + "deploy", args);
            } catch (Exception e) {
                
                throw new ConfigurationException(e.toString());
            }
        }
    }
    
    /**
     *
     * PSC Scrub the Directory server
     *
     * @exception ConfigurationException
     *
     */
    public void scrubds() throws ConfigurationException {
    }

    /**
     * PSC Remove
     *
     * @exception ConfigurationException
     */
    public void remove() throws ConfigurationException {
    }
    
}
