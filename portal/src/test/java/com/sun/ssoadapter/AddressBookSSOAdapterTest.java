/*
 * Runs the same address-book scenario against two stores. One store comes from the SSO adapter
 * factory using the signed-in user's configuration. The other is built through ABSession from
 * properties giving a user, a password and a host, and is connected by hand. The scenario expects
 * the fixture to hold exactly one entry matching the first name, then adds an entry, finds it,
 * deletes it and expects the search to find nothing.
 */
package com.sun.ssoadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.addressbook.ABFilter;
import com.sun.addressbook.ABSession;
import com.sun.addressbook.ABStore;
import com.sun.addressbook.AddressBook;
import com.sun.addressbook.Element;
import com.sun.addressbook.Entry;

import java.util.Properties;

import org.junit.Test;

public class AddressBookSSOAdapterTest {

    /**
     * The search term matches on the cn attribute, and fetch returns the elements that match the
     * filter.
     */
    private static Element[] searchByName(AddressBook book, String name) throws Exception {
        ABFilter filter = new ABFilter();
        filter.setSearchTerm(book.newABSearchTerm("cn", name, false));
        return book.fetch(filter);
    }

    /** Searches the book by name, adds an entry and deletes it again. */
    private static void searchAddAndDelete(ABStore store) throws Exception {
        AddressBook book = store.openAddressBook(null);
        Element[] found = searchByName(book, "bob");
        assertEquals(1, found.length);
        // The cast relies on fetch returning Entry objects for this store.
        assertEquals("bob@example.com", ((Entry) found[0]).getEm());

        Entry carol = new Entry();
        carol.setCn("Carol Jones");
        carol.setEm("carol@example.com");
        book.add(carol);
        found = searchByName(book, "carol");
        assertEquals("carol@example.com", ((Entry) found[0]).getEm());
        book.delete(found[0]);
        // After the delete, fetch yields null rather than an empty array.
        assertNull(searchByName(book, "carol"));
    }

    @Test
    public void searchesAddsAndDeletesInExchangeAndNotesBooks() throws Exception {
        ABStore exchange = (ABStore) SSOAdapterFactory.getInstance().getConnection("exchangeab",
            TestData.signIn("alice", "alice-secret"));
        searchAddAndDelete(exchange);

        Properties props = new Properties();
        props.setProperty("ab.userName", "alice");
        props.setProperty("ab.userPassword", "notespw");
        props.setProperty("ab.host", "localhost");
        // The store class is named by a string and loaded at run time; because it does not come
        // from the factory, connect must be called before use.
        ABStore notes = ABSession.getInstance(props)
            .getABStore("com.sun.ssoadapter.ab.notes.NotesABStore");
        notes.connect();
        searchAddAndDelete(notes);
    }
}
