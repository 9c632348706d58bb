/*
 * Copies stub beans to JAXB binding objects and back by reflection, and turns binding objects into
 * XML text and back with the marshaller and unmarshaller of one shared ObjectFactory. The public
 * methods chain these steps: XML goes through unmarshal and then fromJAXB to a stub bean, and a
 * stub bean goes through toJAXB and then getJAXBXML to XML. toJAXB and fromJAXB recurse through
 * toJAXBValue and fromJAXBValue to handle nested beans, arrays and enumerations. One lazily
 * created instance holds the ObjectFactory, and the static getModelDescription also goes through
 * it.
 */
package com.sun.portal.wsrp.common;

import com.sun.portal.wsrp.WSRPException;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelDescription;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyDescriptionType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationData;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBServiceDescription;
import com.sun.portal.wsrp.common.jaxb.wsrp.ObjectFactory;
import com.sun.portal.wsrp.common.stubs.ModelDescription;
import com.sun.portal.wsrp.common.stubs.PropertyDescription;
import com.sun.portal.wsrp.common.stubs.RegistrationData;
import com.sun.portal.wsrp.common.stubs.ServiceDescription;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.List;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Converts the WSRP value types of the SOAP stubs to the JAXB 1 bindings of the same schema
 * types, and both to XML and back, for the WSRP settings kept as text in the directory.
 * A stub type X is the binding's JAXBXType: each property is copied by name, a stub array to the
 * binding's list (an empty list to an empty array), a stub enumeration (CookieProtocol,
 * StateChange) to its string value; the extensions are left out.
 */
public class WSRPFactory {

    /**
     * Used when the target type is not known: a nested stub class Foo is matched to the binding
     * interface JAXB_PACKAGE + ".JAXBFooType".
     */
    private static final String JAXB_PACKAGE = "com.sun.portal.wsrp.common.jaxb.wsrp";
    /**
     * The package name plus a dot marks values that are stub beans to convert; values of any other
     * class pass through unchanged.
     */
    private static final String STUBS_PACKAGE = "com.sun.portal.wsrp.common.stubs";

    private static WSRPFactory instance = null;

    private ObjectFactory objectFactory;

