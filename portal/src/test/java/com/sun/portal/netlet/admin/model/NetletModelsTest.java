/*
 * Exercises the Netlet service model and the user profile model against a signed-in administrator
 * request. Each test stores Netlet rules through one model, then builds a fresh model from a new
 * request and reads the rules back, so the check covers what was stored and not what one instance
 * holds. request() is also used by the desktop add-channel model test.
 */
package com.sun.portal.netlet.admin.model;

import static org.junit.Assert.assertEquals;

import com.iplanet.authentication.AuthPrincipal;
import com.iplanet.sso.SSOTokenManager;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Locale;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

/**
 * The Netlet admin models as the README's example uses them, on the Netlet service of the
 * directory stand-in.
 */
public class NetletModelsTest {

    /** A request of the signed-in administrator, as a console page has it. */
    public static HttpServletRequest request() throws Exception {
        // Signs the administrator in on each call; only the token's ID string is kept, for the
        // proxy to hand back.
        String token = SSOTokenManager.getInstance()
            .createSSOToken(new AuthPrincipal("amadmin"), "portaladmin").getTokenID().toString();
        // A dynamic proxy answers getLocale with English and getParameter("iPlanetDirectoryPro")
        // with the token ID. Every other call returns null, so a model that calls a method with a
        // primitive return type on this request fails with a NullPointerException.
        return (HttpServletRequest) Proxy.newProxyInstance(NetletModelsTest.class.getClassLoader(),
            new Class[] {HttpServletRequest.class}, (proxy, method, args) ->
                method.getName().equals("getLocale") ? Locale.ENGLISH
                : method.getName().equals("getParameter") && args[0].equals("iPlanetDirectoryPro") ? token : null);
    }

    @Test
    public void readsAndChangesTheServiceRules() throws Exception {
        NetletAdminServiceModel service = new NetletAdminServiceModelImpl(request(), "srapnetletadminmsgs", null,
            "srapNetletService", false);
        Set rules = Collections.singleton("Mail|mail.html|false|30143|mail.example.com|143");
        // Only sunPortalNetletRules is in the stored map; the cipher list checked below is not
        // passed to store.
        service.store(2, Collections.singletonMap("sunPortalNetletRules", rules));

        NetletAdminServiceModel again = new NetletAdminServiceModelImpl(request(), "srapnetletadminmsgs", null,
            "srapNetletService", false);
        assertEquals(rules, again.getNetletRules());
        assertEquals("Netlet rules", again.getNetletRulesI18NKey());
        assertEquals(Collections.singleton("SSL_RSA_WITH_RC4_128_MD5"), again.getNetletCipherList());
    }

    @Test
    public void readsAndChangesTheRulesOfAUser() throws Exception {
        NetletAdminUserProfileModelImpl user = new NetletAdminUserProfileModelImpl(request(), null);
        // The getters below are read only after initModel has been given the user's DN.
        user.initModel("uid=mary,ou=People,o=portal");
        assertEquals(Collections.singleton("Telnet|telnet.html|false|30000|localhost|23"), user.getNetletRules());
        assertEquals("Netlet rules", user.getAttrLabel("sunPortalNetletRules"));

        Set rules = Collections.singleton("Ssh|ssh.html|false|30022|localhost|22");
        user.store(Collections.singletonMap("sunPortalNetletRules", rules));
        NetletAdminUserProfileModelImpl again = new NetletAdminUserProfileModelImpl(request(), null);
        again.initModel("uid=mary,ou=People,o=portal");
        assertEquals(rules, again.getNetletRules());
    }
}
