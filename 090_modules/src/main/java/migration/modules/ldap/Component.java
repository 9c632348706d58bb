/*
 * Holds one component definition, meaning its attribute and privilege elements plus a table of
 * component settings, and moves it between the parser, the profile service, schema XML files and
 * LDAP schema definitions. process() fills the lists from parser output. createProfile and
 * changeProfile flatten those lists into one key table whose keys join the item name, "-at" or
 * "-pv", and a suffix from mapper; getProfile and getCompProfile rebuild the lists from a stored
 * profile by stripping those endings. ProcessAuthModule and convertProfile write a schema document
 * through the shared writer outFile and the static indent counter numTabs, so two such writes must
 * not run at the same time, even on different instances. The remaining public methods print
 * profile-tree listings to standard output and rethrow profile-service failures with a message
 * taken from the resource bundle.
 */
package migration.modules.ldap;

import com.iplanet.portalserver.parser.ParseOutput;
import com.iplanet.portalserver.profile.impl.ProfileAttribute;
import com.iplanet.portalserver.profile.impl.ProfileInstance;
import com.iplanet.portalserver.profile.impl.ProfilePrivilege;
import com.iplanet.portalserver.profile.impl.ProfileServiceManager;
import com.iplanet.portalserver.profile.share.ProfileBundle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import netscape.ldap.LDAPAttributeSchema;
import netscape.ldap.LDAPConnection;

/**
 * It implements ParseOutput; process() below is where the parsed children and settings of a
 * component arrive.
 */
public class Component extends Element implements ParseOutput {

    /**
     * Component name. process() takes it from the settings key "name"; getProfile, changeProfile
     * and getCompProfile overwrite it with the full profile path such as /component/X.
     */
    String _compname;
    /**
     * Name exactly as passed to getCompProfile, before any /component/ prefix is added. It is
     * assigned nowhere else in this class. toXML writes it as the tag's name, and getCompProfile
     * matches the synthetic -resourceBundle and -description attributes against it.
     */
    String _rawcompname;
    /**
     * Component-level settings. The keys read here are "name", "desc", "resB", "idx" and "ver".
     * process() keeps the parser's table itself, and getCompProfile creates a table when none
     * exists yet.
     */
    Hashtable _configdata;
    /**
     * Attribute elements in the order they arrived. getProfile and getCompProfile append to this
     * list without clearing it, so reading a profile into a component that already holds
     * attributes keeps both sets.
     */
    Vector _attributes = new Vector();
    /**
     * Privilege elements; process() puts every child whose type is not ATTRIBUTE_I here.
     */
    Vector _privileges = new Vector();
    final static String INITIAL = "java.naming.factory.initial";
    /**
     * The URL, PRINCIPAL and CREDENTIALS keys are looked up in the PROPFILE properties by
     * connectLDAP and by addAttrToSchema(Hashtable) to reach and bind to the directory server.
     */
    final static String URL = "java.naming.provider.url";
    final static String PRINCIPAL = "java.naming.security.principal";
    final static String CREDENTIALS = "java.naming.security.credentials";
    /**
     * Properties file that connectLDAP and addAttrToSchema(Hashtable) load the connection settings
     * from.
     */
    final static String PROPFILE = "/etc/opt/SUNWps/properties.file";
    final static String iPSPROPFILE = "/etc/opt/SUNWps/psDPro";
    final static String BASEDIR = "baseDir";
    /**
     * Install base used in the DTD path of the schema header; getBaseDir fills it again each time
     * a header is written.
     */
    String baseDir = null;
    /**
     * Set only by createProfile for the "component" type. While it is false, addAttrToSchema and
     * addPrivToSchema return at once and no schema definitions are made. Nothing resets it, so
     * later createProfile calls on the same object keep it set.
     */
    boolean needtoaddattr = false;
    /**
     * LDIF-style output opened by createProfile when ldifwanted is true. While it is set,
     * addLDAPAttr writes one line per schema name to it instead of changing the live schema, and
     * createProfile does not create the profile.
     */
    PrintStream ldifout = null;
    /**
     * Writer shared by the schema writers. ProcessAuthModule and convertProfile open it and close
     * it at their end; printContents, doIndent, processAttribute and processPrivilege write to
     * whatever it currently holds.
     */
    FileWriter outFile;
    /**
     * Copied from createProfile's argument. When there is no LDIF stream, it decides whether
     * addLDAPAttr adds definitions to the live server.
     */
    boolean _chkschema;
    /**
     * Debug switches. _debug traces createProfile, getProfile and getCompProfile; _debugConvert
     * traces convertProfile; _debugGC traces getComponents; _debugGCh traces the other listing
     * methods. All start false, and nothing in this class sets them.
     */
    boolean _debug = false;
    boolean _debugConvert = false;
    boolean _debugGC = false;
    boolean _debugGCh = false;
    /**
     * Indent depth for the schema writers, in units of four spaces. It is static, so every
     * Component instance shares one counter. Writers add one when they open an element and take
     * one away when they close it.
     */
    static int numTabs = 0;
    /**
     * Directory connection opened lazily by connectLDAP, called from addAttrToSchema or
     * addPrivToSchema, and then reused by addLDAPAttr.
     */
    LDAPConnection ld = null;
    /**
     * Splits the parsed children of a component. Elements whose type is ATTRIBUTE_I go to
     * _attributes and every other element goes to _privileges, keeping their order. The settings
     * table becomes _configdata, and its "name" entry becomes the component name. Calling this
     * twice appends the second set of children after the first.
     */
    public void process(String s, Vector v, Hashtable h, String s1) {

        int i = v.size();
        for (int j = 0; j < i; j++) {
            Element element = (Element) v.elementAt(j);
            if (element.type == ATTRIBUTE_I) {
                _attributes.addElement(element);
            } else {
                _privileges.addElement(element);
            }
        }
        // The table is kept by reference, not copied, so later changes to it by its owner show
        // through here.
        _configdata = h;
        _compname = (String) h.get("name");
    }

    /**
     * Debug text listing the name, the settings and both element lists, each through its own
     * toString.
     */
    public String toString() {
        return "Name=" + _compname + " _configdata=" + _configdata + " Attrs=" + _attributes.toString() + " Privs=" + _privileges.toString();
    }
    /**
     * Writes one name=value line per attribute, using each attribute's "val" entry; privileges are
     * not written. A value enumerated from a Vector is joined with commas and no spaces, so an
     * attribute color with values red and blue gives color=red,blue. Any other value is written
     * through its toString. The stream is created fresh, so an existing file is overwritten.
     */
    public void createStubFile(String filename)  throws Exception {
        PrintStream PS = new PrintStream(new FileOutputStream(filename));
        int i = _attributes.size();
        Attribute attr;
        String nm;
        StringBuffer sb;
        Object obj;
        boolean first;
        System.out.println("createStubFile: of component");
        for (int j = 0; j < i; j++) {
            attr = (Attribute) _attributes.elementAt(j);
            nm = attr.name;
            sb = new StringBuffer(200);
            obj = attr._atts.get("val");
            // A class name containing Vector after its first character, such as that of the
            // enumeration Vector.elements() returns, is treated as a list. The value is then read
            // as an Enumeration and consumed.
            if (obj.getClass().getName().indexOf("Vector")>0) {
                first=true;
                Enumeration v = (Enumeration)obj;
                sb.append(nm).append("=");
                while (v.hasMoreElements()) {
                    // The first value goes in bare and each later one is preceded by a comma, so
                    // no trailing separator is left.
                    if (first) sb.append(v.nextElement());
                    else sb.append(",").append(v.nextElement());
                    first=false;
                }
            } else {
                sb.append(nm).append("=").append(obj);
            }
            PS.println(sb.toString());
        }
        PS.flush();
        PS.close();
    }
    public String getCompName() {
        return (_compname);
    }
    /**
     * Returns the live list, not a copy, so a caller that changes it changes this component.
     */
    public Vector getAttributes() {
        return (_attributes);
    }

    /**
     * Writes one value to outFile. A String is written as it is, a Vector enumeration as its items
     * joined by ", ", and anything else as a line naming its class. The enumeration is read to its
     * end, so the same enumeration object yields nothing if it is written or stored again
     * afterwards. Write errors are printed and not thrown.
     */
    public void printContents(Object obj) {
        String s = obj.getClass().getName();
        try {
            if (s.equals("java.lang.String")) {
                outFile.write(obj.toString());
            } else if (s.indexOf("Vector") > 0) {
                Enumeration v = (Enumeration)obj;
                boolean first = true;
                while (v.hasMoreElements()) {
                    if (first) outFile.write(v.nextElement().toString());
                    else outFile.write(", "+v.nextElement());
                    first = false;
                }
            } else {
                outFile.write("object class = " + s+"\n");
            }
        } catch (IOException e) {
            System.out.println("Error writing to file specified");
            e.printStackTrace();
        }
    }

