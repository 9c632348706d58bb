/*
 * Converts a GetServiceDescription request between its Java object and literal XML in the WSRP v1
 * types namespace. initialize must run first; it takes the RegistrationContext and string
 * serializers from the registry, and doDeserialize and doSerialize pass each child element to
 * them. The children are a required registrationContext element followed by zero or more
 * desiredLocales strings, read and written in that order.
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
import java.util.List;

import javax.xml.namespace.QName;

public class GetServiceDescription_LiteralSerializer
    extends LiteralObjectSerializerBase
    implements Initializable 
{

    /**
     * Child element name; the TYPE constant after it is the schema type used only for the lookup
     * in initialize.
     */
    private static final QName REGISTRATION_CONTEXT_QNAME = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", "registrationContext");
    private static final QName REGISTRATION_CONTEXT_TYPE_QNAME = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", "RegistrationContext");
    private com.sun.xml.rpc.encoding.CombinedSerializer 
        registrationContextSerializer;

    private static final QName DESIRED_LOCALES_QNAME = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", "desiredLocales");
    /**
     * XML Schema string type used to find the serializer for the desiredLocales entries.
     */
    private static final QName STRING_TYPE_QNAME = 
        com.sun.xml.rpc.wsdl.document.schema.
            SchemaConstants.QNAME_TYPE_STRING;
    private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;

    public GetServiceDescription_LiteralSerializer(
        QName type, 
        String encodingStyle)
    {
        // Delegates with encodeType set to false.
        this(type, encodingStyle, false);
    }

    public GetServiceDescription_LiteralSerializer(
        QName type, 
        String encodingStyle, 
        boolean encodeType)
    {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * Both serializer fields are null until this runs, so it must precede any serialize or
     * deserialize call. Each class is loaded by name once and cached in the static fields.
     */
    public void initialize(InternalTypeMappingRegistry registry)
            throws Exception 
    {
        registrationContextSerializer = (
            com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("", 
                (registrationContextClass == null) ? 
                    (registrationContextClass = 
                        classForName("com.sun.portal.wsrp.common.stubs.RegistrationContext")) : 
                    registrationContextClass, 
                REGISTRATION_CONTEXT_TYPE_QNAME);
        stringSerializer = (
            com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("", 
                (stringClass == null) ? 
                    (stringClass = 
                        classForName("java.lang.String")) : 
                    stringClass, 
                STRING_TYPE_QNAME);
    }

    public Object doDeserialize(
        XMLReader reader, 
        SOAPDeserializationContext context)
            throws Exception 
    {
        GetServiceDescription instance = new GetServiceDescription();
        Object member=null;
        QName elementName;
        List values;
        
        // Moves from the wrapper's start tag to its first child, which must be
        // registrationContext; any other element or an end tag raises a DeserializationException.
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(REGISTRATION_CONTEXT_QNAME)) {
                member = registrationContextSerializer.deserialize(
                    REGISTRATION_CONTEXT_QNAME, reader, context);
                // Stored even when the sub-serializer returns null.
                instance.setRegistrationContext((RegistrationContext)member);
            }
            else {
                throw new DeserializationException(
                    "literal.unexpectedElementName", 
                    new Object[] {
                        REGISTRATION_CONTEXT_QNAME, 
                        reader.getName()});
            }
        }
        else {
            throw new DeserializationException(
                "literal.expectedElementName", 
                reader.getName().toString());
        }
        // The sub-serializer left the reader on registrationContext's end tag; this steps to the
        // next sibling or the parent's end tag.
        reader.nextElementContent();

        elementName = reader.getName();
        // desiredLocales is optional and repeatable. Three elements en, fr, de give a String[3] in
        // document order, and a null entry aborts the read.
        if (reader.getState() == XMLReader.START 
                && elementName.equals(DESIRED_LOCALES_QNAME)) {
            values = new ArrayList();
            for (;;) {
                elementName = reader.getName();
                if (!(reader.getState() == XMLReader.START 
                        && elementName.equals(DESIRED_LOCALES_QNAME)))
                    break;
                member = stringSerializer.deserialize(
                    DESIRED_LOCALES_QNAME, reader, context);
                if (member == null) {
                    throw new DeserializationException(
                            "literal.unexpectedNull");
                }
                values.add(member);
                reader.nextElementContent();
            }
            instance.setDesiredLocales((String[])values.toArray(
                new String[values.size()]));
        }
        else {
            instance.setDesiredLocales(new String[0]);
        }
        // Throws unless the parent's end tag has been reached.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

        return instance;
    }

    public void doSerializeAttributes(
        Object instance, 
        XMLWriter writer, 
        SOAPSerializationContext context)
            throws Exception 
    {
        // Writes no attributes; the cast only rejects an instance of another type.
        GetServiceDescription obj = (GetServiceDescription)instance;
        
    }

    public void doSerialize(
        Object instance, 
        XMLWriter writer, 
        SOAPSerializationContext context)
            throws Exception 
    {
        GetServiceDescription obj = (GetServiceDescription)instance;
        
        // Called even for a null registrationContext.
        registrationContextSerializer.serialize(
            obj.getRegistrationContext(), 
            REGISTRATION_CONTEXT_QNAME, null, writer, context);
        // A null or empty array writes no desiredLocales elements, and reading that output back
        // gives an empty array.
        if (obj.getDesiredLocales() != null) {
            for (int i = 0; i< obj.getDesiredLocales().length; i++) {
                stringSerializer.serialize(obj.getDesiredLocales()[i], 
                    DESIRED_LOCALES_QNAME, null, writer, context);
            }
        }
    }

    /**
     * Class objects cached lazily by initialize and shared across instances.
     */
    static Class registrationContextClass;
    static Class stringClass;

    /**
     * Loads a class by name, rethrowing ClassNotFoundException as NoClassDefFoundError with the
     * same message.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
