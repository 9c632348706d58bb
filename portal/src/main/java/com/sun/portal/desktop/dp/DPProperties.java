package com.sun.portal.desktop.dp;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The &lt;Properties&gt; of a channel or provider. A property may also stand in a
 * &lt;Conditional client="..."&gt; child, for that client type only, and carry a locale
 * attribute ("fr_FR" or "fr"), for that locale only.
 */
public class DPProperties {

    private Element element;

    private DPProperties(Element element) {
        this.element = element;
    }

    static DPProperties of(Element owner) {
        Element e = child(owner, "Properties", null, null);
        if (e == null) {
            e = owner.getOwnerDocument().createElement("Properties");
            owner.appendChild(e);
        }
        return new DPProperties(e);
    }

    /**
     * The property: the first of the client filters (client types, most specific first) whose
     * Conditional holds it, else the one of the locale (full, then its language), else the plain
     * one; null when there is none.
     */
    public DPProperty get(String key, List filters, Locale locale) {
        Element p = null;
        for (Iterator i = filters == null ? null : filters.iterator(); p == null && i != null && i.hasNext(); ) {
            Element c = child(element, "Conditional", "client", (String) i.next());
            p = c == null ? null : child(c, null, "name", key, "");
        }
        if (p == null && locale != null) {
            p = child(element, null, "name", key, locale.toString());
            if (p == null) {
                p = child(element, null, "name", key, locale.getLanguage());
            }
        }
        if (p == null) {
            p = child(element, null, "name", key, "");
        }
        return p == null ? null : DPProperty.of(p);
    }

    public DPProperty get(String key) {
        return get(key, null, null);
    }

    public DPString getString(String key) {
        DPProperty p = get(key);
        return p instanceof DPString ? (DPString) p : null;
    }

    public DPCollection getCollection(String key) {
        DPProperty p = get(key);
        return p instanceof DPCollection ? (DPCollection) p : null;
    }

    /**
     * Sets the plain property: a String, Boolean or Integer, a Map (named members) or another
     * Collection (list members).
     */
    public void set(String key, Object value) {
        remove(key);
        element.appendChild(toElement(element.getOwnerDocument(), key, value));
    }

    /**
     * Sets the property for the first of the client filters, in its Conditional; the plain one
     * when there is none.
     */
    public void set(String key, Object value, List filters) {
        if (filters == null || filters.isEmpty()) {
            set(key, value);
            return;
        }
        Element c = child(element, "Conditional", "client", (String) filters.get(0));
        if (c == null) {
            c = element.getOwnerDocument().createElement("Conditional");
            c.setAttribute("client", (String) filters.get(0));
            element.appendChild(c);
        }
        Element p = child(c, null, "name", key, "");
        if (p != null) {
            c.removeChild(p);
        }
        c.appendChild(toElement(element.getOwnerDocument(), key, value));
    }

    /** The names of the plain properties and of those for the client filters (may be null). */
    public Set getNames(List filters) {
        Set names = new LinkedHashSet();
        names(element, names);
        for (Iterator i = filters == null ? null : filters.iterator(); i != null && i.hasNext(); ) {
            Element c = child(element, "Conditional", "client", (String) i.next());
            if (c != null) {
                names(c, names);
            }
        }
        return names;
    }

    private static void names(Element parent, Set names) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && !((Element) n).getTagName().equals("Conditional")) {
                names.add(((Element) n).getAttribute("name"));
            }
        }
    }

    public void setString(String key, String value) {
        set(key, value);
    }

    public void remove(String key) {
        Element p = child(element, null, "name", key, "");
        if (p != null) {
            element.removeChild(p);
        }
    }

    private static Element toElement(Document d, String name, Object value) {
        Element e;
        if (value instanceof Map) {
            e = d.createElement("Collection");
            for (Iterator i = ((Map) value).entrySet().iterator(); i.hasNext(); ) {
                Map.Entry m = (Map.Entry) i.next();
                e.appendChild(toElement(d, String.valueOf(m.getKey()), m.getValue()));
            }
        } else if (value instanceof Collection) {
            e = d.createElement("Collection");
            for (Iterator i = ((Collection) value).iterator(); i.hasNext(); ) {
                e.appendChild(toElement(d, null, i.next()));
            }
        } else {
            e = d.createElement(value instanceof Boolean ? "Boolean"
                                : value instanceof Integer ? "Integer" : "String");
            e.setAttribute("value", String.valueOf(value));
        }
        if (name != null) {
            e.setAttribute("name", name);
        }
        return e;
    }

    /** The first child element of that tag (any when null) whose attribute has that value. */
    static Element child(Element parent, String tag, String attr, String value) {
        return child(parent, tag, attr, value, null);
    }

    private static Element child(Element parent, String tag, String attr, String value,
                                 String locale) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Element e = (Element) n;
                if ((tag == null ? !e.getTagName().equals("Conditional") : e.getTagName().equals(tag))
                    && (attr == null || e.getAttribute(attr).equals(value))
                    && (locale == null || e.getAttribute("locale").equals(locale))) {
                    return e;
                }
            }
        }
        return null;
    }
}
