package com.sun.portal.rewriter;

import com.iplanet.am.util.AdminUtils;
import com.iplanet.authentication.AuthPrincipal;
import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.rewriter.rom.RuleSetManager;
import com.sun.portal.rewriter.services.idsame.IDSAMEDataService;

/**
 * The rewriter module of a web application: the rule sets it works with.
 */
public class RewriterModule {

    private static RuleSetManager ruleSetManager;

    /**
     * Takes the rule sets from the identity server (IDSAME), read and written as its
     * administrator (the settings com.sun.identity.authentication.super.user and .password).
     */
    public static synchronized void initIDSAME() {
        if (ruleSetManager != null) {
            return;
        }
        try {
            ruleSetManager = new RuleSetManager(new IDSAMEDataService(
                SSOTokenManager.getInstance().createSSOToken(new AuthPrincipal(AdminUtils.getAdminDN()),
                                                             new String(AdminUtils.getAdminPassword()))));
        } catch (Exception e) {
            throw new IllegalStateException("RewriterModule: can't read the rule sets of the identity server", e);
        }
    }

    /** The module's rule sets; null before the module is initialized. */
    public static RuleSetManager getRuleSetManager() {
        return ruleSetManager;
    }
}
