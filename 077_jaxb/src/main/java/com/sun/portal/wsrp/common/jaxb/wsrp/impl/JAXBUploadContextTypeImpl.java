/*
 * Holds an upload context (a MIME type string, binary upload data, and two lists of child objects
 * for MIME attributes and extensions) and converts it to and from XML in the
 * "urn:oasis:names:tc:wsrp:v1:types" namespace. Marshalling writes mimeType first, then uploadData
 * as Base64 text, then one mimeAttributes element per list entry, then one extensions element per
 * entry. Unmarshalling goes through the inner Unmarshaller, a state machine whose int state
 * advances as element, attribute and text events arrive in that same order, filling the fields of
 * the enclosing object. Class objects are looked up by name on first use and cached in static
 * fields.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.datatype.xsd.Base64BinaryType;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUploadContextType;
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

public class JAXBUploadContextTypeImpl implements JAXBUploadContextType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	// fields
	protected String _MimeType;
	/**
	 * Both lists start empty, and the getters return these same instances, so callers and the
	 * unmarshaller add to one shared list.
	 */
	protected ListImpl _Extensions = new ListImpl(new ArrayList());
	protected ListImpl _MimeAttributes = new ListImpl(new ArrayList());
	protected byte[] _UploadData;
	/**
	 * Resolved once during class initialization through loadClass, so a missing class surfaces as
	 * NoClassDefFoundError at that point.
	 */
	public final static Class version = (JAXBUploadContextTypeImpl.jaxbVersionClass == null ? (JAXBUploadContextTypeImpl.jaxbVersionClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : JAXBUploadContextTypeImpl.jaxbVersionClass);

	public String getMimeType() {
		return (_MimeType);
	}

	public void setMimeType(String value) {
		_MimeType = value;
	}

	public List getExtensions() {
		return (_Extensions);
	}

	public List getMimeAttributes() {
		return (_MimeAttributes);
	}

	public byte[] getUploadData() {
		return (_UploadData);
	}

	public void setUploadData(byte[] value) {
		_UploadData = value;
	}

	/** Unmarshaller implementation */
	public UnmarshallingEventHandler createUnmarshaller(final UnmarshallingContext context) {
		return new Unmarshaller(context);
	}

	static Class jaxbVersionClass;

	/**
	 * Uses the same lazy cache as getPrimaryInterface: the first call loads the interface by name
	 * and stores it in jaxbUploadContextTypeClass.
	 */
	private static final Class PRIMARY_INTERFACE_CLASS() {
		return jaxbUploadContextTypeClass == null ? (jaxbUploadContextTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUploadContextType")) : jaxbUploadContextTypeClass;
	}

	static Class jaxbUploadContextTypeClass;

	static Class jaxbExtensionTypeImplClass;

	static Class jaxbNamedStringTypeImplClass;

	/** marshaller implementation */
	public void serializeBody(XMLSerializer context) throws SAXException {
		// The counters i/len walk the extensions and i1/len1 walk the mime attributes; both list
		// sizes are read once, before any output is written.
		int i = 0;
		int len = _Extensions.size();
		int i1 = 0;
		int len1 = _MimeAttributes.size();
		context.startElement("urn:oasis:names:tc:wsrp:v1:types", "mimeType");
		context.endNamespaceDecls();
		context.endAttributes();
		try {
			// A conversion failure is passed to Util.handlePrintConversionException instead of
			// propagating directly, and the element is still closed afterwards.
			context.text(_MimeType, "MimeType");
		} catch (Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		context.startElement("urn:oasis:names:tc:wsrp:v1:types", "uploadData");
		context.endNamespaceDecls();
		context.endAttributes();
		try {
			// Base64BinaryType.save turns the byte array into Base64 text before it is written as
			// element content.
			context.text(Base64BinaryType.save(_UploadData), "UploadData");
		} catch (Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		while (i1 != len1) {
			context.startElement("urn:oasis:names:tc:wsrp:v1:types", "mimeAttributes");
			// Each child is handed to the serializer three times, for its namespace URIs, its
			// attributes and its body, in the order the serializer needs around endNamespaceDecls
			// and endAttributes. Only the last call advances i1; idx1 and idx2 are scratch copies.
			// With two entries, this writes two mimeAttributes elements, for indexes 0 and 1.
			int idx1 = i1;
			context.childAsURIs(((JAXBObject) _MimeAttributes.get(idx1++)), "MimeAttributes");
			context.endNamespaceDecls();
			int idx2 = i1;
			context.childAsAttributes(((JAXBObject) _MimeAttributes.get(idx2++)), "MimeAttributes");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _MimeAttributes.get(i1++)), "MimeAttributes");
			context.endElement();
		}
		// Extensions are written only after every mime attribute, mirroring the order the
		// unmarshaller expects.
		while (i != len) {
			context.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
			int idx1 = i;
			context.childAsURIs(((JAXBObject) _Extensions.get(idx1++)), "Extensions");
			context.endNamespaceDecls();
			int idx2 = i;
			context.childAsAttributes(((JAXBObject) _Extensions.get(idx2++)), "Extensions");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _Extensions.get(i++)), "Extensions");
			context.endElement();
		}
	}

	public void serializeAttributes(XMLSerializer context) throws SAXException {
		int i = 0;
		int len = _Extensions.size();
		int i1 = 0;
		int len1 = _MimeAttributes.size();
		while (i1 != len1) {
			i1++;
		}
		while (i != len) {
			i++;
		}
	}

	public void serializeURIs(XMLSerializer context) throws SAXException {
		int i = 0;
		int len = _Extensions.size();
		int i1 = 0;
		int len1 = _MimeAttributes.size();
		while (i1 != len1) {
			i1++;
		}
		while (i != len) {
			i++;
		}
	}

	public Class getPrimaryInterface() {
		return jaxbUploadContextTypeClass == null ? (jaxbUploadContextTypeClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUploadContextType")) : jaxbUploadContextTypeClass;
	}

	public DocumentDeclaration createRawValidator() {
		// The grammar is deserialized once and kept in the static schemaFragment; each call wraps
		// it in a new REDocumentDeclaration.
		if (schemaFragment == null)
			schemaFragment = SchemaDeserializer.deserialize("");
		return new REDocumentDeclaration(schemaFragment);
	}

	private static Grammar schemaFragment;

	/**
	 * State map: 0 expects mimeType, 1 its text, 2 its end tag; 3 expects uploadData, 4 its text,
	 * 5 its end tag; 6 allows mimeAttributes, 7 is inside one, 8 follows its child; 9 allows more
	 * mimeAttributes or extensions; 10 is inside extensions, 11 follows its child; 12 allows
	 * further extensions or hands control back to the parent.
	 */
	public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

		public Unmarshaller(UnmarshallingContext context) {
			super(context, "-------------");
		}

		/**
		 * Lets a caller start the machine at a given state rather than at 0.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public Object owner() {
			return JAXBUploadContextTypeImpl.this;
		}

		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
			int attIdx;
			// When a state does not match the event, continue outer re-examines the same event in
			// a later state. For example, an extensions element in state 6 moves to 9, and 9 then
			// matches it and moves to 10.
			outer: while (true) {
				switch (state) {
				case 9:
					// Names are compared with ==, which works only if the context supplies
					// interned strings.
					if (("mimeAttributes" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
						context.pushAttributes(__atts, false);
						state = 7;
						return;
					}
					if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
						context.pushAttributes(__atts, false);
						state = 10;
						return;
					}
					state = 12;
					continue outer;
				case 6:
					if (("mimeAttributes" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
						context.pushAttributes(__atts, false);
						state = 7;
						return;
					}
					state = 9;
					continue outer;
				case 0:
					if (("mimeType" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
						context.pushAttributes(__atts, true);
						state = 1;
						return;
					}
					break;
				case 3:
					if (("uploadData" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
						context.pushAttributes(__atts, true);
						state = 4;
						return;
					}
					break;
				case 10:
					// Inside extensions, any element outside both the empty namespace and the WSRP
					// types namespace spawns a JAXBExtensionTypeImpl child. That child handles the
					// element and hands control back in state 11.
					if ((("" != ___uri) && ("urn:oasis:names:tc:wsrp:v1:types" != ___uri))) {
						_Extensions.add(((JAXBExtensionTypeImpl) spawnChildFromEnterElement(((jaxbExtensionTypeImplClass == null) ? (jaxbExtensionTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")) : jaxbExtensionTypeImplClass), 11, ___uri, ___local, ___qname, __atts)));
						return;
					}
					break;
				case 7:
					// While waiting inside mimeAttributes, an unconsumed name attribute is
					// consumed first, and the event is then forwarded to whichever handler is
					// current afterwards.
					attIdx = context.getAttribute("", "name");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
						return;
					}
					break;
				case 12:
					if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
						context.pushAttributes(__atts, false);
						state = 10;
						return;
					}
					// In state 12, any element other than extensions ends this object, and the
					// event is replayed on the parent handler.
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return;
				}
				break;
			}
			// Events that no state accepts fall through to the base class, which treats them as
			// unexpected.
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
			int attIdx;
			outer: while (true) {
				switch (state) {
				case 9:
					state = 12;
					continue outer;
				case 6:
					state = 9;
					continue outer;
				case 8:
					// Each matching end tag pops the attributes pushed when its element was
					// entered, keeping the context's attribute stack balanced.
					if (("mimeAttributes" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
						context.popAttributes();
						state = 9;
						return;
					}
					break;
				case 2:
					if (("mimeType" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
						context.popAttributes();
						state = 3;
						return;
					}
					break;
				case 7:
					attIdx = context.getAttribute("", "name");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
						return;
					}
					break;
				case 12:
					// Reaching the parent's end tag in state 12 means all extensions are read, so
					// control and the event return to the parent.
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return;
				case 11:
					if (("extensions" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
						context.popAttributes();
						state = 12;
						return;
					}
					break;
				case 5:
					if (("uploadData" == ___local) && ("urn:oasis:names:tc:wsrp:v1:types" == ___uri)) {
						context.popAttributes();
						state = 6;
						return;
					}
					break;
				}
				break;
			}
			super.leaveElement(___uri, ___local, ___qname);
		}

		public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
			outer: while (true) {
				switch (state) {
				case 9:
					state = 12;
					continue outer;
				case 6:
					state = 9;
					continue outer;
				case 7:
					if (("name" == ___local) && ("" == ___uri)) {
						// The name attribute starts a JAXBNamedStringTypeImpl child, which is
						// appended to the list and returns control in state 8, where the
						// mimeAttributes end tag is expected.
						_MimeAttributes.add(((JAXBNamedStringTypeImpl) spawnChildFromEnterAttribute(((jaxbNamedStringTypeImplClass == null) ? (jaxbNamedStringTypeImplClass = loadClass("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBNamedStringTypeImpl")) : jaxbNamedStringTypeImplClass), 8, ___uri, ___local, ___qname)));
						return;
					}
					break;
				case 12:
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return;
				}
				break;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
			int attIdx;
			outer: while (true) {
				switch (state) {
				case 9:
					state = 12;
					continue outer;
				case 6:
					state = 9;
					continue outer;
				case 7:
					attIdx = context.getAttribute("", "name");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
						return;
					}
					break;
				case 12:
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return;
				}
				break;
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		public void handleText(String value) throws SAXException {
			outer: while (true) {
				// Runtime exceptions raised while converting text are caught here and routed to
				// handleUnexpectedTextException.
				try {
					switch (state) {
					case 1:
						eatText1(value);
						state = 2;
						return;
					case 4:
						eatText2(value);
						state = 5;
						return;
					case 9:
						state = 12;
						continue outer;
					case 6:
						state = 9;
						continue outer;
					case 7:
						int attIdx = context.getAttribute("", "name");
						if (attIdx >= 0) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().text(value);
							return;
						}
						// In state 7, text that arrives with no name attribute left is ignored, as
						// is text in any state not listed.
						return;
					case 12:
						revertToParentFromText(value);
						return;
					}
					return;
				} catch (RuntimeException e) {
					handleUnexpectedTextException(value, e);
					return;
				}
			}
		}

		private void eatText1(String value) throws SAXException {
			try {
				// Stores the text as-is, with no whitespace processing.
				_MimeType = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		private void eatText2(String value) throws SAXException {
			try {
				// Whitespace is trimmed and collapsed before Base64 decoding. A decoding failure
				// goes to handleParseConversionException, and _UploadData keeps its previous
				// value.
				_UploadData = Base64BinaryType.load(WhiteSpaceProcessor.collapse(value));
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message, so
	 * the static initializers and lazy lookups need no checked handling.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
