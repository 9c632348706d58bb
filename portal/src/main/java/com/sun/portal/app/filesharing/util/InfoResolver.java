package com.sun.portal.app.filesharing.util;

import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;

import javax.faces.context.FacesContext;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;

/**
 * What the file-sharing portlet knows of its request: the user (the uid of the portal's
 * sign-in, which the portal hands to portlets as the request attribute
 * "javax.portlet.portletc.ssotoken"), and from the portlet's preferences the community
 * ("ps.communityId") and the search server and database that index its files
 * ("searchServerURL", "searchDatabase"). Each is null outside a portlet request.
 */
public class InfoResolver {

    private final Object request;

    InfoResolver(FacesContext ctx) {
        request = ctx.getExternalContext().getRequest();
    }

    /** The uid of the signed-in user, e.g. "jdoe" for uid=jdoe,ou=People,o=portal. */
    public String getUserId() {
        if (!(request instanceof PortletRequest)) {
            return null;
        }
        SSOToken token = (SSOToken) ((PortletRequest) request).getAttribute("javax.portlet.portletc.ssotoken");
        try {
            if (token == null) {
                return null;
            }
            String dn = token.getPrincipal().getName();
            int comma = dn.indexOf(',');
            return dn.substring(dn.indexOf('=') + 1, comma < 0 ? dn.length() : comma);
        } catch (SSOException e) {
            return null;
        }
    }

    public String getCommunityId() {
        return preference("ps.communityId");
    }

    public String getSearchServerURL() {
        return preference("searchServerURL");
    }

    public String getSearchDatabase() {
        return preference("searchDatabase");
    }

    private String preference(String name) {
        if (!(request instanceof PortletRequest)) {
            return null;
        }
        PortletPreferences prefs = ((PortletRequest) request).getPreferences();
        return prefs.getValue(name, null);
    }
}
