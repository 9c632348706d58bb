/*
 * Produces "true" or "false" according to whether the current user's first presence tuple has a
 * basic status other than CLOSED, or the localized message of a CollaborationException. The
 * session is logged out in finally.
 */
package com.sun.im.portal.taglib.portlet;

import com.sun.im.service.CollaborationException;
import com.sun.im.service.CollaborationSession;
import com.sun.im.service.PresenceHelper;
import com.sun.im.service.PresenceSession;
import com.sun.im.service.PresenceTuple;

import java.util.Iterator;

import javax.servlet.jsp.JspException;

public class GetOnlineTag extends BaseIMTagSupport {

    public int doStartTag() throws JspException {
	CollaborationSession session = null;

	try {

	    session = getCollaborationSession();

	    String me = session.getPrincipal().getUID();

	    PresenceSession ps = (PresenceSession)session.accessService("presence");

	    String pi = ps.fetch(me);
	    PresenceHelper ph = new PresenceHelper(pi);

	    // Find out if I'm logged in.

	    Iterator i = ph.getTuples().iterator();
	    // The break runs after either branch, so only the first tuple decides; with no tuples no
	    // result is produced.
	    while (i.hasNext()) {
		PresenceTuple t = (PresenceTuple)i.next();
		if (!t.getBasicStatus().equals("CLOSED")) {
            processResult("true");
		} else
            processResult("false");
		    break;

	    }

	} catch (CollaborationException ce) {
            processResult(ce.getLocalizedMessage());
	} finally {
	    if (session != null) {
		session.logout();
	    }
	}

	return SKIP_BODY;
    }
}
