/*
 * Holds a WSRP property list as three ordered lists (properties, reset properties and extensions)
 * and converts it to and from XML in the urn:oasis:names:tc:wsrp:v1:types namespace. serializeBody
 * writes every properties element first, then every resetProperties element, then every extensions
 * element, and hands each child's namespaces, attributes and content to the serializer in a fixed
 * order. The inner Unmarshaller is a state machine driven by SAX-style events. It accepts the same
 * three groups in the same order, creates a child object for each one and appends it to the
 * matching list. It returns control to the parent handler on the first event that fits none of
 * them. Both directions share the three lists, so whatever is in them when serializeBody runs is
 * what gets written.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyListType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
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

/**
 * Joins the binding runtime through several interfaces: createUnmarshaller supplies the parsing
 * side, the serialize methods supply the writing side, and createRawValidator with
 * getPrimaryInterface supply the validation side.
 */
public class JAXBPropertyListTypeImpl  implements JAXBPropertyListType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{
    /**
     * Filled by the Unmarshaller in state 4 and written second by serializeBody; serializeBody
     * casts every element to JAXBObject, so anything else added here fails with ClassCastException
     * when the list is written.
     */
    protected ListImpl _ResetProperties = new com.sun.xml.bind.util.ListImpl(new ArrayList());
    /**
     * Filled from foreign-namespace child elements in state 7 and written last by serializeBody;
     * its elements must also be JAXBObject instances.
     */
    protected ListImpl _Extensions = new com.sun.xml.bind.util.ListImpl(new ArrayList());
    /**
     * Filled when a properties element's lang or name attribute is seen in state 1, and written
     * first by serializeBody.
     */
    protected ListImpl _Properties = new com.sun.xml.bind.util.ListImpl(new ArrayList());

