/*
 * Passes getDummyPassword's value from the base tag class to processResult.
 */
package com.sun.im.portal.taglib.portlet;

import javax.servlet.jsp.JspException;

public class GetDummyPasswordTag extends BaseIMTagSupport {

    public int doStartTag() throws JspException {
        processResult(getDummyPassword());

        return SKIP_BODY;
    }
}
