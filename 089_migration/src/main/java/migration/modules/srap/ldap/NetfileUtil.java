/*
 * Converts packed NetFile host entries into blocks of key=value lines. In the input, "^" separates
 * entries, "|" separates fields and "=" splits each field. getHostTypePassShareMap parses one
 * entry into a map. getHostTypePassShareAttrb writes each entry's fields in a fixed order, with
 * missing values left empty and the encoding fixed. The share password comes from winpassword for
 * type WIN and from password for every other type. The result is one string per entry when retType
 * is STRING_ARRAY, and otherwise one concatenated string. main prints a sample conversion.
 */
package migration.modules.srap.ldap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

/**
 * Utility for parsing the NetFiles entries in IPS 3.0 and converting
 * to IPS 6.0 replacements
 */
public class NetfileUtil {
    /**
     * Ends every output line, including the last field of each entry, so concatenated entries stay
     * line-separated.
     */
    final static String SEP = "\n";
    /**
     * Written as machine_encoding for every entry, whatever the input holds.
     */
    final static String ENCODING = "Unicode(UTF-8)";

    //IPS 3.0 file list entry attributes
    final static String IPS3_MACHINE_NAME = "name";
    final static String IPS3_MACHINE_TYPE = "type";
    final static String IPS3_MACHINE_DOMAIN = "domain";
    final static String IPS3_MACHINE_PASSWORD = "password";
    final static String IPS3_MACHINE_USER_NAME = "username";
    final static String IPS3_SHARE_NAME = "share";
    final static String IPS3_WIN_PASSWORD = "winpassword";

    //IPS 6.0 file list entry attributes
    final static String IPS6_MACHINE_NAME = "machine_name=";
    final static String IPS6_MACHINE_TYPE = "machine_type=";
    final static String IPS6_MACHINE_DOMAIN = "machine_domain=";
    final static String IPS6_MACHINE_PASSWORD = "machine_password=";
    final static String IPS6_MACHINE_USER_NAME = "machine_user_name=";
    final static String IPS6_SHARE_NAME = "share_name=";
    final static String IPS6_SHARE_PASSWORD = "share_password=";
    final static String IPS6_MACHINE_ENCODING = "machine_encoding=";
    /**
     * Return-type selectors: only STRING_ARRAY is tested, so any other retType value, 2 included,
     * produces a single string.
     */
    public static final int STRING_ARRAY = 1;
    public static final int SINGLE_STRING = 2;
    

    /*
     *
     * Test this netfile utility.
     */
    public static void main(String args[]) {

        // The fourth entry shows the name*domain form being split. The last one supplies the
        // domain as a separate field and has no credentials, so those values come out empty.
        String sampleData=
        "name=fileserv8"+"|"+
        "type=WIN" +"|"+
        "username=demouser" +"|"+
        "password=PASSWORD_PLACEHOLDER" +"|"+
        "share=test" +"|"+
        "winpassword=PASSWORD_PLACEHOLDER"+"^"+

         "name=fileserv5" +"|"+
        "type=NFS" +"|"+
        "username=demouser" +"|"+
        "password=PASSWORD_PLACEHOLDER" +"|"+
        "share=/space/home/demouser/non-empty" +"^"+

         "name=fileserv1" +"|"+
        "type=FTP" +"|"+
        "username=demouser" +"|"+
        "password=PASSWORD_PLACEHOLDER" +"|"+
        "share=/usr/home/demouser/non-empty" +"^"+

        "name=fileserv10*sampledomain" +"|"+
        "type=NT" +"|"+
        "username=demouser" +"|"+
        "password=PASSWORD_PLACEHOLDER" +"|"+
        "share=test" +"^"+

         "name=fileserv11" +"|"+
        "type=NETWARE" +"|"+
        "username=demouser" +"|"+
        "password=PASSWORD_PLACEHOLDER" +"|"+
        "share=/sys/home/demouser/non-empty" +"^"+

        "name=fileserv10|"+
        "domain=SAMPLEDOMAIN|"+
        "type=NT|"+
        "share=test"+"^";

        System.out.println("IPS 3.0 data :");
        System.out.println(sampleData);

        System.out.println("");
        System.out.println("IPS 6.0 data :");
        System.out.println(
         getHostTypePassShareAttrb(sampleData, 2));
      
    }
    
