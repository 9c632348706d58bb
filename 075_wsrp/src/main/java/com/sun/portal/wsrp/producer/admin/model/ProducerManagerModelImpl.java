/*
 * Backs the producer administration console pages by building a producer manager from the request,
 * the thread's servlet context and the session token. It answers name and status queries from one
 * lazily loaded producer array and forwards add and remove requests under the model's location DN.
 * Names and statuses are each cached on first read and not reloaded, so a single instance shows
 * the producers as they were at first access. A ProducerException from the manager is logged and
 * rethrown as an AMConsoleException carrying its message.
 */
package com.sun.portal.wsrp.producer.admin.model;

import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.base.model.AMModelBase;
import com.iplanet.am.util.Locale;
import com.sun.portal.wsrp.common.stubs.LocalizedString;
import com.sun.portal.wsrp.common.stubs.ModelDescription;
import com.sun.portal.wsrp.common.stubs.PropertyDescription;
import com.sun.portal.wsrp.producer.Producer;
import com.sun.portal.wsrp.producer.ProducerException;
import com.sun.portal.wsrp.producer.ProducerManager;
import com.sun.portal.wsrp.producer.ProducerRegistryManager;
import com.sun.portal.wsrp.producer.admin.WSRPProducerAdminConstants;
import com.sun.portal.wsrp.producer.filter.ProducerThreadLocalizer;
import com.sun.portal.wsrp.producer.impl.ProducerManagerImpl;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.xml.namespace.QName;

