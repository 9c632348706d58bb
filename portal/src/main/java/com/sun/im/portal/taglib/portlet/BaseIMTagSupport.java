package com.sun.im.portal.taglib.portlet;

import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.am.sdk.AMUser;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.identity.security.DecryptAction;
import com.sun.im.portal.taglib.IMTaglibException;
import com.sun.im.portal.util.NetletRule;
import com.sun.im.service.CollaborationException;
import com.sun.im.service.CollaborationSession;
import com.sun.im.service.CollaborationSessionFactory;

import java.security.AccessController;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.portlet.PortletConfig;
import javax.portlet.PortletPreferences;
import javax.portlet.RenderRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * Base for the IM tags of the IM portlet's JSPs: the channel's BaseIMTagSupport, with the
 * channel's properties read from the portlet's preferences (server, port, authMethod,
 * authUsernameAttr, username, password, domain, netletRule, ...). The portlet objects are the
 * request attributes the portlet container sets for an included JSP.
 */
public class BaseIMTagSupport extends com.sun.im.portal.taglib.BaseIMTagSupport {
    private static final String SECURE_DOWNLOAD_PORT = "secureDownloadPort";
    private static final String SECURE_PORT = "securePort";

    private static CollaborationSessionFactory factory;

    // the render request of the portlet that includes this page
    protected RenderRequest getRenderRequest() {
        return (RenderRequest) pageContext.getRequest().getAttribute("javax.portlet.request");
    }

    protected PortletPreferences getPortletPrefs() {
        return getRenderRequest().getPreferences();
    }

    /** The name of the portlet that includes this page. */
    protected String getChannelname() {
        return ((PortletConfig) pageContext.getRequest().getAttribute("javax.portlet.config"))
            .getPortletName();
    }

    /** The IM domain: the preference "domain". */
    protected String getDomain() {
        return getPortletPrefs().getValue("domain", "");
    }

    protected String getLocaleString() {
        return getRenderRequest().getLocale().toString();
    }

    /** As many stars as the stored password has characters, for the edit form. */
    protected String getDummyPassword() {
        String pw = (String) AccessController.doPrivileged(
            new DecryptAction(getPortletPrefs().getValue("password", "")));
        StringBuffer dummy = new StringBuffer();
        for (int i = 0; pw != null && i < pw.length(); i++) {
            dummy.append("*");
        }
        return dummy.toString();
    }

    protected CollaborationSession getCollaborationSession()
        throws IMTaglibException, CollaborationException {
        synchronized (BaseIMTagSupport.class) {
            if (factory == null) {
                factory = new CollaborationSessionFactory();
            }
        }
        PortletPreferences prefs = getPortletPrefs();
        return factory.getSession(prefs.getValue("server", "") + ":" + prefs.getValue("port", ""),
                                  getUsername(), getToken(), null);
    }

    /**
     * authMethod "idsvr": the user's directory attribute named by authUsernameAttr; "ldap": the
     * preference "username".
     */
    public String getUsername() throws IMTaglibException {
        try {
            PortletPreferences prefs = getPortletPrefs();
            String authMethod = prefs.getValue("authMethod", "");
            if (authMethod.equals("idsvr")) {
                return getUser(getSSOToken()).getStringAttribute(
                    prefs.getValue("authUsernameAttr", ""));
            } else if (authMethod.equals("ldap")) {
                return prefs.getValue("username", "");
            }
            throw new IMTaglibException("invalid authMethod: " + authMethod);
        } catch (IMTaglibException e) {
            throw e;
        } catch (Exception e) {
            throw new IMTaglibException(e);
        }
    }

    /** authMethod "idsvr": the user's token id; "ldap": the decrypted preference "password". */
    public String getToken() throws IMTaglibException {
        try {
            PortletPreferences prefs = getPortletPrefs();
            String authMethod = prefs.getValue("authMethod", "");
            if (authMethod.equals("idsvr")) {
                return getSSOToken().getTokenID().toString();
            } else if (authMethod.equals("ldap")) {
                String pw = prefs.getValue("password", "");
                return pw.length() == 0 ? pw
                    : (String) AccessController.doPrivileged(new DecryptAction(pw));
            }
            throw new IMTaglibException("invalid authMethod: " + authMethod);
        } catch (IMTaglibException e) {
            throw e;
        } catch (Exception e) {
            throw new IMTaglibException(e);
        }
    }

    private SSOToken getSSOToken() throws Exception {
        return SSOTokenManager.getInstance().createSSOToken(
            (HttpServletRequest) pageContext.getRequest());
    }

    private static AMUser getUser(SSOToken token) throws Exception {
        return new AMStoreConnection(token).getUser(token.getPrincipal().getName());
    }

    protected String getSecureDownloadPort() throws IMTaglibException {
        if (pageContext.getAttribute(SECURE_DOWNLOAD_PORT) == null) {
            getIMNetletRule();
        }
        return (String) pageContext.getAttribute(SECURE_DOWNLOAD_PORT);
    }

    protected String getSecureIMPort() throws IMTaglibException {
        if (pageContext.getAttribute(SECURE_PORT) == null) {
            getIMNetletRule();
        }
        return (String) pageContext.getAttribute(SECURE_PORT);
    }

    /**
     * The user's Netlet rule named by the preference "netletRule" ("name|x|download|rule"): the
     * download port is the user's default loopback port when the download field is "true", else
     * its text before ':'; the IM port is the rule field's text before ':'.
     */
    private void getIMNetletRule() throws IMTaglibException {
        try {
            AMUser user = getUser(getSSOToken());
            String ruleName = getPortletPrefs().getValue("netletRule", "");
            String strRule = null;
            for (Iterator i = user.getAttribute(NetletRule.NETLET_RULE).iterator();
                 strRule == null && i.hasNext(); ) {
                String rule = (String) i.next();
                if (rule.startsWith(ruleName + "|")) {
                    strRule = rule;
                }
            }
            if (strRule == null) {
                throw new IMTaglibException("Undefined netletRule (" + ruleName + ") in portlet "
                                            + getChannelname());
            }
            StringTokenizer st = new StringTokenizer(strRule, "|");
            st.nextToken();
            st.nextToken();
            String downloadinfo = st.nextToken();
            String secureDownloadPort = downloadinfo.equals("true")
                ? user.getStringAttribute(NetletRule.NETLET_DEFAULT_PORT)
                : new StringTokenizer(downloadinfo, ":").nextToken();
            pageContext.setAttribute(SECURE_PORT, new StringTokenizer(st.nextToken(), ":").nextToken());
            pageContext.setAttribute(SECURE_DOWNLOAD_PORT, secureDownloadPort);
        } catch (IMTaglibException e) {
            throw e;
        } catch (Exception e) {
            throw new IMTaglibException(e);
        }
    }
}
