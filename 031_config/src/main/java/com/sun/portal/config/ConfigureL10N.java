/*
 * Installs localized portal content for a fixed set of locales. A static block finds the portal
 * and identity configuration files and loads the portal properties. main checks those
 * prerequisites, builds one instance and rewrites path tokens in the per-locale sample XML files.
 * It then loads either the portal or the SRA display-profile files and resource bundles, and
 * redeploys the web application if either load reports work. The loaders share static state:
 * psConfig supplies BASEDIR, and context, which the constructor sets, supplies admin credentials,
 * DNs and install directories. An instance must therefore be constructed, and psConfig loaded,
 * before any instance method runs.
 */
package com.sun.portal.config;

import com.sun.portal.config.util.PortalServerTasks;
import com.sun.portal.config.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * main drives the whole run; deployMAjar is not called from anywhere in this class.
 */
public class ConfigureL10N {

    /**
     * These patterns are recompiled for each locale inside loadPSDisplayProfile and read only
     * there through filePatMatch, so between calls they hold the last locale processed.
     */
    Pattern orgPattern;
    Pattern orgPattern1;
    Pattern orgPattern2;
    Pattern orgPattern3;
    Pattern providerPattern;
    Pattern anonPattern;
    Pattern appPattern;

    private static String PS_SUFFIX;
    /**
     * Built in the constructor from the shared context; used to run the display-profile batch and
     * to find the portal temp directory for SRA bundles.
     */
    PortalServerTasks pt;
    /**
     * Stays null when the file cannot be opened, and main refuses to continue in that case; every
     * BASEDIR lookup below assumes it is non-null.
     */
    static Properties psConfig = null;

    private static final String sep = File.separator;
    /**
     * On Windows the static block sets no default, so this value comes only from the PS_CONFIG_DIR
     * system property.
     */
    static String bootStrapDirName;

    /**
     * Static but assigned in the constructor, so each new instance replaces the context every
     * other instance sees.
     */
    static ConfigurationContext context = null;
    static String PSconfigFile;
    static String AMconfigFile;


