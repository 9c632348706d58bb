/*
 * Fetches the set of existing container providers from the ChannelTaskAdmin of the enclosing
 * ObtainChannelAdminTag and passes it to processResult. The tag takes no attributes: doStartTag
 * does all the work and skips the body.
 */
package com.sun.portal.taskadmin.taglib.channel;

import com.sun.portal.taskadmin.ChannelTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import java.util.Set;

import javax.servlet.jsp.JspException;

/**
 * Retrieve the list of container providers.
 * 
 */
public class GetExistingContainerProvidersTag extends BaseTaskAdminTagSupport {

    private boolean m_all = false;

    public int doStartTag() throws JspException {
        // find the parent tag --> obtainChannelAdminTag
        ObtainChannelAdminTag tag = (ObtainChannelAdminTag) findAncestorWithClass(
                this, ObtainChannelAdminTag.class);

        // The admin object can only come from an enclosing ObtainChannelAdminTag, so a tag without
        // one fails here.
        if (tag == null) {
            throw new TaskAdminTaglibException(0,
                    "getExistingContainerProvidersTag not inside obtainChannelTaskAdminTag");
        }

        ChannelTaskAdmin channelTaskAdmin = tag.getChannelTaskAdmin();
        Set providers = null;

        try {
            // The call takes no arguments, so nothing set on this tag narrows the query.
            providers = channelTaskAdmin.getExistingContainerProviders();

        } catch (TaskAdminException tae) {
            // The cause is kept and the message is localized with the admin's resource bundle.
            throw new TaskAdminTaglibException(tae, tae
                    .getLocalizedMessage(channelTaskAdmin.getResourceBundle()));
        }

        processResult(providers);

        return SKIP_BODY;
    }

}
