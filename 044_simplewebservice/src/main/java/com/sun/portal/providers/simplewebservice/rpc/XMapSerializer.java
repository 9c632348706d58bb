/*
 * Holds a StructMap as SOAP-encoded struct members, writing each key/value pair as one child
 * element and reading child elements back into a StructMap keyed by element name. Each member's
 * serializer or deserializer is looked up in the registry given to initialize, so initialize must
 * run before either direction is used. The member's XML type comes from its Java class through
 * javaToXmlType, from an xsi:type attribute, or from the parameter descriptor matched by member
 * name. Types in the 1999 XSD namespace are rewritten to the QNames held in javaToXmlType. Members
 * that cannot be finished while reading are tied to an XMapBuilder, and the deserialization state
 * is returned in place of the map.
 */
package com.sun.portal.providers.simplewebservice.rpc;

import com.sun.portal.providers.simplewebservice.ParameterDescriptor;
import com.sun.portal.providers.simplewebservice.util.XList;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.JAXRPCDeserializer;
import com.sun.xml.rpc.encoding.JAXRPCSerializer;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.SerializerBase;
import com.sun.xml.rpc.processor.modeler.rmi.SOAPSimpleTypeCreator;
import com.sun.xml.rpc.streaming.Attributes;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.util.StructMap;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * This class defines the {@link StructMap} Serializer.<br>
 * It defines how the {@link StructMap} object is populated into the SOAP message
 * and how it is generated from it.
 */

