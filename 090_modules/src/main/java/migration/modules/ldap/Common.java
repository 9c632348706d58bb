/*
 * Holds static settings shared by the migration code: the naming prefixes for organization, role
 * and user DN parts, the root suffix, the install directory and the directory host.
 * getNamingAttributes reads the prefixes from three LDIF files, and getAMConfigProperties reads
 * the other values from the AMConfig bundle. The DN builders use whatever prefixes are set at call
 * time, so the loaders have to run before DNs are built whenever the defaults do not apply.
 * escapeXml prepares values for the XML output.
 */
package migration.modules.ldap;

import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import netscape.ldap.LDAPAttribute;
import netscape.ldap.LDAPAttributeSet;
import netscape.ldap.util.LDIF;
import netscape.ldap.util.LDIFAttributeContent;
import netscape.ldap.util.LDIFRecord;

public class Common {

    /**
     * These fields are mutable statics, shared by every caller including subclasses, so a setter
     * call changes the result of every later DN build.
     */
    public static String rootsuffix = "";
    /**
     * Each prefix includes the "=", so a name is appended directly: "o=" plus "sales" gives
     * "o=sales".
     */
    public static String orgNaming = "o=";
    public static String roleNaming = "cn=";
    public static String uidNaming = "uid=";

    public static String fs = System.getProperty("file.separator");

    /**
     * Only a default; getAMConfigProperties replaces it with the configured install directory.
     */
    public static String IDSAMEBaseDir = fs + "opt";
    public static String hostname = "";

    public static final String cBasicOrgFile = "BasicOrganization.ldif";
    public static final String cBasicUserFile = "BasicUser.ldif";
    public static final String cBasicGroupFile = "BasicGroup.ldif";
    public static final String cLdif  = "ldif";

    public static final String cAMConfigFileName = "AMConfig";

    public static void setOrgNaming(String naming) {
        orgNaming = naming;
    }

    public static void setRoleNaming(String naming) {
        roleNaming = naming;
    }

    public static void setUidNaming(String naming) {
        uidNaming = naming;
    }

    public static String constructRoleDN(String roleName, String container) {
        return constructRoleDN(roleName, container, null, false);
    }

    public static String constructRoleDN(String roleName, String container, String suffix) {
        return constructRoleDN(roleName, container, suffix, false);
    }

    /**
     * For ("admin", "sales", "dc=ex,dc=com", false) this gives "cn=admin,o=sales,dc=ex,dc=com".
     * With isFullDN true the container is used as given, so "o=sales" yields the same result, and
     * a null suffix is simply left off.
     */
    public static String constructRoleDN(String roleName, String container, String suffix, boolean isFullDN) {
        String roleDN = roleNaming + roleName;
        if (isFullDN) {
            roleDN = roleDN + "," + container;
        } else {
            roleDN = roleDN + "," + constructOrgDN(container);
        }
        if (suffix != null) {
            roleDN = roleDN + "," + suffix;
        }
        return roleDN;
    }

    public static String constructOrgDN(String orgName) {
        return constructOrgDN(orgName, null);
    }

    /**
     * For ("sales", "dc=ex,dc=com") this gives "o=sales,dc=ex,dc=com", and for ("sales", null) it
     * gives "o=sales".
     */
    public static String constructOrgDN(String orgName, String suffix) {
        String orgDN = orgNaming + orgName;
        if (suffix != null) {
            orgDN = orgDN + "," + suffix;
        }
     return orgDN;
    }

    /**
     * Each call passes the current prefix as the fallback, so a file with no naming entry keeps
     * the value already set.
     */
    public static void getNamingAttributes(String ldifDir) {
        orgNaming = getNamingAttribute(ldifDir + fs + cLdif + fs + cBasicOrgFile, orgNaming);
        uidNaming = getNamingAttribute(ldifDir + fs + cLdif + fs + cBasicUserFile, uidNaming);
        roleNaming = getNamingAttribute(ldifDir + fs + cLdif + fs + cBasicGroupFile, roleNaming);
    }

    /**
     * Checks every sunkeyvalue value of every record. A value containing "namingattribute" that
     * splits on "=" into at least two tokens yields its second token plus "=", so
     * "namingattribute=ou" gives "ou=". The last match in the file wins. An IOException is printed
     * and leaves any match found before it. A record whose content is not attribute content makes
     * the cast throw ClassCastException, which is not caught here.
     */
    public static String getNamingAttribute(String ldifFileName, String defaultValue) {
        LDIF ldifFile;
        LDIFRecord ldifRecord;
        LDIFAttributeContent ldifAttrs;
        LDAPAttributeSet ldifAttrLst = null;
        String namingAttr    = null;
        try {
            ldifFile = new LDIF(ldifFileName);
            while ((ldifRecord = ldifFile.nextRecord()) != null) {
                ldifAttrs = (LDIFAttributeContent) ldifRecord.getContent();
                ldifAttrLst = new LDAPAttributeSet(ldifAttrs.getAttributes());
                if (ldifAttrLst != null) {
                    LDAPAttribute attr = ldifAttrLst.getAttribute("sunkeyvalue");
                    if (attr != null) {
                           String[] attrVals = attr.getStringValueArray();
                           for (int i = 0; i < attrVals.length; i++) {
                               String namingAttrValue = attrVals[i];
                               if (namingAttrValue.indexOf("namingattribute") != -1) {
                                   StringTokenizer srvToken = new StringTokenizer(namingAttrValue, "=");
                                   if (srvToken.countTokens() >= 2) {
                                       namingAttr = srvToken.nextToken();
                                       namingAttr = srvToken.nextToken() + "=";
                                   }
                               }
                           }
                    }
                }
            }
        } catch (IOException e) {
            System.out.println("Error:"+e.toString());
            e.printStackTrace();
        }
        if (namingAttr == null) {
            namingAttr = defaultValue;
        }
        return namingAttr;
    }

    /**
     * A key absent from the bundle makes getObject throw MissingResourceException, as does a
     * missing AMConfig bundle, and the exception propagates to the caller.
     */
    public static void getAMConfigProperties() {
        Locale serverloc = Locale.getDefault();
        ResourceBundle serverResources = ResourceBundle.getBundle(cAMConfigFileName);
        if (serverResources.getObject("com.iplanet.am.rootsuffix") != null) {
            rootsuffix = (String)serverResources.getObject("com.iplanet.am.rootsuffix");
        }
        if (serverResources.getObject("com.iplanet.am.installdir") != null) {
            IDSAMEBaseDir = (String)serverResources.getObject("com.iplanet.am.installdir");
        }
        if (serverResources.getObject("com.iplanet.am.directory.host") != null) {
            hostname = (String)serverResources.getObject("com.iplanet.am.directory.host");
        }
    }

    /** The text with &, <, > and " as entities, for XML values; null stays null. */
    static String escapeXml(String s) {
        if (s == null)
            return s;
        StringBuffer sb = new StringBuffer();
        // Single quotes pass through unchanged, so the output is meant for double-quoted attribute
        // values, as toXML writes them.
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '&') sb.append("&amp;");
            else if (c == '<') sb.append("&lt;");
            else if (c == '>') sb.append("&gt;");
            else if (c == '"') sb.append("&quot;");
            else sb.append(c);
        }
        return sb.toString();
    }
}
