/*
 * Custom JSP tag that asks the enclosing ObtainChannelAdminTag's ChannelTaskAdmin for the type
 * code of one channel property. It boxes the code as a Short and passes it to processResult. The
 * code can be compared with the STRING_DP, INTEGER_DP and other constants that the parent tag
 * publishes as page attributes.
 */
package com.sun.portal.taskadmin.taglib.channel;

import com.sun.portal.taskadmin.ChannelTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import javax.servlet.jsp.JspException;

public class GetPropertyTypeTag extends BaseTaskAdminTagSupport {

	private String m_channel_name = null;
	private String m_property_name = null;

	public GetPropertyTypeTag() {
		super();
	}

	public void setChannel(String channelName) throws TaskAdminTaglibException {
		m_channel_name = resolveParameter(channelName).toString();
		return;
	}

	public void setProperty(String propertyName)
		throws TaskAdminTaglibException {

		// The property name is stored exactly as given, without passing through resolveParameter
		// as the channel attribute does.
		m_property_name = propertyName;
		return;
	}

	public int doStartTag() throws JspException {
		final ObtainChannelAdminTag parent = (ObtainChannelAdminTag) findAncestorWithClass(
			this,
			com.sun.portal.taskadmin.taglib.channel.ObtainChannelAdminTag.class);
		if (parent == null) {
			throw new TaskAdminTaglibException(
				0,
				"GetPropertyTypeTag not inside obtainChannelAdminTag");
		}
		final ChannelTaskAdmin channelTaskAdmin =
			parent.getChannelTaskAdmin();
		// Any TaskAdminException leaves through the throw below, so this initial 0 is never
		// reported.
		short propertyType = 0;
		try {
			propertyType = channelTaskAdmin.getPropertyType(
				m_channel_name, m_property_name);
		} catch(TaskAdminException tae) {
			throw new TaskAdminTaglibException(tae,
				"Cannot get the list of channel properties");
		}
		processResult(new Short(propertyType));
		return SKIP_BODY;
	}
}
