/*
 * JSP tag that creates a portlet channel through the PortletTaskAdmin held by the enclosing
 * ObtainPortletAdminTag. The JSP container calls the two setters first, so the channel and portlet
 * names are set from resolveParameter before doStartTag runs. The outer tag's doEndTag calls
 * store, which persists the channel. A TaskAdminException becomes a TaskAdminTaglibException whose
 * message is localized through the admin's resource bundle.
 */
package com.sun.portal.taskadmin.taglib.portlet;

import com.sun.portal.taskadmin.PortletTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import javax.servlet.jsp.JspException;

public class CreatePortletChannelTag extends BaseTaskAdminTagSupport {

    private String m_channelName = null;
    private String m_portletName = null;

    public void setChannelName(String channelName) 
                            throws TaskAdminTaglibException {
        // The resolved object is kept in its string form; the field stays null if this setter is
        // never called.
        m_channelName = resolveParameter(channelName).toString();
    }

    public void setPortletName(String portletName) 
                            throws TaskAdminTaglibException {
        m_portletName = resolveParameter(portletName).toString();
    }

    public int doStartTag() throws JspException {

        // Finds the nearest enclosing tag of that class. The Class object is looked up by name
        // once and then reused from the static field.
        ObtainPortletAdminTag parent =
            (ObtainPortletAdminTag) 
				findAncestorWithClass(this,
				obtainPortletAdminTagClass == null ?   (obtainPortletAdminTagClass = classForName("com.sun.portal.taskadmin.taglib.portlet.ObtainPortletAdminTag")) : obtainPortletAdminTagClass);
        // Without an enclosing ObtainPortletAdminTag there is no admin to act on, so the tag fails
        // with error code 0.
        if (parent == null) {
            throw new TaskAdminTaglibException(0,
                "createPortletChannelTag not inside obtainPortletAdminTag");
        }

        PortletTaskAdmin portletTaskAdmin = parent.getPortletTaskAdmin();
        try {
            portletTaskAdmin.createPortletChannel(m_channelName, m_portletName);
        } catch (TaskAdminException tae) {
            throw new TaskAdminTaglibException(tae, 
                tae.getLocalizedMessage(portletTaskAdmin.getResourceBundle()));
        }
        // The tag has no body to evaluate; its effect is the change made on the shared admin.
        return SKIP_BODY;
    }

	// Lazily resolved class of the enclosing admin tag
	static Class obtainPortletAdminTagClass;
	/**
	 * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so callers
	 * need not handle it.
	 */
	static Class classForName(java.lang.String s)  {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}	
	 
}
