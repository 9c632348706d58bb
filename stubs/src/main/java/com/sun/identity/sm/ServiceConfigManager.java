/*
 * Stand-in for the identity server's client SDK: the configurations of one service; the
 * global one is the entry ou=config,ou=<service>,ou=services of the in-memory directory
 * (com.iplanet.am.sdk.Directory), made empty when the data has none.
 */
package com.sun.identity.sm;

import com.iplanet.am.sdk.Directory;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;

public class ServiceConfigManager {

    private final String serviceName;

    public ServiceConfigManager(SSOToken token, String serviceName, String version)
            throws SSOException, SMSException {
        this(serviceName, token);
    }

    public ServiceConfigManager(String serviceName, SSOToken token)
            throws SSOException, SMSException {
        if (!SSOTokenManager.getInstance().isValidToken(token)) {
            throw new SSOException("token is not valid");
        }
        this.serviceName = serviceName;
    }

    /** The global configuration (the directory keeps one group, whatever the name). */
    public ServiceConfig getGlobalConfig(String groupName) throws SSOException, SMSException {
        return new ServiceConfig(Directory.getInstance().create(
            "ou=config,ou=" + serviceName + ",ou=services", "config"));
    }
}
