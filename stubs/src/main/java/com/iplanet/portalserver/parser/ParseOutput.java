/*
 * Stand-in for the older portal version's XML parser library: what a class registered with
 * WebtopParser implements.
 */
package com.iplanet.portalserver.parser;

import java.util.Hashtable;
import java.util.Vector;

public interface ParseOutput {

    /**
     * Called when the element ends: its name, the objects built for its child elements in document
     * order, its XML attributes (name to value) and its trimmed text, null when it has none.
     */
    void process(String name, Vector children, Hashtable atts, String pcdata);
}
