/*
 * Lists containers through the ChannelTaskAdmin of the enclosing ObtainChannelAdminTag and passes
 * the Set to processResult. The list can be narrowed by a regular expression. setAll and setRegExp
 * store the attributes, and doStartTag then chooses the filtered or unfiltered admin call from
 * them.
 */
package com.sun.portal.taskadmin.taglib.channel;

import com.sun.portal.taskadmin.ChannelTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import java.util.Set;

import javax.servlet.jsp.JspException;

/**
 * Retrieve the list of containers.
 * 
 */
public class GetExistingContainersTag extends BaseTaskAdminTagSupport {

    /**
     * Flag given to both getExistingContainers overloads; it stays false unless setAll runs.
     */
    private boolean m_all = false;

    private String m_reg_exp = null;

    public void setAll(String all) throws TaskAdminTaglibException {
    	// The attribute goes straight to toBoolean and is not passed through resolveParameter
    	// first.
    	m_all = toBoolean((String) all);
    }

    public void setRegExp(String reg_exp) throws TaskAdminTaglibException {
        // Cast to String, so the value must resolve to a String or null.
        m_reg_exp = (String) resolveParameter(reg_exp);
    }

    public int doStartTag() throws JspException {
        // find the parent tag --> obtainChannelAdminTag
        ObtainChannelAdminTag tag = (ObtainChannelAdminTag) findAncestorWithClass(
                this, ObtainChannelAdminTag.class);

        if (tag == null) {
            throw new TaskAdminTaglibException(0,
                    "getExistingContainersTag not inside obtainChannelTaskAdminTag");
        }

        ChannelTaskAdmin channelTaskAdmin = tag.getChannelTaskAdmin();

        Set channels = null;

        try {
            // A null or empty pattern means no filter. For example, "" calls
            // getExistingContainers(m_all), while "top.*" calls getExistingContainers(m_all,
            // "top.*").
            if ((m_reg_exp == null) || (m_reg_exp.length() == 0)) {
                channels = channelTaskAdmin.getExistingContainers(m_all);
            } else {
                channels = channelTaskAdmin
                        .getExistingContainers(m_all, m_reg_exp);
            }

        } catch (TaskAdminException tae) {
            // Keeps the cause and localizes the message with the admin's resource bundle.
            throw new TaskAdminTaglibException(tae, tae
                    .getLocalizedMessage(channelTaskAdmin.getResourceBundle()));
        }

        processResult(channels);

        return SKIP_BODY;
    }

}
