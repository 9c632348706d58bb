package com.sun.portal.comm.taglib;

import com.sun.portal.comm.url.MailURL;
import com.sun.portal.comm.url.URLBuilder;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <code>AllowsMessageURLTag</code> is a JSP Tag implementation that tests if
 * the underlying implementation supports a Mail Message URL and
 * includes its body only if the url is supported.
 */
public class AllowsMessageURLTag extends TagSupport {
    public int doStartTag() throws JspException {
        // The nearest enclosing SessionTag supplies the URL builder; without one the tag cannot
        // decide and fails instead.
        SessionTag parent =
                (SessionTag)findAncestorWithClass(this, SessionTag.class);

        if (parent == null) {
            throw new JspTagException("AllowsMessageURLTag can not find a parent SessionTag");
        }

        URLBuilder urlb = parent.getURLBuilder();

        boolean allow = false;

        // Only a MailURL can report message support; any other builder fails the cast, leaving
        // allow false so the body is skipped.
        try {
            MailURL mailu = (MailURL)urlb;
            allow = mailu.allowsMessageURL();
        } catch (ClassCastException cce) {
            // Nothing to do, allowed is false.
        }

        if (allow) {
            return EVAL_BODY_INCLUDE;
        }

        return SKIP_BODY;
    }
}
