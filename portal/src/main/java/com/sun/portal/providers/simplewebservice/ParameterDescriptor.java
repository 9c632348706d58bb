package com.sun.portal.providers.simplewebservice;

import com.sun.portal.providers.simplewebservice.util.XList;

/**
 * An input or output parameter of a web-service operation, or a member of a complex one. Its
 * type is the Java class of a simple type (String, Integer, Float, ...) or XList for a complex
 * type, whose value is then an XList of the members' descriptors (for an array type: one
 * descriptor, of the items).
 */
public class ParameterDescriptor {

    private String name;
    private Class type;
    private Object value;
    /** The complex parameter this one is a member of; null for none. */
    private ParameterDescriptor parent;
    private boolean arrayType = false;
    private String arrayTypeName = null;
    /** A member that may stand more than once (maxOccurs above 1). */
    private boolean repeated = false;

    public ParameterDescriptor(String name, Class type, Object value, ParameterDescriptor parent) {
        this.name = name;
        this.type = type;
        this.value = value;
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    public Class getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public boolean isSimpleType() {
        return type != XList.class;
    }

    public boolean isArrayType() {
        return arrayType;
    }

    public void setArrayType(boolean arrayType) {
        this.arrayType = arrayType;
    }

    /** An array whose items are of a simple type. */
    public boolean isSimpleTypeArray() {
        return arrayType && value instanceof XList && !((XList) value).isEmpty()
            && ((ParameterDescriptor) ((XList) value).get(0)).isSimpleType();
    }

    public void setArrayTypeName(String arrayTypeName) {
        this.arrayTypeName = arrayTypeName;
    }

    public void setRepeated(boolean repeated) {
        this.repeated = repeated;
    }

    public String toString() {
        return name + ":" + (isSimpleType() ? type.getName() : String.valueOf(value))
            + (arrayType ? "[]" : "");
    }
}
