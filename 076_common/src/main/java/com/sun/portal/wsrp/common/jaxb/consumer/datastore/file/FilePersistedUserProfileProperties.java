package com.sun.portal.wsrp.common.jaxb.consumer.datastore.file;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FilePersistedUserProfileProperties complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FilePersistedUserProfileProperties">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="UserProfileProperty" type="{http://www.sun.com/portal/wsrp/consumer}FilePersistedUserProfileProperty" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilePersistedUserProfileProperties", propOrder = {
    "userProfileProperty"
})
public class FilePersistedUserProfileProperties {

    // Each property is a repeated UserProfileProperty element directly under this element, with no
    // wrapper element. List order follows document order.
    @XmlElement(name = "UserProfileProperty")
    protected List<FilePersistedUserProfileProperty> userProfileProperty;

    /**
     * Gets the value of the userProfileProperty property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the userProfileProperty property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUserProfileProperty().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FilePersistedUserProfileProperty }
     * 
     * 
     */
    public List<FilePersistedUserProfileProperty> getUserProfileProperty() {
        // Created lazily, so this never returns null. Adding to the returned list changes what
        // gets marshalled.
        if (userProfileProperty == null) {
            userProfileProperty = new ArrayList<FilePersistedUserProfileProperty>();
        }
        return this.userProfileProperty;
    }

}
