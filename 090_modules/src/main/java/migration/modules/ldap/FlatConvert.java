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
 * FlatConvert converts flat XML representations of Components 
 * to AMAdmin-style Roles definition.
 * <p>
 * The following conversions are supported:
 * <p>
 * 1)  Role file to a single Role
 *     FlatConvert role /path/to/role/file.xml role.xml 
 * <p>
 * 2)  Directory to multiple Roles definitions
 *     FlatConvert allRoles /path/to/roles/directory allroles.xml
 */

public class FlatConvert extends CommonXml {


    private static ResourceBundle bundle = null;
    private static String DeployUri = "/portal";

    /**
     *  Main Entry Point
     */

    public static void main(String argv[])
    {
        String output="";
        Locale locale = Locale.getDefault();

        String strLocale = null;
        if (System.getProperty("LOCALE_STRING") != null)
          strLocale = System.getProperty("LOCALE_STRING");
        if (strLocale == null)
            locale = Locale.getDefault();  
        bundle = ResourceBundle.getBundle("psMigrationLdap", locale);

        // Three arguments are required: the command, the input path and the output file. With
        // fewer, an ArrayIndexOutOfBoundsException is thrown before any output is written.
        String command=argv[0];
        String input=argv[1];
        String out=argv[2];


        getNamingAttributes(System.getProperty("IMPORT_DIR"));
        getAMConfigProperties();

        // Commands match case-insensitively. An unknown command writes nothing and exits normally.
        if (command.equalsIgnoreCase("allRoles")) {
            convertAllRoles(argv[1], out);
        }

        // convertRoles reports its own parse and write errors and exits with status 1. Failures
        // from its path slicing reach this handler and also exit with status 1. A path without
        // the expected role directory is one such failure.
        try {
            if (command.equalsIgnoreCase("role")) {
                convertRoles(input, out);
            }
        }
        catch (Exception e) {
            System.out.println ("Error occured in conversion of role:"+input);
            System.exit(1);
        }

    }
    /**
     *
     * Single role mode:
     *  - bring in File Name containing component definition
     *  - bring out File Name containing Role definition
     * 
     */
    static void convertRoles(
            String input,
            String out 
        ) {

        Component C;
        String rolename;

        // The input path must hold "role", one separator, the organization name and another "/".
        // Only the first "role" in the path counts. For "/data/role/acme/sales/east.xml" the
        // organization is "acme".
        int indx = input.indexOf("role");
        String orgName = input.substring(indx+5, input.indexOf("/", indx+5));

        // Role name is built from the path below the organization directory
        rolename = getMangledRoleNameFromFilePath(input, orgName);

        try {

            C=GetComponent(input);
            // The name taken from the path replaces the component name the parser set.
            C._compname = rolename;
            WriteToFile(out,rolename,orgName,C);

        /* Catch SAXException */
        } catch (SAXException e) {
                System.out.println(e.toString());
                System.out.println(e.getMessage());
                System.exit(1);

        /* Catch General Exceptions */
        } catch (Exception e) {
            e.printStackTrace();   
            System.exit(1);
        }

    }
    /**
     *
     * Multiple Roles conversion -- given a directory of roles, generate 
     * OrganizationRequests and RoleRequests as needed
     */

