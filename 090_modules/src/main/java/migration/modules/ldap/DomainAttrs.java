/*
 * Converts three LDIF exports (application, domain and role profiles) into XML request batches for
 * an admin command-line tool, and also writes one fixed file of global schema changes. main reads
 * system properties and arguments, fills the attribute-code map and opens the org-list file. It
 * then calls doConvert once per LDIF file and setGlobalServiceAttr last. doConvert streams each
 * record through ProcessRecord, which picks request templates by the record's profiletype and
 * writes them through the shared static writer outFile; records whose LDAP server matches the
 * configured host also add their org name to the org-list file. All state is static, so these
 * calls must run one at a time, in that order.
 */
package migration.modules.ldap;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import netscape.ldap.LDAPAttribute;
import netscape.ldap.LDAPAttributeSet;
import netscape.ldap.util.LDIF;
import netscape.ldap.util.LDIFAttributeContent;
import netscape.ldap.util.LDIFRecord;

/**
 * Relies on names it does not declare, such as rootsuffix, hostname, orgNaming, IDSAMEBaseDir,
 * constructOrgDN and constructRoleDN. With no static imports, these resolve through the CommonXml
 * superclass.
 */
public class DomainAttrs extends CommonXml {

    /**
     * Writer for the XML file being produced right now. doConvert and setGlobalServiceAttr each
     * replace it, and printHeader and ProcessRecord write to whatever it holds at that moment, so
     * two conversions must never overlap.
     */
    static OutputStreamWriter outFile;
    /**
     * Stays null until main runs and is then set to "org" unless ROLE_TYPE is given. ProcessRecord
     * compares it case-insensitively with "flat" whenever it writes a role request, so it has to
     * be set before any role record is processed.
     */
    static String roleMigrationType=null;
    /**
     * Escaped once in main so ProcessRecord can paste it straight into Value elements without
     * escaping it again.
     */
    static String ldapUserPasswd="";

    /**
     * Internal codes that attrType returns for mail-related LDIF attribute names. ProcessRecord
     * only sends an attribute to setNetMailServiceAttributes when its code falls in 90 to 112, so
     * a new code must stay inside that range or the check there must change too.
     */
    static final int NETMAIL_USER_SMTP_SERVER     = 90;
    static final int NETMAIL_USER_IMAP_SERVER     = 91;
    static final int NETMAIL_USER_DEFAULTMAILDOMAIN = 92;
    static final int NETMAIL_ROOT_FOLDER            = 93;
    static final int NETMAIL_SENT_FOLDER            = 94;
    static final int NETMAIL_REPLY_WITHAUTHOR       = 95;
    static final int NETMAIL_REPLY_WITHBODY         = 96;
    static final int NETMAIL_REPLY_WITHDATE         = 97;
    static final int NETMAIL_INDENT_PREFIX          = 98;
    static final int NETMAIL_ADD_SIGNATURE          = 99;
    static final int NETMAIL_INITIAL_HDRS           = 100;
    static final int NETMAIL_INACTIVITY_INTERVAL    = 101;
    static final int NETMAIL_MAX_ATTACH_LEN         = 102;
    static final int NETMAIL_AUTOLOAD               = 103;
    static final int NETMAIL_AUTOSAVE               = 104;
    static final int NETMAIL_AUTOPURGE              = 105;
    static final int NETMAIL_AUTOFOLDERLOAD         = 106;
    static final int NETMAIL_MULTIPLE_RDW           = 107;
    static final int NETMAIL_HEADERS_PAGE           = 108;
    static final int NETMAIL_NEWEST_FIRST           = 109;
    static final int NETMAIL_LOGMSSGS               = 110;
    static final int NETMAIL_NOPREFSLIST            = 111;
    static final int NETMAIL_LDAPSERVERS            = 112;

    /**
     * Maps lower-cased LDIF attribute names to Integer codes. It stays empty until InitHashMap
     * fills it, and until then attrType returns -1 for every name.
     */
    static HashMap ATTRIBUTES = new HashMap();
    /**
     * Opened in main before any conversion and closed after the last one. ProcessRecord appends
     * one org name per line to it, and every line starts with a newline.
     */
    static OutputStreamWriter outOrgsList_LDAP;

    /*
     * Main
     */

    public static void main(String args[]) {
	// Both start empty. With more than two arguments none of the branches below assigns them, so
	// the paths built later resolve from the filesystem root, for example "/application.ldif".
	String outputDir = new String();
	String inputDir = new String();

	// InitHashMap has to run before any conversion because attrType reads ATTRIBUTES. The two
	// inherited setup calls come first, ahead of argument checking, so they also run on the path
	// that exits for missing arguments.
	getNamingAttributes(System.getProperty("IMPORT_DIR"));
        getAMConfigProperties();
	InitHashMap();

	// The first argument is the LDIF input directory and the second is the output directory. With
	// only the input given, output goes to /tmp/xml.
	if (args.length == 2) {
	    outputDir = args[1];
	    inputDir = args[0];
	} else if (args.length == 1) {
	    outputDir = new String("/tmp/xml");
	    inputDir = args[0];
	} else if (args.length == 0) {
	    System.out.println("Input file to be converted not specified!");
	    System.out.println("Invokation Format is:java DomainAttrs ldif_directory output_dir");
	    System.exit(1);
	}

	roleMigrationType = new String("org");
	if (System.getProperty("ROLE_TYPE") != null) {
		roleMigrationType=System.getProperty("ROLE_TYPE");
	}
	// The password is escaped only when the property is present; otherwise the empty default
	// stays.
	if (System.getProperty("LDAPUSER_PASSWD") != null) {
	    	ldapUserPasswd=Common.escapeXml(System.getProperty("LDAPUSER_PASSWD"));
	}
	
	// The org-list file is opened first because ProcessRecord writes to it while it converts the
	// domain and role files. doConvert and setGlobalServiceAttr catch their own errors, so one bad
	// file does not stop the next. Only a failure to open or close the org-list file reaches the
	// catch below, and that skips every remaining step.
	try {
		outOrgsList_LDAP = new OutputStreamWriter(new FileOutputStream(outputDir + "/.orgslist"),"UTF-8");
		doConvert(inputDir + "/application.ldif", outputDir + "/desktopDefaultType.xml");
		doConvert(inputDir + "/domain.ldif", outputDir + "/desktopOrgAttrs.xml");
		doConvert(inputDir + "/role.ldif", outputDir + "/desktopRoleAttrs.xml");
		setGlobalServiceAttr(outputDir + "/desktopGlobalServiceAttrs.xml");
		outOrgsList_LDAP.close();
	} catch (Exception e) {
	    System.out.println("Error:" + e.toString());
	    e.printStackTrace();
	}
    }

