package com.sun.ssoadapter.admin.model;

import com.iplanet.am.console.service.model.SMDataModelImpl;
import com.iplanet.am.sdk.AMException;
import com.iplanet.am.sdk.AMTemplate;
import com.iplanet.am.sdk.AMUser;
import com.iplanet.sso.SSOException;
import com.sun.identity.sm.SMSException;
import com.sun.identity.sm.SchemaType;
import com.sun.identity.sm.ServiceSchema;
import com.sun.identity.sm.ServiceSchemaManager;
import com.sun.ssoadapter.config.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/** 
 *  Console data model for SSO adapter templates and configurations
 *  at global, template and user level.
 */

public class SSOAdapterModelImpl extends SMDataModelImpl 
{
    /**
     * Type codes for addConfigTemplateProperty. Only DEFAULT_TYPE and MERGE_TYPE are accepted
     * there; encoded names go through addConfigTemplateEncodedProperty instead.
     */
    public static final int DEFAULT_TYPE = 0;
    public static final int MERGE_TYPE = 1;
    public static final int ENCODED_TYPE = 2;
    public static final int NO_TYPE = 3;

    /**
     * These are the keys of the property-name lists inside a Configuration.
     * containsDuplicateProperties rejects them as property names so that a property cannot clash
     * with a list key.
     */
    public static final String DEFAULT = "default";
    public static final String MERGE = "merge";
    public static final String ENCODED = "encoded";
    public static final String SERVICE_NAME = "SunSSOAdapterService";

    /**
     * Each element of this set is one template string, parsed by new Configuration(String).
     * Configurations are kept the same way in the attribute below, at schema, template or user
     * level.
     */
    protected static final String ATTR_TEMPLATES_NAME = "sunConfigurationTemplates";
    protected static final String ATTR_CONFIGURATIONS_NAME = "sunSSOAdapterConfigurations";
    public static final String ATTR_CLIENT_TYPE = "default";
    /**
     * addConfigurationTemplate(String) starts every new template as a renamed copy of the template
     * stored under this name.
     */
    protected static final String ATTR_GENERIC_TEMPLATE = "GENERIC_TEMPLATE";

    protected String [] currentDefaultProperties = null;
    protected Configuration currentConfig = null;
    private String userDN = null;
    private AMUser user = null;
    /**
     * Log prefix made of the runtime class name plus a space. Methods append ".name: ", giving for
     * example "com.sun.ssoadapter.admin.model.SSOAdapterModelImpl .getConfigurations: ".
     */
    protected String id = this.getClass().getName() + " ";

    /**
     *  Comparator used to sort <code>Configuration</code> in the list
     */

    static final Comparator ConfigComparator = 
        new Comparator() {
            // Sorts by configuration name in natural String order. Any failure, such as a null
            // name or a non-Configuration element, counts as equal, so a sort never aborts.
            public int compare(Object o1, Object o2) {
                try {
                    Configuration c1 = (Configuration) o1;
                    Configuration c2 = (Configuration) o2;
                    String n1 = c1.getConfigurationName();
                    String n2 = c2.getConfigurationName();
                   
                    return (n1.compareTo(n2));
                } catch (Exception e)  {
                    return (0);
                }
            }
        };

    /**
     *  Creates the model and sets the current user from the
     *  current object entry of the given map.
     * @param req
     * @param rbName
     * @param map
     * @param svcName
     * @param processTemplate
     */
    public SSOAdapterModelImpl(HttpServletRequest req, String rbName, Map map, String svcName, boolean processTemplate) {
        super(req, rbName, map, svcName, processTemplate);

        // The console map carries the selected entry's DN under this key. setCurrentUser accepts
        // null or empty and then leaves the user unset.
        setCurrentUser((String)map.get(
                                     "com-iplanet-am-admin-user-current-object"));
    }


    /**
     *  This returns a list of available configuration templates. If there are no templates,
     *  then an empty list of returned.
     */

    public List getConfigurationTemplateNames()  {
        return (getConfigurationTemplateNames(false));
    }

    /**
     *  This returns a list of available configuration templates. If there are no templates,
     *  then an empty list of returned.
     */

    public List getConfigurationTemplateNames(boolean schemaOverride)  {
        // With schemaOverride false at template level, this reads the dynamic service template
        // rather than the global schema. Pass true to read the global schema defaults, where
        // addConfigurationTemplate writes.
        Map attrMap = getAttributeMap(SchemaType.GLOBAL, schemaOverride);

        Set attrSet = (Set)attrMap.get(ATTR_TEMPLATES_NAME);
        List templateList = new ArrayList();
        Configuration config = null;
        String mid = id + ".getConfigurationTemplateNames: ";

        if (attrSet != null) {
            Iterator iter = attrSet.iterator();

            while (iter.hasNext()) {
                config = new Configuration((String)iter.next());

                if (config != null) {
                    templateList.add(config.getConfigurationName());
                }
            }
            // sort
            Object [] templateArray = templateList.toArray();
            // Natural String order is case-sensitive, so "GENERIC_TEMPLATE" sorts before "abc".
            // The list from Arrays.asList is fixed-size, so callers cannot add or remove entries.
            Arrays.sort(templateArray);
            templateList = Arrays.asList(templateArray);
        } else {
            // A missing attribute yields an empty list, never null.
            debug.warning(mid + "no attribute values found");
        }

        debug.message(id + " returning " + templateList);
        return (templateList);
    }


