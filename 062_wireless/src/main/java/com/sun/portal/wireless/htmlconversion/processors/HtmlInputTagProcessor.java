/*
 * Sends each HTML input tag to the AML processor for its type. startTag maps the type attribute
 * through typeMap to a registry key and delegates to that processor. The other callbacks receive
 * no attributes, so they find the delegate from the tag name of the current output element
 * instead. Calls are forwarded only when the key is one of the allowed names; otherwise each
 * method returns null or false.
 */
package com.sun.portal.wireless.htmlconversion.processors;

import com.sun.portal.wireless.htmlconversion.ParserState;
import com.sun.portal.wireless.htmlconversion.TagProcessor;
import com.sun.portal.wireless.htmlconversion.TagProcessorRegistry;

import java.util.HashMap;

import org.w3c.dom.Element;

/**
 * The purpose of this TagProcessor is to call the other reponsible TagProcessors
 * required to parse and translate the &lt;INPUT> tag.
 */
public class HtmlInputTagProcessor extends BaseTagProcessor {
    // HTML attribute names
    public static final String ATTR_NAME = "name";
    public static final String ATTR_TYPE = "type";
    public static final String ATTR_VALUE = "value";
    public static final String ATTR_SIZE = "size";
    public static final String ATTR_MAXLENGTH = "maxlength";
    public static final String ATTR_DISABLED = "disabled";
    public static final String ATTR_READONLY = "readonly";
    public static final String ATTR_CHECKED = "checked";
    
    // HTML attribute values
    public static final String VAL_TYPE_TEXT = "text";
    public static final String VAL_TYPE_PASSWORD = "password";
    public static final String VAL_TYPE_HIDDEN = "hidden";
    public static final String VAL_TYPE_CHECKBOX = "checkbox";
    public static final String VAL_TYPE_RADIO = "radio";
    public static final String VAL_TYPE_RESET = "reset";
    public static final String VAL_TYPE_SUBMIT = "submit";
    public static final String VAL_CHECKED_TRUE = "true";
    public static final String VAL_CHECKED_FALSE = "false";
    
    private static final String[] supportedTags = {"input"};
    /**
     * Keys are exact, case-sensitive type values, and text, password and hidden all share
     * "AmlInput". Types absent here, such as "image" or "file", map to null and get no processor.
     */
    private static final HashMap typeMap = new HashMap();
    /**
     * Lists the registry keys that may receive forwarded calls. It is sized for the five
     * assignments below, so a new type needs a larger array as well as a typeMap entry.
     */
    private static final String[] allowedInputProcessors = new String[5];
    
    static {
        typeMap.put(VAL_TYPE_TEXT, "AmlInput");
        typeMap.put(VAL_TYPE_PASSWORD, "AmlInput");
        typeMap.put(VAL_TYPE_HIDDEN, "AmlInput");
        typeMap.put(VAL_TYPE_SUBMIT, "AmlFormSubmitAttribute");
        typeMap.put(VAL_TYPE_RESET, "AmlFormResetAttribute");
        typeMap.put(VAL_TYPE_CHECKBOX, "AmlCheckBox");
        typeMap.put(VAL_TYPE_RADIO, HtmlRadioTagProcessor.HTML_RADIO);     
        
        allowedInputProcessors[0] = "AmlInput";
        allowedInputProcessors[1] = "AmlFormSubmitAttribute";
        allowedInputProcessors[2] = "AmlFormResetAttribute";
        allowedInputProcessors[3] = "AmlCheckBox";
        allowedInputProcessors[4] = HtmlRadioTagProcessor.HTML_RADIO;
    }
    
    public String getAmlTag() {
        return null;
    }
    public String[] getSupportedTags() {
        return supportedTags;
    }
    
    public boolean canHaveChildren(ParserState state) {
        // The delegate is chosen from the current output tag, so the answer comes from the
        // processor whose element was created in startTag. Any other tag name gives false.
        TagProcessor processor = findProcessor(state);
        
        if (processor != null) {
            return findProcessor(state).canHaveChildren(state);
        }
        else {
            return false;
        }
    }
    
    public Element startTag(String tagName, HashMap attributes, ParserState state) {
        String type = (String) attributes.get(ATTR_TYPE);
        // An input with no type attribute is handled as a text field.
        if(type == null) {
            type = VAL_TYPE_TEXT;
        }
        
        TagProcessor processor = findProcessor(type, state);
        if (processor != null) {
            // For example, type "checkbox" maps to "AmlCheckBox", and that registry processor's
            // startTag receives the original tag name and attributes.
            return findProcessor(type, state).startTag(tagName, attributes, state);
        }
        else {
            return null;
        }
    }
    
    public Element interruptedTag(ParserState state) {
        TagProcessor processor = findProcessor(state);
        
        if (processor != null) {
            return findProcessor(state).interruptedTag(state);
        }
        else {
            return null;
        }
    }
    
    public Element endTag(String tag, ParserState state) {
        TagProcessor processor = findProcessor(state);
        
        if (processor != null) {
            return findProcessor(state).endTag(tag, state);
        }
        else {
            return null;
        }
    }
    
    public boolean isMaintainOnState(ParserState state) {
        TagProcessor processor = findProcessor(state);
        
        if (processor != null) {
            return findProcessor(state).isMaintainOnState(state);
        }
        else {
            return false;
        }
    }
    
    private TagProcessor findProcessor(ParserState state) {    
        return findProcessor(null, state);
    }
    
    private TagProcessor findProcessor(String type, ParserState state) {
        TagProcessor processor = null;
        String amlTag = null;
        
        // With no type, the current output tag's name is used as the key. getTagName is called on
        // it directly, so a current output tag must exist.
        if (type == null) {
            Element currentOutputTag = state.getCurrentOutputTag();
            amlTag = currentOutputTag.getTagName();
        }
        else {
            amlTag = (String) typeMap.get(type);
        }

        boolean isAllowedProcessor = false;
        if (amlTag != null) {
            // The list matters most on the no-type path. There the current output tag may belong
            // to another processor, such as an enclosing text element, and calls must not be
            // forwarded to that processor.
            for (int i = 0; i < allowedInputProcessors.length; i++) {
                if (amlTag.equals(allowedInputProcessors[i])) {
                    isAllowedProcessor = true;
                    break;
                }
            }
            if (isAllowedProcessor) {
                processor = TagProcessorRegistry.getInstance().getProcessor(amlTag);
            }
        }
       
        return processor;
    }
}
