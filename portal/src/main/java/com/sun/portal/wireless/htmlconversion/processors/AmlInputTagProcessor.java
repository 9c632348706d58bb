/*
 * Copies a text-like input's type, name, value, size and maxlength onto one AmlInput. Every
 * attribute but type is left out when the HTML has none, and size and maxlength are passed on as
 * given, not checked as numbers.
 */
package com.sun.portal.wireless.htmlconversion.processors;

import com.sun.portal.wireless.htmlconversion.ParserState;

import java.util.HashMap;

import org.w3c.dom.Element;

/**
 * A text, password or hidden field (input), &lt;AmlInput name="..." type="..." value="..."
 * size="..." maxlength="..."/&gt;.
 */
public class AmlInputTagProcessor extends BaseTagProcessor {

    private static final String[] supportedTags = {};

    public String getAmlTag() {
        return "AmlInput";
    }

    public String[] getSupportedTags() {
        return supportedTags;
    }

    public boolean canHaveChildren(ParserState state) {
        return false;
    }

    public Element startTag(String tagName, HashMap attributes, ParserState state) {
        Element e = createElement(state);
        String type = (String) attributes.get(HtmlInputTagProcessor.ATTR_TYPE);
        // A missing type falls back to VAL_TYPE_TEXT, the HTML default; any other type is
        // lower-cased, so TYPE="Password" gives type="password".
        e.setAttribute("type", type == null ? HtmlInputTagProcessor.VAL_TYPE_TEXT : type.toLowerCase());
        setAttribute(e, "name", attributes.get(HtmlInputTagProcessor.ATTR_NAME));
        setAttribute(e, "value", attributes.get(HtmlInputTagProcessor.ATTR_VALUE));
        setAttribute(e, "size", attributes.get(HtmlInputTagProcessor.ATTR_SIZE));
        setAttribute(e, "maxlength", attributes.get(HtmlInputTagProcessor.ATTR_MAXLENGTH));
        return e;
    }
}
