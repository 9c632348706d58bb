/*
 * Custom JSP tag that reads one string property of a channel through the enclosing
 * ObtainChannelAdminTag's ChannelTaskAdmin and passes the value to processResult. The channel and
 * key are resolved when their attributes are set. The optional pflist list is forwarded unchanged
 * alongside them.
 */
package com.sun.portal.taskadmin.taglib.channel;

import com.sun.portal.taskadmin.ChannelTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import java.util.List;

import javax.servlet.jsp.JspException;

public class GetStringPropertyTag extends BaseTaskAdminTagSupport {

	private String m_channel = null;
	private String m_key = null;
	/**
	 * Passed as is to getStringProperty. It stays null when the pflist attribute is not given.
	 */
	private List m_pflist = null;

	public GetStringPropertyTag() {
		super();
	}

	public void setChannel(String channel)
		throws TaskAdminTaglibException {
		m_channel = resolveParameter(channel).toString();
		return;
	}

	public void setKey(String key)
		throws TaskAdminTaglibException {
		m_key = resolveParameter(key).toString();
		return;
	}

	public void setPflist(String pflist)
		throws TaskAdminTaglibException {
		m_pflist = (List) resolveParameter(pflist);
		return;
	}

	public int doStartTag() throws JspException {
		final ObtainChannelAdminTag parent = (ObtainChannelAdminTag) findAncestorWithClass(
			this,
			com.sun.portal.taskadmin.taglib.channel.ObtainChannelAdminTag.class);
		// The ancestor lookup is the only way to reach the shared admin, so a missing parent stops
		// the tag with error code 0.
		if (parent == null) {
			throw new TaskAdminTaglibException(
				0,
				"getStringPropertyTag not inside obtainChannelTaskAdminTag");
		}
		final ChannelTaskAdmin channelTaskAdmin =
			parent.getChannelTaskAdmin();
		String property = null;
		try {
			property = channelTaskAdmin.getStringProperty(m_channel, m_key,
				m_pflist);
		} catch(TaskAdminException tae) {
			// The wrapped error carries a message localized with the admin's resource bundle.
			throw new TaskAdminTaglibException(tae,
				tae.getLocalizedMessage(channelTaskAdmin.getResourceBundle()));
		}
		processResult(property);
		return SKIP_BODY;
	}
}
