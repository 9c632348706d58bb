/*
 * Custom JSP tag that opens a ChannelTaskAdmin for the current request and base DN, lets its body
 * run, and calls store on that admin when the tag closes. Nested get and set tags find this
 * instance through findAncestorWithClass and getChannelTaskAdmin, so they work only between
 * doStartTag and doEndTag. The separator and the type-code constants are also published as page
 * attributes for the body.
 */
package com.sun.portal.taskadmin.taglib.channel;

import com.sun.portal.taskadmin.ChannelTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.taglib.BaseTaskAdminTagSupport;
import com.sun.portal.taskadmin.taglib.TaskAdminTaglibException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

public class ObtainChannelAdminTag extends BaseTaskAdminTagSupport {

	private String m_baseDN;

	/**
	 * Created anew in each doStartTag and shared with every nested tag until doEndTag.
	 */
	private ChannelTaskAdmin channelTaskAdmin;

	public ObtainChannelAdminTag() {
		super();
	}

	public void setBaseDN(String baseDN)
		throws TaskAdminTaglibException {
		m_baseDN = (String) resolveParameter(baseDN);
	}

	public int doStartTag() throws JspException {
		final HttpServletRequest req =
			(HttpServletRequest) this.pageContext.getRequest();
		try {
			channelTaskAdmin =  new ChannelTaskAdmin(req, m_baseDN);
		} catch(TaskAdminException tae) {
			throw new TaskAdminTaglibException(tae,
				"ChannelTaskAdmin initialization failed");
		}

		// These seven page attributes must match the names and classes declared in
		// ObtainChannelAdminTagExtraInfo.
		this.pageContext.setAttribute("CHANNEL_NAME_SEPARATOR",
			ChannelTaskAdmin.CHANNEL_NAME_SEPARATOR);
		this.pageContext.setAttribute("STRING_DP",
			 new Short(ChannelTaskAdmin.STRING_DP));
		this.pageContext.setAttribute("INTEGER_DP",
			new Short(ChannelTaskAdmin.INTEGER_DP));
		this.pageContext.setAttribute("BOOLEAN_DP", new Short(ChannelTaskAdmin.BOOLEAN_DP));
		this.pageContext.setAttribute("COLLECTION_DP", new Short(ChannelTaskAdmin.COLLECTION_DP));
		this.pageContext.setAttribute("UNKNOWN_DP", new Short(ChannelTaskAdmin.UNKNOWN_DP));
		this.pageContext.setAttribute("baseDN", m_baseDN);

		// The body is included so that nested tags run against this admin before doEndTag.
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		try {
			// Runs after the body, so it follows every call the nested set tags made on this
			// admin.
			channelTaskAdmin.store();
		} catch(TaskAdminException tae) {
			throw new TaskAdminTaglibException(tae,
				tae.getLocalizedMessage(channelTaskAdmin.getResourceBundle()));
		}
		return EVAL_PAGE;
	}

	public void release() {
		super.release();
		// After release, getBaseDN returns null.
		m_baseDN = null;
	}

	public ChannelTaskAdmin getChannelTaskAdmin() {
		return channelTaskAdmin;
	}

	public String getBaseDN() {
		return m_baseDN;
	}
}
