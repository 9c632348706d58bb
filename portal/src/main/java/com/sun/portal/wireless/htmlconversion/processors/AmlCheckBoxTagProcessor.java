/*
 * Builds one AmlCheckBox from an input's attributes, read under the keys HtmlInputTagProcessor
 * defines. Its supportedTags list is empty, so it claims no HTML tag name of its own.
 */
package com.sun.portal.wireless.htmlconversion.processors;

import com.sun.portal.wireless.htmlconversion.ParserState;

import java.util.HashMap;

import org.w3c.dom.Element;

/**
 * A check box (input type="checkbox"), &lt;AmlCheckBox name="..." value="..." checked="true|false"/&gt;
 * (value "on" when the input has none).
 */
public class AmlCheckBoxTagProcessor extends BaseTagProcessor {

    private static final String[] supportedTags = {};

    public String getAmlTag() {
        return "AmlCheckBox";
    }

    public String[] getSupportedTags() {
        return supportedTags;
    }

    public boolean canHaveChildren(ParserState state) {
        return false;
    }

    public Element startTag(String tagName, HashMap attributes, ParserState state) {
        Element e = createElement(state);
        // setAttribute skips a null value, so a nameless box has no name attribute.
        setAttribute(e, "name", attributes.get(HtmlInputTagProcessor.ATTR_NAME));
        String value = (String) attributes.get(HtmlInputTagProcessor.ATTR_VALUE);
        // A missing value becomes "on", the value HTML sends for a checked box that names none;
        // e.g. an input with only name x and checked gives name="x" value="on".
        e.setAttribute("value", value == null ? "on" : value);
        // Only the presence of the checked key counts, so checked="false" in the HTML still marks
        // the box checked.
        e.setAttribute("checked", attributes.containsKey(HtmlInputTagProcessor.ATTR_CHECKED)
                       ? HtmlInputTagProcessor.VAL_CHECKED_TRUE : HtmlInputTagProcessor.VAL_CHECKED_FALSE);
        return e;
    }
}
