package com.sun.portal.wsrp.common.jaxb.consumer.datastore.file;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FilePersistedPropertyDescriptions complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FilePersistedPropertyDescriptions">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FilePersistedPropertyDescription" type="{http://www.sun.com/portal/wsrp/consumer}FilePersistedPropertyDescription" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilePersistedPropertyDescriptions", propOrder = {
    "filePersistedPropertyDescription"
})
public class FilePersistedPropertyDescriptions {

    // Each description is a repeated FilePersistedPropertyDescription element directly under this
    // element, with no wrapper element. List order follows document order.
    @XmlElement(name = "FilePersistedPropertyDescription")
    protected List<FilePersistedPropertyDescription> filePersistedPropertyDescription;

    /**
     * Gets the value of the filePersistedPropertyDescription property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the filePersistedPropertyDescription property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFilePersistedPropertyDescription().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FilePersistedPropertyDescription }
     * 
     * 
     */
    public List<FilePersistedPropertyDescription> getFilePersistedPropertyDescription() {
        // Created lazily, so callers never get null. The returned list is the live field, and an
        // empty list marshals to no elements.
        if (filePersistedPropertyDescription == null) {
            filePersistedPropertyDescription = new ArrayList<FilePersistedPropertyDescription>();
        }
        return this.filePersistedPropertyDescription;
    }

}
