/*
 * Custom JSP tag that sets a list-valued property of a channel through the enclosing
 * ObtainChannelAdminTag's ChannelTaskAdmin. The channel, key, value list and optional pflist are
 * resolved in their setters. doStartTag passes them to setListProperty and wraps any failure in a
 * localized tag exception.
 */
package com.sun.portal.taskadmin.taglib.channel;

import com.sun.portal.taskadmin.ChannelTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import java.util.List;

import javax.servlet.jsp.JspException;

public class SetListPropertyTag extends BaseTaskAdminTagSupport {

	private String m_channel = null;
	private String m_key = null;
	/**
	 * The value attribute must resolve to a List, which is passed whole as the new value. A
	 * non-List object fails the cast.
	 */
	private List m_value = null;
	private List m_pflist = null;

	public SetListPropertyTag() {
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
		m_value = (List) resolveParameter(value);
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
		// Without the parent there is no admin to write to, so the tag stops with error code 0.
		if (parent == null) {
			throw new TaskAdminTaglibException(
				0,
				"setListPropertyTag not inside obtainChannelTaskAdminTag");
		}
		final ChannelTaskAdmin channelTaskAdmin =
			parent.getChannelTaskAdmin();
		try {
			// The parent tag calls store on this shared admin in its doEndTag.
			channelTaskAdmin.setListProperty(m_channel, m_key, m_value, m_pflist);
		} catch(TaskAdminException e) {
			throw new TaskAdminTaglibException(e,
				e.getLocalizedMessage(channelTaskAdmin.getResourceBundle()));
		}
		return SKIP_BODY;
	}
}
