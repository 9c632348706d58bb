package com.sun.portal.wsrp.common.jaxb.consumer.datastore.file;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for FilePersistedConfiguredProducer complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FilePersistedConfiguredProducer">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ConsumerName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ConfiguredProducerId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ConfiguredProducerName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Namespace" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ProducerURL" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ProducerVersion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ProducerMarkupEndpoint" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ProducerStatus" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="RegistrationData" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="RegistrationContext" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ServiceDescription" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="UserCategoryMapping" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AllowedUserProfileMapping" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CustomUserProfileMapping" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ServiceDescriptionLastModified" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="IdentityPropagationType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="lifetime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="portalId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilePersistedConfiguredProducer", propOrder = {
    "consumerName",
    "configuredProducerId",
    "configuredProducerName",
    "namespace",
    "producerURL",
    "producerVersion",
    "producerMarkupEndpoint",
    "producerStatus",
    "registrationData",
    "registrationContext",
    "serviceDescription",
    "userCategoryMapping",
    "allowedUserProfileMapping",
    "customUserProfileMapping",
    "serviceDescriptionLastModified",
    "identityPropagationType",
    "lifetime"
})
public class FilePersistedConfiguredProducer {

    // With field access, JAXB reads and writes these fields directly, so getters and setters are
    // never called during marshalling or unmarshalling, and any logic added to them would be
    // skipped. Every field name must also appear in the class's propOrder list, which fixes the
    // element order to match the schema sequence. Renaming a field without updating that list
    // makes JAXBContext creation fail. ConsumerName is optional: when the element is absent the
    // field stays null, and a null value is left out when marshalling.
    @XmlElement(name = "ConsumerName")
    protected String consumerName;
    // required = true only describes the schema. Unless a schema is set on the unmarshaller, a
    // missing ConfiguredProducerId is not rejected and the field stays null, so readers should not
    // assume it is set. The same holds for every required element in this class.
    @XmlElement(name = "ConfiguredProducerId", required = true)
    protected String configuredProducerId;
    @XmlElement(name = "ConfiguredProducerName", required = true)
    protected String configuredProducerName;
    @XmlElement(name = "Namespace", required = true)
    protected String namespace;
    @XmlElement(name = "ProducerURL", required = true)
    protected String producerURL;
    @XmlElement(name = "ProducerVersion")
    protected String producerVersion;
    @XmlElement(name = "ProducerMarkupEndpoint", required = true)
    protected String producerMarkupEndpoint;
    @XmlElement(name = "ProducerStatus", required = true)
    protected String producerStatus;
    // RegistrationData and RegistrationContext are optional like ConsumerName. Both are held as
    // plain strings, and nothing in this class checks their content.
    @XmlElement(name = "RegistrationData")
    protected String registrationData;
    @XmlElement(name = "RegistrationContext")
    protected String registrationContext;
    @XmlElement(name = "ServiceDescription", required = true)
    protected String serviceDescription;
    @XmlElement(name = "UserCategoryMapping")
    protected String userCategoryMapping;
    @XmlElement(name = "AllowedUserProfileMapping")
    protected String allowedUserProfileMapping;
    @XmlElement(name = "CustomUserProfileMapping")
    protected String customUserProfileMapping;
    // This is kept as text, not as a date. Nothing here parses or checks its format, unlike
    // lifetime, which binds to xs:dateTime.
    @XmlElement(name = "ServiceDescriptionLastModified", required = true)
    protected String serviceDescriptionLastModified;
    @XmlElement(name = "IdentityPropagationType", required = true)
    protected String identityPropagationType;
    // This field has no @XmlElement, so its element name defaults to the field name, lowercase
    // "lifetime", unlike the capitalised names of the other elements. Renaming the field changes
    // the XML name, and files already written would no longer fill it. @XmlSchemaType makes the
    // calendar marshal in xs:dateTime form. The field is optional and stays null when the element
    // is absent.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lifetime;
    // This is written as an XML attribute named after the field, "portalId", on the producer
    // element. Attributes stay unqualified even though the package qualifies its elements. The
    // schema does not require it, so it may be null.
    @XmlAttribute
    protected String portalId;

