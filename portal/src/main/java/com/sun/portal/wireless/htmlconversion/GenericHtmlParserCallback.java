package com.sun.portal.wireless.htmlconversion;

import com.sun.portal.wireless.htmlconversion.processors.AmlTextTagProcessor;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

import org.w3c.dom.Element;

/**
 * Converts the HTML the parser reads into AML, tag by tag, through the tag processors (see
 * TagProcessor): text is kept in the parser state until a processor takes it or the next tag
 * puts it out as AmlText (see AmlTextTagProcessor).
 */
public class GenericHtmlParserCallback extends HTMLEditorKit.ParserCallback {

    /** A tag whose end is waited for: its name, processor and the container it opened. */
    private static class OpenTag {
        String name;
        TagProcessor processor;
        Element container;

        OpenTag(String name, TagProcessor processor, Element container) {
            this.name = name;
            this.processor = processor;
            this.container = container;
        }
    }

    private ParserState state;
    private List openTags = new ArrayList();

    public GenericHtmlParserCallback(ParserState state) {
        this.state = state;
    }

    /** Adds the element to the AML, at the end of the output container. */
    public static void appendChildToOutputContainer(ParserState state, Element e) {
        state.getOutputContainerTag().appendChild(e);
    }

    public void handleText(char[] data, int pos) {
        if (state.getBypassTag() == null) {
            state.appendText(new String(data));
        }
    }

    public void handleStartTag(HTML.Tag t, MutableAttributeSet a, int pos) {
        startTag(t.toString(), a, false);
    }

    /** Tags without an end, and those the parser doesn't know (their end has ENDTAG). */
    public void handleSimpleTag(HTML.Tag t, MutableAttributeSet a, int pos) {
        if (a.isDefined(HTML.Attribute.ENDTAG)) {
            handleEndTag(t, pos);
        } else {
            startTag(t.toString(), a, !(t instanceof HTML.UnknownTag));
        }
    }

    public void handleEndTag(HTML.Tag t, int pos) {
        String name = t.toString();
        if (state.getBypassTag() != null) {
            if (state.getBypassTag().equals(name)) {
                state.setBypassTagProcessing(null);
            }
            return;
        }
        for (int i = openTags.size() - 1; i >= 0; i--) {
            if (((OpenTag) openTags.get(i)).name.equals(name)) {
                while (openTags.size() > i + 1) {
                    end((OpenTag) openTags.remove(openTags.size() - 1), true);
                }
                end((OpenTag) openTags.remove(i), false);
                return;
            }
        }
    }

    /** Closes the tags still open, and puts out the text left. */
    public void flush() {
        while (!openTags.isEmpty()) {
            end((OpenTag) openTags.remove(openTags.size() - 1), true);
        }
        putOutText();
    }

    private void startTag(String name, MutableAttributeSet a, boolean empty) {
        if (state.getBypassTag() != null) {
            return;
        }
        TagProcessor p = TagProcessorRegistry.getInstance().getProcessor(name);
        if (p == null) {
            return;
        }
        putOutText();
        HashMap attributes = new HashMap();
        for (Enumeration e = a.getAttributeNames(); e.hasMoreElements(); ) {
            Object key = e.nextElement();
            attributes.put(key.toString().toLowerCase(), String.valueOf(a.getAttribute(key)));
        }
        Element e = p.startTag(name, attributes, state);
        if (e != null) {
            output(e);
        }
        if (!p.isMaintainOnState(state)) {
            return;
        }
        OpenTag open = new OpenTag(name, p, null);
        if (empty) {
            end(open, false);
        } else {
            if (e != null && p.canHaveChildren(state)) {
                open.container = e;
                state.pushOutputContainerTag(e);
            }
            openTags.add(open);
        }
    }

    private void end(OpenTag open, boolean interrupted) {
        Element e = interrupted ? open.processor.interruptedTag(state)
            : open.processor.endTag(open.name, state);
        if (open.container != null) {
            putOutText();
            state.popOutputContainerTag();
            state.setCurrentOutputTag(open.container);
        }
        if (e != null) {
            output(e);
        }
    }

    /** The text not put out yet, as AmlText in the output container. */
    private void putOutText() {
        if (state.isTextAvailable()) {
            output(AmlTextTagProcessor.createAmlText(state.getText(), state));
        }
        state.clearText();
    }

    private void output(Element e) {
        appendChildToOutputContainer(state, e);
        state.setCurrentOutputTag(e);
    }
}
