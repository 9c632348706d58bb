/*
 * Maps each tr to an empty AmlTableRow element that can hold children; none of the row's
 * attributes are carried over.
 */
package com.sun.portal.wireless.htmlconversion.processors;

import com.sun.portal.wireless.htmlconversion.ParserState;

import java.util.HashMap;

import org.w3c.dom.Element;

/**
 * A row of a table, &lt;AmlTableRow&gt; holding its AmlTableCells.
 */
public class AmlTableRowTagProcessor extends BaseTagProcessor {

    private static final String[] supportedTags = {"tr"};

    public String getAmlTag() {
        return "AmlTableRow";
    }

    public String[] getSupportedTags() {
        return supportedTags;
    }

    public boolean canHaveChildren(ParserState state) {
        return true;
    }

    public Element startTag(String tagName, HashMap attributes, ParserState state) {
        // createElement names the element by getAmlTag, so the AML tag name is set in one place.
        return createElement(state);
    }
}
