/*
 * Holds the constants and XML helpers shared by element classes: integer codes, short attribute
 * names paired with their "iwt:"-prefixed tag names, and two static lookup tables. When the class
 * loads, the static initializer runs once: it fills mapper with name-to-suffix tags and revmapper
 * with the reverse, loads the psMigrationLdap resource bundle for the default locale, and builds
 * the ADMIN/OWNER list. Instances produce XML through toXML, which subclasses can override, and
 * through helpers that format a vector as repeated tags or a hashtable as key="value" lines.
 */
package migration.modules.ldap;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/*
*  Element class is a base class to contain all the elements
 */


public class  Element {
     public int type;
    public String pcdata;
    public static final int ATTRIBUTE_I=1;
    public static final int PRIVILEGE_I=2;
    public static final int VALUE_I=3;
    public static final int READPERM_I=4;
    public static final int WRITEPERM_I=5;
    public static final int CHOICELST_I=6;
    public static final int ALLOWLST_I=7;
    public static final int DENYLST_I=8;
    public static final String NAME = "name";
    public static final String COMPONENT_E = "iwt:Component";
    public static final String ATT_E= "iwt:Att";
    public static final String PRIV_E= "iwt:Priv";
    
    
    public static final String WRITEPERM = "Wperm";
    public static final String WRITEPERMN = "iwt:Wperm";
    

    public static final String READPERM = "Rperm";
    public static final String READPERMN = "iwt:Rperm";
    

    public static final String DESC = "desc";
    public static final String TYPE = "type";
    public static final String USERCONFIGURABLE = "userConfigurable";
	public static final String REMOTEFLAG = "remFlg";
    public static final String INDEX = "idx";
    public static final String VERSION = "ver";
    public static final String RESOURCEBUNDLE = "resB";
    
    public static final String VALUE = "val";
    public static final String ATTVALUE = "attval";
    public static final String VALUELIST = "Val";
    public static final String VALUELISTN = "iwt:Val";

    public static final String CHOICEVALUE = "CVal";
    public static final String CHOICEVALUEN = "iwt:CVal";

    public static final String DENYLIST = "Dlst";
    public static final String DENYLISTN = "iwt:Dlst";

    public static final String ALLOWLIST="Alst";
    public static final String ALLOWLISTN="iwt:Alst";
    public static final String ACVALUE="acval";

    public static Hashtable mapper = new Hashtable();
    public static Hashtable revmapper = new Hashtable();
    
    public static final String ATTPREFIX="-at";
    public static final String PRIVPREFIX="-pv";
    
    protected static ResourceBundle bundle = null;
    static final Vector admin_owner;
    

    
    static {
	if (mapper == null) {
	    mapper = new Hashtable();
	}
	// NAME and ATTVALUE map to an empty suffix and have no revmapper entry, so only the twelve
	// tagged names can be looked up in reverse.
	mapper.put(NAME,"");
	mapper.put(WRITEPERM,"-wp-");
	mapper.put(READPERM,"-rp-");
	mapper.put(DESC,"-dsc-");
	mapper.put(TYPE,"-tp-");
	mapper.put(USERCONFIGURABLE,"-of-");
	mapper.put(INDEX,"-cat-");
	mapper.put(RESOURCEBUNDLE,"-rb-");
	mapper.put(ATTVALUE,"");
	mapper.put(CHOICEVALUE,"-cv-");
	mapper.put(DENYLIST,"-de-");
	mapper.put(ALLOWLIST,"-al-");
	mapper.put(ACVALUE,"-ac-");
	mapper.put(REMOTEFLAG,"-rf-");
	// reverse mapper

	revmapper.put("-wp-",WRITEPERM);
	revmapper.put("-rp-",READPERM);
	revmapper.put("-dsc-",DESC);
	revmapper.put("-tp-",TYPE);
	revmapper.put("-of-",USERCONFIGURABLE);
	revmapper.put("-rf-",REMOTEFLAG);
	revmapper.put("-cat-",INDEX);
	revmapper.put("-rb-",RESOURCEBUNDLE);
	revmapper.put("-cv-", CHOICEVALUE);
	revmapper.put("-de-", DENYLIST);
	revmapper.put("-al-", ALLOWLIST);
	revmapper.put("-ac-", ACVALUE);
	// getBundle throws MissingResourceException when psMigrationLdap cannot be found, and that
	// makes loading this class fail.
	bundle = ResourceBundle.getBundle("psMigrationLdap", Locale.getDefault());
	admin_owner = new Vector();
	admin_owner.addElement("ADMIN");
	admin_owner.addElement("OWNER");
    }
    


    public String toXML() {
	return("Element");
    }

    /**
     * Emits one indented line per element, wrapped in the tag, and returns an empty string for a
     * null vector. For tag "iwt:Val" and elements a and b, the result is "
     * <iwt:Val>a</iwt:Val>\n    <iwt:Val>b</iwt:Val>\n".
     */
    String constructXMLElement(String tag, Vector elements) {
	StringBuffer XMLString = new StringBuffer(200).append("");
	if (elements == null) {
	    return (XMLString.toString());
	}
	int nelements = elements.size();
	
	for (int idx = 0; idx < nelements; idx++) {
	    XMLString.append("    <").append(tag).append(">");
	    XMLString.append(elements.elementAt(idx)).append("</");
	    XMLString.append(tag).append(">\n");
	}
	return (XMLString.toString());
    }
    
    /**
     * Writes each entry as an indented key="value" line. The keys must be Strings or the cast
     * fails, and the line order follows the Hashtable's enumeration, not insertion order.
     */
    String hashToXML(Hashtable hash) {
	StringBuffer XMLString = new StringBuffer(200).append("");
	if (hash == null) {
	    return(XMLString.toString());
	}
	Enumeration keys = hash.keys();
	while (keys.hasMoreElements()) {
	    String key = (String)keys.nextElement();
	    XMLString.append("    ").append(key).append("=\"");
	    XMLString.append(hash.get(key)).append("\"\n");
	}
	return(XMLString.toString());
    }

    /**
     * Consumes the enumeration, appending each remaining element to the vector in order.
     */
    void populate_vector(Enumeration enu, Vector table) {
	while (enu.hasMoreElements()) {
	    Object value =  enu.nextElement();
	    table.addElement(value);	  
	}
    }

}
