/*
 * Converts PersonName objects to and from literal XML through the streaming reader and writer,
 * using element names in the WSRP v1 types namespace. initialize must run first, because it
 * fetches a string serializer and an Extension serializer from the type mapping registry into
 * instance fields that both doDeserialize and doSerialize call through. Reading expects the six
 * name parts in one fixed order, each optional, followed by any number of extensions elements.
 * Writing emits the same sequence and leaves out null parts. The Class objects used for the
 * registry lookups are kept in static fields shared by all instances.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class PersonName_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    
    /**
     * Element names for each child, all in one namespace; the order in which doDeserialize tests
     * them is the order the children must appear in.
     */
    private static final QName prefixQName =
         new QName("urn:oasis:names:tc:wsrp:v1:types", "prefix");
    
    /**
     * Type name passed with the String class when fetching stringSerializer, which handles all six
     * name parts.
     */
    private static final QName stringTypeQName =
         SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;
    
    private static final QName givenQName =
         new QName("urn:oasis:names:tc:wsrp:v1:types", "given");
    
    private static final QName familyQName =
         new QName("urn:oasis:names:tc:wsrp:v1:types", "family");
    
    private static final QName middleQName =
         new QName("urn:oasis:names:tc:wsrp:v1:types", "middle");
    
    private static final QName suffixQName =
         new QName("urn:oasis:names:tc:wsrp:v1:types", "suffix");
    
    private static final QName nicknameQName =
         new QName("urn:oasis:names:tc:wsrp:v1:types", "nickname");
    
    private static final QName extensionsQName =
         new QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");
    
    /**
     * Schema type name used only for the registry lookup; on the wire each entry is written and
     * read under extensionsQName.
     */
    private static final QName extensionTypeQName =
         new QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");
    private CombinedSerializer extensionSerializer;
    
    /**
     * Defaults encodeType to false.
     */
    public PersonName_LiteralSerializer(QName name, String encodingStyle) {
        this(name, encodingStyle, false);
    }
    
    public PersonName_LiteralSerializer(QName name, String encodingStyle, boolean encodeType) {
        super(name, true, encodingStyle, encodeType);
    }
    
    /**
     * Must be called before either serializing method, since stringSerializer and
     * extensionSerializer stay null until it runs. Each Class argument is loaded on first need and
     * then reused by later calls and other instances through the static fields.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), stringTypeQName);
        extensionSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", (extensionClass == null ? (extensionClass = loadClass("com.sun.portal.wsrp.common.stubs.Extension")) : extensionClass), extensionTypeQName);
    }
    
    /**
     * Builds a PersonName by stepping into the current element and testing each expected child
     * once, in a fixed order. A child is consumed only when the reader sits on a START tag with
     * the matching name; otherwise that field stays unset and the next name is tried. A child that
     * appears out of order, such as family before given, is therefore never consumed.
     */
    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        PersonName instance = new PersonName();
        Object member = null;
        // Moves from the wrapper's start tag to its first child, or to its end tag when it has no
        // children.
        reader.nextElementContent();
        
        QName elementName = reader.getName();
        if (reader.getState() == XMLReader.START && elementName.equals(prefixQName)) {
            member = (java.lang.String)stringSerializer.deserialize(prefixQName, reader, context);
            // An element that is present but yields null is rejected rather than stored as an
            // unset field.
            if (((member) == null))
                throw new DeserializationException("literal.unexpectedNull");
            
            instance.setPrefix((java.lang.String)member);
            // Advances past the consumed child so that the next test sees the following sibling.
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && elementName.equals(givenQName)) {
            member = (java.lang.String)stringSerializer.deserialize(givenQName, reader, context);
            if (((member) == null))
                throw new DeserializationException("literal.unexpectedNull");
            
            instance.setGiven((java.lang.String)member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && elementName.equals(familyQName)) {
            member = (java.lang.String)stringSerializer.deserialize(familyQName, reader, context);
            if (((member) == null))
                throw new DeserializationException("literal.unexpectedNull");
            
            instance.setFamily((java.lang.String)member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && elementName.equals(middleQName)) {
            member = (java.lang.String)stringSerializer.deserialize(middleQName, reader, context);
            if (((member) == null))
                throw new DeserializationException("literal.unexpectedNull");
            
            instance.setMiddle((java.lang.String)member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && elementName.equals(suffixQName)) {
            member = (java.lang.String)stringSerializer.deserialize(suffixQName, reader, context);
            if (((member) == null))
                throw new DeserializationException("literal.unexpectedNull");
            
            instance.setSuffix((java.lang.String)member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && elementName.equals(nicknameQName)) {
            member = (java.lang.String)stringSerializer.deserialize(nicknameQName, reader, context);
            if (((member) == null))
                throw new DeserializationException("literal.unexpectedNull");
            
            instance.setNickname((java.lang.String)member);
            reader.nextElementContent();
        }
        // Entries gather here because their count is only known once a non-matching node ends the
        // run.
        java.util.List extensions_tmp = new java.util.ArrayList();
        elementName = reader.getName();
        if (!(reader.getState() == XMLReader.START && elementName.equals(extensionsQName))) {
            // With no extensions elements the field becomes an empty array, never null, so a
            // PersonName written with null extensions reads back with a zero-length array.
            instance.setExtensions(new Extension[0]);
        } else {
            // Collect each repeated extensions element in turn
            while (true) {
                
                elementName = reader.getName();
                // Stops at the first node that is not an extensions start tag; three consecutive
                // extensions elements add three entries and leave the reader on the next node.
                if (!(reader.getState() == XMLReader.START && elementName.equals(extensionsQName))) {
                    break;
                }
                member = extensionSerializer.deserialize(extensionsQName, reader, context);
                if (((member) == null))
                    throw new DeserializationException("literal.unexpectedNull");
                
                extensions_tmp.add(member);
                reader.nextElementContent();
            }
            instance.setExtensions((Extension[])extensions_tmp.toArray(new Extension[extensions_tmp.size()]));
        }
        // Any leftover child, whether unknown or out of order, leaves the reader short of the END
        // state this check requires.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return (PersonName)instance;
    }
    
    /**
     * Writes no attributes, since every PersonName value is carried in child elements.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        PersonName instance = (PersonName)obj;
        
    }
    
    /**
     * Writes each non-null name part as a child in the same order doDeserialize reads them, then
     * one extensions element per array entry. An omitted part is read back as an absent optional
     * element, so the field stays null.
     */
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        PersonName instance = (PersonName)obj;
        
        if (instance.getPrefix() != null) {
            stringSerializer.serialize(instance.getPrefix(), prefixQName, null, writer, context);
        }
        
        if (instance.getGiven() != null) {
            stringSerializer.serialize(instance.getGiven(), givenQName, null, writer, context);
        }
        
        if (instance.getFamily() != null) {
            stringSerializer.serialize(instance.getFamily(), familyQName, null, writer, context);
        }
        
        if (instance.getMiddle() != null) {
            stringSerializer.serialize(instance.getMiddle(), middleQName, null, writer, context);
        }
        
        if (instance.getSuffix() != null) {
            stringSerializer.serialize(instance.getSuffix(), suffixQName, null, writer, context);
        }
        
        if (instance.getNickname() != null) {
            stringSerializer.serialize(instance.getNickname(), nicknameQName, null, writer, context);
        }
        
        // A null array writes no extensions elements, exactly as an empty one does.
        if (instance.getExtensions() != null) {
            for (int i = 0; i < instance.getExtensions().length; i++) {
                extensionSerializer.serialize(instance.getExtensions()[i], extensionsQName, null, writer, context);
            }
        }
        
    }
    
    /**
     * Turns a missing class into NoClassDefFoundError carrying the original message, so the
     * failure surfaces as an unchecked Error.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    // Lazily resolved classes used for the serializer lookups
    static Class stringClass;
    
    static Class extensionClass;
}