    static {
        // Linux uses the /etc/opt/sun layout; any other non-Windows system uses the SUNWps/SUNWam
        // layout.
        if(!Util.is_windows()) {
            if(Util.is_linux()){
                bootStrapDirName = sep + "etc"+sep+"opt"+sep+"sun"+ sep+"portal";
                AMconfigFile  = sep + "etc"+sep+"opt"+sep+"sun"+sep+"identity"+sep+"config"+sep+"AMConfig.properties";
            } else{
                bootStrapDirName = sep + "etc"+sep+"opt"+sep+"SUNWps";
                AMconfigFile  = sep + "etc"+sep+"opt"+sep+"SUNWam"+ sep+"config"+sep+"AMConfig.properties";
            }
        }
        // The system properties PS_CONFIG_DIR and AM_CONFIG_FILE name other places for the two.
        bootStrapDirName = System.getProperty("PS_CONFIG_DIR", bootStrapDirName);
        AMconfigFile = System.getProperty("AM_CONFIG_FILE", AMconfigFile);

        // Derived from the directory after the property override, so setting PS_CONFIG_DIR moves
        // the properties file too.
        PSconfigFile  = bootStrapDirName + sep + "PSConfig.properties";
        FileInputStream fis = null;
        try{
            File f = new File(PSconfigFile);
            fis = new FileInputStream(f);
            psConfig = new Properties();
            psConfig.load(fis);
        } catch (Exception ex) {
            System.out.println("\"" + PSconfigFile +"\" failed to load");
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ex) {
                }
            }
        }
    }

    /**
     * Must run before any instance method, because those methods read the static context and the
     * pt field that are set here.
     */
    public ConfigureL10N() {
        context = new ConfigurationContext(bootStrapDirName);
        pt = new PortalServerTasks(context);

    }

    /**
     * Any missing prerequisite ends the run with a ConfigurationException before any file is
     * changed.
     */
    public static void main(String args[]) throws ConfigurationException{

        boolean sra = false;

        // Only "sra" or "SRA" has an effect, switching to the SRA loaders; every other argument is
        // just echoed.
        for(int i=0; i<args.length; i++) {
            System.out.println ("Args is \"" + args[i] + "\"" );
            if(args[i].equals("sra") || args[i].equals("SRA")) {
               sra = true;
            }
        }

        // Checked before anything else, so a missing password stops the run ahead of any file
        // rewriting or loading.
        if(System.getProperty("IDSAME_ADMIN_PASSWORD") == null ){
            throw new ConfigurationException("System property IDSAME_ADMIN_PASSWORD is not set");
        }
        if(!(new File(PSconfigFile)).exists()){
            throw new ConfigurationException(PSconfigFile + " does not exists");
        }
        if(!(new File(AMconfigFile)).exists()){
            throw new ConfigurationException(AMconfigFile + " does not exists");
        }

        // zh_CN is not listed here; both bundle loaders handle it in a separate pass.
        String [] localeList = {"fr", "de", "es", "ja", "ko", "zh","zh_TW"};

        ConfigureL10N cf = new ConfigureL10N();
        if(context == null){
            throw new ConfigurationException("Unable to instantiate ConfigurationContext");
        }

        // Guards every later psConfig.getProperty call, which would otherwise fail on a null
        // reference.
        if(psConfig == null){
            throw new ConfigurationException("ConfigureL10N: " + PSconfigFile + " was not loaded");
        }
        // Runs before loading, because the portal loader picks up the same desktop and MAP sample
        // files this step rewrites, so the profiles loaded carry the replaced paths.
        cf.replaceString(localeList);

        int tdp;
        int trb;

        if(sra == true) {
           tdp = cf.loadSRADisplayProfile(localeList);
           trb = cf.loadSRAResourceBundle(localeList);
        }
        else {
           tdp = cf.loadPSDisplayProfile(localeList);
           trb = cf.loadPSResourceBundle(localeList);
        }

        // Each loader's count decides this; for display profiles that count covers listed org,
        // provider and anon paths, not app providers.
        if(tdp > 0 || trb > 0) {
            cf.redeployWebApp();
        }
    }

    /**
     * Extracts each locale's mobile-auth JSP jar into the identity services source tree and
     * returns how many jars were extracted. The identity subdirectory is chosen by platform, the
     * same way the amadmin path is chosen elsewhere.
     */
    public int deployMAjar(String[] localeList) {

        int jarcnt=0;
        String ISDir;

        if(Util.is_windows()){
            ISDir = context.getISBaseDir() +  sep + "config";
        }else if(Util.is_linux()) {
            ISDir = context.getISBaseDir() +  sep + "identity";
        } else {
            ISDir = context.getISBaseDir() +  sep + "SUNWam";
        }
        String depdir =  ISDir +  sep + "web-src"+ sep + "services";
        String majar = ISDir +  sep + "mobile_auth_jsps_<<LOCALE>>.jar";
        String WarFile =  ISDir +  sep + "amserver.war";
        String amwarcmd = ISDir +  sep + "share"+ sep + "bin"+ sep + "amwar";
        String depscript = ISDir +  sep + "bin"+ sep + context.getContainerConfig();

        for (int idx=0; idx<localeList.length; idx++) {
            String locale = localeList[idx];
            String cjar = majar;
            // The placeholder has no regex metacharacters and locale codes contain no '$' or '\\',
            // so replaceFirst acts as a literal substitution; for "ja" it gives
            // mobile_auth_jsps_ja.jar.
            cjar = majar.replaceFirst("<<LOCALE>>", locale);

            File jf = new File(cjar);

            if (jf.exists()) {
                try {
                    // A failed extraction skips this locale without counting it or deleting its
                    // jar.
                    Util.extractFromJar(cjar, depdir);
                } catch (IOException ex) {
                    continue;
                }
                jarcnt++;
                jf.delete(); // get rid of dangling, extracted jar file
            }

        }

        // Skipped when no jar was extracted, so no environment file is created in that case.
        if(jarcnt > 0) {
            // prepare the environment file for the deploy script (option -s)
            File tmpFile;
            PrintWriter outBatch;
            try {
                // If the temp file cannot be made, the method returns 0 even though jars may
                // already have been extracted and deleted.
                tmpFile = File.createTempFile("deploy", ".env");
                tmpFile.deleteOnExit();
                outBatch = new PrintWriter( new FileWriter(tmpFile) );
            } catch (IOException ex) {
                System.out.println ("Temp file creation failed");
                return 0;

            }

            System.out.println ("Executing script: " + depscript);
            String [] cmdArray = new String[2];
            cmdArray[0] = "-s";
            cmdArray[1] = tmpFile.getAbsoluteFile().toString();
            outBatch.println("DEPLOY_LEVEL=23*");
            outBatch.close();
        }

        return jarcnt;
    }


    /**
     * Rewrites path tokens in up to four sample files per locale. Each file is checked for
     * existence, and its exceptions are swallowed, so one bad file does not stop the others.
     */
    public void replaceString( String[] localeList) throws ConfigurationException{

        String baseDir;
        String sampleDir;

        // These defaults are kept on Windows, where neither branch below runs.
        baseDir = "/opt";
        String repstring = "/etc/opt/SUNWps";
        String dispatcherstr = "WirelessDesktopDispatcher";

        if(Util.is_linux()) {
            // With no BASEDIR property this yields "/opt/sun" + "/portal", giving
            // /opt/sun/portal/samples as the sample directory.
            baseDir = psConfig.getProperty("BASEDIR", "/opt/sun");
            baseDir += sep + "portal";
            // repstring is fixed per platform here; it is not taken from bootStrapDirName or
            // PS_CONFIG_DIR.
            repstring = sep + "etc" + sep + "opt"+ sep+ "sun" + sep + "portal";
        } else if(!Util.is_windows())
        {
            baseDir = psConfig.getProperty("BASEDIR", "/opt");
            baseDir += sep + "SUNWps";
            repstring = sep + "etc" + sep + "opt"+ sep + "SUNWps";
        }

        sampleDir = baseDir + sep + "samples";
        File f = new File(sampleDir);
        // A missing samples directory aborts the run before any locale is processed.
        if(!f.isDirectory()){
            throw new ConfigurationException("unable to find sample directory: " + sampleDir);
        }

        for(int idx=0; idx<localeList.length; idx++) {

            String locale = localeList[idx];

            // replace %PS_CONFIG_DIR% with /etc/opt or whatever PS_CONFIG_DIR is
            File dporg = new File(sampleDir + sep + "desktop"+ sep + "dp-org_" + locale + ".xml");
            if (dporg.exists()) {
                try {
                    // On the SUNWps layout repstring equals the literal searched for, so this
                    // first replacement changes nothing; on Linux it turns the old path into
                    // /etc/opt/sun/portal.
                    Util.replaceTokenInFile(dporg, "/etc/opt/SUNWps", repstring);
                    Util.replaceTokenInFile(dporg, "[PS_CONFIG_DIR]", repstring);
                    Util.replaceTokenInFile(dporg, "%PS_CONFIG_DIR%", repstring);
                } catch (Exception ex) {
                }
            }
            File dpprov = new File(sampleDir + sep + "desktop"+ sep + "dp-providers_" + locale + ".xml");
            if (dpprov.exists()) {
                try{

                    Util.replaceTokenInFile(dpprov, "/etc/opt/SUNWps", repstring);
                    Util.replaceTokenInFile(dpprov, "[PS_CONFIG_DIR]", repstring);
                    Util.replaceTokenInFile(dpprov, "%PS_CONFIG_DIR%", repstring);
                } catch (Exception ex) {
                }
            }

            // replace [PS_CONFIG_DIR] with /etc/opt or whatever PS_CONFIG_DIR is
            File dpsamp = new File(sampleDir + sep + "MAP"+ sep + "dp-org-sample_" + locale + ".xml");
            if (dpsamp.exists()) {
                try{

                    Util.replaceTokenInFile(dpsamp, "/etc/opt/SUNWps", repstring);
                    Util.replaceTokenInFile(dpsamp, "[PS_CONFIG_DIR]", repstring);
                    Util.replaceTokenInFile(dpsamp, "%PS_CONFIG_DIR%", repstring);
                    // Only the MAP sample files get the default-channel token, set to the
                    // dispatcher name.
                    Util.replaceTokenInFile(dpsamp, "[SUNPORTALDESKTOPDEFAULTCHANNEL]", dispatcherstr);
                } catch (Exception ex) {
                }
            }
            File dpanon = new File(sampleDir + sep + "MAP"+ sep + "dp-anon-sample_" + locale + ".xml");
            if (dpanon.exists()) {
                try{
                    Util.replaceTokenInFile(dpanon, "/etc/opt/SUNWps", repstring);
                    Util.replaceTokenInFile(dpanon, "[PS_CONFIG_DIR]", repstring);
                    Util.replaceTokenInFile(dpanon, "%PS_CONFIG_DIR%", repstring);
                    Util.replaceTokenInFile(dpanon, "[SUNPORTALDESKTOPDEFAULTCHANNEL]", dispatcherstr);
                } catch (Exception ex) {
                }
            }
        }
    }


    /**
     * Writes one batch "modify" line per existing file and hands the batch to PortalServerTasks.
     * Org entries target the default organization DN, provider entries use -g, anon entries target
     * the authless anonymous DN, and app-provider entries target the org with "-p App". Returns
     * the number of org, provider and anon paths given.
     */
    public int loadDisplayProfile(List orgDPList,
        List providerDPList, List anonDPList, List appProviderList
    ) throws ConfigurationException {

        int total=0;
        File tmpFile;
        try {
            tmpFile = File.createTempFile("PSl10n", ".xml");
            tmpFile.deleteOnExit();
            // The permissions are narrowed to the owner before anything is written, because each
            // batch line carries the admin password; the file is removed when the JVM exits.
            tmpFile.setReadable(false, false);
            tmpFile.setReadable(true, true);
            tmpFile.setWritable(false, false);
            tmpFile.setWritable(true, true);
            PrintWriter outBatch = new PrintWriter( new FileWriter(tmpFile) );

            int i;
            String amadminDN = context.getAmAdminDN();
            String amadminPWD = context.getISAdminPassword();
            // appProviderList is left out of the total. With 0 org, 0 provider, 0 anon and 1 app
            // provider, total is 0, so the method returns early and the app provider is never
            // loaded.
            total = orgDPList.size() +
                    providerDPList.size() +
                    anonDPList.size();

            // The writer is closed before returning, and the empty temp file is deleted at exit.
            if (total <= 0) {
                outBatch.close();
                return total;
            }

            String orgDN = context.getDefaultOrgDN();
            for(i=0; i<orgDPList.size(); i++) {
                // Paths whose files are missing are skipped here but were already counted in
                // total.
                if(Util.fileExists((String)orgDPList.get(i)) ) {
                    System.out.println("Loading in org\t" + orgDPList.get(i));
                    outBatch.println("modify -u " + amadminDN
                                    + " -w " + amadminPWD
                                    + " -d " + orgDN
                                    + " -m " + "    "
                                    + orgDPList.get(i));
                }
            }

            for(i=0; i<providerDPList.size(); i++) {
                if(Util.fileExists((String)providerDPList.get(i)) ) {
                    System.out.println("Loading in provider\t" + providerDPList.get(i));
                    outBatch.println("modify -u " + amadminDN
                                    + " -w " + amadminPWD
                                    + " -g "
                                    + " -m " +  "    "
                                    + providerDPList.get(i));
                }
            }

            for(i=0; i<anonDPList.size(); i++) {
               if(Util.fileExists((String)anonDPList.get(i)) ) {
                    System.out.println("Loading in anon\t" + anonDPList.get(i));
                    outBatch.println("modify -u " + amadminDN
                                    + " -w " + amadminPWD
                                    + " -d " + context.getAuthlessAnonymousDN()
                                    + " -m " + "    "
                                    + anonDPList.get(i));
                }
            }

            for(i=0; i<appProviderList.size(); i++) {
                if(Util.fileExists((String)appProviderList.get(i)) ) {
                    System.out.println("Loading in app provider\t" + appProviderList.get(i));
                    outBatch.println("modify -u " + amadminDN
                                    + " -w " + amadminPWD
                                    + " -d " + orgDN
                                    + " -m "
                                    + " -p App "
                                    + "    "
                                    + appProviderList.get(i));
                }
            }

            outBatch.close();
        }catch (IOException ex) {
            throw new ConfigurationException(ex.getMessage());
        }

        // The batch runs only after the writer is closed above, so every line has been flushed to
        // the file.
        String[] cmdArray = {"batch", "-c" , "-f", tmpFile.getAbsoluteFile().toString()};

        System.out.println("Loading Display Profile");
        System.out.println("batch is written in " + tmpFile.getAbsoluteFile());
        pt.loadDisplayProfile(cmdArray);
        // This only reports the instance name; the redeploy is done by main through
        // redeployWebApp.
        System.out.println("deploying it on " + context.getDeployInstance());

        return total;
    }

    /**
     * Scans each immediate subdirectory of the samples directory and sorts the file names into
     * org, provider, anon and app-provider lists using per-locale patterns. It then adds the MAP
     * org and anon samples and the global core profile, and loads everything in one batch.
     */
    public int loadPSDisplayProfile( String[] localeList) throws ConfigurationException {

        int total=0;
        String baseDir;
        String sampleDir;

        baseDir = "/opt";
        if(Util.is_linux()) {
            baseDir = psConfig.getProperty("BASEDIR", "/opt/sun");
            baseDir += sep + "portal";
        } else if(!Util.is_windows())
        {
            baseDir = psConfig.getProperty("BASEDIR", "/opt");
            baseDir += sep + "SUNWps";
        }
        sampleDir = baseDir + sep + "samples";
        File f = new File(sampleDir);
        if(!f.isDirectory()){
            throw new ConfigurationException("unable to find sample directory: " + sampleDir);
        }

        // Listed once and reused for every locale.
        String[] providerList = f.list();
        List orgDPList = new ArrayList();
        List providerDPList = new ArrayList();
        List anonDPList = new ArrayList();
        List appProviderList = new ArrayList();
        int i,j;

        for(int idx=0; idx<localeList.length; idx++) {

            String locale = localeList[idx];
            // filePatMatch needs the whole name to match. For locale "zh", the name
            // "dp-org_zh_TW.xml" is therefore not matched, while "dp-org_zh.xml" is.
            orgPattern = Pattern.compile("\\S*-org_"+ locale + ".xml$");
            orgPattern1 = Pattern.compile("\\S*Channel[s]?_"+ locale + ".xml$");
            orgPattern2 = Pattern.compile("\\S*Tab_"+ locale + ".xml$");
            // This pattern has no wildcard prefix, so only the exact name dp-locale_<locale>.xml
            // qualifies.
            orgPattern3 = Pattern.compile("dp-locale_"+ locale + ".xml$");
            // Matches both "Provider" and "provider" with an optional trailing 's', so
            // dp-providers_fr.xml and netletProvider_fr.xml both qualify for fr.
            providerPattern = Pattern.compile("\\S*[pP]{1}?rovider[s]?_"+ locale + ".xml$");
            anonPattern = Pattern.compile("\\S*-anon_"+ locale + ".xml$");

            // netfile dp files are loaded into the org as app providers
            appPattern = Pattern.compile("netfiledp_"+ locale + ".xml$");

            String ProxyletChorg = "proxyletChannel_"+ locale + ".xml";
            String ProxyletPrglob = "proxyletProvider_"+ locale + ".xml";
            for(i=0; i<providerList.length; i++) {
                    File pvdName = new File(sampleDir + sep + providerList[i]);
                    // Only directories are searched, and only one level deep; files directly under
                    // samples are ignored.
                    if(pvdName.isDirectory()) {
                        String[] dpFileList = pvdName.list();
                        for (j=0; j<dpFileList.length; j++) {
                            // not to load a registration channel into org and a provider
                            if(!dpFileList[j].equals(ProxyletChorg)) {
                                // The org, provider, anon and app checks are independent, so one
                                // file name can be added to more than one list.
                                if(filePatMatch(orgPattern, dpFileList[j]) || 
                                        filePatMatch(orgPattern1, dpFileList[j])
                                        || filePatMatch(orgPattern2, dpFileList[j])
                                        || filePatMatch(orgPattern3, dpFileList[j]))
                                    orgDPList.add(pvdName + sep + dpFileList[j]);
                            }
                            // not to load a registration provider into org and a provider
                            if(!dpFileList[j].equals(ProxyletPrglob)) {
                                if(filePatMatch(providerPattern, dpFileList[j]))
                                    providerDPList.add(pvdName + sep + dpFileList[j]);
                            }
                            if(filePatMatch(anonPattern, dpFileList[j]))
                                anonDPList.add(pvdName + sep + dpFileList[j]);

                            if(filePatMatch(appPattern, dpFileList[j]))
                                appProviderList.add(pvdName + sep + dpFileList[j]);
                        }

                    }

            }
            // this code grabs samples for org and anon and puts them into the appropriate list
            String MADPorg = baseDir + sep + "samples" + sep + "MAP" + sep + "dp-org-sample_" +locale+ ".xml";
            if(Util.fileExists(MADPorg) ){
                orgDPList.add(MADPorg);
            }

            String MADPanon = baseDir + sep + "samples" + sep + "MAP" + sep + "dp-anon-sample_" +locale+ ".xml";
            if(Util.fileExists(MADPanon) ){
                anonDPList.add(MADPanon);
            }

            // this code adds wireless global core profile for each locale.
            String MADPglob = baseDir + sep + "MAP" + sep + "xml" + sep + "dp-global-core_" + locale+ ".xml";
            if(Util.fileExists(MADPglob) ){
                providerDPList.add(MADPglob);
            }
        }

        total = this.loadDisplayProfile(orgDPList, providerDPList, anonDPList, appProviderList);

        return total;

    }

    /**
     * Builds the SRA lists from fixed netlet, netfile and proxylet sample paths for each locale;
     * the anon list stays empty. A missing samples directory still aborts the load.
     */
    public int loadSRADisplayProfile( String[] localeList) throws ConfigurationException {

        int total=0;
        String baseDir;
        String sampleDir;

        baseDir = "/opt";
        if(Util.is_linux()) {
            baseDir = psConfig.getProperty("BASEDIR", "/opt/sun");
            baseDir += sep + "portal";
        } else if(!Util.is_windows())
        {
            baseDir = psConfig.getProperty("BASEDIR", "/opt");
            baseDir += sep + "SUNWps";
        }
        sampleDir = baseDir + sep + "samples";
        File f = new File(sampleDir);
        if(!f.isDirectory()){
            throw new ConfigurationException("unable to find sample directory: " + sampleDir);
        }

        f.list();
        List orgDPList = new ArrayList();
        List providerDPList = new ArrayList();
        List anonDPList = new ArrayList();
        List appProviderList = new ArrayList();

        for(int idx=0; idx<localeList.length; idx++) {

            String locale = localeList[idx];

            String NetletPorg = baseDir + sep + "samples" + sep + "netlet" + sep + "netletChannel_" + locale+ ".xml";
            if(Util.fileExists(NetletPorg) ){
                orgDPList.add(NetletPorg);
            }

            // Netfile goes to the app-provider list, which loadDisplayProfile does not count. If
            // only netfile files exist, the result is 0 and main may skip the redeploy.
            String NetfilePorg = baseDir + sep + "samples" + sep + "netfile" + sep + "netfiledp_" + locale+ ".xml";
            if(Util.fileExists(NetfilePorg) ){
                appProviderList.add(NetfilePorg);
            } 

            String ProxyletPorg = baseDir + sep + "samples" + sep + "proxylet" + sep + "proxyletChannel_" + locale+ ".xml";
            if(Util.fileExists(ProxyletPorg) ){
                orgDPList.add(ProxyletPorg);
            }
            String NetletPglob = baseDir + sep + "samples" + sep + "netlet" + sep + "netletProvider_" + locale+ ".xml";
            if(Util.fileExists(NetletPglob) ){
                providerDPList.add(NetletPglob);
            }
            String ProxyletPglob = baseDir + sep + "samples" + sep + "proxylet" + sep + "proxyletProvider_" + locale+ ".xml";
            if(Util.fileExists(ProxyletPglob) ){
                providerDPList.add(ProxyletPglob);
            }
        }

        total = this.loadDisplayProfile(orgDPList, providerDPList, anonDPList, appProviderList);

        return total;
    }

    /**
     * ReDeploy Web App  function redeploys app server.
     */
    public void redeployWebApp() throws ConfigurationException {

        String cmd;
        String deployType = context.getDeployType();

        if ("SUNONE".equals(deployType) || "SUNONE8".equals(deployType) || "IWS".equals(deployType)) {

            if (Util.is_linux()) {
                cmd = context.getPSBaseDir() + sep + "portal" + sep + "bin" + sep  + "deploy";
            } else if (Util.is_windows())
                cmd = context.getPSBaseDir() +  sep + "bin" + sep + "deploy.bat";
            else
                cmd = context.getPSBaseDir() +  sep + "SUNWps" + sep + "bin" + sep + "deploy";

            String [] cmdArray = new String[3];
            cmdArray[0] = "redeploy";
            cmdArray[1] = "-instance";
            cmdArray[2] = context.getProperty("DEPLOY_INSTANCE");
            try {
                Util.runCommandLine(cmd,cmdArray);
            } catch(Exception e){
                throw new ConfigurationException(e.toString());
            }
        }

        return;
    }

    /**
     * matches() needs the pattern to cover the entire name, unlike find().
     */
    boolean filePatMatch(Pattern pat, String name){

        Matcher mat = pat.matcher(name);
        return (mat.matches());
    }

    /**
     * For every base bundle in export/locale and every locale, looks for the sibling file
     * <base>_<locale>.properties and loads it with amadmin --addresourcebundle. Returns the number
     * loaded.
     */
    public int loadPSResourceBundle(String[] localeList)throws ConfigurationException {

        int total = 0;
        String exportDir;
        String baseDir;

        baseDir = "/opt";
        if(Util.is_linux()) {
            baseDir = psConfig.getProperty("BASEDIR", "/opt/sun");
            baseDir += sep + "portal";
        } else if(!Util.is_windows())
        {
            baseDir = psConfig.getProperty("BASEDIR", "/opt");
            baseDir += sep + "SUNWps";
        }

        exportDir = baseDir + sep + "export" + sep + "locale";
        File f = new File(exportDir);

        FilenameFilter filter = Util.getExtensionFilter("properties");
        File [] propFiles = f.listFiles(filter);

        // listFiles returns null when the directory is missing or is not a directory; both cases
        // are treated as "nothing to load".
        if ((propFiles == null) || (propFiles.length < 1)){
            System.out.println("No properties file found in export directory: " + exportDir);
            return 0;
        }

        String propFile;
        for(int idx=0; idx<localeList.length; idx++) {

            String loc = localeList[idx];

            for(int i=0; i<propFiles.length; i++){

                //For propFile like "wsrp-portlet-status_INST.properties"
                //propFile for -addresourcebundle should be "wsrp-portlet-status"
                propFile = propFiles[i].getName().substring(0, propFiles[i].getName().indexOf(".properties"));
                // Localized files are in propFiles too, so "x_fr.properties" leads to a lookup of
                // "x_fr_fr.properties", which normally does not exist and is skipped.
                String PropFile = f.getAbsolutePath() + sep + propFile + "_" + loc + ".properties";

                if(Util.fileExists(PropFile)){
                    String command = null;

                    if(Util.is_windows()){
                        command = context.getISBaseDir() + sep + "config" + sep + "bin" + sep + "amadmin.bat";
                    } else if(Util.is_linux()){
                        command = context.getISBaseDir() + sep + "identity" + sep + "bin" + sep + "amadmin";
                    } else {
                        command = context.getISBaseDir() + sep + "SUNWam" + sep + "bin" + sep + "amadmin";
                    }

                    System.out.println("Loading properties file: " + "\"" + PropFile + "\"" + " into DS");

                    String[] serviceArgs = new String[11];
                    serviceArgs[0] = "--runasdn";
                    serviceArgs[1] = context.getAmAdminDN();
                    serviceArgs[2] = "--password";
                    serviceArgs[3] = context.getISAdminPassword();
                    serviceArgs[4] = "--verbose";
                    serviceArgs[5] = "--addresourcebundle";
                    serviceArgs[6] = propFile;
                    serviceArgs[7] = "--resourcebundlefilename";
                    serviceArgs[8] = PropFile;
                    serviceArgs[9] = "--resourcelocale";
                    serviceArgs[10] = loc;

                    try{
                        // The first amadmin failure aborts the method; bundles loaded before it
                        // stay loaded, and the running count is lost.
                        Util.runCommandLine(command, serviceArgs);
                        total++;
                    } catch (Exception ex){
                        throw new ConfigurationException(ex.toString());
                    }
                }

            }
        }

        //Bundles for the zh_CN locale are loaded as well.
        String loc = "zh_CN";
        // Same steps as the locale loop, for zh_CN only.
        for(int i=0; i<propFiles.length; i++){

            propFile = propFiles[i].getName().substring(0, propFiles[i].getName().indexOf(".properties"));
            String PropFile = f.getAbsolutePath() + sep + propFile + "_" + loc + ".properties";
            if(Util.fileExists(PropFile)){
                String command = null;

                if(Util.is_windows()){
                    command = context.getISBaseDir() + sep + "config" + sep + "bin" + sep + "amadmin.bat";
                } else if(Util.is_linux()){
                    command = context.getISBaseDir() + sep + "identity" + sep + "bin" + sep + "amadmin";
                } else {
                    command = context.getISBaseDir() + sep + "SUNWam" + sep + "bin" + sep + "amadmin";
                }

                System.out.println("Loading properties file: " + "\"" + PropFile + "\"" + " into DS");

                String[] serviceArgs = new String[11];
                serviceArgs[0] = "--runasdn";
                serviceArgs[1] = context.getAmAdminDN();
                serviceArgs[2] = "--password";
                serviceArgs[3] = context.getISAdminPassword();
                serviceArgs[4] = "--verbose";
                serviceArgs[5] = "--addresourcebundle";
                serviceArgs[6] = propFile;
                serviceArgs[7] = "--resourcebundlefilename";
                serviceArgs[8] = PropFile;
                serviceArgs[9] = "--resourcelocale";
                serviceArgs[10] = loc;

                try{
                    Util.runCommandLine(command, serviceArgs);
                    total++;
                } catch (Exception ex){
                    throw new ConfigurationException(ex.toString());
                }
            }

        }

        return total;

    }

    /**
     * Same as loadPSResourceBundle, except that any bundle whose <base>_<locale>.properties file
     * already exists in the portal temp locale directory is skipped as already uploaded. The
     * amadmin path is computed once up front.
     */
    public int loadSRAResourceBundle(String[] localeList)throws ConfigurationException {

        int total = 0;
        String exportDir;
        String baseDir;
        String tmpDir;

        String command = null;
        if(Util.is_windows()){
            command = context.getISBaseDir() + sep + "config" + sep + "bin" + sep + "amadmin.bat";
        } else if(Util.is_linux()){
            command = context.getISBaseDir() + sep + "identity" + sep + "bin" + sep + "amadmin";
        } else {
            command = context.getISBaseDir() + sep + "SUNWam" + sep + "bin" + sep + "amadmin";
        }

        baseDir = "/opt";
        if(Util.is_linux()) {
            baseDir = psConfig.getProperty("BASEDIR", "/opt/sun");
            baseDir += sep + "portal";
        } else if(!Util.is_windows())
        {
            baseDir = psConfig.getProperty("BASEDIR", "/opt");
            baseDir += sep + "SUNWps";
        }

        exportDir = baseDir + sep + "export" + sep + "locale";
        File f = new File(exportDir);

        //get 'locale' directory where already uploaded bundles are kept
        tmpDir = pt.getPortalTmpDir();
        tmpDir += sep + "locale";
        File tf = new File(tmpDir);

        FilenameFilter filter = Util.getExtensionFilter("properties");
        File [] propFiles = f.listFiles(filter);

        if ((propFiles == null) || (propFiles.length < 1)){
            System.out.println("No properties file found in export directory: " + exportDir);
            return 0;
        }

        String propFile;
        tf.listFiles(filter);
        String tmpFilePath = tf.getAbsolutePath();

        for(int idx=0; idx<localeList.length; idx++) {

            String loc = localeList[idx];

            for(int i=0; i<propFiles.length; i++){

                //For propFile like "wsrp-portlet-status_INST.properties"
                //propFile for -addresourcebundle should be "wsrp-portlet-status"
                propFile = propFiles[i].getName().substring(0, propFiles[i].getName().indexOf(".properties"));

                String PropFile = f.getAbsolutePath() + sep + propFile + "_" + loc + ".properties";
                String TmpPropFile = tmpFilePath + sep + propFile + "_" + loc + ".properties";

                // The skip check runs before the existence check, so a file already uploaded is
                // neither loaded nor counted.
                if(Util.fileExists(TmpPropFile)){
                   System.out.println("File already uploaded" + TmpPropFile);
                   continue ;
                }

                if(Util.fileExists(PropFile)){

                    System.out.println("Loading properties file: " + "\"" + PropFile + "\"" + " into DS");

                    String[] serviceArgs = new String[11];
                    serviceArgs[0] = "--runasdn";
                    serviceArgs[1] = context.getAmAdminDN();
                    serviceArgs[2] = "--password";
                    serviceArgs[3] = context.getISAdminPassword();
                    serviceArgs[4] = "--verbose";
                    serviceArgs[5] = "--addresourcebundle";
                    serviceArgs[6] = propFile;
                    serviceArgs[7] = "--resourcebundlefilename";
                    serviceArgs[8] = PropFile;
                    serviceArgs[9] = "--resourcelocale";
                    serviceArgs[10] = loc;

                    try{
                        Util.runCommandLine(command, serviceArgs);
                        total++;
                    } catch (Exception ex){
                        throw new ConfigurationException(ex.toString());
                    }
                }

            }
        }

        //Bundles for the zh_CN locale are loaded as well.
        String loc = "zh_CN";
        // The zh_CN pass applies the same already-uploaded skip.
        for(int i=0; i<propFiles.length; i++){

            propFile = propFiles[i].getName().substring(0, propFiles[i].getName().indexOf(".properties"));
            String PropFile = f.getAbsolutePath() + sep + propFile + "_" + loc + ".properties";
            String TmpPropFile = tmpFilePath + sep + propFile + "_" + loc + ".properties";

            if(Util.fileExists(TmpPropFile)){
                System.out.println("File already uploaded" + TmpPropFile);
                continue ;
            }

            if(Util.fileExists(PropFile)){

                System.out.println("Loading properties file: " + "\"" + PropFile + "\"" + " into DS");

                String[] serviceArgs = new String[11];
                serviceArgs[0] = "--runasdn";
                serviceArgs[1] = context.getAmAdminDN();
                serviceArgs[2] = "--password";
                serviceArgs[3] = context.getISAdminPassword();
                serviceArgs[4] = "--verbose";
                serviceArgs[5] = "--addresourcebundle";
                serviceArgs[6] = propFile;
                serviceArgs[7] = "--resourcebundlefilename";
                serviceArgs[8] = PropFile;
                serviceArgs[9] = "--resourcelocale";
                serviceArgs[10] = loc;

                try{
                    Util.runCommandLine(command, serviceArgs);
                    total++;
                } catch (Exception ex){
                    throw new ConfigurationException(ex.toString());
                }
            }

        }

        // The count covers only bundles loaded in this call, not those skipped as already
        // uploaded.
        return total;

    }
}
