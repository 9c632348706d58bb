package com.sun.portal.desktop.dp;

import com.sun.portal.desktop.util.OrderedMap;

import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A property of a display profile: &lt;String&gt;, &lt;Boolean&gt;, &lt;Integer&gt; with a value
 * attribute, or &lt;Collection&gt; whose children are its members (a member with a name is a map
 * entry, one without is a list entry, keyed by its value).
 */
public class DPProperty {

    protected Element element;

    protected DPProperty(Element element) {
        this.element = element;
    }

    static DPProperty of(Element e) {
        if (e.getTagName().equals("String")) {
            return new DPString(e);
        } else if (e.getTagName().equals("Collection")) {
            return new DPCollection(e);
        }
        return new DPProperty(e);
    }

    public String getName() {
        return element.getAttribute("name");
    }

    /** A String, Boolean, Integer, or for a collection a Map in the members' order. */
    public Object getValue() {
        String tag = element.getTagName();
        String value = element.getAttribute("value");
        if (tag.equals("Boolean")) {
            return Boolean.valueOf(value);
        } else if (tag.equals("Integer")) {
            return Integer.valueOf(value.trim());
        } else if (tag.equals("Collection")) {
            Map map = new OrderedMap();
            for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    Object v = of((Element) n).getValue();
                    String name = ((Element) n).getAttribute("name");
                    map.put(name.length() > 0 ? name : String.valueOf(v), v);
                }
            }
            return map;
        }
        return value;
    }
}
