/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.user.model;

import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.base.model.AMLogger;
import com.iplanet.am.console.base.model.AMModelBase;
import com.iplanet.am.console.base.model.AMResBundleCacher;
import com.iplanet.am.sdk.AMException;
import com.iplanet.am.sdk.AMObject;
import com.iplanet.am.sdk.AMUser;
import com.iplanet.sso.SSOException;
import com.sun.identity.sm.SMSException;
import com.sun.identity.sm.ServiceSchemaManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * The profile of one user (userDN, read into curUser by the subclass) as the console shows
 * and writes it.
 */
public class UMUserProfileModelImpl extends AMModelBase {
    /** Status of an attribute whose value is left as it is. */
    public static final String SKIP_VALUE = "skip";

    protected String userDN;
    protected AMUser curUser;
    protected Map attributeValues;
    protected AMLogger logger;

    public UMUserProfileModelImpl(HttpServletRequest req, Map pageSessionAttributes) {
        super(req, "amUser", pageSessionAttributes);
        logger = new AMLogger(resBundle);
    }

    public void setAttributeValues(Map values) {
        attributeValues = values;
    }

    public String getSkipValue() {
        return SKIP_VALUE;
    }

    /**
     * Whether the signed-in user looks at another user's profile.
     */
    public boolean isAdministrator() {
        try {
            return (userDN != null)
                && !userDN.equalsIgnoreCase(ssoToken.getPrincipal().getName());
        } catch (SSOException e) {
            return false;
        }
    }

    /**
     * The attribute label key in the service's own bundle, or key when it has none.
     */
    public String getL10NAttributeName(ServiceSchemaManager schemaManager, String key) {
        try {
            return AMResBundleCacher.getBundle(schemaManager.getI18NFileName(),
                getUserLocale()).getString(key);
        } catch (MissingResourceException | NullPointerException e) {
            return key;
        }
    }

    /**
     * The service's name in its own bundle, or the name when it has none.
     */
    public String getLocalizedSvcName(String serviceName) {
        try {
            ServiceSchemaManager schemaManager =
                new ServiceSchemaManager(serviceName, ssoToken);
            return getL10NAttributeName(schemaManager, schemaManager.getI18NKey());
        } catch (SSOException | SMSException e) {
            return serviceName;
        }
    }

    /**
     * Writes the attributes to the entry, each on its own (single-valued ones with their first
     * value only), and logs each change; the attributes that failed come back in one
     * AMConsoleException.
     */
    protected void writeProfile(AMObject entry, Map attributes, boolean singleValued)
            throws AMConsoleException, SSOException {
        List errors = new ArrayList();
        for (Iterator it = attributes.entrySet().iterator(); it.hasNext();) {
            Map.Entry attribute = (Map.Entry) it.next();
            Set values = (Set) attribute.getValue();
            if (singleValued && values.size() > 1) {
                values = Collections.singleton(values.iterator().next());
            }
            try {
                entry.setAttributes(Collections.singletonMap(attribute.getKey(), values));
                entry.store();
                logger.doLog("attribute.modify", (String) attribute.getKey());
            } catch (AMException e) {
                errors.add(attribute.getKey() + "-" + e.getMessage());
            }
        }
        if (!errors.isEmpty()) {
            throw new AMConsoleException(errors);
        }
    }
}
