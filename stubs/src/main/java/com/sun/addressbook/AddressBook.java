/*
 * Stand-in for the address-book client API: one address book of a store.
 */
package com.sun.addressbook;

public abstract class AddressBook {

    protected ABStore store;
    protected String abID;

    public AddressBook(ABStore store, String abID) {
        this.store = store;
        this.abID = abID;
    }

    /** The elements the filter selects; null when none. */
    public abstract Element[] fetch(ABFilter filter)
        throws ABStoreException, OperationNotSupportedException;

    public abstract void add(Element element)
        throws ABStoreException, OperationNotSupportedException;

    public abstract void modify(Element oldElement, Element newElement)
        throws ABStoreException, OperationNotSupportedException;

    public abstract void delete(Element element)
        throws ABStoreException, OperationNotSupportedException;

    /** A term: the element's field (any: every field) contains, or is, value. */
    public abstract ABSearchTerm newABSearchTerm(String name, String value, boolean exact);

    /** A term: NOT of a term. */
    public abstract ABSearchTerm newABSearchTerm(ABSearchTerm term, int operator)
        throws ABStoreException;

    /** A term: terms joined by OR or AND. */
    public abstract ABSearchTerm newABSearchTerm(ABSearchTerm[] terms, int operator)
        throws ABStoreException;

    public abstract Element[] fetchGroupMembers(ABFilter filter, Group group)
        throws ABStoreException, OperationNotSupportedException;

    public abstract void addGroupMember(Element element, Group group)
        throws ABStoreException, OperationNotSupportedException;

    public abstract void deleteGroupMember(Element element, Group group)
        throws ABStoreException, OperationNotSupportedException;
}
