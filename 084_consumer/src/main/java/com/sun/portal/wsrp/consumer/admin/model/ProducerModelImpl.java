/*
 * Admin-console model for one producer entity, chosen by a ProducerID request parameter, a page
 * session attribute or an explicit handle. Construction gets the organization's
 * ProducerEntityManager and caches the entity in pe. Getters read that cached entity and return
 * empty or default values when none was found. Each setter sends its change through the manager by
 * entity ID and then reloads pe, so later reads see the stored result. User-category mappings and
 * registration properties are converted between the manager's forms and the console's maps.
 */
package com.sun.portal.wsrp.consumer.admin.model;

import com.iplanet.am.console.base.model.AMModelBase;
import com.iplanet.am.sdk.AMException;
import com.iplanet.am.sdk.AMOrganization;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.sso.SSOException;
import com.sun.portal.wsrp.common.stubs.ItemDescription;
import com.sun.portal.wsrp.common.stubs.LocalizedString;
import com.sun.portal.wsrp.common.stubs.ModelDescription;
import com.sun.portal.wsrp.common.stubs.PortletDescription;
import com.sun.portal.wsrp.common.stubs.Property;
import com.sun.portal.wsrp.common.stubs.PropertyDescription;
import com.sun.portal.wsrp.common.stubs.RegistrationContext;
import com.sun.portal.wsrp.common.stubs.RegistrationData;
import com.sun.portal.wsrp.common.stubs.ServiceDescription;
import com.sun.portal.wsrp.consumer.admin.WSRPConsumerAdminConstants;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerException;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntity;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityManager;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityManagerFactory;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityStatus;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

public class ProducerModelImpl extends AMModelBase implements ProducerModel {

    /**
     * Page session key for a staged user-category mapping; getUserCategoryMapping prefers it over
     * the entity's stored mapping.
     */
    public static final String ROLE_MAP = "roleMap";

    public static final String CLASS_NAME = "ProducerModelImpl.";

    /** Debug constant: getName */
    public static final String GET_NAME = CLASS_NAME + "getName: ";

    /** Debug constant: getStatus */
    public static final String GET_STATUS = CLASS_NAME + "getStatus: ";

    /** Debug constant: getWSDL */
    public static final String GET_WSDL = CLASS_NAME + "getWSDL: ";

    /** Debug constant: getID */
    public static final String GET_ID = CLASS_NAME + "getID: ";

    /** Debug constant: getPEStatus */
    public static final String GET_PE_STATUS = CLASS_NAME
                + "getPEStatus: ";

    /** Debug constant: setPEStatus */
    public static final String SET_PE_STATUS = CLASS_NAME
                + "setPEStatus: ";

    /** Debug constant: isInbandRegistrationSupported */
    public static final String IS_INBAND_REGISTRATION_SUPPORTED = CLASS_NAME
                + "isInbandRegistrationSupported: ";

    /** Debug constant: updateServiceDescription */
    public static final String UPDATE_SERVICE_DESCRIPTION = CLASS_NAME
                + "updateServiceDescription: ";

    /** Debug constant: getAllRoles */
    public static final String GET_ALL_ROLES = CLASS_NAME + "getAllRoles: ";

    /** Debug constant: setUserCategoryMapping */
    public static final String SET_USER_CATEGORY_MAPPING = CLASS_NAME
                + "setUserCategoryMapping: ";

    /** Debug constant: setRegistrationProperties */
    public static final String SET_REGISTRATION_PROPERTIES = CLASS_NAME
                + "setRegistrationProperties: ";

    /**
     * The page session attributes.
     */
    private Map pageSessionAttributes = null;

    /**
     * Null if the manager lookup failed; the setters then throw ModelControlException.
     */
    private ProducerEntityManager pem = null;

    /**
     * Cached entity; null when no ID was given, the lookup failed or a reload failed.
     */
    private ProducerEntity pe = null;

    /**
     * These two arrays are filled lazily by getPortlet and kept for the life of this model;
     * reloading pe does not clear them.
     */
    String[] portletNames = null;

    String[] portletHandlers = null;

    /**
     * Constructs a ProducerModelImpl object.
     */
    public ProducerModelImpl(HttpServletRequest req,
                String profileHomeServicePortletName, Map pageSessionAttributes) {
        super(req, profileHomeServicePortletName, pageSessionAttributes);
        debug = WSRPConsumerAdminConstants.debug;
        loadProducer(req, pageSessionAttributes);
    }

    public ProducerModelImpl(HttpServletRequest req,
                String profileHomeServicePortletName,
                Map pageSessionAttributes, String producerHandler) {
        super(req, profileHomeServicePortletName, pageSessionAttributes);
        debug = WSRPConsumerAdminConstants.debug;
        // With this constructor pageSessionAttributes stays null, so getUserCategoryMapping always
        // builds from the entity.
        loadProducer(req, producerHandler);
    }

