package com.sun.portal.wsrp.common.jaxb.producer.impl.runtime;

import org.xml.sax.SAXException;

/**
 * This interface is implemented by the generated object
 * to allow the user code to generate XML.
 */
public interface XMLSerializable extends com.sun.xml.bind.JAXBObject {

    /**
     * Writes the body of an XML element that this object represents.
     */
    public void serializeBody(XMLSerializer target) throws SAXException;

    /**
     * Writes the attribute values of an XML element that this object represents.
     * Unlike the other serialize methods, the endElement or text method may
     * not be called from this method.
     */
    public void serializeAttributes(XMLSerializer target) throws SAXException;

    /**
     * Writes the URI declarations of an XML element that this object represents.
     * Unlike the other serialize methods, the endElement or text method may
     * not be called from this method.
     */
    public void serializeURIs(XMLSerializer target) throws SAXException;

}
