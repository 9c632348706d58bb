package migration.modules.srap.ldap;

import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import netscape.ldap.LDAPAttribute;
import netscape.ldap.LDAPAttributeSet;
import netscape.ldap.util.LDIF;
import netscape.ldap.util.LDIFAttributeContent;
import netscape.ldap.util.LDIFRecord;

/**
 *  Java object which reads the domain.ldif and role.ldif files of an LDIF
 * directory and writes an authConfig.xml file of amAdmin requests which
 * register and create the policy config service template for each org found.
 *
 *   Command to run the program is:
 *         java CreateTemplates input_ldif_directory output_directory
 *
 * <p>
 * When invoking Java from the  command line, specify the following
 * <ul>
 *  <li> <code>Input directory containing the LDIF files</code>
 *      (indicated as the first argument to main)
 *  <li> <code> Outputdirectory:(optional)</code>
 *      (indicated as the second argument to main) - if not
 *       specified, output files are put into /tmp/xml directory.
 * </ul>
*/




public class CreateTemplates
{

    /**
     * Shared by dumpXmls and the write/print helpers, which all write to this single open file.
     */
    static FileWriter outFile;
    /**
     * This default is kept only when com.iplanet.am.rootsuffix cannot be read from AMConfig.
     */
    static String rootsuffix = "o=isp";//by default rootsuffix is o=isp

    // each containing a list of the roles/org in the o=isp tree
    static LinkedList orgList = new LinkedList();

    // main Method
    // Arg 1: directory containing the LDIF files to be converted
    // Arg 2: output directory (optional)
    public static void main(String[] args) {

        String ldifDir = new String();
        String outputDir = new String();

        if (args.length == 2 )
        {
            outputDir = args[1];
            ldifDir = args[0] ;
        }
        else if (args.length == 1)
        {

            outputDir = new String("/tmp/xml") ;   // default o/p dir is /tmp/xml
            ldifDir  = args[0] ;
        }
        else
        {
            System.out.println("Input file to be converted not specified!");
            System.out.println("Invokation Format is:java CreateTemplates ldif_directory output_dir");
            System.exit(1);
        }

        // A failure here is only logged, and the conversion continues with the default root
        // suffix.
        try { //get the root suffix of the o=isp tree from AMConfig.properties
          ResourceBundle ambundle   =  ResourceBundle.getBundle("AMConfig");
            if (ambundle.getObject("com.iplanet.am.rootsuffix") != null)
                rootsuffix  = ambundle.getObject("com.iplanet.am.rootsuffix").toString();
        } catch (Exception ex) {
              System.out.println("Error getting resource bundle !\n");
              ex.printStackTrace();
        }

        // Domains are read before roles, so orgList holds domain DNs first, each in file order.
        doConvert(ldifDir + "/domain.ldif");
        doConvert(ldifDir + "/role.ldif");

        // FileWriter does not create directories, so outputDir must already exist.
        dumpXmls(outputDir + "/authConfig.xml"); // convert to xml and save.
        System.out.println("Exiting ...") ;
        // Exits with 0 even after conversion errors, because doConvert and dumpXmls catch and log
        // everything.
        System.exit(0) ;
    }


    private static void dumpXmls(String fileName) {
        try {
            outFile = new FileWriter(fileName, StandardCharsets.ISO_8859_1);
            printHeader() ;

            List orgContainerList = OrgContainerParser.parse(orgList,rootsuffix);

            Iterator iter = orgContainerList.iterator();

            while (iter.hasNext()) {

              String org = iter.next().toString();
              System.out.println("dumpXmls :: org : " + org);

              writeAuthConfigTemplate(org) ;
              writePolicyTemplate(OrgContainerParser.escapeXml(org)) ;

            }

            System.out.println("dumpXmls :: Done !!");
            // This closes the <Requests> element opened by printHeader.
            outFile.write("\n</Requests>");
            outFile.close();
        }
        catch (Exception ex) {
            System.out.println("Exception while dumping policies xml file.\n");
            ex.printStackTrace();}
        finally {
            if (outFile != null) {
                try { outFile.close(); } catch (IOException e) { }
            }
        }
    }