    /**
     * Converts one LDIF file into one XML request file. It writes the header, hands each record to
     * ProcessRecord in file order and then closes the Requests root. It assigns the shared
     * outFile, so no other conversion may run until it returns.
     */
    public static void doConvert(String input, String output) {
	int i = 0;
	try {
	    // The LDIF reader is built before the output file is opened. If the input file cannot be
	    // read, no output file is created.
	    LDIF in = new LDIF(input);
	    outFile = new OutputStreamWriter(new FileOutputStream(output),"UTF-8");
	    // The first record is read before the header is written. If that read throws, the output
	    // file exists but stays empty.
	    LDIFRecord rec = in.nextRecord();
	    printHeader();
	    while (rec != null) {
		ProcessRecord(rec);
		rec = in.nextRecord();
	    }
	    // The closing tag is written only when every record succeeded. On an exception the catch
	    // below closes the writer without it, and main goes on to the next file.
	    outFile.write("\n</Requests>");
	    outFile.close();
	} catch (Exception e) {
	    System.out.println("Error:" + e.toString());
	    e.printStackTrace();
	    if (outFile != null) {
		try {
		    outFile.close();
		} catch (Exception ce) {
		}
	    }
	}
    }

    /**
     * Starts every output file with the XML declaration, a comment block, a DOCTYPE that points to
     * the DTD under IDSAMEBaseDir, and the opening Requests tag. The caller must write the
     * matching "</Requests>" before closing.
     */
    static void printHeader() throws Exception {
	outFile.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
	outFile.write("\n<!--  PROPRIETARY/CONFIDENTIAL/ Use of this product is subject");
	outFile.write("\n to license terms. Copyright 2001 Sun Microsystems Inc.");
	outFile.write("Some preexisting portions Copyright 2001 Netscape");
	outFile.write("Communications Corp. All rights reserved. -->");
	outFile.write("\n" + "<!DOCTYPE Requests PUBLIC \"-//Sun ONE//iDSAME 5.0 Admin CLI DTD//EN \" ");
	outFile.write("\"file:" + IDSAMEBaseDir + "/dtd/amAdmin.dtd\">");
	outFile.write("\n<Requests>");
    }

