/*
 * Produces "true" or "false" according to whether the portlet runs in secure mode.
 */
package com.sun.im.portal.taglib.portlet;

import javax.servlet.jsp.JspException;

public class IsSecureModeTag extends BaseIMTagSupport {

    public int doStartTag() throws JspException {
        processResult(getSecureMode() ? "true" : "false");

        return SKIP_BODY;
    }
}
