/*
 * Holds one WSRP markup context: the markup itself as text or bytes, its MIME type and locale, two
 * boolean flags, optional cache control, a preferred title and a list of extension objects, and
 * converts it to and from XML. serializeBody writes each set field as a child element in the
 * urn:oasis:names:tc:wsrp:v1:types namespace, in a fixed order. The inner Unmarshaller reads the
 * same order back from SAX events as a state machine and writes what it parses straight into the
 * fields of the outer instance. The cacheControl and extensions children are handed to handlers of
 * their own types, and the result is stored in _CacheControl or appended to _Extensions. The has_
 * flags are shared by both directions: setting or parsing a boolean turns its flag on, and only
 * flagged booleans are written out.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.datatype.xsd.Base64BinaryType;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBCacheControlType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupContextType;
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
 * Setters only store values and check nothing against each other; for example, markupString and
 * markupBinary may both be set, and serializeBody then writes both.
 */
public class JAXBMarkupContextTypeImpl
    implements JAXBMarkupContextType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    protected JAXBCacheControlType _CacheControl;
    protected String _Locale;
    protected String _MimeType;
    /**
     * Holds the decoded bytes; they become base64 text only when serializeBody writes them.
     */
    protected byte _MarkupBinary[];
    /**
     * A primitive boolean cannot be null, so this flag records whether the value was ever set, by
     * the setter or by parsing, and serializeBody writes useCachedMarkup only when it is true.
     */
    protected boolean has_UseCachedMarkup;
    protected boolean _UseCachedMarkup;
    protected String _PreferredTitle;
    /**
     * Created in the constructor and never reassigned in this class, so it is never null; parsing
     * appends extension objects to it in document order.
     */
    protected ListImpl _Extensions;
    protected String _MarkupString;
    /**
     * Same role as has_UseCachedMarkup, for requiresUrlRewriting; nothing in this class sets it
     * back to false once it is true.
     */
    protected boolean has_RequiresUrlRewriting;
    protected boolean _RequiresUrlRewriting;
    static Class jaxbVersionClass;
    /**
     * Resolved while the class initialises, so a missing class shows up then as the
     * NoClassDefFoundError thrown by class$.
     */
    public static final Class version = (jaxbVersionClass == null ? (jaxbVersionClass = class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : jaxbVersionClass);
    /**
     * Built on the first createRawValidator call and reused by every later call.
     */
    private static Grammar schemaFragment;
    /**
     * Filled lazily by class$ the first time it is needed; a null value means the lookup has not
     * run yet.
     */
    static Class jaxbMarkupContextTypeClass;
    static Class jaxbExtensionTypeImplClass;
    static Class jaxbCacheControlTypeImplClass;

    /**
     * Gives the same result as getPrimaryInterface and shares its cache field.
     */
    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return jaxbMarkupContextTypeClass != null ? jaxbMarkupContextTypeClass : (jaxbMarkupContextTypeClass = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupContextType"));
    }

    public JAXBMarkupContextTypeImpl()
    {
        _Extensions = new ListImpl(new ArrayList());
    }

    public JAXBCacheControlType getCacheControl()
    {
        return _CacheControl;
    }

    public void setCacheControl(JAXBCacheControlType value)
    {
        _CacheControl = value;
    }

    public String getLocale()
    {
        return _Locale;
    }

    public void setLocale(String value)
    {
        _Locale = value;
    }

    public String getMimeType()
    {
        return _MimeType;
    }

    public void setMimeType(String value)
    {
        _MimeType = value;
    }

    public byte[] getMarkupBinary()
    {
        return _MarkupBinary;
    }

    public void setMarkupBinary(byte value[])
    {
        _MarkupBinary = value;
    }

    public boolean isUseCachedMarkup()
    {
        return _UseCachedMarkup;
    }

    /**
     * Because the flag is set here, even false is written: after setUseCachedMarkup(false),
     * serializeBody emits useCachedMarkup with the text false, while an instance whose setter was
     * never called emits no such element.
     */
    public void setUseCachedMarkup(boolean value)
    {
        _UseCachedMarkup = value;
        has_UseCachedMarkup = true;
    }

    public String getPreferredTitle()
    {
        return _PreferredTitle;
    }

    public void setPreferredTitle(String value)
    {
        _PreferredTitle = value;
    }

    /**
     * Returns the field itself rather than a copy, so items the caller adds are the ones
     * serializeBody writes as extensions elements.
     */
    public List getExtensions()
    {
        return _Extensions;
    }

    public String getMarkupString()
    {
        return _MarkupString;
    }

    public void setMarkupString(String value)
    {
        _MarkupString = value;
    }

    public boolean isRequiresUrlRewriting()
    {
        return _RequiresUrlRewriting;
    }

    public void setRequiresUrlRewriting(boolean value)
    {
        _RequiresUrlRewriting = value;
        has_RequiresUrlRewriting = true;
    }

    /**
     * Each call returns a new handler bound to this instance, starting in its initial state; that
     * handler fills this object's fields as events arrive.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    /**
     * Writes elements in this order: useCachedMarkup, mimeType, markupString, markupBinary,
     * locale, requiresUrlRewriting, cacheControl, preferredTitle, then one extensions element per
     * list item; the Unmarshaller expects the same order. Null references and unset booleans are
     * skipped, so an empty instance writes nothing.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The size is read once, so the loop at the end runs exactly this many times.
        int l = _Extensions.size();
        if(has_UseCachedMarkup)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "useCachedMarkup");
            // These elements have no namespace declarations or attributes of their own, so both
            // phases are closed right after the element opens.
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(DatatypeConverter.printBoolean(_UseCachedMarkup), "UseCachedMarkup");
            }
            catch(Exception e)
            {
                // A conversion failure is passed to the helper instead of escaping from this
                // block; if the helper returns, endElement below still closes the element.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if(_MimeType != null)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "mimeType");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(_MimeType, "MimeType");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if(_MarkupString != null)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "markupString");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(_MarkupString, "MarkupString");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if(_MarkupBinary != null)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "markupBinary");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                // The bytes are written as base64 text; parseMarkupBinary reverses this step when
                // reading.
                context.text(Base64BinaryType.save((byte[])_MarkupBinary), "MarkupBinary");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if(_Locale != null)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "locale");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(_Locale, "Locale");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if(has_RequiresUrlRewriting)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "requiresUrlRewriting");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(DatatypeConverter.printBoolean(_RequiresUrlRewriting), "RequiresUrlRewriting");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if(_CacheControl != null)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "cacheControl");
            // The serializer is driven in three passes over the same child: its namespace URIs
            // before declarations close, its attributes before attributes close, and its content
            // after that, which matches the phase order used for every element here.
            context.childAsURIs((JAXBObject)_CacheControl, "CacheControl");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_CacheControl, "CacheControl");
            context.endAttributes();
            context.childAsBody((JAXBObject)_CacheControl, "CacheControl");
            context.endElement();
        }
        if(_PreferredTitle != null)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "preferredTitle");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(_PreferredTitle, "PreferredTitle");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // idx advances once per element, in the childAsBody call
        for(int idx = 0; idx != l;)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            // The copies let the URI pass and the attribute pass read the same list item without
            // moving idx, so all three passes see one element per iteration.
            int idx_ = idx;
            context.childAsURIs((JAXBObject)_Extensions.get(idx_++), "Extensions");
            context.endNamespaceDecls();
            int idx__ = idx;
            context.childAsAttributes((JAXBObject)_Extensions.get(idx__++), "Extensions");
            context.endAttributes();
            context.childAsBody((JAXBObject)_Extensions.get(idx++), "Extensions");
            context.endElement();
        }

    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int l = _Extensions.size();
        for(int idx = 0; idx != l; idx++);
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int l = _Extensions.size();
        for(int idx = 0; idx != l; idx++);
    }

    /**
     * Shares the cache field with PRIMARY_INTERFACE_CLASS, so the lookup by name runs at most once
     * while the field stays set.
     */
    public Class getPrimaryInterface()
    {
        return jaxbMarkupContextTypeClass != null ? jaxbMarkupContextTypeClass : (jaxbMarkupContextTypeClass = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupContextType"));
    }

    /**
     * The grammar is deserialised only on the first call and kept in a static field; each call
     * still wraps it in a new declaration object.
     */
    public DocumentDeclaration createRawValidator()
    {
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Loads a class by name and rethrows ClassNotFoundException as NoClassDefFoundError, an Error,
     * so the field initialisers and caches that call it need no checked handling.
     */
    static Class class$(String x0)
    {
        try
        {
            return Class.forName(x0);
        }
        catch(ClassNotFoundException x1)
        {
            throw new NoClassDefFoundError(x1.getMessage());
        }
    }

    // Unmarshaling
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * The parse methods write into this outer instance, and owner exposes it as the object
         * being built.
         */
        public Object owner()
        {
            return JAXBMarkupContextTypeImpl.this;
        }

        /**
         * States 0, 3, 6 … 24 mean "before optional element k", 3k+1 means inside it waiting for
         * text, 3k+2 means waiting for its end tag, and 27 means after the last slot. A
         * non-matching start tag moves to the next slot and retries, so absent elements are
         * skipped. Example: locale arriving in state 0 goes 0→3→6→9→12, matches, and leaves state
         * 13.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // continue reruns the switch with the new state; every path that does not continue
            // ends in a return.
            do
            {
                switch(state)
                {
                default:
                    break;

                case 0: // '\0'
                    // Names are compared by reference, so a match depends on the incoming strings
                    // being the same instances as these literals.
                    if("useCachedMarkup" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return;
                    }
                    state = 3;
                    continue;

                case 3: // '\003'
                    if("mimeType" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return;
                    }
                    state = 6;
                    continue;

                case 6: // '\006'
                    if("markupString" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return;
                    }
                    state = 9;
                    continue;

                case 9: // '\t'
                    if("markupBinary" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 10;
                        return;
                    }
                    state = 12;
                    continue;

                case 12: // '\f'
                    if("locale" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 13;
                        return;
                    }
                    state = 15;
                    continue;

                case 15: // '\017'
                    if("requiresUrlRewriting" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 16;
                        return;
                    }
                    state = 18;
                    continue;

                case 18: // '\022'
                    if("cacheControl" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 19;
                        return;
                    }
                    state = 21;
                    continue;

                case 19: // '\023'
                    if("expires" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        // Here cacheControl must start with an expires child; it goes to a new
                        // cache control handler, whose object is stored at once. The 20 passed
                        // matches the state in which leaveElement waits for the closing
                        // cacheControl tag.
                        _CacheControl = (JAXBCacheControlTypeImpl)spawnChildFromEnterElement((jaxbCacheControlTypeImplClass != null ? jaxbCacheControlTypeImplClass : (jaxbCacheControlTypeImplClass = class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBCacheControlTypeImpl"))), 20, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;

                case 21: // '\025'
                    if("preferredTitle" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 22;
                        return;
                    }
                    state = 24;
                    continue;

                case 24: // '\030'
                    if("extensions" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 25;
                        return;
                    }
                    state = 27;
                    continue;

                case 25: // '\031'
                    // An element in a namespace other than both literals tested here becomes a new
                    // extension object appended to the list; the 26 passed matches the state in
                    // which leaveElement waits for the closing extensions tag.
                    if("" != ___uri && "urn:oasis:names:tc:wsrp:v1:types" != ___uri)
                    {
                        _Extensions.add((JAXBExtensionTypeImpl)spawnChildFromEnterElement((jaxbExtensionTypeImplClass != null ? jaxbExtensionTypeImplClass : (jaxbExtensionTypeImplClass = class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl"))), 26, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    break;

                case 27: // '\033'
                    // Another extensions element goes back to state 25, so any number of them can
                    // follow. Any other element ends this object, and the same event is handed
                    // back to the parent handler.
                    if("extensions" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 25;
                        return;
                    }
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                }
                // States that reach this point, such as a start tag while text is expected or a
                // wrong child in state 19 or 25, pass the event to the base class.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            } while(true);
        }

        /**
         * In a "before" state an end tag means the enclosing element is closing, so the state
         * skips every remaining slot up to 27 and control returns to the parent. Example: an empty
         * context in state 0 goes 0→3→…→24→27. In states 3k+2 only the matching end tag is
         * accepted, and its popAttributes pairs with the pushAttributes done in enterElement.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do
            {
                switch(state)
                {
                default:
                    break;

                case 0: // '\0'
                    state = 3;
                    continue;

                case 2: // '\002'
                    if("useCachedMarkup" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;

                case 3: // '\003'
                    state = 6;
                    continue;

                case 5: // '\005'
                    if("mimeType" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;

                case 6: // '\006'
                    state = 9;
                    continue;

                case 8: // '\b'
                    if("markupString" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 9;
                        return;
                    }
                    break;

                case 9: // '\t'
                    state = 12;
                    continue;

                case 11: // '\013'
                    if("markupBinary" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 12;
                        return;
                    }
                    break;

                case 12: // '\f'
                    state = 15;
                    continue;

                case 14: // '\016'
                    if("locale" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 15;
                        return;
                    }
                    break;

                case 15: // '\017'
                    state = 18;
                    continue;

                case 17: // '\021'
                    if("requiresUrlRewriting" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 18;
                        return;
                    }
                    break;

                case 18: // '\022'
                    state = 21;
                    continue;

                // State 20 is reached when the cache control child handler finishes; only the
                // closing cacheControl tag is accepted here.
                case 20: // '\024'
                    if("cacheControl" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 21;
                        return;
                    }
                    break;

                case 21: // '\025'
                    state = 24;
                    continue;

                case 23: // '\027'
                    if("preferredTitle" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 24;
                        return;
                    }
                    break;

                case 24: // '\030'
                    state = 27;
                    continue;

                // State 26 is reached when an extension child handler finishes; after its closing
                // tag, state 27 allows either another extensions element or the end of this
                // object.
                case 26: // '\032'
                    if("extensions" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 27;
                        return;
                    }
                    break;

                case 27: // '\033'
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            } while(true);
        }

        /**
         * Here break leaves only the switch, and the loop runs again with the new state. An
         * attribute event in a "before" state therefore walks through every slot to 27 and goes to
         * the parent; in any other state it goes to the base class.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do
            {
                switch(state)
                {
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return;

                case 0: // '\0'
                    state = 3;
                    break;

                case 3: // '\003'
                    state = 6;
                    break;

                case 6: // '\006'
                    state = 9;
                    break;

                case 9: // '\t'
                    state = 12;
                    break;

                case 12: // '\f'
                    state = 15;
                    break;

                case 15: // '\017'
                    state = 18;
                    break;

                case 18: // '\022'
                    state = 21;
                    break;

                case 21: // '\025'
                    state = 24;
                    break;

                case 24: // '\030'
                    state = 27;
                    break;

                case 27: // '\033'
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                }
            } while(true);
        }

        /**
         * Works like enterAttribute: "before" states advance to 27 and go to the parent, and other
         * states go to the base class.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do
            {
                switch(state)
                {
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return;

                case 0: // '\0'
                    state = 3;
                    break;

                case 3: // '\003'
                    state = 6;
                    break;

                case 6: // '\006'
                    state = 9;
                    break;

                case 9: // '\t'
                    state = 12;
                    break;

                case 12: // '\f'
                    state = 15;
                    break;

                case 15: // '\017'
                    state = 18;
                    break;

                case 18: // '\022'
                    state = 21;
                    break;

                case 21: // '\025'
                    state = 24;
                    break;

                case 24: // '\030'
                    state = 27;
                    break;

                case 27: // '\033'
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                }
            } while(true);
        }

        /**
         * In a "before" state, text skips ahead like any other event. In a 3k+1 state it is parsed
         * and the state moves to 3k+2; for example, text in state 7 is stored as markupString, and
         * the state becomes 8 to wait for the end tag. In states not listed the text is dropped. A
         * RuntimeException goes to handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try
            {
                do
                {
                    switch(state)
                    {
                    default:
                        break;

                    case 1: // '\001'
                        parseUseCachedMarkup(value);
                        state = 2;
                        return;

                    case 0: // '\0'
                        state = 3;
                        continue;

                    case 3: // '\003'
                        state = 6;
                        continue;

                    case 4: // '\004'
                        parseMimeType(value);
                        state = 5;
                        return;

                    case 6: // '\006'
                        state = 9;
                        continue;

                    case 7: // '\007'
                        parseMarkupString(value);
                        state = 8;
                        return;

                    case 9: // '\t'
                        state = 12;
                        continue;

                    case 10: // '\n'
                        parseMarkupBinary(value);
                        state = 11;
                        return;

                    case 12: // '\f'
                        state = 15;
                        continue;

                    case 13: // '\r'
                        parseLocale(value);
                        state = 14;
                        return;

                    case 15: // '\017'
                        state = 18;
                        continue;

                    case 16: // '\020'
                        parseRequiresUrlRewriting(value);
                        state = 17;
                        return;

                    case 18: // '\022'
                        state = 21;
                        continue;

                    case 21: // '\025'
                        state = 24;
                        continue;

                    case 22: // '\026'
                        parsePreferredTitle(value);
                        state = 23;
                        return;

                    case 24: // '\030'
                        state = 27;
                        continue;

                    case 27: // '\033'
                        revertToParentFromText(value);
                        return;
                    }
                    return;
                } while(true);
            }
            catch(RuntimeException e)
            {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Whitespace is collapsed before the boolean is parsed. The flag is set only after the
         * assignment, so it is not reached if the parse throws.
         */
        private void parseRequiresUrlRewriting(String value)
            throws SAXException
        {
            try
            {
                _RequiresUrlRewriting = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_RequiresUrlRewriting = true;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Whitespace is collapsed first and the result is decoded from base64 into bytes; any
         * exception goes to handleParseConversionException.
         */
        private void parseMarkupBinary(String value)
            throws SAXException
        {
            try
            {
                _MarkupBinary = (byte[])Base64BinaryType.load(WhiteSpaceProcessor.collapse(value));
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * The text is stored exactly as received, with no whitespace collapsing, unlike the
         * boolean and binary fields; locale, preferredTitle and markupString work the same way.
         */
        private void parseMimeType(String value)
            throws SAXException
        {
            try
            {
                _MimeType = value;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Works like parseRequiresUrlRewriting, but sets _UseCachedMarkup and its flag.
         */
        private void parseUseCachedMarkup(String value)
            throws SAXException
        {
            try
            {
                _UseCachedMarkup = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_UseCachedMarkup = true;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        private void parseLocale(String value)
            throws SAXException
        {
            try
            {
                _Locale = value;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        private void parsePreferredTitle(String value)
            throws SAXException
        {
            try
            {
                _PreferredTitle = value;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        private void parseMarkupString(String value)
            throws SAXException
        {
            try
            {
                _MarkupString = value;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Creates a handler bound to the given context that starts in the base class's initial
         * state.
         */
        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----------------------------");
        }

        /**
         * Calls this(context) first, so the state given here replaces the initial state the first
         * constructor left.
         */
        protected Unmarshaller(UnmarshallingContext context, int state)
        {
            this(context);
            this.state = state;
        }

    }

}
