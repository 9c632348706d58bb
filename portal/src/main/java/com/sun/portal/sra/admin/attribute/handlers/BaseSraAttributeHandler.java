/*
 * Reads and writes the default values of a remote-access service's attributes through the identity
 * service-management schemas. initialize must run first: it stores the naming details and opens a
 * ServiceSchemaManager for the service at version 1.0 with the administrator's SSO token. Lookups
 * scan the global, organization and dynamic schemas in that order and skip any type the service
 * lacks. Only attributes whose names start with the prefix are visible.
 */
package com.sun.portal.sra.admin.attribute.handlers;

import com.sun.identity.sm.SMSException;
import com.sun.identity.sm.SchemaType;
import com.sun.identity.sm.ServiceSchema;
import com.sun.identity.sm.ServiceSchemaManager;
import com.sun.portal.admin.common.PSMBeanException;
import com.sun.portal.admin.server.AdminServerUtil;
import com.sun.portal.fabric.common.AttributeOperations;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The attributes of a remote-access service (Netlet, NetFile, Proxylet): the default values of
 * the service's global, organization and dynamic schemas. The component's attributes are those
 * whose names start with its prefix.
 */
public abstract class BaseSraAttributeHandler implements AttributeOperations {

    /**
     * The order matters: schemaOf returns the first schema that holds the name, while
     * listAttributes lets a later type overwrite an earlier one.
     */
    private static final SchemaType[] TYPES = {SchemaType.GLOBAL, SchemaType.ORGANIZATION, SchemaType.DYNAMIC};

    protected String serviceName;
    protected String attributePrefix;
    protected String component;
    protected String domainId;
    protected String portalId;
    private ServiceSchemaManager schemaManager;

    protected void initialize(String serviceName, String attributePrefix, String component,
            String domainId, String portalId) throws Exception {
        this.serviceName = serviceName;
        this.attributePrefix = attributePrefix;
        this.component = component;
        this.domainId = domainId;
        this.portalId = portalId;
        schemaManager = new ServiceSchemaManager(AdminServerUtil.getSSOToken(), serviceName, "1.0");
    }

    public List getAttribute(String componentName, String attrName, Map optionsMap) throws Exception {
        // Copies the default set into a list, whose order follows the set's iteration.
        return new ArrayList((Set) schemaOf(attrName).getAttributeDefaults().get(attrName));
    }

    public void setAttribute(String componentName, String attrName, List values, Map optionsMap)
            throws Exception {
        // Replaces all the defaults of the attribute; duplicate values collapse into one, and
        // order is not kept.
        schemaOf(attrName).setAttributeDefaults(attrName, new HashSet(values));
    }

    public Map listAttributes(String componentName, Map optionsMap) {
        // A TreeMap keeps the listing sorted by attribute name.
        Map attributes = new TreeMap();
        for (int i = 0; i < TYPES.length; i++) {
            try {
                Map defaults = schemaManager.getSchema(TYPES[i]).getAttributeDefaults();
                for (Iterator names = defaults.keySet().iterator(); names.hasNext();) {
                    String name = (String) names.next();
                    if (name.startsWith(attributePrefix)) {
                        attributes.put(name, new ArrayList((Set) defaults.get(name)));
                    }
                }
            } catch (SMSException e) {
                // the service has no schema of this type
            }
        }
        return attributes;
    }

    /** The service's schema that holds the attribute. */
    private ServiceSchema schemaOf(String attrName) throws PSMBeanException {
        for (int i = 0; i < TYPES.length; i++) {
            try {
                ServiceSchema schema = schemaManager.getSchema(TYPES[i]);
                // The prefix test is made for each name, so a name outside the component fails
                // here even if the schema holds it, and ends in the exception below.
                if (attrName.startsWith(attributePrefix) && schema.getAttributeDefaults().containsKey(attrName)) {
                    return schema;
                }
            } catch (SMSException e) {
                // the service has no schema of this type
            }
        }
        // Reached when no schema holds the name or the name lacks the prefix; the message gets the
        // attribute and service names.
        throw new PSMBeanException("error.psadmin.no.attribute", new Object[] {attrName, serviceName});
    }
}
