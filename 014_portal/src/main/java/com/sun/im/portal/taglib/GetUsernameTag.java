package com.sun.im.portal.taglib;

import javax.servlet.jsp.JspException;

public class GetUsernameTag extends BaseIMTagSupport {
    
    public GetUsernameTag() {
    }
    
      // just put the username into wherever processResult() dumps it
    public int doStartTag() throws JspException {
        // Provider failures arrive already wrapped as IMTaglibException.
        processResult(getUsername());
        return SKIP_BODY;
    }
    
}
