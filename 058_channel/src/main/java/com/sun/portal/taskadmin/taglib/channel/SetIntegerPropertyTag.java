/*
 * Custom JSP tag that sets one integer property of a channel through the enclosing
 * ObtainChannelAdminTag's ChannelTaskAdmin. The attributes are resolved when set, and the value is
 * parsed to an int. doStartTag then forwards the channel, key, value and optional pflist to
 * setIntegerProperty.
 */
package com.sun.portal.taskadmin.taglib.channel;

import com.sun.portal.taskadmin.ChannelTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import java.util.List;

import javax.servlet.jsp.JspException;

public class SetIntegerPropertyTag extends BaseTaskAdminTagSupport {

	private String m_channel = null;
	private String m_key = null;
	/**
	 * -1 is what gets sent if the value attribute is never set.
	 */
	private int m_value = -1;
	private List m_pflist = null;

	public SetIntegerPropertyTag() {
		super();
	}

	public void setChannel(String channel) throws TaskAdminTaglibException {
		m_channel = resolveParameter(channel).toString();
		return;
	}

	public void setKey(String key) throws TaskAdminTaglibException {
		m_key = resolveParameter(key).toString();
		return;
	}

	public void setValue(String value) throws TaskAdminTaglibException {
		// The resolved value is parsed with Integer.parseInt, so "42" gives 42, while "4x" or ""
		// throws NumberFormatException out of the setter.
		m_value = Integer.parseInt(resolveParameter(value).toString());
		return;
	}

	public void setPflist(String pflist) throws TaskAdminTaglibException {
		m_pflist = (List) resolveParameter(pflist);
		return;
	}

	public int doStartTag() throws JspException {
		final ObtainChannelAdminTag parent = (ObtainChannelAdminTag) findAncestorWithClass(
			this,
			com.sun.portal.taskadmin.taglib.channel.ObtainChannelAdminTag.class);
		if (parent == null) {
			throw new TaskAdminTaglibException(
				0,
				"setIntegerPropertyTag not inside obtainChannelTaskAdminTag");
		}
		final ChannelTaskAdmin channelTaskAdmin =
			parent.getChannelTaskAdmin();
		try {
			// The parent tag calls store on this shared admin in its doEndTag.
			channelTaskAdmin.setIntegerProperty(m_channel, m_key, m_value,
				m_pflist);
		} catch(TaskAdminException e) {
			throw new TaskAdminTaglibException(e,
				e.getLocalizedMessage(channelTaskAdmin.getResourceBundle()));
		}
		return SKIP_BODY;
	}
}
