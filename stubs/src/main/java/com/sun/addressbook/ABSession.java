/*
 * Stand-in for the address-book client API: the settings ("ab.*" properties) an address-book
 * store is made and signed in with.
 */
package com.sun.addressbook;

import java.util.Properties;

public class ABSession {

    private final Properties props;

    private ABSession(Properties props) {
        this.props = props;
    }

    public static ABSession getInstance(Properties props) {
        return new ABSession((Properties) props.clone());
    }

    public String getProperty(String name) {
        return props.getProperty(name);
    }

    /** A new store of that class (it has a public no-argument constructor), set up by init. */
    public ABStore getABStore(String className) throws ABStoreException {
        ABStore store;
        try {
            store = (ABStore) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new ABStoreException("no address-book store " + className + ": " + e);
        }
        store.init(this);
        return store;
    }
}
