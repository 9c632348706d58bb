/*
 * Converts a GetMarkup request object to and from literal XML. The XML has five child elements in
 * the WSRP v1 types namespace, in a fixed order: registrationContext, portletContext,
 * runtimeContext, userContext, markupParams. initialize must run first: it fetches one delegate
 * serializer per child type from the type-mapping registry and keeps them in instance fields.
 * doDeserialize and doSerialize then call those delegates once per child, in that same order.
 * Reading and writing both reject a null portletContext, runtimeContext or markupParams, while
 * registrationContext and userContext may be null.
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

public class GetMarkup_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    
    /**
     * Each child has a pair of names: the lower-case QName is the element name that is matched
     * when reading and emitted when writing, and the capitalised _TYPE_QNAME is the schema type
     * used only in initialize to look up the child's serializer.
     */
    private static final javax.xml.namespace.QName ns2_registrationContext_QNAME =
            new QName("urn:oasis:names:tc:wsrp:v1:types", "registrationContext");
    
    
    private static final javax.xml.namespace.QName ns2_RegistrationContext_TYPE_QNAME =
            new QName("urn:oasis:names:tc:wsrp:v1:types", "RegistrationContext");
    
    /**
     * Delegate for the registrationContext child; like every my*_LiteralSerializer field it stays
     * null until initialize assigns it.
     */
    private CombinedSerializer ns2_myRegistrationContext_LiteralSerializer;
    
    private static final javax.xml.namespace.QName ns2_portletContext_QNAME =
            new QName("urn:oasis:names:tc:wsrp:v1:types", "portletContext");
    
    
    private static final javax.xml.namespace.QName ns2_PortletContext_TYPE_QNAME =
            new QName("urn:oasis:names:tc:wsrp:v1:types", "PortletContext");
    
    private CombinedSerializer ns2_myPortletContext_LiteralSerializer;
    
    private static final javax.xml.namespace.QName ns2_runtimeContext_QNAME =
            new QName("urn:oasis:names:tc:wsrp:v1:types", "runtimeContext");
    
    
    private static final javax.xml.namespace.QName ns2_RuntimeContext_TYPE_QNAME =
            new QName("urn:oasis:names:tc:wsrp:v1:types", "RuntimeContext");
    
    private CombinedSerializer ns2_myRuntimeContext_LiteralSerializer;
    
    private static final javax.xml.namespace.QName ns2_userContext_QNAME =
            new QName("urn:oasis:names:tc:wsrp:v1:types", "userContext");
    
    
    private static final javax.xml.namespace.QName ns2_UserContext_TYPE_QNAME =
            new QName("urn:oasis:names:tc:wsrp:v1:types", "UserContext");
    
    private CombinedSerializer ns2_myUserContext_LiteralSerializer;
    
    private static final javax.xml.namespace.QName ns2_markupParams_QNAME =
            new QName("urn:oasis:names:tc:wsrp:v1:types", "markupParams");
    
    
    private static final javax.xml.namespace.QName ns2_MarkupParams_TYPE_QNAME =
            new QName("urn:oasis:names:tc:wsrp:v1:types", "MarkupParams");
    
    private CombinedSerializer ns2_myMarkupParams_LiteralSerializer;
    
    
    
    
    public GetMarkup_LiteralSerializer(javax.xml.namespace.QName type, java.lang.String encodingStyle) {
        this(type, encodingStyle, false);
    }
    
    public GetMarkup_LiteralSerializer(javax.xml.namespace.QName type, java.lang.String encodingStyle,
            boolean encodeType)
    {
        super(type, true, encodingStyle, encodeType);
    }
    
    /**
     * Must be called before any read or write, because doDeserialize and doSerialize dereference
     * every delegate field without checking it. Each lookup passes an empty encoding style, the
     * child's Java class and its schema type QName. The class comes from a static cache that
     * loadClass fills on first use, so later instances skip the Class.forName call. A missing stub
     * class surfaces as NoClassDefFoundError.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns2_myRegistrationContext_LiteralSerializer = (CombinedSerializer)
        registry.getSerializer("", registrationContextClass == null ?
            (registrationContextClass =
                loadClass("com.sun.portal.wsrp.common.stubs.RegistrationContext")) :
                registrationContextClass,
            ns2_RegistrationContext_TYPE_QNAME);
        ns2_myPortletContext_LiteralSerializer = (CombinedSerializer)
        registry.getSerializer("", portletContextClass == null ?
            (portletContextClass =
                loadClass("com.sun.portal.wsrp.common.stubs.PortletContext")) :
                portletContextClass,
            ns2_PortletContext_TYPE_QNAME);
        ns2_myRuntimeContext_LiteralSerializer = (CombinedSerializer)
        registry.getSerializer("", runtimeContextClass == null ?
            (runtimeContextClass =
                loadClass("com.sun.portal.wsrp.common.stubs.RuntimeContext")) :
                runtimeContextClass,
            ns2_RuntimeContext_TYPE_QNAME);
        ns2_myUserContext_LiteralSerializer = (CombinedSerializer)
        registry.getSerializer("", userContextClass == null ?
            (userContextClass =
                loadClass("com.sun.portal.wsrp.common.stubs.UserContext")) :
                userContextClass,
            ns2_UserContext_TYPE_QNAME);
        ns2_myMarkupParams_LiteralSerializer = (CombinedSerializer)
        registry.getSerializer("", markupParamsClass == null ?
            (markupParamsClass =
                loadClass("com.sun.portal.wsrp.common.stubs.MarkupParams")) :
                markupParamsClass,
            ns2_MarkupParams_TYPE_QNAME);
    }
    
    /**
     * Builds a GetMarkup by walking its children in schema order: advance to the next element,
     * require a start tag with the expected name, then hand the reader to that child's delegate. A
     * missing, misnamed or out-of-order child throws DeserializationException. For example, if
     * portletContext came first, the initial check fails with literal.unexpectedElementName,
     * naming registrationContext as expected and portletContext as found.
     */
    public java.lang.Object doDeserialize(XMLReader reader,
            SOAPDeserializationContext context) throws Exception {
        GetMarkup instance = new GetMarkup();
        java.lang.Object member = null;
        
        // Deserialize "registrationContext"
        reader.nextElementContent();
        javax.xml.namespace.QName elemQName = reader.getName();
        // A state other than a start tag here, such as the parent's end tag when children run out,
        // yields literal.expectedElementName instead of the name-mismatch error.
        if (reader.getState() == XMLReader.START) {
            if (elemQName.equals(ns2_registrationContext_QNAME))
            {}
            else
                throw new DeserializationException("literal.unexpectedElementName",
                    new Object[] {ns2_registrationContext_QNAME, reader.getName()});
        } else
            throw new DeserializationException("literal.expectedElementName",
                reader.getName().toString());
        
        // No null check follows, so a null registrationContext from the delegate is stored as is.
        java.lang.Object tempRegistrationContext =
                ns2_myRegistrationContext_LiteralSerializer.deserialize(ns2_registrationContext_QNAME, reader, context);
        instance.setRegistrationContext((com.sun.portal.wsrp.common.stubs.RegistrationContext) tempRegistrationContext);
        
        // Deserialize "portletContext"
        reader.nextElementContent();
        javax.xml.namespace.QName elemQName1 = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elemQName1.equals(ns2_portletContext_QNAME))
            {}
            else
                throw new DeserializationException("literal.unexpectedElementName",
                    new Object[] {ns2_portletContext_QNAME, reader.getName()});
        } else
            throw new DeserializationException("literal.expectedElementName",
                reader.getName().toString());
        
        java.lang.Object tempPortletContext =
                ns2_myPortletContext_LiteralSerializer.deserialize(ns2_portletContext_QNAME, reader, context);
        // portletContext is required; a null result from its delegate aborts deserialization.
        if (tempPortletContext == null) {
            throw new DeserializationException("literal.unexpectedNull");
        }
        instance.setPortletContext((com.sun.portal.wsrp.common.stubs.PortletContext) tempPortletContext);
        
        // Deserialize "runtimeContext"
        reader.nextElementContent();
        javax.xml.namespace.QName elemQName2 = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elemQName2.equals(ns2_runtimeContext_QNAME))
            {}
            else
                throw new DeserializationException("literal.unexpectedElementName",
                    new Object[] {ns2_runtimeContext_QNAME, reader.getName()});
        } else
            throw new DeserializationException("literal.expectedElementName",
                reader.getName().toString());
        
        java.lang.Object tempRuntimeContext =
                ns2_myRuntimeContext_LiteralSerializer.deserialize(ns2_runtimeContext_QNAME, reader, context);
        if (tempRuntimeContext == null) {
            throw new DeserializationException("literal.unexpectedNull");
        }
        instance.setRuntimeContext((com.sun.portal.wsrp.common.stubs.RuntimeContext) tempRuntimeContext);
        
        // Deserialize "userContext"
        reader.nextElementContent();
        javax.xml.namespace.QName elemQName3 = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elemQName3.equals(ns2_userContext_QNAME))
            {}
            else
                throw new DeserializationException("literal.unexpectedElementName",
                    new Object[] {ns2_userContext_QNAME, reader.getName()});
        } else
            throw new DeserializationException("literal.expectedElementName",
                reader.getName().toString());
        
        java.lang.Object tempUserContext =
                ns2_myUserContext_LiteralSerializer.deserialize(ns2_userContext_QNAME, reader, context);
        // userContext, like registrationContext, is stored even when the delegate returns null.
        instance.setUserContext((com.sun.portal.wsrp.common.stubs.UserContext) tempUserContext);
        
        // Deserialize "markupParams"
        reader.nextElementContent();
        javax.xml.namespace.QName elemQName4 = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elemQName4.equals(ns2_markupParams_QNAME))
            {}
            else
                throw new DeserializationException("literal.unexpectedElementName",
                    new Object[] {ns2_markupParams_QNAME, reader.getName()});
        } else
            throw new DeserializationException("literal.expectedElementName",
                reader.getName().toString());
        
        java.lang.Object tempMarkupParams =
                ns2_myMarkupParams_LiteralSerializer.deserialize(ns2_markupParams_QNAME, reader, context);
        if (tempMarkupParams == null) {
            throw new DeserializationException("literal.unexpectedNull");
        }
        instance.setMarkupParams((com.sun.portal.wsrp.common.stubs.MarkupParams) tempMarkupParams);
        
        
        // After markupParams the next item must be the end of the GetMarkup element, so any extra
        // trailing child fails verifyReaderState.
        reader.nextElementContent();
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        
        return instance;
    }
    
    /**
     * No attributes are written; the cast still throws ClassCastException if the object is not a
     * GetMarkup.
     */
    public void doSerializeAttributes(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception {
        GetMarkup instance = (GetMarkup) obj;
        
    }
    
    /**
     * Writes the five children in the order doDeserialize expects them. Each null check runs just
     * before its own child is written, so a null runtimeContext aborts only after
     * registrationContext and portletContext have already reached the writer.
     */
    public void doSerialize(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception {
        GetMarkup instance = (GetMarkup) obj;
        
        // registrationContext and userContext are handed to their delegates even when null; how
        // null is written is left to that delegate.
        ns2_myRegistrationContext_LiteralSerializer.serialize(instance.getRegistrationContext(),
            ns2_registrationContext_QNAME,  null, writer, context);
        if (instance.getPortletContext() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns2_myPortletContext_LiteralSerializer.serialize(instance.getPortletContext(),
            ns2_portletContext_QNAME,  null, writer, context);
        if (instance.getRuntimeContext() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns2_myRuntimeContext_LiteralSerializer.serialize(instance.getRuntimeContext(),
            ns2_runtimeContext_QNAME,  null, writer, context);
        ns2_myUserContext_LiteralSerializer.serialize(instance.getUserContext(),
            ns2_userContext_QNAME,  null, writer, context);
        if (instance.getMarkupParams() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns2_myMarkupParams_LiteralSerializer.serialize(instance.getMarkupParams(),
            ns2_markupParams_QNAME,  null, writer, context);
        
    }
    
    /**
     * Lazily filled class caches shared by all instances; initialize assigns each one the first
     * time it finds it null.
     */
    static Class registrationContextClass;
    static Class portletContextClass;
    static Class runtimeContextClass;
    static Class userContextClass;
    static Class markupParamsClass;
    
    /**
     * Rethrows a ClassNotFoundException as NoClassDefFoundError with the same message, so a
     * missing class leaves initialize as an Error rather than an Exception.
     */
    static Class loadClass(java.lang.String name) {
        try {
            return Class.forName(name);
        }  catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
