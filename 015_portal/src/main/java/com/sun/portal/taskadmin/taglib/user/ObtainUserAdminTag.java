package com.sun.portal.taskadmin.taglib.user;

import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.UserTaskAdmin;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

/*
 * A <code>ObtainUserAdminTag</code> provides a <code>UserTaskAdmin</code> instance
 * to the user management tags nested in its body. The instance is kept in request
 * scope and reused if already present.
 */

public class ObtainUserAdminTag extends BaseTaskAdminTagSupport {

    // the instance left in scope for other tags
    private UserTaskAdmin userTaskAdmin;
    private static final String TASK_ADMIN_ATTR_NAME = "UserTaskAdmin";

    public int doStartTag() throws JspException {

        // reuse instance if set
        Object utadmin = pageContext.findAttribute(TASK_ADMIN_ATTR_NAME);

        // findAttribute looks in page, request, session and application scope in turn, so an
        // instance under this name in any of them is reused.
        if (utadmin == null) {
            HttpServletRequest req = (HttpServletRequest) pageContext.getRequest();
            try {
                userTaskAdmin = new UserTaskAdmin(req);
                // A new instance is only ever stored in request scope, so later ObtainUserAdminTag
                // uses in the same request share it.
                pageContext.setAttribute(TASK_ADMIN_ATTR_NAME, userTaskAdmin, PageContext.REQUEST_SCOPE);
            } catch (TaskAdminException tae) {
                throw new TaskAdminTaglibException(tae, "UserTaskAdmin initialization failed");
            }
        } else {
            // Any other type stored under this name makes this cast throw ClassCastException.
            userTaskAdmin = (UserTaskAdmin) utadmin;
        }
        // include body
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag() throws JspException {
        return EVAL_PAGE;
    }

    public UserTaskAdmin getUserTaskAdmin() {
        return userTaskAdmin;
    }
}
