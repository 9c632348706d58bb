/*
 * Builds an option across its start and end. startTag only saves the value and the selected flag
 * in the parser state under two keys, and endTag reads them back with the text gathered in between
 * to build the AmlOption. Each start overwrites those keys, so an end sees the values of the
 * latest start.
 */
package com.sun.portal.wireless.htmlconversion.processors;

import com.sun.portal.wireless.htmlconversion.ParserState;

import java.util.HashMap;

import org.w3c.dom.Element;

/**
 * An option of a choice, &lt;AmlOption value="..." selected="true|false" text="..."/&gt;, made at
 * the option's end from its text (which is its value when it names none).
 */
public class AmlOptionTagProcessor extends BaseTagProcessor {

    private static final String[] supportedTags = {"option"};

    private static final String STATE_VALUE = "AmlOptionValue";
    private static final String STATE_SELECTED = "AmlOptionSelected";

    public String getAmlTag() {
        return "AmlOption";
    }

    public String[] getSupportedTags() {
        return supportedTags;
    }

    public boolean canHaveChildren(ParserState state) {
        return false;
    }

    public Element startTag(String tagName, HashMap attributes, ParserState state) {
        // A missing value is stored as null, which endTag reads as "use the text as the value".
        state.setProcessorAttribute(STATE_VALUE, attributes.get(HtmlInputTagProcessor.ATTR_VALUE));
        // Stored as a Boolean so endTag can compare it with Boolean.TRUE, which also turns a
        // missing entry into false.
        state.setProcessorAttribute(STATE_SELECTED, Boolean.valueOf(attributes.containsKey("selected")));
        return null;
    }

    public Element endTag(String tagName, ParserState state) {
        String text = state.getText();
        // The text is taken and then cleared, so the next option starts with no text.
        state.clearText();
        String value = (String) state.getProcessorAttribute(STATE_VALUE);
        boolean selected = Boolean.TRUE.equals(state.getProcessorAttribute(STATE_SELECTED));
        // E.g. an option with text Red and no value gives value="Red" text="Red"; with value="r"
        // and selected it gives value="r" selected="true" text="Red".
        return createAmlOption(value == null ? text : value, selected, text, state);
    }

    public static Element createAmlOption(String value, boolean selected, String text,
                                          ParserState state) {
        Element e = state.getDocument().createElement("AmlOption");
        setAttribute(e, "value", value);
        e.setAttribute("selected", String.valueOf(selected));
        e.setAttribute("text", text);
        return e;
    }
}
