/*
 * Installs, configures and removes the Portal Server on SunOS in separate steps, all driven by one
 * ConfigurationContext. init checks the required keys and the SUNWps tree. postinstall edits web
 * server files and index.html. isconfig and config load exported schemas, services, requests,
 * rewriter rules and display profiles. special deploys and runs searchconfig, scrubds writes and
 * loads removal requests, and remove undeploys and deletes directories. Every path, credential and
 * flag comes from the context, and all directory-server and deploy work goes through the
 * PortalServerTasks instance built from that same context; none of the methods checks that init
 * ran first.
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

/**
 * The class <CODE>PortalServer_SunOS</CODE> is the concrete class for the Portal
 * component responsible for carrying out postinstall, configuration,
 * directory cleanup and removal operations on SunOS.
 *
 */
public class PortalServer_SunOS implements ConfigurationInterface, ConfigurationConstants {
    
    private String name = "Portal Server";
    /**
     * Source of every base directory, deploy setting, DN and password the methods read; it is
     * assigned once in the constructor and never replaced.
     */
    private ConfigurationContext context;
    /**
     * Performs schema, service, request, rewriter-rule and display-profile loads, deploys,
     * undeploys and service deletions, so every method here delegates directory-server work to it.
     */
    private PortalServerTasks PSTasks;
    
    /**
     * Constructor.
     * @param context ConfigurationContext class instance.
     */
    public PortalServer_SunOS(ConfigurationContext context) {
        this.context = context;
        // Built from the same context as this class, so both read the same settings, and every
        // method can use it without a null check.
        this.PSTasks = new PortalServerTasks(context);
    }
    
    /**
     * Initialization routine
     * @throws ConfigurationException Configuration Exception.
     */
    public void init()
    throws ConfigurationException {
        // Keys that must be present before any other step runs. checkRequiredAttributes returns
        // false if any are missing, and the exception message does not say which key was absent.
        String[] requiredKeys = {
            "DEPLOY_URI",
            "DS_HOST", "DS_PORT", "DS_DIRMGR_DN",
            "DS_DIRMGR_PASSWORD", "IDSAME_BASEDIR",
            "IDSAME_ADMIN_PASSWORD", "BASEDIR",
            "com.iplanet.am.server.host"
        };
        
        if(!context.checkRequiredAttributes(requiredKeys)){
            throw new ConfigurationException("Required Keys missing");
        }
        
        // The later steps all build paths below this directory, so a missing SUNWps tree is
        // reported here rather than as a failed file operation later.
        String s = context.getPSBaseDir() + "/SUNWps";
        if(!Util.directoryExists(s)){
            throw new ConfigurationException(s + " doesn't exist.");
        }
    }
    
    /**
     * Post installation routine.
     * @throws ConfigurationException Configuration Exception.
     */
    public void postinstall()
    throws ConfigurationException {
        /* remove Classcache directory for web server */
        String deployType = context.getDeployType();
        // Only the "IWS" type edits web server files. SUNONE, WEBLOGIC and WEBSPHERE take the
        // empty branch, and any other value also falls through to the index.html step; a null
        // deploy type throws NullPointerException at this equals call.
        if(deployType.equals("IWS"))
        {
            Util.debug("Removing WS ClassCache");
            // Deletes deployDir/https-<instance>/ClassCache/https-<instance>; for instance
            // "portal" and fs "/" the target is .../https-portal/ClassCache/https-portal.
            Util.deleteDir(context.getDeployDir() + fs
            + "https-" + context.getDeployInstance() + fs
            + "ClassCache" + fs
            + "https-" + context.getDeployInstance());
            
            Util.debug("Updating WS obj.conf");
            try{
                
                // This path is built from the deploy instance, like the class cache path above.
                String deployObj = context.getDeployDir() + fs
                + "https-" + context.getDeployInstance() + fs
                + "config" + fs
                + "obj.conf";
                // Asks Util to remove the obj.conf line that contains fn=index-common. An
                // IOException is rethrown with only its toString text, so its stack trace is not
                // carried along.
                Util.deleteLineInFile(new File(deployObj), "fn=index-common");
                
            }catch(IOException ioe){
                throw new ConfigurationException(ioe.toString());
            }
            
        } else if( deployType.equals("SUNONE") ||
        deployType.equals("WEBLOGIC") ||
        deployType.equals("WEBSPHERE") ) {
            //Currently no processing is required
        }
        
        // Runs for every deploy type, after any IWS-specific work.
        Util.debug("Replace Deploy URI in index.html");
        try{
            String psroot = context.getPSBaseDir();
            String deployObj = psroot + fs + "SUNWps" + fs + "web-src" + fs + "index.html";
            // Replaces the %URL% token with the deploy URI plus fs plus "dt"; for URI "/portal"
            // and fs "/" the result is "/portal/dt".
            Util.replaceTokenInFile(new File(deployObj), "%URL%",
            context.getDeployURI() + fs + "dt");
            
        }catch(IOException ioe){
            throw new ConfigurationException(ioe.toString());
        }
        
        
    }
    