    private void loadProducer(HttpServletRequest req,
                Map pageSessionAttributes) {
        // The request parameter wins over the page session value, so an ID sent with the request
        // replaces the one carried over from the previous page.
        String id = req.getParameter("ProducerID");
        if (id == null) {
            id = (String) pageSessionAttributes.get("ProducerID");
        }
        loadProducer(req, id);

        // Saved after the load so getUserCategoryMapping can look up a staged role map under
        // ROLE_MAP.
        this.pageSessionAttributes = pageSessionAttributes;
    }

    private void loadProducer(HttpServletRequest req,
                String id) {
        try {
            pem = ProducerEntityManagerFactory.getInstance()
                        .getProducerEntityManager(
                                    getAMObject(getLocationDN())
                                                .getOrganizationDN(), req);
            // A null ID still sets up pem but leaves pe null, and getID then reports the literal
            // "!!NEW".
            if (id != null) {
                WSRPConsumerAdminConstants.debug.message("ProducerID=" + id);
                pe = pem.getProducerEntity(id);

            } else {
                WSRPConsumerAdminConstants.debug.message("ProducerID=null");
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, leaving pem or pe null for the getters to
            // handle.
            WSRPConsumerAdminConstants.debug
                        .error("loadProducer throws exception with message:"
                                    + e.getMessage());
        }
    }

    /**
     * On failure pe becomes null, so after a failed reload the getters fall back to their empty
     * values instead of showing stale data.
     */
    private void reloadProducer(String id) {
        try {
            pe = pem.getProducerEntity(id);

        } catch (WSRPConsumerException e) {
            WSRPConsumerAdminConstants.debug
                        .error("reloadProducer throws exception with message:"
                                    + e.getMessage());
            pe = null;
        }
    }

    public String getHelpAnchorTag(String childDisplayName) {
        return super.getHelpAnchorTag(childDisplayName);
    }

    public String getName()
                throws ModelControlException {
        try {
            // With no entity, getName, getStatus and getWSDL return empty strings instead of
            // throwing.
            if (pe == null) {
                return "";
            }
            return pe.getName();
        } catch (Exception e) {
            debugError(GET_NAME, e);
            throw new ModelControlException(e.getMessage());
        }
    }

    public String getStatus()
                throws ModelControlException {
        try {
            if (pe == null) {
                return "";
            }
            return pe.getStatus().toString();
        } catch (Exception e) {
            debugError(GET_STATUS, e);
            throw new ModelControlException(e.getMessage());
        }
    }

    public String getWSDL()
                throws ModelControlException {
        try {
            if (pe == null) {
                return "";
            }
            return pe.getURL().toString();
        } catch (Exception e) {
            debugError(GET_WSDL, e);
            throw new ModelControlException(e.getMessage());
        }
    }

    public String getID()
                throws ModelControlException {
        try {
            if (pe == null) {
                // Returned in place of an ID when no entity is loaded; the setters pass whatever
                // getID returns to the manager.
                return "!!NEW";
            }
            return pe.getId();
        } catch (Exception e) {
            debugError(GET_ID, e);
            throw new ModelControlException(e.getMessage());
        }
    }

    public String getPEStatus()
                throws ModelControlException {
        try {
            if (pe == null) {
                return "false";
            } else {
                // Only the OK status maps to "true"; every other status, DISABLED included, gives
                // "false".
                return (pe.getStatus().equals(ProducerEntityStatus.OK)) ? "true"
                            : "false";
            }
        } catch (Exception e) {
            debugError(GET_PE_STATUS, e);
            throw new ModelControlException(e.getMessage());
        }

    }

    public void setPEStatus(String status)
                throws ModelControlException {
        // Boolean.valueOf treats anything except a case-insensitive "true" as false, so null or
        // "yes" selects DISABLED.
        ProducerEntityStatus peStatus = (Boolean.valueOf(status).booleanValue()) ? ProducerEntityStatus.OK
                    : ProducerEntityStatus.DISABLED;
        try {
            String id = getID();
            if (pem == null) {
                throw new ModelControlException("Producer entity manager is not available");
            }
            pem.setStatus(id, peStatus);
            // Reloads after the manager call so getStatus and getPEStatus reflect the new value.
            reloadProducer(id);
        } catch (WSRPConsumerException e) {
            debugError(SET_PE_STATUS, e);
            throw new ModelControlException(e.getMessage());
        }
    }

    public boolean requiresRegistration() {
        boolean result = false;

        if (pe != null) {
            // Reads the flag from the cached service description; with no entity the answer is
            // false.
            result = pe.getServiceDescription().isRequiresRegistration();
        }

        return result;
    }

    public boolean isInbandRegistrationSupported() {
        boolean result = false;

        if (pe != null) {
            try {
                // Asks the manager about the producer's URL instead of reading the cached
                // description; a manager error is logged and reported as false.
                result = pem.isInbandRegistrationSupported(pe.getURL());
            } catch (WSRPConsumerException e) {
                debugError(IS_INBAND_REGISTRATION_SUPPORTED, e);
                result = false;
            }
        }

        return result;
    }

    public String getServiceDescriptionLastUpdated() {
        long time = 0;

        if (pe != null) {
            // Without an entity time stays 0, so the result is the epoch instant, formatted with
            // FULL date and time styles in the user's locale.
            time = pe.getServiceDescriptionLastModified();
        }

        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.FULL,
                    DateFormat.FULL, getUserLocale());

        return df.format(new Date(time));
    }

