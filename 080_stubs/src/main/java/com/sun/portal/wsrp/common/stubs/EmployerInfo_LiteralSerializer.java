/*
 * Converts EmployerInfo objects to and from literal XML whose child elements are in the WSRP v1
 * types namespace. initialize must run before any read or write, because it fills the string and
 * Extension delegate serializers from the registry. Reading takes optional employer, department
 * and jobtitle elements in that fixed order, then any number of repeated extensions elements. Each
 * child value is handed to the matching delegate. Writing emits the non-null fields in the same
 * order, so output can be read back.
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

public class EmployerInfo_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
   /**
    * Element names, all built once in the static block at the end of the class.
    */
   private static final QName employerQName;
   private static final QName stringTypeQName;
   private CombinedSerializer stringSerializer;
   private static final QName departmentQName;
   private static final QName jobtitleQName;
   private static final QName extensionsQName;
   private static final QName extensionTypeQName;
   private CombinedSerializer extensionSerializer;
   // Lazily resolved class references
   static Class stringClass;
   static Class extensionClass;

   /**
    * Same as the three-argument constructor with encodeType set to false.
    */
   public EmployerInfo_LiteralSerializer(QName type, String encodingStyle) {
      this(type, encodingStyle, false);
   }

   public EmployerInfo_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
      super(type, true, encodingStyle, encodeType);
   }

   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      // The first call resolves String through classForName and stores it in stringClass. Later
      // calls and other instances reuse that Class, and the same applies to extensionClass below.
      this.stringSerializer = (CombinedSerializer)registry.getSerializer("", stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, stringTypeQName);
      this.extensionSerializer = (CombinedSerializer)registry.getSerializer("", extensionClass == null ? (extensionClass = classForName("com.sun.portal.wsrp.common.stubs.Extension")) : extensionClass, extensionTypeQName);
   }

   public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
      EmployerInfo info = new EmployerInfo();
      Object unused = null;
      // Moves from the EmployerInfo start tag to its first child, or to its end tag when it has no
      // children.
      reader.nextElementContent();
      QName employerName = reader.getName();
      // Every string field is optional. If the current element is not the expected one, the field
      // stays null and the same element is tested against the next expected name. Example:
      // children department then extensions leave employer unset, set department, skip jobtitle
      // and read one extension.
      if(reader.getState() == 1 && employerName.equals(employerQName)) {
         Object employer = this.stringSerializer.deserialize(employerQName, reader, context);
         // An element that is present but yields null is rejected, not treated as absent.
         if(employer == null) {
            throw new DeserializationException("literal.unexpectedNull");
         }

         info.setEmployer((String)employer);
         // Steps past the consumed element so the next check sees its following sibling.
         reader.nextElementContent();
      }

      QName departmentName = reader.getName();
      if(reader.getState() == 1 && departmentName.equals(departmentQName)) {
         Object department = this.stringSerializer.deserialize(departmentQName, reader, context);
         if(department == null) {
            throw new DeserializationException("literal.unexpectedNull");
         }

         info.setDepartment((String)department);
         reader.nextElementContent();
      }

      QName jobtitleName = reader.getName();
      if(reader.getState() == 1 && jobtitleName.equals(jobtitleQName)) {
         Object jobtitle = this.stringSerializer.deserialize(jobtitleQName, reader, context);
         if(jobtitle == null) {
            throw new DeserializationException("literal.unexpectedNull");
         }

         info.setJobtitle((String)jobtitle);
         reader.nextElementContent();
      }

      QName extensionsName = reader.getName();
      if(reader.getState() == 1 && extensionsName.equals(extensionsQName)) {
         // Consecutive extensions elements are collected until a different name or the closing tag
         // appears.
         ArrayList extensions = new ArrayList();

         while(true) {
            QName elementName = reader.getName();
            if(reader.getState() != 1 || !elementName.equals(extensionsQName)) {
               // The list is copied into a typed array. Because the loop is entered only on a
               // matching element, this array has at least one entry.
               info.setExtensions((Extension[])((Extension[])extensions.toArray(new Extension[extensions.size()])));
               break;
            }

            Object extension = this.extensionSerializer.deserialize(extensionsQName, reader, context);
            if(extension == null) {
               throw new DeserializationException("literal.unexpectedNull");
            }

            extensions.add(extension);
            reader.nextElementContent();
         }
      } else {
         // When no extensions element is present, the field gets an empty array rather than null.
         info.setExtensions(new Extension[0]);
      }

      // After the last recognised child, the reader must sit on the EmployerInfo closing tag
      // (state 2), or this check rejects the input. So a child out of order, such as employer
      // after jobtitle, causes a failure instead of being skipped.
      XMLReaderUtil.verifyReaderState(reader, 2);
      return info;
   }

   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      EmployerInfo info = (EmployerInfo)obj;
   }

   public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      EmployerInfo info = (EmployerInfo)obj;
      // Null fields are simply left out, which matches the optional reading above.
      if(info.getEmployer() != null) {
         this.stringSerializer.serialize(info.getEmployer(), employerQName, (com.sun.xml.rpc.encoding.SerializerCallback)null, writer, context);
      }

      if(info.getDepartment() != null) {
         this.stringSerializer.serialize(info.getDepartment(), departmentQName, (com.sun.xml.rpc.encoding.SerializerCallback)null, writer, context);
      }

      if(info.getJobtitle() != null) {
         this.stringSerializer.serialize(info.getJobtitle(), jobtitleQName, (com.sun.xml.rpc.encoding.SerializerCallback)null, writer, context);
      }

      // Each array entry becomes its own extensions element. A null array and an empty array both
      // write nothing, so either one reads back as an empty array.
      if(info.getExtensions() != null) {
         for(int i = 0; i < info.getExtensions().length; ++i) {
            this.extensionSerializer.serialize(info.getExtensions()[i], extensionsQName, (com.sun.xml.rpc.encoding.SerializerCallback)null, writer, context);
         }

      }
   }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lazy lookups in
    * initialize need no try block.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      employerQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "employer");
      stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
      departmentQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "department");
      jobtitleQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "jobtitle");
      extensionsQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "extensions");
      extensionTypeQName = new QName("urn:oasis:names:tc:wsrp:v1:types", "Extension");
   }
}
