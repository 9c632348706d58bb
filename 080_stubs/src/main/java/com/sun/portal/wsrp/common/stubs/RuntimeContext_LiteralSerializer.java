/*
 * Converts RuntimeContext objects to and from literal XML elements in the WSRP v1 types namespace
 * for the JAX-RPC encoding runtime. initialize must run before either direction, because it
 * fetches the three delegate serializers (string, Templates, Extension) from the registry and the
 * other methods call them without null checks. doDeserialize reads child elements in a fixed
 * order: userAuthentication is required, then the optional portletInstanceKey, namespacePrefix,
 * templates and sessionID, then zero or more extensions. doSerialize writes the same members in
 * that order, so its output can be read back by doDeserialize.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.SerializationException;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class RuntimeContext_LiteralSerializer
        extends LiteralObjectSerializerBase
        implements Initializable {
    
    private static final javax.xml.namespace.QName ns2_userAuthentication_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "userAuthentication");
    /**
     * String members are looked up by the XML Schema string type, so one delegate handles all four
     * of them.
     */
    private static final javax.xml.namespace.QName ns1_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Shared by the userAuthentication, portletInstanceKey, namespacePrefix and sessionID members;
     * stays null until initialize has run.
     */
    private CombinedSerializer ns1_myns1_string__java_lang_String_String_Serializer;
    private static final javax.xml.namespace.QName ns2_portletInstanceKey_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "portletInstanceKey");
    private static final javax.xml.namespace.QName ns2_namespacePrefix_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "namespacePrefix");
    private static final javax.xml.namespace.QName ns2_templates_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "templates");
    private static final javax.xml.namespace.QName ns2_Templates_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "Templates");
    private CombinedSerializer ns2_myTemplates_LiteralSerializer;
    private static final javax.xml.namespace.QName ns2_sessionID_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "sessionID");
    private static final javax.xml.namespace.QName ns2_extensions_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");
    private static final javax.xml.namespace.QName ns2_Extension_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");
    private CombinedSerializer ns2_myExtension_LiteralSerializer;
    
    /**
     * Defaults encodeType to false.
     */
    public RuntimeContext_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }
    
    public RuntimeContext_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
    
    /**
     * Each delegate is found by its Java class and schema type name with an empty encoding style.
     * Each class is loaded once and kept in a static field. A missing class surfaces as
     * NoClassDefFoundError from loadClass, and a registry entry that is not a CombinedSerializer
     * fails the cast.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns1_myns1_string__java_lang_String_String_Serializer =
                (CombinedSerializer)
                registry.getSerializer(
                "", 
                (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, 
                ns1_string_TYPE_QNAME);
        ns2_myTemplates_LiteralSerializer =
                (CombinedSerializer)
                registry.getSerializer(
                "", 
                (templatesClass == null) ? (templatesClass = loadClass("com.sun.portal.wsrp.common.stubs.Templates")) : templatesClass, 
                ns2_Templates_TYPE_QNAME);
        ns2_myExtension_LiteralSerializer =
                (CombinedSerializer)
                registry.getSerializer(
                "", 
                (extensionClass == null) ? (extensionClass = loadClass("com.sun.portal.wsrp.common.stubs.Extension")) : extensionClass, 
                ns2_Extension_TYPE_QNAME);
    }
    
    /**
     * Builds the result by walking sibling elements and moving forward only when a name matches.
     * Each delegate consumes its own element, and nextElementContent then steps to the next
     * sibling.
     */
    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        RuntimeContext instance = new RuntimeContext();
        Object member = null;
        Object value = null;
        // Moves from the RuntimeContext start tag to its first child. A child is examined only
        // when the reader state equals 1.
        reader.nextElementContent();
        QName elementName = reader.getName();
        boolean tag;
        int state = reader.getState();
        tag = state == 1 ? true : false;
        
        // userAuthentication must be the first child. Any other first element, or none at all,
        // ends in one of the two exceptions at the end of this method.
        if (tag) {
            tag = elementName.equals(ns2_userAuthentication_QNAME);
            if (tag) {
                member = ns1_myns1_string__java_lang_String_String_Serializer.deserialize(
                        ns2_userAuthentication_QNAME, reader, context);
                // A null from the delegate is rejected, so a present element never leaves its
                // member unset.
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setUserAuthentication((java.lang.String)member);
                // Steps past the consumed element so that the next check sees the following
                // sibling.
                reader.nextElementContent();
                
                // An optional member whose name does not match is skipped and its element is not
                // consumed. Example: children userAuthentication, sessionID, namespacePrefix. The
                // portletInstanceKey, namespacePrefix and templates checks fail and sessionID is
                // read. namespacePrefix is then still current, the extensions check fails, and
                // verifyReaderState throws.
                elementName = reader.getName();
                state = reader.getState();
                tag = state == 1 ? true : false;
                if (tag) {
                    tag = elementName.equals(ns2_portletInstanceKey_QNAME);
                    if (tag) {
                        member = ns1_myns1_string__java_lang_String_String_Serializer.deserialize(
                                ns2_portletInstanceKey_QNAME, reader, context);
                        if (member == null) {
                            throw new DeserializationException("literal.unexpectedNull");
                        }
                        instance.setPortletInstanceKey((java.lang.String)member);
                        reader.nextElementContent();
                    }
                }
                
                elementName = reader.getName();
                state = reader.getState();
                tag = state == 1 ? true : false;
                if (tag) {
                    tag = elementName.equals(ns2_namespacePrefix_QNAME);
                    if (tag) {
                        member = ns1_myns1_string__java_lang_String_String_Serializer.deserialize(
                                ns2_namespacePrefix_QNAME, reader, context);
                        if (member == null) {
                            throw new DeserializationException("literal.unexpectedNull");
                        }
                        instance.setNamespacePrefix((java.lang.String)member);
                        reader.nextElementContent();
                    }
                }
                
                elementName = reader.getName();
                state = reader.getState();
                tag = state == 1 ? true : false;
                if (tag) {
                    tag = elementName.equals(ns2_templates_QNAME);
                    if (tag) {
                        member = ns2_myTemplates_LiteralSerializer.deserialize(
                                ns2_templates_QNAME, reader, context);
                        if (member == null) {
                            throw new DeserializationException("literal.unexpectedNull");
                        }
                        instance.setTemplates((com.sun.portal.wsrp.common.stubs.Templates)member);
                        reader.nextElementContent();
                    }
                }
                
                elementName = reader.getName();
                state = reader.getState();
                tag = state == 1 ? true : false;
                if (tag) {
                    tag = elementName.equals(ns2_sessionID_QNAME);
                    if (tag) {
                        member = ns1_myns1_string__java_lang_String_String_Serializer.deserialize(
                                ns2_sessionID_QNAME, reader, context);
                        if (member == null) {
                            throw new DeserializationException("literal.unexpectedNull");
                        }
                        instance.setSessionID((java.lang.String)member);
                        reader.nextElementContent();
                    }
                }
                
                elementName = reader.getName();
                state = reader.getState();
                tag = state == 1 ? true : false;
                if (tag) {
                    tag = elementName.equals(ns2_extensions_QNAME);
                }
                // Collects consecutive extensions elements. The loop update re-reads the name
                // after each step and stops at the first end tag or different element.
                if (tag) {
                    List values = new ArrayList();
                    // repeated "extensions" elements are collected until another element or an end tag follows
                    for (;
                    tag;
                    elementName = reader.getName(),
                            tag = reader.getState() == 1 && elementName.equals(ns2_extensions_QNAME)) {
                        value = ns2_myExtension_LiteralSerializer.deserialize(
                                ns2_extensions_QNAME, reader, context);
                        if (value == null) {
                            throw new DeserializationException("literal.unexpectedNull");
                        }
                        values.add(value);
                        reader.nextElementContent();
                    }
                    
                    // Converts the list to a typed array, keeping document order.
                    com.sun.portal.wsrp.common.stubs.Extension[] valueArray = 
                            (com.sun.portal.wsrp.common.stubs.Extension[])
                    values.toArray(
                            new com.sun.portal.wsrp.common.stubs.Extension[values.size()]);
                    instance.setExtensions(valueArray);
                    
                } else {
                    // When no extensions are present, the member is an empty array rather than
                    // null, so a deserialized instance always has a non-null extensions array.
                    instance.setExtensions(new Extension[0]);
                }
                
                // The reader must now be at the RuntimeContext end tag. Any unrecognised, repeated
                // or misordered child makes this check throw instead of being ignored.
                XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                return instance;
                
            } else {
                // Reports the expected userAuthentication name together with the name actually
                // found.
                throw new DeserializationException("literal.unexpectedElementName", 
                        new Object[] { ns2_userAuthentication_QNAME,
                        reader.getName() });
            }
        } else {
            // Reached when no child element follows the start tag, for example an empty
            // RuntimeContext element.
            throw new DeserializationException("literal.expectedElementName", 
                    reader.getName().toString());
        }
    }
    
    /**
     * RuntimeContext has no attributes to write; the cast only fails fast on an argument of the
     * wrong type.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        RuntimeContext instance = (RuntimeContext) obj;
        // do nothing...
    }
    
    /**
     * Writes members in the exact order doDeserialize expects them. Reordering these blocks would
     * produce XML that this class cannot read back.
     */
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        RuntimeContext instance = (RuntimeContext) obj;

        // userAuthentication is mandatory in both directions, so a null value fails here rather
        // than producing a document that would be rejected on reading.
        if(instance.getUserAuthentication() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns1_myns1_string__java_lang_String_String_Serializer.serialize(instance.getUserAuthentication(),
                ns2_userAuthentication_QNAME, null,
                writer, context);
        
        // Each optional member is left out entirely when it is null, which matches the
        // deserializer treating an absent element as unset.
        if(instance.getPortletInstanceKey() != null) {
        ns1_myns1_string__java_lang_String_String_Serializer.serialize(instance.getPortletInstanceKey(),
                ns2_portletInstanceKey_QNAME, null,
                writer, context);
        }
        
        if(instance.getNamespacePrefix() != null) {
        ns1_myns1_string__java_lang_String_String_Serializer.serialize(instance.getNamespacePrefix(),
                ns2_namespacePrefix_QNAME, null,
                writer, context);
        }
        
        if(instance.getTemplates() != null) {
        ns2_myTemplates_LiteralSerializer.serialize(instance.getTemplates(),
                ns2_templates_QNAME, null,
                writer, context);
        }
        
        if(instance.getSessionID() != null) {
        ns1_myns1_string__java_lang_String_String_Serializer.serialize(instance.getSessionID(),
                ns2_sessionID_QNAME, null,
                writer, context);
        }
        
        // Each array entry becomes its own extensions element. A null array and an empty array
        // both write nothing, and both read back as an empty array.
        if(instance.getExtensions()!= null){
            for(int i = 0; i < instance.getExtensions().length; i ++){
                ns2_myExtension_LiteralSerializer.serialize(instance.getExtensions()[i],
                        ns2_extensions_QNAME, null,
                        writer, context);
            }
        }
    }
    /**
     * Caches shared by all instances. They are filled lazily by initialize on first use and stay
     * set afterwards.
     */
    static Class stringClass;
    static Class templatesClass;
    static Class extensionClass;
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so that it can be thrown
     * from the conditional expressions in initialize.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
