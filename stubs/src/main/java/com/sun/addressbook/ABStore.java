/*
 * Stand-in for the address-book client API: an address-book store (server connection) of one
 * session; implementations are loaded by ABSession.getABStore.
 */
package com.sun.addressbook;

public abstract class ABStore {

    protected ABSession session;

    public ABSession getSession() {
        return session;
    }

    /** Takes the session's settings; a store that needs more checks them here. */
    public void init(ABSession session) throws ABStoreException {
        this.session = session;
    }

    public abstract void connect() throws ABStoreException;

    public abstract void disconnect() throws ABStoreException;

    public abstract boolean isConnected() throws ABStoreException;

    public abstract String[] getAddressBooks()
        throws ABStoreException, OperationNotSupportedException;

    /** The address book of that id; the default one for null or "". */
    public abstract AddressBook openAddressBook(String abID) throws ABStoreException;

    public abstract void closeAddressBook(AddressBook ab) throws ABStoreException;
}
