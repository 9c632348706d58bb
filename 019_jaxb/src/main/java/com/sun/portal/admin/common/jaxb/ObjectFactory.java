package com.sun.portal.admin.common.jaxb;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

@SuppressWarnings({"unchecked"}) public class ObjectFactory extends com.sun.portal.admin.common.jaxb.impl.runtime.DefaultJAXBContextImpl {
    
    // Maps each content interface Class to the fully qualified name of its implementation class;
    // the static block fills it with three entries after grammarInfo has already been built around
    // it.
    private static java.util.HashMap defaultImplementations = new java.util.HashMap(16, 0.75f);
    // Maps a root element QName to the interface it unmarshals into; PortalResource is the only
    // entry put here.
    private static java.util.HashMap rootTagMap = new java.util.HashMap();

    /**
     * this object contains the registry information.
     */
    public static final com.sun.portal.admin.common.jaxb.impl.runtime.GrammarInfo grammarInfo = new com.sun.portal.admin.common.jaxb.impl.runtime.GrammarInfoImpl(rootTagMap,
            defaultImplementations,(ObjectFactory.objectFactoryClass==null?(ObjectFactory.objectFactoryClass = classForName("com.sun.portal.admin.common.jaxb.ObjectFactory")):ObjectFactory.objectFactoryClass));

    // Resolved during class initialization, so if the version class cannot be found, loading
    // ObjectFactory itself fails with NoClassDefFoundError.
    public static final Class version = (ObjectFactory.jaxbVersionClass==null?(ObjectFactory.jaxbVersionClass = classForName("com.sun.portal.admin.common.jaxb.impl.JAXBVersion")):ObjectFactory.jaxbVersionClass);

    public ObjectFactory() {
        // Every instance passes the same static grammarInfo, so all contexts built here share one
        // set of mappings.
        super(grammarInfo);
    }

    public Object newInstance(Class javaContentInterface) throws JAXBException {
        return super.newInstance(javaContentInterface);
    }

    public Object getProperty(String name) throws PropertyException {
        return super.getProperty(name);
    }

    public void setProperty(String name, Object value) throws PropertyException {
        super.setProperty(name, value);
    }


    /**
     * Create an instance of PortalResource 
     */
    public com.sun.portal.admin.common.jaxb.PortalResource createPortalResource()throws JAXBException {
        // Builds the implementation directly instead of looking it up in defaultImplementations,
        // so adding a content type means updating both the map and a create method.
        return new com.sun.portal.admin.common.jaxb.impl.PortalResourceImpl();
    }

    /**
     * Create an instance of Attribute 
     */
    public com.sun.portal.admin.common.jaxb.Attribute createAttribute()throws JAXBException {
        return new com.sun.portal.admin.common.jaxb.impl.AttributeImpl();
    }

    /**
     * Create an instance of PortalResourceType 
     */
    public com.sun.portal.admin.common.jaxb.PortalResourceType createPortalResourceType()throws JAXBException {
        return new com.sun.portal.admin.common.jaxb.impl.PortalResourceTypeImpl();
    }

    // These cache fields have no initializer, so the values stored into objectFactoryClass and
    // jaxbVersionClass by the earlier grammarInfo and version initializers are kept.
    static Class objectFactoryClass;
    static Class jaxbVersionClass;
    static Class portalResourceClass;
    static Class attributeClass;
    static Class portalResourceTypeClass;

    static {
        // static constructor of ObjectFactory
        defaultImplementations.put((portalResourceClass==null?(portalResourceClass=classForName("com.sun.portal.admin.common.jaxb.PortalResource")):portalResourceClass),
                "com.sun.portal.admin.common.jaxb.impl.PortalResourceImpl");
        defaultImplementations.put((attributeClass==null?(attributeClass=classForName("com.sun.portal.admin.common.jaxb.Attribute")):attributeClass),
                "com.sun.portal.admin.common.jaxb.impl.AttributeImpl");
        defaultImplementations.put((portalResourceTypeClass==null?(portalResourceTypeClass=classForName("com.sun.portal.admin.common.jaxb.PortalResourceType")):portalResourceTypeClass),
                "com.sun.portal.admin.common.jaxb.impl.PortalResourceTypeImpl");

        // The interface Class reused here comes from the cache filled by the first put in this
        // block, so no second lookup happens.
        rootTagMap.put(new QName("http://www.sun.com/portal/admin","PortalResource"), (portalResourceClass==null?(portalResourceClass=classForName("com.sun.portal.admin.common.jaxb.PortalResource")):portalResourceClass));
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Rethrown as an Error so that static initializers, which cannot throw checked
            // exceptions, can call this method; the class then fails to initialize.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