    /**
     * convert each Netfiles attribute to IPS 6.0
     * entries
     */
    public static Object getHostTypePassShareAttrb(
        String hostData, int retType) {
        // An empty non-null string has no tokens, so it yields an empty string or an empty array.
        if (hostData == null ){
            return null;
        }
        StringBuffer newAttrib = new StringBuffer();
        LinkedList retvalList = new LinkedList();
        
        // StringTokenizer skips empty tokens, so a trailing or doubled "^" adds no empty entry.
        StringTokenizer hostTypePassShares = 
            new StringTokenizer(hostData, "^");
        //each iteration does processing for a
        //netfiles attribute
        while (hostTypePassShares.hasMoreTokens()) {
            // Reset for each entry, so one WIN entry does not affect the share password of the
            // next.
            boolean isWin = false;
            String hostinfo = hostTypePassShares.nextToken();
	    //each hashmap contains the key-value pairs from the
            //netfiles multivalued attribute
            HashMap map = getHostTypePassShareMap(hostinfo);

            //machine name
            newAttrib.append(IPS6_MACHINE_NAME).
                    append(!map.containsKey(IPS3_MACHINE_NAME) ? "" :
                    (String) map.get(IPS3_MACHINE_NAME));
            newAttrib.append(SEP);

            //server type
            newAttrib.append(IPS6_MACHINE_TYPE);

            if (map.containsKey(IPS3_MACHINE_TYPE)) {
                String type = (String) map.get(IPS3_MACHINE_TYPE);
                newAttrib.append(type);
                // The comparison is case-sensitive, so "win" takes the share password from
                // password instead.
                if (type.equals("WIN")) {
                    isWin = true;
                }
            } else {
                newAttrib.append("");
            }
            newAttrib.append(SEP);

            //remote system string encoding
            newAttrib.append(IPS6_MACHINE_ENCODING).
                    append(ENCODING).
                    append(SEP);

            //NT domain
            newAttrib.append(IPS6_MACHINE_DOMAIN).
                    append(!map.containsKey(IPS3_MACHINE_DOMAIN) ? "" :
                    (String) map.get(IPS3_MACHINE_DOMAIN)).
                    append(SEP);

            //machine password
            newAttrib.append(IPS6_MACHINE_PASSWORD).
                    append(!map.containsKey(IPS3_MACHINE_PASSWORD) ? "" :
                    (String) map.get(IPS3_MACHINE_PASSWORD)).
                    append(SEP);

	    //remote system username
            newAttrib.append(IPS6_MACHINE_USER_NAME).
                    append(!map.containsKey(IPS3_MACHINE_USER_NAME) ? "" :
                    (String) map.get(IPS3_MACHINE_USER_NAME)).
                    append(SEP);

	    //share name
            newAttrib.append(IPS6_SHARE_NAME).
                    append(!map.containsKey(IPS3_SHARE_NAME) ? "" :
                    (String) map.get(IPS3_SHARE_NAME)).
                    append(SEP);

            //share password
            newAttrib.append(IPS6_SHARE_PASSWORD);

            // For "type=WIN|password=p|winpassword=w", machine_password is p and share_password is
            // w; with type NFS both would be p.
            if (isWin) {
		//netfile password for windows server
                newAttrib.append(!map.containsKey(IPS3_WIN_PASSWORD) ? "" :
                    (String) map.get(IPS3_WIN_PASSWORD));

            } else {
		//for others
                newAttrib.append(!map.containsKey(IPS3_MACHINE_PASSWORD) ? "" :
                    (String) map.get(IPS3_MACHINE_PASSWORD));
            }
            newAttrib.append(SEP);
            // In array mode the buffer is captured and cleared per entry; in single-string mode
            // entries keep accumulating in the same buffer.
            if (retType == STRING_ARRAY) {
                retvalList.add(newAttrib.toString());
                newAttrib.setLength(0);
            }
        }
        // Copies the list into an array in the same order as the input entries.
        if (retType == STRING_ARRAY) {
            String[] retArray = new String[retvalList.size()];
            Iterator iter = retvalList.iterator();
            for (int i=0; i<retArray.length; i++) {
                retArray[i] = iter.next().toString();
            }
            return retArray;
        }else {
        return newAttrib.toString();
        }
    }

    /**
     * extract value from each netfiles attribute for
     * machine_name|type|username|password|share|winpassword
     */
    public static HashMap getHostTypePassShareMap(String hostinfo) {
        // A field is split at its first "=" and kept only when both parts are non-empty, so
        // "password=" is dropped and later written as empty, while "password=a=b" keeps "a=b".
        // For repeated keys, the later field wins.
        HashMap map = new HashMap();
        StringTokenizer hostTypePassShareTokens =
                new StringTokenizer(hostinfo, "|");

        //networkfile ips3.0 supported values
        while (hostTypePassShareTokens.hasMoreTokens()) {
            String hostTypePassShareToken =
                    hostTypePassShareTokens.nextToken();
            int eq = hostTypePassShareToken.indexOf("=");
            if (eq > 0 && eq < hostTypePassShareToken.length() - 1) {
                String key = hostTypePassShareToken.substring(0, eq);
                String val = hostTypePassShareToken.substring(eq + 1);
                // The name is split at its first "*": "fileserv10*sampledomain" gives name
                // "fileserv10" and domain "sampledomain". A domain field later in the same entry
                // overwrites that domain.
                int indx = val.indexOf("*");
                //handled for machine_name and domain only 
                if (key.equals(IPS3_MACHINE_NAME) && indx != -1) {
                    //if machine name is format ms*domain
                    //add both values to map
                    map.put(key, val.substring(0, indx));
                    map.put(IPS3_MACHINE_DOMAIN, val.substring(indx + 1,
                            val.length()));
                } else {
                    //other values
                    map.put(key, val);
                }
            }
        }
        return map;
    }
}