    /**
     *  This returns the specified template. If there are no templates, then null
     *  is returned.
     */

    public Configuration getConfigurationTemplate(String templ)  {
        return (getConfigurationTemplate(templ, false));
    }

    /**
     *  This returns the specified template. If there are no templates, then null
     *  is returned.
     */

    public Configuration getConfigurationTemplate(String templ, boolean schemaOverride)  {
        // Templates are matched by exact, case-sensitive name.
        Map attrMap = getAttributeMap(SchemaType.GLOBAL, schemaOverride);

        Set attrSet = (Set)attrMap.get(ATTR_TEMPLATES_NAME);
        Configuration config = null;
        String mid = id + ".getConfigurationTemplate: ";

        if (attrSet != null) {
            Iterator iter = attrSet.iterator();

            while (iter.hasNext()) {
                Configuration candidate = new Configuration((String)iter.next());

                if ((candidate != null) &&
                    (candidate.getConfigurationName().equals(templ))) {
                    config = candidate;
                    break;
                }
            }
        }

        debug.message(mid + "returning " + config);
        return (config);
    }

    /**
     *  Returns the help document URL.
     */
    public String getHelpDocURL() {
        return (getHelpDocURL(resBundle));
    }

    public String getHelpAnchorTag(String key) {
        return(super.getHelpAnchorTag(key));
    }

    /**
     *  This adds a new template named <code>name</code> to the data store,
     *  copied from the template named <code>desc</code>. If either is null
     *  or the template name is already in use, the method returns false.
     */
    public boolean addConfigurationTemplate(String name, String desc) {
        // desc is passed as the name of an existing template to copy. The copy is renamed to name
        // and stored as a new template.
        if ((name == null) || (desc == null)) {
            return (false);
        }

        if (!containsDuplicateTemplate(name)) {
            Configuration config = getConfigurationTemplate(desc);
            config.setConfigurationName(name);

            if (!addConfigurationTemplate(config)) {
                return (false);
            }
        } else {
            return (false);
        }

        return (true);
    }

    /**
     *  This adds the specified configuration template to the datastore.
     *  If the <code>Configuration</code> is null, or
     *  a template with the same name already exists,
     *  the method returns false.
     *
     *  @return result of add operation. Returns false if params are invalid.
     */

    public boolean addConfigurationTemplate(Configuration config) {
        if (config == null) {
            return (false);
        }
        String mid = id + ".addConfigurationTemplate: ";

        // Templates are always written to the global schema defaults, whatever the console level.
        // The name check reads the same place through containsDuplicateTemplate.
        if (!containsDuplicateTemplate(config.getConfigurationName())) {
            try {
                ServiceSchemaManager svcSchemaMgr = getServiceSchemaManager(SERVICE_NAME);
                ServiceSchema schema = svcSchemaMgr.getSchema(SchemaType.GLOBAL);
                Map attrValues = schema.getAttributeDefaults();
                Set templateAttr = (Set)attrValues.get(ATTR_TEMPLATES_NAME);
                // The set from getAttributeDefaults is extended and written back whole, because
                // setAttributeDefaults replaces the attribute's entire value set.
                templateAttr.add(config.toString());
                schema.setAttributeDefaults(ATTR_TEMPLATES_NAME, templateAttr);
                debug.message(mid + " added configuration " + config.toString());
            } catch (SMSException smse) {
                debug.error(mid +
                            " add configuration failed: ", smse);
                return (false);
            } catch (SSOException ssoe) {
                debug.error(mid +
                            " add configuration failed: ",
                            ssoe);
                return (false);
            }
        } else {
            return (false);
        }

        return (true);
    }

    /**
     *  This adds the a configuration template to the datastore with
     *  the specified name.
     *
     *  @return result of add operation. Returns false if params are invalid.
     */

    public boolean addConfigurationTemplate(String name) {
        Configuration config = null;
        String mid = id + ".addConfigurationTemplate: ";
        String defaultString = "";

        if (name == null) {
            return (false);
        }

        if (!containsDuplicateTemplate(name)) {
            // New templates start as a renamed copy of GENERIC_TEMPLATE.
            config = getGenericConfiguration(name);

            if (!addConfigurationTemplate(config)) {
                return (false);
            }
        } else {
            return (false);
        }

        return (true);
    }

