/*
 * Sets up SRA for a portal install in two ways: it edits LDAP entries and it generates a server
 * certificate. For the LDAP edits, it builds LDIF text, writes it to a temporary file and passes
 * that file to PortalServerTasks.ldapModify. For the certificate, it starts a separate Java
 * process running CertUtil, with a classpath and native library link chosen by JDK version. The
 * static context and PSTasks are set only by the constructor, so an SRATasks must be built before
 * any static method is called.
 */
package com.sun.portal.config.util;

import com.sun.portal.config.ConfigurationContext;
import com.sun.portal.config.ConfigurationException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.util.Vector;

/**
 *  Class containing tasks related to SRA
 */

public class SRATasks extends Util {

  /**
   * Shared by all static methods; each new instance overwrites it.
   */
  private static ConfigurationContext context;
  private static String fs = System.getProperty("file.separator");
  private static PortalServerTasks PSTasks;

  public SRATasks(ConfigurationContext context) {
    this.context = context;
    PSTasks = new PortalServerTasks(context);
  }

/**
 *  Adds the given object classes to the admin entry, or to every
 *  managed person entry when dn_flag is false
 */
  public static void assignServices (String [] objectClasses, boolean dn_flag)
	throws ConfigurationException {
	    // With dn_flag, one record targets the admin DN; classes {A, B} give "dn: <admin>",
	    // "changetype:modify", "add: objectclass", "objectclass:A", "objectclass:B", then a blank
	    // line.
	    StringBuffer ldiffile = new StringBuffer();
	    if (dn_flag) {
		ldiffile.append("dn: " + context.getAmAdminDN() + "\n");
		ldiffile.append("changetype:modify\n");
		ldiffile.append("add: objectclass\n");
		for (int i=0; i<objectClasses.length; i++) {
		    ldiffile.append("objectclass:"
                                + objectClasses[i] + "\n");
		}
		// The blank line ends the LDIF record, so more records could follow.
		ldiffile.append("\n");
		try {
		    File tmpFile = File.createTempFile("sraAssignService",
						       ".ldif");
		    FileWriter wr = new FileWriter(tmpFile);
		    wr.write(ldiffile.toString());
		    wr.close();
		    PSTasks.ldapModify(tmpFile, false);
		    // Deletion runs only after ldapModify returns without throwing.
		    tmpFile.delete();
		} catch (FileNotFoundException fnfe) {
		    throw new ConfigurationException(fnfe.toString());
		} catch (IOException ioe) {
		    throw new ConfigurationException(ioe.toString());
		}
	    } else {
		// Each line read from the search output is copied as the opening line of its own record,
		// followed by the same modify lines. An empty result still writes and applies an empty
		// LDIF file.
		Reader reader =
                      PSTasks.ldapSearch("iplanet-am-managed-person");
		try {
		    BufferedReader in = new BufferedReader(reader);
		    String str = null;
		    while ((str = in.readLine()) != null) {
			ldiffile.append(str + "\n");
			ldiffile.append("changetype:modify\n");
			ldiffile.append("add: objectclass\n");
			for (int i=0; i<objectClasses.length; i++) {
			    ldiffile.append("objectclass:"
					    + objectClasses[i] + "\n");
			}
			ldiffile.append("\n");
		    }
		    File tmpFile = File.createTempFile("sraAssignService",
						       ".ldif");
		    FileWriter wr = new FileWriter(tmpFile);
		    wr.write(ldiffile.toString());
		    wr.close();
		    PSTasks.ldapModify(tmpFile, false);
		    tmpFile.delete();
		} catch (FileNotFoundException fnfe) {
		    throw new ConfigurationException(fnfe.toString());
		} catch (IOException ioe) {
		    throw new ConfigurationException(ioe.toString());
		}
	    }
	}

    /**
     * Gives every managed person entry found by ldapSearch an nsRoleDN value of the NetFile User
     * Role under the default organisation DN. It uses the same write, modify and delete sequence
     * as assignServices.
     */
    public static void assignNetFileUserRole()
	throws ConfigurationException {
    	try {
	    StringBuffer ldiffile = new StringBuffer();
	    Reader reader =
                PSTasks.ldapSearch("iplanet-am-managed-person");
	    BufferedReader in = new BufferedReader(reader);
	    String str = null;
	    while ((str = in.readLine()) != null) {
		// Add nsroledn. String to be added is
		// cn=NetFile User Role,<DefaultOrgDN>
		ldiffile.append(str + "\n");
		ldiffile.append("changetype:modify\n");
		ldiffile.append("add: nsRoleDN\n");
		ldiffile.append("nsRoleDN: " +
				"cn=NetFile User Role," +
				context.getDefaultOrgDN() + "\n");
		ldiffile.append("\n");
     	    }
	    // The file is written only after the whole search output has been read, so all records are
	    // applied in one ldapModify call.
	    File tmpFile = File.createTempFile("sraAssignNetFileRole",
						".ldif");
	    FileWriter wr = new FileWriter(tmpFile);
	    wr.write(ldiffile.toString());
	    wr.close();
	    PSTasks.ldapModify(tmpFile, false);
	    tmpFile.delete();
	} catch (FileNotFoundException fnfe) {
	    throw new ConfigurationException(fnfe.toString());
	} catch (IOException ioe) {
	    throw new ConfigurationException(ioe.toString());
	}
  }

/**
 *  Function that generates a certificate
 */