    /**
     * Turns one LDIF record into request elements. A first pass picks out the identifying
     * attributes. The second pass then branches on profiletype: application records become schema
     * default changes, and domain and role records become per-org or per-role template changes and
     * auth-module setup. If a domain record had no multi-valued auth menu, a fixed default auth
     * setup follows. Any exception here propagates to doConvert and ends the whole file.
     */
    static void ProcessRecord(LDIFRecord rec) throws Exception {
	LDAPAttribute[] attrSet;
	int i = 0, j = 1;
	int globalRef = 1;
	String cnValue = new String();
	String parentValue = new String();
	String roleDN = new String();
	String profileId = new String();
	String attrName = null;
	String[] attrValue = null;
	String profileType = null;

	// getOrgName needs a DN with a comma. Without one, substring throws and the rest of the file
	// is not converted.
	String orgName = getOrgName(rec.getDN());
	attrSet = ((LDIFAttributeContent) rec.getContent()).getAttributes();

	LDAPAttributeSet lset = new LDAPAttributeSet(attrSet);
	/* First get the profile type and id */
	for (i = 0; i < attrSet.length; i++) {
	    if (attrSet[i].getName().equalsIgnoreCase("profiletype")) {
		profileType =
		    lset.getAttribute(attrSet[i].getName()).getStringValueArray()[0];
	    }
	    if (attrSet[i].getName().equalsIgnoreCase("profileid")) {
		profileId =
		    lset.getAttribute(attrSet[i].getName()).getStringValueArray()[0];
	    }
	    if (attrSet[i].getName().equalsIgnoreCase("cn")) {
		cnValue = lset.getAttribute(attrSet[i].getName())
		    .getStringValueArray()[0];
	    }
	    if (attrSet[i].getName().equalsIgnoreCase("parent")) {
		parentValue =
		    lset.getAttribute(attrSet[i].getName()).getStringValueArray()[0];
	    }
	}

	// Example: profileid "/acme/sales" gives roleDN ",<orgNaming>sales,<orgNaming>acme". The
	// leading comma is why later code uses substring(1), and substring(3) for the org name.
	if (profileType.equalsIgnoreCase("role")) {
	    roleDN = ConstructDN(profileId);
	}

	// The application branch skips a single-valued attribute, as the else branch does.
	if (profileType.equalsIgnoreCase("application")) {
	    // Application records set schema-wide defaults (SchemaRequests) instead of per-org
	    // templates. Each matching attribute adds one request, in the record's attribute order.
	    for (i = 0; i < attrSet.length; i++) {
		attrName = attrSet[i].getName();
		attrValue =
		    lset.getAttribute(attrSet[i].getName()).getStringValueArray();

		// Only the value at index 1 is written. Index 0 is never used, here or anywhere else in
		// this method.
		if (attrName.equalsIgnoreCase("iwtUser-timezone-at") && attrValue.length > 1) {
		    outFile.write
			("\n   <SchemaRequests serviceName=\"iPlanetAMUserService\" SchemaType=\"Dynamic\">");
		    outFile.write("\n  <ModifyDefaultValues>");
		    outFile.write("\n     <AttributeValuePair>");
		    outFile.write("\n        <Attribute name=\"preferredtimezone\"/>");
		    outFile.write("\n        <Value>" + attrValue[1]);
		    outFile.write("</Value>");
		    outFile.write("\n    </AttributeValuePair>");
		    outFile.write("\n  </ModifyDefaultValues>");
		    outFile.write("\n </SchemaRequests>");
		}

		if (attrName.equalsIgnoreCase("iwtDesktop-type-at") && attrValue.length > 1) {
		    outFile.write
			("\n <SchemaRequests serviceName=\"SunPortalDesktopService\" SchemaType=\"Dynamic\">");
		    outFile.write("\n  <ModifyDefaultValues>");
		    outFile.write("\n     <AttributeValuePair>");
		    outFile.write("\n        <Attribute name=\"sunPortalDesktopType\"/>");
		    outFile.write("\n        <Value>" + attrValue[1]);
		    outFile.write("</Value>");
		    outFile.write("\n     </AttributeValuePair>");
		    outFile.write("\n  </ModifyDefaultValues>");
		    outFile.write("\n </SchemaRequests>");
		}

		// Unlike its neighbours this has no length guard. With a single value the loop writes an
		// AttributeValuePair that has no Value elements.
		if (attrName.equalsIgnoreCase("iwtPlatform-availableLocales-at")) {
		    outFile.write
			("\n <SchemaRequests serviceName=\"iPlanetAMPlatformService\" SchemaType=\"Global\">");
		    outFile.write("\n  <ModifyDefaultValues>");
		    outFile.write("\n     <AttributeValuePair>");
		    outFile.write("\n        <Attribute name=\"iplanet-am-platform-available-locales\"/>");

		    for (j = 1; j < attrValue.length; j++) {
			outFile.write("\n        <Value>" + attrValue[j]);
			outFile.write("</Value>");
		    }

		    outFile.write("\n     </AttributeValuePair>");
		    outFile.write("\n  </ModifyDefaultValues>");
		    outFile.write("\n </SchemaRequests>");
		}

		if (attrName.equalsIgnoreCase("iwtPlatform-locale-at") && attrValue.length > 1) {
		    outFile.write
			("\n <SchemaRequests serviceName=\"iPlanetAMPlatformService\" SchemaType=\"Global\">");
		    outFile.write("\n  <ModifyDefaultValues>");
		    outFile.write("\n     <AttributeValuePair>");
		    outFile.write("\n        <Attribute name=\"iplanet-am-platform-locale\"/>");
		    outFile.write("\n        <Value>" + attrValue[1]);
		    outFile.write("</Value>");
		    outFile.write("\n     </AttributeValuePair>");
		    outFile.write("\n  </ModifyDefaultValues>");
		    outFile.write("\n </SchemaRequests>");
		}

		// The default channel is the tab container if any value from index 1 on equals
		// iwtTabProvider, ignoring case, and the table container otherwise. For example, values
		// [x, foo, IWTTABPROVIDER] pick the tab container.
		if (attrName.equalsIgnoreCase("iwtDesktop-userSelectedProviders-at")) {
		    outFile.write
			("\n <SchemaRequests serviceName=\"SunPortalDesktopService\" SchemaType=\"Dynamic\">");
		    int tabProvider = 0;
		    if (attrValue.length > 1) {
			for (j = 1; j < attrValue.length; j++) {
			    if (attrValue[j].equalsIgnoreCase("iwtTabProvider")) {
				tabProvider = 1;
			    }
			}
		    }

		    outFile.write("\n  <ModifyDefaultValues>");
		    outFile.write("\n     <AttributeValuePair>");
		    outFile.write
			("\n        <Attribute name=\"sunPortalDesktopDefaultChannelName\"/>");
		    outFile.write("\n        <Value>");
		    if (tabProvider == 1) {
			outFile.write("TemplateTabContainer");
		    } else {
			outFile.write("TemplateTableContainer");
		    }
		    outFile.write("</Value>");
		    outFile.write("\n      </AttributeValuePair>");
		    outFile.write("\n  </ModifyDefaultValues>");
		    outFile.write("\n </SchemaRequests>");
		}
	    }
	} else {

	    // Domain, role and any other profile type land here. Every handler below runs only when
	    // the attribute has at least two values, so a single-valued attribute writes nothing.
	    for (i = 0; i < attrSet.length; i++) {

		attrName = attrSet[i].getName();
		attrValue = lset.getAttribute(attrSet[i].getName()).getStringValueArray();

		if (attrValue != null) {
		    if (attrValue.length > 1) {

			// Mail attributes become a template change wrapped in an org request for domains and
			// non-flat roles, and in a RoleRequests element for flat roles. attrType returns -1
			// for unknown names, so the range check passes only for names that InitHashMap
			// registered.
			if (attrType(attrName) >= 90 && attrType(attrName) <= 112) {
			    if (profileType.equalsIgnoreCase("domain")) {
				outFile.write(
					"\n <OrganizationRequests DN=\"" +
					constructOrgDN(orgName, rootsuffix) +
					"\">");
			    }
			    if (profileType.equalsIgnoreCase("role")) {
		    		if (!roleMigrationType.equalsIgnoreCase("flat")) {
				     outFile.write(
				     	"\n <OrganizationRequests DN=\"" +
				     	roleDN.substring(1) + "," + rootsuffix +
				     	"\">");
		       		} else {
					// In flat mode the role is addressed by a mangled single-level name built from
					// the profile id, not by the org-path DN built from roleDN.
					outFile.write("\n <RoleRequests DN=\"" + getMangledRoleWithOrgFromProfileId(profileId) + "," + rootsuffix + "\">");
		       		}
			    }
			    outFile.write("\n   <ModifyServiceTemplate serviceName=\"SunPortalNetMailService\" schemaType=\"Dynamic\">");
			    outFile.write("\n     <AttributeValuePair>");
			    outFile.write(setNetMailServiceAttributes(attrName, attrValue));
			    outFile.write("\n     </AttributeValuePair>");
			    outFile.write("\n   </ModifyServiceTemplate>");
			    // The closing tag repeats the test that chose the opening tag:
			    // OrganizationRequests for domains and non-flat roles, RoleRequests for everything
			    // else.
			    if (profileType.equalsIgnoreCase("domain") || 
				(profileType.equalsIgnoreCase("role") 
				&& !roleMigrationType.equalsIgnoreCase("flat"))) {
			    	outFile.write("\n </OrganizationRequests>");
			    } else {
				outFile.write("\n </RoleRequests>");
			    }
			}

			// Any port suffix is dropped before comparing with the configured hostname, ignoring
			// case. For example, "dir.host:389" is compared as "dir.host". The stripped value is
			// stored back into attrValue[1].
			if (attrName.equalsIgnoreCase("iwtAuthLdap-server-at")) {
			    if (attrValue[1].indexOf(":") != -1) {
				attrValue[1] = attrValue[1].
				    substring(0, attrValue[1].indexOf(":"));
			    }

			    // For role records orgName holds the DN-derived name until an iwtAuth-authMenu-at
			    // attribute is handled, and the role-derived name after that, so which name is
			    // listed depends on attribute order in the record.
			    if (attrValue[1].equalsIgnoreCase(hostname)) {
				outOrgsList_LDAP.write("\n" + orgName);
			    }
			}

			// Handled for domain records only. The locale becomes the org-level auth locale.
			if (attrName.equalsIgnoreCase("iwtPlatform-locale-at") && 
					profileType.equalsIgnoreCase("domain")) {
			    outFile.write("\n<OrganizationRequests DN=\"" +
					  constructOrgDN(orgName, rootsuffix) +
					  "\">");
			    outFile.write("\n    <ModifyServiceTemplate serviceName=\"iPlanetAMAuthService\" schemaType=\"Organization\">");
			    outFile.write("\n     <AttributeValuePair>");
			    outFile.write("\n        <Attribute name=\"iplanet-am-auth-locale\"/>");
			    outFile.write("\n        <Value>" + attrValue[1]);
			    outFile.write("</Value>");
			    outFile.write("\n     </AttributeValuePair>");
			    outFile.write("\n    </ModifyServiceTemplate>");
			    outFile.write("\n</OrganizationRequests>");
			}
			
			// Same choice between tab container and table container as in the application branch,
			// but written as an org or role template change instead of a schema default.
			if (attrName.equalsIgnoreCase("iwtDesktop-userSelectedProviders-at")) {
			     if (profileType.equalsIgnoreCase("domain")) {
			      	outFile.write(
				 	"\n <OrganizationRequests DN=\"" +
				 	constructOrgDN(orgName, rootsuffix) +
				 	"\">");
			     }
			     if (profileType.equalsIgnoreCase("role")) {
		    		if (!roleMigrationType.equalsIgnoreCase("flat")) {
				     outFile.write(
				     	"\n <OrganizationRequests DN=\"" +
				     	roleDN.substring(1) + "," + rootsuffix +
				     	"\">");
		       		} else {
					outFile.write("\n <RoleRequests DN=\"" + getMangledRoleWithOrgFromProfileId(profileId) + "," + rootsuffix + "\">");
		       		}
		 	    }
			    outFile.write("\n   <ModifyServiceTemplate serviceName=\"SunPortalDesktopService\" schemaType=\"Dynamic\">");
			    int tabProvider = 0;
			    if (attrValue.length > 1) {
				for (j = 1; j < attrValue.length; j++) {
				    if (attrValue[j].equalsIgnoreCase("iwtTabProvider")) {
					tabProvider = 1;
				    }
				}
			    }

			    outFile.write("\n     <AttributeValuePair>");
			    outFile.write("\n        <Attribute name=\"sunPortalDesktopDefaultChannelName\"/>");
			    outFile.write("\n        <Value>");
			    if (tabProvider == 1) {
				outFile.write("TemplateTabContainer");
			    } else {
				outFile.write("TemplateTableContainer");
			    }
			    outFile.write("</Value>");
			    outFile.write("\n    </AttributeValuePair>");
			    outFile.write("\n   </ModifyServiceTemplate>");
			     if (profileType.equalsIgnoreCase("domain") || 
					(profileType.equalsIgnoreCase("role") 
					&& !roleMigrationType.equalsIgnoreCase("flat"))) {
			    	outFile.write("\n </OrganizationRequests>");
			     } else {
				outFile.write("\n </RoleRequests>");
			     }
			}

			// Sets the org or role time zone from the value at index 1, using the same opening and
			// closing tag rules as the mail attributes.
			if (attrName.equalsIgnoreCase("iwtUser-timezone-at")) {
			    if (profileType.equalsIgnoreCase("domain")) {
				outFile.write
				    ("\n <OrganizationRequests DN=\"" +
				     constructOrgDN(orgName, rootsuffix) +
				     "\">");
			    }
			    if (profileType.equalsIgnoreCase("role")) {
		    		if (!roleMigrationType.equalsIgnoreCase("flat")) {
					outFile.write(
							"\n <OrganizationRequests DN=\"" +
							 roleDN.substring(1) + "," + rootsuffix +
							"\">");
			    	} else {
					outFile.write("\n <RoleRequests DN=\"" + getMangledRoleWithOrgFromProfileId(profileId) + "," + rootsuffix + "\">");
			   	}
			    }
			    outFile.write
				("\n   <ModifyServiceTemplate serviceName=\"iPlanetAMUserService\" schemaType=\"Dynamic\">");
			    outFile.write("\n     <AttributeValuePair>");
			    outFile.write
				("\n        <Attribute name=\"preferredtimezone\"/>");
			    outFile.write("\n        <Value>" + attrValue[1]);
			    outFile.write("</Value>");
			    outFile.write("\n    </AttributeValuePair>");
			    outFile.write("\n   </ModifyServiceTemplate>");
			    if (profileType.equalsIgnoreCase("domain") || 
					(profileType.equalsIgnoreCase("role") 
					&& !roleMigrationType.equalsIgnoreCase("flat"))) {
			    	outFile.write("\n </OrganizationRequests>");
			    } else {
				outFile.write("\n </RoleRequests>");
			    }
			}

			// Every value from index 1 on becomes one auth-modules Value, kept in input order.
			if (attrName.equalsIgnoreCase("iwtUser-authModules-at")) {
			    if (profileType.equalsIgnoreCase("domain")) {
				outFile.write
				    ("\n <OrganizationRequests DN=\"" +
				     constructOrgDN(orgName, rootsuffix) +
				     "\">");
			    }
			    if (profileType.equalsIgnoreCase("role")) {
		    		if (!roleMigrationType.equalsIgnoreCase("flat")) {
					outFile.write(
							"\n <OrganizationRequests DN=\"" +
							 roleDN.substring(1) + "," + rootsuffix +
							"\">");
			    	} else {
					outFile.write("\n <RoleRequests DN=\"" + getMangledRoleWithOrgFromProfileId(profileId)  + "," + rootsuffix + "\">");
			        }
			    }
			    outFile.write
				("\n   <ModifyServiceTemplate serviceName=\"iPlanetAMUserService\" schemaType=\"Dynamic\">");
			    outFile.write("\n     <AttributeValuePair>");
			    outFile.write
				("\n        <Attribute name=\"iplanet-am-user-auth-modules\"/>");

			    for (j = 1; j < attrValue.length; j++) {
				outFile.write("\n        <Value>" + attrValue[j]);
				outFile.write("</Value>");
			    }

			    outFile.write("\n    </AttributeValuePair>");
			    outFile.write("\n   </ModifyServiceTemplate>");
			    if (profileType.equalsIgnoreCase("domain") || 
					(profileType.equalsIgnoreCase("role") 
					 && !roleMigrationType.equalsIgnoreCase("flat"))) {
			    	outFile.write("\n </OrganizationRequests>");
			    } else {
				outFile.write("\n </RoleRequests>");
			    }
			}

			// Writes the desktop type from the value at index 1.
			if (attrName.equalsIgnoreCase("iwtDesktop-type-at")) {
			    if (profileType.equalsIgnoreCase("domain")) {
				outFile.write
				    ("\n <OrganizationRequests DN=\"" +
				     constructOrgDN(orgName, rootsuffix) +
				     "\">");
			    }
			    if (profileType.equalsIgnoreCase("role")) {
		    		if (!roleMigrationType.equalsIgnoreCase("flat")) {
					outFile.write(
							"\n <OrganizationRequests DN=\"" +
							 roleDN.substring(1) + "," + rootsuffix +
							"\">");
			        } else {
					outFile.write("\n <RoleRequests DN=\"" + getMangledRoleWithOrgFromProfileId(profileId) + "," + rootsuffix + "\">");
			        }
			    }
			    outFile.write
				("\n   <ModifyServiceTemplate serviceName=\"SunPortalDesktopService\" schemaType=\"Dynamic\">");
			    outFile.write("\n     <AttributeValuePair>");
			    outFile.write
				("\n        <Attribute name=\"sunPortalDesktopType\"/>");
			    outFile.write("\n        <Value>" + attrValue[1]);
			    outFile.write("</Value>");
			    outFile.write("\n    </AttributeValuePair>");
			    outFile.write("\n   </ModifyServiceTemplate>");
			    if (profileType.equalsIgnoreCase("domain") || 
					(profileType.equalsIgnoreCase("role") 
					 && !roleMigrationType.equalsIgnoreCase("flat"))) {
			    	outFile.write("\n </OrganizationRequests>");
			    } else {
				outFile.write("\n </RoleRequests>");
			    }
			}

			// Once a multi-valued auth menu is seen, globalRef drops to 0, which turns off the
			// default auth setup after the loop, even when nothing below gets written.
			if (attrName.equalsIgnoreCase("iwtAuth-authMenu-at")) {
			    globalRef = 0;
			    // required counts menu entries other than LDAP, SKey, SecurID and Radius. Example:
			    // [x, LDAP, Unix] gives 2 - 1 = 1, so output follows. [x, LDAP, Radius] gives 0,
			    // so this record gets no auth requests at all. SKey and SecurID are only
			    // discounted here; nothing else in this method writes them.
			    int required = attrValue.length - 1;
			    for (j = 1; j < attrValue.length; j++) {
				if (attrValue[j].equalsIgnoreCase("LDAP") ||
				    attrValue[j].equalsIgnoreCase("SKey") ||
				    attrValue[j].equalsIgnoreCase("SecurID") ||
				    attrValue[j].equalsIgnoreCase("Radius")) {
				    required--;
				}
			    }
			    // Replaces the DN-derived org name with the role's org path minus its first three
			    // characters: the leading comma plus, when orgNaming is two characters long, that
			    // prefix. This changes orgName for every attribute handled later in this record.
			    if (profileType.equalsIgnoreCase("role")) {
				orgName = roleDN.substring(3);
			    }
			    if ((profileType.equalsIgnoreCase("role") || 
				profileType.equalsIgnoreCase("domain")) && required > 0) {

				// First pass: one RegisterServices request for each Anonymous, Membership,
				// Safeword, Unix or Cert entry. All registrations are written before any template
				// creation in the next pass, so keep the two loops separate to keep that order.
				for (j = 1; j < attrValue.length; j++) {
				    if (attrValue[j].equalsIgnoreCase("Anonymous")) {
					outFile.write("\n <OrganizationRequests DN=\"" +
						      constructOrgDN(orgName, rootsuffix) + "\">");
					outFile.write("\n    <RegisterServices>");
					outFile.write("\n     <Service_Name>iPlanetAMAuthAnonymousService</Service_Name>");
					outFile.write("\n    </RegisterServices>");
					outFile.write("\n </OrganizationRequests>");
				    }
				    if (attrValue[j].equalsIgnoreCase("Membership")) {
					outFile.write("\n <OrganizationRequests DN=\"" +
						      constructOrgDN(orgName, rootsuffix) + "\">");
					outFile.write("\n    <RegisterServices>");
					outFile.write("\n     <Service_Name>iPlanetAMAuthMembershipService</Service_Name>");
					outFile.write("\n    </RegisterServices>");
					outFile.write("\n </OrganizationRequests>");
				    }
				    if (attrValue[j].equalsIgnoreCase("Safeword")) {
					outFile.write("\n <OrganizationRequests DN=\"" +
						      constructOrgDN(orgName, rootsuffix) + "\">");
					outFile.write("\n    <RegisterServices>");
					outFile.write("\n     <Service_Name>iPlanetAMAuthSafeWordService</Service_Name>");
					outFile.write("\n    </RegisterServices>");
					outFile.write("\n </OrganizationRequests>");
				    }
				    if (attrValue[j].equalsIgnoreCase("Unix")) {
					outFile.write("\n <OrganizationRequests DN=\"" +
						      constructOrgDN(orgName, rootsuffix) + "\">");
					outFile.write("\n    <RegisterServices>");
					outFile.write("\n     <Service_Name>iPlanetAMAuthUnixService</Service_Name>");
					outFile.write("\n    </RegisterServices>");
					outFile.write("\n </OrganizationRequests>");
				    }
				    if (attrValue[j].equalsIgnoreCase("Cert")) {
					outFile.write("\n <OrganizationRequests DN=\"" +
						      constructOrgDN(orgName, rootsuffix) + "\">");
					outFile.write("\n    <RegisterServices>");
					outFile.write("\n     <Service_Name>iPlanetAMAuthCertService</Service_Name>");
					outFile.write("\n    </RegisterServices>");
					outFile.write("\n </OrganizationRequests>");
				    }
				}
				// Second pass: creates templates and collects the allowed-module names with fixed
				// spellings (for example "safeword" becomes "SafeWord"), in input order. LDAP and
				// Radius are only listed, never registered or created. A repeated input entry gets
				// repeated requests and list entries.
				Vector authModList = new Vector();
				for (j = 1; j < attrValue.length; j++) {
				    if (attrValue[j].equalsIgnoreCase("LDAP")) {
					authModList.add(new String("LDAP"));
				    }
				    if (attrValue[j].equalsIgnoreCase("Radius")) {
					authModList.add(new String("Radius"));
				    }
				    if (attrValue[j].equalsIgnoreCase("Anonymous")) {
					outFile.write("\n <OrganizationRequests DN=\"" + 
						constructOrgDN(orgName, rootsuffix) + "\">");
					outFile.write("\n     <CreateServiceTemplate>");
					outFile.write("\n        <Service_Name>iPlanetAMAuthAnonymousService</Service_Name>");
					outFile.write("\n     </CreateServiceTemplate>");
					outFile.write("\n </OrganizationRequests>");
					authModList.add(new String("Anonymous"));
				    }

				    // Membership also needs its template configured: its base DN is set to the
				    // org's own DN, and the bind password comes from main.
				    if (attrValue[j].equalsIgnoreCase("Membership")) {
					outFile.write("\n <OrganizationRequests DN=\"" + constructOrgDN(orgName, rootsuffix) + "\">");
					outFile.write("\n     <CreateServiceTemplate>");
					outFile.write("\n        <Service_Name>iPlanetAMAuthMembershipService</Service_Name>");
					outFile.write("\n     </CreateServiceTemplate>");
					outFile.write("\n </OrganizationRequests>");
					outFile.write("\n<OrganizationRequests DN=\"" 
						+ constructOrgDN(orgName, rootsuffix) + "\">");
					outFile.write("\n    <ModifyServiceTemplate serviceName=\"iPlanetAMAuthMembershipService\" schemaType=\"Organization\">");
					outFile.write("\n        <AttributeValuePair>");
					outFile.write("\n               <Attribute name=\"iplanet-am-auth-membership-base-dn\"/>");
					outFile.write("\n               <Value>" + constructOrgDN(orgName, rootsuffix) + "</Value>");
					outFile.write("\n        </AttributeValuePair>");
					outFile.write("\n        <AttributeValuePair>");
					outFile.write("\n            <Attribute name=\"iplanet-am-auth-membership-bind-passwd\"/>");
					// ldapUserPasswd comes from LDAPUSER_PASSWD. When that property is unset,
					// an empty value is written here.
					outFile.write("\n            <Value>" + ldapUserPasswd + "</Value>");
					outFile.write("\n        </AttributeValuePair>");
					outFile.write("\n     </ModifyServiceTemplate>");
					outFile.write("\n </OrganizationRequests>");
					authModList.add(new String("Membership"));
					
				    }

				    if (attrValue[j].equalsIgnoreCase("Safeword")) {
					outFile.write("\n <OrganizationRequests DN=\"" + constructOrgDN(orgName, rootsuffix) + "\">");
					outFile.write("\n     <CreateServiceTemplate>");
					outFile.write("\n       <Service_Name>iPlanetAMAuthSafeWordService</Service_Name>");
					outFile.write("\n     </CreateServiceTemplate>");
					outFile.write("\n </OrganizationRequests>");
					authModList.add(new String("SafeWord"));
				    }

				    if (attrValue[j].equalsIgnoreCase("Unix")) {
					outFile.write("\n <OrganizationRequests DN=\"" + constructOrgDN(orgName, rootsuffix) + "\">");
					outFile.write("\n     <CreateServiceTemplate>");
					outFile.write("\n        <Service_Name>iPlanetAMAuthUnixService</Service_Name>");
					outFile.write("\n     </CreateServiceTemplate>");
					outFile.write("\n </OrganizationRequests>");
					authModList.add(new String("Unix"));
				    }

				    if (attrValue[j].equalsIgnoreCase("Cert")) {
					outFile.write("\n <OrganizationRequests DN=\"" + constructOrgDN(orgName, rootsuffix) + "\">");
					outFile.write("\n     <CreateServiceTemplate>");
					outFile.write("\n       <Service_Name>iPlanetAMAuthCertService</Service_Name>");
					outFile.write("\n     </CreateServiceTemplate>");
					outFile.write("\n </OrganizationRequests>");
					authModList.add(new String("Cert"));
				    }
				}

				// Writes the collected list as the org's allowed auth modules. If every entry was
				// unknown, the element is written with no Value children.
				outFile.write("\n <OrganizationRequests DN=\"" + constructOrgDN(orgName, rootsuffix) + "\">");
				outFile.write("\n     <ModifyServiceTemplate serviceName=\"iPlanetAMAuthService\" schemaType=\"Organization\">");
				outFile.write("\n         <AttributeValuePair>");
				outFile.write("\n            <Attribute name=\"iplanet-am-auth-allowed-modules\"/>");
				for (j = 0; j < authModList.size(); j++) {
				    outFile.write("\n            <Value>" + (String) authModList.elementAt(j) + "</Value>");
				}
				outFile.write("\n         </AttributeValuePair>");
				outFile.write("\n     </ModifyServiceTemplate>");
				outFile.write("\n </OrganizationRequests>");
			    }
			}
		    }
		}
	    }
	}

	// The role org name is derived again here because the authMenu branch may not have run for
	// this record.
	if (profileType.equalsIgnoreCase("role")) {
	    orgName = roleDN.substring(3);
	}

	// Runs only for domain records with no multi-valued auth menu. It registers seven auth
	// services, creates their templates where listed below, configures membership and allows a
	// fixed module list. A single-valued auth menu leaves globalRef at 1, so such a domain still
	// gets this block.
	if (globalRef != 0 && profileType.equalsIgnoreCase("domain")) {

		// These registration requests build the DN as "o=" plus orgName plus rootsuffix; the
		// requests after them use constructOrgDN.
		outFile.write
		    ("\n <OrganizationRequests DN=\"o=" + orgName + "," +
		     rootsuffix + "\">");
		outFile.write("\n    <RegisterServices>");
		outFile.write("\n     <Service_Name>iPlanetAMAuthLDAPService</Service_Name>");
		outFile.write("\n    </RegisterServices>");
		outFile.write("\n </OrganizationRequests>");
		outFile.write
		    ("\n <OrganizationRequests DN=\"o=" + orgName + "," +
		     rootsuffix + "\">");
		outFile.write("\n    <RegisterServices>");
		outFile.write("\n     <Service_Name>iPlanetAMAuthAnonymousService</Service_Name>");
		outFile.write("\n    </RegisterServices>");
		outFile.write("\n </OrganizationRequests>");
	
		outFile.write
		    ("\n <OrganizationRequests DN=\"o=" + orgName + "," +
		     rootsuffix + "\">");
		outFile.write("\n    <RegisterServices>");
		outFile.write("\n     <Service_Name>iPlanetAMAuthMembershipService</Service_Name>");
		outFile.write("\n    </RegisterServices>");
		outFile.write("\n </OrganizationRequests>");
	
		outFile.write
		    ("\n <OrganizationRequests DN=\"o=" + orgName + "," +
		     rootsuffix + "\">");
		outFile.write("\n    <RegisterServices>");
		outFile.write("\n     <Service_Name>iPlanetAMAuthSafeWordService</Service_Name>");
		outFile.write("\n    </RegisterServices>");
		outFile.write("\n </OrganizationRequests>");
		outFile.write
		    ("\n <OrganizationRequests DN=\"o=" + orgName + "," +
		     rootsuffix + "\">");
		outFile.write("\n    <RegisterServices>");
		outFile.write("\n     <Service_Name>iPlanetAMAuthRadiusService</Service_Name>");
		outFile.write("\n    </RegisterServices>");
		outFile.write("\n </OrganizationRequests>");
		outFile.write
		    ("\n <OrganizationRequests DN=\"o=" + orgName + "," +
		     rootsuffix + "\">");
		outFile.write("\n    <RegisterServices>");
		outFile.write("\n     <Service_Name>iPlanetAMAuthUnixService</Service_Name>");
		outFile.write("\n    </RegisterServices>");
		outFile.write("\n </OrganizationRequests>");
		outFile.write
		    ("\n <OrganizationRequests DN=\"o=" + orgName + "," +
		     rootsuffix + "\">");
		outFile.write("\n    <RegisterServices>");
		outFile.write("\n     <Service_Name>iPlanetAMAuthCertService</Service_Name>");
		outFile.write("\n    </RegisterServices>");
		outFile.write("\n </OrganizationRequests>");

		// Template creation follows every registration above, the same order the authMenu branch
		// keeps.
		outFile.write("\n <OrganizationRequests DN=\"" +
			      constructOrgDN(orgName, rootsuffix) + "\">");
		outFile.write("\n     <CreateServiceTemplate>");
		outFile.write("\n       <Service_Name>iPlanetAMAuthLDAPService</Service_Name>");
		outFile.write("\n     </CreateServiceTemplate>");
		outFile.write("\n </OrganizationRequests>");

		outFile.write("\n <OrganizationRequests DN=\"" +
			      constructOrgDN(orgName, rootsuffix) + "\">");
		outFile.write("\n     <CreateServiceTemplate>");
		outFile.write("\n       <Service_Name>iPlanetAMAuthMembershipService</Service_Name>");
		outFile.write("\n     </CreateServiceTemplate>");
		outFile.write("\n </OrganizationRequests>");
		outFile.write("\n<OrganizationRequests DN=\"" 
			+ constructOrgDN(orgName, rootsuffix) + "\">");
		outFile.write("\n    <ModifyServiceTemplate serviceName=\"iPlanetAMAuthMembershipService\" schemaType=\"Organization\">");
		outFile.write("\n        <AttributeValuePair>");
		outFile.write("\n               <Attribute name=\"iplanet-am-auth-membership-base-dn\"/>");
		outFile.write("\n               <Value>" + constructOrgDN(orgName, rootsuffix) + "</Value>");
		outFile.write("\n        </AttributeValuePair>");
		outFile.write("\n        <AttributeValuePair>");
		outFile.write("\n            <Attribute name=\"iplanet-am-auth-membership-bind-passwd\"/>");
		outFile.write("\n            <Value>" + ldapUserPasswd + "</Value>");
		outFile.write("\n        </AttributeValuePair>");
		outFile.write("\n     </ModifyServiceTemplate>");
		outFile.write("\n </OrganizationRequests>");

		outFile.write("\n <OrganizationRequests DN=\"" +
			      constructOrgDN(orgName, rootsuffix) + "\">");
		outFile.write("\n     <CreateServiceTemplate>");
		outFile.write("\n       <Service_Name>iPlanetAMAuthAnonymousService</Service_Name>");
		outFile.write("\n     </CreateServiceTemplate>");
		outFile.write("\n </OrganizationRequests>");

		outFile.write("\n <OrganizationRequests DN=\"" +
			      constructOrgDN(orgName, rootsuffix) + "\">");
		outFile.write("\n     <CreateServiceTemplate>");
		outFile.write("\n       <Service_Name>iPlanetAMAuthSafeWordService</Service_Name>");
		outFile.write("\n     </CreateServiceTemplate>");
		outFile.write("\n </OrganizationRequests>");

		outFile.write("\n <OrganizationRequests DN=\"" +
			      constructOrgDN(orgName, rootsuffix) + "\">");
		outFile.write("\n     <CreateServiceTemplate>");
		outFile.write("\n         <Service_Name>iPlanetAMAuthRadiusService</Service_Name>");
		outFile.write("\n     </CreateServiceTemplate>");
		outFile.write("\n </OrganizationRequests>");

		outFile.write("\n <OrganizationRequests DN=\"" +
			      constructOrgDN(orgName, rootsuffix) + "\">");
		outFile.write("\n     <CreateServiceTemplate>");
		outFile.write("\n        <Service_Name>iPlanetAMAuthUnixService</Service_Name>");
		outFile.write("\n     </CreateServiceTemplate>");
		outFile.write("\n </OrganizationRequests>");

		outFile.write("\n <OrganizationRequests DN=\"" +
			      constructOrgDN(orgName, rootsuffix) + "\">");
		outFile.write("\n     <CreateServiceTemplate>");
		outFile.write("\n       <Service_Name>iPlanetAMAuthCertService</Service_Name>");
		outFile.write("\n     </CreateServiceTemplate>");
		outFile.write("\n </OrganizationRequests>");

		// Fixed allowed-module list that matches the seven services registered above.
		outFile.write("\n <OrganizationRequests DN=\"" +
			      constructOrgDN(orgName, rootsuffix) + "\">");
		outFile.write("\n     <ModifyServiceTemplate serviceName=\"iPlanetAMAuthService\" schemaType=\"Organization\">");
		outFile.write("\n         <AttributeValuePair>");
		outFile.write("\n            <Attribute name=\"iplanet-am-auth-allowed-modules\"/>");
		outFile.write("\n            <Value>LDAP</Value>");
		outFile.write("\n            <Value>Anonymous</Value>");
		outFile.write("\n            <Value>Membership</Value>");
		outFile.write("\n            <Value>SafeWord</Value>");
		outFile.write("\n            <Value>RADIUS</Value>");
		outFile.write("\n            <Value>Unix</Value>");
		outFile.write("\n            <Value>Cert</Value>");
		outFile.write("\n         </AttributeValuePair>");
		outFile.write("\n     </ModifyServiceTemplate>");
		outFile.write("\n </OrganizationRequests>");

	}

    }

