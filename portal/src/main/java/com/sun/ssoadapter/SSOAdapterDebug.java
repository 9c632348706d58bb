/*
 * Static wrappers over a single shared Debug instance; checking messageEnabled first lets callers
 * skip building messages that would not be logged.
 */
package com.sun.ssoadapter;

import com.iplanet.am.util.Debug;

/**
 * The debug log of the SSO adapters ("ssoadapter").
 */
public class SSOAdapterDebug {

    /**
     * Made once, when the class loads.
     */
    private static Debug debug = Debug.getInstance("ssoadapter");

    public static boolean messageEnabled() {
        return debug.messageEnabled();
    }

    public static void logMessage(String msg) {
        debug.message(msg);
    }

    public static void logMessage(String msg, Throwable t) {
        debug.message(msg, t);
    }

    public static void logError(String msg, Throwable t) {
        debug.error(msg, t);
    }
}
