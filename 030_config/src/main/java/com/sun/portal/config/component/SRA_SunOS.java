/*
 * Installs and configures SRA support on top of the portal base directory held by the shared
 * ConfigurationContext, doing most of the work in Java. postinstall copies archives from fixed
 * /opt package locations into the SUNWps web-src tree, then unpacks netletprovider.jar with the
 * context's JDK jar tool. isconfig, config, special and remove run tools under SUNWps/bin. scrubds
 * drops the NetFile and Netlet policies and service registrations: it writes four amAdmin request
 * files, loads each through PortalServerTasks, then deletes both services. Failures from copies
 * and commands are rethrown as ConfigurationException carrying the original exception text.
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
 * Keeps no state besides the context and a task helper built from it, so no method relies on
 * another having run first.
 */
public class SRA_SunOS implements ConfigurationInterface, ConfigurationConstants {

  private String name = "SRA Support";

  private ConfigurationContext context;

  /**
   * Built once from the same context in the constructor; only scrubds uses it, to load request
   * files and delete services.
   */
  private PortalServerTasks pTask;

  public SRA_SunOS(ConfigurationContext context)
  {
    this.context = context;
    this.pTask = new PortalServerTasks(context);
  }

  /**
   * Only checks that the directory exists and sets nothing, so later steps derive their paths from
   * the context again, e.g. base dir /opt gives /opt/SUNWps.
   */
  public void init() throws ConfigurationException {
    String psDir = context.getPSBaseDir() + "/SUNWps";

    if (!Util.directoryExists(psDir))
      throw new ConfigurationException(psDir + " doesn't exist.");
  }

  /**
   * The four copies and the extraction run in sequence, and the first failing step ends the
   * method, so files copied by earlier steps stay in place.
   */
  public void postinstall() throws ConfigurationException {
    Util.debug("Copy webnfs.zip to webnfs.jar");

    try{
      // The zip archive lands in WEB-INF/lib under a .jar name.
      Util.copyFile(fs + "opt" + fs + "SUNWebnfs" + fs + "webnfs.zip",
                    context.getPSBaseDir()
                    + fs + "SUNWps"
                    + fs + "web-src"
                    + fs + "WEB-INF"
                    + fs + "lib"
                    + fs + "webnfs.jar");
    } catch (IOException e) {
       throw new ConfigurationException(e.toString());
    }

    Util.debug("Copy jcifs-0.7.3");

    try{
      // The source path has no extension, and the copy is given a .jar extension in WEB-INF/lib.
      Util.copyFile(fs + "opt" + fs + "SUNWjcifs" + fs + "jcifs-0.7.3",
                    context.getPSBaseDir()
                    + fs + "SUNWps"
                    + fs + "web-src"
                    + fs + "WEB-INF"
                    + fs + "lib"
                    + fs + "jcifs-0.7.3.jar");
    } catch (IOException e) {
       throw new ConfigurationException(e.toString());
    }

    Util.debug("Copy kssl.jar");

    try{
      // Unlike the first two archives, kssl.jar and kssl.cab go into the netlet directory under
      // web-src rather than WEB-INF/lib.
      Util.copyFile(fs + "opt" + fs + "SUNWpsks" + fs + "lib" + fs + "kssl.jar",
                    context.getPSBaseDir()
                    + fs + "SUNWps"
                    + fs + "web-src"
                    + fs + "netlet"
                    + fs 
                    + fs + "kssl.jar");

    } catch (IOException e) {
       throw new ConfigurationException(e.toString());
    }

    Util.debug("Copy kssl.cab");

    try{
      Util.copyFile(fs + "opt" + fs + "SUNWpsks" + fs + "lib" + fs + "kssl.cab",
                    context.getPSBaseDir()
                    + fs + "SUNWps"
                    + fs + "web-src"
                    + fs + "netlet"
                    + fs 
                    + fs + "kssl.cab");

    } catch (IOException e) {
       throw new ConfigurationException(e.toString());
    }

    Util.debug("Extract netletprovider.jar");

    // This is the JVM working directory at call time, read before any command runs; it is only
    // passed to the final cd command.
    String psInstallDir = System.getProperty("user.dir");
    String psInstallDir1 = context.getPSBaseDir()
                    + fs + "SUNWps"
                    + fs + "web-src"
                    + fs + "WEB-INF"
                    + fs + "classes";

    try{
      String cmdLine = fs + "usr" + fs + "bin" + fs + "cd" ;
      String[] cmdLineArgs = new String[1];
      cmdLineArgs[0] = psInstallDir1; 
      Util.runCommandLine(cmdLine, cmdLineArgs);

    } catch (Exception e) {
       throw new ConfigurationException(e.toString());
    }

    // The jar tool comes from the context's JDK directory, and -xvf extracts with a verbose
    // listing. The classes directory holding the archive is also passed as a File, e.g.
    // .../web-src/WEB-INF/classes/netletprovider.jar with File .../WEB-INF/classes.
    try{
      String cmdLine = context.getJDKDir() + fs + "bin" + fs + "jar" ;
      String[] cmdLineArgs = new String[2];
      cmdLineArgs[0] = "-xvf"; 
      cmdLineArgs[1] = psInstallDir1 + fs + "netletprovider.jar"; 
      Util.runCommandLine(cmdLine, cmdLineArgs, null, new File(psInstallDir1));

    } catch (Exception e) {
       throw new ConfigurationException(e.toString());
    }

    try{
      String cmdLine = fs + "usr" + fs + "bin" + fs + "cd" ;
      String[] cmdLineArgs = new String[1];
      cmdLineArgs[0] = psInstallDir; 
      Util.runCommandLine(cmdLine, cmdLineArgs);

    } catch (Exception e) {
       throw new ConfigurationException(e.toString());
    }

  }

