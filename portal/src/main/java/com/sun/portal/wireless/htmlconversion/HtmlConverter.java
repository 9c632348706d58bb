/*
 * Works in two phases. The Swing HTML parser drives GenericHtmlParserCallback, which builds the
 * AML into the DOM document that ParserState owns; then an identity Transformer writes that DOM
 * out as a string. First-phase failures become HtmlConversionException code 1, second-phase
 * failures code 2.
 */
package com.sun.portal.wireless.htmlconversion;

import com.sun.portal.wireless.htmlconversion.servlet.URLTranscoder;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.swing.text.html.parser.ParserDelegator;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Converts an HTML page to AML (the mobile devices' abstract markup): a whole AmlDocument, or
 * for a fragment (a part of a page) the AML elements alone. With an encoder (setEncoder), links
 * and form actions go through the conversion servlet and images are absolute URLs.
 */
public class HtmlConverter {

    private String html;
    private boolean isFragment;
    /**
     * Read only when toAML builds its ParserState, so setEncoder must be called before toAML to
     * affect links.
     */
    private URLTranscoder encoder = null;

    public HtmlConverter(String html, boolean isFragment) {
        this.html = html;
        this.isFragment = isFragment;
    }

    public void setEncoder(HttpServletRequest request, HttpServletResponse response) {
        encoder = new URLTranscoder(request, response);
    }

    public String toAML() throws HtmlConversionException {
        ParserState state;
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            state = new ParserState(document, encoder);
            GenericHtmlParserCallback callback = new GenericHtmlParserCallback(state);
            // The true flag tells the parser to ignore any charset declared in the page, since the
            // input is already decoded text.
            new ParserDelegator().parse(new StringReader(html), callback, true);
            // Closes tags the page left open and puts out trailing text; without it, those would
            // not reach the AML.
            callback.flush();
        } catch (IOException e) {
            throw new HtmlConversionException(1, e);
        } catch (Exception e) {
            throw new HtmlConversionException(1, e);
        }
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            StringWriter out = new StringWriter();
            if (isFragment) {
                t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
                // Each child of the AmlDocument root is written on its own into the same writer,
                // so the fragment is the elements joined with no root; a page that yields no
                // elements gives an empty string.
                for (Node n = state.getDocument().getDocumentElement().getFirstChild(); n != null;
                     n = n.getNextSibling()) {
                    t.transform(new DOMSource(n), new StreamResult(out));
                }
            } else {
                t.transform(new DOMSource(state.getDocument()), new StreamResult(out));
            }
            return out.toString();
        } catch (Exception e) {
            throw new HtmlConversionException(2, e);
        }
    }
}
