package com.sun.portal.taskadmin.taglib.portlet;

import com.sun.portal.taskadmin.PortletTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import javax.servlet.jsp.JspException;

/**
 * JSP tag that sets one preference of one portlet to a single string value. The portlet name,
 * preference name and value come through the setters. The tag then passes them to the
 * PortletTaskAdmin of the enclosing ObtainPortletAdminTag. That tag's doEndTag calls store, which
 * persists the change. A TaskAdminException is rethrown as a TaskAdminTaglibException localized
 * through the admin's resource bundle.
 */
public class SetPortletPreferenceStringValueTag 
                        extends BaseTaskAdminTagSupport {

    private String m_portletname = null;
    private String m_prefname = null;
    private String m_value = null;

    public void setPortletName(String portletName)
                            throws TaskAdminTaglibException {
        // Stores the string form of the resolved attribute; null if the attribute is omitted.
        m_portletname = resolveParameter(portletName).toString();
    }

    public void setPrefName(String prefName)
                            throws TaskAdminTaglibException {
        // Resolved like the portlet name.
        m_prefname = resolveParameter(prefName).toString();
    }

    public void setValue(String value)
                            throws TaskAdminTaglibException {
        // The value is also reduced to its toString form, so a non-string resolved object is
        // stored as that text.
        m_value = resolveParameter(value).toString();
    }

    public int doStartTag() throws JspException {

        ObtainPortletAdminTag parent =
            (ObtainPortletAdminTag) 
				findAncestorWithClass(this,
				obtainPortletAdminTagClass == null ?   (obtainPortletAdminTagClass = classForName("com.sun.portal.taskadmin.taglib.portlet.ObtainPortletAdminTag")) : obtainPortletAdminTagClass);
        // Fails with code 0 when the tag is not nested in an ObtainPortletAdminTag.
        if (parent == null) {
            throw new TaskAdminTaglibException(0,
                "SetPortletPreferenceStringValueTag not inside obtainPortletAdminTag");
        }

        PortletTaskAdmin portletTaskAdmin = parent.getPortletTaskAdmin();
        try {
            // Changes only the admin's state here; nothing is persisted until the outer tag ends.
            portletTaskAdmin.setPortletPreferenceStringValue(m_portletname, m_prefname, m_value);
        } catch (TaskAdminException tae) {
            throw new TaskAdminTaglibException(tae, 
                tae.getLocalizedMessage(portletTaskAdmin.getResourceBundle()));
        }
        // The tag has no body, and it produces no result for processResult.
        return SKIP_BODY;
    }

	// Lazily resolved class of the enclosing admin tag
	static Class obtainPortletAdminTagClass;
	/**
	 * Helper that resolves the outer tag's class by name and converts the checked exception to
	 * NoClassDefFoundError.
	 */
	static Class classForName(java.lang.String s)  {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}	
	 
}
