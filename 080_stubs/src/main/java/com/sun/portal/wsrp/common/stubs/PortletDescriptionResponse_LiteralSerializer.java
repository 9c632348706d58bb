/*
 * Converts PortletDescriptionResponse objects to and from literal XML elements in the WSRP v1
 * types namespace, handing each child element to a serializer looked up from the type-mapping
 * registry. initialize must run before either direction, because it fills the three serializer
 * fields that doDeserialize and doSerialize use. Both directions walk the children in a fixed
 * order: one required portletDescription, an optional resourceList, then zero or more repeated
 * extensions elements. Element QNames name the children on the wire, while the type QNames choose
 * which registered serializer handles each one.
 */
package com.sun.portal.wsrp.common.stubs;

public class PortletDescriptionResponse_LiteralSerializer
   extends com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase
   implements com.sun.xml.rpc.encoding.Initializable {
	
	
	public PortletDescriptionResponse_LiteralSerializer(
		javax.xml.namespace.QName type,
		java.lang.String encodingStyle) {
		// Delegates with encodeType set to false.
		this(type, encodingStyle, false);
	}
	
	public PortletDescriptionResponse_LiteralSerializer(
      javax.xml.namespace.QName type,
      java.lang.String encodingStyle,
      boolean encodeType) {
		super(type, true, encodingStyle, encodeType);
	}
	
	public void initialize(
		com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry)
		throws java.lang.Exception {
		// Each lookup passes an empty encoding style, the Java class and the schema type QName.
		// The class is loaded on first use and cached in a static field, so later initializations
		// skip the class lookup.
		portletDescriptionSerializer =
			(com.sun.xml.rpc.encoding.CombinedSerializer) registry
				.getSerializer(
				"",
				(portletDescriptionClass == null
					? (portletDescriptionClass =
						classForName(
							"com.sun.portal.wsrp.common.stubs.PortletDescription"))
					: portletDescriptionClass),
				portletDescriptionTypeQName);
				
		resourceListSerializer =
			(com.sun.xml.rpc.encoding.CombinedSerializer) registry
				.getSerializer(
				"",
				(resourceListClass == null
					? (resourceListClass =
						classForName(
							"com.sun.portal.wsrp.common.stubs.ResourceList"))
					: resourceListClass),
				resourceListTypeQName);
				
		extensionSerializer =
			(com.sun.xml.rpc.encoding.CombinedSerializer) registry
				.getSerializer(
				"",
				(extensionClass == null
					? (extensionClass =
						classForName("com.sun.portal.wsrp.common.stubs.Extension"))
					: extensionClass),
				extensionTypeQName);
	}
	
	public java.lang.Object doDeserialize(
		com.sun.xml.rpc.streaming.XMLReader reader,
		com.sun.xml.rpc.encoding.SOAPDeserializationContext context)
		throws java.lang.Exception {
		PortletDescriptionResponse instance = new PortletDescriptionResponse();
		java.lang.Object member = null;
		javax.xml.namespace.QName elementName = null;
		java.util.List values = null;
		
		// Moves from the wrapper start tag to its first child. That child must be a start element
		// named portletDescription; otherwise a DeserializationException is thrown that reports
		// the expected name and the actual name.
		reader.nextElementContent();
		elementName = reader.getName();
		if (reader.getState()
			== com.sun.xml.rpc.streaming.XMLReader.START) {
			if (elementName.equals(portletDescriptionQName)) {
				member =
					portletDescriptionSerializer.deserialize(
						portletDescriptionQName,
						reader,
						context);
				// A null result is rejected because portletDescription is required.
				if (member == null) {
					throw new com.sun.xml.rpc.encoding.DeserializationException(
						"literal.unexpectedNull");
				}
				instance.setPortletDescription(
					(com.sun.portal.wsrp.common.stubs.PortletDescription) member);
				// Advances to the next sibling so the optional checks below see it.
				reader.nextElementContent();
			} else {
				throw new com.sun.xml.rpc.encoding.DeserializationException(
					"literal.unexpectedElementName",
					new java.lang.Object[] {portletDescriptionQName, reader.getName()});
			}
		} else {
			throw new com.sun.xml.rpc.encoding.DeserializationException(
				"literal.expectedElementName",
				reader.getName().toString());
		}
		// resourceList is optional. If the current element is another start tag or the end tag,
		// nothing is consumed and the reader stays in place for the extensions check.
		elementName = reader.getName();
		if (reader.getState()
			== com.sun.xml.rpc.streaming.XMLReader.START) {
			if (elementName.equals(resourceListQName)) {
				member =
					resourceListSerializer.deserialize(
						resourceListQName,
						reader,
						context);
				if (member == null) {
					throw new com.sun.xml.rpc.encoding.DeserializationException(
						"literal.unexpectedNull");
				}
				instance.setResourceList(
					(com.sun.portal.wsrp.common.stubs.ResourceList) member);
				reader.nextElementContent();
			}
		}
		elementName = reader.getName();
		if (reader.getState()
			== com.sun.xml.rpc.streaming.XMLReader.START) {
			if (elementName.equals(extensionsQName)) {
				// Gathers adjacent extensions elements. For example, three consecutive extensions
				// children give an array of length 3. The loop stops at the first element with
				// another name or at the end tag.
				values = new java.util.ArrayList();
				while (true) {
					elementName = reader.getName();
					if (reader.getState()
						== com.sun.xml.rpc.streaming.XMLReader.START
						&& elementName.equals(extensionsQName)) {
						member =
							extensionSerializer.deserialize(
								extensionsQName,
								reader,
								context);
						if (member == null) {
							throw new com.sun.xml.rpc.encoding.DeserializationException(
								"literal.unexpectedNull");
						}
						values.add(member);
						reader.nextElementContent();
					} else {
						break;
					}
				}
				instance.setExtensions(
					(com.sun.portal.wsrp.common.stubs.Extension[]) values.toArray(
						new com.sun.portal.wsrp.common.stubs.Extension[values
							.size()]));
			} else {
				// With no extensions present, the field is set to an empty array rather than null.
				instance.setExtensions(
					new com.sun.portal.wsrp.common.stubs.Extension[0]);
			}
		} else {
			instance.setExtensions(
				new com.sun.portal.wsrp.common.stubs.Extension[0]);
		}
		
		// After the known children, the reader must sit on the enclosing end tag, so an
		// unrecognized extra child makes this check fail.
		com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(
			reader,
			com.sun.xml.rpc.streaming.XMLReader.END);
		return instance;
	}
	
	public void doSerializeAttributes(
		java.lang.Object obj,
		com.sun.xml.rpc.streaming.XMLWriter writer,
		com.sun.xml.rpc.encoding.SOAPSerializationContext context)
		throws java.lang.Exception {
		// No attributes are written; the cast only checks the type.
		PortletDescriptionResponse instance =
			(PortletDescriptionResponse) obj;
		
	}
	
	public void doSerialize(
		java.lang.Object obj,
		com.sun.xml.rpc.streaming.XMLWriter writer,
		com.sun.xml.rpc.encoding.SOAPSerializationContext context)
		throws java.lang.Exception {
		PortletDescriptionResponse instance =
			(PortletDescriptionResponse) obj;
		
		// Writes children in the same order the reader expects them. A missing portletDescription
		// is an error because deserialization requires it.
		if (instance.getPortletDescription() == null) {
			throw new com.sun.xml.rpc.encoding.SerializationException(
				"literal.unexpectedNull");
		}
		portletDescriptionSerializer.serialize(
			instance.getPortletDescription(),
			portletDescriptionQName,
			null,
			writer,
			context);
		// A null resourceList or a null extensions array is simply omitted. Each array entry
		// becomes its own extensions element, so an empty array writes nothing.
		if (instance.getResourceList() != null) {
			resourceListSerializer.serialize(
				instance.getResourceList(),
				resourceListQName,
				null,
				writer,
				context);
		}
		if (instance.getExtensions() != null) {
			for (int i = 0; i < instance.getExtensions().length; ++i) {
				extensionSerializer.serialize(
					instance.getExtensions()[i],
					extensionsQName,
					null,
					writer,
					context);
			}
		}
	}
	
	private com.sun.xml.rpc.encoding.CombinedSerializer portletDescriptionSerializer;
	/**
	 * The lowercase QName is the element name that is written and matched. The capitalized one
	 * below it is the schema type used to find the serializer.
	 */
	private static final javax.xml.namespace.QName portletDescriptionQName =
		new javax.xml.namespace.QName(
			"urn:oasis:names:tc:wsrp:v1:types",
			"portletDescription");
	private static final javax.xml.namespace.QName portletDescriptionTypeQName =
		new javax.xml.namespace.QName(
			"urn:oasis:names:tc:wsrp:v1:types",
			"PortletDescription");
	private com.sun.xml.rpc.encoding.CombinedSerializer resourceListSerializer;
	private static final javax.xml.namespace.QName resourceListQName =
		new javax.xml.namespace.QName(
			"urn:oasis:names:tc:wsrp:v1:types",
			"resourceList");
	private static final javax.xml.namespace.QName resourceListTypeQName =
		new javax.xml.namespace.QName(
			"urn:oasis:names:tc:wsrp:v1:types",
			"ResourceList");
	private com.sun.xml.rpc.encoding.CombinedSerializer extensionSerializer;
	private static final javax.xml.namespace.QName extensionsQName =
		new javax.xml.namespace.QName(
			"urn:oasis:names:tc:wsrp:v1:types",
			"extensions");
	private static final javax.xml.namespace.QName extensionTypeQName =
		new javax.xml.namespace.QName(
			"urn:oasis:names:tc:wsrp:v1:types",
			"Extension");
	
	/**
	 * These fields are filled lazily by initialize through classForName.
	 */
	static Class portletDescriptionClass;
	static Class resourceListClass;
	static Class extensionClass;
	
	/**
	 * Wraps the checked ClassNotFoundException in a NoClassDefFoundError with the same message, so
	 * a failed lookup in initialize surfaces as an Error.
	 */
	static Class classForName(java.lang.String name) {
		try {
			return java.lang.Class.forName(name);
		} catch (java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
}
