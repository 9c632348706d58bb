/*
 * Holds one wildcard content value and converts it to and from XML. The inner Unmarshaller is a
 * two-state machine. In state 0 a start tag goes to spawnWildcard, whose element is stored in
 * _Any. In state 1 every SAX event is handed back to the parent handler. serializeBody writes _Any
 * as body content, while attributes and namespace URIs produce no output. Class references for the
 * version and primary interface are loaded through classForName and cached in static fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelTypesType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.bind.Element;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBModelTypesTypeImpl implements JAXBModelTypesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

		public Unmarshaller(UnmarshallingContext context) {
			super(context, "--");
		}

		/**
		 * Builds with the normal constructor, then overwrites the state so handling resumes
		 * elsewhere, e.g. 1 to only pass events back to the parent.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public Object owner() {
			return JAXBModelTypesTypeImpl.this;
		}

		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
			switch (state) {
			case 0:
				// any element outside the excluded namespaces is taken as the wildcard content
				if (("" != ___uri) && ("" != ___uri)) {
					Element w;
					// Passes 1, the state whose handlers revert to the parent; if spawnWildcard
					// returns null, _Any keeps its previous value.
					w = spawnWildcard(1, ___uri, ___local, ___qname, __atts);
					if (w != null) {
						_Any = w;
					}
					return;
				}
				break;
			// In state 1 the wildcard has already been taken, so a further start tag belongs to
			// the parent's content.
			case 1:
				revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
				return;
			}
			// Reached for an element the state-0 test rejects, and for states other than 0 and 1;
			// it is deferred to the base class.
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
			switch (state) {
			case 1:
				revertToParentFromLeaveElement(___uri, ___local, ___qname);
				return;
			default:
				super.leaveElement(___uri, ___local, ___qname);
				return;
			}
		}

		public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
			switch (state) {
			case 1:
				revertToParentFromEnterAttribute(___uri, ___local, ___qname);
				return;
			default:
				super.enterAttribute(___uri, ___local, ___qname);
				return;
			}
		}

		public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
			switch (state) {
			case 1:
				revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
				return;
			default:
				super.leaveAttribute(___uri, ___local, ___qname);
				return;
			}
		}

		/**
		 * Text in state 0 is dropped silently; a RuntimeException while reverting goes to
		 * handleUnexpectedTextException instead of propagating.
		 */
		public void handleText(String value) throws SAXException {
			try {
				switch (state) {
				case 1:
					revertToParentFromText(value);
					break;
				default:
					return;
				}
				return;
			} catch (RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}
	}

	/**
	 * Null until unmarshalling stores a wildcard element or setAny is called.
	 */
	protected Object _Any;
	/**
	 * Loaded during class initialization, so a missing JAXBVersion class surfaces as
	 * NoClassDefFoundError from classForName.
	 */
	public static final Class version = (JAXBModelTypesTypeImpl.jaxbVersionClass == null ? (JAXBModelTypesTypeImpl.jaxbVersionClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : JAXBModelTypesTypeImpl.jaxbVersionClass);
	private static Grammar schemaFragment;
	static Class jaxbVersionClass;
	static Class primaryInterfaceClass;

	/**
	 * Same lazy load and cache as getPrimaryInterface; it is unsynchronized, so concurrent first
	 * calls may each call Class.forName.
	 */
	private static final Class PRIMARY_INTERFACE_CLASS() {
		return (primaryInterfaceClass == null ? (primaryInterfaceClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelTypesType")) : primaryInterfaceClass);
	}

	public Object getAny() {
		return _Any;
	}

	public void setAny(Object o) {
		_Any = o;
	}

	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new Unmarshaller(context);
	}

	/**
	 * The cast requires _Any to be a JAXBObject; setAny accepts any Object, so another type fails
	 * here with ClassCastException.
	 */
	public void serializeBody(XMLSerializer context) throws SAXException {
		context.childAsBody(((JAXBObject) _Any), "Any");
	}

	/**
	 * This type contributes no attributes of its own.
	 */
	public void serializeAttributes(XMLSerializer context) throws SAXException {
	}

	public void serializeURIs(XMLSerializer context) throws SAXException {
	}

	public Class getPrimaryInterface() {
		return (primaryInterfaceClass == null ? (primaryInterfaceClass = classForName("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBModelTypesType")) : primaryInterfaceClass);
	}

	/**
	 * The grammar is deserialized on the first call only and kept in the static field; each call
	 * wraps it in a new REDocumentDeclaration.
	 */
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = SchemaDeserializer.deserialize("");
		}
		return new REDocumentDeclaration(schemaFragment);
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error so the lookup can run inside static
	 * field initializers and expressions.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw (new NoClassDefFoundError(e.getMessage()));
		}
	}
}
