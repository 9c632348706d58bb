/*
 * Backs an administration console for one WSRP producer. The constructor builds a producer for the
 * named producer and snapshots its enabled and registration flags and its validator class name. It
 * also splits the producer's portlets into published and unpublished sets and builds the
 * producer's WSDL URL from the request. Setters compare against that snapshot and write to the
 * producer or its managers only when a value differs, then update the snapshot. Registration
 * lists, registration property descriptions and a single registration record are fetched lazily
 * and cached in fields. Checked failures from the producer layer reach callers as
 * AMConsoleException.
 */
package com.sun.portal.wsrp.producer.admin.model;

import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.base.model.AMModelBase;
import com.iplanet.am.util.Locale;
import com.iplanet.jato.util.NonSyncStringBuffer;
import com.sun.portal.log.common.PortalLogger;
import com.sun.portal.wsrp.common.stubs.GetServiceDescription;
import com.sun.portal.wsrp.common.stubs.LocalizedString;
import com.sun.portal.wsrp.common.stubs.ModelDescription;
import com.sun.portal.wsrp.common.stubs.OperationFailedFault;
import com.sun.portal.wsrp.common.stubs.Property;
import com.sun.portal.wsrp.common.stubs.PropertyDescription;
import com.sun.portal.wsrp.common.stubs.RegistrationData;
import com.sun.portal.wsrp.common.stubs.ServiceDescription;
import com.sun.portal.wsrp.producer.Producer;
import com.sun.portal.wsrp.producer.ProducerException;
import com.sun.portal.wsrp.producer.filter.ProducerThreadLocalizer;
import com.sun.portal.wsrp.producer.impl.ProducerImpl;
import com.sun.portal.wsrp.producer.registration.RegistrationManager;
import com.sun.portal.wsrp.producer.registration.RegistrationRecord;
import com.sun.portal.wsrp.producer.registration.validator.RegistrationValidator;
import com.sun.portal.wsrp.producer.servicedescription.ServiceDescriptionManager;

import java.text.Collator;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.xml.namespace.QName;

public class ProducerModelImpl extends AMModelBase implements ProducerModel {

	/**
	 * Type name given to every registration property description created by
	 * addRegistrationProperty.
	 */
	public static final QName PROPERTY_TYPE = new QName("string");

	/**
	 * Modes stamped on registrations created by addConsumerRegistration;
	 * modifyConsumerRegistration takes modes, window states and scopes from its caller instead.
	 */
	public static final String[] DEFAULT_CONSUMER_MODES = {
		"wsrp:view", "wsrp:edit", "wsrp:help"
	};

	public static final String[] DEFAULT_CONSUMER_WINDOW_STATES = {
		"wsrp:normal", "wsrp:minimized", "wsrp:maximized"
	};

	public static final String[] DEFAULT_CONSUMER_USER_SCOPES = {
		"wsrp:perUser", "wsrp:forAll"
	};

	/**
	 * Prefix for the method-name constants below, each built as CLASS_NAME plus a method name and
	 * ": ", for example SET_ENABLED is "ProducerModelImpl.setEnabled: ".
	 */
	public static final String CLASS_NAME = "ProducerModelImpl.";

	public static final String INIT =
		CLASS_NAME + "<init>: ";

	public static final String SET_ENABLED =
		CLASS_NAME + "setEnabled: ";

	public static final String SET_REGISTRATION_REQUIRED =
		CLASS_NAME + "setRegistrationRequired: ";

	public static final String SET_INBAND_REGISTRATION_SUPPORTED =
		CLASS_NAME + "setInBandRegistrationSupported: ";

	public static final String SET_REGISTRATION_VALIDATOR_CLASS_NAME =
		CLASS_NAME + "setRegistrationValidatorClassName: ";

	public static final String SET_PUBLISHED_PORTLETS =
		CLASS_NAME + "setPublishedPortlets: ";

	public static final String GET_CONSUMER_REGISTRATION_HANDLES =
		CLASS_NAME + "getConsumerRegistrationHandles: ";

	public static final String GET_CONSUMER_NAMES =
		CLASS_NAME + "getConsumerNames: ";

	public static final String GET_CONSUMER_REGISTRATION_STATUSES =
		CLASS_NAME + "getConsumerRegistrationStatuses: ";

	public static final String REMOVE_CONSUMER_REGISTRATIONS =
		CLASS_NAME + "removeConsumerRegistrations: ";

	public static final String GET_REGISTRATION_PROPERTY_NAMES =
		CLASS_NAME + "getRegistrationPropertyNames: ";

	public static final String GET_REGISTRATION_PROPERTY_DESCRIPTIONS =
		CLASS_NAME + "getRegistrationPropertyDescriptions: ";

