/*
 * Builds the Windows file paths, classpaths and library paths that the SRA configuration code
 * uses, all from the install directory, identity install directory and instance name supplied by
 * the SRAPropertyContext in pc. Plain path getters join these roots with fixed names using "/"
 * separators, while classpath and library-path getters join entries with File.pathSeparator.
 * Instance discovery scans the config directory for files named <prefix>-<instance>.properties,
 * and the existence and lookup methods are built on that scan. getIdentityPropertyContext ties
 * these together: it picks either the default or the instance-specific AMConfig properties file
 * and loads it through Tasks. Nothing is cached, so every result reflects what pc and the disk
 * hold at the time of the call.
 */
package com.sun.portal.config.context;

import com.sun.portal.config.tasks.Tasks;
import com.sun.portal.config.tasks.TasksImpl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

/**
 * Windows variant of SRAFileContext: scripts end in .cmd and the root CA module is nssckbi.dll.
 */
public class SRAWindowsFileContext
    implements SRAFileContext
{
    /**
     * Source of every root directory and the instance name; each getter reads it on each call, so
     * a null given to the constructor only fails, with a NullPointerException, at the first path
     * request.
     */
    protected SRAPropertyContext pc = null;
    protected static final String GW_CONFIG_FILE_PREFIX = "GWConfig";
    protected static final String RWP_CONFIG_FILE_PREFIX = "RWPConfig";
    protected static final String NLP_CONFIG_FILE_PREFIX = "NLPConfig";
    protected static final String DOT_PROPERTIES = ".properties";
    protected static final String DOT_TEMPLATE = ".template";
    protected static final String PLATFORM_CONFIGURATION_FILE_PREFIX = "platform";
    protected static final String DOT_CONF = ".conf";
    /**
     * Resolves to "platform.conf-orig", the unfilled template copied into each instance directory.
     */
    protected static final String TEMPLATE_PLATFORM_CONFIGURATION_FILE = PLATFORM_CONFIGURATION_FILE_PREFIX + DOT_CONF + "-orig";
    protected static final String IDENTITY_PROPERTIES_FILE_NAME = "AMConfig";
    /**
     * Resolves to "AMConfig.properties.template", kept beside the real file in the identity lib
     * directory.
     */
    protected static final String TEMPLATE_IDENTITY_PROPERTIES_FILE = IDENTITY_PROPERTIES_FILE_NAME + DOT_PROPERTIES + DOT_TEMPLATE;
    /**
     * Keeps its leading dot; the instance file is named .auth_password.<instance>.
     */
    protected static final String LOGGING_USER_AUTHENTICATION_FILE_PREFIX = ".auth_password";
    protected static final String CERTIFICATES_DIRECTORY = "certificates";
    protected static final String DOT_CMD = ".cmd";
    protected static final String DOT_CMD_DOT_TEMPLATE = DOT_CMD + DOT_TEMPLATE;
    protected static final String ENV_SETUP = "envSetup";
    protected static final String SRA_IM = "sraIM";
    protected static final String DOT_INSTANCE = ".instance";
    protected static final String DOT_INSTALL = ".install";
    protected static final String DOT_UNINSTALL = ".uninstall";
    protected static final String DOT_START = ".start";
    protected static final String DOT_STOP = ".stop";
    protected static final String CERTADMIN_CMD_FILE_PREFIX = "certadmin";
    /**
     * Resolves to "certadmin.cmd.template".
     */
    protected static final String TEMPLATE_CERTADMIN_CMD_FILE = CERTADMIN_CMD_FILE_PREFIX + DOT_CMD + DOT_TEMPLATE;
    protected static final String JSS_DIRECTORY = "jss";
    protected static final String ROOT_CA_CERTIFICATES_FILE = "nssckbi.dll";
    /**
     * Relative to the identity install directory, not the SRA install directory.
     */
    protected static final String JSS_NSS_NSPR_CLASSPATH = "lib/jss311.jar";
    protected static final String JSS_NSS_NSPR_PATH = "lib/jss";

    public SRAWindowsFileContext(SRAPropertyContext pc)
    {
        this.pc = pc;
    }

    /**
     * Spells out "templates" inline instead of calling getTemplatesDirectory; the result is the
     * same <install>/templates/envSetup.cmd.template.
     */
    public final String getTemplateEnvSetupFile()
    {
        return pc.getInstallDirectory() + "/" +
            "templates" + "/" + ENV_SETUP + DOT_CMD_DOT_TEMPLATE;
    }

    /**
     * Lives at the install root, not under an instance, so one file serves all instances.
     */
    public final String getEnvSetupFile()
    {
        return pc.getInstallDirectory() + "/" +
            ENV_SETUP + DOT_CMD;
    }

    public final String getTemplateSRAIMFile()
    {
        return pc.getInstallDirectory() + "/" +
            "templates" + "/" + SRA_IM + DOT_CMD_DOT_TEMPLATE;
    }

    public final String getSRAIMFile()
    {
        return pc.getInstallDirectory() + "/" +
            SRA_IM + DOT_CMD;
    }

    public String getConfigurationDirectory()
    {
        return pc.getInstallDirectory() + "/" +
            "config";
    }

    /**
     * The shared default, kept at the install root; per-instance copies live in the config
     * directory instead.
     */
    public String getGWConfigurationPropertiesFile()
    {
        return pc.getInstallDirectory() + "/" +
            GW_CONFIG_FILE_PREFIX + DOT_PROPERTIES;
    }

    public String getRWPConfigurationPropertiesFile()
    {
        return pc.getInstallDirectory() + "/" +
            RWP_CONFIG_FILE_PREFIX + DOT_PROPERTIES;
    }

    public String getNLPConfigurationPropertiesFile()
    {
        return pc.getInstallDirectory() + "/" +
            NLP_CONFIG_FILE_PREFIX + DOT_PROPERTIES;
    }

    /**
     * For instance "gw1" this gives <install>/config/GWConfig-gw1.properties; getInstanceNames
     * parses the same naming scheme back into "gw1".
     */
    public String getInstanceGWConfigurationPropertiesFile()
    {
	return getConfigurationDirectory() + "/" +
	    GW_CONFIG_FILE_PREFIX + "-" + pc.getInstanceName() + DOT_PROPERTIES;
    }

    public String getInstanceRWPConfigurationPropertiesFile()
    {
	return getConfigurationDirectory() + "/" +
	    RWP_CONFIG_FILE_PREFIX + "-" + pc.getInstanceName() + DOT_PROPERTIES;
    }

    public String getInstanceNLPConfigurationPropertiesFile()
    {
	return getConfigurationDirectory() + "/" +
	    NLP_CONFIG_FILE_PREFIX + "-" + pc.getInstanceName() + DOT_PROPERTIES;
    }

    public String getTemplatesDirectory()
    {
        return pc.getInstallDirectory() + "/" +
            "templates";
    }

    /**
     * Directly under the install root and named after the instance; debug, certificates and the
     * platform conf file all live below it.
     */
    public String getInstanceDirectory()
    {
	return pc.getInstallDirectory() + "/" +
	    pc.getInstanceName();
    }

    public String getTemplatePlatformConfigurationFile()
    {
        return getTemplatesDirectory() + "/" +
            TEMPLATE_PLATFORM_CONFIGURATION_FILE;
    }

    /**
     * For instance "gw1" this gives <install>/gw1/platform.conf.gw1, the filled-in copy of
     * platform.conf-orig.
     */
    public String getInstancePlatformConfigurationFile()
    {
        return getInstanceDirectory() + "/" +
            PLATFORM_CONFIGURATION_FILE_PREFIX + DOT_CONF + "." +
            pc.getInstanceName();
    }

    // e.g. <identity_dir>/lib/AMConfig.properties
    public String getDefaultIdentityPropertiesFile()
    {
        return pc.getIdentityInstallDirectory() + "/" +
            "lib" + "/" +
            IDENTITY_PROPERTIES_FILE_NAME + 
            DOT_PROPERTIES;
    }

    public String getTemplateIdentityPropertiesFile()
    {
        return pc.getIdentityInstallDirectory() + "/" +
            "lib" + "/" +
            TEMPLATE_IDENTITY_PROPERTIES_FILE;
    }

    // e.g. <identity_dir>/lib/AMConfig-<instance-name>.properties
    public String getInstanceIdentityPropertiesFile()
    {
        return pc.getIdentityInstallDirectory() + 
            "/" + "lib" + "/" +
            IDENTITY_PROPERTIES_FILE_NAME + "-" +
            pc.getInstanceName() + 
            DOT_PROPERTIES;
    }

    // e.g. <instance_dir>/debug
    public String getInstanceDebugDirectory()
    {
	return getInstanceDirectory() + "/" +
            "debug";
    }

    // e.g. <instance_dir>/.auth_password.<instance-name>
    public String getInstanceLoggingUserAuthenticationFile()
    {
	return getInstanceDirectory() + "/" +
            LOGGING_USER_AUTHENTICATION_FILE_PREFIX + "." +
            pc.getInstanceName();
    }

    public String getInstanceCertificatesDirectory()
    {
	return getInstanceDirectory() + "/" +
	    CERTIFICATES_DIRECTORY;
    }

    /**
     * Copy source for the root CA module, read from the identity installation's lib/jss directory;
     * the copy target is getDestinationRootCACertificatesFile.
     */
    public String getSourceRootCACertificatesFile()
    {
	return pc.getIdentityInstallDirectory() + "/" +
	    "lib" + "/" +
            JSS_DIRECTORY + "/" +
	    ROOT_CA_CERTIFICATES_FILE;
    }

    public String getDestinationRootCACertificatesFile()
    {
	return getInstanceCertificatesDirectory() + "/" +
	    ROOT_CA_CERTIFICATES_FILE;
    }

    /**
     * The SRA lib directory comes first, then the identity lib/jss directory; on Windows
     * File.pathSeparator is ";", giving <install>/lib;<identity>/lib/jss.
     */
    public String getCreateSelfSignedCertificateLibraryPath()
    {
	String lib = pc.getIdentityInstallDirectory() + "/" + 
            JSS_NSS_NSPR_PATH;
        String installLib = pc.getInstallDirectory() + "/" + "lib";
	return installLib + File.pathSeparator + lib; 
    }

    /**
     * Returns exactly the library path, so both getters stay in step when it changes.
     */
    public String getCreateSelfSignedCertificatePath()
    {
	return getCreateSelfSignedCertificateLibraryPath(); 
    }

    public String getJARLocation()
    {
	return pc.getInstallDirectory() + "/" +
               "lib";
    }

    public String getLocaleLocation()
    {
    	return pc.getInstallDirectory() + "/" +
               "locale";
    }
  
    /**
     * Gives <identity>/lib/jss311.jar, the JSS entry of the certificate classpath below.
     */
    public String getJSSJARFile()
    {
    	return pc.getIdentityInstallDirectory() + "/" +
               JSS_NSS_NSPR_CLASSPATH;
    }

    /**
     * Entries are certadmin.jar, the JSS jar, four JCE and policy jars from the SRA lib directory,
     * then the locale directory last; each is separated by File.pathSeparator.
     */
    public String getCreateSelfSignedCertificateClassPath()
    {
	String jar = null;

	String jarLocation = getJARLocation();
	String localeLocation = getLocaleLocation();
	String jssJARFile = getJSSJARFile();

	// certadmin, JSS and JCE jars, followed by the locale directory
	jar =
	    jarLocation + 
            "/" + "certadmin.jar" + File.pathSeparator +
	    jssJARFile + File.pathSeparator +
	    jarLocation + 
            "/" + "jce1_2_1.jar" + File.pathSeparator + 
	    jarLocation + 
            "/" + "sunjce_provider.jar" + File.pathSeparator + 
	    jarLocation + 
            "/" + "local_policy.jar" + File.pathSeparator + 
	    jarLocation + 
            "/" + "US_export_policy.jar" + File.pathSeparator + 
	    localeLocation;

	return jar;
    }

    /**
     * Reports the JRE running this code, taken from the java.home system property rather than from
     * pc.
     */
    public final String getJavaHome()
    {
        return System.getProperty("java.home");
    }

    /**
     * Logs each entry with its index through DebugContext; it has no other effect.
     */
    private void print(ArrayList names)
    {
        for (int i = 0; i < names.size(); i++) {
            DebugContext.message(i + " = "+names.get(i));
        }
    }

    /**
     * Lists the config directory through ConfigurationFileFilter and keeps only the text between
     * the prefix and the last occurrence of the suffix; "GWConfig-gw1.properties" with prefix
     * "GWConfig-" and suffix ".properties" yields "gw1".
     */
    protected String[] getInstanceNames(String prefix, String suffix)
    {
        ArrayList names = new ArrayList();
        File configurationDirectory = new File(getConfigurationDirectory());
        ConfigurationFileFilter configurationFileFilter = new ConfigurationFileFilter(prefix, suffix);
        File[] files = configurationDirectory.listFiles(configurationFileFilter);
        // listFiles returns null when the directory is missing or unreadable; that case and an
        // empty listing both end with a null result, not an empty array.
        if (files != null && files.length != 0) {
            for (int i = 0; i < files.length; i++) {
                String name = files[i].getName();
                names.add(name.substring(prefix.length(),
                            name.lastIndexOf(suffix)));
            }
            print(names);
        }
        // Callers must check for null; the order of names follows listFiles, which is not sorted.
        return (names.size() == 0? null : (String[]) names.toArray(new String[names.size()]));
    }

    public String[] getGWInstanceNames()
    {
        // The hyphen is part of the prefix, so only the text after "GWConfig-" becomes the
        // instance name.
        return getInstanceNames(GW_CONFIG_FILE_PREFIX + "-", DOT_PROPERTIES);
    }

    public String[] getRWPInstanceNames()
    {
        return getInstanceNames(RWP_CONFIG_FILE_PREFIX + "-", DOT_PROPERTIES);
    }

    public String[] getNLPInstanceNames()
    {
        return getInstanceNames(NLP_CONFIG_FILE_PREFIX + "-", DOT_PROPERTIES);
    }

    /**
     * Same scan as getInstanceNames, but it returns absolute paths, and null when nothing is
     * found.
     */
    protected String[] getInstanceConfigurationFiles(String prefix, String suffix)
    {
        ArrayList names = new ArrayList();
        File configurationDirectory = new File(getConfigurationDirectory());
        ConfigurationFileFilter configurationFileFilter = new ConfigurationFileFilter(prefix, suffix);
        File[] files = configurationDirectory.listFiles(configurationFileFilter);
        if (files != null && files.length != 0) {
            for (int i = 0; i < files.length; i++) {
                names.add(files[i].getAbsolutePath());
            }
            print(names);
        }
        return (names.size() == 0? null : (String[]) names.toArray(new String[names.size()]));
    }

    public String[] getGWInstanceConfigurationFiles()
    {
        return 
            getInstanceConfigurationFiles(GW_CONFIG_FILE_PREFIX + "-", DOT_PROPERTIES);
    }

    public String[] getRWPInstanceConfigurationFiles()
    {
        return 
            getInstanceConfigurationFiles(RWP_CONFIG_FILE_PREFIX + "-", DOT_PROPERTIES);
    }

    public String[] getNLPInstanceConfigurationFiles()
    {
        return 
            getInstanceConfigurationFiles(NLP_CONFIG_FILE_PREFIX + "-", DOT_PROPERTIES);
    }

    /**
     * Exact, case-sensitive match; a null list gives FALSE, and a null name throws once the list
     * is non-empty.
     */
    protected Boolean existsInstance(String name, String[] instanceNames)
    {
        Boolean exists = Boolean.FALSE;
        if (instanceNames != null) {
            for (int i = 0; i < instanceNames.length; i++) {
                if (name.equals(instanceNames[i])) {
                    return Boolean.TRUE;
                }
            }
        }
        return exists;
    }

    public Boolean existsGWInstance(String instanceName)
    {
        // Rescans the config directory on every call, so a newly written instance file is seen at
        // once.
        return existsInstance(instanceName, getGWInstanceNames());
    }

    public Boolean existsRWPInstance(String instanceName)
    {
        return existsInstance(instanceName, getRWPInstanceNames());
    }

    public Boolean existsNLPInstance(String instanceName)
    {
        return existsInstance(instanceName, getNLPInstanceNames());
    }

    public String getTemplateCertAdminCmdFile()
    {
        return getTemplatesDirectory() + "/" +
            TEMPLATE_CERTADMIN_CMD_FILE;
    }

    public String getInstanceCertAdminCmdFile()
    {
        return getInstanceDirectory() + "/" +
            CERTADMIN_CMD_FILE_PREFIX + "." + pc.getInstanceName() + DOT_CMD;
    }

    /**
     * Returns null when the scan finds nothing; otherwise it prefers the file whose name is
     * exactly prefix + suffix, then falls back to the first match.
     */
    protected String getInstanceConfigurationFile(String prefix,
        String suffix, String instanceName)
    {
        String s = null;
        String[] files = getInstanceConfigurationFiles(prefix, suffix);
        if (files == null) {
            DebugContext.message("No configuration file exists for instance <" +
                instanceName + ">");
            return s;
        }

        // A file whose name is exactly prefix + suffix belongs to this instance.
        for (int i = 0; i < files.length; i++) {
            if (new File(files[i]).getName().equals(prefix + suffix)) {
                return files[i];
            }
        }

        // Otherwise several matches are only logged. They do not fail, and the first entry is returned.
        if (files.length != 1) {
            DebugContext.message("Found more than one configuration file for " +
                "instance <" + instanceName + ">");
            s = files[0];
            DebugContext.message("Returning the first one <" + s + ">");
            return s;
        } else {
            // A single match is returned even when its name is not exactly prefix + suffix.
            s = files[0];
        }

        return s;
    }

    /**
     * For instance "gw1" the prefix is "GWConfig-gw1", so the exact-name check looks for
     * GWConfig-gw1.properties.
     */
    public String getGWInstanceConfigurationFile(String instanceName)
    {
        return
            getInstanceConfigurationFile(GW_CONFIG_FILE_PREFIX +
                "-" + instanceName, DOT_PROPERTIES, instanceName);
    }

    public String getRWPInstanceConfigurationFile(String instanceName)
    {
        return
            getInstanceConfigurationFile(RWP_CONFIG_FILE_PREFIX +
                "-" + instanceName, DOT_PROPERTIES, instanceName);
    }

    public String getNLPInstanceConfigurationFile(String instanceName)
    {
        return
            getInstanceConfigurationFile(NLP_CONFIG_FILE_PREFIX +
                "-" + instanceName, DOT_PROPERTIES, instanceName);
    }

    // When any of the gateway, rewriter proxy or netlet proxy has more
    // than one instance, uses the instance's AMConfig-<instance>.properties;
    // otherwise the default AMConfig.properties.
    protected String getIdentityPropertiesFile()
    {
        // The == tests are sound because only the Boolean.TRUE and Boolean.FALSE constants are
        // ever assigned. Example: GW instances {a, b} set FALSE; RWP and NLP are then skipped. One
        // instance of each type keeps TRUE and selects the default file.
        Boolean usedefaultfile = Boolean.TRUE;
        String[] gwinstances = getGWInstanceNames();
        String[] rwpinstances = getRWPInstanceNames();
        String[] nlpinstances = getNLPInstanceNames();
        if (gwinstances != null && gwinstances.length > 1) {
            usedefaultfile = Boolean.FALSE;
        }
        if (usedefaultfile == Boolean.TRUE && rwpinstances != null &&
            rwpinstances.length > 1) {
            usedefaultfile = Boolean.FALSE;
        }
        if (usedefaultfile == Boolean.TRUE && nlpinstances != null &&
            nlpinstances.length > 1) {
            usedefaultfile = Boolean.FALSE;
        }
        // The instance name used here is pc's current one, not one of the scanned names.
        if (usedefaultfile == Boolean.FALSE) {
            // Fall back to the default file when the instance file
            // doesn't exist.
            String ipf = getInstanceIdentityPropertiesFile();
            File f = new File(ipf);
            if (f.exists() == false) {
                usedefaultfile = Boolean.TRUE;
            }
        }
        // The instance path is rebuilt rather than reusing ipf, which gives the same string.
        return usedefaultfile == Boolean.TRUE?
            getDefaultIdentityPropertiesFile():getInstanceIdentityPropertiesFile();
    }

    /**
     * Resolves the file through getIdentityPropertiesFile, swaps backslashes via Tasks before
     * loading, and wraps the result; the declared IOException is passed on to the caller, not
     * handled here.
     */
    public IdentityPropertyContext getIdentityPropertyContext()
        throws IOException
    {
        Properties p = null;
        String ipf = getIdentityPropertiesFile();
        // A new TasksImpl is created on each call; no Tasks state is kept between loads.
        Tasks t = new TasksImpl();
        p = t.load(t.replaceBackSlash(ipf));
        return new IdentityPropertyContextImpl(p);
    }
}
