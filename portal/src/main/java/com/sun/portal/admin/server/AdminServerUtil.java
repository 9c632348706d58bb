package com.sun.portal.admin.server;

import com.iplanet.am.util.AdminUtils;
import com.iplanet.authentication.AuthPrincipal;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.admin.common.PSMBeanException;

/**
 * What the admin server's MBeans and the community's directory contributors share: the
 * administrator's sign-in to the directory (the settings com.sun.identity.authentication.super.user
 * and .password).
 */
public class AdminServerUtil {

    private static SSOToken token;

    /** A failed sign-in is the MBean's error error.psadmin.signin. */
    public static synchronized SSOToken getSSOToken() throws PSMBeanException {
        try {
            SSOTokenManager manager = SSOTokenManager.getInstance();
            if (token == null || !manager.isValidToken(token)) {
                token = manager.createSSOToken(new AuthPrincipal(AdminUtils.getAdminDN()),
                    new String(AdminUtils.getAdminPassword()));
            }
            return token;
        } catch (SSOException e) {
            throw new PSMBeanException("error.psadmin.signin", AdminUtils.getAdminDN(), e);
        }
    }
}