	public static final String REMOVE_REGISTRATION_PROPERTIES =
		CLASS_NAME + "removeRegistrationProperties: ";

	public static final String ADD_REGISTRATION_PROPERTY =
		CLASS_NAME + "addRegistrationProperty: ";

	public static final String ADD_CONSUMER_REGISTRATION =
		CLASS_NAME + "addConsumerRegistration: ";

	public static final String GET_CONSUMER_NAME =
		CLASS_NAME + "getConsumerName: ";

	public static final String IS_REGISTRATION_ENABLED =
		CLASS_NAME + "isRegistrationEnabled: ";

	public static final String GET_CONSUMER_AGENT =
		CLASS_NAME + "getConsumerAgent: ";

	public static final String IS_METHOD_GET_SUPPORTED =
		CLASS_NAME + "isMethodGetSupported: ";

	public static final String GET_CONSUMER_MODES =
		CLASS_NAME + "getConsumerModes: ";

	public static final String GET_CONSUMER_WINDOW_STATES =
		CLASS_NAME + "getConsumerWindowStates: ";

	public static final String GET_CONSUMER_USER_SCOPES =
		CLASS_NAME + "getConsumerUserScopes: ";

	public static final String GET_CUSTOM_USER_PROFILE_DATA =
		CLASS_NAME + "getCustomUserProfileData: ";

	public static final String GET_REGISTRATION_PROPERTY_VALUES =
		CLASS_NAME + "getRegistrationPropertyValues: ";

	public static final String MODIFY_CONSUMER_REGISTRATION =
		CLASS_NAME + "modifyConsumerRegistration: ";

	public static final String VALIDATE_REGISTRATION =
		CLASS_NAME + "validateRegistration: ";

	/**
	 * Language tag of the default locale, for example en_US becomes "en-US"; it is attached to
	 * every LocalizedString and Property built here.
	 */
	protected String lang = null;
	/**
	 * Orders every TreeSet built in this class by the user's locale; TreeSet membership follows
	 * the collator's compare, so two strings it ranks as equal are kept as one entry.
	 */
	protected Collator collator = null;

	protected Producer producer = null;
	protected ServiceDescriptionManager serviceDescriptionManager = null;
	protected RegistrationManager registrationManager = null;

	/**
	 * Built once in the constructor and never recomputed.
	 */
	protected String wsdlURL = null;

	/**
	 * These four fields mirror the producer's settings as loaded in the constructor; each setter
	 * writes to the producer only when its argument differs from the mirrored value.
	 */
	protected boolean isEnabled = false;
	protected boolean isRegistrationRequired = false;
	protected boolean isInBandRegistrationSupported = false;
	protected String registrationValidatorClassName = null;

	/**
	 * allPortlets comes from the producer; publishedPortlets is the offered names that are also in
	 * allPortlets; unpublishedPortlets is allPortlets minus publishedPortlets.
	 */
	protected Set allPortlets = null;
	protected Set unpublishedPortlets = null;
	protected Set publishedPortlets = null;

	/**
	 * Lazily filled from registrationManager; the three arrays below are derived from this set in
	 * its iteration order and are cleared together by removeConsumerRegistrations.
	 */
	protected Set registrationRecords = null;
	protected String[] registrationHandles = null;
	protected String[] consumerNames = null;
	protected boolean[] registrationStatuses = null;

	/**
	 * Last single record fetched; getRegistrationRecord reuses it while the same handle is
	 * requested.
	 */
	protected RegistrationRecord registrationRecord = null;

	/**
	 * Property descriptions from the service description, plus arrays derived from them that line
	 * up with it by index.
	 */
	protected PropertyDescription[] registrationProperties = null;
	protected String[] registrationPropertyNames = null;
	/**
	 * One buffer reused by getRegistrationPropertyValues, so an array returned earlier is
	 * overwritten by the next call.
	 */
	protected String[] registrationPropertyValues = null;
	protected String[] registrationPropertyDescriptions = null;

	/**
	 * The Class object is looked up by name once, kept in cachedClass, and then used to obtain the
	 * logger.
	 */
	private static Logger logger =
			PortalLogger.getLogger(ProducerModelImpl.cachedClass != null ? ProducerModelImpl.cachedClass : (ProducerModelImpl.cachedClass = classForName("com.sun.portal.wsrp.producer.admin.model.ProducerModelImpl")));

