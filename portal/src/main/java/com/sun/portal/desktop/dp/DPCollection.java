package com.sun.portal.desktop.dp;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * A collection property of a display profile, read as a map in its members' order (whose
 * values() is a List).
 */
public class DPCollection extends DPProperty {

    DPCollection(Element element) {
        super(element);
    }

    public Map getCollectionValue() {
        return (Map) getValue();
    }
}
