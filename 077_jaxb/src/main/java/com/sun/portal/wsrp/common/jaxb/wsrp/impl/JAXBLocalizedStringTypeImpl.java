/*
 * Holds a localized string (a text value, a language and an optional resource name) and converts
 * it to and from XML in the WSRP types namespace. Output is split across three calls.
 * serializeURIs declares the xml namespace, serializeAttributes writes resourceName when it is set
 * and always writes xml:lang, and serializeBody writes a nested value element that carries the
 * text. Parsing runs through the inner Unmarshaller, a state machine driven by element, attribute
 * and text events. It fills the same three fields that the getters and setters expose. Class
 * objects and the validation grammar are looked up lazily and cached in static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBLocalizedStringType;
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
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBLocalizedStringTypeImpl implements JAXBLocalizedStringType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Text content of the nested value element; parsing stores it with no whitespace processing.
     */
    protected String _Value;
    /**
     * Language tag written as xml:lang; parsed values have their whitespace collapsed before they
     * are stored.
     */
    protected String _Lang;
    /**
     * Optional resource name attribute; a null value means the attribute is left out on output.
     */
    protected String _ResourceName;

    public String getValue()
    {
        return _Value;
    }

    public void setValue(String _value)
    {
        this._Value = _value;
    }

    public String getLang()
    {
        return _Lang;
    }

    public void setLang(String _lang)
    {
        this._Lang = _lang;
    }

    public String getResourceName()
    {
        return _ResourceName;
    }

    public void setResourceName(String name)
    {
        this._ResourceName = name;
    }

    /**
     * Returns a new handler bound to this instance, so parsed values land directly in this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Opens the value element, then endNamespaceDecls and endAttributes close the start tag in
        // that order before the text is written, since this element carries no attributes of its
        // own.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "value");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(_Value, "Value");
        }
        catch(Exception e)
        {
            // Any exception from writing the text goes to the shared handler; if that handler
            // returns, endElement below still closes the element.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // resourceName is unqualified and optional, so it is written only when non-null; with
        // null, only xml:lang appears.
        if (_ResourceName != null) {
            context.startAttribute("", "resourceName");
            try {
                context.text(_ResourceName, "ResourceName");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // xml:lang is written on every call, whatever _Lang holds.
        context.startAttribute("http://www.w3.org/XML/1998/namespace", "lang");
        try
        {
            context.text(_Lang, "Lang");
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        // Declares the xml namespace URI that serializeAttributes uses for the lang attribute.
        context.getNamespaceContext().declareNamespace("http://www.w3.org/XML/1998/namespace", null, true);
    }

    public Class getPrimaryInterface()
    {
        // Reports the interface this class implements; the class is loaded by name on first use
        // and then reused.
        return PRIMARY_INTERFACE_CLASS();
    }

    /**
     * Builds the grammar once and keeps it in the static schemaFragment; each call still wraps it
     * in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator()
    {
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Loads the interface class by name when the static cache is empty and stores it there, so
     * later calls skip the lookup.
     */
    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        if(class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBLocalizedStringType == null)
        {
            Class primaryInterface = JAXBLocalizedStringTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBLocalizedStringType");
            JAXBLocalizedStringTypeImpl.class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBLocalizedStringType = primaryInterface;
            return primaryInterface;
        } else
        {
            return class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBLocalizedStringType;
        }
    }

    /**
     * Resolves a class by its fully qualified name and turns a checked ClassNotFoundException into
     * an unchecked NoClassDefFoundError, so callers need no throws clause.
     */
    static Class class$(String className)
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
     * Evaluated during class initialization, where it loads JAXBVersion by name; if that class
     * cannot be found, initializing this class fails with NoClassDefFoundError.
     */
    public static final Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBLocalizedStringTypeImpl.class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBVersion != null ? com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBLocalizedStringTypeImpl.class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBVersion : (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBLocalizedStringTypeImpl.class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBVersion = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBLocalizedStringTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")));
    /**
     * Shared by all instances; it stays null until createRawValidator first runs.
     */
    private static Grammar schemaFragment;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBVersion;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBLocalizedStringType;

    // State machine: 0-2 resourceName attribute, 3-5 xml:lang attribute,
    // 6-8 the "value" element, 9 done (hand back to the parent).
    public  class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * The object being filled is the enclosing instance.
         */
        public Object owner()
        {
            return JAXBLocalizedStringTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Loops so one event can pass through several states; the attribute lookups in states
            // 0 and 3 use continue to dispatch the same element event again.
            while(true)
            {
                switch(state)
                {
                default:
                    break;

                case 6: // '\006'
                    // Names are compared by reference, so this matches only when they arrive as
                    // the same String instances as these literals, such as interned strings.
                    if("value" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        // Makes the value element's attributes current; the matching popAttributes
                        // runs when state 8 sees the end tag.
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return;
                    }
                    break;

                case 0: // '\0'
                    // Reads the attributes of the element that started this object from the
                    // context. If resourceName is present it is consumed and stored; if it is
                    // absent the state still moves to 3, because the attribute is optional.
                    int idx = context.getAttribute("", "resourceName");
                    if(idx >= 0)
                    {
                        eatText1(context.eatAttribute(idx));
                        state = 3;
                    } else
                    {
                        state = 3;
                    }
                    continue;

                case 3: // '\003'
                    // xml:lang is required, unlike resourceName: when it is absent the loop breaks
                    // to the base handler instead of advancing.
                    int idx_0 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(idx_0 >= 0)
                    {
                        eatText2(context.eatAttribute(idx_0));
                        state = 6;
                        continue;
                    }
                    break;

                case 9: // '\t'
                    // In state 9 this object is complete, so the event is handed back to the
                    // parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                }
                // Reached by any state with no match; the base class takes the event.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Stores xml:lang after collapsing whitespace, so "  en  US " becomes "en US".
         */
        private void eatText2(String value)
            throws SAXException
        {
            try
            {
                _Lang = WhiteSpaceProcessor.collapse(value);
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Same dispatch loop as enterElement, so a closing tag can also trigger the attribute
            // catch-up in states 0 and 3.
            while(true)
            {
                switch(state)
                {
                default:
                    break;

                case 8: // '\b'
                    // At the end of the value element, pops the attributes pushed in enterElement
                    // and moves to 9, so the next event returns to the parent.
                    if("value" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 9;
                        return;
                    }
                    break;

                case 0: // '\0'
                    // Same attribute catch-up as in enterElement, so states 0 and 3 advance
                    // whichever event arrives first.
                    int idx = context.getAttribute("", "resourceName");
                    if(idx >= 0)
                    {
                        eatText1(context.eatAttribute(idx));
                        state = 3;
                    } else
                    {
                        state = 3;
                    }
                    continue;

                case 3: // '\003'
                    int idx_0 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(idx_0 >= 0)
                    {
                        eatText2(context.eatAttribute(idx_0));
                        state = 6;
                        continue;
                    }
                    break;

                case 9: // '\t'
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Handles attributes that arrive as separate events. State 0 takes resourceName into
            // state 1. Any other attribute makes state 0 skip to 3 and is checked again there
            // against xml:lang.
            while(true)
            {
                switch(state)
                {
                default:
                    break;

                case 0: // '\0'
                    if("resourceName" == ___local && "" == ___uri)
                    {
                        state = 1;
                        return;
                    }
                    state = 3;
                    continue;

                case 3: // '\003'
                    if("lang" == ___local && "http://www.w3.org/XML/1998/namespace" == ___uri)
                    {
                        state = 4;
                        return;
                    }
                    break;

                case 9: // '\t'
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // States 2 and 5 close the attribute whose text was just consumed, moving to 3 and 6
            // respectively; the attribute names must match, or the event falls to the base class.
            while(true)
            {
                switch(state)
                {
                default:
                    break;

                case 0: // '\0'
                    int idx = context.getAttribute("", "resourceName");
                    if(idx >= 0)
                    {
                        eatText1(context.eatAttribute(idx));
                        state = 3;
                    } else
                    {
                        state = 3;
                    }
                    continue;

                case 2: // '\002'
                    if("resourceName" == ___local && "" == ___uri)
                    {
                        state = 3;
                        return;
                    }
                    break;

                case 3: // '\003'
                    int idx_0 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(idx_0 >= 0)
                    {
                        eatText2(context.eatAttribute(idx_0));
                        state = 6;
                        continue;
                    }
                    break;

                case 5: // '\005'
                    if("lang" == ___local && "http://www.w3.org/XML/1998/namespace" == ___uri)
                    {
                        state = 6;
                        return;
                    }
                    break;

                case 9: // '\t'
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Text in states 1, 4 and 7 fills resourceName, lang and value and advances one step; text
         * in state 7, for example, sets _Value and moves to 8 to wait for the end tag.
         */
        public void handleText(String value)
            throws SAXException
        {
            try
            {
                while(true)
                {
                    switch(state)
                    {
                    case 1: // '\001'
                        eatText1(value);
                        state = 2;
                        return;

                    case 7: // '\007'
                        eatText3(value);
                        state = 8;
                        return;

                    case 4: // '\004'
                        eatText2(value);
                        state = 5;
                        return;

                    case 0: // '\0'
                        int idx = context.getAttribute("", "resourceName");
                        if(idx >= 0)
                        {
                            eatText1(context.eatAttribute(idx));
                            state = 3;
                        } else
                        {
                            state = 3;
                        }
                        continue;

                    case 3: // '\003'
                        int idx_0 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if(idx_0 >= 0)
                        {
                            eatText2(context.eatAttribute(idx_0));
                            state = 6;
                            continue;
                        }
                        // Unlike the other events, text that arrives while xml:lang is still
                        // missing is dropped here and never reaches the base class.
                        return;

                    case 9: // '\t'
                        revertToParentFromText(value);
                        return;

                    default:
                        // Text in any other state, such as 2, 5, 6 or 8, is ignored.
                        return;
                    }
                }
            }
            catch(RuntimeException e)
            {
                // Runtime failures during text handling go to the base class's unexpected-text
                // handling, together with the offending value.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores resourceName exactly as given, with no whitespace processing.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try
            {
                _ResourceName = value;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the value element's text exactly as given; only lang has its whitespace
         * collapsed.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try
            {
                _Value = value;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Used by createUnmarshaller to start a handler for a fresh object.
         */
        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----------");
        }

        /**
         * Lets a caller resume at a chosen state, such as 3 to skip the resourceName step; the
         * state is set after the main constructor has run.
         */
        protected Unmarshaller(UnmarshallingContext context, int state)
        {
            this(context);
            this.state = state;
        }
    }

}
