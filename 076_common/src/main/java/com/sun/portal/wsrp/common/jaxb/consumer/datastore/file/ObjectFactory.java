package com.sun.portal.wsrp.common.jaxb.consumer.datastore.file;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.sun.portal.wsrp.common.jaxb.consumer.datastore.file package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * This uses the same namespace as package-info, so the root element and its qualified child
     * elements share one namespace.
     */
    private final static QName _ConfiguredProducers_QNAME = new QName("http://www.sun.com/portal/wsrp/consumer", "ConfiguredProducers");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.sun.portal.wsrp.common.jaxb.consumer.datastore.file
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link FilePersistedLocalizedString }
     * 
     */
    public FilePersistedLocalizedString createFilePersistedLocalizedString() {
        return new FilePersistedLocalizedString();
    }

    /**
     * Create an instance of {@link FilePersistedConfiguredProducers }
     * 
     */
    public FilePersistedConfiguredProducers createFilePersistedConfiguredProducers() {
        return new FilePersistedConfiguredProducers();
    }

    /**
     * Create an instance of {@link FilePersistedUserProfileProperties }
     * 
     */
    public FilePersistedUserProfileProperties createFilePersistedUserProfileProperties() {
        return new FilePersistedUserProfileProperties();
    }

    /**
     * Create an instance of {@link FilePersistedPropertyDescriptions }
     * 
     */
    public FilePersistedPropertyDescriptions createFilePersistedPropertyDescriptions() {
        return new FilePersistedPropertyDescriptions();
    }

    /**
     * Create an instance of {@link FilePersistedConfiguredProducer }
     * 
     */
    public FilePersistedConfiguredProducer createFilePersistedConfiguredProducer() {
        return new FilePersistedConfiguredProducer();
    }

    /**
     * Create an instance of {@link FilePersistedPropertyDescription }
     * 
     */
    public FilePersistedPropertyDescription createFilePersistedPropertyDescription() {
        return new FilePersistedPropertyDescription();
    }

    /**
     * Create an instance of {@link FilePersistedUserProfileProperty }
     * 
     */
    public FilePersistedUserProfileProperty createFilePersistedUserProfileProperty() {
        return new FilePersistedUserProfileProperty();
    }

    /**
     * Create an instance of {@link FilePersistedExtension }
     * 
     */
    public FilePersistedExtension createFilePersistedExtension() {
        return new FilePersistedExtension();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FilePersistedConfiguredProducers }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.sun.com/portal/wsrp/consumer", name = "ConfiguredProducers")
    public JAXBElement<FilePersistedConfiguredProducers> createConfiguredProducers(FilePersistedConfiguredProducers value) {
        // FilePersistedConfiguredProducers has no @XmlRootElement, so it can only be marshalled as
        // a document root when wrapped here as ConfiguredProducers. Unmarshalling such a root
        // yields a JAXBElement, and getValue() returns the object. The null scope marks this as a
        // global element declaration.
        return new JAXBElement<FilePersistedConfiguredProducers>(_ConfiguredProducers_QNAME, FilePersistedConfiguredProducers.class, null, value);
    }

}
