package com.sun.portal.taskadmin.taglib.user;

import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.UserTaskAdmin;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import javax.servlet.jsp.JspException;

/*
 * A <code>ResetPasswordTag</code> resets the password for the <code>userDN</code> to the
 * password passed in <code>newpasswd</code>. This tag must be enclosed by an
 * <code>ObtainUserAdminTag</code>.
 */

public class ResetPasswordTag extends BaseTaskAdminTagSupport {

    private String m_newpasswd = null;
    private String m_userDN = null;

    public void setUserDN(String userDN) throws TaskAdminTaglibException {
        // Attribute setters run before doStartTag, so both fields hold resolved values when
        // resetPassword is called.
        m_userDN = resolveParameter(userDN).toString();
    }

    public void setNewPasswd(String newpasswd) throws TaskAdminTaglibException {
        // If newpasswd is never set, m_newpasswd stays null and resetPassword receives null.
        m_newpasswd = resolveParameter(newpasswd).toString();
    }

    /*
     * reset the password and pass on the status as the result
     * @see javax.servlet.jsp.tagext.TagSupport#doStartTag()
     */
    public int doStartTag() throws JspException {

        ObtainUserAdminTag uTag = (ObtainUserAdminTag) findAncestorWithClass(
                this, ObtainUserAdminTag.class);
        if (uTag == null) {
            // panic
            throw new TaskAdminTaglibException(0, "setUserStatusTag not inside ObtainUserAdminTag");
        }
        UserTaskAdmin taskAdmin = uTag.getUserTaskAdmin();
        boolean status = false;
        try {
            // The boolean from resetPassword, true or false, becomes the tag's result. A
            // TaskAdminException is rethrown with its message localized by the UserTaskAdmin's
            // resource bundle.
            status = taskAdmin.resetPassword(m_userDN, m_newpasswd);
        } catch (TaskAdminException tae) {
            throw new TaskAdminTaglibException(tae, tae.getLocalizedMessage(taskAdmin.getResourceBundle()));
        }
        processResult(new Boolean(status));
        return SKIP_BODY;
    }
}
