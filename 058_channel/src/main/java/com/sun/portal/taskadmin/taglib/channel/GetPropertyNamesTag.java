/*
 * Custom JSP tag that looks up the property names of one channel and passes the resulting set to
 * processResult. It must be nested inside an ObtainChannelAdminTag and uses that tag's
 * ChannelTaskAdmin. The attribute setters store the filters first, and doStartTag then picks one
 * of three getPropertyNames forms depending on which filters are present.
 */
package com.sun.portal.taskadmin.taglib.channel;

import com.sun.portal.taskadmin.ChannelTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import java.util.List;
import java.util.Set;

import javax.servlet.jsp.JspException;

public class GetPropertyNamesTag extends BaseTaskAdminTagSupport {

	private String m_channel_name = null;
	/**
	 * List filter for the lookup. When it holds at least one entry it takes priority over
	 * m_regexp.
	 */
	private List m_pflist = null;
	private String m_regexp = null;
	/**
	 * Forwarded unchanged to every getPropertyNames form, whichever filter is chosen.
	 */
	private boolean m_advanced = false;

	public GetPropertyNamesTag() {
		super();
	}

	public void setChannel(String channelName) throws TaskAdminTaglibException {
		m_channel_name = resolveParameter(channelName).toString();
		return;
	}

	public void setPflist(String pflist) throws TaskAdminTaglibException {
		m_pflist = (List) resolveParameter(pflist);
		return;
	}

	public void setRegExp(String regExp) throws TaskAdminTaglibException {
		m_regexp = (String) resolveParameter(regExp);
		return;
	}

	public void setAdvanced(String advanced) throws TaskAdminTaglibException {
		m_advanced = toBoolean(advanced);
		return;
	}

	public int doStartTag() throws JspException {
		final ObtainChannelAdminTag parent = (ObtainChannelAdminTag) findAncestorWithClass(
			this,
			com.sun.portal.taskadmin.taglib.channel.ObtainChannelAdminTag.class);
		if (parent == null) {
			throw new TaskAdminTaglibException(
				0,
				"getPropertyNamesTag not inside obtainChannelTaskAdminTag");
		}
		final ChannelTaskAdmin channelTaskAdmin =
			parent.getChannelTaskAdmin();
		Set propertynames = null;
		try {
			// Order of precedence: a non-empty m_pflist wins even when m_regexp is also set. A
			// regexp of only spaces counts as absent, so an empty pflist with regexp "  " falls
			// through to the unfiltered lookup.
			if (m_pflist != null && m_pflist.size() != 0) {
				propertynames =  channelTaskAdmin.getPropertyNames(
					m_channel_name, m_pflist, m_advanced);
			} else if (m_regexp != null && m_regexp.trim().length() != 0) {
				propertynames = channelTaskAdmin.getPropertyNames(
					m_channel_name, m_regexp, m_advanced);
			} else {
				propertynames = channelTaskAdmin.getPropertyNames(
					m_channel_name, m_advanced);
			}
		} catch(TaskAdminException tae) {
			// The wrapped error message is localized with the admin's own resource bundle.
			throw new TaskAdminTaglibException(tae,
				tae.getLocalizedMessage(channelTaskAdmin.getResourceBundle()));
		}
		processResult(propertynames);
		return SKIP_BODY;
	}
}