    static void convertAllRoles(
            String dir, 
            String out
        ) {

        // Only the immediate entries of dir are organizations, and each is walked recursively for
        // role files. If dir is not a directory, the program ends with status 1.
        File role_dir = new File(dir);
        int indent=0;

        // Double-check that dir is actually a directory name
        if(!role_dir.isDirectory()) {
            System.out.println("Error: File name specified. Need to specify the name of the directory where the role files are located");
            System.exit(1);
        }

        OutputStreamWriter f = null;
        try {

            try {
                // If the file cannot be opened, its parent directories are created and the open is
                // tried once more. The output path must contain "/"; otherwise the substring
                // throws and the outer handler reports it as a directory listing error.
                f = new OutputStreamWriter(new FileOutputStream(out), "UTF-8"); 
            }
            catch (FileNotFoundException e) {
                System.out.println("Is thsi the dire..." +out.substring(0,out.lastIndexOf("/")));
                try {
                    (new File(out.substring(0,out.lastIndexOf("/")))).mkdirs();
                    new OutputStreamWriter(new FileOutputStream(out), "UTF-8").close();
                }
                catch (Exception e2) {
                    e2.printStackTrace();
                }
                // Try to open again
                f = new OutputStreamWriter(new FileOutputStream(out), "UTF-8"); 
            }

            // Header goes before initial <Requests>
            printHeader(f);
            f.write("\n<Requests>");

            indent++;
            // First collect all the organization DNs for OrganizationRequests
            doIndent(f, indent);
            // All CreateRole entries go into one OrganizationRequests block before any
            // RoleRequests, so every request that addresses a role by DN comes after that role's
            // creation in the file.
            f.write("<OrganizationRequests DN=\"" + rootsuffix + "\">");

            // Entries come in whatever order the file system returns. Entries that are not
            // directories are skipped with a message in both passes.
            String organization_directory[] = role_dir.list();

            for (int i=0; i<organization_directory.length; i++) {            
                indent++;
                doIndent(f, indent);
                WriteRolesToFile(dir + "/" + organization_directory[i] , f);
            }
            indent--;      
            doIndent(f, indent);
            f.write("</OrganizationRequests>" );

            // Another walk through the tree to create everyone RoleRequests

            doIndent(f, indent);

            // The second pass walks the same listing and writes two RoleRequests for each role
            // file.
            for (int i=0; i<organization_directory.length; i++) {            
                createRoleTemplates(dir + "/" + organization_directory[i] , f);
            }

            indent--;
            doIndent(f, indent);
            f.write("</Requests>\n");
            f.close();
        }
        catch (Exception  e) {
            System.out.println("Error listing the directory!");
            e.printStackTrace();
            if (f != null) {
                try { f.close(); } catch (IOException ec) { ec.printStackTrace(); }
            }
            System.exit(1);
        }
    }

    // Given an organization directory, walks the tree of <ROLE>.xml files, creating parameterized
    // RoleRequests

    static void createRoleTemplates(String orgdir, OutputStreamWriter f) throws Exception{
        // For each file below orgdir, one RoleRequests creates the SunPortalDesktopService
        // template and a second one sets its edit container.
        File thisrole = new File(orgdir);

        // Make sure it's really a directory
        if(!thisrole.isDirectory()) {
            // Skip over whatever it was
            System.out.println("Ignoring " + orgdir + ": Not a directory" );    
            return;
        }

        String organization = orgdir.substring(orgdir.lastIndexOf("/")+1, orgdir.length());
        Object role_list[] = getRecursiveFilelist(thisrole).toArray();
        for (int i=0; i<role_list.length; i++) { 
            int ind = 2;
            String rolename = ((File) role_list[i]).toString();   
            doIndent(f, ind);

            // The role name is the file name without its last four characters, so subdirectories
            // are dropped. "acme/sales/east.xml" and "acme/east.xml" both give role "east" and the
            // same DN. Every regular file counts, whatever its extension.
            String role = rolename.substring(rolename.lastIndexOf("/")+1,rolename.length()-4);
            f.write("<RoleRequests DN=\"" + constructRoleDN(role, organization, rootsuffix)+"\">");

            ind++;
            doIndent( f, ind);
            f.write(getCreateServiceTemplate("SunPortalDesktopService"));

            ind--;
            doIndent( f, ind);
            f.write("</RoleRequests>");

            // Another one for the template modification
            f.write("<RoleRequests DN=\"" + constructRoleDN(role, organization, rootsuffix) + "\">");

            ind++;
            doIndent(f, ind);
            f.write("<ModifyServiceTemplate serviceName=\"SunPortalDesktopService\" schemaType=\"Dynamic\">");

            ind++;
            doIndent(f, ind);
            f.write("<AttributeValuePair>");

            ind++;
            doIndent(f, ind);
            f.write("<Attribute name=\"sunPortalDesktopEditProviderContainerName\"/>");
            doIndent(f, ind);
            f.write("<Value>TemplateEditContainer</Value>");

            ind--;
            doIndent(f, ind);
            f.write("</AttributeValuePair>");

            ind--;
            doIndent(f, ind);
            f.write("</ModifyServiceTemplate>");

            ind--;
            doIndent(f, ind);
            f.write("</RoleRequests>");
        }
    }

