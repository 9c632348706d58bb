package com.sun.portal.app.filesharing.util;

import java.util.logging.Logger;

/** The file-sharing application's loggers (java.util.logging, one per name). */
public class LogUtils {

    private static final LogUtils instance = new LogUtils();

    public static LogUtils getInstance() {
        return instance;
    }

    public Logger getLogger(String name) {
        return Logger.getLogger(name);
    }
}
