/*
 * Takes the text gathered inside title and sets it as the title attribute of the output document's
 * root element, making no element of its own; getAmlTag is null because nothing is created.
 */
package com.sun.portal.wireless.htmlconversion.processors;

import com.sun.portal.wireless.htmlconversion.ParserState;

import java.util.HashMap;

import org.w3c.dom.Element;

/**
 * The page's title: the title attribute of the AmlDocument.
 */
public class HtmlTitleTagProcessor extends BaseTagProcessor {

    private static final String[] supportedTags = {"title"};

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
        return null;
    }

    public Element endTag(String tagName, ParserState state) {
        // An empty title sets no attribute, and a later title overwrites an earlier one. The text
        // is cleared either way, so it doesn't carry into later text.
        if (state.isTextAvailable()) {
            state.getDocument().getDocumentElement().setAttribute("title", state.getText());
        }
        state.clearText();
        return null;
    }
}
