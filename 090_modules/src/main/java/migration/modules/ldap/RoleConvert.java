/*
 * Converts role definition XML files, kept in a directory tree whose path contains "role", into
 * one UTF-8 request document for the admin command-line tool. main chooses single-role or
 * whole-tree mode from its arguments. Each mode writes the header, then an OrganizationRequests
 * block that creates a sub-organization for each role file at the DN that ConstructDN derives from
 * the file's path, then service requests for each role from appendDesktopService. Role files are
 * parsed by GetComponent, after createTmpWithComponent wraps their content in a component element.
 * DeployUri is static state that printHeader sets and appendDesktopService reads, so the header
 * must be written first.
 */
package migration.modules.ldap;

import com.iplanet.portalserver.parser.WebtopParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

public class RoleConvert extends CommonXml {
    
    /**
     * Loaded in main for the chosen locale before any conversion runs.
     */
    private static ResourceBundle bundle = null;
    /**
     * Default deploy path used to build the login-success URL; printHeader replaces it when the
     * DEPLOY_URI system property is set.
     */
    private static String DeployUri = "/portal";
    
    /**
     * Expects three arguments: the action, the input path (a role file or a directory of role
     * directories) and the output file. With fewer than three, an ArrayIndexOutOfBoundsException
     * ends the program before any work is done. An action other than "allRoles" or "role" writes
     * nothing.
     */
    public static void main(String[] args) {
	String myusage = new String();
	
	Locale locale = null;
	String locale_str = null;

	// The locale comes from the LOCALE_STRING system property in "lang_country_variant" form and
	// falls back to the JVM default when the property is absent.
	if (System.getProperty("LOCALE_STRING") != null)
	    locale_str = System.getProperty("LOCALE_STRING");
	if(locale_str == null)
	    locale = Locale.getDefault();
	else 
	    locale = getLocale(locale_str );

	bundle = ResourceBundle.getBundle("psMigrationLdap", locale);
	
	String action = args[0];
	String filename = args[1];
	String outputfile = args[2];
	
	// These two calls run before either conversion, so the inherited settings that the DN and
	// header code read are already loaded.
	getNamingAttributes(System.getProperty("IMPORT_DIR"));
	// Get the AMConfig properties
	getAMConfigProperties();

	// Whole-tree mode handles its own errors and exits with status 1, so it is outside the try
	// block below.
	if (action.equalsIgnoreCase("allRoles")) {
		convertAllRoles(args[1],outputfile);
	}
	// Convert a single role
	try {
		// Any exception in single-role mode is printed with the file name and ends the run with
		// status 1.
		if (action.equalsIgnoreCase("role"))
		    	convertRole(filename, outputfile);
	}
	catch(Exception e) {
	    	System.out.println("Error occured in conversion of role:"+filename);
	    	e.printStackTrace();
	    	System.exit(1);
	}
    }