public class XMapSerializer extends ObjectSerializerBase
    implements Initializable {

	
	/**
	 * On input, an xsi:type in this 1999 namespace is rewritten by local name through
	 * getNewSimpleTypeQName.
	 */
	private static final String old_XSD_URI = 
	    "http://www.w3.org/1999/XMLSchema";
	    
	/**
	 * Fallback namespace for the type attribute, checked only when no attribute in the 2001
	 * namespace is present.
	 */
	private static final String old_XSI_URI = 
	    "http://www.w3.org/1999/XMLSchema-instance";
	    
    /**
     * Its value must be an XList of child ParameterDescriptors, each with an XList value;
     * getXMLTypeFromParamDesc searches it by member name.
     */
    protected ParameterDescriptor paramDesc = null;

    /**
     * Null until initialize is called, and both doSerializeInstance and doDeserialize dereference
     * it.
     */
    protected InternalTypeMappingRegistry registry = null;

    /**
     * Filled in the constructor by SOAPSimpleTypeCreator, keyed by the classes that
     * getBoxedClassFor returns, such as int.class or String.class.
     */
    protected Map javaToXmlType = new HashMap();

    public XMapSerializer(QName type,
                               boolean encodeType,
                               boolean isNullable,
                               String encodingStyle, ParameterDescriptor paramDesc) {

        super(type, encodeType, isNullable, encodingStyle);
        SOAPSimpleTypeCreator simple = new SOAPSimpleTypeCreator();
        simple.initializeJavaToXmlTypeMap(javaToXmlType);
        this.paramDesc = paramDesc;
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {

        this.registry = registry;
    }

    protected void doSerializeInstance(Object obj,
                                       XMLWriter writer,
                                       SOAPSerializationContext context)
        throws Exception {

        StructMap map = (StructMap) obj;
        Iterator keys = map.keys().iterator();
        Iterator values = map.values().iterator();
        JAXRPCSerializer memberSerializer;

        // The key and value iterators are advanced in step, so each value is paired with the key
        // at the same position of the StructMap.
        while (keys.hasNext()) {
        	Object value = values.next(); 
        	QName name = (QName) keys.next();
        	if (value != null) {
	        	// An Integer value yields int.class and therefore the XML type stored for
	        	// int.class; classes outside the wrapper, String and primitive set yield null.
	        	Class cls = (Class) getBoxedClassFor(value.getClass());
	        	
	        	// For any other class the XML type must come from the descriptor entry whose name
	        	// equals the member's local name.
	        	if (cls == null){
	        		Class clsz = value.getClass();
	        		QName qName = getXMLTypeFromParamDesc(name);
				    memberSerializer = (JAXRPCSerializer) registry.getSerializer(
	        				"http://schemas.xmlsoap.org/soap/encoding/", qName);
	        		
	        	} else
	            	memberSerializer = (JAXRPCSerializer) registry.getSerializer(
	        				"http://schemas.xmlsoap.org/soap/encoding/", cls, 
	        			(QName) javaToXmlType.get(cls));
        	    memberSerializer.serialize(value,
	        			name,
	        			null,
	        			writer,
	        			context);
        	} else {
        		// A null value is still written as an element under its member name rather than
        		// being dropped.
        		this.serializeNull(name, writer, context);
        	}
        }
    }

    protected Object doDeserialize(SOAPDeserializationState state,
                                   XMLReader reader,
                                   SOAPDeserializationContext context)
        throws Exception {

    	StructMap map = new StructMap();
        boolean newState = true;
        XMapBuilder builder = null;
        // Counts every member, null ones included, so it is the position passed to
        // registerWithMemberState and later received by XMapBuilder.setMember.
        int i = 0;
        while (reader.nextElementContent() != XMLReader.END) {
            QName memberName = reader.getName();
            boolean isNullMember = SerializerBase.getNullStatus(reader);
            Object value = null;
            if(!isNullMember) {
            	// The xsi:type attribute takes precedence; the descriptor is consulted only when
            	// no attribute is present. For example, an old-namespace int becomes the QName
            	// javaToXmlType holds for int.class.
            	QName memberType = getType(reader);
            	if(memberType == null){
            		memberType = getXMLTypeFromParamDesc(memberName);
            	}
                if(memberType != null){
                	if(isOldXSDNamespace(memberType.getNamespaceURI())){
                		memberType = getNewSimpleTypeQName(memberType.getLocalPart());	
                	}
                }
            	JAXRPCDeserializer memberDser =
            		(JAXRPCDeserializer)registry.getDeserializer(encodingStyle,
            				memberType);
            	value = (Object) memberDser.deserialize(
                    memberName, reader, context);
            	// An incomplete member is stored in the map as its state object and linked to the
            	// builder, which later writes the finished value at position i.
            	if (value instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new XMapBuilder(map);
                    }
                    state = registerWithMemberState(
                        map, state, value, i, builder);
                    // Once any member is pending, the state is returned instead of the map, so the
                    // caller receives the map only after the pending members are completed.
                    newState = false;
                }
            	map.put(memberName, value);
            } else {
            	// The element body is skipped, but a null entry is still stored so that map
            	// positions stay aligned with i.
            	reader.skipElement();
            	map.put(memberName, value);
            }
        	i++;
        }
        return newState ? map : state;
    }

    /**
     * Holds the map being filled and writes completed member values into it by position.
     */
    protected class XMapBuilder implements SOAPInstanceBuilder {
        StructMap instance;

        XMapBuilder(StructMap st) {
            instance = st;
        }

        public int memberGateType(int memberIndex) {
            // gate flags applied to every member
            return 6;
        }

        public void construct() {}

        /**
         * Any failure from StructMap.set is rethrown as a DeserializationException that wraps the
         * cause.
         */
        public void setMember(int index, Object value) {
            try {
                instance.set(index, value);
            } catch (Exception e) {
                throw new DeserializationException("nestedSerializationError",
                                         new LocalizableExceptionAdapter(e));
            }
        }

        public void initialize() {}

        public void setInstance(Object instance) {
            StructMap obj = (StructMap) instance;
        }

        public Object getInstance() {
            return instance;
        }
    }
    
    /**
     * Caches filled on first use through loadClass and then reused by getBoxedClassFor and
     * getNewSimpleTypeQName.
     */
    private static Class booleanClass;
    private static Class byteClass;
    private static Class doubleClass;
    private static Class floatClass;
    private static Class integerClass;
    private static Class longClass;
    private static Class shortClass;
    private static Class stringClass;
    
    /**
     * Maps each wrapper class to its primitive type (Integer to int.class), String to itself and
     * any primitive class to itself; all other classes and null give null.
     */
    private static Class getBoxedClassFor(Class clazz) {
        if (clazz == null) {
            return(null);
        } else if (clazz == (booleanClass != null ? booleanClass : (booleanClass = loadClass("java.lang.Boolean")))) {
            return(Boolean.TYPE);
        } else if (clazz == (byteClass != null ? byteClass : (byteClass = loadClass("java.lang.Byte")))) {
            return(Byte.TYPE);
        } else if (clazz == (doubleClass != null ? doubleClass : (doubleClass = loadClass("java.lang.Double")))) {
            return(Double.TYPE);
        } else if (clazz == (floatClass != null ? floatClass : (floatClass = loadClass("java.lang.Float")))) {
            return(Float.TYPE);
        } else if (clazz == (integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer")))) {
            return(Integer.TYPE);
        } else if (clazz == (longClass != null ? longClass : (longClass = loadClass("java.lang.Long")))) {
            return(Long.TYPE);
        } else if (clazz == (shortClass != null ? shortClass : (shortClass = loadClass("java.lang.Short")))) {
            return(Short.TYPE);
        } else if (clazz == (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))) {
            return (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        } else if (clazz.isPrimitive()) {
            return(clazz);
        } else {
            return(null);
        }
    }

    /*
     * Get the xmltype from paramdescriptor
     */
    protected QName getXMLTypeFromParamDesc (QName memberName) {
        // The returned QName pairs the matched entry's target namespace with its complex type
        // name. An empty list or no matching name gives null.
        XList xl = (XList)this.paramDesc.getValue();
        for (int i = 0; i < xl.size(); i++) {
            ParameterDescriptor p = (ParameterDescriptor)xl.get(i);
            if (p.getName().equals(memberName.getLocalPart())) {
                XList xls = (XList)p.getValue();
                QName x = new QName(xls.getTargetNameSpace(),
                        xls.getComplexTypeName());
                return x;
            }
        }
        return null;
    }
    
    /**
     * A prefixed value such as xsd:int is decoded against the reader's in-scope namespaces; with
     * neither attribute present, the result is null.
     */
    public static QName getType(XMLReader reader) throws Exception {
        QName memberType = null;
        Attributes atts = reader.getAttributes();
        String type = atts.getValue("http://www.w3.org/2001/XMLSchema-instance", "type");
        if(type == null){
        	type = atts.getValue(old_XSI_URI, "type");
        }
        if (type != null) {
            memberType = XMLReaderUtil.decodeQName(reader, type);
        }
        return memberType;
    }
	
    /**
     * Goes from a local name through a Java class to its QName: "int" gives int.class, which
     * getBoxedClassFor keeps, and then the QName mapped for int.class. Both "string" and "String"
     * map to java.lang.String.
     */
    private QName getNewSimpleTypeQName(String type){
    	Class c = null;
    	
    	if ("boolean".equals(type)){
    		c = boolean.class;
    	}else if ("byte".equals(type)){
    		c = byte.class;
    	}else if ("short".equals(type)){
    		c = short.class;
    	}else if ("int".equals(type)){
    		c = int.class;
    	}else if ("long".equals(type)){
    		c = long.class;
    	}else if ("float".equals(type)){
    		c = float.class;
    	}else if ("double".equals(type)){
    		c = double.class;
    	}else if ("string".equals(type)){
    		c = (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
    	}else if ("String".equals(type)){
    		c = (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
    	}
    	
    	// An unlisted name leaves c null, so the map lookup below uses a null key.
    	if (c != null) {
    		c = getBoxedClassFor(c);
    	}
    	QName qname =(QName) javaToXmlType.get(c);
    	return qname;
    }
    
	private boolean isOldXSDNamespace(String namespace) {
		if (namespace.equals(old_XSD_URI))
			return true;
		return false;
	}
    
	/**
	 * A missing class becomes a NoClassDefFoundError, an unchecked error, so the inline caching
	 * expressions need no checked exception handling.
	 */
	static Class loadClass(final String className) {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
    }
}
