/*
 * Converts user entries from an LDIF export into LDIF modify records that add sunPortal gateway,
 * Netlet and NetFile attributes and object classes. main loads settings and arguments into static
 * fields, then doConvert fills the two lookup maps and, for each input record, calls ConvertRecord
 * to map source attributes to new names and then OutputRecord to write the modify blocks.
 * ConvertRecord and OutputRecord share static state: the role value, the parent organisation and
 * the per-record denied flags set during conversion are read while writing. Each record must
 * therefore be converted and written before the next one is converted. The DN builders getDN and
 * processDN in turn set the organisation suffix that the denied-role lines append.
 */
package migration.modules.srap.ldap;

import com.iplanet.portalserver.util.Password;
import com.sun.identity.security.EncryptAction;

import java.io.FileWriter;
import java.io.IOException;
import java.security.AccessController;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import netscape.ldap.LDAPAttribute;
import netscape.ldap.LDAPAttributeSet;
import netscape.ldap.util.LDIF;
import netscape.ldap.util.LDIFAttributeContent;
import netscape.ldap.util.LDIFRecord;

/**
 * All state is static, so the class is driven through main or doConvert and keeps no per-instance
 * data between calls other than the static fields below.
 */
public class SrapAttrs {

    /**
     * Maps lower-cased source attribute names to the type codes below; it is filled by InitHashMap
     * and read by attrType, which lower-cases the name it is given, so lookups ignore the case of
     * the input name.
     */
    static Map ATTRIBUTES = new HashMap();

    /**
     * Keys are lower-cased sunPortal attribute names and only the keys matter: isValidLihueEntry
     * tests for presence to decide which converted attributes OutputRecord writes.
     */
    static HashMap LIHUE_ATTRIBUTES = new HashMap();

    /**
     * Type codes returned by attrType and switched on in ConvertRecord; each is bound to one
     * source attribute name in InitHashMap, and a name with no binding yields -1, which matches no
     * case.
     */
    final static int USER_WWW_AUTHORIZATION = 1;

    final static int NETFILE_HOSTDATA = 2;

    final static int NETFILE_NTDOMAIN = 3;

    final static int ROLE_AT = 4;

    final static int PARENT = 5;

    final static int NETLET_LOOPBACK_PORT = 6;

    final static int NETLET_PORT_WARN = 7;

    final static int NETLET_RULES = 8;

    final static int NETLET_RULESACCESS = 9;

    final static int NETLET_RULESDENY = 10;

    final static int NETFILE_ALLOW_CHGDOMAIN = 12;

    final static int NETFILE_ALLOWCHGUSER = 13;

    final static int NETFILE_ALLOWDELETE = 14;

    final static int NETFILE_CHGHOSTLIST = 15;

    final static int NETFILE_ACCESSWIN = 16;

    final static int NETFILE_ACCESSFTP = 17;

    final static int NETFILE_ACCESSNFS = 18;

    final static int NETFILE_ACCESSNETWARE = 19;

    final static int NETFILE_WINSIZE = 20;

    final static int NETFILE_WINLOC = 21;

    final static int NETFILE_MAXSEARCHDIR = 22;

    final static int GATEWAY_ALLOWLIST = 23;

    final static int GATEWAY_DENYLIST = 24;

    final static int NETLET_DOMAINACCESSALLOW = 25;

    final static int NETLET_DOMAINACCESSDENY = 26;

    final static int NETLET_HOSTACCESSALLOW = 27;

    final static int NETLET_HOSTACCESSDENY = 28;

    final static int NETFILE_COMMONHOSTDATA = 29;

    final static int NETLET_DENIED = 30;

    final static int NETFILE_DENIED = 31;

    final static int NETFILE_CHGHOSTLIST_ALLOW = 32;

    /**
     * Base suffix appended to every generated DN and role DN; main replaces this default with the
     * com.iplanet.am.rootsuffix value from the AMConfig bundle.
     */
    static String rootsuffix = new String("o=isp");

    /**
     * Feature flags read by OutputRecord to decide which object classes are added; main clears
     * them and sets them again from the bits of a numeric third argument, and otherwise they stay
     * true.
     */
    static boolean addGatewayAccessList = true;

    static boolean addNetletSupport = true;

    static boolean addNetfileSupport = true;

    /**
     * Only the value y, in any case, selects flat mode, where getDN builds the DN and role values
     * become nsRoleDN; any other value makes OutputRecord use processDN.
     */
    static String isFlat = new String("n");

    /**
     * Organisation taken from the parent attribute by ConvertRecord and read by getDN; it is
     * assigned only when a record carries that attribute.
     */
    static String currOrgName = new String();

    /**
     * Second value of the role attribute, kept by ConvertRecord for processDN; it is assigned only
     * when a record carries the role attribute.
     */
    static String RoleValue = new String();

    /**
     * Per-record flags, reset at the start of ConvertRecord and set from the execute attributes;
     * OutputRecord adds a denied role for each one that is true.
     */
    static boolean userNetfileDenied = false;

    static boolean userNetletDenied = false;

    /**
     * Organisation part of the current DN, such as ,o=sales,o=isp, written by getDN or processDN
     * and appended to the denied role DNs in OutputRecord.
     */
    static String currentUserOrgName = "";

    /**
     *
     *  Usage:SrapAttrs infile outfile doConvert
     *
     *
     */

