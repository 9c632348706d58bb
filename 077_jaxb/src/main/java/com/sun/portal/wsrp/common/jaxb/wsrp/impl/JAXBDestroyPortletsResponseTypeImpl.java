/*
 * Maps a WSRP destroyPortlets response, holding a list of destroyFailed entries followed by a list
 * of extensions, between XML and Java objects. serializeBody writes each list as a run of child
 * elements in the urn:oasis:names:tc:wsrp:v1:types namespace. The inner Unmarshaller is a state
 * machine that consumes SAX-style events, spawns a child handler for each entry and adds the
 * result to the matching list. Both directions share the two live ListImpl fields, and class
 * lookups are cached lazily in static fields through classForName.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBDestroyPortletsResponseType;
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

public class JAXBDestroyPortletsResponseTypeImpl implements JAXBDestroyPortletsResponseType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Filled by the unmarshaller with JAXBDestroyFailedTypeImpl children and written out first by
     * serializeBody; getDestroyFailed hands out this same list, so edits through the getter change
     * what is serialized.
     */
    protected ListImpl _DestroyFailed;
    /**
     * Filled with JAXBExtensionTypeImpl children and always serialized after every destroyFailed
     * entry.
     */
    protected ListImpl _Extensions;
    /**
     * Shared by all instances and built only on the first createRawValidator call.
     */
    private static Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (jaxbDestroyPortletsResponseTypeClass == null?(jaxbDestroyPortletsResponseTypeClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBDestroyPortletsResponseType")):jaxbDestroyPortletsResponseTypeClass);
    }

    public final static Class version;

    static {
        // Resolving the version class during static initialization means a missing class fails as
        // NoClassDefFoundError as soon as this class loads.
        version = (JAXBDestroyPortletsResponseTypeImpl.jaxbVersionClass == null?(jaxbVersionClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")):JAXBDestroyPortletsResponseTypeImpl.jaxbVersionClass);
    }

    public List getDestroyFailed() {
        return _DestroyFailed;
    }

    public List getExtensions() {
        return _Extensions;
    }

    /**
     * Both lists start empty, so an instance with no entries serializes to no child elements at
     * all.
     */
    public JAXBDestroyPortletsResponseTypeImpl() {
        super();
        _DestroyFailed = new ListImpl(new ArrayList());
        _Extensions = new ListImpl(new ArrayList());
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBDestroyPortletsResponseTypeImpl.Unmarshaller(context);
    }

     public void serializeBody(XMLSerializer target)
        throws SAXException
    {
        // contentIndex2/contentIndex1 walk _DestroyFailed and contentIndex0/size walk _Extensions;
        // for two failures and one extension, the first loop runs twice and the second once.
        int contentIndex2;
        int contentIndex1;
        int contentIndex0;
        int size;
        contentIndex2 = 0;
        contentIndex1 = _DestroyFailed.size();
        contentIndex0 = 0;
        size = _Extensions.size();
        while (contentIndex2 != contentIndex1) {
            target.startElement("urn:oasis:names:tc:wsrp:v1:types", "destroyFailed");
            int pos;
            // pos is a throwaway copy, so the URI and attribute passes read the same item without
            // advancing contentIndex2; only childAsBody moves on to the next item.
            pos = contentIndex2;
            target.childAsURIs(((JAXBObject) _DestroyFailed.get(pos++)), "DestroyFailed");
            // The serializer expects namespace declarations, then attributes, then body for each
            // element; reordering these calls breaks that sequence.
            target.endNamespaceDecls();
            pos = contentIndex2;
            target.childAsAttributes(((JAXBObject) _DestroyFailed.get(pos++)), "DestroyFailed");
            target.endAttributes();
            target.childAsBody(((JAXBObject) _DestroyFailed.get(contentIndex2++)), "DestroyFailed");
            target.endElement();
        }
        while (contentIndex0 != size) {
            target.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            int pos;
            // The same three-pass pattern as the destroyFailed loop, applied to each extension.
            pos = contentIndex0;
            target.childAsURIs(((JAXBObject) _Extensions.get(pos++)), "Extensions");
            target.endNamespaceDecls();
            pos = contentIndex0;
            target.childAsAttributes(((JAXBObject) _Extensions.get(pos++)), "Extensions");
            target.endAttributes();
            target.childAsBody(((JAXBObject) _Extensions.get(contentIndex0++)), "Extensions");
            target.endElement();
        }
        return;
    }

    /**
     * Both lists are emitted only as child elements in serializeBody, so this pass adds no
     * attributes of its own.
     */
    public void serializeAttributes(XMLSerializer target)
        throws SAXException
    {
        int contentIndex2;
        int contentIndex1;
        int idx;
        int contentIndex0;
        contentIndex2 = 0;
        idx = _DestroyFailed.size();
        contentIndex1 = 0;
        contentIndex0 = _Extensions.size();
        for (int i = contentIndex2; i != idx; i++)
            ;
        for (int i = contentIndex1; i != contentIndex0; i++)
            ;
        return;
    }

    /**
     * As with attributes, namespace URIs for the children are declared inside serializeBody
     * through childAsURIs.
     */
    public void serializeURIs(XMLSerializer target)
        throws SAXException
    {
        int contentIndex2;
        int contentIndex1;
        int idx;
        int contentIndex0;
        contentIndex2 = 0;
        idx = _DestroyFailed.size();
        contentIndex1 = 0;
        contentIndex0 = _Extensions.size();
        for (int i = contentIndex2; i != idx; i++)
            ;
        for (int i = contentIndex1; i != contentIndex0; i++)
            ;
        return;
    }

    public Class getPrimaryInterface() {
        return (jaxbDestroyPortletsResponseTypeClass == null?(jaxbDestroyPortletsResponseTypeClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBDestroyPortletsResponseType")):jaxbDestroyPortletsResponseTypeClass);
    }

    public DocumentDeclaration createRawValidator() {
        // Lazy, cached initialization: later calls reuse the deserialized grammar.
        if (schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize((""));
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Class caches filled on first use by the ternary lookups; null means the class has not been
     * looked up yet.
     */
    static Class jaxbVersionClass;
    static Class jaxbDestroyPortletsResponseTypeClass;
    static Class jaxbExtensionTypeImplClass;
    static Class jaxbDestroyFailedTypeImplClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked Error, so the static initializer
     * and getters can call this without a throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Implements a state machine that unmarshals this object.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller resume the machine at a chosen state, set after the base constructor has
         * run.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance whose lists this handler fills.
         */
        public Object owner() {
            return JAXBDestroyPortletsResponseTypeImpl.this;
        }

        /**
         * States: 0 expects destroyFailed, 1 is inside destroyFailed, 3 allows more destroyFailed
         * or extensions, 4 is inside extensions, and 6 allows more extensions or ends. Names are
         * compared with ==, so they must be the same String instances as these literals.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // Pushing the start tag's attributes here is balanced by popAttributes
                        // when the matching end tag arrives in state 2.
                        if (("destroyFailed" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return;
                        }
                        // No destroyFailed here, so the machine moves on to state 3 and re-tests
                        // the same event there.
                        state = 3;
                        continue;
                    case  1 :
                        if (("portletHandle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // The destroyFailed content begins at portletHandle; a
                            // JAXBDestroyFailedTypeImpl child takes over and hands control back in
                            // state 2 once it finishes.
                            _DestroyFailed.add(((JAXBDestroyFailedTypeImpl) spawnChildFromEnterElement((jaxbDestroyFailedTypeImplClass == null?(jaxbDestroyFailedTypeImplClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBDestroyFailedTypeImpl")):jaxbDestroyFailedTypeImplClass), 2, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        break;
                    case  3 :
                        if (("destroyFailed" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return;
                        }
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return;
                        }
                        // Neither list element matched, so the event is re-tested in state 6,
                        // which can still accept extensions or return control to the parent.
                        state = 6;
                        continue;
                    case  4 :
                        // Only elements from other namespaces count as extension content; a
                        // wsrp-types or unqualified element breaks out to the base class handler.
                        if (("" == ___uri)||("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            break;
                        }
                        // Each foreign element becomes one JAXBExtensionTypeImpl child, which
                        // returns control in state 5.
                        _Extensions.add(((JAXBExtensionTypeImpl) spawnChildFromEnterElement((jaxbExtensionTypeImplClass == null?(jaxbExtensionTypeImplClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")):jaxbExtensionTypeImplClass), 5, ___uri, ___local, ___qname, __atts)));
                        return;
                    case  6 :
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return;
                        }
                        // For two failures and one extension, the states run 0→1→2→3→1→2→3→4→5→6,
                        // and the next unrelated element is handed back to the parent here.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // Both lists may be empty, so an end tag in state 0 or 3 skips ahead to 6
                        // and is returned to the parent.
                        state = 3;
                        continue;
                    case  2 :
                        if (("destroyFailed" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // Closing destroyFailed pops the attributes pushed when it was
                            // entered, and state 3 then allows another entry.
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue;
                    case  5 :
                        if (("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
                            // Closing extensions leaves the machine in state 6, where a further
                            // extensions element can still start.
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * This type has no attributes of its own, so any attribute event skips through states 0
         * and 3 and is returned to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Mirrors enterAttribute: an attribute end is never consumed here and goes back to the
         * parent from state 6.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text is not part of this type's content model, so in states 0, 3 and 6 it is passed to
         * the parent; in any other state it is silently dropped.
         */
        public void handleText(String value)
            throws SAXException
        {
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
                            revertToParentFromText(value);
                            return;
                    }
                    break;
                }
            }
            catch (RuntimeException e) {
                // A RuntimeException raised while handling the text is reported through
                // handleUnexpectedTextException together with the offending value.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
