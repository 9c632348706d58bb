/*
 * Converts a Telecom object to and from a literal XML element in the WSRP v1 types namespace. The
 * element has optional telephone, fax, mobile and pager children, followed by any number of
 * repeated extensions children. initialize must run first: it gets two serializers from the
 * type-mapping registry, a TelephoneNum serializer shared by all four phone children and an
 * Extension serializer used for each extensions element. doDeserialize reads the children in that
 * fixed order, skips any that are absent, and then requires the reader to be at the end of the
 * element. doSerialize writes them back in the same order and leaves out null fields.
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

import java.util.ArrayList;

import javax.xml.namespace.QName;

public class Telecom_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable 
{
    /**
     * Element names for the children. The four phone names all share telephoneNumSerializer, while
     * the two type names are used only to look up serializers in initialize.
     */
    private static final javax.xml.namespace.QName telephoneQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "telephone");
    private static final javax.xml.namespace.QName telephoneNumTypeQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "TelephoneNum");
    /**
     * Set by initialize and null until then, so serializing or deserializing before initialize
     * fails on this field.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer telephoneNumSerializer;
    private static final javax.xml.namespace.QName faxQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "fax");
    private static final javax.xml.namespace.QName mobileQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "mobile");
    private static final javax.xml.namespace.QName pagerQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "pager");
    private static final javax.xml.namespace.QName extensionsQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");
    private static final javax.xml.namespace.QName extensionTypeQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");
    private com.sun.xml.rpc.encoding.CombinedSerializer extensionSerializer;
    /**
     * Cached Class objects that classForName loads the first time initialize needs them; they are
     * reused afterwards and shared by every instance of this serializer.
     */
    static Class telephoneNumClass;
    static Class extensionClass;
    
    /**
     * Same as the three-argument constructor with encodeType false.
     */
    public Telecom_LiteralSerializer(QName type, String encodingStyle) { 
        this(type, encodingStyle, false);
    }
    
    public Telecom_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) { 
        super(type, true, encodingStyle, encodeType);
    }
    
    /**
     * Must be called before doDeserialize or doSerialize, because both use the two serializer
     * fields assigned here.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception { 
        telephoneNumSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", telephoneNumClass == null ? (telephoneNumClass = classForName("com.sun.portal.wsrp.common.stubs.TelephoneNum")) : telephoneNumClass, telephoneNumTypeQName);
        extensionSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", extensionClass == null ? (extensionClass = classForName("com.sun.portal.wsrp.common.stubs.Extension")) : extensionClass, extensionTypeQName);
    }
    
    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception { 
        Telecom instance = new Telecom();
        java.lang.Object member = null;
        // Moves from the Telecom start tag into its content, so the checks below look at the first
        // child.
        reader.nextElementContent();
        javax.xml.namespace.QName elementName = reader.getName();
        // Each optional child is matched only in state 1 and only at this position. If the name
        // differs, nothing is consumed and the same position is tested against the next name, so a
        // pager placed before a fax is read as neither.
        if (reader.getState() == 1 && elementName.equals(telephoneQName)) { 
            member = telephoneNumSerializer.deserialize(telephoneQName, reader, context);
            // A child that is present but yields null is rejected with the
            // "literal.unexpectedNull" key, so a present child never becomes a null field.
            if (member == null) { 
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setTelephone((TelephoneNum)member);
            // Advances past the child just read so the next check sees the following sibling.
            reader.nextElementContent();
        }
        javax.xml.namespace.QName elementName01 = reader.getName();
        if (reader.getState() == 1 && elementName01.equals(faxQName)) { 
            member = telephoneNumSerializer.deserialize(faxQName, reader, context);
            if (member == null) { 
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setFax((TelephoneNum)member);
            reader.nextElementContent();
        }
        javax.xml.namespace.QName elementName02 = reader.getName();
        if (reader.getState() == 1 && elementName02.equals(mobileQName)) { 
            member = telephoneNumSerializer.deserialize(mobileQName, reader, context);
            if (member == null) { 
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setMobile((TelephoneNum)member);
            reader.nextElementContent();
        }
        javax.xml.namespace.QName elementName03 = reader.getName();
        if (reader.getState() == 1 && elementName03.equals(pagerQName)) { 
            member = telephoneNumSerializer.deserialize(pagerQName, reader, context);
            if (member == null) { 
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setPager((TelephoneNum)member);
            reader.nextElementContent();
        }
        javax.xml.namespace.QName elementName04 = reader.getName();
        // Extensions are stored as consecutive sibling elements that are all named extensions. The
        // loop collects them until the reader reaches anything else, so three such siblings give
        // an array of length 3.
        if (reader.getState() == 1 && elementName04.equals(extensionsQName)) { 
            java.util.List tmp = new ArrayList();
            while (true) { 
                javax.xml.namespace.QName elementName05 = reader.getName();
                if (! (reader.getState() == 1 && elementName05.equals(extensionsQName))) { 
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
        // Checks that the reader has reached END. A leftover child, such as one in the wrong
        // order, is still unread when this check is made.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }
    
    /**
     * Telecom has no XML attributes; the cast is the only step.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception { 
        Telecom instance = (Telecom)obj;
    }
    
    /**
     * A null phone field writes no element and comes back null after a round trip, while a null
     * extensions array comes back as an empty array.
     */
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception { 
        Telecom instance = (Telecom)obj;
        if (instance.getTelephone() != null) { 
            telephoneNumSerializer.serialize(instance.getTelephone(), telephoneQName, null, writer, context);
        }
        if (instance.getFax() != null) { 
            telephoneNumSerializer.serialize(instance.getFax(), faxQName, null, writer, context);
        }
        if (instance.getMobile() != null) { 
            telephoneNumSerializer.serialize(instance.getMobile(), mobileQName, null, writer, context);
        }
        if (instance.getPager() != null) { 
            telephoneNumSerializer.serialize(instance.getPager(), pagerQName, null, writer, context);
        }
        if (instance.getExtensions() != null) { 
            // Each array entry is written as its own extensions element, matching the collecting
            // loop in doDeserialize.
            for (int i = 0; i < instance.getExtensions().length; i++) { 
                extensionSerializer.serialize(instance.getExtensions()[i], extensionsQName, null, writer, context);
            }
        }
    }
    
    /**
     * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so the lazy lookups in
     * initialize need no catch block of their own.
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
