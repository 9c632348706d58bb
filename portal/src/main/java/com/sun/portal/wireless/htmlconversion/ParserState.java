package com.sun.portal.wireless.htmlconversion;

import com.sun.portal.wireless.htmlconversion.servlet.URLTranscoder;

import java.util.HashMap;
import java.util.Stack;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The state of one HTML to AML conversion: the AML document (an AmlDocument), the element
 * output goes into (the output container, innermost first), the element last put out (the
 * current output tag, with the earlier ones to roll back to), the text read and not put out
 * yet, the tag whose content is skipped, values the tag processors keep, and the URL encoder of
 * the request (null without one).
 */
public class ParserState {

    public static final String AML_DOCUMENT = "AmlDocument";

    private Document document;
    private Stack containers = new Stack();
    private Stack outputTags = new Stack();
    private StringBuffer text = new StringBuffer();
    private String bypassTag = null;
    private HashMap processorAttributes = new HashMap();
    private URLTranscoder encoder;

    public ParserState(Document document, URLTranscoder encoder) {
        this.document = document;
        this.encoder = encoder;
        Element root = document.createElement(AML_DOCUMENT);
        document.appendChild(root);
        containers.push(root);
        outputTags.push(root);
    }

    public Document getDocument() {
        return document;
    }

    public URLTranscoder getEncoder() {
        return encoder;
    }

    public void setProcessorAttribute(String name, Object value) {
        processorAttributes.put(name, value);
    }

    public Object getProcessorAttribute(String name) {
        return processorAttributes.get(name);
    }

    public void appendText(String s) {
        text.append(s);
    }

    /** True when text other than white space was read and not put out. */
    public boolean isTextAvailable() {
        return getText().length() > 0;
    }

    /** The text read and not put out, its white space runs made one space, trimmed. */
    public String getText() {
        return text.toString().replaceAll("\\s+", " ").trim();
    }

    public void clearText() {
        text.setLength(0);
    }

    /** Skips everything up to the end tag of that name. */
    public void setBypassTagProcessing(String tagName) {
        bypassTag = tagName;
    }

    public String getBypassTag() {
        return bypassTag;
    }

    public Element getOutputContainerTag() {
        return (Element) containers.peek();
    }

    public void pushOutputContainerTag(Element e) {
        containers.push(e);
    }

    /** Back to the enclosing output container (never past the AmlDocument). */
    public void popOutputContainerTag() {
        if (containers.size() > 1) {
            containers.pop();
        }
    }

    /** The element last put out; the AmlDocument before any. */
    public Element getCurrentOutputTag() {
        return (Element) outputTags.peek();
    }

    public void setCurrentOutputTag(Element e) {
        outputTags.push(e);
    }

    /**
     * Takes the current output tag back: it leaves the AML, and the one put out before it is
     * the current one again.
     */
    public void rollbackCurrentOutputTag() {
        if (outputTags.size() > 1) {
            Element e = (Element) outputTags.pop();
            if (e.getParentNode() != null) {
                e.getParentNode().removeChild(e);
            }
        }
    }
}
