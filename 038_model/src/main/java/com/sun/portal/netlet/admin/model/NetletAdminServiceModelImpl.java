package com.sun.portal.netlet.admin.model;

import com.iplanet.am.console.service.model.SMDataModelImpl;
import com.iplanet.sso.SSOException;
import com.sun.identity.sm.SMSException;
import com.sun.identity.sm.ServiceSchemaManager;
import com.sun.portal.netlet.admin.NetletAdminModelManager;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * NetLet Admin Service Model Implementation 
 */
public class NetletAdminServiceModelImpl extends SMDataModelImpl 
    implements NetletAdminServiceModel {

    /**
     * Stays the empty string if the schema lookup below throws.
     */
    private String propsURL = "";
    public NetletAdminServiceModelImpl(HttpServletRequest req, String name, Map lsValues, String type, boolean isGlobal) {
        super(req, name, lsValues, type, isGlobal);
        try {
            // ssoToken is inherited, not declared here. An SSO or SMS error is only logged, and
            // the model is still built, with an empty propsURL.
            ServiceSchemaManager ssm = new ServiceSchemaManager(type, ssoToken);
            if (ssm != null) {
                propsURL = ssm.getPropertiesViewBeanURL();
            }
            NetletAdminModelManager.debugMessage(
                "NetletAdminServiceModelImpl: Properties view bean URL -> " + propsURL);
        } catch (SSOException ssoe) {
            NetletAdminModelManager.debugError(
                "NetletAdminServiceModelImpl: Error retrieving view bean URL", ssoe);
        } catch (SMSException smse) {
            NetletAdminModelManager.debugError(
                "NetletAdminServiceModelImpl: Error retrieving view bean URL", smse);
        }
    }

    /**
     * Linear scan of the attribute rows in section 2. Returns the first row whose name equals
     * attrName, or -1. As a side effect, the current row of section 2 is left on the match, or on
     * the last row scanned.
     */
    public int getNetletAttrIndex(String attrName) {

        String attr = "";
        int netletAttrIdx = -1;
        int numAttrs = getSize(2);

        for (int i = 0; i < numAttrs; i++) {
            setCurrentRow(2, i);
            attr = this.getAttrName();
            if (attr.equals(attrName)) {
                netletAttrIdx = i;
                break;
            }
        }
        return netletAttrIdx;
    }

    // Returns the values of the named attribute, or an empty set if the
    // attribute is not found
    public Set getNetletAttrValue(String attrName) {

        Set netletAttrValue = new HashSet();
        int attrIdx = getNetletAttrIndex(attrName);

        // On a match, the current row is set back to it before reading, because the scan is not
        // relied on to leave it there.
        if (attrIdx != -1) {
            setCurrentRow(2, attrIdx);
            netletAttrValue = this.getAttrValues();
        }

        return netletAttrValue;
    }

    public int getNetletRulesIndex() {
        return getNetletAttrIndex("sunPortalNetletRules");
    }

    public Set getNetletRules() {
        return getNetletAttrValue("sunPortalNetletRules");
    }

    public int getNetletCipherListIndex() {
        return getNetletAttrIndex("sunPortalNetletCipherList");
    }

    public Set getNetletCipherList() {
        return getNetletAttrValue("sunPortalNetletCipherList");
    }

    public int getNetletRulesCount() {
        Set rules = getNetletRules();
        return (rules == null ? 0 : rules.size());
    }

    public String getNetletRulesI18NKey() {
        setCurrentRow(2, getNetletRulesIndex());
        return getDynamicGUI().getLabel();
    }

    /**
     * Gets the properties view bean URL of the service
     *
     * @return properties view bean URL of this service
     */
    public String getPropsUrl() {
        return propsURL;
    }

    /**
     * Processes the service data; any error is logged.
     */
    public void process() {
        // Callers cannot tell a failed process from a successful one.
        try {
            super.process();
        } catch (Exception smse) {
            NetletAdminModelManager.debugError(
                "NetletAdminServiceModelImpl: Error processing service data", smse);
         }
    }

    /**
     * Stores the attribute data; any error is logged.
     *
     * @param tabIndex Index of Tab.
     * @param mapAttrs HashMap of type
     *        [attrName,Set of attrValue]
     */
    public void store(int tabIndex, Map mapAttrs) {
        try {
            super.store(tabIndex, mapAttrs);
        } catch (Exception smse) {
            NetletAdminModelManager.debugError(
                "NetletAdminServiceModelImpl: Error storing attributes", smse);
         }
    }

    /**
     * Returns help page location
     *
     * @param section the specified application section
     * @return help page location
     */

    public String getHelpUrl(String section) {
        // Adapts the inherited getHelpURL to the interface's getHelpUrl spelling.
        return getHelpURL(section);
    }

}
