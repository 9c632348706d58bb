/*
 * Holds an ordered list of attribute-mapping child objects, writes each one out as an
 * AttributeMapping element, and rebuilds the list from SAX events through the inner Unmarshaller
 * state machine. During unmarshalling, the handler adds one AttributeMappingTypeImpl per nested
 * Portlet element to the same list that serializeBody later walks in order. Validation builds its
 * grammar lazily in a static field, so every instance shares it.
 */
package com.sun.portal.wsrp.common.jaxb.producer.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.producer.ProfileMapType;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/** Implementation of <code>com.sun.portal.wsrp.common.jaxb.producer.ProfileMapType</code>. */
public class ProfileMapTypeImpl implements ProfileMapType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * getAttributeMapping returns this list itself, so caller changes show up in serialization;
     * serializeBody casts each entry to JAXBObject, so every entry must be one.
     */
    protected ListImpl _AttributeMapping = new ListImpl(new ArrayList());
    public static final Class version = (com.sun.portal.wsrp.common.jaxb.producer.impl.JAXBVersion.class);
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ProfileMapType.class;
    }

    public List getAttributeMapping() {
        return _AttributeMapping;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ProfileMapTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException {
        // Each entry is written in three passes: namespace URIs, then attributes, then body. idx_1
        // and idx_2 are copies of idx_0, so only the body pass moves the shared index forward.
        // With two entries, idx_0 goes 0, 1, 2 and the loop stops at len_0 = 2; an empty list
        // writes nothing.
        int idx_0 = 0;
        final int len_0 = ((ListImpl) this._AttributeMapping).size();
        while (idx_0!= len_0) {
            context.startElement("", "AttributeMapping");
            int idx_1 = idx_0;
            context.childAsURIs(((JAXBObject)((ListImpl) this._AttributeMapping).get(idx_1 ++) ), "AttributeMapping");
            context.endNamespaceDecls();
            int idx_2 = idx_0;
            context.childAsAttributes(((JAXBObject)((ListImpl) this._AttributeMapping).get(idx_2 ++) ), "AttributeMapping");
            context.endAttributes();
            context.childAsBody(((JAXBObject)((ListImpl) this._AttributeMapping).get(idx_0 ++) ), "AttributeMapping");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException {
        int idx_0 = 0;
        final int len_0 = ((ListImpl) this._AttributeMapping).size();
        while (idx_0!= len_0) {
            idx_0 += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException {
        int idx_0 = 0;
        final int len_0 = ((ListImpl) this._AttributeMapping).size();
        while (idx_0!= len_0) {
            idx_0 += 1;
        }
    }

    public Class getPrimaryInterface() {
        return (ProfileMapType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is built on the first call only; later calls and other instances reuse the
        // cached static value and only wrap it in a new declaration.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Caches the child implementation class after the first lookup in enterElement, so the name is
     * resolved at most once while it stays set.
     */
    static Class attributeMappingTypeImplClass;

    /**
     * Rethrows the checked lookup failure as an Error carrying the same message, so callers need
     * not declare it.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * State machine: 0 = before an AttributeMapping element, 1 = inside one,
     * 2 = child content handled, 3 = after an AttributeMapping element.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * state is set after the chained constructor, so the given startState replaces whatever
         * the one-argument constructor left.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return ProfileMapTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case 0:
                    // The == test compares references, so a name matches only when the parser
                    // hands over the very same String instance as the literal.
                    if ("AttributeMapping" == ___local && "" == ___uri) {
                        // Attributes are pushed on entry so nested handlers can read them; the
                        // matching pop happens when this element closes in state 2.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    }
                    break;
                case 1:
                    if ("Portlet" == ___local && "" == ___uri) {
                        // The new child object is added to the list at once, before its content is
                        // parsed; 2 is handed to the spawn call, and 2 is the state where the
                        // closing AttributeMapping tag is accepted.
                        ProfileMapTypeImpl.this._AttributeMapping.add(( ((AttributeMappingTypeImpl) spawnChildFromEnterElement(attributeMappingTypeImplClass==null?(attributeMappingTypeImplClass=loadClass("com.sun.portal.wsrp.common.jaxb.producer.impl.AttributeMappingTypeImpl")):attributeMappingTypeImplClass, 2, ___uri, ___local, ___qname, __atts)) ));
                        return;
                    }
                    break;
                // After one complete mapping, another AttributeMapping starts the cycle again,
                // while any other element ends this content and goes to the parent handler.
                case 3:
                    if ("AttributeMapping" == ___local && "" == ___uri) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    }
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                default:
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                // This closing tag pairs with the push made in state 0 or 3; popping then moving
                // to 3 keeps the attribute stack balanced.
                case 2:
                    if ("AttributeMapping" == ___local && "" == ___uri) {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;
                // In state 3 an end tag belongs to the enclosing element, so the event is passed
                // up rather than reported as an error.
                case 3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                default:
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                // Once a mapping is complete, attribute events belong to the parent and are
                // forwarded unchanged.
                case 3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case 3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                // Text arriving in state 3 is passed to the parent; in every other state it is
                // dropped, for example whitespace between tags.
                switch (state) {
                    case 3:
                        revertToParentFromText(value);
                        break;
                    default:
                        return; // text in other states is ignored
                }
            } catch (RuntimeException e) {
                // A RuntimeException raised while the parent handles the text is turned into an
                // error report through the base class helper instead of escaping.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
