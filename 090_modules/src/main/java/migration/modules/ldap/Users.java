/*
 * Converts an LDIF export of user profiles into LDIF entries in a new schema, renaming, decoding
 * and regrouping attributes and rebuilding each entry's DN. doConvert drives the run: it loads the
 * attribute-name table and the org list, reads settings from system properties and the AMConfig
 * bundle, then passes each input record through ConvertRecord and writes the result with
 * OutputRecord. Per-record state passes between those two calls in the static fields RoleValue and
 * currOrgName, so ConvertRecord must run on a record before OutputRecord writes it. Admin roles,
 * when supplied, must be loaded with getAdminRoles before doConvert so the role checks can see
 * them. Besides the main output, the DNs of some entries written without a password are collected
 * in a separate userDNs.ldif file.
 */
package migration.modules.ldap;

import com.sun.identity.security.EncryptAction;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URLDecoder;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import netscape.ldap.LDAPAttribute;
import netscape.ldap.LDAPAttributeSet;
import netscape.ldap.util.ByteBuf;
import netscape.ldap.util.LDIF;
import netscape.ldap.util.LDIFAttributeContent;
import netscape.ldap.util.LDIFRecord;
import netscape.ldap.util.MimeBase64Decoder;

/**
 * All state here is static and lives as long as the JVM, so adminRoles and LISTOFORGS keep entries
 * from earlier calls made in the same process.
 */
public class Users extends Common {
// Attribute types
static final int     FIRSTNAME                   = 7 ;
static final int     LASTNAME                    = 8 ;
static final int     UID                         = 9 ;
static final int     PHONE_NUMBER                = 10;
static final int     PASSWORD                    = 11;
static final int     CREATORSNAME                = 12;
static final int     CREATETIMESTAMP             = 13;
static final int     MODIFIERSNAME               = 14;
static final int     MODIFYTIMESTAMP             = 15;
static final int     OBJECTCLASS                 = 16;
static final int     PARENT                      = 17;
static final int     ROLE_AT                     = 18;
static final int     EMAIL                       = 19;
static final int     USERNAME                    = 20;
static final int     CN                          = 21;
static final int     PROFILE_TYPE                = 22;
static final int     PROFILE_ID                  = 23;
static final int     NETMAIL_USER_SMTP_ID        = 31;
static final int     NETMAIL_USER_SMTP_SERVER    = 32;
static final int     NETMAIL_USER_IMAP_ID        = 33;
static final int     NETMAIL_USER_IMAP_PASSWD    = 34;
static final int     NETMAIL_USER_IMAP_SERVER    = 35;
static final int     NETMAIL_USER_DEFAULTMAILDOMAIN = 36;
static final int     NETMAIL_ROOT_FOLDER         = 37;
static final int     NETMAIL_SENT_FOLDER         = 38;
static final int     NETMAIL_REPLY_WITHAUTHOR    = 39;
static final int     NETMAIL_REPLY_WITHBODY      = 40;
static final int     NETMAIL_REPLY_WITHDATE      = 41;
static final int     NETMAIL_INDENT_PREFIX       = 42;
static final int     NETMAIL_ADD_SIGNATURE       = 43;
static final int     NETMAIL_INITIAL_HDRS        = 44;
static final int     NETMAIL_INACTIVITY_INTERVAL = 45;
static final int     NETMAIL_MAX_ATTACH_LEN      = 46;
static final int     NETMAIL_AUTOLOAD            = 47;
static final int     NETMAIL_AUTOSAVE            = 48;
static final int     NETMAIL_AUTOPURGE           = 49;
static final int     NETMAIL_AUTOFOLDERLOAD      = 50;
static final int     NETMAIL_MULTIPLE_RDW        = 51;
static final int     NETMAIL_SORTKEY             = 52; 
static final int     NETMAIL_VIEWKEY             = 53;
static final int     NETMAIL_COMPOSE_WINBOUNDS   = 54;
static final int     NETMAIL_FOLDER_WINBOUNDS    = 55;
static final int     NETMAIL_READ_WINBOUNDS      = 56;
static final int     NETMAIL_GRID_HEIGHT         = 57;
static final int     NETMAIL_GRID_COLWIDTHS      = 58;
static final int     NETMAIL_TEXT_COLOR          = 59;
static final int     NETMAIL_BGCOLOR             = 60;
static final int     NETMAIL_TEXTSIZE            = 61;
static final int     NETMAIL_TEXTSTYLE           = 62;
static final int     NETMAIL_HEADERS_PAGE        = 63;
static final int     NETMAIL_NEWEST_FIRST        = 64;
static final int     NETMAIL_LOGMSSGS            = 65;
static final int     NETMAIL_USER_REPLYTOADDRESS = 66;
static final int     NETMAIL_SIGNATURE           = 67;
static final int     NETMAIL_CHAR_SET            = 68;
static final int     NETMAIL_PERSONAL_ADDRBOOK   = 69;
static final int     NETMAIL_EXEC_PV             = 70;
static final int     NETMAIL_EXEC_CAT             = 71;
static final int     NETMAIL_FAVORITE_FOLDER     = 72;
static final int     DESKTOP_PROVIDERS           = 73;
static final int     USER_LOCALE                 = 74;
static final int     USER_AUTHMODULES            = 75;
static final int     USER_TIMEZONE               = 76;
static final int     USER_LOGINSTATE             = 77;



/**
 * Maps each lowercased old attribute name to its type code and is filled by InitHashMap. Lookups
 * go through attrType, which lowercases the name first, so the case used in the input does not
 * matter.
 */
static Map    ATTRIBUTES = new HashMap();
/**
 * Role path of the record being converted, taken from the second value of the role attribute.
 * ConvertRecord sets it, processDN turns it into the DN's org components, and doConvert clears it
 * before each record.
 */
static String RoleValue = new String();
/**
 * Parent org of the record being converted, with its first character removed; getDN and
 * OutputRecord's org check read it. Nothing resets it between records, so a record with no parent
 * attribute keeps the previous record's value.
 */
static String currOrgName = new String();
/**
 * Flat mode switch taken from the FLAT system property. Only y, in any case, selects getDN and the
 * extra nsRoleDN values.
 */
static String isFlat = new String("n");
/**
 * Writer for LDIFDIR/userDNs.ldif, which doConvert opens and closes. OutputRecord appends one DN
 * per line to it, so OutputRecord may only run while doConvert holds the writer open.
 */
static OutputStreamWriter  uidsToModify;
/**
 * Maps each lowercased org DN from the .orgslist file to its zero-based line number. OrgPresent
 * only tests whether a key is present.
 */
static Map    LISTOFORGS = new HashMap();
/**
 * Role paths taken from profileid values in the admin roles file. ConvertRecord compares role
 * values against this list with exact, case-sensitive equality.
 */
static ArrayList adminRoles = new ArrayList();
/**
 * Maps old auth module names to new ones. ConvertRecord looks names up in it without regard to
 * case when it builds the auth config value.
 */
static AuthMap  authmap=new AuthMap();

