/*
 * Holds a WSRP blocking-interaction response and converts it to and from XML. The response has an
 * optional update response, an optional redirect URL and a list of extensions. serializeBody
 * writes these as child elements in the fixed order updateResponse, redirectURL, extensions,
 * skipping null fields. The nested Unmarshaller accepts the same elements in the same order from
 * SAX events, writing straight into the enclosing object's fields and handing nested content to
 * child unmarshallers. Class objects for the interface and the child implementations are loaded by
 * name on first use and cached in static fields, and the validator grammar is likewise built once
 * and shared by all instances.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBBlockingInteractionResponseType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUpdateResponseType;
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

public class JAXBBlockingInteractionResponseTypeImpl
    implements JAXBBlockingInteractionResponseType,
        JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Backing list handed out as-is by getExtensions, so callers edit it directly, and the
     * unmarshaller appends one entry per extension it reads. serializeBody casts every entry to
     * JAXBObject, so anything added must implement it.
     */
    protected ListImpl _Extensions = new ListImpl(new ArrayList());

    /**
     * Null means serializeBody writes no redirectURL element; unmarshalling leaves it null when
     * that element is absent.
     */
    protected String _RedirectURL;

    /**
     * Null means serializeBody writes no updateResponse element; unmarshalling sets it only when
     * that element carries one of the four recognised children.
     */
    protected JAXBUpdateResponseType _UpdateResponse;

    static java.lang.Class versionClass;

    /**
     * Resolved while this class is initialized, so if the named class is absent, loadClass throws
     * NoClassDefFoundError at that point and this class cannot be used.
     */
    public static final Class version = ((versionClass == null)
        ? (versionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion"))
        : versionClass);

    /**
     * Shared by all instances and filled on the first createRawValidator call.
     */
    private static Grammar schemaFragment;

    /**
     * This field and the two Class fields after it are lazy caches: each is null until its first
     * lookup through loadClass and reused afterwards.
     */
    static java.lang.Class blockingInteractionResponseTypeClass;

    static java.lang.Class updateResponseTypeImplClass;

    static java.lang.Class extensionTypeImplClass;

    /**
     * Shares its cache field with getPrimaryInterface, so whichever runs first does the lookup for
     * both.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (blockingInteractionResponseTypeClass == null)
        ? (blockingInteractionResponseTypeClass =
        loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBBlockingInteractionResponseType"))
            : blockingInteractionResponseTypeClass;
    }

    public List getExtensions() {
        return _Extensions;
    }

    public String getRedirectURL() {
        return _RedirectURL;
    }

    /**
     * No check is made, so null is accepted and simply suppresses the element on output.
     */
    public void setRedirectURL(String value) {
        _RedirectURL = ((String) value);
    }

    public JAXBUpdateResponseType getUpdateResponse() {
        return _UpdateResponse;
    }

    public void setUpdateResponse(JAXBUpdateResponseType value) {
        _UpdateResponse = ((JAXBUpdateResponseType) value);
    }

    /**
     * The returned handler's owner is this instance, so the events it receives fill this object's
     * fields rather than a new object's.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBBlockingInteractionResponseTypeImpl.Unmarshaller(context);
    }

    /**
     * The element order here must match the unmarshaller's state order (updateResponse,
     * redirectURL, extensions), or output written here could not be read back.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
        int idx1_0 = 0;
        // The size is read once, so the loop writes exactly the entries present when serialization
        // begins.
        int len1_0 = _Extensions.size();
        if (_UpdateResponse != null) {
            // Each child is written in a fixed call order: namespace URIs, end of namespace
            // declarations, attributes, end of attributes, body, end element; the serializer needs
            // this order to place declarations and attributes on the open tag.
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "updateResponse");
            context.childAsURIs(((JAXBObject) _UpdateResponse), "UpdateResponse");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _UpdateResponse), "UpdateResponse");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _UpdateResponse), "UpdateResponse");
            context.endElement();
        }
        if (_RedirectURL != null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "redirectURL");
            context.endNamespaceDecls();
            context.endAttributes();
            // A failure converting the value to text is passed to
            // Util.handlePrintConversionException rather than thrown from here, and the element is
            // still closed afterwards.
            try {
                context.text(((String) _RedirectURL), "RedirectURL");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        while (idx1_0 != len1_0) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            // idx2_0 and idx3_0 copy idx1_0 so the URI and attribute phases read the same entry as
            // the body phase, while only idx1_0 advances the loop. With two extensions, the first
            // pass uses index 0 in all three phases and leaves idx1_0 at 1; the second uses index
            // 1 and leaves idx1_0 at 2, which equals len1_0, so the loop stops.
            int idx2_0 = idx1_0;
            context.childAsURIs(((JAXBObject) _Extensions.get(idx2_0++)), "Extensions");
            context.endNamespaceDecls();
            int idx3_0 = idx1_0;
            context.childAsAttributes(((JAXBObject) _Extensions.get(idx3_0++)), "Extensions");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Extensions.get(idx1_0++)), "Extensions");
            context.endElement();
        }
    }

    /**
     * Writes nothing: the loop only counts through the extensions. Each extension's attributes are
     * written inside its own extensions element by serializeBody.
     */
    public void serializeAttributes(XMLSerializer context) throws SAXException {
        int idx1_0 = 0;
        int len1_0 = _Extensions.size();
        while (idx1_0 != len1_0) {
            idx1_0 += 1;
        }
    }

    /**
     * Likewise writes nothing; each extension's namespace URIs are declared inside its extensions
     * element by serializeBody.
     */
    public void serializeURIs(XMLSerializer context) throws SAXException {
        int idx1_0 = 0;
        int len1_0 = _Extensions.size();
        while (idx1_0 != len1_0) {
            idx1_0 += 1;
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (blockingInteractionResponseTypeClass == null)
        ? (blockingInteractionResponseTypeClass =
        loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBBlockingInteractionResponseType"))
            : blockingInteractionResponseTypeClass;
    }

    /**
     * The grammar is deserialized only on the first call and kept in the static field; each call
     * then wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment =
            SchemaDeserializer.deserialize(
                "");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, so static initializers and lazy lookups can call it without a throws clause.
     */
    static java.lang.Class loadClass(String p0) {
        try {
            return java.lang.Class.forName(p0);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * State machine that builds this object from SAX events.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * The state is assigned after the public constructor runs, so the caller's start state
         * replaces whatever state the superclass set.
         */
        protected Unmarshaller(UnmarshallingContext context,
                               int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing instance is the object being built; child results and text are stored into
         * its fields.
         */
        public Object owner() {
            return JAXBBlockingInteractionResponseTypeImpl.this;
        }

        /**
         * States: 0 before updateResponse, 1 just inside it, 2 after its content, 3 before
         * redirectURL, 4 inside it awaiting text, 5 after its text, 6 before the first extensions
         * element, 7 inside one, 8 after its content, 9 after a finished extensions element.
         */
        public void enterElement(String ___uri, String ___local, String ___qname,
                                 Attributes __atts)
            throws SAXException {
            switch (state) {
                case 0:
                    if ((("updateResponse" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    } else {
                        // No break follows, so control falls into the next case and an absent
                        // optional element is skipped. For example, an extensions element arriving
                        // in state 0 fails the test here and moves to 3, fails there and moves to
                        // 6, then matches and enters state 7.
                        state = 3;
                    }
                case 3:
                    if ((("redirectURL" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return;
                    } else {
                        state = 6;
                    }
                case 6:
                    if ((("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        context.pushAttributes(__atts, false);
                        state = 7;
                        return;
                    } else {
                        state = 9;
                    }
                // Repeated extensions elements loop back to state 7. Any other element means this
                // object is complete, so the event is handed back to the parent handler.
                case 9:
                    if ((("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        context.pushAttributes(__atts, false);
                        state = 7;
                        return;
                    } else {
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                // Any of these four names begins the update response content. The event is
                // forwarded to a new JAXBUpdateResponseTypeImpl child. The 2 passed along matches
                // the state in which leaveElement accepts the closing updateResponse tag.
                case 1:
                    if ((("sessionContext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        _UpdateResponse = ((JAXBUpdateResponseTypeImpl) spawnChildFromEnterElement((updateResponseTypeImplClass == null)
                                                                                                   ? (updateResponseTypeImplClass =
                                                                                                      loadClass(
                                                                                                          "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUpdateResponseTypeImpl"))
                                                                                                   : updateResponseTypeImplClass,
                                                                                                   2, ___uri,
                                                                                                   ___local, ___qname,
                                                                                                   __atts));
                        return;
                    } else if ((("portletContext" == ___local) &&
                                ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        _UpdateResponse = ((JAXBUpdateResponseTypeImpl) spawnChildFromEnterElement((updateResponseTypeImplClass == null)
                                                                                                   ? (updateResponseTypeImplClass =
                                                                                                      loadClass(
                                                                                                          "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUpdateResponseTypeImpl"))
                                                                                                   : updateResponseTypeImplClass,
                                                                                                   2, ___uri,
                                                                                                   ___local, ___qname,
                                                                                                   __atts));
                        return;
                    } else if ((("markupContext" == ___local) &&
                                ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        _UpdateResponse = ((JAXBUpdateResponseTypeImpl) spawnChildFromEnterElement((updateResponseTypeImplClass == null)
                                                                                                   ? (updateResponseTypeImplClass =
                                                                                                      loadClass(
                                                                                                          "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUpdateResponseTypeImpl"))
                                                                                                   : updateResponseTypeImplClass,
                                                                                                   2, ___uri,
                                                                                                   ___local, ___qname,
                                                                                                   __atts));
                        return;
                    } else if ((("navigationalState" == ___local) &&
                                ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        _UpdateResponse = ((JAXBUpdateResponseTypeImpl) spawnChildFromEnterElement((updateResponseTypeImplClass == null)
                                                                                                   ? (updateResponseTypeImplClass =
                                                                                                      loadClass(
                                                                                                          "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUpdateResponseTypeImpl"))
                                                                                                   : updateResponseTypeImplClass,
                                                                                                   2, ___uri,
                                                                                                   ___local, ___qname,
                                                                                                   __atts));
                        return;
                    } else {
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                // Only elements whose namespace is neither empty nor the WSRP types namespace
                // become extension content. Each one spawns a JAXBExtensionTypeImpl child that is
                // appended to the list; with 8 passed along, leaveElement can then accept the
                // closing extensions tag.
                case 7:
                    if (((("" == ___uri) || ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) == false)) {
                        _Extensions.add(((JAXBExtensionTypeImpl) spawnChildFromEnterElement((extensionTypeImplClass == null)
                                                                                            ? (extensionTypeImplClass =
                                                                                               loadClass(
                                                                                                   "com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl"))
                                                                                            : extensionTypeImplClass, 8, ___uri,
                                                                                            ___local, ___qname,
                                                                                            __atts)));
                        return;
                    } else {
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                // redirectURL holds text only, so an element inside it, or any element in an
                // unlisted state, goes to the superclass.
                case 4:
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException {
            // An end tag seen while an optional element is still pending closes this object. The
            // fall-through advances the state to 9 and hands the event to the parent. For example,
            // an empty response reaching its end tag in state 0 steps through 3, 6 and 9 before
            // reverting.
            switch (state) {
                case 0:
                    state = 3;
                case 3:
                    state = 6;
                case 6:
                    state = 9;
                case 9:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                case 2:
                    // Each closing tag pops the attributes pushed when its element was entered,
                    // keeping the context's attribute stack balanced.
                    if ((("updateResponse" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        context.popAttributes();
                        state = 3;
                        return;
                    } else {
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                case 5:
                    if ((("redirectURL" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        context.popAttributes();
                        state = 6;
                        return;
                    } else {
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                case 8:
                    if ((("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                        context.popAttributes();
                        state = 9;
                        return;
                    } else {
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                // An end tag in these states arrives before the required content: updateResponse
                // with no recognised child, extensions with no foreign-namespace child, or
                // redirectURL with no text event. The superclass deals with it.
                case 1:
                case 7:
                case 4:
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    return;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException {
            // In the pending states an attribute belongs to the parent's element, so it falls
            // through to state 9 and is returned to the parent. Inside a child element it goes to
            // the superclass.
            switch (state) {
                case 0:
                    state = 3;
                case 3:
                    state = 6;
                case 6:
                    state = 9;
                case 9:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                case 1:
                case 2:
                case 7:
                case 8:
                case 4:
                case 5:
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException {
            // Mirrors enterAttribute: pending states revert to the parent after advancing to 9,
            // and all others defer to the superclass.
            switch (state) {
                case 0:
                    state = 3;
                case 3:
                    state = 6;
                case 6:
                    state = 9;
                case 9:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                case 1:
                case 2:
                case 7:
                case 8:
                case 4:
                case 5:
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return;
            }
        }

        public void handleText(String value)
            throws SAXException {
            // Text in a pending state ends this object and goes to the parent, and text in state 4
            // becomes the redirect URL. In the remaining states the switch falls out and the break
            // leaves the loop, so that text is dropped. Any RuntimeException is routed to
            // handleUnexpectedTextException.
            try {
                while (true) {
                    switch (state) {
                        case 0:
                            state = 3;
                        case 3:
                            state = 6;
                        case 6:
                            state = 9;
                        case 9:
                            revertToParentFromText(value);
                            return;
                        case 4:
                            eatText1(((String) value));
                            state = 5;
                            return;
                        case 1:
                        case 2:
                        case 7:
                        case 8:
                        case 5:
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the text unchanged as the redirect URL; any exception during the assignment is
         * reported through handleParseConversionException instead of being thrown.
         */
        private void eatText1(String value)
            throws SAXException {
            try {
                _RedirectURL = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
