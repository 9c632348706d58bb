package com.sun.portal.wsrp.common.jaxb.wsrp;

import javax.xml.bind.Element;

/**
 * Element carrying one string value, read and written through getValue and setValue.
 */
public interface JAXBHandle extends Element {

    /**
     * Gets the value of the value property.
     *
     * @return possible object is
     *         {@link String }
     */
    String getValue();

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    void setValue(String value);

}
