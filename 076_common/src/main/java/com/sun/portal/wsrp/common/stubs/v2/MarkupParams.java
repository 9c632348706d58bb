/*
 * JAXB type MarkupParams that reuses MimeRequest unchanged. With no fields or propOrder of its
 * own, it marshals exactly the inherited content.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *
 * WSRP 2.0 MarkupParams class.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MarkupParams")
public class MarkupParams
    extends MimeRequest
    implements Serializable
{

    private final static long serialVersionUID = 20080101L;

}