	public ProducerModelImpl(
			HttpServletRequest request, String serviceName, Map attributes)
			throws AMConsoleException {
		// The base constructor supplies the ssoToken field and getLocationDN used to build the
		// producer below.
		super(request, serviceName, attributes);

		// Language tag of the default locale, used for localized strings
		lang = Locale.getDefaultLocale().toString().replace('_', '-');
		
		// Instantiate a collator using the user's locale
		collator = Collator.getInstance(getUserLocale());

		// Passed to ProducerImpl unchanged; it is null when the attributes map has no producerName
		// entry.
		String producerName = (String)attributes.get("producerName");

		try {
			// The servlet context is taken from ProducerThreadLocalizer rather than from the
			// request.
			ServletContext context =
						ProducerThreadLocalizer.getContext();

			// The managers and flags below are all read from this one producer instance, so they
			// describe the same producer.
			producer = new ProducerImpl(
				request, context, ssoToken, getLocationDN(), producerName);
			serviceDescriptionManager =
				producer.getServiceDescriptionManager();
			registrationManager =
				producer.getRegistrationManager();

			isEnabled = producer.isEnabled();

			isRegistrationRequired = producer.requiresRegistration();

			isInBandRegistrationSupported =
				producer.inbandRegistrationSupported();

			registrationValidatorClassName =
				registrationManager.getRegistrationValidatorClassName();

			// Extract portlet information from the producer
			allPortlets = producer.getPortletChannelNames();
			// Example: offered names {A, B} and producer portlets {A, C} give published {A} after
			// retainAll and unpublished {C} below.
			publishedPortlets = new TreeSet(collator);
			publishedPortlets.addAll(
				serviceDescriptionManager.getOfferedPortletNames());
			// Prune away the deleted portlets from the set of published
			// portlets.
			publishedPortlets.retainAll(allPortlets);
			
			unpublishedPortlets = new TreeSet(collator);
			unpublishedPortlets.addAll(allPortlets);
			unpublishedPortlets.removeAll(publishedPortlets);
		} catch (ProducerException pre) {
			// A failure while loading aborts construction, so no partly initialised model is
			// returned.
			if(logger.isLoggable(Level.SEVERE))
			{
				logger.log(Level.SEVERE,"PSWS_CSPWPAM0005",pre);
			}
			throw new AMConsoleException(pre.getMessage());
		}


		//Initialize WSDL URL
		String scheme = request.getScheme();
		// The URL is the scheme, then the authority, then the context path, "/wsrp/wsdl/" and the
		// producer key.
		NonSyncStringBuffer urlBuffer = new NonSyncStringBuffer(scheme);
		urlBuffer.append("://");
		// The Host header is used as sent, including any port the client put in it.
		String host = request.getHeader("Host");
		if (host != null) {
			urlBuffer.append(host);
		} else {
			urlBuffer.append(request.getServerName());
			int port = request.getServerPort();
			// The port is left out only for the scheme's default, https on 443 or http on 80, with
			// the scheme compared case-insensitively.
			if (!(scheme.equalsIgnoreCase("https") && port == 443) &&
					!(scheme.equalsIgnoreCase("http") && port == 80)) {
				urlBuffer.append(":");
				urlBuffer.append(port);
			}
		}
		urlBuffer.append(request.getContextPath());
		urlBuffer.append("/wsrp/wsdl/");
		urlBuffer.append(producer.getProducerKey());

		wsdlURL = urlBuffer.toString();
	}

	public String getHelpAnchorTag(String topicAnchor) {
		return super.getHelpAnchorTag(topicAnchor);
	}

	public String getWSDLURL() {
		return wsdlURL;
	}

	public boolean
	isEnabled() {
		return isEnabled;
	}

	/** Updates the producer's status.
	 * @param enabled the new status
	 */
	public void
	setEnabled(boolean enabled)
	throws AMConsoleException {
		// The mirror field is assigned only after the producer call returns, so if the call fails
		// the model still reports the old value.
		if (isEnabled != enabled) {
			try {
					producer.setIsEnabled(enabled);

					isEnabled = enabled;

			} catch (ProducerException pre) {
				if(logger.isLoggable(Level.SEVERE))
				{
					logger.log(Level.SEVERE,"PSWS_CSPWPAM0006",pre);
				}
				throw new AMConsoleException(pre.getMessage());
			}
		}
	}

	public boolean
	isRegistrationRequired() {
		return isRegistrationRequired;
	}

	/** Updates the producer's status.
	 * @param required the new registration requirement status
	 */
	public void
	setRegistrationRequired(boolean required)
	throws AMConsoleException {
		// Same pattern as setEnabled: the write is skipped when unchanged, and the field is
		// updated only after success.
		if (isRegistrationRequired != required) {
			try {
					producer.setRequiresRegistration(required);

					isRegistrationRequired = required;

			} catch (ProducerException pre) {
				if(logger.isLoggable(Level.SEVERE))
				{
					logger.log(Level.SEVERE,"PSWS_CSPWPAM0007",pre);
				}
				
				throw new AMConsoleException(pre.getMessage());
			}
		}
	}

	public boolean
	isInBandRegistrationSupported() {
		return isInBandRegistrationSupported;
	}

