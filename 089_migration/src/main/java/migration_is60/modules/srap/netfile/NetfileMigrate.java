/*
 * Converts an LDIF export of per-organization Netfile service entries into one XML request file
 * for the admin command-line tool. migrate reads the records one at a time. ConvertRecord takes
 * the organization DN from each entry's DN through getOrgName and passes every attribute's values
 * to NetfileOrgData. OutputRecord then writes one organization request for each non-null field.
 * printHeader must run before any record is written, and migrate closes the Requests element after
 * the last record, so every request sits inside that single element.
 */
package migration_is60.modules.srap.netfile;

import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ResourceBundle;

import migration.modules.srap.ldap.OrgContainerParser;

import netscape.ldap.LDAPAttribute;
import netscape.ldap.LDAPAttributeSet;
import netscape.ldap.util.LDIF;
import netscape.ldap.util.LDIFAttributeContent;
import netscape.ldap.util.LDIFRecord;

/*
 * This class migrates the Netfile service configuration of each organization.
 * Input : The User Directory Server contents in the ldiff format
 * Output : An XML file for import by amadmin.
 */
public class NetfileMigrate {
    /**
     * Path of the LDIF file; migrate passes it to LDIF's constructor.
     */
    private String inputFile;
    /**
     * Path of the XML file that migrate creates or overwrites.
     */
    private String outputFile ;

    public static void main(String[] args) {
        // Exactly two arguments are required; any other count prints the usage line and exits with
        // status 0, the same status a successful run returns.
        if(args.length != 2) {
            System.out.println("Usage : <input ldiff file> , <output xml file>");
            System.exit(0);
        }
        NetfileMigrate mig = new NetfileMigrate(args[0], args[1]);
        mig.migrate();
        System.exit(0);
    }

    public NetfileMigrate(String inputFile , String outputFile) {
        this.inputFile = inputFile;
        this.outputFile = outputFile;
    }