    private static void writeAuthConfigTemplate(String org) throws IOException {

    }


    /**
     * Writes two separate OrganizationRequests for the same DN. The service registration comes
     * before the template creation.
     */
    private static void writePolicyTemplate(String org) throws IOException {

      outFile.write("  <OrganizationRequests DN=\"" + org + "\">\n");
      outFile.write("    <RegisterServices>\n");
      outFile.write("      <Service_Name>iPlanetAMPolicyConfigService</Service_Name>\n");
      outFile.write("    </RegisterServices>\n");
      outFile.write("  </OrganizationRequests>\n");
      outFile.write("  <OrganizationRequests DN=\"" + org + "\">\n");
      outFile.write("    <CreateServiceTemplate>\n");
      outFile.write("      <Service_Name>iPlanetAMPolicyConfigService</Service_Name>\n");
      outFile.write("    </CreateServiceTemplate>\n");
      outFile.write("  </OrganizationRequests>\n");
    }


  public static void doConvert(String ldiffile)
  {
    int count = 0;

    try {

        LDIF  l1 = new LDIF(ldiffile);
        System.out.println("Converting LDIF entries corr. to users from file:" +
        ldiffile + ".....\n");
        LDIFRecord tmp = l1.nextRecord();
        while (tmp != null )  {
           // If one record throws, the loop ends and the rest of this file is skipped. The
           // "Processed" count is then not printed.
           ProcessRecord(tmp);
           tmp = l1.nextRecord();
           count++;
        }
        System.out.println("Processed "  +  count + " entries");
    }
    catch (Exception e)
    {
        System.out.println("Error:" + e.toString());
        e.printStackTrace();
    }

  }//end doConvert

// print header of XML file
 static  void printHeader() throws Exception {

     Locale localeObj =Locale.getDefault();
     ResourceBundle ambundle   =  ResourceBundle.getBundle("AMConfig");
     String IDSAMEBaseDir = new String();
     if (ambundle.containsKey("com.iplanet.am.installdir"))  {
         IDSAMEBaseDir =(String)  ambundle.getObject("com.iplanet.am.installdir");
         // The install dir is cut just before "SUNWam". For example, "/opt/SUNWam" becomes
         // "/opt/", so line 402 yields "file:/opt/SUNWam/dtd/amAdmin.dtd".
         IDSAMEBaseDir = IDSAMEBaseDir.substring(0,IDSAMEBaseDir.indexOf("SUNWam"));
     }
     outFile.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
     outFile.write(
          "\n<!--  PROPRIETARY/CONFIDENTIAL/ Use of this product is subject");
     outFile.write(
     "\n to license terms. Copyright 2001 Example Vendor.");
     outFile.write("Some preexisting portions Copyright 2001 Sample Partner");
     outFile.write(". All rights reserved. -->");
     outFile.write(
         "\n<!DOCTYPE Requests PUBLIC \"-//iPlanet//iDSAME 5.0 Admin CLI DTD//EN \" ");
     outFile.write("\"file:"+IDSAMEBaseDir+"SUNWam/dtd/amAdmin.dtd\">");
     outFile.write("\n<Requests>");

   }