    // Given a role directory, walks the tree of <ROLE>.xml files, creating amAdmin 
    // CreateRole entries
 
    static void WriteRolesToFile(
        String orgdir, 
        OutputStreamWriter f 
    ) {
        Component C;

        // Writes one CreateRole for each file below orgdir, with an AttributeValuePair for each
        // privilege attribute known to Element.mapper.
        File thisorg = new File(orgdir);

        // Make sure it's really a directory
        if(!thisorg.isDirectory()) {
            // Skip over whatever it was
            System.out.println("Ignoring " + orgdir + ": Not a directory" );    
            return;
        }

        Object role_list[] = getRecursiveFilelist(thisorg).toArray();
        // A role file that fails to parse is reported and gets an empty CreateRole, as the second
        // pass writes its RoleRequests too. Any other exception stops the remaining roles of this
        // organization. The caller still goes on with the next organization and closes the
        // document.
        try {
            for (int i=0; i<role_list.length; i++) { 
                int ind = 2;
                String rolename = ((File) role_list[i]).toString();   
                String orgName = orgdir.substring(orgdir.lastIndexOf("/")+1, orgdir.length());
                doIndent(f, ind);

                String role = rolename.substring(rolename.lastIndexOf("/")+1, rolename.length()-4);
                f.write("<CreateRole createDN=\"" +role+","+ orgNaming+orgName + "\">");
                try {
                    C=GetComponent(rolename);
                } catch (Exception e) {
                    e.printStackTrace();
                    doIndent(f, ind-1);
                    f.write("</CreateRole>");
                    continue;
                }

                C._compname = role;

                // serviceAttributes is collected but not written out
                Hashtable<String,Object> serviceAttributes = new Hashtable<String,Object>();

                // Privileges whose names start with "iwt" are skipped; later privileges without
                // the prefix are still written.
                for (int j=0; j<C._privileges.size(); j++ ) {
                    Privilege p = (Privilege) C._privileges.elementAt(j);

                    // Only deal with the naked privilege entries
                    if (p.name.startsWith("iwt"))continue;

                    // Hashtable key order is unspecified, so the pairs of one privilege can appear
                    // in any order.
                    Enumeration attnames = p._atts.keys();
                    while (attnames.hasMoreElements()) {

                        String key = (String) attnames.nextElement();

                        if (Element.mapper.get(key) != null) {   // Only keys known to the mapper are written
                            ind++;
                            doIndent(f, ind);
                            serviceAttributes.put(p.name+"-pv"+
                                    Element.mapper.get(key),
                                    (Object) p._atts.get(key)
                                    );    
                            f.write("<AttributeValuePair>");
                            ind++;
                            doIndent(f, ind);
                            // The written attribute name is the mapped one, as in serviceAttributes.
                            f.write("<Attribute name=\"" + p.name + "-pv" + Element.mapper.get(key) + "\"/>" );  
                            f.write("<Value>");  
                            // Values of any other class, such as the Enumerations Privilege stores
                            // under Dlst, Alst, Wperm and Rperm, leave an empty Value element.
                            Object value = p._atts.get(key);
                            // Only string values are written
                            if( value.getClass() == (new String()).getClass()) {
                                f.write(Common.escapeXml(p._atts.get(key).toString()));
                            }
                            f.write("</Value>");  
                            ind--;
                            doIndent(f, ind);
                            f.write("</AttributeValuePair>");
                            ind--;
                            doIndent(f, ind);
                        }   
                    }

                }
                ind--;
                doIndent(f, ind);
                f.write("</CreateRole>");
            }
        } catch (Exception e) {
            e.printStackTrace();   
        }
    }
     /** Prints header information for conversion of role
      * @param f
      * @throws IOException
      */
     public static void printHeader(OutputStreamWriter f)
         throws IOException
     {
         // When DEPLOY_URI is set, it replaces the "/portal" default in DeployUri for the rest of
         // the run.
         if(System.getProperty("DEPLOY_URI") != null)
             DeployUri = System.getProperty("DEPLOY_URI");
         f.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
         f.write("\n<!--  PROPRIETARY/CONFIDENTIAL/ Use of this product is subject");
         f.write("\n to license terms. Copyright 2001 Sun Microsystems Inc.");
         f.write("Some preexisting portions Copyright 2001 Netscape");
         f.write("Communications Corp. All rights reserved. -->");
         f.write("\n<!DOCTYPE Requests PUBLIC \"-//Sun ONE//iDSAME 5.0 Admin CLI DTD//EN \" ");
         f.write("\"file:" + IDSAMEBaseDir + "/dtd/amAdmin.dtd\">");
     }
     /**
      *  As formatting output is an issue, try to make sure that 
      *  "\n" es bien ubicados
      */
     static void doIndent(OutputStreamWriter f, int i)
                                           throws IOException
     {
         int j;
         // Starts a new line and writes two spaces per level. Level 3 gives a newline and six
         // spaces; zero or a negative level gives only the newline.
         f.write("\n");

         for (j=0; j<i; j++){ 
             f.write("  "); 
         }
     }
     /** Create temporary Component with Component tag
      * @param fileName
      * @return stream over the temporary file
      * @throws Exception
      */
     static FileInputStream createTmpWithComponent(String fileName) throws Exception {
         try {
  
             // The file is copied byte for byte between an opening and a closing iwt:Component
             // tag, so it must be a fragment without an XML declaration of its own. The name
             // attribute carries the file name as given.
             FileInputStream f = new FileInputStream(fileName); 
             java.io.File tmpFile;
             // The temporary file goes to /tmp, which must exist and be writable, and it is
             // deleted only when the JVM exits. The caller owns the returned stream.
             tmpFile = java.io.File.createTempFile("wt1234","xml",new java.io.File("/tmp"));
             tmpFile.deleteOnExit();

             FileOutputStream outst = new FileOutputStream(tmpFile);
             // The opening tag is turned into bytes with the platform default charset.
             outst.write(("<iwt:Component name=\""+fileName+"\" >\n").getBytes());
             int c=0;
             byte buff[]=new byte[100];
             while((c=f.read(buff))!=-1) {outst.write(buff,0,c);}
             String endCompTag = "</iwt:Component>\n";
             outst.write(("</iwt:Component>").getBytes());
             f.close();
             outst.flush();
             outst.close();
             FileInputStream rt_f = new FileInputStream(tmpFile);
             return rt_f;
         } catch( Exception e) {
             throw e;
         }
     }