    /**
     *  This adds the a configuration template property to the datastore with
     *  the specified type.
     *
     *  @return result of add operation. Returns false if params are invalid, or
     *          the property already exists.
     */
    public boolean addConfigTemplateProperty(String templ, String name, String value,
                                             int type) {
        debug.message("Entering SSOA.addConfigTemplateProperty():\n" +
                      "type=" + type + "\ntempl=" + templ + "\nname=" +
                      name + "\nvalue=" + value);
        // ENCODED_TYPE and NO_TYPE are refused here.
        if ((type != SSOAdapterModelImpl.DEFAULT_TYPE) &&
            (type != SSOAdapterModelImpl.MERGE_TYPE)) {
            debug.message("SSOA.addConfigTemplateProperty():  Not default or merge type.  Returning false");
            return (false);
        }

        Configuration config = getConfigurationTemplate(templ);
        String mid = id + ".addConfigTemplateProperty: ";
        String [] props = null;
        String propType = null;

        if (type == SSOAdapterModelImpl.DEFAULT_TYPE) {
            props = config.getPropertyArray(DEFAULT);
            propType = DEFAULT;
        } else if (type == SSOAdapterModelImpl.MERGE_TYPE) {
            props = config.getPropertyArray(MERGE);
            propType = MERGE;
        }

        debug.message(id +
                      "attempting to add property=" + name +
                      ", value=" + value + ", type=" + type + " to sso adapter template=" +
                      config.getConfigurationName());
        // Arrays.asList is fixed-size, so it is copied into an ArrayList before add.
        List olist = Arrays.asList(props);
        ArrayList plist = new ArrayList(olist);

        if (!containsDuplicateProperties(plist, name)) {
            // The name joins the list of the chosen type, and the value is stored under the name
            // itself. For example, adding "host" as MERGE_TYPE with "h1" appends "host" to the
            // merge list and sets host=h1.
            plist.add(name);
            debug.message("SSOAModelImpl.addConfigTemplateProperty(): containsDuplicateProperties() returned false");
            String [] newProps = (String [])plist.toArray(new String[0]);
            config.setPropertyArray(propType, newProps);

            // A null value leaves the name listed with no value set.
            if (value != null) {
                config.setProperty(name, value);
            } else {
                debug.warning("SSOAModelImpl.addConfigTemplateProperty(): value is null");
            }

            // The template is persisted by replacing the whole stored entry: it is removed by
            // name, then added again.
            if (!modifyConfigurationTemplate(config)) {
                debug.warning("SSOAModelImpl.addConfigTemplateProperty(): modifyConfigurationTemplate returned false");
                return (false);
            }
        } else {
            debug.message("SSOAModelImpl.addConfigTemplateProperty(): containsDuplicateProperties() returned true");
            return (false);
        }

        return (true);
    }

    /**
     *  This adds configuration template encoded properties to the datastore.
     *
     *  @return result of add operation. Returns false if params are invalid, or
     *          a property already exists.
     */

    public boolean addConfigTemplateEncodedProperty(String templ, String [] vals) {
        if (vals == null) {
            return (false);
        }

        Configuration config = getConfigurationTemplate(templ);
        String mid = id + ".addConfigTemplateEncodedProperty: ";

        String [] props = config.getPropertyArray(ENCODED);
        ArrayList propList = new ArrayList(Arrays.asList(props));
        ArrayList newList = new ArrayList(Arrays.asList(vals));

        // This is all or nothing: one reserved or existing name rejects the whole batch. Names
        // repeated inside vals are not checked against each other.
        if (!containsDuplicateProperties(propList, newList)) {
            propList.addAll(newList);
            String [] newProps = (String [])propList.toArray(new String[0]);
            config.setPropertyArray(ENCODED, newProps);

            if (!modifyConfigurationTemplate(config)) {
                return (false);
            }
        } else {
            return (false);
        }

        return (true);
    }

    /**
     * Wraps a single name so that both overloads share the reserved-name and existing-name rules.
     */
    public boolean containsDuplicateProperties(ArrayList currentVals, String name) {
        String [] val = new String[1];
        val[0] = name;
        ArrayList newVal = new ArrayList(Arrays.asList(val));
        return (containsDuplicateProperties(currentVals, newVal));
    }

    public boolean containsDuplicateProperties(ArrayList currentVals,
                                               ArrayList newVals) {
        // "encoded", "default" and "merge" are the list keys, so accepting one as a property name
        // would clash with them.
        if (
            (newVals.contains(ENCODED)) || (newVals.contains(DEFAULT)) ||
                (newVals.contains(MERGE))) {
            debug.warning("Property name is reserved.");
            return (true);
        }

        for (int i = 0; i < newVals.size(); i++) {
            if (currentVals.contains(newVals.get(i))) {
                debug.warning((String)newVals.get(i) +
                              " property already exists.");
                return (true);
            }
        }

        return (false);
    }

