/*
 * Converts legacy portal XML definitions (components, domains, roles and users) into admin
 * command-line request XML, with main choosing the conversion from its first argument. Domain and
 * role files go through GetComponent. It copies each file into a temp file wrapped in a synthetic
 * iwt:Component root, and the WebtopParser then builds a Component tree from that copy. The
 * request-writing paths each open with printHeader, lay out tags with doIndent and build DNs from
 * inherited fields such as rootsuffix, orgNaming and hostname. printHeader also sets the static
 * DeployUri that appendDesktopService embeds later, and the bulk modes walk directories and append
 * every organization's requests to one shared writer.
 */
package migration.modules.ldap;

import com.iplanet.portalserver.parser.WebtopParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import org.xml.sax.SAXException;

/**
 * This class contains the methods to parse the command line
 * arguments for the utility. It attempts to do a few validations of the
 * input data.
 */

public class Convert extends CommonXml {
    /**
     * Message bundle named psMigrationLdap, resolved in main for the locale given by LOCALE_STRING
     * or else the JVM default.
     */
    private static ResourceBundle bundle = null;
    /**
     * Deployment URI prefix for the login success URL written by appendDesktopService; printHeader
     * replaces it from the DEPLOY_URI system property, so callers that write the header first get
     * the overridden value.
     */
    private static String DeployUri="/portal";
    /**
     * Target version text taken from PVERSION; it appears only in convertComponents messages,
     * where it prints as null when the property is unset.
     */
    private static String version; 

    /**
     * Expects context, input path and output path as the first three arguments, plus an optional
     * fourth that only the user conversion reads. Each context check is a separate
     * case-insensitive if, so an unknown context matches none and the program writes nothing.
     */
    public static void main(String args[]) {
        String locStr = new String();
        String localeString = null;
        if (System.getProperty("LOCALE_STRING") != null)
            localeString = System.getProperty("LOCALE_STRING");
        Locale locale = null;
        if(localeString == null) {
            locale = Locale.getDefault();
        } else {
            // Parses the underscore-separated locale string itself rather than relying on the
            // default locale.
            locale = getLocale(localeString);
        }
        bundle = ResourceBundle.getBundle(
             "psMigrationLdap", locale);

        // All three arguments are read before any branch runs, so fewer than three raise
        // ArrayIndexOutOfBoundsException before anything is converted.
        String context = args[0];
        String inputFile = args[1];
        String outputFile = args[2];
	// Inherited setup runs before every branch and receives the IMPORT_DIR property as its
	// argument, so the conversion methods below see its results.
	getNamingAttributes(System.getProperty("IMPORT_DIR"));
	getAMConfigProperties();
	if (System.getProperty("PVERSION") != null)
		version = 	System.getProperty("PVERSION");

        // convert roles files
        if (context.equalsIgnoreCase("role")) {
            convertRoles(inputFile, outputFile);
        }

        // convert domain files
        if (context.equalsIgnoreCase("domain")) {
            convertDomains(inputFile, outputFile);
        }

        // convert all role files
        if (context.equalsIgnoreCase("allRoles")) {
            convertAllRoles(args[1], outputFile);
        }

        // convert all domain files
        if (context.equalsIgnoreCase("allDomains")) {
            convertAllDomains(args[1], outputFile);
        }

        // convert to Component xml
        try {
            // Only the component conversion is wrapped here because convertComponents declares
            // Exception; a missing file or a root element that cannot be cast to Component is
            // printed instead of ending main with a throw.
            if (context.equalsIgnoreCase("component")) {
                convertComponents(inputFile, outputFile);
            }
        } catch (Exception e) {
            System.out.println("Specified file is not a valid file...!!!!");
            System.out.println("Error being:" + e.getMessage());
            e.printStackTrace();
        }

	// convert users 
	if (context.equalsIgnoreCase("user")) {
		// A fourth argument switches to the delegated-admin user conversion; without it the plain
		// conversion runs.
		if (args.length > 3 && args[3] != null)
			convertUsers(inputFile, outputFile, args[3]);
		else
			convertUsers(inputFile, outputFile);
	}

    }

    /**
     * Builds a Locale from up to three underscore-separated parts: "en_US" gives language en,
     * country US and an empty variant, while "en" leaves country and variant empty. Tokens after
     * the third are ignored, and null yields the JVM default.
     */
    static Locale getLocale(String locStr) {
        if(locStr == null) {
            return Locale.getDefault();
        }
        StringTokenizer st = new StringTokenizer( locStr, "_");
        // Pre-filled with empty strings so that missing parts reach the Locale constructor as
        // empty rather than null.
        String locTokens[] = { "", "", ""};
        int i = 0;
        while (st.hasMoreTokens() && i < 3) {
            locTokens[i++] = st.nextToken();
        }
        Locale locale = new Locale(locTokens[0], locTokens[1],
           locTokens[2]);
        return locale;
    }



