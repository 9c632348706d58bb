/*
 * Produces the display name of the contact held by the enclosing ObtainContactTag.
 */
package com.sun.im.portal.taglib.portlet;

import com.sun.im.portal.taglib.IMTaglibException;

import javax.servlet.jsp.JspException;

public class GetContactNameTag extends BaseIMTagSupport {

    /**
     * Class object looked up on first use and then reused by later tag instances.
     */
    static Class obtainContactTagClass = null;

    public int doStartTag() throws JspException {

	ObtainContactTag parent = (ObtainContactTag) findAncestorWithClass(
		this,
		obtainContactTagClass == null ?
		    obtainContactTagClass =
			classForName("com.sun.im.portal.taglib.portlet.ObtainContactTag") :
		    obtainContactTagClass);
	// Used outside an obtainContact tag, this tag fails with INVALID_TAG_SEQUENCE.
	if (parent == null)
	    throw new IMTaglibException(IMTaglibException.INVALID_TAG_SEQUENCE,
		"getContactName not inside obtainContact");

        processResult(parent.getTaglibContact().getName());

	return SKIP_BODY;
    }
    
    /**
     * A missing class becomes NoClassDefFoundError, an Error, so callers catching Exception do not
     * catch it.
     */
    static Class classForName(String className) {
        try {
             return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
