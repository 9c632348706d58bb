/*
 * Stand-in for the IM server's client API: reads a presence document
 * (<presence><tuple id><status><basic>open|closed</basic></status><note>STATUS</note></tuple>...).
 */
package com.sun.im.service;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class PresenceHelper {

    private final Presence presence;

    public PresenceHelper(String document) throws CollaborationException {
        Collection tuples = new ArrayList();
        try {
            NodeList ts = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(document))).getElementsByTagName("tuple");
            for (int i = 0; i < ts.getLength(); i++) {
                Element t = (Element) ts.item(i);
                tuples.add(new PresenceTuple(t.getAttribute("id"), text(t, "basic").toUpperCase(),
                                             text(t, "note")));
            }
        } catch (Exception e) {
            throw new CollaborationException("not a presence document: " + e);
        }
        presence = new Presence(tuples);
    }

    private static String text(Element e, String name) {
        NodeList l = e.getElementsByTagName(name);
        return l.getLength() == 0 ? "" : l.item(0).getTextContent().trim();
    }

    public Presence getPresence() {
        return presence;
    }

    public Collection getTuples() {
        return presence.getTuples();
    }
}