    void migrate() {
        // Counts records read, not requests written: it is incremented before conversion, so
        // entries that produce no output still count, and the printed entry id starts at zero.
        int count = 0;
        try {
            // Get the input stream
            LDIF l = new LDIF(inputFile);

            // Open the output file
            FileWriter outFile = new FileWriter(outputFile, StandardCharsets.ISO_8859_1);


            // The first record is read before the header is written; if it is null, the file holds
            // only the header and the closing tag.
            LDIFRecord tmp = l.nextRecord();

            // The writer encodes ISO-8859-1, which matches the encoding declared in the header's
            // XML prolog.
            printHeader(outFile);
            for(; tmp != null; tmp = l.nextRecord()) {
                System.out.println("\n # Entry id:" + count);
                count++;
                // A RuntimeException thrown by getOrgName, or a failed cast in ConvertRecord, is
                // not caught in this method, so it ends the run before the closing tag is written.
                NetfileOrgData data = ConvertRecord(tmp);
                // Write failures are reported per record, and the loop continues with the next
                // one.
                try {
                    OutputRecord(outFile, data);
                } catch(Exception e) {
                    System.out.println("Error writing to output file:" + outputFile);
                    e.printStackTrace();
                }
            }
            // Closes the Requests element that printHeader opened.
            outFile.write("\n</Requests>");
            outFile.close();
            System.out.println("Processed " + count + " entries");
            System.out.println("Output available in file " + outputFile);
        } catch(IOException e) {
            System.out.println("Error:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Expects each record to carry attribute content; the cast fails on other record kinds. Each
     * attribute is looked up by name in a set built from the same list, and all of its string
     * values go to handleAttribute.
     */
    NetfileOrgData ConvertRecord(LDIFRecord toConvert) {
        String org = getOrgName(toConvert.getDN()) ;
        LDIFAttributeContent con = (LDIFAttributeContent)toConvert.getContent();
        LDAPAttribute[] attrList = con.getAttributes();
        LDAPAttributeSet theAttrSet = new LDAPAttributeSet(attrList);

        NetfileOrgData data = new NetfileOrgData(org);

        for( int i= 0 ; i< attrList.length; i++) {
            String attrName = attrList[i].getName();
            String[] allAttrs = theAttrSet.getAttribute(attrList[i].getName()).getStringValueArray();
            data.handleAttribute(attrName, allAttrs);
        }
        return data;
    }

    static final String SERVICE_NAME_DELIM = "ou=srapNetFileService,ou=services,";
    static final int SERVICE_NAME_DELIM_LEN = SERVICE_NAME_DELIM.length();

    /**
     * Returns everything after the first occurrence of the service marker. For example,
     * ou=srapNetFileService,ou=services,o=Sales,dc=example,dc=com gives o=Sales,dc=example,dc=com.
     * The match is case-sensitive, and a DN without the marker throws.
     */
    static String getOrgName(String dn){
        int indx = dn.indexOf(SERVICE_NAME_DELIM);
        if(indx == -1) {
            System.out.println("Inavlid org name : " + dn);
            throw new RuntimeException( "Inavlid org name : " + dn);
        }

        return dn.substring(indx+ SERVICE_NAME_DELIM_LEN);
    }

    static void printHeader(FileWriter outFile) throws IOException {
    // read IDS AME Base directory to read amadmin.dtd from.
        ResourceBundle ambundle = ResourceBundle.getBundle("AMConfig");
        String IDSAMEBaseDir = new String();
        // When the install directory key is present, its value is cut just before SUNWam, so
        // /opt/SUNWam yields /opt/, and the value must contain SUNWam. Without the key, the DTD
        // path stays relative as file:SUNWam/dtd/amAdmin.dtd.
        if(ambundle.containsKey("com.iplanet.am.installdir")) {
            IDSAMEBaseDir = (String) ambundle.getObject("com.iplanet.am.installdir");
            IDSAMEBaseDir = IDSAMEBaseDir.substring(0, IDSAMEBaseDir.indexOf("SUNWam"));
        }

        outFile.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
        outFile.write("\n<!--  PROPRIETARY/CONFIDENTIAL/ Use of this product is subject");
        outFile.write("\n to license terms. Copyright 2001 Acme Software Ltd.");
        outFile.write ("Some preexisting portions Copyright 2001 Sample");
        outFile.write("Networks Ltd. All rights reserved. -->");
        outFile.write("\n<!DOCTYPE Requests PUBLIC \"-//iPlanet//iDSAME 5.0 Admin CLI DTD//EN \" ");
        outFile.write("\"file:"+IDSAMEBaseDir+"SUNWam/dtd/amAdmin.dtd\">");
        // The Requests element is left open for the records, and migrate closes it.
        outFile.write("\n<Requests>");
    }

    void OutputRecord(FileWriter outFile, NetfileOrgData data) throws IOException{
        // Entries that isNull reports as empty produce no output.
        if(data.isNull())
            return;

        // Each non-null field gets its own OrganizationRequests block for the same org, which
        // modifies one attribute of the Dynamic template of srapNetFileService. Both the org DN
        // and the value are XML-escaped with escapeXml.
        if(data.tempDir != null){
            outFile.write( "\n<OrganizationRequests DN=\"" + OrgContainerParser.escapeXml(data.org) +"\">");
            outFile.write( "\n    <ModifyServiceTemplate " +
                            "serviceName=\"srapNetFileService\" schemaType=\"Dynamic\">" );
            outFile.write("\n       <AttributeValuePair>");
            outFile.write("\n           <Attribute name=\"sunPortalNetFileTempDir\"/>");
            outFile.write("\n        <Value>" + OrgContainerParser.escapeXml(data.tempDir));
            outFile.write("</Value>");
            outFile.write("\n       </AttributeValuePair>");
            outFile.write("\n    </ModifyServiceTemplate>");
            outFile.write("\n</OrganizationRequests>");
        }

        // Written after the temp dir block, so the blocks appear in the order temp dir, OS
        // character set, MIME types file location.
        if(data.osCharSet != null){
            outFile.write( "\n<OrganizationRequests DN=\"" + OrgContainerParser.escapeXml(data.org) +"\">");
            outFile.write( "\n    <ModifyServiceTemplate " +
                            "serviceName=\"srapNetFileService\" schemaType=\"Dynamic\">" );
            outFile.write("\n       <AttributeValuePair>");
            outFile.write("\n           <Attribute name=\"sunPortalNetFileOSCharSet\"/>");
            outFile.write("\n        <Value>" + OrgContainerParser.escapeXml(data.osCharSet));
            outFile.write("</Value>");
            outFile.write("\n       </AttributeValuePair>");
            outFile.write("\n    </ModifyServiceTemplate>");
            outFile.write("\n</OrganizationRequests>");
        }
        if(data.mimetypesConfigFileLocation != null){
            outFile.write( "\n<OrganizationRequests DN=\"" + OrgContainerParser.escapeXml(data.org) +"\">");
            outFile.write( "\n    <ModifyServiceTemplate " +
                            "serviceName=\"srapNetFileService\" schemaType=\"Dynamic\">" );
            outFile.write("\n       <AttributeValuePair>");
            outFile.write("\n           <Attribute name=\"sunPortalNetFileMimetypesConfigFileLocation\"/>");
            outFile.write("\n        <Value>" + OrgContainerParser.escapeXml(data.mimetypesConfigFileLocation));
            outFile.write("</Value>");
            outFile.write("\n       </AttributeValuePair>");
            outFile.write("\n    </ModifyServiceTemplate>");
            outFile.write("\n</OrganizationRequests>");
        }
    }
}
