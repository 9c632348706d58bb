package com.sun.portal.desktop.dp;

import org.w3c.dom.Element;

/**
 * A string property of a display profile.
 */
public class DPString extends DPProperty {

    DPString(Element element) {
        super(element);
    }

    public String getStringValue() {
        return (String) getValue();
    }
}