    public void updateServiceDescription() throws ModelControlException {
        try {
            String id = getID();
            if (pem == null) {
                throw new ModelControlException("Producer entity manager is not available");
            }

            // Asks the manager to update the stored description by ID, then reloads pe so later
            // reads such as getServiceDescriptionLastUpdated use the refreshed entity.
            pem.updateServiceDescription(id);
            reloadProducer(id);
        } catch (WSRPConsumerException e) {
            debugError(UPDATE_SERVICE_DESCRIPTION, e);
            throw new ModelControlException(e.getMessage());
        }
    }

    public String[] getAllRoles() throws ModelControlException {
        try {
            AMOrganization org = (AMOrganization) getAMObject(getLocationDN());
            // The cast assumes the object at the location DN is an AMOrganization; the Set from
            // getRoles(1) is copied into a String array, which is empty when the set is.
            Set roles = org.getRoles(1);
            return (String[]) roles.toArray(new String[0]);
        } catch (AMException e) {
            debugError(GET_ALL_ROLES, e);
            throw new ModelControlException(e.getMessage());
        } catch (SSOException e) {
            debugError(GET_ALL_ROLES, e);
            throw new ModelControlException(e.getMessage());
        }
    }

    public Map getUserCategoryMapping() {
        Map result = null;

        // A map staged under ROLE_MAP in the page session is returned as it is; only when none
        // exists is a new map built from the service description's user categories.
        if (pageSessionAttributes != null) {
            result = (Map) pageSessionAttributes.get(ROLE_MAP);
        }

        if (result == null && pe != null) {
            ServiceDescription sd = pe.getServiceDescription();

            ItemDescription[] ucs = sd.getUserCategoryDescriptions();
            if (ucs != null && ucs.length > 0) {
                // Map user category mapping
                Map ucMap = pe.getUserCategoryMapping();

                // Insert to model mapping
                result = new HashMap(ucs.length);
                // Keys are the ItemDescription objects and values the entity's mapping for that
                // category name, or null when unmapped or when no mapping exists; null entries are
                // skipped, and with no categories the result stays null.
                for (int i = 0; i < ucs.length; i++) {
                    if (ucs[i] != null) {
                        String uc = ucs[i].getItemName();
                        result.put(ucs[i], ((ucMap == null) ? null : ucMap
                                    .get(uc)));
                    }
                }
            }
        }

        return result;
    }

    public void setUserCategoryMapping(Map map)
                throws ModelControlException {
        Map ucMap = null;

        // Converts back to the manager's form by replacing each ItemDescription key with its item
        // name, and a null map goes to the manager as null. Two keys with the same item name
        // collapse into one entry, and the later one in iteration order wins.
        if (map != null) {
            ucMap = new HashMap(map.size());
            for (Iterator i = map.keySet().iterator(); i.hasNext();) {
                ItemDescription uc = (ItemDescription) i.next();
                ucMap.put(uc.getItemName(), map.get(uc));
            }
        }
        try {
            String id = getID();
            if (pem == null) {
                throw new ModelControlException("Producer entity manager is not available");
            }
            pem.setUserCategoryMapping(id, ucMap);
            // Reloads so getUserCategoryMapping builds from the stored mapping, unless a ROLE_MAP
            // value in the page session still takes precedence.
            reloadProducer(id);
        } catch (WSRPConsumerException e) {
            debugError(SET_USER_CATEGORY_MAPPING, e);
            throw new ModelControlException(e.getMessage());
        }

    }

    public HashMap getRegistrationPropertyDescription() {
        HashMap result = null;

        if (pe != null) {
            ServiceDescription sd = pe.getServiceDescription();

            ModelDescription md = sd.getRegistrationPropertyDescription();
            if (md != null) {
                PropertyDescription[] pds = md.getPropertyDescriptions();

                if (pds != null && pds.length > 0) {
                    result = new HashMap(pds.length);
                    // Maps each registration property name to its hint text, or to null when there
                    // is no hint; the result is null with no entity, no registration model or no
                    // property descriptions.
                    for (int i = 0; i < pds.length; i++) {
                        LocalizedString hint = pds[i].getHint();
                        String desc = (hint == null) ? null : hint.getValue();
                        result.put(pds[i].getName(), desc);
                    }
                }
            }
        }

        return result;
    }