    /**
     * Parses a component definition file directly, without the wrapper element that GetComponent
     * adds, and hands the resulting Component to convertProfile to write outputFile. Each register
     * call maps an element name to the class the parser instantiates for it, so the document root
     * must produce a Component for the cast to succeed.
     */
    static void convertComponents(String inputFile, String outputFile)
        throws Exception {

        WebtopParser p = new WebtopParser();

        p.register("iwt:Component", "migration.modules.ldap.Component");
        p.register("iwt:Att", "migration.modules.ldap.Attribute");
        p.register("iwt:Priv", "migration.modules.ldap.Privilege");
        p.register("Val", "migration.modules.ldap.List");
        p.register("Dlst", "migration.modules.ldap.List");
        p.register("Alst", "migration.modules.ldap.List");
        p.register("CVal", "migration.modules.ldap.List");
        p.register("Rperm", "migration.modules.ldap.List");
        p.register("Wperm", "migration.modules.ldap.List");
        p.register("iwt:Val", "migration.modules.ldap.List");
        p.register("iwt:Dlst", "migration.modules.ldap.List");
        p.register("iwt:Alst", "migration.modules.ldap.List");
        p.register("iwt:CVal", "migration.modules.ldap.List");
        p.register("iwt:Rperm", "migration.modules.ldap.List");
        p.register("iwt:Wperm", "migration.modules.ldap.List");

        // Unprefixed Component, Attribute and Privilege elements map to classes outside this
        // package, while the iwt-prefixed forms map to this package's classes.
        p.register("Component", "com.sun.portal.psadmin.AppComponent");
        p.register("Attributes", "com.iplanet.portalserver.parser.GenericNode");
        p.register("Privileges", "com.iplanet.portalserver.parser.GenericNode");
        p.register("Attribute", "com.sun.portal.psadmin.AppAttribute");
        p.register("Privilege", "com.sun.portal.psadmin.AppPrivilege");


        // The names are compared against the whole inputFile argument, ignoring case, so the skip
        // list matches only a bare file name: "IWTSESSION.XML" matches, "dir/iwtSession.xml" does
        // not. The first six names return without any message.
        if ( inputFile.equalsIgnoreCase("iwtNetMail.xml") || 
		inputFile.equalsIgnoreCase("iwtNetlet.xml") ||
		inputFile.equalsIgnoreCase("iwtNetFile.xml") ||
		inputFile.equalsIgnoreCase("iwtGateway.xml") ||
		inputFile.equalsIgnoreCase("iwtSession.xml") ||
		inputFile.equalsIgnoreCase("iwtLogging.xml")) {
			return;						
		} else if (inputFile.equalsIgnoreCase("iwtExtLdap.xml")) {
			System.out.println("COMPONENT iwtExtLdap.xml HAS NO EQUIVALENT IN "+version+". IT NEEDS CUSTOM MIGRATION");
			return;
		} else if (inputFile.equalsIgnoreCase("iwtDefaultGroup.xml")) {
			System.out.println("COMPONENT iwtDefaultGroup.xml IS A SAMPLE COMPONENT. NO CORRESPONDING EQUIVALENT IN "+version);
			return;
		} else { 
		    // The stream is closed in finally even when parsing fails; the parse exception still
		    // propagates to main.
		    FileInputStream in = new FileInputStream(inputFile);
		    Component comp;
		    try {
		        comp = (Component) p.parse(in);
		    } finally {
		        in.close();
		    }

		    // Reached only for files outside the skip lists, after a successful parse.
		    comp.convertProfile("component", outputFile);
		}
    }

    /**
     * This method does a bulk of the conversion work. It converts the
     * legacy domain file to the AMSDK format and creates the respective
     * suborganization
     */
    static void convertDomains(String inputFile, String outputFile) {
        // Domain name is the file name without its directory and last four characters:
        // "/in/acme.xml" gives "acme". With no slash, lastIndexOf returns -1 and the name starts
        // at index 0.
        String domainName = inputFile.substring(
            inputFile.lastIndexOf("/") + 1,
            inputFile.length() - 4);
        // The desk-type table sits next to the output file: "/out/acme.xml" gives
        // "/out/.desktypes_orgs", and with no slash in outputFile it is ".desktypes_orgs" in the
        // working directory.
        String deskTypesDn = outputFile.substring(
            0, outputFile.lastIndexOf("/")+1);
        deskTypesDn += ".desktypes_orgs";
        try {
            // The table is initialized before WriteDomain and written after it, bracketing the
            // domain's setDesktopTypeAttrs call; if GetComponent throws, writeHashTable is
            // skipped.
            SetServiceValues.initHashTable(deskTypesDn);
            Component applRes = GetComponent(inputFile);
            applRes._compname = domainName;
            // WriteDomain catches its own IOException, so a failed write still lets writeHashTable
            // run.
            WriteDomain(outputFile, domainName, applRes);
            SetServiceValues.writeHashTable(deskTypesDn);
        } catch (SAXException  e) {
            System.out.println(e.toString());
            System.out.println(e.getMessage());
        } catch (Exception e) {
            System.out.println("Error in opening specifed file!!");
            e.printStackTrace();
        }
    }

    /**
     * Calls the Users.java file to covert users
     *
     */
    static void convertUsers(String inputFile, String outputFile) {
        convertUsers (inputFile, outputFile,  null);
    }

    /**
     * A null flag selects doConvert; any non-null string, even an empty one, selects the
     * delegated-admin conversion and is passed through unchanged.
     */
    static void convertUsers(
           String inputFile, 
           String outputFile, 
           String isDelegatedAdmin) 
    {
        Users u = new Users();
	if (isDelegatedAdmin != null)
		u.doConvertWithDelegatedAdmin(inputFile, outputFile, isDelegatedAdmin);
	else
        	u.doConvert(inputFile, outputFile);
    }
	
        