    /**
     * Stores the component as a profile of the given kind. It first works out the profile name,
     * type and parent from intype and inname. It then flattens every attribute and privilege into
     * one key table, adds the synthetic description and resource-bundle entries from _configdata,
     * and finally creates the profile. When ldifwanted is true the profile is not created; only
     * schema lines for the component go to the named file. Any failure is rethrown as one
     * exception whose message begins with the createfail text.
     */
    public void createProfile(String intype, String inname, boolean ldifwanted, String ldiffname, boolean chkschema)
        throws Exception {

        if (_debug) System.out.println("Component:createProfile:intype="+intype+", inname="+inname
			  +", ldifwanted="+ldifwanted+", ldiffilename="+ldiffname
			  +", chkschema="+chkschema);
        try {

            String pname, ptype, parent;
	    // Stored in a field because addLDAPAttr, reached through addAttrToSchema, reads it there
	    // rather than from a parameter.
	    _chkschema = chkschema;
            if (ldifwanted) {
                // The LDIF stream is opened before the attribute loop, because addLDAPAttr chooses
                // between file and server by whether ldifout is set.
                ldifout = new PrintStream(new FileOutputStream(ldiffname));
            }
            parent = null;
            pname = null;
            ptype = intype;
            // A component becomes an application profile under the parent "component", and only
            // this branch turns on schema additions. For inname X the profile is named X with
            // parent component.
            if (ptype.equals("component")) {
                pname = inname;
                ptype = "application";
                parent = "component";
                needtoaddattr = true;
            }  else if (ptype.equals("user")) {
                // A user name must be exactly domain/user: dom/u1 gives parent dom and name u1. A
                // third part throws invusername. A name without a slash makes the second nextToken
                // throw NoSuchElementException, which the catch below wraps like any other
                // failure.
                StringTokenizer st = new StringTokenizer(inname, "/");
                parent = st.nextToken();
                pname = st.nextToken();
                if (st.hasMoreTokens()) {
                    throw new Exception(bundle.getString("invusername"));
                }
                ptype = intype;
            } else if (ptype.equals("role")) {
                ptype = intype;
                // A role splits at its last slash, so a/b/r gives parent a/b and name r. With no
                // slash the index is -1 and substring throws, which is wrapped below.
                int idx = inname.lastIndexOf("/");
                parent = inname.substring(0, idx);
                pname = inname.substring(idx + 1, inname.length());
            } else if (ptype.equals("domain")) {
                // A domain has no parent. Any intype not matched in this chain leaves name and
                // parent null and passes the type through unchanged.
                ptype = intype;
                parent = null;
                pname = inname;
            }

            // h collects every profile entry. Its keys follow the pattern name + "-at" or "-pv" +
            // mapper suffix, which getProfile later strips to recover the names.
            Hashtable h = new Hashtable();
            // Process the AttributeSchema entries
            String nm;
            Object obj;
            Enumeration v;
            String key;
            Attribute attr;
            int i = _attributes.size();
            Privilege priv;
            for (int j = 0; j < i; j++) {
            System.out.println("Processing....Attributes..."+i);
                attr = (Attribute)_attributes.elementAt(j);
                nm = attr.name;
                if (_debug) System.out.println("Component:createProfile:att.name="+nm);
                // Schema names for the attribute are added before its keys are checked, so an
                // attribute whose keys are rejected may already have left its definitions behind.
                addAttrToSchema(nm);
                v = attr._atts.keys();
                while (v.hasMoreElements()) {
                    key = (String) v.nextElement();
		    if (_debug) System.out.println("Component:createProfile:attr.key="+key);
                    //if key in Hashtable
                    if (mapper.get(key) != null) {
                        // For an attribute named color and a key k, the entry key is color-at
                        // followed by mapper's value for k. The stored value is whatever the
                        // parser put under k, whether a String or an enumeration.
                        h.put(nm + "-at" + mapper.get(key), attr._atts.get(key));
			if (_debug) {
			    System.out.print("Component:createProfile:put("+nm+"-at"+mapper.get(key)+", ");
			    printContents(attr._atts.get(key));
			    System.out.println(")");
			}
                    } else {
                        // A key that mapper does not know stops the whole creation; the message
                        // names the item and the key.
                        throw new Exception(bundle.getString("invxml")
                                    + nm + " " + key);
                    }
                }
            }
            // Process the Privilege entries
            int numPrivs = _privileges.size();
            if (_debug) System.out.println("Component:createProfile:numPrivs="+numPrivs);
            for (int k = 0; k < numPrivs; k++) {
            System.out.println("Processing....previlieges..."+numPrivs);
                priv = (Privilege)_privileges.elementAt(k);
                nm = priv.name;
		if (_debug) System.out.println("Component:createProfile:priv.name="+nm);
                // Add privileges to schema
                addPrivToSchema(nm);
                v = priv._atts.keys();
                while (v.hasMoreElements()) {
                    key = (String) v.nextElement();
		    if (_debug) System.out.println("Component:createProfile:priv.key="+key);
                    //if key in Hashtable
                    if (mapper.get(key) != null) {
                        // Privileges use "-pv" in place of "-at" but the same mapper suffixes, so
                        // an attribute and a privilege with the same name get different keys.
                        h.put(nm + "-pv" + mapper.get(key), priv._atts.get(key));
                    } else {
                        throw new Exception(bundle.getString("invxml")
                                    + nm + " " + key);
                    }
                }
            }

            // The component description becomes its own attribute, compname-description, whose
            // bare "-at" key holds the text. It also gets read permission from admin_owner, type
            // string, userConfigurable false, and idx when the settings have one. getCompProfile
            // turns this entry back into the "desc" setting.
            if (_configdata.get("desc") != null) {

                    String tmpname = _compname +  "-description" + "-at";
		    if (_debug) System.out.println("Component:createProfile:add '"+tmpname+"'");

                    addAttrToSchema(_compname + "-description");

                h.put(tmpname, _configdata.get("desc"));
		if (_debug) {
		    System.out.print("Component:createProfile:put("+tmpname+", ");
		    printContents(_configdata.get("desc"));
		    System.out.println(")");
		}
                // admin_owner.elements() makes a new enumeration on each call, so the debug print
                // below reads its own enumeration and not the one stored in h.
                h.put(tmpname + mapper.get("Rperm"), admin_owner.elements());
		if (_debug) {
		    System.out.print("Component:createProfile:put("+tmpname+mapper.get("Rperm")+", ");
		    printContents(admin_owner.elements());
		    System.out.println(")");
		}
                if (_configdata.get("idx") != null) {
                    h.put(tmpname + mapper.get("idx"), _configdata.get("idx"));
                }
                h.put(tmpname + mapper.get("type"), "string");
		if (_debug) System.out.println("Component:createProfile:put("+tmpname+mapper.get("type")+", string)");
                h.put(tmpname + mapper.get("userConfigurable"), "false");
		if (_debug) System.out.println("Component:createProfile:put("+tmpname+mapper.get("userConfigurable")+", false)");
            }

            // The resource bundle name is stored the same way as the description, under
            // compname-resourceBundle, with the same permission, type, userConfigurable and idx
            // entries.
            if (_configdata.get("resB") != null) {

                String tmpname = _compname + "-resourceBundle" + "-at";
		if (_debug) System.out.println("Component:createProfile:add '"+tmpname+"'");
                addAttrToSchema(_compname + "-resourceBundle");

                h.put(tmpname, _configdata.get("resB"));
		if (_debug) System.out.println("Component:createProfile:put("+tmpname+", "+_configdata.get("resB")+")");
                h.put(tmpname + mapper.get("Rperm"), admin_owner.elements());
		if (_debug) System.out.println("Component:createProfile:put("+tmpname+mapper.get("Rperm")+", "+admin_owner.elements()+")");
                if (_configdata.get("idx") != null) {
                    h.put(tmpname + mapper.get("idx"), _configdata.get("idx"));
		    if (_debug) System.out.println("Component:createProfile:put("+tmpname+mapper.get("idx")+", "+_configdata.get("idx")+")");
                }
                h.put(tmpname + mapper.get("type"), "string");
		if (_debug) System.out.println("Component:createProfile:put("+tmpname+mapper.get("type")+", string");
                h.put(tmpname + mapper.get("userConfigurable"), "false");
		if (_debug) System.out.println("Component:createProfile:put("+tmpname+mapper.get("userConfigurable")+", false");
            }
            // If this is a domain and it does not have Admin  roles we have to add it
            if (ptype.equals("domain")) {
                // A domain profile always receives an admin-roles entry; when the input supplied
                // none, an empty enumeration is stored.
                if (h.get("iwtPlatform-adminRoles-at") == null) {
                    Vector temporary = new Vector();
                    h.put("iwtPlatform-adminRoles-at", temporary.elements());
		    if (_debug) System.out.println("Component:createProfile:add 'iwtPlatform-adminRoles-at', tmp.elements="+temporary.elements());
                }
            }

            // A user without a role entry only gets a warning on standard error; creation goes on.
            if ((ptype.equals("user"))&&h.get("iwtUser-role-at")==null) {
                System.err.println(bundle.getString("rolewarning"));
            }
            // Create the profile
            if (!ldifwanted) {
                // The profile is written only when no LDIF file was requested. With LDIF output, h
                // is built but never stored, and the session is closed right after newProfile
                // returns.
                ProfileServiceManager psm =
                    new ProfileServiceManager(1);
                psm.newProfile(pname, ptype, h, parent, null);
                psm.close();
            }

            if (ldifwanted) {
                ldifout.flush();
                ldifout.close();
            }
        } catch (Exception e) {
            // On failure the LDIF stream is closed before the exception is rethrown, so lines
            // already written stay in the file.
            if (ldifwanted && ldifout != null) ldifout.close();
            // The message is the createfail text followed by getProfileBundle's translation of the
            // cause's message.
            throw new Exception
                        (bundle.getString("createfail") + getProfileBundle(e.getMessage()));
        }
    }

    /**
     * Writes four spaces for each level in numTabs, so depth 3 gives twelve spaces; a depth of
     * zero or below writes nothing. Write errors are printed rather than thrown, so callers
     * continue with their later lines.
     */
    private void doIndent() {
        if (numTabs == 0) return;
        try
        {
          for (int ll = 0;ll<numTabs;ll++){
        	outFile.write("    ");
    	  }
        } catch (IOException e) {
            System.out.println("Error writing to file specified");
            e.printStackTrace();
        }
    }

    /**
     * Reads the system property BASEDIR and falls back to /opt when it is absent. For example,
     * starting the JVM with -DBASEDIR=/usr puts the DTD path under /usr instead of /opt.
     */
    private void getBaseDir() {
        Properties p = System.getProperties();
        try {
            baseDir = p.getProperty("BASEDIR");
        } catch (Exception me) {
            baseDir = "/opt";
        }
        if (baseDir == null) {
            baseDir = "/opt";
        }

    }

    /**
     * Writes the XML declaration, the DOCTYPE with its public identifier and DTD file path
     * indented one level, a blank line and the ServicesConfiguration start tag. It leaves numTabs
     * at 1; callers write the Service and Schema start tags after it returns. baseDir is refreshed
     * first because the DTD path is built from it.
     */
    private void printFrontStuff(String compName) {
        getBaseDir();
        String first1 = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
        String first2 =
            "<!DOCTYPE ServicesConfiguration";
        String first3 =
            "PUBLIC \"-//Sun ONE//Service Management Services (SMS) 1.0 DTD//EN\"";
        String first4 = "\"file:"+baseDir+"/SUNWam/dtd/sms.dtd\">";
        String first5 =
            "<ServicesConfiguration version=\"1.0\">";
        String first6 = "<Service name=\"" + compName + "\">";
        String first7 = "<Schema";
        // numTabs is static and may still hold the depth left by an earlier document, so the
        // header starts from zero.
        numTabs = 0;
        try {
                outFile.write(first1);
                outFile.write("\n");
                outFile.write(first2+"\n");
                numTabs = 1;
                doIndent();
                outFile.write(first3+"\n");
                doIndent();
                outFile.write(first4+"\n");
                outFile.write("\n");
                outFile.write(first5+"\n");
        } catch (IOException e) {
            System.out.println("Problem writing to file specified ");
            e.printStackTrace();
        }
    }