    /**
     *  To delete one or more configuration templates. Returns false if the
     *  list is null or empty.
     *
     *  @param toDelete names of the templates to delete
     *
     */
    public boolean removeConfigurationTemplates(List toDelete) {

        // A null or empty list returns false, which stops modifyConfigurationTemplate before its
        // add step.
        if ((toDelete == null) || (toDelete.isEmpty())) {
            return (false);
        }

        Map attrMap = getAttributeMap(SchemaType.GLOBAL, true);
        Set attrSet = (Set)attrMap.get(ATTR_TEMPLATES_NAME);
        Configuration config = null;
        String mid = id + ".removeConfigurationTemplates: ";

        if (attrSet != null) {
            try {
                Iterator iter = attrSet.iterator();
                String configName = null;

                while (iter.hasNext()) {
                    config = new Configuration((String)iter.next());

                    if (config != null) {
                        configName = config.getConfigurationName();

                        // Every stored entry with a listed name is removed, including repeated
                        // entries of the same name.
                        if (toDelete.contains(configName)) {
                            iter.remove();
                            debug.message(mid + "removing configuration " +
                                          configName);
                        }
                    }
                }

                ServiceSchemaManager svcSchemaMgr = getServiceSchemaManager(SERVICE_NAME);
                ServiceSchema schema = svcSchemaMgr.getSchema(SchemaType.GLOBAL);
                // The remaining set is written back whole to the global schema, even when nothing
                // matched.
                schema.setAttributeDefaults(ATTR_TEMPLATES_NAME, attrSet);
            } catch (SMSException smse) {
                debug.error(mid +
                            "failed to remove sso adapter template : ", smse);
                return (false);
            } catch (SSOException ssoe) {
                debug.error(mid +
                            "failed to remove sso adapter template : ",
                            ssoe);
                return (false);
            } catch (Exception e) {
                // Any failure is logged and reported by returning false.
                debug.error(mid +
                            "failed to remove sso adapter template : ", e);
                return (false);
            }
        } else {
            debug.warning(mid +
                          "sso adapter attribute list is empty, nothing to remove");
        }

        return (true);
    }


    /**
     *  This modifies a template on the data store based on the newly provided object.
     *
     *  @param config New template object.
     */

    public boolean modifyConfigurationTemplate(Configuration config) {
        if (config == null) {
            return (false);
        }

        ArrayList rlist = new ArrayList();
        rlist.add(config.getConfigurationName());

        // Removal must come first because addConfigurationTemplate refuses a name that is still
        // stored. The two writes are separate, so if the add fails the old template is already
        // gone.
        if (!removeConfigurationTemplates(rlist)) {
            return (false);
        }

        if (!addConfigurationTemplate(config)) {
            return (false);
        }

        return (true);
    }

    /**
     *  This returns the specified configuration object. If there are
     *  no sso adapter configuration objects, then null
     *  is returned.
     */

    public Configuration getConfiguration(String cname) {
        // At template level this reads the service template's dynamic attributes; otherwise it
        // reads the dynamic schema defaults.
        Map attrMap = getAttributeMap(SchemaType.DYNAMIC);
        Set attrSet = (Set)attrMap.get(ATTR_CONFIGURATIONS_NAME);
        String mid = id + ".getConfiguration: ";
        Configuration config = null;

        if (attrSet != null) {
            Iterator iter = attrSet.iterator();

            while (iter.hasNext()) {
                Configuration candidate = new Configuration((String)iter.next());

                // Configurations are matched by exact, case-sensitive name.
                if ((candidate != null) &&
                    (candidate.getConfigurationName().equals(cname))) {
                    config = candidate;
                    break;
                }
            }
        }

        debug.message(mid + "returning " + config);
        return (config);
    }


    /**
     *  This returns a list of available configuration objects. If there
     *  are no sso adapter configuration objects, then an empty list
     *  is returned.
     *
     */

    public List getConfigurations() {
        Map attrMap = getAttributeMap(SchemaType.DYNAMIC);
        Set configAttr = (Set)attrMap.get(ATTR_CONFIGURATIONS_NAME);
        List configList = new ArrayList();
        Configuration config = null;
        String mid = id + ".getConfigurations: ";

        if (configAttr != null) {
            Iterator iter = configAttr.iterator();

            while (iter.hasNext()) {
                config = new Configuration((String)iter.next());

                if (config != null) {
                    configList.add(config);
                }
            }

            // The list is sorted by name through ConfigComparator. A missing attribute gives an
            // empty list.
            Collections.sort(configList, ConfigComparator);
        } else {
            debug.message(mid + "no attribute values found");
        }

        debug.message(mid + "returning: " + configList);
        return (configList);
    }

    /**
     *  This adds a new sso adapter configuration to the data store.
     *
     *  @param name name of the configuration to add
     *  @param desc description of the configuration, may be null
     */

