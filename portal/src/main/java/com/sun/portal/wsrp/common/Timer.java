package com.sun.portal.wsrp.common;

/**
 * Measures the time since it was made, for the performance logs.
 */
public class Timer {

    private long start = System.currentTimeMillis();

    /** Milliseconds since this timer was made. */
    public long getElapsed() {
        return System.currentTimeMillis() - start;
    }
}
