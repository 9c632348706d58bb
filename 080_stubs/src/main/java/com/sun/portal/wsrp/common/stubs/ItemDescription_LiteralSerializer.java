/*
 * Converts ItemDescription to and from literal XML. itemName is a required unqualified attribute,
 * followed by exactly one description element and zero or more repeated extensions elements.
 * Nested values are handled by serializers for LocalizedString and Extension that initialize
 * fetches from the type mapping registry. initialize must therefore run before any call to
 * doDeserialize or doSerialize, or those fields are still null. Reading and writing apply the same
 * rules: a missing itemName or description throws an exception, while missing extensions are
 * allowed.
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
import com.sun.xml.rpc.encoding.simpletype.XSDStringEncoder;
import com.sun.xml.rpc.streaming.Attributes;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class ItemDescription_LiteralSerializer
    extends LiteralObjectSerializerBase
    implements Initializable {
    public ItemDescription_LiteralSerializer(
            QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public ItemDescription_LiteralSerializer(
            QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        // Loads each Class once and caches it in a static field for later instances, then looks up
        // the matching serializer by Java class and schema type QName.
        ns2_myLocalizedString_LiteralSerializer = (CombinedSerializer) registry.getSerializer(
            "",
            (localizedStringClass != null) ? localizedStringClass : (localizedStringClass = classForName("com.sun.portal.wsrp.common.stubs.LocalizedString")),
            ns2_LocalizedString_TYPE_QNAME);
        ns2_myExtension_LiteralSerializer = (CombinedSerializer) registry.getSerializer(
            "",
            (extensionClass != null) ? extensionClass : (extensionClass = classForName("com.sun.portal.wsrp.common.stubs.Extension")),
            ns2_Extension_TYPE_QNAME);
    }
    
    /**
     * Expects the reader on the item's start tag, since the attributes are read before the first
     * advance.
     */
    public Object doDeserialize(XMLReader reader,
        SOAPDeserializationContext context)
        throws Exception {
        ItemDescription instance = new ItemDescription();
        Object member=null;
        
        
        Attributes attrs = reader.getAttributes();
        Object attribute = null;
        
        // A missing itemName attribute is an error, not a null name.
        attribute = attrs.getValue(ns3_itemName_QNAME);
        if (attribute != null) {
            instance.setItemName((String) XSDStringEncoder.getInstance().stringToObject((String) attribute, reader));
        } else {
            throw new DeserializationException("literal.missingRequiredAttribute",
                new Object[] {ns3_itemName_QNAME});
        }
        
        // Moves to the first child, which must be a start tag. Text or an end tag here fails on
        // the next check.
        reader.nextElementContent();
        
        QName elementName = reader.getName();
        if (reader.getState() != XMLReader.START)
            throw new DeserializationException("literal.expectedElementName",
                reader.getName().toString());
        // description is the only element accepted first; any other name falls through to the
        // unexpectedElementName error.
        if (elementName.equals(ns2_description_QNAME)) {
            member=ns2_myLocalizedString_LiteralSerializer.deserialize(
                ns2_description_QNAME, reader, context);
            if (member == null)
                throw new DeserializationException("literal.unexpectedNull");
            instance.setDescription((
                LocalizedString)member);
            // The nested serializer leaves the reader on the description end tag, so this step
            // moves on to whatever follows.
            reader.nextElementContent();
            QName extensionsName = reader.getName();
            // Zero matching elements gives an empty array, never null. For example, two
            // consecutive extensions elements produce an array of length 2.
            if (reader.getState() == XMLReader.START && extensionsName.equals(ns2_extensions_QNAME)) {
                List extensionsList = new ArrayList();
                
                // Collects extensions until the reader reaches a non-start state or an element
                // with another name. Each element is advanced past after it is read.
                while (true) {
                    QName itemName = reader.getName();
                    if (reader.getState() != XMLReader.START || !itemName.equals(ns2_extensions_QNAME)) {
                        break;
                    }

                    member = ns2_myExtension_LiteralSerializer.deserialize(
                        ns2_extensions_QNAME, reader, context);
                    if (member == null)
                        throw new DeserializationException("literal.unexpectedNull");

                    extensionsList.add(member);

                    reader.nextElementContent();
                }
                instance.setExtensions((Extension[])extensionsList.toArray(
                            new Extension[extensionsList.size()]));
            }
            else {
                // Readers of the result can rely on a non-null array even when the XML had no
                // extensions.
                instance.setExtensions(new Extension[0]);
            }
            
            // Any element left over after the extensions, such as a second description, leaves the
            // reader outside the END state and fails here.
            XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
            
            return(instance);
        }
        
        // Reached only when the first child is not description; the error reports both the
        // expected name and the name found.
        throw new DeserializationException(
            "literal.unexpectedElementName",
            new Object[] {
                ns2_description_QNAME,
                        reader.getName() });
            
        
    }

    public void doSerializeAttributes(Object instance,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        ItemDescription instanceCast
            = (ItemDescription)instance;
        // The name is written as an attribute of the start tag, so the attribute pass must run
        // before doSerialize writes the children.
        if (instanceCast.getItemName() != null) {
            writer.writeAttribute(ns3_itemName_QNAME, XSDStringEncoder.getInstance().objectToString(instanceCast.getItemName(), writer));
        } else {
            throw new SerializationException("literal.requiredAttributeConstraint",
                new Object[] {ns3_itemName_QNAME});
        }
    }

    public void doSerialize(Object instance,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        ItemDescription instanceCast
            = (ItemDescription)instance;
        // description is required, matching the deserializer, which rejects a missing or null
        // description.
        if (instanceCast.getDescription() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns2_myLocalizedString_LiteralSerializer.serialize(
            instanceCast.getDescription(),
            ns2_description_QNAME, null, writer, context);
        // A null array writes no extensions elements, which reads back as an empty array. Null
        // entries are passed on to the Extension serializer as they are.
        if (instanceCast.getExtensions() != null)
            for (int i=0; i<instanceCast.getExtensions().length; ++i) {
                ns2_myExtension_LiteralSerializer.serialize(
                    instanceCast.getExtensions()[i],
                    ns2_extensions_QNAME, null, writer, context);
            }
    }

    private static final QName ns3_itemName_QNAME = new QName("", "itemName");

    /**
     * Filled on first use by initialize and shared by all instances of this serializer.
     */
    static Class localizedStringClass;

    private static final QName ns2_description_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "description");

    private static final QName ns2_LocalizedString_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "LocalizedString");

    /**
     * Set by initialize; doSerialize and doDeserialize both depend on it.
     */
    private CombinedSerializer ns2_myLocalizedString_LiteralSerializer;

    static Class extensionClass;

    private static final QName ns2_extensions_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");

    private static final QName ns2_Extension_TYPE_QNAME = new QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");

    private CombinedSerializer ns2_myExtension_LiteralSerializer;

    /**
     * Turns a missing class into an Error rather than a checked exception, so the conditional
     * expressions in initialize can call it inline.
     */
    static Class classForName (String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
