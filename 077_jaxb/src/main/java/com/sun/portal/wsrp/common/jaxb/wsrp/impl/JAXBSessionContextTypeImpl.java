/*
 * Binds a WSRP session context as a fixed sequence of child elements: sessionID as text, expires
 * as an int, then zero or more extensions elements that each wrap one extension object.
 * serializeBody writes them straight from the fields, and the Unmarshaller walks states 0 to 8,
 * storing each value into the same fields as it arrives. has_Expires records whether expires was
 * ever given, and serialization reports an error while it is false. The extensions list is shared
 * between both paths and with callers through getExtensions.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBSessionContextType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.serializer.Util;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A producer session: its sessionID, the seconds it stays valid (expires) and any number of
 * extensions, in that order.
 */
public class JAXBSessionContextTypeImpl implements JAXBSessionContextType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    protected String _SessionID;
    protected int _Expires;
    /**
     * Set by setExpires and by a successful parse in eatExpires, and never cleared. It is needed
     * because _Expires reads 0 both when unset and when set to 0.
     */
    protected boolean has_Expires;
    /**
     * getExtensions returns this list itself, so callers add and remove extensions directly.
     * serializeBody casts each entry to JAXBObject, so an entry of any other type causes a
     * ClassCastException there.
     */
    protected ListImpl _Extensions = new ListImpl(new ArrayList());
    public static final Class version = JAXBVersion.class;
    private static Grammar schemaFragment;

    public String getSessionID()
    {
        return _SessionID;
    }

    public void setSessionID(String x)
    {
        _SessionID = x;
    }

    public int getExpires()
    {
        return _Expires;
    }

    public void setExpires(int x)
    {
        _Expires = x;
        has_Expires = true;
    }

    public List getExtensions()
    {
        return _Extensions;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The missing expires is only reported. If reportError returns, writing continues and
        // expires is written as 0.
        if(!has_Expires)
        {
            context.reportError(Util.createMissingObjectError(this, "Expires"));
        }
        int idx1 = 0;
        // The size is read before writing starts, and the loop runs until idx1 reaches it.
        int len1 = _Extensions.size();
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "sessionID");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            // The print conversion failure handler comes from the runtime Util, a different class
            // from the imported serializer Util used for the missing-object error above.
            context.text(_SessionID, "SessionID");
        }
        catch(Exception e)
        {
            com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("urn:oasis:names:tc:wsrp:v1:types", "expires");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            // printInt gives the decimal form, for example 3600 becomes "3600".
            context.text(DatatypeConverter.printInt(_Expires), "Expires");
        }
        catch(Exception e)
        {
            com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Each entry gets its own extensions tag. The child supplies namespace declarations, then
        // attributes, then body. idx1 advances only on the third use, so all three calls refer to
        // the same entry.
        while(idx1 != len1)
        {
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            context.childAsURIs((JAXBObject)_Extensions.get(idx1), "Extensions");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_Extensions.get(idx1), "Extensions");
            context.endAttributes();
            context.childAsBody((JAXBObject)_Extensions.get(idx1++), "Extensions");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface()
    {
        return JAXBSessionContextType.class;
    }

    public DocumentDeclaration createRawValidator()
    {
        if(schemaFragment == null)
        {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine reading sessionID, expires and any number of extensions, in that order.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----------");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }

        public Object owner()
        {
            return JAXBSessionContextTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // States: 0 before sessionID, 1 inside it, 2 after its text, 3 before expires, 4
            // inside it, 5 after its text, 6 after expires or after an extension, 7 inside an
            // extensions tag, 8 after its child.
            switch(state)
            {
            case 0:
                // The names are compared by identity, so they match only when the parser supplies
                // interned strings.
                if("sessionID" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    context.pushAttributes(__atts, true);
                    state = 1;
                    return;
                }
                break;

            case 3:
                if("expires" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    context.pushAttributes(__atts, true);
                    state = 4;
                    return;
                }
                break;

            // In state 6 an extensions tag opens another entry. Any other start tag ends this
            // type's content and goes back to the parent, which allows zero extensions.
            case 6:
                if("extensions" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    context.pushAttributes(__atts, false);
                    state = 7;
                    return;
                }
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;

            case 7:
                // Only an element in a namespace other than the empty one and the WSRP types one
                // starts an extension. It is unmarshalled into a new JAXBExtensionTypeImpl and
                // added to the list, and control returns at state 8.
                if("" != ___uri && "urn:oasis:names:tc:wsrp:v1:types" != ___uri)
                {
                    Object child = spawnChildFromEnterElement(JAXBExtensionTypeImpl.class, 8, ___uri, ___local, ___qname, __atts);
                    _Extensions.add((JAXBExtensionTypeImpl)child);
                    return;
                }
                break;

            default:
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state)
            {
            // An empty sessionID element reaches leaveElement in state 1, which no case handles,
            // so it goes to the base class.
            case 2:
                if("sessionID" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    context.popAttributes();
                    state = 3;
                    return;
                }
                break;

            case 5:
                if("expires" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    context.popAttributes();
                    state = 6;
                    return;
                }
                break;

            case 8:
                if("extensions" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                {
                    // Closing an extensions tag returns to state 6, so the next event can open
                    // another entry or end the sequence.
                    context.popAttributes();
                    state = 6;
                    return;
                }
                break;

            case 6:
                // In state 6 an end tag belongs to the enclosing element. Handing it back is the
                // normal exit after expires or the last extension.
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
            // Attribute events are handed back only in state 6. In every other state they go to
            // the base class.
            if(state == 6)
            {
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            if(state == 6)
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
                // Text is stored only inside sessionID (state 1) and expires (state 4). Text in
                // state 6 goes to the parent, and text in the other states is dropped without
                // error.
                switch(state)
                {
                case 1:
                    eatSessionID(value);
                    state = 2;
                    return;

                case 4:
                    eatExpires(value);
                    state = 5;
                    return;

                case 6:
                    revertToParentFromText(value);
                    return;

                default:
                    return;
                }
            }
            catch(RuntimeException e)
            {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * The session ID is kept exactly as received, without whitespace collapsing.
         */
        private void eatSessionID(String value)
            throws SAXException
        {
            try
            {
                _SessionID = value;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        private void eatExpires(String value)
            throws SAXException
        {
            try
            {
                // Whitespace is collapsed before parsing, so "  3600\n" becomes "3600" and then
                // 3600. A value like "abc" throws and goes to handleParseConversionException, and
                // has_Expires stays unchanged because it is set only after the parse succeeds.
                _Expires = DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
                has_Expires = true;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }
    }

}
