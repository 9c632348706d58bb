/*
 * Stand-in for the identity server's client SDK: hands out the schema managers of services.
 */
package com.sun.identity.sm;

import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;

public class ServiceManager {

    private final SSOToken token;

    public ServiceManager(SSOToken token) throws SSOException, SMSException {
        this.token = token;
    }

    public ServiceSchemaManager getSchemaManager(String serviceName, String version)
            throws SSOException, SMSException {
        return new ServiceSchemaManager(token, serviceName, version);
    }
}
