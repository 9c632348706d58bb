package com.sun.portal.wsrp.producer.admin.model;

import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.base.model.AMModelBase;
import com.iplanet.am.util.Locale;
import com.iplanet.jato.util.NonSyncStringBuffer;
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
import com.sun.portal.wsrp.producer.admin.WSRPProducerAdminConstants;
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

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.xml.namespace.QName;

/**
 * This is the producer model implementation for viewing/modifying a producer.
 */
public class ProducerModelImpl
    extends AMModelBase
    implements ProducerModel
{
    /**
     *  The property description type.
     */
    public static final QName PROPERTY_TYPE =
        new QName("string");

    /**
     * The default consumer modes.
     */
    public static final String[] DEFAULT_CONSUMER_MODES =
    {
         "wsrp:view", 
         "wsrp:edit", 
         "wsrp:help"
    };
    
    /**
     * The default consumer window states.
     */
    public static final String[] DEFAULT_CONSUMER_WINDOW_STATES =
    {
         "wsrp:normal", 
         "wsrp:minimized", 
         "wsrp:maximized"
    };
    
    /**
     * The default consumer user scopes.
     */
    public static final String[] DEFAULT_CONSUMER_USER_SCOPES =
    {
        "wsrp:perUser", 
        "wsrp:forAll"
    };
    
    public static final String CLASS_NAME = 
        "ProducerModelImpl.";
 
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

    protected String lang = null;
    protected Collator collator = null;

    protected Producer producer = null;
    protected ServiceDescriptionManager serviceDescriptionManager = null;
    protected RegistrationManager registrationManager = null;

    protected String wsdlURL = null;

    protected boolean isEnabled = false;
    protected boolean isRegistrationRequired = false;
    protected boolean isInBandRegistrationSupported = false;
    protected String registrationValidatorClassName = null;
    protected Set allPortlets = null;
    protected Set unpublishedPortlets = null;
    protected Set publishedPortlets = null;

    protected Set registrationRecords = null;
    protected String[] registrationHandles = null;
    protected String[] consumerNames = null;
    protected boolean[] registrationStatuses = null;
    protected RegistrationRecord registrationRecord = null;
    protected PropertyDescription[] registrationProperties = null;
    protected String[] registrationPropertyNames = null;
    protected String[] registrationPropertyValues = null;
    protected String[] registrationPropertyDescriptions = null;

    /**
     * Creates a producer model impl.
     */
    public ProducerModelImpl(
            HttpServletRequest req, String rbName, Map mapModels)
        throws AMConsoleException
    {
	// The base class setup comes first because it supplies ssoToken and the locale used for the
	// collator below.
	super(req, rbName, mapModels);

        // This model logs through the producer admin debug instance.
        AMModelBase.debug = WSRPProducerAdminConstants.debug;

	// The default locale's underscore is turned into a hyphen, e.g. "en_US" becomes "en-US". This
	// lang tags every label, hint and property value created here.
	lang = Locale.getDefaultLocale().toString().replace('_', '-');

	// Every TreeSet in this model is ordered by this collator for the user's locale, and
	// membership in those sets is decided by the collator rather than by equals.
	collator = Collator.getInstance(getUserLocale());

        // The producer to administer is chosen by the "producerName" entry of the model map.
        String name = (String)mapModels.get("producerName");

        try {
            ServletContext ctx = ProducerThreadLocalizer.getContext();
            producer = new ProducerImpl(req,ctx,ssoToken,getLocationDN(),name);
           
            serviceDescriptionManager = 
                producer.getServiceDescriptionManager();

            registrationManager = producer.getRegistrationManager();

            isEnabled = producer.isEnabled();

            isRegistrationRequired = producer.requiresRegistration();

            isInBandRegistrationSupported = 
                producer.inbandRegistrationSupported();

            registrationValidatorClassName = 
                registrationManager.getRegistrationValidatorClassName();

            allPortlets = producer.getPortletChannelNames();

            publishedPortlets = new TreeSet(collator);

            publishedPortlets.addAll(
                serviceDescriptionManager.getOfferedPortletNames());

            // Offered names that are not current portlet channel names are dropped, so the
            // published set is always a subset of allPortlets.
            publishedPortlets.retainAll(allPortlets);

            unpublishedPortlets = new TreeSet(collator);

            unpublishedPortlets.addAll(allPortlets);

            // The unpublished set is everything in allPortlets that is not published, so the two
            // sets never overlap.
            unpublishedPortlets.removeAll(publishedPortlets);
        }
        catch (ProducerException e) {
            // Any failure while loading the producer state aborts construction, so a constructed
            // model always has its producer, managers and portlet sets set.
            debugError(INIT, e);
            throw new AMConsoleException(e.getMessage());
        }

        // Build the WSDL URL from the request's scheme, host and context.
        String scheme = req.getScheme();

        NonSyncStringBuffer buffer =
            new NonSyncStringBuffer(scheme);

        buffer.append("://");

        String host = req.getHeader("Host");

        // The Host header already carries any non-default port, so it is used verbatim and the
        // server name and port are only the fallback.
        if (host != null) {
            buffer.append(host);
        }
        else {
            buffer.append(req.getServerName());

            int serverPort = req.getServerPort();

            if ((!scheme.equalsIgnoreCase("https") || serverPort != 443)
                && (!scheme.equalsIgnoreCase("http") || serverPort != 80))
            {
                buffer.append(":");
                buffer.append(serverPort);
            }
        }

        buffer.append(req.getContextPath());
        buffer.append("/wsrp/wsdl/");
        buffer.append(producer.getProducerKey());

        wsdlURL = buffer.toString();
    }

    /**
     * @exclude
     * Gets the Help anchor tag.
     * @param command The command name.
     * @return The help anchor tag specific to the command name.
     */
    public String getHelpAnchorTag(String command) {
        return super.getHelpAnchorTag(command);
    }

    /**
     * Returns the url with which to fetch the wsdl of the associated producer.
     * @return The url with which to fetch the wsdl of the associated producer.
     */
    public String getWSDLURL() {
        return wsdlURL;
    }

    /**
     * Returns if this producer is enabled.
     * @return if this producer is enabled.
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Determines whether or not this producer is enabled.
     * @param enabled If true, this producer is enabled.
     * @throws AMConsoleException if the enabling status cannot be changed.
     */
    public void setEnabled(boolean enabled)
        throws AMConsoleException
    {
        // The cached flag is updated only after the producer accepts the change. On failure it
        // still matches the stored state, and an unchanged value makes no producer call at all.
        if (isEnabled != enabled) {
            try {
                producer.setIsEnabled(enabled);
                isEnabled = enabled;
            }
            catch (ProducerException e) {
                debugError(SET_ENABLED, e);
                throw new AMConsoleException(e.getMessage());
            }            
        }
    }

    /**
     * Returns if registration is required.
     * @return if registration is required.
     */
    public boolean isRegistrationRequired() {
        return isRegistrationRequired;
    }

    /**
     * Determines whether or not registration is required.
     * @param required If true, registration is required.
     * @throws AMConsoleException if the registration requirement cannot be
     *         set.
     */
    public void setRegistrationRequired(boolean required)
        throws AMConsoleException
    {
        // As with setEnabled, the flag is cached only after the producer call succeeds, and no
        // call is made when nothing changes.
        if (isRegistrationRequired != required) {
            try {
                producer.setRequiresRegistration(required);
                isRegistrationRequired = required;
            }
            catch (ProducerException e) {
                debugError(SET_REGISTRATION_REQUIRED, e);
                throw new AMConsoleException(e.getMessage());
            }            
        }
    }

    /**
     * Returns if in-band registration is supported.
     * @return if in-band registration is supported.
     */
    public boolean isInBandRegistrationSupported() {
        return isInBandRegistrationSupported;
    }

    /**
     * Determines whether or not in-band registration is supported.
     * @param supported If true, in-band registration is supported. 
     * @throws AMConsoleException if the in-band registration support cannot
     *         be set.
     */
    public void setInBandRegistrationSupported(boolean supported)
        throws AMConsoleException
    {
        // As with setEnabled, the flag is cached only after the producer call succeeds, and no
        // call is made when nothing changes.
        if (isInBandRegistrationSupported != supported) {
            try {
                producer.setInbandRegistrationSupported(supported);
                isInBandRegistrationSupported = supported;
            }
            catch (ProducerException e) {
                debugError(SET_INBAND_REGISTRATION_SUPPORTED, e);
                throw new AMConsoleException(e.getMessage());
            }            
        }
    }

    /**
     * Returns the registration validator class name.
     * @return the registration validator class name.     
     */
    public String getRegistrationValidatorClassName() {
        return registrationValidatorClassName;
    }

    /**
     * Sets the registration validator class name.
     * @param className The registration validator class name.
     *        If producer registration is required, className must name
     *        a class that can be instantiated as a registration validator;
     *        otherwise an exception will be thrown.
     * @throws AMConsoleException if the class name is invalid.
     */
    public void setRegistrationValidatorClassName(String className)
        throws AMConsoleException
    {
        if (className != null) {
            className = className.trim();
        }

        // The class is only test-loaded and instantiated when registration is required. Otherwise
        // any name, even one that cannot be loaded, is accepted and stored.
        if (isRegistrationRequired) {

            // Attempt to instantiate a RegistrationValidator from its name.
            try {

                // Attempt to load the registration validator class.
                Class regClass = Class.forName(className);

                // Attempt to create the registration validator class
                RegistrationValidator v = (RegistrationValidator)regClass.newInstance();
            }
            catch (Throwable e) {
                if (warningEnabled() && e instanceof Exception) {
                    debugWarning(SET_REGISTRATION_VALIDATOR_CLASS_NAME,
                        (Exception)e);
                }

                String key = "producer.tab.general.label.invalidClass";
                throw new AMConsoleException(getLocalizedString(key));
            }
        }

        // This is a null-safe inequality test: the name is persisted only when it differs from the
        // current one, including a change from or to null.
        if ((registrationValidatorClassName != null &&
             !registrationValidatorClassName.equals(className)) ||
            (registrationValidatorClassName == null && className != null))
        {
            try {
                registrationManager.setRegistrationValidatorClassName(
                    className); 
                registrationValidatorClassName = className;
            }
            catch (ProducerException e) {
                debugError(SET_REGISTRATION_VALIDATOR_CLASS_NAME, e);
                throw new AMConsoleException(e.getMessage());
            }            
        }
    }

    /**
     * Returns the unpublished portlets.
     * @return the unpublished portlets
     * @see #getPublishedPortlets
     */
    public String[] getUnpublishedPortlets() {
        // The returned array is a new snapshot in collator order, so changing it does not affect
        // the model.
        return (String[])unpublishedPortlets.toArray(new String[0]);
    }

    /**
     * Returns the published portlets.
     * @return the published portlets
     * @see #getUnpublishedPortlets
     */
    public String[] getPublishedPortlets() {
        // The returned array is a new snapshot in collator order, so changing it does not affect
        // the model.
        return (String[])publishedPortlets.toArray(new String[0]);
    }

    /**
     * Sets the set of portlet names of portlets that will be published.
     * <p>
     * Names that are not names of known portlets are ignored.
     * @param portlets The set of portlet names of portlets that will
     *        be published.
     * @throws AMConsoleException if the set of portlet names is empty and
     *         the producer is enabled, or if the published portlets cannot
     *         be set.
     */
    public void setPublishedPortlets(String[] portlets)
        throws AMConsoleException
    {
        // An enabled producer may not be left with no published portlets. An empty request is only
        // allowed while the producer is disabled.
        if (portlets.length == 0 && isEnabled) {
             String key = "producer.tab.portlets.message.unpublishAllError";
             throw new AMConsoleException(getLocalizedString(key));
        }

        Set offered = new TreeSet(collator);

        for (int i = 0; i < portlets.length; i++) {
             // Names that are not known portlets are silently skipped. Duplicates collapse because
             // offered is a set.
             if (allPortlets.contains(portlets[i])) {
                 offered.add(portlets[i]);
             }
        }

        // The service description is only written when the filtered selection actually differs
        // from what is published now.
        if (!offered.equals(publishedPortlets)) {
            try {
                serviceDescriptionManager.setOfferedPortletNames(offered);
                publishedPortlets = offered;
                // The previously unpublished names are all contained in allPortlets, so adding
                // allPortlets and then removing the new published set leaves exactly the
                // complement.
                unpublishedPortlets.addAll(allPortlets);
                unpublishedPortlets.removeAll(publishedPortlets);
            }
            catch (ProducerException e) {
                debugError(SET_PUBLISHED_PORTLETS, e);
                throw new AMConsoleException(e.getMessage());
            }            
        }
    }

    /**
     * Return the registration handles associated with all consumer
     * registration records.
     * @return The registration handles associated with all consumer
     *         registration records.
     */
    public String[] getConsumerRegistrationHandles()
        throws AMConsoleException
    {
        if (registrationHandles == null) {
            try {
                getRegistrationRecords();
    
                registrationHandles =
                    new String[registrationRecords.size()];
    
                int index = 0;
    
                // The handles, consumer names and statuses arrays are each built by walking the
                // same cached registrationRecords set, so index i refers to the same record in all
                // three. Each array is filled once and then reused until registrations are removed.
                for (Iterator i = registrationRecords.iterator();
                     i.hasNext();)
                {
                    RegistrationRecord rr = (RegistrationRecord)i.next();
    
                    registrationHandles[index++] =
                        rr.getRegistrationHandle();
                }
            }
            catch (ProducerException e) {
                debugError(GET_CONSUMER_REGISTRATION_HANDLES, e);
                throw new AMConsoleException(e.getMessage());           
            }       
        }

        return registrationHandles;
    }

    /**
     * Return the consumer names associated with all consumer registration
     * records.
     * @return The consumer names associated with all consumer registration
     *         records.
     * @throws AMConsoleException if the consumer names cannot be retrieved.
     */
    public String[] getConsumerNames()
        throws AMConsoleException
    {
        if (consumerNames == null) {
            try {
                getRegistrationRecords();
    
                consumerNames = new String[registrationRecords.size()];
    
                int index = 0;
    
                for (Iterator i = registrationRecords.iterator();
                     i.hasNext();)
                {
                    RegistrationRecord rr = (RegistrationRecord)i.next();
    
                    consumerNames[index++] =
                        rr.getConsumerName();
                }
            }
            catch (ProducerException e) {
                debugError(GET_CONSUMER_NAMES, e);
                throw new AMConsoleException(e.getMessage());           
            }       
        } 

        return consumerNames;
    }

    /**
     * Return the registration statuses associated with all consumer
     * registration records.
     * @return The registration statuses associated with all consumer
     *         registration records.
     */
    public boolean[] getConsumerRegistrationStatuses()
        throws AMConsoleException
    {
        if (registrationStatuses == null) {
            try {
                getRegistrationRecords();

                registrationStatuses = 
                    new boolean[registrationRecords.size()];

                int index = 0;

                for (Iterator i = registrationRecords.iterator();
                     i.hasNext();)
                {
                    RegistrationRecord rr = (RegistrationRecord)i.next();

                    registrationStatuses[index++] = rr.isEnabled();
                }
            }
            catch (ProducerException e) {
                debugError(GET_CONSUMER_REGISTRATION_STATUSES, e);
                throw new AMConsoleException(e.getMessage());           
            }       
        }
        
        return registrationStatuses;
    }

    /**
     * Removes the consumer registrations associated with a set of 
     * registration handles.
     * @param registrationHandles The set of registration handles whose
     *        associated consumer registrations are to be removed.
     * @throws AMConsoleException if any of the consumer registrations cannot
     *         be removed.
     */
    public void removeConsumerRegistrations(Set registrationHandles)
        throws AMConsoleException
    {
        try {
            // Removal is delegated as one call for the whole set, and the cached records, handle,
            // name and status arrays are cleared so they are read again on the next call.
            registrationManager.removeRegistrations(registrationHandles);
            this.registrationRecords = null;
            this.registrationHandles = null;
            this.consumerNames = null;
            this.registrationStatuses = null;
        }
        catch (ProducerException e) {
            debugError(REMOVE_CONSUMER_REGISTRATIONS, e);
            throw new AMConsoleException(e.getMessage());
        }
    }

    /**
     * Returns the registration property names.
     * @return the registration property names     
     */
    public String[] getRegistrationPropertyNames()
        throws AMConsoleException
    {
        if (registrationPropertyNames == null) {
            try {
                getRegistrationProperties();

                // A service description without a registration property model leaves
                // registrationProperties null, which yields a zero-length names array rather than
                // null.
                int numRegProperties = registrationProperties == null ? 
                    0 : registrationProperties.length;

                registrationPropertyNames = new String[numRegProperties];

                for (int i = 0; i < numRegProperties; i++) {
                    registrationPropertyNames[i] =
                        registrationProperties[i].getName();
                }
            }
            catch (OperationFailedFault e) {
                debugError(GET_REGISTRATION_PROPERTY_NAMES, e);
                // The fault's own message is replaced by a fixed text.
                throw new AMConsoleException("operation failed fault");
            }            
        }

        return registrationPropertyNames;
    }

    /**
     * Returns the descriptions (hints) of the registration properties.
     * <p>
     * The element at index <code>i</code> is the description for the
     * registration property with the name which is the element at index
     * <code>i</code> in the array returned by 
     * <code>getRegistrationPropertyNames</code>.
     * @return the descriptions of the registration properties
     * @see #getRegistrationPropertyNames
     */
    public String[] getRegistrationPropertyDescriptions()
        throws AMConsoleException
    {
        if (registrationPropertyDescriptions == null) {
            try {
                getRegistrationProperties();

                int numRegProperties = registrationProperties == null ?
                    0 : registrationProperties.length;

                registrationPropertyDescriptions = new String[numRegProperties];

                for (int i = 0; i < numRegProperties; i++) {
                    LocalizedString hint = registrationProperties[i].getHint();
                    // A property without a hint leaves a null entry, which keeps the indexes
                    // aligned with getRegistrationPropertyNames.
                    if (hint != null)
                        registrationPropertyDescriptions[i] = hint.getValue();
                }
            }
            catch (OperationFailedFault e) {
                debugError(GET_REGISTRATION_PROPERTY_DESCRIPTIONS, e);
                throw new AMConsoleException("operation failed fault");
            }
        }

        return registrationPropertyDescriptions;
    }

    /**
     * Removes the consumer registration properties associated with a set
     * of registration property names.
     * @param propertyNames The set of registration property names whose
     *        associated registration properties are to be removed.
     * @throws AMConsoleException if any of the registration properties cannot
     *         be removed.
     */
    public void removeRegistrationProperties(String[] propertyNames)
        throws AMConsoleException
    {
        // Duplicate names in the input are collapsed before the removal request is made.
        Set names = new TreeSet(collator);

        for (int i = 0; i < propertyNames.length; i++) {
             names.add(propertyNames[i]);
        }

        try {
            serviceDescriptionManager.removeRegistrationPropertyDescriptions(
                names);
        }
        catch (ProducerException e) {
            debugError(REMOVE_REGISTRATION_PROPERTIES, e);
            throw new AMConsoleException(e.getMessage());
        }
    }

    /**
     * Adds the registration property having a given name and description.
     * @param name The registration property name.
     * @param description The registration property description (hint).
     * @throws AMConsoleException if the registration property is not added.
     */
    public void addRegistrationProperty(String name, String description)
        throws AMConsoleException
    {
        // A name made only of whitespace counts as missing.
        if (name == null || name.trim().length() == 0) {
            String key = "newRegistrationProperty.label.missing.name";
            throw new AMConsoleException(getLocalizedString(key));
        }

        name = name.trim();

        // Check for duplicate names.

        String[] names = getRegistrationPropertyNames();

        // The duplicate check compares the trimmed name exactly, so names differing only in case
        // are treated as distinct.
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                String key = "newRegistrationProperty.label.duplicate.name";
                throw new AMConsoleException(getLocalizedString(key));
            }
        }
 
        // The property label is the name itself. Only a description that is non-blank after
        // trimming becomes a hint.
        LocalizedString label =
            new LocalizedString(lang, null, name);

        LocalizedString hint = null;

        if (description != null) {
            description = description.trim();

            if (description.length() > 0) {
                hint = new LocalizedString(lang, null, description);
            }
        }

        // PROPERTY_TYPE is the unqualified QName "string", so every property added here is
        // declared as that type.
        PropertyDescription pd =
            new PropertyDescription(name, PROPERTY_TYPE, label, hint, null);
    
        try {
            serviceDescriptionManager.addRegistrationPropertyDescription(pd);
        }
        catch (ProducerException e) {
            debugError(ADD_REGISTRATION_PROPERTY, e);
            throw new AMConsoleException(e.getMessage());
        }
    }

    /**
     * Adds a consumer registration to producer
     * @param status The status of the consumer registration.
     * @param consumerName The name of the consumer.
     * @param consumerAgent The agent of the consumer.
     * @param methodGetSupported A flag describing whether the consumer 
     *        supports the HTTP-GET method.
     * @param regProperties Registration properties.
     * @throws AMConsoleException if the consumer registration cannot be
     *         added.
     */
    public void addConsumerRegistration(boolean status,
            String consumerName, String consumerAgent, 
            boolean methodGetSupported, Map regProperties)
        throws AMConsoleException
    {
        Property[] properties = null;

        String[] names = getRegistrationPropertyNames();

        // One Property is built for every known registration property name. A name missing from
        // regProperties, or a null map, gives a null value, and keys that are not property names
        // are ignored. With no property names, properties stays null.
        if (names.length > 0) {
            properties = new Property[names.length];

            for (int i = 0; i < names.length; i++) {
                String value = regProperties == null ? 
                    null : (String)regProperties.get(names[i]);

                properties[i] = new Property(names[i], lang, value, null);
            }
        }

        // A new registration always gets the default modes, window states and user scopes, and no
        // custom user profile data.
        RegistrationData registrationData = new RegistrationData(
            consumerName,
            consumerAgent,
            methodGetSupported,
            DEFAULT_CONSUMER_MODES,
            DEFAULT_CONSUMER_WINDOW_STATES,
            DEFAULT_CONSUMER_USER_SCOPES,
            null,
            properties,
            null);

        // Validation runs before the add, so a rejected registration is never stored.
        validateRegistration(registrationData);

        try {
            registrationManager.addRegistration(registrationData, status);
        }
        catch (ProducerException e) {
            debugError(ADD_CONSUMER_REGISTRATION, e);
            throw new AMConsoleException(e.getMessage());
        }
    }

    /**
     * Retrieve the consumer name associated with a given registration handle.
     * @param registrationHandle The registration handle whose consumer name is
     *        to be retrieved.
     * @return The consumer name associated with the given registration handle.
     * @throws AMConsoleException if the consumer name cannot be retrieved.
     */
    public String getConsumerName(String registrationHandle)
        throws AMConsoleException
    {
        try {
            getRegistrationRecord(registrationHandle);   

            return registrationRecord.getConsumerName();
        }
        catch (ProducerException e) {
            debugError(GET_CONSUMER_NAME, e);
            throw new AMConsoleException(e.getMessage());           
        }
    }

    /**
     * Determine whether the consumer registration associated with a
     * given registration handle is enabled. 
     * @param registrationHandle The registration handle.
     * @return <code>true</code> if the consumer registration is enabled;
     *         <code>false</code> otherwise.
     * @throws AMConsoleException if the consumer registration cannot be
     *         determined to be enabled.
     */
    public boolean isRegistrationEnabled(String registrationHandle)
        throws AMConsoleException
    {
        try {
            getRegistrationRecord(registrationHandle);   

            return registrationRecord.isEnabled();
        }
        catch (ProducerException e) {
            debugError(IS_REGISTRATION_ENABLED, e);
            throw new AMConsoleException(e.getMessage());           
        }
    }

    /**
     * Retrieve the consumer agent associated with a given registration handle.
     * @param registrationHandle The registration handle whose consumer 
     *        agent is to be retrieved.
     * @return The consumer agent associated with the given registration
     *         handle.
     * @throws AMConsoleException if the consumer agent cannot be retrieved.
     */
    public String getConsumerAgent(String registrationHandle)
        throws AMConsoleException
    {
        try {
            getRegistrationRecord(registrationHandle);   

            return registrationRecord.getConsumerAgent();
        }
        catch (ProducerException e) {
            debugError(GET_CONSUMER_AGENT, e);
            throw new AMConsoleException(e.getMessage());           
        }
    }

    /**
     * Get the HTTP GET method support flag associated with a given
     * registration handle.
     * @param registrationHandle The registration handle.
     * @return <code>true</code> if the HTTP GET method supported flag is
     *         set; <code>false</code> otherwise.
     * @throws AMConsoleException if the HTTP GET method supported flag cannot
     *         be retrieved.
     */
    public boolean isMethodGetSupported(String registrationHandle)
        throws AMConsoleException
    {
        try {
            getRegistrationRecord(registrationHandle);   

            return registrationRecord.isMethodGetSupported();
        }
        catch (ProducerException e) {
            debugError(IS_METHOD_GET_SUPPORTED, e);
            throw new AMConsoleException(e.getMessage());           
        }
    }

    /**
     * Get the supported consumer modes associated with a given
     * registration handle.
     * @param registrationHandle The registration handle.
     * @return The consumer modes associated with the given registration
     *         handle
     * @throws AMConsoleException if the set of consumer modes cannot be
     *         retrieved.
     */
    public Set getConsumerModes(String registrationHandle)
        throws AMConsoleException
    {
        try {
            getRegistrationRecord(registrationHandle);  

            return arrayToSet(registrationRecord.getConsumerModes());
        }
        catch (ProducerException e) {
            debugError(GET_CONSUMER_MODES, e);
            throw new AMConsoleException(e.getMessage());           
        }
    }

    /**
     * Get the supported consumer window states associated with a given
     * registration handle.
     * @param registrationHandle The registration handle.
     * @return The consumer window states associated with the given
     *         registration handle.
     * @throws AMConsoleException if the consumer window states cannot be
     *         retrieved.
     */
    public Set getConsumerWindowStates(String registrationHandle)
        throws AMConsoleException
    {
        try {
            getRegistrationRecord(registrationHandle);   

            return arrayToSet(registrationRecord.getConsumerWindowStates());
        }
        catch (ProducerException e) {
            debugError(GET_CONSUMER_WINDOW_STATES, e);
            throw new AMConsoleException(e.getMessage());           
        }
    }

    /**
     * Get the supported consumer user scopes associated with a given
     * registration handle.
     * @param registrationHandle The registration handle.
     * @return The consumer user scopes associated with the given 
     *         registration handle.
     * @throws AMConsoleException if the consumer user scopes cannot be
     *         retrieved.
     */
    public Set getConsumerUserScopes(String registrationHandle)
        throws AMConsoleException
    {
        try {
            getRegistrationRecord(registrationHandle);   

            return arrayToSet(registrationRecord.getConsumerUserScopes());
        }
        catch (ProducerException e) {
            debugError(GET_CONSUMER_USER_SCOPES, e);
            throw new AMConsoleException(e.getMessage());           
        }
    }

    /**
     * Get the custom user profile data associated with a given
     * registration handle.
     * @param registrationHandle The registration handle.
     * @return The custom user profile data associated with the given
     *         registration handle.
     * @throws AMConsoleException if the custom user profile data cannot
     *         be retrieved.
     */
    public Set getCustomUserProfileData(String registrationHandle)
        throws AMConsoleException
    {
        try {
            getRegistrationRecord(registrationHandle);   

            return arrayToSet(registrationRecord.getCustomUserProfileData());
        }
        catch (ProducerException e) {
            debugError(GET_CUSTOM_USER_PROFILE_DATA, e);
            throw new AMConsoleException(e.getMessage());           
        }
    }

    /**
     * Get the property values associated with a given
     * registration handle.
     * @param registrationHandle The registration handle.
     * @return The property values associated with the given
     *         registration handle.
     * @throws AMConsoleException if the property values cannot
     *         be retrieved.
     */
    public String[] getRegistrationPropertyValues(String registrationHandle)
        throws AMConsoleException
    {
        // Ensure that the current registration property names are known.
        String[] names = getRegistrationPropertyNames();

        // The values array is reused across calls and handed back to the caller as is. It is only
        // reallocated when the number of property names changes, and each entry lines up with the
        // name at the same index.
        if (registrationPropertyValues == null || 
            registrationPropertyValues.length != names.length) 
        {
            registrationPropertyValues = new String[names.length];
        }

        Arrays.fill(registrationPropertyValues, null);

        try {
            getRegistrationRecord(registrationHandle);   

            Property[] props = registrationRecord.getRegistrationProperties();

            if (props != null) {
                for (int i = 0; i < props.length; i++) {
                    String name = props[i].getName();
                    String value = props[i].getStringValue();

                    // Properties whose names are not among the current registration property names
                    // are dropped. Names the record has no property for are left null.
                    for (int j = 0; j < names.length; j++) {
                        if (names[j].equals(name)) {
                            registrationPropertyValues[j] = value;
                            break;
                        }
                    }
                }
            }

            return registrationPropertyValues;
        }
        catch (ProducerException e) {
            debugError(GET_REGISTRATION_PROPERTY_VALUES, e);
            throw new AMConsoleException(e.getMessage());           
        }
    }

    /**
     * Modifies the consumer registration.
     * @param registrationHandle The registration handle.
     * @param status The status of the consumer registration.
     * @param consumerName The name of the consumer.
     * @param consumerAgent The agent of the consumer.
     * @param methodGetSupported A flag describing whether the consumer
     *        supports the HTTP-GET method.
     * @param modes The consumer modes.
     * @param states The consumer states.
     * @param scopes The consumer scopes.
     * @param customUserProfileData The custom user profile data.
     * @param regProperties The registration properties.
     * @throws AMConsoleException if the consumer registration could not be
     *         modified.
     */
    public void modifyConsumerRegistration(
        String registrationHandle,
        boolean status,
        String consumerName,
        String consumerAgent,
        boolean methodGetSupported,
        Set modes,
        Set states,
        Set scopes,
        Set customUserProfileData,
        Map regProperties)
        throws AMConsoleException
    {
        Property[] properties = null;

        String[] names = getRegistrationPropertyNames();

        if (names.length > 0) {
            properties = new Property[names.length];

            for (int i = 0; i < names.length; i++) {
                // Unlike addConsumerRegistration, regProperties is read without a null check here.
                String value = (String)regProperties.get(names[i]);

                properties[i] = new Property(names[i], lang, value, null);
            }
        }

        // The given sets replace the record's modes, window states, scopes and custom user profile
        // data. Their iteration order becomes the array order.
        RegistrationData registrationData = new RegistrationData(
            consumerName,
            consumerAgent,
            methodGetSupported,
            (String[])modes.toArray(new String[0]),
            (String[])states.toArray(new String[0]),
            (String[])scopes.toArray(new String[0]),
            (String[])customUserProfileData.toArray(new String[0]),
            properties,
            null);

        // Validation trims the consumer name and agent inside registrationData before the record
        // is built from it.
        validateRegistration(registrationData);

        // The record is built fresh from the handle, status and data, so the modification writes
        // the whole record rather than individual fields.
        RegistrationRecord registrationRecord = new RegistrationRecord(
            registrationHandle, status, registrationData);

        try {
            registrationManager.modifyRegistration(registrationRecord);
        }
        catch (ProducerException e) {
            debugError(MODIFY_CONSUMER_REGISTRATION, e);
            throw new AMConsoleException(e.getMessage());           
        }
    }

    /**
     * The records are fetched once and kept for later calls until registrations are removed.
     */
    protected void getRegistrationRecords()
        throws ProducerException
    {
        if (registrationRecords == null) {
            registrationRecords =
                registrationManager.getRegistrationRecords();
        }
    }

    // Reuses the cached record when it already belongs to the given handle.
    protected void getRegistrationRecord(String registrationHandle)
        throws ProducerException
    {
        // Only one record is cached, keyed by its handle. Repeated lookups for the same handle
        // reuse it, and asking for a different handle replaces it.
        if (registrationRecord == null || 
            !registrationRecord.getRegistrationHandle().equals(
                registrationHandle)) 
        {
            registrationRecord =
                registrationManager.getRegistrationRecord(registrationHandle);
        }
    }

    /**
     * The property descriptions are fetched from the service description at most once. If the
     * service description has no registration property model, the field stays null and a later
     * call asks again.
     */
    protected void getRegistrationProperties()
        throws OperationFailedFault
    {
        if (registrationProperties == null) {
            // An empty GetServiceDescription request is enough to read the producer's own
            // registration property model.
            GetServiceDescription gsd = new GetServiceDescription();

            ServiceDescription sd =
                serviceDescriptionManager.getServiceDescription(gsd);

            ModelDescription rpd = sd.getRegistrationPropertyDescription();

            if (rpd != null) {
                registrationProperties = rpd.getPropertyDescriptions();
            }
        }
    }

    protected void validateRegistration(RegistrationData registrationData)
        throws AMConsoleException
    {
        String consumerName = registrationData.getConsumerName();

        if (consumerName == null || consumerName.trim().length() == 0) {
            String key = "registration.missing.consumerName";
            throw new AMConsoleException(getLocalizedString(key));
        }

        // The trimmed name is written back into registrationData, so callers that pass the same
        // object on to the registration manager store the trimmed value.
        registrationData.setConsumerName(consumerName.trim());

        String consumerAgent = registrationData.getConsumerAgent();

        if (consumerAgent == null || consumerAgent.trim().length() == 0) {
            String key = "registration.missing.consumerAgent";
            throw new AMConsoleException(getLocalizedString(key));
        }

        // The agent is trimmed in place, like the consumer name above. Both checks run before the
        // validator, so a blank name or agent is reported with its own message rather than a
        // validator code.
        registrationData.setConsumerAgent(consumerAgent.trim());

        try {
            GetServiceDescription gsd = new GetServiceDescription();

            // The validator checks the registration against the producer's current service
            // description.
            ServiceDescription serviceDescription =
                serviceDescriptionManager.getServiceDescription(gsd);

            RegistrationValidator regValidator = 
                registrationManager.getRegistrationValidator();

            int resultCode = regValidator.validate(
                registrationData, serviceDescription);

            // A negative result code from the validator means the registration is rejected; zero
            // and positive codes let it through. The message key is the configured validator class
            // name with the code appended, so class "a.B" returning -2 looks up "a.B-2".
            if (resultCode < 0) {
                // Look up a validator-specific message, falling back to a
                // generic one when none is defined.
                String key = 
                    registrationValidatorClassName + resultCode;

                String message = getLocalizedString(key);

                // The lookup is treated as finding nothing when it hands back the key unchanged,
                // and the generic validation message is shown instead.
                if (message.equals(key)) {
                    message = getLocalizedString("registrationValidationError");
                }

                throw new AMConsoleException(message);
            }
        }
        catch (OperationFailedFault e) {
            debugError(VALIDATE_REGISTRATION, e);
            throw new AMConsoleException(e.getMessage());
        }
        catch (ProducerException e1) {
            debugError(VALIDATE_REGISTRATION, e1);
            throw new AMConsoleException(e1.getMessage());
        }
    }

    /**
     * Null or empty input yields the shared immutable empty set, so callers must not add to the
     * result. Otherwise the set is sorted with the user's collator.
     */
    private Set arrayToSet(String[] stringArray) {
        if (stringArray == null || stringArray.length == 0) {
            return Collections.EMPTY_SET;
        }

        Set result = new TreeSet(collator);

        for (int i = 0; i < stringArray.length; i++) {
            result.add(stringArray[i]);
        }

        return result;
    }
}