    public static void main(String[] args) {
        String ldifFile = new String();
        String outputFile = new String();
        int doConvert = 0x0;
        // The FLAT system property overrides the flat-mode switch; a value other than y, in any
        // case, keeps hierarchical DNs.
        if (System.getProperty("FLAT") != null) {
            isFlat = System.getProperty("FLAT");
        }
        String localeString = null;

        // LOCALE_STRING picks the locale used to load the AMConfig bundle, in the
        // underscore-separated form parsed by getLocale, for example en_US.
        if (System.getProperty("LOCALE_STRING") != null) {
            localeString = System.getProperty("LOCALE_STRING");
        }
        Locale locale = Locale.getDefault();
        if (localeString == null) {
            locale = Locale.getDefault();
        } else {
            locale = getLocale(localeString);
        }

        // ResourceBundle.getBundle throws MissingResourceException when the AMConfig bundle can't
        // be found, and getObject does the same for a missing key, ending the run before any file
        // is read.
        ResourceBundle amBundle =
                (ResourceBundle) ResourceBundle.getBundle("AMConfig", locale);

        if (amBundle.getObject("com.iplanet.am.rootsuffix") != null) {
            rootsuffix = (String) amBundle
                    .getObject("com.iplanet.am.rootsuffix");
        }

        // With three arguments the third is a bit mask: 0x01 adds the gateway access class, 0x02
        // Netlet and 0x04 NetFile, so 5 enables gateway and NetFile but not Netlet.
        if (args.length == 3) {
            outputFile = args[1];
            ldifFile = args[0];
            System.out.println("Outputfile : " + outputFile + " Inputfile : "
                    + ldifFile + "doConvert : " + args[2]);

            try {
                // parseInt runs before the flags are cleared, so a non-numeric mask throws first
                // and leaves all three flags at their initial true.
                doConvert = Integer.parseInt(args[2]);
                addGatewayAccessList = false;
                addNetletSupport = false;
                addNetfileSupport = false;

                // Each test isolates one bit and compares it with that bit's own value; for
                // example 6 & 0x02 is 2, so Netlet is enabled for a mask of 6.
                if ((doConvert & 0x01) == 1) {
                    addGatewayAccessList = true;
                }

                if ((doConvert & 0x02) == 2) {
                    addNetletSupport = true;
                }

                if ((doConvert & 0x04) == 4) {
                    addNetfileSupport = true;
                }
            } catch (NumberFormatException nfex) {
                nfex.printStackTrace();
            }
        } else if (args.length == 2) {
            outputFile = args[1];
            ldifFile = args[0];
        }
        // single argument, automatically ouputs in the default file name
        else if (args.length == 1) {
            outputFile = new String("default.ldif");
            ldifFile = args[0];
        } else if (args.length == 0) {
            System.out.println("Input file to be converted not specified!");
            System.out
                    .println("Invokation Format is:java UsersConvert infile outfile");
            // Exit status 1 signals that no input file was named.
            System.exit(1);
        }

        // doConvert reports I/O errors itself instead of throwing them, so such failures still end
        // the run with exit status 0.
        doConvert(ldifFile, outputFile);
        System.exit(0);
    }

    /**
     * Converts every record of the input LDIF file and writes the result
     * to the output file.
     */

