/*
 * Binds the WSRP PortletContext element by wrapping the content model inherited from
 * JAXBPortletContextTypeImpl in the element's own start and end tags. serializeBody writes that
 * tag around the superclass's namespace, attribute and body output. The inner Unmarshaller
 * consumes SAX events through a small state machine and hands the element's content to the
 * superclass's unmarshaller. Class references for the version marker and the primary interface are
 * loaded by name on first use and cached in static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implementation of PortletContext. Not intended for user code.
 */
public class JAXBPortletContextImpl extends JAXBPortletContextTypeImpl
		implements JAXBPortletContext,
			RIElement,
			JAXBObject,
			UnmarshallableObject,
			XMLSerializable,
			ValidatableObject {

	/**
	 * Resolved at class initialization through the cached jaxbVersionClass field; a missing class
	 * surfaces as NoClassDefFoundError from loadClass.
	 */
	public final static Class version = ((JAXBPortletContextImpl.jaxbVersionClass == null) ? (JAXBPortletContextImpl.jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : JAXBPortletContextImpl.jaxbVersionClass);
	/** Proxy object for run-time validation. */
	private static com.sun.msv.grammar.Grammar schemaFragment;

	public String ____jaxb_ri____getNamespaceURI() {
		return "urn:oasis:names:tc:wsrp:v1:types";
	}

	public String ____jaxb_ri____getLocalName() {
		return "PortletContext";
	}

	/** Creates a new instance of the <code>Unmarshaller</code> class. */
	public UnmarshallingEventHandler createUnmarshaller(
			UnmarshallingContext context) {
		return new Unmarshaller(context);
	}

	/**
	 * The serializer needs this order: start tag, then namespace declarations closed by
	 * endNamespaceDecls, then attributes closed by endAttributes, then content, then end tag. The
	 * super calls supply the type's URIs, attributes and content.
	 */
	public void serializeBody(XMLSerializer context) throws SAXException {
		context.startElement("urn:oasis:names:tc:wsrp:v1:types",
				"PortletContext");
		super.serializeURIs(context);
		context.endNamespaceDecls();
		super.serializeAttributes(context);
		context.endAttributes();
		super.serializeBody(context);
		context.endElement();
	}

	/**
	 * Left empty because serializeBody already emits this element's attributes inside its own tag,
	 * so a caller asking this object for attributes gets none.
	 */
	public void serializeAttributes(XMLSerializer context) throws SAXException {
	}

	public void serializeURIs(XMLSerializer context) throws SAXException {
	}

	public Class getPrimaryInterface() {
		return PRIMARY_INTERFACE_CLASS();
	}

	/**
	 * The grammar is deserialized on the first call and kept in the static schemaFragment; each
	 * call still returns a new declaration wrapping it.
	 */
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer
					.deserialize("");
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(
				schemaFragment);
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so static initializers
	 * that call it need no try block.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * States: 0 awaits the PortletContext start tag, 1 awaits portletHandle, 2 awaits the
	 * PortletContext end tag after the child handler returns, and 3 means the element is done, so
	 * every event is passed back to the parent handler.
	 */
	public class Unmarshaller
			extends
				AbstractUnmarshallingEventHandlerImpl {

		public Unmarshaller(UnmarshallingContext context) {
			super(context, "----");
		}

		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public Object owner() {
			return JAXBPortletContextImpl.this;
		}

		public void enterElement(String ___uri, String ___local, String ___qname,
				Attributes __atts) throws SAXException {
			while (true) {
				switch (state) {
					case 0 :
						// The element's attributes are pushed here so the content handler can read
						// them, and they are popped again at the matching end tag.
						if (((___local == "PortletContext") && (___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
							context.pushAttributes(__atts, false);
							state = 1;
							return;
						}
						break;
					case 1 :
						if (((___local == "portletHandle") && (___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
							// The superclass's Unmarshaller parses the content starting at
							// portletHandle; when it finishes, control comes back to this handler
							// in state 2.
							spawnHandlerFromEnterElement((((JAXBPortletContextTypeImpl) JAXBPortletContextImpl.this).new Unmarshaller(context)), 2, ___uri, ___local,
									___qname, __atts);
							return;
						}
						break;
					case 3 :
						{
							revertToParentFromEnterElement(___uri, ___local,
									___qname, __atts);
							return;
						}
					default :
						break;
				}
				// Any tag not matched above goes to the base class; every path returns or breaks,
				// so the loop runs only once.
				super.enterElement(___uri, ___local, ___qname, __atts);
				break;
			}
		}

		public void leaveElement(String ___uri, String ___local, String ___qname)
				throws SAXException {
			while (true) {
				switch (state) {
					case 2 :
						if (((___local == "PortletContext") && (___uri == "urn:oasis:names:tc:wsrp:v1:types"))) {
							context.popAttributes();
							state = 3;
							return;
						}
						break;
					case 3 :
						{
							revertToParentFromLeaveElement(___uri, ___local,
									___qname);
							return;
						}
					default :
						break;
				}
				super.leaveElement(___uri, ___local, ___qname);
				break;
			}
		}

		public void enterAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException {
			while (true) {
				switch (state) {
					case 3 :
						{
							revertToParentFromEnterAttribute(___uri, ___local,
									___qname);
							return;
						}
					default :
						break;
				}
				super.enterAttribute(___uri, ___local, ___qname);
				break;
			}
		}

		public void leaveAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException {
			while (true) {
				switch (state) {
					case 3 :
						{
							revertToParentFromLeaveAttribute(___uri, ___local,
									___qname);
							return;
						}
					default :
						break;
				}
				super.leaveAttribute(___uri, ___local, ___qname);
				break;
			}
		}

		/**
		 * Text that arrives in any state other than 3 is dropped silently, because no case handles
		 * it; runtime failures while passing text on go to handleUnexpectedTextException.
		 */
		public void handleText(String value) throws SAXException {
			try {
				while (true) {
					switch (state) {
						case 3 :
							{
								revertToParentFromText(value);
								return;
							}
						default :
							break;
					}
					break;
				}
			} catch (RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}

	}

	static java.lang.Class jaxbVersionClass;
	static java.lang.Class jaxbPortletContextClass;

	/**
	 * Caches the JAXBPortletContext interface class on first use; getPrimaryInterface reports it
	 * as the bound type.
	 */
	private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
		return ((jaxbPortletContextClass == null) ? (jaxbPortletContextClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContext")) : jaxbPortletContextClass);
	}
}
