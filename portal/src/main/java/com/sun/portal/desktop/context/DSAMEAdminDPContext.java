package com.sun.portal.desktop.context;

import com.iplanet.sso.SSOToken;

/**
 * The display profiles as an administrator, signed in with the token, works on them outside the
 * web application (command-line tools).
 */
public class DSAMEAdminDPContext extends DSAMEDPContext {

    private SSOToken token;

    public void init(SSOToken token) {
        this.token = token;
        init((javax.servlet.http.HttpServletRequest) null);
    }

    public SSOToken getSSOToken() {
        return token;
    }
}