    /**
     * Writes a complete request document for one role file: header, one sub-organization creation,
     * the service requests from appendDesktopService, and then the authentication and desktop-type
     * requests built by SetServiceValues. The output path must contain "xml/role", because the
     * desktop-types file is found relative to that segment.
     */
    static void convertRole(String filename, String outputfile) throws Exception {

        File inpfile = new File(filename);
        int i=1;

        // A directory or a missing path ends the run here with status 1 before any output file is
        // opened.
        if (! inpfile.isFile()) {
            System.out.println("Specific role filename to be given.");
            System.exit(1);
        }

		
	OutputStreamWriter out_file = null;
	// If the output file can't be opened, the parent directories (text before the last "/") are
	// created and the open is retried. When that retry also fails, a third open lets the
	// FileNotFoundException reach the caller.
	try {
	    	out_file = new OutputStreamWriter(new FileOutputStream(outputfile), "UTF-8");
	}
	catch (FileNotFoundException ex) {
	    	try {
		    	File dir = new File(outputfile.substring(0,
		        	    	outputfile.lastIndexOf("/")));
		    	dir.mkdirs();
		    	out_file = new OutputStreamWriter(new FileOutputStream(outputfile), "UTF-8");
	    	}
	    	catch (Exception edir) {
		    	edir.printStackTrace();
	    	}
	    	if (out_file == null)
	    		out_file = new OutputStreamWriter(new FileOutputStream(outputfile), "UTF-8");
	}

	printHeader(out_file);
	out_file.write("\n<Requests>");
        i++; doIndent(out_file,i);
	out_file.write("<OrganizationRequests DN=\"" + rootsuffix + "\">");

	String name = inpfile.toString();
	int ind1 = name.lastIndexOf("/");
	// Drops the last four characters, for example "/d/xml/role/sales/Admin.xml" gives rolename
	// "Admin"; a shorter name would make substring throw.
	int ind2 = name.length() - 4;
	int k =2 ;
	String rolename = name.substring(ind1+1, ind2);

	doIndent(out_file, k);
	String DN   = ConstructDN(name);

	out_file.write("<CreateSubOrganization createDN=\"" + DN + "\">");

	Component croleconfig = GetComponent(name);
	croleconfig._compname = rolename;

	doIndent(out_file, k);
	out_file.write("</CreateSubOrganization>");

	k--;
	doIndent(out_file, k);
	out_file.write("</OrganizationRequests>");

	doIndent(out_file, k);
	String temp_DN = ConstructDN(name);
	appendDesktopService(out_file, temp_DN );

	out_file.write(SetServiceValues.setAuthAttrs(croleconfig, temp_DN, rootsuffix));
	out_file.write(SetServiceValues.setLdapAuthAttrs(hostname, croleconfig, temp_DN, rootsuffix));
	out_file.write(SetServiceValues.setRadiusAuthAttrs(croleconfig, temp_DN, rootsuffix));
	out_file.write(SetServiceValues.setSafewordAuth(croleconfig, temp_DN, rootsuffix));
	out_file.write(SetServiceValues.setAnonymousAuth(croleconfig, temp_DN, rootsuffix));
	out_file.write(SetServiceValues.setAuthMembershipAttrs(croleconfig, temp_DN, rootsuffix));
	out_file.write(SetServiceValues.setAuthCertAttrs(croleconfig, temp_DN, rootsuffix));
	out_file.write(SetServiceValues.setAuthUnixAttrs(croleconfig, temp_DN, rootsuffix));
	out_file.write(SetServiceValues.createAuthAdminModule(temp_DN, rootsuffix));

	// For "/out/xml/role/a.xml" this gives "/out/xml/org/.desktypes_orgs". If the output path
	// lacks "xml/role", indexOf returns -1 and substring throws.
	String temp_str = outputfile.substring(0, outputfile.indexOf("xml/role"))+"xml/org/.desktypes_orgs";
	// The hash table must be loaded before setDesktopTypeAttrs uses it, and it is written back
	// afterwards so later runs see the updated entries.
	SetServiceValues.initHashTable(temp_str);
	out_file.write(SetServiceValues.setDesktopTypeAttrs(croleconfig, temp_DN, rootsuffix));
	SetServiceValues.writeHashTable(temp_str);

	k--;
	doIndent(out_file, k);
	out_file.write("</Requests>\n");
	out_file.close();
    }

    /**
     * Expects a directory whose children are directories of role files. Pass one writes every
     * sub-organization creation inside a single OrganizationRequests block at the root suffix.
     * Pass two then writes the service requests for every file, so each sub-organization is
     * created before any request that targets it.
     */
    static void convertAllRoles(String filename,String outputfile ) {

	File inpfile = new File(filename);
	int i=0;

	// A plain file or a missing path ends the run with status 1 and opens no output.
	if (! inpfile.isDirectory()) {
	    System.out.println("Error: File name specified. Need to specify the name of the directory where the role files are located");
	    System.exit(1);
	}

	OutputStreamWriter out_file = null;
	try {
		try {
			out_file = new OutputStreamWriter(new FileOutputStream(outputfile), "UTF-8");
		}
		catch (FileNotFoundException ex) {
			try {
			    	File dir = new File(outputfile.substring(0,
                                        outputfile.lastIndexOf("/")));
			    	dir.mkdirs();
			    	out_file =
				new OutputStreamWriter(new FileOutputStream(outputfile), "UTF-8");
			}
			catch (Exception edir) {
			    	edir.printStackTrace();
			}
			if (out_file == null)
				out_file = new OutputStreamWriter(new FileOutputStream(outputfile), "UTF-8");
		}

		printHeader(out_file);
		out_file.write("\n<Requests>");
        	i++; doIndent(out_file,i);
		out_file.write("<OrganizationRequests DN=\"" + rootsuffix + "\">");
		// Children that are plain files are skipped with a message by both passes, because
		// WriteRolesToFile and createRoleTemplates accept only directories.
		String[] listDirectory = new File(filename).list();

		// Write the role sub-organizations of each directory
		for (int counter = 0; counter < listDirectory.length; counter++) {
		    	String temp = filename + "/" + listDirectory[counter];
                    	i++; doIndent(out_file,i);
		    	WriteRolesToFile(temp,out_file);
		}

		i--;i--; 
		doIndent(out_file,i);
		out_file.write("</OrganizationRequests>");
		doIndent(out_file,i);

		for (int counter =0 ; counter < listDirectory.length; counter++) {
		    String temp = filename + "/" + listDirectory[counter];
		    createRoleTemplates(temp, out_file);
		}
	    	i--;doIndent(out_file,i);
		out_file.write("</Requests>\n");
		out_file.close();
        }
	catch(Exception e) {
	    System.out.println("Error listing the directory!");
	    e.printStackTrace();
	    if (out_file != null) {
		try { out_file.close(); } catch (IOException ec) { ec.printStackTrace(); }
	    }
	    System.exit(1);
	}
    }

