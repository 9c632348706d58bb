/*
 * Binds a WSRP registration context (a required handle string, optional opaque state bytes and a
 * list of extension objects) to and from XML elements in the "urn:oasis:names:tc:wsrp:v1:types"
 * namespace. serializeBody writes the fields as child elements in a fixed order: handle, state,
 * then extensions. The inner Unmarshaller reads them back from SAX-style events through a numbered
 * state machine that writes straight into the enclosing instance's fields. createRawValidator
 * supplies a schema-based validator whose grammar is built once and shared by all instances.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.datatype.xsd.Base64BinaryType;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType;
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

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBRegistrationContextTypeImpl implements JAXBRegistrationContextType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Created in the constructor, so getExtensions never returns null; each element is cast to
     * JAXBObject on output, and parsing adds JAXBExtensionTypeImpl children to it.
     */
    protected ListImpl _Extensions;
    protected String _RegistrationHandle;
    protected byte _RegistrationState[];
    /**
     * Filled in by the static initializer with the JAXBVersion class, loaded by name when this
     * class is initialized.
     */
    public static final Class version;
    private static Grammar schemaFragment;
    /**
     * Caches for the Class objects looked up through class$, so each name is resolved at most once
     * per field.
     */
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBVersion;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationContextType;
    static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBExtensionTypeImpl;

    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationContextType != null ? class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationContextType : (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationContextType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType"));
    }

    public JAXBRegistrationContextTypeImpl()
    {
        // ListImpl wraps a fresh ArrayList, so each instance starts with an empty, unshared
        // extension list.
        _Extensions = new ListImpl(new ArrayList());
    }

    /**
     * Returns the stored array itself, so changes to it by the caller also change this object's
     * state.
     */
    public byte[] getRegistrationState()
    {
        return _RegistrationState;
    }

    public void setRegistrationState(byte value[])
    {
        _RegistrationState = value;
    }

    /**
     * Returns the live list; callers add or remove extensions through it, as there is no setter.
     */
    public List getExtensions()
    {
        return _Extensions;
    }

    public String getRegistrationHandle()
    {
        return _RegistrationHandle;
    }

    public void setRegistrationHandle(String s)
    {
        _RegistrationHandle = s;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext unmarshallingcontext)
    {
        return new Unmarshaller(unmarshallingcontext);
    }

    /**
     * Looks up the interface by name on first use and keeps it in the static cache field.
     */
    public Class getPrimaryInterface()
    {
        return class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationContextType != null ? class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationContextType : (class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBRegistrationContextType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType"));
    }

    public void serializeBody(XMLSerializer xmlserializer)
        throws SAXException
    {
        // i walks the extension list from 0 up to the size k taken here, before anything is
        // written.
        int i = 0;
        int k = _Extensions.size();
        // The handle element is written every time, even when no handle was set.
        xmlserializer.startElement("urn:oasis:names:tc:wsrp:v1:types", "registrationHandle");
        xmlserializer.endNamespaceDecls();
        xmlserializer.endAttributes();
        try
        {
            xmlserializer.text(_RegistrationHandle, "RegistrationHandle");
        }
        catch(Exception exception)
        {
            // A failure turning the value into text is passed to Util rather than stopping
            // serialization of the remaining elements.
            Util.handlePrintConversionException(this, exception, xmlserializer);
        }
        xmlserializer.endElement();
        // The state element is optional and is left out entirely when no bytes are set.
        if(_RegistrationState != null)
        {
            xmlserializer.startElement("urn:oasis:names:tc:wsrp:v1:types", "registrationState");
            xmlserializer.endNamespaceDecls();
            xmlserializer.endAttributes();
            try
            {
                // Writes the bytes as Base64 text; eatText1 reverses this when parsing.
                xmlserializer.text(Base64BinaryType.save(_RegistrationState), "RegistrationState");
            }
            catch(Exception exception1)
            {
                Util.handlePrintConversionException(this, exception1, xmlserializer);
            }
            xmlserializer.endElement();
        }
        // Each extension gets its own extensions wrapper element; with an empty list the loop
        // exits at once, so no wrapper is written.
        do
        {
            if(i == k)
            {
                break;
            }
            xmlserializer.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            // The serializer wants namespace URIs, then attributes, then body for the same child,
            // so j copies i for the first two calls and only the body call advances i; for k = 2
            // the element at 0 is written in all three phases before the one at 1.
            int j = i;
            xmlserializer.childAsURIs((JAXBObject)_Extensions.get(j++), "Extensions");
            xmlserializer.endNamespaceDecls();
            j = i;
            xmlserializer.childAsAttributes((JAXBObject)_Extensions.get(j++), "Extensions");
            xmlserializer.endAttributes();
            xmlserializer.childAsBody((JAXBObject)_Extensions.get(i++), "Extensions");
            xmlserializer.endElement();
        } while(true);
    }

    public void serializeAttributes(XMLSerializer xmlserializer)
        throws SAXException
    {
        int j = _Extensions.size();
        int i = 0;
        do
        {
label0:
            {
                if(i != j)
                    break label0;
                if(true)
                    return;
            }
            i++;
        } while(true);
    }

    public void serializeURIs(XMLSerializer xmlserializer)
        throws SAXException
    {
        int j = _Extensions.size();
        int i = 0;
        do
        {
label0:
            {
                if(i != j)
                    break label0;
                if(true)
                    return;
            }
            i++;
        } while(true);
    }

    public DocumentDeclaration createRawValidator()
    {
        // The grammar is deserialized on the first call and cached in the static field; later
        // calls and instances reuse it.
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    static 
    {
        version = class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBVersion != null ? class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBVersion : (class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBVersion = class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion"));
    }

    /**
     * Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError so callers
     * need no checked-exception handling.
     */
    static Class class$(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Fills the enclosing instance from parse events; state runs 0 to 9: 0 expects the handle
     * element, 1 and 2 are inside it, 3 is after it, 4 and 5 are inside the state element, 6 is
     * after it, 7 and 8 are inside an extensions wrapper, and 9 allows more wrappers or hands
     * control back to the parent.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        public Object owner()
        {
            return JAXBRegistrationContextTypeImpl.this;
        }

        public void enterElement(String s, String s1, String s2, Attributes attributes)
            throws SAXException
        {
            // Cases that change state and continue re-run the switch on the same event; for
            // example an extensions element seen in state 3 moves to 6 and then to 7.
            do
            {
                switch(state)
                {
                case 0:
                    // Names are compared with ==, so they must reach this handler as interned
                    // strings for any branch to match.
                    if("registrationHandle" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
                    {
                        context.pushAttributes(attributes, true);
                        state = 1;
                        return;
                    }
                    break;

                // With no extensions element here the machine moves to 9 and re-dispatches, where
                // the event is handed back to the parent.
                case 6:
                    if("extensions" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
                    {
                        context.pushAttributes(attributes, false);
                        state = 7;
                        return;
                    }
                    state = 9;
                    continue;

                case 7:
                    // Any element whose namespace is neither empty nor the WSRP types namespace
                    // starts a JAXBExtensionTypeImpl child, which resumes this handler in state 8
                    // when it finishes.
                    if("" != s && "urn:oasis:names:tc:wsrp:v1:types" != s)
                    {
                        _Extensions.add((JAXBExtensionTypeImpl)spawnChildFromEnterElement((JAXBRegistrationContextTypeImpl.class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBExtensionTypeImpl != null ? JAXBRegistrationContextTypeImpl.class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBExtensionTypeImpl : (JAXBRegistrationContextTypeImpl.class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBExtensionTypeImpl = JAXBRegistrationContextTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl"))), 8, s, s1, s2, attributes));
                        return;
                    }
                    break;

                // registrationState is optional, so any other element moves the machine past it to
                // state 6.
                case 3:
                    if("registrationState" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
                    {
                        context.pushAttributes(attributes, true);
                        state = 4;
                        return;
                    }
                    // Re-dispatched in state 6, which checks for an extensions element next.
                    state = 6;
                    continue;

                case 9:
                    if("extensions" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
                    {
                        context.pushAttributes(attributes, false);
                        state = 7;
                        return;
                    }
                    // Anything other than another extensions wrapper ends this object and returns
                    // the event to the parent handler.
                    revertToParentFromEnterElement(s, s1, s2, attributes);
                    return;
                }
                super.enterElement(s, s1, s2, attributes);
                return;
            } while(true);
        }

        public void leaveElement(String s, String s1, String s2)
            throws SAXException
        {
            do
            {
                switch(state)
                {
                // Only a matching end tag closes the handle; other end tags in this state fall
                // through to the superclass.
                case 2:
                    if("registrationHandle" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
                    {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;

                // An end tag after the optional parts, such as the parent closing with no
                // extensions, steps through 9 and is handed back to the parent.
                case 6:
                    state = 9;
                    continue;

                case 8:
                    if("extensions" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
                    {
                        context.popAttributes();
                        state = 9;
                        return;
                    }
                    break;

                // An end tag right after the handle means no state element was present, so skip to
                // 6 and retry.
                case 3:
                    state = 6;
                    continue;

                case 5:
                    if("registrationState" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
                    {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;

                case 9:
                    revertToParentFromLeaveElement(s, s1, s2);
                    return;
                }
                super.leaveElement(s, s1, s2);
                return;
            } while(true);
        }

        public void enterAttribute(String s, String s1, String s2)
            throws SAXException
        {
            // Attributes are not expected in this content; states 3 and 6 step forward past the
            // optional parts until state 9 passes the attribute to the parent.
            do
                switch(state)
                {
                default:
                    super.enterAttribute(s, s1, s2);
                    return;

                case 3:
                    state = 6;
                    continue;

                case 9:
                    revertToParentFromEnterAttribute(s, s1, s2);
                    return;

                case 6:
                    state = 9;
                    break;
                }
            while(true);
        }

        public void leaveAttribute(String s, String s1, String s2)
            throws SAXException
        {
            // Mirrors enterAttribute: states 3 and 6 advance, state 9 reverts to the parent, and
            // other states use the superclass behaviour.
            do
                switch(state)
                {
                default:
                    super.leaveAttribute(s, s1, s2);
                    return;

                case 9:
                    revertToParentFromLeaveAttribute(s, s1, s2);
                    return;

                case 3:
                    state = 6;
                    break;

                case 6:
                    state = 9;
                    break;
                }
            while(true);
        }

        public void handleText(String s)
            throws SAXException
        {
            try
            {
                // Text in states not listed here, for example text after the handle element has
                // closed, is dropped.
                do
                {
                    switch(state)
                    {
                    default:
                        return;

                    case 9:
                        revertToParentFromText(s);
                        return;

                    // The handle's text moves 1 to 2, so a second text event in state 2 is ignored
                    // rather than overwriting it.
                    case 1:
                        eatText2(s);
                        state = 2;
                        return;

                    case 4:
                        eatText1(s);
                        state = 5;
                        return;

                    // Text after the handle moves through 6 to 9, where it is given to the parent.
                    case 3:
                        state = 6;
                        break;

                    case 6:
                        state = 9;
                        break;
                    }
                } while(true);
            }
            catch(RuntimeException runtimeexception)
            {
                // Runtime failures while processing text are passed to the base handler instead of
                // escaping the parser.
                handleUnexpectedTextException(s, runtimeexception);
            }
        }

        private void eatText1(String s)
            throws SAXException
        {
            try
            {
                // Whitespace is collapsed before Base64 decoding, so line-wrapped encoded data
                // still loads; bad input goes to handleParseConversionException.
                _RegistrationState = Base64BinaryType.load(WhiteSpaceProcessor.collapse(s));
            }
            catch(Exception exception)
            {
                handleParseConversionException(exception);
            }
        }

        private void eatText2(String s)
            throws SAXException
        {
            try
            {
                // The handle is stored exactly as received, without whitespace processing.
                _RegistrationHandle = s;
            }
            catch(Exception exception)
            {
                handleParseConversionException(exception);
            }
        }

        public Unmarshaller(UnmarshallingContext unmarshallingcontext)
        {
            super(unmarshallingcontext, "----------");
        }

        /**
         * Lets a caller resume parsing partway, by setting state after the normal constructor has
         * run.
         */
        protected Unmarshaller(UnmarshallingContext unmarshallingcontext, int i)
        {
            this(unmarshallingcontext);
            this.state = i;
        }
    }

}
