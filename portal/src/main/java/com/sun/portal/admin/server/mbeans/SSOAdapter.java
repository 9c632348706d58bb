package com.sun.portal.admin.server.mbeans;

import com.iplanet.am.sdk.AMOrganization;
import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.am.sdk.AMTemplate;
import com.sun.identity.sm.ServiceSchema;
import com.sun.identity.sm.ServiceSchemaManager;
import com.sun.portal.admin.common.PSMBeanException;
import com.sun.portal.admin.server.AdminServerUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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
 * global schema for a blank DN). Each value is one template or configuration, its properties
 * written as name=value pairs joined by '&' (URL-encoded; a name given again adds a value),
 * with its name under "configName".
 */
public class SSOAdapter implements SSOAdapterMBean {

    public static final String SERVICE_NAME = "SunSSOAdapterService";
    static final String TEMPLATES = "sunConfigurationTemplates";
    static final String CONFIGURATIONS = "sunSSOAdapterConfigurations";
    static final String AUTHLESS = "sunSSOAdapterAuthorizedAuthlessUsers";
    static final String NAME = "configName";
    static final String TEMPLATE = "configDesc";

    public List getTemplateNames() throws PSMBeanException {
        return new ArrayList(read(null, TEMPLATES).keySet());
    }

    public List getAuthorizedAuthlessUsers() throws PSMBeanException {
        return new ArrayList(values(null, AUTHLESS));
    }

    public void setAuthorizedAuthlessUsers(List users) throws PSMBeanException {
        write(null, AUTHLESS, new LinkedHashSet(users));
    }

    public Boolean hasSSOAdapterService(String dn) throws PSMBeanException {
        try {
            return Boolean.valueOf(organization(dn).orgTemplateExists(SERVICE_NAME));
        } catch (Exception e) {
            throw new PSMBeanException("error.psadmin.directory", e.getMessage(), e);
        }
    }

    public void createTemplate(String name, String existingTemplate) throws PSMBeanException {
        Map templates = read(null, TEMPLATES);
        Map properties = new LinkedHashMap(existingTemplate == null ? Collections.EMPTY_MAP
            : get(templates, existingTemplate, "error.psadmin.ssoadapter.no.template"));
        templates.put(name, properties);
        write(null, TEMPLATES, templates);
    }

    public void deleteTemplate(String name) throws PSMBeanException {
        Map templates = read(null, TEMPLATES);
        templates.remove(name);
        write(null, TEMPLATES, templates);
    }

    public Map getTemplateProperties(String name) throws PSMBeanException {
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
        names.values().retainAll(Collections.singleton(template));
        return names;
    }

    public Map getConfigurationNamesByDn(String dn) throws PSMBeanException {
        Map names = new HashMap();
        for (Iterator i = read(dn, CONFIGURATIONS).entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry) i.next();
            String[] template = (String[]) ((Map) e.getValue()).get(TEMPLATE);
            names.put(e.getKey(), template == null ? null : template[0]);
        }
        return names;
    }

    /** The configuration gets the template's user properties, with the template's values. */
    public void createConfiguration(String dn, String name, String template) throws PSMBeanException {
        Map templateProperties = getTemplateProperties(template);
        Map properties = new LinkedHashMap();
        properties.put(TEMPLATE, new String[] {template});
        String[] merge = (String[]) templateProperties.get("merge");
        for (int i = 0; merge != null && i < merge.length; i++) {
            String[] value = (String[]) templateProperties.get(merge[i]);
            properties.put(merge[i], value == null ? new String[] {""} : value);
        }
        Map configurations = read(dn, CONFIGURATIONS);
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
        Map properties = (Map) entries.get(name);
        if (properties == null) {
            throw new PSMBeanException(errorKey, new Object[] {name});
        }
        return properties;
    }

    /** Name to properties of each template or configuration in the attribute. */
    private Map read(String dn, String attribute) throws PSMBeanException {
        Map entries = new LinkedHashMap();
        try {
            for (Iterator i = values(dn, attribute).iterator(); i.hasNext();) {
                Map properties = new LinkedHashMap();
                String[] pairs = ((String) i.next()).split("&");
                for (int j = 0; j < pairs.length; j++) {
                    int eq = pairs[j].indexOf('=');
                    if (eq > 0) {
                        String key = URLDecoder.decode(pairs[j].substring(0, eq), "UTF-8");
                        List value = new ArrayList(Arrays.asList((String[]) properties.getOrDefault(key, new String[0])));
                        value.add(URLDecoder.decode(pairs[j].substring(eq + 1), "UTF-8"));
                        properties.put(key, value.toArray(new String[value.size()]));
                    }
                }
                String[] name = (String[]) properties.remove(NAME);
                entries.put(name == null ? "" : name[0], properties);
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return entries;
    }

    private void write(String dn, String attribute, Map entries) throws PSMBeanException {
        Set values = new LinkedHashSet();
        try {
            for (Iterator i = entries.entrySet().iterator(); i.hasNext();) {
                Map.Entry e = (Map.Entry) i.next();
                StringBuffer sb = new StringBuffer(NAME + "=" + URLEncoder.encode((String) e.getKey(), "UTF-8"));
                for (Iterator p = ((Map) e.getValue()).entrySet().iterator(); p.hasNext();) {
                    Map.Entry property = (Map.Entry) p.next();
                    String[] v = (String[]) property.getValue();
                    for (int k = 0; k < v.length; k++) {
                        sb.append('&').append(URLEncoder.encode((String) property.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(v[k], "UTF-8"));
                    }
                }
                values.add(sb.toString());
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        write(dn, attribute, values);
    }

    /** The attribute's values: of the global schema for a blank DN, else of the organization's template. */
    private Set values(String dn, String attribute) throws PSMBeanException {
        try {
            Set values = isBlank(dn) ? (Set) schema().getAttributeDefaults().get(attribute)
                : organization(dn).getTemplate(SERVICE_NAME, AMTemplate.DYNAMIC_TEMPLATE).getAttribute(attribute);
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
                AMTemplate template = organization(dn).getTemplate(SERVICE_NAME, AMTemplate.DYNAMIC_TEMPLATE);
                template.setAttributes(Collections.singletonMap(attribute, values));
                template.store();
            }
        } catch (Exception e) {
            throw new PSMBeanException("error.psadmin.directory", e.getMessage(), e);
        }
    }

    private static boolean isBlank(String dn) {
        return dn == null || dn.trim().length() == 0;
    }

    private static ServiceSchema schema() throws Exception {
        return new ServiceSchemaManager(AdminServerUtil.getSSOToken(), SERVICE_NAME, "1.0").getGlobalSchema();
    }

    private static AMOrganization organization(String dn) throws Exception {
        return new AMStoreConnection(AdminServerUtil.getSSOToken()).getOrganization(dn);
    }
}