    public boolean addConfiguration(String name, String desc) {
        if ((name == null) && (desc == null)) {
            return (false);
        }

        if (!containsDuplicateConfiguration(name)) {
            Configuration config = new Configuration();
            config.setConfigurationName(name);

            if (desc != null) {
                config.setConfigurationDescription(desc);
            }

            // Stored as DEFAULT + "|" followed by the configuration string.
            // addConfiguration(Configuration) stores config.toString() without this prefix.
            String configURL = DEFAULT + "|" + config.toString();

            if (!setDynamicAttribute(configURL)) {
                return (false);
            }
        } else {
            return (false);
        }

        return (true);
    }

    public boolean containsDuplicateConfiguration(String name) {
        // Reads the same level as getConfigurations: the service template at template level,
        // otherwise the dynamic schema defaults.
        List configs = getConfigurations();
        Configuration config;
        Iterator iter = configs.iterator();
        debug.message("SSOAdapterModelImpl.containsDuplicateConfiguration() name=" +
                      name);

        while (iter.hasNext()) {
            config = (Configuration)iter.next();

            String configName = config.getConfigurationName();
            debug.message("SSOAdapterModelImpl.containsDuplicateConfiguration() configName=" +
                          configName);

            if (configName.equals(name)) {
                debug.message("Configuration " + name + " alreadys exists.");
                return (true);
            }
        }

        return (false);
    }

    public boolean containsDuplicateTemplate(String name) {
        // schemaOverride true makes this read the global schema, where addConfigurationTemplate
        // writes, even at template level.
        List templateList = getConfigurationTemplateNames(true);
        String [] finalProps = (String [])templateList.toArray(new String[0]);
        debug.message("SSOAdapterModelImpl.containsDuplicateTemplate() name=" +
                      name);

        for (int i = 0; i < finalProps.length; i++) {
            debug.message("SSOAdapterModelImpl.containsDuplicateTemplate() configName=" +
                          finalProps[i]);

            // Names are compared exactly, so a null name never matches.
            if (finalProps[i].equals(name)) {
                debug.message("Configuration " + name + " alreadys exists.");
                return (true);
            }
        }

        return (false);
    }

    /**
     *  This adds a new sso adapter configuration to the data store.
     *
     *  @param config configuration to add
     */

    public boolean addConfiguration(Configuration config) {
        if (config == null) {
            return (false);
        }

        if (!containsDuplicateConfiguration(config.getConfigurationName())) {
            if (!setDynamicAttribute(config.toString())) {
                return (false);
            }
        } else {
            return (false);
        }

        return (true);
    }

    /**
     *  To delete one or more sso adapter configurations. Returns false if
     *  the list is null or empty.
     *
     *  @param toDelete names of the configurations to delete
     */
    public boolean removeConfigurations(List toDelete) {

        if ((toDelete == null) || (toDelete.isEmpty())) {
            return (false);
        }

        Map attrMap = getAttributeMap(SchemaType.DYNAMIC);
        Set attrSet = (Set)attrMap.get(ATTR_CONFIGURATIONS_NAME);
        Configuration config = null;
        String mid = id + ".removeConfigurations: ";
        String configName = null;

        if (attrSet != null) {
            try {
                Iterator iter = attrSet.iterator();

                while (iter.hasNext()) {
                    config = new Configuration((String)iter.next());

                    if (config != null) {
                        configName = config.getConfigurationName();

                        if (toDelete.contains(configName)) {
                            iter.remove();
                            debug.message(mid + "removing configuration " +
                                          configName);
                        }
                    }
                }

                // The set is written back to the same place getAttributeMap(DYNAMIC) read it from,
                // so the removal lands where the values came from.
                if (isTemplateLevel()) {
                    AMTemplate template = getServiceTemplate(SERVICE_NAME,
                                                             SchemaType.DYNAMIC);
                    Map newMap = new HashMap();
                    newMap.put(ATTR_CONFIGURATIONS_NAME, attrSet);
                    template.setAttributes(newMap);
                    template.store();
                } else {
                    ServiceSchemaManager svcSchemaMgr = getServiceSchemaManager(SERVICE_NAME);
                    ServiceSchema schema = svcSchemaMgr.getSchema(SchemaType.DYNAMIC);
                    schema.setAttributeDefaults(ATTR_CONFIGURATIONS_NAME, attrSet);
                }
            } catch (SMSException smse) {
                debug.error(mid +
                            "failed to remove sso adapter configuration: ",
                            smse);
                return (false);
            } catch (SSOException ssoe) {
                debug.error(mid +
                            "failed to remove sso adapter configuration: ",
                            ssoe);
                return (false);
            } catch (AMException ame) {
                debug.error(mid +
                            "failed to remove sso adapter configuration: ",
                            ame);
                return (false);
            } catch (Exception e) {
                // Storage errors are logged and reported by returning false.
                debug.error(mid +
                            "failed to remove sso adapter configuration: ", e);
                return (false);
            }
        } else {
            debug.message(mid +
                          "sso adapter configuration attribute list is empty, nothing to remove");
        }

        return (true);
    }


