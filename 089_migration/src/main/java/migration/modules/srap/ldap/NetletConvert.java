/*
 * Turns the Netlet settings of domain and role profile records, read from LDIF, into amAdmin
 * request XML, then writes the organizations it saw and a Netlet policy file for them. main sets
 * the order: it may load default rules first, then it converts domain.ldif and role.ldif into one
 * XML file each, and finally it writes the organization list and the policies. For each record,
 * ProcessRecord registers the service, creates its template and adds one ModifyServiceTemplate
 * request for each non-empty Netlet attribute. The methods share static state: the current writer,
 * the root suffix read from AMConfig, the organization DNs collected so far and the default rules.
 * Because of that, calls must run one after another and never interleave.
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

/**
 * Converts the Netlet profile entries of the domain and role LDIF files into
 * amAdmin request XML files, and writes the list of organizations seen and
 * the corresponding Netlet policies.
 *
 */
public class NetletConvert {
    /**
     * The one writer that printHeader, ProcessRecord and writePolicies all write to. doConvert and
     * dumpPolicyList each point it at their own file, and closeOutFile closes whichever file is
     * current.
     */
    static FileWriter outFile;
    /**
     * Set by printHeader from AMConfig. Every DN that ProcessRecord writes, and every orgList
     * entry, ends with it, so printHeader must run before any record is processed.
     */
    static String rootsuffix;
    /**
     * Fully qualified organization DNs with no duplicates, in first-seen order, collected across
     * both conversions. They are kept unescaped; the organization list and the policy dump read
     * them afterwards.
     */
    static LinkedList orgList = new LinkedList();
    /**
     * Null means there are no default rules. Otherwise this is a list of rule strings that
     * ProcessRecord adds to every record's sunPortalNetletRules.
     */
    static LinkedList defaultRules = null;
    
    /**
     * Any profiletype other than "role" (case ignored) is handled as DOMAIN_PROFILE.
     */
    private static final int ROLE_PROFILE = 1;
    private static final int DOMAIN_PROFILE = 2;


    /**
     * Order matters here. loadDefaultRules must run before doConvert, which reads defaultRules,
     * and both conversions must finish before the two dumps, which read orgList. Any other number
     * of arguments prints the usage.
     */
    public static void main(String args[]) {
        // Arguments: the LDIF directory, optionally the output directory
        // (default /tmp/xml) and optionally an LDIF file with default rules
        String ldifDir = new String();
        String outputDir = new String();
        // With three arguments, the default rules are loaded before either conversion runs, so
        // every record of both files gets them.
        if (args.length == 3) {
           loadDefaultRules(args[2]);
           outputDir = args[1];
           ldifDir = args[0];
        } else if (args.length == 2) {
           outputDir = args[1];
           ldifDir = args[0];
        } else if (args.length == 1) {
           // With one argument, a fixed default output directory is used.
           outputDir = new String("/tmp/xml");
           ldifDir = args[0];
        } else {
           // Any other argument count stops the program here with status 1, so nothing is written.
           System.out.println("Input file to be converted not specified!");
           System.out.println("Invokation Format is:java NetletConvert ldif_directory output_dir");
           System.exit(1); 
        }
        
        // Domain records come before role records. Both calls add to orgList, so the dumps below
        // see the organizations of both files.
        doConvert(ldifDir + "/domain.ldif", outputDir + "/NetletOrgAttrs.xml");
        doConvert(ldifDir + "/role.ldif", outputDir + "/NetletRoleAttrs.xml"); 
        dumpOrganizationList(outputDir + "/orgList");
        dumpPolicyList(outputDir + "/NetletPolicies.xml");
        // Exits with status 0 even if a conversion failed, because doConvert and the dump methods
        // catch and print their own exceptions.
        System.exit(0);
    }
    
    /*
     * This method is for dumping the referral policies and the Netlet policies
     * corresponding to the organizations that have been seen in the ldif files
     * that have been processed so far.
     *
     */
    private static void dumpPolicyList(String fileName) {
        try {
            // Points the shared writer at the policy file. printHeader then writes the header
            // again and reads rootsuffix again.
            outFile = new FileWriter(fileName, StandardCharsets.ISO_8859_1);
            printHeader();
            OrgContainer org;
            // The collected DNs and the root suffix go to OrgContainerParser. Every container it
            // returns gets a referral policy; only containers that are not dummy organizations
            // also get the full Netlet policies.
            List orgContainerList = OrgContainerParser.parse(orgList, rootsuffix);
            Iterator iter = orgContainerList.iterator();
            while (iter.hasNext()) {
                org = ( OrgContainer ) iter.next();
                OrgContainerParser.writeReferalPolicy(outFile, org, "srapNetletService", "Netlet");
                if(!org.isDummyOrg()) {
                    writePolicies(org);
                }
            }
            // Closes the Requests root element that printHeader opened.
            outFile.write("\n</Requests>");
            outFile.close();
        } catch (Exception ex) {
            System.out.println("Exception while dumping policies xml file.\n");
            ex.printStackTrace();
        } finally {
            closeOutFile();
        }
    }

