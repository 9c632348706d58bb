/*
 * Each supported HTML tag becomes one empty AmlBreak element, whatever its attributes.
 * AmlTextTagProcessor also calls the static createAmlBreak to put out a style's leading and
 * following breaks.
 */
package com.sun.portal.wireless.htmlconversion.processors;

import com.sun.portal.wireless.htmlconversion.ParserState;

import java.util.HashMap;

import org.w3c.dom.Element;

/**
 * A line break: &lt;AmlBreak/&gt; for br, and before a paragraph, division, list item or rule.
 */
public class AmlBreakTagProcessor extends BaseTagProcessor {

    public static final String AML_BREAK = "AmlBreak";

    private static final String[] supportedTags = {"br", "p", "div", "li", "hr"};

    public String getAmlTag() {
        return AML_BREAK;
    }

    public String[] getSupportedTags() {
        return supportedTags;
    }

    public boolean canHaveChildren(ParserState state) {
        return false;
    }

    /**
     * The tag name and attributes are ignored, so br, p and hr all give the same element.
     */
    public Element startTag(String tagName, HashMap attributes, ParserState state) {
        return createAmlBreak(state);
    }

    public static Element createAmlBreak(ParserState state) {
        return state.getDocument().createElement(AML_BREAK);
    }
}
