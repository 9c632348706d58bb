package com.sun.portal.wireless.htmlconversion.processors;

import com.sun.portal.wireless.htmlconversion.ParserState;

import java.util.HashMap;

import org.w3c.dom.Element;

/**
 * A link, &lt;AmlLink href="..."&gt; holding its text: through the conversion servlet, when the
 * conversion has the request's URL encoder. An anchor without href adds nothing.
 */
public class AmlLinkTagProcessor extends BaseTagProcessor {

    private static final String[] supportedTags = {"a"};

    public String getAmlTag() {
        return "AmlLink";
    }

    public String[] getSupportedTags() {
        return supportedTags;
    }

    public boolean canHaveChildren(ParserState state) {
        return true;
    }

    public Element startTag(String tagName, HashMap attributes, ParserState state) {
        String href = (String) attributes.get("href");
        if (href == null) {
            return null;
        }
        Element e = createElement(state);
        e.setAttribute("href", state.getEncoder() == null ? href : state.getEncoder().rewriteURL(href));
        return e;
    }
}
