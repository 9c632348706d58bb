package com.sun.portal.taskadmin.taglib.portlet;

import com.sun.portal.taskadmin.PortletTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import javax.servlet.jsp.JspException;

/**
 * JSP tag that reads one preference of one portlet as a single string. The portlet name and
 * preference name come through the setters. The tag then asks the PortletTaskAdmin of the
 * enclosing ObtainPortletAdminTag for the value and passes it to processResult. A
 * TaskAdminException becomes a TaskAdminTaglibException localized through the admin's resource
 * bundle.
 */
public class GetPortletPreferenceStringValueTag 
                        extends BaseTaskAdminTagSupport {

    private String m_portletname = null;
    private String m_prefname = null;

    public void setPortletName(String portletName)
                            throws TaskAdminTaglibException {
        // Holds the resolved attribute as a string; null if the attribute was not given.
        m_portletname = resolveParameter(portletName).toString();
    }

    public void setPrefName(String prefName)
                            throws TaskAdminTaglibException {
        // Same handling as the portlet name: the resolved object's toString is kept.
        m_prefname = resolveParameter(prefName).toString();
    }

    public int doStartTag() throws JspException {

        ObtainPortletAdminTag parent =
            (ObtainPortletAdminTag) 
				findAncestorWithClass(this,
				obtainPortletAdminTagClass == null ?   (obtainPortletAdminTagClass = classForName("com.sun.portal.taskadmin.taglib.portlet.ObtainPortletAdminTag")) : obtainPortletAdminTagClass);
        // Fails with code 0 when the tag is not nested in an ObtainPortletAdminTag.
        if (parent == null) {
            throw new TaskAdminTaglibException(0,
                "GetPortletPreferenceStringValueTag not inside obtainPortletAdminTag");
        }

        PortletTaskAdmin portletTaskAdmin = parent.getPortletTaskAdmin();
        String value = null;
        try {
            // Both names go to the admin exactly as the setters left them, including null for an
            // omitted attribute.
            value = portletTaskAdmin.getPortletPreferenceStringValue(
                m_portletname, m_prefname);
        } catch (TaskAdminException tae) {
            throw new TaskAdminTaglibException(tae, 
                tae.getLocalizedMessage(portletTaskAdmin.getResourceBundle()));
        }
        // The single string, which may be whatever the admin returned, is passed on without
        // checks.
        processResult(value);

        return SKIP_BODY;
    }

	// Lazily resolved class of the enclosing admin tag
	static Class obtainPortletAdminTagClass;
	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError so the cached lookup needs no checked
	 * handling.
	 */
	static Class classForName(java.lang.String s)  {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}	
	 
}
