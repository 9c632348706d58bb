package com.sun.portal.desktop.dp;

import org.w3c.dom.Element;

/**
 * A provider of a display profile: its class and the default properties of its channels,
 * an element &lt;Provider name="..." class="..."&gt; with a &lt;Properties&gt; child.
 */
public class DPProvider {

    private Element element;

    public DPProvider(Element element) {
        this.element = element;
    }

    public String getName() {
        return element.getAttribute("name");
    }

    public String getClassName() {
        return element.getAttribute("class");
    }

    public DPProperties getProperties() {
        return DPProperties.of(element);
    }
}
