/*
 * Fetches the set of existing providers from the ChannelTaskAdmin of the enclosing
 * ObtainChannelAdminTag and passes it to processResult. The tag has no setters, so doStartTag
 * works from the parent tag alone and skips its body.
 */
package com.sun.portal.taskadmin.taglib.channel;

import com.sun.portal.taskadmin.ChannelTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import java.util.Set;

import javax.servlet.jsp.JspException;

/**
 * Retrieve the list of providers.
 * 
 */
public class GetExistingProvidersTag extends BaseTaskAdminTagSupport {

    private boolean m_all = false;

    public int doStartTag() throws JspException {
        // find the parent tag --> obtainChannelAdminTag
        ObtainChannelAdminTag tag = (ObtainChannelAdminTag) findAncestorWithClass(
                this, ObtainChannelAdminTag.class);

        // Without the parent admin tag there is no ChannelTaskAdmin, so the tag fails immediately.
        if (tag == null) {
            throw new TaskAdminTaglibException(0,
                    "getExistingProvidersTag not inside obtainChannelTaskAdminTag");
        }

        ChannelTaskAdmin channelTaskAdmin = tag.getChannelTaskAdmin();
        Set providers = null;

        try {
            // No arguments are passed, so this tag has no way to filter the providers.
            providers = channelTaskAdmin.getExistingProviders();

        } catch (TaskAdminException tae) {
            // The cause is kept, with its message localized through the admin's resource bundle.
            throw new TaskAdminTaglibException(tae, tae
                    .getLocalizedMessage(channelTaskAdmin.getResourceBundle()));
        }

        processResult(providers);

        return SKIP_BODY;
    }

}
