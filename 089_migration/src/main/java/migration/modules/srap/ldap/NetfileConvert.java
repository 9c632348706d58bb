/*
 * Converts Netfile profile records exported as LDIF into XML request files for an admin
 * command-line tool. For each record it finds an organization DN, registers srapNetFileService
 * there, creates a service template and a denied-user role, and writes one ModifyServiceTemplate
 * request for each recognized, non-blank attribute. main runs these steps in order: it loads
 * optional defaults, converts domain.ldif and then role.ldif, and finally writes the list of
 * organizations it collected and a policy file. The methods share static state: the one open
 * writer outFile, rootsuffix read from AMConfig, and orgList, which grows across both conversions.
 */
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

public class NetfileConvert {

    /**
     * The single output writer that printHeader, ProcessRecord and writePolicies write to.
     * doConvert and dumpPolicyList each replace and close it, so only one XML file is open at a
     * time, and the helpers must only be called while one of those two methods has it open.
     */
    static FileWriter outFile;

    /**
     * Set by printHeader from the AMConfig bundle and null until printHeader first runs.
     * ProcessRecord appends it to every organization DN, and dumpPolicyList passes it to
     * OrgContainerParser.parse.
     */
    static String rootsuffix;

    /**
     * Fully qualified organization DNs from both LDIF files, unescaped, in order of first
     * appearance and with no duplicates. ProcessRecord adds to it, and dumpOrganizationList and
     * dumpPolicyList read it afterwards.
     */
    static LinkedList  orgList = new LinkedList();

    /**
     * A record counts as a role profile only when its profiletype is "role" in any case. Every
     * other value is treated as a domain profile.
     */
    private static final int ROLE_PROFILE = 1;
    private static final int DOMAIN_PROFILE = 2;
    
    /**
     * Defaults filled by loadDefaultValues. A null value means none was loaded or the loaded value
     * was blank, and ProcessRecord then writes no default for that attribute.
     */
    private static String maxSearchDir   = null;
    private static String tempDir        = null;
    private static String ntDomain       = null;
    
    /**
     * Reads up to three arguments: the LDIF directory, the output directory (default /tmp/xml),
     * and a defaults LDIF. Any other argument count prints usage and exits with status 1.
     */
    public static void main( String[] args ) {
        String ldifDir = new String();
        String outputDir = new String();       
            
        if ( args.length == 3) {
           // Defaults must be loaded before the conversions, because ProcessRecord reads them for
           // every record in both files.
           loadDefaultValues(args[2]);        

           outputDir = args[1];
           ldifDir = args[0];
        }
        else if ( args.length == 2) {
           outputDir = args[1];
           ldifDir = args[0];
         }
         else if (args.length ==1 ) {
           outputDir = new String("/tmp/xml");
           ldifDir = args[0];
         }
         else {
          System.out.println("Input file to be converted not specified!");
          System.out.println("Invokation Format is:java NetfileConvert ldif_directory output_dir");
          System.exit(1);
         } 
        
        // Domain records are converted before role records, and both add to orgList. The org list
        // and the policy file must be written only after both conversions, because they read the
        // complete orgList.
        doConvert(ldifDir+"/domain.ldif",outputDir+"/NetfileOrgAttrs.xml");
        doConvert(ldifDir+"/role.ldif",outputDir+"/NetfileRoleAttrs.xml");
        dumpOrganizationList(outputDir+"/orgList");
        dumpPolicyList(outputDir+"/NetfilePolicies.xml");        
        // Exits with 0 even if a step failed, because each step catches and prints its own
        // exceptions.
        System.exit(0);
   
    }

    /**
     * Writes the policy XML. It writes the header, then a referral policy for every container that
     * OrgContainerParser builds from orgList, then the Netfile policies for containers that are
     * not dummy organizations, and closes with the Requests end tag.
     */
    private static void dumpPolicyList(String fileName) {
        try {
            outFile = new FileWriter(fileName, StandardCharsets.ISO_8859_1); 
            // printHeader runs before parse, so rootsuffix is read again from AMConfig before it
            // is passed on.
            printHeader();
 
            List orgContainerList = OrgContainerParser.parse(orgList, rootsuffix);
 
            Iterator iter = orgContainerList.iterator();
            while(iter.hasNext()) {
               OrgContainer org = (OrgContainer) iter.next();
 
               /* Write out referral policies to sub organization */ 
               OrgContainerParser.writeReferalPolicy(outFile, org, "srapNetfileService", "Netfile");

               /* write out Netfile only if it is a real organization */
               if(!org.isDummyOrg()) {
                  writePolicies(org);
               }
            }

            // The closing tag is written only when every container succeeded. After an exception
            // the file is left without </Requests>, and the finally block only closes it.
            outFile.write("\n</Requests>");
            outFile.close();
        } catch(Exception ex) {
           System.out.println("Exception while dumping policies xml file.\n");
           ex.printStackTrace();
        } finally {
           try {
              // On success the writer is closed here a second time. Closing a FileWriter that is
              // already closed has no effect.
              if (outFile != null) outFile.close();
           } catch (IOException ioe) {
              ioe.printStackTrace();
           }
        }
    }

