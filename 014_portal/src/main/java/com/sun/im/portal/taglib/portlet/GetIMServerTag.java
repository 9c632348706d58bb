/*
 * Produces the IM server as host:port. In secure mode this is localhost with the secure IM port;
 * otherwise it is the mux and muxport preferences, with fixed fallback strings when they are
 * unset.
 */
package com.sun.im.portal.taglib.portlet;

import javax.portlet.PortletPreferences;
import javax.servlet.jsp.JspException;

public class GetIMServerTag extends BaseIMTagSupport {

    public int doStartTag() throws JspException {
	if (getSecureMode()) {
	    processResult("localhost:" + getSecureIMPort());
	} else {
	    PortletPreferences pref = getPortletPrefs();
	    processResult(pref.getValue("mux","badmux")
			  + ":"
			  + pref.getValue("muxport","badmuxport"));
	}

	return SKIP_BODY;
    }
}
