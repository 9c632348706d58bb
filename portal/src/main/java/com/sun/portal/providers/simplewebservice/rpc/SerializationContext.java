package com.sun.portal.providers.simplewebservice.rpc;

import com.sun.portal.providers.simplewebservice.ParameterDescriptor;
import com.sun.portal.providers.simplewebservice.util.SimpleWebServiceUtilImpl;
import com.sun.portal.providers.simplewebservice.util.XList;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.simpletype.SimpleTypeEncoder;
import com.sun.xml.rpc.encoding.simpletype.XSDBooleanEncoder;
import com.sun.xml.rpc.encoding.simpletype.XSDByteEncoder;
import com.sun.xml.rpc.encoding.simpletype.XSDDoubleEncoder;
import com.sun.xml.rpc.encoding.simpletype.XSDFloatEncoder;
import com.sun.xml.rpc.encoding.simpletype.XSDIntEncoder;
import com.sun.xml.rpc.encoding.simpletype.XSDLongEncoder;
import com.sun.xml.rpc.encoding.simpletype.XSDShortEncoder;
import com.sun.xml.rpc.encoding.simpletype.XSDStringEncoder;
import com.sun.xml.rpc.util.StructMap;

import java.util.ArrayList;

import javax.xml.namespace.QName;

/**
 * What the type handlers register for one parameter: the XML type (typeQName: the simple type,
 * or the complex or array type), the item type of an array (typeArrayQName; for a simple
 * parameter its own simple type), the Java class its values have (typeHolderClass: the simple
 * type's class, the item class of a simple array, StructMap for a complex type, ArrayList for
 * an array of complex items), the encoder of a simple type and the serializer made for it.
 */
class SerializationContext {

    static final String XSD = "http://www.w3.org/2001/XMLSchema";

    QName typeQName = null;
    QName typeArrayQName = null;
    Class typeHolderClass = null;
    CombinedSerializer serializer = null;
    SimpleTypeEncoder primitiveTypeEncoder = null;

    private static final SimpleWebServiceUtilImpl util = new SimpleWebServiceUtilImpl();

    /** For a simple parameter, or an array of simple items. */
    static SerializationContext createSimpleSerializationContext(ParameterDescriptor param) {
        SerializationContext context = new SerializationContext();
        ParameterDescriptor item = param;
        if (param.isArrayType()) {
            XList array = (XList) param.getValue();
            context.typeQName = new QName(array.getTargetNameSpace(), array.getComplexTypeName());
            item = (ParameterDescriptor) array.get(0);
        }
        context.typeHolderClass = item.getType();
        context.typeArrayQName = util.getSimpleSchemaType(item.getType(), XSD);
        if (context.typeQName == null) {
            context.typeQName = context.typeArrayQName;
        }
        context.primitiveTypeEncoder = encoder(item.getType());
        return context;
    }

    /** For a complex parameter, or an array of complex items. */
    static SerializationContext createComplexSerializationContext(ParameterDescriptor param) {
        SerializationContext context = new SerializationContext();
        XList type = (XList) param.getValue();
        context.typeQName = new QName(type.getTargetNameSpace(), type.getComplexTypeName());
        if (param.isArrayType()) {
            XList item = (XList) ((ParameterDescriptor) type.get(0)).getValue();
            context.typeArrayQName = new QName(item.getTargetNameSpace(), item.getComplexTypeName());
            context.typeHolderClass = ArrayList.class;
        } else {
            context.typeHolderClass = StructMap.class;
        }
        return context;
    }

    private static SimpleTypeEncoder encoder(Class type) {
        if (type == Integer.class) {
            return XSDIntEncoder.getInstance();
        } else if (type == Float.class) {
            return XSDFloatEncoder.getInstance();
        } else if (type == Double.class) {
            return XSDDoubleEncoder.getInstance();
        } else if (type == Boolean.class) {
            return XSDBooleanEncoder.getInstance();
        } else if (type == Long.class) {
            return XSDLongEncoder.getInstance();
        } else if (type == Byte.class) {
            return XSDByteEncoder.getInstance();
        } else if (type == Short.class) {
            return XSDShortEncoder.getInstance();
        }
        return XSDStringEncoder.getInstance();
    }
}
