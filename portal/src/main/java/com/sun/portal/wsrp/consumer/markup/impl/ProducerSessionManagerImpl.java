/*
 * Keeps per-user WSRP markup state in the HTTP session, under keys built from the producer entity
 * ID: one markup port per producer, and per portlet instance the producer's session ID with its
 * expiry time. getMarkupPortType builds the port on first use and caches it. When the service
 * description requires an init cookie, it asks the stub manager for a port of its own and calls
 * initCookie before caching it. The reset methods drop the cached entries, so the next call starts
 * over. processSessionContext stores what the producer returns, and getProducerSessionId reads it
 * back, discarding it once its expiry time has passed.
 */
package com.sun.portal.wsrp.consumer.markup.impl;

import com.sun.portal.container.ContainerException;
import com.sun.portal.container.ContainerRequest;
import com.sun.portal.wsrp.common.stubs.CookieProtocol;
import com.sun.portal.wsrp.common.stubs.InitCookie;
import com.sun.portal.wsrp.common.stubs.SessionContext;
import com.sun.portal.wsrp.common.stubs.WSRP_v1_Markup_PortType;
import com.sun.portal.wsrp.consumer.common.RemoteServiceStubManager;
import com.sun.portal.wsrp.consumer.common.RemoteServiceStubManagerFactory;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerException;
import com.sun.portal.wsrp.consumer.markup.MarkupConfig;
import com.sun.portal.wsrp.consumer.markup.ProducerSessionManager;

import javax.servlet.http.HttpSession;

/**
 * Kept in the user's HTTP session: per producer, the markup port (a port of its own, which keeps
 * the producer's cookies, when the producer asks for an init cookie; initCookie is called when it
 * is made), and per channel the producer's session ID until it expires.
 */
public class ProducerSessionManagerImpl implements ProducerSessionManager {

    /**
     * Prefix of the session attribute holding a producer's markup port; the producer entity ID is
     * appended, so each producer has at most one cached port per HTTP session.
     */
    private static final String PORT = "wsrp.consumer.markupPort.";
    /**
     * Prefix of the session attribute holding a producer session; getSessionKey appends the
     * producer ID and the portlet instance key.
     */
    private static final String SESSION = "wsrp.consumer.producerSession.";

    public WSRP_v1_Markup_PortType getMarkupPortType(MarkupConfig markupConfig,
        ContainerRequest request) throws ContainerException {
        HttpSession session = request.getHttpServletRequest().getSession(true);
        String id = markupConfig.getProducerEntityId();
        WSRP_v1_Markup_PortType port = (WSRP_v1_Markup_PortType) session.getAttribute(PORT + id);
        if (port == null) {
            CookieProtocol cookie = markupConfig.getServiceDescription().getRequiresInitCookie();
            // A port of its own is asked for with any init-cookie protocol other than none; a null
            // requiresInitCookie counts the same as none.
            boolean perSession = cookie != null && !CookieProtocol.none.equals(cookie);
            try {
                RemoteServiceStubManager rssm =
                    RemoteServiceStubManagerFactory.getRemoteServiceStubManager();
                port = rssm.getMarkupPortType(
                    rssm.getEndpoint(markupConfig.getProducerEntity().getURL(), id), perSession);
                if (port == null) {
                    throw new ContainerException("producer " + id + " has no markup interface");
                }
                // initCookie runs once, right after the port is made and before it is cached,
                // carrying the producer's registration context, which is null while the consumer
                // is not registered.
                if (perSession) {
                    port.initCookie(new InitCookie(
                        markupConfig.getProducerEntity().getRegistrationContext()));
                }
            } catch (WSRPConsumerException e) {
                throw new ContainerException("no markup interface of producer " + id, e);
            } catch (Exception e) {
                // Any other failure, such as a fault from initCookie, ends here; the port is then
                // not cached, so the next request makes a new one and tries again.
                throw new ContainerException("initCookie failed at producer " + id, e);
            }
            // Reached only when the port was made (and its cookie set up when needed), so a failed
            // attempt leaves no entry behind.
            session.setAttribute(PORT + id, port);
        }
        return port;
    }

    public void resetMarkupPortType(WSRP_v1_Markup_PortType markupPortType,
        MarkupConfig markupConfig, ContainerRequest request) {
        // The given port is not consulted; only the producer's session entry is removed, so the
        // next getMarkupPortType makes a new port and, when required, a new init cookie.
        request.getHttpServletRequest().getSession(true)
            .removeAttribute(PORT + markupConfig.getProducerEntityId());
    }

    public String getProducerSessionId(MarkupConfig markupConfig, ContainerRequest request) {
        HttpSession session = request.getHttpServletRequest().getSession(true);
        // The entry is a two-element array: the producer's session ID at index 0 and the expiry
        // time, in epoch milliseconds, as a Long at index 1.
        Object[] s = (Object[]) session.getAttribute(getSessionKey(markupConfig));
        if (s == null) {
            return null;
        } else if (((Long) s[1]).longValue() < System.currentTimeMillis()) {
            session.removeAttribute(getSessionKey(markupConfig));
            return null;
        }
        return (String) s[0];
    }

    /** Keeps the session the producer gave (expires: seconds; -1 never). */
    public void processSessionContext(MarkupConfig markupConfig, ContainerRequest request,
        SessionContext sessionContext) {
        HttpSession session = request.getHttpServletRequest().getSession(true);
        // A missing context or session ID drops any stored session for this portlet instance, so
        // the next request is sent without one.
        if (sessionContext == null || sessionContext.getSessionID() == null) {
            session.removeAttribute(getSessionKey(markupConfig));
            return;
        }
        // Example: expires 300 at 1,000,000 ms gives 1,300,000; -1 becomes Long.MAX_VALUE, which
        // the expiry check in getProducerSessionId never reaches.
        long expires = sessionContext.getExpires() == -1 ? Long.MAX_VALUE
            : System.currentTimeMillis() + sessionContext.getExpires() * 1000L;
        session.setAttribute(getSessionKey(markupConfig),
            new Object[] {sessionContext.getSessionID(), new Long(expires)});
    }

    public void resetSessionId(String sessionId, MarkupConfig markupConfig,
        ContainerRequest request) {
        // The given session ID is not compared; the entry for this producer and portlet instance
        // is removed whatever it holds.
        request.getHttpServletRequest().getSession(true).removeAttribute(getSessionKey(markupConfig));
    }

    public String getCookieHandleKey(MarkupConfig markupConfig, ContainerRequest request) {
        // One key per producer and HTTP session, e.g. producer p1 in session ABC gives "p1|ABC",
        // so the key differs for each user session.
        return markupConfig.getProducerEntityId() + "|"
            + request.getHttpServletRequest().getSession(true).getId();
    }

    private static String getSessionKey(MarkupConfig markupConfig) {
        // Example: producer p1 with instance key ch gives "wsrp.consumer.producerSession.p1.ch",
        // so each portlet instance of a producer keeps its own session.
        return SESSION + markupConfig.getProducerEntityId() + "." + markupConfig.getPortletInstanceKey();
    }
}