    /**
     * This method does a bulk of the conversion work. It converts the
     * legacy role file to the AMSDK format and creates the respective Org
     * naming and role names
     */
    static void convertRoles(String inputFile, String outputFile) {
        // Organization name is the path segment after the first "role" in the path plus one
        // separator: in "in/role/Sales/mgr.xml" indexOf("role") is 3, adding 5 gives index 8, and
        // the next slash ends the name at "Sales". These substring calls sit outside the try, so
        // their exceptions escape to main.
        String orgName = inputFile.substring(
            inputFile.indexOf("role") + 5,
            inputFile.indexOf(
                "/", inputFile.indexOf("role") + 5));
        // Role name is the file name minus its last four characters, so "mgr.xml" gives "mgr".
        String roleName = inputFile.substring(
            inputFile.lastIndexOf("/") + 1,
            inputFile.length() - 4);

        try {
            // Parsed through the temp-file wrapper; the component name is then replaced by the
            // role name.
            Component applRes = GetComponent(inputFile);
            applRes._compname = roleName;
            WriteToFile(outputFile, roleName, orgName, applRes);
        } catch (SAXException  e) {
            System.out.println(e.toString());
            System.out.println(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a single request file for a directory whose entries are organization directories. A
     * first pass puts a CreateRole for every role file of every organization inside one
     * OrganizationRequests on rootsuffix. A second pass over the same children array emits
     * RoleRequests with the desktop service template for each of those roles, so every role is
     * created before its template appears in the file. A non-directory input or any failure after
     * the writer is opened exits with status 1.
     */
    static void convertAllRoles(String inputFile, String outputFile) {
        File dir = new File(inputFile);
        String[] children = null;
        int indentSize = 0;

        if (!dir.isDirectory()) {
            System.out.println("Error: File name specified. Need to specify the name of the directory where the role files are located");
            System.exit(1);
        }
        
        OutputStreamWriter writer = null;
        try {
            // If the output file cannot be opened, its parent directories are created and the open
            // is retried. An output path without a slash makes the substring throw, which the
            // inner catch prints, leaving the writer null.
            try {
                writer = new OutputStreamWriter
                         (new FileOutputStream(outputFile), "UTF-8");
            } catch (FileNotFoundException e) {
                System.out.println("Is thsi the dire..."+
			outputFile.substring(0, outputFile.lastIndexOf("/")));
                try {
                    (new File(outputFile.substring(
                        0, outputFile.lastIndexOf("/")))).mkdirs();
                    writer = new OutputStreamWriter
                              (new FileOutputStream(outputFile), 
                               "UTF-8");
                } catch (Exception ne) { 
                    ne.printStackTrace();
                }
                // A last plain attempt lets a second failure throw FileNotFoundException to the
                // outer catch, which exits.
                if (writer == null)
                    writer = new OutputStreamWriter
                             (new FileOutputStream(outputFile), "UTF-8");
            }
            printHeader(writer);
            writer.write("\n<Requests>");
            indentSize++;
            doIndent(writer, indentSize);
            writer.write("<OrganizationRequests DN=\""+rootsuffix+"\">");
            // dir.list() returns entries in no guaranteed order; plain files among them are
            // reported and skipped by both WriteRolesToFile and createRoleTemplates.
            children = dir.list();
            for(int i = 0; i < children.length; i++) {
                indentSize++;
                doIndent(writer, indentSize);
                // For every domain file and child role convert and
                // write to the same file
                WriteRolesToFile
                    (inputFile+"/"+children[i], writer);
            }
            indentSize--;
            doIndent(writer, indentSize);
            writer.write("</OrganizationRequests>");
            doIndent(writer, indentSize);
            for(int i = 0; i < children.length; i++) {
               createRoleTemplates (inputFile+"/"+children[i], writer);
            }
            indentSize--;
            doIndent(writer, indentSize);
            writer.write("</Requests>\n");
            writer.close();
        } catch (Exception ex) {
           System.out.println("Error listing the directory!");
           ex.printStackTrace();
           if (writer != null) {
               try { writer.close(); } catch (IOException ec) { ec.printStackTrace(); }
           }
           System.exit(1);
        }
    }

    /**
     * Emits one RoleRequests block per file found anywhere under the organization directory, each
     * holding the desktop service template. The organization name is the directory's last path
     * segment ("in/Sales" gives "Sales"), and the role name is the file name minus four
     * characters. The DN comes from the three-argument constructRoleDN with rootsuffix, and the
     * indentation is reset to 2 for every role.
     */
    static void createRoleTemplates(String inputFile, OutputStreamWriter writer)
        throws Exception  {
	String outputLine;
        File dir = new File(inputFile);
	int indentSize = 0;

        if (!dir.isDirectory()) {
            System.out.println("Ignoring "+inputFile+": Not a directory");
            return;
        }

        // Subdirectories are walked recursively, so role files nested at any depth become roles of
        // this same organization.
        Vector dirList = getRecursiveFilelist(dir);
	Object arr[] = dirList.toArray();

	for (int i=0;i<arr.length;i++) {
		String orgName;
		outputLine = ((File)arr[i]).toString();
 		orgName = inputFile.substring(
                     inputFile.lastIndexOf("/")+1,inputFile.length());
		indentSize=2;
        	doIndent(writer, indentSize);
                String roleName = outputLine.substring(
                    outputLine.lastIndexOf("/") + 1,
                    outputLine.length() - 4);
                writer.write("<RoleRequests DN=\""+constructRoleDN(roleName, 
				     orgName, rootsuffix)+"\">");

		indentSize++;
        	doIndent(writer, indentSize);
		writer.write(getCreateServiceTemplate("SunPortalDesktopService")); 
        	indentSize--;
        	doIndent(writer, indentSize);
                writer.write("</RoleRequests>");
        }
    }

    /**
     * Writes one CreateRole per file under the organization directory, nested in the
     * OrganizationRequests that convertAllRoles has already opened, and fills each one with
     * attribute pairs taken from the parsed privileges. Only attributes that Element.mapper maps
     * are written, each named privilege name plus "-pv" plus the mapped name. For example,
     * privilege "P" with an attribute mapped to "b" yields "P-pvb".
     */
    static void WriteRolesToFile
        (String inputFile, OutputStreamWriter writer) {
        File dir = new File(inputFile);
        if (!dir.isDirectory()) {
            System.out.println("Ignoring "+inputFile+": Not a directory");
            return;
        }
        Vector dirList = getRecursiveFilelist(dir);
        Object arr[] = dirList.toArray();
        String outputLine;
        int indentSize=0;
        // An error while reading one role file is reported, its CreateRole is closed and the next
        // role follows. Other errors stop the remaining roles of this organization. The caller
        // still moves on to the next organization.
        try {
            for (int i=0;i<arr.length;i++) {
                String orgName;
                outputLine = ((File)arr[i]).toString();
                orgName = inputFile.substring(
                    inputFile.lastIndexOf("/")+1,inputFile.length());
                indentSize=2;
                doIndent(writer, indentSize);
                String roleName = outputLine.substring(
                    outputLine.lastIndexOf("/") + 1,
                    outputLine.length() - 4);
                // The DN uses the two-argument constructRoleDN, unlike the three-argument form in
                // createRoleTemplates.
                writer.write("<CreateRole createDN=\""+
                    constructRoleDN(roleName, orgName)+"\">");
                try {
                Component applRes = GetComponent(outputLine);
                applRes._compname = roleName;
                Hashtable ht = new Hashtable();
                for (int t=0;t<applRes._privileges.size();t++) {
                    Privilege priv = (Privilege) applRes._privileges.elementAt(t);
                    // Privileges whose names start with "iwt" are skipped; later privileges
                    // without the prefix are still written.
                    if (priv.name.startsWith("iwt"))
                        continue;
                    Enumeration keys = priv._atts.keys();
                    while (keys.hasMoreElements()) {
                        String name = (String) keys.nextElement();
                        // Attributes with no mapper entry are dropped without any message.
                        if (Element.mapper.get(name) != null) {
                            indentSize++;
                            doIndent(writer, indentSize);

                            ht.put(priv.name+"-pv"+Element.mapper.get(name),
                               priv._atts.get(name));
                            writer.write("<AttributeValuePair>");
                            indentSize++;
                            doIndent(writer, indentSize);
                            writer.write
                                ("<Attribute name=\""+priv.name+"-pv"+
                                 Element.mapper.get(name)+"\"/>");
                            writer.write("<Value>");
                            // Only a value whose class is exactly String is written; any other
                            // value type leaves an empty Value element.
                            if (priv._atts.get(name).getClass() ==
                                new String().getClass())
                            {
                                // The value is passed through Common.escapeXml before it is
                                // embedded in the element text.
                                writer.write(Common.escapeXml(priv._atts.get(name).toString()));
                            }
                            writer.write("</Value>");
                            indentSize--;
                            doIndent(writer, indentSize);
                            writer.write("</AttributeValuePair>");
                            indentSize--;
                            doIndent(writer, indentSize);
                        }
                    }
                }
                } catch (Exception e) { e.printStackTrace(); }
                indentSize--;
                doIndent(writer, indentSize);
                writer.write("</CreateRole>");
            }
        } catch (Exception e) { e.printStackTrace(); }
        return;
    } 


    /**
     * Writes a single request file for a directory of domain files. Each regular file, in list
     * order, becomes its own suborganization with services and authentication settings through
     * WriteDomainToFile, and subdirectories are skipped. Writer setup repeats convertAllRoles,
     * including the retry after creating parent directories, and any failure that escapes the loop
     * exits with status 1.
     */
    static void convertAllDomains(String inputFile, String outputFile) {
        File dir = new File(inputFile);
        String[] children = null;
        // Starts at 1 and only drops to 0 for the closing Requests tag; WriteDomainToFile keeps
        // its own indentation.
        int indentSize = 1;

        if (!dir.isDirectory()) {
            System.out.println("Error: File name specified. Need to specify the name of the directory where the domain files are located");
            System.exit(1);
        }
        
        OutputStreamWriter writer = null;
        try {
            try {
                writer = new OutputStreamWriter
                         (new FileOutputStream(outputFile), "UTF-8");
            } catch (FileNotFoundException e) {
                try {
                    (new File(outputFile.substring
                             (0, outputFile.lastIndexOf("/")))).mkdirs();
                        writer = new OutputStreamWriter
                             (new FileOutputStream(outputFile), "UTF-8");
                } catch (Exception ne) { 
                    ne.printStackTrace();
                }
                if (writer == null)
                    writer = new OutputStreamWriter (
                         new FileOutputStream(outputFile), "UTF-8");
            }
            printHeader(writer);
            writer.write("\n<Requests>");
            children = dir.list();
            for(int i = 0; i < children.length; i++) {
                File domFile = new File(inputFile+"/"+children[i]);
                if (domFile.isDirectory()) {
                    System.out.println("Ignoring "+children[i]+
                        " as it is a directory");
                    continue;
                }
                // A file that cannot be read or parsed is reported and skipped; an error while
                // writing ends the loop through the catch below.
                Component applRes;
                try {
                    applRes = 
                       GetComponent(inputFile+"/"+children[i]);
                } catch (Exception pe) {
                    pe.printStackTrace();
                    continue;
                }
                // The component name keeps the file extension here, unlike convertDomains which
                // strips it; WriteDomainToFile removes the four characters itself for the
                // organization name.
                applRes._compname = children[i];
                WriteDomainToFile(writer, applRes, children[i]);
            }
            indentSize--;
            doIndent(writer, indentSize);
            writer.write("</Requests>\n");
            writer.close();
        } catch (Exception ex) {
           System.out.println("Error listing the directory!");
           ex.printStackTrace();
           if (writer != null) {
               try { writer.close(); } catch (IOException ec) { ec.printStackTrace(); }
           }
           System.exit(1);
        }
    }


    /**
     * Appends one domain's requests to an already open writer. It writes a CreateSubOrganization
     * under rootsuffix, then the registrations and templates from appendDesktopService, then the
     * SetServiceValues fragments in a fixed order, each written as returned. Exceptions propagate
     * to convertAllDomains, which ends the loop and exits.
     */
    static void WriteDomainToFile(OutputStreamWriter writer,
        Component aplRes, String fileName) throws Exception {

        int indentSize = 1;
        // "acme.xml" gives organization "acme"; the last four characters are assumed to be the
        // extension.
        String orgName = fileName.substring(0, fileName.length()-4);


        indentSize++;
        doIndent(writer, indentSize);
        writer.write("<OrganizationRequests DN=\""+rootsuffix+"\">");
        indentSize++;
        doIndent(writer, indentSize);
        writer.write("<CreateSubOrganization createDN=\""+orgName+"\">");
        doIndent(writer, indentSize);
        writer.write("</CreateSubOrganization>");
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</OrganizationRequests>");

        appendDesktopService(writer, orgName);

            writer.write(SetServiceValues.setAuthAttrs(
                aplRes, orgName, rootsuffix));

            writer.write(SetServiceValues.setLdapAuthAttrs(
                hostname, aplRes, orgName, rootsuffix));

            writer.write(SetServiceValues.setRadiusAuthAttrs(
                aplRes, orgName, rootsuffix));

            writer.write(SetServiceValues.setSafewordAuth(
                aplRes, orgName, rootsuffix));
            
            writer.write(SetServiceValues.setAnonymousAuth(
                aplRes, orgName, rootsuffix));

            writer.write(SetServiceValues.setAuthMembershipAttrs(
                aplRes, orgName, rootsuffix));

            writer.write(SetServiceValues.setAuthCertAttrs(
               aplRes, orgName, rootsuffix));

            writer.write(SetServiceValues.setAuthUnixAttrs(
                aplRes, orgName, rootsuffix));

        // The admin module request uses only the organization name and root suffix, not the parsed
        // component.
        writer.write(SetServiceValues.createAuthAdminModule(
            orgName, rootsuffix));

            writer.write(SetServiceValues.setDesktopTypeAttrs(
                aplRes, orgName, rootsuffix));
    }

    /**
     * Writes the organization-level service setup for domainName. It registers four services on
     * the org DN, creates each service's template in its own OrganizationRequests, then modifies
     * the desktop and authentication templates. Last come policy creation and assignment requests
     * wrapped in XML comments, so they appear in the output without being active requests.
     * Registration comes before template creation, which comes before modification, and
     * indentation starts at 2 to sit under Requests.
     */
    static void appendDesktopService(OutputStreamWriter writer, String domainName) 
	throws IOException {
	int attrIndent=100;
	int indentSize=2;
	doIndent(writer, indentSize);
        writer.write("<OrganizationRequests DN=\""+
           constructOrgDN(domainName, rootsuffix)+"\">");

        indentSize++;
        doIndent(writer, indentSize);
        writer.write("<RegisterServices>");
        indentSize++;

        doIndent(writer, indentSize); 
        writer.write(
          "<Service_Name>SunPortalDesktopService</Service_Name>");
        doIndent(writer, indentSize); 
        writer.write(
          "<Service_Name>SunPortalNetMailService</Service_Name>");
        doIndent(writer, indentSize); 
        writer.write(
          "<Service_Name>iPlanetAMAuthService</Service_Name>");
        doIndent(writer, indentSize); 
        writer.write(
          "<Service_Name>iPlanetAMUserService</Service_Name>");

        indentSize--;
        doIndent(writer, indentSize); 
        writer.write("</RegisterServices>");

        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</OrganizationRequests>");

        doIndent(writer, indentSize);
        writer.write("<OrganizationRequests DN=\""+
            constructOrgDN(domainName, rootsuffix)+"\">");

        indentSize++;
        doIndent(writer, indentSize); 
        writer.write(getCreateServiceTemplate("SunPortalDesktopService"));
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</OrganizationRequests>");

        doIndent(writer, indentSize);
        writer.write("<OrganizationRequests DN=\""+
            constructOrgDN(domainName, rootsuffix)+"\">");
        indentSize++;
        doIndent(writer, indentSize); 
        writer.write(getCreateServiceTemplate("SunPortalNetMailService"));
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</OrganizationRequests>");

        doIndent(writer, indentSize);
        writer.write("<OrganizationRequests DN=\""+
            constructOrgDN(domainName, rootsuffix)+"\">");
        indentSize++;
        doIndent(writer, indentSize); 
        writer.write(getCreateServiceTemplate("iPlanetAMAuthService"));
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</OrganizationRequests>");

        doIndent(writer, indentSize);
        writer.write("<OrganizationRequests DN=\""+
            constructOrgDN(domainName, rootsuffix)+"\">");
        indentSize++;
        doIndent(writer, indentSize); 
        writer.write(getCreateServiceTemplate("iPlanetAMUserService"));
        indentSize--;
        doIndent(writer, indentSize); 
        writer.write("</OrganizationRequests>");


        doIndent(writer, indentSize);
        writer.write("<OrganizationRequests DN=\""+
            constructOrgDN(domainName, rootsuffix)+"\">");
        indentSize++;
        doIndent(writer, indentSize); 
        // The desktop dynamic template gets its default channel container and edit container
        // names.
        writer.write("<ModifyServiceTemplate serviceName=\""+
            "SunPortalDesktopService"+"\" schemaType=\"Dynamic\">");
        indentSize++;
        doIndent(writer, indentSize);
        writer.write("<AttributeValuePair>");
        indentSize++;
        doIndent(writer, indentSize);
        writer.write("<Attribute name=\""+
            "sunPortalDesktopDefaultChannelName"+"\"/>");
        doIndent(writer, indentSize);
        writer.write("<Value>"+"TemplateTableContainer"+"</Value>");
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</AttributeValuePair>");
        doIndent(writer, indentSize);
        writer.write("<AttributeValuePair>");
        indentSize++;
        doIndent(writer, indentSize);
        writer.write("<Attribute name=\""+
            "sunPortalDesktopEditProviderContainerName"+"\"/>");
        doIndent(writer, indentSize);
        writer.write("<Value>"+"TemplateEditContainer"+"</Value>");
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</AttributeValuePair>");
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</ModifyServiceTemplate>");
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</OrganizationRequests>");

        writer.write("<OrganizationRequests DN=\""+
            constructOrgDN(domainName, rootsuffix)+"\">");
        indentSize++;
        doIndent(writer, indentSize); 
        writer.write("<ModifyServiceTemplate serviceName=\""+
            "iPlanetAMAuthService"+"\" schemaType=\"Organization\">");
        indentSize++;
        doIndent(writer, indentSize);
        writer.write("<AttributeValuePair>");
        indentSize++;
        doIndent(writer, indentSize);
        writer.write("<Attribute name=\""+
            "iplanet-am-auth-login-success-url"+"\"/>");
        doIndent(writer, indentSize);
        // DeployUri reflects DEPLOY_URI only if printHeader has already run; every caller in this
        // class writes the header first. With the default value the result is "/portal/dt".
        writer.write("<Value>"+DeployUri+"/dt</Value>");
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</AttributeValuePair>");
        doIndent(writer, indentSize);
        writer.write("<AttributeValuePair>");
        indentSize++;
        doIndent(writer, indentSize);
        writer.write("<Attribute name=\""+
            "iplanet-am-auth-user-container"+"\"/>");
        doIndent(writer, indentSize);
        // The user container is ou=People directly under the organization's DN.
        writer.write("<Value>"+"ou=People,"+
            constructOrgDN(domainName,rootsuffix)+"</Value>");
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</AttributeValuePair>");
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</ModifyServiceTemplate>");
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</OrganizationRequests>");

	doIndent(writer, indentSize);

        // The policy requests are written inside XML comments
        doIndent(writer, indentSize);
        // The opening "<!--" replaces the leading "<" of the tag and the matching "-->" closes the
        // end tag below; XML forbids "--" inside a comment, so any text added between the two
        // markers must avoid it.
        writer.write("<!--OrganizationRequests DN=\""+
           constructOrgDN(domainName, rootsuffix)+"\">");
        indentSize++;
        doIndent(writer, indentSize);
        writer.write("<CreatePolicy createDN=\""+
           constructOrgDN(domainName, rootsuffix)+"\">");
        indentSize++;
        doIndent(writer, indentSize);
        writer.write(
       "<Policy name=\"Ability to execute Portal Server Desktop\" referralPolicy=\"false\">");
        indentSize++;
        doIndent(writer, indentSize);
        writer.write("<Rule name=\"ExecuteDesktop\">");
        indentSize++;
        doIndent(writer, indentSize);
        writer.write(
            "<ServiceName name=\"SunPortalDesktopService\"/>");
        writer.write("<AttributeValuePair>");
        indentSize++;
        doIndent(writer, indentSize);
        writer.write(
            "<Attribute name=\"sunPortalDesktopExecutable\"/>");
        writer.write("<Value>true</Value>");
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</AttributeValuePair>");
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</Rule>");

        doIndent(writer, indentSize);
        writer.write("<Subjects name=\"OrgExecDesktop\" description=\"\">");
        indentSize++;
        doIndent(writer, indentSize);
        writer.write(
            "<Subject name=\"OrgExecuteDesktop\" type=\"Organization\">");
        indentSize++;
        doIndent(writer, indentSize);
        writer.write("<AttributeValuePair>");
        indentSize++;
        doIndent(writer, indentSize);
        writer.write("<Attribute name=\"Values\"/>");
        doIndent(writer, indentSize);
        writer.write("<Value>"+
           constructOrgDN(domainName, rootsuffix)+"</Value>");
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</AttributeValuePair>");
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</Subject>");
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</Subjects>");
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</Policy>");

        writer.write(
       "<Policy name=\"Ability to execute Portal Server Netmail\" referralPolicy=\"false\">");
        indentSize++;
        doIndent(writer, indentSize);
        writer.write("<Rule name=\"ExecuteNetmail\">");
        indentSize++;
        doIndent(writer, indentSize);
        writer.write(
            "<ServiceName name=\"SunPortalNetMailService\"/>");
        writer.write("<AttributeValuePair>");
        indentSize++;
        doIndent(writer, indentSize);
        writer.write(
            "<Attribute name=\"sunPortalNetmailExecutable\"/>");
        writer.write("<Value>true</Value>");
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</AttributeValuePair>");
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</Rule>");

        doIndent(writer, indentSize);
        writer.write("<Subjects name=\"OrgExecNetmail\" description=\"\">");
        indentSize++;
        doIndent(writer, indentSize);
        writer.write(
            "<Subject name=\"OrgExecuteNetmail\" type=\"Organization\">");
        indentSize++;
        doIndent(writer, indentSize);
        writer.write("<AttributeValuePair>");
        indentSize++;
        doIndent(writer, indentSize);
        writer.write("<Attribute name=\"Values\"/>");
        doIndent(writer, indentSize);
        writer.write("<Value>"+
           constructOrgDN(domainName, rootsuffix)+"</Value>");
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</AttributeValuePair>");
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</Subject>");
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</Subjects>");
        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</Policy>");
	indentSize--;
        doIndent(writer, indentSize);
        writer.write("</CreatePolicy>");
	indentSize--;
        doIndent(writer, indentSize);
        writer.write("</OrganizationRequests-->");
        doIndent(writer, indentSize);
	// The assignment names must match the Policy name attributes written above.
	writer.write("<!--OrganizationRequests DN=\""+
           constructOrgDN(domainName, rootsuffix)+"\">");
	indentSize++;
        doIndent(writer, indentSize);
        writer.write("<AssignPolicy policyDN=\""+
           constructOrgDN(domainName, rootsuffix)+"\">");
	indentSize++;
        doIndent(writer, indentSize);
        writer.write("<PolicyName name=\"Ability to execute Portal Server Desktop\"/>");
        doIndent(writer, indentSize);
        writer.write("<PolicyName name=\"Ability to execute Portal Server Netmail\"/>");

        indentSize--;
        doIndent(writer, indentSize);
        writer.write("</AssignPolicy>");
	indentSize--;
        doIndent(writer, indentSize);
        writer.write("</OrganizationRequests-->");
    }

    /**
     * Writes the requests that create the suborganization for the domain
     * and configure its services and authentication modules
     */
    static void WriteDomain(
        String outputLdif, String domainName, Component applRes) {
        // Writes the same request sequence as WriteDomainToFile, but as a standalone file with its
        // own header and Requests root. Only IOException is caught here; other exceptions
        // propagate to convertDomains.
        int indentSize = 0;
        
        try {
            OutputStreamWriter writer = 
                new OutputStreamWriter((new FileOutputStream(outputLdif)),
                 "UTF-8");

            printHeader(writer);
            writer.write("\n<Requests>");
            indentSize++;
            doIndent(writer, indentSize);
            writer.write
                  ("<OrganizationRequests DN=\""+rootsuffix+"\">");
            indentSize++;

            doIndent(writer, indentSize);
            writer.write(
                "<CreateSubOrganization createDN=\""+domainName+
                "\">");

            Hashtable ht = new Hashtable();
            // The suborganization element is closed at once, so it carries no child content.
            writer.write("</CreateSubOrganization>");
            indentSize--;
            doIndent(writer, indentSize);
            writer.write("</OrganizationRequests>");
            // Must follow printHeader so that DeployUri already reflects DEPLOY_URI.
            appendDesktopService(
                writer, domainName);


                writer.write(SetServiceValues.setAuthAttrs(
                applRes, domainName, rootsuffix));

                writer.write(SetServiceValues.setLdapAuthAttrs(
                hostname, applRes, domainName, rootsuffix));

                writer.write(SetServiceValues.setRadiusAuthAttrs(
                applRes, domainName, rootsuffix));

                writer.write(SetServiceValues.setSafewordAuth(
                applRes, domainName, rootsuffix));

                writer.write(SetServiceValues.setAnonymousAuth(
                applRes, domainName, rootsuffix));

            writer.write(SetServiceValues.setAuthMembershipAttrs(
                applRes, domainName, rootsuffix));

                writer.write(SetServiceValues.setAuthCertAttrs(
                applRes, domainName, rootsuffix));

                writer.write(SetServiceValues.setAuthUnixAttrs(
                applRes, domainName, rootsuffix));
            
            writer.write(SetServiceValues.createAuthAdminModule(
                domainName, rootsuffix));

                writer.write(SetServiceValues.setDesktopTypeAttrs(
                applRes, domainName, rootsuffix));

            indentSize--;
            doIndent(writer, indentSize);
            writer.write("</Requests>\n");
            writer.close();
        } catch (IOException ex) { 
           System.out.println("Error opening file:" + outputLdif);
           ex.printStackTrace();
        }
    }


    /**
     * Gets the object i.e. AppComponent Representation of the XML response file
     */
    public static Component GetComponent(String inputResFile) throws Exception  {

        // Same registrations as convertComponents: the iwt-prefixed names map to this package's
        // classes, and each value-list element, prefixed or not, maps to List.
        WebtopParser p = new WebtopParser();

        p.register("iwt:Component", "migration.modules.ldap.Component");
        p.register("iwt:Att", "migration.modules.ldap.Attribute");
        p.register("iwt:Priv", "migration.modules.ldap.Privilege");
        p.register("Val", "migration.modules.ldap.List");
        p.register("Dlst", "migration.modules.ldap.List");
        p.register("Alst", "migration.modules.ldap.List");
        p.register("CVal", "migration.modules.ldap.List");
        p.register("Rperm", "migration.modules.ldap.List");
        p.register("Wperm", "migration.modules.ldap.List");
        p.register("iwt:Val", "migration.modules.ldap.List");
        p.register("iwt:Dlst", "migration.modules.ldap.List");
        p.register("iwt:Alst", "migration.modules.ldap.List");
        p.register("iwt:CVal", "migration.modules.ldap.List");
        p.register("iwt:Rperm", "migration.modules.ldap.List");
        p.register("iwt:Wperm", "migration.modules.ldap.List");

        p.register("Component", "com.sun.portal.psadmin.AppComponent");
        p.register("Attributes", "com.iplanet.portalserver.parser.GenericNode");
        p.register("Privileges", "com.iplanet.portalserver.parser.GenericNode");
        p.register("Attribute", "com.sun.portal.psadmin.AppAttribute");
        p.register("Privilege", "com.sun.portal.psadmin.AppPrivilege");

        // The file is parsed through a temp copy wrapped in an iwt:Component element named by the
        // input path, so a file holding only the component's child elements still parses to a
        // Component root.
        FileInputStream in = createTmpWithComponent(inputResFile);
        Component applRes;
        try {
            applRes = (Component) p.parse(in);
        } finally {
            // Closing in finally releases the temp-file stream even when the parse or the cast
            // fails.
            in.close();
        }
        return applRes;
    }

    /**
     * Writes the request that creates the role within its organization
     */
    static void WriteToFile(String outputLdif, String roleName, String orgName,
        Component applRes)   {
        // Writes a standalone file holding only the CreateRole request under rootsuffix. The DN is
        // plain concatenation: role "mgr" and org "Sales" give "mgr," followed by orgNaming and
        // then "Sales".
        int indentSize = 0;

        try {
            OutputStreamWriter writer = 
                new OutputStreamWriter((new FileOutputStream(outputLdif)),
                   "UTF-8");

            printHeader(writer);
            writer.write("\n<Requests>");
            indentSize++;

            doIndent(writer, indentSize);
            writer.write(
                "<OrganizationRequests DN=\""+rootsuffix+"\">");

            indentSize++;
            doIndent(writer, indentSize);
            writer.write(
                "<CreateRole createDN=\""+roleName+","+orgNaming+
                orgName+"\">");


            writer.write("</CreateRole>");
            indentSize--;
            doIndent(writer, indentSize);
            writer.write("</OrganizationRequests>");

            indentSize--;
            doIndent(writer, indentSize);
            writer.write("</Requests>\n");
            writer.close();
        } catch (IOException ex) { 
           System.out.println("Error opening file:" + outputLdif);
           ex.printStackTrace();
        }
    }

    /**
     * Prints the header information i.e. DocType
     */
    static public void printHeader(OutputStreamWriter writer)
        throws IOException {
        // Side effect: DeployUri is replaced whenever DEPLOY_URI is set, and later
        // appendDesktopService calls depend on that value.
        if (System.getProperty("DEPLOY_URI") != null)
                DeployUri = System.getProperty("DEPLOY_URI");
        writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        writer.write
            ("\n<!--  PROPRIETARY/CONFIDENTIAL/ "+
             "Use of this product is subject");
        writer.write("\n to license terms. Copyright 2001 Example Corp.");
        writer.write
            ("Some preexisting portions Copyright 2001 Sample");
        writer.write("Partners Ltd. All rights reserved. -->");
        writer.write
            ("\n<!DOCTYPE Requests PUBLIC \"-//Sun ONE"+
             "//iDSAME 5.0 Admin CLI DTD//EN \" ");
        // The DTD reference is a file: URI under the inherited IDSAMEBaseDir.
        writer.write("\"file:"+IDSAMEBaseDir+"/dtd/amAdmin.dtd\">");
    }


    /**
     * Indent using the levels
     */
    static void doIndent(OutputStreamWriter writer, int indentLevel)
        throws IOException {
        // Each level adds two spaces after the newline: level 3 writes a newline and six spaces,
        // and zero or negative levels write only the newline.
        writer.write("\n");
        for(int i = 0; i < indentLevel; i++) writer.write("  ");
    }

    /**
     * Create an tmp file with the actual AppComponent
     */
    static FileInputStream createTmpWithComponent(String  inputResFile)
        throws Exception {
        // Copies the input into a temp file under /tmp, between an opening iwt:Component tag whose
        // name attribute is the input path and a closing tag. It then returns a new stream on that
        // copy, which the caller must close. The file is only marked deleteOnExit, so copies stay
        // until the JVM ends.
        try {
            FileInputStream fp = new FileInputStream(inputResFile);
            File opentemp;
            opentemp = File.createTempFile("wt1234", "xml",  new File("/tmp"));
            opentemp.deleteOnExit();
	    FileOutputStream fN = new FileOutputStream(opentemp);
            
            String line;
	    // The wrapper tags are encoded with the platform default charset by getBytes.
	    fN.write(("<iwt:Component name=\""+
		inputResFile+"\" >"+"\n").getBytes());
            // Raw bytes are copied in 100-byte chunks, so the input's encoding passes through
            // unchanged.
            byte[] b = new byte[100]; int x = 0;
            while((x = fp.read(b)) != -1) {
               fN.write(b, 0, x);
            }

            line = "</iwt:Component>"+"\n";
	    fN.write("</iwt:Component>".getBytes());
            fp.close(); 
            fN.flush(); fN.close();
            return new FileInputStream(opentemp);
        } catch (Exception e) { throw e; }
    }


  
    /**
     * Collects regular files under startingDirectory depth-first, descending into every
     * subdirectory and adding only files, never directories. listFiles returns null for a
     * non-directory or an I/O error, which gives an empty result. A SecurityException is printed,
     * and the files gathered so far at that level are returned.
     */
    static Vector  getRecursiveFilelist(File startingDirectory) {
        Vector vector = new Vector();
        try {
            File[] filesAndDirs = startingDirectory.listFiles();
            if (filesAndDirs == null) return vector;
            for(int i = 0; i < filesAndDirs.length; i++) {
                if(filesAndDirs[i].isDirectory()) {
                    vector.addAll(getRecursiveFilelist(filesAndDirs[i]));
                } else if (filesAndDirs[i].isFile()) {
                    vector.add(filesAndDirs[i]);
                }
            }
        } catch (SecurityException ex) {
            System.err.println(
                "Unable to access directory within " + 
                                 startingDirectory.toString() + "\n");
            ex.printStackTrace();
        }
          return vector;
    }
}
