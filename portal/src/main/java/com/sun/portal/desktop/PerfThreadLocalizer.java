package com.sun.portal.desktop;

import com.sun.portal.log.common.PortalLogger;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Times a step of the running request: mark() gives the start, add() logs the time since then
 * (at FINE, under this class's logger) with the step's name.
 */
public class PerfThreadLocalizer {

    private static Logger logger = PortalLogger.getLogger(PerfThreadLocalizer.class);

    /** The clock in milliseconds; only the difference of two marks counts, so it may wrap. */
    public static int mark() {
        return (int) System.currentTimeMillis();
    }

    public static void add(int start, String name) {
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(name + ": " + (mark() - start) + " ms");
        }
    }
}