    /**
     * Gets the value of the consumerName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConsumerName() {
        return consumerName;
    }

    /**
     * Sets the value of the consumerName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConsumerName(String value) {
        this.consumerName = value;
    }

    /**
     * Gets the value of the configuredProducerId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConfiguredProducerId() {
        return configuredProducerId;
    }

    /**
     * Sets the value of the configuredProducerId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConfiguredProducerId(String value) {
        this.configuredProducerId = value;
    }

    /**
     * Gets the value of the configuredProducerName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConfiguredProducerName() {
        return configuredProducerName;
    }

    /**
     * Sets the value of the configuredProducerName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConfiguredProducerName(String value) {
        this.configuredProducerName = value;
    }

    /**
     * Gets the value of the namespace property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNamespace() {
        return namespace;
    }

    /**
     * Sets the value of the namespace property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNamespace(String value) {
        this.namespace = value;
    }

    /**
     * Gets the value of the producerURL property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProducerURL() {
        return producerURL;
    }

    /**
     * Sets the value of the producerURL property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProducerURL(String value) {
        this.producerURL = value;
    }

    /**
     * Gets the value of the producerVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProducerVersion() {
        return producerVersion;
    }

    /**
     * Sets the value of the producerVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProducerVersion(String value) {
        this.producerVersion = value;
    }

    /**
     * Gets the value of the producerMarkupEndpoint property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProducerMarkupEndpoint() {
        return producerMarkupEndpoint;
    }

    /**
     * Sets the value of the producerMarkupEndpoint property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProducerMarkupEndpoint(String value) {
        this.producerMarkupEndpoint = value;
    }

    /**
     * Gets the value of the producerStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProducerStatus() {
        return producerStatus;
    }

    /**
     * Sets the value of the producerStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProducerStatus(String value) {
        this.producerStatus = value;
    }

    /**
     * Gets the value of the registrationData property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRegistrationData() {
        return registrationData;
    }

    /**
     * Sets the value of the registrationData property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRegistrationData(String value) {
        this.registrationData = value;
    }

    /**
     * Gets the value of the registrationContext property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRegistrationContext() {
        return registrationContext;
    }

    /**
     * Sets the value of the registrationContext property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRegistrationContext(String value) {
        this.registrationContext = value;
    }

    /**
     * Gets the value of the serviceDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServiceDescription() {
        return serviceDescription;
    }

    /**
     * Sets the value of the serviceDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServiceDescription(String value) {
        this.serviceDescription = value;
    }

    /**
     * Gets the value of the userCategoryMapping property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserCategoryMapping() {
        return userCategoryMapping;
    }

    /**
     * Sets the value of the userCategoryMapping property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserCategoryMapping(String value) {
        this.userCategoryMapping = value;
    }

    /**
     * Gets the value of the allowedUserProfileMapping property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAllowedUserProfileMapping() {
        return allowedUserProfileMapping;
    }

    /**
     * Sets the value of the allowedUserProfileMapping property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAllowedUserProfileMapping(String value) {
        this.allowedUserProfileMapping = value;
    }

    /**
     * Gets the value of the customUserProfileMapping property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomUserProfileMapping() {
        return customUserProfileMapping;
    }

    /**
     * Sets the value of the customUserProfileMapping property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomUserProfileMapping(String value) {
        this.customUserProfileMapping = value;
    }

    /**
     * Gets the value of the serviceDescriptionLastModified property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServiceDescriptionLastModified() {
        return serviceDescriptionLastModified;
    }

    /**
     * Sets the value of the serviceDescriptionLastModified property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServiceDescriptionLastModified(String value) {
        this.serviceDescriptionLastModified = value;
    }

    /**
     * Gets the value of the identityPropagationType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdentityPropagationType() {
        return identityPropagationType;
    }

    /**
     * Sets the value of the identityPropagationType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdentityPropagationType(String value) {
        this.identityPropagationType = value;
    }

    /**
     * Gets the value of the lifetime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getLifetime() {
        // This returns the stored calendar itself, not a copy. XMLGregorianCalendar is mutable, so
        // changing the returned object changes this entry too.
        return lifetime;
    }

    /**
     * Sets the value of the lifetime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setLifetime(XMLGregorianCalendar value) {
        // The given calendar is stored by reference, so later changes the caller makes to it show
        // up in this entry.
        this.lifetime = value;
    }

    /**
     * Gets the value of the portalId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPortalId() {
        return portalId;
    }

    /**
     * Sets the value of the portalId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPortalId(String value) {
        this.portalId = value;
    }

}
