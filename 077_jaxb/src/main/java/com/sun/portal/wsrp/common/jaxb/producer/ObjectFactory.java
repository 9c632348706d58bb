/*
 * Builds the binding context for the producer schema and creates its content objects. A static
 * initializer runs once: it loads each interface class by name, records which implementation class
 * name backs each interface and which qualified element names may be document roots, and wraps
 * both maps and this class in one GrammarInfoImpl. Every ObjectFactory passes that shared grammar
 * to DefaultJAXBContextImpl, while the create methods build implementation objects directly.
 */
package com.sun.portal.wsrp.common.jaxb.producer;

import com.sun.portal.wsrp.common.jaxb.producer.impl.AttributeMappingTypeImpl;
import com.sun.portal.wsrp.common.jaxb.producer.impl.ProducerRegistryElementImpl;
import com.sun.portal.wsrp.common.jaxb.producer.impl.ProducerRegistryImpl;
import com.sun.portal.wsrp.common.jaxb.producer.impl.ProducerRegistryTypeImpl;
import com.sun.portal.wsrp.common.jaxb.producer.impl.ProfileMapImpl;
import com.sun.portal.wsrp.common.jaxb.producer.impl.ProfileMapTypeImpl;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.DefaultJAXBContextImpl;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.GrammarInfo;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

public class ObjectFactory
    extends DefaultJAXBContextImpl
{

    /**
     * Built once in the static block and shared by every instance through the constructor.
     */
    public static final GrammarInfo grammarInfo;
    /**
     * Holds the Class loaded from the JAXBVersion name during static initialization.
     */
    public static final Class version;
    /**
     * Cached Class objects, each null until the static block first looks it up by name and stores
     * it for reuse.
     */
    static Class objectFactoryClass;
    static Class jaxbVersionClass;
    static Class producerRegistryTypeClass;
    static Class profileMapClass;
    static Class attributeMappingTypeClass;
    static Class profileMapTypeClass;
    static Class producerRegistryClass;
    static Class producerRegistryElementClass;
    /**
     * Maps each content interface Class to the fully qualified name of its implementation class,
     * as a String.
     */
    private static HashMap defaultImplementations;
    /**
     * Maps a namespace-qualified element name to the interface Class bound to that root element;
     * two entries are added.
     */
    private static HashMap rootTagMap;

    public ObjectFactory() {
        // Each instance reuses the one static grammar, so construction does no class lookup.
        super(grammarInfo);
    }

    public Object newInstance( Class javaContentInterface )
        throws JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    public Object getProperty( String name )
        throws PropertyException
    {
        return super.getProperty(name);
    }

    public void setProperty( String name, Object value )
        throws PropertyException
    {
        super.setProperty(name, value);
    }

    public ProducerRegistryType createProducerRegistryType()
        throws JAXBException
    {
        // Instantiates the implementation class with new rather than through the
        // defaultImplementations lookup; the other create methods do the same.
        return new ProducerRegistryTypeImpl();
    }

    public ProfileMap createProfileMap()
        throws JAXBException
    {
        return new ProfileMapImpl();
    }

    public AttributeMappingType createAttributeMappingType()
        throws JAXBException
    {
        return new AttributeMappingTypeImpl();
    }

    public ProfileMapType createProfileMapType()
        throws JAXBException
    {
        return new ProfileMapTypeImpl();
    }

    public ProducerRegistry createProducerRegistry()
        throws JAXBException
    {
        return new ProducerRegistryImpl();
    }

    public ProducerRegistryElement createProducerRegistryElement()
        throws JAXBException
    {
        return new ProducerRegistryElementImpl();
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the static
     * initializer needs no try block; a missing class aborts initialization of ObjectFactory.
     */
    static Class classForName( String className ) {
        try {
            return Class.forName(className);
        } catch ( ClassNotFoundException e ) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        // The maps are created first so they can be handed to GrammarInfoImpl while still empty;
        // the later statements fill them.
        defaultImplementations = new HashMap();
        rootTagMap = new HashMap();
        // The conditional loads the class by name only while the cached field is still null, then
        // stores the result.
        grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, (objectFactoryClass!= null?objectFactoryClass:(objectFactoryClass = classForName("com.sun.portal.wsrp.common.jaxb.producer.ObjectFactory"))));
        version = (jaxbVersionClass!= null?jaxbVersionClass:(jaxbVersionClass = classForName("com.sun.portal.wsrp.common.jaxb.producer.impl.JAXBVersion")));
        // Each key first copies the static field into itself, falling back to classForName when it
        // is null; six interfaces are registered.
        defaultImplementations.put(((producerRegistryTypeClass = ObjectFactory.producerRegistryTypeClass)!= null?producerRegistryTypeClass:(producerRegistryTypeClass = classForName("com.sun.portal.wsrp.common.jaxb.producer.ProducerRegistryType"))), "com.sun.portal.wsrp.common.jaxb.producer.impl.ProducerRegistryTypeImpl");
        defaultImplementations.put(((profileMapClass = ObjectFactory.profileMapClass)!= null?profileMapClass:(profileMapClass = classForName("com.sun.portal.wsrp.common.jaxb.producer.ProfileMap"))), "com.sun.portal.wsrp.common.jaxb.producer.impl.ProfileMapImpl");
        defaultImplementations.put(((attributeMappingTypeClass = ObjectFactory.attributeMappingTypeClass)!= null?attributeMappingTypeClass:(attributeMappingTypeClass = classForName("com.sun.portal.wsrp.common.jaxb.producer.AttributeMappingType"))), "com.sun.portal.wsrp.common.jaxb.producer.impl.AttributeMappingTypeImpl");
        defaultImplementations.put(((profileMapTypeClass = ObjectFactory.profileMapTypeClass)!= null?profileMapTypeClass:(profileMapTypeClass = classForName("com.sun.portal.wsrp.common.jaxb.producer.ProfileMapType"))), "com.sun.portal.wsrp.common.jaxb.producer.impl.ProfileMapTypeImpl");
        defaultImplementations.put(((producerRegistryClass = ObjectFactory.producerRegistryClass)!= null?producerRegistryClass:(producerRegistryClass = classForName("com.sun.portal.wsrp.common.jaxb.producer.ProducerRegistry"))), "com.sun.portal.wsrp.common.jaxb.producer.impl.ProducerRegistryImpl");
        defaultImplementations.put(((producerRegistryElementClass = ObjectFactory.producerRegistryElementClass)!= null?producerRegistryElementClass:(producerRegistryElementClass = classForName("com.sun.portal.wsrp.common.jaxb.producer.ProducerRegistryElement"))), "com.sun.portal.wsrp.common.jaxb.producer.impl.ProducerRegistryElementImpl");
        // Reuses the producerRegistryClass and profileMapClass values cached above, so no second
        // lookup occurs; these two interfaces also extend Element.
        rootTagMap.put(new QName("http://www.sun.com/portal/wsrp/producer", "ProducerRegistry"), ((producerRegistryClass = ObjectFactory.producerRegistryClass)!= null?producerRegistryClass:(producerRegistryClass = classForName("com.sun.portal.wsrp.common.jaxb.producer.ProducerRegistry"))));
        // Example: a root named ProfileMap in the producer namespace maps to the ProfileMap
        // interface, whose implementation name is ProfileMapImpl.
        rootTagMap.put(new QName("http://www.sun.com/portal/wsrp/producer", "ProfileMap"), ((profileMapClass = ObjectFactory.profileMapClass)!= null?profileMapClass:(profileMapClass = classForName("com.sun.portal.wsrp.common.jaxb.producer.ProfileMap"))));
    }
}
