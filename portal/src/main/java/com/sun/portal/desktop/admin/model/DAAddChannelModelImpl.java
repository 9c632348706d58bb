/*
 * Loads the display profile of the organization that owns the console's current location, adds
 * channels under its root, and writes the whole document back. The constructor initializes the
 * display-profile context with the request, resolves the organization DN (which also serves as the
 * profile's name) and builds the root; failures there come out as DAConsoleException. addChannel
 * changes only the in-memory document, so store must be called afterwards to save the changes.
 * Both methods work on the same root.
 */
package com.sun.portal.desktop.admin.model;

import com.iplanet.am.console.base.model.AMModelBase;
import com.sun.portal.desktop.context.DPContext;
import com.sun.portal.desktop.context.DSAMEDPContext;
import com.sun.portal.desktop.dp.DPRoot;
import com.sun.portal.desktop.dp.xml.XMLDPFactory;
import com.sun.portal.desktop.dp.xml.XMLDPRoot;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

/**
 * Adds channels to the display profile of the organization worked in (the location), read from
 * and written to its display-profile context. Channels go under the current node, the profile's
 * root; a container gets an empty &lt;Channels&gt; element to hold its channels.
 */
public class DAAddChannelModelImpl extends AMModelBase implements DAAddChannelModel {

    /**
     * Initialized with the request in the constructor, before any read or write.
     */
    protected DPContext dpContext = new DSAMEDPContext();
    protected DPRoot dpRoot;
    /**
     * Where addChannel creates channels; set to the root and not changed afterwards.
     */
    protected DPRoot currentNode;
    /**
     * The organization DN, used both to read and to store the profile.
     */
    private String dpName;

    public DAAddChannelModelImpl(HttpServletRequest req, String rbName, Map pageSessionAttributes)
        throws DAConsoleException {
        super(req, rbName, pageSessionAttributes);
        dpContext.init(req);
        try {
            dpName = getAMObject(getLocationDN()).getOrganizationDN();
        } catch (Exception e) {
            // Any failure while looking up the organization becomes a DAConsoleException that
            // keeps the cause.
            throw new DAConsoleException("no organization at " + getLocationDN(), e);
        }
        dpRoot = XMLDPFactory.getInstance().createRoot(dpContext, dpName, new HashMap());
        if (dpRoot == null) {
            // A null root means no profile could be built for this organization.
            throw new DAConsoleException("no display profile of " + dpName);
        }
        currentNode = dpRoot;
    }

    public void addChannel(String channelName, String providerName, boolean isContainer)
        throws DAConsoleException {
        // A null result from createChannel is reported as DAConsoleException, so the container
        // step below is skipped.
        if (currentNode.createChannel(channelName, providerName) == null) {
            throw new DAConsoleException("can't add channel " + channelName + " of " + providerName);
        }
        if (isContainer) {
            // The element taken as the new container is the last child of the document element; an
            // empty Channels element is appended to it.
            Element e = (Element) ((XMLDPRoot) currentNode).getDocument().getDocumentElement().getLastChild();
            e.appendChild(e.getOwnerDocument().createElement("Channels"));
        }
    }

    public void store() throws DAConsoleException {
        try {
            StringWriter w = new StringWriter();
            // A Transformer with no stylesheet copies the DOM unchanged, turning it into XML text
            // for the context.
            TransformerFactory.newInstance().newTransformer().transform(
                new DOMSource(((XMLDPRoot) dpRoot).getDocument()), new StreamResult(w));
            // The full document is written, not only the added channels.
            dpContext.storeDPDocument(dpName, w.toString());
        } catch (TransformerException e) {
            throw new DAConsoleException("can't write the display profile of " + dpName, e);
        } catch (IOException e) {
            throw new DAConsoleException("can't store the display profile of " + dpName, e);
        }
    }
}