    /**
     * Finishes a privilege's AttributeSchema element, which the caller opened with its name and
     * one extra indent level. It writes type and syntax, then i18nKey from idx, closes the start
     * tag, and writes the CVal content before the end tag. The single numTabs decrement before
     * each end tag undoes the caller's increment. All output here, the end tag included, sits
     * inside the check for a type key.
     */
    private void processPrivilege(Privilege privilege) {
        try {
            if (privilege._atts.containsKey("type") == true) {
                if (mapper.get("type") != null) {
                    String type = (String) privilege._atts.get("type");
                    String processedType = null;
                    String processedSyntax = null;
                    String processedAny = null;

                    // Two privilege types are mapped. boolean gives type single with syntax
                    // boolean, and list gives type list with syntax string; these are the two
                    // names getProfile assigns from a privilege's numeric type.
                    if (type.equalsIgnoreCase("boolean")) {
                        processedType = "single";
                        processedSyntax = "boolean";
                    } else if (type.equalsIgnoreCase("list")) {
                        processedType = "list";
                        processedSyntax = "string";
                    }

                    doIndent();
                    outFile.write("type=" + "\"" +
                                          processedType + "\"\n");
                    doIndent();
                    outFile.write("syntax=" + "\"" + processedSyntax + "\"\n");
                    if (processedAny != null) {
                        doIndent();
                        outFile.write("any=" + "\"" + processedAny + "\"\n");
                    }
                }
                if (privilege._atts.containsKey("idx") == true) {
                    if (mapper.get("idx") != null) {
                        String idx = (String) privilege._atts.get("idx");
                        doIndent();
                        outFile.write("i18nKey=" + "\"" + idx + "\"\n");
                    }
                }

                doIndent();
                outFile.write(">");

                // Now write out the CVal

                if (privilege._atts.containsKey("CVal") == true) {
                    if (mapper.get("CVal") != null) {
                        // A String CVal becomes the element's text, and the element closes on the
                        // next line. An enumeration becomes a ChoiceValues block with one
                        // ChoiceValue per item, indented one level deeper.
                        Object val = privilege._atts.get("CVal");
                        String s = val.getClass().getName();
                        if (s.equals("java.lang.String")) {
                            outFile.write(val.toString());
                            outFile.write("\n");
                            numTabs--;
                            doIndent();
                            outFile.write("</AttributeSchema>\n");
                        } else if (s.indexOf("Vector") > 0) {
                            Enumeration v = (Enumeration)val;
                            outFile.write("\n");
                            doIndent();
                            outFile.write("<ChoiceValues>\n");
                            numTabs++;
                            while (v.hasMoreElements()) {
                                doIndent();
                                outFile.write("<ChoiceValue>"
                                        + v.nextElement() + "</ChoiceValue>\n");
                            }
                            numTabs--;
                            doIndent();
                            outFile.write("</ChoiceValues>\n");
                            numTabs--;
                            doIndent();
                            outFile.write("</AttributeSchema>\n");
                        } else {
                            outFile.write("object class = "
                                        + s);
                        }
                    }
                } else {
                    // Without a CVal the element closes right after the start tag.
                    outFile.write("\n");
                    numTabs--;
                    doIndent();
                    outFile.write("</AttributeSchema>\n");
                }
            }
        } catch (IOException e) {
            System.out.println("Error writing to specified file");
            e.printStackTrace();
        }

    }

    /**
     * Finishes an attribute's AttributeSchema element that the caller opened, as processPrivilege
     * does, but with a larger type table and an optional DefaultValues block from "attval". The
     * type and syntax lines, i18nKey, the end of the start tag, choice values and default values
     * are written in that order. Once a type key is present, the end tag and the matching numTabs
     * decrement follow them.
     */
    private void processAttribute(Attribute attribute) {
        Object val;
        try {
            if (attribute._atts.containsKey("type") == true) {
                if (mapper.get("type") != null) {
                    String type = (String) attribute._atts.get("type");
                    String processedType = null;
                    String processedSyntax = null;
                    String processedAny = null;

                    // Type names from the parser are compared without regard to case. string,
                    // number and boolean become type single with that syntax; singlechoice and
                    // multichoice become single_choice and multiple_choice over strings;
                    // stringlist and numberlist become list. protected and binary stay single
                    // strings but add an any attribute naming them. For example, StringList writes
                    // type="list" and syntax="string".
                    if (type.equalsIgnoreCase("string")) {
                        processedType = "single";
                        processedSyntax = "string";
                    } else if (type.equalsIgnoreCase("number")) {
                        processedType = "single";
                        processedSyntax = "number";
                    } else if (type.equalsIgnoreCase("boolean")) {
                        processedType = "single";
                        processedSyntax = "boolean";
                    } else if (type.equalsIgnoreCase("singlechoice")) {
                        processedType = "single_choice";
                        processedSyntax = "string";
                    } else if (type.equalsIgnoreCase("multichoice")) {
                        processedType = "multiple_choice";
                        processedSyntax = "string";
                    } else if (type.equalsIgnoreCase("protected")) {
                        processedType = "single";
                        processedSyntax = "string";
                        processedAny = "protected";
                    } else if (type.equalsIgnoreCase("stringlist")) {
                        processedType = "list";
                        processedSyntax = "string";
                    } else if (type.equalsIgnoreCase("numberlist")) {
                        processedType = "list";
                        processedSyntax = "number";
                    } else if (type.equalsIgnoreCase("binary")) {
                        processedType = "single";
                        processedSyntax = "string";
                        processedAny = "binary";
                    }

                    doIndent();
                    outFile.write("type=" + "\"" +
                                          processedType + "\"\n");
                    doIndent();
                    outFile.write("syntax=" + "\"" + processedSyntax + "\"\n");
                    if (processedAny != null) {
                        doIndent();
                        outFile.write("any=" + "\"" + processedAny + "\"\n");
                    }
                }
                if (attribute._atts.containsKey("idx") == true) {
                    if (mapper.get("idx") != null) {
                        String idx = (String) attribute._atts.get("idx");
                        doIndent();
                        outFile.write("i18nKey=" + "\"" + idx + "\"\n");
                    }
                }
                doIndent();
                outFile.write(">");

                // Choice values follow the start tag directly. A String is written as element
                // text. An enumeration becomes a ChoiceValues block whose items sit one level
                // deeper, and the counter is restored after the block.
                if (attribute._atts.containsKey("CVal") == true) {
                    if (mapper.get("CVal") != null) {
                        val = attribute._atts.get("CVal");
                        String s = val.getClass().getName();
                        if (s.equals("java.lang.String")) {
                            outFile.write(val.toString());
                        } else if (s.indexOf("Vector") > 0) {
                            Enumeration v = (Enumeration)val;
                            outFile.write("\n");
                            doIndent();
                            outFile.write("<ChoiceValues>\n");
                            numTabs++;
                            while (v.hasMoreElements()) {
                                doIndent();
                                outFile.write("<ChoiceValue>"
                                        + v.nextElement() + "</ChoiceValue>\n");
                            }
                            numTabs--;
                            doIndent();
                            outFile.write("</ChoiceValues>");
                        } else {
                            outFile.write("object class = "
                                        + s);
                        }
                    }
                }

                // Default values get their own block: a single String becomes one Value element
                // and an enumeration one Value per item, each one level deeper than the
                // DefaultValues tags.
                if (attribute._atts.containsKey("attval") == true) {
                    if (mapper.get("attval") != null) {
                        val = attribute._atts.get("attval");
                        String s = val.getClass().getName();
                        if (s.equals("java.lang.String")) {
                            outFile.write("\n");
                            doIndent();
                            outFile.write("<DefaultValues>\n");
                            numTabs++;
                            doIndent();
                            outFile.write("<Value>"+ val.toString() +"</Value>\n");
                            numTabs--;
                            doIndent();
                            outFile.write("</DefaultValues>");
                        } else if (s.indexOf("Vector") > 0) {
                            Enumeration v = (Enumeration)val;
                            outFile.write("\n");
                            doIndent();
                            outFile.write("<DefaultValues>\n");
                            numTabs++;
                            while (v.hasMoreElements()) {
                                doIndent();
                                outFile.write("<Value>"
                                        + v.nextElement() + "</Value>\n");
                            }
                            numTabs--;
                            doIndent();
                            outFile.write("</DefaultValues>");
                        } else {
                            outFile.write("object class = "
                                        + s);
                        }
                    }
                }
                // The end tag goes on a new line. The decrement cancels the increment the caller
                // made after opening the element, so numTabs is back where it was when the element
                // began.
                outFile.write("\n");
                numTabs--;
                doIndent();
                outFile.write("</AttributeSchema>\n");
            }
        } catch (IOException e) {
            System.out.println("Error writing to specified file");
            e.printStackTrace();
        }
    }

