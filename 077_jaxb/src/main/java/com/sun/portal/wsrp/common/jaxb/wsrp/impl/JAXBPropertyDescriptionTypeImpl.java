/*
 * Holds one property description: a name attribute that is always written, an optional QName type
 * attribute, an optional label and hint, and a list of extension elements, all converted to and
 * from XML in the WSRP types namespace. Writing is split by phase: serializeURIs declares the
 * type's namespace, serializeAttributes prints name and type using that declaration, and
 * serializeBody writes the label, the hint and each extension through serializeChild. Reading is
 * done by the inner Unmarshaller, which stores straight into the outer object's fields as events
 * arrive and spawns JAXBLocalizedStringTypeImpl and JAXBExtensionTypeImpl handlers for the
 * children. The extensions list is created along with the object.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBLocalizedStringType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyDescriptionType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;
import javax.xml.namespace.QName;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * One property of a model: its name and type attributes, then an optional label and hint and any
 * number of extensions, in that order.
 */
public class JAXBPropertyDescriptionTypeImpl implements JAXBPropertyDescriptionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Stored exactly as read, with no whitespace collapsing; the type value, by contrast, is
     * collapsed before it is parsed.
     */
    protected String _Name;
    /**
     * Printed as a prefixed name, so its namespace has to be known to the context before
     * serializeAttributes runs; see serializeURIs.
     */
    protected QName _Type;
    protected JAXBLocalizedStringType _Label;
    protected JAXBLocalizedStringType _Hint;
    /**
     * Created here and never reassigned; there is no setter, so callers change it only through
     * getExtensions.
     */
    protected ListImpl _Extensions = new ListImpl(new ArrayList());
    public static final Class version = JAXBVersion.class;
    /**
     * Null until the first createRawValidator call fills it, then shared by every instance of this
     * class.
     */
    private static Grammar schemaFragment;

    public String getName()
    {
        return _Name;
    }

    public void setName(String value)
    {
        _Name = value;
    }

    public QName getType()
    {
        return _Type;
    }

    public void setType(QName value)
    {
        _Type = value;
    }

    public JAXBLocalizedStringType getLabel()
    {
        return _Label;
    }

    public void setLabel(JAXBLocalizedStringType value)
    {
        _Label = value;
    }

    public JAXBLocalizedStringType getHint()
    {
        return _Hint;
    }

    public void setHint(JAXBLocalizedStringType value)
    {
        _Hint = value;
    }

    public List getExtensions()
    {
        // Returns the field itself, so callers add or remove extensions through this list.
        // Anything added must be a JAXBObject, or the cast in serializeChild throws
        // ClassCastException during serialization.
        return _Extensions;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    /**
     * Writes one child element named local in the WSRP types namespace, asking the context for the
     * child's declarations, attributes and content in that order. property is the field name
     * ("Label", "Hint" or "Extensions") passed along to each context call.
     */
    private void serializeChild(XMLSerializer context, String local, Object child, String property)
        throws SAXException
    {
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", local);
        context.childAsURIs((JAXBObject)child, property);
        context.endNamespaceDecls();
        context.childAsAttributes((JAXBObject)child, property);
        context.endAttributes();
        context.childAsBody((JAXBObject)child, property);
        context.endElement();
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // A null label or hint is skipped. The order label, hint, extensions is the only order the
        // Unmarshaller accepts, so changing it would produce XML this class cannot read back.
        if(_Label != null)
        {
            serializeChild(context, "label", _Label, "Label");
        }
        if(_Hint != null)
        {
            serializeChild(context, "hint", _Hint, "Hint");
        }
        // Each list entry becomes its own extensions element, in list order; an empty list writes
        // nothing.
        for(int idx = 0; idx != _Extensions.size(); idx++)
        {
            serializeChild(context, "extensions", _Extensions.get(idx), "Extensions");
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // Unlike type, name is always started, even when _Name is null.
        context.startAttribute("", "name");
        try
        {
            context.text(_Name, "Name");
        }
        catch(Exception e)
        {
            // A conversion failure is handed to Util.handlePrintConversionException, and
            // endAttribute below still runs.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        if(_Type != null)
        {
            context.startAttribute("", "type");
            try
            {
                // printQName looks up a prefix for the type's namespace in the context and relies
                // on the declaration made in serializeURIs. For example, new QName("urn:x",
                // "string") prints as the prefix bound to urn:x, a colon, then string.
                context.text(DatatypeConverter.printQName(_Type, context.getNamespaceContext()), "Type");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        if(_Type != null)
        {
            // Declared in the URI phase so that the namespace context can supply a prefix when
            // serializeAttributes prints the QName; a null _Type needs no declaration.
            context.getNamespaceContext().declareNamespace(_Type.getNamespaceURI(), null, false);
        }
    }

    public Class getPrimaryInterface()
    {
        return JAXBPropertyDescriptionType.class;
    }

    public DocumentDeclaration createRawValidator()
    {
        if(schemaFragment == null)
        {
            // Deserialized only on the first call, but every call returns a new
            // REDocumentDeclaration over it.
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States 0 to 2 take the name and type attributes, 6 to 8 the label, 9 to 11 the hint and
     * 12 to 14 the extensions; state 12 hands any other event back to the parent.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * Local name, "name" or "type", of the attribute currently being read as events. It is set
         * in enterAttribute at state 0 and read by handleText and leaveAttribute.
         */
        private String attribute;

        public Unmarshaller(UnmarshallingContext context)
        {
            // Starts in state 0, the attribute phase.
            super(context, "---------------");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }

        public Object owner()
        {
            return JAXBPropertyDescriptionTypeImpl.this;
        }

        /**
         * Any local other than "name" is treated as type, and callers pass only those two
         * literals.
         */
        private void eatAttributeText(String local, String value)
            throws SAXException
        {
            try
            {
                if("name" == local)
                {
                    _Name = value;
                }
                else
                {
                    // Example: " tns:T " collapses to "tns:T", and its prefix is resolved through
                    // the context into a QName in whatever namespace tns is bound to. If parsing
                    // throws, the assignment never happens and _Type keeps its previous value.
                    _Type = DatatypeConverter.parseQName(WhiteSpaceProcessor.collapse(value), context);
                }
            }
            catch(Exception e)
            {
                // Parse failures of the type value go to handleParseConversionException instead of
                // propagating.
                handleParseConversionException(e);
            }
        }

        /** Leaves state 0 once the attributes not yet read as events are taken. */
        private void eatAttributes()
            throws SAXException
        {
            // Only state 0 proceeds, and the method ends by moving to 6, so its body runs at most
            // once per element even though enterElement, leaveElement and handleText all call it
            // first.
            if(state != 0)
            {
                return;
            }
            // A missing attribute leaves its field unchanged; neither attribute is required at
            // this point.
            int idx = context.getAttribute("", "name");
            if(idx >= 0)
            {
                eatAttributeText("name", context.eatAttribute(idx));
            }
            idx = context.getAttribute("", "type");
            if(idx >= 0)
            {
                eatAttributeText("type", context.eatAttribute(idx));
            }
            // State 6 is where a label element may begin.
            state = 6;
        }

        /** Inside label or hint, the localized string's attributes start its unmarshaller. */
        private boolean consumeLocalizedStringAttribute()
            throws SAXException
        {
            // xml:lang is checked before resourceName, so when both are present, xml:lang is the
            // one consumed.
            int idx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
            if(idx < 0)
            {
                idx = context.getAttribute("", "resourceName");
            }
            if(idx < 0)
            {
                return false;
            }
            // After consumeAttribute, callers re-send their event to context.getCurrentHandler()
            // instead of acting on it here.
            context.consumeAttribute(idx);
            return true;
        }

        /**
         * Must run after state++: state 8 (from 7) stores the label, and any other state, such as
         * 11 (from 10), stores the hint. Called before the increment, a label would land in _Hint.
         */
        private JAXBLocalizedStringTypeImpl localizedString(Object child)
        {
            JAXBLocalizedStringTypeImpl value = (JAXBLocalizedStringTypeImpl)child;
            if(state == 8)
            {
                _Label = value;
            }
            else
            {
                _Hint = value;
            }
            return value;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Takes any pending name and type attributes before the element is examined.
            eatAttributes();
            // The loop lets an absent optional child be skipped: the state moves forward and the
            // same event is tested again.
            while(true)
            {
                switch(state)
                {
                case 6:
                    if("label" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 7;
                        return;
                    }
                    // No label here, so the same element is tried as a hint. For example, a
                    // property with only a hint goes from 6 to 9 to 10 on the hint tag.
                    state = 9;
                    continue;

                case 9:
                    if("hint" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 10;
                        return;
                    }
                    state = 12;
                    continue;

                case 12:
                    if("extensions" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 13;
                        return;
                    }
                    // An element other than label, hint or extensions ends this property, and the
                    // parent handler receives the event.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;

                case 7:
                case 10:
                    // In a label or hint that has xml:lang or resourceName, the element event goes
                    // to the handler that is now current.
                    if(consumeLocalizedStringAttribute())
                    {
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    // Moves 7 to 8 or 10 to 11 and spawns a localized-string child with that new
                    // state; localizedString stores the result.
                    state++;
                    localizedString(spawnChildFromEnterElement(JAXBLocalizedStringTypeImpl.class, state, ___uri, ___local, ___qname, __atts));
                    return;

                case 13:
                    // The == and != operators compare references to interned strings. Only an
                    // element whose namespace is neither empty nor the WSRP types one starts an
                    // extension; any other element falls to super.enterElement.
                    if("" != ___uri && "urn:oasis:names:tc:wsrp:v1:types" != ___uri)
                    {
                        // Each extension is appended, so several extensions elements keep their
                        // document order.
                        _Extensions.add((JAXBExtensionTypeImpl)spawnChildFromEnterElement(JAXBExtensionTypeImpl.class, 14, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    break;

                default:
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Takes pending attributes first, so a property with no children still gets its name
            // and type.
            eatAttributes();
            while(true)
            {
                switch(state)
                {
                // With no label, hint or extension seen, this end tag is the property's own, so
                // the state steps through 9 to 12 and reverts.
                case 6:
                    state = 9;
                    continue;

                case 9:
                    state = 12;
                    continue;

                case 12:
                    // Ends the property and returns the closing event to the parent.
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;

                case 7:
                case 10:
                    if(consumeLocalizedStringAttribute())
                    {
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 8:
                    // The closing label tag balances the pushAttributes done when it opened; a
                    // hint may follow in state 9.
                    if("label" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 9;
                        return;
                    }
                    break;

                case 11:
                    if("hint" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        // After the hint, only extensions elements or the end of the property can
                        // follow.
                        state = 12;
                        return;
                    }
                    break;

                case 14:
                    if("extensions" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        // Returns to 12 so another extensions element can follow; label and hint
                        // can no longer appear after this.
                        state = 12;
                        return;
                    }
                    break;

                default:
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state)
            {
            case 0:
                // Only the unqualified name and type attributes are read as events; state 1 then
                // waits for the value text.
                if(("name" == ___local || "type" == ___local) && "" == ___uri)
                {
                    attribute = ___local;
                    state = 1;
                    return;
                }
                break;

            case 7:
            case 10:
                // When a label or hint's first event is an attribute, the child is spawned from
                // it, following the same increment rule as in enterElement.
                state++;
                localizedString(spawnChildFromEnterAttribute(JAXBLocalizedStringTypeImpl.class, state, ___uri, ___local, ___qname));
                return;

            case 6:
            case 9:
            case 12:
                // An attribute past the name/type phase ends this property, so the state is set to
                // 12 before the parent takes the event.
                state = 12;
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;

            default:
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state)
            {
            case 2:
                // Only the end of the same attribute returns to state 0, where the next attribute
                // or eatAttributes follows.
                if(attribute == ___local && "" == ___uri)
                {
                    state = 0;
                    return;
                }
                break;

            case 6:
            case 9:
            case 12:
                state = 12;
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;

            default:
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try
            {
                // The value text of a name or type attribute read as events; this check comes
                // before eatAttributes.
                if(state == 1)
                {
                    eatAttributeText(attribute, value);
                    state = 2;
                    return;
                }
                eatAttributes();
                switch(state)
                {
                case 6:
                case 9:
                case 12:
                    // Text outside a label, hint or extension belongs to the parent, so the state
                    // is set to 12 and the text is reverted.
                    state = 12;
                    revertToParentFromText(value);
                    return;

                case 7:
                case 10:
                    // In a label or hint that carries xml:lang or resourceName, the text goes to
                    // the handler that is now current.
                    if(consumeLocalizedStringAttribute())
                    {
                        context.getCurrentHandler().text(value);
                    }
                    return;

                default:
                    return;
                }
            }
            catch(RuntimeException e)
            {
                // A RuntimeException raised while handling the text is reported through
                // handleUnexpectedTextException and does not propagate as is.
                handleUnexpectedTextException(value, e);
            }
        }
    }

}
