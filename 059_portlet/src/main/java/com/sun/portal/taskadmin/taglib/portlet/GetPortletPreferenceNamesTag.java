/*
 * JSP tag that lists the preference names of one portlet. It takes the portlet name from its
 * attribute and asks the PortletTaskAdmin of the enclosing ObtainPortletAdminTag for those names.
 * The resulting set goes to the base class's processResult. Failures in the admin are rethrown as
 * TaskAdminTaglibException with a localized message.
 */
package com.sun.portal.taskadmin.taglib.portlet;

import com.sun.portal.taskadmin.PortletTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import java.util.Set;

import javax.servlet.jsp.JspException;

public class GetPortletPreferenceNamesTag extends BaseTaskAdminTagSupport {

    private String m_portletname = null;

    public void setPortletName(String portletName)
                            throws TaskAdminTaglibException {
        // Stores the string form of the resolved attribute. If the attribute is omitted, the name
        // stays null and is passed to the admin unchanged.
        m_portletname = resolveParameter(portletName).toString();
    }

    public int doStartTag() throws JspException {

        ObtainPortletAdminTag parent =
            (ObtainPortletAdminTag) 
				findAncestorWithClass(this,
				obtainPortletAdminTagClass == null ?   (obtainPortletAdminTagClass = classForName("com.sun.portal.taskadmin.taglib.portlet.ObtainPortletAdminTag")) : obtainPortletAdminTagClass);
        // Error code 0 marks misplacement of the tag rather than a failure in the admin.
        if (parent == null) {
            throw new TaskAdminTaglibException(0,
                "GetPortletPreferenceNamesTag not inside obtainPortletAdminTag");
        }

        PortletTaskAdmin portletTaskAdmin = parent.getPortletTaskAdmin();
        Set values = null;
        try {
            // The admin is shared with the sibling tags under the same outer tag, so it sees any
            // changes they made earlier in the page.
            values = portletTaskAdmin.getPortletPreferenceNames(
                m_portletname);
        } catch (TaskAdminException tae) {
            throw new TaskAdminTaglibException(tae, 
                tae.getLocalizedMessage(portletTaskAdmin.getResourceBundle()));
        }
        // The set returned by the admin is handed on as is.
        processResult(values);

        return SKIP_BODY;
    }

	// Lazily resolved class of the enclosing admin tag
	static Class obtainPortletAdminTagClass;
	static Class classForName(java.lang.String s)  {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}	
	 
}
