package com.sun.portal.comm.taglib;

import com.sun.portal.comm.url.ABURL;
import com.sun.portal.comm.url.URLBuilder;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <code>AllowsContactURLTag</code> is a JSP Tag that includes its body only
 * if the underlying implementation supports the contact URL.
 */
public class AllowsContactURLTag extends TagSupport {
    public int doStartTag() throws JspException {
        // The nearest enclosing SessionTag supplies the URL builder; without one the tag cannot
        // decide and fails instead.
        SessionTag parent =(SessionTag)findAncestorWithClass(this, SessionTag.class);

        if (parent == null) {
            throw new JspTagException("AllowsContactURLTag can not find a parent SessionTag");
        }

        URLBuilder urlb  = parent.getURLBuilder();

        boolean allowed = false;

        // Only an ABURL can report contact support; any other builder fails the cast, leaving
        // allowed false so the body is skipped.
        try {
            ABURL abURL = (ABURL)urlb;
            allowed = abURL.allowsContactURL();
        } catch (ClassCastException cce) {
            // Allows is false if we can't cast to an ABURL
        }

        if (allowed) {
            return EVAL_BODY_INCLUDE;
        }

        return SKIP_BODY;
    }
}
