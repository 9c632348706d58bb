/*
 * Passes the domain from the base tag class to processResult.
 */
package com.sun.im.portal.taglib.portlet;

import javax.servlet.jsp.JspException;

public class GetDomainTag extends BaseIMTagSupport {

    public int doStartTag() throws JspException {
        processResult(getDomain());

        return SKIP_BODY;
    }
}
