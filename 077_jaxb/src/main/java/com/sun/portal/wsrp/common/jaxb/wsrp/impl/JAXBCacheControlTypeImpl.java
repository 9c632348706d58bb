/*
 * Holds a cache-control value (an int expiry, a user scope, an optional validate tag and a list of
 * extension objects) and converts it to and from XML elements in the WSRP types namespace. Setters
 * and the inner Unmarshaller's text handlers fill the fields, and serializeBody writes them back
 * as expires, userScope, validateTag when it is non-null, and one extensions element per list
 * entry. An int cannot be null, so has_Expires records whether an expiry was ever assigned, and
 * each serialize method reports a missing-object error when it is false. The Unmarshaller expects
 * elements in the same order that serializeBody writes them, so the two must change together.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBCacheControlType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.serializer.Util;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBCacheControlTypeImpl implements JAXBCacheControlType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Defaults to 0 until set; only has_Expires tells a real 0 from an unset value.
     */
    protected int _Expires;
    /**
     * Set by setExpires and by a successful parse in eatText2, and read by all three serialize
     * methods.
     */
    protected boolean has_Expires;
    /**
     * A null value makes serializeBody omit the validateTag element entirely.
     */
    protected String _ValidateTag;
    /**
     * Unlike _ValidateTag, this value is written by serializeBody with no null check.
     */
    protected String _UserScope;
    /**
     * The Unmarshaller appends parsed JAXBExtensionTypeImpl children here, and serializeBody casts
     * each entry to JAXBObject, so anything added must implement that interface.
     */
    protected ListImpl _Extensions = new ListImpl(new ArrayList());
    public static final Class version;
    private static Grammar schemaFragment;
    /**
     * This and the next two fields cache Class objects that load fills in lazily on first use.
     */
    static Class jaxbVersionClass;
    static Class cacheControlTypeClass;
    static Class extensionTypeImplClass;

    public int getExpires()
    {
        return _Expires;
    }

    /**
     * Any call, including one with 0, marks the expiry as present for serialization.
     */
    public void setExpires(int x)
    {
        _Expires = x;
        has_Expires = true;
    }

    public String getValidateTag()
    {
        return _ValidateTag;
    }

    public void setValidateTag(String x)
    {
        _ValidateTag = x;
    }

    public String getUserScope()
    {
        return _UserScope;
    }

    public void setUserScope(String x)
    {
        _UserScope = x;
    }

    /**
     * Returns the backing list itself, so entries a caller adds or removes are exactly what
     * serializeBody writes.
     */
    public List getExtensions()
    {
        return _Extensions;
    }

    /**
     * The handler is bound to this instance, so values parsed through it land in this object's
     * fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The error is reported but writing continues, so the expires element still carries
        // whatever _Expires holds, 0 by default.
        if(!has_Expires)
        {
            context.reportError(Util.createMissingObjectError(this, "Expires"));
        }
        int idx1 = 0;
        // The size is read once before any output is written, and the loop below runs until the
        // index reaches this snapshot.
        int len1 = _Extensions.size();
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "expires");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            // printInt turns the int into lexical text, and conversion failures go to the runtime
            // handler instead of escaping this method.
            context.text(DatatypeConverter.printInt(_Expires), "Expires");
        }
        catch(Exception e)
        {
            com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "userScope");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(_UserScope, "UserScope");
        }
        catch(Exception e)
        {
            com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // validateTag is the only optional single element; expires and userScope are always
        // written.
        if(_ValidateTag != null)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "validateTag");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(_ValidateTag, "ValidateTag");
            }
            catch(Exception e)
            {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Each entry goes through three passes (namespace URIs, attributes, body) in the order the
        // serializer needs. idx_1 and idx_2 are copies, so their increments never move the loop;
        // only idx1++ in the body call advances it. With two extensions, idx1 goes 0, then 1, then
        // 2, and each entry is visited three times.
        while(idx1 != len1) 
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            int idx_1 = idx1;
            context.childAsURIs((JAXBObject)_Extensions.get(idx_1++), "Extensions");
            context.endNamespaceDecls();
            int idx_2 = idx1;
            context.childAsAttributes((JAXBObject)_Extensions.get(idx_2++), "Extensions");
            context.endAttributes();
            context.childAsBody((JAXBObject)_Extensions.get(idx1++), "Extensions");
            context.endElement();
        }
    }

    /**
     * Repeats the missing-expires check; this type writes no attributes of its own.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if(!has_Expires)
        {
            context.reportError(Util.createMissingObjectError(this, "Expires"));
        }
        int idx = 0;
        int len = _Extensions.size();
        for(; idx != len; idx++);
    }

    /**
     * Repeats the missing-expires check; this type declares no namespace URIs of its own.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        if(!has_Expires)
        {
            context.reportError(Util.createMissingObjectError(this, "Expires"));
        }
        int idx = 0;
        int len = _Extensions.size();
        for(; idx != len; idx++);
    }

    public Class getPrimaryInterface()
    {
        // Loads the interface by name on the first call and returns the cached Class afterwards.
        return cacheControlTypeClass == null ? (JAXBCacheControlTypeImpl.cacheControlTypeClass = load("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBCacheControlType")) : JAXBCacheControlTypeImpl.cacheControlTypeClass;
    }

    public DocumentDeclaration createRawValidator()
    {
        // The grammar is deserialized once, then shared; each call wraps it in a new
        // REDocumentDeclaration.
        if(schemaFragment == null)
        {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return (DocumentDeclaration)new REDocumentDeclaration(schemaFragment);
    }

    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        // Same lazy lookup as getPrimaryInterface, kept private.
        return cacheControlTypeClass == null ? (JAXBCacheControlTypeImpl.cacheControlTypeClass = load("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBCacheControlType")) : JAXBCacheControlTypeImpl.cacheControlTypeClass;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so callers
     * such as the static initializer need no throws clause.
     */
    static Class load(String name)
    {
        Class ret;
        try
        {
            ret = Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return ret;
    }

    static 
    {
        // Runs at class initialization, so if JAXBVersion cannot be loaded, this class fails to
        // initialize.
        version = jaxbVersionClass != null ? jaxbVersionClass : (jaxbVersionClass = load("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion"));
    }

    /**
     * State machine reading expires, userScope, an optional validateTag and
     * any number of extensions, in that order.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * The enclosing instance is the object whose fields this handler fills.
         */
        public Object owner()
        {
            return JAXBCacheControlTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // States: 0, 1, 2 cover expires start, text and end; 3, 4, 5 cover userScope; 6, 7, 8
            // cover the optional validateTag; 9 and 12 wait for another extensions element or the
            // end of this object; 10 is inside an extensions wrapper waiting for its child; 11
            // waits for the wrapper's end tag.
            switch(state)
            {
            case 0:
                // == compares references, so a match needs the incoming names to be the same
                // interned String objects as these literals.
                if("expires" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    context.pushAttributes(__atts, true);
                    state = 1;
                    return;
                }
                break;

            case 3:
                if("userScope" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    context.pushAttributes(__atts, true);
                    state = 4;
                    return;
                }
                break;

            case 6:
                if("validateTag" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    context.pushAttributes(__atts, true);
                    state = 7;
                    return;
                }
                // With no validateTag, the state moves on and falls through so that this same
                // element is tried as an extensions element.
                state = 9;
                // fall through

            case 9:
                if("extensions" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    context.pushAttributes(__atts, false);
                    state = 10;
                    return;
                }
                state = 12;
                // fall through

            case 12:
                if("extensions" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    context.pushAttributes(__atts, false);
                    state = 10;
                    return;
                }
                // Any element other than extensions ends this object, and the event is passed back
                // to the parent handler to process.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;

            case 10:
                // Accepts a child element in any namespace other than the empty one and the WSRP
                // types one, and builds it as a JAXBExtensionTypeImpl. The 11 passed here is the
                // state in which leaveElement then expects the extensions end tag.
                if("" != ___uri && "urn:oasis:names:tc:wsrp:v1:types" != ___uri)
                {
                    Object child = spawnChildFromEnterElement(extensionTypeImplClass == null ? (JAXBCacheControlTypeImpl.extensionTypeImplClass = load("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")) : JAXBCacheControlTypeImpl.extensionTypeImplClass, 11, ___uri, ___local, ___qname, __atts);
                    _Extensions.add((JAXBExtensionTypeImpl)child);
                    return;
                }
                break;

            default:
                break;
            }
            // Elements that match no state fall to the base class handling.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // The loop lets states 6 and 9 step forward and test the same end tag again. For
            // example, the parent's end tag arriving in state 6 moves to 9, then to 12, and is
            // then reverted to the parent.
            while(true)
            {
                switch(state)
                {
                case 2:
                    if("expires" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;

                case 5:
                    if("userScope" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;

                case 6:
                    state = 9;
                    continue;

                case 8:
                    if("validateTag" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 9;
                        return;
                    }
                    break;

                case 9:
                    state = 12;
                    continue;

                case 11:
                    if("extensions" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 12;
                        return;
                    }
                    break;

                case 12:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;

                default:
                    break;
                }
                // Cases that break out of the switch reach here and are handed to the base class
                // once.
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // An attribute event in states 6, 9 or 12 means the optional parts are absent, so the
            // state moves to 12 and the event goes back to the parent.
            switch(state)
            {
            case 6:
                state = 9;
                // fall through

            case 9:
                state = 12;
                // fall through

            case 12:
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;

            default:
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Uses the same skip-to-12 rule as enterAttribute, for the end of an attribute.
            switch(state)
            {
            case 6:
                state = 9;
                // fall through

            case 9:
                state = 12;
                // fall through

            case 12:
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;

            default:
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try
            {
                // Only states 1, 4 and 7 store text. States 6, 9 and 12 give it to the parent, and
                // text in any other state is dropped with no error.
                switch(state)
                {
                case 1:
                    eatText2(value);
                    state = 2;
                    return;

                case 4:
                    eatText3(value);
                    state = 5;
                    return;

                case 6:
                    state = 9;
                    // fall through

                case 9:
                    state = 12;
                    // fall through

                case 12:
                    revertToParentFromText(value);
                    return;

                case 7:
                    eatText1(value);
                    state = 8;
                    return;

                case 2:
                case 3:
                case 5:
                case 8:
                case 10:
                case 11:
                default:
                    return;
                }
            }
            catch(RuntimeException e)
            {
                // RuntimeExceptions from the state handling above are reported through the base
                // class instead of aborting the parse.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try
            {
                // Stored as received; unlike expires, no whitespace is collapsed.
                _ValidateTag = value;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try
            {
                // Whitespace is collapsed before parsing, so " 30 \n" becomes "30" and then 30.
                // has_Expires is set only after the parse succeeds.
                _Expires = DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
                has_Expires = true;
            }
            catch(Exception e)
            {
                // On a bad number the flag stays as it was, and the failure goes to the base
                // class.
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value)
            throws SAXException
        {
            try
            {
                _UserScope = value;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Lets a handler resume at a chosen state instead of the initial one.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }

        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "-------------");
        }
    }

}
