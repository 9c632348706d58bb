/*
 * Maps each table to a bare AmlTable element that can hold children, dropping every table
 * attribute such as border or width.
 */
package com.sun.portal.wireless.htmlconversion.processors;

import com.sun.portal.wireless.htmlconversion.ParserState;

import java.util.HashMap;

import org.w3c.dom.Element;

/**
 * A table, &lt;AmlTable&gt; holding its AmlTableRows.
 */
public class AmlTableTagProcessor extends BaseTagProcessor {

    private static final String[] supportedTags = {"table"};

    public String getAmlTag() {
        return "AmlTable";
    }

    public String[] getSupportedTags() {
        return supportedTags;
    }

    public boolean canHaveChildren(ParserState state) {
        return true;
    }

    public Element startTag(String tagName, HashMap attributes, ParserState state) {
        // No attribute of the table is read, so the result is the same for any table.
        return createElement(state);
    }
}
