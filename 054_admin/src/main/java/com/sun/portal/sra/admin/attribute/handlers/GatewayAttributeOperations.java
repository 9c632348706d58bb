/*
 * Reads and writes the attributes of one gateway profile, which is a sub-config under
 * "Gateway-Profiles" in the global config of the "srapGatewayService" service at version "1.0",
 * using the SSO token given at construction. The public methods delegate to private helpers. These
 * pick the profile from the "gateway-profile" option, falling back to "default", and go through
 * getGatewayServiceAttributes and setGatewayServiceAttributes. The service stores values as sets
 * but callers get lists, so reads convert sets to lists and writes convert lists back to sets. The
 * _attributesMap field is replaced by every listAttributes and getAttribute call.
 */
package com.sun.portal.sra.admin.attribute.handlers;

import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.sun.identity.sm.AttributeSchema;
import com.sun.identity.sm.SMSException;
import com.sun.identity.sm.ServiceConfig;
import com.sun.identity.sm.ServiceConfigManager;
import com.sun.identity.sm.ServiceSchema;
import com.sun.identity.sm.ServiceSchemaManager;
import com.sun.portal.admin.common.PSMBeanException;
import com.sun.portal.fabric.common.AttributeOperations;
import com.sun.portal.log.common.PortalLogger;
import com.sun.portal.sra.admin.util.HandlerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GatewayAttributeOperations implements AttributeOperations {

    /**
     * Each read or write builds a new ServiceConfigManager or ServiceSchemaManager with this
     * token.
     */
    private SSOToken _token;

	public final static String GATEWAY_SERVICE_NAME = "srapGatewayService";

	public final static String GATEWAY_SERVICE_SUBSCHEMA_PREFIX = "Gateway-Profiles";

	public final static String ADD = "add";

	public final static String REMOVE = "remove";
	
	private Map _attributesMap = null;

	/* Logger */
	private static Logger logger = PortalLogger.getLogger(GatewayAttributeOperations.gatewayAttributeOperationsClass == null ? (GatewayAttributeOperations.gatewayAttributeOperationsClass = classForName("com.sun.portal.sra.admin.attribute.handlers.GatewayAttributeOperations")) : GatewayAttributeOperations.gatewayAttributeOperationsClass);

	private static String loggerName = "debug.com.sun.portal.admin.mbeans";
	
	public GatewayAttributeOperations(SSOToken token)
			throws SSOException, SMSException {
		// Only stores the token; nothing is read from the service until a method is called.
		_token = token;		
	}

	private Map getGatewayServiceAttributes(String instanceName, String version)
			throws SMSException, SSOException {

		ServiceConfigManager scm = new ServiceConfigManager(_token,
				GATEWAY_SERVICE_NAME, version);
		// Walks from the global config (requested with a null argument) to the "Gateway-Profiles"
		// sub-config, then to the sub-config named after the profile.
		ServiceConfig sconfig = scm.getGlobalConfig(null).getSubConfig(
				GATEWAY_SERVICE_SUBSCHEMA_PREFIX).getSubConfig(instanceName);
		return sconfig.getAttributes();
	}

	private void setGatewayServiceAttributes(String instanceName,
			String version, Map attributeValueMap) throws SMSException,
			SSOException {

		ServiceConfigManager scm = new ServiceConfigManager(_token,
				GATEWAY_SERVICE_NAME, version);
		ServiceConfig sconfig = scm.getGlobalConfig(null).getSubConfig(
				GATEWAY_SERVICE_SUBSCHEMA_PREFIX).getSubConfig(instanceName);
		// Only the attributes present in attributeValueMap are handed to the profile's config.
		sconfig.setAttributes(attributeValueMap);
	}

	private Map listAttributes(Map optionsMap) throws SSOException, SMSException {

		String version = "1.0";
		String instanceName = "default";
		// gateway-profile
		if (optionsMap.containsKey("gateway-profile")) {
			instanceName = (String) optionsMap.get("gateway-profile");
		}

		_attributesMap = getGatewayServiceAttributes(instanceName, version);

		Object[] instanceParams = { instanceName };
		logger.log(Level.INFO, "PSSR_CSPS_ADM_ATTRIB_HNDLRS003", instanceParams);

		// The schema always comes from the "One-Instance-Profile" sub-schema, whichever profile
		// was read, so every profile's attributes are described by that one schema.
		ServiceSchema schema = (new ServiceSchemaManager(_token,
				GATEWAY_SERVICE_NAME, version)).getGlobalSchema().getSubSchema(
				GATEWAY_SERVICE_SUBSCHEMA_PREFIX).getSubSchema(
				"One-Instance-Profile");
		
		Iterator iter = _attributesMap.keySet().iterator();
		while (iter.hasNext()) {
			String element = (String) iter.next();
			Set values = (Set) _attributesMap.get(element);

			AttributeSchema attribSchema = schema.getAttributeSchema(element);

			List valueList = new ArrayList(values);
			// Whatever HandlerUtils.updateAttributeMap derives from the attribute schema goes
			// ahead of the stored values, so stored {x} becomes a list of those entries followed
			// by x. The put only replaces the value of an existing key, so the key iterator is not
			// disturbed.
			valueList.addAll(0, HandlerUtils.updateAttributeMap(attribSchema));
			_attributesMap.put(element, valueList);
		}

		logger.info("PSSR_CSPS_ADM_ATTRIB_HNDLRS005");
		return _attributesMap;
	}

	/*
	 * Invoked internally by getAttribute
	 */
	private List getAttribute(Map optionsMap) throws PSMBeanException,
			SSOException, SMSException {

		// Get the profile name
		String instanceName = "default";
		if (optionsMap.containsKey("gateway-profile")) {
			instanceName = (String) optionsMap.get("gateway-profile");
		}
		
		_attributesMap = getGatewayServiceAttributes(instanceName, "1.0");

		// Get the attribute name from optionsMap
		String attribute = (String) optionsMap.get("attribute-name");

		Object[] attributeParams = { attribute, " for the profile name -> ",
				instanceName };
		logger.log(Level.INFO, "PSSR_CSPS_ADM_ATTRIB_HNDLRS006", attributeParams);

		// The attribute name comes from the "attribute-name" option. The returned list is a new
		// copy, so addAttributeValue and removeAttributeValue can change it before writing it
		// back.
		Set attributeValues = (Set) _attributesMap.get(attribute);

		Object[] valuesParams = { attributeValues };
		logger.log(Level.INFO, "PSSR_CSPS_ADM_ATTRIB_HNDLRS007", valuesParams);
		return new ArrayList(attributeValues);
	}

	/*
	 *  Invoked internally by "setAttribute"
	 */
	private void setAttribute(List values, Map optionsMap)
			throws PSMBeanException, SSOException, SMSException {

		// Only whether an "add" or "remove" option is present picks the branch, not what it holds.
		// For example, an empty "add" list reads the current values and writes them back
		// unchanged, and values is ignored.
		Map extraInfoMap = getAddRemoveValueMap(optionsMap);

		Set addValues = (Set) extraInfoMap.get(ADD);
		Set removeValues = (Set) extraInfoMap.get(REMOVE);
		if (addValues != null && removeValues != null) {
			// Adding runs first and each step re-reads the profile, so a value listed in both ends
			// up absent: stored {a}, add {b}, remove {b} writes {a,b} and then {a}.
			addAttributeValue(optionsMap, addValues);
			removeAttributeValue(optionsMap, removeValues);
			
		} else if (removeValues != null) {
			removeAttributeValue(optionsMap, removeValues);
			
		} else if (addValues != null) {
			addAttributeValue(optionsMap, addValues);
			
		} else {
			setGatewayAttribute(optionsMap, values);
		}
	}

	// Invoked internally for removal of attribute values

	private void removeAttributeValue(Map optionsMap, Set removeValues)
			throws SSOException, PSMBeanException, SMSException {

		List attrValues = getAttribute(optionsMap);

		Iterator iter = removeValues.iterator();
		while (iter.hasNext()) {
			String valueToRemove = (String) iter.next();
			// The values came from a set, so there is at most one copy and a single remove clears
			// it; values that are not stored are skipped.
			if (attrValues.contains(valueToRemove)) {
				attrValues.remove(valueToRemove);
			}
		}
		setGatewayAttribute(optionsMap, attrValues);
	}

	// Adding the values of the attribute to be appended.
	private void addAttributeValue(Map optionsMap, Set addValues)
			throws SSOException, PSMBeanException, SMSException {

		List attrValues = getAttribute(optionsMap);
		Iterator iterator = addValues.iterator();

		// Appending new values to attrValues
		while (iterator.hasNext()) {
			String valueToAdd = (String) iterator.next();
			// Duplicates do no harm because setGatewayAttribute turns the list into a set: stored
			// {a,b} plus add {b,c} gives [a,b,b,c] and writes {a,b,c}.
			attrValues.add(valueToAdd);
		}
		setGatewayAttribute(optionsMap, attrValues);
	}

	// Writes the given values of the named attribute to the profile
	private void setGatewayAttribute(Map optionsMap, List values)
			throws SSOException, SMSException {

		String attrName = (String) optionsMap.get("attribute-name");
		String instanceName = getProfileName(optionsMap);
		HashMap valueMap = new HashMap();
		// The map written to the profile holds only the named attribute.
		valueMap.put(attrName, new HashSet(values));
		setGatewayServiceAttributes(instanceName, "1.0", valueMap);
	}

	private String getProfileName(Map optionsMap) {
		String instanceName = "default";
		// Get the instance-profile name to be set from optionsMap
		if (optionsMap.containsKey("gateway-profile")) {
			instanceName = (String) optionsMap.get("gateway-profile");
		}
		return instanceName;
	}

	// Returns a map containing add and remove value
	private HashMap getAddRemoveValueMap(Map optionsMap) {
		// Both options are expected as lists. An absent key leaves no entry, which setAttribute
		// then reads as null.
		List addValues = (List) optionsMap.get("add");
		List removeValues = (List) optionsMap.get("remove");
		HashMap extraInfo = new HashMap();
		if (addValues != null) {
			extraInfo.put(ADD, new HashSet(addValues));
		}
		if (removeValues != null) {
			extraInfo.put(REMOVE, new HashSet(removeValues));
		}
		return extraInfo;
	}

	// INTERFACE METHODS IMPLEMENTATION
	public List getAttribute(String serviceName, String attrName, Map extraInfo)
			throws Exception {
		// The serviceName and attrName arguments are not used; the profile and the attribute name
		// both come from extraInfo.
		logger.info("PSSR_CSPS_ADM_ATTRIB_HNDLRS008");
		return getAttribute(extraInfo);
	}

	public void setAttribute(String serviceName, String attrName,
			List valuesList, Map optionsMap) throws Exception {
		// The values list is written only when neither an "add" nor a "remove" option is given.
		logger.info("PSSR_CSPS_ADM_ATTRIB_HNDLRS009");
		setAttribute(valuesList, optionsMap);
	}	
	
	/**
	 * Returns the names of the sub-configs under "Gateway-Profiles", which are the profile names
	 * the other methods accept.
	 */
	public List getAllProfileNames() throws SSOException, SMSException {
		ServiceConfigManager scm = new ServiceConfigManager(_token,
				GATEWAY_SERVICE_NAME, "1.0");
		
		Set s = scm.getGlobalConfig(null).getSubConfig(
				GATEWAY_SERVICE_SUBSCHEMA_PREFIX).getSubConfigNames();
		return new ArrayList(s);
	}

	/**
	 * SSO and SMS failures are logged and become an empty map, so to a caller a failure looks like
	 * a profile with no attributes.
	 */
	public Map listAttributes(String serviceName, Map extraInfo) {
		try {
			return listAttributes(extraInfo);
		} catch (SSOException e) {
			logger.info("PSSR_CSPS_ADM_ATTRIB_HNDLRS010");
		} catch (SMSException e) {
			logger.info("PSSR_CSPS_ADM_ATTRIB_HNDLRS011");
		}
		return Collections.EMPTY_MAP;
	}
	/**
	 * 	 Gets a set of attributes and optionsMap as input and returns attributes value map
	 */
	public Map getAttributes(String componentName, Set attrNames, Map optionsMap)
			throws Exception {
		
		// Get the profile name
		String instanceName = "default";
		if (optionsMap.containsKey("gateway-profile")) {
			instanceName = (String) optionsMap.get("gateway-profile");
		}
		
		Map map = getGatewayServiceAttributes(instanceName, "1.0");
		
		Iterator iterator = map.keySet().iterator();
		Map returnMap = new HashMap();
		while(iterator.hasNext()) {
			String key = (String) iterator.next();
			// Requested names the profile lacks are left out of the result, and stored attributes
			// that were not requested are dropped.
			if(attrNames.contains(key)) {
				Set value = (Set) map.get(key);

				returnMap.put(key, new ArrayList(value));
			}
		}
		return returnMap;
	}
	/**
	 * Sets set of attributes in the component along with the optionsMap
	 */
	public void setAttributes(String componentName, Map nameValues,
			Map optionsMap) throws Exception {
		String instanceName = "default";
		if (optionsMap.containsKey("gateway-profile")) {
			instanceName = (String) optionsMap.get("gateway-profile");
		}
		// Works on a copy so the caller's map keeps its lists. Every value must be a List, which
		// is turned into a set before writing.
		Map newMap = new HashMap(nameValues);
		Iterator iter = newMap.keySet().iterator();
		while (iter.hasNext()) {
			String key = (String) iter.next();
			List value = (List) newMap.get(key);
			newMap.put(key, new HashSet(value));
		}
		setGatewayServiceAttributes(instanceName, "1.0", newMap);
	}

	/**
	 * This field has no initializer, so the class cached here while the logger field is
	 * initialized keeps its value.
	 */
	static Class gatewayAttributeOperationsClass; 
	static Class classForName(String className) {
        Class theClass;
        try {
            theClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is reported as an Error, so it escapes the static initializer
            // without being declared.
            throw new NoClassDefFoundError(e.getMessage());
        }
        return theClass;
    }

}