    /**
     * Loads the exported schemas, services and requests.
     * @throws ConfigurationException Configuration Exception.
     */
    public void isconfig()
    throws ConfigurationException {
        /** Load resources **/
        
        /** Schemas **/
        File[] schemas = new File(
        context.getPSBaseDir() + fs
        + "SUNWps" + fs
        + "export" + fs
        + "ldif").listFiles(
        Util.getExtensionFilter("ldif"));
        
        // Schemas load before services and services before requests, so later files can rely on
        // earlier ones. listFiles returns null when the directory is missing or unreadable, and
        // schemas.length then throws NullPointerException, so export/ldif has to exist. The order
        // within one directory is whatever listFiles returns.
        for(int i=0; i<schemas.length; i++){
            Util.debug("Loading " + schemas[i].getName());
            // Each .ldif file is handed to PortalServerTasks one at a time; a failure inside
            // loadSchema stops the loop and skips services and requests.
            PSTasks.loadSchema(schemas[i]);
        }
        
        /** Services **/
        File[] services = new File(
        context.getPSBaseDir() + fs
        + "SUNWps" + fs
        + "export" + fs
        + "service").listFiles(
        Util.getExtensionFilter("xml"));
        
        // Only .xml files in export/service are loaded. As with the schemas, a missing directory
        // makes listFiles return null.
        for(int i=0; i<services.length; i++){
            Util.debug("Loading " + services[i].getName());
            PSTasks.loadService(services[i]);
        }
        
        /** Configurations **/
        File[] configuration = new File(
        context.getPSBaseDir() + fs
        + "SUNWps" + fs
        + "export" + fs
        + "request").listFiles(
        Util.getExtensionFilter("request"));
        
        // Request files from export/request are loaded last, after the schemas and services they
        // may refer to.
        for(int i=0; i<configuration.length; i++){
            Util.debug("Loading " + configuration[i].getName());
            PSTasks.loadRequest(configuration[i]);
        }
    }
    
