package com.sun.portal.admin.common.jaxb.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.admin.common.jaxb.PortalResourceType;
import com.sun.portal.admin.common.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.admin.common.jaxb.impl.runtime.UnmarshallableObject;
import com.sun.portal.admin.common.jaxb.impl.runtime.UnmarshallingContext;
import com.sun.portal.admin.common.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.admin.common.jaxb.impl.runtime.Util;
import com.sun.portal.admin.common.jaxb.impl.runtime.ValidatableObject;
import com.sun.portal.admin.common.jaxb.impl.runtime.XMLSerializable;
import com.sun.portal.admin.common.jaxb.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implementation of <b>PortalResourceType</b> that is responsible for marshalling/unmarshalling it.
 */
public class PortalResourceTypeImpl implements PortalResourceType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Text of the Type element; filled by eatText2 during unmarshalling.
     */
    protected String _Type;
    /**
     * Holds AttributeImpl children in document order; stays null until _getAttribute is first
     * called, and serialization treats null as an empty list.
     */
    protected ListImpl _Attribute;
    protected String _Description;
    protected String _ClassName;
    public final static java.lang.Class version = (com.sun.portal.admin.common.jaxb.impl.JAXBVersion.class);

    /**
     * Cached grammar shared by all instances; built on the first createRawValidator call and
     * reused after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return PortalResourceType.class;
    }

    public String getType() {
        return _Type;
    }

    public void setType(String value) {
        _Type = value;
    }

    /**
     * Creates the backing list lazily, so a record read from XML with no Attribute elements keeps
     * this field null until a caller asks for the list.
     */
    protected ListImpl _getAttribute() {
        if (_Attribute == null) {
            _Attribute = new ListImpl(new ArrayList());
        }
        return _Attribute;
    }

    /**
     * Returns the live list rather than a copy, so items a caller adds are written out by the next
     * serializeBody.
     */
    public List getAttribute() {
        return ((List) _getAttribute());
    }

    public String getDescription() {
        return _Description;
    }

    public void setDescription(String value) {
        _Description = value;
    }

    public String getClassName() {
        return _ClassName;
    }

    public void setClassName(String value) {
        _ClassName = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
            throws SAXException {
        final PortalResourceTypeImpl target = this;
        // The size is read once before any output, so the loop below writes exactly that many
        // Attribute elements, and none when the list was never created.
        final int len3 = ((null == target._Attribute) ? 0 : target._Attribute.size());
        context.startElement("http://www.sun.com/portal/admin", "Type");
        context.endNamespaceDecls();
        context.endAttributes();
        // A conversion failure is handed to Util.handlePrintConversionException, and endElement
        // still runs, so the element is closed either way.
        try {
            context.text(target._Type, "Type");
        } catch (Exception e2473) {
            Util.handlePrintConversionException(this, e2473, context);
        }
        context.endElement();
        context.startElement("http://www.sun.com/portal/admin", "Description");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(target._Description, "Description");
        } catch (Exception e2474) {
            Util.handlePrintConversionException(this, e2474, context);
        }
        context.endElement();
        context.startElement("http://www.sun.com/portal/admin", "ClassName");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(target._ClassName, "ClassName");
        } catch (Exception e2475) {
            Util.handlePrintConversionException(this, e2475, context);
        }
        context.endElement();
        // the index advances once per element, in the childAsBody call
        for (int i3 = 0; (i3 != len3); ) {
            context.startElement("http://www.sun.com/portal/admin", "Attribute");
            // The copies idx_3 and idx_4 let the first two calls read the element at i3 without
            // moving i3, so all three passes use the same child.
            int idx_3 = i3;
            context.childAsURIs(((JAXBObject) target._Attribute.get(idx_3++)), "Attribute");
            context.endNamespaceDecls();
            int idx_4 = i3;
            context.childAsAttributes(((JAXBObject) target._Attribute.get(idx_4++)), "Attribute");
            context.endAttributes();
            context.childAsBody(((JAXBObject) target._Attribute.get(i3++)), "Attribute");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        final PortalResourceTypeImpl target = this;
        final int len3 = ((null == target._Attribute) ? 0 : target._Attribute.size());
        for (int i3 = 0; (i3 != len3); ++i3) {
        }
    }

    public void serializeURIs(XMLSerializer context)
            throws SAXException {
        final PortalResourceTypeImpl target = this;
        final int len3 = ((null == target._Attribute) ? 0 : target._Attribute.size());
        for (int i3 = 0; (i3 != len3); ++i3) {
        }
    }

    public Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS();
    }

    /**
     * Each call returns a new declaration, but all of them wrap the single cached grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Inner class, so the text handlers write straight into the enclosing instance's fields. In
     * states 0 to 8 it reads Type, Description and ClassName in that order. State 9 follows
     * ClassName and state 12 follows each Attribute. In both, another Attribute moves to state 10,
     * and any other event hands control back to the parent handler.
     */
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Lets the handler start in a given state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Names the enclosing instance as the object this handler fills.
         */
        public Object owner() {
            return PortalResourceTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // Names are compared with ==, which only works if the context passes
                        // interned strings; a copy of an equal string would not match.
                        if (("Type" == ___local)&&("http://www.sun.com/portal/admin" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return;
                        }
                        break;
                    case  3 :
                        if (("Description" == ___local)&&("http://www.sun.com/portal/admin" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return;
                        }
                        break;
                    case  6 :
                        if (("ClassName" == ___local)&&("http://www.sun.com/portal/admin" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return;
                        }
                        break;
                    case  9 :
                        if (("Attribute" == ___local)&&("http://www.sun.com/portal/admin" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return;
                        }
                        // Anything other than an Attribute after ClassName means the list is
                        // empty. The state is moved to 12 and the same event is dispatched again,
                        // so state 12 returns it to the parent.
                        state = 12;
                        continue outer;
                    case  12 :
                        if (("Attribute" == ___local)&&("http://www.sun.com/portal/admin" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case  10 :
                        if (("Name" == ___local)&&("http://www.sun.com/portal/admin" == ___uri)) {
                            // A Name element starts a new AttributeImpl. The Name event is handed
                            // to that child, the child is added to the list at once, and 11 is
                            // passed as the state this handler continues in, where the closing
                            // Attribute tag is expected.
                            _getAttribute().add(((AttributeImpl) spawnChildFromEnterElement((AttributeImpl.class),11, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        break;
                }
                // An event that does not fit the current state goes to the base class.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            outer:
            while (true) {
                switch (state) {
                    case  2 :
                        if (("Type" == ___local)&&("http://www.sun.com/portal/admin" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;
                    case  5 :
                        if (("Description" == ___local)&&("http://www.sun.com/portal/admin" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  8 :
                        if (("ClassName" == ___local)&&("http://www.sun.com/portal/admin" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return;
                        }
                        break;
                    // For example, the parent's closing tag arriving right after ClassName takes
                    // state 9 to 12 and then goes to revertToParentFromLeaveElement.
                    case  9 :
                        state = 12;
                        continue outer;
                    case  12 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  11 :
                        // Closing an Attribute leads to state 12, which accepts another Attribute
                        // or gives the next event back to the parent, so any number of Attribute
                        // elements can be read.
                        if (("Attribute" == ___local)&&("http://www.sun.com/portal/admin" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            outer:
            while (true) {
                // An attribute event in state 9 or 12 belongs to the parent, because this
                // element's content has ended there. In every other state it goes to the base
                // class.
                switch (state) {
                    case  9 :
                        state = 12;
                        continue outer;
                    case  12 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            outer:
            while (true) {
                switch (state) {
                    case  9 :
                        state = 12;
                        continue outer;
                    case  12 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        public void handleText(String value)
                throws SAXException {
            try {
                outer:
                while (true) {
                    // Only states 1, 4 and 7 store text. States 9 and 12 pass it to the parent,
                    // and the default branch drops text in every other state, such as text between
                    // child elements.
                    switch (state) {
                        case  1 :
                            eatText2(value);
                            state = 2;
                            return;
                        case  4 :
                            eatText3(value);
                            state = 5;
                            return;
                        case  7 :
                            eatText1(value);
                            state = 8;
                            return;
                        case  9 :
                            state = 12;
                            continue outer;
                        case  12 :
                            revertToParentFromText(value);
                            return;
                        default:
                            return;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores ClassName text exactly as received, with no trimming or conversion.
         */
        private void eatText1(String value)
                throws SAXException {
            try {
                _ClassName = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores Type text exactly as received.
         */
        private void eatText2(String value)
                throws SAXException {
            try {
                _Type = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores Description text exactly as received.
         */
        private void eatText3(String value)
                throws SAXException {
            try {
                _Description = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