    /**
     * Returns the text between the first three characters and the first comma. Example:
     * "ou=Sales,o=root" gives "Sales". A DN with no comma makes indexOf return -1 and substring
     * throw.
     */
    static String getOrgName(String DN) {
	String org = new String();

	org = DN.substring(3, DN.indexOf(","));
	return org;
    }


    /**
     * Writes the global schema file: it clears two authless-UID defaults on the desktop service's
     * global schema and sets the admin console's required-services default to three services. It
     * reuses outFile, so it must run after the last doConvert. An error is printed and the writer
     * is left open.
     */
    public static void setGlobalServiceAttr(String out) {
	try {
	    outFile = new OutputStreamWriter(new FileOutputStream(out),"UTF-8");
	    printHeader();
	    outFile.write
		("\n <SchemaRequests serviceName=\"SunPortalDesktopService\" SchemaType=\"Global\">");
	    outFile.write("\n   <RemoveDefaultValues>");
	    outFile.write
		("\n     <Attribute name=\"sunPortalDesktopAuthorizedAuthlessUIDs\"/>");
	    outFile.write
		("\n     <Attribute name=\"sunPortalDesktopDefaultAuthlessUID\"/>");
	    outFile.write("\n   </RemoveDefaultValues>");
	    outFile.write("\n </SchemaRequests>");

	    outFile.write
		("\n <SchemaRequests serviceName=\"iPlanetAMAdminConsoleService\" SchemaType=\"Organization\">");
	    outFile.write("\n   <ModifyDefaultValues>");
	    outFile.write("\n         <AttributeValuePair>");
	    outFile.write("\n     		<Attribute name=\"iplanet-am-required-services\"/>");
	    outFile.write("\n         	<Value>SunPortalDesktopService</Value>");
	    outFile.write("\n         	<Value>SunPortalNetmailService</Value>");
	    outFile.write("\n         	<Value>iPlanetAMWebAgentService</Value>");
	    outFile.write("\n         </AttributeValuePair>");
	    outFile.write("\n   </ModifyDefaultValues>");
	    outFile.write("\n </SchemaRequests>");

	    outFile.write("\n</Requests>");
	    outFile.close();
	} catch (Exception e) {
	    System.out.println("Error:" + e.toString());
	    e.printStackTrace();

	}
    }

