/*
 * Holds a request that names one registration context and a list of session id strings, and
 * converts it to and from XML elements in the urn:oasis:names:tc:wsrp:v1:types namespace. Output
 * goes through serializeBody, which writes the registrationContext element and then one sessionIDs
 * element per list entry. Input goes through the inner Unmarshaller, a numbered state machine that
 * fills the two fields of the outer instance as SAX events arrive. Class objects and the schema
 * grammar are loaded once on first use and kept in static fields shared by every instance.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBReleaseSessionsType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBReleaseSessionsTypeImpl
    implements JAXBReleaseSessionsType, JAXBObject,UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /** JAXB version class of this generated code. 
     */
    public final static Class version = (JAXBReleaseSessionsTypeImpl.jaxbVersionClass!=null)?JAXBReleaseSessionsTypeImpl.jaxbVersionClass:(JAXBReleaseSessionsTypeImpl.jaxbVersionClass = JAXBReleaseSessionsTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")); 
    /**
     * Value field of "registrationContext" element property. Its type is JAXBRegistrationContextType. 
     */
    protected JAXBRegistrationContextType _RegistrationContext;
    /**
     * Value field of "sessionIDs" element property. Its type is String. 
     */
    protected ListImpl _SessionIDs = new ListImpl(new ArrayList());

    /**
     * Same lazy lookup as getPrimaryInterface, sharing the primaryInterfaceClass cache.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ((primaryInterfaceClass == null)?(primaryInterfaceClass = JAXBReleaseSessionsTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBReleaseSessionsType")):primaryInterfaceClass);
    }

//
//
// implementation of JAXBObject interface
//
//
    /**
     * Returns the primary interface of this type.
     * 
     * @return
     *     The class of the primary interface.
     */
    public Class getPrimaryInterface() {
        // The first call loads the interface by name and caches it; later calls return the cached
        // Class.
        return ((primaryInterfaceClass == null)?(primaryInterfaceClass = JAXBReleaseSessionsTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBReleaseSessionsType")):primaryInterfaceClass);
    }

//
//
// implementation of UnmarshallableObject interface
//
//
    /**
     * Returns an UnmarshallingEventHandler, which will receive
     * SAX events of XML text that represents this object.
     * 
     * @param context
     *         This object controls the unmarshalling episode.
     * @return
     *         UnmarshallingEventHandler implementation.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        // Each call gets a fresh handler starting in state 0, bound to this instance through
        // owner().
        return new Unmarshaller(context);
    }

//
//
// implementation of XMLSerializable interface
//
//
    /**
     * Serializes the registrationContext element followed by one
     * sessionIDs element per session id.
     * 
     * @param context
     *      The serializer that receives the output.
     * @exception SAXException
     *      If the registration context has a wrong type or the
     *      serializer fails.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // idx walks the session id list from 0 up to total, the size read once here; the loop at
        // the end stops when idx equals total, so an empty list writes no sessionIDs element.
        int idx = 0;
        int total = _SessionIDs.size();
        // The registrationContext element is always written, even when the field is null, so the
        // output has exactly one such element before any session ids.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "registrationContext");
        // In the null case the XML Schema instance namespace is declared during the namespace
        // phase, because the nil attribute written below needs that prefix to be in scope.
        if (_RegistrationContext == null) {
            {
                context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
            }
        } else {
            if (_RegistrationContext instanceof JAXBRegistrationContextType) {
                context.childAsURIs(((JAXBObject) _RegistrationContext), "RegistrationContext");
            } else {
                 throw new SAXException("type mismatch error");
            }
        }
        // The serializer works in fixed phases: namespace declarations, then attributes, then
        // body; each end call closes one phase, and the child object is asked for its part of each
        // phase in the same order.
        context.endNamespaceDecls();
        // A null context becomes xsi:nil="true"; any conversion failure of that text is passed to
        // Util.handlePrintConversionException instead of being thrown from here.
        if (_RegistrationContext == null) {
            {
                context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                try {
                    context.text("true", "RegistrationContext");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        } else {
            if (_RegistrationContext instanceof JAXBRegistrationContextType) {
                context.childAsAttributes(((JAXBObject) _RegistrationContext), "RegistrationContext");
            } else {
                 throw new SAXException("type mismatch error");
            }
        }
        context.endAttributes();
        // Only a non-null context has body content; a nil element is closed right away with no
        // children.
        if (_RegistrationContext!= null) {
            if (_RegistrationContext instanceof JAXBRegistrationContextType) {
                context.childAsBody(((JAXBObject) _RegistrationContext), "RegistrationContext");
            } else {
                 throw new SAXException("type mismatch error");
            }
        }
        context.endElement();
        // For ids ["a", "b"] this writes two sibling elements, sessionIDs with text a, then
        // sessionIDs with text b, each with no attributes or namespace declarations.
        while (idx!= total) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "sessionIDs");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // The post-increment moves idx on as the entry is read, which is what ends the
                // loop; an entry that is not a String throws ClassCastException, which the catch
                // passes to the conversion handler.
                context.text(((String) _SessionIDs.get((idx++))), "SessionIDs");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Serializes the attribute part; this type contributes no attributes.
     * 
     * @param context
     *      The serializer that receives the output.
     * @exception SAXException
     *      If the serializer fails.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int total = _SessionIDs.size();
        while (idx!= total) {
            try {
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            idx += 1;
        }
    }

    /**
     * Serializes the namespace URI part; this type declares no namespaces.
     * 
     * @param context
     *      The serializer that receives the output.
     * @exception SAXException
     *      If the serializer fails.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int total = _SessionIDs.size();
        while (idx!= total) {
            try {
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            idx += 1;
        }
    }

//
//
// implementation of ValidatableObject interface
//
//
    /**
     * Creates a validator from the lazily deserialized schema fragment.
     */
    public DocumentDeclaration createRawValidator() {
        // The grammar is built on the first call and kept in the static field for all later
        // validators.
        if (JAXBReleaseSessionsTypeImpl.schemaFragment == null) {
            JAXBReleaseSessionsTypeImpl.schemaFragment = (SchemaDeserializer.deserialize(""));
        }
        // A new declaration wraps the shared grammar on each call.
        return new REDocumentDeclaration(JAXBReleaseSessionsTypeImpl.schemaFragment);
    }

//
//
// Accessor methods
//
//
    /**
     * Gets the value of the registrationContext property.
     * 
     * @return
     *     returns an instance of JAXBRegistrationContextType
     */
    public JAXBRegistrationContextType getRegistrationContext() {
        return _RegistrationContext;
    }

    /**
     * Sets the value of the registrationContext property.
     * 
     * @param value
     *     requires an instance of JAXBRegistrationContextType
     */
    public void setRegistrationContext(JAXBRegistrationContextType value) {
        // Accepts null, which serializeBody writes as a nil registrationContext element.
        _RegistrationContext = value;
    }

    /**
     * Gets the value of the sessionIDs property.
     * <p>
     * This accessor method returns a reference to the live list.
     * <p>
     * Objects of the following type(s) are allowed in the list
     * String
     */
    public List getSessionIDs() {
        // Callers change the serialized output by editing this list directly; entries are read
        // back as String by serializeBody.
        return _SessionIDs;
    }

    /**
     * Parses one instance from SAX events. The states run in this order: 0 before
     * registrationContext, 1 inside its start tag, 2 and 3 while reading an xsi:nil attribute, 4
     * after the context is set, 5 after registrationContext closes, 6 inside a sessionIDs start
     * tag, 7 after its text, and 8 after it closes. Only state 8 hands events back to the parent
     * handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------");
        }

        /**
         * Lets a caller resume parsing at a given state; the state is set after the plain
         * constructor, so it replaces that constructor's starting value.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /** returns the object which receives unmarshalling events. */
        public Object owner() {
            // The handler writes its results into this outer instance, so the object being filled
            // is the one that created the handler.
            return JAXBReleaseSessionsTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // The do-while(false) labelled BI gives a single exit that falls through to the
            // superclass handler, while the inner do-while(true) lets a case change state and
            // continue to run the switch again for the same event.
            int attIdx;
            BI:
            do {
                do {
                    switch (state) {
                    // After one sessionIDs element has closed, another one starts the next id, and
                    // any other element ends this object and is passed to the parent.
                    case  8:
                        if ( ___local == "sessionIDs" && ___uri == "urn:oasis:names:tc:wsrp:v1:types" ) {
                            context.pushAttributes(__atts, true);
                            state = 6;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Right after registrationContext closes, a sessionIDs element is the only one
                    // accepted here; anything else goes to the superclass handler.
                    case  5:
                        if ( ___local == "sessionIDs" && ___uri == "urn:oasis:names:tc:wsrp:v1:types" ) {
                            context.pushAttributes(__atts, true);
                            state = 6;
                            return ;
                        }
                        break BI;
                    // An xsi:nil attribute on registrationContext is checked before its children:
                    // it is consumed, the context is set to null, and the switch runs again in
                    // state 4.
                    case  1:
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 4;
                            continue ;
                        }
                        // A registrationHandle element opens a child handler for the registration
                        // context type, which is told to return control in state 4; its result is
                        // stored in the context field.
                        if ( ___local == "registrationHandle" && ___uri == "urn:oasis:names:tc:wsrp:v1:types" ) {
                            JAXBReleaseSessionsTypeImpl.this._RegistrationContext = ((JAXBRegistrationContextTypeImpl) spawnChildFromEnterElement((((JAXBReleaseSessionsTypeImpl.registrationContextTypeImplClass == null)?(JAXBReleaseSessionsTypeImpl.registrationContextTypeImplClass = JAXBReleaseSessionsTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextTypeImpl")):JAXBReleaseSessionsTypeImpl.registrationContextTypeImplClass)), 4, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break BI;
                    // Only registrationContext may open this type; its attributes are pushed so
                    // the nil check in state 1 can find them.
                    case  0:
                        if ( ___local == "registrationContext" && ___uri == "urn:oasis:names:tc:wsrp:v1:types" ) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break BI;
                    }
                    break BI;
                } while (true);
            } while (false);
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Handles both an eaten nil attribute and its text event by clearing the registration
         * context; any exception is passed to handleParseConversionException.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                JAXBReleaseSessionsTypeImpl.this._RegistrationContext = null;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            BI:
            do {
                do {
                    switch (state) {
                    // Once the last sessionIDs element has closed, the end of any element belongs
                    // to the parent, so control returns there.
                    case  8:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // The end of sessionIDs pops the attributes pushed when it opened and waits
                    // for another id or the parent's end tag.
                    case  7:
                        if ( ___local == "sessionIDs" && ___uri == "urn:oasis:names:tc:wsrp:v1:types" ) {
                            context.popAttributes();
                            state = 8;
                            return ;
                        }
                        break BI;
                    // Same nil check as in enterElement, so an empty registrationContext with
                    // xsi:nil also reaches state 4 before its end tag is handled.
                    case  1:
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 4;
                            continue ;
                        }
                        break BI;
                    // Closing registrationContext pops the attributes pushed in state 0 and moves
                    // on to the session ids.
                    case  4:
                        if ( ___local == "registrationContext" && ___uri == "urn:oasis:names:tc:wsrp:v1:types" ) {
                            context.popAttributes();
                            state = 5;
                            return ;
                        }
                        break BI;
                    }
                    break BI;
                } while (true);
            } while (false);
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events are the path taken when the nil attribute is delivered as events
         * instead of being eaten from the pushed attributes.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
            case  8:
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            case  1:
                // The xsi:nil attribute starts the nil path: its text comes in state 2 and its end
                // in state 3.
                if ( ___local == "nil" && ___uri == "http://www.w3.org/2001/XMLSchema-instance" ) {
                    state = 2;
                    return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Finishes the attribute path that enterAttribute started.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            BI:
            do {
                do {
                    switch (state) {
                    case  8:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    // The end of the nil attribute completes the nil case, leaving the same state
                    // 4 as the eaten path.
                    case  3:
                        if ( ___local == "nil" && ___uri == "http://www.w3.org/2001/XMLSchema-instance" ) {
                            state = 4;
                            return ;
                        }
                        break BI;
                    case  1:
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 4;
                            continue ;
                        }
                        break BI;
                    }
                    break BI;
                } while (true);
            } while (false);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in states not listed below is dropped without error, since this method never calls
         * the superclass; runtime exceptions are passed to handleUnexpectedTextException along
         * with the text.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                BI:
                do {
                    do {
                        switch (state) {
                        case  8:
                            revertToParentFromText(value);
                            return ;
                        // The text of a sessionIDs element is appended as one id; for instance,
                        // the text abc adds "abc" and the handler waits for the closing tag.
                        case  6:
                            eatText2(value);
                            state = 7;
                            return ;
                        // Text of the nil attribute clears the context and waits for the attribute
                        // to end.
                        case  2:
                            eatText1(value);
                            state = 3;
                            return ;
                        case  1:
                            attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            if (attIdx >= 0) {
                                eatText1(context.eatAttribute(attIdx));
                                state = 4;
                                continue ;
                            }
                            break BI;
                        }
                        break BI;
                    } while (true);
                } while (false);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Adds the raw text unchanged, with no trimming, to the live list that getSessionIDs
         * returns.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                JAXBReleaseSessionsTypeImpl.this._SessionIDs.add(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Caches filled on first use by classForName, shared by every instance and handler;
     * registrationContextTypeImplClass gives the child handler type spawned in state 1.
     */
    static Class jaxbVersionClass;
    static Class primaryInterfaceClass;
    static Class registrationContextTypeImplClass;
    private static Grammar schemaFragment;

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, keeping its
     * message, so the lazy lookups need no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
