/*
 * Converts a GetPortletDescription request to and from literal XML in the WSRP v1 types namespace.
 * The children are registrationContext, portletContext and userContext in that order, followed by
 * zero or more repeated desiredLocales string elements. initialize must run first to fetch one
 * delegate serializer per child type from the registry, including the XML Schema string serializer
 * used for each locale. doDeserialize checks each child's name before delegating and gathers the
 * repeated locales into an array, while doSerialize writes the same sequence back with one element
 * per array entry. On reading, a null portletContext or locale string is rejected;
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
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class GetPortletDescription_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    
    /**
     * Lower-case QNames are matched and emitted as element names; the capitalised _TYPE_QNAME
     * values serve only for serializer lookup in initialize.
     */
    private static final javax.xml.namespace.QName ns2_registrationContext_QNAME =
            new QName("urn:oasis:names:tc:wsrp:v1:types", "registrationContext");
    
    
    private static final javax.xml.namespace.QName ns2_RegistrationContext_TYPE_QNAME =
            new QName("urn:oasis:names:tc:wsrp:v1:types", "RegistrationContext");
    
    /**
     * Delegate for registrationContext; like the other serializer fields it is null until
     * initialize assigns it.
     */
    private CombinedSerializer ns2_myRegistrationContext_LiteralSerializer;
    
    private static final javax.xml.namespace.QName ns2_portletContext_QNAME =
            new QName("urn:oasis:names:tc:wsrp:v1:types", "portletContext");
    
    
    private static final javax.xml.namespace.QName ns2_PortletContext_TYPE_QNAME =
            new QName("urn:oasis:names:tc:wsrp:v1:types", "PortletContext");
    
    private CombinedSerializer ns2_myPortletContext_LiteralSerializer;
    
    private static final javax.xml.namespace.QName ns2_userContext_QNAME =
            new QName("urn:oasis:names:tc:wsrp:v1:types", "userContext");
    
    
    private static final javax.xml.namespace.QName ns2_UserContext_TYPE_QNAME =
            new QName("urn:oasis:names:tc:wsrp:v1:types", "UserContext");
    
    private CombinedSerializer ns2_myUserContext_LiteralSerializer;
    
    /**
     * desiredLocales has no type QName of its own; every occurrence is read and written with the
     * xsd:string serializer keyed by ns1_string_TYPE_QNAME.
     */
    private static final javax.xml.namespace.QName ns2_desiredLocales_QNAME =
            new QName("urn:oasis:names:tc:wsrp:v1:types", "desiredLocales");
    
    
    private static final javax.xml.namespace.QName ns1_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    
    private CombinedSerializer ns1_myns1_string__java_lang_String_String_Serializer;
    
    
    
    
    public GetPortletDescription_LiteralSerializer(javax.xml.namespace.QName type, java.lang.String encodingStyle)
    {
        this(type, encodingStyle, false);
    }
    
    public GetPortletDescription_LiteralSerializer(javax.xml.namespace.QName type, java.lang.String encodingStyle,
            boolean encodeType)
    {
        super(type, true, encodingStyle, encodeType);
    }
    
    /**
     * Must run before any read or write, since the delegate fields are used unchecked.
     * java.lang.String goes through the same static-cache and loadClass pattern as the stub types,
     * and the string serializer is looked up by the XML Schema string type.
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
        ns2_myUserContext_LiteralSerializer = (CombinedSerializer)
        registry.getSerializer("", userContextClass == null ?
            (userContextClass =
                loadClass("com.sun.portal.wsrp.common.stubs.UserContext")) :
                userContextClass,
            ns2_UserContext_TYPE_QNAME);
        ns1_myns1_string__java_lang_String_String_Serializer = (CombinedSerializer)
        registry.getSerializer("", stringClass == null ?
            (stringClass =
                loadClass("java.lang.String")) :
                stringClass,
            ns1_string_TYPE_QNAME);
    }
    
    /**
     * Reads the three single children in order, each preceded by a start-tag and name check, then
     * gathers the optional repeating desiredLocales elements. A missing or misnamed single child
     * throws DeserializationException.
     */
    public java.lang.Object doDeserialize(XMLReader reader,
            SOAPDeserializationContext context) throws Exception {
        GetPortletDescription instance = new GetPortletDescription();
        java.lang.Object member = null;
        
        // Deserialize "registrationContext"
        reader.nextElementContent();
        javax.xml.namespace.QName elemQName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elemQName.equals(ns2_registrationContext_QNAME))
            {}
            else
                throw new DeserializationException("literal.unexpectedElementName",
                    new Object[] {ns2_registrationContext_QNAME, reader.getName()});
        } else
            throw new DeserializationException("literal.expectedElementName",
                reader.getName().toString());
        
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
        if (tempPortletContext == null) {
            throw new DeserializationException("literal.unexpectedNull");
        }
        instance.setPortletContext((com.sun.portal.wsrp.common.stubs.PortletContext) tempPortletContext);
        
        // Deserialize "userContext"
        reader.nextElementContent();
        javax.xml.namespace.QName elemQName2 = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elemQName2.equals(ns2_userContext_QNAME))
            {}
            else
                throw new DeserializationException("literal.unexpectedElementName",
                    new Object[] {ns2_userContext_QNAME, reader.getName()});
        } else
            throw new DeserializationException("literal.expectedElementName",
                reader.getName().toString());
        
        java.lang.Object tempUserContext =
                ns2_myUserContext_LiteralSerializer.deserialize(ns2_userContext_QNAME, reader, context);
        instance.setUserContext((com.sun.portal.wsrp.common.stubs.UserContext) tempUserContext);
        
        // Deserialize "desiredLocales"
        
        reader.nextElementContent();
        // The loop tests desiredLocalesQName, which is refreshed after each item, so it stops at
        // the first element or end tag that is not desiredLocales. Example: two desiredLocales
        // elements holding en and fr give a list of size 2 and the array {en, fr}. With none
        // present, the else branch stores an empty array, never null.
        QName desiredLocalesQName = reader.getName();
        if ((reader.getState() == XMLReader.START) && desiredLocalesQName.equals(ns2_desiredLocales_QNAME))
        {
            List ns3_desiredLocales_list = new ArrayList();
            while ((reader.getState() == XMLReader.START) && desiredLocalesQName.equals(ns2_desiredLocales_QNAME)) {
                
                java.lang.Object tempDesiredLocalesItem =
                        ns1_myns1_string__java_lang_String_String_Serializer.deserialize(ns2_desiredLocales_QNAME, reader, context);
                if (tempDesiredLocalesItem == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                ns3_desiredLocales_list.add(tempDesiredLocalesItem);
                
                // Each pass advances the reader and refreshes the name, so the loop test sees the
                // next item or whatever follows the list.
                reader.nextElementContent();
                desiredLocalesQName = reader.getName();
            }
            instance.setDesiredLocales((java.lang.String[])
            ns3_desiredLocales_list.toArray(new java.lang.String[ns3_desiredLocales_list.size()]));
        }
        else {
            instance.setDesiredLocales(new java.lang.String[0]);
        }
        
        // Both branches leave the reader already past the last consumed child, so no further
        // advance precedes this check. Any trailing element other than the parent's end tag fails
        // it.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        
        return instance;
    }
    
    public void doSerializeAttributes(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception {
        // No attributes are written; the cast only enforces the object type.
        GetPortletDescription instance = (GetPortletDescription) obj;
        
    }
    
    /**
     * Writes the children in the order doDeserialize reads them. A null or empty desiredLocales
     * array writes no locale elements, so both read back as an empty array. An array of three
     * strings writes three sibling desiredLocales elements.
     */
    public void doSerialize(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception {
        GetPortletDescription instance = (GetPortletDescription) obj;
        
        ns2_myRegistrationContext_LiteralSerializer.serialize(instance.getRegistrationContext(),
            ns2_registrationContext_QNAME,  null, writer, context);
        if (instance.getPortletContext() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns2_myPortletContext_LiteralSerializer.serialize(instance.getPortletContext(),
            ns2_portletContext_QNAME,  null, writer, context);
        ns2_myUserContext_LiteralSerializer.serialize(instance.getUserContext(),
            ns2_userContext_QNAME,  null, writer, context);
        if (instance.getDesiredLocales() != null) {
            for (int i = 0; i < instance.getDesiredLocales().length; ++i) {
                ns1_myns1_string__java_lang_String_String_Serializer.serialize(instance.getDesiredLocales()[i],
                    ns2_desiredLocales_QNAME,  null, writer, context);
            }
        }
    }
    
    /**
     * Lazily filled class caches shared by all instances, assigned by initialize on first use.
     */
    static Class registrationContextClass;
    static Class portletContextClass;
    static Class userContextClass;
    static Class stringClass;
    
    /**
     * Rethrows ClassNotFoundException as NoClassDefFoundError with the same message, which leaves
     * initialize as an Error.
     */
    static Class loadClass(java.lang.String name) {
        try {
            return Class.forName(name);
        }  catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
