/*
 * Builds one privilege from a parsed iwt:Priv element, as registered with the parser in
 * FlatConvert.GetComponent. process receives the already typed List children and the element's
 * attribute table. It keeps that table as _atts, takes the privilege name out into name, and adds
 * the value and list entries to it. FlatConvert.WriteRolesToFile then reads name and _atts. The
 * setters and toXML work on the list fields, so a privilege can also be filled in by code and
 * written back as an iwt:Priv element.
 */
package migration.modules.ldap;

import com.iplanet.portalserver.parser.ParseOutput;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Privilege extends Element implements ParseOutput {
    public String            name;
    public Hashtable         _atts;
    public Vector            vallist;
    public Vector            denylist;
    public Vector            allowlist;
    public Vector            rpermlist;
    public Vector            wpermlist;
    public String            booleanval;

    public void process(String name, Vector content,
            Hashtable attributes, String pcdata ) {
        type = PRIVILEGE_I;

        // Each child's text goes into the list for its type; CVal children and children of any
        // other type match no case and are dropped. A list is created only when a child of its
        // kind appears, so a null list means none.
        for (int i = 0, s = content.size(); i < s; i++) {
            Element e = (Element) content.elementAt(i);

            switch (e.type) {
            case VALUE_I: if (vallist == null) vallist = new Vector();
                    vallist.addElement(e.pcdata); break;
            case READPERM_I: if (rpermlist == null) rpermlist = new Vector();
                    rpermlist.addElement(e.pcdata); break;
            case WRITEPERM_I: if (wpermlist == null) wpermlist = new Vector();
                    wpermlist.addElement(e.pcdata); break;
            case ALLOWLST_I: if (allowlist == null) allowlist = new Vector();
                    allowlist.addElement(e.pcdata); break;
            case DENYLST_I: if (denylist == null) denylist = new Vector();
                    denylist.addElement(e.pcdata); break;
            }
        }

        // _atts is the parser's own attribute table, so the removals and puts below change it in
        // place.
        _atts = attributes;
        this.name = (String) _atts.get("name");
        // A privilege without a name attribute ends the whole program with status 1.
        if (this.name == null) {
            System.out.println(bundle.getString("invxml") + name);
            System.exit(1);
        }
        // An explicit val attribute wins and is renamed to acval; otherwise the first Val child's
        // text is used, e.g. <Val>true</Val> gives acval=true.
        String b = (String) _atts.remove("val");
        if (b != null) {
            _atts.put("acval", b);
            booleanval = b;
        } else {
            if (vallist != null) {
                _atts.put("acval", vallist.elementAt(0));
                booleanval = b;
            }
        }
        _atts.remove("name");
        // The lists go in as Enumerations, which can be walked only once; WriteRolesToFile writes
        // only String values, so a mapped list key yields an empty Value element there.
        if (denylist != null) {
            _atts.put("Dlst", denylist.elements());
        }
        if (allowlist != null) {
            _atts.put("Alst", allowlist.elements());
        }
        if (wpermlist != null) {
            _atts.put("Wperm", wpermlist.elements());
        }
        if (rpermlist != null) {
            _atts.put("Rperm", rpermlist.elements());
        }

    }

    public String toString() {
        return "Privilege" + " : " + "name" + "=" + name + " " + "Att" + "=" + _atts;
    }

    /**
     * Each setter replaces its list with a fresh Vector filled from the given values, for later
     * output by toXML.
     */
    public void setRPermListAttribute(Enumeration values) {
        rpermlist = new Vector();
        populate_vector(values, rpermlist);
    }

    public void setWPermListAttribute(Enumeration values) {
        wpermlist = new Vector();
        populate_vector(values, wpermlist);
    }

    public void setDenyListAttribute(Enumeration values) {
        denylist = new Vector();
        populate_vector(values, denylist);
    }

    public void setAllowListAttribute(Enumeration values) {
        allowlist = new Vector();
        populate_vector(values, allowlist);
    }

    public void addAttribute(String aname, Object avalue) {
        if (_atts == null) {
            _atts = new Hashtable();
        }
        _atts.put(aname, avalue);
    }

    /**
     * Rebuilds the element from name, the type, desc and idx entries of _atts and booleanval,
     * followed by the Wperm, Rperm, Alst and Dlst lists in that order.
     */
    public String toXML() {
        StringBuffer sb = new StringBuffer(200);
        sb.append("<").append("iwt:Priv").append(" name=\"").append(name).append("\"\n");
        String tempstr;
        if ((_atts != null) && ((tempstr = (String) _atts.get("type")) != null)) {
            sb.append("    ").append("type").append("=\"").append(tempstr).append("\"\n");
        }
        if ((_atts != null) && ((tempstr = (String) _atts.get("desc")) != null)) {
            sb.append("    ").append("desc").append("=\"").append(tempstr).append("\"\n");
        }
        if ((_atts != null) && ((tempstr = (String) _atts.get("idx")) != null)) {
            sb.append("    ").append("idx").append("=\"").append(tempstr).append("\"\n");
        }
        if (booleanval != null) {
            sb.append("    ").append("val").append("=\"").append(booleanval).append("\"\n");
        }
        sb.append("    ").append(">\n");
        sb.append(constructXMLElement("Wperm", wpermlist));
        sb.append(constructXMLElement("Rperm", rpermlist));
        sb.append(constructXMLElement("Alst", allowlist));
        sb.append(constructXMLElement("Dlst", denylist));
        sb.append("</").append("iwt:Priv").append(">\n");
        return sb.toString();
    }
}
