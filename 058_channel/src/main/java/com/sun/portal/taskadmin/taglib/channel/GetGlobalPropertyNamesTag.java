/*
 * Reads the names of the global properties from the ChannelTaskAdmin of the enclosing
 * ObtainChannelAdminTag and passes the Set to processResult. The tag takes no attributes, so
 * doStartTag works from the parent tag alone and skips its body.
 */
package com.sun.portal.taskadmin.taglib.channel;

import com.sun.portal.taskadmin.ChannelTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import java.util.Set;

import javax.servlet.jsp.JspException;

/**
 * Retrieve the names of the global properties.
 * 
 */
public class GetGlobalPropertyNamesTag extends BaseTaskAdminTagSupport {

    public int doStartTag() throws JspException {
        // find the parent tag --> obtainChannelAdminTag
        ObtainChannelAdminTag tag = (ObtainChannelAdminTag) findAncestorWithClass(
                this, ObtainChannelAdminTag.class);

        // Fails at once when there is no enclosing ObtainChannelAdminTag to supply the admin
        // object.
        if (tag == null) {
            throw new TaskAdminTaglibException(0,
                    "getPropertyNamesTag not inside obtainChannelTaskAdminTag");
        }

        ChannelTaskAdmin channelTaskAdmin = tag.getChannelTaskAdmin();
        Set propertyNames = null;

        try {
            propertyNames = channelTaskAdmin.getGlobalPropertyNames();

        } catch (TaskAdminException tae) {
            // This is the only tag here whose failure message is fixed English text instead of
            // being localized from the admin's resource bundle; the cause is still kept.
            throw new TaskAdminTaglibException(tae,
                    "Cannot get list of the property names");

        }

        processResult(propertyNames);

        return SKIP_BODY;
    }

}
