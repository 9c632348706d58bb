/*
 * Holds one WSRP v1 portlet description as plain fields and converts it to and from XML in the
 * "urn:oasis:names:tc:wsrp:v1:types" namespace. serializeBody writes the child elements in a fixed
 * sequence, and the inner Unmarshaller reads that same sequence back with an integer state machine
 * that writes straight into the enclosing object's fields. Seven boolean properties each pair with
 * a has_ marker, set by the setter or by a successful parse, and only marked ones are written.
 * groupID and the four localized-string fields are written only when non-null, while portletHandle
 * has no null check. Nested values (markup types, localized strings, extensions) are built by
 * child objects that the context spawns. Class objects are looked up by name once and cached in
 * static fields, and createRawValidator wraps a lazily deserialized, shared schema grammar.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBLocalizedStringType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletDescriptionType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The instance holds the data. Parsing goes through a fresh Unmarshaller from createUnmarshaller,
 * and writing goes through serializeURIs, serializeAttributes and serializeBody, each of which
 * receives an XMLSerializer.
 */
public class JAXBPortletDescriptionTypeImpl
    implements JAXBPortletDescriptionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Read and written as the displayName element; null means the element is left out on write.
     * When parsing, it is filled with a JAXBLocalizedStringTypeImpl that is spawned once the
     * element's resourceName or xml:lang attribute is reached.
     */
    protected JAXBLocalizedStringType _DisplayName;
    /**
     * Live list with no setter, so callers add to the object getMarkupTypes returns. serializeBody
     * casts every entry to JAXBObject. The parser adds one JAXBMarkupTypeTypeImpl for each
     * markupTypes element it reads.
     */
    protected ListImpl _MarkupTypes = new ListImpl(new ArrayList());
    /**
     * Presence marker for _DefaultMarkupSecure. It becomes true in the setter or after a
     * successful parse, and serializeBody writes defaultMarkupSecure only while it is true. No
     * shown code sets it back to false.
     */
    protected boolean has_DefaultMarkupSecure;
    /**
     * Stays false when never set, so isDefaultMarkupSecure cannot tell "absent" apart from an
     * explicit false.
     */
    protected boolean _DefaultMarkupSecure;
    /**
     * Decides whether onlySecure is written. It is set by setOnlySecure or by eatText3 after its
     * parse succeeds.
     */
    protected boolean has_OnlySecure;
    protected boolean _OnlySecure;
    /**
     * Entries must be JAXBObject for serialization. The parser adds one
     * JAXBLocalizedStringTypeImpl per keywords element, spawned through the element's resourceName
     * or xml:lang attribute.
     */
    protected ListImpl _Keywords = new ListImpl(new ArrayList());
    /**
     * Decides whether doesUrlTemplateProcessing is written; it is set by the setter or by
     * eatText8.
     */
    protected boolean has_DoesUrlTemplateProcessing;
    protected boolean _DoesUrlTemplateProcessing;
    /**
     * Written as shortTitle only when non-null, and filled while parsing by a spawned
     * localized-string child.
     */
    protected JAXBLocalizedStringType _ShortTitle;
    /**
     * Decides whether hasUserSpecificState is written; it is set by the setter or by eatText5.
     */
    protected boolean has_HasUserSpecificState;
    protected boolean _HasUserSpecificState;
    /**
     * The first element on write and the first one the parser accepts, in state 0. serializeBody
     * writes it with no null check. On read, the text is stored as received, without whitespace
     * collapsing.
     */
    protected String _PortletHandle;
    /**
     * Decides whether usesMethodGet is written; it is set by the setter or by eatText9.
     */
    protected boolean has_UsesMethodGet;
    protected boolean _UsesMethodGet;
    protected JAXBLocalizedStringType _Description;
    /**
     * Stored as raw text when parsed and written only when non-null, right after the markup types.
     */
    protected String _GroupID;
    /**
     * Holds String entries: serializeBody casts each one to String and eatText2 appends one entry
     * per userCategories element.
     */
    protected ListImpl _UserCategories = new ListImpl(new ArrayList());
    /**
     * Decides whether templatesStoredInSession is written; it is set by the setter or by eatText4.
     */
    protected boolean has_TemplatesStoredInSession;
    protected boolean _TemplatesStoredInSession;
    /**
     * Entries must be JAXBObject for serialization. While parsing, each element from a foreign
     * namespace inside an extensions element becomes a JAXBExtensionTypeImpl here.
     */
    protected ListImpl _Extensions = new ListImpl(new ArrayList());
    /**
     * Written as title only when non-null; a spawned localized-string child fills it during
     * parsing.
     */
    protected JAXBLocalizedStringType _Title;
    /**
     * Decides whether userContextStoredInSession is written; it is set by the setter or by
     * eatText7.
     */
    protected boolean has_UserContextStoredInSession;
    protected boolean _UserContextStoredInSession;
    /**
     * Holds String entries, cast on write and appended by eatText1, one per userProfileItems
     * element.
     */
    protected ListImpl _UserProfileItems = new ListImpl(new ArrayList());
    /**
     * Assigned once in the static initializer to the Class object for JAXBVersion, so loading this
     * class also loads that one.
     */
    public static final Class version;
    /**
     * Shared by all instances. It stays null until the first createRawValidator call and is reused
     * after that.
     */
    private static Grammar schemaFragment;
    /**
     * Each of these Class caches starts as null and is filled by loadClass the first time its
     * expression runs. Later reads take the cached value without calling Class.forName again.
     */
    static Class jaxbVersionClass;
    static Class portletDescriptionTypeClass;
    static Class markupTypeTypeImplClass;
    static Class extensionTypeImplClass;
    static Class localizedStringTypeImplClass;

    /**
     * Uses the same lazy lookup and the same portletDescriptionTypeClass cache as
     * getPrimaryInterface, so whichever runs first fills the cache for both.
     */
    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return (portletDescriptionTypeClass != null ? portletDescriptionTypeClass : (portletDescriptionTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletDescriptionType")));
    }

    public JAXBLocalizedStringType getDisplayName()
    {
        return _DisplayName;
    }

    /**
     * Passing null removes the displayName element from later output.
     */
    public void setDisplayName(JAXBLocalizedStringType value)
    {
        _DisplayName = value;
    }

    /**
     * Returns the field itself, so adds and removes on the result change what serializeBody
     * writes.
     */
    public List getMarkupTypes()
    {
        return _MarkupTypes;
    }

    /**
     * Returns false both when the value was explicitly set to false and when it was never set;
     * only has_DefaultMarkupSecure tells the two apart.
     */
    public boolean isDefaultMarkupSecure()
    {
        return _DefaultMarkupSecure;
    }

    /**
     * Marks the value as present even when it is false. For example, setDefaultMarkupSecure(false)
     * makes serializeBody write defaultMarkupSecure with the text "false", where before nothing
     * was written for it.
     */
    public void setDefaultMarkupSecure(boolean value)
    {
        _DefaultMarkupSecure = value;
        has_DefaultMarkupSecure = true;
    }

    public boolean isOnlySecure()
    {
        return _OnlySecure;
    }

    /**
     * Like the other boolean setters, it also turns on the presence marker, so onlySecure is
     * written from then on.
     */
    public void setOnlySecure(boolean value)
    {
        _OnlySecure = value;
        has_OnlySecure = true;
    }

    /**
     * Returns the live list. Entries added by callers must be JAXBObject instances, or the cast in
     * serializeBody fails.
     */
    public List getKeywords()
    {
        return _Keywords;
    }

    public boolean isDoesUrlTemplateProcessing()
    {
        return _DoesUrlTemplateProcessing;
    }

    /**
     * Also turns on has_DoesUrlTemplateProcessing, so the element is written even for false.
     */
    public void setDoesUrlTemplateProcessing(boolean value)
    {
        _DoesUrlTemplateProcessing = value;
        has_DoesUrlTemplateProcessing = true;
    }

    public JAXBLocalizedStringType getShortTitle()
    {
        return _ShortTitle;
    }

    public void setShortTitle(JAXBLocalizedStringType value)
    {
        _ShortTitle = value;
    }

    public boolean isHasUserSpecificState()
    {
        return _HasUserSpecificState;
    }

    /**
     * Also turns on has_HasUserSpecificState, so the element is written even for false.
     */
    public void setHasUserSpecificState(boolean value)
    {
        _HasUserSpecificState = value;
        has_HasUserSpecificState = true;
    }

    public String getPortletHandle()
    {
        return _PortletHandle;
    }

    /**
     * Accepts null. serializeBody still starts and ends a portletHandle element and passes
     * whatever is stored here to context.text.
     */
    public void setPortletHandle(String value)
    {
        _PortletHandle = value;
    }

    public boolean isUsesMethodGet()
    {
        return _UsesMethodGet;
    }

    /**
     * Also turns on has_UsesMethodGet, so the element is written even for false.
     */
    public void setUsesMethodGet(boolean value)
    {
        _UsesMethodGet = value;
        has_UsesMethodGet = true;
    }

    public JAXBLocalizedStringType getDescription()
    {
        return _Description;
    }

    /**
     * Null removes the description element from later output.
     */
    public void setDescription(JAXBLocalizedStringType value)
    {
        _Description = value;
    }

    public String getGroupID()
    {
        return _GroupID;
    }

    /**
     * Null removes the groupID element from later output.
     */
    public void setGroupID(String value)
    {
        _GroupID = value;
    }

    /**
     * Returns the live list, which serializeBody reads as Strings.
     */
    public List getUserCategories()
    {
        return _UserCategories;
    }

    public boolean isTemplatesStoredInSession()
    {
        return _TemplatesStoredInSession;
    }

    /**
     * Also turns on has_TemplatesStoredInSession, so the element is written even for false.
     */
    public void setTemplatesStoredInSession(boolean value)
    {
        _TemplatesStoredInSession = value;
        has_TemplatesStoredInSession = true;
    }

    /**
     * Returns the live list; serializeBody writes its entries last, after all boolean elements.
     */
    public List getExtensions()
    {
        return _Extensions;
    }

    public JAXBLocalizedStringType getTitle()
    {
        return _Title;
    }

    public void setTitle(JAXBLocalizedStringType value)
    {
        _Title = value;
    }

    public boolean isUserContextStoredInSession()
    {
        return _UserContextStoredInSession;
    }

    /**
     * Also turns on has_UserContextStoredInSession, so the element is written even for false.
     */
    public void setUserContextStoredInSession(boolean value)
    {
        _UserContextStoredInSession = value;
        has_UserContextStoredInSession = true;
    }

    /**
     * Returns the live list, which serializeBody reads as Strings.
     */
    public List getUserProfileItems()
    {
        return _UserProfileItems;
    }

    /**
     * The handler is an inner-class instance bound to this object, so everything it parses lands
     * in this object's fields. Each call returns a new handler with its own state.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    /**
     * The element order here matches the order the Unmarshaller's states accept, so moving an
     * element in one place needs the same move in the other. The five list sizes are read once at
     * the start, and each loop runs until its index equals that snapshot.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int len0 = _MarkupTypes.size();
        int len1 = _Keywords.size();
        int len2 = _UserCategories.size();
        int len3 = _Extensions.size();
        int len4 = _UserProfileItems.size();
        // portletHandle is always the first element, whatever the field holds.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "portletHandle");
        // A text-only element declares no namespaces and has no attributes. These two calls still
        // close the start-tag phases before any text is written.
        context.endNamespaceDecls();
        context.endAttributes();
        // A conversion failure goes to Util.handlePrintConversionException together with this
        // object and the context. If that handler returns normally, endElement below still closes
        // the element.
        try
        {
            context.text(_PortletHandle, "PortletHandle");
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // i0 starts from i, which is 0, and advances only inside the last get call of each pass.
        int i = 0;
        int i0;
        for(i0 = i; i0 != len0;)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "markupTypes");
            // Each child is asked for its namespace URIs before endNamespaceDecls, its attributes
            // before endAttributes, and its body last. The index is read with +0 twice and
            // incremented only on the third read, so all three calls see the same entry. With two
            // markup types, the first pass reads index 0 three times and leaves i0 at 1; the
            // second pass leaves it at 2, which equals len0 and ends the loop.
            context.childAsURIs((JAXBObject)_MarkupTypes.get(i0 + 0), "MarkupTypes");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_MarkupTypes.get(i0 + 0), "MarkupTypes");
            context.endAttributes();
            context.childAsBody((JAXBObject)_MarkupTypes.get(i0++), "MarkupTypes");
            context.endElement();
        }

        // groupID is optional and follows the last markupTypes element.
        if(_GroupID != null)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "groupID");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(_GroupID, "GroupID");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The element name is fixed here, and the localized-string object supplies the element's
        // namespace declarations, attributes and content.
        if(_Description != null)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "description");
            context.childAsURIs((JAXBObject)_Description, "Description");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_Description, "Description");
            context.endAttributes();
            context.childAsBody((JAXBObject)_Description, "Description");
            context.endElement();
        }
        // shortTitle comes after description and is written the same way, only when set.
        if(_ShortTitle != null)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "shortTitle");
            context.childAsURIs((JAXBObject)_ShortTitle, "ShortTitle");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_ShortTitle, "ShortTitle");
            context.endAttributes();
            context.childAsBody((JAXBObject)_ShortTitle, "ShortTitle");
            context.endElement();
        }
        // title comes after shortTitle, only when set.
        if(_Title != null)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "title");
            context.childAsURIs((JAXBObject)_Title, "Title");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_Title, "Title");
            context.endAttributes();
            context.childAsBody((JAXBObject)_Title, "Title");
            context.endElement();
        }
        // displayName comes after title, only when set.
        if(_DisplayName != null)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "displayName");
            context.childAsURIs((JAXBObject)_DisplayName, "DisplayName");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_DisplayName, "DisplayName");
            context.endAttributes();
            context.childAsBody((JAXBObject)_DisplayName, "DisplayName");
            context.endElement();
        }
        // The shared index i is reset to 0 for each list. Each pass reads the same keyword three
        // times before advancing, as with markup types.
        for(i = 0; i != len1;)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "keywords");
            context.childAsURIs((JAXBObject)_Keywords.get(i + 0), "Keywords");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_Keywords.get(i + 0), "Keywords");
            context.endAttributes();
            context.childAsBody((JAXBObject)_Keywords.get(i++), "Keywords");
            context.endElement();
        }

        // User categories are written as plain text elements, one per list entry.
        for(i = 0; i != len2;)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "userCategories");
            int i5 = i;
            try
            {
                i5++;
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            int i6 = i;
            try
            {
                i6++;
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttributes();
            try
            {
                // The index advances inside the get argument before the String cast runs. A
                // non-String entry therefore throws inside the try, gets reported, and the loop
                // still moves to the next entry.
                context.text((String)_UserCategories.get(i++), "UserCategories");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }

        // userProfileItems follow the categories and are written the same way, one text element
        // per entry.
        for(i = 0; i != len4;)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "userProfileItems");
            int i5 = i;
            try
            {
                i5++;
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            int i6 = i;
            try
            {
                i6++;
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttributes();
            try
            {
                // The cast to String happens inside the try, so a bad entry goes to
                // handlePrintConversionException and i has already advanced past it.
                context.text((String)_UserProfileItems.get(i++), "UserProfileItems");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }

        // Each boolean element is written only when its has_ marker is set, with
        // DatatypeConverter.printBoolean giving the lexical form. For example, a set true value
        // becomes <usesMethodGet>true</usesMethodGet>, and a value that was never set produces
        // nothing.
        if(has_UsesMethodGet)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "usesMethodGet");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(DatatypeConverter.printBoolean(_UsesMethodGet), "UsesMethodGet");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // defaultMarkupSecure follows usesMethodGet, matching the order of states 33 and 36 in the
        // parser.
        if(has_DefaultMarkupSecure)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "defaultMarkupSecure");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(DatatypeConverter.printBoolean(_DefaultMarkupSecure), "DefaultMarkupSecure");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // onlySecure is written only after setOnlySecure or a successful parse of that element.
        if(has_OnlySecure)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "onlySecure");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(DatatypeConverter.printBoolean(_OnlySecure), "OnlySecure");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // userContextStoredInSession comes next in the sequence the parser expects.
        if(has_UserContextStoredInSession)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "userContextStoredInSession");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(DatatypeConverter.printBoolean(_UserContextStoredInSession), "UserContextStoredInSession");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // templatesStoredInSession comes next, written only when its marker is set.
        if(has_TemplatesStoredInSession)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "templatesStoredInSession");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(DatatypeConverter.printBoolean(_TemplatesStoredInSession), "TemplatesStoredInSession");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // hasUserSpecificState comes next, written only when its marker is set.
        if(has_HasUserSpecificState)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "hasUserSpecificState");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(DatatypeConverter.printBoolean(_HasUserSpecificState), "HasUserSpecificState");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // doesUrlTemplateProcessing is the last boolean and must come before any extensions.
        if(has_DoesUrlTemplateProcessing)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "doesUrlTemplateProcessing");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(DatatypeConverter.printBoolean(_DoesUrlTemplateProcessing), "DoesUrlTemplateProcessing");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Extensions close the sequence. Each entry writes its own URIs, attributes and content
        // inside an extensions wrapper element.
        for(i = 0; i != len3;)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            context.childAsURIs((JAXBObject)_Extensions.get(i + 0), "Extensions");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_Extensions.get(i + 0), "Extensions");
            context.endAttributes();
            context.childAsBody((JAXBObject)_Extensions.get(i++), "Extensions");
            context.endElement();
        }

    }

    /**
     * Adds no attributes to the element that encloses this type. The body makes no output calls on
     * context.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int len0 = _MarkupTypes.size();
        int len1 = _Keywords.size();
        int len2 = _UserCategories.size();
        int len3 = _Extensions.size();
        int len4 = _UserProfileItems.size();
        int i5 = 0;
        for(int l = i5; l != len0; l++);
        int i6 = 0;
        for(int l1 = i6; l1 != len1; l1++);
        int i7 = 0;
        while(i7 != len2) 
        {
            try
            {
                i7++;
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
        }
        int i8 = 0;
        while(i8 != len4) 
        {
            try
            {
                i8++;
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
        }
        int i9 = 0;
        for(int l4 = i9; l4 != len3; l4++);
    }

    /**
     * Declares no namespace URIs for the element that encloses this type. The body makes no output
     * calls on context.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len0 = _MarkupTypes.size();
        int len1 = _Keywords.size();
        int len2 = _UserCategories.size();
        int len3 = _Extensions.size();
        int len4 = _UserProfileItems.size();
        int i5 = 0;
        for(int l = i5; l != len0; l++);
        int i6 = 0;
        for(int l1 = i6; l1 != len1; l1++);
        int i7 = 0;
        while(i7 != len2) 
        {
            try
            {
                i7++;
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
        }
        int i8 = 0;
        while(i8 != len4) 
        {
            try
            {
                i8++;
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
        }
        int i9 = 0;
        for(int l4 = i9; l4 != len3; l4++);
    }

    /**
     * Looks up the bound interface by name the first time it is needed and returns the cached
     * Class after that.
     */
    public Class getPrimaryInterface()
    {
        return (portletDescriptionTypeClass != null ? portletDescriptionTypeClass : (portletDescriptionTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletDescriptionType")));
    }

    /**
     * The first call fills the static schemaFragment cache. Every call, first or later, wraps the
     * cached Grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator()
    {
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError that carries the same
     * message. This lets the inline cache expressions and the static initializer call it without
     * declaring a checked exception.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Runs once, when the class is initialized. If JAXBVersion cannot be found, the
     * NoClassDefFoundError from loadClass propagates as is, because it is an Error, and
     * initialization of this class fails.
     */
    static 
    {
        version = (jaxbVersionClass != null ? jaxbVersionClass : (jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")));
    }

    /**
     * Reads the children of a portlet description in order, driven by the inherited state field.
     * Most elements use a state that waits for the start tag, a state for its text or child
     * object, and a state that waits for the end tag. An optional element's waiting state passes
     * the event on to the next waiting state when the name does not match. A repeatable element's
     * after-end state also accepts the same element again.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * Returns the enclosing instance, which is the object whose fields the eatText methods and
         * child spawns fill.
         */
        public Object owner()
        {
            return JAXBPortletDescriptionTypeImpl.this;
        }

        /**
         * The loop exists so that a case can advance state and use continue to test the same start
         * tag against the next state. Unmatched cases break out to super.enterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            do
            {
                switch(state)
                {
                case 0: // '\0'
                    // Names are compared with ==, so a match needs the context to supply the same
                    // String instances as these literals. Java string literals are interned, so
                    // interned names satisfy this.
                    if("portletHandle" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        // Every push here is matched by the popAttributes in leaveElement's state
                        // 2 on the portletHandle end tag. Pushes pass true for elements whose text
                        // is read here and false for elements whose content goes to child objects.
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return;
                    }
                    break;

                case 3: // '\003'
                    // State 3 has no skip branch, so at least one markupTypes element must follow
                    // portletHandle. Any other element goes to the superclass handler.
                    if("markupTypes" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 4;
                        return;
                    }
                    break;

                case 4: // '\004'
                    // mimeType opens the markup type's content, so the child is spawned here and
                    // the new object is added to the list. The handler resumes in state 5, which
                    // accepts only the end of markupTypes, so each markupTypes element yields one
                    // JAXBMarkupTypeTypeImpl.
                    if("mimeType" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        _MarkupTypes.add((JAXBMarkupTypeTypeImpl)spawnChildFromEnterElement((markupTypeTypeImplClass != null ? markupTypeTypeImplClass : (markupTypeTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBMarkupTypeTypeImpl"))), 5, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    break;

                // After at least one markupTypes, the next start tag may be another markupTypes, a
                // groupID, or anything else, which is handed on to the optional chain.
                case 6: // '\006'
                    if("markupTypes" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 4;
                        return;
                    }
                    if("groupID" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return;
                    }
                    // For example, after two markupTypes a description start tag does not match
                    // here. State becomes 9, the loop repeats, and state 9 accepts it and moves to
                    // 10.
                    state = 9;
                    continue;

                // description is optional, and any other start tag moves on to the shortTitle
                // check in state 12.
                case 9: // '\t'
                    if("description" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 10;
                        return;
                    }
                    state = 12;
                    continue;

                // The description start tag has been seen and its attributes pushed. getAttribute
                // returns an index of at least 0 when the attribute is still unconsumed and a
                // negative value otherwise.
                case 10: // '\n'
                    int len1 = context.getAttribute("", "resourceName");
                    if(len1 >= 0)
                    {
                        // Consuming resourceName leads to enterAttribute in state 10, which spawns
                        // the localized-string child. The original start tag is then re-sent to
                        // whichever handler is current. If neither attribute is present, control
                        // falls to the superclass.
                        context.consumeAttribute(len1);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    int len2 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(len2 >= 0)
                    {
                        context.consumeAttribute(len2);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;

                // shortTitle is optional, and any other start tag moves on to the title check in
                // state 15.
                case 12: // '\f'
                    if("shortTitle" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 13;
                        return;
                    }
                    state = 15;
                    continue;

                // Same attribute-driven spawn as state 10. The child created in enterAttribute is
                // stored in _ShortTitle and returns to state 14.
                case 13: // '\r'
                    int len4 = context.getAttribute("", "resourceName");
                    if(len4 >= 0)
                    {
                        context.consumeAttribute(len4);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    int len5 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(len5 >= 0)
                    {
                        context.consumeAttribute(len5);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;

                // title is optional, and any other start tag moves on to displayName in state 18.
                case 15: // '\017'
                    if("title" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 16;
                        return;
                    }
                    state = 18;
                    continue;

                // The child spawned in enterAttribute state 16 goes into _Title, and the handler
                // resumes in state 17.
                case 16: // '\020'
                    int len7 = context.getAttribute("", "resourceName");
                    if(len7 >= 0)
                    {
                        context.consumeAttribute(len7);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    int len8 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(len8 >= 0)
                    {
                        context.consumeAttribute(len8);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;

                // displayName is optional, and any other start tag moves on to keywords in state
                // 21.
                case 18: // '\022'
                    if("displayName" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 19;
                        return;
                    }
                    state = 21;
                    continue;

                // The child spawned in enterAttribute state 19 goes into _DisplayName, and the
                // handler resumes in state 20.
                case 19: // '\023'
                    int len10 = context.getAttribute("", "resourceName");
                    if(len10 >= 0)
                    {
                        context.consumeAttribute(len10);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    int len11 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(len11 >= 0)
                    {
                        context.consumeAttribute(len11);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;

                // The first keywords element is optional. Without it, the check moves on to the
                // userCategories states.
                case 21: // '\025'
                    if("keywords" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 22;
                        return;
                    }
                    state = 24;
                    continue;

                // For keywords, the spawned localized-string child is added to _Keywords rather
                // than assigned to a field, and the handler returns to state 23.
                case 22: // '\026'
                    int len13 = context.getAttribute("", "resourceName");
                    if(len13 >= 0)
                    {
                        context.consumeAttribute(len13);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    int len14 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(len14 >= 0)
                    {
                        context.consumeAttribute(len14);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;

                // Reached after a keywords end tag. Another keywords element loops back to state
                // 22, userCategories moves to its text state 25, and anything else skips ahead.
                case 24: // '\030'
                    if("keywords" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 22;
                        return;
                    }
                    if("userCategories" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 25;
                        return;
                    }
                    state = 27;
                    continue;

                // Reached after a userCategories end tag or by skipping. It accepts more
                // userCategories, userProfileItems, or passes the tag on to state 30.
                case 27: // '\033'
                    if("userCategories" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 25;
                        return;
                    }
                    if("userProfileItems" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 28;
                        return;
                    }
                    state = 30;
                    continue;

                // userProfileItems may repeat here. usesMethodGet moves to its text state 31;
                // otherwise the event moves on to the boolean chain.
                case 30: // '\036'
                    if("userProfileItems" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 28;
                        return;
                    }
                    if("usesMethodGet" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 31;
                        return;
                    }
                    state = 33;
                    continue;

                // From here on, each boolean element is accepted at most once, since none of these
                // states loops back to itself. For example, after usesMethodGet ends the state is
                // 33; an onlySecure start tag fails here, moves to 36, matches there, and enters
                // 37.
                case 33: // '!'
                    if("defaultMarkupSecure" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 34;
                        return;
                    }
                    state = 36;
                    continue;

                // onlySecure is optional; any other tag moves on to state 39.
                case 36: // '$'
                    if("onlySecure" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 37;
                        return;
                    }
                    state = 39;
                    continue;

                // userContextStoredInSession is optional; any other tag moves on to state 42.
                case 39: // '\''
                    if("userContextStoredInSession" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 40;
                        return;
                    }
                    state = 42;
                    continue;

                // templatesStoredInSession is optional; any other tag moves on to state 45.
                case 42: // '*'
                    if("templatesStoredInSession" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 43;
                        return;
                    }
                    state = 45;
                    continue;

                // hasUserSpecificState is optional; any other tag moves on to state 48.
                case 45: // '-'
                    if("hasUserSpecificState" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 46;
                        return;
                    }
                    state = 48;
                    continue;

                // doesUrlTemplateProcessing is optional; any other tag moves on to the extensions
                // check in state 51.
                case 48: // '0'
                    if("doesUrlTemplateProcessing" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 49;
                        return;
                    }
                    state = 51;
                    continue;

                // An extensions wrapper is optional. Without it, state 54 decides whether the tag
                // belongs to the parent.
                case 51: // '3'
                    if("extensions" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 52;
                        return;
                    }
                    state = 54;
                    continue;

                // Inside extensions, any element whose namespace is neither empty nor the WSRP
                // types namespace becomes an extension child, and the handler resumes in state 53.
                // Elements in either of those two namespaces fall to the superclass.
                case 52: // '4'
                    if("" != ___uri && "urn:oasis:names:tc:wsrp:v1:types" != ___uri)
                    {
                        _Extensions.add((JAXBExtensionTypeImpl)spawnChildFromEnterElement((extensionTypeImplClass != null ? extensionTypeImplClass : (extensionTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl"))), 53, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    break;

                // Another extensions wrapper loops back to 52. Any other start tag ends this
                // object, and the event is handed back to the parent handler.
                case 54: // '6'
                    if("extensions" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 52;
                        return;
                    }
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
            while(true);
        }

        /**
         * Only the end-tag states (2, 5, 8, 11 and so on) pop attributes, each matching an earlier
         * push. The skippable states chain forward to 54, so an end tag seen between items
         * finishes this object. States 0, 1, 3 and 4 have no case here and fall to the superclass.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do
            {
                switch(state)
                {
                // Closes portletHandle. State 3 then requires a markupTypes start tag.
                case 2: // '\002'
                    if("portletHandle" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;

                // Closes one markupTypes element. State 6 allows another one or the optional
                // elements that follow.
                case 5: // '\005'
                    if("markupTypes" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;

                // For example, a document with just portletHandle and one markupTypes leaves state
                // 6 when the parent's end tag arrives. That tag chains through 9, 12 and onward to
                // 54, where the handler reverts to the parent.
                case 6: // '\006'
                    state = 9;
                    continue;

                // Closes groupID after its text has been stored in state 7.
                case 8: // '\b'
                    if("groupID" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 9;
                        return;
                    }
                    break;

                case 9: // '\t'
                    state = 12;
                    continue;

                // An end tag in state 10 means description had no content yet. A remaining
                // resourceName or xml:lang attribute is consumed so the child gets spawned, and
                // the end tag is then re-sent to that handler.
                case 10: // '\n'
                    int len1 = context.getAttribute("", "resourceName");
                    if(len1 >= 0)
                    {
                        context.consumeAttribute(len1);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    int len2 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(len2 >= 0)
                    {
                        context.consumeAttribute(len2);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                // Reached when the description child returns control. Popping here balances the
                // push made for the description start tag.
                case 11: // '\013'
                    if("description" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 12;
                        return;
                    }
                    break;

                case 12: // '\f'
                    state = 15;
                    continue;

                // Same attribute handling as state 10, for shortTitle.
                case 13: // '\r'
                    int len4 = context.getAttribute("", "resourceName");
                    if(len4 >= 0)
                    {
                        context.consumeAttribute(len4);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    int len5 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(len5 >= 0)
                    {
                        context.consumeAttribute(len5);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                // Closes shortTitle once its child has returned to state 14.
                case 14: // '\016'
                    if("shortTitle" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 15;
                        return;
                    }
                    break;

                case 15: // '\017'
                    state = 18;
                    continue;

                // Same attribute handling as state 10, for title.
                case 16: // '\020'
                    int len7 = context.getAttribute("", "resourceName");
                    if(len7 >= 0)
                    {
                        context.consumeAttribute(len7);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    int len8 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(len8 >= 0)
                    {
                        context.consumeAttribute(len8);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                // Closes title once its child has returned to state 17.
                case 17: // '\021'
                    if("title" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 18;
                        return;
                    }
                    break;

                case 18: // '\022'
                    state = 21;
                    continue;

                // Same attribute handling as state 10, for displayName.
                case 19: // '\023'
                    int len10 = context.getAttribute("", "resourceName");
                    if(len10 >= 0)
                    {
                        context.consumeAttribute(len10);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    int len11 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(len11 >= 0)
                    {
                        context.consumeAttribute(len11);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                // Closes displayName once its child has returned to state 20.
                case 20: // '\024'
                    if("displayName" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 21;
                        return;
                    }
                    break;

                case 21: // '\025'
                    state = 24;
                    continue;

                // Same attribute handling as state 10, for keywords. Each consumption spawns a new
                // list entry.
                case 22: // '\026'
                    int len13 = context.getAttribute("", "resourceName");
                    if(len13 >= 0)
                    {
                        context.consumeAttribute(len13);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    int len14 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(len14 >= 0)
                    {
                        context.consumeAttribute(len14);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                // Closes one keywords element. State 24 then accepts another keywords or moves on.
                case 23: // '\027'
                    if("keywords" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 24;
                        return;
                    }
                    break;

                case 24: // '\030'
                    state = 27;
                    continue;

                // Closes one userCategories element after eatText2 has added its text.
                case 26: // '\032'
                    if("userCategories" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 27;
                        return;
                    }
                    break;

                case 27: // '\033'
                    state = 30;
                    continue;

                // Closes one userProfileItems element after eatText1 has added its text.
                case 29: // '\035'
                    if("userProfileItems" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 30;
                        return;
                    }
                    break;

                case 30: // '\036'
                    state = 33;
                    continue;

                // Each of the following end-tag states closes one boolean element after its
                // eatText method has run, then waits at the next optional element.
                case 32: // ' '
                    if("usesMethodGet" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 33;
                        return;
                    }
                    break;

                case 33: // '!'
                    state = 36;
                    continue;

                case 35: // '#'
                    if("defaultMarkupSecure" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 36;
                        return;
                    }
                    break;

                case 36: // '$'
                    state = 39;
                    continue;

                case 38: // '&'
                    if("onlySecure" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 39;
                        return;
                    }
                    break;

                case 39: // '\''
                    state = 42;
                    continue;

                case 41: // ')'
                    if("userContextStoredInSession" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 42;
                        return;
                    }
                    break;

                case 42: // '*'
                    state = 45;
                    continue;

                case 44: // ','
                    if("templatesStoredInSession" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 45;
                        return;
                    }
                    break;

                case 45: // '-'
                    state = 48;
                    continue;

                case 47: // '/'
                    if("hasUserSpecificState" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 48;
                        return;
                    }
                    break;

                case 48: // '0'
                    state = 51;
                    continue;

                case 50: // '2'
                    if("doesUrlTemplateProcessing" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 51;
                        return;
                    }
                    break;

                case 51: // '3'
                    state = 54;
                    continue;

                // Closes one extensions wrapper. State 54 then accepts another wrapper or returns
                // to the parent.
                case 53: // '5'
                    if("extensions" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 54;
                        return;
                    }
                    break;

                // An end tag that reaches state 54 belongs to the enclosing element, so control
                // returns to the parent handler.
                case 54: // '6'
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
            while(true);
        }

        /**
         * Attribute events matter only in the localized-string states 10, 13, 16, 19 and 22, where
         * they spawn the child that parses the attribute. Skippable states chain on to 54, which
         * hands the event to the parent. Other states fall to the superclass.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do
            {
                switch(state)
                {
                case 6: // '\006'
                    state = 9;
                    continue;

                case 9: // '\t'
                    state = 12;
                    continue;

                case 10: // '\n'
                    // resourceName with no namespace and xml:lang both start the same child, which
                    // then reads the attribute itself. 11 is the state that waits for the end of
                    // description.
                    if("resourceName" == ___local && "" == ___uri)
                    {
                        _Description = (JAXBLocalizedStringTypeImpl)spawnChildFromEnterAttribute((localizedStringTypeImplClass != null ? localizedStringTypeImplClass : (localizedStringTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBLocalizedStringTypeImpl"))), 11, ___uri, ___local, ___qname);
                        return;
                    }
                    if("lang" == ___local && "http://www.w3.org/XML/1998/namespace" == ___uri)
                    {
                        _Description = (JAXBLocalizedStringTypeImpl)spawnChildFromEnterAttribute((localizedStringTypeImplClass != null ? localizedStringTypeImplClass : (localizedStringTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBLocalizedStringTypeImpl"))), 11, ___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 12: // '\f'
                    state = 15;
                    continue;

                case 13: // '\r'
                    // Creates the shortTitle child, which returns to state 14.
                    if("resourceName" == ___local && "" == ___uri)
                    {
                        _ShortTitle = (JAXBLocalizedStringTypeImpl)spawnChildFromEnterAttribute((localizedStringTypeImplClass != null ? localizedStringTypeImplClass : (localizedStringTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBLocalizedStringTypeImpl"))), 14, ___uri, ___local, ___qname);
                        return;
                    }
                    if("lang" == ___local && "http://www.w3.org/XML/1998/namespace" == ___uri)
                    {
                        _ShortTitle = (JAXBLocalizedStringTypeImpl)spawnChildFromEnterAttribute((localizedStringTypeImplClass != null ? localizedStringTypeImplClass : (localizedStringTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBLocalizedStringTypeImpl"))), 14, ___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 15: // '\017'
                    state = 18;
                    continue;

                case 16: // '\020'
                    // Creates the title child, which returns to state 17.
                    if("resourceName" == ___local && "" == ___uri)
                    {
                        _Title = (JAXBLocalizedStringTypeImpl)spawnChildFromEnterAttribute((localizedStringTypeImplClass != null ? localizedStringTypeImplClass : (localizedStringTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBLocalizedStringTypeImpl"))), 17, ___uri, ___local, ___qname);
                        return;
                    }
                    if("lang" == ___local && "http://www.w3.org/XML/1998/namespace" == ___uri)
                    {
                        _Title = (JAXBLocalizedStringTypeImpl)spawnChildFromEnterAttribute((localizedStringTypeImplClass != null ? localizedStringTypeImplClass : (localizedStringTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBLocalizedStringTypeImpl"))), 17, ___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 18: // '\022'
                    state = 21;
                    continue;

                case 19: // '\023'
                    // Creates the displayName child, which returns to state 20.
                    if("resourceName" == ___local && "" == ___uri)
                    {
                        _DisplayName = (JAXBLocalizedStringTypeImpl)spawnChildFromEnterAttribute((localizedStringTypeImplClass != null ? localizedStringTypeImplClass : (localizedStringTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBLocalizedStringTypeImpl"))), 20, ___uri, ___local, ___qname);
                        return;
                    }
                    if("lang" == ___local && "http://www.w3.org/XML/1998/namespace" == ___uri)
                    {
                        _DisplayName = (JAXBLocalizedStringTypeImpl)spawnChildFromEnterAttribute((localizedStringTypeImplClass != null ? localizedStringTypeImplClass : (localizedStringTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBLocalizedStringTypeImpl"))), 20, ___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 21: // '\025'
                    state = 24;
                    continue;

                case 22: // '\026'
                    // Appends a new keyword child to the list instead of replacing a field, so
                    // repeated keywords elements accumulate.
                    if("resourceName" == ___local && "" == ___uri)
                    {
                        _Keywords.add((JAXBLocalizedStringTypeImpl)spawnChildFromEnterAttribute((localizedStringTypeImplClass != null ? localizedStringTypeImplClass : (localizedStringTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBLocalizedStringTypeImpl"))), 23, ___uri, ___local, ___qname));
                        return;
                    }
                    if("lang" == ___local && "http://www.w3.org/XML/1998/namespace" == ___uri)
                    {
                        _Keywords.add((JAXBLocalizedStringTypeImpl)spawnChildFromEnterAttribute((localizedStringTypeImplClass != null ? localizedStringTypeImplClass : (localizedStringTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBLocalizedStringTypeImpl"))), 23, ___uri, ___local, ___qname));
                        return;
                    }
                    break;

                case 24: // '\030'
                    state = 27;
                    continue;

                case 27: // '\033'
                    state = 30;
                    continue;

                case 30: // '\036'
                    state = 33;
                    continue;

                case 33: // '!'
                    state = 36;
                    continue;

                case 36: // '$'
                    state = 39;
                    continue;

                case 39: // '\''
                    state = 42;
                    continue;

                case 42: // '*'
                    state = 45;
                    continue;

                case 45: // '-'
                    state = 48;
                    continue;

                case 48: // '0'
                    state = 51;
                    continue;

                case 51: // '3'
                    state = 54;
                    continue;

                case 54: // '6'
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
            while(true);
        }

        /**
         * Has the same shape as leaveElement's attribute branches. In the localized-string states,
         * a pending resourceName or xml:lang is consumed and the attribute-end event is re-sent to
         * the current handler.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do
            {
                switch(state)
                {
                case 6: // '\006'
                    state = 9;
                    continue;

                case 9: // '\t'
                    state = 12;
                    continue;

                case 10: // '\n'
                    int len1 = context.getAttribute("", "resourceName");
                    if(len1 >= 0)
                    {
                        context.consumeAttribute(len1);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    int len2 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(len2 >= 0)
                    {
                        context.consumeAttribute(len2);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 12: // '\f'
                    state = 15;
                    continue;

                case 13: // '\r'
                    int len4 = context.getAttribute("", "resourceName");
                    if(len4 >= 0)
                    {
                        context.consumeAttribute(len4);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    int len5 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(len5 >= 0)
                    {
                        context.consumeAttribute(len5);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 15: // '\017'
                    state = 18;
                    continue;

                case 16: // '\020'
                    int len7 = context.getAttribute("", "resourceName");
                    if(len7 >= 0)
                    {
                        context.consumeAttribute(len7);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    int len8 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(len8 >= 0)
                    {
                        context.consumeAttribute(len8);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 18: // '\022'
                    state = 21;
                    continue;

                case 19: // '\023'
                    int len10 = context.getAttribute("", "resourceName");
                    if(len10 >= 0)
                    {
                        context.consumeAttribute(len10);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    int len11 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(len11 >= 0)
                    {
                        context.consumeAttribute(len11);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 21: // '\025'
                    state = 24;
                    continue;

                case 22: // '\026'
                    int len13 = context.getAttribute("", "resourceName");
                    if(len13 >= 0)
                    {
                        context.consumeAttribute(len13);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    int len14 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(len14 >= 0)
                    {
                        context.consumeAttribute(len14);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 24: // '\030'
                    state = 27;
                    continue;

                case 27: // '\033'
                    state = 30;
                    continue;

                case 30: // '\036'
                    state = 33;
                    continue;

                case 33: // '!'
                    state = 36;
                    continue;

                case 36: // '$'
                    state = 39;
                    continue;

                case 39: // '\''
                    state = 42;
                    continue;

                case 42: // '*'
                    state = 45;
                    continue;

                case 45: // '-'
                    state = 48;
                    continue;

                case 48: // '0'
                    state = 51;
                    continue;

                case 51: // '3'
                    state = 54;
                    continue;

                case 54: // '6'
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
            while(true);
        }

        /**
         * Text-carrying states (1, 7, 25, 28, 31, 34 and so on up to 49) pass the text to an
         * eatText method and move to the matching end-tag state. Any state without a case, such as
         * 0, 3 or 5, ignores the text. A RuntimeException anywhere in the dispatch goes to
         * handleUnexpectedTextException.
         */
        public void handleText(String __value)
            throws SAXException
        {
            try
            {
                do
                    switch(state)
                    {
                    case 6: // '\006'
                        state = 9;
                        continue;

                    // groupID text is stored, and state 8 then waits for the groupID end tag.
                    case 7: // '\007'
                        eatText10(__value);
                        state = 8;
                        return;

                    case 9: // '\t'
                        state = 12;
                        continue;

                    // Text straight inside description triggers the same attribute consumption as
                    // a start tag. If neither attribute is left, the text is dropped by the
                    // return.
                    case 10: // '\n'
                        int len1 = context.getAttribute("", "resourceName");
                        if(len1 >= 0)
                        {
                            context.consumeAttribute(len1);
                            context.getCurrentHandler().text(__value);
                            return;
                        }
                        int len2 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if(len2 >= 0)
                        {
                            context.consumeAttribute(len2);
                            context.getCurrentHandler().text(__value);
                            return;
                        }
                        return;

                    case 12: // '\f'
                        state = 15;
                        continue;

                    case 13: // '\r'
                        int len4 = context.getAttribute("", "resourceName");
                        if(len4 >= 0)
                        {
                            context.consumeAttribute(len4);
                            context.getCurrentHandler().text(__value);
                            return;
                        }
                        int len5 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if(len5 >= 0)
                        {
                            context.consumeAttribute(len5);
                            context.getCurrentHandler().text(__value);
                            return;
                        }
                        return;

                    case 15: // '\017'
                        state = 18;
                        continue;

                    case 16: // '\020'
                        int len7 = context.getAttribute("", "resourceName");
                        if(len7 >= 0)
                        {
                            context.consumeAttribute(len7);
                            context.getCurrentHandler().text(__value);
                            return;
                        }
                        int len8 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if(len8 >= 0)
                        {
                            context.consumeAttribute(len8);
                            context.getCurrentHandler().text(__value);
                            return;
                        }
                        return;

                    case 18: // '\022'
                        state = 21;
                        continue;

                    case 19: // '\023'
                        int len10 = context.getAttribute("", "resourceName");
                        if(len10 >= 0)
                        {
                            context.consumeAttribute(len10);
                            context.getCurrentHandler().text(__value);
                            return;
                        }
                        int len11 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if(len11 >= 0)
                        {
                            context.consumeAttribute(len11);
                            context.getCurrentHandler().text(__value);
                            return;
                        }
                        return;

                    case 21: // '\025'
                        state = 24;
                        continue;

                    case 22: // '\026'
                        int len13 = context.getAttribute("", "resourceName");
                        if(len13 >= 0)
                        {
                            context.consumeAttribute(len13);
                            context.getCurrentHandler().text(__value);
                            return;
                        }
                        int len14 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if(len14 >= 0)
                        {
                            context.consumeAttribute(len14);
                            context.getCurrentHandler().text(__value);
                            return;
                        }
                        return;

                    case 24: // '\030'
                        state = 27;
                        continue;

                    // Each userCategories element adds exactly one list entry here.
                    case 25: // '\031'
                        eatText2(__value);
                        state = 26;
                        return;

                    case 27: // '\033'
                        state = 30;
                        continue;

                    // Each userProfileItems element adds exactly one list entry here.
                    case 28: // '\034'
                        eatText1(__value);
                        state = 29;
                        return;

                    case 30: // '\036'
                        state = 33;
                        continue;

                    // The eatText calls for the boolean states parse the value and set the
                    // matching has_ marker, after which only the end tag is accepted.
                    case 31: // '\037'
                        eatText9(__value);
                        state = 32;
                        return;

                    case 33: // '!'
                        state = 36;
                        continue;

                    case 34: // '"'
                        eatText6(__value);
                        state = 35;
                        return;

                    case 36: // '$'
                        state = 39;
                        continue;

                    case 37: // '%'
                        eatText3(__value);
                        state = 38;
                        return;

                    case 39: // '\''
                        state = 42;
                        continue;

                    case 40: // '('
                        eatText7(__value);
                        state = 41;
                        return;

                    case 42: // '*'
                        state = 45;
                        continue;

                    case 43: // '+'
                        eatText4(__value);
                        state = 44;
                        return;

                    case 45: // '-'
                        state = 48;
                        continue;

                    case 46: // '.'
                        eatText5(__value);
                        state = 47;
                        return;

                    case 48: // '0'
                        state = 51;
                        continue;

                    case 49: // '1'
                        eatText8(__value);
                        state = 50;
                        return;

                    case 51: // '3'
                        state = 54;
                        continue;

                    // Text reaching the final state belongs to the parent, so it is handed back.
                    case 54: // '6'
                        revertToParentFromText(__value);
                        return;

                    default:
                        return;

                    // The portletHandle text is stored here, and state 2 waits for its end tag.
                    case 1: // '\001'
                        eatText11(__value);
                        state = 2;
                        return;
                    }
                while(true);
            }
            catch(RuntimeException _x)
            {
                handleUnexpectedTextException(__value, _x);
            }
        }

        /**
         * Appends the text unchanged. Any exception goes to handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try
            {
                _UserProfileItems.add(value);
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Appends the text unchanged as one user category.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try
            {
                _UserCategories.add(value);
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace before parsing, so " true " becomes "true" and parses to true.
         * has_OnlySecure is set only after the parse returns, so a value that makes parseBoolean
         * throw leaves the marker unchanged.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try
            {
                _OnlySecure = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_OnlySecure = true;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapse-then-parse steps as eatText3, for templatesStoredInSession.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try
            {
                _TemplatesStoredInSession = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_TemplatesStoredInSession = true;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapse-then-parse steps, for hasUserSpecificState. The marker follows the
         * assignment, so it is set only after a successful parse.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try
            {
                _HasUserSpecificState = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_HasUserSpecificState = true;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapse-then-parse steps, for defaultMarkupSecure.
         */
        private void eatText6(String value)
            throws SAXException
        {
            try
            {
                _DefaultMarkupSecure = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_DefaultMarkupSecure = true;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapse-then-parse steps, for userContextStoredInSession.
         */
        private void eatText7(String value)
            throws SAXException
        {
            try
            {
                _UserContextStoredInSession = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_UserContextStoredInSession = true;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapse-then-parse steps, for doesUrlTemplateProcessing.
         */
        private void eatText8(String value)
            throws SAXException
        {
            try
            {
                _DoesUrlTemplateProcessing = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_DoesUrlTemplateProcessing = true;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapse-then-parse steps, for usesMethodGet.
         */
        private void eatText9(String value)
            throws SAXException
        {
            try
            {
                _UsesMethodGet = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_UsesMethodGet = true;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores groupID text as received, without whitespace collapsing.
         */
        private void eatText10(String value)
            throws SAXException
        {
            try
            {
                _GroupID = value;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores portletHandle text as received, without whitespace collapsing.
         */
        private void eatText11(String value)
            throws SAXException
        {
            try
            {
                _PortletHandle = value;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Leaves the starting state to the superclass constructor. The case table expects
         * portletHandle as the first element, in state 0.
         */
        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "-------------------------------------------------------");
        }

        /**
         * Lets a handler start at a chosen state instead of the default, with all other setup done
         * by the public constructor.
         */
        protected Unmarshaller(UnmarshallingContext context, int state)
        {
            this(context);
            this.state = state;
        }
    }


}