  // process a single LDIF record
  static void ProcessRecord(LDIFRecord toConvert)
  throws Exception {

    boolean tabContainerFound = false;
    boolean authModulesToAdd = false;
    String profileid = null;
    String rolename = null;
    String parent = null;
    String profiletype = null;

    System.out.print("ProcessRecord : ");
    System.out.flush();

    String org = getOrgName(toConvert.getDN());
    System.out.println("org : " + org);

    String dn = new String();
    boolean dlist_set = false;
    boolean alist_set = false;
    org = getOrgName(toConvert.getDN());

    LDIFAttributeContent con =
    (LDIFAttributeContent) toConvert.getContent();

    // constructured LDAPAttributeSet from array of objects
    // returned by LDIFAttributeContent
    LDAPAttribute[] attrList = con.getAttributes();
    LDAPAttributeSet theAttrSet = new LDAPAttributeSet(attrList);
    String accesslist[] = null;
    String denylist[] = null;

    // Attribute names match case-insensitively. Only the first value of each is kept, and a later
    // attribute of the same name overwrites an earlier one.
    for (int i= 0;i<attrList.length; i++)  {

        if (attrList[i].getName().equalsIgnoreCase("profiletype")) {
          String allAttrs[] =
              theAttrSet.getAttribute(attrList[i].getName()).getStringValueArray();

          profiletype = allAttrs[0];
        }

        if (attrList[i].getName().equalsIgnoreCase("profileid")) {
          String allAttrs[] =
              theAttrSet.getAttribute(attrList[i].getName()).getStringValueArray();

          profileid  = allAttrs[0];
        }

        if (attrList[i].getName().equalsIgnoreCase("cn")) {

          String allAttrs[] =
              theAttrSet.getAttribute(attrList[i].getName()).getStringValueArray();

          rolename = allAttrs[0];
        }

        if (attrList[i].getName().equalsIgnoreCase("parent")) {

          String allAttrs[] =
              theAttrSet.getAttribute(attrList[i].getName()).getStringValueArray();

          parent = allAttrs[0];
        }

    }


    // Every record must carry a profiletype. A record without one throws here and stops the rest
    // of its file.
    if (profiletype.equalsIgnoreCase("role")) {
        dn = ConstructDN(profileid);  // build the dn from the profileid path
    }

    String fqOrgDN = null;
    if (profiletype.equalsIgnoreCase("domain")) {
      // For example, a DN "ou=acme,o=isp" gives org "acme" and, with the default suffix,
      // "o=acme,o=isp".
      fqOrgDN = "o=" + org + "," + rootsuffix ;
    } else if (profiletype.equalsIgnoreCase("role")) {
      // drop the leading comma
      fqOrgDN = dn.substring(1) + "," + rootsuffix ;
    } else {
      System.out.println("Unknown org type : " + profiletype + " !!\n");
      throw (new RuntimeException("Unknown org type")) ;
    }

    // Duplicates are skipped, so each org DN appears once, at its first-seen position.
    if ((fqOrgDN != null) && (!orgList.contains(fqOrgDN))) {
      orgList.add(fqOrgDN);
    }

  }


  /*----------------------------------------------------------------------------
   * function: getOrgName
   * args: dn
   * description:
   *      returns the value of the first RDN of the dn, i.e. the text
   *      between its fourth character and the first comma
   */

   static String getOrgName( String dn) {

    String orgName = new String();
    // The DN must contain a comma, and its first RDN must have a three-character prefix. For
    // example, "ou=acme,o=isp" gives "acme", while "o=acme,..." would give "cme".
    orgName  = dn.substring(3,dn.indexOf(","));
    return orgName;
  }


  /*----------------------------------------------------------------------------
   * function: ConstructDN
   * args: roleFileName
   * description:
   *     turns a "/"-separated path into ",o=..." RDNs, last path
   *     component first, e.g. "/a/b/c" gives ",o=c,o=b,o=a"
   */

   static String ConstructDN(String roleFileName){

    String dnToRet = new String();
    String tmp = roleFileName;
    // Path components are emitted from last to first. A first component is included only when a
    // "/" precedes it: "a/b" gives ",o=b", dropping "a". A path with no "/" gives an empty string.
    while (tmp.indexOf("/") >= 0)   {
      dnToRet = dnToRet +  "," +
      "o=" + tmp.substring(tmp.lastIndexOf("/") + 1);
      tmp = tmp.substring(0,tmp.lastIndexOf("/"));
    }
    return dnToRet ;
  }


}