    /**
     * Turns a slash-separated profile id into comma-joined naming components, last segment first.
     * Example: "/acme/sales" gives ",<orgNaming>sales,<orgNaming>acme". The result always starts
     * with a comma unless the id has no slash, in which case it is empty and the substring calls
     * in ProcessRecord throw.
     */
    static String ConstructDN(String profileDN) {
	String construct = new String();
	String nextString = new String(profileDN);

	while (nextString.indexOf("/") >= 0) {
	    construct =
		construct + "," + orgNaming +
		(nextString.substring(nextString.lastIndexOf("/") + 1));
	    nextString =
		nextString.substring(0, nextString.lastIndexOf("/"));
	}

	return construct;
    }

    /**
     * Builds one Attribute element and its values for a mail attribute code. Every code that
     * InitHashMap registers has a case, and NETMAIL_LOGMSSGS is neither registered nor matched, so
     * calls from ProcessRecord never reach the default branch. The caller guarantees at least two
     * values.
     */
    static String setNetMailServiceAttributes(String attrName, String[] values) {
	StringBuffer service = new StringBuffer();
	int attrType = -1;

	service.append("\n\t<Attribute name=");
	switch (attrType(attrName)) {
	case NETMAIL_USER_SMTP_SERVER:
	    service.append("\"sunPortalNetmailSMTPServerName\"/>");
	    break;
	case NETMAIL_USER_IMAP_SERVER:
	    service.append("\"sunPortalNetmailIMAPServerName\"/>");
	    break;
	case NETMAIL_USER_DEFAULTMAILDOMAIN:
	    service.append("\"sunPortalNetmailDefaultMailDomain\"/>");
	    break;
	case NETMAIL_ROOT_FOLDER:
	    service.append("\"sunPortalNetmailRootFolder\"/>");
	    break;
	case NETMAIL_SENT_FOLDER:
	    service.append("\"sunPortalNetmailSentMessagesFolder\"/>");
	    break;
	case NETMAIL_REPLY_WITHAUTHOR:
	    service.append("\"sunPortalNetmailReplyWithAuthor\"/>");
	    break;
	case NETMAIL_REPLY_WITHBODY:
	    service.append("\"sunPortalNetmailReplyWithBody\"/>");
	    break;
	case NETMAIL_REPLY_WITHDATE:
	    service.append("\"sunPortalNetmailReplyWithDate\"/>");
	    break;
	case NETMAIL_INDENT_PREFIX:
	    service.append("\"sunPortalNetmailIndentPrefix\"/>");
	    break;
	case NETMAIL_ADD_SIGNATURE:
	    service.append("\"sunPortalNetmailAddSignature\"/>");
	    break;
	case NETMAIL_INITIAL_HDRS:
	    service.append("\"sunPortalNetmailInitialHeaders\"/>");
	    break;
	case NETMAIL_INACTIVITY_INTERVAL:
	    service.append("\"sunPortalNetmailInactivityInterval\"/>");
	    break;
	case NETMAIL_MAX_ATTACH_LEN:
	    service.append("\"sunPortalNetmailMaxAttachLen\"/>");
	    break;
	case NETMAIL_AUTOLOAD:
	    service.append("\"sunPortalNetmailAutoload\"/>");
	    break;
	case NETMAIL_AUTOSAVE:
	    service.append("\"sunPortalNetmailAutosave\"/>");
	    break;
	case NETMAIL_AUTOPURGE:
	    service.append("\"sunPortalNetmailAutopurge\"/>");
	    break;
	case NETMAIL_AUTOFOLDERLOAD:
	    service.append("\"sunPortalNetmailAutoFolderLoad\"/>");
	    break;
	case NETMAIL_MULTIPLE_RDW:
	    service.append("\"sunPortalNetmailMultipleReadWindows\"/>");
	    break;
	case NETMAIL_HEADERS_PAGE:
	    service.append("\"sunPortalNetmailHeadersPerPage\"/>");
	    break;
	case NETMAIL_NEWEST_FIRST:
	    service.append("\"sunPortalNetmailNewestFirst\"/>");
	    break;
	case NETMAIL_NOPREFSLIST:
	    service.append("\"sunPortalNetmailNoPrefsList\"/>");
	    // List-valued attributes write every value from index 1 on and return early, skipping the
	    // single-value append below.
	    for (int j = 1; j < values.length; j++) {
			service.append("\n     <Value>" + values[j] + "</Value>");
	    }
	    return service.toString();
	case NETMAIL_LDAPSERVERS:
	    service.append("\"sunPortalNetmailLDAPServers\"/>");
	    for (int i = 1; i < values.length; i++) {
			service.append("\n     <Value>" + values[i]  + "</Value>");
	    }
	    return service.toString();
	default:
	    break;
	}
	// Every other case writes only the value at index 1, so any further values are dropped.
	service.append("\n     <Value>" + values[1] + "</Value>");
	return service.toString();
    }

