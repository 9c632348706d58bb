/*
 * Passes the username from the base tag class to processResult.
 */
package com.sun.im.portal.taglib.portlet;

import javax.servlet.jsp.JspException;

public class GetUsernameTag extends BaseIMTagSupport {

    public int doStartTag() throws JspException {
        processResult(getUsername());

        return SKIP_BODY;
    }
}
