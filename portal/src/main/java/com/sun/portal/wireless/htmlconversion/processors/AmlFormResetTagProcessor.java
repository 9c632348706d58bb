/*
 * Records a reset button on the form around the current output instead of adding an element:
 * startTag always returns null and only sets that form's reset attribute to the button's label.
 * AmlFormTagProcessor.getEnclosingForm finds the form by walking up from the output container.
 */
package com.sun.portal.wireless.htmlconversion.processors;

import com.sun.portal.wireless.htmlconversion.ParserState;

import java.util.HashMap;

import org.w3c.dom.Element;

/**
 * A reset button (input type="reset", or button): the label of the enclosing form's reset
 * attribute ("Reset" without one).
 */
public class AmlFormResetTagProcessor extends BaseTagProcessor {

    private static final String[] supportedTags = {};

    public String getAmlTag() {
        return "AmlFormResetAttribute";
    }

    public String[] getSupportedTags() {
        return supportedTags;
    }

    public boolean canHaveChildren(ParserState state) {
        return false;
    }

    public Element startTag(String tagName, HashMap attributes, ParserState state) {
        setFormResetAttribute((String) attributes.get(HtmlInputTagProcessor.ATTR_VALUE), state);
        return null;
    }

    public static void setFormResetAttribute(String label, ParserState state) {
        Element form = AmlFormTagProcessor.getEnclosingForm(state);
        // Outside any form the label is dropped; a second reset button in one form overwrites the
        // first one's label.
        if (form != null) {
            form.setAttribute("reset", label == null ? "Reset" : label);
        }
    }
}
