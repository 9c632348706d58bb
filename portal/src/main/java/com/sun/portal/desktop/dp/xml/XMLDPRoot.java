/*
 * Wraps a parsed DOM document as a display profile. Providers and channels are found by scanning
 * elements by tag and "name" attribute, and the DPChannel and DPProvider objects handed out wrap
 * the live elements, so changes made through them go into this document. An editor can change a
 * deep clone from copy and then swap it in with replace, both under this object's lock.
 */
package com.sun.portal.desktop.dp.xml;

import com.sun.portal.desktop.dp.DPChannel;
import com.sun.portal.desktop.dp.DPProvider;
import com.sun.portal.desktop.dp.DPRoot;

import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A display profile read from an XML document:
 * &lt;DisplayProfile&gt; with &lt;Provider&gt; and &lt;Channel&gt; elements (see DPProvider,
 * DPChannel, DPProperties).
 */
public class XMLDPRoot implements DPRoot {

    /**
     * The only state; replace swaps it, and wrappers handed out before a replace still point into
     * the old tree.
     */
    private Document document;

    private XMLDPRoot(Document document) {
        this.document = document;
    }

    public XMLDPRoot(InputStream in) throws Exception {
        this(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in));
    }

    /** A copy of this display profile that can be changed on its own. */
    public synchronized XMLDPRoot copy() {
        // cloneNode(true) copies the whole tree, so edits to the copy leave this profile as it is
        // until replace.
        return new XMLDPRoot((Document) document.cloneNode(true));
    }

    /** Takes the content of a changed copy of this display profile. */
    public synchronized void replace(XMLDPRoot changed) {
        document = (Document) changed.document.cloneNode(true);
    }

    /** The document, for a tool that edits a copy of this display profile. */
    public Document getDocument() {
        return document;
    }

    public DPChannel getChannel(String name) {
        Element e = find("Channel", name);
        return e == null ? null : new DPChannel(e);
    }

    public DPProvider getProvider(String name) {
        Element e = find("Provider", name);
        return e == null ? null : new DPProvider(e);
    }

    public DPChannel createChannel(String name, String providerName) {
        // Null when a channel of that name already exists or the provider is unknown; nothing is
        // added in either case.
        if (find("Channel", name) != null || find("Provider", providerName) == null) {
            return null;
        }
        Element e = document.createElement("Channel");
        e.setAttribute("name", name);
        e.setAttribute("provider", providerName);
        // Appended as the last child of the root element, so the new channel comes last in
        // getChannelNames.
        document.getDocumentElement().appendChild(e);
        return new DPChannel(e);
    }

    public void removeChannel(String name) {
        Element e = find("Channel", name);
        if (e != null) {
            e.getParentNode().removeChild(e);
        }
    }

    public Set getChannelNames() {
        return names("Channel");
    }

    public Set getProviderNames() {
        return names("Provider");
    }

    private Set names(String tag) {
        Set names = new LinkedHashSet();
        // getElementsByTagName matches at any depth, in document order; a name seen twice appears
        // once in the set.
        NodeList l = document.getElementsByTagName(tag);
        for (int i = 0; i < l.getLength(); i++) {
            names.add(((Element) l.item(i)).getAttribute("name"));
        }
        return names;
    }

    private Element find(String tag, String name) {
        NodeList l = document.getElementsByTagName(tag);
        for (int i = 0; i < l.getLength(); i++) {
            // The first element in document order with that name wins.
            if (((Element) l.item(i)).getAttribute("name").equals(name)) {
                return (Element) l.item(i);
            }
        }
        return null;
    }
}