    /*
     * Closes the shared writer; closing an already closed writer does nothing
     */
    private static void closeOutFile() {
        try {
            // Guards the case where no writer was ever assigned, for example when the first
            // FileWriter constructor threw.
            if (outFile != null) {
                outFile.close();
            }
        } catch (IOException ioex) {
            ioex.printStackTrace();
        }
    }

    /*
     * Writes the policy allowing Netlet, the Netlet Denied User Role and the
     * policy denying Netlet for the given organization
     */
    private static void writePolicies(OrgContainer org) throws IOException {
        // The organization DN is escaped once and used both in the XML attributes and in the
        // element text. Three requests follow: a policy that allows Netlet for the whole
        // organization, a role, and a policy that denies Netlet to that role.
        String orgName = OrgContainerParser.escapeXml(org.getOrgName());
        outFile.write("<OrganizationRequests DN=\"" + orgName + "\">\n");
        outFile.write("<CreatePolicy createDN=\"" + orgName + "\">\n");
        outFile.write("    <Policy name=\"Ability to Execute SRAP Netlet\" referralPolicy=\"false\">\n");
        outFile.write("    <Rule name=\"Ability to Execute SRAP Netlet\">\n");
        outFile.write("    <ServiceName name=\"srapNetletService\"/>\n");
        outFile.write("        <AttributeValuePair>\n");
        outFile.write("        <Attribute name=\"sunPortalNetletExecute\"/>\n");
        outFile.write("            <Value>true</Value>\n");
        outFile.write("        </AttributeValuePair>\n");
        outFile.write("    </Rule>\n");
        outFile.write("    <Subjects name=\"OrgEnableNetlet\" description=\"\">\n");
        // The Organization subject with the organization DN as its value makes the allowing policy
        // cover the whole organization.
        outFile.write("      <Subject name=\"OrgEnableNetlet\" type=\"Organization\">\n");
        outFile.write("        <AttributeValuePair>\n");
        outFile.write("          <Attribute name=\"Values\"/>\n");
        outFile.write("          <Value>" + orgName + "</Value>\n");
        outFile.write("        </AttributeValuePair>\n");
        outFile.write("      </Subject>\n");
        outFile.write("    </Subjects>\n");
        outFile.write("    </Policy>\n");
        outFile.write("</CreatePolicy>\n");
        outFile.write("</OrganizationRequests>\n");

        // The Netlet Denied User Role is created before the policy whose subject names it.
        outFile.write("\n <OrganizationRequests DN=\"" + orgName + "\">\n");
        outFile.write("    <CreateRole createDN=\"Netlet Denied User Role\">\n");
        outFile.write("        <AttributeValuePair>\n");
        outFile.write("        <Attribute name=\"iplanet-am-role-description\"/>\n");
        outFile.write("            <Value>Netlet Denied User Role</Value>\n");
        outFile.write("        </AttributeValuePair>\n");
        outFile.write("    </CreateRole>\n");
        outFile.write("</OrganizationRequests>\n");

        outFile.write("\n <OrganizationRequests DN=\"" + orgName + "\">\n");
        outFile.write("<CreatePolicy createDN=\"" + orgName + "\">\n");
        outFile.write("    <Policy name=\"Cannot Execute SRAP Netlet\" referralPolicy=\"false\">\n");

        // The denying policy reuses the rule name and attribute of the allowing one, but its value
        // is false.
        outFile.write("    <Rule name=\"Ability to Execute SRAP Netlet\">\n");
        outFile.write("    <ServiceName name=\"srapNetletService\"/>\n");
        outFile.write("        <AttributeValuePair>\n");
        outFile.write("        <Attribute name=\"sunPortalNetletExecute\"/>\n");
        outFile.write("            <Value>false</Value>\n");
        outFile.write("        </AttributeValuePair>\n");
        outFile.write("    </Rule>\n");
        outFile.write("    <Subjects name=\"OrgEnableNetlet\" description=\"\">\n");
        // Here the subject type is LDAPRoles instead of Organization, and its value is the DN of
        // the role created above.
        outFile.write("      <Subject name=\"OrgEnableNetlet\" type=\"LDAPRoles\">\n");
        outFile.write("        <AttributeValuePair>\n");
        outFile.write("          <Attribute name=\"Values\"/>\n");
        outFile.write("          <Value>");
        // The subject value is the role DN, e.g. cn=Netlet Denied User Role,<org>.
        outFile.write("cn=Netlet Denied User Role," + orgName);
        outFile.write("</Value>\n");
        outFile.write("        </AttributeValuePair>\n");
        outFile.write("      </Subject>\n");
        outFile.write("    </Subjects>\n");
        outFile.write("    </Policy>\n");
        outFile.write("</CreatePolicy>\n");
        outFile.write("</OrganizationRequests>\n");
    }

