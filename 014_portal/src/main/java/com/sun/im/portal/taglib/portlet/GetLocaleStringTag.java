package com.sun.im.portal.taglib.portlet;

import javax.servlet.jsp.JspException;

public class GetLocaleStringTag extends BaseIMTagSupport {

    public int doStartTag() throws JspException {
        // Writes the locale string supplied by the base class; there is no body.
        processResult(getLocaleString());

        return SKIP_BODY;
    }
}
