/*
 * Bean that JAXB writes as the detail of an InvalidCookie fault, adding nothing to the fields
 * inherited from Fault.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *
 * WSRP 2.0 InvalidCookieFault class.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvalidCookieFault")
public class InvalidCookieFault
    extends Fault
    implements Serializable
{

    /**
     * Fixed serial version keeps the serialized form stable.
     */
    private final static long serialVersionUID = 20080101L;

}