  /**
   * Runs the isconfig tool from SUNWps/bin with no arguments.
   */
  public void isconfig() throws ConfigurationException {
    try{
      Util.runCommandLine(context.getPSBaseDir() 
                              + fs + "SUNWps" 
                              + fs + "bin" 
                              + fs + "isconfig");
    } catch (Exception e) {
       throw new ConfigurationException(e.toString());
    }
  }

  public void config() throws ConfigurationException {
    try{
      Util.runCommandLine(context.getPSBaseDir() 
                              + fs + "SUNWps" 
                              + fs + "bin" 
                              + fs + "config_SRA");
    } catch (Exception e) {
       throw new ConfigurationException(e.toString());
    }
  }

  /**
   * Only an exact lowercase "y" from getDeployNow triggers the redeploy, so "Y" or "yes" skips it,
   * and a null value throws NullPointerException before any command runs.
   */
  public void special() throws ConfigurationException {
    // Config step that if redeploy is selected runs redeploy
    if (context.getDeployNow().equals("y")) {
      try{
         String[] cmdLineArgs = new String[1];
         cmdLineArgs[0] = "redeploy"; 
         Util.runCommandLine(context.getPSBaseDir() 
                                 + fs + "SUNWps" 
                                 + fs + "bin" 
                                 + fs + "deploy",
                                        cmdLineArgs);
      } catch (Exception e) {
         throw new ConfigurationException(e.toString());
      }
    }
  }

