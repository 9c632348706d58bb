/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.service.model;

import com.iplanet.am.console.base.model.AMAttrSchemaComparator;
import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.base.model.AMDisplayTypeConverter;
import com.iplanet.am.console.base.model.AMModelBase;
import com.iplanet.am.console.base.model.AMResBundleCacher;
import com.iplanet.am.console.components.view.html.DynamicGUI;
import com.iplanet.am.sdk.AMException;
import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.am.sdk.AMTemplate;
import com.iplanet.sso.SSOException;
import com.sun.identity.sm.AttributeSchema;
import com.sun.identity.sm.SMSException;
import com.sun.identity.sm.SchemaType;
import com.sun.identity.sm.ServiceSchema;
import com.sun.identity.sm.ServiceSchemaManager;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * The attributes of a service with an i18n key, read from its schema: the defaults, or at
 * template level the dynamic values of the organization's service template. Each section
 * is sorted by label.
 */
public class SMDataModelImpl extends AMModelBase implements SMDataModel {
    public static final String CURRENT_OBJECT = "com-iplanet-am-admin-user-current-object";
    private static final SchemaType[] TYPES = {
        SchemaType.GLOBAL, SchemaType.ORGANIZATION, SchemaType.DYNAMIC, SchemaType.USER};

    protected String serviceName;
    protected boolean templateLevel;
    private List[] rows;
    private Map[] values;
    private String i18nFile;
    private int currentType = 0;
    private int currentRow = -1;

    public SMDataModelImpl(HttpServletRequest req, String rbName, Map pageSessionAttributes,
            String serviceName, boolean templateLevel) {
        super(req, rbName, pageSessionAttributes);
        this.serviceName = serviceName;
        this.templateLevel = templateLevel;
    }

    public boolean isTemplateLevel() {
        return templateLevel;
    }

    /**
     * Whether the organization worked in is the directory's root.
     */
    public boolean isRootSuffix() {
        String location = getLocationDN();
        return (location != null) && location.equalsIgnoreCase(AMStoreConnection.getRootSuffix());
    }

    /**
     * DN of the entry whose profile is shown: the page's current object, else the
     * organization worked in.
     */
    public String getProfileDN() {
        String dn = (pageSessionAttributes == null)
            ? null : (String) pageSessionAttributes.get(CURRENT_OBJECT);
        return (dn == null) ? getLocationDN() : dn;
    }

    public ServiceSchemaManager getServiceSchemaManager(String name)
            throws SMSException, SSOException {
        return new ServiceSchemaManager(name, ssoToken);
    }

    /**
     * The organization's template of the service (its dynamic attributes).
     */
    public AMTemplate getServiceTemplate(String name, SchemaType type)
            throws AMException, SSOException {
        return dpStoreConn.getOrganization(getLocationDN())
            .getTemplate(name, AMTemplate.DYNAMIC_TEMPLATE);
    }

    /**
     * Reads the service's attributes; failures are logged and leave the sections empty.
     */
    public void process() {
        rows = new List[TYPES.length];
        values = new Map[TYPES.length];
        for (int i = 0; i < TYPES.length; i++) {
            rows[i] = new ArrayList();
            values[i] = new HashMap();
        }
        try {
            ServiceSchemaManager manager = getServiceSchemaManager(serviceName);
            i18nFile = manager.getI18NFileName();
            for (int i = 0; i < TYPES.length; i++) {
                ServiceSchema schema = manager.getSchema(TYPES[i]);
                if (schema == null) {
                    continue;
                }
                for (Iterator it = schema.getAttributeSchemas().iterator(); it.hasNext();) {
                    AttributeSchema as = (AttributeSchema) it.next();
                    if (as.getI18NKey() != null && as.getI18NKey().trim().length() > 0) {
                        rows[i].add(as);
                    }
                }
                Collections.sort(rows[i],
                    new AMAttrSchemaComparator(Collator.getInstance(getUserLocale())));
                values[i].putAll(schema.getAttributeDefaults());
            }
            if (templateLevel) {
                AMTemplate template = getServiceTemplate(serviceName, SchemaType.DYNAMIC);
                if (template != null) {
                    values[2].putAll(template.getAttributes());
                }
            }
        } catch (SMSException | SSOException | AMException e) {
            debug.error("SMDataModelImpl: cannot read service " + serviceName, e);
        }
    }

    private List rows(int type) {
        if (rows == null) {
            process();
        }
        return (type >= 0 && type < rows.length) ? rows[type] : Collections.EMPTY_LIST;
    }

    public int getSize(int type) {
        return rows(type).size();
    }

    public boolean setCurrentRow(int type, int row) {
        if (row < 0 || row >= rows(type).size()) {
            return false;
        }
        currentType = type;
        currentRow = row;
        return true;
    }

    private AttributeSchema current() {
        return (AttributeSchema) rows(currentType).get(currentRow);
    }

    public String getAttrName() {
        return current().getName();
    }

    public Set getAttrValues() {
        Set set = (Set) values[currentType].get(getAttrName());
        return (set == null) ? new HashSet() : set;
    }

    /**
     * The label of an attribute's i18n key, from the service's bundle.
     */
    public String getAttrLabel(String i18nKey) {
        try {
            return AMResBundleCacher.getBundle(i18nFile, getUserLocale()).getString(i18nKey);
        } catch (MissingResourceException | NullPointerException e) {
            return i18nKey;
        }
    }

    /**
     * The current row as a form shows it.
     */
    public DynamicGUI getDynamicGUI() {
        AttributeSchema as = current();
        int syntax = AMDisplayTypeConverter.getDisplaySyntax(as);
        String label = getAttrLabel(as.getI18NKey());
        if (syntax == 0) {
            Set set = getAttrValues();
            return new DynamicGUI(as.getName(), label, false,
                AMDisplayTypeConverter.getDisplayType(as), syntax, as.getTrueValue(),
                as.getFalseValue(), set.isEmpty() ? null : (String) set.iterator().next());
        }
        return new DynamicGUI(as.getName(), label, false,
            AMDisplayTypeConverter.getDisplayType(as), syntax, new HashSet(getAttrValues()));
    }

    /**
     * Writes the values (attribute name to Set) of section type: the dynamic ones of a
     * template to the template, else as the schema's defaults.
     */
    public void store(int type, Map attrValues) throws AMConsoleException {
        try {
            if (templateLevel && type == 2) {
                AMTemplate template = getServiceTemplate(serviceName, SchemaType.DYNAMIC);
                template.setAttributes(attrValues);
                template.store();
            } else {
                ServiceSchema schema = getServiceSchemaManager(serviceName).getSchema(TYPES[type]);
                for (Iterator it = attrValues.entrySet().iterator(); it.hasNext();) {
                    Map.Entry e = (Map.Entry) it.next();
                    schema.setAttributeDefaults((String) e.getKey(), (Set) e.getValue());
                }
            }
        } catch (SMSException | SSOException | AMException e) {
            throw new AMConsoleException(e.getMessage());
        }
        rows = null;
    }

    /**
     * Removes the organization's template of the service.
     */
    public void deleteTemplate() throws AMConsoleException {
        try {
            getServiceTemplate(serviceName, SchemaType.DYNAMIC).delete();
        } catch (SSOException | AMException e) {
            throw new AMConsoleException(e.getMessage());
        }
        rows = null;
    }
}
