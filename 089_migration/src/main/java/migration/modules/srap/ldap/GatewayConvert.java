/*
 * Turns LDIF exports of domain and role records into XML request files for an admin command-line
 * tool, then writes a gateway policy file for the organisations found. main runs doConvert on
 * domain.ldif, then role.ldif, then dumpPolicyList, in that order. Each pass opens its own writer
 * in the shared outFile field and starts it through printHeader, which also sets rootsuffix.
 * ProcessRecord emits the requests for one record and appends its fully qualified organisation DN
 * to orgList. dumpPolicyList later passes orgList to OrgContainerParser to build the organisation
 * containers it writes policies for.
 */
package migration.modules.srap.ldap;

import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import netscape.ldap.LDAPAttribute;
import netscape.ldap.LDAPAttributeSet;
import netscape.ldap.util.LDIF;
import netscape.ldap.util.LDIFAttributeContent;
import netscape.ldap.util.LDIFRecord;

public class GatewayConvert {
    /**
     * Writer that every write helper uses; doConvert and dumpPolicyList each reassign it to a new
     * file, so only the most recently opened output is written.
     */
    static FileWriter outFile;

    /**
     * Read from the AMConfig bundle by printHeader and appended to every organisation DN; it is
     * null until printHeader has run.
     */
    static String rootsuffix;

    /**
     * Fully qualified organisation DNs gathered by ProcessRecord across both conversions, in
     * first-seen order and without duplicates.
     */
    static LinkedList orgList = new LinkedList();

    public static void main(String args[]) {
        String ldifDir = new String();
        String outputDir = new String();

        // Two arguments give the LDIF directory and output directory, one argument sends output to
        // /tmp/xml, and anything else prints usage and exits with status 1.
        if (args.length == 2) {
            outputDir = args[1];
            ldifDir = args[0];
        } else if (args.length == 1) {
            outputDir = new String("/tmp/xml");
            ldifDir = args[0];
        } else {
            System.out.println(
                "Input file to be converted not specified!");
            System.out.println(
                "Invokation Format is:" +
                "java GatewayConvert ldif_directory output_dir");
            System.exit(1);
        }

        // Both conversions fill orgList, which dumpPolicyList reads, so the policy file has to be
        // written after them.
        doConvert(ldifDir + "/domain.ldif", outputDir +
            "/GatewayOrgAttrs.xml");
        doConvert(ldifDir + "/role.ldif", outputDir +
            "/GatewayRoleAttrs.xml");

        dumpPolicyList(outputDir + "/GatewayPolicies.xml");
        System.exit(0);
    }

    /**
     * Writes the header, then for each container returned by OrgContainerParser.parse a referral
     * policy for the gateway access service. Any exception is printed rather than thrown, and the
     * finally block still closes the writer.
     */
    private static void dumpPolicyList(String fileName) {
        try {
            outFile = new FileWriter(fileName, StandardCharsets.ISO_8859_1);
            printHeader();
            List orgContainerList =
                OrgContainerParser.parse(orgList, rootsuffix);
            Iterator iter = orgContainerList.iterator();
            OrgContainer org = null;

            while (iter.hasNext()) {
                org = (OrgContainer) iter.next();
                OrgContainerParser.writeReferalPolicy(outFile,
                    org, "srapGatewayAccessService", "GatewayAccess");

                // Dummy containers get only the referral policy and no SSO policy of their own.
                if (!org.isDummyOrg()) {
                    writePolicies(org);
                }
            }

            outFile.write("\n</Requests>");
            outFile.close();
        } catch (Exception ex) {
            System.out.println(
                "Exception while dumping policies xml file.\n");
            ex.printStackTrace();
        } finally {
            closeOutFile();
        }
    }

