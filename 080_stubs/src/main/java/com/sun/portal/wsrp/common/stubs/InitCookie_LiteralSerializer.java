/*
 * Converts between an InitCookie and a literal XML element that holds exactly one
 * registrationContext child in the WSRP v1 types namespace. initialize must run first. It fetches
 * the RegistrationContext serializer from the type mapping registry into an instance field, and
 * doDeserialize and doSerialize both hand the child element to it, so calling either one earlier
 * fails on the null field. The RegistrationContext class is loaded by name on first use and cached
 * in a static field.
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

import javax.xml.namespace.QName;

public class InitCookie_LiteralSerializer extends LiteralObjectSerializerBase
    implements Initializable
{
    /**
     * Element name of the single child; the TYPE_QNAME below is its schema type and is used only
     * for the registry lookup.
     */
    private static final QName ns2_registrationContext_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "registrationContext");
    private static final QName ns2_RegistrationContext_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "RegistrationContext");
    private CombinedSerializer ns2_myRegistrationContext_LiteralSerializer;

    public InitCookie_LiteralSerializer(QName xmlType,
                                            String encodingStyle)
    {
        this(xmlType, encodingStyle, false);
    }

    public InitCookie_LiteralSerializer(QName xmlType,
                                            String encodingStyle,
                                            boolean encodeType)
    {
        super(xmlType, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception
    {
         // The ternary fills the static class cache on the first call and reuses it afterwards;
         // loadClass turns a missing class into NoClassDefFoundError.
         ns2_myRegistrationContext_LiteralSerializer = (CombinedSerializer)
            registry.getSerializer("",
                                   registrationContextClass == null ? (registrationContextClass = loadClass("com.sun.portal.wsrp.common.stubs.RegistrationContext")) : registrationContextClass,
                                   ns2_RegistrationContext_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader,
                                SOAPDeserializationContext context)
        throws Exception
    {
        InitCookie instance = new InitCookie();
        Object member = null;
        QName elementName;
            // Moves from the InitCookie start tag to its first child; if there is none, the reader
            // sits on an end tag and the START check below throws literal.expectedElementName.
            reader.nextElementContent();
        elementName = reader.getName();
        if ((reader.getState() != XMLReader.START))
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        if (elementName.equals(ns2_registrationContext_QNAME))
        {
            // The delegate consumes the whole registrationContext element, and its result is
            // stored as is, with no null check.
            instance.setRegistrationContext((RegistrationContext) ns2_myRegistrationContext_LiteralSerializer.deserialize(ns2_registrationContext_QNAME, reader, context));
                // Only one child is allowed: a second element leaves the reader off END, and
                // verifyReaderState throws.
                reader.nextElementContent();
            XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
            return instance;
        }
        else
        {
            throw new DeserializationException("literal.unexpectedElementName", new Object[] { ns2_registrationContext_QNAME, reader.getName()});
        }
    }

    public void doSerializeAttributes(Object obj,
                                      XMLWriter writer,
                                      SOAPSerializationContext context)
        throws Exception
    {
        InitCookie instance = (InitCookie)obj;
    }

    public void doSerialize(Object obj,
                            XMLWriter writer,
                            SOAPSerializationContext context)
        throws Exception
    {
        InitCookie instance = (InitCookie)obj;
        // Always writes the registrationContext element through the delegate, passing the getter's
        // value with no null check here.
        ns2_myRegistrationContext_LiteralSerializer.serialize(instance.getRegistrationContext(), ns2_registrationContext_QNAME, null, writer, context);
    }

    static Class registrationContextClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