	/** Updates the producer's status.
	 * @param supported the new in-band registration support status
	 */
	public void
	setInBandRegistrationSupported(boolean supported)
	throws AMConsoleException {
		// Same pattern as setEnabled for the in-band registration flag.
		if (isInBandRegistrationSupported != supported) {
			try {
					producer.setInbandRegistrationSupported(supported);

					isInBandRegistrationSupported = supported;

			} catch (ProducerException pre) {
				if(logger.isLoggable(Level.SEVERE))
				{
					logger.log(Level.SEVERE,"PSWS_CSPWPAM0008",pre);
				}
				
				throw new AMConsoleException(pre.getMessage());
			}
		}
	}

	public String
	getRegistrationValidatorClassName() {
		return registrationValidatorClassName;
	}

	/** Updates the registration validator's class name.
	 * @param className the new class name of the registration validator
	 */
	public void
	setRegistrationValidatorClassName(String className)
	throws AMConsoleException {
		// Trimming happens before both the load check and the change comparison, so " X " and "X"
		// count as the same name.
		if (className != null) {
			className = className.trim();
		}
		// The class is checked only while registration is required. It must load, have a usable
		// no-arg constructor, and cast to RegistrationValidator. Any Throwable, including the one
		// Class.forName raises for a null name, becomes the localized invalidClass message. When
		// registration is not required, any name, null included, is stored unchecked.
		if (isRegistrationRequired) {
			try {
				RegistrationValidator v =
					(RegistrationValidator) Class.forName(className).newInstance();
			} catch (Throwable t) {
				if(logger.isLoggable(Level.SEVERE))
				{
					logger.log(Level.SEVERE,"PSWS_CSPWPAM0009",t);
				}
				
				String key = "producer.tab.general.label.invalidClass";
				throw new AMConsoleException(getLocalizedString(key));
			}
		}

		// Null-aware change test: "a" to "a" and null to null are skipped, while "a" to null
		// stores null.
		if ((registrationValidatorClassName != null && !registrationValidatorClassName.equals(className)) ||
		    (registrationValidatorClassName == null && className != null)) {
			try {
					registrationManager.
						setRegistrationValidatorClassName(className);

					registrationValidatorClassName = className;

			} catch (ProducerException pre) {
				if(logger.isLoggable(Level.SEVERE))
				{
					logger.log(Level.SEVERE,"PSWS_CSPWPAM0009",pre);
				}
				
				throw new AMConsoleException(pre.getMessage());
			}
		}
	}

	public String[]
	getUnpublishedPortlets() {
		// Both arrays come out in collator order because the backing sets are collator-ordered
		// TreeSets.
		return (String[]) unpublishedPortlets.toArray(new String[0]);
	}

	public String[]
	getPublishedPortlets() {
		return (String[]) publishedPortlets.toArray(new String[0]);
	}

	public void
	setPublishedPortlets(String[] portlets)
	throws AMConsoleException {
		// An enabled producer may not offer zero portlets; a disabled producer may have an empty
		// list.
		if (portlets.length == 0 && isEnabled) {
			String key = "producer.tab.portlets.message.unpublishAllError";
			throw new AMConsoleException(getLocalizedString(key));
		}

		// Names the producer does not have are dropped. For example, ["A", "X"] with allPortlets
		// {A, B} offers only {A}.
		Set offered = new TreeSet(collator);
		for (int i = 0; i < portlets.length; i++) {
			if (allPortlets.contains(portlets[i])) {
				offered.add(portlets[i]);
			}
		}
		// Set equality compares contents only, so resubmitting the same names in another order
		// writes nothing.
		if (!offered.equals(publishedPortlets)) {
			try {
				serviceDescriptionManager.setOfferedPortletNames(offered);

				publishedPortlets = offered;
				// addAll first returns previously published names to the unpublished set;
				// removeAll then strips the newly published ones.
				unpublishedPortlets.addAll(allPortlets);
				unpublishedPortlets.removeAll(publishedPortlets);
			} catch (ProducerException pre) {
				if(logger.isLoggable(Level.SEVERE))
				{
					logger.log(Level.SEVERE,"PSWS_CSPWPAM0010",pre);
				}
				
				throw new AMConsoleException(pre.getMessage());
			}
		}
	}

	public String[]
	getConsumerRegistrationHandles()
	throws AMConsoleException {
		// The array is computed once and reused on later calls until registrations are removed.
		// The handle, name, and status arrays iterate the same cached record set, so index i refers
		// to the same record in each.
		if (registrationHandles == null) {
			try {
				// Loads the shared record set only if it is not already cached.
				getRegistrationRecords();

				registrationHandles = new String[registrationRecords.size()];
				int index = 0;
				Iterator i = registrationRecords.iterator();
				while (i.hasNext()) {
					RegistrationRecord rr = (RegistrationRecord) i.next();
					registrationHandles[index++] = rr.getRegistrationHandle();
				}
			}catch (ProducerException pre) {
				if(logger.isLoggable(Level.SEVERE))
				{
					logger.log(Level.SEVERE, "PSWS_CSPWPAM0011", pre);
				}
				throw new AMConsoleException(pre.getMessage());
			}
		}

		return registrationHandles;
	}