    public String getRegistrationHandle() {
        String result = null;

        if (pe != null) {
            RegistrationContext rc = pe.getRegistrationContext();
            if (rc != null) {
                // Null unless the entity holds a registration context.
                result = rc.getRegistrationHandle();
            }
        }

        return result;
    }

    public HashMap getRegistrationProperties() {
        HashMap result = null;

        if (pe != null) {
            RegistrationData rd = pe.getRegistrationData();
            if (rd != null) {
                Property properties[] = rd.getRegistrationProperties();
                if (properties != null && properties.length > 0) {
                    result = new HashMap();
                    // Maps name to string value for each stored registration property; it returns
                    // null instead of an empty map when none exist, and a repeated name keeps its
                    // last value.
                    for (int i = 0; i < properties.length; i++) {
                        result.put(properties[i].getName(), properties[i]
                                    .getStringValue());
                    }
                }
            }
        }

        return result;
    }

    public void setRegistrationProperties(Map map) throws ModelControlException {
        // With no entity or an empty map, nothing is sent to the manager.
        if (pe == null || map == null || map.size() <= 0) {
            return;
        }

        // A locale string such as en_US becomes en-US, and that language is applied to every
        // property.
        String lang = getUserLocale().toString().replace('_', '-');
        // The array is sized from map.size() and filled in key iteration order; values must be
        // Strings, or the cast throws ClassCastException.
        Property[] properties = new Property[map.size()];
        int index = 0;
        for (Iterator i = map.keySet().iterator(); i.hasNext();) {
            String name = (String) i.next();
            String value = (String) map.get(name);

            properties[index] = new Property(
                        name, lang, value, null);
            index++;
        }
        try {
            RegistrationData regData = pe.getRegistrationData();

            // With no existing registration data, the manager's default data is used, and the
            // consumer name is set on it when the manager has one.
            if (regData == null) {
                // create a registration data
                regData = pem.getDefaultRegistrationData();

                String consumerName = pem.getConsumerName();
                if (consumerName != null) {
                    regData.setConsumerName(consumerName);
                }
            }

            // The new array replaces all earlier properties, so properties missing from the map
            // are dropped.
            regData.setRegistrationProperties(properties);
            String id = getID();
            // Sends the changed data as a registration modification, then reloads pe so
            // getRegistrationProperties shows the result.
            pem.modifyRegistration(id, regData);
            reloadProducer(id);
        } catch (WSRPConsumerException e) {
            debugError(SET_REGISTRATION_PROPERTIES, e);
            throw new ModelControlException(e.getMessage());
        }

    }

    /**
     * Builds display names and handles as parallel lists, skipping portlets whose usesMethodGet is
     * true; a missing display name falls back to the handle. With no entity, the arrays stay null.
     */
    private void getPortlet() {
        ArrayList names = new ArrayList();
        ArrayList handlers = new ArrayList();
        if (pe != null) {
            ServiceDescription sd = pe.getServiceDescription();
            PortletDescription[] portlets = sd.getOfferedPortlets();
            // A null offered-portlets array is treated as empty, giving zero-length arrays.
            if (portlets == null) {
                portlets = new PortletDescription[0];
            }
            WSRPConsumerAdminConstants.debug
                        .message("got number of portlet:" + portlets.length);
            for (int i = 0; i < portlets.length; i++) {
                Boolean usesMethodGet = portlets[i].getUsesMethodGet();
                if (usesMethodGet == null || usesMethodGet.booleanValue() == false) {
                    LocalizedString name = portlets[i].getDisplayName();
                    String handle = portlets[i].getPortletHandle();
                    if (name != null && name.getValue() != null) {
                        WSRPConsumerAdminConstants.debug
                                    .message("portlet[1] name:"
                                                + name.getValue());
                        names.add(name.getValue());
                    } else {
                        names.add(handle);
                    }
                    handlers.add(handle);
                }
            }

            portletNames = (String[]) names.toArray(new String[0]);
            portletHandlers = (String[]) handlers.toArray(new String[0]);
        }
    }

    /**
     * Computed once; with no entity both arrays stay null and every call retries getPortlet.
     */
    public String[] getPortletNames() {
        if (portletNames == null) {
            getPortlet();
        }
        return portletNames;
    }

    public String[] getPortletHandlers() {
        if (portletHandlers == null) {
            getPortlet();
        }
        return portletHandlers;
    }

}
