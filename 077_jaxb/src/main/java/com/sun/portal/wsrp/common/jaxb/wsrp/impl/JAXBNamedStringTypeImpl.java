/*
 * Holds a name and a string value, and converts the pair to and from XML. On output,
 * serializeAttributes writes the name as a "name" attribute and serializeBody writes the value as
 * a "value" element in the WSRP types namespace. On input, createUnmarshaller returns the inner
 * Unmarshaller, which walks a small state machine over parse events: it reads the name attribute,
 * then the value element, then hands later events back to its parent. Both directions share the
 * _Name and _Value fields. The Class objects it looks up are cached in static fields and loaded
 * through classForName on first use.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBNamedStringType;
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

public class JAXBNamedStringTypeImpl implements JAXBNamedStringType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Text content of the "value" element; null until set or parsed.
     */
    protected String _Value;
    protected String _Name;
    /**
     * Assigned once in the static initializer; if the JAXBVersion class cannot be loaded, class
     * initialization fails with NoClassDefFoundError from classForName.
     */
    public static final Class version;

    public String getValue()
    {
        return _Value;
    }

    public void setValue(String value)
    {
        _Value = value;
    }

    public String getName()
    {
        return _Name;
    }

    public void setName(String value)
    {
        _Name = value;
    }

    /**
     * Each call returns a new handler bound to this instance, so everything it parses is written
     * into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    /**
     * Namespace declarations and attributes are closed before the text is written, in that order.
     * A conversion failure in text goes to Util.handlePrintConversionException instead of
     * escaping, and the element is still closed afterwards.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "value");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(_Value, "Value");
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Writes only the unqualified "name" attribute. A conversion failure is handled as in
     * serializeBody, and endAttribute still runs.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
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

    /**
     * Declares no namespace URIs of its own.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * The first call loads the interface by name and stores it in primaryInterfaceClass. Later
     * calls return the stored Class.
     */
    public Class getPrimaryInterface()
    {
        return primaryInterfaceClass != null ? primaryInterfaceClass : (primaryInterfaceClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBNamedStringType"));
    }

    /**
     * The grammar is deserialized once and kept in the static schemaFragment. Every call wraps
     * that shared grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator()
    {
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    public JAXBNamedStringTypeImpl()
    {
    }

    private static Grammar schemaFragment;

    static 
    {
        version = JAXBNamedStringTypeImpl.jaxbVersionClass != null ? JAXBNamedStringTypeImpl.jaxbVersionClass : (JAXBNamedStringTypeImpl.jaxbVersionClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion"));
    }

    static Class jaxbVersionClass;

    static Class primaryInterfaceClass;

    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return primaryInterfaceClass != null ? primaryInterfaceClass : (primaryInterfaceClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBNamedStringType"));
    }

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
     * static initializer and the lazy getters need no throws clause.
     */
    static Class classForName(String className)
    {
        Class result;
        try
        {
            result = Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return result;
    }


    /*
     * States: 0 start, 1-2 inside the "name" attribute, 3 expecting the "value"
     * element, 4-5 inside the "value" element, 6 done.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * Returns the enclosing instance, whose fields this handler fills.
         */
        public Object owner()
        {
            return JAXBNamedStringTypeImpl.this;
        }

        /**
         * The loop lets one event be handled again after a state change: continue re-runs the
         * switch with the same arguments.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while(true)
            {
                switch(state)
                {
                case 0:
                    // In state 0 a "name" attribute may already be held by the context. Consuming
                    // it here jumps straight to state 3. Example: when the value element is
                    // entered in state 0, the name is eaten, the state becomes 3, and the loop
                    // then matches "value" in case 3.
                    int idx = context.getAttribute("", "name");
                    if(idx >= 0)
                    {
                        eatName(context.eatAttribute(idx));
                        state = 3;
                        continue;
                    }
                    break;

                case 3:
                    if(("value" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))
                    {
                        // The attributes pushed here are popped in leaveElement state 5, which
                        // keeps the context's attribute stack balanced.
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return;
                    }
                    break;

                // In state 6 the pair is complete, so the event belongs to the parent and is
                // handed back to it.
                case 6:
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;

                default:
                    break;
                }
                // Any event that no case accepts is passed to the superclass handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Stores the raw attribute text without any type conversion.
         */
        private void eatName(String value)
            throws SAXException
        {
            try
            {
                _Name = value;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while(true)
            {
                switch(state)
                {
                case 0:
                    // Repeats the state 0 check from enterElement, so a name held by the context
                    // is consumed before the closing tag is matched.
                    int idx = context.getAttribute("", "name");
                    if(idx >= 0)
                    {
                        eatName(context.eatAttribute(idx));
                        state = 3;
                        continue;
                    }
                    break;

                case 5:
                    // Only the closing tag of the value element, after its text (state 5), moves
                    // the handler to state 6.
                    if(("value" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))
                    {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;

                case 6:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;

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
                // Only an unqualified "name" attribute starts the name sequence. In state 0 any
                // other attribute falls through to the superclass.
                if(("name" == ___local) && ("" == ___uri))
                {
                    state = 1;
                    break;
                }
                // fall through

            default:
                super.enterAttribute(___uri, ___local, ___qname);
                break;

            case 6:
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while(true)
            {
                switch(state)
                {
                case 0:
                    // Repeats the state 0 consumption of a name attribute held by the context.
                    int idx = context.getAttribute("", "name");
                    if(idx >= 0)
                    {
                        eatName(context.eatAttribute(idx));
                        state = 3;
                        continue;
                    }
                    break;

                case 2:
                    // State 2 means the name text has been read. Closing the attribute then moves
                    // to state 3, ready for the value element.
                    if(("name" == ___local) && ("" == ___uri))
                    {
                        state = 3;
                        return;
                    }
                    break;

                case 6:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;

                default:
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try
            {
                switch(state)
                {
                case 0:
                    // Unlike the other handlers, this does not re-run the switch after consuming
                    // the name, so this text itself is not stored.
                    int idx = context.getAttribute("", "name");
                    if(idx >= 0)
                    {
                        eatName(context.eatAttribute(idx));
                        state = 3;
                    }
                    break;

                // In state 1 the text is the name attribute's value. In state 4 it is the value
                // element's content.
                case 1:
                    eatName(value);
                    state = 2;
                    break;

                case 4:
                    eatValue(value);
                    state = 5;
                    break;

                case 6:
                    revertToParentFromText(value);
                    break;

                // Text arriving in states 2, 3 or 5 is ignored.
                case 2:
                case 3:
                case 5:
                default:
                    break;
                }
            }
            catch(RuntimeException e)
            {
                // Runtime failures while handling text are reported through
                // handleUnexpectedTextException.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the element text as given, without conversion.
         */
        private void eatValue(String value)
            throws SAXException
        {
            try
            {
                _Value = value;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        public Unmarshaller(UnmarshallingContext context)
        {
            // Creates a handler in the superclass's initial state with this context.
            super(context, "-------");
        }

        /**
         * Lets a caller create a handler that starts in a given state instead of the default one.
         */
        protected Unmarshaller(UnmarshallingContext context, int state)
        {
            this(context);
            this.state = state;
        }
    }

}
