/*
 * Holds one set of WSRP markup parameters and converts it to and from XML in the
 * "urn:oasis:names:tc:wsrp:v1:types" namespace. Getters and setters cover the single values; the
 * list getters hand out live lists that callers fill in place. serializeBody writes the fields as
 * child elements in a fixed sequence: secureClientCommunication, locales, mimeTypes, mode,
 * windowState, optional clientData and navigationalState, markupCharacterSets, optional
 * validateTag, validNewModes, validNewWindowStates, extensions. The inner Unmarshaller is a
 * numbered-state machine that reads SAX events in that same sequence, writing straight into the
 * enclosing object's fields. The has_SecureClientCommunication flag is shared by both directions
 * to tell an unset boolean from false.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBClientDataType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupParamsType;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingContext;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.UnmarshallingEventHandler;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.ValidatableObject;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializable;
import com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.serializer.Util;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the value interface plus the runtime contracts for unmarshalling
 * (createUnmarshaller), three-phase serialization (URIs, attributes, body) and validation
 * (createRawValidator).
 */
public class JAXBMarkupParamsTypeImpl implements JAXBMarkupParamsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

	/**
	 * Every list starts empty rather than null, so the list getters and the size() calls at the
	 * top of each serialize method never meet a null field.
	 */
	public JAXBMarkupParamsTypeImpl()
	{
		_ValidNewWindowStates = new ListImpl(new ArrayList());
		_MimeTypes = new ListImpl(new ArrayList());
		_ValidNewModes = new ListImpl(new ArrayList());
		_MarkupCharacterSets = new ListImpl(new ArrayList());
		_Extensions = new ListImpl(new ArrayList());
		_Locales = new ListImpl(new ArrayList());
	}

	/**
	 * No setter exists for any list; callers change the returned list itself, and serializeBody
	 * reads whatever it holds at that moment.
	 */
	public List getValidNewWindowStates()
	{
		return _ValidNewWindowStates;
	}

	public String getWindowState()
	{
		return _WindowState;
	}

	public void setWindowState(String _windowState)
	{
		_WindowState = _windowState;
	}

	public boolean isSecureClientCommunication()
	{
		return _SecureClientCommunication;
	}

	/**
	 * Also raises has_SecureClientCommunication. Until this setter or eatSecureClientCommunication
	 * has run, all three serialize methods report a missing-object error, because the primitive's
	 * default false can't show that no value was given.
	 */
	public void setSecureClientCommunication(boolean _secureClientCommunication)
	{
		_SecureClientCommunication = _secureClientCommunication;
		has_SecureClientCommunication = true;
	}

	public String getValidateTag()
	{
		return _ValidateTag;
	}

	public void setValidateTag(String _validateTag)
	{
		_ValidateTag = _validateTag;
	}

	public List getMimeTypes()
	{
		return _MimeTypes;
	}

	public List getValidNewModes()
	{
		return _ValidNewModes;
	}

	public List getMarkupCharacterSets()
	{
		return _MarkupCharacterSets;
	}

	public List getExtensions()
	{
		return _Extensions;
	}

	public String getNavigationalState()
	{
		return _NavigationalState;
	}

	public void setNavigationalState(String _navigationalState)
	{
		_NavigationalState = _navigationalState;
	}

	public String getMode()
	{
		return _Mode;
	}

	public void setMode(String _mode)
	{
		_Mode = _mode;
	}

	public List getLocales()
	{
		return _Locales;
	}

	public JAXBClientDataType getClientData()
	{
		return _ClientData;
	}

	public void setClientData(JAXBClientDataType _clientData)
	{
		_ClientData = _clientData;
	}

	/**
	 * Each call builds a new state machine bound to this instance, so the parsed values land
	 * directly in this object's fields.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext unmarshallingcontext)
	{
		return new Unmarshaller(unmarshallingcontext);
	}

	/**
	 * Writes each simple element as startElement, endNamespaceDecls, endAttributes, text,
	 * endElement. The serializer expects that call order, so any added element must repeat it.
	 * Sizes are read once at the start, so each loop runs exactly as many times as the list held
	 * then. Mode and WindowState are written even when null; clientData, navigationalState and
	 * validateTag are skipped when null.
	 */
	public void serializeBody(XMLSerializer xmlserializer)
		throws SAXException
	{
		int validNewWindowStatesSize = _ValidNewWindowStates.size();
		// The error is only reported and serialization goes on, so an unset flag is still written
		// using the field's current value, false by default.
		if(!has_SecureClientCommunication)
			xmlserializer.reportError(Util.createMissingObjectError(this, "SecureClientCommunication"));
		int mimeTypesSize = _MimeTypes.size();
		int validNewModesSize = _ValidNewModes.size();
		int markupCharacterSetsSize = _MarkupCharacterSets.size();
		int extensionsSize = _Extensions.size();
		int localesSize = _Locales.size();
		xmlserializer.startElement("urn:oasis:names:tc:wsrp:v1:types", "secureClientCommunication");
		xmlserializer.endNamespaceDecls();
		xmlserializer.endAttributes();
		try
		{
			// printBoolean yields the lexical form "true" or "false". Any conversion failure goes
			// to the runtime Util handler instead of escaping from this method.
			xmlserializer.text(DatatypeConverter.printBoolean(_SecureClientCommunication), "SecureClientCommunication");
		}
		catch(Exception e)
		{
			com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
		}
		xmlserializer.endElement();
		// The same counter pattern is used for each list. i only advances inside get(i++), and the
		// post-increment happens before get runs. So even if the String cast throws and the catch
		// below handles it, i still moves forward and the loop ends. Example: two locales produce
		// two locales elements, with i going 0, 1, 2.
		int i = 0;
		int j = localesSize;
		while(i != j) 
		{
			xmlserializer.startElement("urn:oasis:names:tc:wsrp:v1:types", "locales");
			int uriIdx = i;
			try
			{
				uriIdx++;
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
			xmlserializer.endNamespaceDecls();
			int attrIdx = i;
			try
			{
				attrIdx++;
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
			xmlserializer.endAttributes();
			try
			{
				// The cast means every entry in the locales list must be a String; anything else
				// ends up in handlePrintConversionException instead of being written.
				xmlserializer.text((String)_Locales.get(i++), "Locales");
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
			xmlserializer.endElement();
		}
		// Reuses i and j for the next list. Each of these resets must come before its loop, or the
		// loop would start from the previous list's end count.
		i = 0;
		j = mimeTypesSize;
		while(i != j) 
		{
			xmlserializer.startElement("urn:oasis:names:tc:wsrp:v1:types", "mimeTypes");
			int uriIdx = i;
			try
			{
				uriIdx++;
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
			xmlserializer.endNamespaceDecls();
			int attrIdx = i;
			try
			{
				attrIdx++;
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
			xmlserializer.endAttributes();
			try
			{
				// Same rule as for locales: each mimeTypes entry must be a String, and i advances
				// even if the cast fails.
				xmlserializer.text((String)_MimeTypes.get(i++), "MimeTypes");
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
			xmlserializer.endElement();
		}
		xmlserializer.startElement("urn:oasis:names:tc:wsrp:v1:types", "mode");
		xmlserializer.endNamespaceDecls();
		xmlserializer.endAttributes();
		try
		{
			xmlserializer.text(_Mode, "Mode");
		}
		catch(Exception e)
		{
			com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
		}
		xmlserializer.endElement();
		xmlserializer.startElement("urn:oasis:names:tc:wsrp:v1:types", "windowState");
		xmlserializer.endNamespaceDecls();
		xmlserializer.endAttributes();
		try
		{
			xmlserializer.text(_WindowState, "WindowState");
		}
		catch(Exception e)
		{
			com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
		}
		xmlserializer.endElement();
		// clientData is a complex child, so it is written in three passes. Its namespace URIs go
		// out before endNamespaceDecls, its attributes before endAttributes, and its body last.
		// Putting the passes in another order would break the serializer's element protocol.
		if(_ClientData != null)
		{
			xmlserializer.startElement("urn:oasis:names:tc:wsrp:v1:types", "clientData");
			xmlserializer.childAsURIs((JAXBObject)_ClientData, "ClientData");
			xmlserializer.endNamespaceDecls();
			xmlserializer.childAsAttributes((JAXBObject)_ClientData, "ClientData");
			xmlserializer.endAttributes();
			xmlserializer.childAsBody((JAXBObject)_ClientData, "ClientData");
			xmlserializer.endElement();
		}
		// The optional simple elements are left out entirely when their field is null, instead of
		// being written as empty elements.
		if(_NavigationalState != null)
		{
			xmlserializer.startElement("urn:oasis:names:tc:wsrp:v1:types", "navigationalState");
			xmlserializer.endNamespaceDecls();
			xmlserializer.endAttributes();
			try
			{
				xmlserializer.text(_NavigationalState, "NavigationalState");
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
			xmlserializer.endElement();
		}
		// markupCharacterSets uses the same pattern: one element per entry, and the String cast
		// with i++ before get keeps the loop moving.
		i = 0;
		j = markupCharacterSetsSize;
		while(i != j) 
		{
			xmlserializer.startElement("urn:oasis:names:tc:wsrp:v1:types", "markupCharacterSets");
			int uriIdx = i;
			try
			{
				uriIdx++;
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
			xmlserializer.endNamespaceDecls();
			int attrIdx = i;
			try
			{
				attrIdx++;
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
			xmlserializer.endAttributes();
			try
			{
				xmlserializer.text((String)_MarkupCharacterSets.get(i++), "MarkupCharacterSets");
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
			xmlserializer.endElement();
		}
		// validateTag follows the same rule as navigationalState: it is written only when
		// non-null.
		if(_ValidateTag != null)
		{
			xmlserializer.startElement("urn:oasis:names:tc:wsrp:v1:types", "validateTag");
			xmlserializer.endNamespaceDecls();
			xmlserializer.endAttributes();
			try
			{
				xmlserializer.text(_ValidateTag, "ValidateTag");
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
			xmlserializer.endElement();
		}
		// validNewModes uses the same per-entry loop; entries must be Strings.
		i = 0;
		j = validNewModesSize;
		while(i != j) 
		{
			xmlserializer.startElement("urn:oasis:names:tc:wsrp:v1:types", "validNewModes");
			int uriIdx = i;
			try
			{
				uriIdx++;
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
			xmlserializer.endNamespaceDecls();
			int attrIdx = i;
			try
			{
				attrIdx++;
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
			xmlserializer.endAttributes();
			try
			{
				xmlserializer.text((String)_ValidNewModes.get(i++), "ValidNewModes");
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
			xmlserializer.endElement();
		}
		// validNewWindowStates uses the same per-entry loop; entries must be Strings.
		i = 0;
		j = validNewWindowStatesSize;
		while(i != j) 
		{
			xmlserializer.startElement("urn:oasis:names:tc:wsrp:v1:types", "validNewWindowStates");
			int uriIdx = i;
			try
			{
				uriIdx++;
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
			xmlserializer.endNamespaceDecls();
			int attrIdx = i;
			try
			{
				attrIdx++;
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
			xmlserializer.endAttributes();
			try
			{
				xmlserializer.text((String)_ValidNewWindowStates.get(i++), "ValidNewWindowStates");
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
			xmlserializer.endElement();
		}
		// Each extension object goes through the three child passes. childIdx is reset to i before
		// each of the first two passes, so all three passes address the same entry. Only the final
		// get(i++) advances the loop. The cast to JAXBObject isn't inside a try, so an entry of
		// another type throws out of this method.
		i = 0;
		j = extensionsSize;
		while(i != j) 
		{
			xmlserializer.startElement("urn:oasis:names:tc:wsrp:v1:types", "extensions");
			int childIdx = i;
			xmlserializer.childAsURIs((JAXBObject)_Extensions.get(childIdx++), "Extensions");
			xmlserializer.endNamespaceDecls();
			childIdx = i;
			xmlserializer.childAsAttributes((JAXBObject)_Extensions.get(childIdx++), "Extensions");
			xmlserializer.endAttributes();
			xmlserializer.childAsBody((JAXBObject)_Extensions.get(i++), "Extensions");
			xmlserializer.endElement();
		}
	}

	/**
	 * None of this type's fields is an attribute, so nothing is written here. The only visible
	 * effect is the missing-value report for secureClientCommunication.
	 */
	public void serializeAttributes(XMLSerializer xmlserializer)
		throws SAXException
	{
		int validNewWindowStatesSize = _ValidNewWindowStates.size();
		if(!has_SecureClientCommunication)
			xmlserializer.reportError(Util.createMissingObjectError(this, "SecureClientCommunication"));
		int mimeTypesSize = _MimeTypes.size();
		int validNewModesSize = _ValidNewModes.size();
		int markupCharacterSetsSize = _MarkupCharacterSets.size();
		int extensionsSize = _Extensions.size();
		int localesSize = _Locales.size();
		int i = 0;
		int j = localesSize;
		while(i != j) 
		{
			try
			{
				i++;
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
		}
		i = 0;
		j = mimeTypesSize;
		while(i != j) 
		{
			try
			{
				i++;
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
		}
		i = 0;
		j = markupCharacterSetsSize;
		while(i != j) 
		{
			try
			{
				i++;
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
		}
		i = 0;
		j = validNewModesSize;
		while(i != j) 
		{
			try
			{
				i++;
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
		}
		i = 0;
		j = validNewWindowStatesSize;
		while(i != j) 
		{
			try
			{
				i++;
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
		}
		i = 0;
		j = extensionsSize;
		while(i != j) 
			i++;
	}

	/**
	 * Declares no namespace URIs of its own. Like serializeAttributes, its only visible effect is
	 * the missing-value report.
	 */
	public void serializeURIs(XMLSerializer xmlserializer)
		throws SAXException
	{
		int validNewWindowStatesSize = _ValidNewWindowStates.size();
		if(!has_SecureClientCommunication)
			xmlserializer.reportError(Util.createMissingObjectError(this, "SecureClientCommunication"));
		int mimeTypesSize = _MimeTypes.size();
		int validNewModesSize = _ValidNewModes.size();
		int markupCharacterSetsSize = _MarkupCharacterSets.size();
		int extensionsSize = _Extensions.size();
		int localesSize = _Locales.size();
		int i = 0;
		int j = localesSize;
		while(i != j) 
		{
			try
			{
				i++;
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
		}
		i = 0;
		j = mimeTypesSize;
		while(i != j) 
		{
			try
			{
				i++;
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
		}
		i = 0;
		j = markupCharacterSetsSize;
		while(i != j) 
		{
			try
			{
				i++;
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
		}
		i = 0;
		j = validNewModesSize;
		while(i != j) 
		{
			try
			{
				i++;
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
		}
		i = 0;
		j = validNewWindowStatesSize;
		while(i != j) 
		{
			try
			{
				i++;
			}
			catch(Exception e)
			{
				com.sun.portal.wsrp.common.jaxb.wsrp.impl.runtime.Util.handlePrintConversionException(this, e, xmlserializer);
			}
		}
		i = 0;
		j = extensionsSize;
		while(i != j) 
			i++;
	}

	/**
	 * Returns the public interface type through the cached lookup in PRIMARY_INTERFACE_CLASS.
	 */
	public Class getPrimaryInterface()
	{
		return PRIMARY_INTERFACE_CLASS();
	}

	/**
	 * The schema grammar is deserialized on the first call and kept in the static schemaFragment.
	 * Later calls reuse it, and each call still wraps it in a new REDocumentDeclaration.
	 */
	public DocumentDeclaration createRawValidator()
	{
		if(schemaFragment == null)
			schemaFragment = SchemaDeserializer.deserialize("");
		return new REDocumentDeclaration(schemaFragment);
	}

	/**
	 * Loads the interface class by name on first use and caches it in the static field, so later
	 * calls skip Class.forName.
	 */
	private static final Class PRIMARY_INTERFACE_CLASS()
	{
		if(class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupParamsType == null)
			class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupParamsType = class$("com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupParamsType");
		return class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupParamsType;
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error. That lets the
	 * static initializer at the version field and the lazy lookups call it without declaring or
	 * catching anything.
	 */
	static Class class$(String s)
	{
		Class _tmp;
		try
		{
			_tmp = Class.forName(s);
		}
		catch(ClassNotFoundException classnotfoundexception)
		{
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
		return _tmp;
	}

	/**
	 * Backing lists are ListImpl wrappers around ArrayList, created once in the constructor and
	 * never replaced.
	 */
	protected ListImpl _ValidNewWindowStates;
	protected String _WindowState;
	/**
	 * True once a boolean value has been set or parsed. The serialize methods check it because
	 * _SecureClientCommunication alone can't tell false from unset.
	 */
	protected boolean has_SecureClientCommunication;
	protected boolean _SecureClientCommunication;
	protected String _ValidateTag;
	protected ListImpl _MimeTypes;
	protected ListImpl _ValidNewModes;
	protected ListImpl _MarkupCharacterSets;
	protected ListImpl _Extensions;
	protected String _NavigationalState;
	protected String _Mode;
	protected ListImpl _Locales;
	protected JAXBClientDataType _ClientData;
	/**
	 * Resolved when the class is initialized. If the named version class can't be loaded,
	 * initialization fails with NoClassDefFoundError.
	 */
	public static final Class version = (JAXBMarkupParamsTypeImpl.jaxbVersionClass == null ? (JAXBMarkupParamsTypeImpl.jaxbVersionClass = class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBVersion")) : JAXBMarkupParamsTypeImpl.jaxbVersionClass);
	/**
	 * Shared by all instances and filled lazily by createRawValidator.
	 */
	private static Grammar schemaFragment;
	/**
	 * These static Class fields cache class$ lookups: the version class, the interface, and the
	 * two child implementation classes the Unmarshaller spawns.
	 */
	static Class jaxbVersionClass;
	static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$JAXBMarkupParamsType;
	static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBClientDataTypeImpl;
	static Class class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBExtensionTypeImpl;

	// State machine that fills the enclosing object from SAX events.
	public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
	{

		/**
		 * Returns the enclosing instance, which is the object this handler fills.
		 */
		public Object owner()
		{
			return JAXBMarkupParamsTypeImpl.this;
		}

		/**
		 * Each simple element uses three states: expect its start tag, then its text, then its end
		 * tag. Example: 0 accepts secureClientCommunication and goes to 1; text moves 1 to 2; the
		 * end tag moves 2 to 3. State 3 accepts only locales, so at least one is needed. Then 6
		 * accepts more locales or a first mimeTypes, 9 more mimeTypes or mode, and 12 windowState.
		 * From 15 on, parts are optional. When a state doesn't match, it sets the next state and
		 * loops with continue, so the same event is tried again there.
		 */
		public void enterElement(String s, String s1, String s2, Attributes attributes)
			throws SAXException
		{
			do
			{
				switch(state)
				{
				case 0:
					// Here s is the namespace URI and s1 the local name. They are compared with
					// ==, by reference, so a match needs the very same string instances as these
					// literals.
					if("secureClientCommunication" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.pushAttributes(attributes, true);
						state = 1;
						return;
					}
					break;

				case 3:
					if("locales" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.pushAttributes(attributes, true);
						state = 4;
						return;
					}
					break;

				case 6:
					if("locales" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.pushAttributes(attributes, true);
						state = 4;
						return;
					}
					if("mimeTypes" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.pushAttributes(attributes, true);
						state = 7;
						return;
					}
					break;

				case 9:
					if("mimeTypes" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.pushAttributes(attributes, true);
						state = 7;
						return;
					}
					if("mode" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.pushAttributes(attributes, true);
						state = 10;
						return;
					}
					break;

				case 12:
					if("windowState" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.pushAttributes(attributes, true);
						state = 13;
						return;
					}
					break;

				case 15:
					if("clientData" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.pushAttributes(attributes, false);
						state = 16;
						return;
					}
					// clientData is optional: any other element moves on to state 18 and is tried
					// again as a possible navigationalState.
					state = 18;
					continue;

				case 16:
					// Inside clientData, every branch does the same thing. Whatever element
					// arrives is handed to a new JAXBClientDataTypeImpl handler, whose result is
					// stored in _ClientData. Control comes back in state 17, which then waits for
					// the clientData end tag.
					if("userAgent" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						_ClientData = (JAXBClientDataTypeImpl)spawnChildFromEnterElement((class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBClientDataTypeImpl == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBClientDataTypeImpl = class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClientDataTypeImpl")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBClientDataTypeImpl), 17, s, s1, s2, attributes);
						return;
					}
					if("extensions" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						_ClientData = (JAXBClientDataTypeImpl)spawnChildFromEnterElement((class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBClientDataTypeImpl == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBClientDataTypeImpl = class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClientDataTypeImpl")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBClientDataTypeImpl), 17, s, s1, s2, attributes);
						return;
					} else
					{
						_ClientData = (JAXBClientDataTypeImpl)spawnChildFromEnterElement((class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBClientDataTypeImpl == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBClientDataTypeImpl = class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClientDataTypeImpl")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBClientDataTypeImpl), 17, s, s1, s2, attributes);
						return;
					}

				case 18:
					if("navigationalState" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.pushAttributes(attributes, true);
						state = 19;
						return;
					}
					// navigationalState is optional; without it, the event is retried in state 21
					// as markupCharacterSets.
					state = 21;
					continue;

				case 21:
					if("markupCharacterSets" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.pushAttributes(attributes, true);
						state = 22;
						return;
					}
					// markupCharacterSets can appear zero or more times. State 24 takes further
					// entries or validateTag, or else moves on to 27.
					state = 24;
					continue;

				case 24:
					if("markupCharacterSets" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.pushAttributes(attributes, true);
						state = 22;
						return;
					}
					if("validateTag" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.pushAttributes(attributes, true);
						state = 25;
						return;
					}
					state = 27;
					continue;

				case 27:
					if("validNewModes" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.pushAttributes(attributes, true);
						state = 28;
						return;
					}
					// validNewModes, validNewWindowStates and extensions follow the same
					// zero-or-more pattern, in the pairs 27/30, 30/33 and 33/36.
					state = 30;
					continue;

				case 30:
					if("validNewModes" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.pushAttributes(attributes, true);
						state = 28;
						return;
					}
					if("validNewWindowStates" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.pushAttributes(attributes, true);
						state = 31;
						return;
					}
					state = 33;
					continue;

				case 33:
					if("validNewWindowStates" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.pushAttributes(attributes, true);
						state = 31;
						return;
					}
					if("extensions" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.pushAttributes(attributes, false);
						state = 34;
						return;
					}
					state = 36;
					continue;

				case 36:
					if("extensions" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.pushAttributes(attributes, false);
						state = 34;
						return;
					}
					// An element that no optional part claims ends this object. The event goes
					// back to the parent handler, which processes it itself.
					revertToParentFromEnterElement(s, s1, s2, attributes);
					return;

				case 34:
					// Inside an extensions wrapper, an element in any namespace other than the
					// empty one and the WSRP types namespace becomes a JAXBExtensionTypeImpl
					// child. It is appended to _Extensions, and control resumes in state 35.
					if("" != s && "urn:oasis:names:tc:wsrp:v1:types" != s)
					{
						_Extensions.add((JAXBExtensionTypeImpl)spawnChildFromEnterElement((class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBExtensionTypeImpl == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBExtensionTypeImpl = class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBExtensionTypeImpl")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBExtensionTypeImpl), 35, s, s1, s2, attributes));
						return;
					}
					break;

				case 1:
				case 2:
				case 4:
				case 5:
				case 7:
				case 8:
				case 10:
				case 11:
				case 13:
				case 14:
				case 17:
				case 19:
				case 20:
				case 22:
				case 23:
				case 25:
				case 26:
				case 28:
				case 29:
				case 31:
				case 32:
				case 35:
				default:
					super.enterElement(s, s1, s2, attributes);
					return;
				}
				// Unmatched events in states that need a specific element go to the base handler
				// instead of being skipped.
				super.enterElement(s, s1, s2, attributes);
				return;
			}
			while(true); 
		}

		/**
		 * Mirrors enterElement. A matching end tag pops the attributes pushed at its start and
		 * moves to the state that expects the next sibling. Optional states forward the event with
		 * continue until a state accepts it or state 36 hands it to the parent.
		 */
		public void leaveElement(String s, String s1, String s2)
			throws SAXException
		{
			do
			{
				switch(state)
				{
				case 2:
					if("secureClientCommunication" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.popAttributes();
						state = 3;
						return;
					}
					break;

				case 5:
					if("locales" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.popAttributes();
						state = 6;
						return;
					}
					break;

				case 8:
					if("mimeTypes" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.popAttributes();
						state = 9;
						return;
					}
					break;

				case 11:
					if("mode" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.popAttributes();
						state = 12;
						return;
					}
					break;

				case 14:
					if("windowState" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.popAttributes();
						state = 15;
						return;
					}
					break;

				// An end tag in state 15 means clientData and everything after it are absent, so
				// the event is retried further down.
				case 15:
					state = 18;
					continue;

				case 17:
					if("clientData" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.popAttributes();
						state = 18;
						return;
					}
					break;

				// An end tag right after the clientData start tag is still passed to a new
				// client-data child. That way an empty clientData produces an object, and control
				// returns in state 17.
				case 16:
					_ClientData = (JAXBClientDataTypeImpl)spawnChildFromLeaveElement((class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBClientDataTypeImpl == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBClientDataTypeImpl = class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClientDataTypeImpl")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBClientDataTypeImpl), 17, s, s1, s2);
					return;

				case 18:
					state = 21;
					continue;

				case 20:
					if("navigationalState" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.popAttributes();
						state = 21;
						return;
					}
					break;

				case 21:
					state = 24;
					continue;

				case 23:
					if("markupCharacterSets" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.popAttributes();
						state = 24;
						return;
					}
					break;

				case 24:
					state = 27;
					continue;

				case 26:
					if("validateTag" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.popAttributes();
						state = 27;
						return;
					}
					break;

				case 27:
					state = 30;
					continue;

				case 29:
					if("validNewModes" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.popAttributes();
						state = 30;
						return;
					}
					break;

				case 30:
					state = 33;
					continue;

				case 32:
					if("validNewWindowStates" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.popAttributes();
						state = 33;
						return;
					}
					break;

				case 33:
					state = 36;
					continue;

				case 35:
					if("extensions" == s1 && "urn:oasis:names:tc:wsrp:v1:types" == s)
					{
						context.popAttributes();
						state = 36;
						return;
					}
					break;

				// The end tag belongs to the parent's element, so control goes back to the parent,
				// which finishes this object.
				case 36:
					revertToParentFromLeaveElement(s, s1, s2);
					return;

				case 1:
				case 3:
				case 4:
				case 6:
				case 7:
				case 9:
				case 10:
				case 12:
				case 13:
				case 19:
				case 22:
				case 25:
				case 28:
				case 31:
				case 34:
				default:
					super.leaveElement(s, s1, s2);
					return;
				}
				super.leaveElement(s, s1, s2);
				return;
			}
			while(true); 
		}

		/**
		 * This type accepts no attributes. The optional states pass the event forward until state
		 * 36 hands it to the parent, and state 16 hands it to a new client-data child.
		 */
		public void enterAttribute(String s, String s1, String s2)
			throws SAXException
		{
			do
				switch(state)
				{
				case 15:
					state = 18;
					continue;

				case 16:
					_ClientData = (JAXBClientDataTypeImpl)spawnChildFromEnterAttribute((class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBClientDataTypeImpl == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBClientDataTypeImpl = class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClientDataTypeImpl")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBClientDataTypeImpl), 17, s, s1, s2);
					return;

				case 18:
					state = 21;
					continue;

				case 21:
					state = 24;
					continue;

				case 24:
					state = 27;
					continue;

				case 27:
					state = 30;
					continue;

				case 30:
					state = 33;
					continue;

				case 33:
					state = 36;
					continue;

				case 36:
					revertToParentFromEnterAttribute(s, s1, s2);
					return;

				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 17:
				case 19:
				case 20:
				case 22:
				case 23:
				case 25:
				case 26:
				case 28:
				case 29:
				case 31:
				case 32:
				case 34:
				case 35:
				default:
					super.enterAttribute(s, s1, s2);
					return;
				}
			while(true); 
		}

		/**
		 * Same routing as enterAttribute: optional states pass forward, state 16 hands the event
		 * to the client-data child, and state 36 returns it to the parent.
		 */
		public void leaveAttribute(String s, String s1, String s2)
			throws SAXException
		{
			do
				switch(state)
				{
				case 15:
					state = 18;
					continue;

				case 16:
					_ClientData = (JAXBClientDataTypeImpl)spawnChildFromLeaveAttribute((class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBClientDataTypeImpl == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBClientDataTypeImpl = class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClientDataTypeImpl")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBClientDataTypeImpl), 17, s, s1, s2);
					return;

				case 18:
					state = 21;
					continue;

				case 21:
					state = 24;
					continue;

				case 24:
					state = 27;
					continue;

				case 27:
					state = 30;
					continue;

				case 30:
					state = 33;
					continue;

				case 33:
					state = 36;
					continue;

				case 36:
					revertToParentFromLeaveAttribute(s, s1, s2);
					return;

				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 17:
				case 19:
				case 20:
				case 22:
				case 23:
				case 25:
				case 26:
				case 28:
				case 29:
				case 31:
				case 32:
				case 34:
				case 35:
				default:
					super.leaveAttribute(s, s1, s2);
					return;
				}
			while(true); 
		}

		/**
		 * Text is stored only in the states that wait for an element's content, and each of those
		 * moves to its end-tag state. If more text arrives for the same element, it hits a state
		 * in the final group and is dropped there. Text in other listed states, such as whitespace
		 * between elements, is ignored. A RuntimeException from a conversion goes to
		 * handleUnexpectedTextException.
		 */
		public void handleText(String s)
			throws SAXException
		{
			try
			{
				do
					switch(state)
					{
					case 1:
						eatSecureClientCommunication(s);
						state = 2;
						return;

					case 4:
						eatLocale(s);
						state = 5;
						return;

					case 7:
						eatMimeType(s);
						state = 8;
						return;

					case 10:
						eatMode(s);
						state = 11;
						return;

					case 13:
						eatWindowState(s);
						state = 14;
						return;

					case 15:
						state = 18;
						continue;

					// Text seen just after the clientData start tag goes to a new client-data
					// child so it can build its content.
					case 16:
						_ClientData = (JAXBClientDataTypeImpl)spawnChildFromText((class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBClientDataTypeImpl == null ? (class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBClientDataTypeImpl = class$("com.sun.portal.wsrp.common.jaxb.wsrp.impl.JAXBClientDataTypeImpl")) : class$com$sun$portal$wsrp$common$jaxb$wsrp$impl$JAXBClientDataTypeImpl), 17, s);
						return;

					case 18:
						state = 21;
						continue;

					case 19:
						eatNavigationalState(s);
						state = 20;
						return;

					case 21:
						state = 24;
						continue;

					case 22:
						eatMarkupCharacterSet(s);
						state = 23;
						return;

					case 24:
						state = 27;
						continue;

					case 25:
						eatValidateTag(s);
						state = 26;
						return;

					case 27:
						state = 30;
						continue;

					case 28:
						eatValidNewMode(s);
						state = 29;
						return;

					case 30:
						state = 33;
						continue;

					case 31:
						eatValidNewWindowState(s);
						state = 32;
						return;

					case 33:
						state = 36;
						continue;

					// Text after the last optional part belongs to the parent element and is
					// handed back to it.
					case 36:
						revertToParentFromText(s);
						return;

					case 0:
					case 2:
					case 3:
					case 5:
					case 6:
					case 8:
					case 9:
					case 11:
					case 12:
					case 14:
					case 17:
					case 20:
					case 23:
					case 26:
					case 29:
					case 32:
					case 34:
					case 35:
					default:
						return;
					}
				while(true); 
			}
			catch(RuntimeException runtimeexception)
			{
				handleUnexpectedTextException(s, runtimeexception);
			}
		}

		/**
		 * Whitespace is collapsed before parsing, so " true\n" becomes "true" and gives true.
		 * has_SecureClientCommunication is set only when parseBoolean returns without throwing, so
		 * after a failed parse the serializers still see the value as missing.
		 */
		private void eatSecureClientCommunication(String s)
			throws SAXException
		{
			try
			{
				_SecureClientCommunication = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(s));
				has_SecureClientCommunication = true;
			}
			catch(Exception exception)
			{
				handleParseConversionException(exception);
			}
		}

		/**
		 * Single-value string fields store the text as given, with no whitespace processing. A
		 * later element of the same name would overwrite the earlier value.
		 */
		private void eatNavigationalState(String s)
			throws SAXException
		{
			try
			{
				_NavigationalState = s;
			}
			catch(Exception exception)
			{
				handleParseConversionException(exception);
			}
		}

		private void eatValidateTag(String s)
			throws SAXException
		{
			try
			{
				_ValidateTag = s;
			}
			catch(Exception exception)
			{
				handleParseConversionException(exception);
			}
		}

		/**
		 * List fields append one entry per element in document order, so duplicates are kept and
		 * the order matches what serializeBody will write back.
		 */
		private void eatMimeType(String s)
			throws SAXException
		{
			try
			{
				_MimeTypes.add(s);
			}
			catch(Exception exception)
			{
				handleParseConversionException(exception);
			}
		}

		private void eatValidNewMode(String s)
			throws SAXException
		{
			try
			{
				_ValidNewModes.add(s);
			}
			catch(Exception exception)
			{
				handleParseConversionException(exception);
			}
		}

		private void eatMode(String s)
			throws SAXException
		{
			try
			{
				_Mode = s;
			}
			catch(Exception exception)
			{
				handleParseConversionException(exception);
			}
		}

		private void eatLocale(String s)
			throws SAXException
		{
			try
			{
				_Locales.add(s);
			}
			catch(Exception exception)
			{
				handleParseConversionException(exception);
			}
		}

		private void eatValidNewWindowState(String s)
			throws SAXException
		{
			try
			{
				_ValidNewWindowStates.add(s);
			}
			catch(Exception exception)
			{
				handleParseConversionException(exception);
			}
		}

		private void eatMarkupCharacterSet(String s)
			throws SAXException
		{
			try
			{
				_MarkupCharacterSets.add(s);
			}
			catch(Exception exception)
			{
				handleParseConversionException(exception);
			}
		}

		private void eatWindowState(String s)
			throws SAXException
		{
			try
			{
				_WindowState = s;
			}
			catch(Exception exception)
			{
				handleParseConversionException(exception);
			}
		}

		/**
		 * Binds the handler to the shared unmarshalling context; the string argument is passed
		 * through to the base class unchanged.
		 */
		public Unmarshaller(UnmarshallingContext unmarshallingcontext)
		{
			super(unmarshallingcontext, "-------------------------------------");
		}

		/**
		 * Lets the machine start in a given state instead of the one the public constructor
		 * leaves, with the same context binding.
		 */
		protected Unmarshaller(UnmarshallingContext unmarshallingcontext, int state)
		{
			this(unmarshallingcontext);
			this.state = state;
		}
	}

}