    /**
     *  This modifies a sso adapter configuration based on the newly provided objects.
     *
     *  @param config New sso adapter configuration object
     */

    public boolean modifyConfiguration(Configuration config) {
        if (config == null) {
            return (false);
        }

        ArrayList rlist = new ArrayList();
        rlist.add(config.getConfigurationName());

        // Remove before add, because addConfiguration refuses a name that still exists. A failed
        // add leaves the configuration removed.
        if (!removeConfigurations(rlist)) {
            return (false);
        }

        if (!addConfiguration(config)) {
            return (false);
        }

        return (true);
    }


    /**
     *  This returns the specified configuration object. If there are
     *  no sso adapter configuration objects, then null
     *  is returned.
     */

    public Configuration getUserConfiguration(String cname) {
        Set attrSet = null;
        Configuration config = null;
        String mid = id + ".getUserConfiguration: ";


        try {
            // user is null when no DN was set or the entry does not exist. The resulting
            // NullPointerException is caught by the generic handler, and attrSet stays null.
            attrSet = user.getAttribute(ATTR_CONFIGURATIONS_NAME);
        } catch (SSOException ssoe) {
            debug.error(mid + "failed to retrieve user attribute ", ssoe);
        } catch (AMException ame) {
            debug.error(mid + "failed to retrieve user attribute ", ame);
        } catch (Exception e) {
            debug.error(mid + "failed to retrieve user attribute ", e);
        }

        if (attrSet != null) {
            Iterator iter = attrSet.iterator();

            while (iter.hasNext()) {
                Configuration candidate = new Configuration((String)iter.next());

                if ((candidate != null) &&
                    (candidate.getConfigurationName().equals(cname))) {
                    config = candidate;
                    break;
                }
            }
        }

        debug.message(mid + "returning " + config);
        return (config);
    }


    /**
     *  This returns a list of available configuration objects. If there
     *  are no sso adapter configuration objects, then an empty list
     *  is returned.
     *
     */

    public List getUserConfigurations() {
        Set attrSet = null;
        String mid = id + ".getUserConfigurations: ";


        try {
            attrSet = user.getAttribute(ATTR_CONFIGURATIONS_NAME);
        } catch (SSOException ssoe) {
            debug.error(mid + "failed to retrieve user attribute ", ssoe);
        } catch (AMException ame) {
            debug.error(mid + "failed to retrieve user attribute ", ame);
        } catch (Exception e) {
            debug.error(mid + "failed to retrieve user attribute ", e);
        }

        // An unreadable or missing attribute gives an empty list, never null.
        if (attrSet == null) {
            attrSet = new HashSet();
        }

        List configList = new ArrayList();
        Configuration config = null;

        if (attrSet != null) {
            Iterator iter = attrSet.iterator();

            while (iter.hasNext()) {
                config = new Configuration((String)iter.next());

                if (config != null) {
                    configList.add(config);
                }
            }

            Collections.sort(configList, ConfigComparator);
        } else {
            debug.warning(mid + "no attribute values found");
        }

        debug.message(mid + "returning " + configList);
        return (configList);
    }


    /**
     *  This adds a new sso adapter configuration to the user data store.
     *
     *  @param name name of the configuration to add
     *  @param desc description of the configuration, may be null
     */

    public boolean addUserConfiguration(String name, String desc) {
        if (name == null) {
            return (false);
        }

        // The duplicate check uses getConfigurations(), meaning the template or schema level, not
        // the user's own attribute.
        if (!containsDuplicateConfiguration(name)) {
            Set attrSet = null;
            Configuration config = new Configuration();
            String mid = id + ".addUserConfiguration: ";
            config.setConfigurationName(name);

            if (desc != null) {
                config.setConfigurationDescription(desc);
            }

            String configURL = DEFAULT + "|" + config.toString();

            try {
                attrSet = user.getAttribute(ATTR_CONFIGURATIONS_NAME);

                // Only an existing value set is extended. When there is none, nothing is stored
                // and the method returns false.
                if (attrSet != null) {
                    attrSet.add(configURL);

                    Map attrMap = new HashMap();
                    attrMap.put(ATTR_CONFIGURATIONS_NAME, attrSet);
                    user.setAttributes(attrMap);
                    user.store();
                } else {
                    return (false);
                }
            } catch (SSOException ssoe) {
                debug.error(mid + "failed to add configuration ", ssoe);
                return (false);
            } catch (AMException ame) {
                debug.error(mid + "failed to add configuration ", ame);
                return (false);
            } catch (Exception e) {
                debug.error(mid + "failed to add configuration ", e);
                return (false);
            }
        } else {
            return (false);
        }

        return (true);
    }