	public String[]
	getConsumerNames()
	throws AMConsoleException {
		// Same caching as getConsumerRegistrationHandles; index i here matches index i of the
		// handle array.
		if (consumerNames == null) {
			try {
				getRegistrationRecords();

				consumerNames = new String[registrationRecords.size()];
				int index = 0;
				Iterator i = registrationRecords.iterator();
				while (i.hasNext()) {
					RegistrationRecord rr = (RegistrationRecord) i.next();
					consumerNames[index++] = rr.getConsumerName();
				}
			}catch (ProducerException pre) {
				if(logger.isLoggable(Level.SEVERE))
				{
					logger.log(Level.SEVERE, "PSWS_CSPWPAM0012", pre);
				}
				
				throw new AMConsoleException(pre.getMessage());
			}
		}

		return consumerNames;
	}

	public boolean[]
	getConsumerRegistrationStatuses()
	throws AMConsoleException {
		// Same caching; each entry is the enabled flag of the record at the same index.
		if (registrationStatuses == null) {
			try {
				getRegistrationRecords();

				registrationStatuses = new boolean[registrationRecords.size()];
				int index = 0;
				Iterator i = registrationRecords.iterator();
				while (i.hasNext()) {
					RegistrationRecord rr = (RegistrationRecord) i.next();
					registrationStatuses[index++] = rr.isEnabled();
				}
			}catch (ProducerException pre) {
				if(logger.isLoggable(Level.SEVERE))
				{
					logger.log(Level.SEVERE, "PSWS_CSPWPAM0013", pre);
				}
				
				throw new AMConsoleException(pre.getMessage());
			}
		}

		return registrationStatuses;
	}

	public void
	removeConsumerRegistrations(Set registrationHandles)
	throws AMConsoleException {
		try {
			// Caches are cleared only after removal succeeds; on failure the old lists stay
			// cached.
			registrationManager.removeRegistrations(registrationHandles);
			// Clearing these forces the next list getter to refetch the records; the single
			// registrationRecord cache is not part of this reset.
			this.registrationRecords = null;
			this.registrationHandles = null;
			this.consumerNames = null;
			this.registrationStatuses = null;
		} catch (ProducerException pre) {
			if(logger.isLoggable(Level.SEVERE))
			{
				logger.log(Level.SEVERE, "PSWS_CSPWPAM0014", pre);
			}
			
			throw new AMConsoleException(pre.getMessage());
		}
	}

	public String[]
	getRegistrationPropertyNames()
	throws AMConsoleException {
		if (registrationPropertyNames == null) {
			try {
				// registrationProperties stays null when the service description has no
				// registration property model, and then the name array is empty.
				getRegistrationProperties();

				int numRegProperties = registrationProperties == null ? 0 : registrationProperties.length;
				registrationPropertyNames = new String[numRegProperties];
				for (int i = 0; i < numRegProperties; i++) {
					registrationPropertyNames[i] = registrationProperties[i].getName();
				}
			}catch (OperationFailedFault off) {
				if(logger.isLoggable(Level.SEVERE))
				{
					logger.log(Level.SEVERE, "PSWS_CSPWPAM0015",off);
				}
				
				// The fault's own message is replaced by this fixed text.
				throw new AMConsoleException("operation failed fault");
			}
		}

		return registrationPropertyNames;
	}

	public String[]
	getRegistrationPropertyDescriptions()
	throws AMConsoleException {
		if (registrationPropertyDescriptions == null) {
			try {
				getRegistrationProperties();

				// Entries whose property has no hint stay null, so this array still lines up by
				// index with the name array.
				int numRegProperties = registrationProperties == null ? 0 : registrationProperties.length;
				registrationPropertyDescriptions = new String[numRegProperties];
				for (int i = 0; i < numRegProperties; i++) {
					LocalizedString hint = registrationProperties[i].getHint();
					if (hint != null) {
						registrationPropertyDescriptions[i] = hint.getValue();
					}
				}
			} catch (OperationFailedFault off) {
				if(logger.isLoggable(Level.SEVERE))
				{
					logger.log(Level.SEVERE, "PSWS_CSPWPAM0016",off);
				}
				
				throw new AMConsoleException("operation failed fault");
			}
		}

		return registrationPropertyDescriptions;
	}

