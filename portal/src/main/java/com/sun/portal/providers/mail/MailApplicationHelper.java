package com.sun.portal.providers.mail;

import com.sun.portal.providers.context.ProviderContext;
import com.sun.ssoadapter.SSOAdapter;

import java.net.URL;

import javax.mail.Message;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A mail application of the mail channel (MailProvider), named in the channel's
 * applicationHelpers: how the channel launches it, and its preference pages, which the
 * channel's edit page links to (appPref=NAME) and hands the requests of.
 */
public interface MailApplicationHelper {

    /** Set up for the channel and the user's mail SSO adapter. */
    public void init(MailProvider provider, SSOAdapter ssoAdapter);

    public void setName(String name);

    public String getName();

    /** The URL that launches the application; null when there is none. */
    public String getStartURL(MailProvider provider, HttpServletRequest req);

    /** The URL that opens the message in the application; null when there is none. */
    public String getMessageURL(MailProvider provider, HttpServletRequest req, Message message);

    /** The link of the channel's edit page to the application's preferences. */
    public String getAppHelperEditLink(HttpServletRequest req, ProviderContext pc);

    /** The application's preference page the request asks for; null when it can't be shown. */
    public StringBuffer getAppPrefsEdit(MailProvider provider, HttpServletRequest req,
                                        HttpServletResponse res);

    /** Takes a preference page's form; the URL to go to next. */
    public URL processAppPrefsEdit(MailProvider provider, HttpServletRequest req,
                                   HttpServletResponse res);
}
