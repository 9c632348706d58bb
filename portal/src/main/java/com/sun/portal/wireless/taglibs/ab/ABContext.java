/*
 * Keeps one address-book context per HTTP session and hands it to the address-book tags.
 * getContext reads the SSO adapter name from the session and reuses the stored context while it
 * was built for that same adapter. Otherwise it opens that adapter's address-book store with the
 * request's SSO token, wraps the book in a ContactDB and stores the new context in the session.
 * Command tags clear the error code, run, and leave their fetched lists, counts and error code
 * here for later tags of the session.
 */
package com.sun.portal.wireless.taglibs.ab;

import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.addressbook.ABStore;
import com.sun.addressbook.Element;
import com.sun.portal.log.common.PortalLogger;
import com.sun.portal.wireless.taglibs.base.Context;
import com.sun.ssoadapter.SSOAdapterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

/**
 * The context of the address-book tag library, kept for the user's session: the user's
 * address book, opened through the SSO adapter configuration that &lt;ab:context&gt; keeps in the
 * session, and what the last &lt;ab:fetch&gt; of each collection found (entries, contacts, group
 * members, member choices), with the error code of a failed one ("" for none).
 */
public class ABContext implements Context {

    /**
     * Session attribute holding the adapter name; a change of its value makes getContext build a
     * fresh context.
     */
    static final String ADAPTER_KEY = "abcontextssoAdapter";
    /**
     * Session attribute under which the context itself is kept.
     */
    private static final String KEY = ABContext.class.getName();

    private static Logger logger = PortalLogger.getLogger(ABContext.class);

    private String adapter;
    private ContactDB contactDB;
    /**
     * Default sort field and order; ContactDB.searchABook treats any order but "down" as
     * ascending.
     */
    private String sortBy = "ln";
    private String sortOrder = "up";
    private String errorCode = "";
    private List entries = new ArrayList();
    private List contacts = new ArrayList();
    private List groupmembers = new ArrayList();
    private List memberchoices = new ArrayList();
    /**
     * Counts are stored apart from the lists; nothing here derives them from list sizes.
     */
    private int numEntries;
    private int numContacts;
    private int numGroupmembers;
    private int numMemberchoices;

    /**
     * Private, so getContext is the only way a context is made.
     */
    private ABContext(String adapter, ContactDB contactDB) {
        this.adapter = adapter;
        this.contactDB = contactDB;
    }

    public static ABContext getContext(PageContext pageContext) throws Exception {
        HttpSession session = pageContext.getSession();
        String adapter = (String) session.getAttribute(ADAPTER_KEY);
        ABContext context = (ABContext) session.getAttribute(KEY);
        // A missing context, or one built for another adapter, is replaced; the replacement starts
        // with empty lists, zero counts and default sorting, so earlier fetch results are lost.
        if (context == null || !context.adapter.equals(adapter)) {
            SSOToken token = SSOTokenManager.getInstance().createSSOToken(
                (HttpServletRequest) pageContext.getRequest());
            ABStore store = (ABStore) SSOAdapterFactory.getInstance().getConnection(adapter, token);
            // A null connection means the adapter gives no address book; the exception reaches the
            // calling tag, which turns it into a JspException.
            if (store == null) {
                throw new Exception("ABContext: no address book of " + adapter);
            }
            context = new ABContext(adapter, new ContactDB(store.openAddressBook(null)));
            session.setAttribute(KEY, context);
        }
        return context;
    }

    public static void log(String msg) {
        logger.log(Level.FINE, msg);
    }

    public static void warningLog(String msg) {
        logger.log(Level.WARNING, msg);
    }

    public ContactDB getContactDB() {
        return contactDB;
    }

    public String getSortBy() {
        return sortBy;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    /** The element of that entry id (its place) among the entries last fetched; null for none. */
    public Element getEntry(int id) {
        // With three entries fetched, ids 0 to 2 give elements, while 3 or -1 give null.
        return id >= 0 && id < entries.size() ? (Element) entries.get(id) : null;
    }

    public String getErrorCode() {
        return errorCode;
    }

    /**
     * "" means no error; ABBaseCommandTag clears it before each command runs.
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public List getEntries() {
        return entries;
    }

    public void setEntries(List entries) {
        this.entries = entries;
    }

    public void setContacts(List contacts) {
        this.contacts = contacts;
    }

    public void setGroupmembers(List groupmembers) {
        this.groupmembers = groupmembers;
    }

    public void setMemberchoices(List memberchoices) {
        this.memberchoices = memberchoices;
    }

    public int getNumEntries() {
        return numEntries;
    }

    public void setNumEntries(int n) {
        numEntries = n;
    }

    public void setNumContacts(int n) {
        numContacts = n;
    }

    public void setNumGroupmembers(int n) {
        numGroupmembers = n;
    }

    public void setNumMemberchoices(int n) {
        numMemberchoices = n;
    }
}
