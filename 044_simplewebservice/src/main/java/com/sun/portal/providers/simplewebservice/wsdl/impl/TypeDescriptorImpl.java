/*
 * Holds a schema type's name, its element descriptors both as a name-keyed map and as an ordered
 * list, and its schema target namespace, all set by the constructor. The array flag and array type
 * name start unset and can be changed later through setters. The map and list are stored and
 * returned by reference, and nothing checks that they hold the same elements.
 */
package com.sun.portal.providers.simplewebservice.wsdl.impl;

import com.sun.portal.providers.simplewebservice.wsdl.TypeDescriptor;
import com.sun.portal.providers.simplewebservice.wsdl.TypeElementDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TypeDescriptorImpl implements TypeDescriptor {

    private String name = null;
    /**
     * These initial collections are always replaced by the constructor arguments.
     */
    private Map typeElementDescriptors = new HashMap();
    private List orderedTypeElementDescriptors = new ArrayList();
    private String typesSchemaTargetNamespace = null;
    private boolean arrayType = false;
    private String arrayTypeName = null;

    public TypeDescriptorImpl(String name,
                              Map typeElementDescriptors,
                              List orderedTypeElementDescriptors,
                              String typesSchemaTargetNamespace) {

        this.name = name;
        this.typeElementDescriptors = typeElementDescriptors;
        this.orderedTypeElementDescriptors = orderedTypeElementDescriptors;
        this.typesSchemaTargetNamespace = typesSchemaTargetNamespace;

    }

    public String getName() {
        return name;
    }

    /**
     * This returns null when no element has that name, and it requires the map to be non-null.
     */
    public TypeElementDescriptor getTypeElementDescriptor(String name) {
        return (TypeElementDescriptor)typeElementDescriptors.get(name);
    }

    public Map getTypeElementDescriptors() {
        return typeElementDescriptors;
    }

    public List getOrderedTypeElementDescriptors() {
        return orderedTypeElementDescriptors;
    }

    public String getSchemaTargetNamespace() {
        return typesSchemaTargetNamespace;
    }

    /**
     * This stays false until setArrayType is called.
     */
    public boolean isArrayType() {
        return arrayType;
    }

    public void setArrayType(boolean arrayType) {
        this.arrayType = arrayType;
    }

    public String getArrayTypeName() {
        return arrayTypeName;
    }

    public void setArrayTypeName(String arrayTypeName) {
        this.arrayTypeName = arrayTypeName;
    }

    public String toString() {
        StringBuffer str = new StringBuffer();

        str.append("\nTypeDescriptor: name="+name);
        if (typeElementDescriptors != null) {
            // The elements print in the map's iteration order, not the order of the ordered list.
            Iterator itr = typeElementDescriptors.values().iterator();
            while (itr.hasNext()) {
                Object typeElementDescriptor = itr.next();
                str.append("\n"+typeElementDescriptor);
            }
        }

        // The namespace is appended even when it is null, and then it prints as "null".
        str.append("\nSchema Target Namespace="+typesSchemaTargetNamespace);

        return str.toString();
    }
}
