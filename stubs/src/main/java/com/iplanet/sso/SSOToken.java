/*
 * Stand-in for the identity server's client SDK: the token of a signed-in user of the
 * in-memory directory. SSOTokenManager issues it and finds it again by its id.
 */
package com.iplanet.sso;

import com.iplanet.am.util.SystemProperties;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.Principal;

public class SSOToken {

    private final SSOTokenID id;
    private final Principal principal;

    SSOToken(String id, Principal principal) {
        this.id = new SSOTokenID(id);
        this.principal = principal;
    }

    /** The signed-in user; its name is the user's DN. */
    public Principal getPrincipal() throws SSOException {
        return principal;
    }

    public SSOTokenID getTokenID() {
        return id;
    }

    /** The URL with the token id added as the parameter that SSOTokenManager reads. */
    public String encodeURL(String url) throws SSOException {
        String name = SystemProperties.get("com.iplanet.am.cookie.name", "iPlanetDirectoryPro");
        try {
            return url + (url.indexOf('?') < 0 ? '?' : '&') + name + "="
                + URLEncoder.encode(id.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new SSOException(e);
        }
    }
}
