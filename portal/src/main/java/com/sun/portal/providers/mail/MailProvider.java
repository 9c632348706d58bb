package com.sun.portal.providers.mail;

import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.providers.ProfileProviderAdapter;
import com.sun.portal.providers.ProviderException;
import com.sun.ssoadapter.SSOAdapterFactory;

import java.net.URL;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * The mail channel: the signed-in user's mail applications, reached through the user's SSO
 * adapter configuration that the property ssoAdapter names. Its collection property
 * applicationHelpers names the applications (NAME: MailApplicationHelper class); each is made
 * once for the user's session. The content (content.template, tag applications) links to each
 * application's start URL; the edit page (edit.template, tag applicationLinks) links to each
 * one's preferences, which are the application's pages when the request names it (appPref=NAME),
 * headed by the message of a refused change (error=TEXT).
 */
public class MailProvider extends ProfileProviderAdapter {

    public StringBuffer getContent(HttpServletRequest req, HttpServletResponse res)
        throws ProviderException {
        StringBuffer links = new StringBuffer();
        for (Iterator i = getMapProperty("applicationHelpers").keySet().iterator(); i.hasNext(); ) {
            String name = (String) i.next();
            String url = getHelper(name, req).getStartURL(this, req);
            if (url != null) {
                links.append("<a href=\"").append(url).append("\">").append(name).append("</a><br>");
            }
        }
        Hashtable tags = new Hashtable();
        tags.put("applications", links);
        return getTemplate("content.template", tags);
    }

    public StringBuffer getEdit(HttpServletRequest req, HttpServletResponse res)
        throws ProviderException {
        String app = req.getParameter("appPref");
        if (app != null) {
            StringBuffer page = getHelper(app, req).getAppPrefsEdit(this, req, res);
            if (page == null) {
                throw new ProviderException("MailProvider.getEdit(): no page of " + app);
            }
            String error = req.getParameter("error");
            return error == null ? page : page.insert(0, "<p>" + escape(error) + "</p>\n");
        }
        StringBuffer links = new StringBuffer();
        for (Iterator i = getMapProperty("applicationHelpers").keySet().iterator(); i.hasNext(); ) {
            links.append(getHelper((String) i.next(), req).getAppHelperEditLink(req, getProviderContext()));
        }
        Hashtable tags = new Hashtable();
        tags.put("applicationLinks", links);
        return getTemplate("edit.template", tags);
    }

    public URL processEdit(HttpServletRequest req, HttpServletResponse res)
        throws ProviderException {
        String app = req.getParameter("appPref");
        return app == null ? null : getHelper(app, req).processAppPrefsEdit(this, req, res);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The user's application of that name, set up for this request's channel. */
    private MailApplicationHelper getHelper(String name, HttpServletRequest req)
        throws ProviderException {
        Map helpers = getMapProperty("applicationHelpers");
        if (!helpers.containsKey(name)) {
            throw new ProviderException("MailProvider: no mail application " + name);
        }
        HttpSession session = req.getSession();
        String key = MailProvider.class.getName() + "." + getName() + "." + name;
        try {
            MailApplicationHelper helper = (MailApplicationHelper) session.getAttribute(key);
            if (helper == null) {
                helper = (MailApplicationHelper) Class.forName((String) helpers.get(name))
                    .getDeclaredConstructor().newInstance();
                helper.setName(name);
                session.setAttribute(key, helper);
            }
            helper.init(this, SSOAdapterFactory.getInstance().getSSOAdapter(
                getStringProperty("ssoAdapter"), SSOTokenManager.getInstance().createSSOToken(req)));
            return helper;
        } catch (ProviderException e) {
            throw e;
        } catch (Exception e) {
            throw new ProviderException("MailProvider: mail application " + name, e);
        }
    }
}
