/*
 * Maps one WSRP model description, made of a list of property descriptions, an optional model
 * types object and a list of extensions, to and from XML in the WSRP v1 types namespace.
 * serializeBody writes the children in that fixed order: every propertyDescriptions element, then
 * modelTypes if set, then every extensions element. The inner Unmarshaller walks a numbered state
 * machine over SAX events in the same order, spawning a child object for each part and filling the
 * same three fields that the getters expose. The Class fields and the Grammar are loaded lazily
 * and cached statically, so all instances share them.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelDescriptionType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelTypesType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBModelDescriptionTypeImpl
        implements JAXBModelDescriptionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Created in the constructor and never reassigned, so it is never null; the unmarshaller
     * appends one entry for each propertyDescriptions element it reads.
     */
    protected ListImpl _PropertyDescriptions;
    protected ListImpl _Extensions;
    /**
     * Null until it is set or until a modelTypes element is unmarshalled; serializeBody writes no
     * modelTypes element while it is null.
     */
    protected JAXBModelTypesType _ModelTypes;
    public static final Class version;
    /**
     * Parsed on the first call to createRawValidator and then shared by every instance and every
     * later call.
     */
    private static Grammar schemaFragment;
	/**
	 * Each of these caches is filled on first use through loadClass, so each named class is looked
	 * up only while its cache is still null.
	 */
	static Class jaxbVersionClass;
	static Class modelDescriptionTypeClass;
	static Class modelTypesTypeImplClass;
	static Class extensionTypeImplClass;
	static Class propertyDescriptionTypeImplClass;

    /**
     * Loads the interface on first call and then returns the cached Class, which
     * getPrimaryInterface exposes.
     */
    private static final Class PRIMARY_INTERFACE_CLASS()
    {
	if (modelDescriptionTypeClass == null) {
	    modelDescriptionTypeClass = 
		loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelDescriptionType");
	}
	return modelDescriptionTypeClass;
    }

    /**
     * Returns the field itself, so anything added to or removed from the returned list changes
     * what serializeBody writes.
     */
    public List getPropertyDescriptions()
    {
        return _PropertyDescriptions;
    }

    public List getExtensions()
    {
        return _Extensions;
    }

    public JAXBModelTypesType getModelTypes()
    {
        return _ModelTypes;
    }

    /**
     * Passing null removes the modelTypes element from later serialization.
     */
    public void setModelTypes(JAXBModelTypesType value)
    {
        _ModelTypes = value;
    }

    public JAXBModelDescriptionTypeImpl()
    {
        _PropertyDescriptions = new ListImpl(new ArrayList());
        _Extensions = new ListImpl(new ArrayList());
    }

    /**
     * Each call returns a fresh handler bound to this instance, and that handler writes parsed
     * children straight into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    /**
     * Each child element is written with the same call order: start the element, namespace URIs,
     * end of namespace declarations, attributes, end of attributes, body, end of the element. The
     * serializer needs declarations before attributes and attributes before content. With two
     * property descriptions, no model types and one extension, this writes propertyDescriptions,
     * propertyDescriptions, extensions.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _PropertyDescriptions.size();
        int idx2 = 0;
        int len2 = _Extensions.size();
        do
	{
            if(idx == len)
                break;
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "propertyDescriptions");
            // A copy of idx fetches the same item for the URI and attribute passes, so idx itself
            // moves forward only once per element.
            int idx_3 = idx;
            context.childAsURIs((JAXBObject)_PropertyDescriptions.get(idx_3++), "PropertyDescriptions");
            context.endNamespaceDecls();
            idx_3 = idx;
            context.childAsAttributes((JAXBObject)_PropertyDescriptions.get(idx_3++), "PropertyDescriptions");
            context.endAttributes();
            // Only this get advances idx, so the loop ends when idx reaches len, after every list
            // entry has been written exactly once.
            context.childAsBody((JAXBObject)_PropertyDescriptions.get(idx++), "PropertyDescriptions");
            context.endElement();
        } while(true);
        // Placed between the two lists so the output matches the order the unmarshaller expects.
        if(_ModelTypes != null)
	{
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "modelTypes");
            context.childAsURIs((JAXBObject)_ModelTypes, "ModelTypes");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_ModelTypes, "ModelTypes");
            context.endAttributes();
            context.childAsBody((JAXBObject)_ModelTypes, "ModelTypes");
            context.endElement();
        }
        // Extensions come last; idx2 and len2 were taken before any writing began, so the loop
        // writes the len2 entries counted at that moment.
        do
	{
            if(idx2 == len2)
                break;
            context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            int idx_4 = idx2;
            context.childAsURIs((JAXBObject)_Extensions.get(idx_4++), "Extensions");
            context.endNamespaceDecls();
            idx_4 = idx2;
            context.childAsAttributes((JAXBObject)_Extensions.get(idx_4++), "Extensions");
            context.endAttributes();
            context.childAsBody((JAXBObject)_Extensions.get(idx2++), "Extensions");
            context.endElement();
        } while(true);
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _PropertyDescriptions.size();
        int idx2 = 0;
        int len2 = _Extensions.size();
        do
	{
            if(idx == len)
                break;
            idx++;
        } while(true);
        do
	{
            if(idx2 == len2)
                break;
            idx2++;
        } while(true);
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _PropertyDescriptions.size();
        int idx2 = 0;
        int len2 = _Extensions.size();
        do
	{
            if(idx == len)
                break;
            idx++;
        } while(true);
        do
	{
            if(idx2 == len2)
                break;
            idx2++;
        } while(true);
    }

    public Class getPrimaryInterface()
    {
	return PRIMARY_INTERFACE_CLASS();
    }

    /**
     * Each call builds a new REDocumentDeclaration, but all of them wrap the one cached Grammar.
     */
    public DocumentDeclaration createRawValidator()
    {
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Runs when the class is initialised; a missing version class makes that initialisation fail
     * through the error that loadClass throws.
     */
    static
    {
        version = (jaxbVersionClass == null? (jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : jaxbVersionClass);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, which lets
     * it be called from the static initializer and from the conditional expressions in the
     * handlers.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // Unmarshaller for this type
    // ----------------------------------------------------------------------------------------------------
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * Returns the enclosing instance, which is the object being filled by this handler.
         */
        public Object owner()
        {
            return JAXBModelDescriptionTypeImpl.this;
        }

        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----------");
        }

        /**
         * Starts the handler at a given state instead of 0, so that parsing can resume partway
         * through the sequence.
         */
        protected Unmarshaller(UnmarshallingContext context, int cookie)
        {
            this(context);
            state = cookie;
        }

        /**
         * States: 0 expects the first propertyDescriptions, 1 is inside one waiting for its type
         * attribute, 3 allows another propertyDescriptions or modelTypes, 4 is inside modelTypes,
         * 6 allows extensions, 7 is inside extensions, 9 allows more extensions or returns control
         * to the parent. A state that does not match the event moves on with continue and tests
         * the event again, so optional parts are skipped without losing the event.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
        {
            int attIdx;
            label0:
            do
                switch(state)
                {
                default:
                    break label0;

                case -1: 
                    break label0;

                case 0: // '\0'
                    // Names are compared with ==, so a match needs the incoming strings to be the
                    // same instances as these literals, as interned strings are.
                    if("propertyDescriptions" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    }
                    // No propertyDescriptions here, so the list stays empty and the same element
                    // is tested against state 3.
                    state = 3;
                    continue;

                case 1: // '\001'
                    // A nested element is passed on only after the type attribute is consumed,
                    // since consuming it is what starts the property description child through
                    // enterAttribute.
                    attIdx = context.getAttribute("", "type");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break label0;

                case 3: // '\003'
                    if("propertyDescriptions" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    }
                    if("modelTypes" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 4;
                        return;
                    }
                    state = 6;
                    continue;

                case 4: // '\004'
                    // Only an element from a namespace other than the empty one and the WSRP types
                    // namespace starts a model types child, and the child hands control back in
                    // state 5 when it is done.
                    if(___uri != "" && ___uri != "urn:oasis:names:tc:wsrp:v1:types")
                    {
                        _ModelTypes = (JAXBModelTypesTypeImpl)spawnChildFromEnterElement(
					       (modelTypesTypeImplClass == null ? 
						(modelTypesTypeImplClass= 
						 loadClass("com.sun.portal.wsrp.common."+
							   "jaxb.wsrp.impl.JAXBModelTypesTypeImpl")) : 
						modelTypesTypeImplClass), 
					       5, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break label0;

                case 6: // '\006'
                    if("extensions" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 7;
                        return;
                    }
                    state = 9;
                    continue;

                case 7: // '\007'
                    if(___uri != "" && ___uri != "urn:oasis:names:tc:wsrp:v1:types")
                    {
                        // Each foreign-namespace element inside extensions creates one extension
                        // child, which is added to the list and returns control in state 8.
                        _Extensions.add((JAXBExtensionTypeImpl)spawnChildFromEnterElement(
							(extensionTypeImplClass == null ? 
							 (extensionTypeImplClass= 
							  loadClass("com.sun.portal.wsrp.common."+
									"jaxb.wsrp.impl.JAXBExtensionTypeImpl")) : 
							 extensionTypeImplClass), 
							8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    break label0;

                case 9: // '\t'
                    if("extensions" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 7;
                        return;
                    }
                    // An element that is not extensions ends this object, so the event is handed
                    // back to the parent handler to process.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                }
            while(true);
            // Reached from unlisted states or a failed match; the base class decides how to report
            // the unexpected element.
            super.enterElement(___uri, ___local, ___qname, __atts);
            return;
        }

        /**
         * End tags close a child only in states 2, 5 and 8, which the spawned children return to;
         * states 0, 3 and 6 skip ahead, and state 9 hands the end tag to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
        {
            int attIdx;
            label0:
            do
                switch(state)
                {
                default:
                    break label0;

                case -1: 
                    break label0;

                case 0: // '\0'
                    // An end tag in state 0 means there are no property descriptions, so it is
                    // retried in state 3 and then in state 6 until state 9 hands it to the parent.
                    state = 3;
                    continue;

                case 1: // '\001'
                    attIdx = context.getAttribute("", "type");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    break label0;

                case 2: // '\002'
                    // Pops the attributes pushed when propertyDescriptions started, keeping the
                    // context's attribute stack balanced, and allows another one in state 3.
                    if("propertyDescriptions" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break label0;

                case 3: // '\003'
                    state = 6;
                    continue;

                case 5: // '\005'
                    if("modelTypes" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break label0;

                case 6: // '\006'
                    state = 9;
                    continue;

                case 8: // '\b'
                    if("extensions" == ___local && "urn:oasis:names:tc:wsrp:v1:types" == ___uri)
                    {
                        context.popAttributes();
                        state = 9;
                        return;
                    }
                    break label0;

                case 9: // '\t'
                    // The end tag belongs to the enclosing element, so this object is complete.
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                }
            while(true);
            super.leaveElement(___uri, ___local, ___qname);
            return;
        }

        /**
         * The only attribute this object handles is type in the empty namespace while in state 1;
         * in states 0, 3 and 6 the attribute is retried further along, and in state 9 it goes to
         * the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
        {
            label0:
            do
                switch(state)
                {
                default:
                    break label0;

                case 0: // '\0'
                    state = 3;
                    continue;

                case 1: // '\001'
                    if("type" == ___local && "" == ___uri)
                    {
                        // The property description child is started from its type attribute rather
                        // than from a nested element, and it returns control in state 2.
                        _PropertyDescriptions.add((JAXBPropertyDescriptionTypeImpl)spawnChildFromEnterAttribute(
							(propertyDescriptionTypeImplClass == null ? 
							 (propertyDescriptionTypeImplClass= 
							  loadClass("com.sun.portal.wsrp.common."+
									"jaxb.wsrp.impl.JAXBPropertyDescriptionTypeImpl")) : 
							 propertyDescriptionTypeImplClass), 
							2, ___uri, ___local, ___qname));
                        return;
                    } else
                    {
                        break label0;
                    }

                case 3: // '\003'
                    state = 6;
                    continue;

                case 6: // '\006'
                    state = 9;
                    continue;

                case 9: // '\t'
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                }
            while(true);
            super.enterAttribute(___uri, ___local, ___qname);
            return;
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
        {
            int attIdx;
            label0:
            do
                switch(state)
                {
                default:
                    break label0;

                case 0: // '\0'
                    state = 3;
                    continue;

                case 1: // '\001'
                    attIdx = context.getAttribute("", "type");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    break label0;

                case 3: // '\003'
                    state = 6;
                    continue;

                case 6: // '\006'
                    state = 9;
                    continue;

                case 9: // '\t'
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                }
            while(true);
            super.leaveAttribute(___uri, ___local, ___qname);
            return;
        }

        /**
         * Text goes through the same skip-ahead chain; a RuntimeException raised while it is
         * handled is reported through handleUnexpectedTextException instead of being thrown
         * further.
         */
        public void handleText(String value)
                throws SAXException
        {
            try
            {
                label0:
                do
                    switch(state)
                    {
                    default:
                        break label0;

                    case 0: // '\0'
                        state = 3;
                        continue;

                    case 1: // '\001'
                        int attIdx = context.getAttribute("", "type");
                        if(attIdx >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        break label0;

                    case 3: // '\003'
                        state = 6;
                        continue;

                    case 6: // '\006'
                        state = 9;
                        continue;

                    case 9: // '\t'
                        revertToParentFromText(value);
                        return;

                    // Text in these states, inside or right after a child, is dropped without
                    // being stored.
                    case 2: // '\002'
                    case 4: // '\004'
                    case 5: // '\005'
                    case 7: // '\007'
                    case 8: // '\b'
                        return;
                    }
                while(true);
            }
            catch(RuntimeException e)
            {
                handleUnexpectedTextException(value, e);
            }
        }
    }

}
