/*
 * Looks up the class name of one channel through the ChannelTaskAdmin held by the enclosing
 * ObtainChannelAdminTag. The resulting string goes to processResult. setChannel has to run before
 * doStartTag, which reads m_channel.
 */
package com.sun.portal.taskadmin.taglib.channel;

import com.sun.portal.taskadmin.ChannelTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import javax.servlet.jsp.JspException;

public class GetClassNameTag extends BaseTaskAdminTagSupport {

    private String m_channel = null;

    public void setChannel(String channel) throws TaskAdminTaglibException {
        // Stored through toString, so the channel attribute must not resolve to null.
        m_channel = resolveParameter(channel).toString();
    }

    public int doStartTag() throws JspException {
        // find the parent tag --> obtainChannelAdminTag
        ObtainChannelAdminTag tag = (ObtainChannelAdminTag) findAncestorWithClass(
                this, ObtainChannelAdminTag.class);

        // Without an enclosing admin tag there is nothing to ask for the class name, so the tag
        // fails at once.
        if (tag == null) {
            throw new TaskAdminTaglibException(0,
                    "getDNDisplayNameTag not inside TaskAdminTag");
        }
        ChannelTaskAdmin taskAdmin = tag.getChannelTaskAdmin();
        String result = null;

        try {
            result = taskAdmin.getClassName(m_channel);

        } catch (TaskAdminException tae) {
            // Wraps the failure, keeping the cause and localizing the message through taskAdmin's
            // resource bundle.
            throw new TaskAdminTaglibException(tae, tae
                    .getLocalizedMessage(taskAdmin.getResourceBundle()));
        }

        processResult(result);

        return SKIP_BODY;
    }
}