    public static void doConvert(String ldifFile, String outputFile) {
        // count numbers the entries from 0, and after the loop it equals the number of records
        // read.
        int count = 0;
        // The maps must be filled before ConvertRecord calls attrType; with empty maps every
        // lookup returns -1 and every attribute would be dropped.
        InitHashMap();
        try {
            // Opening or parsing the input throws IOException, which the outer catch reports
            // before any record is converted.
            LDIF ldif = new LDIF(ldifFile); // reads the file and intializes
                                            // pointers etc.
            FileWriter outFile = new FileWriter(outputFile);
            System.out.println("Converting LDIF entries corr. to users"
                    + " from file:" + ldifFile + ".....\n");

             // nextRecord returns null at the end of input, which ends the loop; an empty input
             // therefore writes nothing and reports 0 entries.
             LDIFRecord rec = ldif.nextRecord();

             while (rec != null) {
                 // The entry-id comment is written for every record, even when OutputRecord then
                 // writes nothing for it.
                 outFile.write("\n# " + "Entry id:" + count + "\n");
                 // ConvertRecord must run right before OutputRecord for the same record, because
                 // it sets the static role, organisation and denied flags that OutputRecord reads.
                 LDIFRecord converted = ConvertRecord(rec, count++);
                 try {
                     /*
                      * All entries are written to the same output file.
                      */

                     OutputRecord(outFile, converted);
                 } catch (Exception e) {
                     // A failure while writing one record is reported, and the loop goes on to the
                     // next record.
                     System.out.println("Error writing to output file:"
                             + outputFile);
                     e.printStackTrace();
                 }
                 rec = ldif.nextRecord();
             }
             outFile.close();
             System.out.println("Processed " + count + " entries");
             System.out.println("Output available in file " + outputFile);
        } catch (IOException e) {
            // An IOException while reading a record or writing its entry-id comment ends the whole
            // conversion at that record.
            System.out.println("Error:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Fills both lookup maps with lower-cased keys; calling it again only puts the same keys and
     * equal values back, so repeated calls leave the maps as they were.
     */
    static void InitHashMap() {

        /*
         * Every attribute value is equated to an integer value so as to
         * determine the attribute type in an easy way.
         */

        ATTRIBUTES.put(new String("iwtUser-WWW-Authorization-at").toLowerCase(),
                new Integer(USER_WWW_AUTHORIZATION));

        ATTRIBUTES.put(new String("iwtNetFile-hostdata-at").toLowerCase(),
                new Integer(NETFILE_HOSTDATA));

        ATTRIBUTES.put(new String("iwtNetFile-ntdomain-at").toLowerCase(),
                new Integer(NETFILE_NTDOMAIN));

        ATTRIBUTES.put(new String("parent").toLowerCase(),
                new Integer(PARENT));

        ATTRIBUTES.put(new String("iwtUser-role-at").toLowerCase(),
                new Integer(ROLE_AT));

        ATTRIBUTES.put(
                new String("iwtNetlet-clientLoopbackPort-at").toLowerCase(),
                new Integer(NETLET_LOOPBACK_PORT));

        ATTRIBUTES.put(new String("iwtNetlet-portWarn-at")
                .toLowerCase(),
                new Integer(NETLET_PORT_WARN));

        ATTRIBUTES.put(new String("iwtNetlet-Rules-at")
                .toLowerCase(),
                new Integer(NETLET_RULES));

        // Keys ending in a hyphen must match the source attribute name exactly, apart from case,
        // because attrType does a plain map lookup with no prefix matching.
        ATTRIBUTES.put(new String("iwtNetlet-access-pv-al-")
                .toLowerCase(),
                new Integer(NETLET_RULESACCESS));

        ATTRIBUTES.put(new String("iwtNetlet-access-pv-de-")
                .toLowerCase(),
                new Integer(NETLET_RULESDENY));

        ATTRIBUTES.put(new String("iwtNetlet-hostAccess-pv-al-")
                .toLowerCase(),
                new Integer(NETLET_HOSTACCESSALLOW));

        ATTRIBUTES.put(new String("iwtNetlet-hostAccess-pv-de-")
                .toLowerCase(),
                new Integer(NETLET_HOSTACCESSDENY));

        ATTRIBUTES.put(new String("iwtNetlet-domainAccess-pv-al-")
                .toLowerCase(),
                new Integer(NETLET_DOMAINACCESSALLOW));

        ATTRIBUTES.put(new String("iwtNetlet-domainAccess-pv-de-")
                .toLowerCase(),
                new Integer(NETLET_DOMAINACCESSDENY));

        ATTRIBUTES.put(
                new String("iwtNetFile-allowchgdomain-pv-ac-").toLowerCase(),
                new Integer(NETFILE_ALLOW_CHGDOMAIN));

        ATTRIBUTES.put(
                new String("iwtNetFile-allowchguserid-pv-ac-").toLowerCase(),
                new Integer(NETFILE_ALLOWCHGUSER));

        ATTRIBUTES.put(
                new String("iwtNetFile-allowdelete-pv-ac-").toLowerCase(),
                new Integer(NETFILE_ALLOWDELETE));

        // The -de- and -al- variants of the host list map to separate codes, which ConvertRecord
        // turns into the denied and allowed host lists.
        ATTRIBUTES.put(
                new String("iwtNetFile-chghostlist-pv-de-").toLowerCase(),
                new Integer(NETFILE_CHGHOSTLIST));

        ATTRIBUTES.put(
                new String("iwtNetFile-chghostlist-pv-al-").toLowerCase(),
                new Integer(NETFILE_CHGHOSTLIST_ALLOW));

        ATTRIBUTES.put(
                new String("iwtNetFile-accesswin-at").toLowerCase(),
                new Integer(NETFILE_ACCESSWIN));

        ATTRIBUTES.put(
                new String("iwtNetFile-accessftp-at").toLowerCase(),
                new Integer(NETFILE_ACCESSFTP));

        ATTRIBUTES.put(
                new String("iwtNetFile-accessnfs-at").toLowerCase(),
                new Integer(NETFILE_ACCESSNFS));

        ATTRIBUTES.put(
                new String("iwtNetFile-accessnetware-at").toLowerCase(),
                new Integer(NETFILE_ACCESSNETWARE));

        ATTRIBUTES.put(
                new String("iwtNetFile-winsize-at").toLowerCase(),
                new Integer(NETFILE_WINSIZE));

        ATTRIBUTES.put(
                new String("iwtNetFile-winloc-at").toLowerCase(),
                new Integer(NETFILE_WINLOC));

        ATTRIBUTES.put(
                new String("iwtNetFile-maxsearchdir-at").toLowerCase(),
                new Integer(NETFILE_MAXSEARCHDIR));

        ATTRIBUTES.put(
                new String("iwtNetFile-commonhostdata-at").toLowerCase(),
                new Integer(NETFILE_COMMONHOSTDATA));

        ATTRIBUTES.put(
                new String("iwtUser-URLPrivList-pv-al-").toLowerCase(),
                new Integer(GATEWAY_ALLOWLIST));

        ATTRIBUTES.put(
                new String("iwtUser-URLPrivList-pv-de-").toLowerCase(),
                new Integer(GATEWAY_DENYLIST));

        // Both execute attributes map to the denied codes; ConvertRecord turns a first value of
        // false into a denied-role block for the user.
        ATTRIBUTES.put(
                new String("iwtNetFile-execute-pv-ac-").toLowerCase(),
                new Integer(NETFILE_DENIED));

        ATTRIBUTES.put(
                new String("iwtNetlet-execute-pv-ac-").toLowerCase(),
                new Integer(NETLET_DENIED));

        // Attributes for the Lihue directory construction
        LIHUE_ATTRIBUTES.put(
                "sunPortalNetFileHostTypePassShare".toLowerCase(),
                "sunPortalNetFileHostTypePassShare");

        // Every name in this map is one that ConvertRecord can emit, and OutputRecord writes a
        // converted attribute only when its trimmed, lower-cased name is found here.
        LIHUE_ATTRIBUTES
                .put("sunPortalNetFileNTDomain".toLowerCase(),
                        "sunPortalNetFileNTDomain");

        LIHUE_ATTRIBUTES.put(
                "sunPortalGatewayWWWAuthorization".toLowerCase(),
                "sunPortalGatewayWWWAuthorization");

        LIHUE_ATTRIBUTES.put(
                "sunPortalNetletClientLoopbackPort".toLowerCase(),
                "sunPortalNetletClientLoopbackPort");

        LIHUE_ATTRIBUTES.put("sunPortalNetletPortWarn".toLowerCase(),
                "sunPortalNetletPortWarn");

        LIHUE_ATTRIBUTES.put("sunPortalNetletRules".toLowerCase(),
                "sunPortalNetletRules");

        LIHUE_ATTRIBUTES.put("sunPortalNetletAccessRules".toLowerCase(),
                "sunPortalNetletAccessRules");

        LIHUE_ATTRIBUTES.put("sunPortalNetletDenyRules".toLowerCase(),
                "sunPortalNetletDenyRules");

        LIHUE_ATTRIBUTES.put(
                "sunPortalNetFileAllowChangeDomain".toLowerCase(),
                "sunPortalNetFileAllowChangeDomain");

        LIHUE_ATTRIBUTES.put(
                "sunPortalNetFileAllowChangeUserId".toLowerCase(),
                "sunPortalNetFileAllowChangeUserId");

        LIHUE_ATTRIBUTES.put("sunPortalNetFileAllowDelete".toLowerCase(),
                "sunPortalNetFileAllowDelete");

        LIHUE_ATTRIBUTES.put(
                "sunPortalNetFileDeniedHostList".toLowerCase(),
                "sunPortalNetFileDeniedHostList");

        LIHUE_ATTRIBUTES.put(
                "sunPortalNetFileAllowedHostList".toLowerCase(),
                "sunPortalNetFileAllowedHostList");

        LIHUE_ATTRIBUTES.put("sunPortalNetFileAccessWin".toLowerCase(),
                "sunPortalNetFileAccessWin");

        LIHUE_ATTRIBUTES.put("sunPortalNetFileAccessFTP".toLowerCase(),
                "sunPortalNetFileAccessFTP");

        LIHUE_ATTRIBUTES.put("sunPortalNetFileAccessNFS".toLowerCase(),
                "sunPortalNetFileAccessNFS");

        LIHUE_ATTRIBUTES.put("sunPortalNetFileAccessNetware".toLowerCase(),
                "sunPortalNetFileAccessNetware");

        LIHUE_ATTRIBUTES.put("sunPortalNetFileWindowSize".toLowerCase(),
                "sunPortalNetFileWindowSize");

        LIHUE_ATTRIBUTES.put("sunPortalNetFileWindowLocation".toLowerCase(),
                "sunPortalNetFileWindowLocation");

        LIHUE_ATTRIBUTES.put("sunPortalNetFileMaxSearchDir".toLowerCase(),
                "sunPortalNetFileMaxSearchDir");

        LIHUE_ATTRIBUTES.put("sunPortalGatewayAccessAllowList".toLowerCase(),
                "sunPortalGatewayAccessAllowList");

        LIHUE_ATTRIBUTES.put("sunPortalGatewayAccessDenyList".toLowerCase(),
                "sunPortalGatewayAccessDenyList");

        LIHUE_ATTRIBUTES.put("sunPortalNetletAccessHosts".toLowerCase(),
                "sunPortalNetletAccessHosts");

        LIHUE_ATTRIBUTES.put("sunPortalNetletDenyHosts".toLowerCase(),
                "sunPortalNetletDenyHosts");

        LIHUE_ATTRIBUTES.put("sunPortalNetFileCommonHostData".toLowerCase(),
                "sunPortalNetFileCommonHostData");
    }

    /**
     * Converts an SRAP entry into an entry carrying the sunPortal
     * attributes.
     *
     *
     */
    static LDIFRecord ConvertRecord(LDIFRecord toConvert, int count) {
        Vector elements = new Vector();
        String[] allAttrs = null;
        String ParentVal = new String();
        boolean cnValuetobeSet = false;
        String[] netletHostAccessAllow = null;

        String[] netletHostAccessDeny = null;

        String[] netletDomainAccessAllow = null;

        String[] netletDomainAccessDeny = null;

        // The denied flags are reset for each record, so a value from the previous entry does not
        // carry into this one.
        userNetfileDenied = false;

        userNetletDenied = false;

        String[] listAllAttrs = null;

        // A record whose content is not attribute content makes this cast throw
        // ClassCastException.
        LDIFAttributeContent content = (LDIFAttributeContent) toConvert
                .getContent();

        LDIFAttributeContent converted = new LDIFAttributeContent();

        LDAPAttribute[] attrList = content.getAttributes();

        // The set is used to fetch all values of an attribute by name inside the loop below.
        LDAPAttributeSet theAttrSet = new LDAPAttributeSet(attrList);

        LDAPAttribute toAdd;
        converted.setControls(content.getControls());

        /*
         * Walk through the attribute list and convert the attribute based on
         * its type; attributes of unknown type are dropped.
         */
        int typeAttr;
        // Attributes are visited in input order; one whose type is -1 matches no case and is left
        // out of the result.
        for (int i = 0; i < attrList.length; i++) {
            typeAttr = attrType(attrList[i].getName());

            // Values are fetched by name from the set, not read from attrList[i] directly.
            allAttrs = (String[]) theAttrSet
                    .getAttribute((attrList[i].getName()))
                    .getStringValueArray();

            switch (typeAttr) {

            // WWW authorization, NT domain and Netlet rules copy every value from index 1 onward;
            // for example values [a, b, c] give [b, c], and a single value emits nothing.
            case USER_WWW_AUTHORIZATION:
                if (allAttrs.length > 1) {
                    listAllAttrs = new String[allAttrs.length - 1];
                    for (int jk = 1; jk < allAttrs.length; jk++) {
                        listAllAttrs[jk - 1] = allAttrs[jk];
                    }
                    toAdd = new LDAPAttribute(
                            "sunPortalGatewayWWWAuthorization", listAllAttrs);
                    converted.addElement(toAdd);
                }
                break;
            case NETFILE_HOSTDATA:

                // Each value from index 1 is decrypted with Password.decrypt and, when non-empty,
                // split by NetfileUtil.getHostTypePassShareAttrb into pieces; totalLength sums the
                // pieces so the result array can be sized exactly.
                if (allAttrs.length > 1) {
                    Object decodedArray[] = new Object[allAttrs.length - 1];
                    int totalLength = 0;
                    for (int jk = 1; jk < allAttrs.length; jk++) {
                        String plainData = Password.decrypt(allAttrs[jk]);

                        if (plainData.length() != 0) {
                            listAllAttrs = (String[]) NetfileUtil
                                    .getHostTypePassShareAttrb(plainData, NetfileUtil.STRING_ARRAY);
                            totalLength = totalLength + listAllAttrs.length;
                            decodedArray[jk - 1] = listAllAttrs;
                        } else {
                            // Empty plaintext leaves a null slot, which the second pass skips.
                            decodedArray[jk - 1] = null;
                        }

                    }

                    // Example: values [x, p, q], where p splits into 2 pieces and q decrypts to
                    // empty text, give decodedArray [2 pieces, null] and a result of 2 values.
                    listAllAttrs = new String[totalLength];
                    int resultIndex = 0;
                    for (int indx = 0; indx < decodedArray.length; indx++) {
                        if (decodedArray[indx] == null) {
                            continue;
                        }
                        String[] tmpArray = (String[]) decodedArray[indx];
                        for (int indx1 = 0; indx1 < tmpArray.length; indx1++, resultIndex++) {
                            // Each piece is encrypted with EncryptAction inside
                            // AccessController.doPrivileged and passed to Base64.encode;
                            // OutputRecord writes these values with the :: separator that LDIF
                            // uses for base64 data.
                            listAllAttrs[resultIndex] = Base64
                                    .encode((String) AccessController
                                            .doPrivileged(new EncryptAction(
                                                    tmpArray[indx1])));
                        }
                    }

                    toAdd = new LDAPAttribute(
                            "sunPortalNetFileHostTypePassShare", listAllAttrs);
                    converted.addElement(toAdd);
                }
                break;

            case NETFILE_NTDOMAIN:
                if (allAttrs.length > 1) {
                    listAllAttrs = new String[allAttrs.length - 1];
                    for (int jk = 1; jk < allAttrs.length; jk++) {
                        listAllAttrs[jk - 1] = allAttrs[jk];
                    }

                    toAdd = new LDAPAttribute("sunPortalNetFileNTDomain",
                            listAllAttrs);
                    converted.addElement(toAdd);
                }
                break;

            // The role's second value is kept for processDN; in flat mode getnsRoleDN also expands
            // it into one nsRoleDN value per path segment after the first.
            case ROLE_AT:
                RoleValue = allAttrs[1];
                if (isFlat.equalsIgnoreCase("y")) {
                    allAttrs = getnsRoleDN(allAttrs[1]);
                    toAdd = new LDAPAttribute("nsRoleDN", allAttrs);
                    converted.addElement(toAdd);
                }
                break;
            case PARENT:
                // The leading character is dropped after trimming, so /sales becomes sales, which
                // getDN uses as the organisation.
                currOrgName = (allAttrs[0].trim()).substring(1);
                break;

            // Loopback port, port warn and the NetFile access, window and search settings keep
            // only the value at index 1, and emit nothing when the attribute has a single value.
            case NETLET_LOOPBACK_PORT:
                if (allAttrs.length > 1) {
                    listAllAttrs = new String[1];

                    listAllAttrs[0] = allAttrs[1];

                    toAdd = new LDAPAttribute(
                            "sunPortalNetletClientLoopbackPort", listAllAttrs);

                    converted.addElement(toAdd);
                }
                break;
            case NETLET_PORT_WARN:
                if (allAttrs.length > 1) {
                    toAdd = new LDAPAttribute("sunPortalNetletPortWarn",
                            allAttrs[1]);

                    converted.addElement(toAdd);
                }
                break;

            case NETLET_RULES:
                if (allAttrs.length > 1) {
                    listAllAttrs = new String[allAttrs.length - 1];

                    for (int tmpcount = 1; tmpcount < allAttrs.length; tmpcount++) {
                        listAllAttrs[tmpcount - 1] = allAttrs[tmpcount];
                    }

                    toAdd = new LDAPAttribute("sunPortalNetletRules",
                            listAllAttrs);

                    converted.addElement(toAdd);
                }

                break;

            // Netlet access and deny rules, both NetFile host lists and both gateway lists copy
            // all values unchanged, index 0 included.
            case NETLET_RULESACCESS:
                if (allAttrs.length > 0) {
                    listAllAttrs = new String[allAttrs.length];

                    for (int tmpcount = 0, tmp1count = 0; tmpcount < allAttrs.length; tmp1count++, tmpcount++) {
                        listAllAttrs[tmpcount] = allAttrs[tmpcount];
                    }

                    toAdd = new LDAPAttribute("sunPortalNetletAccessRules",
                            listAllAttrs);

                    converted.addElement(toAdd);
                }

                break;
            case NETLET_RULESDENY:
                if (allAttrs.length > 0) {
                    listAllAttrs = new String[allAttrs.length];

                    for (int tmpcount = 0, tmp1count = 0; tmpcount < allAttrs.length; tmp1count++, tmpcount++) {
                        listAllAttrs[tmpcount] = allAttrs[tmpcount];
                    }

                    toAdd = new LDAPAttribute("sunPortalNetletDenyRules",
                            listAllAttrs);

                    converted.addElement(toAdd);
                }

                break;
            // The three NetFile allow settings keep only the first value, index 0.
            case NETFILE_ALLOW_CHGDOMAIN:
                if (allAttrs.length > 0) {
                    listAllAttrs = new String[1];

                    listAllAttrs[0] = allAttrs[0];

                    toAdd = new LDAPAttribute(
                            "sunPortalNetFileAllowChangeDomain", listAllAttrs);

                    converted.addElement(toAdd);
                }
                break;

            case NETFILE_ALLOWCHGUSER:
                if (allAttrs.length > 0) {
                    listAllAttrs = new String[1];

                    listAllAttrs[0] = allAttrs[0];

                    toAdd = new LDAPAttribute(
                            "sunPortalNetFileAllowChangeUserId", listAllAttrs);

                    converted.addElement(toAdd);
                }
                break;

            case NETFILE_ALLOWDELETE:
                if (allAttrs.length > 0) {
                    listAllAttrs = new String[1];

                    listAllAttrs[0] = allAttrs[0];

                    toAdd = new LDAPAttribute("sunPortalNetFileAllowDelete",
                            listAllAttrs);

                    converted.addElement(toAdd);
                }
                break;

            case NETFILE_CHGHOSTLIST:
                if (allAttrs.length > 0) {
                    listAllAttrs = new String[allAttrs.length];

                    for (int tmpcount = 0, tmp1count = 0; tmpcount < allAttrs.length; tmp1count++, tmpcount++) {
                        listAllAttrs[tmpcount] = allAttrs[tmpcount];
                    }

                    toAdd = new LDAPAttribute(
                            "sunPortalNetFileDeniedHostList", listAllAttrs);

                    converted.addElement(toAdd);
                }

                break;
            case NETFILE_CHGHOSTLIST_ALLOW:
                if (allAttrs.length > 0) {
                    listAllAttrs = new String[allAttrs.length];

                    for (int tmpcount = 0, tmp1count = 0; tmpcount < allAttrs.length; tmp1count++, tmpcount++) {
                        listAllAttrs[tmpcount] = allAttrs[tmpcount];
                    }

                    toAdd = new LDAPAttribute(
                            "sunPortalNetFileAllowedHostList", listAllAttrs);

                    converted.addElement(toAdd);
                }

                break;
            case NETFILE_ACCESSWIN:
                if (allAttrs.length > 1) {
                    listAllAttrs = new String[1];

                    listAllAttrs[0] = allAttrs[1];

                    toAdd = new LDAPAttribute("sunPortalNetFileAccessWin",
                            listAllAttrs);

                    converted.addElement(toAdd);
                }
                break;

            case NETFILE_ACCESSFTP:
                if (allAttrs.length > 1) {
                    listAllAttrs = new String[1];

                    listAllAttrs[0] = allAttrs[1];

                    toAdd = new LDAPAttribute("sunPortalNetFileAccessFTP",
                            listAllAttrs);

                    converted.addElement(toAdd);
                }

                break;

            case NETFILE_ACCESSNFS:
                if (allAttrs.length > 1) {
                    listAllAttrs = new String[1];

                    listAllAttrs[0] = allAttrs[1];

                    toAdd = new LDAPAttribute("sunPortalNetFileAccessNFS",
                            listAllAttrs);

                    converted.addElement(toAdd);
                }
                break;

            case NETFILE_ACCESSNETWARE:
                if (allAttrs.length > 1) {
                    listAllAttrs = new String[1];

                    listAllAttrs[0] = allAttrs[1];

                    toAdd = new LDAPAttribute("sunPortalNetFileAccessNetware",
                            listAllAttrs);

                    converted.addElement(toAdd);
                }
                break;

            case NETFILE_WINSIZE:
                if (allAttrs.length > 1) {
                    listAllAttrs = new String[1];

                    listAllAttrs[0] = allAttrs[1];

                    toAdd = new LDAPAttribute("sunPortalNetFileWindowSize",
                            listAllAttrs);

                    converted.addElement(toAdd);
                }

                break;
            case NETFILE_WINLOC:
                if (allAttrs.length > 1) {
                    listAllAttrs = new String[1];

                    listAllAttrs[0] = allAttrs[1];

                    toAdd = new LDAPAttribute("sunPortalNetFileWindowLocation",
                            listAllAttrs);
                    converted.addElement(toAdd);
                }
                break;
            case NETFILE_MAXSEARCHDIR:
                if (allAttrs.length > 1) {
                    listAllAttrs = new String[1];

                    listAllAttrs[0] = allAttrs[1];

                    toAdd = new LDAPAttribute("sunPortalNetFileMaxSearchDir",
                            listAllAttrs);

                    converted.addElement(toAdd);
                }
                break;

            case GATEWAY_ALLOWLIST:
                if (allAttrs.length > 0) {
                    listAllAttrs = new String[allAttrs.length];

                    for (int tmpcount = 0, tmp1count = 0; tmpcount < allAttrs.length; tmp1count++, tmpcount++) {
                        listAllAttrs[tmpcount] = allAttrs[tmpcount];
                    }

                    toAdd = new LDAPAttribute("sunPortalGatewayAccessAllowList",
                            listAllAttrs);

                    converted.addElement(toAdd);
                }
                break;

            case GATEWAY_DENYLIST:
                if (allAttrs.length > 0) {
                    listAllAttrs = new String[allAttrs.length];
                    for (int tmpcount = 0, tmp1count = 0; tmpcount < allAttrs.length; tmp1count++, tmpcount++) {
                        listAllAttrs[tmpcount] = allAttrs[tmpcount];
                    }
                    toAdd = new LDAPAttribute("sunPortalGatewayAccessDenyList",
                            listAllAttrs);
                    converted.addElement(toAdd);
                }
                break;

            // Domain and host access values are only collected here and merged into two attributes
            // after the loop; if an attribute appears twice, its last values are kept.
            case NETLET_DOMAINACCESSALLOW:
                netletDomainAccessAllow = allAttrs;

                break;
            case NETLET_DOMAINACCESSDENY:
                netletDomainAccessDeny = allAttrs;
                break;

            case NETLET_HOSTACCESSALLOW:
                netletHostAccessAllow = allAttrs;
                break;

            case NETLET_HOSTACCESSDENY:
                netletHostAccessDeny = allAttrs;
                break;

            // Uses the same split as host data but without decryption; all pieces are joined with
            // newlines into one value, so pieces p1, p2 and p3 give p1, newline, p2, newline, p3,
            // which is then passed to Base64.encode.
            case NETFILE_COMMONHOSTDATA:
                if (allAttrs.length > 1) {
                    Object decodedArray[] = new Object[allAttrs.length - 1];
                    int totalLength = 0;
                    for (int jk = 1; jk < allAttrs.length; jk++) {
                        String plainData = allAttrs[jk].toString();

                        if (plainData.length() != 0) {
                            listAllAttrs = (String[]) NetfileUtil
                                    .getHostTypePassShareAttrb(plainData, NetfileUtil.STRING_ARRAY);
                            totalLength = totalLength + listAllAttrs.length;
                            decodedArray[jk - 1] = listAllAttrs;
                        } else {
                            decodedArray[jk - 1] = null;
                        }
                    }

                    listAllAttrs = new String[1];

                    StringBuffer outBuff = new StringBuffer();
                    // firstEntryDone puts a newline only between pieces, so the joined text has no
                    // leading separator.
                    boolean firstEntryDone = false;

                    int resultIndex = 0;
                    for (int indx = 0; indx < decodedArray.length; indx++) {
                        if (decodedArray[indx] == null) {
                            continue;
                        }
                        String[] tmpArray = (String[]) decodedArray[indx];
                        for (int indx1 = 0; indx1 < tmpArray.length; indx1++, resultIndex++) {
                            if (!firstEntryDone) {
                                firstEntryDone = true;
                            } else {
                                outBuff.append('\n');
                            }
                            outBuff.append(tmpArray[indx1]);
                        }
                    }
                    listAllAttrs[0] = Base64.encode(outBuff.toString());

                    toAdd = new LDAPAttribute(
                            "sunPortalNetFileCommonHostData", listAllAttrs);

                    converted.addElement(toAdd);
                }

                break;

            // A first value of false, in any case, marks the user as denied; any other value
            // leaves the flag false.
            case NETLET_DENIED:
                userNetletDenied = allAttrs[0].equalsIgnoreCase("false") ? true
                        : false;

                break;

            case NETFILE_DENIED:
                userNetfileDenied = allAttrs[0].equalsIgnoreCase("false") ? true
                        : false;
                break;

            } // switch ends
        }
        // Hosts come first, then each domain prefixed with *., so hosts [h1] and domains
        // [example.com] give [h1, *.example.com]; the array length is the sum of the lists
        // present.
        if (netletDomainAccessAllow != null || netletHostAccessAllow != null) {

            if (netletHostAccessAllow != null && netletDomainAccessAllow != null) {
                listAllAttrs = new String[netletDomainAccessAllow.length
                        + netletHostAccessAllow.length];

            } else if (netletDomainAccessAllow != null) {
                listAllAttrs = new String[netletDomainAccessAllow.length];

            } else {
                listAllAttrs = new String[netletHostAccessAllow.length];
            }
            int tmpcount = 0;

            if (netletHostAccessAllow != null) {
                for (int tmpitercount = 0; tmpitercount < netletHostAccessAllow.length; tmpitercount++) {
                    listAllAttrs[tmpcount] = netletHostAccessAllow[tmpitercount];
                    tmpcount++;
                }
            }

            if (netletDomainAccessAllow != null) {
                for (int tmpitercount = 0; tmpitercount < netletDomainAccessAllow.length; tmpitercount++) {
                    listAllAttrs[tmpcount] = new StringBuffer().append("*.")
                            .append(netletDomainAccessAllow[tmpitercount])
                            .toString();
                    tmpcount++;
                }
            }
            toAdd = new LDAPAttribute("sunPortalNetletAccessHosts",
                    listAllAttrs);

            converted.addElement(toAdd);
        }
        // Deny values are merged the same way, hosts first and then prefixed domains, into
        // sunPortalNetletDenyHosts.
        if (netletDomainAccessDeny != null || netletHostAccessDeny != null) {

            if (netletHostAccessDeny != null && netletDomainAccessDeny != null) {
                listAllAttrs = new String[netletDomainAccessDeny.length
                        + netletHostAccessDeny.length];

            } else if (netletDomainAccessDeny != null) {
                listAllAttrs = new String[netletDomainAccessDeny.length];

            } else {
                listAllAttrs = new String[netletHostAccessDeny.length];
            }
            int tmpcount = 0;

            if (netletHostAccessDeny != null) {
                for (int tmpitercount = 0; tmpitercount < netletHostAccessDeny.length; tmpitercount++) {
                    listAllAttrs[tmpcount] = netletHostAccessDeny[tmpitercount];
                    tmpcount++;
                }
            }

            if (netletDomainAccessDeny != null) {
                for (int tmpitercount = 0; tmpitercount < netletDomainAccessDeny.length; tmpitercount++) {
                    listAllAttrs[tmpcount] = new StringBuffer().append("*.")
                            .append(netletDomainAccessDeny[tmpitercount])
                            .toString();
                    tmpcount++;
                }
            }

            toAdd = new LDAPAttribute("sunPortalNetletDenyHosts", listAllAttrs);

            converted.addElement(toAdd);

        }

        // The original DN is kept here; OutputRecord rewrites it through getDN or processDN when
        // writing.
        return new LDIFRecord(toConvert.getDN(), converted);
    }

    /**
     * A name missing from ATTRIBUTES makes get return null and intValue throw; the exception is
     * caught and returned as -1, and a null name ends the same way.
     */
    static int attrType(String attrName) {
        try {
            return ((Integer) ATTRIBUTES.get(attrName.toLowerCase())).intValue();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * The lookup lower-cases the name, so it matches the converted attribute whatever case it
     * carries.
     */
    static boolean isValidLihueEntry(String attr) {
        Object ret = LIHUE_ATTRIBUTES.get(attr.toLowerCase());

        if (ret == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Writes the record as LDIF modify blocks for the rewritten DN, all gathered in one buffer and
     * written only if paramSet was raised.
     */
    static void OutputRecord(FileWriter fw, LDIFRecord toOutput)
            throws Exception {

        boolean paramSet = false;
        String dnVal = new String();
        StringBuffer sb = new StringBuffer();
        LDIFAttributeContent con = (LDIFAttributeContent) toOutput
                .getContent();
        LDAPAttribute[] list = con.getAttributes();

        LDAPAttributeSet theAttrSet = new LDAPAttributeSet(list);

        // Computing the DN first also sets currentUserOrgName, which the denied-role lines below
        // append, so this step must stay ahead of them.
        if (isFlat.equalsIgnoreCase("y")) {
            dnVal = getDN(toOutput.getDN());
        } else {
            dnVal = processDN(toOutput.getDN());
        }
        // Example: with only gateway and NetFile enabled, one modify block adds the objectclass
        // values sunPortalGatewayAccessService and sunPortalNetFileService.
        if (addGatewayAccessList || addNetfileSupport || addNetletSupport) {

            paramSet = true;
            sb.append("\ndn:").append(dnVal);
            sb.append("\nchangetype:modify");
            sb.append("\nadd: objectclass");

            if (addGatewayAccessList) {
                sb
                        .append("\nobjectclass:sunPortalGatewayAccessService");
            }
            if (addNetletSupport) {
                sb.append("\nobjectclass:sunPortalNetletService");
            }
            if (addNetfileSupport) {
                sb.append("\nobjectclass:sunPortalNetFileService");
            }
            sb.append("\n");
        }

        // With currentUserOrgName ,o=sales,o=isp this writes nsRoleDN: cn=NetFile Denied User
        // Role,o=sales,o=isp; these blocks do not raise paramSet by themselves.
        if (userNetfileDenied) {
            sb.append("\ndn:").append(dnVal).append("\nchangetype:modify")
                    .append("\nadd: nsRoleDN").append(
                                    "\nnsRoleDN: cn=NetFile Denied User Role")
                    .append(currentUserOrgName).append("\n");
        }

        if (userNetletDenied) {
            sb.append("\ndn:").append(dnVal).append("\nchangetype:modify")
                    .append("\nadd: nsRoleDN").append(
                                    "\nnsRoleDN: cn=Netlet Denied User Role")
                    .append(currentUserOrgName).append("\n");
        }

        System.out.println("Processing dn : " + dnVal + " , org - "
                + currentUserOrgName);

        sb.append("\n");
        // Each attribute whose name is in LIHUE_ATTRIBUTES gets its own add block, with every
        // value on its own line.
        if (theAttrSet.size() > 0) {
            for (int i = 0; i < theAttrSet.size(); i++) {

                String[] values = (String[]) theAttrSet.elementAt(i)
                        .getStringValueArray();

                if (isValidLihueEntry(((theAttrSet.elementAt(i)).getName())
                        .trim()) == true) {
                    paramSet = true;
                    sb.append("\ndn:").append(dnVal);
                    sb.append("\nchangetype:modify");
                    sb.append("\nadd:").append(
                            theAttrSet.elementAt(i).getName());

                    for (int j = 0; j < values.length; j++) {
                        sb.append("\n");
                        sb.append(theAttrSet.elementAt(i).getName());

                        // The two NetFile host-data attributes were Base64-encoded in
                        // ConvertRecord, so they use ::, which LDIF reads as base64; the
                        // comparison is case-sensitive and matches the names exactly as
                        // ConvertRecord spells them.
                        if (((theAttrSet.elementAt(i)).getName())
                                .equals("sunPortalNetFileHostTypePassShare")
                                || ((theAttrSet.elementAt(i)).getName())
                                        .equals(
                                                "sunPortalNetFileCommonHostData")) {
                            sb.append("::").append(values[j]);
                        } else {
                            sb.append(":").append(values[j]);
                        }
                    }
                    sb.append("\n");
                }
            }

        }
        // paramSet is raised only by the objectclass block or an accepted attribute; without
        // either, the record leaves only the entry-id comment written by doConvert.
        if (paramSet) {
            fw.write(sb.toString());
        }

    }

    /**
     * Builds a hierarchical DN: the text between the first = and the first comma becomes the uid,
     * and each /-separated segment of RoleValue becomes an o= part, last segment first. Example:
     * uid=user1,ou=x with RoleValue /sales/east/staff gives
     * uid=user1,ou=People,o=staff,o=east,o=sales,o=isp and currentUserOrgName
     * ,o=staff,o=east,o=sales,o=isp.
     */
    static String processDN(String inDN) {
        String toRet = new String("uid=");
        inDN = inDN.trim();
        // The DN must contain a comma after its first =; otherwise substring throws
        // StringIndexOutOfBoundsException.
        toRet += inDN.substring(inDN.indexOf("=") + 1, inDN.indexOf(","));
        toRet += ",ou=People";
        // Reset first so that the suffix from the previous record is not extended.
        currentUserOrgName = "";
        if (RoleValue.equals("") == false) {

            String tmp = RoleValue;
            String tmpStr;
            // Text before the first / never becomes an o= part; a value with no / adds no parts
            // and leaves only the root suffix.
            while (tmp.indexOf("/") >= 0) {
                tmpStr = ",o=" + tmp.substring(tmp.lastIndexOf("/") + 1);
                currentUserOrgName = currentUserOrgName + tmpStr;
                toRet = toRet + tmpStr;
                tmp = tmp.substring(0, tmp.lastIndexOf("/"));
            }
        }
        toRet = toRet + "," + rootsuffix;
        currentUserOrgName = currentUserOrgName + "," + rootsuffix;
        return toRet;
    }

    /**
     * Splits on underscores into language, country and variant, with missing parts left empty;
     * fr_CA gives fr, CA and an empty variant, and tokens after the third are ignored.
     */
    static Locale getLocale(String stringformat) {

        if (stringformat == null) {
            return Locale.getDefault();
        }

        StringTokenizer tk = new StringTokenizer(stringformat, "_");
        String lang = "";
        String country = "";
        String variant = "";
        if (tk.hasMoreTokens()) {
            lang = tk.nextToken();
        }
        if (tk.hasMoreTokens()) {
            country = tk.nextToken();
        }

        if (tk.hasMoreTokens()) {
            variant = tk.nextToken();
        }
        return new Locale(lang, country, variant);
    }

    /**
     * Flat-mode DN: the uid is the text between the first = and the first comma, placed under
     * ou=People of the parent organisation. Example: uid=user1,ou=x with currOrgName sales gives
     * uid=user1,ou=People,o=sales,o=isp and currentUserOrgName ,o=sales,o=isp.
     */
    static String getDN(String inDN) {
        String toRet = new String("uid=");

        toRet += inDN.substring(inDN.indexOf("=") + 1, inDN.indexOf(","));

        toRet += ",ou=People,o=";

        toRet += currOrgName;
        currentUserOrgName = ",o=" + currOrgName + "," + rootsuffix;
        toRet = toRet + "," + rootsuffix;
        return toRet;
    }

    /**
     * Treats the first segment of a /-rooted role path as the organisation and turns each later
     * segment into a role DN under it. Example: /sales/east/staff gives cn=east,o=sales,o=isp and
     * cn=staff,o=sales,o=isp, while /sales alone gives cn=sales,o=sales,o=isp.
     */
    static String[] getnsRoleDN(String role) {

        String[] rolesList = null;
        String temp = null;
        String orgName = new String();
        String tempRole = new String();
        int j = 0;
        int count = 0;
        // Searching from index 1 skips the leading /, so the organisation is the text up to the
        // second /, or the rest of the string when there is none.
        orgName = (role.indexOf("/", 1) >= 0) ? role.substring(1, (role
                .indexOf("/", 1))) : role.substring(1);
        if ((role.indexOf("/", 1)) >= 0) {
            role = role.substring((role.indexOf("/", 1)));
        }

        StringTokenizer strTok = new StringTokenizer(role, "/");

        // countTokens sizes the array exactly, because StringTokenizer returns no empty tokens for
        // doubled slashes.
        rolesList = new String[strTok.countTokens()];
        while (strTok.hasMoreTokens()) {
            temp = "cn=" + strTok.nextToken() + ",o=" + orgName + ","
                    + rootsuffix;
            rolesList[j] = new String(temp);
            j++;
        }

        return rolesList;
    }
}
