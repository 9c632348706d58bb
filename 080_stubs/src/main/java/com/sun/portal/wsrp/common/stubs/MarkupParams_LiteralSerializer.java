/*
 * Reads and writes the WSRP markup-parameters structure as literal XML, mapping each child element
 * to a field of MarkupParams in a fixed schema order. initialize must run first, because it
 * fetches the boolean, string, ClientData and Extension serializers from the type-mapping registry
 * and stores them in instance fields. doDeserialize walks the child elements one step at a time
 * and fills a new MarkupParams through its setters, using the shared reader position as the only
 * cursor. doSerialize writes the same elements in the same order, so output from one can be read
 * back by the other.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SerializationException;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;

public class MarkupParams_LiteralSerializer extends LiteralObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
	    /**
	     * Element names in the types namespace; the reader's current name is compared against
	     * these with equals, so both namespace and local part must match exactly.
	     */
	    private static final javax.xml.namespace.QName SECURE_CLIENT_COMMUNICATION_QNAME = new javax.xml.namespace.QName(
	        "urn:oasis:names:tc:wsrp:v1:types",
	        "secureClientCommunication");
	    /**
	     * Type QNames such as this one are used only as registry lookup keys in initialize, never
	     * as element names on the wire.
	     */
	    private static final javax.xml.namespace.QName BOOLEAN_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BOOLEAN;
	    /**
	     * Null until initialize runs; doDeserialize and doSerialize dereference it without a
	     * check.
	     */
	    private com.sun.xml.rpc.encoding.CombinedSerializer booleanSerializer;
	    private static final javax.xml.namespace.QName LOCALES_QNAME = new javax.xml.namespace.QName(
	        "urn:oasis:names:tc:wsrp:v1:types",
	        "locales");
	    private static final javax.xml.namespace.QName STRING_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
	    private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
	    private static final javax.xml.namespace.QName MIME_TYPES_QNAME = new javax.xml.namespace.QName(
	        "urn:oasis:names:tc:wsrp:v1:types",
	        "mimeTypes");
	    private static final javax.xml.namespace.QName MODE_QNAME = new javax.xml.namespace.QName(
	        "urn:oasis:names:tc:wsrp:v1:types",
	        "mode");
	    private static final javax.xml.namespace.QName WINDOW_STATE_QNAME = new javax.xml.namespace.QName(
	        "urn:oasis:names:tc:wsrp:v1:types",
	        "windowState");
	    private static final javax.xml.namespace.QName CLIENT_DATA_QNAME = new javax.xml.namespace.QName(
	        "urn:oasis:names:tc:wsrp:v1:types",
	        "clientData");
	    /**
	     * Differs from CLIENT_DATA_QNAME only by the capital letter: this names the schema type
	     * for the registry lookup, the other names the element.
	     */
	    private static final javax.xml.namespace.QName CLIENT_DATA_TYPE_QNAME = new javax.xml.namespace.QName(
	        "urn:oasis:names:tc:wsrp:v1:types",
	        "ClientData");
	    private com.sun.xml.rpc.encoding.CombinedSerializer clientDataSerializer;
	    private static final javax.xml.namespace.QName NAVIGATIONAL_STATE_QNAME = new javax.xml.namespace.QName(
	        "urn:oasis:names:tc:wsrp:v1:types",
	        "navigationalState");
	    private static final javax.xml.namespace.QName MARKUP_CHARACTER_SETS_QNAME = new javax.xml.namespace.QName(
	        "urn:oasis:names:tc:wsrp:v1:types",
	        "markupCharacterSets");
	    private static final javax.xml.namespace.QName VALIDATE_TAG_QNAME = new javax.xml.namespace.QName(
	        "urn:oasis:names:tc:wsrp:v1:types",
	        "validateTag");
	    private static final javax.xml.namespace.QName VALID_NEW_MODES_QNAME = new javax.xml.namespace.QName(
	        "urn:oasis:names:tc:wsrp:v1:types",
	        "validNewModes");
	    private static final javax.xml.namespace.QName VALID_NEW_WINDOW_STATES_QNAME = new javax.xml.namespace.QName(
	        "urn:oasis:names:tc:wsrp:v1:types",
	        "validNewWindowStates");
	    private static final javax.xml.namespace.QName EXTENSIONS_QNAME = new javax.xml.namespace.QName(
	        "urn:oasis:names:tc:wsrp:v1:types",
	        "extensions");
	    private static final javax.xml.namespace.QName EXTENSION_TYPE_QNAME = new javax.xml.namespace.QName(
	        "urn:oasis:names:tc:wsrp:v1:types",
	        "Extension");
	    private com.sun.xml.rpc.encoding.CombinedSerializer extensionSerializer;


	/**
	 * Delegates with encodeType set to false.
	 */
	public MarkupParams_LiteralSerializer(javax.xml.namespace.QName name,String encodingStyle) {
	    this(name, encodingStyle, false);
	}

	/**
	 * The fixed true argument is passed straight to LiteralObjectSerializerBase; name and
	 * encodingStyle are stored by that base class.
	 */
	public MarkupParams_LiteralSerializer(javax.xml.namespace.QName name,String encodingStyle,boolean encodeType) {
	    super(name, true, encodingStyle, encodeType);
	}

	/**
	 * Looks up each nested serializer by encoding style "", Java class and schema type QName, then
	 * casts it to CombinedSerializer so it can be called with an explicit element name later. A
	 * failing lookup or cast propagates as an exception, and the fields it had not reached stay
	 * null.
	 */
	public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry)
            throws Exception {
	        booleanSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
	            registry.getSerializer("", boolean.class, BOOLEAN_TYPE_QNAME);
	        // The Class object is loaded through classForName once and kept in a static field, so
	        // later instances reuse it instead of loading it again.
	        stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
	            registry.getSerializer("", ( stringClass == null ? ( stringClass = classForName( "java.lang.String" ) ) : stringClass ) , STRING_TYPE_QNAME);
	        clientDataSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
	            registry.getSerializer("", ( clientDataClass == null ? ( clientDataClass = classForName( "com.sun.portal.wsrp.common.stubs.ClientData" ) ) : clientDataClass ) , CLIENT_DATA_TYPE_QNAME);
	        extensionSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)
	            registry.getSerializer("", ( extensionClass == null ? ( extensionClass = classForName( "com.sun.portal.wsrp.common.stubs.Extension" ) ) : extensionClass ) , EXTENSION_TYPE_QNAME);
	    }

	/**
	 * Entered with the reader on the MarkupParams start tag. Each block below checks the reader
	 * state and the current element name, consumes the element if it matches, then advances.
	 * Required elements throw when missing, optional single elements are skipped, and optional
	 * repeated elements either leave the setter uncalled or set an empty array.
	 */
	public Object doDeserialize(com.sun.xml.rpc.streaming.XMLReader reader,
	        com.sun.xml.rpc.encoding.SOAPDeserializationContext context)
            throws Exception {

	            // Fields with no matching element keep whatever value MarkupParams sets in its
	            // no-argument constructor.
	            com.sun.portal.wsrp.common.stubs.MarkupParams instance = new com.sun.portal.wsrp.common.stubs.MarkupParams();
	                // Scratch slot reused for every member value; it is reset to null after each
	                // use.
	                Object member = null;


	                // Moves from the enclosing start tag to the first child element, or to the
	                // enclosing end tag if there are no children.
	                reader.nextElementContent();
	                javax.xml.namespace.QName elementName;

	                elementName = reader.getName();


	                // secureClientCommunication is required and must be the first child; any other
	                // first element or an empty body raises a DeserializationException.
	                if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
	                if (elementName.equals(SECURE_CLIENT_COMMUNICATION_QNAME)) {

	                        member = booleanSerializer.deserialize(SECURE_CLIENT_COMMUNICATION_QNAME, reader, context);

	                        // The boolean serializer returns a boxed value; a null here would make
	                        // the unboxing below fail, so it is rejected first with a clear error
	                        // key.
	                        if (member == null)
	                            throw new DeserializationException(
	                                "literal.unexpectedNull");

	                        instance.setSecureClientCommunication(
	                            ((java.lang.Boolean)member).booleanValue());
	                        member = null;
	                    // Advances past the consumed element so that getState and getName describe
	                    // the next sibling for the following block.
	                    reader.nextElementContent();

	                    elementName = reader.getName();

	                } else {
	                    // Reports the expected name together with the name actually found.
	                    throw new DeserializationException(
	                        "literal.unexpectedElementName",
	                        new Object[] {
	                            SECURE_CLIENT_COMMUNICATION_QNAME,
	                            reader.getName()
	                        });
	                }
	                } else {
	                // Reached when the reader is not on a start tag, for example when it is
	                // already on the end tag of an empty element.
	                throw new DeserializationException(
	                    "literal.expectedElementName",
	                    reader.getName().toString());
	                }

	                // locales may repeat. If the reader is on a start tag with another name, or
	                // anywhere other than the end tag, the else branch throws. So unless the body
	                // ends here, at least one locales element must come next.
	                if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START
	                        && elementName.equals(LOCALES_QNAME)) {

	                        // Collects strings in document order; the loop keeps going while the
	                        // next sibling is still a locales start tag.
	                        java.util.List list = new java.util.ArrayList();
	                        for (elementName = reader.getName();
	                             reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START
	                                 && elementName.equals(LOCALES_QNAME);
	                             elementName = reader.getName()) {

	                                member = stringSerializer.deserialize(LOCALES_QNAME, reader, context);

	                                if (member == null)
	                                    throw new DeserializationException(
	                                        "literal.unexpectedNull");
	                            list.add(
	                                member);
	                            member = null;
	                            reader.nextElementContent();
	                        }
	                        // For example, two locales elements "en" then "de" give a list of size
	                        // 2 and set String[] {"en", "de"}.
	                        instance.setLocales(
	                            (java.lang.String[])list.toArray(
	                                new java.lang.String[list.size()]));

	                    elementName = reader.getName();

	                } else if (reader.getState() != com.sun.xml.rpc.streaming.XMLReader.END) {
	                    // Thrown when the next child is neither a locales element nor the end tag,
	                    // which includes the case of mimeTypes or mode following
	                    // secureClientCommunication directly.
	                    throw new DeserializationException(
	                        "literal.expectedElementName",
	                        reader.getName().toString());
	                }

	                // Same rule as locales: at least one mimeTypes element must follow unless the
	                // reader is at the end tag.
	                if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START
	                        && elementName.equals(MIME_TYPES_QNAME)) {

	                        java.util.List list = new java.util.ArrayList();
	                        for (elementName = reader.getName();
	                             reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START
	                                 && elementName.equals(MIME_TYPES_QNAME);
	                             elementName = reader.getName()) {

	                                member = stringSerializer.deserialize(MIME_TYPES_QNAME, reader, context);

	                                if (member == null)
	                                    throw new DeserializationException(
	                                        "literal.unexpectedNull");
	                            list.add(
	                                member);
	                            member = null;
	                            reader.nextElementContent();
	                        }
	                        instance.setMimeTypes(
	                            (java.lang.String[])list.toArray(
	                                new java.lang.String[list.size()]));

	                    elementName = reader.getName();

	                } else if (reader.getState() != com.sun.xml.rpc.streaming.XMLReader.END) {
	                    throw new DeserializationException(
	                        "literal.expectedElementName",
	                        reader.getName().toString());
	                }

	                // mode is a required single string; reaching the end tag here also throws, so
	                // a body that stopped after the lists is rejected.
	                if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
	                if (elementName.equals(MODE_QNAME)) {

	                        member = stringSerializer.deserialize(MODE_QNAME, reader, context);

	                        if (member == null)
	                            throw new DeserializationException(
	                                "literal.unexpectedNull");

	                        // The deserialized value is cast to String; the string serializer is
	                        // expected to return that type.
	                        instance.setMode(
	                            (java.lang.String)member);
	                        member = null;
	                    reader.nextElementContent();

	                    elementName = reader.getName();

	                } else {
	                    throw new DeserializationException(
	                        "literal.unexpectedElementName",
	                        new Object[] {
	                            MODE_QNAME,
	                            reader.getName()
	                        });
	                }
	                } else {
	                throw new DeserializationException(
	                    "literal.expectedElementName",
	                    reader.getName().toString());
	                }

	                // windowState is required and must come directly after mode.
	                if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
	                if (elementName.equals(WINDOW_STATE_QNAME)) {

	                        member = stringSerializer.deserialize(WINDOW_STATE_QNAME, reader, context);

	                        if (member == null)
	                            throw new DeserializationException(
	                                "literal.unexpectedNull");

	                        instance.setWindowState(
	                            (java.lang.String)member);
	                        member = null;
	                    reader.nextElementContent();

	                    elementName = reader.getName();

	                } else {
	                    throw new DeserializationException(
	                        "literal.unexpectedElementName",
	                        new Object[] {
	                            WINDOW_STATE_QNAME,
	                            reader.getName()
	                        });
	                }
	                } else {
	                throw new DeserializationException(
	                    "literal.expectedElementName",
	                    reader.getName().toString());
	                }

	                // clientData is optional: if the current element has another name, nothing is
	                // consumed and the same element is offered to the next block.
	                if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
	                if (elementName.equals(CLIENT_DATA_QNAME)) {

	                        // Delegates the whole nested structure to the ClientData serializer
	                        // fetched in initialize.
	                        member = clientDataSerializer.deserialize(CLIENT_DATA_QNAME, reader, context);

	                        if (member == null)
	                            throw new DeserializationException(
	                                "literal.unexpectedNull");

	                        instance.setClientData(
	                            (ClientData )member);
	                        member = null;
	                    reader.nextElementContent();

	                    elementName = reader.getName();

	                }
	                }

	                // Optional single string, skipped the same way as clientData when the name
	                // does not match.
	                if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
	                if (elementName.equals(NAVIGATIONAL_STATE_QNAME)) {

	                        member = stringSerializer.deserialize(NAVIGATIONAL_STATE_QNAME, reader, context);

	                        if (member == null)
	                            throw new DeserializationException(
	                                "literal.unexpectedNull");

	                        instance.setNavigationalState(
	                            (java.lang.String)member);
	                        member = null;
	                    reader.nextElementContent();

	                    elementName = reader.getName();

	                }
	                }

	                // Optional repeated element; when absent, whether another element follows or
	                // the body has ended, the field is set to an empty array instead of being left
	                // unset.
	                if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
	                if (elementName.equals(MARKUP_CHARACTER_SETS_QNAME)) {

	                        java.util.List list = new java.util.ArrayList();
	                        for (elementName = reader.getName();
	                             reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START
	                                 && elementName.equals(MARKUP_CHARACTER_SETS_QNAME);
	                             elementName = reader.getName()) {

	                                member = stringSerializer.deserialize(MARKUP_CHARACTER_SETS_QNAME, reader, context);

	                                if (member == null)
	                                    throw new DeserializationException(
	                                        "literal.unexpectedNull");
	                            list.add(
	                                member);
	                            member = null;
	                            reader.nextElementContent();
	                        }
	                        // Zero iterations cannot happen here because the outer check already
	                        // saw one matching start tag, so the array has at least one entry.
	                        instance.setMarkupCharacterSets(
	                            (java.lang.String[])list.toArray(
	                                new java.lang.String[list.size()]));

	                    elementName = reader.getName();

	                } else {
	                    // The name did not match: the current element is left for the later blocks
	                    // and this field gets String[0].
	                    instance.setMarkupCharacterSets(new java.lang.String[0]);
	                }
	                } else {
	                // The reader was not on a start tag, typically the enclosing end tag, so the
	                // list is empty.
	                instance.setMarkupCharacterSets(new java.lang.String[0]);
	                }

	                // Optional single string; a non-matching name falls through to the repeated
	                // blocks below.
	                if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
	                if (elementName.equals(VALIDATE_TAG_QNAME)) {

	                        member = stringSerializer.deserialize(VALIDATE_TAG_QNAME, reader, context);

	                        if (member == null)
	                            throw new DeserializationException(
	                                "literal.unexpectedNull");

	                        instance.setValidateTag(
	                            (java.lang.String)member);
	                        member = null;
	                    reader.nextElementContent();

	                    elementName = reader.getName();

	                }
	                }

	                // Optional repeated strings, defaulting to String[0] like markupCharacterSets.
	                if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
	                if (elementName.equals(VALID_NEW_MODES_QNAME)) {

	                        java.util.List list = new java.util.ArrayList();
	                        for (elementName = reader.getName();
	                             reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START
	                                 && elementName.equals(VALID_NEW_MODES_QNAME);
	                             elementName = reader.getName()) {

	                                member = stringSerializer.deserialize(VALID_NEW_MODES_QNAME, reader, context);

	                                if (member == null)
	                                    throw new DeserializationException(
	                                        "literal.unexpectedNull");
	                            list.add(
	                                member);
	                            member = null;
	                            reader.nextElementContent();
	                        }
	                        instance.setValidNewModes(
	                            (java.lang.String[])list.toArray(
	                                new java.lang.String[list.size()]));

	                    elementName = reader.getName();

	                } else {
	                    instance.setValidNewModes(new java.lang.String[0]);
	                }
	                } else {
	                instance.setValidNewModes(new java.lang.String[0]);
	                }

	                // Optional repeated strings, defaulting to String[0] when absent.
	                if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
	                if (elementName.equals(VALID_NEW_WINDOW_STATES_QNAME)) {

	                        java.util.List list = new java.util.ArrayList();
	                        for (elementName = reader.getName();
	                             reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START
	                                 && elementName.equals(VALID_NEW_WINDOW_STATES_QNAME);
	                             elementName = reader.getName()) {

	                                member = stringSerializer.deserialize(VALID_NEW_WINDOW_STATES_QNAME, reader, context);

	                                if (member == null)
	                                    throw new DeserializationException(
	                                        "literal.unexpectedNull");
	                            list.add(
	                                member);
	                            member = null;
	                            reader.nextElementContent();
	                        }
	                        instance.setValidNewWindowStates(
	                            (java.lang.String[])list.toArray(
	                                new java.lang.String[list.size()]));

	                    elementName = reader.getName();

	                } else {
	                    instance.setValidNewWindowStates(new java.lang.String[0]);
	                }
	                } else {
	                instance.setValidNewWindowStates(new java.lang.String[0]);
	                }

	                // Optional repeated Extension elements, each parsed by the Extension
	                // serializer and defaulting to an empty Extension array.
	                if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
	                if (elementName.equals(EXTENSIONS_QNAME)) {

	                        java.util.List list = new java.util.ArrayList();
	                        for (elementName = reader.getName();
	                             reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START
	                                 && elementName.equals(EXTENSIONS_QNAME);
	                             elementName = reader.getName()) {

	                                member = extensionSerializer.deserialize(EXTENSIONS_QNAME, reader, context);

	                                if (member == null)
	                                    throw new DeserializationException(
	                                        "literal.unexpectedNull");
	                            list.add(
	                                member);
	                            member = null;
	                            reader.nextElementContent();
	                        }
	                        // toArray fills an Extension[] of the exact list size, so the cast to
	                        // Extension[] holds.
	                        instance.setExtensions(
	                            (com.sun.portal.wsrp.common.stubs.Extension[])list.toArray(
	                                new Extension[list.size()]));

	                    elementName = reader.getName();

	                } else {
	                    instance.setExtensions(new com.sun.portal.wsrp.common.stubs.Extension[0]);
	                }
	                } else {
	                instance.setExtensions(new com.sun.portal.wsrp.common.stubs.Extension[0]);
	                }
	                // Every expected child has now been consumed or skipped; the reader must be on
	                // the enclosing end tag, so an unknown or out-of-order element left over fails
	                // here.
	                com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);

	            return(instance);
	        }

	/**
	 * MarkupParams writes no XML attributes; all of its data goes out as child elements in
	 * doSerialize. The cast means a non-MarkupParams argument throws ClassCastException.
	 */
	public void doSerializeAttributes(Object obj, com.sun.xml.rpc.streaming.XMLWriter writer,
	        com.sun.xml.rpc.encoding.SOAPSerializationContext context)
            throws Exception {
	            com.sun.portal.wsrp.common.stubs.MarkupParams instance = (com.sun.portal.wsrp.common.stubs.MarkupParams)obj;
	}

	/**
	 * Writes child elements in the same order doDeserialize reads them. Null arrays and null
	 * optional fields produce no element. A null mode or windowState aborts with a
	 * SerializationException partway through, after earlier elements have already gone to the
	 * writer.
	 */
	public void doSerialize(Object obj, com.sun.xml.rpc.streaming.XMLWriter writer,
	        com.sun.xml.rpc.encoding.SOAPSerializationContext context)
            throws Exception {

	            com.sun.portal.wsrp.common.stubs.MarkupParams instance = (com.sun.portal.wsrp.common.stubs.MarkupParams)obj;

	        if (new java.lang.Boolean(instance.isSecureClientCommunication()) == null) {
	            throw new SerializationException("literal.unexpectedNull");
	        }
	        // The boolean field is primitive, so this element is written on every call.
	        booleanSerializer.serialize(new java.lang.Boolean(instance.isSecureClientCommunication()), SECURE_CLIENT_COMMUNICATION_QNAME, null, writer, context);
	            // Each array entry becomes its own locales element; a null or zero-length array
	            // writes none.
	            if (instance.getLocales() != null) {
	                for (int i = 0; i < instance.getLocales().length; i++) {
	                    stringSerializer.serialize(instance.getLocales()[i], LOCALES_QNAME, null, writer, context);
	                }
	            }
	            if (instance.getMimeTypes() != null) {
	                for (int i = 0; i < instance.getMimeTypes().length; i++) {
	                    stringSerializer.serialize(instance.getMimeTypes()[i], MIME_TYPES_QNAME, null, writer, context);
	                }
	            }
	            // mode and windowState are the only string fields checked for null before writing.
	            if (instance.getMode() == null) {
	                throw new SerializationException("literal.unexpectedNull");
	            }
	            stringSerializer.serialize(instance.getMode(), MODE_QNAME, null, writer, context);
	            if (instance.getWindowState() == null) {
	                throw new SerializationException("literal.unexpectedNull");
	            }
	            stringSerializer.serialize(instance.getWindowState(), WINDOW_STATE_QNAME, null, writer, context);
	            // clientData is written through its own serializer only when present.
	            if (instance.getClientData() != null) {
	                clientDataSerializer.serialize(instance.getClientData(), CLIENT_DATA_QNAME, null, writer, context);
	            }
	            if (instance.getNavigationalState() != null) {
	                stringSerializer.serialize(instance.getNavigationalState(), NAVIGATIONAL_STATE_QNAME, null, writer, context);
	            }
	            // Repeated fields are written one element per entry, for example String[]
	            // {"UTF-8", "ISO-8859-1"} produces two markupCharacterSets elements.
	            if (instance.getMarkupCharacterSets() != null) {
	                for (int i = 0; i < instance.getMarkupCharacterSets().length; i++) {
	                    stringSerializer.serialize(instance.getMarkupCharacterSets()[i], MARKUP_CHARACTER_SETS_QNAME, null, writer, context);
	                }
	            }
	            if (instance.getValidateTag() != null) {
	                stringSerializer.serialize(instance.getValidateTag(), VALIDATE_TAG_QNAME, null, writer, context);
	            }
	            if (instance.getValidNewModes() != null) {
	                for (int i = 0; i < instance.getValidNewModes().length; i++) {
	                    stringSerializer.serialize(instance.getValidNewModes()[i], VALID_NEW_MODES_QNAME, null, writer, context);
	                }
	            }
	            if (instance.getValidNewWindowStates() != null) {
	                for (int i = 0; i < instance.getValidNewWindowStates().length; i++) {
	                    stringSerializer.serialize(instance.getValidNewWindowStates()[i], VALID_NEW_WINDOW_STATES_QNAME, null, writer, context);
	                }
	            }
	            // Extensions are written last, matching their position in doDeserialize.
	            if (instance.getExtensions() != null) {
	                for (int i = 0; i < instance.getExtensions().length; i++) {
	                    extensionSerializer.serialize(instance.getExtensions()[i], EXTENSIONS_QNAME, null, writer, context);
	                }
	            }
	        }
	        /**
	         * Class caches shared by all instances and filled lazily by initialize through
	         * classForName.
	         */
	        static java.lang.Class stringClass;
	        static java.lang.Class clientDataClass;
	        static java.lang.Class extensionClass;

	        /**
	         * Loads a class by its fully qualified name and turns the checked
	         * ClassNotFoundException into a NoClassDefFoundError, so initialize needs no try block
	         * for it.
	         */
	        static java.lang.Class classForName( java.lang.String className)
	        {
	          try
	          {
	            return java.lang.Class.forName( className );
	          }
	          catch( java.lang.ClassNotFoundException e )
	          {
	            throw new java.lang.NoClassDefFoundError( e.getMessage() );
	          }
	        }
}