    /**
     * Pass two of the whole-tree mode: for every file anywhere below the given directory, in
     * getRecursiveFilelist order, writes the service requests under the DN built from that file's
     * path.
     */
    static void createRoleTemplates(String create_template, OutputStreamWriter temp_file) throws Exception {

	File f = new File(create_template);

	if (!f.isDirectory()) {
	    System.out.println("Ignoring " + create_template+ ": Not a directory");
	    return;
	}
	Vector flist = getRecursiveFilelist(f);
	Object listDirectory[] = flist.toArray();

	for (int p = 0; p < listDirectory.length; p++) {
	    File f1 = (File)listDirectory[p];
	    String name = f1.toString();
	    appendDesktopService(temp_file, ConstructDN(name));
	}
    }

    // Write a sub-organization request for each role file below the directory.
    static void WriteRolesToFile(String create_xml, OutputStreamWriter temp_file) {

	File f = new File(create_xml);
	if (! f.isDirectory()) {
	    System.out.println("Ignoring " + create_xml + ": Not a directory");
	    return;
	}

	Vector flist = getRecursiveFilelist(f);
	Object listDirectory[] = flist.toArray();
	// A role file that fails to parse is reported and its sub-organization is still written, as
	// the second pass writes its requests too. A write error ends the loop and is only printed.
	try {
		for (int p = 0 ; p < listDirectory.length ; p++) {
		    	File f1 = (File)listDirectory[p];
		    	String name=f1.toString();
                    	int ind1 = create_xml.lastIndexOf("/");
                    	int ind2 = create_xml.length();
                    	create_xml.substring(ind1+1, ind2);
		    	int i;

		    	// Create the role as a sub-organization at the DN built from the file path.
		    	i=2; doIndent(temp_file,i);
		    	String name1 = name;
		    	int ind3 = name1.lastIndexOf("/");
		    	int ind4 = name1.length() - 4;
		    	// Strips the directory and the four-character extension; for "/r/role/eng/Dev.xml"
		    	// this yields "Dev".
		    	String rolename = name1.substring(ind3+1, ind4);

		    	String DN = ConstructDN(name);

		    	temp_file.write("<CreateSubOrganization createDN=\"" + DN + "\">");

		    	try {
		    		Component croleconfig = GetComponent(name);
		    		croleconfig._compname = rolename;
		    	} catch (Exception e) {
		    		e.printStackTrace();
		    	}

		   	doIndent(temp_file, i);
		    	temp_file.write("</CreateSubOrganization>");
		}
	} 
	catch(Exception e){
	    	e.printStackTrace();
	}
    }

