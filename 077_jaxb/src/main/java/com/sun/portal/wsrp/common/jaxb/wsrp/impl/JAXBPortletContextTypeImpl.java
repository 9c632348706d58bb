/*
 * Holds a WSRP portlet context: a handle string, optional binary state and a list of extension
 * objects. It converts that context to and from XML elements in the
 * urn:oasis:names:tc:wsrp:v1:types namespace. Serialization writes portletHandle, then
 * portletState as base64 when set, then one extensions element per list entry. Unmarshalling is
 * done by the inner Unmarshaller, a state machine fed by element, attribute and text events that
 * fills the same fields in the same order. Class objects needed at runtime are looked up by name
 * on first use and cached in static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.datatype.xsd.Base64BinaryType;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContextType;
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

/**
 * The outer object owns the data, while its inner Unmarshaller writes straight into these fields
 * during parsing.
 */
public class JAXBPortletContextTypeImpl implements JAXBPortletContextType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	
	/**
	 * Set from the text of portletHandle; serializeBody writes this element unconditionally.
	 */
	protected java.lang.String _PortletHandle;
    /**
     * Raw decoded bytes; null means the portletState element is absent and is then skipped on
     * output.
     */
    protected byte[] _PortletState;
    /**
     * Created in the constructor and never reassigned, so it is non-null; items are cast to
     * JAXBObject when serialized.
     */
    protected ListImpl _Extensions;
    /**
     * Initialising this field loads the JAXBVersion class when this class is initialised, reusing
     * the cached Class object if one is already set.
     */
    public final static java.lang.Class version = ((JAXBPortletContextTypeImpl.jaxbVersionClass == null) ? (JAXBPortletContextTypeImpl.jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : JAXBPortletContextTypeImpl.jaxbVersionClass);
    /**
     * Cached grammar shared by every instance, built lazily by createRawValidator.
     */
    private static Grammar schemaFragment;

	 static java.lang.Class jaxbVersionClass;

	 static java.lang.Class jaxbPortletContextTypeClass;

	 static java.lang.Class jaxbExtensionTypeImplClass;

	 /**
	  * Returns the Class for JAXBPortletContextType, loading it by name only while the cache field
	  * is still null.
	  */
	 private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
		java.lang.Class local_jaxbPortletContextTypeClass;
		if ((jaxbPortletContextTypeClass) == null) {
			local_jaxbPortletContextTypeClass = jaxbPortletContextTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContextType");
		}else {
			local_jaxbPortletContextTypeClass = jaxbPortletContextTypeClass;
		}
		return local_jaxbPortletContextTypeClass;
	}


	public JAXBPortletContextTypeImpl() {
		super();
		// Wraps a fresh ArrayList so getExtensions and serializeBody can rely on a list being
		// present from construction on.
		_Extensions = new ListImpl(new ArrayList());
	}

	public java.lang.String getPortletHandle() {
        return _PortletHandle;
    }
    public void setPortletHandle(java.lang.String value) {
        _PortletHandle = value;
    }

	public byte[] getPortletState() {
        return _PortletState;
    }
    public void setPortletState(byte[] value) {
        _PortletState = value;
    }

	/**
	 * Returns the live list, not a copy, so entries added by callers appear in the next
	 * serializeBody call.
	 */
	public List getExtensions() {
        return _Extensions;
    }
	
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext baseContext) {
		return (new JAXBPortletContextTypeImpl.Unmarshaller(baseContext));
	}

	public void serializeBody(XMLSerializer baseContext)
        throws SAXException
    {
        // The index and length are read once up front, so the loop below walks exactly the entries
        // present when serialization began.
        int idx_Extensions = 0;
        int len_Extensions = _Extensions.size();
		
		baseContext.startElement("urn:oasis:names:tc:wsrp:v1:types", "portletHandle");
		baseContext.endNamespaceDecls();;
		baseContext.endAttributes();
		// Conversion failures in text output are handed to Util.handlePrintConversionException
		// instead of propagating directly.
		try {
			baseContext.text(_PortletHandle, "PortletHandle");
		} catch (Exception e) {
			Util.handlePrintConversionException(this, e, baseContext);
		}
		
		baseContext.endElement();
		// The optional element is omitted when no state is set; otherwise the bytes are written as
		// base64 text.
		if (_PortletState!= null) {
			baseContext.startElement("urn:oasis:names:tc:wsrp:v1:types", "portletState");
			baseContext.endNamespaceDecls();;
			baseContext.endAttributes();
			try {
				baseContext.text(Base64BinaryType.save(((byte[]) _PortletState)), "PortletState");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, baseContext);
			}
			
			baseContext.endElement();
		}
		//printing Extensions element
		
		while (idx_Extensions != len_Extensions) {
			baseContext.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
            // Each extension is visited three times, in the order the serializer needs: namespace
            // URIs, then attributes, then body. The separate index copies keep the first two
            // passes from advancing idx_Extensions, so only childAsBody moves on to the next
            // entry.
            int idx_Extensions_URIOnly = idx_Extensions;
			baseContext.childAsURIs(((JAXBObject) _Extensions.get(idx_Extensions_URIOnly++)), "Extensions");
            baseContext.endNamespaceDecls();
            int idx_Extensions_AttributeOnly = idx_Extensions;
			baseContext.childAsAttributes(((JAXBObject) _Extensions.get(idx_Extensions_AttributeOnly++)), "Extensions");
            baseContext.endAttributes();
            baseContext.childAsBody(((JAXBObject)_Extensions.get(idx_Extensions++)), "Extensions");
			baseContext.endElement();
		}
	}

	public void serializeAttributes(XMLSerializer baseContext)
        throws SAXException
    {
        int idx_Extensions = 0;
        int len_Extensions = _Extensions.size();
        while (idx_Extensions != len_Extensions) {
            
			idx_Extensions += 1;
		}
	}

	public void serializeURIs(XMLSerializer baseContext)
        throws SAXException
    {
        int idx_Extensions = 0;
        int len_Extensions = _Extensions.size();
        while (idx_Extensions != len_Extensions) {
			
			idx_Extensions += 1;
		}
	}

	/**
	 * Same lazy lookup as PRIMARY_INTERFACE_CLASS, inlined; both share the
	 * jaxbPortletContextTypeClass cache.
	 */
	public Class getPrimaryInterface() {
        return ((jaxbPortletContextTypeClass) == null) ? (jaxbPortletContextTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContextType")) : jaxbPortletContextTypeClass;
    }
	
	/**
	 * The grammar is deserialized only on the first call and then reused; each call still returns
	 * a new REDocumentDeclaration around it.
	 */
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = SchemaDeserializer.deserialize("");
		}
		return new REDocumentDeclaration(schemaFragment);
	}
    
	/**
	 * Turns a checked ClassNotFoundException into a NoClassDefFoundError, so the static
	 * initialisers and lazy lookups that call it need no try blocks.
	 */
	static java.lang.Class loadClass(java.lang.String className) {
		try {
			return java.lang.Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

    /**
     * An inner class, so each handler is bound to the object it fills, which owner returns.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a caller resume parsing at a given state instead of the initial state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (JAXBPortletContextTypeImpl.this);
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
            throws SAXException
        {
            UnmarshallingContext context = super.context;
            while (true) {
                // States: 0 awaits portletHandle, 1 and 2 its text and end tag, 3 allows
                // portletState, 4 and 5 its text and end tag, 6 allows a first extensions element,
                // 7 awaits its child, 8 its end tag, 9 allows more extensions or hands control
                // back.
                switch (state) {
                    case  0 :
                        if ((("portletHandle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        if ((("portletState" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        // No portletState here, so the optional element is skipped and the same
                        // event is retried in state 6.
                        state = 6;
                        continue;
                    case  6 :
                        if ((("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    case  7 :
                        // Inside extensions, only an element with a non-empty namespace other than
                        // the WSRP types namespace is accepted. It is parsed by a spawned
                        // JAXBExtensionTypeImpl handler, which returns here in state 8 when done,
                        // and the result is appended to _Extensions.
                        if (("" != ___uri)&&(("urn:oasis:names:tc:wsrp:v1:types" != ___uri))) {
                            _Extensions.add(((JAXBExtensionTypeImpl)spawnChildFromEnterElement(((jaxbExtensionTypeImplClass == null)?(jaxbExtensionTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")):jaxbExtensionTypeImplClass), 8, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    case  9 :
                        if ((("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        // Any other element after the last extensions belongs to the enclosing
                        // content, so the event is passed back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Reached when no case matched and the event was not consumed; the superclass
                // decides what to do with it.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            UnmarshallingContext context = super.context;
            while (true) {
                switch (state) {
                    case  2 :
                        if ((("portletHandle" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        // An end tag in state 3 means portletState and extensions were both
                        // absent, so the states fall through to 9 and the parent is given the
                        // event.
                        state = 6;
                        continue;
                    case  5 :
                        if ((("portletState" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue;
                    case  8 :
                        if ((("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Attribute events consume nothing here; optional states are skipped until state 9 hands
         * the attribute to the parent.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void handleText(java.lang.String value)
            throws SAXException
        {
            // Text in state 1 is the handle and in state 4 the base64 state; each moves to the
            // state that awaits the matching end tag. Text in any state not listed is ignored.
            try {
                while (true) {
                    switch (state) {
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  3 :
                            state = 6;
                            continue;
                        case  6 :
                            state = 9;
                            continue;
                        case  9 :
                            revertToParentFromText(value);
                            return ;
                    }
                    return ;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime failures while processing text are routed to
                // handleUnexpectedTextException.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                // The handle is stored as given, with no whitespace processing.
                _PortletHandle = value;	
			} catch (Exception e) {
				handleParseConversionException(e);
			}
        }

        private void eatText2(java.lang.String value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed before base64 decoding; a decoding failure goes to
                // handleParseConversionException and leaves the previous value in place.
                _PortletState = ((byte[]) Base64BinaryType.load(WhiteSpaceProcessor.collapse(value)));	
			} catch (Exception e) {
				handleParseConversionException(e);
			}
        }

    }

}
