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
 * WSRP 2.0 Online class
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Online", propOrder = {
    "email",
    "uri",
    "extensions"
})
public class Online
    implements Serializable
{

    // Fixed serialization id. Changing it stops instances serialized with this value from being
    // read back.
    private final static long serialVersionUID = 20080101L;
    // Optional element written first, per propOrder. Null leaves it out.
    protected String email;
    // Optional, written after email. The string is stored and marshalled as given, without URI
    // parsing.
    protected String uri;
    // Unannotated repeated element written last. Null and empty both write nothing.
    protected List<Extension> extensions;

    /**
     * Gets the value of the email property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmail() {
        return email;
    }

    /**
     * Sets the value of the email property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmail(String value) {
        // Stores the value as given. Null drops the email element.
        this.email = value;
    }

    /**
     * Gets the value of the uri property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUri() {
        return uri;
    }

    /**
     * Sets the value of the uri property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUri(String value) {
        // Stores the value as given. Null drops the uri element.
        this.uri = value;
    }

    /**
     * Gets the value of the extensions property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the extensions property.
     * 
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExtensions().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Extension }
     * 
     * 
     */
    public List<Extension> getExtensions() {
        // A null field becomes an empty list here, so callers never get null.
        if (extensions == null) {
            extensions = new ArrayList<Extension>();
        }
        return this.extensions;
    }

}
