package com.sun.portal.comm.taglib;

import com.sun.portal.comm.url.CalURL;
import com.sun.portal.comm.url.URLBuilder;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * This tag includes its body only if the calendar backend in anyway supports
 * the View url.  If not the body is skipped.
 */
public class AllowsViewURLTag extends TagSupport {

    public int doStartTag() throws JspException {
        // The nearest enclosing SessionTag supplies the URL builder; without one the tag cannot
        // decide and fails instead.
        SessionTag parent =
                (SessionTag)findAncestorWithClass(this, SessionTag.class);

        if (parent == null) {
            throw new JspTagException("AllowsViewURLTag can not find a parent SessionTag");
        }

        URLBuilder urlb = parent.getURLBuilder();

        boolean allowed = false;

        // Only a CalURL can report view support; any other builder fails the cast, leaving allowed
        // false so the body is skipped.
        try {
            CalURL calu = (CalURL)urlb;
            allowed = calu.allowsViewURL();
        } catch (ClassCastException cce) {
            // Nothing to do allowed is false.
        }

        if (allowed) {
            return EVAL_BODY_INCLUDE;
        }

        return SKIP_BODY;
    }
}