	public void
	removeRegistrationProperties(String[] propertyNames)
	throws AMConsoleException {
		// Duplicate names in the argument collapse into one set entry before the removal call.
		Set names = new TreeSet(collator);
		for (int i = 0; i < propertyNames.length; i++) {
			names.add(propertyNames[i]);
		}

		try {
			serviceDescriptionManager.
				removeRegistrationPropertyDescriptions(names);
		} catch (ProducerException pre) {
			if(logger.isLoggable(Level.SEVERE))
			{
				logger.log(Level.SEVERE, "PSWS_CSPWPAM0017", pre);
			}
			
			throw new AMConsoleException(pre.getMessage());
		}
	}

	public void
	addRegistrationProperty(String name, String description)
	throws AMConsoleException {
		// Null, empty and all-blank names are rejected before any lookup.
		if (name == null || name.trim().length() == 0) {
			String key = "newRegistrationProperty.label.missing.name";
			throw new AMConsoleException(getLocalizedString(key));
		}

		name = name.trim();

		// Iterate through the existing properties and look for a duplicate
		String[] names = getRegistrationPropertyNames();
		for (int i = 0; i < names.length; i++) {
			if (names[i].equals(name)) {
				String key = "newRegistrationProperty.label.duplicate.name";
				throw new AMConsoleException(getLocalizedString(key));
			}
		}

		// The label repeats the name itself, tagged with the default-locale language.
		LocalizedString label =
			new LocalizedString(lang, null, name);

		LocalizedString hint = null;
		// A hint is attached only when the trimmed description is non-empty; otherwise the
		// description gets no hint.
		if (description != null) {
			description = description.trim();
			if (description.length() > 0) {
				hint =
					new LocalizedString(lang, null, description);
			}
		}

		PropertyDescription pd =
			new PropertyDescription(
				name, this.PROPERTY_TYPE, label, hint, null);

		try {
			serviceDescriptionManager.addRegistrationPropertyDescription(pd);
		} catch (ProducerException pre) {
			debugError("ProducerModelImpl.addRegistrationProperty: ", pre);

			throw new AMConsoleException(pre.getMessage());
		}
	}

	public void
	addConsumerRegistration(boolean status, String consumerName,
		String consumerAgent, boolean methodGetSupported,
		Map regProperties)
	throws AMConsoleException {

		// One Property per known registration property name. Map keys that are not known names are
		// ignored. A known name missing from the map, or a null map, gets a null value. Example:
		// names [email, org] with map {email: x} give email=x and org=null. With no names,
		// properties stays null.
		Property[] properties = null;
		String[] names = getRegistrationPropertyNames();
		if (names.length > 0) {
			properties = new Property[names.length];
			for (int i = 0; i < names.length; i++) {
				String value =
					regProperties == null ? null : (String)regProperties.get(names[i]);
				properties[i] = new Property(names[i], lang, value, null);
			}
		}

		// Custom user profile data is left null for new registrations.
		RegistrationData registrationData =
			new RegistrationData(consumerName, consumerAgent, methodGetSupported,
				this.DEFAULT_CONSUMER_MODES, this.DEFAULT_CONSUMER_WINDOW_STATES,
				this.DEFAULT_CONSUMER_USER_SCOPES, null, properties, null);

		// Make sure the registration doesn't run afoul of the validator
		validateRegistration(registrationData);

		try {
			// status decides whether the new registration starts enabled.
			registrationManager.addRegistration(
				registrationData, status);
		} catch (ProducerException pre) {
			debugError("ProducerModelImpl.addConsumerRegistration: ", pre);

			throw new AMConsoleException(pre.getMessage());
		}
	}

	public String
	getConsumerName(String registrationHandle)
	throws AMConsoleException {
		try {
			// Loads the record into the registrationRecord field, which the return line reads; the
			// per-handle getters below work the same way.
			getRegistrationRecord(registrationHandle);
			return registrationRecord.getConsumerName();
		} catch (ProducerException pre) {
			debugError("ProducerModelImpl.getConsumerName: ", pre);

			throw new AMConsoleException(pre.getMessage());
		}
	}

	public boolean
	isRegistrationEnabled(String registrationHandle)
	throws AMConsoleException {
		try {
			getRegistrationRecord(registrationHandle);
			return registrationRecord.isEnabled();
		} catch (ProducerException pre) {
			debugError("ProducerModelImpl.isRegistrationEnabled: ", pre);

			throw new AMConsoleException(pre.getMessage());
		}
	}

	public String
	getConsumerAgent(String registrationHandle)
	throws AMConsoleException {
		try {
			getRegistrationRecord(registrationHandle);
			return registrationRecord.getConsumerAgent();
		} catch (ProducerException pre) {
			debugError("ProducerModelImpl.getConsumerAgent: ", pre);

			throw new AMConsoleException(pre.getMessage());
		}
	}