    /**
     * Writes three OrganizationRequests blocks for one organization. The first is a policy that
     * sets sunPortalNetfileExecute to true for an Organization subject named by the org DN. The
     * second creates the "Netfile Denied User Role". The third is a policy that sets the value to
     * false for an LDAPRoles subject naming that role.
     */
    private static void writePolicies(OrgContainer org) throws IOException {
        // The name is escaped once here and reused both inside attribute quotes and as element
        // text.
        String orgName = OrgContainerParser.escapeXml(org.getOrgName());
        outFile.write("<OrganizationRequests DN=\"" + orgName+"\">\n");
        outFile.write("<CreatePolicy createDN=\"" + orgName + "\">\n");
        outFile.write("    <Policy name=\"Ability to Execute SRAP Netfile\""+
                      " referralPolicy=\"false\">\n");
        outFile.write("    <Rule name=\"Ability to Execute SRAP Netfile\">\n");
        outFile.write("    <ServiceName name=\"srapNetfileService\"/>\n");
        outFile.write("        <AttributeValuePair>\n");
        outFile.write("        <Attribute name=\"sunPortalNetfileExecute\"/>\n");
        outFile.write("            <Value>true</Value>\n");
        outFile.write("        </AttributeValuePair>\n");
        outFile.write("    </Rule>\n");
        outFile.write("    <Subjects name=\"OrgEnableNetfile\" description=\"\">\n"); 
        outFile.write("      <Subject name=\"OrgEnableNetfile\" type=\"Organization\">\n"); 
        outFile.write("        <AttributeValuePair>\n");
        outFile.write("          <Attribute name=\"Values\"/>\n");
        outFile.write("          <Value>" + orgName + "</Value>\n");
        outFile.write("        </AttributeValuePair>\n"); 
        outFile.write("      </Subject>\n"); 
        outFile.write("    </Subjects>\n"); 
        outFile.write("    </Policy>\n"); 
        outFile.write("</CreatePolicy>\n");
        outFile.write("</OrganizationRequests>\n");
        outFile.write("\n <OrganizationRequests DN=\"" + orgName + "\">\n");
        // This role name must stay the same as the cn written into the LDAPRoles subject further
        // down, or the deny policy would point at a role that was never created.
        outFile.write("    <CreateRole createDN=\"Netfile Denied User Role\">\n");
        outFile.write("        <AttributeValuePair>\n");
        outFile.write("        <Attribute name=\"iplanet-am-role-description\"/>\n");
        outFile.write("            <Value>Netfile Denied User Role</Value>\n");
        outFile.write("        </AttributeValuePair>\n");
        outFile.write("    </CreateRole>\n");
        outFile.write("</OrganizationRequests>\n");

        outFile.write("\n <OrganizationRequests DN=\"" + orgName +  "\">\n");
        outFile.write("<CreatePolicy createDN=\"" + orgName + "\">\n");
        outFile.write("    <Policy name=\"Cannot Execute SRAP Netfile\" referralPolicy=\"false\">\n");
        outFile.write("    <Rule name=\"Ability to Execute SRAP Netfile\">\n");
        outFile.write("    <ServiceName name=\"srapNetfileService\"/>\n"); 
        outFile.write("        <AttributeValuePair>\n");
        outFile.write("        <Attribute name=\"sunPortalNetfileExecute\"/>\n");
        outFile.write("            <Value>false</Value>\n");
        outFile.write("        </AttributeValuePair>\n");
        outFile.write("    </Rule>\n");
        outFile.write("    <Subjects name=\"OrgEnableNetfile\" description=\"\">\n");
        // With an org DN of o=Sales,dc=example,dc=com, the subject value becomes cn=Netfile Denied
        // User Role,o=Sales,dc=example,dc=com.
        outFile.write("      <Subject name=\"OrgEnableNetfile\" type=\"LDAPRoles\">\n");
        outFile.write("        <AttributeValuePair>\n");
        outFile.write("          <Attribute name=\"Values\"/>\n");
        outFile.write("          <Value>");
        // The role DN is written inside the Value element.
        outFile.write("cn=Netfile Denied User Role," + orgName);
        outFile.write("</Value>\n");
        outFile.write("        </AttributeValuePair>\n");
        outFile.write("      </Subject>\n");
        outFile.write("    </Subjects>\n");
        outFile.write("    </Policy>\n");
        outFile.write("</CreatePolicy>\n");

        outFile.write("</OrganizationRequests>\n");
    }

