package com.sun.im.portal.taglib;

import javax.servlet.jsp.JspException;

public class GetTokenTag extends BaseIMTagSupport {
    
    public GetTokenTag() {
    }
    
      // just put the Token into wherever processResult() dumps it
    public int doStartTag() throws JspException {
        // Provider failures arrive already wrapped as IMTaglibException.
        processResult(getToken());
        return SKIP_BODY;
    }
    
}
