package com.sun.im.portal.taglib;

import javax.servlet.jsp.JspException;

public class GetContactPresenceTag extends BaseIMTagSupport {
    
    public GetContactPresenceTag() {
    }
    
    /**
      * Retrieves the presence status from the parent's TaglibContact object and 
      * places it either in the page scope or in to the output writer.
      */    
    public int doStartTag() throws JspException {
        // Must be nested in obtainContact, which supplies the contact.
        ObtainContactTag parent = (ObtainContactTag) findAncestorWithClass(this, ObtainContactTag.class);
        if (parent == null)
            throw new IMTaglibException(IMTaglibException.INVALID_TAG_SEQUENCE, "getContactPresence not inside obtainContact");
        
        Object presence = parent.getTaglibContact().getPresence();
        // Escaped only when printed; a stored attribute keeps the raw presence object, not its
        // string form.
        if (mId == null && presence != null)
            presence = escapeHtml(presence.toString());
        processResult(presence);
        
        return SKIP_BODY;
    }
    
    /**
     * Replaces & < > " and ' with entities. For example, 'x' becomes &#39;x&#39;.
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
