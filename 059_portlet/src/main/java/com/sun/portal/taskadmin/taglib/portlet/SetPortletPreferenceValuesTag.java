package com.sun.portal.taskadmin.taglib.portlet;

import com.sun.portal.taskadmin.PortletTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import javax.servlet.jsp.JspException;

/**
 * JSP tag that replaces the values of one portlet preference with a string array. The portlet
 * name, preference name and values come through the setters. The tag then passes them to the
 * PortletTaskAdmin of the enclosing ObtainPortletAdminTag. That tag's doEndTag persists the change
 * by calling store. Admin failures are rethrown as TaskAdminTaglibException with a localized
 * message.
 */
public class SetPortletPreferenceValuesTag 
                            extends BaseTaskAdminTagSupport {

    private String m_portletname = null;
    private String m_prefname = null;
    private String [] m_values = null;

    public void setPortletName(String portletName)
                            throws TaskAdminTaglibException {
        // Keeps the resolved attribute as a string; null when absent.
        m_portletname = resolveParameter(portletName).toString();
    }

    public void setPrefName(String prefName)
                            throws TaskAdminTaglibException {
        // Resolved like the portlet name.
        m_prefname = resolveParameter(prefName).toString();
    }

    public void setPrefValues(String prefValues)
                            throws TaskAdminTaglibException {
        // Casts the resolved object to String[] instead of calling toString. Any other non-null
        // type throws ClassCastException, and null stays null.
        m_values = (String[])resolveParameter(prefValues);
    }

    public int doStartTag() throws JspException {

        ObtainPortletAdminTag parent =
            (ObtainPortletAdminTag) 
				findAncestorWithClass(this,
				obtainPortletAdminTagClass == null ?   (obtainPortletAdminTagClass = classForName("com.sun.portal.taskadmin.taglib.portlet.ObtainPortletAdminTag")) : obtainPortletAdminTagClass);
        // Error code 0 marks use outside an ObtainPortletAdminTag.
        if (parent == null) {
            throw new TaskAdminTaglibException(0,
                "SetPortletPreferenceValuesTag not inside obtainPortletAdminTag");
        }

        PortletTaskAdmin portletTaskAdmin = parent.getPortletTaskAdmin();
        try {
            // The array reaches the admin as resolved. Persistence waits for the outer tag's store
            // call.
            portletTaskAdmin.setPortletPreferenceValues(m_portletname, m_prefname, m_values);
        } catch (TaskAdminException tae) {
            throw new TaskAdminTaglibException(tae, 
                tae.getLocalizedMessage(portletTaskAdmin.getResourceBundle()));
        }
        // No body is evaluated, and no result is passed to processResult.
        return SKIP_BODY;
    }

	// Lazily resolved class of the enclosing admin tag
	static Class obtainPortletAdminTagClass;
	/**
	 * Maps ClassNotFoundException to NoClassDefFoundError for the one-time class lookup.
	 */
	static Class classForName(java.lang.String s)  {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}	
	 
}
