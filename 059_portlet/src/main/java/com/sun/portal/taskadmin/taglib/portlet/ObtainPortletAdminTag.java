/*
 * Outer JSP tag that builds a PortletTaskAdmin from the request and a base DN when it starts and
 * lets nested portlet tags use it. Nested tags reach it through findAncestorWithClass and
 * getPortletTaskAdmin. When the tag ends, it calls store on the admin to persist their changes.
 * Nested tags therefore see the admin made by this tag's latest doStartTag.
 */
package com.sun.portal.taskadmin.taglib.portlet;

import com.sun.portal.taskadmin.PortletTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

public class ObtainPortletAdminTag extends BaseTaskAdminTagSupport {


    private PortletTaskAdmin portletTaskAdmin;
	private String m_baseDN;
    
	
	// set methods	
	public void setBaseDN(String baseDN) throws TaskAdminTaglibException{
        // Casts instead of calling toString. A resolved value that is not a String throws
        // ClassCastException, and null stays null.
        m_baseDN = (String)resolveParameter(baseDN);
    }
	
    public int doStartTag()
            throws JspException {
		
        HttpServletRequest req = 
                       (HttpServletRequest)pageContext.getRequest();
        try {
            // Built here rather than in the setter because it needs the current request from
            // pageContext.
            portletTaskAdmin = new PortletTaskAdmin(req, m_baseDN);
			// Makes the base DN available to the body as the page-scope attribute baseDN.
			pageContext.setAttribute("baseDN", m_baseDN);
            // The body must be evaluated so that the nested tags run against this admin.
            return EVAL_BODY_INCLUDE;
        } catch (TaskAdminException tae) {
            throw new TaskAdminTaglibException(tae, 
                "PortletTaskAdmin initialization failed");
        }
    }
	
	public int doEndTag() throws JspException {

        try {
           // Persists the changes made by nested tags.
           portletTaskAdmin.store();
        } catch (TaskAdminException tae) {
            throw new TaskAdminTaglibException(tae, 
                tae.getLocalizedMessage(portletTaskAdmin.getResourceBundle()));
        }

        return EVAL_PAGE;
    }

	public void release() {
		// Clears only the base DN; portletTaskAdmin keeps its last value until the next doStartTag
		// replaces it.
		super.release();
		//remove data members
		m_baseDN = null;
	}

	/**
	* Returns the portletTaskAdmin
	*/
    public PortletTaskAdmin getPortletTaskAdmin() {
        // Null until doStartTag has completed without an exception.
        return portletTaskAdmin;
    }

	/**
	 * Returns null after release.
	 */
	public String getBaseDN(){
		return m_baseDN;
	}	
}
