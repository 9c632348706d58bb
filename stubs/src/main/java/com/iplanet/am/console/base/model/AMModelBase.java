/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.base.model;

import com.iplanet.am.sdk.AMException;
import com.iplanet.am.sdk.AMObject;
import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.am.util.Debug;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;

import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

/**
 * A console model for one request: the signed-in user's token and directory connection,
 * the user's locale and the model's resource bundle, and the organization worked in (page
 * session "com-iplanet-am-console-location-dn", else the request's "Location", else the
 * signed-in user's organization).
 */
public class AMModelBase implements AMModel {
    public static final String LOCATION_DN = "com-iplanet-am-console-location-dn";
    /** Setting that turns on common names made from the other names. */
    public static final String AUTO_GENERATE_CN = "com.iplanet.am.console.autoGenerateCN";

    protected static Debug debug = Debug.getInstance("amConsole");

    protected HttpServletRequest req;
    protected SSOToken ssoToken;
    protected AMStoreConnection dpStoreConn;
    protected ResourceBundle resBundle;
    protected Map pageSessionAttributes;
    protected String locationDN;

    public AMModelBase(HttpServletRequest req, String rbName, Map pageSessionAttributes) {
        this.req = req;
        this.pageSessionAttributes = pageSessionAttributes;
        try {
            ssoToken = SSOTokenManager.getInstance().createSSOToken(req);
            dpStoreConn = new AMStoreConnection(ssoToken);
        } catch (SSOException e) {
            debug.warning("AMModelBase: no valid session", e);
        }
        try {
            resBundle = AMResBundleCacher.getBundle(rbName, getUserLocale());
        } catch (MissingResourceException e) {
            debug.warning("AMModelBase: no resource bundle " + rbName);
        }
    }

    public Locale getUserLocale() {
        Locale locale = (req == null) ? null : req.getLocale();
        return (locale == null) ? Locale.getDefault() : locale;
    }

    /**
     * The text of key in the model's bundle, or key itself when it has none.
     */
    public String getLocalizedString(String key) {
        try {
            return (resBundle == null) ? key : resBundle.getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    public String getLocationDN() {
        if (locationDN == null && pageSessionAttributes != null) {
            locationDN = (String) pageSessionAttributes.get(LOCATION_DN);
        }
        if (locationDN == null && req != null) {
            locationDN = req.getParameter("Location");
        }
        if (locationDN == null && dpStoreConn != null) {
            try {
                locationDN = dpStoreConn.getUser(ssoToken.getPrincipal().getName())
                    .getOrganizationDN();
            } catch (Exception e) {
                debug.warning("AMModelBase: no organization of the user", e);
            }
        }
        return locationDN;
    }

    public boolean getAutoGenerateCN() {
        return Boolean.getBoolean(AUTO_GENERATE_CN);
    }

    /**
     * The directory entry of dn: a user or an organization.
     */
    public AMObject getAMObject(String dn) throws AMException, SSOException {
        if (dpStoreConn.getAMObjectType(dn) == AMObject.USER) {
            return dpStoreConn.getUser(dn);
        }
        return dpStoreConn.getOrganization(dn);
    }

    /**
     * The help document's URL: the bundle's "help.toc".
     */
    public String getHelpDocURL(ResourceBundle bundle) {
        try {
            return (bundle == null) ? null : bundle.getString("help.toc");
        } catch (MissingResourceException e) {
            return null;
        }
    }

    /**
     * The help document's anchor named by key in the bundle.
     */
    public String getHelpAnchorTag(String key) {
        return getLocalizedString(key);
    }

    /**
     * The help document's URL at section.
     */
    public String getHelpURL(String section) {
        String url = getHelpDocURL(resBundle);
        return (url == null) ? null : url + "#" + section;
    }

    public boolean warningEnabled() {
        return debug.warningEnabled();
    }

    public void debugWarning(String message, Exception e) {
        debug.warning(message, e);
    }

    public void debugError(String message, Exception e) {
        debug.error(message, e);
    }
}
