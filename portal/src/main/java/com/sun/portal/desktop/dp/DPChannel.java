package com.sun.portal.desktop.dp;

import org.w3c.dom.Element;

/**
 * A channel of a display profile: an element &lt;Channel name="..." provider="..."&gt; with a
 * &lt;Properties&gt; child. Properties it does not set come from its provider.
 */
public class DPChannel {

    private Element element;

    public DPChannel(Element element) {
        this.element = element;
    }

    public String getName() {
        return element.getAttribute("name");
    }

    public String getProviderName() {
        return element.getAttribute("provider");
    }

    public DPProperties getProperties() {
        return DPProperties.of(element);
    }
}
