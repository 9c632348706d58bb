/*
 * Passes the channel name from the base tag class to processResult.
 */
package com.sun.im.portal.taglib.portlet;

import javax.servlet.jsp.JspException;

public class GetChannelnameTag extends BaseIMTagSupport {

    public int doStartTag() throws JspException {
        processResult(getChannelname());

        return SKIP_BODY;
    }
}
