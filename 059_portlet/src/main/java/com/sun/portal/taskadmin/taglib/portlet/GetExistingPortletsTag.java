/*
 * JSP tag that reads the set of existing portlets from the PortletTaskAdmin of the enclosing
 * ObtainPortletAdminTag and passes it to the base class's processResult. It takes no attributes. A
 * TaskAdminException is rethrown as a TaskAdminTaglibException with a message localized through
 * the admin's resource bundle.
 */
package com.sun.portal.taskadmin.taglib.portlet;

import com.sun.portal.taskadmin.PortletTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import java.util.Set;

import javax.servlet.jsp.JspException;

public class GetExistingPortletsTag extends BaseTaskAdminTagSupport {

    public int doStartTag() throws JspException {

        ObtainPortletAdminTag parent =
            (ObtainPortletAdminTag) 
				findAncestorWithClass(this,
				obtainPortletAdminTagClass == null ?   (obtainPortletAdminTagClass = classForName("com.sun.portal.taskadmin.taglib.portlet.ObtainPortletAdminTag")) : obtainPortletAdminTagClass);
        // Fails with error code 0 when the tag is not nested in an ObtainPortletAdminTag.
        if (parent == null) {
            throw new TaskAdminTaglibException(0,
                "getExistingPortletTag not inside obtainPortletAdminTag");
        }

        PortletTaskAdmin portletTaskAdmin = parent.getPortletTaskAdmin();
        Set portlets = null;
        try {
            portlets = portletTaskAdmin.getExistingPortlets();
        } catch (TaskAdminException tae) {
            throw new TaskAdminTaglibException(tae, 
                tae.getLocalizedMessage(portletTaskAdmin.getResourceBundle()));
        }
        // Reached only when the lookup succeeded; on failure the exception has already left the
        // method, so processResult never sees a half-done result.
        processResult(portlets);

        return SKIP_BODY;
    }

	// Lazily resolved class of the enclosing admin tag
	static Class obtainPortletAdminTagClass;
	/**
	 * Same name-based lookup helper as in the other portlet tags, used once to fill the cached
	 * class.
	 */
	static Class classForName(java.lang.String s)  {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}	
	 
}
