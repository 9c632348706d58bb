/*
 * JSP tag that collects search criteria from its attributes, asks the ContactDB for a list of
 * address book elements in execute(), and stores that list and its size in the AB context under
 * one of four collections. The setters evaluate each attribute; per-field values go into a shared
 * Entry, and a blank field value becomes "*". execute() first fills in any missing sort settings
 * from the context and resolves an optional group. It then chooses between a full contact listing
 * and a criteria search. release() clears the search state.
 */
package com.sun.portal.wireless.taglibs.ab;

import com.sun.addressbook.Element;
import com.sun.addressbook.Entry;
import com.sun.addressbook.Group;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;

public class ABFetchTag extends ABBaseCommandTag {
    /**
     * Created in the constructor and filled in by the per-field setters; execute() passes it to
     * searchABook as the card-based criteria.
     */
    private Entry searchEntry = null;  // search for this entry
    private String sb = null;          // sort by this field
    private String sd = null;          // sort order
    private String any = null;         // search for this string in any of the entry's fields.
    /**
     * execute() can force this to true whenever the any string contains "*".
     */
    private boolean exact = false;      // search equality.
    private String groupid = null;          // search for this groupid
    private String collection = null;   // fetch collection.

    public ABFetchTag() {
        super();
        searchEntry = new Entry();
    }
    public String getSb() {
        return sb;
    }

    public String getSd() {
        return sd;
    }

    public String getFn() {
        return searchEntry.getFn();
    }

    public String getLn() {
        return searchEntry.getLn();
    }

    public String getEm() {
        return searchEntry.getEm();
    }

    public String getBp() {
        return searchEntry.getBp();
    }

    public String getHp() {
        return searchEntry.getHp();
    }

    public String getFp() {
        return searchEntry.getFp();
    }

    public String getMp() {
        return searchEntry.getMp();
    }

    public String getPp() {
        return searchEntry.getPp();
    }

    public String getCn() {
        return searchEntry.getCn();
    }

    public String getAny() {
        return any;
    }

    // element types: 1 = contact, 2 = group, 3 = all
    public String getElementtype() {
        // Turns the numeric type code back into its attribute name; an unrecognised code reads as
        // "contact", the same default the setter uses.
        if (searchEntry.getElementType() == 1) {
            return "contact";
        } else if (searchEntry.getElementType() == 2) {
            return "group";
        } else if (searchEntry.getElementType() == 3) {
            return "all";
        }
        return "contact";
    }

    public String getGroupid() {
        return groupid;
    }

    public String getCollection() {
        return collection;
    }

    public String getExact() {
        return String.valueOf(exact);
    }


    public void setSb(String sb) {
        this.sb = sb;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }

    /**
     * Evaluates the attribute and replaces null or "" with "*". For example, setFn("") stores "*"
     * as the first-name criterion rather than an empty string.
     */
    private String getContainsSearchStr(String searchStr) {
        String fullSearchStr = evalAttribute(searchStr);
        if ((fullSearchStr == null) || (fullSearchStr.equals(""))) {
            fullSearchStr = "*";
        }
        return fullSearchStr;  
    }

    public void setFn(String fn) {
        searchEntry.setFn(getContainsSearchStr(fn));
    }

    public void setLn(String ln) {
        searchEntry.setLn(getContainsSearchStr(ln));
    }

    public void setEm(String em) {
        searchEntry.setEm(getContainsSearchStr(em));
    }

    public void setBp(String bp) {
        searchEntry.setBp(getContainsSearchStr(bp));
    }

    public void setHp(String hp) {
        searchEntry.setHp(getContainsSearchStr(hp));
    }

    public void setFp(String fp) {
        searchEntry.setFp(getContainsSearchStr(fp));
    }

    public void setMp(String mp) {
        searchEntry.setMp(getContainsSearchStr(mp));
    }

    public void setPp(String pp) {
        searchEntry.setPp(getContainsSearchStr(pp));
    }

    public void setCn(String cn) {
        searchEntry.setCn(getContainsSearchStr(cn));
    }

    public void setAny(String any) {
        this.any = evalAttribute(any);
    }

    public void setElementtype(String elementtype) {
        // The attribute is evaluated again for each comparison; an unknown value such as "person"
        // falls through to type 1 (contact).
        if (((evalAttribute(elementtype)).equals("contact"))) {
            searchEntry.setElementType(1);
        } else if (((evalAttribute(elementtype)).equals("group"))) {
            searchEntry.setElementType(2);
        } else if (((evalAttribute(elementtype)).equals("all"))) {
            searchEntry.setElementType(3);
        } else {
            searchEntry.setElementType(1);
        }
    }

