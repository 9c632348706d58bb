/*
 * Converts a GetPortletPropertyDescription request between its Java object and literal XML in the
 * WSRP v1 types namespace. initialize must run first, because it obtains from the registry the
 * serializers for the RegistrationContext, PortletContext, UserContext and string members.
 * doDeserialize and doSerialize then pass each child element to those serializers. The children
 * are read and written in the fixed order registrationContext, portletContext, userContext, then
 * zero or more desiredLocales. A null portletContext is refused in both directions, and so is a
 * null locale when reading.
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

public class GetPortletPropertyDescription_LiteralSerializer
    extends LiteralObjectSerializerBase
    implements Initializable 
{

    /**
     * Element name of the first child. The TYPE constant beside it is the schema type used only
     * for the registry lookup.
     */
    private static final QName REGISTRATION_CONTEXT_QNAME = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", "registrationContext");
    private static final QName REGISTRATION_CONTEXT_TYPE_QNAME = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", "RegistrationContext");
    private com.sun.xml.rpc.encoding.CombinedSerializer 
        registrationContextSerializer;

    private static final QName PORTLET_CONTEXT_QNAME = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", "portletContext");
    private static final QName PORTLET_CONTEXT_TYPE_QNAME = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", "PortletContext");
    private com.sun.xml.rpc.encoding.CombinedSerializer portletContextSerializer;

    private static final QName USER_CONTEXT_QNAME = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", "userContext");
    private static final QName USER_CONTEXT_TYPE_QNAME = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", "UserContext");
    private com.sun.xml.rpc.encoding.CombinedSerializer userContextSerializer;

    private static final QName DESIRED_LOCALES_QNAME = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", "desiredLocales");
    /**
     * XML Schema string type, used to find the serializer for each desiredLocales entry.
     */
    private static final QName STRING_TYPE_QNAME = 
        com.sun.xml.rpc.wsdl.document.schema.
            SchemaConstants.QNAME_TYPE_STRING;
    private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;

    public GetPortletPropertyDescription_LiteralSerializer(
        QName type, 
        String encodingStyle)
    {
        // Delegates with encodeType set to false.
        this(type, encodingStyle, false);
    }

    public GetPortletPropertyDescription_LiteralSerializer(
        QName type, 
        String encodingStyle, 
        boolean encodeType)
    {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * Looks up each serializer by Java class and schema type, loading each class by name once and
     * caching it in the static fields below. The four serializer fields remain null until this has
     * run, so any serialize or deserialize call before it throws a NullPointerException.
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
        portletContextSerializer = (
            com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("", 
                (portletContextClass == null) ? 
                    (portletContextClass = 
                        classForName("com.sun.portal.wsrp.common.stubs.PortletContext")) : 
                    portletContextClass, 
                PORTLET_CONTEXT_TYPE_QNAME);
        userContextSerializer = (
            com.sun.xml.rpc.encoding.CombinedSerializer)
            registry.getSerializer("", 
                (userContextClass == null) ? 
                    (userContextClass = 
                        classForName("com.sun.portal.wsrp.common.stubs.UserContext")) : 
                    userContextClass, 
                USER_CONTEXT_TYPE_QNAME);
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
        GetPortletPropertyDescription instance = new GetPortletPropertyDescription();
        Object member=null;
        QName elementName;
        List values;
        
        // Steps from the wrapper's start tag to its first child. After each sub-serializer returns
        // on the end tag of its element, the following nextElementContent moves to the next
        // sibling.
        reader.nextElementContent();
        elementName = reader.getName();
        // registrationContext is required as an element. A wrong name or an early end tag raises a
        // DeserializationException, but a null value from the sub-serializer is still stored.
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(REGISTRATION_CONTEXT_QNAME)) {
                member = registrationContextSerializer.deserialize(
                    REGISTRATION_CONTEXT_QNAME, reader, context);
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
        reader.nextElementContent();

        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(PORTLET_CONTEXT_QNAME)) {
                member = portletContextSerializer.deserialize(
                    PORTLET_CONTEXT_QNAME, reader, context);
                // Only portletContext among the three contexts is rejected when its sub-serializer
                // returns null.
                if (member == null) {
                    throw new DeserializationException(
                            "literal.unexpectedNull");
                }
                instance.setPortletContext((PortletContext)member);
            }
            else {
                throw new DeserializationException(
                    "literal.unexpectedElementName", 
                    new Object[] {
                        PORTLET_CONTEXT_QNAME, 
                        reader.getName()});
            }
        }
        else {
            throw new DeserializationException(
                "literal.expectedElementName", 
                reader.getName().toString());
        }
        reader.nextElementContent();

        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(USER_CONTEXT_QNAME)) {
                member = userContextSerializer.deserialize(
                    USER_CONTEXT_QNAME, reader, context);
                instance.setUserContext((UserContext)member);
            }
            else {
                throw new DeserializationException(
                    "literal.unexpectedElementName", 
                    new Object[] {
                        USER_CONTEXT_QNAME, 
                        reader.getName()});
            }
        }
        else {
            throw new DeserializationException(
                "literal.expectedElementName", 
                reader.getName().toString());
        }
        reader.nextElementContent();

        elementName = reader.getName();
        // desiredLocales is optional and repeatable. For elements en then de, the loop collects
        // two strings, stops at the parent's end tag, and stores a String[2] in that order.
        if (reader.getState() == XMLReader.START 
                && elementName.equals(DESIRED_LOCALES_QNAME)) {
            values = new ArrayList();
            for (;;) {
                elementName = reader.getName();
                // Exits on the first token that is not a desiredLocales start tag.
                if (!(reader.getState() == XMLReader.START 
                        && elementName.equals(DESIRED_LOCALES_QNAME)))
                    break;
                member = stringSerializer.deserialize(
                    DESIRED_LOCALES_QNAME, reader, context);
                // A null locale entry aborts the read, so the array never holds nulls.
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
        // Throws unless the reader is on the parent's end tag, which catches unexpected trailing
        // elements.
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
        GetPortletPropertyDescription obj = (GetPortletPropertyDescription)instance;
        
    }

    public void doSerialize(
        Object instance, 
        XMLWriter writer, 
        SOAPSerializationContext context)
            throws Exception 
    {
        GetPortletPropertyDescription obj = (GetPortletPropertyDescription)instance;
        
        // Called even when registrationContext is null, so this child is always handed to its
        // serializer first.
        registrationContextSerializer.serialize(
            obj.getRegistrationContext(), 
            REGISTRATION_CONTEXT_QNAME, null, writer, context);
        // Checked after registrationContext has been written, so a null portletContext stops
        // serialization partway with SerializationException.
        if (obj.getPortletContext() == null) {
            throw new com.sun.xml.rpc.encoding.SerializationException(
                "literal.unexpectedNull");
        }
        portletContextSerializer.serialize(obj.getPortletContext(), 
            PORTLET_CONTEXT_QNAME, null, writer, context);
        userContextSerializer.serialize(
            obj.getUserContext(), 
            USER_CONTEXT_QNAME, null, writer, context);
        // Null and empty arrays both write no desiredLocales elements; reading either back yields
        // an empty array. Each entry is written as its own element without a null check, unlike
        // the read side.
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
    static Class portletContextClass;
    static Class userContextClass;
    static Class stringClass;

    /**
     * Loads a class by name, converting ClassNotFoundException into NoClassDefFoundError carrying
     * the same message.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