  /**
   * Converts an LDIF file of users to the new schema
   * @param args the parameters in order are the input ldif file, the output ldif file and the admin roles ldif file
   */

  public static void main(String[] args) {
    String  infile  = new String();
    String  outfile = new String();
    DataInputStream   dstream = null;

    // With three arguments the admin roles are loaded first, so the role checks in ConvertRecord
    // can see them. With one argument the output goes to default.ldif in the working directory;
    // with none, usage is printed and the program exits with status 1.
    if (args.length == 3) {
       infile  = args[0];
       outfile = args[1];
       getAdminRoles(args[2]);
    } else
    if (args.length == 2) {
       infile  = args[0];
       outfile = args[1];
    } else
    if (args.length == 1) {
       outfile = new String("default.ldif");
       infile  = args[0];
    } else
    if (args.length == 0) {
      System.out.println("Input file to be converted not specified!");
      System.out.println("Invokation Format is:java UsersConvert infile outfile");
      System.exit(1);
    }
    doConvert(infile, outfile);
 }
/**
 * This method converts the users file to the new format.
 * The second argument output file is where the tranformed file will be placed. roleFile contains
 * the list of administrator roles.
 * This method calls getAdminRoles to create a list of admin roles, then it calls doConvert 
 * to convert the users file
 * @param users the users ldif file to convert
 * @param outFile the file that will contain the converted UMS data
 * @param roleFile the file that contains UMS admin Roles info
 */
public static void doConvertWithDelegatedAdmin(String users, String outFile, String roleFile){
    // Order matters here: adminRoles must be filled before the conversion starts, because
    // ConvertRecord reads it for every role attribute.
    getAdminRoles(roleFile);
    doConvert(users, outFile);
}
/**
 * This method converts the users ldif file to the new format
 * @param inFile Input file
 * @param outFile Output file where the converted ums data will be stored
 */
public static void doConvert(String inFile, String outFile){
    int           count = 0;
    LDIF          ldif;
    DataInputStream   dstream = null;
    OutputStreamWriter outstr = null;

    try {
       // InitHashMap must run before the first attrType call. With an empty table every attribute
       // maps to -1 and is dropped.
       InitHashMap();
       // Both directories come from system properties. PopulateOrgsMap reads OUTPUTDIR/.orgslist,
       // and the DN list file is placed under LDIFDIR.
       String ldifDir = System.getProperty("LDIFDIR");
       String outputDir = System.getProperty("OUTPUTDIR");
       String localeStr=null;
       PopulateOrgsMap(outputDir);

       /* Open the input stream */
       File f2=new File(ldifDir+ "/userDNs.ldif");
       if(!f2.exists()){
          f2.createNewFile();
       }
       // FileOutputStream truncates an existing file, so userDNs.ldif holds only the DNs written
       // during this run.
       uidsToModify = new OutputStreamWriter(new FileOutputStream(f2), "UTF-8");
       dstream    = new DataInputStream( new FileInputStream(inFile));
       ldif       = new LDIF(dstream);
       outstr = new OutputStreamWriter(new FileOutputStream(outFile), "UTF-8");
       LDIFRecord record = ldif.nextRecord();
       Locale locale = Locale.getDefault();
       // LOCALE_STRING, in the form language_country_variant, chooses the locale used to load the
       // bundle; without it the JVM default locale is used.
       if (System.getProperty("LOCALE_STRING") != null) {
           localeStr = System.getProperty("LOCALE_STRING");
       }
       if (localeStr == null) {
           locale = Locale.getDefault();
       } else {
           locale = getLocale(localeStr);
       }
       if (System.getProperty("FLAT") != null) {
           isFlat = System.getProperty("FLAT");
       }
       // The rootsuffix read from the AMConfig bundle is the base that getDN, processDN and the
       // constructRoleDN calls append.
       ResourceBundle am = ResourceBundle.getBundle("AMConfig", locale);
       if (am.getObject("com.iplanet.am.rootsuffix") != null) {
           rootsuffix = (String) am.getObject("com.iplanet.am.rootsuffix");
       }
       // Each iteration converts one record and writes it before the next record is read, because
       // the static per-record fields are overwritten on every pass.
       while (record != null) {
           // Cleared first so that a record with no role attribute does not reuse the previous
           // record's role path in processDN.
           RoleValue="";
           LDIFRecord correctedRec = ConvertRecord(record, count);
           // Skipped records do not advance count, so the entry ids in the output stay
           // consecutive.
           if(correctedRec == null){
              record = ldif.nextRecord();
              continue;
           }
           count++;
           // count is raised before the write, so ids start at 1, and the final message reports
           // the same total.
           outstr.write("\n" +"# Entry id:" + count +"\n");
           // A failed write is reported and the loop moves on. The id comment for that entry is
           // already in the output, and the entry itself may be only partly written.
           try {
              OutputRecord(outstr, correctedRec);
           } catch (Exception ex) {
             System.out.println("Error writing to output file:" + outFile );
             ex.printStackTrace();
           }

           record = ldif.nextRecord();
       }
       // Closing here flushes both writers on the normal path. The finally block repeats the
       // closes for the error path and ignores any IOException they raise.
       outstr.close();
       uidsToModify.close();
       System.out.println("\tprocessed " + count + " entries");
    } catch (IOException e) {
       // Only IOException is caught. A runtime exception from ConvertRecord, such as reading a
       // missing value slot, leaves doConvert once the finally block has closed the streams.
       System.out.println("Error:" + e.toString());
       e.printStackTrace();
    } finally {
       try { if (dstream != null) dstream.close(); } catch (IOException e) {}
       try { if (outstr != null) outstr.close(); } catch (IOException e) {}
       try { if (uidsToModify != null) uidsToModify.close(); } catch (IOException e) {}
    }

 }

