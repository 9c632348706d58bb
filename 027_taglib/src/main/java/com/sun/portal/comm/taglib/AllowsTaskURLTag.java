package com.sun.portal.comm.taglib;

import com.sun.portal.comm.url.CalURL;
import com.sun.portal.comm.url.URLBuilder;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <code>AllowsTaskURLTag</code> is a JSP Tag implementation that tests if
 * the underlying implementation supports a Task URL and
 * includes its body only if the url is supported.
 */
public class AllowsTaskURLTag extends TagSupport {
    public int doStartTag() throws JspException {
        // The nearest enclosing SessionTag supplies the URL builder; without one the tag cannot
        // decide and fails instead.
        SessionTag parent = (SessionTag)findAncestorWithClass(this, SessionTag.class);

        if (parent == null) {
            throw new JspTagException("AllowsTaskURLTag can not find a parent SessionTag");
        }

        URLBuilder urlb = parent.getURLBuilder();

        boolean allowed = false;

        // Only a CalURL can report task support; any other builder fails the cast, leaving allowed
        // false so the body is skipped.
        try {
            CalURL calu = (CalURL)urlb;
            allowed = calu.allowsTaskURL();
        } catch (ClassCastException cce) {
            // Nothing to do, allowed is false.
        }

        if (allowed) {
            return EVAL_BODY_INCLUDE;
        }

        return SKIP_BODY;
    }
}
