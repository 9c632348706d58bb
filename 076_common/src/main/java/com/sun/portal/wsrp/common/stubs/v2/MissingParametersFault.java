/*
 * Detail bean for the MissingParameters fault. JAXB maps it by field access, and since it adds no
 * fields, its content is Fault's alone.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *
 * WSRP 2.0 MissingParametersFault class.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MissingParametersFault")
public class MissingParametersFault
    extends Fault
    implements Serializable
{

    private final static long serialVersionUID = 20080101L;

}
