/*
 * Opens an AmlTableCell for td or th, which can hold nested content; the tag name alone decides
 * the header flag.
 */
package com.sun.portal.wireless.htmlconversion.processors;

import com.sun.portal.wireless.htmlconversion.ParserState;

import java.util.HashMap;

import org.w3c.dom.Element;

/**
 * A cell of a table row, &lt;AmlTableCell&gt; holding what the cell holds; header="true" for th.
 */
public class AmlTableCellTagProcessor extends BaseTagProcessor {

    private static final String[] supportedTags = {"td", "th"};

    public String getAmlTag() {
        return "AmlTableCell";
    }

    public String[] getSupportedTags() {
        return supportedTags;
    }

    public boolean canHaveChildren(ParserState state) {
        return true;
    }

    public Element startTag(String tagName, HashMap attributes, ParserState state) {
        Element e = createElement(state);
        // Only th sets header, and a td gets no header attribute rather than header="false". The
        // comparison is case-sensitive, so an upper-case TH would not match.
        if (tagName.equals("th")) {
            e.setAttribute("header", "true");
        }
        return e;
    }
}
