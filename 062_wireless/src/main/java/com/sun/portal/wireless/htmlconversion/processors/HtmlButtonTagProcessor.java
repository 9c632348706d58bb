/*
 * Turns an HTML button into a form submit or reset setting rather than an output element. startTag
 * records the button's type in parser state, and endTag reads it back, takes any pending text as
 * the label and passes both to the AML submit or reset processor.
 */
package com.sun.portal.wireless.htmlconversion.processors;

import com.sun.portal.wireless.htmlconversion.ParserState;

import java.util.HashMap;

import org.w3c.dom.Element;

public class HtmlButtonTagProcessor extends BaseTagProcessor {
   
    public static final String BUTTON_ATTR_TYPE = "type";
    public static final String BUTTON_ATTR_DISABLED = "disabled";
    
    public static final String BUTTON_VAL_TYPE_BUTTON = "button";
    public static final String BUTTON_VAL_TYPE_SUBMIT = "submit";
    public static final String BUTTON_VAL_TYPE_RESET = "reset";

    private static final String STATE_BUTTON_TYPE = "HtmlButtonType";
    
    private static final String[] supportedTags = {"button"};
    
    public String getAmlTag() {
        return null;
    }
    
    public String[] getSupportedTags() {
        return supportedTags;
    }
    
    public boolean canHaveChildren(ParserState state) {
        return false;
    }
    
    public Element startTag(String tagName, HashMap attributes, ParserState state) {
        String type = (String) attributes.get(BUTTON_ATTR_TYPE);
        
        // Buttons of type "button", buttons with no type and disabled buttons store nothing, so
        // endTag sees the value already in state. That value is "button" after any earlier end
        // tag, and no attribute is added. The comparison is exact, so "SUBMIT" is stored but later
        // matches neither branch.
        if (type != null && !type.equals(BUTTON_VAL_TYPE_BUTTON) && !attributes.keySet().contains(BUTTON_ATTR_DISABLED)) {
            state.setProcessorAttribute(STATE_BUTTON_TYPE, type);
        }

        return null;
    }
    
    public Element endTag(String tag, ParserState state) {
        String type = (String) state.getProcessorAttribute(STATE_BUTTON_TYPE);
        // Resetting to "button" stops a later button that stores nothing from reusing this
        // button's type.
        state.setProcessorAttribute(STATE_BUTTON_TYPE, BUTTON_VAL_TYPE_BUTTON);
        String labelText = null;
        // Pending text is consumed even when no attribute is added; for example, <button
        // type="submit">Go</button> passes "Go" as the label.
        if (state.isTextAvailable()) {
            labelText = state.getText();
            state.clearText();
        }

        if (type == null) {
            return null;
        }
        else if (type.equals(BUTTON_VAL_TYPE_SUBMIT)) {
            AmlFormSubmitTagProcessor.setFormSubmitAttribute(labelText, state);
        }
        else if (type.equals(BUTTON_VAL_TYPE_RESET)) {
            AmlFormResetTagProcessor.setFormResetAttribute(labelText, state);
        }           
        
        return null;
    }
    
}