  public static void generateCert(String certDir,
				    String keyStoreDir,
			            String dir)
	throws ConfigurationException {
	String psDir = context.getPSBaseDir();
	String jdkDir = context.getJDKDir();
	// Used unchanged when the JDK version is neither 1.3 nor 1.4, and in that case no library link
	// is created.
	String cpaths = "$CLASSPATH:.";
	String jdkVersion = PSTasks.getJDKVersion();
	if ("1.3".equals(jdkVersion)) {
		try {
			// Links the generic libjss3.so name to the JDK 1.3 build, so the loader finds the
			// variant that matches the running JDK.
			Util.createSymbolicLink(keyStoreDir + fs + "solaris" + fs +
					"sparc" + fs + "libjss3-jdk13.so",
					keyStoreDir + fs + "solaris" + fs +
					"sparc" + fs + "libjss3.so");
		} catch (Exception e) {
			throw new ConfigurationException(e.toString());
		}
		// The entries are colon-separated and the locale directory goes last. JDK 1.3 takes its
		// JCE jar from keyStoreDir.
		cpaths = keyStoreDir + fs + "certadmin.jar" + ":"
				+ keyStoreDir + fs + "jss32.jar" + ":"
				+ keyStoreDir + fs + "jce1_2_1.jar" + ":"
				+ keyStoreDir + fs + "sunjce_provider.jar" + ":"
				+ keyStoreDir + fs + "local_policy.jar" + ":"
				+ keyStoreDir + fs + "US_export_policy.jar" + ":"
				+ dir + fs + "SUNWps" + fs + "locale";
	} else if ("1.4".equals(jdkVersion)) {
		try {
			Util.createSymbolicLink(keyStoreDir + fs + "solaris" + fs +
					"sparc" + fs + "libjss3-jdk14.so",
					keyStoreDir + fs + "solaris" + fs +
					"sparc" + fs + "libjss3.so");
		} catch (Exception e) {
			throw new ConfigurationException(e.toString());
		}
		// JDK 1.4 uses jce.jar from the JDK's own jre/lib and the jdk14 JSS jar.
		cpaths = keyStoreDir + fs + "certadmin.jar" + ":"
			+ keyStoreDir + fs + "jss32-jdk14.jar" + ":"
			+ jdkDir + fs + "jre" + fs +
			"lib" + fs + "jce.jar" + ":"
			+ keyStoreDir + fs + "sunjce_provider.jar" + ":"
			+ keyStoreDir + fs + "local_policy.jar" + ":"
			+ keyStoreDir + fs + "US_export_policy.jar" + ":"
			+ dir + fs + "SUNWps" + fs + "locale";
	}

	try {
		// Copies libnssckbi.so into the certificate directory for every JDK version, before
		// CertUtil runs.
		Util.copyFile(keyStoreDir + fs + "solaris" + fs + "sparc" +
			fs + "libnssckbi.so",
			certDir + fs + "libnssckbi.so");
	} catch (FileNotFoundException fnfe) {
		throw new ConfigurationException(fnfe.toString());
	} catch (IOException ioe) {
		throw new ConfigurationException(ioe.toString());
	}

	String cmd = context.getJDKDir() + fs + "bin" + fs + "java";
	// CertUtil reads these arguments by position, so their order must stay as written.
	String[] args = { "-classpath", cpaths,
		"com.sun.portal.cli.cert.CertUtil",
		certDir,
		context.getCertPassword(),
		"en_US",   // Modify to use Locale of the user.
		context.getCertStart(),
		"",
		"server-cert",
		"6"};
	// Points the child process at the directory that holds libjss3.so and its linked target.
	Vector envVars = new Vector();
		envVars.add("LD_LIBRARY_PATH=" + keyStoreDir + fs
						+ "solaris" + fs + "sparc");
	//Create certificates using the certutil class
	try {
		// Any failure starting or running the process is rethrown as a ConfigurationException.
		runCommandLine(cmd, args, envVars);
	} catch (Exception e) {
		throw new ConfigurationException(e.toString());
	}
  }    //  End of certificate generation function

} //  End of SRA class
