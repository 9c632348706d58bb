/*
 * Maps one WSRP clone-portlet request to and from XML: it holds a registration context, a portlet
 * context and a user context, and the registration and user contexts may be written as nil.
 * serializeBody writes the three child elements in a fixed order, each through the child's URI,
 * attribute and body phases. The inner Unmarshaller is a numbered state machine driven by
 * SAX-style element, attribute and text events. It fills the same three fields, handing each
 * context's content to a child handler and treating an xsi:nil attribute as null. After the last
 * element it passes every further event back to the parent handler.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBClonePortletType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContextType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType;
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
 * The three context fields are the only instance state, and both serialization and unmarshalling
 * read or write them directly.
 */
public class JAXBClonePortletTypeImpl implements JAXBClonePortletType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
	
	/**
	 * Null is written as an xsi:nil element, and the nil handling in the Unmarshaller sets this
	 * field back to null.
	 */
	protected JAXBRegistrationContextType _RegistrationContext;
	/**
	 * Unlike the other two contexts, this one has no nil branch in serializeBody, so it is always
	 * written through the child's phases.
	 */
	protected JAXBPortletContextType _PortletContext;
	/**
	 * Same nil handling as the registration context, written after the portlet context.
	 */
	protected JAXBUserContextType _UserContext;
	/**
	 * Loads the version class once, through class$, the first time this class is initialised, and
	 * caches it in jaxbVersionClass.
	 */
	public final static Class version = (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.jaxbVersionClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.jaxbVersionClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.jaxbVersionClass;
	/**
	 * Shared by every instance and filled on the first createRawValidator call.
	 */
	private static Grammar schemaFragment;
	static Class jaxbVersionClass;
	
	/**
	 * Resolves and caches the public interface class on first use, exactly as getPrimaryInterface
	 * does.
	 */
	private final static Class PRIMARY_INTERFACE_CLASS() {
		return (jaxbClonePortletTypeClass = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.jaxbClonePortletTypeClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.jaxbClonePortletTypeClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBClonePortletType")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.jaxbClonePortletTypeClass));
	}
	
	/**
	 * Lazily filled Class caches, each loaded once through class$ and reused on later calls.
	 */
	static Class jaxbClonePortletTypeClass;
	static Class registrationContextTypeImplClass;
	static Class portletContextTypeImplClass;
	static Class userContextTypeImplClass;
	
	public JAXBRegistrationContextType getRegistrationContext() {
		return _RegistrationContext;
	}
	
	public void setRegistrationContext(JAXBRegistrationContextType value) {
		_RegistrationContext = value;
	}
	
	public JAXBPortletContextType getPortletContext() {
		return _PortletContext;
	}
	
	public void setPortletContext(JAXBPortletContextType value) {
		_PortletContext = value;
	}
	
	public JAXBUserContextType getUserContext() {
		return _UserContext;
	}
	
	public void setUserContext(JAXBUserContextType value) {
		_UserContext = value;
	}
	
	/**
	 * Each call gives a fresh handler that starts in state 0 and writes into this object.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.Unmarshaller(context);
	}
	
	/**
	 * Each element follows the serializer's order: start the element, declare namespaces, end
	 * namespace declarations, write attributes, end attributes, write the body, end the element.
	 * Calling a phase out of that order would break the output.
	 */
	public void serializeBody(XMLSerializer context) throws SAXException {
		context.startElement("urn:oasis:names:tc:wsrp:v1:types", "registrationContext");
		// A null context still needs the XML Schema instance namespace declared, because the nil
		// attribute written below belongs to it.
		if (_RegistrationContext == null) {
			context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
		} else {
			if (_RegistrationContext instanceof JAXBRegistrationContextType) {
				context.childAsURIs(((JAXBObject) _RegistrationContext), "RegistrationContext");
			} else {
				throw new SAXException("type mismatch error");
			}
		}
		context.endNamespaceDecls();
		// Null is written as xsi:nil="true" with no body. Otherwise the child object's own
		// attributes are written.
		if (_RegistrationContext == null) {
			context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
			try {
				context.text("true", "RegistrationContext");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endAttribute();
		} else {
			if (_RegistrationContext instanceof JAXBRegistrationContextType) {
				context.childAsAttributes(((JAXBObject) _RegistrationContext), "RegistrationContext");
			} else {
				throw new SAXException("type mismatch error");
			}
		}
		context.endAttributes();
		// A nil element gets no body, so only a non-null context writes its children here.
		if (_RegistrationContext != null) {
			if (_RegistrationContext instanceof JAXBRegistrationContextType) {
				context.childAsBody(((JAXBObject) _RegistrationContext), "RegistrationContext");
			} else {
				throw new SAXException("type mismatch error");
			}
		}
		context.endElement();
		// The portlet context is written after the registration context and before the user
		// context, in the same order the Unmarshaller expects (states 5 to 7).
		context.startElement("urn:oasis:names:tc:wsrp:v1:types", "portletContext");
		context.childAsURIs(((JAXBObject) _PortletContext), "PortletContext");
		context.endNamespaceDecls();
		context.childAsAttributes(((JAXBObject) _PortletContext), "PortletContext");
		context.endAttributes();
		context.childAsBody(((JAXBObject) _PortletContext), "PortletContext");
		context.endElement();
		// Repeats the nil-or-child pattern used for the registration context.
		context.startElement("urn:oasis:names:tc:wsrp:v1:types", "userContext");
		if (_UserContext == null) {
			context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
		} else {
			if (_UserContext instanceof JAXBUserContextType) {
				context.childAsURIs(((JAXBObject) _UserContext), "UserContext");
			} else {
				throw new SAXException("type mismatch error");
			}
		}
		context.endNamespaceDecls();
		if (_UserContext == null) {
			context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
			try {
				context.text("true", "UserContext");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endAttribute();
		} else {
			if (_UserContext instanceof JAXBUserContextType) {
				context.childAsAttributes(((JAXBObject) _UserContext), "UserContext");
			} else {
				throw new SAXException("type mismatch error");
			}
		}
		context.endAttributes();
		if (_UserContext != null) {
			if (_UserContext instanceof JAXBUserContextType) {
				context.childAsBody(((JAXBObject) _UserContext), "UserContext");
			} else {
				throw new SAXException("type mismatch error");
			}
		}
		context.endElement();
	}
	
	/**
	 * The type's content is entirely child elements, so the attribute and namespace phases write
	 * nothing for the object itself.
	 */
	public void serializeAttributes(XMLSerializer context) throws SAXException {
		/* no attributes */
	}
	
	public void serializeURIs(XMLSerializer context) throws SAXException {
	}
	
	/**
	 * Returns the public interface rather than this class, using the same cached field as
	 * PRIMARY_INTERFACE_CLASS.
	 */
	public Class getPrimaryInterface() {
		return (jaxbClonePortletTypeClass = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.jaxbClonePortletTypeClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.jaxbClonePortletTypeClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBClonePortletType")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.jaxbClonePortletTypeClass));
	}
	
	/**
	 * Deserializes the grammar only while the static cache is null, so later calls reuse it. Each
	 * call wraps the grammar in a new declaration object.
	 */
	public DocumentDeclaration createRawValidator() {
		if (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.schemaFragment == null) {
			com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.schemaFragment = SchemaDeserializer.deserialize("");
		}
		return new REDocumentDeclaration(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.schemaFragment);
	}
	
	/**
	 * Turns a missing class into a NoClassDefFoundError, an unchecked error, so the lazy Class
	 * lookups above need no checked-exception handling.
	 */
	static Class class$(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}
	
	/**
	 * States run 0 to 13. The registration context uses 0 to 4, the portlet context 5 to 7, and
	 * the user context 8 to 12. State 13 means everything is read and events go back to the parent
	 * handler.
	 */
	public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {
		
		public Unmarshaller(UnmarshallingContext context) {
			super(context, "--------------");
		}
		
		/**
		 * Lets a caller resume parsing at a given state instead of at state 0.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}
		
		/**
		 * The handler writes its results into the enclosing instance, which every owner() cast
		 * below relies on.
		 */
		public Object owner() {
			return com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.this;
		}
		
		/**
		 * The literals are compared with ==, so a match needs the very same String instances the
		 * event supplies. An event that matches no case in the current state goes to the
		 * superclass handler.
		 */
		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
			int attIdx;
			// A continue poll re-runs the switch for the same event after the state has changed.
			// For example, in state 1 with xsi:nil present, the nil is consumed, the state becomes
			// 4, and the element is tried again there.
			poll:
			do {
				switch (state) {
					// After registrationContext has opened, a nil attribute still waiting in the
					// pushed attributes is consumed first. Otherwise a registrationHandle element
					// starts the child context.
					case 1:
						attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
						if (attIdx >= 0) {
							eatText1(context.eatAttribute(attIdx));
							state = 4;
							continue poll;
						}
						// The child handler parses the registration context and hands control back
						// at state 4. There it waits for the closing registrationContext tag.
						if ((("registrationHandle" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							((JAXBClonePortletTypeImpl) owner())._RegistrationContext = ((JAXBRegistrationContextTypeImpl) spawnChildFromEnterElement(((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.registrationContextTypeImplClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.registrationContextTypeImplClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRegistrationContextTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.registrationContextTypeImplClass), 4, ___uri, ___local, ___qname, __atts));
							return;
						}
						break;
					// The pushed attributes stay available to the nil lookups until the matching
					// popAttributes in leaveElement.
					case 0:
						if ((("registrationContext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							context.pushAttributes(__atts, false);
							state = 1;
							return;
						}
						break;
					case 5:
						if ((("portletContext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							context.pushAttributes(__atts, false);
							state = 6;
							return;
						}
						break;
					// Control returns at state 7 when the child finishes, so the closing
					// portletContext is expected next.
					case 6:
						if ((("portletHandle" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							((JAXBClonePortletTypeImpl) owner())._PortletContext = ((JAXBPortletContextTypeImpl) spawnChildFromEnterElement(((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.portletContextTypeImplClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.portletContextTypeImplClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBPortletContextTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.portletContextTypeImplClass), 7, ___uri, ___local, ___qname, __atts));
							return;
						}
						break;
					case 8:
						if ((("userContext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							context.pushAttributes(__atts, false);
							state = 9;
							return;
						}
						break;
					// Mirrors state 1 for the user context. A nil leads to state 12, and
					// userContextKey spawns the child, which also returns to state 12.
					case 9:
						attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
						if (attIdx >= 0) {
							eatText2(context.eatAttribute(attIdx));
							state = 12;
							continue poll;
						}
						if ((("userContextKey" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							((JAXBClonePortletTypeImpl) owner())._UserContext = ((JAXBUserContextTypeImpl) spawnChildFromEnterElement(((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.userContextTypeImplClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.userContextTypeImplClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBUserContextTypeImpl")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClonePortletTypeImpl.userContextTypeImplClass), 12, ___uri, ___local, ___qname, __atts));
							return;
						}
						break;
					// Once all three contexts are read, the event belongs to the enclosing
					// element, so it is handed back to the parent handler.
					case 13:
						revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
						return;
				}
				break;
			} while (true);
			super.enterElement(___uri, ___local, ___qname, __atts);
		}
		
		/**
		 * The field is set to null whatever text is passed, so any xsi:nil value clears the
		 * registration context.
		 */
		private void eatText1(String value) throws SAXException {
			try {
				((JAXBClonePortletTypeImpl) owner())._RegistrationContext = null;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}
		
		private void eatText2(String value) throws SAXException {
			try {
				((JAXBClonePortletTypeImpl) owner())._UserContext = null;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}
		
		/**
		 * An end tag in state 1 or 9 first consumes a pending nil, then loops. For example, state
		 * 1 becomes state 4, then a closing registrationContext pops its attributes and moves to
		 * state 5.
		 */
		public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
			int attIdx;
			poll:
			do {
				switch (state) {
					case 1:
						attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
						if (attIdx >= 0) {
							eatText1(context.eatAttribute(attIdx));
							state = 4;
							continue poll;
						}
						break;
					// A closing portletContext pops the attributes pushed in state 5 and moves on
					// to expect userContext.
					case 7:
						if ((("portletContext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							context.popAttributes();
							state = 8;
							return;
						}
						break;
					case 9:
						attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
						if (attIdx >= 0) {
							eatText2(context.eatAttribute(attIdx));
							state = 12;
							continue poll;
						}
						break;
					case 4:
						if ((("registrationContext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							context.popAttributes();
							state = 5;
							return;
						}
						break;
					case 12:
						if ((("userContext" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							context.popAttributes();
							state = 13;
							return;
						}
						break;
					case 13:
						revertToParentFromLeaveElement(___uri, ___local, ___qname);
						return;
				}
				break;
			} while (true);
			super.leaveElement(___uri, ___local, ___qname);
		}
		
		/**
		 * This method has no poll loop: an xsi:nil attribute event in state 1 or 9 moves to state
		 * 2 or 10 so that its text can be read.
		 */
		public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
			switch (state) {
				case 1:
					if ((("nil" == ___local) && ("http://www.w3.org/2001/XMLSchema-instance" == ___uri))) {
						state = 2;
						return;
					}
					break;
				case 9:
					if ((("nil" == ___local) && ("http://www.w3.org/2001/XMLSchema-instance" == ___uri))) {
						state = 10;
						return;
					}
					break;
				case 13:
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}
		
		/**
		 * Finishes the attribute path: state 1, then 2 on the nil attribute, 3 after its text,
		 * then 4 here. The user context follows the same path, going 9, 10, 11, 12.
		 */
		public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
			int attIdx;
			poll:
			do {
				switch (state) {
					case 1:
						attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
						if (attIdx >= 0) {
							eatText1(context.eatAttribute(attIdx));
							state = 4;
							continue poll;
						}
						break;
					case 9:
						attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
						if (attIdx >= 0) {
							eatText2(context.eatAttribute(attIdx));
							state = 12;
							continue poll;
						}
						break;
					// Reached only after handleText has consumed the nil value in state 2.
					case 3:
						if ((("nil" == ___local) && ("http://www.w3.org/2001/XMLSchema-instance" == ___uri))) {
							state = 4;
							return;
						}
						break;
					case 11:
						if ((("nil" == ___local) && ("http://www.w3.org/2001/XMLSchema-instance" == ___uri))) {
							state = 12;
							return;
						}
						break;
					case 13:
						revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
						return;
				}
				break;
			} while (true);
			super.leaveAttribute(___uri, ___local, ___qname);
		}
		
		/**
		 * This method never falls through to the superclass. Text that matches no case, including
		 * text in state 1 or 9 without a pending nil, is dropped. A RuntimeException is routed to
		 * handleUnexpectedTextException.
		 */
		public void handleText(String value) throws SAXException {
			int attIdx;
			try {
				poll:
				do {
					switch (state) {
						case 1:
							attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
							if (attIdx >= 0) {
								eatText1(context.eatAttribute(attIdx));
								state = 4;
								continue poll;
							}
							break poll;
						case 9:
							attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "nil");
							if (attIdx >= 0) {
								eatText2(context.eatAttribute(attIdx));
								state = 12;
								continue poll;
							}
							break poll;
						// The text is the xsi:nil attribute's value; consuming it nulls the
						// registration context and moves to state 3 to await the attribute's end.
						case 2:
							eatText1(value);
							state = 3;
							return;
						case 10:
							eatText2(value);
							state = 11;
							return;
						case 13:
							revertToParentFromText(value);
							return;
					}
					break;
				} while (true);
			} catch (RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}
		
	}
	
}