	public boolean
	isMethodGetSupported(String registrationHandle)
	throws AMConsoleException {
		try {
			getRegistrationRecord(registrationHandle);
			return registrationRecord.isMethodGetSupported();
		} catch (ProducerException pre) {
			debugError("ProducerModelImpl.isMethodGetSupported: ", pre);

			throw new AMConsoleException(pre.getMessage());
		}
	}

	public Set
	getConsumerModes(String registrationHandle)
	throws AMConsoleException {
		try {
			getRegistrationRecord(registrationHandle);
			// A null or empty array from the record becomes an empty immutable set; otherwise a
			// collator-ordered set is returned.
			return arrayToSet(registrationRecord.getConsumerModes());
		} catch (ProducerException pre) {
			debugError("ProducerModelImpl.getConsumerModes: ", pre);

			throw new AMConsoleException(pre.getMessage());
		}
	}

	public Set
	getConsumerWindowStates(String registrationHandle)
	throws AMConsoleException {
		try {
			getRegistrationRecord(registrationHandle);
			return arrayToSet(registrationRecord.getConsumerWindowStates());
		} catch (ProducerException pre) {
			debugError("ProducerModelImpl.getConsumerWindowStates: ", pre);

			throw new AMConsoleException(pre.getMessage());
		}
	}

	public Set
	getConsumerUserScopes(String registrationHandle)
	throws AMConsoleException {
		try {
			getRegistrationRecord(registrationHandle);
			return arrayToSet(registrationRecord.getConsumerUserScopes());
		} catch (ProducerException pre) {
			debugError("ProducerModelImpl.getConsumerUserScopes: ", pre);

			throw new AMConsoleException(pre.getMessage());
		}
	}

	public Set
	getCustomUserProfileData(String registrationHandle)
	throws AMConsoleException {
		try {
			getRegistrationRecord(registrationHandle);

			return arrayToSet(registrationRecord.getCustomUserProfileData());
		} catch (ProducerException pre) {
			debugError("ProducerModelImpl.getCustomUserProfileData: ", pre);

			throw new AMConsoleException(pre.getMessage());
		}
	}

	public String[]
	getRegistrationPropertyValues(String registrationHandle)
	throws AMConsoleException {
		// Values are placed by position in the property name array, so the result lines up with
		// getRegistrationPropertyNames.
		String[] names = getRegistrationPropertyNames();

		// A new array is allocated only when the number of property names changes. Otherwise the
		// previous array is cleared and reused.
		if (registrationPropertyValues == null ||
				registrationPropertyValues.length != names.length) {
			registrationPropertyValues = new String[names.length];
		} else {
			Arrays.fill(registrationPropertyValues, null);
		}

		try {
			getRegistrationRecord(registrationHandle);

			Property[] props =
				registrationRecord.getRegistrationProperties();

			// Stored properties with unknown names are skipped, and known names with no stored
			// property stay null. Example: names [email, org] with stored {org=y} give [null, y].
			if (props != null) {
				for (int i = 0; i < props.length; i++) {
					// Map the property to the property name array index
					String name = props[i].getName();
					String value = props[i].getStringValue();
					for (int j = 0; j < names.length; j++) {
						if (names[j].equals(name)) {
							registrationPropertyValues[j] = value;
							break;
						}
					}
				}
			}

			return registrationPropertyValues;
		} catch (ProducerException pre) {
			debugError("ProducerModelImpl.getRegistrationPropertyValues: ", pre);

			throw new AMConsoleException(pre.getMessage());
		}
	}

	public void
	modifyConsumerRegistration(
		String registrationHandle, boolean status, String consumerName,
		String consumerAgent, boolean methodGetSupported,
		Set consumerModes, Set consumerWindowStates,
		Set consumerUserScopes, Set customUserProfileData,
		Map regProperties)
	throws AMConsoleException {

		Property[] properties = null;
		String[] names = getRegistrationPropertyNames();
		if (names.length > 0) {
			properties = new Property[names.length];
			for (int i = 0; i < names.length; i++) {
				// Unlike addConsumerRegistration, a null regProperties is not handled here, so
				// callers must pass a map whenever any property names exist.
				String value = (String)regProperties.get(names[i]);
				properties[i] = new Property(names[i], lang, value, null);
			}
		}

		// All four sets must be non-null because each is converted with toArray.
		RegistrationData registrationData =
			new RegistrationData(consumerName, consumerAgent, methodGetSupported,
				(String[]) consumerModes.toArray(new String[0]),
				(String[]) consumerWindowStates.toArray(new String[0]),
				(String[]) consumerUserScopes.toArray(new String[0]),
				(String[]) customUserProfileData.toArray(new String[0]),
				properties, null);

		// Make sure the registration doesn't run afoul of the validator
		validateRegistration(registrationData);

		// This local variable is separate from the cached registrationRecord field, which this
		// method leaves unchanged.
		RegistrationRecord registrationRecord =
			new RegistrationRecord(
				registrationHandle, status, registrationData);

		// Re-register the consumer
		try {
			// The whole record, including status, replaces the stored registration for this
			// handle.
			registrationManager.modifyRegistration(registrationRecord);
		} catch (ProducerException pre) {
			debugError("ProducerModelImpl.modifyConsumerRegistration: ", pre);

			throw new AMConsoleException(pre.getMessage());
		}
	}

