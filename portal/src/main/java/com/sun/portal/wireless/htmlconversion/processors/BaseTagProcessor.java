package com.sun.portal.wireless.htmlconversion.processors;

import com.sun.portal.wireless.htmlconversion.ParserState;
import com.sun.portal.wireless.htmlconversion.TagProcessor;

import org.w3c.dom.Element;

/**
 * Base of the tag processors: a tag is kept until its end, which (like an interrupted one)
 * adds nothing.
 */
public abstract class BaseTagProcessor implements TagProcessor {

    public boolean isMaintainOnState(ParserState state) {
        return true;
    }

    public Element endTag(String tagName, ParserState state) {
        return null;
    }

    public Element interruptedTag(ParserState state) {
        return endTag(null, state);
    }

    /** A new element of the processor's AML tag. */
    protected Element createElement(ParserState state) {
        return state.getDocument().createElement(getAmlTag());
    }

    /** Sets the AML attribute to the value, unless the value is null. */
    protected static void setAttribute(Element e, String name, Object value) {
        if (value != null) {
            e.setAttribute(name, value.toString());
        }
    }
}
