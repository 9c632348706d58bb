/*
 * Turns a request or session into a ClientAwareUserContext by opening a DSAMEConnection from the
 * session's SSO token; an invalid session surfaces as SAALException.
 */
package com.sun.ssoadapter.config;

import com.iplanet.sso.SSOException;
import com.sun.ssoadapter.SSOAdapterSession;

import javax.servlet.http.HttpServletRequest;

/**
 * Gives the client-aware attribute context of a signed-in user.
 */
public class PSClientAwareContextFactory {

    /**
     * One shared instance, created when the class loads; it holds no state.
     */
    private static PSClientAwareContextFactory instance = new PSClientAwareContextFactory();

    public static PSClientAwareContextFactory getInstance() {
        return instance;
    }

    public ClientAwareUserContext getClientAwareUserContext(HttpServletRequest request)
        throws SAALException {
        return getClientAwareUserContext(new SSOAdapterSession(request));
    }

    public ClientAwareUserContext getClientAwareUserContext(SSOAdapterSession session)
        throws SAALException {
        try {
            // Each call opens a new connection, so contexts never share one.
            return new ClientAwareUserContext(new DSAMEConnection(session.getSSOToken()));
        } catch (SSOException se) {
            throw new SAALException("no valid session: " + se.getMessage());
        } catch (IllegalStateException ise) {
            throw new SAALException(ise.getMessage());
        }
    }
}