    /**
     * Writes the component's attributes as a schema document to the file at infile, which is
     * created or overwritten in UTF-8. Attributes whose userConfigurable is FALSE go in a Global
     * section and those marked TRUE in an Organization section, both compared without regard to
     * case. Attributes without that key appear in neither, and privileges are not written. The
     * writer is closed in the finally block even when a write fails.
     */
    public void ProcessAuthModule(String infile) throws Exception {
        outFile = new FileWriter(infile, StandardCharsets.UTF_8);
        try {
        Attribute attribute;
        String nm;
        Hashtable h = new Hashtable();

        int len;
        int privlen;

        // Process the AttributeSchema entries

        len = _attributes.size();
        privlen = _privileges.size();
        // The document header and the Schema start tag are written only when there is at least one
        // attribute or privilege.
        if (len > 0 || privlen > 0) {
            // The Service tag carries the "ver" setting. The Schema start tag is left open so the
            // i18n attributes below can be added to it.
            String first6 = "<Service name=\"" + _compname + "\" version=\"" + _configdata.get("ver") + "\">";
            String first7 = "<Schema serviceHierarchy=\"/ps.configuration/" + _compname + "\"";
            printFrontStuff(_compname);
            // After printFrontStuff leaves depth 1, the Service tag is indented once and the
            // Schema tag twice.
            numTabs = 1;
            doIndent();
            outFile.write(first6 + "\n");
            numTabs = 2;
            doIndent();
            outFile.write(first7);
        }

        // This increment indents the Schema's i18n attributes one level past the Schema tag. When
        // there are no elements the header block is skipped, and counting continues from whatever
        // value numTabs already held.
        numTabs++;
        outFile.write("\n");
        doIndent();
        // With a resource bundle, i18nFileName holds the bundle name and i18nKey holds the idx
        // setting, or compname-description when no idx is set; the start tag is then closed.
        // Without a bundle only the closing > is written.
        if (_configdata.get("resB") != null) {
            outFile.write("i18nFileName=\"");
            printContents(_configdata.get("resB"));
            outFile.write("\" \n");
            doIndent();
            outFile.write("i18nKey=\"");
            if (_configdata.get("idx") != null) {
                printContents(_configdata.get("idx"));
            } else {
                outFile.write(_compname + "-description");
            }
            outFile.write("\">\n");
        } else {
            outFile.write(">\n");
        }
        // A first pass only looks for any global attribute, so the Global tags are written only
        // when the section would not be empty.
        boolean foundGlobal = false;
        for (int j = 0; j < len; j++) {
            attribute =
                (Attribute)_attributes.elementAt(j);
            if ((attribute._atts.containsKey("userConfigurable") == true) &&
                    ((String) attribute._atts.get("userConfigurable")).equalsIgnoreCase("FALSE")) {
                foundGlobal = true;
                break;
            }
        }
        if (foundGlobal) {
            // Two increments follow: one for the Global tag itself and one for its contents.
            numTabs++;
            doIndent();
            outFile.write("<Global>\n");
            numTabs++;
            for (int j = 0; j < len; j++) {
                attribute =
                    (Attribute)_attributes.elementAt(j);
                nm = attribute.name;
                // Each qualifying attribute opens its element and adds one level; processAttribute
                // closes the element and removes that level.
                if ((attribute._atts.containsKey("userConfigurable") == true) && ((String) attribute._atts.get("userConfigurable")).equalsIgnoreCase("FALSE")) {
                    doIndent();
                    outFile.write("<AttributeSchema name=\"" + nm + "\"\n");
                    numTabs++;
                    processAttribute(attribute);
                }
            }


            numTabs--;
            doIndent();
            outFile.write("</Global>\n");
        }

        // The same two-pass check runs for attributes marked TRUE, which form the Organization
        // section.
        boolean foundOrg = false;;

        for (int j = 0; j < len; j++) {
            attribute = (Attribute)_attributes.elementAt(j);
            if (((attribute._atts.containsKey("userConfigurable") == true) && ((String) attribute._atts.get("userConfigurable")).equalsIgnoreCase("TRUE"))) {
                foundOrg = true;
                break;
            }
        }
        if (foundOrg) {
            doIndent();
            outFile.write("<Organization>\n");
            numTabs++;

            for (int j = 0; j < len; j++) {
                attribute =
                    (Attribute)_attributes.elementAt(j);
                nm = attribute.name;
                if ((attribute._atts.containsKey("userConfigurable") == true) && ((String) attribute._atts.get("userConfigurable")).equalsIgnoreCase("TRUE")) {
                    doIndent();
                    outFile.write("<AttributeSchema name=\"" + nm + "\"\n");
                    numTabs++;
                    processAttribute(attribute);
                }
            }

            numTabs--;
            doIndent();
            outFile.write("</Organization>\n");
        }

        // The three end tags each drop numTabs by one as they close Schema, Service and
        // ServicesConfiguration.
        numTabs--;
        doIndent();
        outFile.write("</Schema>\n");
        numTabs--;
        doIndent();
        outFile.write("</Service>\n");
        numTabs--;
        doIndent();
        outFile.write("</ServicesConfiguration>\n");
        } finally {
            outFile.close();
        }
    }

    /**
     * Writes the component as a full schema document to the file infile, in UTF-8. It differs from
     * ProcessAuthModule in three ways. The Global section leaves out attributes whose names
     * contain resourcebundle or description. User-configurable attributes go in a Dynamic section.
     * Privileges go in a Policy section. Any failure is rethrown with the createfail text in
     * front.
     */
    public void convertProfile(String intype, String infile) throws Exception {

        String type = intype;

        outFile = new FileWriter(infile, StandardCharsets.UTF_8);

	if (_debugConvert) System.out.println("Component:convertProfile, intype="+intype);

        try {
            String nm;
            Attribute attribute;
            Privilege privilege;
            Hashtable h = new Hashtable();
            // Process the AttributeSchema entries

            int len = _attributes.size();
            int plen = _privileges.size();
	    if (_debugConvert) System.out.println("Component:convertProfile:numAttrs="+len);

            if (len > 0 || plen > 0) {
                String first6 = "<Service name=\"" + _compname + "\" version=\"" + _configdata.get("ver") + "\">";
                String first7 = "<Schema serviceHierarchy=\"/ps.configuration/" + _compname + "\"";
                printFrontStuff(_compname);
                numTabs = 1;
                doIndent();
                outFile.write(first6 + "\n");
                numTabs = 2;
                doIndent();
                outFile.write(first7);
            }

            numTabs++;
            outFile.write("\n");
            doIndent();
            // i18nKey is compname-description whether or not an idx setting exists; unlike
            // ProcessAuthModule, the idx value itself is not written here.
            if (_configdata.get("resB") != null) {
                outFile.write("i18nFileName=\"");
                printContents(_configdata.get("resB"));
                outFile.write("\" \n");
                doIndent();
                outFile.write("i18nKey=\"");
                if (_configdata.get("idx") != null) {
                    outFile.write(_compname +
                                          "-description");
                } else {
                    outFile.write( _compname +
                                          "-description");
                }
                outFile.write("\">\n");
            } else {
                outFile.write(">\n");
            }
            // do Global
            boolean foundGlobal = false;
            for (int j = 0; j < len; j++) {
                attribute =
                    (Attribute)_attributes.elementAt(j);
                if ((attribute._atts.containsKey("userConfigurable") == true) && ((String) attribute._atts.get("userConfigurable")).equalsIgnoreCase("FALSE")) {
                    foundGlobal = true;
                    break;
                }
            }
            if (foundGlobal) {
                doIndent();
                outFile.write("<Global>\n");
                for (int j = 0; j < len; j++) {
                    attribute =
                        (Attribute)_attributes.elementAt(j);
                    nm = attribute.name;
                    // Names are lowered before the test, so portal-Description and
                    // X-resourceBundle are both skipped. Only this Global pass filters names; the
                    // Dynamic pass below writes every attribute marked TRUE.
                    if ((nm.toLowerCase().indexOf("resourcebundle") < 0) && (nm.toLowerCase().indexOf("description") < 0)) {
                        if ((attribute._atts.containsKey("userConfigurable") == true) && ((String) attribute._atts.get("userConfigurable")).equalsIgnoreCase("FALSE")) {
                            doIndent();
                            outFile.write("<AttributeSchema name=\"" + nm + "\"\n");
                            numTabs++;
                            processAttribute( attribute);
                        }
                    }
                }

                numTabs--;
                doIndent();
                outFile.write("</Global>\n");
            }

            // do Dynamic
            boolean foundDyn = false;
            for (int j = 0; j < len; j++) {
                attribute = (Attribute)_attributes.elementAt(j);
                if ((attribute._atts.containsKey("userConfigurable") == true) && ((String) attribute._atts.get("userConfigurable")).equalsIgnoreCase("TRUE") ){
                    foundDyn = true;
                    break;
                }
            }
            if (foundDyn) {
                doIndent();
                outFile.write("<Dynamic>\n");
                numTabs++;
                for (int j = 0; j < len; j++) {
                    attribute = (Attribute)_attributes.elementAt(j);
                    nm = attribute.name;

                    if ((attribute._atts.containsKey("userConfigurable") == true) &&( ((String) attribute._atts.get("userConfigurable")).equalsIgnoreCase("TRUE"))) {
                        doIndent();
                        outFile.write("<AttributeSchema name=\"" + nm + "\"\n");
                        numTabs++;
                        processAttribute( attribute);
                    }
                }
                numTabs--;
                doIndent();
                outFile.write("</Dynamic>\n");
            }
            //  do policy stuff
            if (plen != 0) {
                doIndent();
                outFile.write("<Policy>\n");
                numTabs++;
                for (int i = 0; i < plen; i++) {
                    privilege =(Privilege)_privileges.elementAt(i);
                    nm = privilege.name;
		    if (_debugConvert) System.out.println("Component:convertProfile:priv.name="+nm);
                    doIndent();
                    outFile.write("<AttributeSchema name=\"" + nm + "\"\n");
                    numTabs++;
                    processPrivilege(privilege);
                }
                numTabs--;
                doIndent();
                outFile.write("</Policy>\n");
                numTabs--;
            }
            doIndent();
            outFile.write("</Schema>\n");
            numTabs--;
            doIndent();
            outFile.write("</Service>\n");
            numTabs--;
            doIndent();
            outFile.write("</ServicesConfiguration>\n");
            // Closing here and again in finally is harmless, since closing an already closed
            // writer has no effect.
            outFile.close();
        } catch (Exception e) {
            throw new Exception
                        (bundle.getString("createfail") + getProfileBundle(e.getMessage()));
        } finally {
            outFile.close();
        }
    }


    /**
     * Removes a profile. A component name X becomes /component/X, a domain name gains a leading
     * slash when it lacks one, and any other kind is passed through as given. Errors from the
     * profile service come back with the deletefail text in front.
     */
    public void deleteProfile(String intype, String pname) throws Exception {
        try {
            if (intype.equals("component")) {
                pname = '/' + intype + '/' + pname;
            } else if (intype.equals("domain")){
                if (! pname.startsWith("/")) {
                    pname = "/" + pname;
                }
            }
            ProfileServiceManager psm = new ProfileServiceManager(1);
            psm.removeProfile(pname, true);
            psm.close();
        } catch (Exception e) {
            throw new Exception
                        (bundle.getString("deletefail") + getProfileBundle(e.getMessage()));
        }
    }

