/*
 * Converts an UpdateResponse to and from a literal XML element whose children are in the WSRP v1
 * types namespace. initialize must run before any other call, because it looks up the nested
 * serializers that doSerialize and doDeserialize use. Both methods handle children in one fixed
 * order: sessionContext, portletContext, markupContext, navigationalState, newWindowState,
 * newMode. On reading, navigationalState is the only child that must be present; the others are
 * skipped when their element is absent. On writing, null optional members are omitted, and
 * navigationalState is handed to the string serializer whatever its value.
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

public class UpdateResponse_LiteralSerializer
        extends LiteralObjectSerializerBase
        implements Initializable
{
    /**
     * Each member uses up to two names: the *_QNAME constant is the child element's tag, and the
     * *_TYPE_QNAME constant is the schema type used only as the registry key in initialize.
     */
    private static final javax.xml.namespace.QName ns2_sessionContext_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "sessionContext");
    private static final javax.xml.namespace.QName ns2_SessionContext_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "SessionContext");
    /**
     * Stays null until initialize runs; doSerialize and doDeserialize use it without checking.
     */
    private CombinedSerializer ns2_mySessionContext_LiteralSerializer;
    private static final javax.xml.namespace.QName ns2_portletContext_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "portletContext");
    private static final javax.xml.namespace.QName ns2_PortletContext_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "PortletContext");
    private CombinedSerializer ns2_myPortletContext_LiteralSerializer;
    private static final javax.xml.namespace.QName ns2_markupContext_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "markupContext");
    private static final javax.xml.namespace.QName ns2_MarkupContext_TYPE_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "MarkupContext");
    private CombinedSerializer ns2_myMarkupContext_LiteralSerializer;
    private static final javax.xml.namespace.QName ns2_navigationalState_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "navigationalState");
    /**
     * The XML Schema string type. The single string serializer fetched under it serves
     * navigationalState, newWindowState and newMode.
     */
    private static final javax.xml.namespace.QName ns1_string_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer ns1_myns1_string__java_lang_String_String_Serializer;
    private static final javax.xml.namespace.QName ns2_newWindowState_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "newWindowState");
    private static final javax.xml.namespace.QName ns2_newMode_QNAME = new javax.xml.namespace.QName("urn:oasis:names:tc:wsrp:v1:types", "newMode");

    /**
     * Delegates with simpleType set to false.
     */
    public UpdateResponse_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public UpdateResponse_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle, boolean simpleType) {
        super(type, true, encodingStyle, simpleType);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        // Each lookup passes an empty encoding style, the Java class and the schema type name. The
        // cast to CombinedSerializer throws ClassCastException if the registry holds some other
        // kind of serializer for that pair.
        ns2_mySessionContext_LiteralSerializer = (CombinedSerializer)registry.getSerializer("", com.sun.portal.wsrp.common.stubs.SessionContext.class, ns2_SessionContext_TYPE_QNAME);
        ns2_myPortletContext_LiteralSerializer = (CombinedSerializer)registry.getSerializer("", com.sun.portal.wsrp.common.stubs.PortletContext.class, ns2_PortletContext_TYPE_QNAME);
        ns2_myMarkupContext_LiteralSerializer = (CombinedSerializer)registry.getSerializer("", com.sun.portal.wsrp.common.stubs.MarkupContext.class, ns2_MarkupContext_TYPE_QNAME);
        ns1_myns1_string__java_lang_String_String_Serializer = (CombinedSerializer)registry.getSerializer("", java.lang.String.class, ns1_string_TYPE_QNAME);
    }

    public java.lang.Object doDeserialize(XMLReader reader,
        SOAPDeserializationContext context)
        throws Exception {
        com.sun.portal.wsrp.common.stubs.UpdateResponse instance = new com.sun.portal.wsrp.common.stubs.UpdateResponse();
        java.lang.Object member = null;
        QName elementName;
        // Moves from the UpdateResponse start tag to its first child. Each optional block below
        // advances again only when it consumed an element, so the reader always rests on the next
        // unread child.
        reader.nextElementContent();
        elementName = reader.getName();
        // Optional member: when the current element is not sessionContext, this block is skipped
        // and the same element is tested against the next name. A present element that
        // deserializes to null is rejected.
        if (reader.getState() == XMLReader.START &&
            elementName.equals(ns2_sessionContext_QNAME)) {
            member = ns2_mySessionContext_LiteralSerializer.deserialize(ns2_sessionContext_QNAME, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setSessionContext((com.sun.portal.wsrp.common.stubs.SessionContext)member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START &&
            elementName.equals(ns2_portletContext_QNAME)) {
            member = ns2_myPortletContext_LiteralSerializer.deserialize(ns2_portletContext_QNAME, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setPortletContext((com.sun.portal.wsrp.common.stubs.PortletContext)member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START &&
            elementName.equals(ns2_markupContext_QNAME)) {
            member = ns2_myMarkupContext_LiteralSerializer.deserialize(ns2_markupContext_QNAME, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setMarkupContext((com.sun.portal.wsrp.common.stubs.MarkupContext)member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        // navigationalState is required. If the reader is already at the closing tag, the else
        // branch at the bottom throws expectedElementName. For example, a response holding only
        // markupContext reaches that branch. A different start tag throws unexpectedElementName,
        // which names both the expected and the found element.
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(ns2_navigationalState_QNAME)) {
                // This member has no null check, unlike the others, so a navigationalState that
                // deserializes to null is stored as null.
                member = ns1_myns1_string__java_lang_String_String_Serializer.deserialize(ns2_navigationalState_QNAME, reader, context);
                instance.setNavigationalState((java.lang.String)member);
                reader.nextElementContent();
                elementName = reader.getName();
                if (reader.getState() == XMLReader.START &&
                    elementName.equals(ns2_newWindowState_QNAME)) {
                    member = ns1_myns1_string__java_lang_String_String_Serializer.deserialize(ns2_newWindowState_QNAME, reader, context);
                    if (member == null) {
                        throw new DeserializationException("literal.unexpectedNull");
                    }
                    instance.setNewWindowState((java.lang.String)member);
                    reader.nextElementContent();
                }
                elementName = reader.getName();
                if (reader.getState() == XMLReader.START &&
                    elementName.equals(ns2_newMode_QNAME)) {
                    member = ns1_myns1_string__java_lang_String_String_Serializer.deserialize(ns2_newMode_QNAME, reader, context);
                    if (member == null) {
                        throw new DeserializationException("literal.unexpectedNull");
                    }
                    instance.setNewMode((java.lang.String)member);
                    reader.nextElementContent();
                }
                // After the last optional child, the reader must sit on the closing tag. An
                // unknown or out-of-order trailing child, such as newMode before newWindowState,
                // fails here.
                XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                return instance;
            }
            else {
                throw new DeserializationException("literal.unexpectedElementName",
                    new Object[] {
                        ns2_navigationalState_QNAME,
                        reader.getName() });
            }
        }
        else {
            throw new DeserializationException("literal.expectedElementName",
                reader.getName().toString());
        }
    }

    public void doSerializeAttributes(java.lang.Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        // No attributes are written; the cast only enforces the argument type and throws
        // ClassCastException for any other object.
        com.sun.portal.wsrp.common.stubs.UpdateResponse instance = (com.sun.portal.wsrp.common.stubs.UpdateResponse)obj;
    }

    public void doSerialize(java.lang.Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        com.sun.portal.wsrp.common.stubs.UpdateResponse instance = (com.sun.portal.wsrp.common.stubs.UpdateResponse)obj;
        // Writes children in the order doDeserialize expects them. A null optional member is
        // skipped entirely rather than written as an empty element.
        if (instance.getSessionContext() != null) {
            ns2_mySessionContext_LiteralSerializer.serialize(instance.getSessionContext(), ns2_sessionContext_QNAME, null, writer, context);
        }
        if (instance.getPortletContext() != null) {
            ns2_myPortletContext_LiteralSerializer.serialize(instance.getPortletContext(), ns2_portletContext_QNAME, null, writer, context);
        }
        if (instance.getMarkupContext() != null) {
            ns2_myMarkupContext_LiteralSerializer.serialize(instance.getMarkupContext(), ns2_markupContext_QNAME, null, writer, context);
        }
        // navigationalState is not null-checked before it is passed to the string serializer.
        ns1_myns1_string__java_lang_String_String_Serializer.serialize(instance.getNavigationalState(), ns2_navigationalState_QNAME, null, writer, context);
        if (instance.getNewWindowState() != null) {
            ns1_myns1_string__java_lang_String_String_Serializer.serialize(instance.getNewWindowState(), ns2_newWindowState_QNAME, null, writer, context);
        }
        if (instance.getNewMode() != null) {
            ns1_myns1_string__java_lang_String_String_Serializer.serialize(instance.getNewMode(), ns2_newMode_QNAME, null, writer, context);
        }
    }
}