    /**
     * Configuration routine.
     * @throws ConfigurationException Configuration Exception.
     */
    public void config()
    throws ConfigurationException {

        // Holds the RuleSet2.xml path as a string. It starts as null and is assigned below, once
        // RuleSet1 has been handled.
        String r2 = null;
        /** RewriterRules **/
        File r1 = new File(
        context.getPSBaseDir() + fs
        + "SUNWps" + fs
        + "export" + fs
        + "rewriter_rule" + fs
        + "RuleSet1.xml");
        
        // RuleSet1.xml has to exist. If it is missing, config throws with only the file name and
        // loads nothing at all.
        if(r1.exists()) {
            Util.debug("Loading " + r1);
            PSTasks.loadRewriterRules(r1);
        } else {
            // The message carries getName(), so only "RuleSet1.xml" appears, not the full path
            // that was checked.
            throw new ConfigurationException(
            r1.getName() + " doesn't exist\n");
        }
        
        
        r2 = context.getPSBaseDir() + fs
        + "SUNWps" + fs
        + "export" + fs
        + "rewriter_rule" + fs
        + "RuleSet2.xml";
        
         /** RewriterRules **/
        File r2File = new File(r2);
        
        // The display profiles load only when RuleSet2.xml exists. If it is missing, RuleSet1 has
        // already been loaded when the exception is thrown, so a rerun loads RuleSet1 again.
        if(r2File.exists()) {
            Util.debug("Loading " + r2File);
            PSTasks.loadRewriterRules(r2File);

            // Argument array for loadDisplayProfile: admin DN after "-u", IS admin password after
            // "-w", file after "-g". This first desktop profile is the only one built without the
            // "-m" flag.
            String[] arg1 = {
                "modify",
                "-u", context.getAmAdminDN(),
                "-w", context.getISAdminPassword(),
                "-g", context.getPSBaseDir() + fs
            + "SUNWps" + fs
            + "samples" + fs
            + "desktop" + fs
            + "dp-providers.xml"
        };
        Util.debug("Loading dp-providers.xml");
        // The desktop providers load before the sample providers that follow. Each call is
        // separate, so a failure partway leaves the earlier profiles loaded.
        PSTasks.loadDisplayProfile(arg1);
        
        // Same layout as the desktop profile, with "-m" added, for the yahoo sample's
        // dp-providers.xml.
        String[] arg2 = {
            "modify",
            "-m",
            "-u", context.getAmAdminDN(),
            "-w", context.getISAdminPassword(),
            "-g", context.getPSBaseDir() + fs
        + "SUNWps" + fs
        + "samples" + fs
        + "yahoo" + fs
        + "dp-providers.xml"
    };
    Util.debug("Loading yahoo dp-providers.xml");
    PSTasks.loadDisplayProfile(arg2);
    
    // Discussions sample profile, passed with the same "-m" layout.
    String[] arg3 = {
        "modify",
        "-m",
        "-u", context.getAmAdminDN(),
        "-w", context.getISAdminPassword(),
        "-g", context.getPSBaseDir() + fs
    + "SUNWps" + fs
    + "samples" + fs
    + "discussions" + fs
    + "dp-providers.xml"
};
Util.debug("Loading discussions dp-providers.xml");
PSTasks.loadDisplayProfile(arg3);

// Subscriptions sample profile; the "Subscriptions" directory name is capitalised as written here.
String[] arg4 = {
    "modify",
    "-m",
    "-u", context.getAmAdminDN(),
    "-w", context.getISAdminPassword(),
    "-g", context.getPSBaseDir() + fs
+ "SUNWps" + fs
+ "samples" + fs
+ "Subscriptions" + fs
+ "dp-providers.xml"
};
Util.debug("Loading subscriptions dp-providers.xml");
PSTasks.loadDisplayProfile(arg4);

// The AddressBook, Calendar, Mail and InstantMessaging samples use provider-specific file names
// instead of dp-providers.xml.
String[] arg5 = {
    "modify",
    "-m",
    "-u", context.getAmAdminDN(),
    "-w", context.getISAdminPassword(),
    "-g", context.getPSBaseDir() + fs
+ "SUNWps" + fs
+ "samples" + fs
+ "AddressBook" + fs
+ "addressBookProvider.xml"
};
Util.debug("Loading addressBookProvider.xml");
PSTasks.loadDisplayProfile(arg5);

// Calendar provider profile, with the same "-m" argument layout.
String[] arg6 = {
    "modify",
    "-m",
    "-u", context.getAmAdminDN(),
    "-w", context.getISAdminPassword(),
    "-g", context.getPSBaseDir() + fs
+ "SUNWps" + fs
+ "samples" + fs
+ "Calendar" + fs
+ "calendarProvider.xml"
};
Util.debug("Loading calendarProvider.xml");
PSTasks.loadDisplayProfile(arg6);

// Mail provider profile, with the same "-m" argument layout.
String[] arg7 = {
    "modify",
    "-m",
    "-u", context.getAmAdminDN(),
    "-w", context.getISAdminPassword(),
    "-g", context.getPSBaseDir() + fs
+ "SUNWps" + fs
+ "samples" + fs
+ "Mail" + fs
+ "mailProvider.xml"
};
Util.debug("Loading mailProvider.xml");
PSTasks.loadDisplayProfile(arg7);

// InstantMessaging is the last profile loaded. Its file is dp-IMProvider.xml.
String[] arg8 = {
    "modify",
    "-m",
    "-u", context.getAmAdminDN(),
    "-w", context.getISAdminPassword(),
    "-g", context.getPSBaseDir() + fs
+ "SUNWps" + fs
+ "samples" + fs
+ "InstantMessaging" + fs
+ "dp-IMProvider.xml"
};
Util.debug("Loading dp-IMProvider.xml");
PSTasks.loadDisplayProfile(arg8);

} else {
    // Reached only when RuleSet2.xml is absent, so none of the eight display profiles above are
    // loaded.
    throw new ConfigurationException(
    r2File.getName() + " doesn't exist\n");
}

    }
    
