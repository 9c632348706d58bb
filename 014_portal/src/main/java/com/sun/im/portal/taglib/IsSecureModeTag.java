/*
 * Outputs or stores "true" or "false" depending on whether the request sets secure mode with
 * secure=yes.
 */
package com.sun.im.portal.taglib;

import javax.servlet.jsp.JspException;

public class IsSecureModeTag extends BaseIMTagSupport {
    public IsSecureModeTag() {
    }

    public int doStartTag() throws JspException {
	processResult(getSecureMode() ? "true" : "false");
	return SKIP_BODY;
    }
}