    /**
     * Builds a DN from a path by taking the file name without its last four characters and then
     * adding each directory between the first "role" and the file, innermost first, each prefixed
     * by orgNaming. For example, "/x/role/a/b/Admin.xml" gives temp "/a/b", then
     * "Admin,<orgNaming>b", then "Admin,<orgNaming>b,<orgNaming>a".
     */
    static String ConstructDN(String name) {
        int ind1 = name.lastIndexOf("/");
        int ind2 = name.length() - 4;
        String rolename_ = name.substring(ind1+1, ind2);
        // Uses the first "role" in the path, so an earlier directory whose name contains "role"
        // would move the start point. A file directly in the role directory gives an empty temp
        // and a DN of just the role name.
        String temp = name.substring(name.indexOf("role") + 4, name.lastIndexOf("/"));

        // Each pass moves the last path segment of temp into the DN and cuts it off, so the loop
        // ends once no "/" is left.
        while (temp.indexOf("/") >= 0) {
            rolename_ = rolename_ + ","+orgNaming+ 
                temp.substring(temp.lastIndexOf("/")+1);
            temp = temp.substring(0, temp.lastIndexOf("/"));
        }
        String DN = rolename_;
	return DN;
    }
    
    /**
     * Registers which classes the parser builds for each element name, with and without the "iwt:"
     * prefix, and parses the role file after wrapping it. The input stream is closed even when
     * parsing fails, and the cast expects the root to be the registered Component.
     */
    public static Component GetComponent(String inputXML_) throws Exception {
    	WebtopParser parser = new WebtopParser();

    	parser.register("iwt:Component", "migration.modules.ldap.Component");
    	parser.register("iwt:Att", "migration.modules.ldap.Attribute");
    	parser.register("iwt:Priv", "migration.modules.ldap.Privilege");
    	parser.register("Val", "migration.modules.ldap.List");
    	parser.register("Dlst", "migration.modules.ldap.List");
    	parser.register("Alst", "migration.modules.ldap.List");
    	parser.register("CVal", "migration.modules.ldap.List");
    	parser.register("Rperm", "migration.modules.ldap.List");
    	parser.register("Wperm", "migration.modules.ldap.List");
    	parser.register("iwt:Val", "migration.modules.ldap.List");
    	parser.register("iwt:Dlst", "migration.modules.ldap.List");
    	parser.register("iwt:Alst", "migration.modules.ldap.List");
    	parser.register("iwt:CVal", "migration.modules.ldap.List");
    	parser.register("iwt:Rperm", "migration.modules.ldap.List");
    	parser.register("iwt:Wperm", "migration.modules.ldap.List");

    	parser.register("Component", "com.sun.portal.psadmin.AppComponent");
    	parser.register("Attributes", "com.iplanet.portalserver.parser.GenericNode");
    	parser.register("Privileges", "com.iplanet.portalserver.parser.GenericNode");
    	parser.register("Attribute", "com.sun.portal.psadmin.AppAttribute");
    	parser.register("Privilege", "com.sun.portal.psadmin.AppPrivilege");

    	FileInputStream in = createTmpWithComponent(inputXML_);
    	try {
    		return (Component)parser.parse(in);
    	} finally {
    		in.close();
    	}
    }

    /**
     * Must run before appendDesktopService, because it is where the DEPLOY_URI override for the
     * login-success URL takes effect. The DOCTYPE points at the DTD under the inherited base
     * directory.
     */
    public static void printHeader(OutputStreamWriter out) 
    throws IOException
    {
    	if (System.getProperty("DEPLOY_URI") != null) 
	    	DeployUri = System.getProperty("DEPLOY_URI");

    	// Write the top portion
    	out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    	out.write("\n<!--  PROPRIETARY/CONFIDENTIAL/ Use of this product is subject");
    	out.write("\n to license terms. Copyright 2001 Example Vendor Ltd.");
    	out.write("Some preexisting portions Copyright 2001 Acme");
    	out.write("Widget Group. All rights reserved. -->");
    	out.write("\n<!DOCTYPE Requests PUBLIC \"-//Sun ONE//iDSAME 5.0 Admin CLI DTD//EN \" ");
    	out.write("\"file:"+IDSAMEBaseDir+"/dtd/amAdmin.dtd\">");
    }

    /**
     * Starts a new line and writes two spaces per level, so level 3 gives a newline followed by
     * six spaces; zero or a negative level gives only the newline.
     */
    static void doIndent(OutputStreamWriter temp, int i) throws IOException {
		temp.write("\n");
		for ( int j = 0;j<i;j++)
			temp.write("  ");
    }

