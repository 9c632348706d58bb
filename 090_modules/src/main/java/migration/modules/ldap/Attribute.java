/*
 * Represents one attribute node of a parsed component. process sorts the pcdata of each child
 * element into value, read-permission, write-permission or choice lists according to the child's
 * type, and stores those lists with the element's XML attributes in _atts. toXML writes the node
 * back as an iwt:Att element. The setters and addAttribute fill the same fields for attributes
 * built in code rather than by the parser.
 */
package migration.modules.ldap;

import com.iplanet.portalserver.parser.ParseOutput;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Attribute extends Element implements ParseOutput {
    /**
     * Each list stays null until a child of its kind is seen or a setter runs, and a null list is
     * left out of _atts.
     */
    public Vector vallist;
    public Vector rpermlist;
    public Vector wpermlist;
    public Vector choicelist;
    /**
     * Holds the element's XML attributes without "name", plus an Enumeration over each non-null
     * list; process keeps the Hashtable it was given rather than a copy.
     */
    public Hashtable _atts;
    public String name;

    boolean _debug = false;

    /**	Processes the attribute element and its nested elements.
     *	@param	elemName	the name of the attribute element.
     *	@param	children	a vector of nested elements (Val, Rperm,...).
     *	@param	atts		a hashtable of attribute element attributes.
     *	@param	pcdata		the optional data between the attribute
     *						element start and end tags.
     */
    public void process(String elemName, Vector children, Hashtable atts, String pcdata) {
        if(_debug)
            System.out.println("Attribute:process:name="+elemName+", pcdata="+pcdata);
        // Marks this node so that a parent switching on type can tell it is an attribute.
        type = ATTRIBUTE_I;
        int childrenCount = children.size();
        for(int i=0;i<childrenCount;i++) {
            Element elem = (Element)(children.elementAt(i));
            // Children whose type is not one of the four cases are ignored.
            switch(elem.type) {
                case VALUE_I:
                    if(vallist == null)
                        vallist =  new Vector();
                    vallist.addElement(elem.pcdata);
                    break;
                case READPERM_I:
                    if(rpermlist == null)
                        rpermlist =  new Vector();
                    rpermlist.addElement(elem.pcdata);
                    break;
                case WRITEPERM_I:
                    if(wpermlist == null)
                        wpermlist =  new Vector();
                    wpermlist.addElement(elem.pcdata);
                    break;
                case CHOICELST_I:
                    if(choicelist == null)
                        choicelist =  new Vector();
                    choicelist.addElement(elem.pcdata);
                    break;
            }
        }
        _atts = atts;
        name = (String)_atts.get("name");
        // A missing name attribute prints the bundle message and ends the whole JVM.
        if(name == null) {
            System.out.println(bundle.getString("invxml")+elemName);
            System.exit(1);
        }
        _atts.remove("name");
        // These entries hold Enumerations rather than Strings, so a reader of _atts has to handle
        // both kinds of value.
        if(wpermlist != null)
            _atts.put("Wperm", wpermlist.elements());
        if(rpermlist != null)
            _atts.put("Rperm", rpermlist.elements());
        if(vallist != null)
            _atts.put("attval", vallist.elements());
        if(choicelist != null)
            _atts.put("CVal", choicelist.elements());
    }

    /**
     * Creates the map on first use, so this works on an attribute that process has never touched.
     */
    public void addAttribute(String an, Object av) {
        if(_atts == null)
            _atts = new Hashtable();
        _atts.put(an, av);
    }

    /**
     * Each setter starts a fresh Vector, dropping any earlier contents, and fills it through the
     * superclass helper.
     */
    public void setValues(Enumeration ev) {
        vallist = new Vector();
        populate_vector(ev,vallist);
    }

    public void setRPermListAttribute(Enumeration ev) {
        rpermlist = new Vector();
        populate_vector(ev,rpermlist);
    }

    public void setWPermListAttribute(Enumeration ev) {
        wpermlist = new Vector();
        populate_vector(ev,wpermlist);
    }

    public void setChoiceListAttribute(Enumeration ev) {
        choicelist = new Vector();
        populate_vector(ev,choicelist);
    }

    public String toString() {
        return "TODO";
    }

    /**
     * Needs _atts to be set first, by process or addAttribute. The name and up to four optional
     * attributes go on separate lines, escaped, so a name a&b becomes name="a&amp;b". The child
     * lists follow in the order Val, Wperm, Rperm, CVal.
     */
    public String toXML() {
        String elem = null;
        StringBuffer p = new StringBuffer(200);
        p.append("<")
                .append("iwt:Att")
                .append(" name=\"").append(Common.escapeXml(name)).append("\"\n") ;

        // Attributes
        if((elem = (String)_atts.get("type")) != null)
            p.append("    ").append("type").append("=\"").append(Common.escapeXml(elem)).append("\"\n");
        if((elem = (String)_atts.get("desc")) != null)
            p.append("    ").append("desc").append("=\"").append(Common.escapeXml(elem)).append("\"\n");
        if((elem = (String)_atts.get("idx")) != null)
            p.append("    ").append("idx").append("=\"").append(Common.escapeXml(elem)).append("\"\n");
        if((elem = (String)_atts.get("userConfigurable")) != null)
            p.append("    ").append("userConfigurable").append("=\"").append(Common.escapeXml(elem)).append("\"\n");

        p.append("    >\n");
        p.append(constructXMLElement("Val",vallist));
        p.append(constructXMLElement("Wperm",wpermlist));
        p.append(constructXMLElement("Rperm",rpermlist));
        p.append(constructXMLElement("CVal",choicelist));

        p.append("</")
                .append("iwt:Att")
                .append(">\n");
        return p.toString();
    }
}