    /**
     * Rewrites the attributes of an existing profile from this component's lists and settings. The
     * key table is built as in createProfile, but no schema additions and no domain or user checks
     * are made. Each entry is set on the loaded instance rather than creating a new profile. A
     * missing profile raises notfound, which is wrapped with the changefail text like any other
     * failure.
     */
    public void changeProfile(String intype, String pname) throws Exception {
        try {
            if (intype.equals("component")) {
                pname = '/' + intype + '/' + pname;
            }
            ProfileServiceManager psm = new ProfileServiceManager(1);
            ProfileInstance pi = (ProfileInstance)psm.getProfileInstance(pname);
            // A null instance for the path is turned into the notfound error.
            if (pi == null) {
                throw new Exception(bundle.getString("notfound"));
            }
            // From here _compname is the full path. The synthetic keys keep the bare name, as
            // createProfile wrote them.
            String basename = _compname;
            _compname = pname;
            Hashtable h = new Hashtable();
            // Process the AttributeSchema entries
            String nm;
            Enumeration v;
            String nm2;
            Attribute attribute;
            Privilege privilege;

            int len = _attributes.size();
            for (int j = 0; j < len; j++) {
                attribute =
                    (Attribute) _attributes.
                    elementAt(j);
                nm = attribute.name;
                v = attribute._atts.keys();
                while (v.hasMoreElements()) {
                    nm2 = (String) v.nextElement();
                    //if key in Hashtable
                    if (mapper.get(nm2) != null) {
                        // Keys match createProfile's, so the same attribute maps onto the entry
                        // createProfile stored. An unknown key stops the change before any entry
                        // is set, because the setAttrib calls come only after the whole table is
                        // built.
                        h.put(nm + "-at" + mapper.get(nm2),
                              attribute._atts.get(nm2));
                    } else {
                        throw new Exception
                                    (bundle.getString("invxml")
                                    + nm + " " + nm2);
                    }
                }
            }
            // Process the Privilege entries
            len = _privileges.size();
            for (int j = 0; j < len; j++) {
                privilege =
                    (Privilege) _privileges.
                    elementAt(j);
                nm = privilege.name;
                v = privilege._atts.keys();
                while (v.hasMoreElements()) {
                    nm2 = (String) v.nextElement();
                    //if key in Hashtable
                    if (mapper.get(nm2) != null) {
                        h.put(nm + "-pv" + mapper.get(nm2),
                              privilege._atts.get(nm2));
                    } else {
                        throw new Exception
                                    (bundle.getString("invxml")
                                    + nm + " " + nm2);
                    }
                }
            }

            if (_configdata.get("desc") != null) {
                String tmpname = basename + "-description" + "-at";

                h.put(tmpname, _configdata.get("desc"));
                h.put(tmpname + mapper.get("Rperm"),
                      admin_owner.elements());
                if (_configdata.get("idx") != null) {
                    h.put(tmpname + mapper.get("idx"),
                                  _configdata.get("idx"));
                }
                h.put(tmpname + mapper.get("type"), "string");
                h.put(tmpname + mapper.get("userConfigurable"),
                              "false");
            }

            if (_configdata.get("resB") != null) {
                String tmpname = basename + "-resourceBundle" + "-at";

                h.put(tmpname, _configdata.get("resB"));
                h.put(tmpname + mapper.get("Rperm"),
                              admin_owner.elements());
                if (_configdata.get("idx") != null) {
                    h.put(tmpname + mapper.get("idx"),
                                  _configdata.get("idx"));
                }
                h.put(tmpname + mapper.get("type"), "string");
                h.put(tmpname + mapper.get("userConfigurable"),
                              "false");
            }

            Object o;
            // Entries are set one at a time, with true as the third argument, in the Hashtable's
            // own key order, which is not insertion order.
            for (Enumeration e = h.keys(); e.hasMoreElements();) {
                o = e.nextElement();
                pi.setAttrib((String) o, h.get(o), true);
            }

            psm.close();
        } catch (Exception e) {
            throw new Exception
                        (bundle.getString("changefail") + getProfileBundle(e.getMessage()));
        }
    }

    /**
     * Loads a stored profile and appends its attributes and privileges to this component's lists,
     * undoing the key naming createProfile used. Entries whose names lack the "-at" or "-pv"
     * ending are skipped. The component name becomes the full profile path, and a missing profile
     * raises notfound wrapped with the getfail text.
     */
    public void getProfile(String intype, String pname) throws Exception {

        try {
            if (intype.equals("component")) {
                pname = '/' + intype + '/' + pname;
            }

	    if (_debug) {
		System.out.println("Component:getProfile:intype="+intype+", profilename="+pname);
		System.out.println("Component:getProfile:profilename="+pname);
	    }
            ProfileServiceManager psm = new ProfileServiceManager(1);

            ProfileInstance pi = (ProfileInstance)psm.getProfileInstance(pname);
            if (pi == null) {
                throw new Exception(bundle.getString("notfound"));
            }
            _compname = pname;

            Object typ;
            Object val;
            Object catid;
            Object tat;
            Object o;

            for (Enumeration e = pi.getAttrib("*"); e.hasMoreElements();) {
                o = e.nextElement();
                // Entries are told apart by exact class name; anything that is not a
                // ProfileAttribute is cast to ProfilePrivilege.
                if (o.getClass().getName().equals("com.iplanet.portalserver.profile.impl.ProfileAttribute")) {
                    // This is an AttributeSchema

                    ProfileAttribute p = (ProfileAttribute) o;
                    Attribute attr = new Attribute();
                    String nm;
                    if ((nm = p.getName()) != null) {
                        String sub = "-at";
                        // The three-character ending is cut off, so color-at gives the attribute
                        // name color. If getName returns null, the entry is kept and its name is
                        // not assigned here.
                        if (nm.endsWith(sub)) {
                            // get what's up to "-at"
                            nm = nm.substring(0, nm.length() - 3);
                            attr.name = nm;
                        } else {
                            continue; // We're not interested
                        }
                    }
		    if (_debug) System.out.println("Component:getProfile:at.name="+attr.name);
                    if (( tat = p.getDescription()) != null) {
			if (_debug) System.out.println("Component:getProfile:description="+p.getDescription());
                        attr.addAttribute("desc", p.getDescription());
                    }

                    if ((catid = p.getCatalogID()) != null) {
                        attr.addAttribute("idx", p.getCatalogID());
			if (_debug) System.out.println("Component:getProfile:catalogid="+p.getCatalogID());
                    }

                    if (( val = p.getValue()) != null) {
                        attr.setValues((Enumeration) val);
		    	if (_debug) {
			    for (Enumeration eEnum = (Enumeration) val; eEnum.hasMoreElements(); ) {
			    	System.out.println("Component:getProfile:getValues:"+eEnum.nextElement());
			    }
			}
                    }

                    // The override flag becomes userConfigurable true or false. The schema writers
                    // put true attributes in the Organization or Dynamic section and false ones in
                    // Global.
                    if (p.getOverrideFlag()) {
                        attr.addAttribute("userConfigurable", "true");
			if (_debug) System.out.println("Component:getProfile:Override=true");
                    } else {
                        attr.addAttribute("userConfigurable", "false");
			if (_debug) System.out.println("Component:getProfile:Override=false");
                    }

                    if (( val = p.getReadPermission()) != null) {
                        attr.setRPermListAttribute((Enumeration) val);
		    	if (_debug) {
			    for (Enumeration eEnum = attr.rpermlist.elements(); eEnum.hasMoreElements(); ) {
			    	System.out.println("Component:getProfile:getReadPermission:"+eEnum.nextElement());
			    }
			}
                    }

                    if (( val = p.getWritePermission()) != null) {
                        attr.setWPermListAttribute((Enumeration) val);
		    	if (_debug) {
			    for (Enumeration eEnum = attr.wpermlist.elements(); eEnum.hasMoreElements(); ) {
			    	System.out.println("Component:getProfile:getWritePermission:"+eEnum.nextElement());
			    }
			}
                    }

                    if (( val = p.getChoices()) != null) {
                        attr.setChoiceListAttribute((Enumeration) val);
		    	if (_debug) {
			    for (Enumeration eEnum = (Enumeration) val; eEnum.hasMoreElements(); ) {
			    	System.out.println("Component:getProfile:getChoices:"+eEnum.nextElement());
			    }
			}
                    }

                    if (( typ = p.getType()) != null) {
			if (_debug) System.out.println("Component:getProfile:getType="+p.getType());
                        attr.addAttribute("type", (String) typ);
                    }
		    if (_debug) System.out.println("Component:getProfile:at="+attr);
                    _attributes.addElement(attr);
                } else {
                    // This is a Privilege
                    ProfilePrivilege p = (ProfilePrivilege) o ;
                    Privilege priv = new Privilege();
                    String nm;
                    if ((nm = p.getName()) != null) {
                        String sub = "-pv";
                        if (nm.endsWith(sub)) {
                            // get what's up to "-pv"
                            nm = nm.substring(0, nm.length() - 3);
                            priv.name = nm;
                        } else {
                            continue; // We're not interested
                        }
                    }
		    if (_debug) System.out.println("Component:getProfile:pr.name="+priv.name);

                    if (( val = p.getReadPermission()) != null) {
                        priv.setRPermListAttribute((Enumeration) val);
		    	if (_debug) {
			    for (Enumeration eEnum = (Enumeration) val; eEnum.hasMoreElements(); ) {
			    	System.out.println("Component:getProfile:getReadPermission:"+eEnum.nextElement());
			    }
			}
                    }

                    if (( val = p.getWritePermission()) != null) {
                        priv.setWPermListAttribute((Enumeration) val);
		    	if (_debug) {
			    for (Enumeration eEnum = (Enumeration) val; eEnum.hasMoreElements(); ) {
			    	System.out.println("Component:getProfile:getWritePermission:"+eEnum.nextElement());
			    }
			}
                    }

                    // 0 is read as boolean, and every value other than 0 and 2 as list; these are
                    // the two names processPrivilege can map.
                    int typ2 = p.getType();
		    if (_debug) System.out.println("Component:getProfile:typ"+typ2);
                    if (!(typ2 == 2)) {
                        // Privilege type 2 has no type attribute.
                        if (typ2 == 0) {
                            priv.addAttribute("type", "boolean");
			    if (_debug) System.out.println("Component:getProfile:typ = boolean");
                        } else {
                            priv.addAttribute("type", "list");
			    if (_debug) System.out.println("Component:getProfile:typ = list");
                        }
                    }
                    // The access right is recorded only when the privilege reports it as set;
                    // otherwise booleanval keeps whatever value it already had.
                    if (p.doSetAccessRight()) {
                        if (p.getAccessRight()) {
                            priv.booleanval = "true";
		    	    if (_debug) System.out.println("Component:getProfile:accessRight = true");
                        } else {
                            priv.booleanval = "false";
		    	    if (_debug) System.out.println("Component:getProfile:accessRight = false");
                        }
                    }
                    if (( val = p.getAllowList()) != null) {
                        priv.setAllowListAttribute((Enumeration) val);
                            if (_debug) {
			    for (Enumeration eEnum = (Enumeration) val; eEnum.hasMoreElements(); ) {
			    	System.out.println("Component:getProfile:getAllowList:"+eEnum.nextElement());
			    }
			}
                    }

                    if (( val = p.getDenyList()) != null) {
                        priv.setDenyListAttribute((Enumeration) val);
		    	if (_debug) {
			    for (Enumeration eEnum = (Enumeration) val; eEnum.hasMoreElements(); ) {
			    	System.out.println("Component:getProfile:getDenyList:"+eEnum.nextElement());
			    }
			}
                    }

                    if (( tat = p.getDescription()) != null) {
                        priv.addAttribute("desc", p.getDescription());
			if (_debug) System.out.println("Component:getProfile:getDescription"+p.getDescription());
                    }

                    if (( catid = p.getCatalogID()) != null) {
                        priv.addAttribute("idx", p.getCatalogID());
			if (_debug) System.out.println("Component:getProfile:getCatalogID"+p.getCatalogID());
                    }

                    _privileges.addElement(priv);
                }
            }
            psm.close();
        } catch (Exception e) {
            throw new Exception
                        (bundle.getString("getfail") + getProfileBundle(e.getMessage()));
        }
    }