    private WSRPFactory() throws WSRPException {
        objectFactory = new ObjectFactory();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized WSRPFactory getInstance() throws WSRPException {
        if (instance == null) {
            instance = new WSRPFactory();
        }
        return instance;
    }

    public ObjectFactory getObjectFactory() {
        return objectFactory;
    }

    /**
     * Wraps the checked WSRPException in an IllegalStateException, so callers need no throws
     * clause.
     */
    public static ModelDescription getModelDescription(JAXBModelDescription jaxb) {
        try {
            return (ModelDescription) getInstance().fromJAXB(jaxb, ModelDescription.class);
        } catch (WSRPException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public JAXBPropertyDescriptionType getJAXBPropertyDescription(PropertyDescription pd)
        throws WSRPException {
        return (JAXBPropertyDescriptionType) toJAXB(pd, JAXBPropertyDescriptionType.class);
    }

    public JAXBModelDescription getJAXBModelDescription(String xml) throws WSRPException {
        return (JAXBModelDescription) unmarshal(xml);
    }

    /** The registration data of a &lt;RegistrationData&gt; (or &lt;register&gt;) document. */
    public RegistrationData getRegistrationData(String xml) throws WSRPException {
        // unmarshal returns whatever root element the document has; fromJAXB reads it only through
        // getters whose names match the stub's setters.
        return (RegistrationData) fromJAXB(unmarshal(xml), RegistrationData.class);
    }

    public String getModelDescriptionXML(ModelDescription md) throws WSRPException {
        return getJAXBXML(toJAXB(md, JAXBModelDescription.class), false);
    }

    public String getRegistrationDataXML(RegistrationData rd) throws WSRPException {
        return getJAXBXML(toJAXB(rd, JAXBRegistrationData.class), false);
    }

    public ServiceDescription getServiceDescription(String xml) throws WSRPException {
        return (ServiceDescription) fromJAXB(unmarshal(xml), ServiceDescription.class);
    }

    public String getServiceDescriptionXML(ServiceDescription sd) throws WSRPException {
        return getJAXBXML(toJAXB(sd, JAXBServiceDescription.class), false);
    }

    /** The XML document of a binding's element, indented when formatted. */
    public String getJAXBXML(Object jaxb, boolean formatted) throws WSRPException {
        try {
            Marshaller m = objectFactory.createMarshaller();
            // The marshaller property takes an object, so the flag is boxed.
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.valueOf(formatted));
            StringWriter w = new StringWriter();
            m.marshal(jaxb, w);
            return w.toString();
        } catch (JAXBException e) {
            throw new WSRPException("could not write XML of " + jaxb, e);
        }
    }

    private Object unmarshal(String xml) throws WSRPException {
        try {
            return objectFactory.createUnmarshaller().unmarshal(new StringReader(xml));
        } catch (JAXBException e) {
            throw new WSRPException("could not read XML " + xml, e);
        }
    }

    /** The binding object of type (a JAXB interface) with the properties of the stub bean. */
    private Object toJAXB(Object bean, Class type) throws WSRPException {
        // A null bean gives null rather than an empty binding object.
        if (bean == null) {
            return null;
        }
        try {
            Object jaxb = objectFactory.newInstance(type);
            // getMethods also returns inherited public methods; property() keeps only no-argument
            // get/is methods and drops getClass.
            Method[] getters = bean.getClass().getMethods();
            for (int i = 0; i < getters.length; i++) {
                String property = property(getters[i]);
                Object value = property == null ? null : getters[i].invoke(bean, null);
                Method jaxbGetter = property == null ? null : getter(jaxb.getClass(), property);
                // Skips properties whose value is null, properties the binding has no getter for,
                // and Extensions.
                if (value == null || jaxbGetter == null || property.equals("Extensions")) {
                    continue;
                }
                // A list property is filled through the list its getter returns, with no setter
                // call; each array element is converted with a null type, so a nested stub is
                // matched to its binding by name.
                if (List.class.isAssignableFrom(jaxbGetter.getReturnType())) {
                    List list = (List) jaxbGetter.invoke(jaxb, null);
                    for (int j = 0; j < Array.getLength(value); j++) {
                        list.add(toJAXBValue(Array.get(value, j), null));
                    }
                } else {
                    // The setter's parameter type is taken from the binding getter's return type;
                    // for example, getName returning String leads to a call of setName(String).
                    Class t = jaxbGetter.getReturnType();
                    jaxb.getClass().getMethod("set" + property, new Class[] {t})
                        .invoke(jaxb, new Object[] {toJAXBValue(value, t)});
                }
            }
            return jaxb;
        } catch (WSRPException e) {
            // Rethrown as it is, so a failure in a nested conversion is not wrapped a second time.
            throw e;
        } catch (Exception e) {
            throw new WSRPException("could not convert " + bean.getClass().getName(), e);
        }
    }

    private Object toJAXBValue(Object value, Class type) throws Exception {
        // Enumerations are checked first and reduce to their getValue() string, for example a
        // CookieProtocol to its string value.
        if (value.getClass().getName().startsWith(STUBS_PACKAGE + ".")) {
            Method getValue = enumValue(value.getClass());
            if (getValue != null) {
                return getValue.invoke(value, null);
            }
            // A declared interface type is used as the target; otherwise the name is derived, so
            // the stub class PropertyDescription maps to JAXBPropertyDescriptionType.
            return toJAXB(value, type != null && type.isInterface() ? type
                : Class.forName(JAXB_PACKAGE + ".JAXB" + simpleName(value.getClass()) + "Type"));
        }
        return value;
    }

    /** The stub bean of class type with the properties of the binding object. */
    private Object fromJAXB(Object jaxb, Class type) throws WSRPException {
        try {
            // The stub class needs a public no-argument constructor.
            Object bean = type.newInstance();
            Method[] setters = type.getMethods();
            for (int i = 0; i < setters.length; i++) {
                // Only one-argument setters count; setFoo gives the property "Foo", which is
                // looked up on the binding as getFoo or isFoo.
                if (!setters[i].getName().startsWith("set")
                    || setters[i].getParameterTypes().length != 1) {
                    continue;
                }
                String property = setters[i].getName().substring(3);
                Class t = setters[i].getParameterTypes()[0];
                Method jaxbGetter = getter(jaxb.getClass(), property);
                Object value = jaxbGetter == null ? null : jaxbGetter.invoke(jaxb, null);
                if (value == null || property.equals("Extensions")) {
                    continue;
                }
                // A list becomes an array of the setter's component type with the same length, so
                // an empty list gives an empty array rather than being skipped.
                if (t.isArray() && value instanceof List) {
                    List list = (List) value;
                    Object array = Array.newInstance(t.getComponentType(), list.size());
                    for (int j = 0; j < list.size(); j++) {
                        Array.set(array, j, fromJAXBValue(list.get(j), t.getComponentType()));
                    }
                    value = array;
                } else {
                    value = fromJAXBValue(value, t);
                }
                setters[i].invoke(bean, new Object[] {value});
            }
            return bean;
        } catch (WSRPException e) {
            throw e;
        } catch (Exception e) {
            throw new WSRPException("could not convert to " + type.getName(), e);
        }
    }

    private Object fromJAXBValue(Object value, Class type) throws Exception {
        // For a primitive parameter the getter has already returned a wrapper, which invoke
        // unboxes; a value already of the target type is passed through.
        if (type.isPrimitive() || type.isInstance(value)) {
            return value;
        }
        // A string going into a stub enumeration is turned into the enumeration by its static
        // fromValue.
        if (value instanceof String && enumValue(type) != null) {
            return type.getMethod("fromValue", new Class[] {String.class})
                .invoke(null, new Object[] {value});
        }
        // Any other value is taken to be a nested binding object and converted recursively to the
        // stub class.
        return fromJAXB(value, type);
    }

    /** The property a bean getter reads ("Name" of getName/isName); null for other methods. */
    private static String property(Method m) {
        String name = m.getName();
        // getClass is excluded so that the Class object is not copied as a property.
        if (m.getParameterTypes().length != 0 || name.equals("getClass")) {
            return null;
        }
        // The length checks keep a method named just "get" or "is" from giving an empty property
        // name.
        if (name.startsWith("get") && name.length() > 3) {
            return name.substring(3);
        } else if (name.startsWith("is") && name.length() > 2) {
            return name.substring(2);
        }
        return null;
    }

    /**
     * Tries get first and then is, so that boolean properties are found too.
     */
    private static Method getter(Class c, String property) {
        try {
            return c.getMethod("get" + property, null);
        } catch (NoSuchMethodException e) {
            try {
                return c.getMethod("is" + property, null);
            } catch (NoSuchMethodException e2) {
                return null;
            }
        }
    }

    /** getValue() of a stub enumeration (a class with fromValue); null for other classes. */
    private static Method enumValue(Class c) {
        try {
            // Only the presence of fromValue matters here; if it is missing, NoSuchMethodException
            // leads to null.
            c.getMethod("fromValue", new Class[] {String.class});
            return c.getMethod("getValue", null);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static String simpleName(Class c) {
        String name = c.getName();
        // For example, com.sun.portal.wsrp.common.stubs.NamedString gives "NamedString".
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
