/*
 * Records a submit button on the form around the current output rather than adding an element:
 * startTag returns null and only sets that form's submit attribute to the button's label. The form
 * is found by AmlFormTagProcessor.getEnclosingForm walking up from the output container.
 */
package com.sun.portal.wireless.htmlconversion.processors;

import com.sun.portal.wireless.htmlconversion.ParserState;

import java.util.HashMap;

import org.w3c.dom.Element;

/**
 * A submit button (input type="submit", or button): the label of the enclosing form's submit
 * attribute ("Submit" without one).
 */
public class AmlFormSubmitTagProcessor extends BaseTagProcessor {

    private static final String[] supportedTags = {};

    public String getAmlTag() {
        return "AmlFormSubmitAttribute";
    }

    public String[] getSupportedTags() {
        return supportedTags;
    }

    public boolean canHaveChildren(ParserState state) {
        return false;
    }

    public Element startTag(String tagName, HashMap attributes, ParserState state) {
        setFormSubmitAttribute((String) attributes.get(HtmlInputTagProcessor.ATTR_VALUE), state);
        return null;
    }

    public static void setFormSubmitAttribute(String label, ParserState state) {
        Element form = AmlFormTagProcessor.getEnclosingForm(state);
        // With no enclosing form nothing is recorded; a later submit button in the same form
        // replaces the earlier label.
        if (form != null) {
            form.setAttribute("submit", label == null ? "Submit" : label);
        }
    }
}
