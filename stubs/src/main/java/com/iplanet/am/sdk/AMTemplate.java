/*
 * Stand-in for the identity server's client SDK: an organization's template of a service
 * (entry cn=<service>,<organization DN>, objectclass template; one per service and
 * organization, whatever the template type).
 */
package com.iplanet.am.sdk;

import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;

public class AMTemplate extends AMObject {

    public static final int DYNAMIC_TEMPLATE = 302;

    AMTemplate(SSOToken token, String orgDN, String serviceName) {
        super(token, "cn=" + serviceName + "," + orgDN);
    }

    public boolean isExists() throws SSOException {
        DirectoryEntry e = Directory.getInstance().find(dn);
        return e != null && e.isA("template");
    }

    /** Makes the entry of this template. */
    void create(java.util.Map attrs) throws AMException, SSOException {
        Directory.getInstance().create(dn, "template");
        if (attrs != null) {
            setAttributes(attrs);
            store();
        }
    }
}
