/*
 * Turns an LDIF export into an XML request file of NetFile common host data, written in
 * ISO-8859-1. migrate reads records one at a time, and ConvertRecord collects each record's
 * sunPortalNetFileCommonHostData values. parseCommonHostsData splits those values into host blocks
 * and keeps only the blocks that pass parseHost and verifyHostData. OutputRecord then wraps the
 * kept blocks in an organization, role or people container request, chosen by the holder's type
 * code. The constructor must succeed first, because the encoding check reads its resource bundle.
 */
package migration_is60.modules.srap.netfile;

import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import migration.modules.srap.ldap.OrgContainerParser;

import netscape.ldap.LDAPAttribute;
import netscape.ldap.LDAPAttributeSet;
import netscape.ldap.util.LDIF;
import netscape.ldap.util.LDIFAttributeContent;
import netscape.ldap.util.LDIFRecord;

public class NetfileDynamicMigration {
    
    private static final char c_eol = '\n';
    private String s_empty_string = "";
    /**
     * Holds the encoding display names; verifyCharacterEncoding looks up keys of the form
     * "encoding_<code>" here.
     */
    private ResourceBundle nfRes = null;
    private String inputFile;
    private String outputFile;
    
    /**
     * Takes exactly two arguments, the LDIF input path and the XML output path; any other count
     * prints usage and exits with status 0.
     */
    public static void main(String args[]) {
        if (args.length != 2) {
            System.out.println("Usage : <input ldiff file> , <output xml file>");
            System.exit(0);
        }
        NetfileDynamicMigration mig = new NetfileDynamicMigration(args[0], args[1]);
        mig.migrate();
        System.exit(0);
    }
    
    /**
     * A missing srapNetfileDynamicMigration bundle ends the process here, so no instance ever
     * exists without nfRes.
     */
    public NetfileDynamicMigration(String inputFile, String outputFile) {
        this.inputFile = inputFile;
        this.outputFile = outputFile;
        try {
            nfRes = ResourceBundle.getBundle("srapNetfileDynamicMigration");
        } catch (MissingResourceException mrbEx) {
            System.out.println("Unable to lead resource bundle : srapNetfileDynamicMigration");
            mrbEx.printStackTrace();
            System.exit(0);
        }
    }
    
    /**
     * Errors opening or reading the input, or writing the header or footer, are only printed, so
     * the method returns normally even when no output was produced.
     */
    void  migrate() {
        int count = 0;
        try {
            LDIF ldif = new LDIF( inputFile );
            // The charset matches the encoding declared in printHeader; escapeXml writes
            // characters above 0xFF as character references so they survive it.
            FileWriter outFile = new FileWriter(outputFile, StandardCharsets.ISO_8859_1);
            try {
            LDIFRecord record = ldif.nextRecord();
            // The header is written only after the first record has been read, so an LDIF parse
            // failure on that record leaves an empty output file.
            printHeader(outFile);
            while( record != null ) {
                System.out.println("\n # Entry id:"+count);
                count++;
                DataHolder data  = ConvertRecord(  record );
                // A write failure for one record is logged and the loop goes on, so later records
                // are still attempted even if that record's elements were left half written.
                try {
                    OutputRecord(outFile, data);
                } catch (Exception e) {
                    System.out.println("Error writing to output file:" + outputFile);
                    e.printStackTrace();
                }
                //next record
                record = ldif.nextRecord();
            }
            // Closes the root element opened by printHeader; it is skipped when an IOException
            // escapes the loop, though the finally block still closes the file.
            outFile.write("\n</Requests>");
            } finally {
                outFile.close();
            }
            System.out.println("Processed "+count + " entries");
            System.out.println("Output available in file " + outputFile);
            
        } catch (IOException e) {
            System.out.println("Error:"+ e.toString());
            e.printStackTrace();
        }
    }
    