    /**
     * Reads defaults from the LDIF named by the third argument. The static fields are reset first.
     * Only records whose DN contains "iwtnetfile", in any case, are read, and a later matching
     * record overwrites values from an earlier one. A blank value is stored as null. Any
     * exception, a missing file included, is reported and leaves whatever was loaded before it.
     */
    private static void loadDefaultValues(String fileName) {
        LDAPAttributeSet theAttrSet   =  null;
        maxSearchDir = null;
        tempDir = null;
        ntDomain = null;
        try {
          // Any record whose DN contains iwtnetfile after trimming and lowercasing counts as a
          // match.
          LDIF ldif = new LDIF(fileName );
          LDIFRecord record = ldif.nextRecord();
          while(record != null ) {
             if( (record.getDN().trim().toLowerCase()).indexOf("iwtnetfile")  != -1) {
              
                 LDIFAttributeContent content = (LDIFAttributeContent)record.getContent();  
                 LDAPAttribute[] attrList = content.getAttributes();
                  
                 // The set lets each attribute's values be looked up by name. If a name occurs
                 // more than once in the record, every occurrence reads the same set entry.
                 theAttrSet = new LDAPAttributeSet(attrList);         

                 for(int i=0;i<attrList.length;i++) {
                       if(attrList[i].getName().equalsIgnoreCase("iwtNetFile-tempdir-at")) {
                           String[] allAttrs = theAttrSet.getAttribute(attrList[i].getName()).getStringValueArray();
                           // Only the second value is used. A single-valued attribute changes
                           // nothing, and with values ["x", "/var/tmp"] tempDir becomes
                           // "/var/tmp".
                           if(allAttrs.length > 1) {
                              tempDir = allAttrs[1];
                              if(tempDir.trim().length() == 0) {
                                 tempDir = null;
                              }
                           }
                       }
                       if(attrList[i].getName().equalsIgnoreCase("iwtNetFile-maxsearchdir-at")) {
                           String[] allAttrs = theAttrSet.getAttribute(attrList[i].getName()).getStringValueArray();
                           if(allAttrs.length > 1) {
                              maxSearchDir = allAttrs[1];
                              if(maxSearchDir.trim().length() == 0) {
                                 maxSearchDir = null;
                              }
                           }
                       }
                       if(attrList[i].getName().equalsIgnoreCase("iwtNetFile-ntdomain-at")) {
                           String[] allAttrs = theAttrSet.getAttribute(attrList[i].getName()).getStringValueArray();
                           if(allAttrs.length > 1) {
                              ntDomain = allAttrs[1];
                              if(ntDomain.trim().length() == 0) {
                                 ntDomain = null;
                              }
                           }
                       }
                 }
             }
             record = ldif.nextRecord();
          }
        } catch(Exception ex) {
           System.out.println("Error loading default values from " + fileName + ":" + ex.toString());
           ex.printStackTrace();
        } 
    }
 
    /**
     * Writes the toString of each orgList entry on its own line, using the platform default
     * charset because no charset is given. An IOException, such as a missing directory, is printed
     * and the method returns.
     */
    private static void dumpOrganizationList(String fileName) {
        try {
          Iterator iter = orgList.iterator();
          FileWriter orgListFile = new FileWriter(fileName);
          while(iter.hasNext()) {
              orgListFile.write(iter.next().toString());
              orgListFile.write("\n");
          }
          orgListFile.close();
        } catch(IOException ioex) {
           ioex.printStackTrace();
        } catch(Exception ex) {
           ex.printStackTrace();
        }
    }

    /**
     * Converts one LDIF file into one XML request file. It writes the header, processes each
     * record through ProcessRecord, and ends with the Requests end tag.
     */
    public static void doConvert(String ldiffile,String outputfile) {
        int count=0;        
        try {
            // The LDIF is opened before the output file, so a missing input file throws before any
            // output file is created.
            LDIF ldif  = new LDIF(ldiffile);
            // The new writer replaces the shared outFile, which printHeader and ProcessRecord then
            // write to.
            outFile = new FileWriter(outputfile, StandardCharsets.ISO_8859_1);
            System.out.println("Converting LDIF entries corr. to users from file:"+ ldiffile+".....\n");
            
            LDIFRecord record = ldif.nextRecord();
            printHeader();
            while(record != null ) {
                  
               // An exception from any record stops the rest of the file. The output then has no
               // </Requests> end tag and is closed in the finally block.
               ProcessRecord(record);
               record = ldif.nextRecord();
            }
            outFile.write("\n</Requests>");
            outFile.close();
            System.out.println("Output available in file "+ outputfile+"");
        }
        catch(Exception e) {
           System.out.println("Error:"+e.toString());
           e.printStackTrace();
        }
        finally {
           try {
              if (outFile != null) outFile.close();
           } catch (IOException ioe) {
              ioe.printStackTrace();
           }
        }
    }

    /*
     * Print to Output file before starting.
     */ 
    static void printHeader() throws Exception{
        Locale.getDefault();
        // AMConfig must be on the classpath. ResourceBundle.getObject throws
        // MissingResourceException for a missing key, so the rootsuffix key must be present for
        // the header to be written.
        ResourceBundle bundle = ResourceBundle.getBundle("AMConfig");
        String IDSAMEBaseDir = new String();

        if(bundle.getObject("com.iplanet.am.rootsuffix")!= null) {
           rootsuffix = (String) bundle.getObject("com.iplanet.am.rootsuffix");
        }       

        if(bundle.containsKey("com.iplanet.am.installdir")) {
           // Keeps everything before "SUNWam". For example "/opt/SUNWam" becomes "/opt/", and the
           // DTD reference becomes file:/opt/SUNWam/dtd/amAdmin.dtd.
           IDSAMEBaseDir = (String) bundle.getObject("com.iplanet.am.installdir");
           // If installdir has no "SUNWam", indexOf returns -1, substring throws, and the caller's
           // conversion stops. Without the installdir key the base stays empty and the path
           // becomes file:SUNWam/dtd/amAdmin.dtd.
           IDSAMEBaseDir = IDSAMEBaseDir.substring(0,IDSAMEBaseDir.indexOf("SUNWam"));
        } 

        outFile.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
        outFile.write("\n<!--  PROPRIETARY/CONFIDENTIAL/ Use of this product is subject");
        outFile.write("\n to license terms. Copyright 2001 Sun Microsystems Inc.");
        outFile.write("Some preexisting portions Copyright 2001 Netscape");
        outFile.write("Communications Corp. All rights reserved. -->");
        outFile.write("\n<!DOCTYPE Requests PUBLIC \"-//iPlanet//iDSAME 5.0 Admin CLI DTD//EN \" ");
        outFile.write("\"file:"+IDSAMEBaseDir+"SUNWam/dtd/amAdmin.dtd\">");
        outFile.write("\n<Requests>");
    }

