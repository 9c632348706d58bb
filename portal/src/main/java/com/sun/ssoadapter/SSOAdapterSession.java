package com.sun.ssoadapter;

import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;

import javax.servlet.http.HttpServletRequest;

/**
 * The signed-in user that configurations and attributes are read for: the
 * user of a request's session, or of a token.
 */
public class SSOAdapterSession {

    private HttpServletRequest request = null;
    private SSOToken token = null;

    public SSOAdapterSession(HttpServletRequest request) {
        this.request = request;
    }

    public SSOAdapterSession(SSOToken token) {
        this.token = token;
    }

    public SSOToken getSSOToken() throws SSOException {
        if (token == null) {
            token = SSOTokenManager.getInstance().createSSOToken(request);
        }
        return token;
    }
}
