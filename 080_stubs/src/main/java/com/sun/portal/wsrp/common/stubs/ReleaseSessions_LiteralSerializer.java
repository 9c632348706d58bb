/*
 * Converts ReleaseSessions objects to and from document-literal XML. initialize must run before
 * either direction, since it fills the RegistrationContext and String delegate serializers that
 * every read and write goes through. doDeserialize requires registrationContext as the first
 * child, then accepts zero or more sessionIDs elements before the wrapper's end tag. doSerialize
 * writes the context followed by one sessionIDs element per array entry. Malformed input raises
 * DeserializationException with the message keys shown.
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
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import java.util.ArrayList;

import javax.xml.namespace.QName;

public class ReleaseSessions_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    private static final QName registrationContextQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "registrationContext");
    private static final QName registrationContextTypeQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "RegistrationContext");
    private CombinedSerializer registrationContextSerializer;
    private static final QName sessionIDsQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "sessionIDs");
    private static final QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;

    public ReleaseSessions_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public ReleaseSessions_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        registrationContextSerializer = (CombinedSerializer) registry.getSerializer("", registrationContextClass == null ? (registrationContextClass = ReleaseSessions_LiteralSerializer.loadClass("com.sun.portal.wsrp.common.stubs.RegistrationContext")) : registrationContextClass, registrationContextTypeQName);
        // String values map to the xsd:string schema type; the Class is loaded once and cached in
        // stringClass.
        stringSerializer = (CombinedSerializer) registry.getSerializer("", stringClass == null ? (stringClass = ReleaseSessions_LiteralSerializer.loadClass("java.lang.String")) : stringClass, stringTypeQName);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ReleaseSessions instance = new ReleaseSessions();
        Object child = null;
        XMLReader iReader = reader;
        reader.nextElementContent();
        QName elementName = reader.getName();
        // An empty wrapper leaves the reader on its end tag, which fails this test and reaches the
        // expectedElementName error at the bottom.
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(registrationContextQName)) {
                // Unlike the session IDs, the context result is stored without a null check.
                instance.setRegistrationContext((RegistrationContext) registrationContextSerializer.deserialize(registrationContextQName, iReader, context));
                reader.nextElementContent();
                QName sessionIDsName = reader.getName();
                if (reader.getState() == XMLReader.START && sessionIDsName.equals(sessionIDsQName)) {
                    ArrayList list = new ArrayList();
                    // Gathers consecutive sessionIDs elements; for example, three of them followed
                    // by the end tag produce a String array of length 3.
                    do {
                        QName elName = reader.getName();
                        if (reader.getState() == XMLReader.START && elName.equals(sessionIDsQName)) {
                            child = stringSerializer.deserialize(sessionIDsQName, iReader, context);
                            if (child == null) {
                                throw new DeserializationException("literal.unexpectedNull");
                            }
                            list.add(child);
                            reader.nextElementContent();
                        } else {
                            break;
                        }
                    } while (true);
                    instance.setSessionIDs((String[]) list.toArray(new String[list.size()]));
                } else if (reader.getState() != XMLReader.END) {
                    throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                }
                // book keeping
                XMLReaderUtil.verifyReaderState(iReader, XMLReader.END);
                return instance;
            }
            // A start tag other than registrationContext is reported with both the expected and
            // the actual name.
            throw new DeserializationException("literal.unexpectedElementName", new Object[]{registrationContextQName, reader.getName()});
        }
        throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ReleaseSessions instance = (ReleaseSessions) obj;
    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ReleaseSessions instance = (ReleaseSessions) obj;
        XMLWriter iWriter = writer;
        // The context is written unconditionally, matching the reader's requirement that it come
        // first.
        registrationContextSerializer.serialize(instance.getRegistrationContext(), registrationContextQName, null, iWriter, context);
        if (instance.getSessionIDs() != null) {
            // A null array writes no sessionIDs elements.
            for (int i = 0; i < instance.getSessionIDs().length; i++) {
                stringSerializer.serialize(instance.getSessionIDs()[i], sessionIDsQName, null, iWriter, context);
            }

        }
    }
    static Class registrationContextClass;
    static Class stringClass;

    /**
     * Turns a checked ClassNotFoundException into a NoClassDefFoundError carrying the same
     * message, so initialize fails with an Error.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
