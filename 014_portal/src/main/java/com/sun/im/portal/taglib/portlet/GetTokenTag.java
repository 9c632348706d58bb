/*
 * Passes the token from the base tag class to processResult.
 */
package com.sun.im.portal.taglib.portlet;

import javax.servlet.jsp.JspException;

public class GetTokenTag extends BaseIMTagSupport {

    public int doStartTag() throws JspException {
        processResult(getToken());

        return SKIP_BODY;
    }
}
