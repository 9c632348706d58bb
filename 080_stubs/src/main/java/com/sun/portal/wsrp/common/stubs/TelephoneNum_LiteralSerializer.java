/*
 * Converts a TelephoneNum object to and from a literal XML element in the WSRP v1 types namespace.
 * Its children are the optional strings intcode, loccode, number, ext and comment, followed by
 * zero or more extensions elements. initialize gets two serializers from the registry: one string
 * serializer used for all five text children and an Extension serializer used for each extensions
 * element. doDeserialize consumes the children strictly in that order, skips absent ones, and then
 * requires the end of the element. doSerialize writes the non-null fields in the same order.
 */
package com.sun.portal.wsrp.common.stubs;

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

import java.util.ArrayList;

import javax.xml.namespace.QName;

public class TelephoneNum_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable 
{
    private static final javax.xml.namespace.QName intcodeQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "intcode");
    /**
     * The XML Schema string type, used only to look up stringSerializer.
     */
    private static final javax.xml.namespace.QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Assigned in initialize and shared by all five text children; null before initialize runs.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
    private static final javax.xml.namespace.QName loccodeQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "loccode");
    private static final javax.xml.namespace.QName numberQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "number");
    private static final javax.xml.namespace.QName extQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "ext");
    private static final javax.xml.namespace.QName commentQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "comment");
    private static final javax.xml.namespace.QName extensionsQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");
    private static final javax.xml.namespace.QName extensionTypeQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");
    private com.sun.xml.rpc.encoding.CombinedSerializer extensionSerializer;
    /**
     * Class objects loaded lazily for the lookups in initialize and cached in static fields, so
     * each is loaded once per class.
     */
    static Class stringClass;
    static Class extensionClass;
    
    public TelephoneNum_LiteralSerializer(QName type, String encodingStyle) { 
        this(type, encodingStyle, false);
    }
    
    /**
     * encodeType is passed to the base class unchanged; the two-argument constructor passes false.
     */
    public TelephoneNum_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) { 
        super(type, true, encodingStyle, encodeType);
    }
    
    /**
     * Must run before doDeserialize or doSerialize, because both read the two serializer fields
     * and would otherwise hit null.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception { 
        stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, stringTypeQName);
        extensionSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", extensionClass == null ? (extensionClass = classForName("com.sun.portal.wsrp.common.stubs.Extension")) : extensionClass, extensionTypeQName);
    }
    
    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception { 
        TelephoneNum instance = new TelephoneNum();
        java.lang.Object member = null;
        // Steps into the element's content so the first check below sees its first child.
        reader.nextElementContent();
        javax.xml.namespace.QName elementName = reader.getName();
        // The five text children are tested one after another at the current position, each only
        // in state 1, and a missing child falls through to the next test. For input holding only
        // number and comment, intcode, loccode and ext stay null and the reader ends up past
        // comment.
        if (reader.getState() == 1 && elementName.equals(intcodeQName)) { 
            member = stringSerializer.deserialize(intcodeQName, reader, context);
            // A text child that is present but deserializes to null raises a
            // DeserializationException with the "literal.unexpectedNull" key.
            if (member == null) { 
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setIntcode((String)member);
            // Moves to the next sibling; without this step the following check would see the child
            // just read.
            reader.nextElementContent();
        }
        javax.xml.namespace.QName elementName01 = reader.getName();
        if (reader.getState() == 1 && elementName01.equals(loccodeQName)) { 
            member = stringSerializer.deserialize(loccodeQName, reader, context);
            if (member == null) { 
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setLoccode((String)member);
            reader.nextElementContent();
        }
        javax.xml.namespace.QName elementName02 = reader.getName();
        if (reader.getState() == 1 && elementName02.equals(numberQName)) { 
            member = stringSerializer.deserialize(numberQName, reader, context);
            if (member == null) { 
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setNumber((String)member);
            reader.nextElementContent();
        }
        javax.xml.namespace.QName elementName03 = reader.getName();
        // An ext element that appears before number is not matched here or later, because each
        // name is checked only once and in order; it is left for the end-state check.
        if (reader.getState() == 1 && elementName03.equals(extQName)) { 
            member = stringSerializer.deserialize(extQName, reader, context);
            if (member == null) { 
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setExt((String)member);
            reader.nextElementContent();
        }
        javax.xml.namespace.QName elementName04 = reader.getName();
        if (reader.getState() == 1 && elementName04.equals(commentQName)) { 
            member = stringSerializer.deserialize(commentQName, reader, context);
            if (member == null) { 
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setComment((String)member);
            reader.nextElementContent();
        }
        javax.xml.namespace.QName elementName05 = reader.getName();
        // Zero or more extensions siblings are gathered into a list until a different element or
        // state is reached, then copied into an array of exactly that size.
        if (reader.getState() == 1 && elementName05.equals(extensionsQName)) { 
            java.util.List tmp = new ArrayList();
            while (true) { 
                javax.xml.namespace.QName elementName06 = reader.getName();
                if (! (reader.getState() == 1 && elementName06.equals(extensionsQName))) { 
                    break;
                }
                Object _member = extensionSerializer.deserialize(extensionsQName, reader, context);
                if (_member == null) { 
                    throw new DeserializationException("literal.unexpectedNull");
                }
                tmp.add(_member);
                reader.nextElementContent();
            }
            instance.setExtensions((Extension[])tmp.toArray(new Extension[tmp.size()]));
        } else { 
            instance.setExtensions(new Extension[0]);
        }
        // Confirms the reader is at END after the last recognised child.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }
    
    /**
     * Writes no attributes; the cast only checks the type.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception { 
        TelephoneNum instance = (TelephoneNum)obj;
    }
    
    /**
     * Children are written in the order doDeserialize expects. A null string produces no element,
     * which doDeserialize then reads back as null.
     */
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception { 
        TelephoneNum instance = (TelephoneNum)obj;
        if (instance.getIntcode() != null) { 
            stringSerializer.serialize(instance.getIntcode(), intcodeQName, null, writer, context);
        }
        if (instance.getLoccode() != null) { 
            stringSerializer.serialize(instance.getLoccode(), loccodeQName, null, writer, context);
        }
        if (instance.getNumber() != null) { 
            stringSerializer.serialize(instance.getNumber(), numberQName, null, writer, context);
        }
        if (instance.getExt() != null) { 
            stringSerializer.serialize(instance.getExt(), extQName, null, writer, context);
        }
        if (instance.getComment() != null) { 
            stringSerializer.serialize(instance.getComment(), commentQName, null, writer, context);
        }
        // A null extensions array writes nothing; otherwise each entry becomes a separate
        // extensions element.
        if (instance.getExtensions() != null) { 
            for (int i = 0; i < instance.getExtensions().length; i++) { 
                extensionSerializer.serialize(instance.getExtensions()[i], extensionsQName, null, writer, context);
            }
        }
    }
    
    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, so a missing class surfaces from
     * initialize as an unchecked error.
     */
    static Class classForName(String className) { 
        Class loadedClass;
        try { 
            loadedClass = Class.forName(className);
        } catch (ClassNotFoundException e) { 
            throw new NoClassDefFoundError(e.getMessage());
        }
        return loadedClass;
    }
}
