/*
 * Turns a DN into the name returned by ChannelTaskAdmin.getRoleName and passes that string to
 * processResult. setDn stores the resolved DN before doStartTag reads it.
 */
package com.sun.portal.taskadmin.taglib.channel;

import com.sun.portal.taskadmin.ChannelTaskAdmin;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import javax.servlet.jsp.JspException;

public class GetDNDisplayNameTag extends BaseTaskAdminTagSupport {

    private String m_dn = null;

    public void setDn(String dn) throws TaskAdminTaglibException {
        // toString on the resolved value means a DN resolving to null throws here.
        m_dn = resolveParameter(dn).toString();
    }

    public int doStartTag() throws JspException {
        // find the parent tag --> obtainChannelAdminTag
        ObtainChannelAdminTag tag = (ObtainChannelAdminTag) findAncestorWithClass(
                this, ObtainChannelAdminTag.class);

        if (tag == null) {
            throw new TaskAdminTaglibException(0,
                    "getDNDisplayNameTag not inside TaskAdminTag");
        }
        ChannelTaskAdmin taskAdmin = tag.getChannelTaskAdmin();
        // No try block surrounds this call, so anything it throws leaves doStartTag without being
        // wrapped.
        String result = taskAdmin.getRoleName(m_dn);

        processResult(result);

        return SKIP_BODY;
    }
}
