package com.sun.portal.rewriter.services.idsame;

import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.sun.identity.sm.SMSException;
import com.sun.identity.sm.ServiceConfig;
import com.sun.identity.sm.ServiceConfigManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The rewriter's rule sets as the identity server keeps them: the values (one rule set
 * document each) of the attribute sunPortalRewriterRuleset of the configuration
 * SunPortalRewriterGlobal below the global configuration of the service
 * SunPortalRewriterService, read and written with the given sign-in.
 */
public class IDSAMEDataService {

    public static final String SERVICE_NAME = "SunPortalRewriterService";
    public static final String CONFIG_NAME = "SunPortalRewriterGlobal";
    public static final String ATTRIBUTE_NAME = "sunPortalRewriterRuleset";

    private final ServiceConfig config;

    public IDSAMEDataService(SSOToken token) throws SSOException, SMSException {
        config = new ServiceConfigManager(SERVICE_NAME, token).getGlobalConfig(null)
            .getSubConfig(CONFIG_NAME);
        if (config == null) {
            throw new SMSException("no configuration " + CONFIG_NAME + " of " + SERVICE_NAME);
        }
    }

    /** The stored rule set documents. */
    public Set getRuleSets() {
        Set values = (Set) config.getAttributes().get(ATTRIBUTE_NAME);
        return values == null ? new HashSet() : new HashSet(values);
    }

    public void setRuleSets(Set documents) {
        try {
            config.setAttributes(Collections.singletonMap(ATTRIBUTE_NAME, new HashSet(documents)));
        } catch (SSOException | SMSException e) {
            throw new IllegalStateException("can't store the rule sets: " + e.getMessage(), e);
        }
    }
}
