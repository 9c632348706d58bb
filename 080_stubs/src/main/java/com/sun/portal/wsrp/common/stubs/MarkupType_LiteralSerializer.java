/*
 * Converts a MarkupType bean to and from its literal XML form in the WSRP v1 types namespace.
 * Children are read and written in the fixed order mimeType, modes, windowStates, locales,
 * extensions. The four string children share one string serializer, and extensions use an
 * Extension serializer. initialize looks both up from the registry and must run before either
 * direction is used. doDeserialize gathers each run of same-named elements into an array, and
 * doSerialize writes the fields back in the same order, skipping null arrays.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.SerializationException;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import java.util.ArrayList;

import javax.xml.namespace.QName;

/** Serializer used to convert between a SOAP markup type
 * and the bean equivalent.
 *
 */
public class MarkupType_LiteralSerializer extends com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
    
    private static final javax.xml.namespace.QName ns2_mimeType_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "mimeType");
    /**
     * The schema string type, used only to look up the string serializer; the element names below
     * are what actually appear in the document.
     */
    private static final javax.xml.namespace.QName ns1_string_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    /**
     * One string serializer shared by mimeType, modes, windowStates and locales. It is null until
     * initialize runs.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myns1_string__java_lang_String_String_Serializer;
    private static final javax.xml.namespace.QName ns2_modes_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "modes");
    private static final javax.xml.namespace.QName ns2_windowStates_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "windowStates");
    private static final javax.xml.namespace.QName ns2_locales_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "locales");
    private static final javax.xml.namespace.QName ns2_extensions_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");
    private static final javax.xml.namespace.QName ns2_Extension_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myExtension_LiteralSerializer;
    
    /**
     * Delegates with encodeType set to false.
     */
    public MarkupType_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }
    
    public MarkupType_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
    
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // The Class objects are cached in static fields, so only the first initialize call
        // performs Class.forName.
        ns1_myns1_string__java_lang_String_String_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", stringClass == null ? (stringClass = MarkupType_LiteralSerializer.loadClass("java.lang.String")) : stringClass, ns1_string_TYPE_QNAME);
        ns2_myExtension_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", extensionClass == null ? (extensionClass = MarkupType_LiteralSerializer.loadClass("com.sun.portal.wsrp.common.stubs.Extension")) : extensionClass, ns2_Extension_TYPE_QNAME);
    }
    
    /**
     * Walks the children with nextElementContent, re-reading the element name after each move. The
     * required first child must be mimeType; otherwise the second else branch throws with the
     * expected and actual names.
     */
    public Object doDeserialize(XMLReader reader,SOAPDeserializationContext context) throws Exception {
        // The instance to populate
        MarkupType instance = new MarkupType();
        Object member=null;
        Object obj = instance;
        QName elementName;
        
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            // A start element named anything else is rejected below. A closing tag instead of a
            // start element is rejected by the outer else.
            if (elementName.equals(ns2_mimeType_QNAME)) {
                member = ns1_myns1_string__java_lang_String_String_Serializer.deserialize(ns2_mimeType_QNAME, reader, context);
                // mimeType is required, so a null from the string serializer counts as an error.
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setMimeType((java.lang.String)member);
                // Moves past mimeType so the modes test looks at the following element.
                reader.nextElementContent();
                elementName = reader.getName();
                if (reader.getState() == XMLReader.START && elementName.equals(ns2_modes_QNAME)) {
                    ArrayList values = new ArrayList();
                    // Consecutive modes elements are gathered in document order. For example,
                    // mimeType text/html followed by two modes elements and the closing tag gives
                    // a modes array of length 2.
                    while(reader.getState() == XMLReader.START && elementName.equals(ns2_modes_QNAME)) {
                        member = ns1_myns1_string__java_lang_String_String_Serializer.deserialize(ns2_modes_QNAME, reader, context);
                        if (member == null) {
                            throw new DeserializationException("literal.unexpectedNull");
                        }
                        values.add(member);
                        reader.nextElementContent();
                        elementName = reader.getName();
                    }
                    // When modes is absent and the reader is on the closing tag, setModes is never
                    // called, so modes keeps whatever a new MarkupType holds.
                    instance.setModes(((java.lang.String[])values.toArray(new java.lang.String[values.size()])));
                }
                else if (reader.getState() != XMLReader.END) {
                    // modes may only be left out at the end of the element
                    throw new DeserializationException("literal.expectedElementName", reader.getName().toString() );
                    
                }
                // The reader now sits either after the last modes element or on the closing tag.
                // The name is re-read so that the windowStates test uses the current position.
                elementName = reader.getName();
                // Same pattern as modes: a run of windowStates elements becomes a String array,
                // and absence is accepted only at the closing tag.
                if (reader.getState() == XMLReader.START && elementName.equals(ns2_windowStates_QNAME)) {
                    ArrayList values = new ArrayList();
                    while(reader.getState() == XMLReader.START && elementName.equals(ns2_windowStates_QNAME)) {
                        member = ns1_myns1_string__java_lang_String_String_Serializer.deserialize(ns2_windowStates_QNAME, reader, context);
                        if (member == null) {
                            throw new DeserializationException("literal.unexpectedNull");
                        }
                        values.add(member);
                        reader.nextElementContent();
                        elementName = reader.getName();
                    }
                    instance.setWindowStates(((java.lang.String[])values.toArray(new java.lang.String[values.size()])));
                }
                else if (reader.getState() != XMLReader.END) {
                    // windowStates may only be left out at the end of the element
                    throw new DeserializationException("literal.expectedElementName", reader.getName().toString() );
                    
                }
                // By this point the reader has passed any modes and windowStates elements.
                elementName = reader.getName();
                // Unlike modes and windowStates, locales may be absent while extensions still
                // follow.
                if (reader.getState() == XMLReader.START && elementName.equals(ns2_locales_QNAME)) {
                    ArrayList values = new ArrayList();
                    while(reader.getState() == XMLReader.START && elementName.equals(ns2_locales_QNAME)) {
                        member = ns1_myns1_string__java_lang_String_String_Serializer.deserialize(ns2_locales_QNAME, reader, context);
                        if (member == null) {
                            throw new DeserializationException("literal.unexpectedNull");
                        }
                        values.add(member);
                        reader.nextElementContent();
                        elementName = reader.getName();
                    }
                    instance.setLocales(((java.lang.String[])values.toArray(new java.lang.String[values.size()])));
                }
                else {
                    // An absent locales list becomes a zero-length array. By contrast, an absent
                    // modes or windowStates is left unset.
                    instance.setLocales(new java.lang.String[0]);
                }
                elementName = reader.getName();
                // Any number of extensions elements, each read by the Extension serializer, are
                // collected in order.
                if (reader.getState() == XMLReader.START && elementName.equals(ns2_extensions_QNAME)) {
                    ArrayList values = new ArrayList();
                    while(reader.getState() == XMLReader.START && elementName.equals(ns2_extensions_QNAME)) {
                        member = ns2_myExtension_LiteralSerializer.deserialize(ns2_extensions_QNAME, reader, context);
                        if (member == null) {
                            throw new DeserializationException("literal.unexpectedNull");
                        }
                        values.add(member);
                        reader.nextElementContent();
                        elementName = reader.getName();
                    }
                    instance.setExtensions((com.sun.portal.wsrp.common.stubs.Extension[])values.toArray(new com.sun.portal.wsrp.common.stubs.Extension[values.size()]));
                }
                else {
                    // No extensions elements gives a zero-length array.
                    instance.setExtensions(new com.sun.portal.wsrp.common.stubs.Extension[0]);
                }
                // Whatever follows the last recognized child must be the parent's end tag. A
                // repeated mimeType or an unknown element makes this check reject the content.
                XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                // obj always refers to instance, so the populated bean is returned.
                return ((obj) instanceof com.sun.portal.wsrp.common.stubs.MarkupType ? (com.sun.portal.wsrp.common.stubs.MarkupType)(obj) : null);
                
                
            }
            else {
                throw new DeserializationException("literal.unexpectedElementName", new Object[] {ns2_mimeType_QNAME, reader.getName()} );
                
            }
        }
        else {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString() );
            
        }
        
    }
    
    public void doSerializeAttributes(Object obj,XMLWriter writer,SOAPSerializationContext context) throws Exception {
        com.sun.portal.wsrp.common.stubs.MarkupType instance = (com.sun.portal.wsrp.common.stubs.MarkupType)obj;
        
    }
    
    /**
     * Writes children in the same order doDeserialize reads them. Only mimeType is required; it is
     * checked before any output.
     */
    public void doSerialize(Object obj,XMLWriter writer,SOAPSerializationContext context) throws Exception {
        com.sun.portal.wsrp.common.stubs.MarkupType instance = (com.sun.portal.wsrp.common.stubs.MarkupType)obj;
        if (instance.getMimeType() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }    
        
        ns1_myns1_string__java_lang_String_String_Serializer.serialize(instance.getMimeType(), ns2_mimeType_QNAME, null, writer, context);
        // Each array element becomes its own modes element. A null array and a zero-length array
        // both produce no output.
        if (instance.getModes() != null) {
            for (int i = 0; i < instance.getModes().length; ++i) {
                ns1_myns1_string__java_lang_String_String_Serializer.serialize(instance.getModes()[i], ns2_modes_QNAME, null, writer, context);
            }
        }
        // windowStates, locales and extensions follow the same loop shape, each under its own
        // element name.
        if (instance.getWindowStates() != null) {
            for (int i = 0; i < instance.getWindowStates().length; ++i) {
                ns1_myns1_string__java_lang_String_String_Serializer.serialize(instance.getWindowStates()[i], ns2_windowStates_QNAME, null, writer, context);
            }
        }
        if (instance.getLocales() != null) {
            for (int i = 0; i < instance.getLocales().length; ++i) {
                ns1_myns1_string__java_lang_String_String_Serializer.serialize(instance.getLocales()[i], ns2_locales_QNAME, null, writer, context);
            }
        }
        if (instance.getExtensions() != null) {
            for (int i = 0; i < instance.getExtensions().length; ++i) {
                ns2_myExtension_LiteralSerializer.serialize(instance.getExtensions()[i], ns2_extensions_QNAME, null, writer, context);
            }
        }
        
    }
    
    /**
     * Converts ClassNotFoundException into NoClassDefFoundError so that initialize does not need a
     * catch.
     */
    static Class loadClass(String name) {
        try {
            return (Class.forName(name));
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        
    }
    
    /**
     * Lazily set by initialize and shared by all instances. A null value means the class has not
     * been loaded yet.
     */
    static Class stringClass;
    static Class extensionClass;
    

}