     static Vector getRecursiveFilelist(File file) {
         Vector files = new Vector();
         try {
             // Walks depth first, entering directories and collecting only regular files.
             // listFiles returns null when its argument is not a readable directory; the callers
             // check isDirectory before calling.
             File[] fl = file.listFiles();
             int i = 0;
             while(i < fl.length) {
                 if(fl[i].isDirectory()) {
                     files.addAll(getRecursiveFilelist(fl[i]));
                 }
                 else if(fl[i].isFile()) {
                     files.add(fl[i]);
                 }
                 i++;
             }
         }
         catch (SecurityException e) {
             // On a SecurityException, the files found so far are still returned.
             System.err.println("Unable to access directory " +
                     "within " + file.toString() + "\n");
             e.printStackTrace();
         }
         return files;
     }

     public static Component GetComponent(String strfilein) throws Exception {

         WebtopParser parser = new WebtopParser();
         // Prefixed and bare list tags all map to List, which tells them apart by element name.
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

         // Bare Component, Attribute and Privilege tags map to different classes than their iwt:
         // forms.
         parser.register("Component", "com.sun.portal.psadmin.AppComponent");
         parser.register("Attributes", "com.iplanet.portalserver.parser.GenericNode");
         parser.register("Privileges", "com.iplanet.portalserver.parser.GenericNode");
         parser.register("Attribute", "com.sun.portal.psadmin.AppAttribute");
         parser.register("Privilege", "com.sun.portal.psadmin.AppPrivilege");

         // Wrap the file contents in an iwt:Component element before parsing

         FileInputStream fistream = createTmpWithComponent(strfilein);
         // The cast holds because the wrapper makes iwt:Component the root element.
         try {
             return  (Component) parser.parse(fistream);
         } finally {
             fistream.close();
         }
     }


