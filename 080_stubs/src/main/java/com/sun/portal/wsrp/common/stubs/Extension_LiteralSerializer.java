/*
 * Converts an Extension to and from literal XML. It does this by handing the single wrapped
 * element to the registry's serializer for SOAPElement with the schema ur-type. initialize must
 * run before any read or write to fill anyTypeSerializer. Reading needs exactly one child element
 * outside the WSRP v1 types namespace, followed by the closing tag. Writing needs a non-null
 * element.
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
import javax.xml.soap.SOAPElement;

public class Extension_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
   private static final QName anyTypeQName;
   private CombinedSerializer anyTypeSerializer;
   // Lazily resolved class reference
   static Class soapElementClass;

   public Extension_LiteralSerializer(QName type, String encodingStyle) {
      this(type, encodingStyle, false);
   }

   public Extension_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
      super(type, true, encodingStyle, encodeType);
   }

   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      // Resolves SOAPElement once and caches it in soapElementClass for later calls.
      this.anyTypeSerializer = (CombinedSerializer)registry.getSerializer("", soapElementClass == null?(soapElementClass = classForName("javax.xml.soap.SOAPElement")):soapElementClass, anyTypeQName);
   }

   public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
      Extension extension = new Extension();
      Object unused = null;
      // Moves from the wrapper's start tag to its first child, or to its end tag if it is empty.
      reader.nextElementContent();
      QName elementName = reader.getName();
      // An empty wrapper, where the reader is already on the end tag, falls to the else branch and
      // is reported as a missing element.
      if(reader.getState() == 1) {
         // Only elements from foreign namespaces are accepted as extension content
         if(elementName.getNamespaceURI().equals("urn:oasis:names:tc:wsrp:v1:types")) {
            throw new DeserializationException("literal.unexpectedElementName", new Object[]{null, reader.getName()});
         } else {
            // A null name is passed so that a child with any name is accepted.
            Object any = this.anyTypeSerializer.deserialize((QName)null, reader, context);
            if(any == null) {
               throw new DeserializationException("literal.unexpectedNull");
            } else {
               extension.set_any((SOAPElement)any);
               reader.nextElementContent();
               // Exactly one child is allowed, so a second child element makes this check reject
               // the input.
               XMLReaderUtil.verifyReaderState(reader, 2);
               return extension;
            }
         }
      } else {
         throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
      }
   }

   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      Extension extension = (Extension)obj;
   }

   public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      Extension extension = (Extension)obj;
      // Null content throws here rather than writing an empty wrapper, which the read side would
      // reject anyway.
      if(extension.get_any() == null) {
         throw new SerializationException("literal.unexpectedNull");
      } else {
         this.anyTypeSerializer.serialize(extension.get_any(), (QName)null, (com.sun.xml.rpc.encoding.SerializerCallback)null, writer, context);
      }
   }

   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      // The ur-type is the schema's most general type, so the delegate handles any element
      // content.
      anyTypeQName = SchemaConstants.QNAME_TYPE_URTYPE;
   }
}
