/*
 * Holds six pieces of WSRP runtime-context data (user authentication, portlet instance key,
 * namespace prefix, templates, session ID and a list of extension objects) and converts them to
 * and from XML in the urn:oasis:names:tc:wsrp:v1:types namespace. serializeBody writes the child
 * elements in one fixed order, and the inner Unmarshaller is a state machine that accepts that
 * same order from SAX-style events and fills the fields of its enclosing object. Templates and
 * extension children are written through their own JAXBObject callbacks and read by spawning their
 * own handlers. Class objects and the validation grammar are looked up lazily and cached in static
 * fields that every instance shares.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

public class JAXBRuntimeContextTypeImpl
	implements com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRuntimeContextType, com.sun.xml.bind.JAXBObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable, com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject
{

	protected java.lang.String _SessionID;
	protected java.lang.String _NamespacePrefix;
	protected java.lang.String _UserAuthentication;
	/**
	 * Starts empty and is never replaced, so code holding the list from getExtensions sees every
	 * later add. Each element must be a JAXBObject, because serializeBody casts every entry to
	 * JAXBObject.
	 */
	protected com.sun.xml.bind.util.ListImpl _Extensions = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
	protected java.lang.String _PortletInstanceKey;
	protected com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTemplatesType _Templates;
	/**
	 * Initialized before versionClass in textual order, so versionClass is still null here and
	 * this expression loads the class and stores it.
	 */
	public final static java.lang.Class version = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextTypeImpl.versionClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextTypeImpl.versionClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextTypeImpl.versionClass);
	/**
	 * Built on the first createRawValidator call and then reused by every instance of this class.
	 */
	private static com.sun.msv.grammar.Grammar schemaFragment;
	/**
	 * Has no initializer, so the value stored while version was being initialized is kept.
	 */
	static java.lang.Class versionClass;
	static java.lang.Class runtimeContextTypeClass;

	/**
	 * Shares the runtimeContextTypeClass cache with getPrimaryInterface, so the interface class is
	 * loaded at most once unless two threads race on the first call.
	 */
	private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
		return ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextTypeImpl.runtimeContextTypeClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextTypeImpl.runtimeContextTypeClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRuntimeContextType")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextTypeImpl.runtimeContextTypeClass);
	}

	public java.lang.String getSessionID() {
		return _SessionID;
	}

	public void setSessionID(java.lang.String value) {
		_SessionID = value;
	}

	public java.lang.String getNamespacePrefix() {
		return _NamespacePrefix;
	}

	public void setNamespacePrefix(java.lang.String value) {
		_NamespacePrefix = value;
	}

	public java.lang.String getUserAuthentication() {
		return _UserAuthentication;
	}

	public void setUserAuthentication(java.lang.String value) {
		_UserAuthentication = value;
	}

	/**
	 * Returns the live backing list, not a copy, so callers add and remove extensions directly.
	 */
	public java.util.List getExtensions() {
		return _Extensions;
	}

	public java.lang.String getPortletInstanceKey() {
		return _PortletInstanceKey;
	}

	public void setPortletInstanceKey(java.lang.String value) {
		_PortletInstanceKey = value;
	}

	public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTemplatesType getTemplates() {
		return _Templates;
	}

	public void setTemplates(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBTemplatesType value) {
		_Templates = value;
	}

	public com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
		return new com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextTypeImpl.Unmarshaller(context);
	}

	/**
	 * The elements are written in the order userAuthentication, portletInstanceKey,
	 * namespacePrefix, templates, sessionID, then each extension. This is the order the
	 * Unmarshaller states 0 to 18 require, so changing the order here without changing it there
	 * breaks round-tripping.
	 */
	public void serializeBody(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException
	{
		final int idx_Extensions = (_Extensions.size());
		int idx_Extensions2 = (0);
		// userAuthentication is the only element written without a null check, matching the
		// Unmarshaller, where state 0 gives no way to skip it.
		context.startElement("urn:oasis:names:tc:wsrp:v1:types", "userAuthentication");
		context.endNamespaceDecls();
		context.endAttributes();
		try {
			// A conversion failure goes to Util.handlePrintConversionException instead of aborting
			// the element, so endElement still runs and the tags stay balanced.
			context.text(_UserAuthentication, "UserAuthentication");
		} catch (java.lang.Exception e) {
			com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		// Optional simple elements are left out entirely when their field is null, and the
		// Unmarshaller's skip states then let parsing move past the absent element.
		if (_PortletInstanceKey!= null) {
			context.startElement("urn:oasis:names:tc:wsrp:v1:types", "portletInstanceKey");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_PortletInstanceKey, "PortletInstanceKey");
			} catch (java.lang.Exception e) {
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_NamespacePrefix!= null) {
			context.startElement("urn:oasis:names:tc:wsrp:v1:types", "namespacePrefix");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_NamespacePrefix, "NamespacePrefix");
			} catch (java.lang.Exception e) {
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		// A complex child is written in three phases: its namespace URIs, then its attributes
		// after endNamespaceDecls, then its body after endAttributes.
		if (_Templates!= null) {
			context.startElement("urn:oasis:names:tc:wsrp:v1:types", "templates");
			context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Templates), "Templates");
			context.endNamespaceDecls();
			context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Templates), "Templates");
			context.endAttributes();
			context.childAsBody(((com.sun.xml.bind.JAXBObject) _Templates), "Templates");
			context.endElement();
		}
		if (_SessionID!= null) {
			context.startElement("urn:oasis:names:tc:wsrp:v1:types", "sessionID");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_SessionID, "SessionID");
			} catch (java.lang.Exception e) {
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		// Each extension gets its own enclosing extensions element. For example, a list of two
		// items produces two extensions elements, each wrapping one child object.
		while (idx_Extensions2 != idx_Extensions) {
			context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
			// idx and idx1 are throwaway copies, so the URI, attribute and body phases all read
			// the same element. Only the childAsBody call advances idx_Extensions2 to the next
			// element.
			int idx = idx_Extensions2;
			context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Extensions.get(idx++)), "Extensions");
			context.endNamespaceDecls();
			int idx1 = idx_Extensions2;
			context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Extensions.get(idx1++)), "Extensions");
			context.endAttributes();
			context.childAsBody(((com.sun.xml.bind.JAXBObject) _Extensions.get(idx_Extensions2++)), "Extensions");
			context.endElement();
		}
	}

	public void serializeAttributes(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException
	{
		final int idx_Extensions = (_Extensions.size());
		int idx_Extensions2 = (0);
		while (idx_Extensions2 != idx_Extensions) {
			idx_Extensions2 += 1;
		}
	}

	public void serializeURIs(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException
	{
		final int idx_Extensions = (_Extensions.size());
		int idx_Extensions2 = (0);
		while (idx_Extensions2 != idx_Extensions) {
			idx_Extensions2 += 1;
		}
	}

	/**
	 * Returns the generated interface, not this implementation class, and loads it lazily through
	 * the same cache as PRIMARY_INTERFACE_CLASS.
	 */
	public java.lang.Class getPrimaryInterface() {
		return ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextTypeImpl.runtimeContextTypeClass == null)?(com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextTypeImpl.runtimeContextTypeClass = com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextTypeImpl.loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRuntimeContextType")):com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextTypeImpl.runtimeContextTypeClass);
	}

	/**
	 * The grammar is cached in schemaFragment, and each call wraps it in a new
	 * REDocumentDeclaration.
	 */
	public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so that static field
	 * initializers can call this method without a try block.
	 */
	static java.lang.Class loadClass(java.lang.String className) {
		try {
			return java.lang.Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * As an inner class, each handler writes straight into the fields of the enclosing object
	 * returned by owner(). State n reads an element's start tag, n+1 its text and n+2 its end tag,
	 * and states 3, 6, 9, 12 and 15 are the positions where an optional element may be absent.
	 */
	public class Unmarshaller
		extends com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
	{


		public Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context) {
			super(context, "-------------------");
		}

		/**
		 * Lets a handler start partway through the sequence instead of at state 0.
		 */
		protected Unmarshaller(com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public java.lang.Object owner() {
			return (com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBRuntimeContextTypeImpl.this);
		}

		public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
			throws org.xml.sax.SAXException
		{
			// an absent optional element moves on to the state of the next one and retries
			while (true) {
				switch (state) {
					case  0 :
						// Reference equality on the names works only when the parser passes
						// interned strings, because the literals on the right are interned.
						if ((("userAuthentication" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							context.pushAttributes(__atts, true);
							state = 1;
							return ;
						}
						// Any other element in state 0 falls to super.enterElement, since
						// userAuthentication has no skip state.
						break ;
					case  3 :
						if ((("portletInstanceKey" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							context.pushAttributes(__atts, true);
							state = 4;
							return ;
						}
						state = 6;
						continue ;
					case  6 :
						if ((("namespacePrefix" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							context.pushAttributes(__atts, true);
							state = 7;
							return ;
						}
						state = 9;
						continue ;
					case  9 :
						if ((("templates" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							context.pushAttributes(__atts, false);
							state = 10;
							return ;
						}
						state = 12;
						continue ;
					case  10 :
						if ((("defaultTemplate" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							// The defaultTemplate start tag is handed to a new
							// JAXBTemplatesTypeImpl handler. 11 is the state in which the closing
							// templates tag is then expected.
							_Templates = ((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTemplatesTypeImpl) spawnChildFromEnterElement((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBTemplatesTypeImpl.class), 11, ___uri, ___local, ___qname, __atts));
							return ;
						}
						break ;
					case  12 :
						if ((("sessionID" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							context.pushAttributes(__atts, true);
							state = 13;
							return ;
						}
						state = 15;
						continue ;
					case  15 :
						if ((("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							context.pushAttributes(__atts, false);
							state = 16;
							return ;
						}
						state = 18;
						continue ;
					case  16 :
						// Any element whose namespace is neither empty nor the WSRP types
						// namespace is taken as extension content and appended to _Extensions.
						// State 17 then waits for the closing extensions tag.
						if ((("" != ___uri)&&("urn:oasis:names:tc:wsrp:v1:types" != ___uri))) {
							_Extensions.add(((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl) spawnChildFromEnterElement((com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl.class), 17, ___uri, ___local, ___qname, __atts)));
							return ;
						}
						break ;
					case  18 :
						// State 18 loops back to 16 on each further extensions element, so any
						// number of them are accepted in a row.
						if ((("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							context.pushAttributes(__atts, false);
							state = 16;
							return ;
						}
						// Any other element ends this object, and the event is passed back to the
						// parent handler.
						revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
						return ;
					default:
						break ;
				}
				super.enterElement(___uri, ___local, ___qname, __atts);
				return ;
			}
		}

		/**
		 * Each end tag pops the attributes pushed by its matching start tag in enterElement.
		 */
		public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			while (true) {
				switch (state) {
					case  2 :
						if ((("userAuthentication" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							context.popAttributes();
							state = 3;
							return ;
						}
						break ;
					// An end tag that arrives right after userAuthentication falls through 3, 6,
					// 9, 12 and 15 to 18, which ends this object. For example, a context holding
					// only userAuthentication goes 2 to 3 on its closing tag, then reaches 18 on
					// the parent's end tag and reverts.
					case  3 :
						state = 6;
						continue ;
					case  5 :
						if ((("portletInstanceKey" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							context.popAttributes();
							state = 6;
							return ;
						}
						break ;
					case  6 :
						state = 9;
						continue ;
					case  8 :
						if ((("namespacePrefix" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							context.popAttributes();
							state = 9;
							return ;
						}
						break ;
					case  9 :
						state = 12;
						continue ;
					case  11 :
						if ((("templates" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							context.popAttributes();
							state = 12;
							return ;
						}
						break ;
					case  12 :
						state = 15;
						continue ;
					case  14 :
						if ((("sessionID" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							context.popAttributes();
							state = 15;
							return ;
						}
						break ;
					case  15 :
						state = 18;
						continue ;
					case  17 :
						if ((("extensions" == ___local)&&("urn:oasis:names:tc:wsrp:v1:types" == ___uri))) {
							context.popAttributes();
							state = 18;
							return ;
						}
						break ;
					// After the last expected element, the end tag belongs to the parent, so
					// control returns to the parent handler.
					case  18 :
						revertToParentFromLeaveElement(___uri, ___local, ___qname);
						return ;
					default:
						break ;
				}
				super.leaveElement(___uri, ___local, ___qname);
				return ;
			}
		}

		/**
		 * Attributes are not part of this content, so an attribute event at a skip position moves
		 * forward to 18 and is given back to the parent. In the other states it goes to the
		 * superclass.
		 */
		public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			while (true) {
				switch (state) {
					case  3 :
						state = 6;
						continue ;
					case  6 :
						state = 9;
						continue ;
					case  9 :
						state = 12;
						continue ;
					case  12 :
						state = 15;
						continue ;
					case  15 :
						state = 18;
						continue ;
					case  18 :
						revertToParentFromEnterAttribute(___uri, ___local, ___qname);
						return ;
					default:
						super.enterAttribute(___uri, ___local, ___qname);
						return ;
				}
			}
		}

		public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			while (true) {
				switch (state) {
					case  3 :
						state = 6;
						continue ;
					case  6 :
						state = 9;
						continue ;
					case  9 :
						state = 12;
						continue ;
					case  12 :
						state = 15;
						continue ;
					case  15 :
						state = 18;
						continue ;
					case  18 :
						revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
						return ;
					default:
						super.leaveAttribute(___uri, ___local, ___qname);
						return ;
				}
			}
		}

		/**
		 * Text is consumed only in the four reading states (1, 4, 7, 13). Each of these stores the
		 * text and moves to the state that waits for the element's end tag.
		 */
		public void handleText(java.lang.String value)
			throws org.xml.sax.SAXException
		{
			try {
				while (true) {
					switch (state) {
						case  1 :
							eatText3(value);
							state = 2;
							return ;
						case  3 :
							state = 6;
							continue ;
						case  4 :
							eatText2(value);
							state = 5;
							return ;
						case  6 :
							state = 9;
							continue ;
						case  7 :
							eatText1(value);
							state = 8;
							return ;
						case  9 :
							state = 12;
							continue ;
						case  12 :
							state = 15;
							continue ;
						case  13 :
							eatText4(value);
							state = 14;
							return ;
						case  15 :
							state = 18;
							continue ;
						case  18 :
							revertToParentFromText(value);
							return ;
						// Text in any other state, such as whitespace between elements, is dropped
						// without error.
						default:
							return ;
					}
				}
			} catch (java.lang.RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}

		/**
		 * The eatText methods store the raw text as the field value with no parsing, since every
		 * one of these fields is a plain String.
		 */
		private void eatText1(java.lang.String value)
			throws org.xml.sax.SAXException
		{
			try {
				_NamespacePrefix = ((java.lang.String) value);
			} catch (java.lang.Exception e) {
				handleParseConversionException(e);
			}
		}

		private void eatText2(java.lang.String value)
			throws org.xml.sax.SAXException
		{
			try {
				_PortletInstanceKey = ((java.lang.String) value);
			} catch (java.lang.Exception e) {
				handleParseConversionException(e);
			}
		}

		private void eatText3(java.lang.String value)
			throws org.xml.sax.SAXException
		{
			try {
				_UserAuthentication = ((java.lang.String) value);
			} catch (java.lang.Exception e) {
				handleParseConversionException(e);
			}
		}

		private void eatText4(java.lang.String value)
			throws org.xml.sax.SAXException
		{
			try {
				_SessionID = ((java.lang.String) value);
			} catch (java.lang.Exception e) {
				handleParseConversionException(e);
			}
		}

	}

}
