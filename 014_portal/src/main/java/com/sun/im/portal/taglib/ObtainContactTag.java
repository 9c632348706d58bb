package com.sun.im.portal.taglib;

import javax.servlet.jsp.JspException;

/**
 * Makes a contact from a page variable available to nested getContact* tags.
 */
public class ObtainContactTag extends BaseIMTagSupport {
    
    private String mContact;
    private TaglibContact tlContact;
    
    public ObtainContactTag() {
    }
    
    public void setContact(String c) {
        if (c != null && c.length() > 0)
            mContact = c;
    }
    
    /**
      * Retrieves the named contact that is then stored 
      * for retrieval by child tags.
      *
      * @return tag processing instructions
      */
    public int doStartTag() throws JspException {
        
        if (mContact == null)
            throw new IMTaglibException(IMTaglibException.UNDEFINED_PARAMETER, "contact");
        // Only "$name" is accepted, because the contact has to come from a scoped variable; a
        // literal is rejected.
        if (!isContextVariable(mContact))
            throw new IMTaglibException(IMTaglibException.INVALID_PARAMETER, mContact);
        
            // resolve the parameter (ensuring that it actually denotes a variable)
        tlContact = (TaglibContact) resolveParameter(mContact);
        
        // allow the body to be processed
        return EVAL_BODY_INCLUDE;
    }
    
    public TaglibContact getTaglibContact() {
        return tlContact;
    }
}
