/*
 * Converts an item description between XML and Java: the item has an itemName attribute, one
 * localized description child and any number of extension children. Reading goes through the inner
 * Unmarshaller, a handler with numbered states. The unmarshalling context feeds it SAX-style
 * events, and it writes straight into the enclosing object's fields. It hands the description and
 * each extension to child handlers and takes control back in a later state. Writing runs the other
 * way: serializeAttributes emits itemName, and serializeBody emits the description element
 * followed by one extensions element per list entry.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBItemDescriptionType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBLocalizedStringType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBItemDescriptionTypeImpl
    implements JAXBItemDescriptionType, JAXBObject, UnmarshallableObject, XMLSerializable, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject
{

    /**
     * Holds the grammar shared by all instances; it stays null until createRawValidator first
     * builds it.
     */
    private static Grammar schemaFragment;
    /**
     * Set by the unmarshaller when it spawns the description child; stays null if no description
     * was read or set.
     */
    protected JAXBLocalizedStringType _Description;
    /**
     * Holds the itemName attribute text exactly as read, with no conversion applied.
     */
    protected String _ItemName;
    /**
     * Created empty in the constructor and never reassigned, so it is not null after construction.
     * Unmarshalling appends one JAXBExtensionTypeImpl to it per extensions element read.
     */
    protected com.sun.xml.bind.util.ListImpl _Extensions;
    /**
     * Assigned once by the static initializer; if the JAXBVersion class cannot be loaded, class
     * initialization fails with NoClassDefFoundError.
     */
    public static final Class version;
    /**
     * This field and the next three cache Class objects: each stays null until the first loadClass
     * call for that name stores its result.
     */
    static Class jaxbVersionClass;
    static Class primaryInterfaceClass;
    static Class extensionTypeImplClass;
    static Class localizedStringTypeImplClass;

    /**
     * Returns the cached primary interface and loads it on the first call; it uses the same logic
     * and the same cache field as getPrimaryInterface.
     */
    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return primaryInterfaceClass != null ? primaryInterfaceClass : (primaryInterfaceClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBItemDescriptionType"));
    }

    public JAXBItemDescriptionTypeImpl()
    {
        // Starts with an empty extensions list, so a freshly built object serializes with no
        // extensions elements.
        _Extensions = new com.sun.xml.bind.util.ListImpl(new ArrayList());
    }

    public JAXBLocalizedStringType getDescription()
    {
        return _Description;
    }

    public void setDescription(JAXBLocalizedStringType value)
    {
        _Description = value;
    }

    public String getItemName()
    {
        return _ItemName;
    }

    public void setItemName(String value)
    {
        _ItemName = value;
    }

    /**
     * Returns the live list rather than a copy, so callers add or remove extensions through it;
     * the class has no setter for it.
     */
    public List getExtensions()
    {
        return _Extensions;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext unmarshallingcontext)
    {
        return new Unmarshaller(unmarshallingcontext);
    }

    /**
     * Writes the description element first, then one extensions element per list entry in list
     * order. With three extensions, the output is a description element followed by three
     * extensions elements.
     */
    public void serializeBody(XMLSerializer xmlserializer)
        throws SAXException
    {
        int i = 0;
        int j = _Extensions.size();
        xmlserializer.startElement("urn:oasis:names:tc:wsrp:v1:types", "description");
        // For each child, the calls run in a fixed sequence: namespace URIs, end of declarations,
        // attributes, end of attributes, body, end of element.
        xmlserializer.childAsURIs((JAXBObject)_Description, "Description");
        xmlserializer.endNamespaceDecls();
        xmlserializer.childAsAttributes((JAXBObject)_Description, "Description");
        xmlserializer.endAttributes();
        xmlserializer.childAsBody((JAXBObject)_Description, "Description");
        xmlserializer.endElement();
        // The size is read once before the loop. Each extension is wrapped in its own extensions
        // element and written through the same call sequence as the description.
        for(; i != j; i++)
        {
            xmlserializer.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            int k = i;
            xmlserializer.childAsURIs((JAXBObject)_Extensions.get(k++), "Extensions");
            xmlserializer.endNamespaceDecls();
            // k is reset to i so that the attribute pass reads the same entry as the URI pass.
            k = i;
            xmlserializer.childAsAttributes((JAXBObject)_Extensions.get(k++), "Extensions");
            xmlserializer.endAttributes();
            xmlserializer.childAsBody((JAXBObject)_Extensions.get(i), "Extensions");
            xmlserializer.endElement();
        }

    }

    /**
     * Writes only the itemName attribute. A failure while printing its value goes to
     * Util.handlePrintConversionException instead of escaping from this method directly.
     */
    public void serializeAttributes(XMLSerializer xmlserializer)
        throws SAXException
    {
        int i = 0;
        int j = _Extensions.size();
        xmlserializer.startAttribute("", "itemName");
        try
        {
            xmlserializer.text(_ItemName, "ItemName");
        }
        catch(Exception exception)
        {
            Util.handlePrintConversionException(this, exception, xmlserializer);
        }
        xmlserializer.endAttribute();
        for(; i != j; i++)
        {
        }

    }

    public void serializeURIs(XMLSerializer xmlserializer)
        throws SAXException
    {
        int j = _Extensions.size();
        for(int i = 0; i != j; i++)
        {
        }
    }

    /**
     * Reports JAXBItemDescriptionType as the primary interface, loading it lazily into the same
     * cache field that PRIMARY_INTERFACE_CLASS uses.
     */
    public Class getPrimaryInterface()
    {
        return primaryInterfaceClass != null ? primaryInterfaceClass : (primaryInterfaceClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBItemDescriptionType"));
    }

    /**
     * The grammar is deserialized only while the static cache is null. Each call then wraps the
     * shared grammar in a new REDocumentDeclaration, so every validator is fresh but the grammar
     * is built once.
     */
    public DocumentDeclaration createRawValidator()
    {
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError and keeps its message.
     * Because that is an Error, the static initializer and the lazy getters need no throws clause.
     */
    static Class loadClass(String s)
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
     * Runs once, when the class is initialized, and fills version.
     */
    static 
    {
        version = jaxbVersionClass != null ? jaxbVersionClass : (jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion"));
    }

    // State machine reading the itemName attribute, the description element and the extensions elements.
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * Returns the enclosing instance, the object whose fields this handler fills.
         */
        public Object owner()
        {
            return JAXBItemDescriptionTypeImpl.this;
        }

        /**
         * State 3 expects the description start tag and state 4 is inside description. States 6
         * and 9 accept an extensions start tag; otherwise state 9 hands control to the parent.
         * State 7 spawns the extension child. Names are compared with ==, so a match needs the
         * very same string instances the constants use.
         */
        public void enterElement(String s, String s1, String s2, Attributes attributes)
            throws SAXException
        {
          label0:
            do
            {
                int i;
                switch(state)
                {
                default:
                    break;

                // If itemName is already among the context's pending attributes, it is consumed
                // and stored, and the state moves to 3. The loop then re-dispatches this same
                // start tag, so for an item with itemName="a" whose first child is description,
                // the description check runs in the same call.
                case 0:
                    int j = context.getAttribute("", "itemName");
                    if(j >= 0)
                    {
                        String s3 = context.eatAttribute(j);
                        eatText1(s3);
                        state = 3;
                        continue;
                    }
                    break;

                case 3:
                    if("description" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
                    {
                        // Pushing the description tag's attributes makes them visible to the
                        // getAttribute lookups in state 4.
                        context.pushAttributes(attributes, false);
                        state = 4;
                        return;
                    }
                    break;

                // Consuming resourceName or xml:lang fires an attribute event, which in state 4
                // spawns the localized-string child. That child is then the current handler, and
                // the start tag is forwarded to it.
                case 4:
                    i = context.getAttribute("", "resourceName");
                    if(i >= 0)
                    {
                        context.consumeAttribute(i);
                        context.getCurrentHandler().enterElement(s, s1, s2, attributes);
                        return;
                    }
                    i = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(i >= 0)
                    {
                        context.consumeAttribute(i);
                        context.getCurrentHandler().enterElement(s, s1, s2, attributes);
                        return;
                    }
                    break;

                // Reached just after description closes. A tag other than extensions moves the
                // state to 9 and loops, and state 9 then reverts to the parent, which ends this
                // object.
                case 6:
                    if("extensions" != s1 || "urn:oasis:names:tc:wsrp:v1:types" != s)
                    {
                        state = 9;
                        continue label0;
                    }
                    context.pushAttributes(attributes, false);
                    state = 7;
                    return;

                // Reached after each extension closes. Another extensions tag goes back to state
                // 7, which allows zero or more extensions in a row.
                case 9:
                    if("extensions" != s1 || "urn:oasis:names:tc:wsrp:v1:types" != s)
                    {
                        revertToParentFromEnterElement(s, s1, s2, attributes);
                        return;
                    }
                    context.pushAttributes(attributes, false);
                    state = 7;
                    return;

                // Only a tag whose namespace is neither empty nor the types namespace starts an
                // extension. The child resumes this handler in state 8, and the child object is
                // appended to _Extensions.
                case 7:
                    if("" != s && "urn:oasis:names:tc:wsrp:v1:types" != s)
                    {
                        _Extensions.add((JAXBExtensionTypeImpl)spawnChildFromEnterElement(extensionTypeImplClass != null ? extensionTypeImplClass : (extensionTypeImplClass = JAXBItemDescriptionTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")), 8, s, s1, s2, attributes));
                        return;
                    }
                    break;
                }
                break;
            } while(true);
            // Any event that no case accepts is passed to the base handler.
            super.enterElement(s, s1, s2, attributes);
        }

        /**
         * Stores the text unchanged into _ItemName; any exception raised here goes to
         * handleParseConversionException.
         */
        private void eatText1(String s)
            throws SAXException
        {
            try
            {
                _ItemName = s;
            }
            catch(Exception exception)
            {
                handleParseConversionException(exception);
            }
        }

        /**
         * State 5 closes description and pops the attributes pushed in state 3, moving to 6. State
         * 8 closes extensions and moves to 9. States 6 and 9 return control to the parent.
         */
        public void leaveElement(String s, String s1, String s2)
            throws SAXException
        {
          label0:
            do
            {
                int i;
                switch(state)
                {
                default:
                    break;

                case 0:
                    int j = context.getAttribute("", "itemName");
                    if(j >= 0)
                    {
                        String s3 = context.eatAttribute(j);
                        eatText1(s3);
                        state = 3;
                        continue;
                    }
                    break;

                case 5:
                    if("description" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
                    {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;

                // Moving from 6 to 9 lets an end tag that follows description directly, with no
                // extensions, end this object.
                case 6:
                    state = 9;
                    continue;

                case 9:
                    revertToParentFromLeaveElement(s, s1, s2);
                    return;

                case 8:
                    if("extensions" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
                    {
                        context.popAttributes();
                        state = 9;
                        return;
                    }
                    break;

                case 4:
                    i = context.getAttribute("", "resourceName");
                    if(i >= 0)
                    {
                        context.consumeAttribute(i);
                        context.getCurrentHandler().leaveElement(s, s1, s2);
                        return;
                    }
                    i = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(i >= 0)
                    {
                        context.consumeAttribute(i);
                        context.getCurrentHandler().leaveElement(s, s1, s2);
                        return;
                    }
                    break;
                }
                break;
            } while(true);
            super.leaveElement(s, s1, s2);
        }

        /**
         * In state 0, an itemName attribute moves the state to 1 so that handleText stores its
         * value. In state 4, a resourceName or xml:lang attribute spawns a
         * JAXBLocalizedStringTypeImpl with return state 5 and stores it in _Description.
         */
        public void enterAttribute(String s, String s1, String s2)
            throws SAXException
        {
          label0:
            do
            {
                switch(state)
                {
                default:
                    break;

                case 0:
                    if("itemName" != s1 || "" != s)
                        break;
                    state = 1;
                    return;

                case 6:
                    state = 9;
                    continue;

                case 9:
                    revertToParentFromEnterAttribute(s, s1, s2);
                    return;

                case 4:
                    if("resourceName" == s1 && "" == s)
                    {
                        _Description = (JAXBLocalizedStringTypeImpl)spawnChildFromEnterAttribute(localizedStringTypeImplClass != null ? localizedStringTypeImplClass : (JAXBItemDescriptionTypeImpl.localizedStringTypeImplClass = JAXBItemDescriptionTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBLocalizedStringTypeImpl")), 5, s, s1, s2);
                        return;
                    }
                    if("lang" == s1 && "http://www.w3.org/XML/1998/namespace" == s)
                    {
                        _Description = (JAXBLocalizedStringTypeImpl)spawnChildFromEnterAttribute(localizedStringTypeImplClass != null ? localizedStringTypeImplClass : (JAXBItemDescriptionTypeImpl.localizedStringTypeImplClass = JAXBItemDescriptionTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBLocalizedStringTypeImpl")), 5, s, s1, s2);
                        return;
                    }
                    break;
                }
                break;
            } while(true);
            super.enterAttribute(s, s1, s2);
        }

        /**
         * State 2 closes the itemName attribute and moves to 3, ready for the description start
         * tag. State 0 first consumes any pending itemName, as in enterElement.
         */
        public void leaveAttribute(String s, String s1, String s2)
            throws SAXException
        {
          label0:
            do
            {
                int i;
                switch(state)
                {
                default:
                    break;

                case 0:
                    i = context.getAttribute("", "itemName");
                    if(i >= 0)
                    {
                        String s3 = context.eatAttribute(i);
                        eatText1(s3);
                        state = 3;
                        continue;
                    }
                    break;

                case 2:
                    if("itemName" == s1 && "" == s)
                    {
                        state = 3;
                        return;
                    }
                    break;

                case 6:
                    state = 9;
                    continue;

                case 9:
                    revertToParentFromLeaveAttribute(s, s1, s2);
                    return;

                case 4:
                    i = context.getAttribute("", "resourceName");
                    if(i >= 0)
                    {
                        context.consumeAttribute(i);
                        context.getCurrentHandler().leaveAttribute(s, s1, s2);
                        return;
                    }
                    i = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(i >= 0)
                    {
                        context.consumeAttribute(i);
                        context.getCurrentHandler().leaveAttribute(s, s1, s2);
                        return;
                    }
                    break;
                }
                break;
            } while(true);
            super.leaveAttribute(s, s1, s2);
        }

        /**
         * Trace for itemName: enterAttribute moves 0 to 1, handleText("a") stores "a" and moves 1
         * to 2, and leaveAttribute moves 2 to 3. In state 2, and in states without a case, the
         * text is dropped without reaching the base class. A RuntimeException goes to
         * handleUnexpectedTextException.
         */
        public void handleText(String s)
            throws SAXException
        {
            try
            {
              label0:
                do
                {
                    int i;
                    switch(state)
                    {
                    default:
                        break label0;

                    case 0:
                        i = context.getAttribute("", "itemName");
                        if(i >= 0)
                        {
                            String s3 = context.eatAttribute(i);
                            eatText1(s3);
                            state = 3;
                            continue;
                        }
                        break label0;

                    case 1:
                        eatText1(s);
                        state = 2;
                        return;

                    case 6:
                        state = 9;
                        continue;

                    case 9:
                        revertToParentFromText(s);
                        return;

                    case 4:
                        i = context.getAttribute("", "resourceName");
                        if(i >= 0)
                        {
                            context.consumeAttribute(i);
                            context.getCurrentHandler().text(s);
                            return;
                        }
                        i = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if(i >= 0)
                        {
                            context.consumeAttribute(i);
                            context.getCurrentHandler().text(s);
                            return;
                        }
                        break label0;

                    case 2:
                        break label0;
                    }
                } while(true);
            }
            catch(RuntimeException runtimeexception)
            {
                handleUnexpectedTextException(s, runtimeexception);
            }
        }

        /**
         * Builds a handler that starts in the given state instead of the initial one.
         */
        protected Unmarshaller(UnmarshallingContext unmarshallingcontext, int i)
        {
            this(unmarshallingcontext);
            state = i;
        }

        /**
         * Used by createUnmarshaller to begin reading a new item description.
         */
        public Unmarshaller(UnmarshallingContext unmarshallingcontext)
        {
            super(unmarshallingcontext, "----------");
        }
    }

}