    /*
     * Process each individual record
     */
    static void ProcessRecord(LDIFRecord toConvert) throws Exception {
        boolean tabContainerFound = false;
        boolean authModulesToAdd  = false;
        // These flags are set when the record's own value was written, so the matching default
        // below is not written a second time.
        boolean isMaxSearchDir    = false;
        boolean isTempDir         = false;
        boolean isNtDomain        = false;
        String profileid          = null;
        String rolename           = null;
        String parent             = null;
        String profiletype        = null;
        // getOrgName runs for every record, role profiles included, so every DN needs a comma
        // after its third character or this call throws.
        String org                = getOrgName(toConvert.getDN());
        String dn                 = new String();
        String[] allAttrs;
        LDIFAttributeContent content = (LDIFAttributeContent)toConvert.getContent();
        LDAPAttribute[] attrList = content.getAttributes();

        LDAPAttributeSet theAttrSet = new LDAPAttributeSet(attrList);

        // Only the first value of each attribute is kept. When a name repeats, the last occurrence
        // wins. Only profiletype and profileid affect what is written.
        for(int i=0;i<attrList.length;i++) {
               if(attrList[i].getName().equalsIgnoreCase("profiletype")) {
                  allAttrs = theAttrSet.getAttribute(attrList[i].getName()).getStringValueArray();
                  profiletype = allAttrs[0];
               }
               if(attrList[i].getName().equalsIgnoreCase("profileid")) {
                  allAttrs = theAttrSet.getAttribute(attrList[i].getName()).getStringValueArray();
                  profileid = allAttrs[0];
               }
               if(attrList[i].getName().equalsIgnoreCase("cn")) {
                  allAttrs = theAttrSet.getAttribute(attrList[i].getName()).getStringValueArray();
                  rolename = allAttrs[0];
               }
               if(attrList[i].getName().equalsIgnoreCase("parent")) {
                  allAttrs = theAttrSet.getAttribute(attrList[i].getName()).getStringValueArray();
                  parent = allAttrs[0];
               }
        }

        int profileTypeId;
        // A record without profiletype leaves it null, this call throws a NullPointerException,
        // and the rest of the LDIF file is not converted.
        if(profiletype.equalsIgnoreCase("role")) 
             profileTypeId = ROLE_PROFILE;
        else
             profileTypeId = DOMAIN_PROFILE;

        if (profileTypeId == ROLE_PROFILE) 
              dn = ConstructDN(profileid);          

        String fqOrgDN = null;

        if(profileTypeId == DOMAIN_PROFILE) {
           // For a record DN of cn=Sales,ou=x, getOrgName gives "Sales", so the DN becomes
           // "o=Sales,<rootsuffix>".
           fqOrgDN    = "o=" + org  + "," + rootsuffix;
        } 
        if(profileTypeId == ROLE_PROFILE) {
           // The substring is taken from index 1. A profileid with no slash gives an empty dn,
           // substring(1) then throws, and the rest of the file is not converted.
           fqOrgDN    = dn.substring(1) + "," + rootsuffix;      
        } 

        // The unescaped DN goes into orgList, and only the escaped copy below goes into the XML. A
        // DN that has been seen before is not added again, but its requests are still written.
        if(fqOrgDN != null && !orgList.contains(fqOrgDN)) {
          orgList.add(fqOrgDN);
        }
        fqOrgDN = OrgContainerParser.escapeXml(fqOrgDN);
        

        // These three fixed blocks are written for every record, even when the organization has
        // already appeared in this file or the other one.
        outFile.write("\n <OrganizationRequests DN=\""+fqOrgDN+"\">");
        /* Register SRAP Netfile service */
        outFile.write("\n    <RegisterServices>") ;
        outFile.write("\n        <Service_Name>srapNetFileService</Service_Name>") ;
        outFile.write("\n    </RegisterServices>") ;
        outFile.write("\n </OrganizationRequests>") ;

        /* Create Service Template */ 
        outFile.write("\n <OrganizationRequests DN=\""+fqOrgDN+"\">");
        outFile.write("<CreateServiceTemplate>\n");
        outFile.write("    <Service_Name>srapNetFileService</Service_Name>"); 
        outFile.write("</CreateServiceTemplate>");
        outFile.write("\n </OrganizationRequests>\n");

        /* create the role for users who are denied access */ 
         outFile.write("\n <OrganizationRequests DN=\""+fqOrgDN+"\">\n"); 
         outFile.write("    <CreateRole createDN=\"NetFile Denied User Role\">") ;
         outFile.write("        <AttributeValuePair>\n");
         outFile.write("        <Attribute name=\"iplanet-am-role-description\"/>\n");
         outFile.write("            <Value>NetFile Denied User Role</Value>\n");
         outFile.write("        </AttributeValuePair>\n");
         outFile.write("    </CreateRole>\n");
         outFile.write("</OrganizationRequests>\n");

        // Second pass. Each attribute name is compared with every recognized name. The
        // allow-change and allow-delete attributes need a non-blank first value. The host lists
        // write all their values. The other recognized names need at least two values and use the
        // second, which must be non-blank.
        for(int i=0;i<attrList.length;i++) {
            String attrName = attrList[i].getName();
            String[] allAttrs2 = theAttrSet.getAttribute(attrList[i].getName()).getStringValueArray();
              if(attrName.equalsIgnoreCase("iwtNetFile-allowchgdomain-pv-ac-") &&
                   allAttrs2.length > 0 && allAttrs2[0].trim().length() > 0 ) {
                  outFile.write("\n <OrganizationRequests DN=\""+fqOrgDN+"\">") ;
                  outFile.write("\n   <ModifyServiceTemplate serviceName=\"srapNetFileService\" schemaType=\"Dynamic\">") ;
                  outFile.write("\n     <AttributeValuePair>") ;
                  outFile.write("\n        <Attribute name=\"sunPortalNetFileAllowChangeDomain\"/>") ;
                  // The value is written as it is, without XML escaping. Only temp dir, OS charset
                  // and common host data values go through escapeXml.
                  outFile.write("\n        <Value>"+allAttrs2[0]) ; outFile.write("</Value>") ;
                  outFile.write("\n    </AttributeValuePair>") ;
                  outFile.write("\n   </ModifyServiceTemplate>") ;
                  outFile.write("\n </OrganizationRequests>") ;
              }
              
              if((attrName.equalsIgnoreCase("iwtNetFile-allowchguserid-pv-ac-")) &&
                   allAttrs2.length > 0 && allAttrs2[0].trim().length() > 0 ) {
                  outFile.write("\n <OrganizationRequests DN=\""+fqOrgDN+"\">") ;
                  outFile.write("\n   <ModifyServiceTemplate serviceName=\"srapNetFileService\" schemaType=\"Dynamic\">") ;
                  outFile.write("\n     <AttributeValuePair>") ;
                  outFile.write("\n        <Attribute name=\"sunPortalNetFileAllowChangeUserId\"/>") ;
                  outFile.write("\n        <Value>"+allAttrs2[0]) ; outFile.write("</Value>") ;
                  outFile.write("\n    </AttributeValuePair>") ;
                  outFile.write("\n   </ModifyServiceTemplate>") ;
                  outFile.write("\n </OrganizationRequests>") ;
              }

              if((attrName.equalsIgnoreCase("iwtNetFile-allowdelete-pv-ac-")) &&
                   allAttrs2.length > 0 && allAttrs2[0].trim().length() > 0 ) {
                  outFile.write("\n <OrganizationRequests DN=\""+fqOrgDN+"\">") ;
                  outFile.write("\n   <ModifyServiceTemplate serviceName=\"srapNetFileService\" schemaType=\"Dynamic\">") ;
                  outFile.write("\n     <AttributeValuePair>") ;
                  outFile.write("\n        <Attribute name=\"sunPortalNetFileAllowDelete\"/>") ;
                  outFile.write("\n        <Value>"+allAttrs2[0]) ; outFile.write("</Value>") ;
                  outFile.write("\n    </AttributeValuePair>") ;
                  outFile.write("\n   </ModifyServiceTemplate>") ;
                  outFile.write("\n </OrganizationRequests>") ;
              }

              // Skipped only when the list is a single blank value. With ["a", " "], two Value
              // elements are written, and the second is blank.
              if((attrName.equalsIgnoreCase("iwtNetFile-chghostlist-pv-de-")) && 
                   allAttrs2.length > 0 && 
              !((allAttrs2.length == 1) && (allAttrs2[0].trim().length() == 0))) {
                  outFile.write("\n <OrganizationRequests DN=\""+fqOrgDN+"\">") ;
                  outFile.write("\n   <ModifyServiceTemplate serviceName=\"srapNetFileService\" schemaType=\"Dynamic\">") ;
                  outFile.write("\n     <AttributeValuePair>") ;
                  outFile.write("\n        <Attribute name=\"sunPortalNetFileDeniedHostList\"/>") ;
                      
                  for(int count=0;count < allAttrs2.length;count++) {
                      outFile.write("\n        <Value>"+allAttrs2[count]+"</Value>") ;
                  }
                  outFile.write("\n    </AttributeValuePair>") ;
                  outFile.write("\n   </ModifyServiceTemplate>") ;
                  outFile.write("\n </OrganizationRequests>") ;
              }

              if((attrName.equalsIgnoreCase("iwtNetFile-chghostlist-pv-al-")) &&
                 allAttrs2.length > 0 && 
              !((allAttrs2.length == 1) && (allAttrs2[0].trim().length() == 0)) ) {
                  outFile.write("\n <OrganizationRequests DN=\""+fqOrgDN+"\">") ;
                  outFile.write("\n   <ModifyServiceTemplate serviceName=\"srapNetFileService\" schemaType=\"Dynamic\">") ;
                  outFile.write("\n     <AttributeValuePair>") ;
                  outFile.write("\n        <Attribute name=\"sunPortalNetFileAllowedHostList\"/>") ;
                      
                  for(int count=0;count < allAttrs2.length;count++) {
                      outFile.write("\n        <Value>"+allAttrs2[count]+"</Value>") ;
                  }
                  outFile.write("\n    </AttributeValuePair>") ;
                  outFile.write("\n   </ModifyServiceTemplate>") ;
                  outFile.write("\n </OrganizationRequests>") ;
              }

              // With values ["x", "1"], the request carries the value 1. A record with only one
              // value writes nothing for this attribute.
              if((attrName.equalsIgnoreCase("iwtNetFile-accesswin-at")) &&
                  allAttrs2.length > 1 && allAttrs2[1].trim().length() > 0 ) {
                  outFile.write("\n <OrganizationRequests DN=\""+fqOrgDN+"\">") ;
                  outFile.write("\n   <ModifyServiceTemplate serviceName=\"srapNetFileService\" schemaType=\"Dynamic\">") ;
                  outFile.write("\n     <AttributeValuePair>") ;
                  outFile.write("\n        <Attribute name=\"sunPortalNetFileAccessWin\"/>") ;
                  outFile.write("\n        <Value>"+allAttrs2[1]) ; outFile.write("</Value>") ;
                  outFile.write("\n    </AttributeValuePair>") ;
                  outFile.write("\n   </ModifyServiceTemplate>") ;
                  outFile.write("\n </OrganizationRequests>") ;
              }

              if((attrName.equalsIgnoreCase("iwtNetFile-accessftp-at")) &&
                  allAttrs2.length > 1 && allAttrs2[1].trim().length() > 0 ) {
                  outFile.write("\n <OrganizationRequests DN=\""+fqOrgDN+"\">") ;
                  outFile.write("\n   <ModifyServiceTemplate serviceName=\"srapNetFileService\" schemaType=\"Dynamic\">") ;
                  outFile.write("\n     <AttributeValuePair>") ;
                  outFile.write("\n        <Attribute name=\"sunPortalNetFileAccessFTP\"/>") ;
                  outFile.write("\n        <Value>"+allAttrs2[1]) ; outFile.write("</Value>") ;
                  outFile.write("\n    </AttributeValuePair>") ;
                  outFile.write("\n   </ModifyServiceTemplate>") ;
                  outFile.write("\n </OrganizationRequests>") ;
              }

              if((attrName.equalsIgnoreCase("iwtNetFile-accessnfs-at")) &&
                    allAttrs2.length > 1 && allAttrs2[1].trim().length() > 0 ) {
                  outFile.write("\n <OrganizationRequests DN=\""+fqOrgDN+"\">") ;
                  outFile.write("\n   <ModifyServiceTemplate serviceName=\"srapNetFileService\" schemaType=\"Dynamic\">") ;
                  outFile.write("\n     <AttributeValuePair>") ;
                  outFile.write("\n        <Attribute name=\"sunPortalNetFileAccessNFS\"/>") ;
                  outFile.write("\n        <Value>"+allAttrs2[1]) ; outFile.write("</Value>") ;
                  outFile.write("\n    </AttributeValuePair>") ;
                  outFile.write("\n   </ModifyServiceTemplate>") ;
                  outFile.write("\n </OrganizationRequests>") ;
              }

              if((attrName.equalsIgnoreCase("iwtNetFile-accessnetware-at")) &&
                    allAttrs2.length > 1 && allAttrs2[1].trim().length() > 0 ) {
                  outFile.write("\n <OrganizationRequests DN=\""+fqOrgDN+"\">") ;
                  outFile.write("\n   <ModifyServiceTemplate serviceName=\"srapNetFileService\" schemaType=\"Dynamic\">") ;
                  outFile.write("\n     <AttributeValuePair>") ;
                  outFile.write("\n        <Attribute name=\"sunPortalNetFileAccessNetware\"/>") ;
                  outFile.write("\n        <Value>"+allAttrs2[1]) ; outFile.write("</Value>") ;
                  outFile.write("\n    </AttributeValuePair>") ;
                  outFile.write("\n   </ModifyServiceTemplate>") ;
                  outFile.write("\n </OrganizationRequests>") ;
              }

              if((attrName.equalsIgnoreCase("iwtNetFile-winsize-at")) &&
                     allAttrs2.length > 1 && allAttrs2[1].trim().length() > 0 ) {
                  outFile.write("\n <OrganizationRequests DN=\""+fqOrgDN+"\">") ;
                  outFile.write("\n   <ModifyServiceTemplate serviceName=\"srapNetFileService\" schemaType=\"Dynamic\">") ;
                  outFile.write("\n     <AttributeValuePair>") ;
                  outFile.write("\n        <Attribute name=\"sunPortalNetFileWindowSize\"/>") ;
                  outFile.write("\n        <Value>"+allAttrs2[1]) ; outFile.write("</Value>") ;
                  outFile.write("\n    </AttributeValuePair>") ;
                  outFile.write("\n   </ModifyServiceTemplate>") ;
                  outFile.write("\n </OrganizationRequests>") ;
              }

              if((attrName.equalsIgnoreCase("iwtNetFile-winloc-at")) && 
                allAttrs2.length > 1 && allAttrs2[1].trim().length() > 0) {
                  outFile.write("\n <OrganizationRequests DN=\""+fqOrgDN+"\">") ;
                  outFile.write("\n   <ModifyServiceTemplate serviceName=\"srapNetFileService\" schemaType=\"Dynamic\">") ;
                  outFile.write("\n     <AttributeValuePair>") ;
                  outFile.write("\n        <Attribute name=\"sunPortalNetFileWindowLocation\"/>") ;
                  outFile.write("\n        <Value>"+allAttrs2[1]) ; outFile.write("</Value>") ;
                  outFile.write("\n    </AttributeValuePair>") ;
                  outFile.write("\n   </ModifyServiceTemplate>") ;
                  outFile.write("\n </OrganizationRequests>") ;            
              }

              if((attrName.equalsIgnoreCase("iwtNetFile-maxsearchdir-at")) && 
                allAttrs2.length > 1 && allAttrs2[1].trim().length() > 0) {
                  outFile.write("\n <OrganizationRequests DN=\""+fqOrgDN+"\">") ;
                  outFile.write("\n   <ModifyServiceTemplate serviceName=\"srapNetFileService\" schemaType=\"Dynamic\">") ;
                  outFile.write("\n     <AttributeValuePair>") ;
                  outFile.write("\n        <Attribute name=\"sunPortalNetFileMaxSearchDir\"/>") ;
                  outFile.write("\n        <Value>"+allAttrs2[1]) ; outFile.write("</Value>") ;
                  outFile.write("\n    </AttributeValuePair>") ;
                  outFile.write("\n   </ModifyServiceTemplate>") ;
                  outFile.write("\n </OrganizationRequests>") ;            
                  // Marks that the record supplied its own value, so the loaded default is not
                  // written for this record.
                  isMaxSearchDir = true;
              }

              // Needs at least two values, and is skipped only when there are exactly two and the
              // second is blank. With three values where the second is blank, the request is still
              // written.
              if((attrName.equalsIgnoreCase("iwtNetFile-commonhostdata-at")) && 
                  allAttrs2.length > 1 && 
                 !((allAttrs2.length == 2) && (allAttrs2[1].trim().length() == 0))) {
                  Object convertedValue = null;
                  int tmpOffset=1;
                  outFile.write("\n <OrganizationRequests DN=\""+fqOrgDN+"\">") ;
                  outFile.write("\n    <ModifyServiceTemplate serviceName=\"srapNetFileService\" schemaType=\"Dynamic\">") ; 
                  outFile.write("\n       <AttributeValuePair>") ;
                  outFile.write("\n           <Attribute name=\"sunPortalNetFileCommonHostData\"/>") ;
                  while(tmpOffset < allAttrs2.length) {
                     // Each value from index 1 onward is converted by NetfileUtil. A null result
                     // is dropped, so the AttributeValuePair can end up with no Value elements.
                     convertedValue = NetfileUtil.getHostTypePassShareAttrb(allAttrs2[tmpOffset],NetfileUtil.SINGLE_STRING);
                     tmpOffset++;
                     if(convertedValue != null) {
                        outFile.write("\n    <Value>") ;
                        outFile.write(OrgContainerParser.escapeXml(convertedValue.toString())) ;
                        outFile.write("\n    </Value>") ;
                     }
                  }
                  outFile.write("\n       </AttributeValuePair>") ;
                  outFile.write("\n    </ModifyServiceTemplate>") ;
                  outFile.write("\n </OrganizationRequests>") ;            
              }

              if((attrName.equalsIgnoreCase("iwtNetFile-tempdir-at")) && 
                  allAttrs2.length > 1 && allAttrs2[1].trim().length() > 0) {
                  outFile.write("\n<OrganizationRequests DN=\""+fqOrgDN+"\">") ;
                  outFile.write("\n    <ModifyServiceTemplate serviceName=\"srapNetFileService\" schemaType=\"Dynamic\">") ;
                  outFile.write("\n       <AttributeValuePair>") ;
                  outFile.write("\n           <Attribute name=\"sunPortalNetFileTempDir\"/>") ;
                  outFile.write("\n        <Value>"+OrgContainerParser.escapeXml(allAttrs2[1])) ; outFile.write("</Value>") ;
                  outFile.write("\n       </AttributeValuePair>") ;
                  outFile.write("\n    </ModifyServiceTemplate>") ;
                  outFile.write("\n</OrganizationRequests>") ;
                  // Set only when the record's own temp dir value was written. The default written
                  // below is escaped in the same way.
                  isTempDir = true;          
              }

              if((attrName.equalsIgnoreCase("iwtNetFile-OScharset-at")) && 
                  allAttrs2.length > 1 && allAttrs2[1].trim().length() > 0) {
                  outFile.write("\n<OrganizationRequests DN=\""+fqOrgDN+"\">") ;
                  outFile.write("\n    <ModifyServiceTemplate serviceName=\"srapNetFileService\" schemaType=\"Dynamic\">") ;
                  outFile.write("\n       <AttributeValuePair>") ;
                  outFile.write("\n           <Attribute name=\"sunPortalNetFileOSCharSet\"/>") ;
                  outFile.write("\n        <Value>"+OrgContainerParser.escapeXml(allAttrs2[1])) ; outFile.write("</Value>") ;
                  outFile.write("\n       </AttributeValuePair>") ;
                  outFile.write("\n    </ModifyServiceTemplate>") ;
                  outFile.write("\n</OrganizationRequests>") ;
              }

              if((attrName.equalsIgnoreCase("iwtNetFile-ntdomain-at")) &&
                   allAttrs2.length > 1 && allAttrs2[1].trim().length() > 0) {
                  outFile.write("\n <OrganizationRequests DN=\""+fqOrgDN+"\">") ;
                  outFile.write("\n    <ModifyServiceTemplate serviceName=\"srapNetFileService\" schemaType=\"Dynamic\">") ;
                  outFile.write("\n       <AttributeValuePair>") ;
                  outFile.write("\n           <Attribute name=\"sunPortalNetFileNTDomain\"/>") ;
                  outFile.write("\n        <Value>"+allAttrs2[1]) ; outFile.write("</Value>") ;
                  outFile.write("\n       </AttributeValuePair>") ;
                  outFile.write("\n    </ModifyServiceTemplate>") ;
                  outFile.write("\n </OrganizationRequests>") ;
                  // Set only when the record's own NT domain was written, so the loaded default
                  // below is then skipped.
                  isNtDomain = true;
              }   
        }/* end of for for processing individual DN */

        /* write the default max search dir if its not already written */
        if((!isMaxSearchDir) && ((maxSearchDir != null) && (maxSearchDir.trim().length()!=0)))   {
             // fqOrgDN here is the escaped DN computed above. The default is written without
             // escaping.
             outFile.write("\n <OrganizationRequests DN=\""+fqOrgDN+"\">") ;
             outFile.write("\n   <ModifyServiceTemplate serviceName=\"srapNetFileService\" schemaType=\"Dynamic\">") ;
             outFile.write("\n     <AttributeValuePair>") ;
             outFile.write("\n        <Attribute name=\"sunPortalNetFileMaxSearchDir\"/>") ;
             outFile.write("\n        <Value>"+maxSearchDir) ; outFile.write("</Value>") ;
             outFile.write("\n    </AttributeValuePair>") ;
             outFile.write("\n   </ModifyServiceTemplate>") ;
             outFile.write("\n </OrganizationRequests>") ;            
        } 
          
        // The temp dir default is written only when the record did not supply a usable value and
        // loadDefaultValues kept a non-blank one.
        if((!isTempDir) && ((tempDir != null) && (tempDir.trim().length() != 0))) {
             outFile.write("\n<OrganizationRequests DN=\""+fqOrgDN+"\">") ;
             outFile.write("\n    <ModifyServiceTemplate serviceName=\"srapNetFileService\" schemaType=\"Dynamic\">") ;
             outFile.write("\n       <AttributeValuePair>") ;
             outFile.write("\n           <Attribute name=\"sunPortalNetFileTempDir\"/>") ;
             outFile.write("\n        <Value>"+OrgContainerParser.escapeXml(tempDir)) ; outFile.write("</Value>") ;
             outFile.write("\n       </AttributeValuePair>") ;
             outFile.write("\n    </ModifyServiceTemplate>") ;
             outFile.write("\n</OrganizationRequests>") ;        
        }
        // The NT domain default follows the same rule. Like the record's own NT domain value, it
        // is written without escaping.
        if((!isNtDomain) && ((ntDomain != null) && (ntDomain.trim().length() !=0))) {
             outFile.write("\n <OrganizationRequests DN=\""+fqOrgDN+"\">") ;
             outFile.write("\n    <ModifyServiceTemplate serviceName=\"srapNetFileService\" schemaType=\"Dynamic\">") ;
             outFile.write("\n       <AttributeValuePair>") ;
             outFile.write("\n           <Attribute name=\"sunPortalNetFileNTDomain\"/>") ;
             outFile.write("\n        <Value>"+ntDomain) ; outFile.write("</Value>") ;
             outFile.write("\n       </AttributeValuePair>") ;
             outFile.write("\n    </ModifyServiceTemplate>") ;
             outFile.write("\n </OrganizationRequests>") ;                
        } 
    }

    /**
     * Returns the text from index 3 up to the first comma, so exactly three leading characters are
     * dropped whatever they are. With cn=Sales,ou=x the result is "Sales". A DN without a comma
     * makes indexOf return -1, and substring throws.
     */
    static String  getOrgName(String dn)
    {
        String orgName = new String();
        orgName = dn.substring(3,dn.indexOf(","));
        return orgName;
    }

    /**
     * Builds an RDN chain from a slash path by taking segments from the last one backwards and
     * putting ",o=" before each. For "a/b/c" the loop adds ",o=c", then ",o=b", and stops at "a",
     * which has no slash. The first segment is never included, and a path with no slash returns
     * the empty string.
     */
    static String ConstructDN(String roleFileName)
    {
        String dnToRet = new String();
        String path = roleFileName;
        while(path.indexOf("/") >= 0) {
            dnToRet = dnToRet + ",o=" + path.substring(path.lastIndexOf("/") +1);
            path =  path.substring(0,path.lastIndexOf("/"));
        }

        return dnToRet;

    }

}
