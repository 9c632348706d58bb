/*
 * Converts between an InteractionParams and its literal XML element, whose children must come in a
 * fixed order: one required portletStateChange, an optional interactionState, then zero or more
 * formParameters, uploadContexts and extensions. Each repeated member appears as sibling elements
 * with no wrapper. initialize must run before either direction, because it fetches from the
 * registry the five member serializers that doDeserialize and doSerialize hand each child to.
 * Reading rejects a null member and fills absent arrays with empty ones; writing requires
 * portletStateChange and skips any other member that is null.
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

import javax.xml.namespace.QName;

public class InteractionParams_LiteralSerializer extends LiteralObjectSerializerBase
    implements Initializable
{
    private static final QName ns2_portletStateChange_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "portletStateChange");
    private static final QName ns2_StateChange_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "StateChange");
    /**
     * Set by initialize and used both to read and to write the portletStateChange child.
     */
    private CombinedSerializer ns2myns2_StateChange__StateChange_LiteralSerializer;
    private static final QName ns2_interactionState_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "interactionState");
    /**
     * The standard XML Schema string type, used to look up the serializer for interactionState.
     */
    private static final QName ns1_string_TYPE_QNAME =
        SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer ns1_myns1_string__java_lang_String_String_Serializer;
    private static final QName ns2_formParameters_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "formParameters");
    private static final QName ns2_NamedString_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "NamedString");
    private CombinedSerializer ns2_myNamedString_LiteralSerializer;
    private static final QName ns2_uploadContexts_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "uploadContexts");
    private static final QName ns2_UploadContext_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "UploadContext");
    private CombinedSerializer ns2_myUploadContext_LiteralSerializer;
    private static final QName ns2_extensions_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "extensions");
    private static final QName ns2_Extension_TYPE_QNAME =
        new QName("urn:oasis:names:tc:wsrp:v1:types",
                  "Extension");
    private CombinedSerializer ns2_myExtension_LiteralSerializer;

    public InteractionParams_LiteralSerializer(QName xmlType,
                                                   String encodingStyle)
    {
        this(xmlType, encodingStyle, false);
    }

    public InteractionParams_LiteralSerializer(QName xmlType,
                                                   String encodingStyle,
                                                   boolean encodeType)
    {
        super(xmlType, true, encodingStyle, encodeType);
    }

    /**
     * Each lookup pairs a Java class with its schema type QName. The class is loaded by name on
     * the first call and cached in a static field, and a missing class surfaces as
     * NoClassDefFoundError from loadClass.
     */
    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception
    {
         ns2myns2_StateChange__StateChange_LiteralSerializer = (CombinedSerializer)
            registry.getSerializer("",
                                   stateChangeClass == null ? (stateChangeClass = loadClass("com.sun.portal.wsrp.common.stubs.StateChange")) : stateChangeClass,
                                   ns2_StateChange_TYPE_QNAME);
        ns1_myns1_string__java_lang_String_String_Serializer = (CombinedSerializer)
            registry.getSerializer("",
                                   stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
                                   ns1_string_TYPE_QNAME);
        ns2_myNamedString_LiteralSerializer = (CombinedSerializer)
            registry.getSerializer("",
                                   namedStringClass == null ? (namedStringClass = loadClass("com.sun.portal.wsrp.common.stubs.NamedString")) : namedStringClass,
                                   ns2_NamedString_TYPE_QNAME);
        ns2_myUploadContext_LiteralSerializer = (CombinedSerializer)
            registry.getSerializer("",
                                   uploadContextClass == null ? (uploadContextClass = loadClass("com.sun.portal.wsrp.common.stubs.UploadContext")) : uploadContextClass,
                                   ns2_UploadContext_TYPE_QNAME);
        ns2_myExtension_LiteralSerializer = (CombinedSerializer)
            registry.getSerializer("",
                                   extensionClass == null ? (extensionClass = loadClass("com.sun.portal.wsrp.common.stubs.Extension")) : extensionClass,
                                   ns2_Extension_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader,
                                SOAPDeserializationContext context)
        throws Exception
    {
        InteractionParams instance = new InteractionParams();
        Object member = null;
        QName elementName;
            // Advances from the InteractionParams start tag to the first child, which must be a
            // start tag named portletStateChange; anything else ends in one of the two
            // DeserializationExceptions.
            reader.nextElementContent();
        elementName = reader.getName();
        if ((reader.getState() != XMLReader.START))
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        if (elementName.equals(ns2_portletStateChange_QNAME))
        {
            member = ns2myns2_StateChange__StateChange_LiteralSerializer.deserialize(ns2_portletStateChange_QNAME, reader, context);
            // The delegate's result is checked here and for every later member, so a null value
            // read from the stream aborts with literal.unexpectedNull.
            if (member == null)
                throw new DeserializationException("literal.unexpectedNull");
            instance.setPortletStateChange((StateChange) member);
            // After the delegate has consumed the element, moves to the next child or to the
            // enclosing end tag, which the optional checks below then inspect.
            reader.nextElementContent();
            elementName = reader.getName();
        // Optional member: if the next child is not interactionState, the reader is not advanced,
        // so the formParameters check tests the same element and interactionState stays unset.
        if ((reader.getState() == XMLReader.START) &&
                (elementName.equals(ns2_interactionState_QNAME)))
            {
                member = ns1_myns1_string__java_lang_String_String_Serializer.deserialize(ns2_interactionState_QNAME, reader, context);
                if (member == null)
                    throw new DeserializationException("literal.unexpectedNull");
                instance.setInteractionState((String) member);
            reader.nextElementContent();
            }
            elementName = reader.getName();
        // Reads the name again, because the branch above may have moved the reader to a new
        // element.
        if ((reader.getState() == XMLReader.START) &&
                (elementName.equals(ns2_formParameters_QNAME)))
            {
        // Collects consecutive formParameters siblings. The loop stops at the first element with
        // another name, or at the end tag, and leaves the reader there for the next member. For
        // example, two formParameters elements followed by uploadContexts give a NamedString array
        // of length 2, with the reader on uploadContexts.
        java.util.ArrayList memberList = new java.util.ArrayList();
                while (true) {
                    elementName = reader.getName();
        // On the first pass this repeats the guarding if; after that, it tests the sibling that
        // follows each consumed entry.
        if ((reader.getState() != XMLReader.START) ||
                (!elementName.equals(ns2_formParameters_QNAME)))
                        break;
                    member = ns2_myNamedString_LiteralSerializer.deserialize(ns2_formParameters_QNAME, reader, context);
                    if (member == null)
                        throw new DeserializationException("literal.unexpectedNull");
        memberList.add(member);
            reader.nextElementContent();
                }
        instance.setFormParameters((NamedString[]) memberList.toArray(new NamedString[memberList.size()]));
            }
            else
            {
                            // An absent member becomes an empty array rather than null, so a null
                            // array that is written out reads back with length 0.
                            instance.setFormParameters(new NamedString[0]);
            }
            elementName = reader.getName();
        if ((reader.getState() == XMLReader.START) &&
                (elementName.equals(ns2_uploadContexts_QNAME)))
            {
        // Uses the same repeated-sibling pattern as formParameters, here for uploadContexts.
        java.util.ArrayList memberList = new java.util.ArrayList();
                while (true) {
                    elementName = reader.getName();
        if ((reader.getState() != XMLReader.START) ||
                (!elementName.equals(ns2_uploadContexts_QNAME)))
                        break;
                    member = ns2_myUploadContext_LiteralSerializer.deserialize(ns2_uploadContexts_QNAME, reader, context);
                    if (member == null)
                        throw new DeserializationException("literal.unexpectedNull");
        memberList.add(member);
            reader.nextElementContent();
                }
        instance.setUploadContexts((UploadContext[]) memberList.toArray(new UploadContext[memberList.size()]));
            }
            else
            {
                            // Stores an empty array when no uploadContexts child is present.
                            instance.setUploadContexts(new UploadContext[0]);
            }
            elementName = reader.getName();
        if ((reader.getState() == XMLReader.START) &&
                (elementName.equals(ns2_extensions_QNAME)))
            {
        // Uses the same collection loop for extensions, the last member in the sequence.
        java.util.ArrayList memberList = new java.util.ArrayList();
                while (true) {
                    elementName = reader.getName();
        if ((reader.getState() != XMLReader.START) ||
                (!elementName.equals(ns2_extensions_QNAME)))
                        break;
                    member = ns2_myExtension_LiteralSerializer.deserialize(ns2_extensions_QNAME, reader, context);
                    if (member == null)
                        throw new DeserializationException("literal.unexpectedNull");
        memberList.add(member);
            reader.nextElementContent();
                }
        instance.setExtensions((Extension[]) memberList.toArray(new Extension[memberList.size()]));
            }
            else
            {
                            instance.setExtensions(new Extension[0]);
            }
            // The order is strict. Any leftover child leaves the reader off END, and
            // verifyReaderState throws. For example, a formParameters element placed after
            // uploadContexts is not consumed by its loop and fails here.
            XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
            return instance;
        }
        else
        {
            // The error lists the expected portletStateChange name and the name actually found.
            throw new DeserializationException("literal.unexpectedElementName", new Object[] { ns2_portletStateChange_QNAME, reader.getName()});
        }
    }

    public void doSerializeAttributes(Object obj,
                                      XMLWriter writer,
                                      SOAPSerializationContext context)
        throws Exception
    {
        InteractionParams instance = (InteractionParams)obj;
    }

    public void doSerialize(Object obj,
                            XMLWriter writer,
                            SOAPSerializationContext context)
        throws Exception
    {
        InteractionParams instance = (InteractionParams)obj;
        // portletStateChange is required, so a null value fails before anything is written.
        if ((instance.getPortletStateChange() == null))
        {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns2myns2_StateChange__StateChange_LiteralSerializer.serialize(instance.getPortletStateChange(), ns2_portletStateChange_QNAME, null, writer, context);
        // Optional member: nothing is written when it is null, and the reader then treats it as
        // absent.
        if ((instance.getInteractionState() != null))
        {
            ns1_myns1_string__java_lang_String_String_Serializer.serialize(instance.getInteractionState(), ns2_interactionState_QNAME, null, writer, context);
        }
        // Writes one formParameters element per array entry, with no wrapper; a null array writes
        // nothing and reads back as an empty array.
        if ((instance.getFormParameters() != null))
        {
            for (int i = 0; i < instance.getFormParameters().length; ++i)
            {
                ns2_myNamedString_LiteralSerializer.serialize(instance.getFormParameters()[i], ns2_formParameters_QNAME, null, writer, context);
            }
        }
        // Writes uploadContexts the same way, one element per entry, in the position the reader
        // expects after formParameters.
        if ((instance.getUploadContexts() != null))
        {
            for (int i = 0; i < instance.getUploadContexts().length; ++i)
            {
                ns2_myUploadContext_LiteralSerializer.serialize(instance.getUploadContexts()[i], ns2_uploadContexts_QNAME, null, writer, context);
            }
        }
        // extensions are written last, matching the order the reader expects.
        if ((instance.getExtensions() != null))
        {
            for (int i = 0; i < instance.getExtensions().length; ++i)
            {
                ns2_myExtension_LiteralSerializer.serialize(instance.getExtensions()[i], ns2_extensions_QNAME, null, writer, context);
            }
        }
    }

    /**
     * Class caches filled lazily by initialize; they are static, so every instance of this
     * serializer shares them.
     */
    static Class stateChangeClass;
    static Class stringClass;
    static Class namedStringClass;
    static Class uploadContextClass;
    static Class extensionClass;

    /**
     * Rethrows a ClassNotFoundException from Class.forName as NoClassDefFoundError, an unchecked
     * Error with the same message.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
