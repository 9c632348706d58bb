/*
 * Declares three callbacks through which a bound object writes its body, attributes and URIs to an
 * XMLSerializer.
 */
package com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime;

import org.xml.sax.SAXException;

public interface XMLSerializable extends com.sun.xml.bind.JAXBObject {

    void serializeBody( XMLSerializer output ) throws SAXException;
    void serializeAttributes( XMLSerializer output ) throws SAXException;
    void serializeURIs( XMLSerializer output ) throws SAXException;

}
