/*
 * Binds a reset entry that carries only a name attribute and has no element content.
 * serializeAttributes writes that attribute and serializeBody writes nothing, so the surrounding
 * tag comes from whatever serializes this object. The Unmarshaller can read the name in two ways:
 * through attribute events (states 0, 1, 2, 3) or, when some other event arrives first in state 0,
 * from the attributes already pushed on the context. Once the name is read, state 3 hands every
 * further event back to the parent handler.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBResetPropertyType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A property to reset to its default: only its name attribute, no content.
 */
public class JAXBResetPropertyTypeImpl implements JAXBResetPropertyType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Null until set or unmarshalled.
     */
    protected String _Name;
    public static final Class version = JAXBVersion.class;
    private static Grammar schemaFragment;

    public String getName()
    {
        return _Name;
    }

    public void setName(String value)
    {
        _Name = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    /**
     * Empty because the type has no child content.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The name attribute, in the empty namespace, is opened on every call whatever _Name
        // holds. A conversion failure is passed to Util.handlePrintConversionException, and
        // endAttribute still closes the attribute afterwards.
        context.startAttribute("", "name");
        try
        {
            context.text(_Name, "Name");
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface()
    {
        return JAXBResetPropertyType.class;
    }

    public DocumentDeclaration createRawValidator()
    {
        // Fills the shared grammar only while the static field is null and reuses it after that.
        // Each call still returns a new declaration.
        if(schemaFragment == null)
        {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * State 0 takes the name attribute, as an attribute event or from the element's attributes;
     * state 3 has nothing left and hands every further event back to the parent.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }

        public Object owner()
        {
            return JAXBResetPropertyTypeImpl.this;
        }

        /**
         * Returns true when the name is already taken (state 3) or is taken now from the pushed
         * attributes. It returns false in states 1 and 2, or when no name attribute is present,
         * and the caller then passes the event to the base class.
         */
        private boolean eatName()
            throws SAXException
        {
            if(state != 0)
            {
                return state == 3;
            }
            int idx = context.getAttribute("", "name");
            if(idx < 0)
            {
                return false;
            }
            // eatAttribute takes the value at idx from the context's pushed attributes. Going
            // straight to state 3 skips the attribute-event states 1 and 2.
            _Name = context.eatAttribute(idx);
            state = 3;
            return true;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Example: an end tag arriving in state 0 with name="x" among the pushed attributes
            // sets _Name to "x", moves to state 3 and hands the end tag to the parent.
            if(eatName())
            {
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            if(eatName())
            {
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Attribute-event path: the start of the name attribute moves 0 to 1, its text moves 1
            // to 2, and its end moves 2 to 3. Matching uses identity, so the names must be the
            // interned literals.
            if(state == 0 && "name" == ___local && "" == ___uri)
            {
                state = 1;
                return;
            }
            if(state == 3)
            {
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            if(state == 2 && "name" == ___local && "" == ___uri)
            {
                state = 3;
                return;
            }
            if(state == 3)
            {
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try
            {
                // In state 1 the whole text value becomes the name, with no whitespace processing.
                if(state == 1)
                {
                    _Name = value;
                    state = 2;
                    return;
                }
                // In any other state, text goes to the parent only once the name is taken.
                // Otherwise it is dropped without error.
                if(eatName())
                {
                    revertToParentFromText(value);
                }
            }
            catch(RuntimeException e)
            {
                handleUnexpectedTextException(value, e);
            }
        }
    }

}
