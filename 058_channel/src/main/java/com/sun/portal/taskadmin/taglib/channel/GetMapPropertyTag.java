/*
 * Reads one map-valued property of a channel and passes the returned Map to processResult. The
 * setters resolve the channel, key and pflist attributes into fields, and doStartTag reads them.
 * It uses the ChannelTaskAdmin of the enclosing ObtainChannelAdminTag and returns SKIP_BODY, so
 * the tag body is not evaluated.
 */
package com.sun.portal.taskadmin.taglib.channel;

import com.sun.portal.taskadmin.ChannelTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import java.util.List;
import java.util.Map;

import javax.servlet.jsp.JspException;

/**
 * Retrieve the property tag value.
 * 
 */
public class GetMapPropertyTag extends BaseTaskAdminTagSupport {

    private String m_channel = null;

    private String m_key = null;

    private List m_pflist = null;

    public void setChannel(String channel) throws TaskAdminTaglibException {
        // toString on the resolved value means a channel resolving to null throws here.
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

        // Stops with a TaskAdminTaglibException when no enclosing ObtainChannelAdminTag can supply
        // the admin.
        if (tag == null) {
            throw new TaskAdminTaglibException(0,
                    "getMapPropertyTag not inside obtainChannelTaskAdminTag");
        }

        ChannelTaskAdmin channelTaskAdmin = tag.getChannelTaskAdmin();
        Map map = null;

        try {
            map = channelTaskAdmin.getMapProperty(m_channel, m_key, m_pflist);

        } catch (TaskAdminException tae) {
            // Keeps the cause and localizes the message with the admin's resource bundle.
            throw new TaskAdminTaglibException(tae, tae
                    .getLocalizedMessage(channelTaskAdmin.getResourceBundle()));
        }

        processResult(map);

        return SKIP_BODY;
    }

}
