/*
 * Converts a list of pair objects between Java and XML. serializeBody writes each list entry as
 * its own values element. The nested Unmarshaller rebuilds the list from parser events: it adds
 * one MultiValuePairTypeImpl for each values element that carries a key attribute. Both directions
 * share the _Values list, so entries added through getValues are the ones written out, and parsed
 * entries are appended after any already present. The interface, version and pair Class objects
 * are looked up by name on first use and cached in static fields, and the validator grammar is
 * cached the same way.
 */
package com.sun.portal.wsrp.common.jaxb.consumer.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.consumer.MultiValueMapType;
import com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.consumer.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class MultiValueMapTypeImpl implements MultiValueMapType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Appended to by unmarshalling, one pair object per values element, and read in index order by
     * serializeBody.
     */
    protected ListImpl _Values = new ListImpl(new ArrayList());
    /**
     * Resolves the JAXBVersion class while this class initialises and keeps it in
     * jaxbVersionClass; if the class cannot be found, initialisation fails with
     * NoClassDefFoundError.
     */
    public final static Class version = (com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValueMapTypeImpl.jaxbVersionClass == null ? (com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValueMapTypeImpl.jaxbVersionClass = com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValueMapTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.consumer.impl.JAXBVersion")) : com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValueMapTypeImpl.jaxbVersionClass);
    /**
     * Static, so it is parsed on the first createRawValidator call and reused by every instance
     * after that.
     */
    private static Grammar schemaFragment;
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class multiValueMapTypeClass;
    static java.lang.Class multiValuePairTypeImplClass;

    /**
     * Uses the same lazy lookup and the same multiValueMapTypeClass cache as getPrimaryInterface,
     * so the interface is loaded at most once under normal single-threaded use.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValueMapTypeImpl.multiValueMapTypeClass == null ? (com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValueMapTypeImpl.multiValueMapTypeClass = com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValueMapTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.consumer.MultiValueMapType")) : com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValueMapTypeImpl.multiValueMapTypeClass;
    }

    /**
     * Returns the field itself, not a copy, so a caller's changes go straight into the list that
     * serializeBody writes.
     */
    public List getValues() {
        return _Values;
    }

    /**
     * Gives a new handler bound to this instance; owner() reports this object, and the pairs it
     * parses are added to this object's _Values.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValueMapTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
            throws SAXException {
        {
            // Writes one values element per entry, in the empty namespace; with two entries the
            // output is two sibling values elements in list order.
            int idx = 0;
            int len = _Values.size();
            while (idx!= len) {
                context.startElement("", "values");
                // The child's namespace URIs, its attributes and then its body must be written in
                // this order, because endNamespaceDecls and endAttributes close each phase before
                // the next one can start.
                context.childAsURIs(((JAXBObject) _Values.get(idx)), "Values");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) _Values.get(idx)), "Values");
                context.endAttributes();
                // idx is only incremented on the third get, so all three calls in one pass refer
                // to the same entry.
                context.childAsBody(((JAXBObject) _Values.get(idx++)), "Values");
                context.endElement();
            }
        }
    }

    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        {
            int len = _Values.size();
            for (int i = 0;i!= len; i ++) {
            }
        }
    }

    public void serializeURIs(XMLSerializer context)
            throws SAXException {
        {
            int len = _Values.size();
            for (int i = 0;i!= len; i ++) {
            }
        }
    }

    public Class getPrimaryInterface() {
        // Returns the MultiValueMapType interface and loads it on first use into the cache it
        // shares with PRIMARY_INTERFACE_CLASS.
        return com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValueMapTypeImpl.multiValueMapTypeClass == null ? (com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValueMapTypeImpl.multiValueMapTypeClass = com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValueMapTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.consumer.MultiValueMapType")) : com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValueMapTypeImpl.multiValueMapTypeClass;
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized on the first call only; each later call wraps the cached
        // grammar in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    static java.lang.Class classForName(java.lang.String className) {
        try {
            // A missing class becomes a NoClassDefFoundError, an Error, so callers of the lazy
            // lookups need no checked-exception handling.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // State-driven unmarshaller: each handler re-dispatches until the current state consumes the event.
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Used to resume at a given state; the states handled below are 0 (start), 1 (inside
         * values before key), 2 (child pair finished) and 3 (between values elements).
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            // Points at the enclosing instance, whose _Values list is filled during parsing.
            return MultiValueMapTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            int attIdx;
            while (true) {
                // Trace for two values elements, each with a key, followed by the parent's end
                // tag: 0 to 1 on the first start tag, a pair child is spawned and hands back at 2,
                // the end tag moves to 3, the second start tag returns to 1, and at 3 the parent's
                // end tag goes back to the parent.
                switch (state) {
                    case  3 :
                        // The == checks compare by identity, so they match only if the context
                        // passes interned name strings; state 3 either accepts another values
                        // element or returns the event to the parent handler.
                        if ((("values" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  0 :
                        if ((("values" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // A non-values element at the start means the list is empty, so the
                        // handler moves to 3 and re-dispatches, which returns control to the
                        // parent.
                        state = 3;
                        continue;
                    case  1 :
                        // A values element must carry a key attribute; consuming it lets the pair
                        // child take over before the element's contents are handled.
                        attIdx = context.getAttribute("", "key");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            // The current handler may by now be the spawned pair child, so the
                            // event goes to it rather than to this handler.
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                }
                // Any other case is left to the base class, which receives the unmatched event.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int attIdx;
            while (true) {
                switch (state) {
                    case  2 :
                        // Only the closing values tag ends a pair; popping matches the push done
                        // on entry, and state 3 allows a further values element.
                        if ((("values" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        attIdx = context.getAttribute("", "key");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        if ((("key" == ___local)&&("" == ___uri))) {
                            // Adds a new pair object to the list and starts its own handler; 2 is
                            // the state this handler resumes in when the child returns control.
                            _Values.add(((com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValuePairTypeImpl) spawnChildFromEnterAttribute(((com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValueMapTypeImpl.multiValuePairTypeImplClass == null ? (com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValueMapTypeImpl.multiValuePairTypeImplClass = com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValueMapTypeImpl.classForName("com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValuePairTypeImpl")) : com.sun.portal.wsrp.common.jaxb.consumer.impl.MultiValueMapTypeImpl.multiValuePairTypeImplClass)), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int attIdx;
            while (true) {
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        // Like the element events, a pending key attribute is consumed first and
                        // the event is forwarded to whichever handler is current.
                        attIdx = context.getAttribute("", "key");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void handleText(String value)
                throws SAXException {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        case  0 :
                            state = 3;
                            continue;
                        case  1 :
                            attIdx = context.getAttribute("", "key");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // In state 1 with no key attribute, the text is dropped without error.
                            return ;
                        default:
                            // Text in state 2, after a pair finishes but before its closing tag,
                            // is ignored.
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // Runtime failures while routing text go to the base class's handler rather than
                // escaping as unchecked exceptions.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