    /**
     * Special routine. Take care of any special processing which can not fit in the normal categories.
     * @throws ConfigurationException Configuration Exception.
     */
    public void special()
    throws ConfigurationException {
        
        /** Deploy instance **/
        if(context.getDeployNow().equals("y"))
        {
            // Runs only when getDeployNow returns exactly lowercase "y". Any other value,
            // including "Y", skips deployment and searchconfig.
            Util.debug("Deploying to " + context.getDeployInstance());
            // Undeploying before deploying makes a rerun replace an existing deployment of the
            // same instance with a fresh one.
            PSTasks.undeploy(context.getDeployInstance());
            PSTasks.deploy(context.getDeployInstance(), context.getDeployURI());
            
            Util.debug("Calling seachconfig on " + context.getDeployInstance() + ", " + context.getServerPort());
            try{
                // Runs SUNWps/lib/searchconfig with the instance name and server port. Any
                // exception it raises is wrapped in a ConfigurationException carrying only its
                // toString text.
                Util.runCommandLine(
                context.getPSBaseDir() + "/SUNWps/lib/searchconfig",
                new String[] {"-instance", context.getDeployInstance(), "-port", context.getServerPort()});
                
            }catch(Exception e){
                throw new ConfigurationException(e.toString());
            }
        }
        
        
    }
    
