/*
 * Converts an img into an AmlImage, or into nothing when it has no src. With a URL encoder the
 * source goes through resolveURL, whereas links and forms use rewriteURL; alt is copied only when
 * present.
 */
package com.sun.portal.wireless.htmlconversion.processors;

import com.sun.portal.wireless.htmlconversion.ParserState;

import java.util.HashMap;

import org.w3c.dom.Element;

/**
 * An image, &lt;AmlImage src="..." alt="..."/&gt;, its source made absolute when the conversion
 * has the request's URL encoder.
 */
public class AmlImageTagProcessor extends BaseTagProcessor {

    private static final String[] supportedTags = {"img"};

    public String getAmlTag() {
        return "AmlImage";
    }

    public String[] getSupportedTags() {
        return supportedTags;
    }

    public boolean canHaveChildren(ParserState state) {
        return false;
    }

    public Element startTag(String tagName, HashMap attributes, ParserState state) {
        String src = (String) attributes.get("src");
        // An image without a source has nothing to show, so no element is made and its alt is lost
        // too.
        if (src == null) {
            return null;
        }
        Element e = createElement(state);
        e.setAttribute("src", state.getEncoder() == null ? src : state.getEncoder().resolveURL(src));
        setAttribute(e, "alt", attributes.get("alt"));
        return e;
    }
}