   /**
    * Loads org DNs, one per line, from OUTPUTDIR/.orgslist into LISTOFORGS. If the file is missing
    * or unreadable, the exception is ignored and the map stays as it was; on a first run that
    * leaves it empty, so OrgPresent finds nothing and no DNs reach userDNs.ldif.
    */
   static void PopulateOrgsMap(String outputDir){
    try{
        InputStreamReader  oldOrgFile = new InputStreamReader( new FileInputStream(outputDir + "/.orgslist"), "UTF-8");
        BufferedReader reader = new BufferedReader(oldOrgFile);
        String line;
        int i=0;

        while ( (line = reader.readLine()) != null ){
            // Keys are trimmed and lowercased so that OrgPresent's lowercased lookup matches
            // regardless of case or stray spaces. A repeated line overwrites the earlier index
            // with the later one.
            String orgdn = line.trim().toLowerCase();
            LISTOFORGS.put(orgdn, new Integer(i));
            i++;
        }
        oldOrgFile.close();
    }  catch (IOException e) {
    }
}
   // Initialize the hash map
   static void InitHashMap() {
    // Keys are lowercased when stored, and attrType lowercases incoming names, so iwtUser-Role-AT
    // and iwtuser-role-at both map to ROLE_AT. Calling this method again only re-puts the same
    // pairs.
    ATTRIBUTES.put( new String("iwtAuthMembership-phoneNumber-at").toLowerCase(),  new Integer(PHONE_NUMBER));
    ATTRIBUTES.put( new String("iwtAuthMembership-password-at").toLowerCase(),     new Integer(PASSWORD));
    ATTRIBUTES.put( new String("iwtAuthMembership-email-at").toLowerCase(),        new Integer(EMAIL));
    ATTRIBUTES.put( new String("iwtAuthMembership-userName-at").toLowerCase(),     new Integer(USERNAME));
    ATTRIBUTES.put( new String("iwtUserInfoProvider-firstName-at").toLowerCase(),new Integer(FIRSTNAME));
    ATTRIBUTES.put( new String("iwtUserInfoProvider-lastName-at").toLowerCase(),  new Integer(LASTNAME));
    ATTRIBUTES.put( new String("uid").toLowerCase(),                               new Integer(UID));
    ATTRIBUTES.put( new String("creatorsname").toLowerCase(),                      new Integer(CREATORSNAME));
    ATTRIBUTES.put( new String("createtimestamp").toLowerCase(),                   new Integer(CREATETIMESTAMP));
    ATTRIBUTES.put( new String("modifiersname").toLowerCase(),                     new Integer(MODIFIERSNAME));
    ATTRIBUTES.put( new String("modifytimestamp").toLowerCase(),                   new Integer(MODIFYTIMESTAMP));
    ATTRIBUTES.put( new String("parent").toLowerCase(),                            new Integer(PARENT));
    ATTRIBUTES.put( new String("iwtUser-role-at").toLowerCase(),                   new Integer(ROLE_AT));
    ATTRIBUTES.put( new String("objectclass").toLowerCase(),                       new Integer(OBJECTCLASS)); 
    ATTRIBUTES.put( new String("cn").toLowerCase(),                                new Integer(CN));
    ATTRIBUTES.put( new String("profileid").toLowerCase(),                         new Integer(PROFILE_ID));
    ATTRIBUTES.put( new String("profiletype").toLowerCase(),                       new Integer(PROFILE_TYPE));
    ATTRIBUTES.put( new String("iwtUser-locale-at").toLowerCase(),                 new Integer(USER_LOCALE));
    ATTRIBUTES.put( new String("iwtUser-authModules-at").toLowerCase(),            new Integer(USER_AUTHMODULES));
    // NetMail attributes
    ATTRIBUTES.put( new String("iwtUser-SMTPServerName-at").toLowerCase(),         new Integer(NETMAIL_USER_SMTP_SERVER)); 
    ATTRIBUTES.put( new String("iwtUser-IMAPServerName-at").toLowerCase(),         new Integer(NETMAIL_USER_IMAP_SERVER));
    ATTRIBUTES.put( new String("iwtUser-IMAPUserId-at").toLowerCase(),             new Integer(NETMAIL_USER_IMAP_ID));
    ATTRIBUTES.put( new String("iwtUser-IMAPPassword-at").toLowerCase(),           new Integer(NETMAIL_USER_IMAP_PASSWD));
    ATTRIBUTES.put( new String("iwtUser-defaultMailDomain-at").toLowerCase(),      new Integer(NETMAIL_USER_DEFAULTMAILDOMAIN));
    ATTRIBUTES.put( new String("iwtUser-replyToAddress-at").toLowerCase(),         new Integer(NETMAIL_USER_REPLYTOADDRESS));
    ATTRIBUTES.put( new String("iwtNetMail-rootFolder-at").toLowerCase(),          new Integer(NETMAIL_ROOT_FOLDER));
    ATTRIBUTES.put( new String("iwtNetMail-sentMessagesFolder-at").toLowerCase(),  new Integer(NETMAIL_SENT_FOLDER));
    ATTRIBUTES.put( new String("iwtNetMail-replyWithAuthor-at").toLowerCase(),     new Integer(NETMAIL_REPLY_WITHAUTHOR));
    ATTRIBUTES.put( new String("iwtNetMail-replyWithDate-at").toLowerCase(),       new Integer(NETMAIL_REPLY_WITHDATE));
    ATTRIBUTES.put( new String("iwtNetMail-replyWithBody-at").toLowerCase(),       new Integer(NETMAIL_REPLY_WITHBODY));
    ATTRIBUTES.put( new String("iwtNetMail-indentPrefix-at").toLowerCase(),        new Integer(NETMAIL_INDENT_PREFIX)); 
    ATTRIBUTES.put( new String("iwtNetMail-addSignature-at").toLowerCase(),         new Integer(NETMAIL_ADD_SIGNATURE));
    ATTRIBUTES.put( new String("iwtNetMail-initialHeaders-at").toLowerCase(),      new Integer(NETMAIL_INITIAL_HDRS));
    ATTRIBUTES.put( new String("iwtNetMail-inactivityInterval-at").toLowerCase(),  new Integer(NETMAIL_INACTIVITY_INTERVAL));
    ATTRIBUTES.put( new String("iwtNetMail-maxAttachLen-at").toLowerCase(),        new Integer(NETMAIL_MAX_ATTACH_LEN));
    ATTRIBUTES.put( new String("iwtNetMail-autoload-at").toLowerCase(),                 new Integer(NETMAIL_AUTOLOAD));
    ATTRIBUTES.put( new String("iwtNetMail-autosave-at").toLowerCase(),                 new Integer(NETMAIL_AUTOSAVE));
    ATTRIBUTES.put( new String("iwtNetMail-autopurge-at").toLowerCase(),                new Integer(NETMAIL_AUTOPURGE));
    ATTRIBUTES.put( new String("iwtNetMail-autoFolderload-at").toLowerCase(),           new Integer(NETMAIL_AUTOFOLDERLOAD));
    ATTRIBUTES.put( new String("iwtNetMail-multipleReadWindows-at").toLowerCase(),new Integer(NETMAIL_MULTIPLE_RDW));
    ATTRIBUTES.put( new String("iwtNetMail-sortKey-at").toLowerCase(),                  new Integer(NETMAIL_SORTKEY));
    ATTRIBUTES.put( new String("iwtNetMail-viewKey-at").toLowerCase(),                  new Integer(NETMAIL_VIEWKEY)); 
    ATTRIBUTES.put( new String("iwtNetMail-composeWinBounds-at").toLowerCase(),         new Integer(NETMAIL_COMPOSE_WINBOUNDS));
    ATTRIBUTES.put( new String("iwtNetMail-folderWinBounds-at").toLowerCase(),          new Integer(NETMAIL_FOLDER_WINBOUNDS));
    ATTRIBUTES.put( new String("iwtNetMail-readWinBounds-at").toLowerCase(),            new Integer(NETMAIL_READ_WINBOUNDS));
    ATTRIBUTES.put( new String("iwtNetMail-gridHeight-at").toLowerCase(),               new Integer(NETMAIL_GRID_HEIGHT)); 
    ATTRIBUTES.put( new String("iwtNetMail-gridColWidths-at").toLowerCase(),            new Integer(NETMAIL_GRID_COLWIDTHS)); 
    ATTRIBUTES.put( new String("iwtNetMail-textColor-at").toLowerCase(),                new Integer(NETMAIL_TEXT_COLOR)); 
    ATTRIBUTES.put( new String("iwtNetMail-textSize-at").toLowerCase(),                 new Integer(NETMAIL_TEXTSIZE)); 
    ATTRIBUTES.put( new String("iwtNetMail-backgroundColor-at").toLowerCase(),          new Integer(NETMAIL_BGCOLOR));
    ATTRIBUTES.put( new String("iwtNetMail-textStyle-at").toLowerCase(),                new Integer(NETMAIL_TEXTSTYLE));
    ATTRIBUTES.put( new String("iwtNetMail-headersPerPage-at").toLowerCase(),           new Integer(NETMAIL_HEADERS_PAGE));
    ATTRIBUTES.put( new String("iwtNetMail-newestFirst-at").toLowerCase(),              new Integer(NETMAIL_NEWEST_FIRST));
    ATTRIBUTES.put( new String("iwtNetMail-logMessages-at").toLowerCase(),              new Integer(NETMAIL_LOGMSSGS));
    ATTRIBUTES.put( new String("iwtNetMail-signature-at").toLowerCase(),                new Integer(NETMAIL_SIGNATURE));
    ATTRIBUTES.put( new String("iwtNetMail-charset-at").toLowerCase(), new Integer(NETMAIL_CHAR_SET)); 
    ATTRIBUTES.put( new String("iwtNetMail-personaladdressbook-at").toLowerCase(),      new Integer(NETMAIL_PERSONAL_ADDRBOOK));
    // These two keys end in a dash rather than -at. Their codes have no case in ConvertRecord, so
    // attributes with these names are dropped.
    ATTRIBUTES.put( new String("iwtNetMail-execute-pv-ac-").toLowerCase(),              new Integer(NETMAIL_EXEC_PV));
    ATTRIBUTES.put( new String("iwtNetMail-execute-pv-cat-").toLowerCase(),             new Integer(NETMAIL_EXEC_CAT));
    ATTRIBUTES.put( new String("iwtNetMail-favoriteFolders-at").toLowerCase(),          new Integer(NETMAIL_FAVORITE_FOLDER)); 
    ATTRIBUTES.put( new String("iwtDesktop-userSelectedProviders-at").toLowerCase(),    new Integer(DESKTOP_PROVIDERS));  
    ATTRIBUTES.put( new String("iwtUser-timezone-at").toLowerCase(),                    new Integer(USER_TIMEZONE)); 
    ATTRIBUTES.put( new String("iwtUser-loginState-at").toLowerCase(),                  new Integer(USER_LOGINSTATE)); 
   };
   

