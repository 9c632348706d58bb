/*
 * Holds the key, organization and instance strings of a producer registry XML element.
 * serializeBody writes them as three unqualified child elements in that fixed order. The nested
 * Unmarshaller reads them back in the same order, writing straight into the protected fields that
 * the getters and setters also use. Each Class reference and the validation grammar are looked up
 * once and cached in static fields.
 */
package com.sun.portal.wsrp.common.jaxb.producer.impl;

import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.Util;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.producer.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ProducerRegistryElementImpl
    implements com.sun.portal.wsrp.common.jaxb.producer.ProducerRegistryElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Key text; null until it is set or unmarshalled, and written first by serializeBody.
     */
    protected java.lang.String _Key;
    protected java.lang.String _Instance;
    protected java.lang.String _Organization;
    /**
     * Assigned once in the static initializer; if JAXBVersion cannot be loaded, class
     * initialization fails with NoClassDefFoundError.
     */
    public static final Class version;
    /**
     * Grammar shared by every instance; built on the first createRawValidator call and reused
     * after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Caches for Class lookups, so each Class.forName call runs at most once while the cache stays
     * set.
     */
    static Class jaxbVersionClass;
    static Class producerRegistryElementClass;

    /**
     * Same lazy lookup as getPrimaryInterface; both fill and read producerRegistryElementClass.
     */
    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return producerRegistryElementClass != null ? producerRegistryElementClass : (producerRegistryElementClass = classForName("com.sun.portal.wsrp.common.jaxb.producer.ProducerRegistryElement"));
    }

    public java.lang.String getKey()
    {
        return _Key;
    }

    public void setKey(java.lang.String value)
    {
        _Key = value;
    }

    public java.lang.String getInstance()
    {
        return _Instance;
    }

    public void setInstance(java.lang.String value)
    {
        _Instance = value;
    }

    public java.lang.String getOrganization()
    {
        return _Organization;
    }

    public void setOrganization(java.lang.String value)
    {
        _Organization = value;
    }

    /**
     * Each call returns a new handler bound to this instance, so the text it parses lands in this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    /**
     * The element order key, organization, instance matches the order the Unmarshaller accepts, so
     * the output can be read back. If a text conversion fails, Util.handlePrintConversionException
     * receives it and the element is still closed, so the start and end calls stay balanced.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // No namespace declarations or attributes are written, so both phases are closed straight
        // away, before the text.
        context.startElement("", "key");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(_Key, "Key");
        }
        catch (Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "organization");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(_Organization, "Organization");
        }
        catch (Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "instance");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(_Instance, "Instance");
        }
        catch (Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * The element carries no attributes, so nothing is written here.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Only the empty namespace is used, so no URIs need declaring.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface()
    {
        return producerRegistryElementClass != null ? producerRegistryElementClass : (producerRegistryElementClass = classForName("com.sun.portal.wsrp.common.jaxb.producer.ProducerRegistryElement"));
    }

    /**
     * The grammar is built lazily on the first call. Every later call wraps the cached grammar in
     * a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator()
    {
        if (schemaFragment == null)
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so callers such as the
     * static initializer need no try block.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static 
    {
        version = jaxbVersionClass != null ? jaxbVersionClass : (jaxbVersionClass = classForName("com.sun.portal.wsrp.common.jaxb.producer.impl.JAXBVersion"));
    }

    // State machine reading the key, organization and instance elements in that order; state 9 means done.
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        public Object owner()
        {
            return ProducerRegistryElementImpl.this;
        }

        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----------");
        }

        /**
         * Lets a caller resume partway through. For example, startState 3 expects organization
         * next, so key is never read.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }

        /**
         * Moves from 0 to 1 on key, 3 to 4 on organization and 6 to 7 on instance. Attributes are
         * pushed so that leaveElement can pop them. Any element that does not match the current
         * state goes to the superclass. In state 9 the element belongs to the parent, so the event
         * is handed back.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state)
            {
            case 3: // '\003'
                if ("organization" == ___local && "" == ___uri)
                {
                    context.pushAttributes(__atts, true);
                    state = 4;
                    return;
                }
                break;

            case 0: // '\0'
                if ("key" == ___local && "" == ___uri)
                {
                    context.pushAttributes(__atts, true);
                    state = 1;
                    return;
                }
                break;

            case 6: // '\006'
                if ("instance" == ___local && "" == ___uri)
                {
                    context.pushAttributes(__atts, true);
                    state = 7;
                    return;
                }
                break;

            case 9: // '\t'
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;

            default:
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Closes each child by popping the attributes pushed in enterElement, moving from 2 to 3,
         * 5 to 6 and 8 to 9. Other end tags go to the superclass, except in state 9, where they go
         * to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state)
            {
            case 5: // '\005'
                if ("organization" == ___local && "" == ___uri)
                {
                    context.popAttributes();
                    state = 6;
                    return;
                }
                break;

            case 8: // '\b'
                if ("instance" == ___local && "" == ___uri)
                {
                    context.popAttributes();
                    state = 9;
                    return;
                }
                break;

            case 9: // '\t'
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return;

            case 2: // '\002'
                if ("key" == ___local && "" == ___uri)
                {
                    context.popAttributes();
                    state = 3;
                    return;
                }
                break;

            default:
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Only in state 9 is the attribute passed up to the parent; in every other state the
         * superclass handles it.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state)
            {
            case 9: // '\t'
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state)
            {
            case 9: // '\t'
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in states 1, 4 and 7 is stored and moves the state on to 2, 5 and 8, which is the
         * state leaveElement then checks for. For example, <key>abc</key> goes 0 to 1 on entry,
         * stores "abc" in _Key and moves to 2, then moves to 3 on exit. Text in states that no
         * case matches is dropped without any error.
         */
        public void handleText(String value)
            throws SAXException
        {
            try
            {
                switch (state)
                {
                case 1: // '\001'
                    eatText2(value);
                    state = 2;
                    return;

                case 4: // '\004'
                    eatText3(value);
                    state = 5;
                    return;

                case 7: // '\007'
                    eatText1(value);
                    state = 8;
                    return;

                case 9: // '\t'
                    revertToParentFromText(value);
                    return;
                }
            }
            catch (RuntimeException e)
            {
                // A RuntimeException raised while storing or moving on is passed to the base class
                // together with the text.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the text as it is, with no conversion, so the catch is reached only if the
         * assignment itself throws.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try
            {
                _Instance = value;
            }
            catch (Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text of the key element into _Key unchanged.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try
            {
                _Key = value;
            }
            catch (Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text of the organization element into _Organization unchanged.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try
            {
                _Organization = value;
            }
            catch (Exception e)
            {
                handleParseConversionException(e);
            }
        }
    }

}
