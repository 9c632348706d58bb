/*
 * Converts a UserContext bean to and from literal XML in the WSRP v1 types namespace for the
 * JAX-RPC runtime. initialize must be called first: it fetches the string, UserProfile and
 * Extension serializers from the registry, and doDeserialize and doSerialize hand each child
 * element to one of them. doSerialize writes the children in the fixed order userContextKey,
 * userCategories, profile, extensions, and doDeserialize reads them back only in that order, so
 * the two methods must change together. userContextKey is the one required child, the categories
 * and extensions may repeat, and the profile may be absent.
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

/**
 * Literal serializer for the UserContext bean.
 */
public class UserContext_LiteralSerializer extends LiteralObjectSerializerBase
    implements Initializable 
{
    //--------------------------------------------------
    // Member variables
    //--------------------------------------------------
    /** QName for property "userContextKey" */
    private static final QName userContextKeyQName = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", 
                  "userContextKey");

    /** QName for type of anonymous element 'string' */
    private static final QName stringTypeQName = 
        SchemaConstants.QNAME_TYPE_STRING;

    /** Serializer for properties "userContextKey" and "userCategories" */
    private CombinedSerializer stringSerializer;

    /** QName for property "userCategories" */
    private static final QName userCategoriesQName = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", 
                  "userCategories");

    /** QName for property "profile" */
    private static final QName profileQName = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", 
                  "profile");

    /** QName for type "UserProfile". */
    private static final QName userProfileTypeQName = 
        new QName("urn:oasis:names:tc:wsrp:v1:types", 
                  "UserProfile");

    /** Serializer for QName "UserProfile". */
    private CombinedSerializer userProfileSerializer;
    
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

    public UserContext_LiteralSerializer(QName xmlType, String encodingStyle) {
        // Delegates with encodeType set to false, so the three-argument constructor is the only
        // path to the base class.
        this(xmlType, encodingStyle, false);
    }

    public UserContext_LiteralSerializer(QName xmlType, 
                                              String encodingStyle, 
                                              boolean encodeType) {
        // The child serializer fields stay null until initialize runs, so a freshly built instance
        // cannot serialize or deserialize before that call.
        super(xmlType, true, encodingStyle, encodeType);
    }

    /**
     * Looks up one child serializer per distinct child type. The string serializer is shared by
     * userContextKey and userCategories because both are plain strings. Each Class is resolved
     * once through classForName and cached in a static field, so later instances reuse it, and a
     * missing class surfaces as NoClassDefFoundError rather than a checked exception.
     */
    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {


        //--------------------------------------------------
        // String
        //--------------------------------------------------
        stringSerializer = (CombinedSerializer) registry.getSerializer(
            "", (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")), stringTypeQName);
        
        
        //--------------------------------------------------
        // UserProfile
        //--------------------------------------------------
        userProfileSerializer = (CombinedSerializer) registry.getSerializer(
            "", (userProfileClass != null) ? userProfileClass : (userProfileClass = classForName("com.sun.portal.wsrp.common.stubs.UserProfile")), userProfileTypeQName);
        
        //--------------------------------------------------
        // Extension
        //--------------------------------------------------
        extensionSerializer = (CombinedSerializer) registry.getSerializer(
            "", (extensionClass != null) ? extensionClass : (extensionClass = classForName("com.sun.portal.wsrp.common.stubs.Extension")), extensionTypeQName);
        
    }

    /**
     * Builds a UserContext from the current element by testing its children in schema order
     * against their QNames and handing each to the matching child serializer. Example: children
     * userContextKey k, userCategories a, userCategories b, then the end tag yield key k,
     * categories [a, b], no profile set, and an empty extensions array.
     */
    public Object doDeserialize(XMLReader reader, 
                                SOAPDeserializationContext context)
        throws Exception {
        UserContext instance = new UserContext();
        Object memberValue = null;

        // Moves from the UserContext start tag to its first child; if there is no child the state
        // is not START and the outer else reports it.
        reader.nextElementContent();
        QName currentName = reader.getName();
        if (reader.getState() == XMLReader.START) {

            // --- Property userContextKey ---
            if (currentName.equals(userContextKeyQName)) {
                // A null result for the required key is rejected, so a UserContext returned here
                // always has a non-null key.
                memberValue = stringSerializer.deserialize(userContextKeyQName,
                                                           reader,
                                                           context);
                if (memberValue == null) {
                    throw new DeserializationException(
                        "literal.unexpectedNull");
                }
                instance.setUserContextKey((String)memberValue);


                // Advances past the key so that the next test sees the following sibling's name
                // and state.
                reader.nextElementContent();
                currentName = reader.getName();
            } else {
                // The first child must be userContextKey; any other first element fails, and the
                // error carries both the expected and the actual name.
                throw new DeserializationException(
                    "literal.unexpectedElementName",
                    new Object[] {userContextKeyQName, reader.getName()});
            }

            // --- Property userCategories ---
            if (reader.getState() == XMLReader.START &&
                currentName.equals(userCategoriesQName)) {
                // Collects every consecutive userCategories element; the loop stops at the first
                // child with another name or at the end tag.
                List values = new ArrayList();
                while (reader.getState() == XMLReader.START &&
                       currentName.equals(userCategoriesQName)) {
                    memberValue = stringSerializer.deserialize(userCategoriesQName,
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
                // Passing a sized String array makes toArray return String[], so the cast holds; a
                // plain toArray() would return Object[].
                instance.setUserCategories((String[])values.toArray(
                    new String[values.size()]));
            } else {
                // An absent category list is stored as an empty array rather than null, so a null
                // list on the serializing side comes back as an empty array.
                instance.setUserCategories(new String[0]);
            }

            // --- Property profile ---
            if (reader.getState() == XMLReader.START &&
                currentName.equals(profileQName)) {
                // profile is optional: when its element is absent the setter is never called and
                // the bean keeps what its constructor left.
                memberValue = userProfileSerializer.deserialize(profileQName, reader, context);
                if (memberValue == null) {
                    throw new DeserializationException(
                        "literal.unexpectedNull");
                }
                instance.setProfile((UserProfile)memberValue);


                reader.nextElementContent();
                currentName = reader.getName();
            }

            // --- Property extensions ---
            if (reader.getState() == XMLReader.START &&
                currentName.equals(extensionsQName)) {
                // Extensions use the same collect-until-a-different-name loop as the categories,
                // with each element decoded by the Extension serializer.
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
                instance.setExtensions((Extension[])values.toArray(
                    new Extension[values.size()]));
            } else {
                instance.setExtensions(new Extension[0]);
            }
        } else {
            // Reached when the element has no child at all, so even the required key is missing.
            throw new DeserializationException(
                "literal.expectedElementName", reader.getName().toString() );
        }

        // Checks that the reader sits on the UserContext end tag; an unknown or out-of-order child
        // leaves it on a start tag instead.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;

    }

    /**
     * No attributes are written; the cast only checks the argument type and throws
     * ClassCastException for anything but a UserContext.
     */
    public void doSerializeAttributes(Object obj, 
                                      XMLWriter writer,
                                      SOAPSerializationContext context) 
        throws Exception {

        UserContext instance = (UserContext)obj;


    }

    public void doSerialize(Object obj, 
                            XMLWriter writer,
                            SOAPSerializationContext context) 
        throws Exception {

        // The required key is checked before any child is written, so a bean without a key fails
        // with SerializationException instead of producing an element without it.
        UserContext instance = (UserContext)obj;


        // Serialize property userContextKey
        if (instance.getUserContextKey() != null) {
        } else {
            throw new SerializationException(
                "literal.unexpectedNull");
        }
        stringSerializer.serialize(instance.getUserContextKey(),
                                   userContextKeyQName,
                                   null,
                                   writer,
                                   context);


        // Serialize property userCategories
        if (instance.getUserCategories() != null) {
            // A null or empty array writes nothing; otherwise each entry becomes its own
            // userCategories element, which is the repeated form the read loop in doDeserialize
            // expects.
            for (int i = 0; i < instance.getUserCategories().length; i++) {
                stringSerializer.serialize(instance.getUserCategories()[i],
                                           userCategoriesQName, null, 
                                           writer,
                                           context);
            }
        }

        // Serialize property profile
        if (instance.getProfile() != null) {
            // The profile is omitted when null, and doDeserialize reads that back as an unset
            // profile.
            userProfileSerializer.serialize(instance.getProfile(),
                                        profileQName,
                                        null,
                                        writer,
                                        context);
        }
        
        // Serialize property extensions
        if (instance.getExtensions() != null) {
            // Each extension is written as a separate extensions element, in array order.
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
            // Class.forName resolves through this class's own defining loader.
            // ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError, so the
            // expressions in initialize need no try block.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Static caches filled on first use by initialize and shared by every instance of this
     * serializer.
     */
    private static Class stringClass;
    
    private static Class userProfileClass;
    
    private static Class extensionClass;

}
