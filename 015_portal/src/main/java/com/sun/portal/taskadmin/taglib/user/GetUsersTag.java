package com.sun.portal.taskadmin.taglib.user;

import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.UserTaskAdmin;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import java.util.Set;

import javax.servlet.jsp.JspException;

/*
 * A <code>GetUsersTag</code> outputs the list of all user DNs. This tag
 * must be enclosed by an <code>ObtainUserAdminTag</code>.
 */

public class GetUsersTag
        extends BaseTaskAdminTagSupport {

    /*
     * fetch all user DNs and pass them on as the result
     * @see javax.servlet.jsp.tagext.TagSupport#doStartTag()
     */
    public int doStartTag() throws JspException {

        // findAncestorWithClass searches every enclosing tag, so the ObtainUserAdminTag may be any
        // ancestor, not only the direct parent.
        ObtainUserAdminTag uTag = (ObtainUserAdminTag) findAncestorWithClass(
                this, ObtainUserAdminTag.class);
        if (uTag == null) {
            // panic
            throw new TaskAdminTaglibException(0, "getUsersTag not inside ObtainUserAdminTag");
        }
        // The ancestor sets this in its own doStartTag, which runs before the body that holds this
        // tag.
        UserTaskAdmin taskAdmin = uTag.getUserTaskAdmin();
        Set users = null;
        try {
            users = taskAdmin.getUserDNs();
        } catch (TaskAdminException tae) {
            throw new TaskAdminTaglibException(tae, tae.getLocalizedMessage(taskAdmin.getResourceBundle()));
        }
        processResult(users);
        return SKIP_BODY;
    }
}
