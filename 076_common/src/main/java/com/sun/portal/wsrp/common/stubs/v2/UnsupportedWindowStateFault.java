package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p/>
 * <p/>
 * <p/>
 * <p>Java class for UnsupportedWindowStateFault complex type.
 * <p/>
 * <p/>
 * <p>The following schema fragment specifies the expected content contained
 * within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="UnsupportedWindowStateFault"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnsupportedWindowStateFault")
public class UnsupportedWindowStateFault
    extends Fault
    implements Serializable {

    /**
     * Fixed version ID. Changing it makes instances serialized under this value fail to
     * deserialize.
     */
    private final static long serialVersionUID = 20080101L;

}