    /**
     * Role files have no single root element of their own, so their bytes are copied unchanged
     * between an opening element named after the file path and a closing element. The copy goes to
     * a temporary file in /tmp that is deleted when the JVM exits. The returned stream reads that
     * copy and must be closed by the caller, as GetComponent does.
     */
    static FileInputStream createTmpWithComponent(String filename) throws Exception {

    	try {
    		FileInputStream in;
    		FileOutputStream out;

    		in = new FileInputStream(filename);
    		File outputfile = File.createTempFile("wt1234", "xml", new File("/tmp"));
    		outputfile.deleteOnExit();
    		out = new FileOutputStream(outputfile);

    		// The file path is put into the attribute as is, so a path containing a double quote
    		// would produce malformed XML. getBytes uses the platform default charset.
    		out.write(("<iwt:Component name=\"" + filename + "\" >\n")
			.getBytes());

    		int count = 0;
    		byte buf[] = new byte[100];

    		while ((count = in.read(buf)) != -1)
        		out.write(buf, 0, count);

    		String var = "</iwt:Component>\n";
    		out.write("</iwt:Component>".getBytes());
            	in.close();
            	out.flush();
    	    	out.close();
    
            	// Create a new input stream using the output file just created
            	in = new FileInputStream(outputfile);
            	return in;

    	} 
        catch(Exception e) {
            	throw e;
        }
    }