   // Convert selected attributes
   static LDIFRecord ConvertRecord(LDIFRecord rec, int id) {
      // Builds a new attribute list for one user record. Each known old attribute is mapped to its
      // new name and value, and everything else is dropped. The DN is kept as it is and rewritten
      // later by OutputRecord. Returns null for records that must be skipped, and sets RoleValue
      // and currOrgName as side effects.
      int first_bFound=0;
      String first=new String();
      String last=new String();
      Vector      currForm= new Vector();
      // One decoder serves every Base64-encoded value in this record: the password, the IMAP
      // password and the signature.
      MimeBase64Decoder decoder = new MimeBase64Decoder();
      LDIFAttributeContent content = (LDIFAttributeContent)rec.getContent();
      LDIFAttributeContent correctedContent = new LDIFAttributeContent();
      LDAPAttribute  attrs[]    = content.getAttributes();
      LDAPAttributeSet   attrSet = new LDAPAttributeSet(attrs);
      // Only the first uid value is checked. An entry whose uid is authentication, or starts with
      // gateway-, returns null, and doConvert skips it without counting it.
      String uid = attrSet.getAttribute("uid").getStringValueArray()[0];
      if(uid!=null){
       if(uid.equals("authentication") || uid.startsWith("gateway-")){
         return null;
       }
      }
      // LDAP controls from the source record are carried over unchanged.
      correctedContent.setControls(content.getControls());
      String testv;
      for (int i = 0; i < attrs.length; i++){
         // attrType returns -1 for names not found in ATTRIBUTES. That value falls through to the
         // default case, which drops the attribute.
         switch( attrType(attrs[i].getName()) )	{
         case FIRSTNAME:
            // These attributes keep their value in the second slot of the value array, and the
            // first slot is ignored. An attribute with only one value throws
            // ArrayIndexOutOfBoundsException, which doConvert does not catch, so the whole run
            // stops. The same rule holds for every case below that reads index 1, except the
            // password and signature cases, which skip a single-valued attribute.
            testv = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
            // first_bFound is set here, so the combined cn is built whenever there is a first
            // name, in either attribute order. "Ann" and "Lee" give cn "Ann Lee"; "Ann" alone
            // gives "Ann " with a trailing space.
            first=testv;first_bFound=1; 
            correctedContent.addElement(new LDAPAttribute("givenName",testv));
            break; 
         case LASTNAME:
            testv = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
            last=testv;
            correctedContent.addElement(new LDAPAttribute("sn",testv));
            break;
         case USERNAME:
            // The value is read but not written, so the old user name is dropped. A single-valued
            // attribute still throws on the index-1 read.
            testv = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
            break; 
         case PHONE_NUMBER:
            testv = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
            correctedContent.addElement(new LDAPAttribute("telephoneNumber",testv));
            break; 
         case EMAIL:
            testv = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
            correctedContent.addElement(new LDAPAttribute("mail",testv));
            break; 
         case PASSWORD:
            // Passwords are stored Base64-encoded in the second slot, and the decoded text is
            // written as userPassword. OutputRecord checks whether userPassword is present when it
            // decides whether to write to userDNs.ldif.
            if (attrs[i].size() < 2) break;
            String passwd = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
            ByteBuf pswd = new ByteBuf("");
            decoder.translate( new ByteBuf(passwd), pswd);
            passwd = pswd.toString();
            correctedContent.addElement(new LDAPAttribute("userPassword", passwd));
            break; 
         // The old cn is dropped. A new cn is built after the loop from the first and last names,
         // or else written by OutputRecord from the uid.
         case CN:
            break; 
         case UID:
            // For uid and for the operational attributes that follow, only the first value is
            // kept, and the name is written in its new spelling.
            testv = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[0];
            correctedContent.addElement(new LDAPAttribute("uid",testv));
            break; 
         case CREATORSNAME:
            testv = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[0];
            correctedContent.addElement(new LDAPAttribute("creatorsName",testv));
            break; 
         case CREATETIMESTAMP:
             testv = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[0];
             correctedContent.addElement(new LDAPAttribute("createTimestamp",testv));
             break; 
         case MODIFIERSNAME:
             testv = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[0];
             correctedContent.addElement(new LDAPAttribute("modifiersName",testv));
             break; 
         case MODIFYTIMESTAMP:
             testv = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[0];
             correctedContent.addElement(new LDAPAttribute("modifyTimeStamp",testv));
             break; 
         case OBJECTCLASS:
             // Whatever the old objectclass values were, each objectclass attribute in the input
             // adds these eleven fixed classes, each as a separate attribute.
             correctedContent.addElement(new LDAPAttribute("objectclass", "sunPortalNetmailPerson")); 
	     correctedContent.addElement(new LDAPAttribute("objectclass", "sunPortalDesktopPerson"));  
             correctedContent.addElement(new LDAPAttribute("objectclass", "iplanet-am-web-agent-service"));  
             correctedContent.addElement(new LDAPAttribute("objectclass", "inetuser"));  
             correctedContent.addElement(new LDAPAttribute("objectclass", "iplanet-am-managed-person"));  
             correctedContent.addElement(new LDAPAttribute("objectclass", "top"));  
             correctedContent.addElement(new LDAPAttribute("objectclass", "person"));  
             correctedContent.addElement(new LDAPAttribute("objectclass", "organizationalPerson")); 
             correctedContent.addElement(new LDAPAttribute("objectclass", "iPlanetPreferences")); 
             correctedContent.addElement(new LDAPAttribute("objectclass", "inetOrgPerson"));
             correctedContent.addElement(new LDAPAttribute("objectclass", "iplanet-am-user-service"));
             break; 
         case PARENT:
             // After trimming, the parent value loses its first character, so /acme becomes acme.
             // An empty value makes substring throw.
             currOrgName= (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[0];
             currOrgName=currOrgName.trim();
             currOrgName=currOrgName.substring(1, currOrgName.length());
             break; 
         case ROLE_AT:
                String[] roleDNs = attrSet.getAttribute(attrs[i].getName()).getStringValueArray();
                // Only the second value is used as the role path, and it is kept in RoleValue for
                // processDN.
                RoleValue=roleDNs[1];
                // if role is a delegated admin one then add to nsroleDN.
                if(adminRoles.contains(roleDNs[1])){
                   // For an admin role, the org is the text between the first character and the
                   // next slash, so /acme/admins gives acme. One nsRoleDN is then added, built by
                   // constructRoleDN from the fixed role name, that org and rootsuffix. A matching
                   // value with no second slash makes substring throw.
                   String rVal = roleDNs[1];
                   String roleDN =constructRoleDN("Organization Admin Role",
                                     rVal.substring(1, rVal.indexOf("/",1)), rootsuffix);
                   correctedContent.addElement(new LDAPAttribute("nsRoleDN",roleDN));
                }
                // In flat mode, every prefix of the role path also becomes an nsRoleDN value, as
                // built by getnsRoleDN, so an admin role then gets both kinds.
                if(isFlat.equalsIgnoreCase("y")){
                   String[] nsRoleDNs = getnsRoleDN(roleDNs[1]);
                   correctedContent.addElement(new LDAPAttribute("nsRoleDN",nsRoleDNs));
                }
            break; 
         case NETMAIL_USER_SMTP_SERVER:
            // The NetMail settings from here on copy the second value unchanged under a
            // sunPortalNetmail attribute name.
            testv = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
            correctedContent.addElement(new LDAPAttribute("sunPortalNetmailSMTPServerName", testv));
            break; 
         case NETMAIL_USER_IMAP_ID:
             testv = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailIMAPUserid", testv));
             break; 
         case NETMAIL_USER_IMAP_PASSWD:
             // The IMAP password is Base64-decoded in the same way as userPassword, then passed to
             // EncryptAction under AccessController.doPrivileged, and only the string it returns
             // is written.
             if (attrs[i].size() < 2) break;
             String passWd = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             ByteBuf password= new ByteBuf("");
             decoder.translate( new ByteBuf(passWd), password);
             passWd = password.toString();
             String encryptedPassWd = (String) AccessController.doPrivileged(
                                new EncryptAction(passWd));
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailIMAPPassword", encryptedPassWd));
             break; 
         case NETMAIL_USER_IMAP_SERVER:
             testv = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailIMAPServerName", testv));
             break; 
         case NETMAIL_USER_DEFAULTMAILDOMAIN:
             testv = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailDefaultMailDomain", testv));
             break; 
         case NETMAIL_ROOT_FOLDER:
             testv = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailRootFolder", testv));
             break; 
         case NETMAIL_SENT_FOLDER:
             testv = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailSentMessagesFolder", testv));
             break; 
         case NETMAIL_REPLY_WITHAUTHOR:
             String replyWithAuthor = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailReplyWithAuthor", replyWithAuthor));
             break; 
         case NETMAIL_REPLY_WITHBODY:
             String replyWithBody = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailReplyWithBody", replyWithBody));
             break; 
         case NETMAIL_REPLY_WITHDATE:
             String replyWithDate = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailReplyWithDate", replyWithDate));
             break; 
         case NETMAIL_INDENT_PREFIX:
             String indentPrefix = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailIndentPrefix", indentPrefix));
             break; 
         case NETMAIL_ADD_SIGNATURE:
             String addSignature = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailAddSignature", addSignature));
             break; 
         case NETMAIL_INITIAL_HDRS:
             String initialHeaders = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailInitialHeaders", initialHeaders));
             break; 
         case NETMAIL_INACTIVITY_INTERVAL:
             String inactInterval = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailInactivityInterval", inactInterval));
             break; 
         case NETMAIL_MAX_ATTACH_LEN:
             String maxAttachLen = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailMaxAttachLen", maxAttachLen));
             break; 
         case NETMAIL_AUTOLOAD:
             String autoLoad = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailAutoload", autoLoad));
             break; 
         case NETMAIL_AUTOSAVE:
             String autoSave = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailAutosave", autoSave));
             break; 
         case NETMAIL_AUTOPURGE:
             String autoPurge = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailAutopurge", autoPurge));
             break; 
         case NETMAIL_AUTOFOLDERLOAD:
             String autoFolderLoad = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailAutoFolderLoad", autoFolderLoad));
             break; 
         case NETMAIL_MULTIPLE_RDW:
             String multipleRdw = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailMultipleReadWindows", multipleRdw));
             break; 
         case NETMAIL_SORTKEY:
             String sortKey = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailSortKey", sortKey));
             break; 

         case NETMAIL_VIEWKEY:
             String viewKey = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailViewKey", viewKey));
             break; 
         
         case NETMAIL_COMPOSE_WINBOUNDS:
             String composeWinBounds = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailComposeWinBounds", composeWinBounds));
             break;

         case NETMAIL_FOLDER_WINBOUNDS:
             String folderWinBounds = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailFolderWinBounds", folderWinBounds));
             break; 

         case NETMAIL_READ_WINBOUNDS:
             String readWinBounds = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailReadWinBounds", readWinBounds));
             break; 

         case NETMAIL_GRID_HEIGHT:
             String gridHeight = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailGridHeight", gridHeight));
             break; 

         case NETMAIL_GRID_COLWIDTHS:
             // The column widths are URL-decoded, so %2C becomes a comma. Any exception, including
             // one from a missing second value, is swallowed, and the attribute is then omitted.
             String gridColWidths[] = (String[])attrSet.getAttribute(attrs[i].getName()).getStringValueArray();
	     try{    
	         String gridColWidths1 = URLDecoder.decode(gridColWidths[1]);
		 correctedContent.addElement(new LDAPAttribute("sunPortalNetmailGridColWidths", gridColWidths1));
	      }catch (Exception userIDD){
             }
             break; 

         case NETMAIL_TEXT_COLOR:
             String textColor = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailTextColor", textColor));
             break; 

         case NETMAIL_BGCOLOR:
             String bgcolor = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailBackgroundColor", bgcolor));
             break; 

         case NETMAIL_TEXTSIZE:
             String textSize = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailTextSize", textSize));
             break; 

         case NETMAIL_TEXTSTYLE:
             String textStyle = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailTextStyle", textStyle));
             break; 

         case NETMAIL_HEADERS_PAGE:
             String headersPage = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailHeadersPerPage", headersPage));
             break; 

         case NETMAIL_NEWEST_FIRST:
             String newestFirst = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailNewestFirst", newestFirst));
             break; 

         case NETMAIL_LOGMSSGS:
             String logMessages = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailLogMessages", logMessages));
             break; 

         case NETMAIL_USER_REPLYTOADDRESS:
             String replyToAddress = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailReplyToAddress", replyToAddress));
             break; 

         case NETMAIL_SIGNATURE:
	     // The signature is Base64-decoded, then processNLines indents its later lines.
	     // OutputRecord writes values raw, and in LDIF a line that starts with a space continues
	     // the previous line instead of starting a new attribute.
	     if (attrs[i].size() < 2) break;
	     String signature = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
	     ByteBuf signature1 = new ByteBuf("");
             decoder.translate( new ByteBuf(signature), signature1);
             signature = signature1.toString();
             signature = processNLines(signature);
             correctedContent.addElement(new LDAPAttribute("sunPortalNetmailSignature", signature));
             break; 
         
         case NETMAIL_PERSONAL_ADDRBOOK:
             String[] addys = (String[])attrSet.getAttribute(attrs[i].getName()).getStringValueArray();
             // Values after the first are taken in pairs and joined with a comma: the values x,
             // n1, m1, n2, m2 give n1,m1 and n2,m2 in an array of (5-1)/2 = 2 slots. The code
             // relies on an odd total count, and two or fewer values write nothing.
             if (addys.length <= 2) break;
             int arrayCount=0;
             String[] personAddrs = new String[(addys.length-1)/2];	
             for (int k = 1; k < addys.length; k+=2) {
                if(addys.length>1){
                personAddrs[arrayCount]=(addys[k]+","+addys[k+1]);
                }
                arrayCount+=1;
	     }
             correctedContent.addElement( new LDAPAttribute("sunPortalNetmailPersonalAddressBook", personAddrs));
             break;

         case NETMAIL_FAVORITE_FOLDER:
              String[] folders = (String[])attrSet.getAttribute(attrs[i].getName()).getStringValueArray();
              // The first value is skipped and the rest become one multi-valued attribute. With
              // one value or none, nothing is written.
              if (folders.length <= 1) break;
              String[] favoriteFolders = new String[folders.length-1];
              for (int j = 1; j < folders.length; j++) {
                  favoriteFolders[j-1]=folders[j];
              }
              correctedContent.addElement(new LDAPAttribute("sunPortalNetmailFavoriteFolders", favoriteFolders));
              break;

         case DESKTOP_PROVIDERS:
              String[] providers = (String[])attrSet.getAttribute(attrs[i].getName()).getStringValueArray();
              // The default channel is TemplateTabContainer if any value after the first equals
              // iwtTabProvider, ignoring case, and TemplateTableContainer otherwise. The attribute
              // is written even when there are no values after the first.
              int found=0;
              if (providers.length > 1) {
                  for (int j = 1; j < providers.length; j++) {
                     if(providers[j].equalsIgnoreCase("iwtTabProvider")) found=1;
                 }
              }
              if(found==1)
                 correctedContent.addElement(new LDAPAttribute("sunPortalDesktopDefaultChannelName", "TemplateTabContainer"));
              else
                 correctedContent.addElement(new LDAPAttribute("sunPortalDesktopDefaultChannelName", "TemplateTableContainer"));
              break;

         case USER_LOCALE:
              // preferredlanguage is the part of the locale before the first underscore, so fr_CA
              // gives fr, and a value without an underscore is copied whole.
              String locale = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
              correctedContent.addElement(new LDAPAttribute("preferredLocale", locale));
              String language = getLanguage(locale);
              correctedContent.addElement(new LDAPAttribute("preferredlanguage", language));
              break;
         case USER_AUTHMODULES:
              String[] authVal = (String[])attrSet.getAttribute(attrs[i].getName()).getStringValueArray();
              // Values after the first are mapped through authmap, and unknown names are skipped.
              // Two values with one known name give <AttributeValuePair><Value>mapped REQUIRED
              // </Value></AttributeValuePair>. If no name is known, nothing is written.
              if (authVal.length <= 1)
                   break;
              else{
                    StringBuffer authmoduledb=new StringBuffer();
                    int found2=0;
                    authmoduledb.append("<AttributeValuePair>");
                    for (int l = 1; l < authVal.length; l++) {
                      if(authmap.containsKeyIgnoreCase(authVal[l])){
                        authmoduledb.append("<Value>");
                        authmoduledb.append((String) authmap.getIgnoreCase(authVal[l]));
                        authmoduledb.append(" REQUIRED </Value>");
                        found2=1;
                      }
                    }
                    authmoduledb.append("</AttributeValuePair>");
                    if(found2 !=0)
                      correctedContent.addElement(new LDAPAttribute("iplanet-am-user-auth-config", authmoduledb.toString()));
               }
              break;
         case USER_TIMEZONE:
              String timezone = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
              correctedContent.addElement(new LDAPAttribute("preferredtimezone", timezone));
              break;
         case USER_LOGINSTATE:
              String status = (String)attrSet.getAttribute(attrs[i].getName()).getStringValueArray()[1];
              // Only disabled, in any case, makes the user Inactive; every other state, including
              // an empty one, becomes Active.
              if(!status.equalsIgnoreCase("disabled"))
                      correctedContent.addElement(new LDAPAttribute("inetUserStatus", "Active"));
              else
                      correctedContent.addElement(new LDAPAttribute("inetUserStatus", "Inactive"));
              break;    
         
         // Codes without a case above end up here, and their attributes are dropped.
         default: 
              break;
        }//Switch 
     }//For
     // Without a first name no cn is added here, and OutputRecord then writes a cn from the uid.
     if (first_bFound == 1) {
        correctedContent.addElement(new LDAPAttribute("cn",first+" "+last));
     }
     if(currForm.size()!=0){
     }
     // The original DN is kept in the new record, and OutputRecord replaces it when writing.
     LDIFRecord rec1 = new LDIFRecord(rec.getDN(), correctedContent);
     return rec1;
  }

   // Indents every line after the first with a single space
   static String processNLines(String str) {
      // Trace: a\nb\nc gives a\n b\n c. The index i jumps from newline to newline and stops at -1
      // once no newline is left. A trailing newline leaves a final line that holds only the space,
      // and text with no newline is returned unchanged.
      int loc1=str.indexOf("\n");
      if (loc1 <  0) {
         return str;
      }
      String firstPart=str.substring(0, loc1);
      String temp=firstPart;
      for (int i=loc1;((i >= 0) && (i < str.length())) ; ) {
         int loc2=str.indexOf("\n",i+1);
         if (loc2 != -1) {
            temp=temp+"\n "+str.substring(i+1,loc2);
         } else {
           temp=temp+"\n "+str.substring(i+1);
         }
         i=loc2;
      }
      return temp;
   }
   // return constant representing the attribute type
   // unidentified attributes are discarded
   static int attrType(String value) {
	  int i; 
	  try {
             // For an unknown or null name, get returns null and the intValue call throws
             // NullPointerException, which the catch turns into -1.
             i = ((Integer) ATTRIBUTES.get(value.toLowerCase()) ).intValue();
          } catch (Exception e) {
             i = -1;
          } 
    	  return( i );       
    }

    /**
     * Returns the org's line index in .orgslist, or -1 when the org is absent or Orgdn is null.
     * The name is lowercased to match the way PopulateOrgsMap stored its keys.
     */
    static int OrgPresent(String Orgdn) {
	  int i; 
	  try {
             i = ((Integer) LISTOFORGS.get(Orgdn.toLowerCase()) ).intValue();
          } catch (Exception e) {
             i = -1;
          } 
    	  return( i );       
    }


    static String[] getnsRoleDN(String str){
          String nsRoleDN = new String();
	  String roleDN = new String();
          int conflictDetected=0;
          // Example: "/acme/sales/east" gives org "acme" and role names "sales" and "sales_east",
          // each passed to constructRoleDN with org and rootsuffix. The array has one slot per
          // path segment after the org; a value with no second '/' names the org alone.
          String org = (str.indexOf("/", 1) >= 0) ? str.substring(1, str.indexOf("/",1))
                  : str.substring(1);
          // After this step str starts at the slash that follows the org, so its tokens are the
          // role segments; a value ending right after that slash, such as /acme/, yields an empty
          // array.
          if (str.indexOf("/", 1) >= 0)
            str = str.substring(str.indexOf("/",1));
          StringTokenizer st = new StringTokenizer(str, "/");
          String[] nsRoleDNs = new String[st.countTokens()]; 
          String role="";
          int i=0;

          while(st.hasMoreTokens()){
              // role grows by one segment per token, joined with underscores. The leading
              // underscore is stripped only on the first pass, when role started out empty.
              role=role+"_"+st.nextToken();
              if (role.startsWith("_"))
                 role=role.substring(1, role.length());

              roleDN =constructRoleDN(role, org, rootsuffix);
              nsRoleDNs[i]=new String(roleDN);
              i=i+1;
           }
       return nsRoleDNs;
    }


     /**
      * Writes one converted record as LDIF text: the rebuilt DN, each value on its own name:value
      * line, any fallback cn and sn lines, then a newline. It reads RoleValue or currOrgName as
      * left by ConvertRecord for this same record, and may append the DN to uidsToModify.
      */
     static void OutputRecord( OutputStreamWriter str, LDIFRecord rec) throws Exception {
        String         DN = new String();
	LDIFAttributeContent content = (LDIFAttributeContent)rec.getContent();
        LDAPAttribute  attrs[]    = content.getAttributes();
        LDAPAttributeSet   attrSet = new LDAPAttributeSet(attrs);
	String         uid = new String();
        int sn_displayed=0;
        int cn_displayed=0;
        int password_displayed=0;
        // Flat mode places every user directly under its parent org; otherwise the chain of orgs
        // comes from the role path.
        if(isFlat.equalsIgnoreCase("y"))
           DN=getDN(rec.getDN());
        else
           DN=processDN(rec.getDN());
        str.write("\n" + "dn:" + DN);
	for (int i = 0; i < attrSet.size(); i++) {
            // Multi-valued attributes are written as one line per value, all under the same name.
            String testStr[] = (String[])attrSet.elementAt(i).getStringValueArray();
	    for (int j = 0; j < testStr.length; j++) {
               str.write("\n" + attrSet.elementAt(i).getName()) ;
	       str.write(":" + testStr[j]);
	    }
            if( attrSet.elementAt(i).getName().equals("cn") == true){
		cn_displayed=1;
            }
            if( attrSet.elementAt(i).getName().equals("sn") == true){
		sn_displayed=1;
            }
            // Only the first uid value is kept for the cn fallback. With no uid attribute, the
            // fallback cn has an empty value.
            if( attrSet.elementAt(i).getName().equals("uid") == true){
		uid=testStr[0];
            }
            if( attrSet.elementAt(i).getName().equals("userPassword") == true){
		password_displayed=1;
            }
        }
	// These are exact, case-sensitive name matches, which work because ConvertRecord emits cn, sn,
	// uid and userPassword with exactly these spellings. A missing sn falls back to the literal
	// default.
	if(cn_displayed !=1){
	  str.write("\n" + "cn: "+uid);
	 }
        if(sn_displayed !=1){
	  str.write("\n" + "sn: default");
	}
	str.write("\n");
	// A DN is recorded only for an entry written without a userPassword whose parent org is listed
	// in .orgslist. Every DN built here starts with uid=, so the length test always holds.
	if( (password_displayed == 0) && (OrgPresent(currOrgName.toLowerCase()) !=-1)  && DN.length()>1) {
          uidsToModify.write (DN + "\n");
        }
     }

    /**
     * Takes the value between the first = and the first comma of the old DN. For uid=jdoe,o=old
     * with currOrgName acme, the result is uid=jdoe,ou=People, followed by orgNaming, acme, a
     * comma and rootsuffix. The old DN must contain a comma after its =.
     */
    static String getDN(String dn) {
	String dnf=new String();
	dnf="uid=";
        dn = dnf+dn.substring(dn.indexOf("=")+1, dn.indexOf(","))+",ou=People,"+orgNaming+currOrgName;
	dn=dn+","+rootsuffix;
	return dn;
    }

    /**
     * Builds uid= plus the first RDN value and ,ou=People, then one orgNaming-prefixed component
     * for each role path segment from last to first, then rootsuffix. For DN uid=jdoe,o=old and
     * RoleValue /acme/sales, the components after ou=People are orgNaming+sales, orgNaming+acme
     * and then rootsuffix. An empty RoleValue gives uid=jdoe,ou=People followed directly by
     * rootsuffix.
     */
    static String processDN(String dN){
	String tempStr1;
        String tempStr2;
        dN=dN.trim();
	tempStr1 = new String("uid=");
	tempStr2 = dN;
	String dN_finalStr = tempStr1 + tempStr2.substring(tempStr2.indexOf("=")+1, tempStr2.indexOf(","));
	dN_finalStr = dN_finalStr + ",ou=People";
        if (!RoleValue.equals("")){
            String str=RoleValue;
		// Each pass removes the last segment. The loop ends once no slash remains, so any text
		// before the first slash is never used.
		while (str.indexOf("/") >= 0) {
  		     dN_finalStr = dN_finalStr +"," +orgNaming+ str.substring(str.lastIndexOf("/")+1);
  	     	  	      str=str.substring(0, str.lastIndexOf("/"));
  	     	  	    } 
        }
        dN_finalStr=dN_finalStr+","+rootsuffix;

	return dN_finalStr;
    }

    /**
     * Prints the name of each attribute in a content block to standard output, which is useful for
     * inspecting a record by hand.
     */
    static void  DispContent(LDIFAttributeContent content) {
       System.out.println("*******DISPLAY**********");
       LDAPAttribute  attrs[]    = content.getAttributes();
       LDAPAttributeSet   attrSet = new LDAPAttributeSet(attrs);
           for (int i = 0; i < attrSet.size(); i++) {
       System.out.println("Attribute name:" + attrSet.elementAt(i).getName());
       }
    }


    /**
     * Splits language_country_variant on underscores, so en_US gives language en, country US and
     * an empty variant. Any tokens after the third are ignored.
     */
    static Locale getLocale(String localeStr) {
        if (localeStr == null) {
            return Locale.getDefault();
        }
        StringTokenizer st = new StringTokenizer(localeStr, "_");
        String language = "";
        String country = "";
        String variant = "";
        if (st.hasMoreTokens()) {
            language = st.nextToken();
        }
        if (st.hasMoreTokens()) {
            country = st.nextToken();
        }
        if (st.hasMoreTokens()) {
            variant = st.nextToken();
        }
        return new Locale(language, country, variant);
    }

    /**
     * Returns the text before the first underscore, or an empty string for an empty input.
     */
    static String getLanguage(String localeStr) {
        StringTokenizer st = new StringTokenizer(localeStr, "_");
        String language = "";
        if (st.hasMoreTokens()) {
            language = st.nextToken();
        }
        return language;
    }

    /**
     * This method creates a list of admin roles from the input file
     * this is to determine if there are any delegated administrator roles
     * @param file the file containing the UMS admin roles.
     */
    public static void getAdminRoles(String file) {
        // Adds to adminRoles the first profileid value of each record whose first
        // iwtAdmin-execute-pv-ac- value reads as true, ignoring case; other values, such as yes,
        // count as false. The list is never cleared, so repeated calls accumulate entries,
        // duplicates included. An IOException is printed, and any roles read before it are kept.
        LDIFRecord record = null;
        LDIF ldif = null;
        try {
            ldif = new LDIF(file);
            while ((record = ldif.nextRecord()) != null){
               LDIFAttributeContent content = (LDIFAttributeContent)record.getContent();
               LDAPAttributeSet attrSet = new LDAPAttributeSet(content.getAttributes());
               if(attrSet != null){
                   LDAPAttribute ldapAttr = attrSet.getAttribute("iwtAdmin-execute-pv-ac-");
                   if((ldapAttr != null) && (Boolean.valueOf(ldapAttr.getStringValueArray()[0])).booleanValue()){
                      LDAPAttribute profileIdAttr = attrSet.getAttribute("profileid");
                      if(profileIdAttr != null){
                         adminRoles.add(profileIdAttr.getStringValueArray()[0]);
                      }
                   }
               }
             }
        }catch(IOException ex) {
		  System.out.println("Error:" + ex.toString());
		  ex.printStackTrace();
	}
    }

}
