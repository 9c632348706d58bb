/*
 * Stand-in for the older portal version's XML parser library: builds one object per element, of
 * the class registered for the element's name, from the leaves up, and hands each its children,
 * attributes and text through ParseOutput.process. Element names are taken as written
 * ("iwt:Att"), without namespaces; external DTDs are not read.
 */
package com.iplanet.portalserver.parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class WebtopParser {

    private final Hashtable classes = new Hashtable();

    /** Builds an object of the named class, a ParseOutput, for every element of that name. */
    public void register(String element, String className) {
        classes.put(element, className);
    }

    /**
     * Reads the document and returns the object built for its root element. An element whose name
     * was not registered, or whose class cannot be made, fails the parse. The stream is closed.
     */
    public Object parse(InputStream in) throws SAXException, IOException {
        Builder builder = new Builder();
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            factory.newSAXParser().parse(in, builder);
        } catch (javax.xml.parsers.ParserConfigurationException e) {
            throw new SAXException(e);
        } finally {
            in.close();
        }
        return builder.root;
    }

    /** An element still open: its attributes, the objects of its children and its text so far. */
    private static class Open {
        final Hashtable atts = new Hashtable();
        final Vector children = new Vector();
        final StringBuffer text = new StringBuffer();
    }

    private class Builder extends DefaultHandler {
        private final Stack open = new Stack();
        Object root;

        public void startElement(String uri, String localName, String qName, Attributes atts) {
            Open element = new Open();
            for (int i = 0; i < atts.getLength(); i++) {
                element.atts.put(atts.getQName(i), atts.getValue(i));
            }
            open.push(element);
        }

        public void characters(char[] ch, int start, int length) {
            ((Open) open.peek()).text.append(ch, start, length);
        }

        public void endElement(String uri, String localName, String qName) throws SAXException {
            Open element = (Open) open.pop();
            String className = (String) classes.get(qName);
            if (className == null) {
                throw new SAXException("No class is registered for the element " + qName);
            }
            ParseOutput built;
            try {
                built = (ParseOutput) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new SAXException("Cannot make a " + className + " for the element " + qName, e);
            }
            String text = element.text.toString().trim();
            built.process(qName, element.children, element.atts, text.length() == 0 ? null : text);
            if (open.isEmpty()) {
                root = built;
            } else {
                ((Open) open.peek()).children.addElement(built);
            }
        }
    }
}