    /**
     * Prints every child of /component together with the part after the second slash, so
     * /component/mail prints the name mail. Children that are not Strings, or whose path does not
     * start with /component/, are reported on their own line instead.
     */
    public void getComponents() throws Exception {
        Object cmpName = null;
        String nm = '/' + "component";
        try {
            if( _debugGC ) { System.out.println("Component:getComponents"); }
            ProfileServiceManager psm = new ProfileServiceManager(1);

            for (Enumeration e = psm.getChildren(nm); e.hasMoreElements(); ) {
                Object o = e.nextElement();
                if ( o.getClass().getName().equals("java.lang.String") ) {
                    System.out.print("Child = "+o);
                    String cName = (String) o;
		    int mIdx = -1;
		    int pIdx = -1;
		    if (cName.startsWith("/component/")) {
			// indexOf from position 1 skips the leading slash and finds the slash after component.
			pIdx = cName.indexOf("/", 1);
			if (pIdx > -1) {
			    mIdx = pIdx + 1;	// start after second slash
			    cmpName = cName.substring(mIdx);
			    System.out.println(", Component Name = "+cmpName);
			} else System.out.println("; Didn't find second slash (/)");

		    } else System.out.println("; Didn't find '/component/'");
                } else {
                    System.out.println ("Object class = "+o.getClass().getName());
                }
            }
            psm.close();

        } catch (Exception e) {
            throw new Exception( bundle.getString("getfail") + getProfileBundle(e.getMessage()));
        }
    }

    /**
     * Prints each child the profile service returns for nm, or the class name of any child that is
     * not a String.
     */
    public void getChildren(String nm) throws Exception{

        try {
            if( _debugGCh ) { System.out.println("Component:getChildren"); }
            ProfileServiceManager psm = new ProfileServiceManager(1);

            for (Enumeration e = psm.getChildren(nm); e.hasMoreElements(); ) {
                Object o = e.nextElement();
                if ( o.getClass().getName().equals("java.lang.String") ) {
                    System.out.println("Child = "+o);
                } else {
                    System.out.println ("Object class = "+o.getClass().getName());
                }
            }
            psm.close();

        } catch (Exception e) {
            throw new Exception( bundle.getString("getfail") + getProfileBundle(e.getMessage()));
        }
    }

    /**
     * Prints the immediate children of nm of the kind named by ctyp. user and role pass that word
     * to getImmediateChildren. domain first prints every child of the root through getChildren and
     * then still runs the immediate-children query, with a null kind, as any unknown ctyp does.
     */
    public void getIChildren( String nm, String ctyp ) throws Exception
    {
        String attr_name = null;
        if (ctyp.equals("user")) {
            attr_name = "user";
        } else if (ctyp.equals("role")) {
            attr_name = "role";
        } else if (ctyp.equals("domain")) {
            try {
                getChildren("/");
            } catch (Exception ex) {
                throw new Exception
                            (bundle.getString("getfail") + getProfileBundle(ex.getMessage()));
            }
        }

        try {
            if( _debugGCh ) { System.out.println("Component:getIChildren"); }
            ProfileServiceManager psm = new ProfileServiceManager(1);
            Object o;
            for(Enumeration e = psm.getImmediateChildren(nm, attr_name);e.hasMoreElements();) {
                o = e.nextElement();
                if ( o.getClass().getName().equals("java.lang.String") ) {
                    System.out.println("  Child = "+o);
                } else {
                    System.out.println ("  Object class = "+o.getClass().getName());
                }
            }
            psm.close();
        } catch (Exception e) {
            throw new Exception
                        (bundle.getString("getfail") + getProfileBundle(e.getMessage()));
        }
    }

    /**
     * Treats each child of the root as a domain and prints its users through getIChildren, all
     * within one profile-service session for the domain list.
     */
    public void getAllUsers() throws Exception {

        try {
            if( _debugGCh ) { System.out.println("Component:getAllUsers"); }
            ProfileServiceManager psm = new ProfileServiceManager(1);

            for (Enumeration dE = psm.getChildren("/"); dE.hasMoreElements(); ) {
                Object o = dE.nextElement();
                if ( o.getClass().getName().equals("java.lang.String") ) {
                    String ddName = (String) o;
                    System.out.println("Domain = "+ddName+"; Users:");
                    getIChildren(ddName, "user");
                } else {
                    System.out.println ("Object class = "+o.getClass().getName());
                }
            }
            psm.close();

        } catch (Exception e) {
            throw new Exception( bundle.getString("getfail") + getProfileBundle(e.getMessage()));
        }
    }

    /**
     * Works like getAllUsers but prints each domain's immediate role children.
     */
    public void getAllRoles() throws Exception {

        try {
            if( _debugGCh ) { System.out.println("Component:getAllRoles"); }
            ProfileServiceManager psm = new ProfileServiceManager(1);

            for (Enumeration dE = psm.getChildren("/"); dE.hasMoreElements(); ) {
                Object o = dE.nextElement();
                if ( o.getClass().getName().equals("java.lang.String") ) {
                    String ddName = (String) o;
                    System.out.println("Domain = "+ddName+"; Roles:");
                    getIChildren(ddName, "role");
                } else {
                    System.out.println ("Object class = "+o.getClass().getName());
                }
            }
            psm.close();

        } catch (Exception e) {
            throw new Exception( bundle.getString("getfail") + getProfileBundle(e.getMessage()));
        }
    }

    /**
     * Dispatches on ctyp to the listing for users, roles, domains or components; any other value
     * prints nothing.
     */
    public void getAll(String ctyp) throws Exception {

        String attr_name = null;

        try {
            if ( ctyp.equals( "user" )) {
                getAllUsers();
            }
            else if ( ctyp.equals( "role" )) {
                getAllRoles();
            }
            else if ( ctyp.equals( "domain" )) {
                try {
                    getChildren("/");
                } catch (Exception ex) {
                    throw new Exception
                                (bundle.getString("getfail") + getProfileBundle(ex.getMessage()));
                }
            }
            else if ( ctyp.equals("component") ) {
                getComponents();
            }

        } catch (Exception e) {
            throw new Exception( bundle.getString("getfail") + getProfileBundle(e.getMessage()));
        }
    }

    /**
     * Prints the role tree under pname depth first, two spaces per level, labelling top-level
     * entries Role and deeper ones subRole. A call returns only after its loop sees rvalue false,
     * so every normal return is false. After a node's children are listed, the last child's result
     * ends the outer loop and the children are not fetched again. A leaf, having no role children,
     * sets false at once.
     */
    private boolean get_roles(String pname, ProfileServiceManager psm, int level) throws Exception {
        Object o;
        boolean rvalue = true;
        String msgStart;

        try {
            while (rvalue)
            {
                Enumeration e = psm.getImmediateChildren(pname, "role");
                if (e.hasMoreElements()) {
                    while(e.hasMoreElements()) {
                        o = e.nextElement();
                        if ( o.getClass().getName().equals("java.lang.String") ) {
                            String nm = (String) o;
                            if (level>0) {
                                for(int lv2=0;lv2<level;lv2++) System.out.print("  ");
                                msgStart = "subRole = ";
                            } else {
                                msgStart = "Role = ";
                            }
                            System.out.println(msgStart+nm);
                            // The recursion goes one level deeper, which adds two more spaces of
                            // indent for the child's own children.
                            rvalue = get_roles( nm, psm, level+1 );
                        } else {
                            System.out.println ("Object class = "+o.getClass().getName());
                        }
                    }
                } else {
                    rvalue = false;
                }
            }
        } catch  (Exception e) {
            throw new Exception( bundle.getString("getfail") + getProfileBundle(e.getMessage()));
        }

        return rvalue;
    }

    /**
     * Opens one profile-service session, prints the role tree under pname starting at level 0, and
     * closes the session; the same session object is passed down the whole recursion.
     */
    public void getRoles(String pname) throws Exception {
        boolean answer;

        try {
            if( _debugGCh ) { System.out.println("Component:getRoles"); }
            ProfileServiceManager psm = new ProfileServiceManager(1);

            answer = get_roles( pname, psm, 0 );
            psm.close();

        } catch (Exception e) {
            throw new Exception( bundle.getString("getfail") + getProfileBundle(e.getMessage()));
        }
    }

    /**
     * Walks the role tree under pname like get_roles, but for each role lists the users of domain
     * dname whose iwtUser-role-at values contain the role's name. The domain's users are fetched,
     * and each user profile loaded again, for every role, so the work grows with roles times
     * users.
     */
    private boolean get_roles_and_users (String pname, ProfileServiceManager psm, String dname) throws Exception
    {
        Object o;
        boolean rvalue = true;

        try {
            while (rvalue) {
                Enumeration e = psm.getImmediateChildren (pname, "role");
                if (e.hasMoreElements()) {
                    while (e.hasMoreElements ()) {
                        o = e.nextElement ();
                        if (o.getClass ().getName ().equals ("java.lang.String")) {
                            String nm = (String) o;
                            System.out.println("  Role = "+nm);

                            Object p;
                            Enumeration f = psm.getImmediateChildren(dname, "user");
                            if (f.hasMoreElements()) {
                                while (f.hasMoreElements()) {
                                    p = f.nextElement();
                                    if (p.getClass().getName().equals("java.lang.String")) {
                                        String uname = (String) p;
                                        ProfileInstance pi = (ProfileInstance) psm.getProfileInstance(uname);

                                        if (pi != null) {
                                            Object q;
                                            // Only the user's role attribute is read, and each of
                                            // its values is compared with the role being listed.
                                            for (Enumeration g = pi.getAttrib("iwtUser-role-at");
                                                    g.hasMoreElements(); ) {
                                                q = g.nextElement();
                                                if (q.getClass().getName().equals("com.iplanet.portalserver.profile.impl.ProfileAttribute")) {
                                                    ProfileAttribute pa = (ProfileAttribute) q;
                                                    pa.getName();
                                                    Enumeration h = pa.getValue();
                                                    while (h.hasMoreElements()) {
                                                        // Exact, case-sensitive match against the role path
                                                        // as getImmediateChildren returned it.
                                                        if (((String) h.nextElement()).equals(nm)) {
                                                            System.out.println("    User = " + uname);
                                                        }
                                                    }
                                                } else {
                                                        System.out.println ("'s class is " + q.getClass().getName());
                                                }
                                            }
                                        } else System.out.println(" has no attributes");
                                    }
                                }
                            } else {
                                    System.out.println("    No Users");
                            }
                            rvalue = get_roles_and_users (nm, psm, dname);
                        } else {
                            System.out.println ("Object class = "+o.getClass().getName());
                        }
                    }
                } else {
                    rvalue = false;
                }
            }
        } catch  (Exception e) {
            throw new Exception( bundle.getString("getfail") + getProfileBundle(e.getMessage()));
        }

        return rvalue;
    }

