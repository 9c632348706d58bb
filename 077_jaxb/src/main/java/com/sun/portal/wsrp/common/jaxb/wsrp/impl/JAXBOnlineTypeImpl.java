/*
 * Binds an online contact record of an optional email, an optional URI and a list of extension
 * objects to and from XML in the "urn:oasis:names:tc:wsrp:v1:types" namespace. The outer class
 * holds the values and writes them in the order email, uri, extensions. The inner Unmarshaller
 * reads them back as a numbered state machine that walks that same order, filling the enclosing
 * instance's fields and list as SAX-style events arrive. Class objects are looked up by name on
 * first use and cached in static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBOnlineType;

public class JAXBOnlineTypeImpl implements JAXBOnlineType, com.sun.xml.bind.JAXBObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject
{

    protected String _Email;
    /**
     * Live list shared with callers through getExtensions and with the Unmarshaller, which appends
     * each parsed extension object to it; there is no setter, so callers change extensions by
     * editing this list.
     */
    protected com.sun.xml.bind.util.ListImpl _Extensions = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    protected String _Uri;
    /**
     * Loaded when the class initialises, so a missing version class makes initialisation fail with
     * NoClassDefFoundError thrown from class$.
     */
    public final static java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOnlineTypeImpl.jaxbVersionClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOnlineTypeImpl.jaxbVersionClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOnlineTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOnlineTypeImpl.jaxbVersionClass;
    /**
     * Built on the first createRawValidator call and then reused by every later call and every
     * instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class jaxbOnlineTypeClass;
    static Class jaxbExtensionTypeImplClass;
    
    /**
     * Uses the same cached lookup as getPrimaryInterface, so both return one Class object once it
     * is set.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (jaxbOnlineTypeClass == null)?(jaxbOnlineTypeClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOnlineTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBOnlineType")):jaxbOnlineTypeClass;
    }
    
    public String getEmail() {
        return _Email;
    }
    
    public void setEmail(String value) {
        _Email = value;
    }
    
    /**
     * Returns the field itself, not a copy, so additions made here are what serializeBody writes.
     */
    public java.util.List getExtensions() {
        return _Extensions;
    }
    
    public String getUri() {
        return _Uri;
    }
    
    public void setUri(String value) {
        _Uri = value;
    }
    
    public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOnlineTypeImpl.Unmarshaller(context);
    }
    
    /**
     * Writes child elements in the fixed order email, uri, extensions, which is the order the
     * Unmarshaller's states expect; a null email or uri is left out entirely rather than written
     * empty.
     */
    public void serializeBody(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_4 = 0;
        int len_4 = _Extensions.size();
        if (_Email!= null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "email");
            context.endNamespaceDecls();
            context.endAttributes();
            // A conversion failure is passed to the runtime's handler instead of escaping, and
            // endElement still runs afterwards.
            try {
                context.text(_Email, "Email");
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Uri!= null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "uri");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Uri, "Uri");
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // With two extensions len_4 is 2, so the loop runs for idx_4 = 0 and 1 and stops at 2.
        // Each pass opens one "extensions" wrapper element and writes a single list item into it.
        while (idx_4!= len_4) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            // idx_3 and idx_2 are throwaway copies, so the URI, attribute and body passes all read
            // the same item; only the increment of idx_4 in the body pass moves on to the next
            // item.
            int idx_3 = idx_4;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Extensions.get(idx_3 ++)), "Extensions");
            context.endNamespaceDecls();
            int idx_2 = idx_4;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Extensions.get(idx_2 ++)), "Extensions");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Extensions.get(idx_4 ++)), "Extensions");
            context.endElement();
        }
    }
    
    /**
     * Steps an index across the extension list without making any call on the serializer.
     */
    public void serializeAttributes(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_5 = 0;
        int len_5 = _Extensions.size();
        while (idx_5 != len_5) {
            idx_5 += 1;
        }
    }
    
    public void serializeURIs(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_6 = 0;
        int len_6 = _Extensions.size();
        while (idx_6 != len_6) {
            idx_6 += 1;
        }
    }
    
    public Class getPrimaryInterface() {
        return (jaxbOnlineTypeClass == null)?(jaxbOnlineTypeClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOnlineTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBOnlineType")):jaxbOnlineTypeClass;
    }
    
    /**
     * Wraps the cached grammar in a new declaration object on every call, so each validator gets
     * its own.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
    
    /**
     * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError, which lets
     * the static field initialisers and the lazy lookups call it without a try block.
     */
    static java.lang.Class class$(String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * States run 0 to 9: 0 waits for email, 1 and 2 take its text and end tag; 3, 4 and 5 do the
     * same for uri; 6 waits for the first extensions wrapper, 7 for its child, 8 for its end tag;
     * 9 allows another wrapper or returns control to the parent handler.
     */
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {
        
        public Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
            super(context, "----------");
        }
        
        /**
         * Lets a handler resume partway through the state machine instead of at the state the
         * one-argument constructor leaves.
         */
        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }
        
        public java.lang.Object owner() {
            return JAXBOnlineTypeImpl.this;
        }
        
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // Each break re-runs the switch in the new state. For example, a "uri" element
            // arriving in state 0 fails the email test, moves to 3, loops, matches, and ends in
            // state 4.
            do {
                switch (state) {
                    case  0 :
                        // These tests use ==, so they match only when the runtime passes the very
                        // String instances of these literals, for example interned names; an equal
                        // but distinct string would not match.
                        if (("email" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        break;
                    case  3 :
                        if (("uri" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        break;
                    case  6 :
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // Passes false here, while the email and uri branches pass true.
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        break;
                    case  7 :
                        // Only a child element whose namespace is neither the empty one nor the
                        // types namespace becomes an extension. It is built as a
                        // JAXBExtensionTypeImpl, and state 8 is handed over as the state to come
                        // back to. Anything else is passed to the base class.
                        if (("" != ___uri)&&("urn:oasis:names:tc:wsrp:v1:types" != ___uri)) {
                            JAXBOnlineTypeImpl.this._Extensions.add(((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl) spawnChildFromEnterElement(((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOnlineTypeImpl.jaxbExtensionTypeImplClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOnlineTypeImpl.jaxbExtensionTypeImplClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOnlineTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBOnlineTypeImpl.jaxbExtensionTypeImplClass), 8, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  9 :
                        // A further "extensions" wrapper restarts the wrapper-and-child cycle,
                        // which is how the list gains more than one item; any other element ends
                        // this object and goes to the parent.
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                         super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
            } while (true);
        }
        
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    // In states 0, 3 and 6 an end tag means the optional email, uri or extensions
                    // element was absent, so parsing skips forward to the next state before
                    // matching.
                    case  0 :
                        state = 3;
                        break;
                    case  2 :
                        // Matches only the closing email tag after its text was read, and pops the
                        // attributes pushed when that element opened.
                        if (("email" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        state = 6;
                        break;
                    case  5 :
                        if (("uri" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    case  6 :
                        state = 9;
                        break;
                    case  8 :
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    // The end tag in state 9 belongs to the enclosing element, so the parent
                    // handler processes it.
                    case  9 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                         super.leaveElement(___uri, ___local, ___qname);
                        return ;
                }
            } while (true);
        }
        
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            // The type accepts no attributes of its own: any attribute skips the optional states
            // up to 9 and is then given back to the parent.
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        break;
                    case  3 :
                        state = 6;
                        break;
                    case  6 :
                        state = 9;
                        break;
                    case  9 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                         super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            } while (true);
        }
        
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        break;
                    case  3 :
                        state = 6;
                        break;
                    case  6 :
                        state = 9;
                        break;
                    case  9 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                         super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            } while (true);
        }
        
        /**
         * Text in states 2, 5, 7 and 8 falls to the default case and is dropped without error. A
         * RuntimeException raised while handling text goes to handleUnexpectedTextException
         * instead of propagating.
         */
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                do {
                    switch (state) {
                        case  0 :
                            state = 3;
                            break;
                        case  1 :
                            // Only state 1, reached after an email start tag, stores text as the
                            // email; moving to 2 means the element's end tag comes next.
                            eatText2(value);
                            state = 2;
                            return ;
                        case  3 :
                            state = 6;
                            break;
                        case  4 :
                            eatText1(value);
                            state = 5;
                            return ;
                        case  6 :
                            state = 9;
                            break;
                        case  9 :
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                } while (true);
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }
        
        /**
         * Stores the text unchanged as the URI, with no trimming or parsing; any exception is
         * reported through the parse-conversion handler.
         */
        private void eatText1(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Uri = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
        
        /**
         * Stores the text unchanged as the email; like eatText1, it routes any exception to
         * handleParseConversionException.
         */
        private void eatText2(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Email = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
        
    }
    
}
