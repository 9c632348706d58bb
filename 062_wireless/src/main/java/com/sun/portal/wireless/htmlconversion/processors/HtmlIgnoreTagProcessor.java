/*
 * Handles script and style tags by switching the parser into bypass mode for that tag name in
 * startTag, so their content is not processed. No output element is produced, the tag takes no
 * children and it is not kept on the state.
 */
package com.sun.portal.wireless.htmlconversion.processors;

import com.sun.portal.wireless.htmlconversion.ParserState;

import java.util.HashMap;

import org.w3c.dom.Element;

public class HtmlIgnoreTagProcessor extends BaseTagProcessor {
    
    private static final String[] supportedTags = {"script", "style"};
    
    public String[] getSupportedTags() {
        return supportedTags;
    }

    public String getAmlTag() {
        return null;
    }
    
    public boolean isMaintainOnState(ParserState state) {
        return false;
    }
    
    public boolean canHaveChildren(ParserState state) {
        return false;
    }
    
    public Element startTag(String tagName, HashMap attributes, ParserState state) {
        state.setBypassTagProcessing(tagName);
        return null;
    }
    
    public Element endTag(String tag, ParserState state) {
        return null;
    }
   
}
