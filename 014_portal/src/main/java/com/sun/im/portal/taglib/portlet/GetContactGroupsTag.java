/*
 * Produces the display names of all address-book folders as a case-insensitively sorted set, or
 * null when the collaboration service throws CollaborationException; other failures become
 * IMTaglibException.
 */
package com.sun.im.portal.taglib.portlet;

import com.sun.im.portal.taglib.IMTaglibException;
import com.sun.im.service.CollaborationException;
import com.sun.im.service.CollaborationSession;
import com.sun.im.service.PersonalStoreFolder;
import com.sun.im.service.PersonalStoreSession;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

import javax.servlet.jsp.JspException;

public class GetContactGroupsTag extends BaseIMTagSupport {
    public int doStartTag() throws JspException {
	CollaborationSession session = null;
	try {
	    session = getCollaborationSession();

	    PersonalStoreSession pss = (PersonalStoreSession)session.accessService("pstore");

	    Collection contactFolders = pss.getFolders("abook");

	    // Names differing only in case, such as "Friends" and "friends", are kept once, as
	    // whichever was added first.
	    Collection c = new TreeSet(String.CASE_INSENSITIVE_ORDER);

	    for (Iterator i = contactFolders.iterator(); i.hasNext();) {
		PersonalStoreFolder f = (PersonalStoreFolder)i.next();

                c.add(f.getDisplayName());
	    }

	    // The field is cleared before logout so that a failing logout is not repeated in the
	    // finally block.
	    CollaborationSession s = session;
	    session = null;
	    s.logout();

            processResult(c);

	} catch (CollaborationException ce) {
            processResult(null);
	} catch (Exception e) {
            throw new IMTaglibException(e);
	} finally {
	    if (session != null) {
		try {
		    session.logout();
		} catch (Exception ignored) {
		}
	    }
	}

	return SKIP_BODY;
    }
}