    /**
     * Lists the files directly in the directory first and then recurses into each subdirectory in
     * turn, so shallower files come before deeper ones. On a SecurityException it prints a message
     * and returns whatever was collected so far.
     */
    static Vector getRecursiveFilelist(File isfile) {

	Vector v = new Vector();

	try {
    		File files[] = isfile.listFiles();

    		for (int i = 0; i < files.length; i++) {
        		if (files[i].isFile()) {
            			v.add(files[i]);
        		}
    		}

    		for (int i = 0; i < files.length; i++) {

        		if (files[i].isDirectory())
            			v.addAll(getRecursiveFilelist(files[i]));
    		}
	}
        catch (SecurityException se) {
		System.err.println("Unable to access directory within " + 
			isfile.toString() + "\n");
    	    	se.printStackTrace();
	}

	return v;
    }
    /**
     * For one DN, writes separate OrganizationRequests blocks that register four services, create
     * a service template for each, set the desktop template's default channel and edit container,
     * and set the authentication login-success URL and user container. Every block targets the
     * organization DN that constructOrgDN derives from createDN and the root suffix.
     */
    static void appendDesktopService(OutputStreamWriter out_file, String createDN) throws IOException{

	int i=100;
	i=2;
	doIndent(out_file, i);
	out_file.write("<OrganizationRequests DN=\"" + constructOrgDN(createDN, rootsuffix) + "\">");
	i++; doIndent(out_file,i);
	out_file.write("<RegisterServices>");
	i++; doIndent(out_file, i);
	out_file.write("<Service_Name>SunPortalDesktopService</Service_Name>");
	doIndent(out_file, i);
	out_file.write("<Service_Name>SunPortalNetMailService</Service_Name>");
	doIndent(out_file, i);
	out_file.write("<Service_Name>iPlanetAMAuthService</Service_Name>");
	doIndent(out_file, i);
	out_file.write("<Service_Name>iPlanetAMUserService</Service_Name>");
	out_file.write("</RegisterServices>");
	i--; doIndent(out_file, i);
	out_file.write("</OrganizationRequests>");
	doIndent(out_file, i);

	out_file.write("<OrganizationRequests DN=\"" + constructOrgDN(createDN, rootsuffix) + "\">");
	i++; doIndent(out_file, i);
    	String temp = getCreateServiceTemplate("SunPortalDesktopService");
	out_file.write(temp);
	i--;doIndent(out_file, i);
	out_file.write("</OrganizationRequests>");
	doIndent(out_file, i);

	out_file.write("<OrganizationRequests DN=\"" + constructOrgDN(createDN, rootsuffix) + "\">");
	i++; doIndent(out_file, i);
    	temp = getCreateServiceTemplate("SunPortalNetMailService");
	out_file.write(temp);
	i--;doIndent(out_file, i);
	out_file.write("</OrganizationRequests>");

	doIndent(out_file, i);

	out_file.write("<OrganizationRequests DN=\"" + constructOrgDN(createDN, rootsuffix) + "\">");
	i++; doIndent(out_file, i);
    	temp = getCreateServiceTemplate("iPlanetAMAuthService");
	out_file.write(temp);
	i--;doIndent(out_file, i);
	out_file.write("</OrganizationRequests>");

	doIndent(out_file, i);

	out_file.write("<OrganizationRequests DN=\"" + constructOrgDN(createDN, rootsuffix) + "\">");
	i++; doIndent(out_file, i);
    	temp = getCreateServiceTemplate("iPlanetAMUserService");
	out_file.write(temp);
	i--;doIndent(out_file, i);
	out_file.write("</OrganizationRequests>");

	out_file.write("<OrganizationRequests DN=\"" + constructOrgDN(createDN, rootsuffix) + "\">");
	i++; doIndent(out_file, i);
        out_file.write("<ModifyServiceTemplate serviceName=\"SunPortalDesktopService\" schemaType=\"Dynamic\">");
        i++; doIndent(out_file, i);
        out_file.write("<AttributeValuePair>");
        i++; doIndent(out_file, i);
        out_file.write("<Attribute name=\"sunPortalDesktopDefaultChannelName\"/>");
        doIndent(out_file, i);
        out_file.write("<Value>TemplateTableContainer</Value>");
        i--; doIndent(out_file, i);
        out_file.write("</AttributeValuePair>");
        doIndent(out_file, i);
        out_file.write("<AttributeValuePair>");
        i++; doIndent(out_file, i);
        out_file.write("<Attribute name=\"sunPortalDesktopEditProviderContainerName\"/>");
        doIndent(out_file, i);
        out_file.write("<Value>TemplateEditContainer</Value>");
        i--; doIndent(out_file, i);
        out_file.write("</AttributeValuePair>");   
        i--; doIndent(out_file, i);
        out_file.write("</ModifyServiceTemplate>");
        i--; doIndent(out_file, i);
        out_file.write("</OrganizationRequests>");

        doIndent(out_file, i);

	out_file.write("<OrganizationRequests DN=\"" + constructOrgDN(createDN, rootsuffix) + "\">");
	i++; doIndent(out_file, i);
        out_file.write("<ModifyServiceTemplate serviceName=\"iPlanetAMAuthService\" schemaType=\"Organization\">");
        i++; doIndent(out_file, i);
        out_file.write("<AttributeValuePair>");
        i++; doIndent(out_file, i);
        out_file.write("<Attribute name=\"iplanet-am-auth-login-success-url\"/>");
        doIndent(out_file, i);
        // For example, with the default DeployUri this value is "/portal/dt".
        out_file.write("<Value>"+DeployUri+"/dt</Value>");
        i--; doIndent(out_file, i);
        out_file.write("</AttributeValuePair>");
        doIndent(out_file, i);
        out_file.write("<AttributeValuePair>");
        i++; doIndent(out_file, i);
        out_file.write("<Attribute name=\"iplanet-am-auth-user-container\"/>");
        doIndent(out_file, i);
        // Puts users of each converted role under an "ou=People" entry beneath that role's
        // organization DN.
        out_file.write("<Value>ou=People,"+ constructOrgDN(createDN, rootsuffix) + "</Value>");
        i--; doIndent(out_file, i);
        out_file.write("</AttributeValuePair>");   
        i--; doIndent(out_file, i);
        out_file.write("</ModifyServiceTemplate>");
        i--; doIndent(out_file, i);
        out_file.write("</OrganizationRequests>");
	doIndent(out_file, i);

	doIndent(out_file, i);
	out_file.write("<!--OrganizationRequests DN=\"" + constructOrgDN(createDN, rootsuffix) + "\">");
	i++; doIndent(out_file, i);
	out_file.write("<CreatePolicy createDN=\"" +constructOrgDN(createDN, rootsuffix) + "\">");
	i++; doIndent(out_file, i);
	out_file.write("<Policy name=\"Ability to execute Portal Server Desktop\" referralPolicy=\"false\">");
	i++; doIndent(out_file, i);
	out_file.write("<Rule name=\"ExecuteDesktop\">");
	i++; doIndent(out_file, i);
	out_file.write("<ServiceName name=\"SunPortalDesktopService\"/>");
	out_file.write("<AttributeValuePair>");
	i++; doIndent(out_file, i);
	out_file.write("<Attribute name=\"sunPortalDesktopExecutable\"/>");
	out_file.write("<Value>true</Value>");
	i--; doIndent(out_file, i);
	out_file.write("</AttributeValuePair>");
	i--; doIndent(out_file, i);
	out_file.write("</Rule>");
	doIndent(out_file, i);
	out_file.write("<Subjects name=\"OrgExecDesktop\" description=\"\">");
	i++; doIndent(out_file, i);
	out_file.write("<Subject name=\"OrgExecuteDesktop\" type=\"Organization\">");
	i++; doIndent(out_file, i);
	out_file.write("<AttributeValuePair>");
	i++; doIndent(out_file, i);
	out_file.write("<Attribute name=\"Values\"/>");
	doIndent(out_file, i);
	out_file.write("<Value>" + constructOrgDN(createDN, rootsuffix) + "</Value>");
	i--; doIndent(out_file, i);
	out_file.write("</AttributeValuePair>");
	i--;doIndent(out_file, i);
	out_file.write("</Subject>");
	i--; doIndent(out_file, i);
	out_file.write("</Subjects>");
	i--; doIndent(out_file, i);
	out_file.write("</Policy>");
	out_file.write("<Policy name=\"Ability to execute Portal Server Netmail\" referralPolicy=\"false\">");
	i++; doIndent(out_file, i);
	out_file.write("<Rule name=\"ExecuteNetmail\">");
	i++; doIndent(out_file, i);
	out_file.write("<ServiceName name=\"SunPortalNetMailService\"/>");
	out_file.write("<AttributeValuePair>");
	i++; doIndent(out_file, i);
	out_file.write("<Attribute name=\"sunPortalNetmailExecutable\"/>");
	out_file.write("<Value>true</Value>");
	i--; doIndent(out_file, i);
	out_file.write("</AttributeValuePair>");
	i--;doIndent(out_file, i);
	out_file.write("</Rule>");
	doIndent(out_file, i);
	out_file.write("<Subjects name=\"OrgExecNetmail\" description=\"\">");
	i++; doIndent(out_file, i);
	out_file.write("<Subject name=\"OrgExecuteNetmail\" type=\"Organization\">");
	i++; doIndent(out_file, i);
	out_file.write("<AttributeValuePair>");
	i++; doIndent(out_file, i);
	out_file.write("<Attribute name=\"Values\"/>");
	doIndent(out_file, i);
	out_file.write("<Value>" + constructOrgDN(createDN, rootsuffix) + "</Value>");
	i--; doIndent(out_file, i);
	out_file.write("</AttributeValuePair>");
	i--; doIndent(out_file, i);
	out_file.write("</Subject>");
	i--;doIndent(out_file, i);
	out_file.write("</Subjects>");
	i--;doIndent(out_file, i);
	out_file.write("</Policy>");
	i--; doIndent(out_file, i);
	out_file.write("</CreatePolicy>");
	i--;doIndent(out_file, i);
	out_file.write("</OrganizationRequests-->");
	doIndent(out_file, i);

	out_file.write("<!--OrganizationRequests DN=\"" + constructOrgDN(createDN, rootsuffix) + "\">");
	i++; doIndent(out_file, i);
	out_file.write("<AssignPolicy policyDN=\"" + constructOrgDN(createDN, rootsuffix) + "\">");
	i++; doIndent(out_file, i);
	out_file.write("<PolicyName name=\"Ability to execute Portal Server Desktop\"/>");
	doIndent(out_file, i);
	out_file.write("<PolicyName name=\"Ability to execute Portal Server Netmail\"/>");
	i--; doIndent(out_file, i);
	out_file.write("</AssignPolicy>");
	i--; doIndent(out_file, i);
	out_file.write("</OrganizationRequests-->");
    }
    
    /**
     * Splits on "_" into language, country and variant, and leaves missing parts empty. For
     * example, "fr_CA" gives Locale("fr","CA",""). Empty tokens are skipped, so "en__X" gives
     * country "X" rather than variant "X".
     */
    static Locale getLocale(String locale_string) {
         
         String lang = "";
         String country = "";
         String variant = "";
         
	 if(locale_string == null)
	   return Locale.getDefault();
         StringTokenizer st = new StringTokenizer(locale_string, "_");
         if(st.hasMoreTokens())
             lang = st.nextToken();
         if(st.hasMoreTokens())
             country = st.nextToken();
         if(st.hasMoreTokens())
             variant = st.nextToken();
         
         Locale locale =  new Locale(lang, country, variant);
         return locale;
    }
}
