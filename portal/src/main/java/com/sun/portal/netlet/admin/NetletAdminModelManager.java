/*
 * Static wrappers send all Netlet admin logging through one Debug instance, created when the class
 * loads.
 */
package com.sun.portal.netlet.admin;

import com.iplanet.am.util.Debug;

/**
 * What the Netlet admin models share: their debug log ("srapNetletAdmin").
 */
public class NetletAdminModelManager {

    private static Debug debug = Debug.getInstance("srapNetletAdmin");

    public static void debugMessage(String msg) {
        debug.message(msg);
    }

    /**
     * These variants hand the exception to the log along with the message.
     */
    public static void debugMessage(String msg, Exception e) {
        debug.message(msg, e);
    }

    public static void debugError(String msg) {
        debug.error(msg);
    }

    public static void debugError(String msg, Exception e) {
        debug.error(msg, e);
    }
}
