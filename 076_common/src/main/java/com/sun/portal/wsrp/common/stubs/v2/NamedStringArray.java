package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *
 * WSRP 2.0 NamedStringArray class
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NamedStringArray", propOrder = {
    "namedString"
})
public class NamedStringArray
    implements Serializable
{

    // Fixed serialization id. Changing it stops instances serialized with this value from being
    // read back.
    private final static long serialVersionUID = 20080101L;
    // Entries are written as capitalised NamedString elements. Renaming the field leaves the XML
    // unchanged, but changing name alters it.
    @XmlElement(name = "NamedString")
    protected List<NamedString> namedString;

    /**
     * Gets the value of the namedString property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the namedString property.
     * 
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNamedString().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NamedString }
     * 
     * 
     */
    public List<NamedString> getNamedString() {
        // A null field becomes an empty list here, so callers never get null.
        if (namedString == null) {
            namedString = new ArrayList<NamedString>();
        }
        return this.namedString;
    }

}
