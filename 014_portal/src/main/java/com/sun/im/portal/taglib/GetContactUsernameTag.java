package com.sun.im.portal.taglib;

import java.net.URLEncoder;

import javax.servlet.jsp.JspException;

public class GetContactUsernameTag extends BaseIMTagSupport {
    
    public GetContactUsernameTag() {
    }
    
    /**
      * Retrieves the username from the parent's TaglibContact object and 
      * places it either in the page scope or in to the output writer.
      */    
    public int doStartTag() throws JspException {
        ObtainContactTag parent = (ObtainContactTag) findAncestorWithClass(this, ObtainContactTag.class);
        if (parent == null)
            throw new IMTaglibException(IMTaglibException.INVALID_TAG_SEQUENCE, "getContactUsername not inside obtainContact");
        
        // URL-encoded for both printed and stored output, using the platform default encoding. For
        // example, "a b@c" becomes "a+b%40c".
        processResult(URLEncoder.encode(parent.getTaglibContact().getUsername()));
        
        return SKIP_BODY;
    }
    
}
