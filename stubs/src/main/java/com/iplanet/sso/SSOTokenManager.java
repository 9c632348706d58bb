/*
 * Stand-in for the identity server's client SDK: signs users of the in-memory directory
 * in (user DN or uid and its "userPassword"; not when its "inetuserstatus" is Inactive) and
 * keeps their tokens. A request carries its token id in the cookie, or else the request
 * parameter, named by the setting "com.iplanet.am.cookie.name" (default: the name its callers
 * default to).
 */
package com.iplanet.sso;

import com.iplanet.am.sdk.Directory;
import com.iplanet.am.sdk.DirectoryEntry;
import com.iplanet.am.util.SystemProperties;
import com.iplanet.authentication.AuthPrincipal;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.Principal;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

public class SSOTokenManager {

    private static final SSOTokenManager instance = new SSOTokenManager();

    private final Map<String, SSOToken> tokens = new ConcurrentHashMap<String, SSOToken>();
    private final SecureRandom random = new SecureRandom();

    private SSOTokenManager() {
    }

    public static SSOTokenManager getInstance() throws SSOException {
        return instance;
    }

    /** Signs the user in: the principal's name is a user DN or uid; an inactive user is refused. */
    public SSOToken createSSOToken(Principal principal, String password) throws SSOException {
        String name = principal == null ? null : principal.getName();
        DirectoryEntry user = Directory.getInstance().findUser(name);
        if (user == null || password == null || !password.equals(user.getFirst("userPassword"))) {
            throw new SSOException("sign-in failed for " + name);
        }
        if ("inactive".equalsIgnoreCase(user.getFirst("inetuserstatus"))) {
            throw new SSOException("the account of " + name + " is inactive");
        }
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder id = new StringBuilder();
        for (byte x : b) {
            id.append(String.format("%02x", x));
        }
        SSOToken token = new SSOToken(id.toString(), new AuthPrincipal(user.getDN()));
        tokens.put(id.toString(), token);
        return token;
    }

    /** The token whose id the request carries in the cookie or parameter. */
    public SSOToken createSSOToken(HttpServletRequest request) throws SSOException {
        String name = SystemProperties.get("com.iplanet.am.cookie.name", "iPlanetDirectoryPro");
        String id = null;
        Cookie[] cookies = request.getCookies();
        for (int i = 0; cookies != null && i < cookies.length && id == null; i++) {
            if (cookies[i].getName().equals(name)) {
                id = cookies[i].getValue();
            }
        }
        if (id == null) {
            id = request.getParameter(name);
        }
        if (id == null) {
            throw new SSOException("no " + name + " in the request");
        }
        try {
            return createSSOToken(URLDecoder.decode(id, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new SSOException(e);
        }
    }

    /** The token of that id. */
    public SSOToken createSSOToken(String tokenId) throws SSOException {
        SSOToken token = tokenId == null ? null : tokens.get(tokenId);
        if (token == null) {
            throw new SSOException("no valid token " + tokenId);
        }
        return token;
    }

    public boolean isValidToken(SSOToken token) {
        return token != null && tokens.get(token.getTokenID().toString()) == token;
    }

    /** Ends the token (sign-out) and tells its listeners. */
    public void destroyToken(SSOToken token) throws SSOException {
        if (token == null || !tokens.remove(token.getTokenID().toString(), token)) {
            throw new SSOException("no valid token");
        }
        token.fire(SSOTokenEvent.SSO_TOKEN_DESTROY);
    }
}
