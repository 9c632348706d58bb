/*
 * Reads and rewrites whole multi-valued attributes of the SSO adapter service. Each public method
 * goes through read, which parses every value into a name-keyed map of String[] properties, then
 * changes that map and hands it to write. That write turns every entry back into a Configuration
 * string and stores the whole set. The values method and the Set form of write choose the store
 * from the DN: the global schema's attribute defaults when the DN is blank, else the
 * organization's dynamic service template. Directory failures surface as PSMBeanException with the
 * key error.psadmin.directory, while a missing named template or configuration gets its own key
 * from get.
 */
package com.sun.portal.admin.server.mbeans;

import com.iplanet.am.sdk.AMOrganization;
import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.am.sdk.AMTemplate;
import com.sun.identity.sm.ServiceSchema;
import com.sun.identity.sm.ServiceSchemaManager;
import com.sun.portal.admin.common.PSMBeanException;
import com.sun.portal.admin.server.AdminServerUtil;

import com.sun.ssoadapter.config.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The SSO adapter service's templates and configurations in the directory: the templates are
 * the values of sunConfigurationTemplates of the service's global schema; the configurations of
 * a DN the values of sunSSOAdapterConfigurations of the organization's service template (of the
 * global schema for a blank DN). Each value is one template or configuration in the string
 * form of com.sun.ssoadapter.config.Configuration.
 */
public class SSOAdapter implements SSOAdapterMBean {

    /**
     * Used both to open the schema manager and to find the organization's service template.
     */
    public static final String SERVICE_NAME = "SunSSOAdapterService";
    static final String TEMPLATES = "sunConfigurationTemplates";
    static final String CONFIGURATIONS = "sunSSOAdapterConfigurations";
    static final String AUTHLESS = "sunSSOAdapterAuthorizedAuthlessUsers";
    static final String NAME = "configName";
    /**
     * Key under which a properties map holds the configuration description as a one-element array;
     * read and write map it to and from the Configuration description rather than to a property.
     */
    static final String TEMPLATE = "configDesc";

    public List getTemplateNames() throws PSMBeanException {
        // Names come in the order read returns them; a template stored without a name appears as
        // "".
        return new ArrayList(read(null, TEMPLATES).keySet());
    }

    public List getAuthorizedAuthlessUsers() throws PSMBeanException {
        return new ArrayList(values(null, AUTHLESS));
    }

    public void setAuthorizedAuthlessUsers(List users) throws PSMBeanException {
        // The LinkedHashSet keeps the list's order and drops repeated users before the whole
        // attribute is replaced.
        write(null, AUTHLESS, new LinkedHashSet(users));
    }

    public Boolean hasSSOAdapterService(String dn) throws PSMBeanException {
        try {
            // True when the organization holds a template of the service; any failure on the way
            // becomes a directory error.
            return Boolean.valueOf(organization(dn).orgTemplateExists(SERVICE_NAME));
        } catch (Exception e) {
            throw new PSMBeanException("error.psadmin.directory", e.getMessage(), e);
        }
    }

    public void createTemplate(String name, String existingTemplate) throws PSMBeanException {
        Map templates = read(null, TEMPLATES);
        // With no existing template the new one starts empty; otherwise it starts as a copy of
        // that template's map, and get throws if that template is missing. A template of the same
        // name is replaced, not rejected.
        Map properties = new LinkedHashMap(existingTemplate == null ? Collections.EMPTY_MAP
            : get(templates, existingTemplate, "error.psadmin.ssoadapter.no.template"));
        templates.put(name, properties);
        write(null, TEMPLATES, templates);
    }

    public void deleteTemplate(String name) throws PSMBeanException {
        Map templates = read(null, TEMPLATES);
        // Removing an unknown name is not an error; the attribute is still rewritten.
        templates.remove(name);
        write(null, TEMPLATES, templates);
    }

    public Map getTemplateProperties(String name) throws PSMBeanException {
        // Copied into a HashMap, so the caller gets the properties without their stored order.
        return new HashMap(get(read(null, TEMPLATES), name, "error.psadmin.ssoadapter.no.template"));
    }

    public void setTemplateProperties(String name, Map properties) throws PSMBeanException {
        Map templates = read(null, TEMPLATES);
        get(templates, name, "error.psadmin.ssoadapter.no.template");
        templates.put(name, properties);
        write(null, TEMPLATES, templates);
    }

    public Map getConfigurationNamesByTemplate(String template) throws PSMBeanException {
        Map names = getConfigurationNamesByDn(null);
        // retainAll on the values view drops every configuration whose template differs, e.g.
        // {a=T1, b=T2, c=null} with T1 leaves {a=T1}.
        names.values().retainAll(Collections.singleton(template));
        return names;
    }

