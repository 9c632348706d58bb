/*
 * Finds the address-book folder whose display name equals the resolved group attribute and fetches
 * presence for all its contacts in one call. The result is a name-sorted set of TaglibContact
 * objects, each pairing a contact with a presence tuple. If no folder matches, the set is empty. A
 * CollaborationException gives null, and other failures become IMTaglibException.
 */
package com.sun.im.portal.taglib.portlet;

import com.sun.im.portal.taglib.IMTaglibException;
import com.sun.im.service.CollaborationException;
import com.sun.im.service.CollaborationSession;
import com.sun.im.service.PersonalContact;
import com.sun.im.service.PersonalStoreFolder;
import com.sun.im.service.PersonalStoreSession;
import com.sun.im.service.Presence;
import com.sun.im.service.PresenceHelper;
import com.sun.im.service.PresenceSession;
import com.sun.im.service.PresenceTuple;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

import javax.servlet.jsp.JspException;

public class GetContactGroupTag extends BaseIMTagSupport {
    /**
     * Typed empty array passed to toArray so the result can be cast to PersonalContact[].
     */
    static final PersonalContact[] aPersonalContactArray = new PersonalContact[0];

    /*
     * Properties.
     */

    private String mGroup;

    public void setGroup(String group) {
	if (group != null && group.length() > 0) {
	    mGroup = group;
	}
    }

    /*
     * Processing.
     */

    public int doStartTag() throws JspException {
        if (mGroup == null) {
            throw new IMTaglibException(IMTaglibException.UNDEFINED_PARAMETER, "group");
        } 

        String group = (String)resolveParameter(mGroup);

        // TreeSet orders by TaglibContact.compareTo, so contacts with equal display names collapse
        // to one.
        Collection taglibContacts = new TreeSet();

	CollaborationSession session = null;

	try {
	    session = getCollaborationSession();

	    PersonalStoreSession pss = (PersonalStoreSession)session.accessService("pstore");

	    Collection contactFolders = pss.getFolders("abook");

	    for (Iterator i = contactFolders.iterator(); i.hasNext();) {
                PersonalStoreFolder f = (PersonalStoreFolder)i.next();

                // The match is exact and case-sensitive, and the break below ends the search at
                // the first matching folder.
                if (!group.equals(f.getDisplayName())) {
                    continue;
                }

                Collection entries = f.getEntries("contact");

                PersonalContact[] pcs = (PersonalContact[])entries.toArray(aPersonalContactArray);

                String[] pes = new String[pcs.length];

                for (int j = 0; j < pcs.length; j++) {
                    pes[j] = pcs[j].getAddress("im");
                }

                PresenceSession ps = (PresenceSession)session.accessService("presence");

                // One batched fetch; pesxml[j] is read as the presence of pes[j].
                String[] pesxml = ps.fetch(pes);

                for (int j = 0; j < pcs.length; j++) {
                    Presence p = new PresenceHelper(pesxml[j]).getPresence();

                    Collection pts = p.getTuples();

                    // The tuple whose id equals the contact's IM address is preferred. If none
                    // matches, pt ends as the last tuple seen, and a contact with no tuples is
                    // skipped.
                    PresenceTuple pt = null;

                    for (Iterator k = pts.iterator(); k.hasNext();) {
                        pt = (PresenceTuple)k.next();

                        if (pt.getId().equals(pes[j])) {
                            break;
                        }
                    }

                    if (pt != null) {
                        taglibContacts.add(new TaglibContact(pcs[j], pt));
                    }
                }

                break;
	    }

	    // Cleared after logout so the finally block does not log out a second time.
	    session.logout();
	    session = null;

            processResult(taglibContacts);

	} catch (CollaborationException ce) {
            processResult(null);
	} catch (Exception e) {
            throw new IMTaglibException(e);
	} finally {
	    if (session != null) {
		try {
		    session.logout();
		} catch (Exception le) {
		    // The earlier failure is the one reported.
		}
	    }
	}

	return SKIP_BODY;
    }
}