    /*
     * This method is for dumping the organizations seen in the LDIF files,
     * one per line
     *
     */
    private static void dumpOrganizationList(String fileName) {
        try {
            Iterator iter = orgList.iterator();
            // This file is written in the platform's default charset, unlike the XML files, which
            // are opened as ISO-8859-1.
            FileWriter orgListFile = new FileWriter(fileName);
            while (iter.hasNext()) {
                // Each line is one raw, unescaped DN from orgList, as ProcessRecord stored it.
                orgListFile.write(iter.next().toString());
                orgListFile.write("\n");
            }
            orgListFile.close();
        } catch (IOException ioex) {
            ioex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    
    }
    
    /*
     * This method loads the default Netlet rules, i.e. the values of the
     * iwtNetlet-rules-at attribute after the first one, from the first
     * iwtNetlet entry of the given LDIF file. Nothing is loaded if there
     * are no rules or only an empty one.
     *
     */
    private static void loadDefaultRules(String fileName) {
        // Reset first, so that a file with no usable rules, or a failed read, leaves defaultRules
        // null.
        defaultRules=null;
        try {
            LDIF ldif =  new LDIF(fileName);
            LDIFRecord tmp = ldif.nextRecord();
            LDAPAttributeSet theAttrSet=null;
            while (tmp != null) {
                // Records are scanned until one whose DN contains "iwtnetlet" (case ignored) has
                // the rules attribute. A matching record without that attribute is passed over and
                // the scan goes on.
                if (tmp.getDN().trim().toLowerCase().indexOf("iwtnetlet") != -1) {
                    LDIFAttributeContent content =  (LDIFAttributeContent) tmp.getContent();
                    LDAPAttribute attrList[] = content.getAttributes();
                    theAttrSet = new LDAPAttributeSet(attrList);
                    for (int i = 0; i < attrList.length; i++) {
                        // The name is compared ignoring case. Only the first matching attribute
                        // counts, because each path below returns.
                        if (attrList[i].getName().equalsIgnoreCase("iwtNetlet-rules-at")) {
                            String[] allAttrs = theAttrSet.getAttribute(attrList[i].getName()).getStringValueArray();
                            // The first value is skipped, just as ProcessRecord skips it when it
                            // converts a record's own rules. Example: values [a, r1, r2] give [r1,
                            // r2]; the single value [a] leaves null.
                            if (allAttrs.length > 1) {
                                defaultRules = new LinkedList();  
                                for (int j = 1; j < allAttrs.length; j++) {
                                    defaultRules.add(allAttrs[j]);
                                }
                            }
                            if (defaultRules == null || defaultRules.size() == 0) {
                                defaultRules = null;
                                return;
                            }
                            // A lone blank rule counts as no rules. Example: [a, "  "] first gives
                            // ["  "], which is then reset to null.
                            if (( defaultRules.size() == 1) &&  
                                (defaultRules.iterator().next().toString().trim().length() == 0) ) {
                                defaultRules = null;
                            }
                            return;
                        }
                    }
                }
                // Reached only when the current record has no rules attribute, or its DN does not
                // match.
                tmp = ldif.nextRecord(); 
            }
        } catch (Exception ex) {
            // Errors are reported but do not stop main.
            System.out.println("Error loading default rules from " + fileName + ":" + ex.toString());
            ex.printStackTrace();
            // A failed read is reported and the program goes on, with the default rules possibly
            // left unset.
            return;
        }
    }
    
    /*
     * This method converts every record of the given LDIF file into the
     * corresponding requests and writes them to the output file
     *
     */
    public static void doConvert(String ldiffile, String outputfile) {
        int count = 0;
        try {
            LDIF ldif = new LDIF(ldiffile);
            // Replaces the shared writer. Any writer opened before was closed by the earlier
            // call's finally block.
            outFile = new FileWriter(outputfile, StandardCharsets.ISO_8859_1);
            System.out.println("Converting LDIF entries corr. to users from file:" + ldiffile + ".....\n");
            LDIFRecord tmp = ldif.nextRecord();
            // printHeader must run before the first ProcessRecord call, because it sets the
            // rootsuffix that every DN uses.
            printHeader();
            while (tmp != null) {
                // An exception from one record ends this loop. The remaining records of this file
                // are not converted, and the finally block still closes the writer.
                ProcessRecord(tmp);
                tmp = ldif.nextRecord();
            }
            outFile.write("\n</Requests>");
            // Closed here on success; the closeOutFile call in finally then closes it a second
            // time, which does nothing.
            outFile.close();
            System.out.println("Output available in file " + outputfile);
        } catch (Exception e) {
            System.out.println("Error:" + e.toString());
            e.printStackTrace();
        } finally {
            closeOutFile();
        }
    }
    
    /*
     * XML header information will be printed when this method is invoked;
     * the root suffix is read from AMConfig as well
     */
    static void printHeader() throws Exception {
        Locale.getDefault();
        ResourceBundle ambundle = null;
        // Needs the AMConfig bundle on the classpath. Otherwise getBundle throws
        // MissingResourceException, and the caller's catch ends that file.
        ambundle = ResourceBundle.getBundle("AMConfig");
        String IDSAMEBaseDir = new String();
        
        // getObject throws MissingResourceException for a missing rootsuffix key rather than
        // returning null, which aborts the caller's whole file.
        if (ambundle.getObject("com.iplanet.am.rootsuffix") != null) {
            rootsuffix = (String) ambundle.getObject("com.iplanet.am.rootsuffix");
        }
        
        // The install directory is optional. Without it, the DTD reference comes out as
        // "file:SUNWam/dtd/amAdmin.dtd".
        if (ambundle.containsKey("com.iplanet.am.installdir")) {
            IDSAMEBaseDir = (String) ambundle.getObject("com.iplanet.am.installdir");
            // Keeps everything before "SUNWam", so "/opt/SUNWam" becomes "/opt/" and the DTD path
            // below becomes "file:/opt/SUNWam/dtd/amAdmin.dtd". If the value does not contain
            // "SUNWam", substring throws and no header is written.
            IDSAMEBaseDir = IDSAMEBaseDir.substring(0, IDSAMEBaseDir.indexOf("SUNWam"));
        }
        
        // The declared encoding matches the ISO-8859-1 writers that doConvert and dumpPolicyList
        // open.
        outFile.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
        outFile.write("\n<!--  PROPRIETARY/CONFIDENTIAL/ Use of this product is subject");
        outFile.write("\n to license terms. Copyright 2001 Example Vendor " + "Ltd.");
        outFile.write("Some preexisting portions Copyright 2001 Sample");
        outFile.write("Partner Group. All rights reserved. -->");
        outFile.write("\n<!DOCTYPE Requests PUBLIC \"-//iPlanet//iDSAME 5.0 Admin CLI DTD//EN \" ");
        outFile.write("\"file:" + IDSAMEBaseDir + "SUNWam/dtd/amAdmin.dtd\">");
        // The caller writes the closing Requests tag after the last request.
        outFile.write("\n<Requests>");
    }
    
    /*
     * Writes the service registration, the service template and the Netlet
     * attribute requests for one domain or role profile record
     */
    static void ProcessRecord(LDIFRecord toConvert) throws Exception {
        boolean tabContainerFound = false;
        boolean authModulesToAdd = false;
        
        // Set when the default rules have been added inside the record's own rules request, so the
        // block at the end does not write them again.
        boolean defaultRulesDone = false;
        String[] hostAccessAllow = null;
        String[] hostAccessDeny = null;
        String[] domainAccessAllow = null;
        String[] domainAccessDeny = null; 
        String profileid = null;
        String rolename = null;
        String parent = null;
        String profiletype = null;
        // Skips the first three characters of the record DN and stops at its first comma. Domain
        // records use this as their organization; role records use the DN built from profileid.
        String org = getOrgName(toConvert.getDN());
        String dn = new String();
        
        
        LDIFAttributeContent con = (LDIFAttributeContent) toConvert.getContent();
        LDAPAttribute attrList[] = con.getAttributes();
        LDAPAttributeSet theAttrSet = new LDAPAttributeSet(attrList);
        
        // First pass: reads only the first value of profiletype, profileid, cn and parent. The
        // Netlet attributes are handled in the second pass, after the profile type is known.
        for (int i = 0; i < attrList.length; i++) {
            if (attrList[i].getName().equalsIgnoreCase("profiletype")) {
                String[] allAttrs = theAttrSet.getAttribute(attrList[i].getName()).getStringValueArray();
                profiletype = allAttrs[0];
            }
            if (attrList[i].getName().equalsIgnoreCase("profileid")) {
                String[] allAttrs = theAttrSet.getAttribute(attrList[i].getName()).getStringValueArray();
                profileid = allAttrs[0];
            }
            if (attrList[i].getName().equalsIgnoreCase("cn")) {
                String[] allAttrs = theAttrSet.getAttribute(attrList[i].getName()).getStringValueArray();
                rolename = allAttrs[0];
            }
            if (attrList[i].getName().equalsIgnoreCase("parent")) {
                String[] allAttrs = theAttrSet.getAttribute(attrList[i].getName()).getStringValueArray();
                parent = allAttrs[0];
            }
            
        }
        
        int profileTypeId;
        // profiletype must be present. If it is missing, the value is still null and this call
        // throws NullPointerException, which ends the conversion of the whole file.
        if (profiletype.equalsIgnoreCase("role")) {
            profileTypeId = ROLE_PROFILE;
        } else {
            profileTypeId = DOMAIN_PROFILE;
        }
        
        //if profileTypeId is role then construct the DN to which the attributes
        // such as service template applciation template
        // policy etc. has to be applied
        if (profileTypeId == ROLE_PROFILE) {
            // Example: profileid "x/example/sales" gives ",o=sales,o=example". Later substring(1)
            // drops the leading comma, giving "o=sales,o=example,<rootsuffix>". A profileid
            // without "/" gives an empty dn, and substring(1) then throws.
            dn = ConstructDN(profileid);
        }
        
        // The raw values go into orgList; the escaped copies are used only inside XML attributes.
        String rawOrg = org;
        String rawDn = dn;
        org = OrgContainerParser.escapeXml(org);
        dn = OrgContainerParser.escapeXml(dn);
        //first write the "RegisrerService" element represented by
        //this particular profile
        if (profileTypeId == DOMAIN_PROFILE) {
            outFile.write("\n <OrganizationRequests DN=\"o=" + org + "," + rootsuffix + "\">");
        }
        if (profileTypeId == ROLE_PROFILE) {
            // Every role request below builds its DN the same way: the built DN without its
            // leading comma, followed by the root suffix.
            outFile.write("\n <OrganizationRequests DN=\"" + dn.substring(1) + ","
            + rootsuffix + "\">");
        }
        outFile.write("\n    <RegisterServices>");
        outFile.write("\n        <Service_Name>srapNetletService</Service_Name>");
        outFile.write("\n    </RegisterServices>");
        outFile.write("\n </OrganizationRequests>");
        
        // The second request, for creating the service template, goes to the same DN as the
        // registration.
        if (profileTypeId == DOMAIN_PROFILE) {
            outFile.write("\n <OrganizationRequests DN=\"o=" + org + "," +
                    rootsuffix + "\">");
        }
        if (profileTypeId == ROLE_PROFILE) {
            outFile.write("\n <OrganizationRequests DN=\"" + dn.substring(1) +
                    "," + rootsuffix + "\">");
        }
        
        String fqOrgDN = null;
        if (profileTypeId == DOMAIN_PROFILE) {
            fqOrgDN = "o=" + rawOrg + "," + rootsuffix;
        }
        if (profileTypeId == ROLE_PROFILE) {
            fqOrgDN = rawDn.substring(1) + "," + rootsuffix;
        }
        // A linear contains check keeps one entry per DN, even when several records share an
        // organization.
        if ((fqOrgDN != null) && (!orgList.contains(fqOrgDN))) {
            orgList.add(fqOrgDN);
        }
        // The template is created here, ahead of every ModifyServiceTemplate request for the same
        // service that follows.
        outFile.write("<CreateServiceTemplate>\n");
        outFile.write("    <Service_Name>srapNetletService</Service_Name>");
        outFile.write("</CreateServiceTemplate>");
        outFile.write("\n </OrganizationRequests>\n");
        
        
        
        // Now get the other attributes
        for (int i = 0; i < attrList.length; i++) {
            String attrName = attrList[i].getName();
            // The values are looked up for every attribute, even ones that are not recognized.
            String[] allAttrs = theAttrSet.getAttribute(attrList[i].getName()).getStringValueArray();
            
            if (attrName.equalsIgnoreCase("iwtNetlet-clientLoopbackPort-at")) {
                
                // Only the second value is written, and only when it is not blank. Example: [a,
                // 58000] writes 58000, while [a] or [a, " "] writes nothing.
                if ( (allAttrs.length > 1) && (allAttrs[1].trim().length() != 0)) {
                    if (profileTypeId == DOMAIN_PROFILE) {
                        outFile.write("\n <OrganizationRequests DN=\"o=" +
                                org + "," + rootsuffix + "\">");
                    }
                    if (profileTypeId == ROLE_PROFILE) {
                        outFile.write("\n <OrganizationRequests DN=\"" +
                                dn.substring(1) + "," + rootsuffix + "\">");
                    }
                    outFile.write("\n   <ModifyServiceTemplate serviceName=\"srapNetletService\" schemaType=\"Dynamic\">");
                    outFile.write("\n     <AttributeValuePair>");
                    outFile.write("\n        <Attribute name=\"sunPortalNetletClientLoopbackPort\"/>");
                    outFile.write("\n        <Value>" + allAttrs[1]);
                    outFile.write("</Value>");
                    outFile.write("\n    </AttributeValuePair>");
                    outFile.write("\n   </ModifyServiceTemplate>");
                    outFile.write("\n </OrganizationRequests>");
                }
            }
            
            if (attrName.equalsIgnoreCase("iwtNetlet-portWarn-at")) {
                // Same rule as the loopback port: only a non-blank second value is written.
                if ( (allAttrs.length > 1) && (allAttrs[1].trim().length() != 0)) {
                    if (profileTypeId == DOMAIN_PROFILE) {
                        outFile.write("\n <OrganizationRequests DN=\"o=" +
                                org + "," + rootsuffix + "\">");
                    }
                    if (profileTypeId == ROLE_PROFILE) {
                        outFile.write("\n <OrganizationRequests DN=\"" +
                                dn.substring(1) + "," + rootsuffix + "\">");
                    }
                    outFile.write("\n   <ModifyServiceTemplate serviceName=\"srapNetletService\" schemaType=\"Dynamic\">");
                    outFile.write("\n     <AttributeValuePair>");
                    outFile.write("\n        <Attribute name=\"sunPortalNetletPortWarn\"/>");
                    outFile.write("\n        <Value>" + allAttrs[1]);
                    outFile.write("</Value>");
                    outFile.write("\n    </AttributeValuePair>");
                    outFile.write("\n   </ModifyServiceTemplate>");
                    outFile.write("\n </OrganizationRequests>");
                }
            }

            if (attrName.equalsIgnoreCase("iwtNetlet-Rules-at")) {
                // Written when there is more than one value and the case is not exactly two values
                // with a blank second one. Example: [a] or [a, ""] is skipped, and [a, "", r2]
                // writes both "" and r2.
                if ( (allAttrs.length != 1) &&
                    (allAttrs.length != 2  || (allAttrs[1].trim().length() != 0)) ) {
                    if (profileTypeId == DOMAIN_PROFILE) {
                        outFile.write("\n <OrganizationRequests DN=\"o=" +
                                org + "," + rootsuffix + "\">");
                    }
                    if (profileTypeId == ROLE_PROFILE) {
                        outFile.write("\n <OrganizationRequests DN=\"" +
                                dn.substring(1) + "," + rootsuffix + "\">");
                    }
                    outFile.write("\n   <ModifyServiceTemplate serviceName=\"srapNetletService\" schemaType=\"Dynamic\">");
                    outFile.write("\n     <AttributeValuePair>");
                    outFile.write("\n        <Attribute name=\"sunPortalNetletRules\"/>");	
                    for (int count = 1; count < allAttrs.length; count++) {
                        outFile.write("\n        <Value>" + allAttrs[count]);
                        outFile.write("</Value>");
                    }
                    // The default rules are added after the record's own rules, in the same
                    // attribute value pair.
                    if (defaultRules != null) {
                        Iterator iter = defaultRules.iterator();
                        defaultRulesDone = true;
                        while (iter.hasNext()) {
                            outFile.write("\n        <Value>" + iter.next().toString() + "</Value>");
                        }
                    }
                    outFile.write("\n    </AttributeValuePair>");
                    outFile.write("\n   </ModifyServiceTemplate>");							
                    outFile.write("\n </OrganizationRequests>");
                }
            }
            
            
            if (attrName.equalsIgnoreCase("iwtNetlet-access-pv-de-")) {
                // Access rules use every value from index 0. They are skipped only when the single
                // value is blank.
                if (!((allAttrs.length == 1) &&
                        (allAttrs[0].trim().length() == 0))) {
                    if (profileTypeId == DOMAIN_PROFILE) {
                        outFile.write("\n <OrganizationRequests DN=\"o=" +
                                org + "," + rootsuffix + "\">");
                    }
                    if (profileTypeId == ROLE_PROFILE) {
                        outFile.write("\n <OrganizationRequests DN=\"" +
                                dn.substring(1) + "," + rootsuffix + "\">");
                    }
                    outFile.write("\n   <ModifyServiceTemplate serviceName=\"srapNetletService\" schemaType=\"Dynamic\">");
                    outFile.write("\n     <AttributeValuePair>");
                    outFile.write("\n        <Attribute name=\"sunPortalNetletDenyRules\"/>");
                    for (int count = 0; count < allAttrs.length; count++) {
                            outFile.write("\n        <Value>" + allAttrs[count]);
                            outFile.write("</Value>");
                    }
                    outFile.write("\n    </AttributeValuePair>");
                    outFile.write("\n   </ModifyServiceTemplate>");
                    outFile.write("\n </OrganizationRequests>");
                }
            }
            
            
            if (attrName.equalsIgnoreCase("iwtNetlet-access-pv-al-")) {
                // Same rule as the deny list: all values are kept unless the only value is blank.
                if (!((allAttrs.length == 1) &&
                        (allAttrs[0].trim().length() == 0))) {
                    if (profileTypeId == DOMAIN_PROFILE) {
                        outFile.write("\n <OrganizationRequests DN=\"o=" +
                                org + "," + rootsuffix + "\">");
                    }
                    
                    if (profileTypeId == ROLE_PROFILE) {
                        outFile.write("\n <OrganizationRequests DN=\"" +
                                dn.substring(1) + "," + rootsuffix + "\">");
                    }
                    
                    outFile.write("\n   <ModifyServiceTemplate serviceName=\"srapNetletService\" schemaType=\"Dynamic\">");
                    outFile.write("\n     <AttributeValuePair>");
                    outFile.write("\n        <Attribute name=\"sunPortalNetletAccessRules\"/>");
                    for (int count = 0; count < allAttrs.length; count++) {
                        outFile.write("\n        <Value>" + allAttrs[count]);
                        outFile.write("</Value>");
                    }
                    outFile.write("\n    </AttributeValuePair>");
                    outFile.write("\n   </ModifyServiceTemplate>");
                    outFile.write("\n </OrganizationRequests>");
                }
            }
            
            // The host and domain lists are kept so that allow and deny can each be merged into
            // one attribute after the loop.
            if (attrName.equalsIgnoreCase("iwtNetlet-hostAccess-pv-al-")) {
                hostAccessAllow = allAttrs;
            }
            if (attrName.equalsIgnoreCase("iwtNetlet-hostAccess-pv-de-")) {
                hostAccessDeny = allAttrs;
            }
            if (attrName.equalsIgnoreCase("iwtNetlet-domainAccess-pv-al-")) {
                domainAccessAllow = allAttrs;
            }
            if (attrName.equalsIgnoreCase("iwtNetlet-domainAccess-pv-de-")) {
                domainAccessDeny = allAttrs;
            }
        }
        
        // A single blank value counts as absent, the same rule that the access lists above use.
        if (hostAccessAllow != null && hostAccessAllow.length == 1) {
            if (hostAccessAllow[0].trim().length() == 0) {
                hostAccessAllow= null;
            }
        }
        if (domainAccessAllow != null && domainAccessAllow.length == 1) {
            if (domainAccessAllow[0].trim().length() == 0) {
                domainAccessAllow = null;
            }
        } 
        if (hostAccessDeny != null && hostAccessDeny.length == 1) {
            if (hostAccessDeny[0].trim().length() == 0) {
                hostAccessDeny = null;
            }
        }
        if (domainAccessDeny != null && domainAccessDeny.length == 1) {
            if (domainAccessDeny[0].trim().length() == 0) {
                domainAccessDeny = null;
            }
        }
        
        // One request merges both allow lists: hosts are written as they are, then each domain
        // gets a "*." prefix, so "example.com" becomes "*.example.com".
        if ((hostAccessAllow != null) || (domainAccessAllow != null)) {
            if (profileTypeId == DOMAIN_PROFILE) {
                outFile.write("\n <OrganizationRequests DN=\"o=" + org +
                        "," + rootsuffix + "\">");
            }
            
            if (profileTypeId == ROLE_PROFILE) {
                outFile.write("\n <OrganizationRequests DN=\"" + 
                        dn.substring(1) + "," + rootsuffix + "\">");
            }
            
            outFile.write("\n   <ModifyServiceTemplate serviceName=\"srapNetletService\" schemaType=\"Dynamic\">");
            outFile.write("\n     <AttributeValuePair>");
            outFile.write("\n        <Attribute name=\"sunPortalNetletAccessHosts\"/>");
            if (hostAccessAllow != null) {
                for (int count = 0; count < hostAccessAllow.length; count++) {
                    outFile.write("\n        <Value>" + hostAccessAllow[count]);
                    outFile.write("</Value>");
                }
            }
            if (domainAccessAllow != null) {
                for (int count = 0; count < domainAccessAllow.length; count++) {
                    outFile.write("\n        <Value>*." + domainAccessAllow[count]);
                    outFile.write("</Value>");
                }
            }
            outFile.write("\n    </AttributeValuePair>");
            outFile.write("\n   </ModifyServiceTemplate>");
            outFile.write("\n </OrganizationRequests>");
        }
        
        // The deny lists are merged the same way into sunPortalNetletDenyHosts.
        if ((hostAccessDeny != null) || (domainAccessDeny != null)) {
            
            if (profileTypeId == DOMAIN_PROFILE) {
                outFile.write("\n <OrganizationRequests DN=\"o=" + org +
                        "," + rootsuffix + "\">");
            }
            if (profileTypeId == ROLE_PROFILE) {
                outFile.write("\n <OrganizationRequests DN=\"" + dn.substring(1) +
                        "," + rootsuffix + "\">");
            }
            
            outFile.write("\n   <ModifyServiceTemplate serviceName=\"srapNetletService\" schemaType=\"Dynamic\">");
            outFile.write("\n     <AttributeValuePair>");
            outFile.write("\n        <Attribute name=\"sunPortalNetletDenyHosts\"/>");
            
            if (hostAccessDeny != null) {
                for (int count = 0; count < hostAccessDeny.length; count++) {
                    outFile.write("\n        <Value>" + hostAccessDeny[count]);
                    outFile.write("</Value>");
                }
            }
            if (domainAccessDeny != null) {
                for (int count = 0; count < domainAccessDeny.length; count++) {
                    outFile.write("\n        <Value>*." + domainAccessDeny[count]);
                    outFile.write("</Value>");
                }
            }
            outFile.write("\n    </AttributeValuePair>");
            outFile.write("\n   </ModifyServiceTemplate>");
            outFile.write("\n </OrganizationRequests>");
        }

        // Records with no qualifying rules attribute still get the default rules, as a separate
        // rules request of their own.
        if ((!defaultRulesDone) && (defaultRules != null)) {
            if (profileTypeId == DOMAIN_PROFILE) {
                outFile.write("\n <OrganizationRequests DN=\"o=" + org +
                        "," + rootsuffix + "\">");
            }
            if (profileTypeId == ROLE_PROFILE) {
                outFile.write("\n <OrganizationRequests DN=\"" + dn.substring(1) +
                        "," + rootsuffix + "\">");
            }
            outFile.write("\n   <ModifyServiceTemplate serviceName=\"srapNetletService\" schemaType=\"Dynamic\">");
            outFile.write("\n     <AttributeValuePair>");
            outFile.write("\n        <Attribute name=\"sunPortalNetletRules\"/>");
            Iterator iter = defaultRules.iterator();
            while (iter.hasNext()) {	
	        outFile.write("\n        <Value>" + iter.next().toString() + "</Value>");
	    }
            outFile.write("\n    </AttributeValuePair>");
            outFile.write("\n   </ModifyServiceTemplate>");
            outFile.write("\n </OrganizationRequests>");
        }
                    
        
    }
    
    /*
     * This method is for obtaining the value of the first RDN of the given dn,
     * assuming a three character prefix such as "o=".
     * The hierarchy of the organization is not taken into account.
     * For example if o=sales,o=example,dc=example,dc=com is
     * the given dn then the string returned by this method is "sales".
     *
     */
    static String getOrgName(String dn) {
        String orgName = new String();
        // Example: "ou=sales,o=example" gives "sales". A DN without a comma makes substring throw.
        orgName = dn.substring(3, dn.indexOf(","));
        return orgName;
    }
    
    
    /* this method is to construct a dn from the profileid attribute
     * that was seen. Every "/"-separated part of the profileid, starting
     * from the last one, becomes an ",o=" component; the part before the
     * first "/" is not included.
     *
     */
    
    static String ConstructDN(String roleFileName) {
        String dnToRet = new String();
        String tmp = roleFileName;
        
        // Walks from right to left, moving one segment from the end of tmp into the result on each
        // pass. Example: "x/example/sales" gives ",o=sales" and then ",o=sales,o=example"; "x" is
        // left and is dropped.
        while (tmp.indexOf("/") >= 0) {
            dnToRet = dnToRet + ",o=" + tmp.substring(tmp.lastIndexOf("/") + 1);
            tmp = tmp.substring(0, tmp.lastIndexOf("/"));
        }
        // The result starts with a comma, which the callers remove with substring(1). It is empty
        // when the input contains no "/".
        return dnToRet;
    }
}