    /**
     *  To delete one or more user level sso adapter configurations. Returns
     *  false if the list is null or empty.
     *
     *  @param toDelete names of the configurations to delete
     */
    public boolean removeUserConfigurations(List toDelete) {

        if ((toDelete == null) || (toDelete.isEmpty())) {
            return (false);
        }

        Set attrSet = null;
        Configuration config = null;
        String mid = id + ".removeUserConfigurations: ";


        try {
            attrSet = user.getAttribute(ATTR_CONFIGURATIONS_NAME);
        } catch (SSOException ssoe) {
            debug.error(mid + "failed to retrieve user attribute ", ssoe);
        } catch (AMException ame) {
            debug.error(mid + "failed to retrieve user attribute ", ame);
        } catch (Exception e) {
            debug.error(mid + "failed to retrieve user attribute ", e);
        }

        if (attrSet != null) {
            try {
                Iterator iter = attrSet.iterator();

                while (iter.hasNext()) {
                    config = new Configuration((String)iter.next());

                    if ((config != null) &&
                        (toDelete.contains(
                                           config.getConfigurationName()))) {
                        // Every entry whose name is listed is removed, then the whole remaining
                        // set is written back to the user.
                        iter.remove();
                    }
                }

                Map attrMap = new HashMap();
                attrMap.put(ATTR_CONFIGURATIONS_NAME, attrSet);
                user.setAttributes(attrMap);
                user.store();
            } catch (SSOException ssoe) {
                debug.error(mid + "failed to remove user level configuration ",
                            ssoe);
                return (false);
            } catch (AMException ame) {
                debug.error(mid + "failed to remove user level configuration ",
                            ame);
                return (false);
            } catch (Exception e) {
                debug.error(mid + "failed to remove user level configuration ",
                            e);
                return (false);
            }
        } else {
            debug.message(mid + "no attribute value found");
        }

        return (true);
    }


    /**
     *  This modifies a user level sso adapter configuration based on the newly provided object.
     *
     *  @param newConfig New sso adapter configuration object
     */

    public boolean modifyUserConfiguration(Configuration newConfig) {
        if (newConfig == null) {
            return (false);
        }

        Set attrSet = null;
        String cname = newConfig.getConfigurationName();
        String mid = id + ".modifyUserConfiguration: ";


        Configuration config = null;

        try {
            attrSet = user.getAttribute(ATTR_CONFIGURATIONS_NAME);
        } catch (SSOException ssoe) {
            debug.error(mid + "failed to retrieve user attribute ", ssoe);
        } catch (AMException ame) {
            debug.error(mid + "failed to retrieve user attribute ", ame);
        } catch (Exception e) {
            debug.error(mid + "failed to retrieve user attribute ", e);
        }

        if (attrSet != null) {
            Iterator iter = attrSet.iterator();

            while (iter.hasNext()) {
                config = new Configuration((String)iter.next());

                // Only the first entry with this name is removed. If none matches, the new string
                // is simply added.
                if ((config != null) &&
                    (config.getConfigurationName().equals(cname))) {
                    iter.remove();

                    break;
                }
            }
        }

        if (attrSet == null) {
            return (false);
        }

        attrSet.add(newConfig.toString());

        Map attrMap = new HashMap();
        attrMap.put(ATTR_CONFIGURATIONS_NAME, attrSet);

        try {
            user.setAttributes(attrMap);
            user.store();
        } catch (SSOException se) {
            debug.error(mid + "failed to modify user attribute ", se);
            return (false);
        } catch (AMException ae) {
            debug.error(mid + "failed to modify user attribute ", ae);
            return (false);
        } catch (Exception e) {
            debug.error(mid + "failed to modify user attribute ", e);
            return (false);
        }

        return (true);
    }


    /**
     *  This set the current sso adapter configuration object (it is selected by the
     *  administrator in the console) so that the other
     *  methods can use it for their default values.
     */

    public void setCurrentConfiguration(Configuration config) {
        // The object is held by reference, so later changes made by the caller show here.
        currentConfig = config;
    }

    /**
     *  This returns the current sso adapter configuration object (it is selected by the
     *  administrator in the console) so that the other
     *  methods can use it for their default values.
     */

    public Configuration getCurrentConfiguration() {
        return (currentConfig);
    }

    /**
     * Helper method to get attribute information from datastore.
     * @param type SchemaType of attributes to return
     */
    private Map getAttributeMap(SchemaType type) {
        return getAttributeMap(type, false);
    }

