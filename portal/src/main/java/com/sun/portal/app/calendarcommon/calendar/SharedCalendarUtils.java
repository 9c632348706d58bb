package com.sun.portal.app.calendarcommon.calendar;

import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.sun.comclient.calendar.CalendarSession;
import com.sun.comclient.calendar.CalendarStore;
import com.sun.comclient.calendar.CalendarStoreException;
import com.sun.portal.app.calendarcommon.common.SharedServicesException;

import java.util.Properties;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.portlet.PortletRequest;

/**
 * A community's calendar for the community applications in portlets. Its id is the
 * community's (portlet preference "ps.communityId"). The portal's calendar administrator
 * (context parameters calendar.admin.user and calendar.admin.password) signs in to the
 * server of calendar.host, through the store class calendar.store, and acts for the signed-in
 * user (the uid of the portal sign-in, request attribute "javax.portlet.portletc.ssotoken").
 */
public class SharedCalendarUtils {

    public String getCommunityCalendarID(FacesContext fc) throws SharedServicesException {
        Object request = fc.getExternalContext().getRequest();
        String calid = request instanceof PortletRequest
            ? ((PortletRequest) request).getPreferences().getValue("ps.communityId", null) : null;
        if (calid == null) {
            throw new SharedServicesException("no community");
        }
        return calid;
    }

    public CalendarStore getProxyCalendarStore(FacesContext fc) throws SharedServicesException {
        ExternalContext ctx = fc.getExternalContext();
        Properties p = new Properties();
        p.setProperty("cal.user", ctx.getInitParameter("calendar.admin.user"));
        p.setProperty("cal.password", ctx.getInitParameter("calendar.admin.password"));
        p.setProperty("cal.proxyauth", getUserId(ctx));
        try {
            CalendarStore store = CalendarSession.getInstance(p).getStore(ctx.getInitParameter("calendar.store"));
            store.connect(ctx.getInitParameter("calendar.host"));
            return store;
        } catch (CalendarStoreException e) {
            throw new SharedServicesException("cannot reach the calendar server", e);
        }
    }

    /** The uid of the portal sign-in, e.g. "jdoe" for uid=jdoe,ou=People,o=portal. */
    private String getUserId(ExternalContext ctx) throws SharedServicesException {
        Object request = ctx.getRequest();
        SSOToken token = request instanceof PortletRequest
            ? (SSOToken) ((PortletRequest) request).getAttribute("javax.portlet.portletc.ssotoken") : null;
        try {
            if (token == null) {
                throw new SharedServicesException("not signed in");
            }
            String dn = token.getPrincipal().getName();
            int comma = dn.indexOf(',');
            return dn.substring(dn.indexOf('=') + 1, comma < 0 ? dn.length() : comma);
        } catch (SSOException e) {
            throw new SharedServicesException("not signed in", e);
        }
    }
}
