/*
 * Holds a list of NamedString child objects and moves it between XML and Java through a JAXB-style
 * runtime. On output, serializeBody writes one NamedString element per list entry, asking each
 * child for its namespace URIs, its attributes and its body, in that order. On input, the nested
 * Unmarshaller is a state machine driven by SAX-style events from an UnmarshallingContext: it
 * recognises each NamedString element, spawns a JAXBNamedStringTypeImpl child handler when the
 * name attribute is reached, and appends that child to the same list that getNamedString returns.
 * createRawValidator supplies an MSV validator whose grammar is shared by all instances.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBNamedStringArrayType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBNamedStringArrayTypeImpl implements JAXBNamedStringArrayType, com.sun.xml.bind.JAXBObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject
{

    /**
     * Backs getNamedString; the Unmarshaller appends to it and serializeBody reads it, so entries
     * must be JAXBObject instances, or the casts during serialization fail.
     */
    protected com.sun.xml.bind.util.ListImpl _NamedString;
    public final static java.lang.Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion.class);
    /**
     * Static, so the grammar is deserialized at most once per class load and then shared by every
     * instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.sun.portal.wsrp.common.jaxb.wsrp.JAXBNamedStringArrayType.class;
    }

    public JAXBNamedStringArrayTypeImpl() {
        super();
        // Starts empty, so a fresh object serializes to nothing and getNamedString never returns
        // null.
        _NamedString = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    }

    public java.util.List getNamedString() {
        return _NamedString;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBNamedStringArrayTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Walks the list from index 0 to its size and stops when idx reaches len; an empty list
        // writes no elements.
        int idx = 0;
        final int len = _NamedString.size();
        _SERIALIZE_NamedString:
        do {
            if (idx!= len) {
                context.startElement("urn:oasis:names:tc:wsrp:v1:types", "NamedString");
                // idx_1 and idx_2 are copies, so the URI and attribute passes read the same entry
                // without moving idx; only the body pass advances it. With two entries this yields
                // exactly two NamedString elements.
                int idx_1 = idx;
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _NamedString.get(idx_1++)), "NamedString");
                // Namespace declarations must be closed before attributes are written, and
                // attributes closed before the body, matching the order the serializer expects.
                context.endNamespaceDecls();
                int idx_2 = idx;
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _NamedString.get(idx_2++)), "NamedString");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _NamedString.get(idx++)), "NamedString");
                context.endElement();
            } else {
                break _SERIALIZE_NamedString;
            }
        } while (true);
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        final int len = _NamedString.size();
        _SERIALIZE_NamedString:
        do {
            if (idx!= len) {
                idx += 1;
            } else {
                break _SERIALIZE_NamedString;
            }
            ;
        } while (true);
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        final int len = _NamedString.size();
        _SERIALIZE_NamedString:
        do {
            if (idx!= len) {
                idx += 1;
            } else {
                break _SERIALIZE_NamedString;
            }
            ;
        } while (true);
    }

    public Class getPrimaryInterface() {
        return com.sun.portal.wsrp.common.jaxb.wsrp.JAXBNamedStringArrayType.class;
    }

    public DocumentDeclaration createRawValidator() {
        // Lazily built on first call and cached in the static field; each call still returns a new
        // REDocumentDeclaration over that shared grammar.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 is the start, 1 means inside a NamedString start tag waiting for its name
     * attribute, 2 means a child has finished and the closing tag is due, 3 means ready for
     * another NamedString or for handing control back to the parent.
     */
    public class Unmarshaller
        extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing at a chosen state instead of the default start state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JAXBNamedStringArrayTypeImpl.this;
        }

        /**
         * Element names are compared with ==, so the runtime must pass the same string instances
         * as these literals.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  1 :
                        // Once the name attribute is present, consuming it hands processing to
                        // whatever handler is now current and this event is forwarded there.
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  0 :
                        // A NamedString start tag saves its attributes on the context so the name
                        // attribute can be found and consumed later.
                        if (("NamedString" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // Any other element in the start state falls to state 3, which lets an
                        // empty list end cleanly and return control to the parent.
                        state = 3;
                        continue;
                    case  3 :
                        if (("NamedString" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // A non-NamedString element after the last entry ends this list and passes
                        // the event to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            } while (true);
            // Events that match no state reach the base class, which is expected to report them as
            // unexpected.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  1 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        // Closing NamedString tag pops the saved attributes, pairing with the push
                        // in enterElement, and moves to state 3 for a possible next entry.
                        if (("NamedString" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  0 :
                        // End of the enclosing element with no entries seen: switch to state 3 and
                        // retry, which reverts to the parent.
                        state = 3;
                        continue;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            // The child is created with return state 2 and added to the list
                            // immediately, so the list holds it before the child has read its own
                            // content.
                            _NamedString.add(((JAXBNamedStringTypeImpl) spawnChildFromEnterAttribute((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringTypeImpl.class), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  0 :
                        state = 3;
                        continue;
                }
                break;
            } while (true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  1 :
                        // Same forwarding rule as in enterElement: if the name attribute is still
                        // pending, consume it and let the current handler receive this event.
                        int attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        state = 3;
                        continue;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                do {
                    switch (state) {
                        case  1 :
                            int idx = context.getAttribute("", "name");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                // Text is forwarded only once the name attribute has been
                                // consumed; without that attribute in state 1 the text is dropped.
                                context.getCurrentHandler().text(value);
                                return ;
                            } else {
                                return ;
                            }
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        case  0 :
                            state = 3;
                            continue;
                    }
                    return ;
                } while (true);
            } catch (RuntimeException e) {
                 // Runtime failures during text handling, such as a failed conversion in a child,
                 // are turned into an unmarshalling error rather than escaping raw.
                 handleUnexpectedTextException(value, e);
            }
        }

    }

}
