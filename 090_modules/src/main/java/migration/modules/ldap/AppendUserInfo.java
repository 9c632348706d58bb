/*
 * Builds an LDIF change file that adds a userPassword to existing user entries. The first pass
 * reads every record of the input LDIF and fills the static LISTOFUIDS map from lowercased uid to
 * password. The second pass reads DN lines from userDNs.ldif in the directory named by the LDIFDIR
 * system property, and for each DN whose uid has a map entry it writes a modify record. doConvert
 * runs the passes in that order, and the second relies on the map the first has filled.
 */
package migration.modules.ldap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Map;

import netscape.ldap.LDAPAttribute;
import netscape.ldap.LDAPAttributeSet;
import netscape.ldap.util.LDIF;
import netscape.ldap.util.LDIFAttributeContent;
import netscape.ldap.util.LDIFRecord;

public class AppendUserInfo {

    /**
     * Filled by PopulateMap and read by PasswordPresent; a later record with the same uid
     * overwrites the earlier password.
     */
    static Map LISTOFUIDS = new HashMap();

    /**
     * With three or more arguments no branch runs, so both names stay empty strings when doConvert
     * is called.
     */
    public static void main(String[] args) {

        String inputFile = new String();
        String outputFile = new String();

        if (args.length == 2) {
            outputFile = args[1];
            inputFile = args[0];

        } else if (args.length == 1) {
            outputFile = new String("default.ldif");
            inputFile = args[0];
        } else if (args.length == 0) {
            System.out.println("Input file to be converted not specified!");
            System.out.println("Invokation Format is:java UsersConvert infile outfile");
            System.exit(1);
        }
        doConvert(inputFile, outputFile);
    }

    public static void doConvert(String inputFile, String outputFile) {
        // If LDIFDIR is unset, s is null and string concatenation gives the path
        // "null/userDNs.ldif".
        String s = System.getProperty("LDIFDIR");
        File f = new File(s + "/userDNs.ldif");

        OutputStreamWriter out = null;
        InputStreamReader strreader = null;
        try {
            LDIF ldifFile = new LDIF(inputFile);
            LDIFRecord record;

            // A missing DN file is created empty so that opening it does not fail; the second pass
            // then writes no records.
            if (!f.exists()) {
                f.createNewFile();
            }
            strreader = new InputStreamReader(new FileInputStream(f), "UTF-8");

            out = new OutputStreamWriter(new FileOutputStream(outputFile), "UTF-8");
            record = ldifFile.nextRecord();

            while (record != null) {
                try {

                    // A record that throws, for example one whose content is not attribute content
                    // so the cast fails, is printed and skipped, and the loop continues with the
                    // next record.
                    PopulateMap(record);
                } catch (Exception e) {
                    System.out.println("Error writing to output file:" + outputFile);
                    e.printStackTrace();
                }
                record = ldifFile.nextRecord();
            }
            // A malformed DN line is reported and skipped, as a failing record is above. Any other
            // error here silently ends the second pass; the output keeps whatever was written so
            // far and is still closed.
            try {

                BufferedReader buf = new BufferedReader(strreader);
                String tmp = null;

                while ((tmp = buf.readLine()) != null) {
                    try {
                        OutputRecord(tmp.trim(), out);
                    } catch (Exception e) {
                        System.out.println("Error writing to output file:" + outputFile);
                        e.printStackTrace();
                    }
                }
                strreader.close();
            } catch (Exception ex) {}
            // The finally block closes both streams again, which also covers the paths where an
            // earlier step threw.
            out.close();

        } catch (IOException e) {
            System.out.println("Error:" + e.toString());
            e.printStackTrace();
        } finally {
            try {
                if (strreader != null) {
                    strreader.close();
                }
            } catch (IOException e) {}
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {}
        }
    }

    /**
     * Only the first value of each attribute is kept. A record without a uid stores its password
     * under the empty key. A record without a userPassword stores an empty password, which
     * OutputRecord still treats as present.
     */
    static void PopulateMap(LDIFRecord Record) {

        String UIDstr = new String();
        String UIDpwd = new String();

        LDIFAttributeContent content = (LDIFAttributeContent) Record.getContent();

        LDAPAttribute[] attr = content.getAttributes();
        LDAPAttributeSet attr1 = new LDAPAttributeSet(attr);

        for (int p = 0; p < attr1.size(); p++) {
            String vals[] = (String[]) (attr1.elementAt(p)).getStringValueArray();

            if ((attr1.elementAt(p)).getName().equalsIgnoreCase("userPassword")) {
                UIDpwd = vals[0];
            }
            if ((attr1.elementAt(p)).getName().equalsIgnoreCase("uid")) {
                UIDstr = (vals[0]).toLowerCase();

            }
        }

        LISTOFUIDS.put(UIDstr, UIDpwd);
    }

    /**
     * Takes the text between "uid=" and the first comma, for example "uid=JDoe,ou=People" gives
     * first 0 and last 8, so substring(4, 8) is "JDoe". A blank line, or one lacking either marker
     * or with the comma before "uid=", makes substring throw, and the caller reports that.
     */
    static void OutputRecord(String line, OutputStreamWriter out) throws Exception {

        String uidpair = new String();

        uidpair = new String();

        int first = line.indexOf("uid=");
        int last = line.indexOf(",");

        uidpair = line.substring(first + 4, last);

        String pwd = PasswordPresent(uidpair);

        // DNs whose uid has no entry in the map produce no output; the closing "\n" leaves a blank
        // line after each record.
        if (pwd != null) {

            out.write("dn:" + line);
            out.write("\nchangetype:modify");
            out.write("\nadd:userPassword");
            out.write("\nuserPassword:" + pwd + "\n");
            out.write("\n");
        }
    }

    /**
     * Lowercases because PopulateMap stores its keys lowercased, so "JDoe" finds the entry stored
     * as "jdoe".
     */
    static String PasswordPresent(String UID) {
        String toSearch = UID.toLowerCase();

        return (String) LISTOFUIDS.get(toSearch);
    }
}