    /**
     * Keys are stored lower-cased and attrType lower-cases its lookup, so attribute names match
     * regardless of case. Calling this again only overwrites entries with the same values.
     */
    static void InitHashMap() {

	ATTRIBUTES.put(new String("iwtUser-IMAPServerName-at").toLowerCase(),
		       new Integer(NETMAIL_USER_IMAP_SERVER));
	ATTRIBUTES.put(new String("iwtUser-SMTPServerName-at").toLowerCase(),
		       new Integer(NETMAIL_USER_SMTP_SERVER));
	ATTRIBUTES.put(new String("iwtUser-defaultMailDomain-at").toLowerCase(),
		       new Integer(NETMAIL_USER_DEFAULTMAILDOMAIN));
	ATTRIBUTES.put(new String("iwtNetMail-rootFolder-at").toLowerCase(),
		       new Integer(NETMAIL_ROOT_FOLDER));
	ATTRIBUTES.put(new String("iwtNetMail-sentMessagesFolder-at").toLowerCase(),
		       new Integer(NETMAIL_SENT_FOLDER));
	ATTRIBUTES.put(new String("iwtNetMail-replyWithAuthor-at").toLowerCase(),
		       new Integer(NETMAIL_REPLY_WITHAUTHOR));
	ATTRIBUTES.put(new String("iwtNetMail-replyWithDate-at").toLowerCase(),
		       new Integer(NETMAIL_REPLY_WITHDATE));
	ATTRIBUTES.put(new String("iwtNetMail-replyWithBody-at").toLowerCase(),
		       new Integer(NETMAIL_REPLY_WITHBODY));
	ATTRIBUTES.put(new String("iwtNetMail-indentPrefix-at").toLowerCase(),
		       new Integer(NETMAIL_INDENT_PREFIX));
	ATTRIBUTES.put(new String("iwtNetMail-addSignature-at").toLowerCase(),
		       new Integer(NETMAIL_ADD_SIGNATURE));
	ATTRIBUTES.put(new String("iwtNetMail-initialHeaders-at").toLowerCase(),
		       new Integer(NETMAIL_INITIAL_HDRS));
	ATTRIBUTES.put(new String("iwtNetMail-inactivityInterval-at").toLowerCase(),
		       new Integer(NETMAIL_INACTIVITY_INTERVAL));
	ATTRIBUTES.put(new String("iwtNetMail-maxAttachLen-at").toLowerCase(),
		       new Integer(NETMAIL_MAX_ATTACH_LEN));
	ATTRIBUTES.put(new String("iwtNetMail-autoload-at").toLowerCase(),
		       new Integer(NETMAIL_AUTOLOAD));
	ATTRIBUTES.put(new String("iwtNetMail-autosave-at").toLowerCase(),
		       new Integer(NETMAIL_AUTOSAVE));
	ATTRIBUTES.put(new String("iwtNetMail-autopurge-at").toLowerCase(),
		       new Integer(NETMAIL_AUTOPURGE));
	ATTRIBUTES.put(new String("iwtNetMail-autoFolderload-at").toLowerCase(),
		       new Integer(NETMAIL_AUTOFOLDERLOAD));
	ATTRIBUTES.put(new String("iwtNetMail-multipleReadWindows-at").toLowerCase(),
		       new Integer(NETMAIL_MULTIPLE_RDW));
	ATTRIBUTES.put(new String("iwtNetMail-headersPerPage-at").toLowerCase(),
		       new Integer(NETMAIL_HEADERS_PAGE));
	ATTRIBUTES.put(new String("iwtNetMail-newestFirst-at").toLowerCase(),
		       new Integer(NETMAIL_NEWEST_FIRST));
	ATTRIBUTES.put(new String("iwtNetMail-LDAPServers-at").toLowerCase(),
		       new Integer(NETMAIL_LDAPSERVERS));
	ATTRIBUTES.put(new String("iwtNetMail-noPrefsList-at").toLowerCase(),
		       new Integer(NETMAIL_NOPREFSLIST));
    }

