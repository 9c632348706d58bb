package com.sun.portal.wsrp.producer.markup.impl;

import com.iplanet.sso.SSOToken;
import com.sun.portal.desktop.DesktopProviderContext;
import com.sun.portal.desktop.dp.xml.XMLDPRoot;
import com.sun.portal.providers.context.ProviderContext;
import com.sun.portal.wsrp.producer.DPConnection;
import com.sun.portal.wsrp.producer.ProducerException;
import com.sun.portal.wsrp.producer.ProducerRegistryManager;
import com.sun.portal.wsrp.producer.filter.ProducerThreadLocalizer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The consumers' users at a producer, each with the display profile of the producer's
 * organization as that user changes it (portlet preferences). A user's session works on its own
 * copy; store() keeps the copy as the user's profile, which later sessions start from. Users are
 * told apart by registration and user context key; the minimal user (no key) keeps nothing.
 */
public class UserManager {

    private static Map stored = Collections.synchronizedMap(new HashMap());
    private static Map sessions = Collections.synchronizedMap(new HashMap());
    private static Map expiries = new HashMap();

    private ServletContext ctx;
    private HttpServletRequest req;
    private String organization;
    private String prefix;

    public UserManager(ServletContext ctx, HttpServletRequest req, SSOToken token,
                       String producerKey, String registrationHandle) throws ProducerException {
        this.ctx = ctx;
        this.req = req;
        organization = new ProducerRegistryManager(token).getOrganization(producerKey);
        prefix = producerKey + "|" + registrationHandle + "|";
    }

    /** The provider context of the user's session (timeout: seconds the session lasts). */
    public ProviderContext getProviderContext(String userKey, int timeout) throws ProducerException {
        String key = prefix + userKey;
        XMLDPRoot dp;
        synchronized (sessions) {
            removeExpired();
            dp = userKey == null ? null : (XMLDPRoot) sessions.get(key);
            if (dp == null) {
                XMLDPRoot base = (XMLDPRoot) stored.get(key);
                if (base == null) {
                    base = (XMLDPRoot) new DPConnection(req).getDPRoot(organization);
                }
                if (base == null) {
                    throw new ProducerException("no display profile of " + organization);
                }
                dp = base.copy();
                if (userKey != null) {
                    sessions.put(key, dp);
                }
            }
            if (userKey != null) {
                expiries.put(key, new Long(System.currentTimeMillis() + timeout * 1000L));
            }
        }
        DesktopProviderContext pc = new DesktopProviderContext(ctx, req,
            (HttpServletResponse) ProducerThreadLocalizer.getResponse());
        pc.setDisplayProfile(dp);
        return pc;
    }

    private static void removeExpired() {
        long now = System.currentTimeMillis();
        for (Iterator i = expiries.entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry) i.next();
            if (((Long) e.getValue()).longValue() < now) {
                sessions.remove(e.getKey());
                i.remove();
            }
        }
    }

    /** Keeps the session's profile as the user's. */
    public void store(String userKey) {
        XMLDPRoot dp = (XMLDPRoot) sessions.get(prefix + userKey);
        if (userKey != null && dp != null) {
            stored.put(prefix + userKey, dp.copy());
        }
    }

    /** Ends the sessions (their IDs are the user context keys). */
    public void releaseProviderContexts(String[] sessionIDs) {
        for (int i = 0; i < sessionIDs.length; i++) {
            sessions.remove(prefix + sessionIDs[i]);
        }
    }
}
