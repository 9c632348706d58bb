package com.sun.portal.wireless.htmlconversion;

import java.util.HashMap;

import org.w3c.dom.Element;

/**
 * Converts one kind of HTML tag (those of getSupportedTags) into AML (the element getAmlTag
 * names), found in TagProcessorRegistry by either name. At an HTML start tag the converter
 * (GenericHtmlParserCallback) calls startTag with the tag's attributes (lower-case names) and
 * adds the element it answers to the AML; when canHaveChildren, what the tag holds goes into
 * that element. At the end tag it calls endTag, or interruptedTag when an outer tag ends
 * first, and adds the element these answer after it. Only tags isMaintainOnState keeps get
 * their end.
 */
public interface TagProcessor {

    public String getAmlTag();

    public String[] getSupportedTags();

    public boolean canHaveChildren(ParserState state);

    public boolean isMaintainOnState(ParserState state);

    public Element startTag(String tagName, HashMap attributes, ParserState state);

    public Element endTag(String tagName, ParserState state);

    public Element interruptedTag(ParserState state);
}
