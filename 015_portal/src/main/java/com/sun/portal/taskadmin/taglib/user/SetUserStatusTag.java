package com.sun.portal.taskadmin.taglib.user;

import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.UserTaskAdmin;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import javax.servlet.jsp.JspException;

/*
 * A <code>SetUserStatusTag</code> sets the status of the <code>userDN</code> to be active or
 * inactive per the <code>activate</code> parameter passed. This tag must be enclosed by an
 * <code>ObtainUserAdminTag</code>.
 */

public class SetUserStatusTag extends BaseTaskAdminTagSupport {

    private boolean m_activate = false;
    private String m_userDN = null;

    public void setUserDN(String userDN) throws TaskAdminTaglibException {
        m_userDN = resolveParameter(userDN).toString();
    }

    public void setActivate(String activate) throws TaskAdminTaglibException {
        // m_activate stays false unless this setter runs, so leaving out activate passes false to
        // setUserStatus.
        m_activate = toBoolean(activate);
    }

    /*
     * set the user status and pass on the status as the result
     * @see javax.servlet.jsp.tagext.TagSupport#doStartTag()
     */
    public int doStartTag() throws JspException {

        // The ObtainUserAdminTag may be any ancestor, not only the direct parent.
        ObtainUserAdminTag uTag = (ObtainUserAdminTag) findAncestorWithClass(
                this, ObtainUserAdminTag.class);
        if (uTag == null) {
            // panic
            throw new TaskAdminTaglibException(0, "setUserStatusTag not inside ObtainUserAdminTag");
        }
        UserTaskAdmin taskAdmin = uTag.getUserTaskAdmin();
        boolean status = false;
        try {
            // The boolean from setUserStatus is passed on as a Boolean result. A
            // TaskAdminException is rethrown with its message localized by the admin's resource
            // bundle.
            status = taskAdmin.setUserStatus(m_userDN, m_activate);
        } catch (TaskAdminException tae) {
            throw new TaskAdminTaglibException(tae, tae.getLocalizedMessage(taskAdmin.getResourceBundle()));
        }
        processResult(new Boolean(status));
        return SKIP_BODY;
    }
}
