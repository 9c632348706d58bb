package com.sun.portal.taskadmin.taglib.user;

import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.UserTaskAdmin;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import java.util.Set;

import javax.servlet.jsp.JspException;

/*
 * A <code>SearchUsersTag</code> searches for the list of users matching the filter
 * specified by <code>wildcard</code>. This tag must be enclosed by an
 * <code>ObtainUserAdminTag</code>.
 */

public class SearchUsersTag extends BaseTaskAdminTagSupport {

    private String m_wildcard = null;

    public void setWildcard(String wildcard) throws TaskAdminTaglibException {
        // The resolved filter reaches searchUsers unchanged, wildcard characters included, for
        // example "jdc*"; if wildcard is never set, searchUsers receives null.
        m_wildcard = resolveParameter(wildcard).toString();
    }

    /*
     * do the search operation and pass on the matching users as the result
     * @see javax.servlet.jsp.tagext.TagSupport#doStartTag()
     */
    public int doStartTag() throws JspException {

        ObtainUserAdminTag uTag = (ObtainUserAdminTag) findAncestorWithClass(
                this, ObtainUserAdminTag.class);
        if (uTag == null) {
            // panic
            throw new TaskAdminTaglibException(0, "SearchUsersTag not inside ObtainUserAdminTag");
        }
        UserTaskAdmin taskAdmin = uTag.getUserTaskAdmin();
        Set users = null;
        try {
            // The returned set goes to processResult as is, with no copy or null check, so an
            // empty result is passed on as an empty set.
            users = taskAdmin.searchUsers(m_wildcard);
        } catch (TaskAdminException tae) {
            throw new TaskAdminTaglibException(tae, tae.getLocalizedMessage(taskAdmin.getResourceBundle()));
        }
        processResult(users);
        return SKIP_BODY;
    }
}