    /**
     * Helper method to get attribute information from datastore.
     * @param type SchemaType of attributes to return
     * @param schemaOverride whether to read the schema defaults even at template level
     */
    private Map getAttributeMap(SchemaType type, boolean schemaOverride) {
        Map attrMap = new HashMap();
        
        try {
            // At template level the dynamic service template is read whatever type is passed.
            // schemaOverride forces the schema defaults of the given type.
            if (isTemplateLevel() && (!schemaOverride)) {
                AMTemplate template = getServiceTemplate(SERVICE_NAME,
                                                         SchemaType.DYNAMIC);
                attrMap = template.getAttributes();
            } else {
                ServiceSchemaManager svcSchemaMgr = getServiceSchemaManager(SERVICE_NAME);
                ServiceSchema schema = svcSchemaMgr.getSchema(type);
                attrMap = schema.getAttributeDefaults();
            }
        } catch (SMSException smse) {
            debug.error(id + "getAttributeMap(): ", smse);
        } catch (SSOException ssoe) {
            debug.error(id + "getAttributeMap(): ", ssoe);
        } catch (AMException ame) {
            debug.error(id + "getAttributeMap(): ", ame);
        } catch (Exception e) {
            debug.error(id + "getAttributeMap(): general exception ",
                        e);
        }

        // Callers call get on the result without a null check, so failures and null results both
        // become an empty map.
        if (attrMap == null) {
            attrMap = new HashMap();
        }

        return (attrMap);
    }

    /**
     * Adds a value to the configurations attribute, at template level
     * or in the dynamic schema defaults. Returns false on any failure.
     */
    private boolean setDynamicAttribute(String attribute) {
        Map attrMap = new HashMap();
        Set attrSet = null;
        
        try {
            if (isTemplateLevel()) {
                AMTemplate template = getServiceTemplate(SERVICE_NAME,
                                                         SchemaType.DYNAMIC);
                attrMap = template.getAttributes();
                attrSet = (Set)attrMap.get(ATTR_CONFIGURATIONS_NAME);
                // A missing attribute value set makes this step throw. The generic handler catches
                // it and the method returns false.
                attrSet.add(attribute);
                Map newMap = new HashMap();
                newMap.put(ATTR_CONFIGURATIONS_NAME, attrSet);
                template.setAttributes(newMap);
                // Template changes persist only through store(). Schema defaults are written
                // directly by setAttributeDefaults.
                template.store();
            } else {
                ServiceSchemaManager svcSchemaMgr = getServiceSchemaManager(SERVICE_NAME);
                ServiceSchema schema = svcSchemaMgr.getSchema(SchemaType.DYNAMIC);
                attrMap = schema.getAttributeDefaults();
                attrSet = (Set)attrMap.get(ATTR_CONFIGURATIONS_NAME);
                attrSet.add(attribute);
                schema.setAttributeDefaults(ATTR_CONFIGURATIONS_NAME, attrSet);
            }

            return (true);
        } catch (SMSException smse) {
            debug.error(id + "setDynamicAttribute(): ", smse);
        } catch (SSOException ssoe) {
            debug.error(id + "setDynamicAttribute(): ", ssoe);
        } catch (AMException ame) {
            debug.error(id + "setDynamicAttribute(): ", ame);
        } catch (Exception e) {
            debug.error(id + "setDynamicAttribute(): general exception ",
                        e);
        }

        return (false);
    }

    /**
     * Leaves user null when dn is null, empty, or names an entry that does not exist. The
     * user-level methods then read nothing.
     */
    protected void setCurrentUser(String dn) {
        userDN = dn;
        String mid = id + ".setCurrentUser: ";

        // these values can be null at initialization
        try {
            if ((userDN != null) &&
                (userDN.length() > 0)) {
                user = dpStoreConn.getUser(userDN);

                if ((user != null) &&
                    (!user.isExists())) {
                    user = null;
                    debug.message(mid + "setting current user=" + userDN);
                }

            }
        } catch (SSOException ssoe) {
            debug.error(mid + "failed to set current user ", ssoe);
        }
    }

    /**
     * Returns the generic template renamed to the given name.
     */
    private Configuration getGenericConfiguration(String name) {
        String defaultString = null;
        Configuration config = null;
        // Templates are matched by name, so the generic template must be stored under exactly
        // "GENERIC_TEMPLATE".
        config = getConfigurationTemplate(ATTR_GENERIC_TEMPLATE);

        if (config == null) {
            debug.message("SSOAdapterModelImpl.getGenericConfiguration(): Cannot retrieve GENERIC_TEMPLATE" +
                          "SSOAdapter template.  Using built-in default");
            config = new Configuration();
            config.setConfigurationName(name);
            defaultString = SSOAdapterModelImpl.DEFAULT + "|" +
                config.toString() + "&encoded=password" +
                "&default=protocol" + "&default=clientProtocol" +
                "&default=enableProxyAuth" + "&default=proxyAdminUid" +
                "&default=proxyAdminPassword" + "&default=ssoClassName" +
                "&default=enablePerRequestConnection" + "&merge=host" +
                "&merge=port" + "&merge=clientPort" + "&merge=uid" +
                "&merge=password" + "&clientProtocol=http" +
                "&enableProxyAuth=false" + "&enablePerRequestConnection=true" +
                "&default=userAttribute" + "&userAttribute=uid";
            config = new Configuration(defaultString);

            return (config);
        }

        // Only the fetched object is renamed here; nothing is written back.
        // addConfigurationTemplate then stores it under the new name.
        config.setConfigurationName(name);

        return (config);
    }
}
