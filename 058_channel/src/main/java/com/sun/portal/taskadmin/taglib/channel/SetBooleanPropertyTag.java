/*
 * Custom JSP tag that sets one boolean property of a channel through the enclosing
 * ObtainChannelAdminTag's ChannelTaskAdmin. The channel, key and optional pflist are resolved when
 * set. The value is checked and converted with toBoolean, and doStartTag forwards all four to
 * setBooleanProperty.
 */
package com.sun.portal.taskadmin.taglib.channel;

import com.sun.portal.taskadmin.ChannelTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import java.util.List;

import javax.servlet.jsp.JspException;

public class SetBooleanPropertyTag extends BaseTaskAdminTagSupport {

	private String m_channel = null;
	private String m_key = null;
	/**
	 * Stays false if setValue is never called.
	 */
	private boolean m_value = false;
	private List m_pflist = null;

	public SetBooleanPropertyTag() {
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

	public void setValue(String value)
		throws TaskAdminTaglibException {
		// Null or blank text such as "  " is rejected with error code 2 before toBoolean runs. The
		// raw text is converted, not a resolved parameter.
		if (value == null || value.trim().length() == 0) {
			throw new TaskAdminTaglibException(
				2,
				"value for a boolean property cannot be null");
		}
		m_value = toBoolean(value);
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
		if (parent == null) {
			throw new TaskAdminTaglibException(
				0,
				"setBooleanPropertyTag not inside obtainChannelTaskAdminTag");
		}
		final ChannelTaskAdmin channelTaskAdmin =
			parent.getChannelTaskAdmin();
		try {
			// The parent tag calls store on this shared admin in its doEndTag.
			channelTaskAdmin.setBooleanProperty(m_channel, m_key, m_value,
				m_pflist);
		} catch(TaskAdminException e) {
			throw new TaskAdminTaglibException(e,
				e.getLocalizedMessage(channelTaskAdmin.getResourceBundle()));
		}
		return SKIP_BODY;
	}
}