    /**
     * Resolved when the class is initialised and cached in jaxbVersionClass; classForName turns a
     * missing class into NoClassDefFoundError, so a missing class makes initialisation of this
     * class fail.
     */
    public final static java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl.jaxbVersionClass == null)
            ? (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl.jaxbVersionClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion"))
            : com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl.jaxbVersionClass;

    /**
     * Built on the first createRawValidator call and then reused by every instance.
     */
    private static Grammar schemaFragment;
    /**
     * Each of these Class fields starts null and is filled the first time the matching class name
     * is resolved, so each later use skips the reflective lookup.
     */
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class primaryInterfaceClass;
    static java.lang.Class extensionTypeImplClass;
    static java.lang.Class resetPropertyTypeImplClass;
    static java.lang.Class propertyTypeImplClass;

    /**
     * Same lazy lookup as getPrimaryInterface, sharing the primaryInterfaceClass cache with it.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return primaryInterfaceClass = (primaryInterfaceClass == null)?classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyListType"):primaryInterfaceClass;
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it change what
     * serializeBody writes.
     */
    public List getResetProperties() {
        return _ResetProperties;
    }

    public List getExtensions() {
        return _Extensions;
    }

    public List getProperties() {
        return _Properties;
    }

    /**
     * Each call gives a fresh Unmarshaller bound to this instance; its parsed children are
     * appended to this object's lists.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyListTypeImpl.Unmarshaller(context);
    }

/**
 * Serializes attributes other than namespace declarations.
 */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException {
        int idx1 = 0;
        final int len1 = _ResetProperties.size();
        int idx2 = 0;
        final int len2 = _Extensions.size();
        final int len3 = _Properties.size();
        for (int idx3 = 0; (idx3 != len3); idx3 ++) {
        }
        for (; (idx1 != len1); idx1 ++) {
        }
        for (; (idx2 != len2); idx2 ++) {
        }
    }

/**
 * Serializes namespace declarations.
 */
    public void serializeURIs(XMLSerializer context)
        throws SAXException {
        int idx1 = 0;
        final int len1 = _ResetProperties.size();
        int idx2 = 0;
        final int len2 = _Extensions.size();
        final int len3 = _Properties.size();
        for (int idx3 = 0; (idx3 != len3); idx3 ++) {
        }
        for (; (idx1 != len1); idx1 ++) {
        }
        for (; (idx2 != len2); idx2 ++) {
        }
    }

    /**
     * Writes one wrapper element per list entry. For example, two properties and one extension
     * give two properties elements followed by one extensions element, with no resetProperties
     * elements when that list is empty.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException {
        int idx1 = 0;
        final int len1 = _ResetProperties.size();
        int idx2 = 0;
        final int len2 = _Extensions.size();
        final int len3 = _Properties.size();
        // each loop advances its index inside the final childAsBody call
        for (int idx3 = 0; (idx3 != len3); ) {
            // The wrapper element name is fixed here; the child object supplies only what goes
            // inside it.
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "properties");
            int idx_1 = idx3;
            // idx_1 is a copy of the loop index, so this post-increment does not advance the loop;
            // the same entry is used again for attributes and body.
            context.childAsURIs(((JAXBObject)_Properties.get(idx_1++)), "Properties");
            // The serializer needs every namespace declaration to be closed off before any
            // attribute is written; changing this order would give a malformed start tag.
            context.endNamespaceDecls();
            int idx_2 = idx3;
            context.childAsAttributes(((JAXBObject)_Properties.get(idx_2++)), "Properties");
            // Attributes must be ended before body content is written, for the same reason as the
            // namespace step.
            context.endAttributes();
            context.childAsBody(((JAXBObject)_Properties.get(idx3++)), "Properties");
            context.endElement();
        }
        // Starts at the idx1 set to 0 before the first loop, so reset properties are always
        // written after all properties.
        for (; (idx1 != len1); ) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "resetProperties");
            int idx_3 = idx1;
            context.childAsURIs(((JAXBObject)_ResetProperties.get(idx_3++)), "ResetProperties");
            context.endNamespaceDecls();
            int idx_4 = idx1;
            context.childAsAttributes(((JAXBObject)_ResetProperties.get(idx_4++)), "ResetProperties");
            context.endAttributes();
            context.childAsBody(((JAXBObject)_ResetProperties.get(idx1++)), "ResetProperties");
            context.endElement();
        }
        // Extensions come last, which matches the order the Unmarshaller accepts them in.
        for (; (idx2 != len2); ) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            int idx_5 = idx2;
            context.childAsURIs(((JAXBObject)_Extensions.get(idx_5++)), "Extensions");
            context.endNamespaceDecls();
            int idx_6 = idx2;
            context.childAsAttributes(((JAXBObject)_Extensions.get(idx_6++)), "Extensions");
            context.endAttributes();
            context.childAsBody(((JAXBObject)_Extensions.get(idx2++)), "Extensions");
            context.endElement();
        }
    }

    /**
     * Resolves and caches the public interface class on first call; an unknown name raises
     * NoClassDefFoundError rather than returning null.
     */
    public java.lang.Class getPrimaryInterface() {
        return primaryInterfaceClass = (primaryInterfaceClass == null)?classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyListType"):primaryInterfaceClass;
    }

    public DocumentDeclaration createRawValidator() {
        // Lazy, unsynchronised initialisation: concurrent first calls may each deserialize the
        // fragment, and the last assignment is the one kept.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        // A new declaration wraps the shared grammar on each call, so callers do not share
        // validator state.
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into an Error so the lazy lookups can run in field
     * initialisers and expressions without try blocks.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States: 0 start; 1 inside a properties start tag; 2 waiting for its end; 3 after properties;
     * 4 inside a resetProperties start tag; 5 waiting for its end; 6 after reset properties; 7
     * inside an extensions element; 8 waiting for its end; 9 after extensions, where anything else
     * ends this object.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets the runtime resume this handler at a chosen state instead of state 0.
         */
        protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Points at the enclosing instance whose lists this handler fills.
         */
        public java.lang.Object owner() {
            return JAXBPropertyListTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
            throws SAXException {
            int attIdx;
            while (true) {
                switch (state) {
                    // States 0 and 3 accept a properties element the same way, so any number of
                    // properties elements may appear, including none.
                    case  0 :
                        if (("properties" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // Any other element means the properties group is over; continue re-checks
                        // the same event in state 3.
                        state = 3;
                        continue;
                    // An element arriving while the properties attributes are still pending: the
                    // lang or name attribute is consumed first, and the event is passed to the
                    // context's current handler instead of being handled here.
                    case  1 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "name");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // After properties, either another properties element or the first
                    // resetProperties element may follow.
                    case  3 :
                        if (("properties" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        if (("resetProperties" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        // Neither matched, so the event is tried against the rules of state 6.
                        state = 6;
                        continue;
                    // Reset properties may repeat here, but a properties element is no longer
                    // accepted at this point.
                    case  6 :
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        if (("resetProperties" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        state = 9;
                        continue;
                    // Once an extensions element has been read, only further extensions elements
                    // are accepted.
                    case  9 :
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        // The element belongs to whatever contains this list, so the same event is
                        // passed up to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Only the name attribute leads to a reset-property child, unlike state 1,
                    // which also takes lang.
                    case  4 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  7 :
                        // Content in no namespace or in the WSRP types namespace is not taken as
                        // extension content and goes to the default handling below.
                        if (("" == ___uri)||("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            break;
                        }
                        // Any other element becomes an extension child; the child parses the
                        // element and this handler resumes in state 8 once it hands control back.
                        _Extensions.add(((JAXBExtensionTypeImpl) spawnChildFromEnterElement(((extensionTypeImplClass = ((extensionTypeImplClass == null)?JAXBPropertyListTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl"):extensionTypeImplClass))), 8, ___uri, ___local, ___qname, __atts)));
                        return ;
                    default:
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Mirrors enterElement: in states 0, 3 and 6 an end tag means the remaining groups are
         * empty, so the state is advanced to 9 and control goes back to the parent.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // The end of the properties wrapper restores the attribute set pushed in
                    // enterElement; each push needs exactly this one pop.
                    case  2 :
                        if (!(("properties" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            break;
                        }
                        context.popAttributes();
                        state = 3;
                        return ;
                    // Same pop for a resetProperties wrapper, after which another resetProperties
                    // or an extensions element may follow.
                    case  5 :
                        if (!(("resetProperties" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            break;
                        }
                        context.popAttributes();
                        state = 6;
                        return ;
                    case  4 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    // After an extension child returns, only the closing extensions tag is
                    // accepted; other end tags go to the default handling.
                    case  8 :
                        if (!(("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            break;
                        }
                        context.popAttributes();
                        state = 9;
                        return ;
                    case  1 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "name");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Attribute events drive child creation: a property or reset-property child is spawned
         * from the attribute that identifies it.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // Only an unqualified name attribute starts a reset-property child, and this
                    // handler resumes in state 5.
                    case  4 :
                        if (!(("name" == ___local)&&("" == ___uri))) {
                            break;
                        }
                        _ResetProperties.add(((JAXBResetPropertyTypeImpl) spawnChildFromEnterAttribute(((resetPropertyTypeImplClass = ((resetPropertyTypeImplClass == null)?JAXBPropertyListTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBResetPropertyTypeImpl"):resetPropertyTypeImplClass))), 5, ___uri, ___local, ___qname)));
                        return ;
                    // Either xml:lang or an unqualified name attribute starts a property child;
                    // both paths spawn the same type and resume in state 2.
                    case  1 :
                        if (("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri)) {
                            _Properties.add(((JAXBPropertyTypeImpl) spawnChildFromEnterAttribute(((propertyTypeImplClass = ((propertyTypeImplClass == null)?JAXBPropertyListTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyTypeImpl"):propertyTypeImplClass))), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        if (("name" == ___local)&&("" == ___uri)) {
                            _Properties.add(((JAXBPropertyTypeImpl) spawnChildFromEnterAttribute(((propertyTypeImplClass = ((propertyTypeImplClass == null)?JAXBPropertyListTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPropertyTypeImpl"):propertyTypeImplClass))), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Same routing as leaveElement for the empty-group states, with pending lang or name
         * attributes consumed before the event is forwarded.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  4 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "name");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text in states 0, 3 and 6 also ends this object by advancing to 9 and reverting to the
         * parent.
         */
        public void handleText(java.lang.String value)
            throws SAXException {
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  3 :
                            state = 6;
                            continue;
                        case  6 :
                            state = 9;
                            continue;
                        case  9 :
                            revertToParentFromText(value);
                            return ;
                        // Pending name attribute is consumed before the text goes to the current
                        // handler, so the reset-property child exists before it sees any text.
                        case  4 :
                            int attIdx = context.getAttribute("", "name");
                            if (attIdx>= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            break;
                        case  1 :
                            attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                            if (attIdx>= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "name");
                            if (attIdx>= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            break;
                        default:
                            break;
                    }
                    // Text arriving in any state not listed above leaves the loop without being
                    // passed to the superclass.
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                // Any runtime failure while routing the text is passed to
                // handleUnexpectedTextException together with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
