/*
 * Converts a UserProfile bean to and from literal XML in the WSRP v1 types namespace. initialize
 * must run first: it fetches the PersonName, dateTime, string, EmployerInfo, Contact and Extension
 * serializers that the other methods delegate to, and caches each Class in a static field.
 * doSerialize writes the non-null properties in the order name, bdate, gender, employerInfo,
 * homeInfo, businessInfo, extensions, and doDeserialize accepts them only in that order. Every
 * property is optional, and homeInfo and businessInfo share one Contact serializer that is told
 * apart only by the element name.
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
import java.util.Calendar;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * Literal serializer for the UserProfile bean.
 */
public class UserProfile_LiteralSerializer extends LiteralObjectSerializerBase
    implements Initializable 
{
    //--------------------------------------------------
    // Member variables
    //--------------------------------------------------

    /** QName for property "name" */
    private static final QName nameQName = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", 
                  "name");

    /** QName for type PersonName */
    private static final QName personNameTypeQName =
        new QName("urn:oasis:names:tc:wsrp:v1:types", 
                  "PersonName");

    /** Serializer for QName PersonName */
    private CombinedSerializer personNameSerializer;
        
    /** QName for property "bdate" */
    private static final QName bdateQName =
        new QName("urn:oasis:names:tc:wsrp:v1:types", 
                  "bdate");
    /** QName for type of "bdate" */
    private static final QName dateTimeTypeQName =
        SchemaConstants.QNAME_TYPE_DATE_TIME;

    /** Serializer for QName dateTime */
    private CombinedSerializer calendarSerializer;

    /** QName for property "gender" */
    private static final QName genderQName = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", 
                  "gender");

    /** QName for type of "gender" */
    private static final QName stringTypeQName = 
        SchemaConstants.QNAME_TYPE_STRING;
    
    /** Serializer for element 'gender' */
    private CombinedSerializer stringSerializer;    
    
    /** QName for property "employerInfo" */
    private static final QName employerInfoQName = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", 
                  "employerInfo");

    /** QName for type "EmployerInfo". */
    private static final QName employerInfoTypeQName = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", 
                  "EmployerInfo");

    /** Serializer for QName "EmployerInfo". */
    private CombinedSerializer employerInfoSerializer;

    /** QName for property "homeInfo" */
    private static final QName homeInfoQName = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", 
                  "homeInfo");

    /** QName for type "Contact". */
    private static final QName contactTypeQName = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", 
                  "Contact");

    /** Serializer for QName "Contact". */
    private CombinedSerializer contactSerializer;
        
    /** QName for property "businessInfo" */
    private static final QName businessInfoQName = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", 
                  "businessInfo");
    
    /** QName for property "extensions" */
    private static final QName extensionsQName = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", 
                  "extensions");
    
    /** QName for type "Extension". */
    private static final QName extensionTypeQName = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", 
                  "Extension");

    /** Serializer for QName "Extension". */
    private CombinedSerializer extensionSerializer;

    //--------------------------------------------------
    // Constructors
    //--------------------------------------------------

    public UserProfile_LiteralSerializer(QName xmlType, String encodingStyle) {
        // Delegates to the three-argument constructor with encodeType false.
        this(xmlType, encodingStyle, false);
    }

    public UserProfile_LiteralSerializer(QName xmlType, 
                                              String encodingStyle, 
                                              boolean encodeType) {
        // Leaves every child serializer null; initialize must be called before doSerialize or
        // doDeserialize, because both dereference those fields.
        super(xmlType, true, encodingStyle, encodeType);
    }

    /**
     * Requests six child serializers, each by Java class and schema type QName. The calendar
     * serializer is paired with the XML Schema dateTime type and java.util.Calendar, the type
     * setBdate receives. Each Class is loaded once through classForName and kept in a static
     * field, so later instances skip loading the Class but still query the registry.
     */
    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {

        //--------------------------------------------------
        // PersonName
        //--------------------------------------------------
        personNameSerializer = (CombinedSerializer) registry.getSerializer(
                "", (personNameClass != null) ? personNameClass :
                        (personNameClass = classForName("com.sun.portal.wsrp.common.stubs.PersonName")), personNameTypeQName);
        
        //--------------------------------------------------
        // dateTime
        //--------------------------------------------------
        calendarSerializer = (CombinedSerializer) registry.getSerializer(
            "", (calendarClass != null) ? calendarClass : (calendarClass = classForName("java.util.Calendar")), dateTimeTypeQName);
        
        
        //--------------------------------------------------
        // String
        //--------------------------------------------------
        stringSerializer = (CombinedSerializer) registry.getSerializer(
                "", (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")), stringTypeQName);

        //--------------------------------------------------
        // EmployerInfo
        //--------------------------------------------------
        employerInfoSerializer = (CombinedSerializer) registry.getSerializer(
                "", (employerInfoClass != null) ? employerInfoClass : (employerInfoClass = classForName("com.sun.portal.wsrp.common.stubs.EmployerInfo")), employerInfoTypeQName);
        
        //--------------------------------------------------
        // Contact
        //--------------------------------------------------
        contactSerializer = (CombinedSerializer) registry.getSerializer(
                "", (contactClass != null) ? contactClass : (contactClass = classForName("com.sun.portal.wsrp.common.stubs.Contact")), contactTypeQName);
    
        
        //--------------------------------------------------
        // Extension
        //--------------------------------------------------
        extensionSerializer = (CombinedSerializer) registry.getSerializer(
                "", (extensionClass != null) ? extensionClass : (extensionClass = classForName("com.sun.portal.wsrp.common.stubs.Extension")), extensionTypeQName);

    }

    /**
     * Fills a new UserProfile by testing each expected child in schema order against the current
     * element name; a property whose element is absent is skipped and keeps its default. Example:
     * children gender F then homeInfo set gender and homeInfo, skip the rest, and give an empty
     * extensions array. With homeInfo before gender, homeInfo is read, gender is never tested
     * again, and the reader stops on gender's start tag.
     */
    public Object doDeserialize(XMLReader reader, 
                                SOAPDeserializationContext context)
        throws Exception {
        UserProfile instance = new UserProfile();
        Object memberValue = null;

        // Steps into the first child. Unlike the UserContext reader there is no required first
        // child, so an element with no children falls through every test to the final end-tag
        // check.
        reader.nextElementContent();
        QName currentName = reader.getName();
        if (reader.getState() == XMLReader.START &&
            currentName.equals(nameQName)) {

            // --- Property name ---

            memberValue = personNameSerializer.deserialize(nameQName,
                                                           reader,
                                                           context);
            // A child that is present but decodes to null is rejected even though the property
            // itself is optional; every child below applies the same check.
            if (memberValue == null) {
                throw new DeserializationException(
                    "literal.unexpectedNull");
            }
            instance.setName((PersonName)memberValue);


            // Advances to the next sibling so that the bdate test compares against a fresh name.
            reader.nextElementContent();
            currentName = reader.getName();
        }

        // --- Property bdate ---
        if (reader.getState() == XMLReader.START &&
            currentName.equals(bdateQName)) {
            // The dateTime text becomes a Calendar through the serializer registered for that type
            // in initialize.
            memberValue = calendarSerializer.deserialize(bdateQName,
                                                         reader,
                                                         context);
            if (memberValue == null) {
                throw new DeserializationException(
                    "literal.unexpectedNull");
            }
            instance.setBdate((Calendar)memberValue);


            reader.nextElementContent();
            currentName = reader.getName();
        }

        // --- Property gender ---
        if (reader.getState() == XMLReader.START &&
            currentName.equals(genderQName)) {
            // gender is read with the generic string serializer, so this method checks no set of
            // allowed values.
            memberValue = stringSerializer.deserialize(genderQName,
                                                       reader,
                                                       context);
            if (memberValue == null) {
                throw new DeserializationException(
                    "literal.unexpectedNull");
            }
            instance.setGender((String)memberValue);


            reader.nextElementContent();
            currentName = reader.getName();
        }

        // --- Property employerInfo ---
        if (reader.getState() == XMLReader.START &&
            currentName.equals(employerInfoQName)) {
            memberValue = employerInfoSerializer.deserialize(employerInfoQName, reader, context);
            if (memberValue == null) {
                throw new DeserializationException(
                    "literal.unexpectedNull");
            }
            instance.setEmployerInfo((EmployerInfo)memberValue);


            reader.nextElementContent();
            currentName = reader.getName();
        }
        
        // --- Property homeInfo ---
        if (reader.getState() == XMLReader.START &&
            currentName.equals(homeInfoQName)) {
            // homeInfo and businessInfo both go through contactSerializer; the element QName
            // passed in is what separates them in the stream.
            memberValue = contactSerializer.deserialize(homeInfoQName, reader, context);
            if (memberValue == null) {
                throw new DeserializationException(
                    "literal.unexpectedNull");
            }
            instance.setHomeInfo((Contact)memberValue);


            reader.nextElementContent();
            currentName = reader.getName();
        }
        
        // --- Property businessInfo ---
        if (reader.getState() == XMLReader.START &&
            currentName.equals(businessInfoQName)) {
            // businessInfo is tested only after homeInfo, so a document with businessInfo before
            // homeInfo reads businessInfo, then stops on homeInfo's start tag and fails the final
            // end-tag check.
            memberValue = contactSerializer.deserialize(businessInfoQName, reader, context);
            if (memberValue == null) {
                throw new DeserializationException(
                    "literal.unexpectedNull");
            }
            instance.setBusinessInfo((Contact)memberValue);


            reader.nextElementContent();
            currentName = reader.getName();
        }               
        
        // --- Property extensions ---
        if (reader.getState() == XMLReader.START &&
            currentName.equals(extensionsQName)) {
            // Gathers consecutive extensions elements into a list until a different name or the
            // end tag appears.
            List values = new ArrayList();
            while (reader.getState() == XMLReader.START &&
                   currentName.equals(extensionsQName)) {
                memberValue = extensionSerializer.deserialize(extensionsQName,
                                                      reader,
                                                      context);
                if (memberValue == null) {
                    throw new DeserializationException(
                        "literal.unexpectedNull");
                }
                values.add(memberValue);

                reader.nextElementContent();
                currentName = reader.getName();
            }
            // The typed Extension array argument makes toArray return Extension[], so the cast
            // holds.
            instance.setExtensions((Extension[])values.toArray(
                new Extension[values.size()]));
        } else {
            // No extensions gives an empty array rather than null, so code calling getExtensions
            // on a deserialized bean gets an array even when none were sent.
            instance.setExtensions(new Extension[0]);
        }

        // Checks that the reader is on the profile's end tag; a child left unmatched by the tests
        // above, such as an unknown name or one out of order, leaves it on a start tag instead.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;

    }

    /**
     * Writes no attributes; the cast rejects non-UserProfile arguments with ClassCastException.
     */
    public void doSerializeAttributes(Object obj, 
                                      XMLWriter writer,
                                      SOAPSerializationContext context) 
        throws Exception {

        UserProfile instance = (UserProfile)obj;


    }

    public void doSerialize(Object obj, 
                            XMLWriter writer,
                            SOAPSerializationContext context) 
        throws Exception {

        // Every property is optional on output: a null value is omitted, which matches the
        // skip-when-absent reading in doDeserialize.
        UserProfile instance = (UserProfile)obj;


        // Serialize property name
        if (instance.getName() != null) {
            personNameSerializer.serialize(instance.getName(),
                                           nameQName,
                                           null,
                                           writer,
                                           context);
        }
        

        // Serialize property bdate
        if (instance.getBdate() != null) {
            // The Calendar is written as an XML Schema dateTime by the serializer fetched in
            // initialize.
            calendarSerializer.serialize(instance.getBdate(),
                                         bdateQName,
                                         null,
                                         writer,
                                         context);
        }
        
        // serialize property gender
        if (instance.getGender() != null) {
            stringSerializer.serialize(instance.getGender(),
                                       genderQName,
                                       null,
                                       writer,
                                       context);
        }
        
        // serialize property employerInfo
        if (instance.getEmployerInfo() != null) {
            // The write order here must stay the same as the test order in doDeserialize, because
            // the reader cannot accept a property that follows a later one.
            employerInfoSerializer.serialize(instance.getEmployerInfo(), employerInfoQName, null, writer, context);
        }
        
        // serialize property homeInfo
        if (instance.getHomeInfo() != null) {
            contactSerializer.serialize(instance.getHomeInfo(), homeInfoQName, null, writer, context);
        }
        
        // serialize property businessInfo
        if (instance.getBusinessInfo() != null) {
            // Uses the same Contact serializer as homeInfo, distinguished only by the businessInfo
            // element name.
            contactSerializer.serialize(instance.getBusinessInfo(), businessInfoQName, null, writer, context);
        }
        
        // Serialize property extensions
        if (instance.getExtensions() != null) {
            // A null or empty extensions array writes nothing; otherwise each entry is written as
            // its own extensions element, in array order.
            for (int i = 0; i < instance.getExtensions().length; i++) {
                extensionSerializer.serialize(instance.getExtensions()[i],
                                        extensionsQName,
                                        null,
                                        writer,
                                        context);
            }
        }
    }

    //--------------------------------------------------
    // Private helpers
    //--------------------------------------------------

    private static Class classForName(String name)
    {
        try {
            // Loads the class by name with Class.forName and rethrows a missing class as
            // NoClassDefFoundError, an Error, so the conditional expressions in initialize need no
            // checked-exception handling.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Static Class caches filled on first use and read only by initialize; once set, every later
     * instance reuses them.
     */
    private static Class personNameClass;
    
    private static Class calendarClass;

    private static Class stringClass;
    
    private static Class employerInfoClass;
    
    private static Class contactClass;
    
    private static Class extensionClass;
}