    /**
     * Builds a holder for the record's DN whose data is the flat list of host blocks parsed from
     * every value of the common host attribute; a record without that attribute gets an empty
     * list.
     */
    DataHolder ConvertRecord( LDIFRecord toConvert ) {
        DataHolder dataHolder = new DataHolder(toConvert.getDN());
        // The cast assumes every record carries attribute content, as LDIF add entries do.
        LDIFAttributeContent  ldifAttrContent = (LDIFAttributeContent)toConvert.getContent();
        LDAPAttribute[]  attrList = ldifAttrContent.getAttributes();
        LDAPAttributeSet theAttrSet = new LDAPAttributeSet(attrList);
        
        List data = new ArrayList();
        for (int i=0;i<attrList.length;i++) {
            String attrName = attrList[i].getName();
            // The name match ignores case, and the values are fetched from the attribute set by
            // the name as it appears in the record.
            if (attrName.equalsIgnoreCase("sunPortalNetFileCommonHostData")) {
                String[] allValues = theAttrSet.getAttribute(attrName).getStringValueArray();
                for (int tmpcount=0; tmpcount<allValues.length; tmpcount++) {
                    List list = parseCommonHostsData(allValues[tmpcount]);
                    data.addAll(list);
                }
            }
        }
        dataHolder.setData(data);
        return dataHolder;
    }
    
    
    /**
     * Without the install directory key in AMConfig, the base directory stays empty and the DTD
     * path becomes relative.
     */
    static void printHeader( FileWriter outFile) throws IOException {
        ResourceBundle ambundle = ResourceBundle.getBundle("AMConfig");
        String IDSAMEBaseDir = new String();
        if ( ambundle.containsKey("com.iplanet.am.installdir") ) {
            IDSAMEBaseDir = (String)ambundle.getObject("com.iplanet.am.installdir");
            // Keeps everything before "SUNWam"; for example "/opt/SUNWam" gives "/opt/", so the
            // DTD reference is "file:/opt/SUNWam/dtd/amAdmin.dtd".
            IDSAMEBaseDir = IDSAMEBaseDir.substring(0,IDSAMEBaseDir.indexOf("SUNWam"));
        }
        outFile.write(
        "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
        outFile.write("\n<!--  PROPRIETARY/CONFIDENTIAL/ Use of this product is subject");
        outFile.write("\n to license terms. Copyright 2001 Sun Microsystems Inc.");
        outFile.write("Some preexisting portions Copyright 2001 Netscape");
        outFile.write("Communications Corp. All rights reserved. -->");
        outFile.write("\n<!DOCTYPE Requests PUBLIC \"-//iPlanet//iDSAME 5.0 Admin CLI DTD//EN \" ");
        outFile.write("\"file:"+IDSAMEBaseDir+"SUNWam/dtd/amAdmin.dtd\">");
        outFile.write("\n<Requests>");
    }
    
    /**
     * Each host block becomes one Value element, escaped for XML.
     */
    void writeData(FileWriter outFile, DataHolder data) throws IOException  {
        Iterator iter = data.data.iterator();
        while (iter.hasNext()) {
            outFile.write("\n        <Value>");
            outFile.write(OrgContainerParser.escapeXml(iter.next().toString()));
            outFile.write("\n        </Value>");
        }
    }
    
    /**
     * Holders that report null produce no output at all; otherwise type code 2 writes an
     * organization request, 1 writes a role request, and any other code writes a people container
     * request.
     */
    void OutputRecord( FileWriter outFile, DataHolder data ) throws IOException {
        if( data.isNull() ) {
            return;
        }
        
        //organization request
        if ( data.dataType == 2 ) {
            // Organization and role requests set the attribute on the dynamic service template of
            // the entry's DN.
            outFile.write("\n<OrganizationRequests DN=\"" + OrgContainerParser.escapeXml(data.dn) + "\">");
            outFile.write("\n    <ModifyServiceTemplate serviceName=\"srapNetFileService\"" +
            " schemaType=\"Dynamic\">");
            
            outFile.write(
                "\n       <AttributeValuePair>");
            outFile.write("\n           <Attribute name=\"" +
                "sunPortalNetFileCommonHostData"+"\"/>");
            //add values
            outFile.write("\n        ");
            writeData(outFile, data);
            //end add values
            outFile.write("\n       </AttributeValuePair>");
            
            outFile.write("\n    </ModifyServiceTemplate>");
            outFile.write("\n</OrganizationRequests>");
            //role request
        } else if (data.dataType == 1) {
            outFile.write("\n<RoleRequests DN=\"" + OrgContainerParser.escapeXml(data.dn) + "\">");
            outFile.write("\n    <ModifyServiceTemplate serviceName=\"srapNetFileService\"" +
            " schemaType=\"Dynamic\">");
            
            outFile.write(
                "\n       <AttributeValuePair>");
            outFile.write("\n           <Attribute name=\"" +
                "sunPortalNetFileCommonHostData"+"\"/>");
            //add values
            writeData(outFile, data);
            //end add values
            outFile.write("\n       </AttributeValuePair>");
            
            outFile.write("\n    </ModifyServiceTemplate>");
            outFile.write("\n</RoleRequests>");
        }else {
            //People container request
            outFile.write("\n<PeopleContainerRequests DN=\"" + OrgContainerParser.escapeXml(data.dn.substring(data.dn.indexOf(',')+1)) + "\">");
            // The enclosing PeopleContainerRequests element uses the DN with its first RDN
            // dropped, so "uid=a,ou=People,o=x" gives "ou=People,o=x", while the user itself is
            // modified under its full DN.
            outFile.write("\n    <ModifyUser modifyDN=\"" + OrgContainerParser.escapeXml(data.dn) +"\" >");
            outFile.write(
                "\n       <AttributeValuePair>");
            outFile.write("\n           <Attribute name=\"" +
                "sunPortalNetFileCommonHostData"+"\"/>");
            //add values
            writeData(outFile, data);
            //end add values
            outFile.write("\n       </AttributeValuePair>");
            outFile.write("\n    </ModifyUser>");
            outFile.write("\n</PeopleContainerRequests>");
        }
        
    }
    
    /**
     * Splits a value into blocks, each starting at a machine_name= line and running up to the next
     * one, with every line rejoined with '\n'. The returned list holds the raw block text, not the
     * parsed maps, and only the blocks that validated are kept.
     */
    List parseCommonHostsData(String szCommonHosts) {
        StringTokenizer tokens = new StringTokenizer(szCommonHosts,"\n");
        ArrayList listComHosts = new ArrayList();
        StringBuffer sbHostData = null;
        String szToken = null;
        while (tokens.hasMoreTokens() ) {
            szToken = tokens.nextToken();
            // Lines before the first machine_name= line have no block to join: sbHostData is still
            // null there, so they are skipped.
            if (szToken.startsWith("machine_name=")) {
                if (sbHostData != null) {
                    listComHosts.add(sbHostData.toString());
                }
                sbHostData = new StringBuffer();
                sbHostData.append(szToken).append('\n');
            } else if (sbHostData != null) sbHostData.append(szToken).append('\n');
            
        }
        // Flushes the final block, which no following machine_name= line would otherwise close.
        if (sbHostData != null) listComHosts.add(sbHostData.toString());
        
        String s_common_host_data = null;
        HashMap ht_s_common_host_data = null;
        // The parsed maps serve only as validation; a block is dropped if parsing or verification
        // throws anything, including a missing resource key in the encoding lookup.
        for (int i=0;i<listComHosts.size();i++ ) {
            try {
                s_common_host_data = (String)listComHosts.get(i);
                ht_s_common_host_data = parseHost(s_common_host_data,"\n");
                ht_s_common_host_data = verifyHostData(ht_s_common_host_data);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("Unable to parse common host data "+e.getMessage());
                // Removing shifts later entries down; for [A, B, C] with B failing at index 1, i
                // goes back to 0 and the loop's increment visits C at index 1.
                listComHosts.remove(i);
                // stay on this index, the next entry has moved into it
                i--;
            }
            
        }
        return listComHosts;
    }
    
    /**
     * Reads one block line by line into a map of machine fields plus two parallel lists, "shares"
     * and "share_passwords". Lines with unknown prefixes are ignored, and a later duplicate field
     * overwrites an earlier one. Any failure inside is rethrown as a single generic format
     * exception.
     */
    HashMap parseHost(String s_user_added_host_share, String separator) throws Exception  {
        // need proper parsimg
        StringTokenizer st_tokens = new StringTokenizer(s_user_added_host_share,
        separator);
        
        // Values stored from removePrefix keep a trailing '\n', which is why the machine type and
        // encoding checks trim before comparing.
        HashMap ht_host = new HashMap(st_tokens.countTokens()+2);
        
        try {
            ArrayList v_shares =  new ArrayList();
            ArrayList v_share_passwords =  new ArrayList();
            
            ht_host.put("shares", v_shares);
            ht_host.put("share_passwords", v_share_passwords);
            
            String s_name = null;
            String s_password;
            String token;
            
            
            
            while (st_tokens.hasMoreTokens()) {
                token = st_tokens.nextToken();
                // need to check if the data contains '=' else throw the exception
                if (token.startsWith("machine_name=")) {
                    // if machine_name = s_name, ok machine named is assigned uniquely,
                    // so it is required.
                    
                    s_name = removePrefix("machine_name=",token);
                    
                    if ((s_name==null) || (s_name.equals("")) )
                        throw new Exception("illegal_machine_name");
                    
                    ht_host.put("machine_name", s_name);
                    
                }  else if (token.startsWith("machine_type=")) {
                    
                    s_name =  removePrefix("machine_type=",token);
                    
                    if ((s_name == null) || s_name.equals(""))
                        throw new Exception("illegal_machine_type");
                    
                    ht_host.put("machine_type", s_name);
                    
                } else if (token.startsWith("machine_encoding=")) {
                    
                    // need to check if this is a national language code, else drop it
                    
                    s_name = removePrefix("machine_encoding=",token);
                    
                    ht_host.put("machine_encoding", s_name);
                    
                } else if (token.startsWith("machine_domain=")) {
                    s_name = removePrefix("machine_domain=",token);
                    ht_host.put("machine_domain", s_name);
                } else if (token.startsWith("machine_password=")) {
                    
                    s_name = removePrefix("machine_password=",token);
                    ht_host.put("machine_password", s_name);
                }  else if (token.startsWith("machine_user_name=")) {
                    s_name = removePrefix("machine_user_name=",token);
                    ht_host.put("machine_user_name", s_name);
                    
                } else if (token.startsWith("share_name=") ) {
                    
                    s_name = removePrefix("share_name=",token);
                    // A share_name= line must be followed directly by a share_password= line; if
                    // it is absent, nextToken throws, and a different line fails removePrefix.
                    // Either way the whole block is rejected.
                    v_shares.add( s_name);
                    
                    // need to replace this, so that it always reads the password value
                    s_password = st_tokens.nextToken();
                    
                    v_share_passwords.add(removePrefix("share_password=",s_password));
                }
            }   // end of while
            
            
        } catch (Exception e) {
            System.out.println("Unable to parse host data "+e);
            throw new Exception("Illegal data format for common host ");
        }
        
        return ht_host;
        
    } // end of parsehost
    
    
    /**
     * Strips the prefix and passes the rest through removeCtrlMChar, so the returned value ends in
     * '\n'.
     */
    String removePrefix(String prefix,String szValue) throws Exception {
        if (!szValue.startsWith(prefix)) {
            throw new Exception("illegal_machine_data_format");
        }
        szValue = szValue.substring(prefix.length(), szValue.length());
        return removeCtrlMChar(szValue);
    }
    
    /**
     * Appends the prefix and the value cut at its last '\n', or at its last '\r' whenever one
     * exists, then a single '\n'.
     */
    void removeCtrlMChar( String szPrefix, String szValue, StringBuffer sbHostInfo  ) {
        int i,j;
        i = szValue.lastIndexOf('\n');
        j = szValue.lastIndexOf('\r');
        
        if ( i < 0 && j < 0 ) {
            sbHostInfo.append(szPrefix).append(szValue).append('\n');
        } else if ( (j < 0) && (i >= 0) ) {
            sbHostInfo.append(szPrefix).append(szValue.substring(0,i)).append('\n');
        } else {
            System.out.println("i is "+ i+" j is "+ j+" value is "+ szValue.substring(0,j));
            sbHostInfo.append(szPrefix).append(szValue.substring(0,j)).append('\n');
            
        }
        return;
    }
    
    /**
     * Cuts the value at its last '\r' if present, otherwise at its last '\n', then appends '\n'.
     * For example, "NT\r" gives "NT\n", and "NT" gives "NT\n".
     */
    String removeCtrlMChar( String szValue ) {
        int i,j;
        
        i = szValue.lastIndexOf('\n');
        j = szValue.lastIndexOf('\r');
        
        if ( i < 0 && j < 0 ) {
            return szValue + '\n';
        } else if ( (j < 0) && (i >= 0) ) {
            return szValue.substring(0,i) + '\n';
        } else {
            
            return szValue.substring(0,j) + '\n';
        }
    }
    
    /**
     * Order matters: the encoding check removes machine_encoding from the map before the type is
     * checked, and only afterwards are missing optional fields filled.
     */
    HashMap verifyHostData(HashMap ht_s_common_host_data) throws Exception {
        
        if (ht_s_common_host_data.get("machine_name") == null)
            throw new Exception("illegal_machine_name");
        
        ht_s_common_host_data  = verifyCharacterEncoding(ht_s_common_host_data);
        verifyMachineType(ht_s_common_host_data);
        
        // Domain, password and user name are optional and default to the empty string.
        if ( ht_s_common_host_data.get("machine_domain") == null )
            ht_s_common_host_data.put("machine_domain",s_empty_string);
        
        if (ht_s_common_host_data.get("machine_password") == null)
            ht_s_common_host_data.put("machine_password",s_empty_string);
        
        if (ht_s_common_host_data.get("machine_user_name") == null)
            ht_s_common_host_data.put("machine_user_name",s_empty_string);
        return ht_s_common_host_data;
        
    }
    
    /**
     * After trimming, the type must be exactly FTP, NETWARE, NFS, NT or WIN, and the comparison is
     * case sensitive.
     */
    void verifyMachineType(HashMap ht_s_common_host_data) throws Exception {
        Object o_type =  ht_s_common_host_data.get("machine_type");
        if ( o_type == null ) throw new Exception("illegal_machine_type");
        String s_type = (String)o_type;
        s_type = s_type.trim();
        if (!s_type.equals("FTP") && !s_type.equals("NETWARE") &&
        !s_type.equals("NFS") && !s_type.equals("NT") &&
        !s_type.equals("WIN") ) throw new Exception("illegal_machine_type");
        System.out.println("Machine Type verified is " + (String)o_type);
    }
    
    /**
     * Requires the encoding to hold a code in parentheses, such as "Japanese (SJIS)", which yields
     * the lookup key "encoding_SJIS". The field is removed from the map either way, so it never
     * reaches later checks.
     */
    HashMap verifyCharacterEncoding(HashMap ht_host) throws Exception {
        
        Object o_encoding = ht_host.remove("machine_encoding");
        String s_encoding = s_empty_string;
        if (o_encoding != null) {
            s_encoding = (String)o_encoding;
            s_encoding = s_encoding.trim();
        }
        
        int index = s_encoding.indexOf('(');
        if (index == -1)
            throw new Exception("Bad encoding : " + s_encoding);
        
        // Searches for ')' from the position of the first '(' onward, so the code is the text
        // between them.
        int index1 = s_encoding.indexOf(')', index);
        if (index1 == -1)
            throw new Exception("Bad encoding : " + s_encoding);
        
        s_encoding = s_encoding.substring(index + 1, index1);
        
        // The key must exist in the bundle and map to a non-blank value that differs from the key
        // itself, or the block is rejected.
        String s_encoding_display_name = nfRes.getString("encoding_"+s_encoding);
        if ((s_encoding_display_name == null) ||
        s_encoding_display_name.trim().equals(s_empty_string) ||
        s_encoding_display_name.trim().equals("encoding_"+s_encoding))
            throw new Exception("Unknown encoding : " + s_encoding);
        
        System.out.println("Machine encoding being placed is " + s_encoding_display_name);
        return ht_host;
        
    }
    
    
    
}
