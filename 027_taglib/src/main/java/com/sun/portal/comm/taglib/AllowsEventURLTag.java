package com.sun.portal.comm.taglib;

import com.sun.portal.comm.url.CalURL;
import com.sun.portal.comm.url.URLBuilder;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/** 
 * This tag includes its body only if the calendar backend in anyway supports
 * the calendar event url.  If not the body is skipped.
 */
public class AllowsEventURLTag extends TagSupport {
    public int doStartTag() throws JspException {
        // The nearest enclosing SessionTag supplies the URL builder; without one the tag cannot
        // decide and fails instead.
        SessionTag parent =
                (SessionTag)findAncestorWithClass(this, SessionTag.class);

        if (parent == null) {
            throw new JspTagException("AllowsEventURLTag can not find a parent SessionTag");
        }

        URLBuilder urlb = parent.getURLBuilder();

        boolean allow = false;

        // Only a CalURL can report event support; any other builder fails the cast, leaving allow
        // false so the body is skipped.
        try {
            CalURL calu = (CalURL)urlb;
            allow = calu.allowsEventURL();
        } catch (ClassCastException cce) {
            // Nothing to do.
        }

        if (allow) {
            return EVAL_BODY_INCLUDE;
        }

        return SKIP_BODY;
    }
}
