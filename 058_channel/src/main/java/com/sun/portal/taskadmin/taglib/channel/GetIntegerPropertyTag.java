/*
 * Reads one integer property of a channel and passes it to processResult as an Integer. The
 * setters resolve the channel, key and pflist attributes into fields, and doStartTag reads them.
 * It then queries the ChannelTaskAdmin of the enclosing ObtainChannelAdminTag.
 */
package com.sun.portal.taskadmin.taglib.channel;

import com.sun.portal.taskadmin.ChannelTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import java.util.List;

import javax.servlet.jsp.JspException;

public class GetIntegerPropertyTag extends BaseTaskAdminTagSupport {

    private String m_channel = null;

    private String m_key = null;

    private List m_pflist = null;

    public void setChannel(String channel) throws TaskAdminTaglibException {
        // toString on the resolved value means a channel that resolves to null throws here.
        m_channel = resolveParameter(channel).toString();
    }

    public void setKey(String key) throws TaskAdminTaglibException {
        m_key = resolveParameter(key).toString();
    }

    public void setPflist(String pflist) throws TaskAdminTaglibException {
        // Cast to List, so pflist must resolve to a List or null.
        m_pflist = (List) resolveParameter(pflist);
    }

    public int doStartTag() throws JspException {
        // find the parent tag --> obtainChannelAdminTag
        ObtainChannelAdminTag tag = (ObtainChannelAdminTag) findAncestorWithClass(
                this, ObtainChannelAdminTag.class);

        if (tag == null) {
            throw new TaskAdminTaglibException(0,
                    "getIntegerPropertyTag not inside obtainChannelTaskAdminTag");
        }

        ChannelTaskAdmin channelTaskAdmin = tag.getChannelTaskAdmin();
        // -1 is only a starting value. On success it is overwritten, and on failure the catch
        // throws, so -1 never reaches processResult.
        int result = -1;

        try {
            result = channelTaskAdmin.getIntegerProperty(m_channel, m_key, m_pflist);

        } catch (TaskAdminException tae) {
            // Keeps the cause and localizes the message with the admin's resource bundle.
            throw new TaskAdminTaglibException(tae, tae
                    .getLocalizedMessage(channelTaskAdmin.getResourceBundle()));
        }

        processResult(new Integer(result));

        return SKIP_BODY;
    }
}