public class ProducerManagerModelImpl extends AMModelBase
  implements ProducerManagerModel {
    /**
     * Type QName given to every registration property description built in addProducer.
     */
    public final static QName PROPERTY_TYPE;
    public final static String CLASS_NAME = "ProducerManagerModelImpl.";
    public final static String INIT = CLASS_NAME + "<init>: ";
    public final static String GET_PRODUCER_NAMES =
      CLASS_NAME + "getProducerNames: ";
    public final static String GET_PRODUCER_STATUSES =
      CLASS_NAME + "getProducerStatuses: ";
    public final static String ADD_PRODUCER =
      CLASS_NAME + "addProducer: ";
    public final static String REMOVE_PRODUCERS =
      CLASS_NAME + "removeProducers: ";
    static {
        PROPERTY_TYPE = new QName("string");
    }
    /**
     * Created once in the constructor; every producer operation goes through it.
     */
    protected ProducerManager producerManager = null;
    /**
     * Filled by getProducers on first need and shared by the names and statuses lookups, so both
     * arrays index the same producers.
     */
    protected Producer[] producers = null;
    protected String[] producerNames = null;
    protected boolean[] producerStatuses = null;

    public ProducerManagerModelImpl(HttpServletRequest request,
      String resourceBundleName, Map localeMap) throws AMConsoleException {
        super(request, resourceBundleName, localeMap);
        debug = WSRPProducerAdminConstants.debug;
        // Reads the context that ProducerFilter placed on this thread; outside a filtered request
        // this is null.
        ServletContext context = ProducerThreadLocalizer.getContext();
        try {
            producerManager = new ProducerManagerImpl(request, context,
              ssoToken);
        } catch (ProducerException e) {
            debugError(INIT, e);
            throw new AMConsoleException(e.getMessage());
        }
    }

    public String getHelpAnchorTag(String name) {
        return super.getHelpAnchorTag(name); 
    }

    public String[] getProducerNames() throws AMConsoleException {
        // Computed once; later adds or removes through this instance do not change the cached
        // array.
        if (producerNames == null) {
            try {
                getProducers();
                producerNames = new String[producers.length];
                for (int i = 0; i < producers.length; i++) {
                    producerNames[i] = producers[i].getInstanceName();
                }
            } catch (ProducerException e) {
                debugError(GET_PRODUCER_NAMES, e);
                throw new AMConsoleException(e.getMessage());
            }
        }
        return producerNames;
    }
        
    public boolean[] getProducerStatuses() throws AMConsoleException {
        if (producerStatuses == null) {
            try {
                getProducers();
                // Index i matches producerNames[i] because both arrays come from the same cached
                // producers array.
                producerStatuses = new boolean[producers.length];
                for (int i = 0; i < producers.length; i++) {
                    producerStatuses[i] = producers[i].isEnabled();
                }
            } catch (ProducerException e) {
                debugError(GET_PRODUCER_STATUSES, e);
                throw new AMConsoleException(e.getMessage());
            }
        }
        return producerStatuses;
    }
        
    public void addProducer(boolean enabled, String name,
      boolean registrationRequired, boolean registrationResolutionSupported, Map registrationProperties)
      throws AMConsoleException {
        // validate name
        if ((name == null) || (name.trim().length() == 0)) {
            String key = "newProducer.label.missingName";
            throw new AMConsoleException(getLocalizedString(key));
        } else {
            // The trimmed name is what gets checked and stored; for example " my_prod1 " becomes
            // "my_prod1" and passes, while "my-prod" stops at the hyphen.
            name = name.trim();
            for (int i = 0; i < name.length(); i++) {
                char c = name.charAt(i);
                // Any Unicode letter or digit is accepted, not only ASCII ones.
                if (!Character.isLetterOrDigit(c) && (c != '_')) {
                    String key = "newProducer.label.nameHelpText";
                    throw new AMConsoleException(getLocalizedString(key));
                }
            }
        }
        try {
            // check for duplicate name
            ProducerRegistryManager registryManager =
              new ProducerRegistryManager(ssoToken);
            // This AMConsoleException is not caught by the ProducerException handler below, so it
            // reaches the caller with no debug entry.
            if (registryManager.keyExists(name)) {
                String key = "newProducer.label.duplicateName";
                throw new AMConsoleException(getLocalizedString(key));
            }
            // convert registration properties to property descriptors
            ModelDescription modelDescription = null;
            // A null ModelDescription is passed on when registration is not required or no
            // properties were given.
            if (registrationRequired && (registrationProperties != null) &&
              !registrationProperties.isEmpty()) {
                // A default locale of en_US becomes the tag en-US.
                String locale =
                  Locale.getDefaultLocale().toString().replace('_', '-');
                // Keys are property names and values are their hint strings; a value that is not a
                // String fails the cast.
                Set entrySet = registrationProperties.keySet();
                PropertyDescription[] propertyDescriptions =
                  new PropertyDescription[entrySet.size()];
                int i = 0;
                for (Iterator k = entrySet.iterator(); k.hasNext(); ) {
                    String propertyName = (String) k.next();
                    LocalizedString label = new LocalizedString(locale, null,
                      propertyName);
                    // A null or all-blank hint leaves the hint absent rather than storing an empty
                    // string.
                    LocalizedString hint = null;
                    String propertyHint = (String)
                      registrationProperties.get(propertyName);
                    if (propertyHint != null) {
                        propertyHint = propertyHint.trim();
                        if (propertyHint.length() > 0) {
                            hint = new LocalizedString(locale, null,
                              propertyHint);
                        }
                    }
                    propertyDescriptions[i++] = new PropertyDescription(
                      propertyName, PROPERTY_TYPE, label, hint, null);
                } // for
                modelDescription = new ModelDescription(propertyDescriptions,
                  null, null);
            } // if
            // The producer is created under the model's current location DN with the trimmed name.
            producerManager.addProducer(getLocationDN(), name, enabled,
              registrationRequired, registrationResolutionSupported, modelDescription);
        } catch (ProducerException e) {
            debugError(ADD_PRODUCER, e);
            throw new AMConsoleException(e.getMessage());
        }
    }

    public void removeProducers(String[] names) throws AMConsoleException {
        try {
            // The names go to the manager as given, with no checks here.
            producerManager.removeProducers(getLocationDN(), names);
        } catch (ProducerException e) {
            debugError(REMOVE_PRODUCERS, e);
            throw new AMConsoleException(e.getMessage());
        }
    }

    /**
     * Loads all producers at the location DN only when none are cached yet.
     */
    protected void getProducers() throws ProducerException {
        if (producers == null) {
            producers = producerManager.getAllProducers(getLocationDN());
        }
    }
}