    public void setGroupid(String groupid) {
        this.groupid = evalAttribute(groupid);
    }

    public void setCollection(String collection) {
        this.collection = evalAttribute(collection);
    }

    public void setExact(String exact) {
        // Not passed through evalAttribute, unlike the other setters; Boolean.valueOf gives true
        // only for "true" in any letter case, and false for null or anything else.
        this.exact = Boolean.valueOf(exact).booleanValue();
    }

    public boolean execute() throws JspException {
        List elements = null;
        ContactDB contactDB = getContactDB();
        Group group = null;

        // Missing sort settings are copied from the context into the fields, so they stay set on
        // this tag after the call.
        if (sb == null) {
            sb = abContext.getSortBy();
        }
        if (sd == null) {
            sd = abContext.getSortOrder();
        }
        // Let's get the group info for that group id
        if (groupid != null) {
            // Integer.parseInt throws NumberFormatException for a non-numeric id. An element whose
            // type is not 2 (group) ends the fetch with error code AB_005 and a false result.
            Element tmp = abContext.getEntry(Integer.parseInt(groupid));

            if (tmp.getElementType() != 2) {
                String msg = "ABFetchTag.execute(): Group id pointing to invalid element from collection";
                ABContext.warningLog(msg);
                getABContext().setErrorCode("AB_005");
                return false;
            }
            group = (Group) tmp;
        }
        // With no field criteria and no any string, any becomes "*", so a tag with no search
        // attributes takes the any branch below.
        if (getFn() == null && getLn() == null && getEm() == null && getBp() == null &&
                getHp() == null && getMp() == null && getFp() == null && getPp() == null &&
                getCn() == null && (any == null)) {
            setAny("*");
        }
        if (any != null) {
            // An empty any is replaced by "*"
            if (any.equals("")) {
                setAny("*");
                ABContext.warningLog("ABFetchTag: Found empty 'any' and set it to '*'");
            }
            // a wildcard in any turns on exact
            if (any.indexOf("*") != -1) {
                // This also covers the "*" set by the defaults above, so a fetch with no criteria
                // always runs with exact on.
                exact = true;
            }

            // collection defaults to "entries". "contacts" skips the search and lists the group's
            // contacts instead, so searchEntry, any and the sort settings are ignored in that
            // case.
            if (collection == null) {
                collection = "entries";
            }
            if (collection.equals("contacts")) {
                List list = new ArrayList();
                elements = contactDB.getContacts(group, list);
            } else {
                //search addressbook for this search string
                elements = contactDB.searchABook(searchEntry, group, any, sb, sd, exact);
            }
        } else { // any is null. Search just card based attributes.
            // Passes null for any, so searchABook gets only the per-field criteria held in
            // searchEntry.
            ABContext.log("ABFetchTag.execute(): any is null ");
            if (collection == null) {
                collection = "entries";
            }
            if (collection.equals("contacts")) {
                List list = new ArrayList();
                elements = contactDB.getContacts(group, list);
            } else {
                //search addressbook for the card based attributes
                elements = contactDB.searchABook(searchEntry, group, null, sb, sd, exact);
            }
        }

        // A null list gives a false result with an empty error code, and leaves the context
        // collections unchanged.
        if (elements == null) {
            ABContext.warningLog("ABFetchTag: Search address book returned null");
            getABContext().setErrorCode("");

            return false;
        } else {
            // Depending on the type of our fetched collection, we'll set our variables appropriately.
            if (collection.equals("groupmembers")) {
                abContext.setGroupmembers(elements);
                abContext.setNumGroupmembers(elements.size());
            } else if (collection.equals("memberchoices")) {
                abContext.setMemberchoices(elements);
                abContext.setNumMemberchoices(elements.size());
            } else if (collection.equals("contacts")) {
                abContext.setContacts(elements);
                abContext.setNumContacts(elements.size());
            } else { // default
                // Any collection name other than the three above, including the default "entries",
                // is stored as entries.
                abContext.setEntries(elements);
                abContext.setNumEntries(elements.size());
            }
            return true;
        }
    }

    public void release() {
        // groupid, collection and exact are not reset here, so only searchEntry, any and the sort
        // fields are cleared.
        super.release();
        searchEntry = null;
        any = null;
        sd = null;
        sb = null;
    }

}