    /** Closes the output file, if one was opened; a failure to close is printed. */
    private static void closeOutFile() {
        try {
            if (outFile != null) {
                outFile.close();
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * Writes one OrganizationRequests block holding a policy whose rule sets
     * sunPortalGatewayEnableSSO to true and whose subject is the organisation itself. The
     * XML-escaped name serves as both the DN attribute and the subject value.
     */
    private static void writePolicies(OrgContainer org)
        throws IOException {
        String orgName = OrgContainerParser.escapeXml(org.getOrgName());
        outFile.write(
            "\n <OrganizationRequests DN=\""
            + orgName + "\">\n");
        outFile.write("\n<CreatePolicy createDN=\""
            + orgName + "\">\n");
        outFile.write("    <Policy name=\"To enable Basic Authentication through Gateway\" referralPolicy=\"false\">\n");
        outFile.write("    <Rule name=\"To enable Basic Authentication through Gateway\">\n");
        outFile.write("    <ServiceName name=\"srapGatewayAccessService\"/>\n");
        outFile.write("        <AttributeValuePair>\n");
        outFile.write("        <Attribute name=\"sunPortalGatewayEnableSSO\"/>\n");
        outFile.write("            <Value>true</Value>\n");
        outFile.write("        </AttributeValuePair>\n");
        outFile.write("    </Rule>\n");
        outFile.write("    <Subjects name=\"OrgEnableNetlet\" description=\"\">\n");
        outFile.write("      <Subject name=\"OrgEnableNetlet\" type=\"Organization\">\n");
        outFile.write("        <AttributeValuePair>\n");
        outFile.write("          <Attribute name=\"Values\"/>\n");
        outFile.write("          <Value>"+ orgName+"</Value>\n");
        outFile.write("        </AttributeValuePair>\n");
        outFile.write("      </Subject>\n");
        outFile.write("    </Subjects>\n");
        outFile.write("</Policy>\n");
        outFile.write("</CreatePolicy>\n");
        
        outFile.write("</OrganizationRequests>\n");
    }

    /**
     * Reads records with nextRecord until it returns null and hands each one to ProcessRecord,
     * placing them between the header and the closing Requests tag. An exception from any record,
     * such as an unknown profiletype, stops the file at that point, and the error is printed.
     */
    public static void doConvert(String ldiffile, String outputfile) {
        int count = 0;

        try {
            LDIF ldifReader = new LDIF(ldiffile);
            outFile = new FileWriter(outputfile, StandardCharsets.ISO_8859_1);
            System.out.println("Converting LDIF entries corr. to users "
                + "from file:" + ldiffile + ".....\n");

            LDIFRecord tmp = ldifReader.nextRecord();
            printHeader();

            while (tmp != null) {
                ProcessRecord(tmp);
                tmp = ldifReader.nextRecord();
            }

            outFile.write("\n</Requests>");
            outFile.close();
            System.out.println("Output available in file " + outputfile);
        } catch (Exception e) {
            System.out.println("Error:" + e.toString());
            e.printStackTrace();
        } finally {
            closeOutFile();
        }
    }

    /**
     * Loads the AMConfig bundle, sets rootsuffix and builds the DTD path for the DOCTYPE. The
     * install directory is cut just before its first "SUNWam", so "/opt/SUNWam" gives "/opt/" and
     * then "file:/opt/SUNWam/dtd/amAdmin.dtd". Without the installdir key the base stays empty.
     * With the key, the value must contain "SUNWam", or substring throws.
     */
    static void printHeader()
        throws Exception {
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.ResourceBundle ambundle =
            java.util.ResourceBundle.getBundle("AMConfig");
        String IDSAMEBaseDir = new String();

        if (ambundle.getObject("com.iplanet.am.rootsuffix") != null) {
            rootsuffix = (String) ambundle.getObject("com.iplanet.am.rootsuffix");
        }

        if (ambundle.containsKey("com.iplanet.am.installdir")) {
            IDSAMEBaseDir = (String) ambundle.getObject("com.iplanet.am.installdir");
            IDSAMEBaseDir = IDSAMEBaseDir.substring(0, IDSAMEBaseDir.indexOf("SUNWam"));
        }

        // The declared encoding matches the ISO-8859-1 charset that both callers open the writer
        // with.
        outFile.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
        outFile.write("\n<!--  PROPRIETARY/CONFIDENTIAL/ Use of this product is subject");
        outFile.write("\n to license terms. Copyright 2001 Northwind Labs Ltd.");
        outFile.write("Some preexisting portions Copyright 2001 Contoso");
        outFile.write("Holdings LLC. All rights reserved. -->");
        outFile.write(
            "\n<!DOCTYPE Requests PUBLIC \"-//iPlanet//iDSAME 5.0 Admin CLI DTD//EN \" ");
        outFile.write("\"file:" + IDSAMEBaseDir +
            "SUNWam/dtd/amAdmin.dtd\">");
        outFile.write("\n<Requests>");
    }

    /**
     * A first pass over the attributes takes the first value of profiletype, profileid, cn and
     * parent. Then, under the organisation DN, it writes a service registration, a service
     * template creation and, if there are URL allow or deny lists, a template modification.
     * profiletype has to be present and equal domain or role.
     */
    static void ProcessRecord(LDIFRecord toConvert)
        throws Exception {
        boolean tabContainerFound = false;
        boolean authModulesToAdd = false;
        String profileid = null;
        String rolename = null;
        String parent = null;
        String profiletype = null;
        String org = getOrgName(toConvert.getDN());
        String dn = new String();
        boolean dlist_set = false;
        boolean alist_set = false;
        org = getOrgName(toConvert.getDN());

        LDIFAttributeContent con =
            (LDIFAttributeContent) toConvert.getContent();
        LDAPAttribute attrList[] = con.getAttributes();
        LDAPAttributeSet theAttrSet = new LDAPAttributeSet(attrList);
        String accesslist[] = null;
        String denylist[] = null;

        // When an attribute name repeats, the lookup through theAttrSet goes by name, and only
        // element 0 of its values is kept.
        for (int i = 0; i < attrList.length; i++) {
            if (attrList[i].getName().equalsIgnoreCase("profiletype")) {
                String[] allAttrs = theAttrSet.getAttribute(
                    attrList[i].getName())
                    .getStringValueArray();
                profiletype = allAttrs[0];
            }

            if (attrList[i].getName().equalsIgnoreCase("profileid")) {
                String[] allAttrs = theAttrSet.getAttribute(
                    attrList[i].getName())
                    .getStringValueArray();
                profileid = allAttrs[0];
            }

            if (attrList[i].getName().equalsIgnoreCase("cn")) {
                String[] allAttrs = theAttrSet.getAttribute(
                    attrList[i].getName())
                    .getStringValueArray();
                rolename = allAttrs[0];
            }

            if (attrList[i].getName().equalsIgnoreCase("parent")) {
                String[] allAttrs = theAttrSet.getAttribute(
                    attrList[i].getName())
                    .getStringValueArray();
                parent = allAttrs[0];
            }
        }

        // Role DNs come from the profileid path. "/a/b" gives ",o=b,o=a", and dropping the leading
        // comma later gives "o=b,o=a," followed by rootsuffix.
        if (profiletype.equalsIgnoreCase("role")) {
            dn = ConstructDN(profileid);
        }

        String fqOrgDN = null;

        // For a domain, the name is cut from the record's own DN and placed under the root suffix
        // as "o=name".
        if (profiletype.equalsIgnoreCase("domain")) {
            fqOrgDN = "o=" + org + "," + rootsuffix;
        } else if (profiletype.equalsIgnoreCase("role")) {
            fqOrgDN = dn.substring(1) + "," + rootsuffix;
        } else {
            System.out.println("Unknown org type : " + profiletype +
                " !!\n");
            // The exception ends the current file through doConvert's catch, so later records in
            // that LDIF are not converted.
            throw new RuntimeException("Unknown org type");
        }

        // The raw DN is stored before the escaping below, so OrgContainerParser gets unescaped
        // values while the XML gets escaped ones.
        if ((fqOrgDN != null) && !orgList.contains(fqOrgDN)) {
            orgList.add(fqOrgDN);
        }
        org = OrgContainerParser.escapeXml(org);
        dn = OrgContainerParser.escapeXml(dn);

        // The DN opener is repeated before each of the three request groups, because each group
        // closes its own OrganizationRequests element.
        if (profiletype.equalsIgnoreCase("domain")) {
            outFile.write(
                "\n <OrganizationRequests DN=\"o="
                + org + "," + rootsuffix + "\">");
        }

        if (profiletype.equalsIgnoreCase("role")) {
            outFile.write(
                "\n <OrganizationRequests DN=\""
                + (dn.substring(1)) + "," + rootsuffix + "\">");
        }

        outFile.write(
        "\n    <RegisterServices>");
        outFile.write("\n        <Service_Name>srapGatewayAccessService</Service_Name>");
        outFile.write("\n    </RegisterServices>");
        outFile.write("\n </OrganizationRequests>");
        
        if (profiletype.equalsIgnoreCase("domain")) {
            outFile.write(
                "\n <OrganizationRequests DN=\"o="
                + org + "," + rootsuffix + "\">");
        }

        if (profiletype.equalsIgnoreCase("role")) {
            outFile.write(
                "\n <OrganizationRequests DN=\""
                + (dn.substring(1)) + "," + rootsuffix + "\">");
        }

        outFile.write("<CreateServiceTemplate>\n");
        outFile.write("    <Service_Name>srapGatewayAccessService</Service_Name>\n");
        outFile.write("</CreateServiceTemplate>");
        outFile.write("\n </OrganizationRequests>");

        // A second pass picks out the URL allow list (suffix "-al-") and deny list (suffix "-de-")
        // with all their values.
        for (int i = 0; i < attrList.length; i++) {
            String attrName = attrList[i].getName();
            String[] allAttrs = theAttrSet.getAttribute(
                attrList[i].getName())
                .getStringValueArray();

            if (attrName.equalsIgnoreCase(
                "iwtUser-URLPrivList-pv-al-")) {
                accesslist = allAttrs;
                alist_set = true;
            }

            if (attrName.equalsIgnoreCase(
                "iwtUser-URLPrivList-pv-de-")) {
                denylist = allAttrs;
                dlist_set = true;
            }
        }

        // A list holding a single blank value counts as absent: ["  "] is skipped, but ["", ""] is
        // still written.
        if (alist_set && (accesslist.length == 1)
            && accesslist[0].trim().length() == 0) {
            alist_set = false;
        }

        if (dlist_set && (denylist.length == 1)
            && denylist[0].trim().length() == 0) {
            dlist_set = false;
        }

        // The modify request appears only when at least one list survived the blank check.
        if (dlist_set || alist_set) {
            if (profiletype.equalsIgnoreCase("domain")) {
                outFile.write(
                "\n <OrganizationRequests DN=\"o="	+ org + "," + rootsuffix + "\">");
            }
            if (profiletype.equalsIgnoreCase("role")) {
                outFile.write(
                    "\n <OrganizationRequests DN=\""
                    + (dn.substring(1)) + "," + rootsuffix + "\">");
            }

            outFile.write("\n   <ModifyServiceTemplate serviceName=\"srapGatewayAccessService\" schemaType=\"Dynamic\">");

            if (alist_set) {
                outFile.write(
                    "\n     <AttributeValuePair>");
                outFile.write("\n        <Attribute name=\"sunPortalGatewayAccessAllowList\"/>");

                // Each value is escaped and written as its own Value element, in attribute order.
                for (int k = 0; k < accesslist.length; k++) {
                    outFile.write("\n        <Value>");
                    outFile.write(OrgContainerParser.escapeXml(accesslist[k]));
                    outFile.write("</Value>");
                }

                outFile.write("\n    </AttributeValuePair>");
            }

            if (dlist_set) {
                outFile.write(
                    "\n     <AttributeValuePair>");
                outFile.write("\n        <Attribute name=\"sunPortalGatewayAccessDenyList\"/>");

                for (int k = 0; k < denylist.length; k++) {
                    outFile.write("\n        <Value>");
                    outFile.write(OrgContainerParser.escapeXml(denylist[k]));
                    outFile.write("</Value>");
                }

                outFile.write("\n    </AttributeValuePair>");
            }

            outFile.write("\n   </ModifyServiceTemplate>");
            outFile.write("\n </OrganizationRequests>");
        }
    }

    /**
     * Returns the text from index 3 up to the first comma, so the prefix is taken to be three
     * characters long. A DN with no comma, or with fewer than three characters before it, makes
     * substring throw.
     */
    static String getOrgName(String dn) {
        String orgName = new String();
        orgName = dn.substring(3, dn.indexOf(","));
        return orgName;
    }

    /**
     * Walks the "/"-separated path from the right, adding ",o=segment" for each segment that
     * follows a "/". Text before the first "/" is never added, so "x/a" gives ",o=a" and a path
     * with no "/" gives an empty string.
     */
    static String ConstructDN(String roleFileName) {
        String dnToRet = new String();
        String tmp = roleFileName;

        while (tmp.indexOf("/") >= 0) {
            dnToRet = dnToRet + ",o=" +
                tmp.substring(tmp.lastIndexOf("/") + 1);
            tmp = tmp.substring(0, tmp.lastIndexOf("/"));
        }

        return dnToRet;
    }
}
