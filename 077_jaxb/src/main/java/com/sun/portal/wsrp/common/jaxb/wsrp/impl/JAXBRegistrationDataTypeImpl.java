/*
 * Holds one WSRP registration record and converts it to and from XML in the
 * "urn:oasis:names:tc:wsrp:v1:types" namespace. Callers fill it through the getters, setters and
 * the live lists. serializeBody writes the child elements in a fixed order, and the inner
 * Unmarshaller reads them back in that same order, one SAX-style event at a time, through a
 * numbered state machine. Both sides share the has_MethodGetSupported flag, because the required
 * boolean has no null value to mark it as absent. Element order is the contract between the writer
 * and the reader. If you change it in one place, change it in the other.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationDataType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Keeps scalar values in String and boolean fields and repeated values in ListImpl wrappers. The
 * unmarshaller appends to those wrappers directly, and the getters hand them out. The static Class
 * fields are filled lazily by name through loadClass.
 */
public class JAXBRegistrationDataTypeImpl implements JAXBRegistrationDataType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Text of the consumerAgent element. It stays null until it is set or read from XML.
     */
    protected String _ConsumerAgent;
    /**
     * String items, one per consumerUserScopes element. The list may be empty.
     */
    protected ListImpl _ConsumerUserScopes;
    /**
     * Property child objects, one per registrationProperties element. The unmarshaller adds them
     * as JAXBPropertyTypeImpl instances.
     */
    protected ListImpl _RegistrationProperties;
    protected ListImpl _ConsumerWindowStates;
    protected ListImpl _Extensions;
    /**
     * Records whether _MethodGetSupported has been assigned, either by setMethodGetSupported or
     * while reading XML. Each serialize method reports a missing-object error while this is false,
     * because the primitive default of false would otherwise look like a real value.
     */
    protected boolean has_MethodGetSupported;
    /**
     * Meaningful only while has_MethodGetSupported is true. Otherwise it holds Java's default of
     * false.
     */
    protected boolean _MethodGetSupported;
    /**
     * String items, one per customUserProfileData element.
     */
    protected ListImpl _CustomUserProfileData;
    protected String _ConsumerName;
    protected ListImpl _ConsumerModes;
    /**
     * Cache for the JAXBVersion class, also used by the initializer of version below.
     */
    static java.lang.Class jaxbVersionClass;
    /**
     * Loads JAXBVersion by name when this class is initialized. If that class cannot be found,
     * loadClass turns the failure into a NoClassDefFoundError, so this class fails to initialize.
     */
    public final static java.lang.Class version = (jaxbVersionClass == null) ?(jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")):jaxbVersionClass;
    /**
     * Grammar built once on the first createRawValidator call and reused for every validator after
     * that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Lazily loaded Class caches. Each is loaded on the first call that needs it, so a class that
     * is never needed is never loaded.
     */
    static java.lang.Class registrationDataTypeClass;
    static java.lang.Class extensionTypeImplClass;
    static java.lang.Class propertyTypeImplClass;

    /**
     * Returns the public interface class and loads it on the first call. It shares its cache with
     * getPrimaryInterface.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        if (registrationDataTypeClass == null) {
            registrationDataTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationDataType");
        }
        return registrationDataTypeClass;
    }

    /**
     * Starts every list empty and never null, so the serializers can call size() and the
     * unmarshaller can call add() without null checks. The scalar fields stay null or false.
     */
    public JAXBRegistrationDataTypeImpl() {
        _ConsumerUserScopes = new ListImpl(new ArrayList());
        _RegistrationProperties = new ListImpl(new ArrayList());
        _ConsumerWindowStates = new ListImpl(new ArrayList());
        _Extensions = new ListImpl(new ArrayList());
        _CustomUserProfileData = new ListImpl(new ArrayList());
        _ConsumerModes = new ListImpl(new ArrayList());
    }

    public String getConsumerAgent() {
        return _ConsumerAgent;
    }

    public void setConsumerAgent(String value) {
        _ConsumerAgent = value;
    }

    /**
     * Returns the live list rather than a copy. Items a caller adds here are written out by
     * serializeBody, which casts each one to String.
     */
    public List getConsumerUserScopes() {
        return _ConsumerUserScopes;
    }

    /**
     * Items must be JAXBObject instances, because serializeBody casts each one before writing it
     * as a child element.
     */
    public List getRegistrationProperties() {
        return _RegistrationProperties;
    }

    public List getConsumerWindowStates() {
        return _ConsumerWindowStates;
    }

    /**
     * Items must be JAXBObject instances for serialization. The unmarshaller adds
     * JAXBExtensionTypeImpl objects.
     */
    public List getExtensions() {
        return _Extensions;
    }

    public boolean isMethodGetSupported() {
        return _MethodGetSupported;
    }

    /**
     * Setting any value, false included, marks the field as present, so later serialization
     * reports no missing-object error.
     */
    public void setMethodGetSupported(boolean value) {
        _MethodGetSupported = value;
        has_MethodGetSupported = true;
    }

    public List getCustomUserProfileData() {
        return _CustomUserProfileData;
    }

    public String getConsumerName() {
        return _ConsumerName;
    }

    public void setConsumerName(String value) {
        _ConsumerName = value;
    }

    public List getConsumerModes() {
        return _ConsumerModes;
    }

    /**
     * Each call builds a new event handler bound to this instance, and that handler writes parsed
     * values straight into its fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationDataTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes elements in this order: consumerName, consumerAgent, methodGetSupported, then every
     * consumerModes, consumerWindowStates, consumerUserScopes, customUserProfileData,
     * registrationProperties and extensions item in list order. The Unmarshaller states expect
     * exactly this order.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
        // Each list gets a cursor (idxN) and a size snapshot (lenN) that are taken once. A loop
        // runs until the cursor reaches that snapshot, so an empty list writes no elements.
        int idx = 0;
        int len = _ConsumerUserScopes.size();
        int idx1 = 0;
        int len1 = _RegistrationProperties.size();
        int idx2 = 0;
        int len2 = _ConsumerWindowStates.size();
        int idx3 = 0;
        int len3 = _Extensions.size();
        // The error is only reported. Writing continues, and the methodGetSupported element below
        // still carries _MethodGetSupported as it stands.
        if (this.has_MethodGetSupported == false) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "MethodGetSupported"));
        }
        int idx4 = 0;
        int len4 = _CustomUserProfileData.size();
        int idx5 = 0;
        int len5 = _ConsumerModes.size();
        // A simple-text element is written as start, end of namespace declarations, end of
        // attributes, text, end. The two "end" calls close the phases that must come before any
        // content.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "consumerName");
                context.endNamespaceDecls();
                context.endAttributes();
                // A conversion failure is passed to handlePrintConversionException with this
                // object and the context, instead of leaving the method directly.
                try {
                    context.text(_ConsumerName, "ConsumerName");
                } catch (java.lang.Exception e) {
                    com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);;
                }
                context.endElement();
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "consumerAgent");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_ConsumerAgent, "ConsumerAgent");
                } catch (java.lang.Exception e) {
                    com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);;
                }
                context.endElement();
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "methodGetSupported");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    // printBoolean turns the primitive into its lexical form, for example true
                    // becomes "true".
                    context.text(DatatypeConverter.printBoolean(_MethodGetSupported), "MethodGetSupported");
                } catch (java.lang.Exception e) {
                    com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);;
                }
                context.endElement();
        // The cursor advances inside get(idx5++), so each pass consumes exactly one item. With two
        // modes, idx5 goes 0 to 1 to 2 and the loop stops at len5 = 2.
        for (; idx5 != len5; ) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "consumerModes");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(((String) _ConsumerModes.get(idx5++)), "ConsumerModes");
                } catch (java.lang.Exception e) {
                    com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);;
                }
                context.endElement();
        }
        // Window states come after modes. This matches the 12 to 15 move in the reader.
        for (; idx2 != len2; ) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "consumerWindowStates");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(((String) _ConsumerWindowStates.get(idx2++)), "ConsumerWindowStates");
                } catch (java.lang.Exception e) {
                    com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);;
                }
                context.endElement();
        }
        // Uses the unsuffixed idx and len pair, which belongs to _ConsumerUserScopes.
        for (; idx != len; ) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "consumerUserScopes");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(((String) _ConsumerUserScopes.get(idx++)), "ConsumerUserScopes");
                } catch (java.lang.Exception e) {
                    com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);;
                }
                context.endElement();
        }
        for (; idx4 != len4; ) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "customUserProfileData");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(((String) _CustomUserProfileData.get(idx4++)), "CustomUserProfileData");
                } catch (java.lang.Exception e) {
                    com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);;
                }
                context.endElement();
        }
        // A child object is written in three passes on the same item: namespace URIs, then
        // attributes, then body. Each pass must finish before the matching end call.
        for (; idx1 != len1; ) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "registrationProperties");
                // idx_0 and idx_1 are throwaway copies, so only the childAsBody call advances
                // idx1. With idx1 = 0, all three passes read item 0, and then idx1 becomes 1.
                int idx_0 = idx1;
                context.childAsURIs(((JAXBObject) _RegistrationProperties.get(idx_0++)), "RegistrationProperties");
                context.endNamespaceDecls();
                int idx_1 = idx1;
                context.childAsAttributes(((JAXBObject) _RegistrationProperties.get(idx_1++)), "RegistrationProperties");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _RegistrationProperties.get(idx1++)), "RegistrationProperties");
                context.endElement();
        }
        // Extensions follow the same three-pass pattern as the registration properties, with the
        // idx3 cursor.
        for (; idx3 != len3; ) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
                int idx_0 = idx3;
                context.childAsURIs(((JAXBObject) _Extensions.get(idx_0++)), "Extensions");
                context.endNamespaceDecls();
                int idx_1 = idx3;
                context.childAsAttributes(((JAXBObject) _Extensions.get(idx_1++)), "Extensions");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _Extensions.get(idx3++)), "Extensions");
                context.endElement();
        }
    }

    /**
     * Writes no attribute of its own on the enclosing element. Apart from the cursor loops, its
     * only visible effect is the same missing MethodGetSupported report that serializeBody makes.
     */
    public void serializeAttributes(XMLSerializer context) throws SAXException {
        int idx = 0;
        int len = _ConsumerUserScopes.size();
        int idx1 = 0;
        int len1 = _RegistrationProperties.size();
        int idx2 = 0;
        int len2 = _ConsumerWindowStates.size();
        int idx3 = 0;
        int len3 = _Extensions.size();
        if (this.has_MethodGetSupported == false) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "MethodGetSupported"));
        }
        int idx4 = 0;
        int len4 = _CustomUserProfileData.size();
        int idx5 = 0;
        int len5 = _ConsumerModes.size();
        for (; idx5 != len5; ) {
            try {
                idx5 += 1;
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);;
            }
        }
        for (; idx2 != len2; ) {
            try {
                idx2 += 1;
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);;
            }
        }
        for (; idx != len; ) {
            try {
                idx += 1;
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);;
            }
        }
        for (; idx4 != len4; ) {
            try {
                idx4 += 1;
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);;
            }
        }
        for (; idx1 != len1; idx1++) {
        }
        for (; idx3 != len3; idx3++) {
        }
    }

    /**
     * Declares no namespace URIs of its own. Apart from the cursor loops, it only repeats the
     * missing MethodGetSupported check.
     */
    public void serializeURIs(XMLSerializer context) throws SAXException {
        int idx = 0;
        int len = _ConsumerUserScopes.size();
        int idx1 = 0;
        int len1 = _RegistrationProperties.size();
        int idx2 = 0;
        int len2 = _ConsumerWindowStates.size();
        int idx3 = 0;
        int len3 = _Extensions.size();
        if (this.has_MethodGetSupported == false) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "MethodGetSupported"));
        }
        int idx4 = 0;
        int len4 = _CustomUserProfileData.size();
        int idx5 = 0;
        int len5 = _ConsumerModes.size();
        for (; idx5 != len5; ) {
            try {
                idx5 += 1;
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);;
            }
        }
        for (; idx2 != len2; ) {
            try {
                idx2 += 1;
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);;
            }
        }
        for (; idx != len; ) {
            try {
                idx += 1;
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);;
            }
        }
        for (; idx4 != len4; ) {
            try {
                idx4 += 1;
            } catch (java.lang.Exception e) {
                com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);;
            }
        }
        for (; idx1 != len1; idx1++) {
        }
        for (; idx3 != len3; idx3++) {
        }
    }

    /**
     * Uses the same lazy cache as PRIMARY_INTERFACE_CLASS, so the first of the two calls loads the
     * class and the other reuses it.
     */
    public java.lang.Class getPrimaryInterface() {
        return (registrationDataTypeClass == null) ?(registrationDataTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationDataType")):registrationDataTypeClass;
    }

    /**
     * Builds the grammar once and caches it in schemaFragment. Each call still returns a new
     * REDocumentDeclaration over that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Looks a class up by its fully qualified name through Class.forName.
     */
    static java.lang.Class loadClass(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Event-driven reader for one registration element. The state field encodes how far parsing
     * has got. States 0 to 8 read the three required leading elements, each as a trio of enter,
     * text and leave. States 9 to 27 handle the repeatable lists. States 9, 12, 15, 18, 21 and 24
     * are decision points that fall through to the next one when an event does not match. State 27
     * hands unmatched events back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Passes the context and a fixed string on to the base class.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------------------");
        }

        /**
         * Runs the normal constructor first and then overrides the state, so parsing resumes from
         * the given point instead of the starting state.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * Returns the enclosing instance, which is the object this handler fills.
         */
        public Object owner() {
            return JAXBRegistrationDataTypeImpl.this;
        }

        /**
         * Names are compared with == rather than equals, so the runtime must pass the same String
         * instances as these literals, for example interned strings. Otherwise no case matches.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // A case that sets state and uses continue re-dispatches the same event in the new
            // state. A case that uses return has consumed the event. A case that uses break passes
            // the event to the base class.
            while (true) {
                switch (state) {
                    case  0:
                        // The required elements have no fallback. Anything other than consumerName
                        // here goes to super.enterElement.
                        if (("consumerName" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // The element's attributes are pushed so that a later leaveElement can
                            // pop them. The flag is true for text-only elements and false for
                            // elements that contain a child object.
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                    case  3:
                        if (("consumerAgent" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        break;
                    case  6:
                        if (("methodGetSupported" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        break;
                    // consumerModes is optional, so any other element moves on to state 12 and is
                    // tried again there.
                    case  9:
                        if (("consumerModes" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        // Skipping ahead is what makes zero items legal. For example, if
                        // consumerWindowStates follows methodGetSupported directly, it goes 9 to
                        // 12, where it matches, and then to 13.
                        state = 12;
                        continue;
                    // Reached after one mode has finished, or when the first mode is skipped. It
                    // accepts either another consumerModes item or the first consumerWindowStates
                    // item.
                    case  12:
                        if (("consumerModes" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        if (("consumerWindowStates" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    // Either another window state or the start of the user scopes. Anything else
                    // moves on to state 18.
                    case  15:
                        if (("consumerWindowStates" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if (("consumerUserScopes" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        state = 18;
                        // Either another user scope or a customUserProfileData item. Anything else
                        // moves on to state 21.
                        continue;
                    case  18:
                        if (("consumerUserScopes" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        if (("customUserProfileData" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        state = 21;
                        continue;
                    case  21:
                        if (("customUserProfileData" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        // registrationProperties holds a child object, so its attributes are
                        // pushed with false and the child is created later, from an attribute in
                        // state 22.
                        if (("registrationProperties" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 22;
                            return ;
                        }
                        state = 24;
                        continue;
                    // Inside a registrationProperties element before its child exists. If the
                    // pushed attributes include xml:lang or an unqualified name, one is consumed,
                    // which lets the spawn in enterAttribute run, and the event is then forwarded
                    // to whatever handler is now current.
                    case  22:
                        {
                            {
                                int ___idx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                                if (___idx >= 0) {
                                    context.consumeAttribute(___idx);
                                    // After the consume call, the event is sent to
                                    // context.getCurrentHandler() rather than handled here, so the
                                    // property child can receive it.
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                            }
                            {
                                int ___idx = context.getAttribute("", "name");
                                if (___idx >= 0) {
                                    context.consumeAttribute(___idx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                            }
                            // If neither attribute is present, the child cannot be started, and
                            // the event falls to the base class.
                            break;
                        }
                    case  24:
                        if (("registrationProperties" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 22;
                            return ;
                        }
                        // The first extensions element. Any other element skips to state 27, which
                        // returns control to the parent.
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 25;
                            return ;
                        }
                        state = 27;
                        continue;
                    // Inside an extensions element. Only an element with a non-empty namespace
                    // other than the WSRP types namespace starts the extension child.
                    case  25:
                        // Namespaces are compared by reference, so the empty and WSRP URIs must
                        // arrive as the same String instances as these literals.
                        if ((""!= ___uri)&&("urn:oasis:names:tc:wsrp:v1:types" != ___uri)) {
                            // Creates a JAXBExtensionTypeImpl child from this element and appends
                            // it to _Extensions at once. When that child finishes, control returns
                            // here in state 26.
                            _Extensions.add(((JAXBExtensionTypeImpl) spawnChildFromEnterElement((((extensionTypeImplClass == null)?(extensionTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")):extensionTypeImplClass)), 26, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    case  27:
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 25;
                            return ;
                        }
                        // Any element other than another extensions element belongs to the parent,
                        // so the same event is passed up.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                // Reached through break when no state accepted the element. The base class decides
                // what happens next.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Ends each text element, moving state from 2, 5, 8, 11, 14, 17 or 20 to the next
         * expecting state. In the decision states, the end of an element falls through. For
         * example, when the registration element closes after methodGetSupported, state goes 9,
         * 12, 15, 18, 21, 24, 27, and the event is then returned to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  2:
                        if (("consumerName" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  5:
                        if (("consumerAgent" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8:
                        if (("methodGetSupported" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    // An optional list was never started, so the end tag is tried at the next
                    // decision point.
                    case  9:
                        state = 12;
                        continue;
                    case  11:
                        if (("consumerModes" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  12:
                        state = 15;
                        continue;
                    case  14:
                        if (("consumerWindowStates" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  15:
                        state = 18;
                        continue;
                    case  17:
                        if (("consumerUserScopes" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  18:
                        state = 21;
                        continue;
                    case  20:
                        if (("customUserProfileData" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return ;
                        }
                        break;
                    case  21:
                        state = 24;
                        continue;
                    // Same attribute trigger as in enterElement. An end tag that arrives before
                    // the property child exists is also forwarded to the current handler once an
                    // attribute is consumed.
                    case  22:
                        {
                            {
                                int ___idx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                                if (___idx >= 0) {
                                    context.consumeAttribute(___idx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                            }
                            {
                                int ___idx = context.getAttribute("", "name");
                                if (___idx >= 0) {
                                    context.consumeAttribute(___idx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                            }
                            break;
                        }
                    // The property child has returned control. The closing registrationProperties
                    // tag pops the attributes pushed on entry and reopens the choice at state 24.
                    case  23:
                        if (("registrationProperties" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 24;
                            return ;
                        }
                        break;
                    case  24:
                        state = 27;
                        continue;
                    // The extension child has returned. The closing extensions tag pops its
                    // attributes and moves on to state 27.
                    case  26:
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 27;
                            return ;
                        }
                        break;
                    // Every list is optional, so reaching 27 with an unmatched end tag means this
                    // element is complete.
                    case  27:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                // The end tag did not match the state, for example a stray close inside state 2,
                // so the base class handles it.
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Attributes matter only in state 22, where they start the property child. In decision
         * states they fall through, and in state 27 they are returned to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  9:
                        state = 12;
                        continue;
                    case  12:
                        state = 15;
                        continue;
                    case  15:
                        state = 18;
                        continue;
                    case  18:
                        state = 21;
                        continue;
                    case  21:
                        state = 24;
                        continue;
                    case  22:
                        // Both xml:lang and an unqualified name start a JAXBPropertyTypeImpl child
                        // with return state 23, and that child is appended to
                        // _RegistrationProperties right away.
                        if (("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri)) {
                            _RegistrationProperties.add(((JAXBPropertyTypeImpl) spawnChildFromEnterAttribute((((propertyTypeImplClass == null)?(propertyTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyTypeImpl")):propertyTypeImplClass)), 23, ___uri, ___local, ___qname)));
                            return ;
                        }
                        if (("name" == ___local)&&("" == ___uri)) {
                            _RegistrationProperties.add(((JAXBPropertyTypeImpl) spawnChildFromEnterAttribute((((propertyTypeImplClass == null)?(propertyTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyTypeImpl")):propertyTypeImplClass)), 23, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  24:
                        state = 27;
                        continue;
                    // The attribute belongs to the parent element, so it is handed back up.
                    case  27:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Mirrors enterAttribute. State 22 triggers forwarding through the consumed-attribute
         * path, and state 27 reverts to the parent.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  9:
                        state = 12;
                        continue;
                    case  12:
                        state = 15;
                        continue;
                    case  15:
                        state = 18;
                        continue;
                    case  18:
                        state = 21;
                        continue;
                    case  21:
                        state = 24;
                        continue;
                    // Same two-attribute check as in the other events, forwarding the leave event
                    // to the current handler after a consume.
                    case  22:
                        {
                            {
                                int ___idx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                                if (___idx >= 0) {
                                    context.consumeAttribute(___idx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                            }
                            {
                                int ___idx = context.getAttribute("", "name");
                                if (___idx >= 0) {
                                    context.consumeAttribute(___idx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                            }
                            break;
                        }
                    case  24:
                        state = 27;
                        continue;
                    case  27:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Stores the consumerName text as it was received, with no whitespace processing. A
         * failure goes to handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _ConsumerName = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Each text event in state 19 adds one String to the list, so list order follows document
         * order.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _CustomUserProfileData.add(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value)
            throws SAXException
        {
            try {
                _ConsumerWindowStates.add(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(String value)
            throws SAXException
        {
            try {
                _ConsumerAgent = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(String value)
            throws SAXException
        {
            try {
                _ConsumerUserScopes.add(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(String value)
            throws SAXException
        {
            try {
                _ConsumerModes.add(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The only conversion in the reader. The text is whitespace-collapsed and then parsed as
         * an XML Schema boolean. The presence flag is set only after a successful parse.
         */
        private void eatText7(String value)
            throws SAXException
        {
            try {
                // For example, "  true " collapses to "true" and parses to true. A parse failure
                // skips the flag assignment and goes to handleParseConversionException.
                _MethodGetSupported = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_MethodGetSupported = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Routes character data to the eatText method for the current text state and then moves to
         * that element's leave state. Text in decision states falls through, so it can reach state
         * 27 and return to the parent.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                // A RuntimeException raised anywhere in this loop, including in the forwarded
                // calls, is passed to handleUnexpectedTextException along with the text.
                while (true) {
                    switch (state) {
                        case  1:
                            eatText1(value);
                            state = 2;
                            return ;
                        case  4:
                            eatText4(value);
                            state = 5;
                            return ;
                        case  7:
                            eatText7(value);
                            state = 8;
                            return ;
                        // Text after methodGetSupported moves through the optional-list states
                        // just as an element would, ending at state 27 if nothing earlier accepts
                        // it.
                        case  9:
                            state = 12;
                            continue;
                        case  10:
                            eatText6(value);
                            state = 11;
                            return ;
                        case  12:
                            state = 15;
                            continue;
                        case  13:
                            eatText3(value);
                            state = 14;
                            return ;
                        case  15:
                            state = 18;
                            continue;
                        case  16:
                            eatText5(value);
                            state = 17;
                            return ;
                        case  18:
                            state = 21;
                            continue;
                        case  19:
                            eatText2(value);
                            state = 20;
                            return ;
                        case  21:
                            state = 24;
                            continue;
                        // Before the property child exists, text is forwarded only after an
                        // attribute has been consumed. Otherwise it is dropped.
                        case  22:
                            {
                                {
                                    int ___idx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                                    if (___idx >= 0) {
                                        context.consumeAttribute(___idx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                }
                                {
                                    int ___idx = context.getAttribute("", "name");
                                    if (___idx >= 0) {
                                        context.consumeAttribute(___idx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                }
                                // With neither attribute present, the text is ignored rather than
                                // passed to the base class.
                                return ;
                            }
                        case  24:
                            state = 27;
                            continue;
                        // The registration element is complete, so the text belongs to the parent
                        // and is passed back up.
                        case  27:
                            revertToParentFromText(value);
                            return ;
                        // Text in any other state, such as state 0 before consumerName, is ignored
                        // without an error.
                        default:
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
