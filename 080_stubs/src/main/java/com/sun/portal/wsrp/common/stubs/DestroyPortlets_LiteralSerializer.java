/*
 * Converts between a DestroyPortlets request and its literal XML form: one registrationContext
 * element followed by zero or more portletHandles string elements. initialize resolves a
 * RegistrationContext serializer and a string serializer from the type mapping registry, and
 * doDeserialize and doSerialize hand each child to one of them, so initialize has to run first. A
 * request with no handle elements is read back with a null handle array, whereas the response
 * serializer gives an empty one.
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
import java.util.List;

import javax.xml.namespace.QName;

public class DestroyPortlets_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    /**
     * Only the ns1_ names are matched against elements; the _TYPE_ names select the delegates in
     * initialize.
     */
    private static final javax.xml.namespace.QName ns1_registrationContext_QNAME =
                                            new QName("urn:oasis:names:tc:wsrp:v1:types", "registrationContext");
    private static final javax.xml.namespace.QName ns2_RegistrationContext_TYPE_QNAME =
                                            new QName("urn:oasis:names:tc:wsrp:v1:types", "RegistrationContext");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_RegistrationContext_LiteralSerializer;
    private static final javax.xml.namespace.QName ns1_portletHandles_QNAME =
                                            new QName("urn:oasis:names:tc:wsrp:v1:types", "portletHandles");
    private static final javax.xml.namespace.QName ns3_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    private com.sun.xml.rpc.encoding.CombinedSerializer ns3_string_String_LiteralSerializer;
    
    public DestroyPortlets_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }
    
    public DestroyPortlets_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
    
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns1_RegistrationContext_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("",
                                        com.sun.portal.wsrp.common.stubs.RegistrationContext.class, ns2_RegistrationContext_TYPE_QNAME);
        ns3_string_String_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
                                                        registry.getSerializer("", java.lang.String.class, ns3_string_TYPE_QNAME);
    }
    
    /**
     * Expects the reader on the DestroyPortlets start tag. registrationContext must be the first
     * child, and the delegate's result is stored without a null check, so a null result becomes
     * the context. The handles are then read as one run.
     */
    public Object doDeserialize(XMLReader reader,
    SOAPDeserializationContext context) throws Exception {
        com.sun.portal.wsrp.common.stubs.DestroyPortlets instance = new com.sun.portal.wsrp.common.stubs.DestroyPortlets();
        Object member=null;
        QName elementName;
        List values;
        reader.nextElementContent();
        elementName = reader.getName();
        
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(ns1_registrationContext_QNAME)) {
                member =
                        ns1_RegistrationContext_LiteralSerializer.deserialize(ns1_registrationContext_QNAME, reader, context);
                instance.setRegistrationContext((com.sun.portal.wsrp.common.stubs.RegistrationContext)member);
                reader.nextElementContent();
            } else {
                throw new DeserializationException("literal.unexpectedElementName",
                                                   new Object[] {ns1_registrationContext_QNAME, reader.getName()});
            }
        } else {
            // Reached when the reader is not on a start tag, for example at the closing tag of an
            // empty request.
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }
        
        
        elementName = reader.getName();
        
        // Handles are optional. If there are none and the reader is already on the closing tag,
        // setPortletHandles is never called and the field stays null.
        if ( (reader.getState()==XMLReader.START) && (elementName.equals(ns1_portletHandles_QNAME))) {
            values = new ArrayList();
            while (true) {
                elementName = reader.getName();
                if ( (reader.getState() == XMLReader.START) && elementName.equals(ns1_portletHandles_QNAME)) {
                    member = ns3_string_String_LiteralSerializer.deserialize(ns1_portletHandles_QNAME, reader, context);
                    // A null result from the string delegate is rejected for each handle.
                    if (member==null)
                        throw new DeserializationException("literal.unexpectedNull");
                    values.add(member);
                    reader.nextElementContent();
                } else {
                    break;
                }
            }
            // For example, three portletHandles elements give a String[3] in document order.
            instance.setPortletHandles((String[])values.toArray(new String[values.size()]));
            
        } else if (reader.getState() != XMLReader.END) {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }
        
        // An element with a different name after a run of handles still fails here.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
        
    }
    
    /**
     * DestroyPortlets has no attributes, so nothing is written.
     */
    public void doSerializeAttributes(Object instance,XMLWriter writer,SOAPSerializationContext context) throws Exception {
        com.sun.portal.wsrp.common.stubs.DestroyPortlets instanceTyped = (com.sun.portal.wsrp.common.stubs.DestroyPortlets)instance;
        
        
    }
    
    /**
     * Writes the registration context first, then one portletHandles element per array entry. A
     * null array writes no handle elements, and doDeserialize reads that back as a null array.
     */
    public void doSerialize(Object instance,XMLWriter writer,SOAPSerializationContext context) throws Exception {
        com.sun.portal.wsrp.common.stubs.DestroyPortlets instanceTyped = (com.sun.portal.wsrp.common.stubs.DestroyPortlets)instance;
        
        ns1_RegistrationContext_LiteralSerializer.serialize(instanceTyped.getRegistrationContext(),
                                            ns1_registrationContext_QNAME, null, writer, context);
        
        if (instanceTyped.getPortletHandles() != null) {
            for (int i=0; i< instanceTyped.getPortletHandles().length; i++) {
                ns3_string_String_LiteralSerializer.serialize(instanceTyped.getPortletHandles()[i], ns1_portletHandles_QNAME, null, writer, context);
            }
        }
    }
    
    static java.lang.Class class$(String s) {
        try {
            return java.lang.Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    static java.lang.Class class$com$sun$portal$wsrp$common$stubs$RegistrationContext;
    static java.lang.Class class$java$lang$String;
    
}
