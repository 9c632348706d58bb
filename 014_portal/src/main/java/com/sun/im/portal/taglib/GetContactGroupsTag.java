package com.sun.im.portal.taglib;

import com.sun.im.service.CollaborationException;
import com.sun.im.service.CollaborationSession;
import com.sun.im.service.PersonalStoreFolder;
import com.sun.im.service.PersonalStoreSession;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

import javax.servlet.jsp.JspException;

/**
 * Yields the names of all address book folders, sorted without regard to case. Names differing
 * only in case collapse to one entry.
 */
public class GetContactGroupsTag extends BaseIMTagSupport {
    
     /**
      * Retrieves the personal store folders from the local address book
      * that is either placed into the page scope or send to the writer if no
      * id has been set. 
      * @return next tag procedure
      */
    public int doStartTag() throws JspException {
        
        // access the address book and get the folders to obtain the list of groups
        
        try {
            CollaborationSession session = getCollaborationSession();
            Collection c;
            try {
            PersonalStoreSession pss = (PersonalStoreSession) session.accessService("pstore");
            
            // access the personal store for the group folders
            Collection contactFolders = pss.getFolders("abook");
            
            // Iterate through the groups and add their names to our collection
            c = new TreeSet(String.CASE_INSENSITIVE_ORDER);
            for (Iterator i = contactFolders.iterator(); i.hasNext(); ) {
                PersonalStoreFolder f = (PersonalStoreFolder)i.next();
                c.add(f.getDisplayName());
            }
            
            } finally {
                // release the session
                session.logout();
            }
            

            // set the collection in the page context
            processResult(c);
        } catch(CollaborationException ce) {
            // Same handling as a group lookup: warn, then clear the result instead of failing the
            // page.
            getProvider().getProviderContext().debugWarning("GetContactsGroupsTag", ce);
            processResult(null);
        } catch (Exception e) {
            throw new IMTaglibException(e);
        }
        
       
        
        return SKIP_BODY;
    }
    
}
