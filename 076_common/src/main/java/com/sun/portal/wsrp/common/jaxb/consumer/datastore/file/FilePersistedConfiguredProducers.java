package com.sun.portal.wsrp.common.jaxb.consumer.datastore.file;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FilePersistedConfiguredProducers complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FilePersistedConfiguredProducers">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IsDisabled" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false"/>
 *         &lt;element name="UserProfileMapping" type="{http://www.sun.com/portal/wsrp/consumer}FilePersistedUserProfileProperties"/>
 *         &lt;element name="DefaultRegistrationData" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="FilePersistedConfiguredProducer" type="{http://www.sun.com/portal/wsrp/consumer}FilePersistedConfiguredProducer" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilePersistedConfiguredProducers", propOrder = {
    "isDisabled",
    "userProfileMapping",
    "defaultRegistrationData",
    "filePersistedConfiguredProducer"
})
public class FilePersistedConfiguredProducers {

    // A primitive boolean cannot be null, so IsDisabled is always written on marshalling, even
    // when false. When the element is absent on unmarshalling, the field keeps false. The
    // defaultValue applies when the element is present but empty. Because the field is named
    // isDisabled, the accessors come out as isIsDisabled and setIsDisabled.
    @XmlElement(name = "IsDisabled", defaultValue = "false")
    protected boolean isDisabled;
    // Required only in the schema. If the element is missing on unmarshalling, this stays null.
    @XmlElement(name = "UserProfileMapping", required = true)
    protected FilePersistedUserProfileProperties userProfileMapping;
    @XmlElement(name = "DefaultRegistrationData", required = true)
    protected String defaultRegistrationData;
    // Each entry is written as its own repeated FilePersistedConfiguredProducer element, with no
    // wrapper element, in list order.
    @XmlElement(name = "FilePersistedConfiguredProducer")
    protected List<FilePersistedConfiguredProducer> filePersistedConfiguredProducer;

    /**
     * Gets the value of the isDisabled property.
     * 
     */
    public boolean isIsDisabled() {
        return isDisabled;
    }

    /**
     * Sets the value of the isDisabled property.
     * 
     */
    public void setIsDisabled(boolean value) {
        this.isDisabled = value;
    }

    /**
     * Gets the value of the userProfileMapping property.
     * 
     * @return
     *     possible object is
     *     {@link FilePersistedUserProfileProperties }
     *     
     */
    public FilePersistedUserProfileProperties getUserProfileMapping() {
        return userProfileMapping;
    }

    /**
     * Sets the value of the userProfileMapping property.
     * 
     * @param value
     *     allowed object is
     *     {@link FilePersistedUserProfileProperties }
     *     
     */
    public void setUserProfileMapping(FilePersistedUserProfileProperties value) {
        this.userProfileMapping = value;
    }

    /**
     * Gets the value of the defaultRegistrationData property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefaultRegistrationData() {
        return defaultRegistrationData;
    }

    /**
     * Sets the value of the defaultRegistrationData property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefaultRegistrationData(String value) {
        this.defaultRegistrationData = value;
    }

    /**
     * Gets the value of the filePersistedConfiguredProducer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the filePersistedConfiguredProducer property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFilePersistedConfiguredProducer().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FilePersistedConfiguredProducer }
     * 
     * 
     */
    public List<FilePersistedConfiguredProducer> getFilePersistedConfiguredProducer() {
        // The list is created lazily so callers never get null. The returned list is the field
        // itself, so adding to it changes what gets marshalled. An absent list and an empty list
        // both marshal to no elements, so the file cannot tell them apart.
        if (filePersistedConfiguredProducer == null) {
            filePersistedConfiguredProducer = new ArrayList<FilePersistedConfiguredProducer>();
        }
        return this.filePersistedConfiguredProducer;
    }

}
