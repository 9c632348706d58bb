package com.sun.im.portal.taglib;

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

/**
 * Looks up one address book group by name and yields its contacts paired with their presence.
 */
public class GetContactGroupTag extends BaseIMTagSupport {
    /**
     * A zero-length array that only gives toArray its element type.
     */
    static final PersonalContact[] aPersonalContactArray = new PersonalContact[0];
    private String mGroup;
    
    public void setGroup(String g) {
        if (g != null && g.length() > 0)
            mGroup = g;
    }
    
     /**
      * Retrieves the contact list from the local address book, looks up
      * the status of the contacts and builds up a list of TaglibContact objects
      * that is either placed into the page scope or send to the writer if no
      * id has been set. 
      * @return next tag procedure
      */
    public int doStartTag() throws JspException {
        
        if (mGroup == null)
            throw new IMTaglibException(IMTaglibException.UNDEFINED_PARAMETER, "group");
        // The resolved value must be a String, since it is cast.
        String group = (String) resolveParameter(mGroup);
        
         // list to contain our TaglibContacts
        Collection taglibContacts = new TreeSet();
        
        // access the address book and get the folders to obtain the list of groups
        
        CollaborationSession session = null;
        try {
            session = getCollaborationSession();
            PersonalStoreSession pss = (PersonalStoreSession) session.accessService("pstore");
            
            Collection contactFolders = pss.getFolders("abook");
            
            // Find the group with the requested name
            
            for (Iterator i = contactFolders.iterator(); i.hasNext(); ) {
                PersonalStoreFolder f = (PersonalStoreFolder)i.next();
                // Match on display name is exact and case-sensitive. With no match the result is
                // an empty collection.
                if (group.equals(f.getDisplayName())) {
                    
                    // retrieve the entries for this group
                    Collection entries = f.getEntries("contact");
                    
                    // Get these PersonalContacts to go in to the TaglibContact
                    PersonalContact[] pcs = (PersonalContact[]) entries.toArray(aPersonalContactArray);
                    String[] pes = new String[pcs.length];
                    for (int j = 0; j < pcs.length; j++) {
                        pes[j] = pcs[j].getAddress("im");
                    }
                    
                    // Get presence for these contacts
                    PresenceSession ps =
                        (PresenceSession)
                        session.accessService(
                            "presence");
                    // One presence document comes back per address, in the same order as pes, so
                    // index j lines up with pcs.
                    String[] pesxml = ps.fetch(pes);
                    
                    for (int j = 0; j < pcs.length; j++) {
                        Presence p = (new PresenceHelper(pesxml[j])).getPresence();
                        Collection pts = p.getTuples();
                        
                        // use the tuple whose id matches the contact, otherwise the last one
                        PresenceTuple pt = null;
                        // If no tuple id matches, the last tuple is used. With no tuples pt stays
                        // null and the contact is left out.
                        for (Iterator k = pts.iterator(); k.hasNext(); ) {
                            pt = (PresenceTuple) k.next();
                            if (pt.getId().equals(pes[j])) {
                                break;
                            }
                        }
                        
                        if (pt != null)
                            taglibContacts.add(new TaglibContact(pcs[j], pt));
                        
                    }
                    
                    // Only the first folder with the name is used.
                    break;
                }
            }
            
            // release the session
            session.logout();
            session = null;
            
            // set the collection in the page context
            processResult(taglibContacts);
        } catch(CollaborationException ce) {
            // A collaboration failure is only logged as a warning. The result is then cleared: the
            // attribute is removed, or "null" is printed.
            getProvider().getProviderContext().debugWarning("GetContactsGroupsTag", ce);
            processResult(null);
        } catch (Exception e) {
            throw new IMTaglibException(e);
        } finally {
            if (session != null) {
                try {
                    session.logout();
                } catch (Exception e) {
                    // the original outcome is already being reported
                }
            }
        }
        
        return SKIP_BODY;
    }
    
}
