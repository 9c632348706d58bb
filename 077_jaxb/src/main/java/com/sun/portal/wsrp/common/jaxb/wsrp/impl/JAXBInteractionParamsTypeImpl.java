/*
 * Binds the WSRP interaction-parameters element, which holds a portletStateChange string, an
 * optional interactionState string, and repeated formParameters, uploadContexts and extensions
 * children, to a Java object and writes it back out as XML. serializeBody writes the children in
 * the same order the nested Unmarshaller accepts them, so a written object can be read back. The
 * Unmarshaller is a numbered state machine. It fills the outer object's fields as SAX-style events
 * arrive and spawns child objects for the three list kinds. Class objects for the interface and
 * child implementations are resolved by name on first use and cached in static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInteractionParamsType;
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

/**
 * Holds two string fields and three live lists, and acts as its own serializer, validator source
 * and unmarshaller factory for the runtime interfaces it implements.
 */
public class JAXBInteractionParamsTypeImpl
    implements JAXBInteractionParamsType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Required element; serializeBody writes it on every call, whatever its value.
     */
    protected String _PortletStateChange;
    /**
     * Optional element; null means the interactionState element is omitted on output.
     */
    protected String _InteractionState;
    /**
     * Each list is created once in the constructor and never replaced, so a reference obtained
     * from a getter stays valid for the object's lifetime.
     */
    protected ListImpl _UploadContexts;
    protected ListImpl _Extensions;
    protected ListImpl _FormParameters;
    /**
     * Cache for the version class, filled while the static initializer of version runs.
     */
    static java.lang.Class jaxbVersionClass;
    /**
     * Resolving this during class initialization forces JAXBVersion to load; if it cannot be
     * found, classForName throws NoClassDefFoundError and this class fails to initialize.
     */
    public final static Class version = ((jaxbVersionClass)==null)?(jaxbVersionClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")):jaxbVersionClass;
    /**
     * Shared by every instance and built lazily by createRawValidator.
     */
    private static Grammar schemaFragment;
    /**
     * Each of these caches is filled by classForName on its first use and then reused on later
     * calls.
     */
    static java.lang.Class interactionParamsTypeClass;
    static java.lang.Class uploadContextTypeImplClass;
    static java.lang.Class extensionTypeImplClass;
    static java.lang.Class namedStringTypeImplClass;

    /**
     * Lazily resolves the interface class, using the same cache as getPrimaryInterface.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return ((interactionParamsTypeClass)==null)?(interactionParamsTypeClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInteractionParamsType")):interactionParamsTypeClass;
    }

    /**
     * The lists start empty rather than null, so the size() calls in the serializers and the add()
     * calls in the Unmarshaller need no null checks.
     */
    public JAXBInteractionParamsTypeImpl() {
        _UploadContexts = new ListImpl(new ArrayList());
        _Extensions = new ListImpl(new ArrayList());
        _FormParameters = new ListImpl(new ArrayList());
    }

    public String getPortletStateChange() {
        return _PortletStateChange;
    }

    public void setPortletStateChange(String value) {
        _PortletStateChange = value;
    }

    public String getInteractionState() {
        return _InteractionState;
    }

    public void setInteractionState(String value) {
        _InteractionState = value;
    }

    /**
     * Returns the live list, not a copy; callers add or remove elements here because no setter
     * exists for the list fields.
     */
    public List getUploadContexts() {
        return _UploadContexts;
    }

    public List getExtensions() {
        return _Extensions;
    }

    public List getFormParameters() {
        return _FormParameters;
    }

    /**
     * Returns a handler that starts in state 0 and writes the parsed values into this instance.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBInteractionParamsTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes portletStateChange, then interactionState if it is set, then every formParameters,
     * uploadContexts and extensions entry, in that order, to match the order the Unmarshaller
     * expects.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Each idxN/lenN pair walks one list; the lengths are read once, so the loops assume the
        // lists do not change while the object is written.
        int idx1 = 0;
        int len1 = _UploadContexts.size();
        int idx2 = 0;
        int len2 = _Extensions.size();
        int idx3 = 0;
        int len3 = _FormParameters.size();
        // A simple element follows the sequence start, end of namespace declarations, end of
        // attributes, text, end; the serializer relies on that order of calls.
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "portletStateChange");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((String) _PortletStateChange), "PortletStateChange");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // A null interactionState writes nothing, which matches the Unmarshaller treating the
        // element as optional in state 3.
        if (_InteractionState!= null) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "interactionState");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _InteractionState), "InteractionState");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Each list entry becomes one wrapper element whose namespace URIs, attributes and body
        // come from the child object itself.
        while (idx3 != len3) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "formParameters");
            // The idx_1 and idx_3 copies read the same entry as idx3 without moving it. Only the
            // childAsBody call advances idx3, so all three calls see one element. Example: with
            // two form parameters, the entries at 0, 0, 0 and then 1, 1, 1 are written.
            int idx_1 = idx3;
            context.childAsURIs(((JAXBObject) _FormParameters.get(idx_1++)), "FormParameters");
            context.endNamespaceDecls();
            int idx_3 = idx3;
            context.childAsAttributes(((JAXBObject) _FormParameters.get(idx_3++)), "FormParameters");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _FormParameters.get(idx3++)), "FormParameters");
            context.endElement();
        }
        // Upload contexts are written after the form parameters, using the same copy-then-advance
        // pattern.
        while (idx1 != len1) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "uploadContexts");
            int idx_0 = idx1;
            context.childAsURIs(((JAXBObject) _UploadContexts.get(idx_0++)), "UploadContexts");
            context.endNamespaceDecls();
            int idx_2 = idx1;
            context.childAsAttributes(((JAXBObject) _UploadContexts.get(idx_2++)), "UploadContexts");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _UploadContexts.get(idx1++)), "UploadContexts");
            context.endElement();
        }
        // Extensions are written last, after the upload contexts.
        while (idx2 != len2) {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            int idx_4 = idx2;
            context.childAsURIs(((JAXBObject) _Extensions.get(idx_4++)), "Extensions");
            context.endNamespaceDecls();
            int idx_5 = idx2;
            context.childAsAttributes(((JAXBObject) _Extensions.get(idx_5++)), "Extensions");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Extensions.get(idx2++)), "Extensions");
            context.endElement();
        }
    }

    /**
     * Writes no attributes for this element; each child's attributes are written inside its own
     * wrapper element by serializeBody, and these loops only step their counters to the list
     * lengths.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1 = _UploadContexts.size();
        int idx2 = 0;
        int len2 = _Extensions.size();
        int idx3 = 0;
        int len3 = _FormParameters.size();
        while (idx3 != len3) {
            idx3 += 1;
        }
        while (idx1 != len1) {
            idx1 += 1;
        }
        while (idx2 != len2) {
            idx2 += 1;
        }
    }

    /**
     * Like serializeAttributes, declares nothing at this level; child namespace URIs are emitted
     * per wrapper element through childAsURIs in serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1 = _UploadContexts.size();
        int idx2 = 0;
        int len2 = _Extensions.size();
        int idx3 = 0;
        int len3 = _FormParameters.size();
        while (idx3 != len3) {
            idx3 += 1;
        }
        while (idx1 != len1) {
            idx1 += 1;
        }
        while (idx2 != len2) {
            idx2 += 1;
        }
    }

    /**
     * Shares the interactionParamsTypeClass cache with PRIMARY_INTERFACE_CLASS, so whichever runs
     * first resolves the class for both.
     */
    public Class getPrimaryInterface() {
        return ((interactionParamsTypeClass)==null)?(interactionParamsTypeClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInteractionParamsType")):interactionParamsTypeClass;
    }

    /**
     * The grammar is deserialized once and stored in the static field. Each call still returns a
     * new declaration object wrapping that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so a missing class
     * surfaces as an unchecked Error at the point of first use.
     */
    static java.lang.Class classForName(java.lang.String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * An inner class, so each handler writes straight into the fields of the
     * JAXBInteractionParamsTypeImpl instance that created it.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------");
        }

        /**
         * Lets a caller resume parsing at a given state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The runtime uses this to know which object the parsed values belong to.
         */
        public Object owner() {
            return ((Object) JAXBInteractionParamsTypeImpl.this);
        }

        /**
         * Matches the incoming element against the state. A match either records it and moves to a
         * new state, or spawns a child. If an optional element is absent, the code advances the
         * state and re-dispatches the same event.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // The labelled loop lets a case change state and continue, so one event can pass
            // through several skipped optional states. Example: after portletStateChange, a
            // formParameters start goes 3 to 6 and is then matched, reaching state 7.
            __L: do {
                switch (state) {
                    case  0 :
                        // Names are compared with ==, so a match needs the runtime to supply the
                        // same String instances as these literals, as interned strings would be.
                        if ((("portletStateChange" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                    // State 3 follows the closing portletStateChange; a missing interactionState
                    // falls through to the formParameters check in state 6.
                    case  3 :
                        if ((("interactionState" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        // Skipping to 6 without consuming the event is what makes interactionState
                        // optional.
                        state = 6;
                        continue __L;
                    // The first formParameters entry is optional; when it is absent, checking
                    // moves on to uploadContexts and extensions in state 9.
                    case  6 :
                        if ((("formParameters" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue __L;
                    // Inside a formParameters wrapper, a child element is handled only once the
                    // wrapper's name attribute is found. The attribute is consumed and the same
                    // event goes to whatever handler the context now reports as current.
                    case  7 :
                        {
                            int i = -1;
                            // getAttribute returns a negative index when the attribute is absent,
                            // and the code then drops to the base handler.
                            if ((i = context.getAttribute("", "name")) >= 0) {
                                context.consumeAttribute(i);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                        }
                        break;
                    // State 9 allows a further formParameters entry, the first uploadContexts
                    // entry, or neither; the last case passes the event on to state 12.
                    case  9 :
                        if ((("formParameters" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        if ((("uploadContexts" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue __L;
                    // The upload-context body is recognized by its first mimeType element. A new
                    // upload-context object is spawned to parse it and added to the list; parsing
                    // resumes here in state 11.
                    case  10 :
                        if ((("mimeType" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            _UploadContexts.add(((JAXBUploadContextTypeImpl) spawnChildFromEnterElement(((uploadContextTypeImplClass)==null)?(uploadContextTypeImplClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUploadContextTypeImpl")):uploadContextTypeImplClass, 11, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // State 12 allows a further uploadContexts entry, the first extensions entry,
                    // or neither; the last case passes the event on to state 15.
                    case  12 :
                        if ((("uploadContexts" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        }
                        if ((("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue __L;
                    // Inside an extensions wrapper, the first element in any namespace other than
                    // the empty one and the WSRP types namespace starts an extension object, which
                    // resumes this handler in state 14.
                    case  13 :
                        if (("" != ___uri)&&("urn:oasis:names:tc:wsrp:v1:types" != ___uri)) {
                            _Extensions.add(((JAXBExtensionTypeImpl) spawnChildFromEnterElement(((extensionTypeImplClass)==null)?(extensionTypeImplClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")):extensionTypeImplClass, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // State 15 is the end of the content model. A further extensions entry is
                    // still accepted; any other element hands control back to the parent handler.
                    case  15 :
                        if ((("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Reached only by a break, that is, when no case accepted the event, so the base
                // handler deals with it.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            } while (true);
        }

        /**
         * Closes whatever the matching enter moved into. States 3, 6, 9 and 12 have no end tag to
         * wait for, so they step past absent optional parts and re-dispatch the end event.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            __L: do {
                switch (state) {
                    // State 2 is reached after the portletStateChange text; popping its attributes
                    // balances the pushAttributes call made on entry.
                    case  2 :
                        if ((("portletStateChange" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue __L;
                    case  5 :
                        if ((("interactionState" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue __L;
                    // As in enterElement, an end event inside a formParameters wrapper is handed
                    // on only after the pending name attribute is consumed.
                    case  7 :
                        {
                            int i = -1;
                            if ((i = context.getAttribute("", "name")) >= 0) {
                                context.consumeAttribute(i);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                        }
                        break;
                    // State 8 is where the spawned form-parameter object hands control back;
                    // closing the wrapper returns to 9, where another entry may start.
                    case  8 :
                        if ((("formParameters" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        state = 12;
                        continue __L;
                    case  11 :
                        if ((("uploadContexts" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  12 :
                        state = 15;
                        continue __L;
                    // Closing an extensions wrapper returns to 15, which allows another extensions
                    // entry or finishes this element.
                    case  14 :
                        if ((("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    // An end tag in state 15 belongs to the parent, so control and the event are
                    // handed back.
                    case  15 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        /**
         * The only attribute this handler accepts itself is name on a formParameters wrapper; the
         * skip states forward the event just as the element handlers do.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            __L: do {
                switch (state) {
                    case  3 :
                        state = 6;
                        continue __L;
                    case  6 :
                        state = 9;
                        continue __L;
                    // The name attribute marks the start of a form-parameter object. It is
                    // spawned, added to _FormParameters, and returns control in state 8.
                    case  7 :
                        if ((("name" == ___local)&&("" == ___uri))) {
                            _FormParameters.add(((JAXBNamedStringTypeImpl) spawnChildFromEnterAttribute(((namedStringTypeImplClass)==null)?(namedStringTypeImplClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringTypeImpl")):namedStringTypeImplClass, 8, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  9 :
                        state = 12;
                        continue __L;
                    case  12 :
                        state = 15;
                        continue __L;
                    case  15 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        /**
         * Mirrors enterAttribute; in state 7 the pending name attribute is consumed and the event
         * goes to the current handler.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            __L: do {
                switch (state) {
                    case  3 :
                        state = 6;
                        continue __L;
                    case  6 :
                        state = 9;
                        continue __L;
                    case  7 :
                        {
                            int i = -1;
                            if ((i = context.getAttribute("", "name")) >= 0) {
                                context.consumeAttribute(i);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                        }
                        break;
                    case  9 :
                        state = 12;
                        continue __L;
                    case  12 :
                        state = 15;
                        continue __L;
                    case  15 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        /**
         * Text in states 1 and 4 is the content of the two string elements. Text in other states
         * is either forwarded, passed to the parent, or ignored.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                __L: do {
                    switch (state) {
                        // Stores the text and moves to 2, where the closing portletStateChange tag
                        // is expected.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            state = 6;
                            continue __L;
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  6 :
                            state = 9;
                            continue __L;
                        // Text inside a formParameters wrapper goes to the current handler only
                        // when the name attribute is present; otherwise it is dropped.
                        case  7 :
                            {
                                int i = -1;
                                if ((i = context.getAttribute("", "name")) >= 0) {
                                    context.consumeAttribute(i);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                            }
                            // Returns without an error, so text arriving in state 7 without a name
                            // attribute is ignored.
                            return ;
                        case  9 :
                            state = 12;
                            continue __L;
                        case  12 :
                            state = 15;
                            continue __L;
                        case  15 :
                            revertToParentFromText(value);
                            return ;
                    }
                    // Text in states with no case, such as 0, 2 or 5, is ignored rather than
                    // reported.
                    return ;
                } while (true);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the text unchanged as the portletStateChange value; no conversion takes place.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _PortletStateChange = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text unchanged as the interactionState value, the counterpart of eatText1.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _InteractionState = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