     /**
      * Writes the amAdmin request file for a single role of an organization
      *
      */
     static void WriteToFile(
        String file_out,         // Where the OutputStream goes
        String componentname,
        String orgName,          
        Component comp
        ) {
        

        OutputStreamWriter f; 
         // Writes a complete request document for one role: an OrganizationRequests block with an
         // empty CreateRole, then the same pair of RoleRequests as allRoles mode. An IOException
         // is reported here and passed on; all exceptions reach convertRoles.
         int indent=0;

         try {

             // An existing file at file_out is overwritten. Missing directories are not created in
             // this mode.
             f = new OutputStreamWriter(new FileOutputStream(file_out), "UTF-8"); 
             // Header goes before initial <Requests>
             printHeader(f);
             f.write("\n<Requests>");

             indent++;
             doIndent(f, indent);

             // <OrganizationRequests>
             f.write("<OrganizationRequests DN=\"" + rootsuffix + "\">");

             indent++;
             doIndent(f, indent);
             f.write("<CreateRole createDN=\"" + componentname + "," +orgNaming+ orgName+"\">");
             f.write("</CreateRole>");

             indent--;
             doIndent(f, indent);
             f.write("</OrganizationRequests>");

             indent--;
             doIndent(f, indent);

             // <RoleRequests> for the role's service template
             f.write("<RoleRequests DN=\"" + constructRoleDN(componentname, orgName, rootsuffix)+"\">");
             indent++;
             doIndent( f, indent);

             f.write( getCreateServiceTemplate("SunPortalDesktopService") );

             indent--;
             doIndent( f, indent);
             f.write("</RoleRequests>");
             // Another one for the template modification
             f.write("<RoleRequests DN=\"" + constructRoleDN(componentname, orgName, rootsuffix) + "\">");
             indent++;
             doIndent(f, indent);
             f.write("<ModifyServiceTemplate serviceName=\"SunPortalDesktopService\" schemaType=\"Dynamic\">");
             indent++;
             doIndent(f, indent);
             f.write("<AttributeValuePair>");
             indent++;
             doIndent(f, indent);
             f.write("<Attribute name=\"sunPortalDesktopEditProviderContainerName\"/>");
             doIndent(f, indent);
             f.write("<Value>TemplateEditContainer</Value>");
             indent--;
             doIndent(f, indent);
             f.write("</AttributeValuePair>");
             indent--;
             doIndent(f, indent);
             f.write("</ModifyServiceTemplate>");
             indent--;
             doIndent(f, indent);
             f.write("</RoleRequests>");
             f.write("</Requests>\n");
             f.close();
         }
         catch (IOException  e) {
             System.out.println("Error opening file:"+file_out);
             e.printStackTrace();
             throw new RuntimeException(e);
         }
     }

     public static String getMangledRoleNameFromFilePath(String p, String o) {
         // Skips past "role/" and the organization directory, then drops the last four characters.
         // For "/data/role/acme/sales/east.xml" with "acme", base is "sales/east" and the result
         // is "sales_east".
         String base = p.substring(p.indexOf("role")+5+(o.length() + 1), p.length()-4);
         String retVal = "";

         // Make a good role name 
         StringTokenizer st = new StringTokenizer(base, "/");
         // Each segment gets a leading "_", and the first one is cut below. Empty segments from
         // "//" are skipped by the tokenizer.
         while(st.hasMoreTokens())
             retVal = retVal + "_" + st.nextToken(); 

         // The following is for styling only
         if(retVal.startsWith("_"))
             retVal = retVal.substring(1, retVal.length());

         return retVal ;
     }
     
}
