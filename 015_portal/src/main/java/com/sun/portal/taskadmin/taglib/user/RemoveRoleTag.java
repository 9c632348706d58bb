/*
 * Finds the enclosing ObtainUserAdminTag, takes its shared UserTaskAdmin and asks it to take role
 * m_roleDN away from user m_userDN. The Boolean outcome goes to processResult. The container calls
 * the attribute setters before doStartTag, so both DNs are resolved by then.
 */
package com.sun.portal.taskadmin.taglib.user;

import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.UserTaskAdmin;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import javax.servlet.jsp.JspException;

/*
 * A <code>RemoveRoleTag</code> removes a user from a role. This tag
 * must be enclosed by an <code>ObtainUserAdminTag</code>.
 */

public class RemoveRoleTag extends BaseTaskAdminTagSupport {

    /**
     * Either DN stays null if its attribute is not set, and is then passed to removeRole as null.
     */
    private String m_roleDN = null;
    private String m_userDN = null;

    public void setUserDN(String userDN) throws TaskAdminTaglibException {
        m_userDN = resolveParameter(userDN).toString();
    }

    public void setRoleDN(String roleDN) throws TaskAdminTaglibException {
        m_roleDN = resolveParameter(roleDN).toString();
    }

    /*
     * remove the role and pass on the status as the result
     * @see javax.servlet.jsp.tagext.TagSupport#doStartTag()
     */
    public int doStartTag() throws JspException {

        ObtainUserAdminTag uTag = (ObtainUserAdminTag) findAncestorWithClass(
                this, ObtainUserAdminTag.class);
        if (uTag == null) {
            // panic
            throw new TaskAdminTaglibException(0, "removeRoleTag not inside ObtainUserAdminTag");
        }
        UserTaskAdmin taskAdmin = uTag.getUserTaskAdmin();
        boolean status = false;
        try {
            // A false return is not an error here; it reaches processResult as Boolean.FALSE.
            status = taskAdmin.removeRole(m_userDN, m_roleDN);
        } catch (TaskAdminException tae) {
            // The admin's resource bundle localizes the failure message, which is rethrown as a
            // taglib exception.
            throw new TaskAdminTaglibException(tae, tae.getLocalizedMessage(taskAdmin.getResourceBundle()));
        }
        processResult(new Boolean(status));
        // The body is skipped, so the result reaches the page only through processResult.
        return SKIP_BODY;
    }
}
