/*
 * Empty JAXB subclass of Fault used as the InvalidSession fault detail; all of its mapped content
 * is inherited.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *
 * WSRP 2.0 InvalidSessionFault class.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvalidSessionFault")
public class InvalidSessionFault
    extends Fault
    implements Serializable
{

    /**
     * Fixed serial version keeps serialized instances compatible.
     */
    private final static long serialVersionUID = 20080101L;

}
