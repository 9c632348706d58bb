package com.sun.portal.search.admin;

import com.sun.portal.log.common.PortalLogger;

import java.util.logging.Logger;

/**
 * The search console's debug log (level FINE of the logger com.sun.portal.search.admin.CSDebug).
 */
public class CSDebug {

    private static Logger logger = PortalLogger.getLogger(CSDebug.class);

    public static void logln(String msg) {
        logger.fine(msg);
    }
}
