package com.sun.portal.wsrp.common.jaxb.consumer.datastore.file;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>Java class for FilePersistedPropertyDescription complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FilePersistedPropertyDescription">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="label" type="{http://www.sun.com/portal/wsrp/consumer}FilePersistedLocalizedString" minOccurs="0"/>
 *         &lt;element name="hint" type="{http://www.sun.com/portal/wsrp/consumer}FilePersistedLocalizedString" minOccurs="0"/>
 *         &lt;element name="extensions" type="{http://www.sun.com/portal/wsrp/consumer}FilePersistedExtension" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="type" use="required" type="{http://www.w3.org/2001/XMLSchema}QName" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilePersistedPropertyDescription", propOrder = {
    "label",
    "hint",
    "extensions"
})
public class FilePersistedPropertyDescription {

    // None of these three fields has @XmlElement, so the element names default to the field names
    // "label", "hint" and "extensions". Renaming a field changes the XML name and requires
    // updating propOrder.
    protected FilePersistedLocalizedString label;
    protected FilePersistedLocalizedString hint;
    // Each FilePersistedExtension is written as its own repeated "extensions" element, with no
    // wrapper element.
    protected List<FilePersistedExtension> extensions;
    // required = true is not enforced without a schema. A missing name attribute leaves this null.
    @XmlAttribute(required = true)
    protected String name;
    // When marshalling a QName attribute, JAXB declares a prefix for its namespace and writes
    // prefix:localPart. On unmarshalling, the prefix is resolved against the namespaces in scope,
    // so it must be declared in the document.
    @XmlAttribute(required = true)
    protected QName type;

    /**
     * Gets the value of the label property.
     * 
     * @return
     *     possible object is
     *     {@link FilePersistedLocalizedString }
     *     
     */
    public FilePersistedLocalizedString getLabel() {
        return label;
    }

    /**
     * Sets the value of the label property.
     * 
     * @param value
     *     allowed object is
     *     {@link FilePersistedLocalizedString }
     *     
     */
    public void setLabel(FilePersistedLocalizedString value) {
        this.label = value;
    }

    /**
     * Gets the value of the hint property.
     * 
     * @return
     *     possible object is
     *     {@link FilePersistedLocalizedString }
     *     
     */
    public FilePersistedLocalizedString getHint() {
        return hint;
    }

    /**
     * Sets the value of the hint property.
     * 
     * @param value
     *     allowed object is
     *     {@link FilePersistedLocalizedString }
     *     
     */
    public void setHint(FilePersistedLocalizedString value) {
        this.hint = value;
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
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExtensions().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FilePersistedExtension }
     * 
     * 
     */
    public List<FilePersistedExtension> getExtensions() {
        // Created lazily, so this never returns null. Absent and empty lists are written the same
        // way, as no elements.
        if (extensions == null) {
            extensions = new ArrayList<FilePersistedExtension>();
        }
        return this.extensions;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link QName }
     *     
     */
    public QName getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link QName }
     *     
     */
    public void setType(QName value) {
        this.type = value;
    }

}