	protected void
	getRegistrationRecords()
	throws ProducerException {
		// Fetched at most once until removeConsumerRegistrations clears it.
		if (registrationRecords == null) {
			registrationRecords =
				registrationManager.getRegistrationRecords();
		}
	}

	protected void
	getRegistrationRecord(String registrationHandle)
	throws ProducerException {
		// Reuse the cached record when it belongs to the same handle
		if (registrationRecord == null ||
			!registrationRecord.getRegistrationHandle()
				.equals(registrationHandle)) {

			registrationRecord =
				registrationManager.getRegistrationRecord(
					registrationHandle);
		}
	}

	protected void
	getRegistrationProperties()
	throws OperationFailedFault {
			// Retrieve intact ModelDescription
			if (registrationProperties == null) {
				GetServiceDescription gsd = new GetServiceDescription();
				ServiceDescription sd =
					serviceDescriptionManager.getServiceDescription(gsd);

				ModelDescription rpd = sd.getRegistrationPropertyDescription();
				if (rpd != null) {
					registrationProperties = rpd.getPropertyDescriptions();
				}
			}
	}

	protected void
	validateRegistration(RegistrationData registrationData)
	throws AMConsoleException {
		// Consumer name best not to be null, empty or blank
		String consumerName =
			registrationData.getConsumerName();
		// Null or blank names are rejected; otherwise the trimmed value is written back into the
		// caller's registrationData.
		if (consumerName == null || consumerName.trim().length() == 0) {
			String key = "registration.missing.consumerName";
			throw new AMConsoleException(getLocalizedString(key));
		}
		registrationData.setConsumerName(consumerName.trim());

		String consumerAgent =
			registrationData.getConsumerAgent();

		// Consumer agent best not to be empty or blank
		if (consumerAgent == null || consumerAgent.trim().length() == 0) {
			String key = "registration.missing.consumerAgent";
			throw new AMConsoleException(getLocalizedString(key));
		}
		registrationData.setConsumerAgent(consumerAgent.trim());

		// Check the data received during registration against the validation
		// class
		try {
			// A fresh service description is fetched on every validation and passed to the
			// validator with the data.
			GetServiceDescription gsd = new GetServiceDescription();
			ServiceDescription serviceDescription =
				serviceDescriptionManager.getServiceDescription(gsd);

			RegistrationValidator regValidator =
				registrationManager.getRegistrationValidator();
			int resultCode =
				regValidator.validate(registrationData, serviceDescription);
			// A negative code rejects the registration; zero or positive passes. The message key
			// is the stored validator class name followed by the code, for example "MyValidator"
			// and -2 give "MyValidator-2".
			if (resultCode < 0) {
				// The verdict is up, is there a localized message?
				String key =
					registrationValidatorClassName + resultCode;
				String message = getLocalizedString(key);
				// A result equal to the key is treated as meaning no localized text exists, so the
				// generic validation message is used instead.
				if (message.equals(key)) {
					// Nope, toss a generic error message
					message =
						getLocalizedString("registrationValidationError");
				}
				throw new AMConsoleException(message);
			}
		} catch (OperationFailedFault off) {
			debugError("ProducerModelImpl.validateRegistration: ", off);

			throw new AMConsoleException(off.getMessage());
		} catch (ProducerException pre) {
			debugError("ProducerModelImpl.validateRegistration: ", pre);

			throw new AMConsoleException(pre.getMessage());
		}
	}

	private Set
	arrayToSet(String[] stringArray) {
		// Collections.EMPTY_SET is immutable, so callers cannot add to the set returned for empty
		// input.
		if (stringArray == null || stringArray.length == 0) {
			return Collections.EMPTY_SET;
		} else {
			Set result = new TreeSet(collator);
			for (int i = 0; i < stringArray.length; i++) {
				result.add(stringArray[i]);
			}

			return result;
		}
	}
	
	/**
	 * Filled on first use by the logger initialiser and reused afterwards.
	 */
	static Class cachedClass;
	static Class
	classForName(java.lang.String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch(ClassNotFoundException classnotfoundexception)
		{
			// ClassNotFoundException is turned into NoClassDefFoundError, an unchecked Error, so
			// the static logger initialiser needs no checked exception handling.
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}
}
