/*
 * Carries an event payload either as a NamedStringArray element or as one arbitrary XML element
 * held in any.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventPayload", propOrder = {
    "namedStringArray",
    "any"
})
public class EventPayload implements Serializable {
    private static final long serialVersionUID = 20080101;
    
    protected NamedStringArray namedStringArray;
    // With lax=true, JAXB unmarshals the element into a bound class when its name is known to the
    // context. Otherwise it keeps the element as a DOM Element.
    @XmlAnyElement (lax=true)
    protected Object any;

    
    public NamedStringArray getNamedStringArray() {
        return namedStringArray;
    }

    
    public void setNamedStringArray(NamedStringArray value) {
        this.namedStringArray = value;
    }

    
    public Object getAny() {
        return any;
    }

    
    public void setAny(Object value) {
        this.any = value;
    }

}
