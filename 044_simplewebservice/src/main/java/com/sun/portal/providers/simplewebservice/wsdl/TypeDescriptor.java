/*
 * Read-only view of a named schema type: its element descriptors by name and in order, target
 * namespace, and a settable array flag and name.
 */
package com.sun.portal.providers.simplewebservice.wsdl;

import java.util.List;
import java.util.Map;

public interface TypeDescriptor {

    String getName();

    TypeElementDescriptor getTypeElementDescriptor(String name);

    Map getTypeElementDescriptors();

    List getOrderedTypeElementDescriptors();

    String getSchemaTargetNamespace();

    boolean isArrayType();

    void setArrayType(boolean isArrayType);

    String getArrayTypeName();

    void setArrayTypeName(String arrayTypeName);
}