    /**
     * Routine to remove all the traces of Portal before unistallation.
     * @throws ConfigurationException Configuration Exception.
     */
    public void scrubds()
    throws ConfigurationException {
        // Reused by the ten request blocks below. Each block writes a fresh temp request file,
        // closes it, loads it through PortalServerTasks and deletes it.
        File scrubDSTmpFile;
        FileWriter fw;
        // Service name whose Organization template gets its login-success URL reset in the first
        // block.
        String authServiceDocType = "iPlanetAMAuthService";

        /** Service templates **/
        try{
            // createTempFile places the file in the JVM's default temp directory with a .request
            // suffix, so names never collide between blocks.
            scrubDSTmpFile = File.createTempFile("tmpfile", ".request");
            fw = new FileWriter(scrubDSTmpFile);

            fw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
            // The DOCTYPE points at amAdmin.dtd under the IS base directory, so the request parser
            // can resolve the DTD from the local install.
            fw.write("<!DOCTYPE Requests PUBLIC \"-//iPlanet//" +
                        "iDSAME 5.0 Admin CLI DTD//EN\" \"file:" +
                        context.getISBaseDir() + "/SUNWam/" +
                        "dtd/amAdmin.dtd\">\n");
            fw.write("<Requests>\n");
            fw.write("<OrganizationRequests DN=\"" +
                        context.getDefaultOrgDN() + "\">\n");
            // Sets iplanet-am-auth-login-success-url back to /amserver in the Organization schema
            // of the auth service, under the default org DN.
            fw.write("<ModifyServiceTemplate serviceName=\"" +
                authServiceDocType + "\"" + " schemaType=\"Organization\">\n");
            fw.write("<AttributeValuePair>\n");
            fw.write("<Attribute name=\"iplanet-am-auth-login-success-url\"/>\n");
            fw.write("<Value>/amserver</Value>\n");
            fw.write("</AttributeValuePair>\n"); 
            fw.write("</ModifyServiceTemplate>\n");
            fw.write("</OrganizationRequests>\n");
            fw.write("</Requests>\n");
            // Closing flushes the writer before loadRequest reads the file. An IOException during
            // any write jumps to the catch, so that block's load and delete are skipped.
            fw.close();

            PSTasks.loadRequest(scrubDSTmpFile);
            // The boolean result of delete is ignored, so a file that fails to delete stays in the
            // temp directory.
            scrubDSTmpFile.delete();

        }catch(IOException ioe){
            // The first IOException ends scrubds. Requests loaded by earlier blocks stay applied,
            // and later blocks and the deleteService calls do not run.
            throw new ConfigurationException(ioe.toString());
        }

        /** Policy **/
        try{
        
            scrubDSTmpFile = File.createTempFile("tmpfile", ".request");
            fw = new FileWriter(scrubDSTmpFile);
            
            fw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
            fw.write("<!DOCTYPE Requests PUBLIC \"-//iPlanet//" +
            "iDSAME 5.0 Admin CLI DTD//EN\" \"file:"+
            context.getISBaseDir() + "/SUNWam/" +
            "dtd/amAdmin.dtd\">\n");
            fw.write("<Requests>\n");
            fw.write("<OrganizationRequests DN=\"" +
            context.getDefaultOrgDN() + "\">\n");
            // Removes the named desktop policy from the default organization. The policy is
            // matched by the exact name string written on the next line.
            fw.write("<DeletePolicy deleteDN=\""+
            context.getDefaultOrgDN() + "\">\n");
            fw.write("<PolicyName name=\"Ability to execute Portal Server Desktop\" />\n");
            fw.write("</DeletePolicy>\n");
            fw.write("</OrganizationRequests>\n");
            fw.write("</Requests>\n");
            fw.close();
            
            // The temp file is deleted after loading.
            PSTasks.loadRequest(scrubDSTmpFile);
            // Deleted only after loadRequest returns normally; if the load throws, the temp file
            // remains.
            scrubDSTmpFile.delete();
            
        }catch(IOException ioe){
            throw new ConfigurationException(ioe.toString());
        }
        
        /** Service **/
        try{
            scrubDSTmpFile = File.createTempFile("tmpfile", ".request");
            fw = new FileWriter(scrubDSTmpFile);
            
            fw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
            fw.write("<!DOCTYPE Requests PUBLIC \"-//iPlanet//" +
            "iDSAME 5.0 Admin CLI DTD//EN\" \"file:"+
            context.getISBaseDir() + "/SUNWam/" +
            "dtd/amAdmin.dtd\">\n");
            fw.write("<Requests>\n");
            fw.write("<OrganizationRequests DN=\"" +
            context.getDefaultOrgDN() + "\">\n");
            // Unregisters SunPortalDesktopService from the default organization after its policy
            // has been deleted above.
            fw.write("<UnregisterServices>\n");
            fw.write("<Service_Name>SunPortalDesktopService"+
            "</Service_Name>\n");
            fw.write("</UnregisterServices>\n");
            fw.write("</OrganizationRequests>\n");
            fw.write("</Requests>\n");
            fw.close();
            
            PSTasks.loadRequest(scrubDSTmpFile);
            scrubDSTmpFile.delete();
            
        }catch(IOException ioe){
            throw new ConfigurationException(ioe.toString());
        }
        
        /** Policy **/
        try{
            scrubDSTmpFile = File.createTempFile("tmpfile", ".request");
            fw = new FileWriter(scrubDSTmpFile);
            
            fw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
            fw.write("<!DOCTYPE Requests PUBLIC \"-//iPlanet//" +
            "iDSAME 5.0 Admin CLI DTD//EN\" \"file:"+
            context.getISBaseDir() + "/SUNWam/" +
            "dtd/amAdmin.dtd\">\n");
            fw.write("<Requests>\n");
            fw.write("<OrganizationRequests DN=\"" +context.getDefaultOrgDN() +
            "\">\n");
            fw.write("<DeletePolicy deleteDN=\""+
            context.getDefaultOrgDN() + "\">\n");
            // The Netmail policy removal mirrors the desktop one, with only the policy name
            // changed.
            fw.write("<PolicyName name=\"" +
            "Ability to execute Portal Server Netmail" +
            "\" />\n");
            fw.write("</DeletePolicy>\n");
            fw.write("</OrganizationRequests>\n");
            fw.write("</Requests>\n");
            fw.close();
            
            PSTasks.loadRequest(scrubDSTmpFile);
            scrubDSTmpFile.delete();
            
        }catch(IOException ioe){
            throw new ConfigurationException(ioe.toString());
        }
        
        /** Service **/
        try{
            scrubDSTmpFile = File.createTempFile("tmpfile", ".request");
            fw = new FileWriter(scrubDSTmpFile);
            
            fw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
            fw.write("<!DOCTYPE Requests PUBLIC \"-//iPlanet//" +
            "iDSAME 5.0 Admin CLI DTD//EN\" \"file:"+
            context.getISBaseDir() + "/SUNWam/" +
            "dtd/amAdmin.dtd\">\n");
            fw.write("<Requests>\n");
            fw.write("<OrganizationRequests DN=\"" +
            context.getDefaultOrgDN() + "\">\n");
            fw.write("<UnregisterServices>\n");
            // Unregisters the NetMail service after its policy has been deleted in the previous
            // block.
            fw.write("<Service_Name>SunPortalNetMailService"+
            "</Service_Name>\n");
            fw.write("</UnregisterServices>\n");
            fw.write("</OrganizationRequests>\n");
            fw.write("</Requests>\n");
            fw.close();
            
            PSTasks.loadRequest(scrubDSTmpFile);
            scrubDSTmpFile.delete();
            
        }catch(IOException ioe){
            throw new ConfigurationException(ioe.toString());
        }
        
        /** Policy **/
        try{
            scrubDSTmpFile = File.createTempFile("tmpfile", ".request");
            fw = new FileWriter(scrubDSTmpFile);
            
            fw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
            fw.write("<!DOCTYPE Requests PUBLIC \"-//iPlanet//" +
            "iDSAME 5.0 Admin CLI DTD//EN\" \"file:"+
            context.getISBaseDir() + "/SUNWam/" +
            "dtd/amAdmin.dtd\">\n");
            fw.write("<Requests>\n");
            fw.write("<OrganizationRequests DN=\"" +
            context.getDefaultOrgDN() + "\">\n");
            fw.write("<DeletePolicy deleteDN=\""+
            context.getDefaultOrgDN() + "\">\n");
            // The policy name includes "My Yahoo! EE Provider" exactly as written. The exclamation
            // mark needs no XML escaping inside an attribute.
            fw.write("<PolicyName name=\"" +
            "Ability to execute Portal Server My Yahoo! EE Provider" +
            "\" />\n");
            fw.write("</DeletePolicy>\n");
            fw.write("</OrganizationRequests>\n");
            fw.write("</Requests>\n");
            fw.close();
            
            PSTasks.loadRequest(scrubDSTmpFile);
            scrubDSTmpFile.delete();
            
        }catch(IOException ioe){
            throw new ConfigurationException(ioe.toString());
        }
        
        /** Service **/
        try{
            scrubDSTmpFile = File.createTempFile("tmpfile", ".request");
            fw = new FileWriter(scrubDSTmpFile);
            
            fw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
            fw.write("<!DOCTYPE Requests PUBLIC \"-//iPlanet//" +
            "iDSAME 5.0 Admin CLI DTD//EN\" \"file:"+
            context.getISBaseDir() + "/SUNWam/" +
            "dtd/amAdmin.dtd\">\n");
            fw.write("<Requests>\n");
            fw.write("<OrganizationRequests DN=\"" +
            context.getDefaultOrgDN() + "\">\n");
            fw.write("<UnregisterServices>\n");
            // Unregisters the Yahoo service after its policy block.
            fw.write("<Service_Name>SunPortalYahooService"+
            "</Service_Name>\n");
            fw.write("</UnregisterServices>\n");
            fw.write("</OrganizationRequests>\n");
            fw.write("</Requests>\n");
            fw.close();
            
            PSTasks.loadRequest(scrubDSTmpFile);
            scrubDSTmpFile.delete();
            
        }catch(IOException ioe){
            throw new ConfigurationException(ioe.toString());
        }
        
        /** Policy **/
        try{
            scrubDSTmpFile = File.createTempFile("tmpfile", ".request");
            fw = new FileWriter(scrubDSTmpFile);
            
            fw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
            fw.write("<!DOCTYPE Requests PUBLIC \"-//iPlanet//" +
            "iDSAME 5.0 Admin CLI DTD//EN\" \"file:"+
            context.getISBaseDir() + "/SUNWam/" +
            "dtd/amAdmin.dtd\">\n");
            fw.write("<Requests>\n");
            fw.write("<OrganizationRequests DN=\"" +
            context.getDefaultOrgDN() + "\">\n");
            fw.write("<DeletePolicy deleteDN=\""+
            context.getDefaultOrgDN() + "\">\n");
            // Removes the Subscriptions policy; the next block unregisters its service.
            fw.write("<PolicyName name=\"" +
            "Ability to execute Portal Server Subscriptions" +
            "\" />\n");
            fw.write("</DeletePolicy>\n");
            fw.write("</OrganizationRequests>\n");
            fw.write("</Requests>\n");
            fw.close();
            
            PSTasks.loadRequest(scrubDSTmpFile);
            scrubDSTmpFile.delete();
            
        }catch(IOException ioe){
            throw new ConfigurationException(ioe.toString());
        }
        
        /** Service **/
        try{
            scrubDSTmpFile = File.createTempFile("tmpfile", ".request");
            fw = new FileWriter(scrubDSTmpFile);
            
            fw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
            fw.write("<!DOCTYPE Requests PUBLIC \"-//iPlanet//" +
            "iDSAME 5.0 Admin CLI DTD//EN\" \"file:"+
            context.getISBaseDir() + "/SUNWam/" +
            "dtd/amAdmin.dtd\">\n");
            fw.write("<Requests>\n");
            fw.write("<OrganizationRequests DN=\"" +
            context.getDefaultOrgDN() + "\">\n");
            fw.write("<UnregisterServices>\n");
            // Unregisters the Subscriptions service.
            fw.write("<Service_Name>SunPortalSubscriptionsService"+
            "</Service_Name>\n");
            fw.write("</UnregisterServices>\n");
            fw.write("</OrganizationRequests>\n");
            fw.write("</Requests>\n");
            fw.close();
            
            PSTasks.loadRequest(scrubDSTmpFile);
            scrubDSTmpFile.delete();
            
        }catch(IOException ioe){
            throw new ConfigurationException(ioe.toString());
        }

        /** Service **/
        try{
            scrubDSTmpFile = File.createTempFile("tmpfile", ".request");
            fw = new FileWriter(scrubDSTmpFile);
            
            fw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
            fw.write("<!DOCTYPE Requests PUBLIC \"-//iPlanet//" +
            "iDSAME 5.0 Admin CLI DTD//EN\" \"file:"+
            context.getISBaseDir() + "/SUNWam/" +
            "dtd/amAdmin.dtd\">\n");
            fw.write("<Requests>\n");
            fw.write("<OrganizationRequests DN=\"" +
            context.getDefaultOrgDN() + "\">\n");
            fw.write("<UnregisterServices>\n");
            // SunSSOAdapterService is unregistered with no preceding policy removal, unlike the
            // other services.
            fw.write("<Service_Name>SunSSOAdapterService"+
            "</Service_Name>\n");
            fw.write("</UnregisterServices>\n");
            fw.write("</OrganizationRequests>\n");
            fw.write("</Requests>\n");
            fw.close();
            
            PSTasks.loadRequest(scrubDSTmpFile);
            scrubDSTmpFile.delete();
            
        }catch(IOException ioe){
            throw new ConfigurationException(ioe.toString());
        }
        
        /** Deleting XML services **/
        PSTasks.deleteService("sunPortalDesktopService");
        // After the unregister requests, each service is deleted by name through
        // PortalServerTasks. The names are passed with the capitalisation written here.
        PSTasks.deleteService("sunPortalRewriterService");
        PSTasks.deleteService("sunPortalSearchService");
        PSTasks.deleteService("sunPortalNetmailService");
        PSTasks.deleteService("sunPortalYahooService");
        PSTasks.deleteService("sunPortalSubscriptionsService");
        PSTasks.deleteService("SunSSOAdapterService");
        
        
    }
    
