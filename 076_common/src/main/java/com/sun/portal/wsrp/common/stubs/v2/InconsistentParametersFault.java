/*
 * JAXB fault bean for InconsistentParameters. It declares no fields of its own, so its XML content
 * is whatever Fault maps.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *
 * WSRP 2.0 InconsistentParametersFault class.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InconsistentParametersFault")
public class InconsistentParametersFault
    extends Fault
    implements Serializable
{

    /**
     * Fixed value keeps the serialized form stable.
     */
    private final static long serialVersionUID = 20080101L;

}
