/*
 * JAXB binding for a producer registry that holds a list of ProducerRegistryElement children and
 * converts it to and from XML. serializeBody writes each list item inside its own
 * ProducerRegistryElement wrapper element. The inner Unmarshaller is a state machine driven by SAX
 * events that fills the same list. The list is created in the constructor and shared by the
 * getter, the serializer and the unmarshaller. createRawValidator builds a validator from a schema
 * fragment that is loaded once and cached in a static field.
 */
package com.sun.portal.wsrp.common.jaxb.producer.impl;

import com.sun.portal.wsrp.common.jaxb.producer.ProducerRegistryType;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ProducerRegistryTypeImpl implements ProducerRegistryType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Backing list for getProducerRegistryElement; serializeBody reads it and the Unmarshaller
     * appends to it, so both see the same contents.
     */
    protected com.sun.xml.bind.util.ListImpl _ProducerRegistryElement;
    public final static Class version = (com.sun.portal.wsrp.common.jaxb.producer.impl.JAXBVersion.class);
    /**
     * Static cache shared by all instances, filled on the first createRawValidator call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return com.sun.portal.wsrp.common.jaxb.producer.ProducerRegistryType.class;
    }

    public ProducerRegistryTypeImpl() {
        super();
        // The list is created here, never null, so the serialize methods can call size() without a
        // null check.
        _ProducerRegistryElement = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    }

    /**
     * Returns the live list rather than a copy, so items a caller adds or removes are what
     * serializeBody writes next.
     */
    public java.util.List getProducerRegistryElement() {
        return _ProducerRegistryElement;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ProducerRegistryTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes one wrapper element per list item; with two items, idx moves 0 to 1 to 2 and two
     * wrappers are written. The len == 0 guard is required because the do-while body would
     * otherwise call get(0) on an empty list.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = _ProducerRegistryElement.size();
        if (!(len == 0)) {
            do {
                // Each item is written as URIs, then attributes, then body, with the
                // end-of-declarations and end-of-attributes markers between them. The serializer
                // needs this order.
                context.startElement("", "ProducerRegistryElement");
                {
                    int i = idx;
                    context.childAsURIs(((JAXBObject) _ProducerRegistryElement.get(i++)), "ProducerRegistryElement");
                }
                context.endNamespaceDecls();
                {
                    int i = idx;
                    context.childAsAttributes(((JAXBObject) _ProducerRegistryElement.get(i++)), "ProducerRegistryElement");
                }
                context.endAttributes();
                // Only this call advances idx; the two copies into i above leave idx pointing at
                // the same item for all three passes.
                context.childAsBody(((JAXBObject) _ProducerRegistryElement.get(idx ++)), "ProducerRegistryElement");
                context.endElement();
            } while (!(len == idx));
        }
    }

    /**
     * Emits nothing, because each item's attributes are already written inside its own wrapper in
     * serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = _ProducerRegistryElement.size();
        if (!(len == 0)) {
            do {
                idx ++;
            } while (!(len == idx));
        }
    }

    /**
     * Emits nothing, because namespace URIs are also declared per wrapper in serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = _ProducerRegistryElement.size();
        if (!(len == 0)) {
            do {
                idx ++;
            } while (!(len == idx));
        }
    }

    public Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS();
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Deserializes on the first call only; later calls reuse the cached grammar and only build
        // a new declaration around it.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return (new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment));
    }

    // State machine: 0 = start, 1 = inside ProducerRegistryElement, 2 = child parsed, 3 = after an element
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * The state field starts at 0, the start state.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing from a given state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (ProducerRegistryTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    // A "key" element inside a wrapper starts a child ProducerRegistryElementImpl,
                    // which is appended to the list. The child hands control back in state 2.
                    if (("key" == ___local)&&("" == ___uri)) {
                        _ProducerRegistryElement.add(((ProducerRegistryElementImpl) spawnChildFromEnterElement(com.sun.portal.wsrp.common.jaxb.producer.impl.ProducerRegistryElementImpl.class, 2, ___uri, ___local, ___qname, __atts)));
                        return ;
                    }
                    break;
                case  0 :
                    // A wrapper element moves to state 1, and its attributes are pushed so
                    // leaveElement can pop them.
                    if (("ProducerRegistryElement" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    // Any other element in state 0 means the list is empty, so the element is
                    // passed back to the parent.
                    state = 3;
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  3 :
                    // In state 3 another wrapper starts the next item; anything else ends the
                    // list. For example, wrapper, key, end wrapper, then a foreign element yields
                    // one item.
                    if (("ProducerRegistryElement" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  2 :
                    // Closing the wrapper after its child has been parsed pops the attributes
                    // pushed on entry and waits in state 3 for more items.
                    if (("ProducerRegistryElement" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  0 :
                    // A closing tag before any wrapper means the list is empty; the event goes
                    // back to the parent.
                    state = 3;
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Attributes are only handed back to the parent; states 0 and 3 behave as in
            // enterElement.
            switch (state) {
                case  0 :
                    state = 3;
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    state = 3;
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in states 1 and 2 falls through the switch and is dropped. A RuntimeException
         * raised while returning control to the parent is passed to handleUnexpectedTextException
         * instead of propagating.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  0 :
                        state = 3;
                        revertToParentFromText(value);
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