    /**
     * Undeploys the portal and deletes its cache and temporary directories.
     * @throws ConfigurationException Configuration Exception.
     */
    public void remove()
    throws ConfigurationException {
        /* Undeploy */
        Util.debug("Deploying to " + context.getDeployInstance());
        // Undeploy runs for every deploy type, before any IWS class cache is removed.
        PSTasks.undeploy(context.getDeployInstance());
        
        /* remove class cache for web server */
        String deployType = context.getDeployType();
        if(deployType.equals("IWS"))
        {
            // Unlike postinstall, this ClassCache path is under the IS base directory
            // (SUNWam/servers/https-<instance>) rather than the deploy directory.
            Util.deleteDir(context.getISBaseDir() + fs
            + "SUNWam" + fs
            + "servers" + fs
            + "https-" + context.getDeployInstance() + fs
            + "ClassCache" + fs
            + "https-" + context.getDeployInstance());
        }
        
        /* Clean Logs and Cache Files */
        String[] dirToDelete = {
            context.getPSBaseDir() + "/SUNWps/lib/filter",
            context.getPSBaseDir() + "/SUNWps/web-src/docs",
            "/var/opt/SUNWps/tmp"
        };
        // Deletes each listed directory in order. The last entry is an absolute /var/opt path that
        // does not depend on the PS base directory.
        for(int i=0; i<dirToDelete.length; i++) {
            Util.deleteDir(dirToDelete[i]);
        }
    }
    
}
