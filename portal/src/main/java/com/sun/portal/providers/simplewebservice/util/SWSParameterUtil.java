package com.sun.portal.providers.simplewebservice.util;

import com.sun.portal.providers.simplewebservice.ParameterDescriptor;
import com.sun.portal.providers.simplewebservice.SimpleWebServiceParameter;
import com.sun.portal.providers.simplewebservice.WebServiceDescriptor;
import com.sun.xml.rpc.util.StructMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ParameterMode;
import javax.xml.soap.SOAPElement;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Binds SimpleWebServiceParameters to a JAX-RPC Call and back: declares the operation's
 * parameters and return type (a complex value is a StructMap, an array of complex items an
 * ArrayList, of simple items an XList; a document-literal result a SOAPElement), turns the
 * values into the parameters' Java types, and the call's result into a parameter of the
 * operation's first output.
 */
public class SWSParameterUtil {

    private static final String XSD = "http://www.w3.org/2001/XMLSchema";
    private static SWSParameterUtil instance = new SWSParameterUtil();

    private SimpleWebServiceUtilImpl util = new SimpleWebServiceUtilImpl();

    public static SWSParameterUtil getInstace() {
        return instance;
    }

    private SWSParameterUtil() {
    }

    public void setIOParameters(Call call, WebServiceDescriptor webServiceDescriptor,
                                SimpleWebServiceParameter[] inputValues) {
        ParameterDescriptor[] in = webServiceDescriptor.getInputParams();
        for (int i = 0; i < in.length; i++) {
            call.addParameter(in[i].getName(), xmlType(in[i]), javaType(in[i]), ParameterMode.IN);
        }
        ParameterDescriptor[] out = webServiceDescriptor.getOutputParams();
        if (!webServiceDescriptor.isOneWayOperation() && out.length > 0) {
            call.setReturnType(xmlType(out[0]), isDocument(webServiceDescriptor)
                               ? SOAPElement.class : javaType(out[0]));
        }
    }

    /** The values as the Java types of setIOParameters, in the order of the input parameters. */
    public Object getValues(SimpleWebServiceParameter[] inputValues,
                            WebServiceDescriptor webServiceDescriptor) {
        ParameterDescriptor[] in = webServiceDescriptor.getInputParams();
        int n = inputValues == null ? 0 : inputValues.length;
        if (n != in.length) {
            throw new IllegalArgumentException(in.length + " input values expected, not " + n);
        }
        Object[] values = new Object[n];
        for (int i = 0; i < n; i++) {
            values[i] = value(inputValues[i], isDocument(webServiceDescriptor));
        }
        return values;
    }

    /** The call's result as a parameter of the first output. */
    public SimpleWebServiceParameter getSWSPFromResponse(Object returnValue,
                                                         WebServiceDescriptor webServiceDescriptor) {
        ParameterDescriptor out = webServiceDescriptor.getOutputParams()[0];
        if (returnValue instanceof SOAPElement) {
            returnValue = out.isSimpleType() ? ((SOAPElement) returnValue).getTextContent().trim()
                : members((Element) returnValue);
        }
        return util.createSWSParameterFromComplexType(returnValue, out);
    }

    /** An element's children: name to text, or to the map of their own children. */
    private static Map members(Element element) {
        Map map = new StructMap();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Element e = (Element) n;
                boolean complex = false;
                for (Node c = e.getFirstChild(); c != null && !complex; c = c.getNextSibling()) {
                    complex = c instanceof Element;
                }
                map.put(new QName(e.getNamespaceURI(), e.getLocalName()),
                        complex ? (Object) members(e) : e.getTextContent().trim());
            }
        }
        return map;
    }

    private static boolean isDocument(WebServiceDescriptor webServiceDescriptor) {
        return "document".equals(webServiceDescriptor.getSOAPBindingStyle());
    }

    private QName xmlType(ParameterDescriptor param) {
        if (param.isSimpleType()) {
            return util.getSimpleSchemaType(param.getType(), XSD);
        }
        XList type = (XList) param.getValue();
        return new QName(type.getTargetNameSpace(), type.getComplexTypeName());
    }

    private static Class javaType(ParameterDescriptor param) {
        if (param.isSimpleType()) {
            return param.getType();
        }
        return param.isSimpleTypeArray() ? XList.class
            : param.isArrayType() ? ArrayList.class : StructMap.class;
    }

    /**
     * A simple value in its parameter's class (a String is converted), a complex one as a
     * StructMap of its members (named in the type's namespace in a document, plainly in RPC), an
     * array as a list of its items.
     */
    private Object value(SimpleWebServiceParameter param, boolean document) {
        Object value = param.getValue();
        ParameterDescriptor desc = param.getParameterDescriptor();
        if (desc.isSimpleType()) {
            return value instanceof String ? convert((String) value, desc.getType()) : value;
        }
        XList members = (XList) value;
        if (desc.isArrayType()) {
            List items = desc.isSimpleTypeArray()
                ? new XList(members.getComplexTypeName(), members.getTargetNameSpace())
                : new ArrayList();
            for (Iterator i = members.iterator(); i.hasNext(); ) {
                items.add(value((SimpleWebServiceParameter) i.next(), document));
            }
            return items;
        }
        StructMap map = new StructMap();
        for (Iterator i = members.iterator(); i.hasNext(); ) {
            SimpleWebServiceParameter member = (SimpleWebServiceParameter) i.next();
            map.put(new QName(document ? members.getTargetNameSpace() : "", member.getName()),
                    value(member, document));
        }
        return map;
    }

    private static Object convert(String value, Class type) {
        if (type == Integer.class) {
            return Integer.valueOf(value.trim());
        } else if (type == Float.class) {
            return Float.valueOf(value.trim());
        } else if (type == Double.class) {
            return Double.valueOf(value.trim());
        } else if (type == Boolean.class) {
            return Boolean.valueOf(value.trim());
        } else if (type == Long.class) {
            return Long.valueOf(value.trim());
        } else if (type == Byte.class) {
            return Byte.valueOf(value.trim());
        } else if (type == Short.class) {
            return Short.valueOf(value.trim());
        }
        return value;
    }
}
