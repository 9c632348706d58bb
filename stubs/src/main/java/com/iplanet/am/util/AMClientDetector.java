/*
 * Stand-in for the identity server's client SDK: picks the client type of a request: the
 * first client entry (cn=<type>,ou=clients, see com.iplanet.am.sdk.Directory) whose
 * "userAgent" value is part of the request's User-Agent header; else the type that the
 * setting "com.iplanet.services.cdm.default.client" names (default genericHTML).
 */
package com.iplanet.am.util;

import com.iplanet.am.sdk.Directory;
import com.iplanet.am.sdk.DirectoryEntry;

import java.util.Set;

import javax.servlet.http.HttpServletRequest;

public class AMClientDetector {

    public String getClientType(HttpServletRequest request) {
        String agent = request.getHeader("User-Agent");
        if (agent != null) {
            for (DirectoryEntry e : Directory.getInstance().children("ou=clients", "client")) {
                Set<String> patterns = e.get("userAgent");
                for (String p : patterns == null ? java.util.Collections.<String>emptySet() : patterns) {
                    if (agent.contains(p)) {
                        return Directory.rdnValue(e.getDN());
                    }
                }
            }
        }
        return SystemProperties.get("com.iplanet.services.cdm.default.client", "genericHTML");
    }
}
