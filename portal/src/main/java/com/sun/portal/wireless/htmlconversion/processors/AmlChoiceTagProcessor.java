/*
 * Builds the AmlChoice container for a select, which can hold nested content such as its options.
 * The static createAmlChoice takes the name and flags directly, so callers without a select's
 * attribute map can build a choice too.
 */
package com.sun.portal.wireless.htmlconversion.processors;

import com.sun.portal.wireless.htmlconversion.ParserState;

import java.util.HashMap;

import org.w3c.dom.Element;

/**
 * A choice (select, or a group of radio inputs), &lt;AmlChoice name="..." multiple="true|false"&gt;
 * holding its AmlOptions; disabled="true" when it can't be changed.
 */
public class AmlChoiceTagProcessor extends BaseTagProcessor {

    private static final String[] supportedTags = {"select"};

    public String getAmlTag() {
        return "AmlChoice";
    }

    public String[] getSupportedTags() {
        return supportedTags;
    }

    public boolean canHaveChildren(ParserState state) {
        return true;
    }

    public Element startTag(String tagName, HashMap attributes, ParserState state) {
        // multiple and disabled come from the presence of their keys alone, whatever their values,
        // as with HTML boolean attributes.
        return createAmlChoice((String) attributes.get(HtmlInputTagProcessor.ATTR_NAME),
                               attributes.containsKey("multiple"),
                               attributes.containsKey(HtmlInputTagProcessor.ATTR_DISABLED), state);
    }

    public static Element createAmlChoice(String name, boolean multiple, boolean disabled,
                                          ParserState state) {
        Element e = state.getDocument().createElement("AmlChoice");
        setAttribute(e, "name", name);
        // multiple is always written, as "true" or "false", while disabled appears only when true
        // and name is left out when null.
        e.setAttribute("multiple", String.valueOf(multiple));
        if (disabled) {
            e.setAttribute("disabled", "true");
        }
        return e;
    }
}
