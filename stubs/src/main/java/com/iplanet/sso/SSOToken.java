/*
 * Stand-in for the identity server's client SDK: the token of a signed-in user of the
 * in-memory directory. SSOTokenManager issues it and finds it again by its id.
 */
package com.iplanet.sso;

import com.iplanet.am.util.SystemProperties;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.Principal;
import java.util.ArrayList;
import java.util.List;

public class SSOToken {

    private final SSOTokenID id;
    private final Principal principal;
    private final List<SSOTokenListener> listeners = new ArrayList<SSOTokenListener>();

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

    /** The listener is told when the token ends (SSOTokenManager.destroyToken). */
    public void addSSOTokenListener(SSOTokenListener listener) throws SSOException {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    void fire(int type) {
        List<SSOTokenListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<SSOTokenListener>(listeners);
        }
        for (SSOTokenListener l : copy) {
            l.ssoTokenChanged(new SSOTokenEvent(this, type));
        }
    }
}