  /**
   * Each of the four requests gets its own temp file, which is written, closed and loaded before
   * the next is created, so they run in this order: NetFile policy, NetFile service, Netlet
   * policy, Netlet service. Each policy is deleted before its service is unregistered.
   */
  public void scrubds() throws ConfigurationException {
    String rootSuffix = context.getISBaseDir();
    String amAdminDN = context.getAmAdminDN();
    String orgDN = context.getDefaultOrgDN();
    String peopleContainerDN = context.getPeopleDN();
    String anonymousDN = context.getAuthlessAnonymousDN();
    // Both locals are reused for every request, so the finally block only ever sees the last file
    // and writer.
    File tmpRequestFile = null;
    FileWriter tmpRequestWriter = null;


    try {

      //prepare template
      tmpRequestFile = File.createTempFile("tmpfile", ".request");
      tmpRequestWriter = new FileWriter(tmpRequestFile);
      tmpRequestWriter.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
      // The DTD is resolved from the identity base dir, e.g. base /opt yields
      // file:/opt/SUNWam/dtd/amAdmin.dtd.
      tmpRequestWriter.write("<!DOCTYPE Requests PUBLIC \"-//iPlanet//iDSAME 5.0 Admin CLI DTD//EN\" \"file:" + rootSuffix + "/SUNWam/dtd/amAdmin.dtd\">\n");
      tmpRequestWriter.write("<Requests>\n");

      //DeletePolicy for the SRAP NetFile policy
      tmpRequestWriter.write("<OrganizationRequests DN=\"" + orgDN + "\">\n");
      tmpRequestWriter.write("<DeletePolicy deleteDN=\"" + orgDN + "\">\n");
      tmpRequestWriter.write("<PolicyName name=\"Ability to execute SRAP NetFile\"/>\n");
      tmpRequestWriter.write("</DeletePolicy>\n");
      tmpRequestWriter.write("</OrganizationRequests>\n");

      tmpRequestWriter.write("</Requests>\n");
      // Closing before loadRequest flushes the whole document to disk so the loader reads complete
      // XML.
      tmpRequestWriter.close();

      pTask.loadRequest(tmpRequestFile);
      tmpRequestFile.delete();

      //prepare template
      tmpRequestFile = File.createTempFile("tmpfile", ".request");
      tmpRequestWriter = new FileWriter(tmpRequestFile);
      tmpRequestWriter.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
      tmpRequestWriter.write("<!DOCTYPE Requests PUBLIC \"-//iPlanet//iDSAME 5.0 Admin CLI DTD//EN\" \"file:" + rootSuffix + "/SUNWam/dtd/amAdmin.dtd\">\n");
      tmpRequestWriter.write("<Requests>\n");

      //Unregister the NetFile XML service
      tmpRequestWriter.write("<OrganizationRequests DN=\"" + orgDN + "\">\n");
      tmpRequestWriter.write("<UnregisterServices>\n");
      tmpRequestWriter.write("<Service_Name>srapNetFileService</Service_Name>\n");
      tmpRequestWriter.write("</UnregisterServices>\n");
      tmpRequestWriter.write("</OrganizationRequests>\n");

      tmpRequestWriter.write("</Requests>\n");
      tmpRequestWriter.close();

      pTask.loadRequest(tmpRequestFile);
      tmpRequestFile.delete();

      //prepare template
      tmpRequestFile = File.createTempFile("tmpfile", ".request");
      tmpRequestWriter = new FileWriter(tmpRequestFile);
      tmpRequestWriter.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
      tmpRequestWriter.write("<!DOCTYPE Requests PUBLIC \"-//iPlanet//iDSAME 5.0 Admin CLI DTD//EN\" \"file:" + rootSuffix + "/SUNWam/dtd/amAdmin.dtd\">\n");
      tmpRequestWriter.write("<Requests>\n");

      //DeletePolicy for the SRAP Netlet policy
      tmpRequestWriter.write("<OrganizationRequests DN=\"" + orgDN + "\">\n");
      tmpRequestWriter.write("<DeletePolicy deleteDN=\"" + orgDN + "\">\n");
      tmpRequestWriter.write("<PolicyName name=\"Ability to execute SRAP Netlet\"/>\n");
      tmpRequestWriter.write("</DeletePolicy>\n");
      tmpRequestWriter.write("</OrganizationRequests>\n");

      tmpRequestWriter.write("</Requests>\n");
      tmpRequestWriter.close();

      pTask.loadRequest(tmpRequestFile);
      tmpRequestFile.delete();

      //prepare template
      tmpRequestFile = File.createTempFile("tmpfile", ".request");
      tmpRequestWriter = new FileWriter(tmpRequestFile);
      tmpRequestWriter.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
      // This fourth request declares a different DTD public identifier from the first three but
      // points at the same DTD file.
      tmpRequestWriter.write("<!DOCTYPE Requests PUBLIC \"-//iPlanet//Sun ONE Identity Server 6.0 Admin CLI DTD//EN\" \"file:" + rootSuffix + "/SUNWam/dtd/amAdmin.dtd\">\n");
      tmpRequestWriter.write("<Requests>\n");

      //Unregister the Netlet XML service
      tmpRequestWriter.write("<OrganizationRequests DN=\"" + orgDN + "\">\n");
      tmpRequestWriter.write("<UnregisterServices>\n");
      tmpRequestWriter.write("<Service_Name>srapNetletService</Service_Name>\n");
      tmpRequestWriter.write("</UnregisterServices>\n");
      tmpRequestWriter.write("</OrganizationRequests>\n");

      tmpRequestWriter.write("</Requests>\n");
      tmpRequestWriter.close();

      pTask.loadRequest(tmpRequestFile);
      tmpRequestFile.delete();

    } catch (IOException e) {
      throw new ConfigurationException(e.toString());
    } finally {
      // After a normal run this closes an already closed writer and deletes an already removed
      // file; an error from the close is ignored.
      if (tmpRequestWriter != null) {
        try {
          tmpRequestWriter.close();
        } catch (IOException e) {
        }
      }
      if (tmpRequestFile != null)
        tmpRequestFile.delete();
    }

    //Delete the policy service
    pTask.deleteService("srapNetFileService");
    pTask.deleteService("srapNetletService");
  }
 
  /**
   * The removal tool runs first, then redeploy runs without the deploy-now check used in special;
   * if remove_SRA fails, the redeploy is skipped.
   */
  public void remove() throws ConfigurationException {
    try{
      Util.runCommandLine(context.getPSBaseDir() 
                              + fs + "SUNWps" 
                              + fs + "bin" 
                              + fs + "remove_SRA");

      String[] cmdLineArgs = new String[1];
      cmdLineArgs[0] = "redeploy"; 
      Util.runCommandLine(context.getPSBaseDir() 
                              + fs + "SUNWps" 
                              + fs + "bin" 
                              + fs + "deploy",
                                     cmdLineArgs);
    } catch (Exception e) {
       throw new ConfigurationException(e.toString());
    }
  }
}
