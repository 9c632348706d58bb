/*
 * Stand-in for the IM server's client API: a user's presence, its tuples.
 */
package com.sun.im.service;

import java.util.Collection;

public class Presence {

    private final Collection tuples;

    Presence(Collection tuples) {
        this.tuples = tuples;
    }

    public Collection getTuples() {
        return tuples;
    }
}
