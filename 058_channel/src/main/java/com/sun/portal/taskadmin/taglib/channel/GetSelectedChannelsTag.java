/*
 * Custom JSP tag that fetches the list of selected channels for one container through the
 * enclosing ObtainChannelAdminTag's ChannelTaskAdmin and passes the list to processResult. It has
 * no body and returns SKIP_BODY once the result is handed off.
 */
package com.sun.portal.taskadmin.taglib.channel;

import com.sun.portal.taskadmin.ChannelTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import java.util.List;

import javax.servlet.jsp.JspException;

public class GetSelectedChannelsTag extends BaseTaskAdminTagSupport {

	private String m_container = null;

	public GetSelectedChannelsTag() {
		super();
	}

	public void setContainer(String container)
		throws TaskAdminTaglibException {
		m_container = resolveParameter(container).toString();
		return;
	}

	public int doStartTag() throws JspException {
		final ObtainChannelAdminTag parent = (ObtainChannelAdminTag)
			findAncestorWithClass(
				this,
				com.sun.portal.taskadmin.taglib.channel.ObtainChannelAdminTag
					.class);
		// Outside an ObtainChannelAdminTag there is no ChannelTaskAdmin to query, so the tag fails
		// with error code 0 before any lookup.
		if (parent == null) {
			throw new TaskAdminTaglibException(
				0,
				"getSelectedChannelsTag not inside obtainChannelTaskAdminTag");
		}
		final ChannelTaskAdmin channelTaskAdmin = parent.getChannelTaskAdmin();
		List channels = null;
		try {
			channels = channelTaskAdmin.getSelectedChannels(m_container);
		} catch(TaskAdminException tae) {
			// The message is localized with the admin's resource bundle rather than being fixed
			// text.
			throw new TaskAdminTaglibException(tae,
				tae.getLocalizedMessage(channelTaskAdmin.getResourceBundle()));
		}
		processResult(channels);
		return SKIP_BODY;
	}
}
