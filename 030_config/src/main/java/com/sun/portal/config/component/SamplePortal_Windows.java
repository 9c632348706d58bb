/*
 * Installs and configures the sample portal content for a portal server, driven by values read
 * from a ConfigurationContext. The caller runs init first, which checks required keys and that the
 * portal directory exists. postinstall then deploys the portlet samples archive. config loads the
 * sample display profiles, channel properties and search, taxonomy and discussion content, and
 * special optionally redeploys the web application. scrubds removes the anonymous user again. All
 * external work is delegated to PortalServerTasks or Util, and every path is built from the
 * context base directories plus the platform-dependent suffixes set in the static block.
 */
package com.sun.portal.config.component;

import com.sun.portal.config.ConfigurationConstants;
import com.sun.portal.config.ConfigurationContext;
import com.sun.portal.config.ConfigurationException;
import com.sun.portal.config.ConfigurationInterface;
import com.sun.portal.config.util.PortalServerTasks;
import com.sun.portal.config.util.Util;

import java.io.File;
import java.io.IOException;

public class SamplePortal_Windows
    implements ConfigurationInterface, ConfigurationConstants {

    private String                  name    = "Sample Portal";
    private ConfigurationContext    context;
    private PortalServerTasks       PSTasks;
    /**
     * Root directory for the copied taxonomy file: the portal base directory on Windows, a fixed
     * /var/opt path elsewhere, set once in the constructor.
     */
    private String PS_VAR_OPT_DIR   = null;
    static private String IS_SUFFIX = null;
    static private String PS_SUFFIX = null;
    

    static {
        // Off Windows the product subdirectory is appended to each base directory; on Windows the
        // base directories are used as they are. For a base of /opt on a Unix host, the portal
        // path becomes /opt plus the fs separator plus SUNWps.
        if (! Util.is_windows()) {
            IS_SUFFIX = fs + "SUNWam";
            PS_SUFFIX = fs + "SUNWps";
        } else {
            IS_SUFFIX = "";
            PS_SUFFIX = "";
        }

    }

    /**
     * The task helper is built from the same context, so both read the same settings.
     */
    public SamplePortal_Windows(ConfigurationContext context) {
        this.context    = context;
        this.PSTasks = new PortalServerTasks(context);
        if (Util.is_windows()) {
            PS_VAR_OPT_DIR = this.context.getPSBaseDir();
        } else {
            PS_VAR_OPT_DIR = "/var/opt/SUNWps";
        }
    }


    /**
     * All six keys must be present before any path is built, because later steps concatenate
     * context values without null checks.
     */
    public void init()
        throws ConfigurationException {

    	// Check for required attributes
    	String [] keys = new String [] {
    		"DEPLOY_URI", "DS_DIRMGR_DN", "DS_HOST", "DS_PORT",
    		"IDSAME_BASEDIR", "BASEDIR" };

    	if ( ! context.checkRequiredAttributes(keys)) {
    		throw new ConfigurationException("Required Keys missing");
    	}

    	// Check if Portal Server is installed
		String ps_path=context.getPSBaseDir() + PS_SUFFIX;
        // For example, a base of /opt off Windows is checked as /opt/SUNWps, while on Windows the
        // base directory itself is checked.
        if (! Util.directoryExists(ps_path)) {
            throw new ConfigurationException( 
            	ps_path + " doesn't exist.");
        }
    }


    /**
     * Deploys only the portlet samples archive; display profiles are loaded later by config.
     */
    public void postinstall()
        throws ConfigurationException {

        postinstallPortletSamples();
    }

    private void postinstallPortletSamples()
                    throws ConfigurationException {

        String userInfoMapping = null;
        String portletSamplesWar= null;

        Util.debug("Calling pdeploy for portletsamples.war");

        // Both paths sit under the portal install directory: the user info mapping under
        // config/portlet and the archive under samples/portlet/original.
        userInfoMapping =
            context.getPSBaseDir() + PS_SUFFIX  + fs  +
                                      "config"  + fs  +
                                      "portlet" + fs  +
                                      "userInfoMapping.properties";

        portletSamplesWar =
            context.getPSBaseDir() + PS_SUFFIX  + fs  +
                                      "samples" + fs  +
                                      "portlet" + fs  +
                                      "original"+ fs  +
                                      "portletsamples.war";


        // pdeploy deploy -u <amadmin> -w <password> -p <deploy admin password>
        // -g -v -f userInfoMapping portletsamples.war

        String args[] = new String[10];
        // pdeploy gets ten positional values in the order shown in the template comment above; the
        // archive path must come last, after the -f mapping file.
        args[0] = "-u";
        args[1] = context.getAmAdminDN();
        args[2] = "-w";
        args[3] = context.getISAdminPassword();
        args[4] = "-p";
        String deployAdminPassword = context.getDeployAdminPassword();
        // A missing deploy admin password becomes an empty string, so the -p flag still has a
        // value and no null reaches the argument array.
        if (deployAdminPassword == null)
            deployAdminPassword = "";
        args[5] = deployAdminPassword;
        args[6] = "-g -v";
        args[7] = "-f";
        // Both file paths pass through Util.decoratePath before they go to pdeploy.
        args[8] = Util.decoratePath(userInfoMapping);
        args[9] = Util.decoratePath(portletSamplesWar);

        PSTasks.pdeploy("deploy", args);
    }

    /**
     * Delegates entirely to the task helper, with no local state involved.
     */
    public void isconfig()
        throws ConfigurationException {
        PSTasks.isconfig();
    }

    public void config()

        throws ConfigurationException {

        // Organization-level sample profiles and content load first; the portlet sample profiles
        // follow in a separate step.
        configSamplePortal();
        configPortletSamples();
    }

    private void configSamplePortal()
    	throws ConfigurationException {

    	String path = null;
    	String[] args = null;
    	String token = null;
        String update = null;

    	// On Windows only, the hard-coded /etc/opt/SUNWps in the desktop dp-org.xml is rewritten
    	// to point at the install's config directory; the file is left alone if it is missing.
    	if (Util.is_windows()) { 
    	   Util.debug("Replace /etc/opt/SUNWps " +
    			   			"in IPS_BASEDIR/samples/desktop/dp-org.xml");

    	    try {
                File fh = null;
                path = context.getPSBaseDir() + PS_SUFFIX + 
                    fs + "samples" +
                        fs + "desktop" + fs + "dp-org.xml";

			    fh = new File(path);

				if (fh.exists()) {
				   token = "/etc/opt/SUNWps";
				   update = context.getPSBaseDir() + PS_SUFFIX
                            + fs + "config";
    			   // Backslashes are turned into forward slashes so the replacement keeps the
    			   // forward-slash form of the token, e.g. C:\PS\config becomes C:/PS/config.
    			   update = update.replace('\\','/');
				   Util.debug("Replacing token:" + token + " with:" + update);
				   Util.replaceTokenInFile(fh, token, update); 
			   }
		   } catch (IOException e) {
			   // Any I/O failure during the token replacement stops configuration as a
			   // ConfigurationException that carries the original message.
			   throw new ConfigurationException(e.toString());
		   }
    	}

       // Load DisplayProfile's for sample channels
       StringBuffer displayProfiles = new StringBuffer();

		// Seven display profile files are joined into one space-separated string; each entry
		// except the last gets a trailing space, so the list has no stray separator at the end.
		displayProfiles.append(Util.decoratePath(context.getPSBaseDir()
		  + PS_SUFFIX + fs + "samples" +
          fs + "desktop" + fs + "dp-org.xml") + " ");

       displayProfiles.append(Util.decoratePath(context.getPSBaseDir()
          + PS_SUFFIX + fs + "samples" +
          fs + "discussions" + fs + "dp-org.xml") + " ");

       displayProfiles.append(Util.decoratePath(context.getPSBaseDir()
          + PS_SUFFIX + fs + "samples" +
		  fs + "Subscriptions" + fs + "dp-org.xml") + " ");

       displayProfiles.append(Util.decoratePath(
		  context.getPSBaseDir() + PS_SUFFIX + fs + "samples" +
          fs + "AddressBook" + fs +
          "addressBookChannels.xml") + " ");

       displayProfiles.append(Util.decoratePath(
          context.getPSBaseDir() + PS_SUFFIX + fs + "samples" +
          fs + "Calendar" + fs +
          "calendarChannels.xml") + " ");

       displayProfiles.append(Util.decoratePath(
          context.getPSBaseDir() + PS_SUFFIX + fs + "samples" +
          fs + "Mail" + fs +
          "mailChannels.xml") + " ");

       displayProfiles.append(Util.decoratePath(
          context.getPSBaseDir() + PS_SUFFIX + fs + "samples" +
          fs + "InstantMessaging" + fs +
          "dp-IMChannel.xml"));

       // The whole file list goes into one array slot and is loaded at the organization DN in a
       // single loadDisplayProfile call.
       args = new String[8];
       args[0] = "modify";
       args[1] = "-m -u";
       args[2] = context.getAmAdminDN();
       args[3] = "-w";
       args[4] = context.getISAdminPassword();
       args[5] = "-d";
       args[6] = context.getDefaultOrgDN();
       args[7] = displayProfiles.toString();

       Util.debug("Loading DisplayProfiles:"
                  + displayProfiles.toString());
    
       PSTasks.loadDisplayProfile(args);

	    // Search Channel
		Util.debug("Modifying searchServer attribute in Search channel");

       // Each channel update uses ten arguments whose last two, -p and the channel name, pick the
       // channel inside the organization display profile to modify.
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

       StringBuffer root = new StringBuffer();
        
       root.append("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"no\"?>");
       root.append("<!DOCTYPE DisplayProfile SYSTEM " +
            "\"jar://resources/psdp.dtd\">");
       root.append("<Properties>");

       // searchServer attribute
       root.append("<String name=\"searchServer\" value=\""
            + context.getServerProtocol() + "://" + context.getServerHost() + ":"
            + context.getServerPort() + context.getDeployURI() + "/search" + "\"/>");

       // close Properties element
       root.append("</Properties>");

       // This overload also passes the XML built above, unlike the earlier call that takes file
       // paths only.
       PSTasks.loadDisplayProfile(args, root);


        // Discussions Channel
        Util.debug(
            "Modifying searchServer attribute in Discussions channel");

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

       // A fresh buffer is needed for each channel because the previous one has already been
       // handed to loadDisplayProfile; Discussions gets the same searchServer value as Search.
       root = new StringBuffer();
        
       root.append("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"no\"?>");
       root.append("<!DOCTYPE DisplayProfile SYSTEM " +
            "\"jar://resources/psdp.dtd\">");
       root.append("<Properties>");


       // searchServer attribute
       root.append("<String name=\"searchServer\" value=\""
            + context.getServerProtocol() + "://" + context.getServerHost() + ":"
            + context.getServerPort() + context.getDeployURI() + "/search" + "\"/>");

       // close Properties element
       root.append("</Properties>");

      PSTasks.loadDisplayProfile(args, root);

       // DiscussionLite Channel

       Util.debug(
          "Modifying searchServer attribute in DiscussionLite channel");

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

       // DiscussionLite receives the identical searchServer fragment.
       root = new StringBuffer();
        
       root.append("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"no\"?>");
       root.append("<!DOCTYPE DisplayProfile SYSTEM " + 
          "\"jar://resources/psdp.dtd\">");
       root.append("<Properties>");

       // searchServer attribute
       root.append("<String name=\"searchServer\" value=\""
            + context.getServerProtocol() + "://" + context.getServerHost() + ":"
            + context.getServerPort() + context.getDeployURI() + "/search" + "\"/>");

       // close Properties element
       root.append("</Properties>");

       PSTasks.loadDisplayProfile(args, root);

       // Load Netmail Targets and userApps as XML blob
       Util.debug("Updating App Channel with Netmail");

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

       // The App channel gets two collections: targets, whose entries are label|URL pairs, and
       // userApps, which lists the same two labels.
       root = new StringBuffer();

       root.append("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"no\"?>");

       root.append("<!DOCTYPE DisplayProfile SYSTEM "+
			  "\"jar://resources/psdp.dtd\">");
       root.append("\n");

       // Targets
       root.append("<Properties>");
       root.append("<Collection name=\"targets\">");

       // Only the NetMail Lite target is prefixed with the deploy URI; the NetMail target is a
       // relative servlet path.
       root.append("<String value=\"NetMail Lite|" +
		  context.getDeployURI() + "/NetMailServlet?nsid=newHTMLSession\"/>");

       root.append("<String value=\"NetMail|" +
          "NetMailServlet?nsid=newAppletSession\"/>");

       root.append("</Collection>");

       // User Apps
       root.append("<Collection name=\"userApps\">");
       root.append("<String value=\"NetMail Lite\"/>");
       root.append("<String value=\"NetMail\"/>");
       root.append("</Collection>");

       // close Properties element
       root.append("</Properties>");

       PSTasks.loadDisplayProfile(args, root);


       // Load Netmail Targets as XML blob
       Util.debug("Updating Bookmark Channel with Netmail");

        // The Bookmark channel gets a targets collection with a single installer entry built on
        // the deploy URI.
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

        root = new StringBuffer();
        
        root.append("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"no\"?>");
        root.append("<!DOCTYPE DisplayProfile SYSTEM " +
            "\"jar://resources/psdp.dtd\">");
        root.append("<Properties>");

        // Targets
        root.append("<Collection name=\"targets\">");
        root.append("<String value=\"NetMail Local Installer|" +
        context.getDeployURI() + "/NetMailServlet?nsid=newInstallSession\"/>");
        root.append("</Collection>");

        // close Properties element
        root.append("</Properties>");

        PSTasks.loadDisplayProfile(args, root);

		// Load Sample search content
		Util.debug("Loading sample search content");

		try {
			String url = null;

			path = context.getPSBaseDir() + PS_SUFFIX + fs +
                "samples" + fs + "search" + fs +
				"ps-help.soif";

			// The %URL% token in ps-help.soif is replaced with the deploy URI plus /docs/en, e.g.
			// /portal/docs/en.
			url = context.getDeployURI() + "/docs/en";

			Util.replaceTokenInFile(new File(path), "%URL%", url);

			// The line-ending conversion runs on Windows only, after the token replacement has
			// rewritten the file.
			if (Util.is_windows()) {
				Util.dos2unix(new File(path));
			}

			args = new String[2];
			// The script name depends on the platform, and the same choice is repeated for each
			// rdmgr call below.
			args[0] = (Util.is_windows()) ? "rdmgr.bat" : "rdmgr";
			args[1] = Util.decoratePath(path);

			PSTasks.runCsCli(args);
		} catch (Exception e) {
			throw new ConfigurationException(e.toString());
		}

		// Load taxonomy sample content
		Util.debug("Loading sample taxonomy content");

		try {
			// The taxonomy file is copied to
			// PS_VAR_OPT_DIR/https-<instance><uri>/config/taxonomy.rdm; with instance host1 and
			// URI /portal off Windows this is
			// /var/opt/SUNWps/https-host1/portal/config/taxonomy.rdm.
			Util.copyFile(context.getPSBaseDir() + PS_SUFFIX + fs +
				"samples" + fs + "search" + fs + "ps-tax.soif",
				PS_VAR_OPT_DIR + fs + "https-" + context.getDeployInstance() +
				context.getDeployURI() + fs +
				"config" + fs + "taxonomy.rdm");

			// rdmgr is run with -T and -I and no file argument, after the copy has completed.
			args = new String[3];
			args[0] = (Util.is_windows()) ? "rdmgr.bat" : "rdmgr";
			args[1] = "-T";
			args[2] = "-I";

			PSTasks.runCsCli(args);
		} catch (Exception e) {
			throw new ConfigurationException(e.toString());
		}

		// Load discussion sample content
		Util.debug("Loading sample discussion content");

		try {
			// Discussion sample content is loaded through rdmgr with -y discussion and the
			// discussions.soif path.
			args = new String[4];
			args[0] = (Util.is_windows()) ? "rdmgr.bat" : "rdmgr";
			args[1] = "-y";
			args[2] = "discussion";
			args[3]	= Util.decoratePath(context.getPSBaseDir() + PS_SUFFIX + fs +
				"samples" + fs + "discussions" + fs + "discussions.soif");

			PSTasks.runCsCli(args);
		} catch (Exception e) {
			throw new ConfigurationException(e.toString());
		}

       // Load DisplayProfile's for anonymous
       StringBuffer anonProfiles = new StringBuffer();

       // Two anonymous desktop profiles are space-joined in the same way as the organization list
       // above.
       anonProfiles.append(Util.decoratePath(context.getPSBaseDir()
          + PS_SUFFIX + fs + "samples" +
          fs + "desktop" + fs + "dp-anon.xml") + " ");

       anonProfiles.append(Util.decoratePath(context.getPSBaseDir()
          + PS_SUFFIX + fs + "samples" +
          fs + "discussions" + fs + "dp-anon.xml") + " ");

       // These go to the authless anonymous user DN instead of the organization, and the option
       // slot carries -b in addition to -m -u.
       args = new String[8];
       args[0] = "modify";
       args[1] = "-b -m -u";
       args[2] = context.getAmAdminDN();
       args[3] = "-w";
       args[4] = context.getISAdminPassword();
       args[5] = "-d";
       args[6] = context.getAuthlessAnonymousDN();
       args[7] = anonProfiles.toString();

       PSTasks.loadDisplayProfile(args);
    }

    private void configPortletSamples()
                    throws ConfigurationException {

        String[] args = null;
        String path = null;
        
        // One argument array is shared by all four loads; only slot 7 changes, so each call sends
        // the same credentials and target DN.
        args = new String[8];
        args[0] = "modify";
        args[1] = "-b -m -u";
        args[2] = context.getAmAdminDN();
        args[3] = "-w";
        args[4] = context.getISAdminPassword();
        args[5] = "-d";
        args[6] = context.getAuthlessAnonymousDN();

        // Load portletTab.xml Display Profile (if it exists)
        path = context.getPSBaseDir() + PS_SUFFIX + fs +
            "samples" + fs + "portlet" + fs +
            "portletTab.xml";
        // Each sample profile is optional: a missing file is skipped without error, so any subset
        // of the four may be loaded.
        if ( Util.fileExists(path)) {
			Util.debug("Loading portlet portletTab.xml");
            args[7] = Util.decoratePath(path);
            PSTasks.loadDisplayProfile(args);
        }

        // Load sampleChannels.xml Display Profile (if it exists)
        path = context.getPSBaseDir() + PS_SUFFIX + fs +
            "samples" + fs + "portlet" + fs +
            "sampleChannels.xml";
        if ( Util.fileExists(path)) {
			Util.debug("Loading portlet sampleChannels.xml");
            args[7] = Util.decoratePath(path);
            PSTasks.loadDisplayProfile(args);
        }

        // Load portletTab-anon.xml Display Profile (if it exists)
        path = context.getPSBaseDir() + PS_SUFFIX + fs +
            "samples" + fs + "portlet" + fs +
            "portletTab-anon.xml";
        if ( Util.fileExists(path)) {
			Util.debug("Loading portlet portletTab-anon.xml");
            args[7] = Util.decoratePath(path);
            PSTasks.loadDisplayProfile(args);
        }

        // Load sampleChannels-anon.xml Display Profile (if it exists)
        path = context.getPSBaseDir() + PS_SUFFIX + fs +
            "samples" + fs + "portlet" + fs +
            "sampleChannels-anon.xml";
        if ( Util.fileExists(path)) {
			Util.debug("Loading portlet sampleChannels-anon.xml");
            args[7] = Util.decoratePath(path);
            PSTasks.loadDisplayProfile(args);
        }
    }


    public void special()
        throws ConfigurationException {
        // Deployment only happens when the flag is exactly "y"; any other value leaves deployment
        // untouched.
        if (context.getDeployNow().equals("y")) {
            try {
                String instance = context.getDeployInstance();
                String uri      = context.getDeployURI();

                // The instance is undeployed first so that deploy installs the web application
                // fresh at the configured URI.
                PSTasks.undeploy(instance);
                Util.debug("Deploying to " + instance);
                PSTasks.deploy(instance, uri);
            } catch (Exception e) {
                // Any failure from undeploy or deploy is rethrown as a ConfigurationException with
                // the original message.
                throw new ConfigurationException(e.toString());
            }
        }
    }

    public void scrubds()
        throws ConfigurationException {

        File tfile          = null;
        String isbasedir    = null;
        String amadminpath  = null;
        String args[]       = null;
        StringBuffer root   = null;

        Util.debug("Deleting $AUTHLESS_DN user...");

        isbasedir = context.getISBaseDir();
        // Backslashes become forward slashes because the IS base directory is embedded in a file:
        // URI in the DOCTYPE.
        isbasedir = isbasedir.replace('\\','/');

        root = new StringBuffer();

        // The request document asks amadmin to delete the authless anonymous user from the people
        // container named by the context.
        root.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
        root.append(
            "<!DOCTYPE Requests PUBLIC \"-//iPlanet//iDSAME 5.0 Admin CLI DTD//EN\" \"file:" +
            isbasedir + IS_SUFFIX + "/dtd/amAdmin.dtd\">");
        root.append("<Requests>");
        root.append(
            "  <PeopleContainerRequests DN=\"" + context.getPeopleDN() + "\">");
        root.append("    <DeleteUsers>");
        root.append("      <DN>" + context.getAuthlessAnonymousDN() +
            "</DN>");
        root.append("    </DeleteUsers>");
        root.append("  </PeopleContainerRequests>");
        root.append("</Requests>");

        try {

            // The request is written to a temporary .xml file because amadmin reads it through its
            // --data option.
            tfile = File.createTempFile("scrubds",".xml");
            Util.appendLineEof(tfile, root.toString(), false);

        } catch (IOException e) {
            throw new ConfigurationException(e.toString());
        }

        amadminpath = null;
        // The Windows batch wrapper or the plain script is chosen under the IS bin directory.
        if (Util.is_windows()) {
            amadminpath = context.getISBaseDir() + IS_SUFFIX +
                fs + "bin" + fs + "amadmin.bat";
        } else {
            amadminpath = context.getISBaseDir() + IS_SUFFIX +
                fs + "bin" + fs + "amadmin";
        }
        
        // amadmin runs as the admin DN with the IS admin password, and the temporary request file
        // is passed last.
        args = new String[6];
        args[0] = "--runasdn";
        args[1] = context.getAmAdminDN();
        args[2] = "--password";
        args[3] = context.getISAdminPassword();
        args[4] = "--data";
        args[5] = Util.decoratePath(tfile.getAbsolutePath());

        try {
            // If amadmin fails, this throws and the temp file is deleted before rethrowing.
            Util.runCommandLine(amadminpath, args);
        } catch (Exception e) {
            tfile.delete();
            throw new ConfigurationException(e.toString());
        }

        // delete tempfile
        tfile.delete();
    }


    /**
     * Removal needs no work here, so the method returns without doing anything.
     */
    public void remove()
        throws ConfigurationException {

    }
}
