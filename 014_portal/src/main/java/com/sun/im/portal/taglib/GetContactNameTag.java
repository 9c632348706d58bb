package com.sun.im.portal.taglib;

import javax.servlet.jsp.JspException;

public class GetContactNameTag extends BaseIMTagSupport {
    
    public GetContactNameTag() {
    }
    
    /**
      * Retrieves the name from the parent's TaglibContact object and 
      * places it either in the page scope or in to the output writer.
      */    
    public int doStartTag() throws JspException {
        
        // Must be nested in obtainContact, whose contact is already resolved by the time this body
        // runs.
        ObtainContactTag parent = (ObtainContactTag) findAncestorWithClass(this, ObtainContactTag.class);
        if (parent == null)
            throw new IMTaglibException(IMTaglibException.INVALID_TAG_SEQUENCE, "getContactName not inside obtainContact");
        
        Object name = parent.getTaglibContact().getName();
        // Escaped only when printed into the page; a stored attribute keeps the raw name.
        if (mId == null && name != null)
            name = escapeHtml(name.toString());
        processResult(name);
        
        return SKIP_BODY;
    }
    
    /**
     * Escapes the five HTML special characters. For example, a<b & "c" becomes a&lt;b &amp;
     * &quot;c&quot;.
     */
    private static String escapeHtml(String s) {
        StringBuffer b = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': b.append("&amp;"); break;
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '"': b.append("&quot;"); break;
                case '\'': b.append("&#39;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }
    
}
