package com.sun.portal.wireless.htmlconversion.processors;

import com.sun.portal.wireless.htmlconversion.ParserState;

import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A form, &lt;AmlForm action="..." method="get|post"&gt; holding its fields, its action through the
 * conversion servlet when the conversion has the request's URL encoder. Its submit and reset
 * buttons become its submit and reset attributes (their labels).
 */
public class AmlFormTagProcessor extends BaseTagProcessor {

    public static final String AML_FORM = "AmlForm";

    private static final String[] supportedTags = {"form"};

    public String getAmlTag() {
        return AML_FORM;
    }

    public String[] getSupportedTags() {
        return supportedTags;
    }

    public boolean canHaveChildren(ParserState state) {
        return true;
    }

    public Element startTag(String tagName, HashMap attributes, ParserState state) {
        String action = (String) attributes.get("action");
        if (action == null) {
            action = "";
        }
        String method = (String) attributes.get("method");
        Element e = createElement(state);
        e.setAttribute("action", state.getEncoder() == null ? action : state.getEncoder().rewriteURL(action));
        e.setAttribute("method", method == null ? "get" : method.toLowerCase());
        return e;
    }

    /** The form the output goes into; null outside a form. */
    static Element getEnclosingForm(ParserState state) {
        for (Node n = state.getOutputContainerTag(); n instanceof Element; n = n.getParentNode()) {
            if (((Element) n).getTagName().equals(AML_FORM)) {
                return (Element) n;
            }
        }
        return null;
    }
}