    /**
     * An unknown name makes get return null and intValue throw, and a null name throws too; the
     * catch turns both into -1.
     */
    static int attrType(String s) {
	try {
	    return ((Integer) ATTRIBUTES.get(s.toLowerCase())).intValue();
	} catch (Exception e) {
	    /* Absence of the attribute from the list is OK */
	}
	return -1;
    }

    /**
     * Builds a flat role name from a profile id: the first path segment is the org, and the
     * remaining segments are joined with underscores. Example: "/acme/sales/east" gives org "acme"
     * and role "sales_east", which are passed to constructRoleDN.
     */
    static String getMangledRoleWithOrgFromProfileId(String value) {
	String profileId = value;
	String orgName;
	String roleName = "";

	// Needs a second slash after index 0. Without one, indexOf returns -1 and substring throws, so
	// the check below is true whenever it is reached.
	orgName = profileId.substring(1,profileId.indexOf("/",1));
	
	if (profileId.indexOf("/",1) >= 0) {
	    profileId = profileId.substring(profileId.indexOf("/",1));
	}

	StringTokenizer st = new StringTokenizer(profileId,"/");

	while (st.hasMoreTokens()) {
	    roleName = roleName + "_" + st.nextToken();
	    // Drops the underscore that the first append puts in front. Later appends start from a
	    // non-empty name, so they keep their separator.
	    if (roleName.startsWith("_")) {
		roleName = roleName.substring(1, roleName.length());
	    }
	}

	return (constructRoleDN(roleName, orgName));
    }

}
