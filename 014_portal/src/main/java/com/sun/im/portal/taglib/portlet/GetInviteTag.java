/*
 * Invites the resolved user to a new conference with the current user, using msg as the invite
 * text, but only when the current user's first presence tuple is not CLOSED. The result is "true"
 * whether or not an invite went out, or the localized message of a CollaborationException. The
 * session is logged out in finally.
 */
package com.sun.im.portal.taglib.portlet;

import com.sun.im.portal.taglib.IMTaglibException;
import com.sun.im.service.CollaborationException;
import com.sun.im.service.CollaborationSession;
import com.sun.im.service.Conference;
import com.sun.im.service.ConferenceSession;
import com.sun.im.service.Message;
import com.sun.im.service.MessagePart;
import com.sun.im.service.PresenceHelper;
import com.sun.im.service.PresenceSession;
import com.sun.im.service.PresenceTuple;

import java.util.Iterator;

import javax.servlet.jsp.JspException;

public class GetInviteTag extends BaseIMTagSupport {

    private String mUser, mMsg;

    public void setUser(String user) {
	if (user != null && user.length() > 0) {
	    mUser = user;
	}
    }

    public void setMsg(String msg) {
	if (msg != null && msg.length() > 0) {
	    mMsg = msg;
	}
    }

    public int doStartTag() throws JspException {

        if (mUser == null) {
            throw new IMTaglibException(IMTaglibException.UNDEFINED_PARAMETER, "user");
        } 

        String user = (String)resolveParameter(mUser);

	CollaborationSession session = null;

	try {

	    session = getCollaborationSession();

	    String me = session.getPrincipal().getUID();

	    PresenceSession ps = (PresenceSession)session.accessService("presence");

	    String pi = ps.fetch(me);
	    PresenceHelper ph = new PresenceHelper(pi);

	    // Find out if I'm logged in.

	    Iterator i = ph.getTuples().iterator();
	    if (i.hasNext()) {
		PresenceTuple t = (PresenceTuple)i.next();
		if (!t.getBasicStatus().equals("CLOSED")) {

                    // The empty default is stored in the field, so it stays on this tag instance
                    // afterwards.
                    if(mMsg == null)
                    {
                          mMsg = "";
                    }

            	    ConferenceSession cs = (ConferenceSession)session.accessService("conference");

		    Conference conf = cs.setupConference(null, 30);
		    Message inviteMessage = conf.createInviteMessage();
		    MessagePart part = inviteMessage.newPart();
		    inviteMessage.setOriginator(me);
		    part.setContent(mMsg);
			
		    inviteMessage.addPart(part);
		    // Both the inviter and the invitee are recipients of the invite.
		    inviteMessage.addRecipient(me);
		    inviteMessage.addRecipient(user);
		    // new invite message
		    conf.invite(30, inviteMessage, null);

		}
	    }

        processResult("true");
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