    /**
     * For each domain under the root, prints the domain's default role, then its role tree with
     * each role's users. The iwtAuth component's default role is read first and printed as the
     * fallback when reading a domain's own default role throws. A domain whose profile cannot be
     * loaded prints **NONE**.
     */
    public void getAllUsersByRole() throws Exception
    {
        String dCompName = '/' + "component"+ '/' + "iwtAuth";
        String dRole = "";

        try {
            if( _debugGCh ) { System.out.println("Component:getAllUsersByRole"); }
            ProfileServiceManager psm = new ProfileServiceManager(1);
            Enumeration dE = psm.getChildren("/");
            ProfileInstance dpi;

            // The iwtAuth component profile is read once, before the domain loop, to obtain the
            // fallback default role.
            dpi = (ProfileInstance) psm.getProfileInstance(dCompName);
            try{
                Object q;
                for(Enumeration g = dpi.getAttrib("iwtAuth-defaultRole-at"); g.hasMoreElements();)
                    {
                        q = g.nextElement();
                        if ( q.getClass().getName().equals("com.iplanet.portalserver.profile.impl.ProfileAttribute"))
                            {
                                ProfileAttribute pa = (ProfileAttribute) q;
                                pa.getName();
                                Enumeration h = pa.getValue();
                                if (h != null)
                                    {
                                        // Only the last value survives, so a multi-valued default
                                        // gives its final item as the fallback.
                                        while (h.hasMoreElements()){
                                            dRole = (String)h.nextElement();
                                        }
                                    }
                            }
                    }
            } catch (Exception ex) {
                throw new Exception( bundle.getString("getfail") + getProfileBundle(ex.getMessage()));
            }

            while (dE.hasMoreElements())
                {
                    Object p = dE.nextElement();
                    if ( p.getClass().getName().equals("java.lang.String") )
                        {
                            String ddName = (String) p;
                            System.out.print("Domain = "+ddName+", defaultRole = ");

                            // The domain's own profile supplies its default role; when that can be
                            // read, its values are printed instead of the fallback.
                            ProfileInstance pi = (ProfileInstance) psm.getProfileInstance(ddName);
                            if (pi != null)
                                {
                                    try{
                                        Object q;
                                        for(Enumeration g = pi.getAttrib("iwtAuth-defaultRole-at"); g.hasMoreElements();)
                                            {
                                                q = g.nextElement();
                                                if ( q.getClass().getName().equals("com.iplanet.portalserver.profile.impl.ProfileAttribute"))
                                                    {
                                                        ProfileAttribute pa = (ProfileAttribute) q;
                                                        pa.getName();
                                                        Enumeration h = pa.getValue();
                                                        // Values are printed back to back with no separator.
                                                        while (h.hasMoreElements())
                                                            {
                                                                String temp;
                                                                temp = (String)h.nextElement();
                                                                System.out.print(temp);
                                                            }
                                                    }
                                                else
                                                    {
                                                        System.out.println ("'s class is " + q.getClass().getName());
                                                    }
                                            }
                                    }
                                    catch (Exception ex)
                                        {
                                            System.out.print(dRole);
                                        }
                                }
                            else
                                {
                                    System.out.print("**NONE**");
                                }

                            System.out.println("");
                            // The domain serves both as the root of the role walk and as the place
                            // where its users are looked up.
                            get_roles_and_users( ddName, psm, ddName );
                        }
                    else
                        {
                            System.out.println ("Object class = "+p.getClass().getName());
                        }
                }
            psm.close();

        } catch (Exception e) {
            throw new Exception( bundle.getString("getfail") + getProfileBundle(e.getMessage()));
        }
    }

    /**
     * Reads a stored profile like getProfile, but also rebuilds the component settings so toXML or
     * the schema writers can write the result out again. The synthetic compname-resourceBundle and
     * compname-description attributes that createProfile adds are kept out of the attribute list
     * and turned back into the resB, ver, idx and desc settings.
     */
    public void getCompProfile(String intype, String pname) throws Exception {

        // The bare name is kept before the prefix is added, because the synthetic attribute names
        // were built from it.
        _rawcompname = pname;
        try {
            if (intype.equals("component")) {
                pname = '/' + intype + '/' + pname;
            }

	    if (_debug) {
		System.out.println("Component:getCompProfile:intype="+intype+", profilename="+pname);
		System.out.println("Component:getCompProfile:profilename="+pname);
	    }

            ProfileServiceManager psm = new ProfileServiceManager(1);

            ProfileInstance pi = (ProfileInstance)psm.getProfileInstance(pname);
            if (pi == null) {
                throw new Exception(bundle.getString("notfound"));
            }
            _compname = pname;

            Object typ;
            Object val;
            Object catid;
            Object tat;
            Object o;

            Hashtable h = new Hashtable();
            int len = _attributes.size();
	    if (_debug) System.out.println("getCompProfile:numAttrs="+len);

            for (Enumeration e = pi.getAttrib("*"); e.hasMoreElements();) {
                o = e.nextElement();
                if (o.getClass().getName().equals("com.iplanet.portalserver.profile.impl.ProfileAttribute")) {
                    // This is an AttributeSchema

                    ProfileAttribute p = (ProfileAttribute) o;
                    Attribute attr = new Attribute();
                    String nm;
                    if ((nm = p.getName()) != null) {
                        String sub = "-at";
                        if (nm.endsWith(sub)) {
                            // get what's up to "-at"
                            nm = nm.substring(0, nm.length() - 3);
                            attr.name = nm;
                        } else {
                            continue; // We're not interested
                        }
                    }
		    if (_debug) System.out.println("Component:getCompProfile:at.name="+attr.name);
                    // For raw name X, the attribute X-resourceBundle supplies resB from its last
                    // value, idx from its catalog ID when present, and a fixed version; the entry
                    // is then skipped.
                    if (attr.name.equals(_rawcompname+"-resourceBundle")) {
                        // we need to just grab the one value if possible
                        if( _configdata == null ){_configdata = new Hashtable(); }
                        val = p.getValue();
			if (_debug) System.out.println("Component:getCompProfile:found "+_rawcompname+"-resourceBundle");
			String vnsi = null;
                        for (Enumeration eEnum = (Enumeration) val; eEnum.hasMoreElements(); ) {
                            vnsi = (String) eEnum.nextElement();
			    if (_debug) System.out.println("Component:getCompProfile:getValues:"+vnsi);
                        }
                        _configdata.put("ver", "1.0");                              // hard code it
                        _configdata.put("resB", vnsi);				// last value
                        if (p.getCatalogID() != null) {
                            _configdata.put("idx", p.getCatalogID());
                        }
                        continue;
                    } else if (attr.name.equals(_rawcompname+"-description")) {
                        // we need to just grab the one value if possible
                        if( _configdata == null ){_configdata = new Hashtable(); }
                        // The description attribute likewise supplies only desc, again taken from
                        // its last value, and is then skipped.
                        val = p.getValue();
			if (_debug) System.out.println("Component:getCompProfile:found "+_rawcompname+"-description");
			String vnsi = null;
                        for (Enumeration eEnum = (Enumeration) val; eEnum.hasMoreElements(); ) {
                            vnsi = (String) eEnum.nextElement();
			    if (_debug) System.out.println("Component:getCompProfile:getValues:"+vnsi);
                        }
                        _configdata.put("desc", vnsi);				// last value
                        continue;
                    }
                    // Remaining attributes, and privileges further down, are copied exactly as in
                    // getProfile.
                    if (( tat = p.getDescription()) != null) {
			if (_debug) System.out.println("Component:getProfile:description="+p.getDescription());
                        attr.addAttribute("desc", p.getDescription());
                    }

                    if ((catid = p.getCatalogID()) != null) {
                        attr.addAttribute("idx", p.getCatalogID());
			if (_debug) System.out.println("Component:getProfile:catalogid="+p.getCatalogID());
                    }

                    if (( val = p.getValue()) != null) {
                        attr.setValues((Enumeration) val);
                    }

                    if (p.getOverrideFlag()) {
                        attr.addAttribute("userConfigurable", "true");
			if (_debug) System.out.println("Component:getCompProfile:Override=true");
                    } else {
                        attr.addAttribute("userConfigurable", "false");
			if (_debug) System.out.println("Component:getCompProfile:Override=false");
                    }

                    if (( val = p.getReadPermission()) != null) {
                        attr.setRPermListAttribute((Enumeration) val);
		    	if (_debug) {
			    for (Enumeration eEnum = attr.rpermlist.elements(); eEnum.hasMoreElements(); ) {
			    	System.out.println("Component:getCompProfile:getReadPermission:"+eEnum.nextElement());
			    }
			}
                    }

                    if (( val = p.getWritePermission()) != null) {
                        attr.setWPermListAttribute((Enumeration) val);
		    	if (_debug) {
			    for (Enumeration eEnum = attr.wpermlist.elements(); eEnum.hasMoreElements(); ) {
			    	System.out.println("Component:getCompProfile:getWritePermission:"+eEnum.nextElement());
			    }
			}
                    }

                    if (( val = p.getChoices()) != null) {
                        attr.setChoiceListAttribute((Enumeration) val);
		    	if (_debug) {
			    for (Enumeration eEnum = (Enumeration) val; eEnum.hasMoreElements(); ) {
			    	System.out.println("Component:getCompProfile:getChoices:"+eEnum.nextElement());
			    }
			}
                    }

                    if (( typ = p.getType()) != null) {
			if (_debug) System.out.println("Component:getCompProfile:getType="+p.getType());
                        attr.addAttribute("type", (String) typ);
                    }
		    if (_debug) System.out.println("Component:getCompProfile:at="+attr);
                    _attributes.addElement(attr);
                } else {
                    // This is a Privilege
                    ProfilePrivilege p = (ProfilePrivilege) o ;
                    Privilege priv = new Privilege();
                    String nm;
                    if ((nm = p.getName()) != null) {
                        String sub = "-pv";
                        if (nm.endsWith(sub)) {
                            // get what's up to "-pv"
                            nm = nm.substring(0, nm.length() - 3);
                            priv.name = nm;
                        } else {
                            continue; // We're not interested
                        }
                    }
		    if (_debug) System.out.println("Component:getCompProfile:pr.name="+priv.name);

                    if (( val = p.getReadPermission()) != null) {
                        priv.setRPermListAttribute((Enumeration) val);
		    	if (_debug) {
			    for (Enumeration eEnum = (Enumeration) val; eEnum.hasMoreElements(); ) {
			    	System.out.println("Component:getCompProfile:getReadPermission:"+eEnum.nextElement());
			    }
			}
                    }

                    if (( val = p.getWritePermission()) != null) {
                        priv.setWPermListAttribute((Enumeration) val);
		    	if (_debug) {
			    for (Enumeration eEnum = (Enumeration) val; eEnum.hasMoreElements(); ) {
			    	System.out.println("Component:getCompProfile:getWritePermission:"+eEnum.nextElement());
			    }
			}
                    }

                    int typ2 = p.getType();
		    if (_debug) System.out.println("Component:getCompProfile:typ"+typ2);
                    if (!(typ2 == 2)) {
                        // Privilege type 2 has no type attribute.
                        if (typ2 == 0) {
                            priv.addAttribute("type", "boolean");
			    if (_debug) System.out.println("Component:getCompProfile:typ = boolean");
                        } else {
                            priv.addAttribute("type", "list");
			    if (_debug) System.out.println("Component:getCompProfile:typ = list");
                        }
                    }
                    if (p.doSetAccessRight()) {
                        if (p.getAccessRight()) {
                            priv.booleanval = "true";
		    	    if (_debug) System.out.println("Component:getCompProfile:accessRight = true");
                        } else {
                            priv.booleanval = "false";
		    	    if (_debug) System.out.println("Component:getCompProfile:accessRight = false");
                        }
                    }
                    if (( val = p.getAllowList()) != null) {
                        priv.setAllowListAttribute((Enumeration) val);
                            if (_debug) {
			    for (Enumeration eEnum = (Enumeration) val; eEnum.hasMoreElements(); ) {
			    	System.out.println("Component:getCompProfile:getAllowList:"+eEnum.nextElement());
			    }
			}
                    }

                    if (( val = p.getDenyList()) != null) {
                        priv.setDenyListAttribute((Enumeration) val);
		    	if (_debug) {
			    for (Enumeration eEnum = (Enumeration) val; eEnum.hasMoreElements(); ) {
			    	System.out.println("Component:getCompProfile:getDenyList:"+eEnum.nextElement());
			    }
			}
                    }

                    if (( tat = p.getDescription()) != null) {
                        priv.addAttribute("desc", p.getDescription());
			if (_debug) System.out.println("Component:getCompProfile:getDescription"+p.getDescription());
                    }

                    if (( catid = p.getCatalogID()) != null) {
                        priv.addAttribute("idx", p.getCatalogID());
			if (_debug) System.out.println("Component:getCompProfile:getCatalogID"+p.getCatalogID());
                    }

                    _privileges.addElement(priv);
                }
            }
            psm.close();
        } catch (Exception e) {
            throw new Exception
                        (bundle.getString("getfail") + getProfileBundle(e.getMessage()));
        }
    }

