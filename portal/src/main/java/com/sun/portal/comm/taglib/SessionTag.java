package com.sun.portal.comm.taglib;

import com.sun.portal.comm.url.ABURL;
import com.sun.portal.comm.url.CalURL;
import com.sun.portal.comm.url.MailURL;
import com.sun.portal.comm.url.URLBuilder;
import com.sun.portal.providers.ProviderAdapter;
import com.sun.portal.providers.ProviderException;

import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * The session of a communication client for the URL tags inside it: the attribute type
 * ("calendar", "mail" or "addressbook") picks the URL builder (CalURL, MailURL, ABURL), whose URL
 * patterns are the collection property "TYPEURLs" of the channel that runs the page.
 */
public class SessionTag extends TagSupport {
    private String type = null;
    private URLBuilder urlBuilder = null;

    public void setType(String type) {
        this.type = type;
    }

    public URLBuilder getURLBuilder() {
        return urlBuilder;
    }

    public int doStartTag() throws JspException {
        ProviderAdapter provider = (ProviderAdapter) pageContext.getAttribute("JSPProvider");
        if (provider == null) {
            throw new JspTagException("SessionTag: no channel runs this page");
        }
        Map patterns;
        try {
            patterns = provider.getMapProperty(type + "URLs");
        } catch (ProviderException e) {
            throw new JspTagException("SessionTag: " + e.getMessage());
        }
        if ("calendar".equals(type)) {
            urlBuilder = new CalURL(patterns);
        } else if ("mail".equals(type)) {
            urlBuilder = new MailURL(patterns);
        } else if ("addressbook".equals(type)) {
            urlBuilder = new ABURL(patterns);
        } else {
            throw new JspTagException("SessionTag: unknown type " + type);
        }
        return EVAL_BODY_INCLUDE;
    }
}