    public Map getConfigurationNamesByDn(String dn) throws PSMBeanException {
        Map names = new HashMap();
        for (Iterator i = read(dn, CONFIGURATIONS).entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry) i.next();
            // configDesc holds the template name as a one-element array; configurations without it
            // map to null.
            String[] template = (String[]) ((Map) e.getValue()).get(TEMPLATE);
            names.put(e.getKey(), template == null ? null : template[0]);
        }
        return names;
    }

    /** The configuration gets the template's user properties, with the template's values. */
    public void createConfiguration(String dn, String name, String template) throws PSMBeanException {
        // Throws the no-template error before anything is written when the template is missing.
        Map templateProperties = getTemplateProperties(template);
        Map properties = new LinkedHashMap();
        properties.put(TEMPLATE, new String[] {template});
        // "merge" lists the template's user properties; each is copied with the template's value,
        // or [""] when it has none, e.g. merge {host, port} with host [mail] gives host [mail] and
        // port [""].
        String[] merge = (String[]) templateProperties.get("merge");
        for (int i = 0; merge != null && i < merge.length; i++) {
            String[] value = (String[]) templateProperties.get(merge[i]);
            properties.put(merge[i], value == null ? new String[] {""} : value);
        }
        Map configurations = read(dn, CONFIGURATIONS);
        // A configuration of the same name is replaced.
        configurations.put(name, properties);
        write(dn, CONFIGURATIONS, configurations);
    }

    public void deleteConfiguration(String dn, String name) throws PSMBeanException {
        Map configurations = read(dn, CONFIGURATIONS);
        configurations.remove(name);
        write(dn, CONFIGURATIONS, configurations);
    }

    public Map getConfigurationProperties(String dn, String name) throws PSMBeanException {
        return new HashMap(get(read(dn, CONFIGURATIONS), name, "error.psadmin.ssoadapter.no.configuration"));
    }

    public void setConfigurationProperties(String dn, String name, Map properties) throws PSMBeanException {
        Map configurations = read(dn, CONFIGURATIONS);
        get(configurations, name, "error.psadmin.ssoadapter.no.configuration");
        configurations.put(name, properties);
        write(dn, CONFIGURATIONS, configurations);
    }

    private static Map get(Map entries, String name, String errorKey) throws PSMBeanException {
        // Shared existence check; the error's argument is the missing name.
        Map properties = (Map) entries.get(name);
        if (properties == null) {
            throw new PSMBeanException(errorKey, new Object[] {name});
        }
        return properties;
    }

    /** Name to properties of each template or configuration in the attribute. */
    private Map read(String dn, String attribute) throws PSMBeanException {
        // The LinkedHashMap keeps the values' iteration order; two values with the same name
        // collapse into the last one read.
        Map entries = new LinkedHashMap();
        for (Iterator i = values(dn, attribute).iterator(); i.hasNext();) {
            Configuration c = new Configuration((String) i.next());
            Map properties = new LinkedHashMap();
            // The description goes under configDesc so callers see a configuration's template
            // alongside its properties.
            if (c.getConfigurationDescription() != null) {
                properties.put(TEMPLATE, new String[] {c.getConfigurationDescription()});
            }
            for (Enumeration n = c.getPropertyNames(); n.hasMoreElements();) {
                String key = (String) n.nextElement();
                properties.put(key, c.getPropertyArray(key));
            }
            // A nameless value is keyed by "".
            entries.put(c.getConfigurationName() == null ? "" : c.getConfigurationName(), properties);
        }
        return entries;
    }

    private void write(String dn, String attribute, Map entries) throws PSMBeanException {
        // Identical strings collapse in the set; its order follows the map's.
        Set values = new LinkedHashSet();
        for (Iterator i = entries.entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry) i.next();
            Configuration c = new Configuration();
            c.setConfigurationName((String) e.getKey());
            for (Iterator p = ((Map) e.getValue()).entrySet().iterator(); p.hasNext();) {
                Map.Entry property = (Map.Entry) p.next();
                String[] v = (String[]) property.getValue();
                // Only v[0] is kept for configDesc; every other key becomes a property array.
                if (TEMPLATE.equals(property.getKey())) {
                    c.setConfigurationDescription(v[0]);
                } else {
                    c.setPropertyArray((String) property.getKey(), v);
                }
            }
            values.add(c.toString());
        }
        // Replaces the attribute's whole value set.
        write(dn, attribute, values);
    }

    /** The attribute's values: of the global schema for a blank DN, else of the organization's template. */
    private Set values(String dn, String attribute) throws PSMBeanException {
        try {
            // A blank DN reads the global schema's defaults, any other DN the organization's
            // dynamic template.
            Set values = isBlank(dn) ? (Set) schema().getAttributeDefaults().get(attribute)
                : organization(dn).getTemplate(SERVICE_NAME, AMTemplate.DYNAMIC_TEMPLATE).getAttribute(attribute);
            // An unset attribute reads as an empty set, so callers can iterate without a null
            // check.
            return values == null ? new HashSet() : values;
        } catch (Exception e) {
            throw new PSMBeanException("error.psadmin.directory", e.getMessage(), e);
        }
    }

    private void write(String dn, String attribute, Set values) throws PSMBeanException {
        try {
            if (isBlank(dn)) {
                schema().setAttributeDefaults(attribute, values);
            } else {
                // setAttributes only changes the template object; store() then writes it to the
                // directory.
                AMTemplate template = organization(dn).getTemplate(SERVICE_NAME, AMTemplate.DYNAMIC_TEMPLATE);
                template.setAttributes(Collections.singletonMap(attribute, values));
                template.store();
            }
        } catch (Exception e) {
            throw new PSMBeanException("error.psadmin.directory", e.getMessage(), e);
        }
    }

    private static boolean isBlank(String dn) {
        // Null, empty and whitespace-only DNs all mean the global level.
        return dn == null || dn.trim().length() == 0;
    }

    private static ServiceSchema schema() throws Exception {
        // Each call opens the schema with the admin server's SSO token; nothing is cached between
        // calls.
        return new ServiceSchemaManager(AdminServerUtil.getSSOToken(), SERVICE_NAME, "1.0").getGlobalSchema();
    }

    private static AMOrganization organization(String dn) throws Exception {
        // A new store connection per call, with the admin server's SSO token.
        return new AMStoreConnection(AdminServerUtil.getSSOToken()).getOrganization(dn);
    }
}
