/*
 * Converts a PerformBlockingInteraction request to and from literal XML with six child elements in
 * a strict order: registrationContext, portletContext, runtimeContext, userContext, markupParams,
 * interactionParams. initialize must run before either direction, because it fetches from the
 * registry one serializer per child type. doDeserialize and doSerialize pass each child to its
 * serializer together with the child's element name. Reading requires every child element to be
 * present, in order, and throws on a missing or misnamed one. Writing throws on null for four
 * fields but hands registrationContext and userContext to their serializers even when null, and
 * the loaded Class objects are cached in static fields shared by every instance.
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

import javax.xml.namespace.QName;

public class PerformBlockingInteraction_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    /**
     * Element name of the first child; the matching TYPE constant below is the schema type, used
     * only for the registry lookup in initialize.
     */
    private static final QName REGISTRATION_CONTEXT_QNAME = 
        new QName(
            "urn:oasis:names:tc:wsrp:v1:types",
            "registrationContext");

    private static final QName REGISTRATION_CONTEXT_TYPE_QNAME = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", "RegistrationContext");

    /**
     * Each CombinedSerializer field is assigned only in initialize and is null before it, so
     * either direction fails with a NullPointerException if initialize has not run.
     */
    private CombinedSerializer registrationContextSerializer;

    private static final QName PORTLET_CONTEXT_QNAME = 
        new QName(
            "urn:oasis:names:tc:wsrp:v1:types",
            "portletContext");

    private static final QName PORTLET_CONTEXT_TYPE_QNAME = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", "PortletContext");

    private CombinedSerializer portletContextSerializer;

    private static final QName RUNTIME_CONTEXT_QNAME = 
        new QName(
            "urn:oasis:names:tc:wsrp:v1:types",
            "runtimeContext");

    private static final QName RUNTIME_CONTEXT_TYPE_QNAME = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", "RuntimeContext");

    private CombinedSerializer runtimeContextSerializer;

    private static final QName USER_CONTEXT_QNAME = 
        new QName(
            "urn:oasis:names:tc:wsrp:v1:types",
            "userContext");

    private static final QName USER_CONTEXT_TYPE_QNAME = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", "UserContext");

    private CombinedSerializer userContextSerializer;

    private static final QName MARKUP_PARAMS_QNAME = 
        new QName(
            "urn:oasis:names:tc:wsrp:v1:types",
            "markupParams");

    private static final QName MARKUP_PARAMS_TYPE_QNAME = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", "MarkupParams");

    private CombinedSerializer markupParamsSerializer;

    private static final QName INTERACTION_PARAMS_QNAME = 
        new QName(
            "urn:oasis:names:tc:wsrp:v1:types",
            "interactionParams");

    private static final QName INTERACTION_PARAMS_TYPE_QNAME = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", "InteractionParams");

    private CombinedSerializer interactionParamsSerializer;

    /**
     * Defaults encodeType to false.
     */
    public PerformBlockingInteraction_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public PerformBlockingInteraction_LiteralSerializer(
        QName type,
        String encodingStyle,
        boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        // Each lookup pairs a Java class, loaded once through loadClass and cached in a static
        // field, with its schema type; the six lookups differ only in class and type.
        registrationContextSerializer = 
            (CombinedSerializer)registry.getSerializer(
                "",
                (registrationContextClass == null) ? (registrationContextClass =
                    loadClass("com.sun.portal.wsrp.common.stubs.RegistrationContext"))
                    : registrationContextClass,
                REGISTRATION_CONTEXT_TYPE_QNAME);
        portletContextSerializer = 
            (CombinedSerializer)registry.getSerializer(
                "",
                (portletContextClass == null) ? (portletContextClass =
                    loadClass("com.sun.portal.wsrp.common.stubs.PortletContext"))
                    : portletContextClass,
                PORTLET_CONTEXT_TYPE_QNAME);
        runtimeContextSerializer = 
            (CombinedSerializer)registry.getSerializer(
                "",
                (runtimeContextClass == null) ? (runtimeContextClass =
                    loadClass("com.sun.portal.wsrp.common.stubs.RuntimeContext"))
                    : runtimeContextClass,
                RUNTIME_CONTEXT_TYPE_QNAME);
        userContextSerializer = 
            (CombinedSerializer)registry.getSerializer(
                "",
                (userContextClass == null) ? (userContextClass =
                    loadClass("com.sun.portal.wsrp.common.stubs.UserContext"))
                    : userContextClass,
                USER_CONTEXT_TYPE_QNAME);
        markupParamsSerializer = 
            (CombinedSerializer)registry.getSerializer(
                "",
                (markupParamsClass == null) ? (markupParamsClass =
                    loadClass("com.sun.portal.wsrp.common.stubs.MarkupParams"))
                    : markupParamsClass,
                MARKUP_PARAMS_TYPE_QNAME);
        interactionParamsSerializer = 
            (CombinedSerializer)registry.getSerializer(
                "",
                (interactionParamsClass == null) ? (interactionParamsClass =
                    loadClass("com.sun.portal.wsrp.common.stubs.InteractionParams"))
                    : interactionParamsClass,
                INTERACTION_PARAMS_TYPE_QNAME);
    }

    /**
     * Expects the reader on the request's start tag; the first nextElementContent moves it to the
     * first child, and each block below leaves the reader on the next sibling.
     */
    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
        throws Exception {
        PerformBlockingInteraction instance = new com.sun.portal.wsrp.common.stubs.PerformBlockingInteraction();
        Object member = null;

        // Deserialize "registrationContext"
        reader.nextElementContent();
        QName elementName = reader.getName();
        // There are two failure modes: a start tag with the wrong name throws
        // unexpectedElementName, carrying the expected and actual names, and any other state
        // throws expectedElementName.
        if (reader.getState() == XMLReader.START) {
            // Unlike four of the other children, the result is stored without a null check, so a
            // registrationContext element that yields null leaves the field null without an error.
            if (elementName.equals(REGISTRATION_CONTEXT_QNAME)) {
                ((com.sun.portal.wsrp.common.stubs.PerformBlockingInteraction)instance).setRegistrationContext(
                    (com.sun.portal.wsrp.common.stubs.RegistrationContext)registrationContextSerializer.deserialize(
                        REGISTRATION_CONTEXT_QNAME, reader, context));
                // Steps past this child so that the next block sees the following sibling.
                reader.nextElementContent();
            } else {
                throw new DeserializationException(
                    "literal.unexpectedElementName",
                    new Object[] { REGISTRATION_CONTEXT_QNAME, reader.getName()});
            }
        } else {
            // For example, an empty request body leaves the reader on the end tag, so this throws
            // with that tag's name.
            throw new DeserializationException(
                "literal.expectedElementName",
                reader.getName().toString());
        }

        // Deserialize "portletContext"
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(PORTLET_CONTEXT_QNAME)) {
                // A portletContext element that is present but yields null is rejected, so this
                // field is always non-null after a successful read.
                member = (Object)portletContextSerializer.deserialize(
                    PORTLET_CONTEXT_QNAME, reader, context);
                if (member == null) {
                    throw new DeserializationException(
                        "literal.unexpectedNull");
                }
                ((com.sun.portal.wsrp.common.stubs.PerformBlockingInteraction)instance).setPortletContext(
                    (com.sun.portal.wsrp.common.stubs.PortletContext)member);
                reader.nextElementContent();
            } else {
                // If the children arrive out of order, for example runtimeContext before
                // portletContext, the read stops here with both names in the message.
                throw new DeserializationException(
                    "literal.unexpectedElementName",
                    new Object[] { PORTLET_CONTEXT_QNAME, reader.getName()});
            }
        } else {
            throw new DeserializationException(
                "literal.expectedElementName",
                reader.getName().toString());
        }

        // Deserialize "runtimeContext"
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(RUNTIME_CONTEXT_QNAME)) {
                // Same rules as portletContext: the element must be present and must not yield
                // null.
                member = (Object)runtimeContextSerializer.deserialize(
                    RUNTIME_CONTEXT_QNAME, reader, context);
                if (member == null) {
                    throw new DeserializationException(
                        "literal.unexpectedNull");
                }
                ((com.sun.portal.wsrp.common.stubs.PerformBlockingInteraction)instance).setRuntimeContext(
                    (com.sun.portal.wsrp.common.stubs.RuntimeContext)member);
                reader.nextElementContent();
            } else {
                throw new DeserializationException(
                    "literal.unexpectedElementName",
                    new Object[] { RUNTIME_CONTEXT_QNAME, reader.getName()});
            }
        } else {
            throw new DeserializationException(
                "literal.expectedElementName",
                reader.getName().toString());
        }

        // Deserialize "userContext"
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            // As with registrationContext, the element must be present but a null result is stored
            // as is.
            if (elementName.equals(USER_CONTEXT_QNAME)) {
                ((com.sun.portal.wsrp.common.stubs.PerformBlockingInteraction)instance).setUserContext(
                    (com.sun.portal.wsrp.common.stubs.UserContext)userContextSerializer.deserialize(
                        USER_CONTEXT_QNAME, reader, context));
                reader.nextElementContent();
            } else {
                throw new DeserializationException(
                    "literal.unexpectedElementName",
                    new Object[] { USER_CONTEXT_QNAME, reader.getName()});
            }
        } else {
            throw new DeserializationException(
                "literal.expectedElementName",
                reader.getName().toString());
        }

        // Deserialize "markupParams"
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(MARKUP_PARAMS_QNAME)) {
                // Mandatory and non-null, checked the same way as portletContext.
                member = (Object)markupParamsSerializer.deserialize(
                    MARKUP_PARAMS_QNAME, reader, context);
                if (member == null) {
                    throw new DeserializationException(
                        "literal.unexpectedNull");
                }
                ((com.sun.portal.wsrp.common.stubs.PerformBlockingInteraction)instance).setMarkupParams(
                    (com.sun.portal.wsrp.common.stubs.MarkupParams)member);
                reader.nextElementContent();
            } else {
                throw new DeserializationException(
                    "literal.unexpectedElementName",
                    new Object[] { MARKUP_PARAMS_QNAME, reader.getName()});
            }
        } else {
            throw new DeserializationException(
                "literal.expectedElementName",
                reader.getName().toString());
        }

        // Deserialize "interactionParams"
        elementName = reader.getName();
        // interactionParams is the last child, so a successful read here should leave the reader
        // on the end tag.
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(INTERACTION_PARAMS_QNAME)) {
                member = (Object)interactionParamsSerializer.deserialize(
                    INTERACTION_PARAMS_QNAME, reader, context);
                if (member == null) {
                    throw new DeserializationException(
                        "literal.unexpectedNull");
                }
                ((com.sun.portal.wsrp.common.stubs.PerformBlockingInteraction)instance).setInteractionParams(
                    (com.sun.portal.wsrp.common.stubs.InteractionParams)member);
                reader.nextElementContent();
            } else {
                throw new DeserializationException(
                    "literal.unexpectedElementName",
                    new Object[] { INTERACTION_PARAMS_QNAME, reader.getName()});
            }
        } else {
            throw new DeserializationException(
                "literal.expectedElementName",
                reader.getName().toString());
        }
        // After six children, any extra sibling leaves the reader on a start tag and this check
        // fails.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception {
        PerformBlockingInteraction instance = (com.sun.portal.wsrp.common.stubs.PerformBlockingInteraction)obj;

    }

    /**
     * Writes children in exactly the order doDeserialize checks them; swapping any two would make
     * reading the output throw unexpectedElementName.
     */
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception {
        PerformBlockingInteraction instance = (com.sun.portal.wsrp.common.stubs.PerformBlockingInteraction)obj;

        // No null check here; what a null registrationContext produces is left to its serializer.
        registrationContextSerializer.serialize(
            instance.getRegistrationContext(),
            REGISTRATION_CONTEXT_QNAME,
            null,
            writer,
            context);
        // A null portletContext throws before this child is written, but registrationContext has
        // already gone to the writer by then, so the writer holds partial output.
        if (instance.getPortletContext() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        portletContextSerializer.serialize(
            instance.getPortletContext(),
            PORTLET_CONTEXT_QNAME,
            null,
            writer,
            context);
        // runtimeContext is mandatory on write, matching the null rejection in doDeserialize.
        if (instance.getRuntimeContext() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        runtimeContextSerializer.serialize(
            instance.getRuntimeContext(),
            RUNTIME_CONTEXT_QNAME,
            null,
            writer,
            context);
        // Like registrationContext, userContext is passed through even when null, matching the
        // read side, which also accepts null for it.
        userContextSerializer.serialize(
            instance.getUserContext(),
            USER_CONTEXT_QNAME,
            null,
            writer,
            context);
        // markupParams is mandatory on write, matching the read side.
        if (instance.getMarkupParams() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        markupParamsSerializer.serialize(
            instance.getMarkupParams(),
            MARKUP_PARAMS_QNAME,
            null,
            writer,
            context);
        // interactionParams is the last mandatory check; a failure here leaves the first five
        // children already written.
        if (instance.getInteractionParams() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        interactionParamsSerializer.serialize(
            instance.getInteractionParams(),
            INTERACTION_PARAMS_QNAME,
            null,
            writer,
            context);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so a missing stub
     * class makes initialize fail with an Error rather than a checked exception.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * These Class caches are shared by all instances of this serializer; each is set on the first
     * initialize and reused afterwards.
     */
    static Class registrationContextClass;
    static Class portletContextClass;
    static Class runtimeContextClass;
    static Class userContextClass;
    static Class markupParamsClass;
    static Class interactionParamsClass;
}
