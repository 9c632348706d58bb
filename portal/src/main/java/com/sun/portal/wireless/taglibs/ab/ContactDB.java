package com.sun.portal.wireless.taglibs.ab;

import com.sun.addressbook.ABFilter;
import com.sun.addressbook.ABSearchTerm;
import com.sun.addressbook.AddressBook;
import com.sun.addressbook.Element;
import com.sun.addressbook.Entry;
import com.sun.addressbook.Group;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Searches the user's address book (of the address-book client API) for the address-book
 * tags: by the fields of an example entry, and by a text any of the names or the e-mail address
 * may hold ('*' matches any text).
 */
public class ContactDB {

    /** The fields of an entry (Entry's get/set names) a search can name. */
    private static final String[] FIELDS = {"fn", "ln", "em", "bp", "hp", "fp", "mp", "pp", "cn"};

    /** The fields "any" searches. */
    private static final String[] ANY_FIELDS = {"cn", "fn", "ln", "em"};

    private AddressBook book;

    public ContactDB(AddressBook book) {
        this.book = book;
    }

    /** The contacts (of the group, when one is given) added to the list. */
    public List getContacts(Group group, List list) {
        try {
            ABFilter filter = new ABFilter();
            filter.setSearchTerm(book.newABSearchTerm("cn", "*", false));
            filter.setElementType(1);
            filter.setGroup(group);
            list.addAll(fetch(filter));
            return list;
        } catch (Exception e) {
            ABContext.warningLog("ContactDB.getContacts(): " + e);
            return null;
        }
    }

    /**
     * The elements (of the entry's element type, of the group when one is given) whose fields
     * hold the entry's values, and one of whose names or address holds any; sorted by sb (fn or
     * ln), in the order sd ("up", "down"). Null when the address book can't be searched.
     */
    public List searchABook(Entry entry, Group group, String any, String sb, String sd,
                            boolean exact) {
        try {
            List terms = new ArrayList();
            for (int i = 0; i < FIELDS.length; i++) {
                String value = (String) Entry.class.getMethod("get" + Character.toUpperCase(
                    FIELDS[i].charAt(0)) + FIELDS[i].substring(1)).invoke(entry);
                if (value != null) {
                    terms.add(book.newABSearchTerm(FIELDS[i], value, exact));
                }
            }
            if (any != null) {
                ABSearchTerm[] anyTerms = new ABSearchTerm[ANY_FIELDS.length];
                for (int i = 0; i < ANY_FIELDS.length; i++) {
                    anyTerms[i] = book.newABSearchTerm(ANY_FIELDS[i], any, exact);
                }
                terms.add(book.newABSearchTerm(anyTerms, ABSearchTerm.OR));
            }
            if (terms.isEmpty()) {
                terms.add(book.newABSearchTerm("cn", "*", false));
            }
            ABFilter filter = new ABFilter();
            filter.setSearchTerm(terms.size() == 1 ? (ABSearchTerm) terms.get(0)
                : book.newABSearchTerm((ABSearchTerm[]) terms.toArray(new ABSearchTerm[0]),
                                       ABSearchTerm.AND));
            filter.setElementType(entry.getElementType());
            filter.setGroup(group);
            filter.setSortBy(sb);
            filter.setSortOrder("down".equals(sd) ? 2 : 1);
            return fetch(filter);
        } catch (Exception e) {
            ABContext.warningLog("ContactDB.searchABook(): " + e);
            return null;
        }
    }

    private List fetch(ABFilter filter) throws Exception {
        Element[] found = book.fetch(filter);
        return found == null ? new ArrayList() : new ArrayList(Arrays.asList(found));
    }
}
