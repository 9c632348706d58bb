package com.sun.portal.wsrp.consumer.markup;

import com.sun.portal.container.ContainerException;
import com.sun.portal.container.ContainerRequest;
import com.sun.portal.wsrp.common.stubs.SessionContext;
import com.sun.portal.wsrp.common.stubs.WSRP_v1_Markup_PortType;

/**
 * The consumer's sessions with producers, per user session: the markup port (keeping the
 * producer's cookies) and the producer's session of each portlet.
 */
public interface ProducerSessionManager {

    public WSRP_v1_Markup_PortType getMarkupPortType(MarkupConfig markupConfig,
        ContainerRequest request) throws ContainerException;

    /** Drops the port (after a cookie fault), so the next one starts a new cookie. */
    public void resetMarkupPortType(WSRP_v1_Markup_PortType markupPortType,
        MarkupConfig markupConfig, ContainerRequest request) throws ContainerException;

    /** Null when the producer gave no session. */
    public String getProducerSessionId(MarkupConfig markupConfig, ContainerRequest request)
        throws ContainerException;

    public void processSessionContext(MarkupConfig markupConfig, ContainerRequest request,
        SessionContext sessionContext) throws ContainerException;

    public void resetSessionId(String sessionId, MarkupConfig markupConfig,
        ContainerRequest request) throws ContainerException;

    /** The key the resource proxy finds the user's producer cookies by. */
    public String getCookieHandleKey(MarkupConfig markupConfig, ContainerRequest request)
        throws ContainerException;
}