    /**
     * Same as toXML(true): the full iwt:Component element.
     */
    public String toXML() {
        return toXML(true);
    }

    /**
     * Builds the parser's XML form: an iwt:Component start tag named by _rawcompname, then each
     * attribute's and each privilege's own XML in list order, then the end tag. With doTag false
     * only the inner elements are produced. Any exception is printed and the literal text oops is
     * returned instead.
     */
    public String toXML(boolean doTag) {
        try {
            StringBuffer sb = new StringBuffer(200);
            if( doTag ){
                sb.append("<").append("iwt:Component").append(" name=\"").append(
                                                                                      _rawcompname).append(
                                                                                                           "\"\n");
                // The hashToXML output of the settings goes inside the start tag, before its
                // closing >.
                sb.append(hashToXML(_configdata)).append(">\n");
            }

            int len = _attributes.size();
            for (int j = 0; j < len; j++) {
                sb.append(((Attribute) _attributes.
                                  elementAt(j)).toXML());
            }
            // Process the Policy entries
            len = _privileges.size();
            for (int j = 0; j < len; j++) {
                sb.append(((Privilege) _privileges.
                                  elementAt(j)).toXML());
            }

            if( doTag ){
                sb.append( "</" ).append("iwt:Component").append(">\n");
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "oops";
    }

    void connectLDAP()  throws Exception {

        Properties p = new Properties();
        ld = new LDAPConnection();
        // The stream is closed in finally whether or not load succeeds.
        FileInputStream in = new FileInputStream(PROPFILE);
        try {
            p.load(in);
        } finally {
            in.close();
        }
        String urlstr = p.getProperty(URL);
        String newurl = "http"+ urlstr.substring(4, urlstr.length());
        URL myurl = new URL(newurl);
        String hostname = myurl.getHost();
        int port = myurl.getPort();
        String principal = p.getProperty(PRINCIPAL);
        String credentials = p.getProperty(CREDENTIALS);
        ld.connect(hostname, port, principal, credentials);
    }

    /**
     * Makes one schema name known. With no LDIF stream and schema checking on, it adds a
     * definition named nm to the server, with OID nm-oid, an empty description and syntax code 4.
     * With an LDIF stream it writes a matching attribute line instead; otherwise nothing happens.
     * Any failure is reported on standard error with the schemawarn text and not thrown, so
     * profile creation continues.
     */
    void addLDAPAttr(String nm) throws Exception {

        try {
        if (ldifout==null && _chkschema) {
           LDAPAttributeSchema myldap =
            new LDAPAttributeSchema(nm, nm+"-oid", "",
                                    4, false);
           // The add needs ld connected, which addAttrToSchema and addPrivToSchema arrange before
           // calling here when no LDIF stream exists.
           myldap.add(ld);
        }  else if (ldifout != null) {
            // The line holds the name, four spaces, the OID and the word ces; for color-at it
            // reads attribute color-at    color-at-oid ces.
            ldifout.println("attribute "+nm+"    "+nm+"-oid ces");
        }
        } catch (Exception ex) {
          System.err.println(nm+": "+bundle.getString("schemawarn"));
        }
     }


    /**
     * Declares the nine schema names createProfile uses for one attribute: nm-at itself, and nm-at
     * followed by each mapper suffix for Wperm, Rperm, desc, type, userConfigurable, idx, CVal and
     * remFlg. It does nothing unless needtoaddattr is set. It opens the server connection only
     * when neither a connection nor an LDIF stream exists yet.
     */
    void addAttrToSchema (String nm) throws Exception {
        if (!needtoaddattr) return;
        if( ld == null && ldifout == null ){
            connectLDAP();
        }
        Object o;
        // For nm color the base is color-at, the same key createProfile stores the value under.
        String tnm = nm + "-at";
        addLDAPAttr (tnm);
        addLDAPAttr (tnm + mapper.get("Wperm"));
        addLDAPAttr (tnm + mapper.get("Rperm"));
        addLDAPAttr (tnm + mapper.get("desc"));
        addLDAPAttr (tnm + mapper.get("type"));
        addLDAPAttr (tnm + mapper.get("userConfigurable"));
        addLDAPAttr (tnm + mapper.get("idx"));
        addLDAPAttr (tnm + mapper.get("CVal"));
        addLDAPAttr (tnm + mapper.get("remFlg"));

    }

    /**
     * Privilege counterpart declaring ten names: nm-pv followed by the mapper suffix for Wperm,
     * Rperm, desc, type, idx, Dlst, Alst, acval, userConfigurable and remFlg. Unlike attributes,
     * the bare nm-pv name is not declared.
     */
    void addPrivToSchema (String nm) throws Exception {
        if (!needtoaddattr) return;
        if( ld == null && ldifout == null ){
            connectLDAP();
        }
        Object o;
        String tnm = nm + "-pv";
        addLDAPAttr (tnm + mapper.get("Wperm"));
        addLDAPAttr (tnm + mapper.get("Rperm"));
        addLDAPAttr (tnm + mapper.get("desc"));
        addLDAPAttr (tnm + mapper.get("type"));
        addLDAPAttr (tnm + mapper.get("idx"));
        addLDAPAttr (tnm + mapper.get("Dlst"));
        addLDAPAttr (tnm + mapper.get("Alst"));
        addLDAPAttr (tnm + mapper.get("acval"));
        addLDAPAttr (tnm + mapper.get("userConfigurable"));
        addLDAPAttr (tnm + mapper.get("remFlg"));
    }

    void addAttrToSchema(Hashtable h) throws Exception {
        // Adds every key of the table as an attribute to the LDAP schema
        Properties p = new Properties();
        // Connection settings come from PROPFILE as in connectLDAP. A read failure is only
        // reported, and the missing URL then makes the connection step below end in the schemaerr
        // message.
        try {
            FileInputStream in = new FileInputStream(PROPFILE);
            try {
                p.load(in);
            } finally {
                in.close();
            }
        } catch (Exception ee) {
            System.err.println("Error reading properties file");
        }
        String nm = "";
        try {
            // This method uses its own connection, held in a local that hides the field ld, and
            // disconnects it after every key has been tried. A failure on one key is reported and
            // the loop moves on to the next.
            LDAPConnection ld = new LDAPConnection();
            String urlstr = p.getProperty(URL);
            String newurl = "http"+ urlstr.substring(4, urlstr.length());
            URL myurl = new URL(newurl);
            String hostname = myurl.getHost();
            int port = myurl.getPort();
            String principal = p.getProperty(PRINCIPAL);
            String credentials = p.getProperty(CREDENTIALS);
            ld.connect(hostname, port, principal, credentials);
            Enumeration ee = h.keys();
            while (ee.hasMoreElements()) {
                nm = (String) ee.nextElement();
                try {
                    LDAPAttributeSchema myldap =
                        new LDAPAttributeSchema(nm, nm+"-oid", "",
                                                4, false);
                    myldap.add(ld);
                } catch (Exception ex) {
                        System.err.println(nm+": "+bundle.getString("schemawarn"));
                }
            }
            ld.disconnect();
        } catch (Exception e) {
                System.err.println(nm+": "+bundle.getString("schemaerr")+e);
        }
    }


    /**
     * Turns a profile-service message into text from ProfileBundle. Null or empty input is
     * returned unchanged. Otherwise the part before the first ^ is used as the bundle key, so a
     * message key^detail looks up key. When the lookup throws, or the message holds only ^
     * characters, the whole message comes back as it was.
     */
    private String getProfileBundle(String trace) {

        StringTokenizer tok;

        if ((trace == null) || (trace.equals("")))
            return trace;

        tok = new StringTokenizer(trace, "^");
        if (tok.hasMoreTokens()) {
            try {
                return ProfileBundle.getString(tok.nextToken());
            } catch (Exception e) {
                return(trace);
            }
        }
        return trace;
    }
}
