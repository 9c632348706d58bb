package com.sun.portal.subscriptions.profiler;

import java.util.LinkedList;

/**
 * The users (DNs) left to profile, shared by the ProfilerWorkers; get gives null once it is
 * empty or cleared.
 */
public class UserQueue {

    private LinkedList data = new LinkedList();

    public synchronized void put(Object o) {
        data.addLast(o);
    }

    public synchronized Object get() {
        return data.isEmpty() ? null : data.removeFirst();
    }

    /** Drops the users left, so the workers stop after the user they are at. */
    public synchronized void clear() {
        data.clear();
    }
}
