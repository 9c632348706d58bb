package com.sun.portal.comm.taglib;

import com.sun.portal.comm.url.URLBuilder;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <code>AllowsStartURLTag</code> is a JSP Tag implementation that checks
 * if a URL builder supports the Start URL and includes its body only
 * if it is supported.
 */
public class AllowsStartURLTag extends TagSupport {
    public int doStartTag() throws JspException {
        // The nearest enclosing SessionTag supplies the URL builder, or the tag fails.
        SessionTag parent = (SessionTag)findAncestorWithClass(this, SessionTag.class);

        if (parent == null) {
            throw new JspTagException("AllowsStartURLTag can not find a parent SessionTag");
        }

        URLBuilder urlb = parent.getURLBuilder();

        // Every URLBuilder answers this itself, so no cast or ClassCastException handling is
        // needed here.
        boolean allowed = urlb.allowsStartURL();

        if (allowed ) {
            return EVAL_BODY_INCLUDE;
        }

        return SKIP_BODY;
    }
}
