package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *
 * WSRP 2.0 MarkupContext class.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MarkupContext", propOrder = {
    "preferredTitle",
    "validNewModes"
})
public class MarkupContext
    extends MimeResponse
    implements Serializable
{

    // Fixed serialization id. Changing it stops instances serialized with this value from being
    // read back.
    private final static long serialVersionUID = 20080101L;
    // Optional element written after the MimeResponse fields. Null leaves it out.
    protected String preferredTitle;
    // Each mode is its own validNewModes element, after preferredTitle as propOrder requires.
    // Empty writes none.
    protected List<String> validNewModes;

    /**
     * Gets the value of the preferredTitle property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPreferredTitle() {
        return preferredTitle;
    }

    /**
     * Sets the value of the preferredTitle property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPreferredTitle(String value) {
        // No checks: null or empty strings are stored as given.
        this.preferredTitle = value;
    }

    /**
     * Gets the value of the validNewModes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the validNewModes property.
     * 
     * For example, to add a new item, do as follows:
     * <pre>
     *    getValidNewModes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getValidNewModes() {
        // A null field becomes an empty list here, so callers never get null.
        if (validNewModes == null) {
            validNewModes = new ArrayList<String>();
        }
        return this.validNewModes;
    }

}
