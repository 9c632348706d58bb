package com.sun.portal.log.common;

import java.util.logging.Logger;

/**
 * The portal's loggers: one java.util.logging logger per class, named after the class, so the
 * logging configuration can set levels and handlers per package.
 */
public class PortalLogger {

    public static Logger getLogger(Class cls) {
        return Logger.getLogger(cls.getName());
    }
}
