/*
 * Custom JSP tag that passes a list of available channels for one container to the enclosing
 * ObtainChannelAdminTag's ChannelTaskAdmin. It produces no result. The parent tag calls store on
 * the admin in its doEndTag.
 */
package com.sun.portal.taskadmin.taglib.channel;

import com.sun.portal.taskadmin.ChannelTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import java.util.List;

import javax.servlet.jsp.JspException;

public class SetAvailableChannelsTag extends BaseTaskAdminTagSupport {

	private String m_container = null;
	/**
	 * Expected to resolve to a List. Any other non-null object fails the cast with
	 * ClassCastException in the setter.
	 */
	private List m_available = null;

	public SetAvailableChannelsTag() {
		super();
	}

	public void setContainer(String container)
		throws TaskAdminTaglibException {
		m_container = resolveParameter(container).toString();
		return;
	}

	public void setAvailable(String available)
		throws TaskAdminTaglibException {
		m_available = (List) resolveParameter(available);
		return;
	}

	public int doStartTag() throws JspException {
		final ObtainChannelAdminTag parent = (ObtainChannelAdminTag)
			findAncestorWithClass(
				this,
				com.sun.portal.taskadmin.taglib.channel.ObtainChannelAdminTag
					.class);
		if (parent == null) {
			throw new TaskAdminTaglibException(
				0,
				"setAvailableChannelsTag not inside " +
					"obtainChannelTaskAdminTag");
		}
		final ChannelTaskAdmin channelTaskAdmin = parent.getChannelTaskAdmin();
		try {
			// The argument order is the list first, then the container.
			channelTaskAdmin.setAvailableChannels(m_available, m_container);
		} catch(TaskAdminException tae) {
			// The message is localized with the shared admin's resource bundle.
			throw new TaskAdminTaglibException(tae,
				tae.getLocalizedMessage(channelTaskAdmin.getResourceBundle()));
		}
		return SKIP_BODY;
	}
}
