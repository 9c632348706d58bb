/*
 * Converts between XML schema types and Java classes, and builds the parameter trees the rest of
 * the code reads. A table pairs each simple XML type name with a Java class name and is scanned in
 * both directions. The array and complex builders turn Java arrays and maps into XLists of
 * SimpleWebServiceParameters, recursing through createSWSParameterFromComplexType for nested
 * members.
 */
package com.sun.portal.providers.simplewebservice.util;

import com.sun.portal.providers.simplewebservice.ParameterDescriptor;
import com.sun.portal.providers.simplewebservice.SimpleWebServiceParameter;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * The conversions of SimpleWebServiceUtil. The simple XML types are those of
 * SimpleWebServiceTypeConstants, each with the Java class of the same name.
 */
public class SimpleWebServiceUtilImpl implements SimpleWebServiceUtil,
    SimpleWebServiceTypeConstants {

    /**
     * Each row is the XML type name and then the Java class name; lookups scan the rows in order
     * and stop at the first match.
     */
    private static final String[][] SIMPLE_TYPES = {
        {STRING, STRING_CLASSNAME}, {INT, INT_CLASSNAME}, {FLOAT, FLOAT_CLASSNAME},
        {DOUBLE, DOUBLE_CLASSNAME}, {BOOLEAN, BOOLEAN_CLASSNAME}, {LONG, LONG_CLASSNAME},
        {BYTE, BYTE_CLASSNAME}, {SHORT, SHORT_CLASSNAME}};

    public Class getSimpleClassType(String simpleXSDTypeClass) {
        for (int i = 0; i < SIMPLE_TYPES.length; i++) {
            if (SIMPLE_TYPES[i][0].equals(simpleXSDTypeClass)) {
                try {
                    return Class.forName(SIMPLE_TYPES[i][1]);
                } catch (ClassNotFoundException e) {
                    // A listed class name that fails to load is rethrown as an unchecked Error, so
                    // callers need no catch.
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
        }
        // Any other name, a complex type's for one, gives null.
        return null;
    }

    public QName getSimpleSchemaType(Class primitiveTypeClass, String schemaUrl) {
        for (int i = 0; i < SIMPLE_TYPES.length; i++) {
            // Matches on the class's full name, so a null class throws NullPointerException here.
            if (SIMPLE_TYPES[i][1].equals(primitiveTypeClass.getName())) {
                return new QName(schemaUrl, SIMPLE_TYPES[i][0]);
            }
        }
        return null;
    }

    public XList createXListFromSimpleArray(Object arrayOfValues, String targetNamespace,
                                            String arrayTypeName, String baseTypeName) {
        XList list = new XList(arrayTypeName, targetNamespace);
        ParameterDescriptor item =
            new ParameterDescriptor(baseTypeName, getSimpleClassType(baseTypeName), null, null);
        // All items share one descriptor, and a null array gives an empty list; Array.get boxes
        // primitive items, so an int array {1, 2} yields Integer 1 and Integer 2.
        for (int i = 0; arrayOfValues != null && i < Array.getLength(arrayOfValues); i++) {
            list.add(new SimpleWebServiceParameter(item, Array.get(arrayOfValues, i)));
        }
        return list;
    }

    public XList createXListFromComplexArray(Object arrayOfValues, ParameterDescriptor paramDesc) {
        XList type = (XList) paramDesc.getValue();
        XList list = new XList(type.getComplexTypeName(), type.getTargetNameSpace());
        // The item descriptor is the type's first member, so an empty member list throws
        // IndexOutOfBoundsException.
        ParameterDescriptor item = (ParameterDescriptor) type.get(0);
        for (int i = 0; arrayOfValues != null && i < Array.getLength(arrayOfValues); i++) {
            list.add(createSWSParameterFromComplexType(Array.get(arrayOfValues, i), item));
        }
        return list;
    }

    /** The parameter of a complex value: a map of member names to values. */
    public SimpleWebServiceParameter createSWSParameterFromComplexType(Object objectValue,
                                                                     ParameterDescriptor paramDesc) {
        // A null value, or any value that is not a Map, is wrapped as it stands.
        if (paramDesc.isSimpleType() || !(objectValue instanceof Map)) {
            return new SimpleWebServiceParameter(paramDesc, objectValue);
        }
        XList type = (XList) paramDesc.getValue();
        XList members = new XList(type.getComplexTypeName(), type.getTargetNameSpace());
        Map values = (Map) objectValue;
        // Members follow the type's order; map keys the type doesn't name are dropped, and a
        // member with no key gets null.
        for (Iterator i = type.iterator(); i.hasNext(); ) {
            ParameterDescriptor member = (ParameterDescriptor) i.next();
            Object value = null;
            for (Iterator k = values.keySet().iterator(); k.hasNext(); ) {
                Object key = k.next();
                // Keys compare by local part, so if two QNames share one across namespaces, the
                // key iterated last wins.
                String name = key instanceof QName ? ((QName) key).getLocalPart() : String.valueOf(key);
                if (name.equals(member.getName())) {
                    value = values.get(key);
                }
            }
            members.add(createSWSParameterFromComplexType(value, member));
        }
        return new SimpleWebServiceParameter(paramDesc, members);
    }
}
