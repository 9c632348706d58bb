package com.sun.portal.app.sharedtasks.util;

/** A failure of the shared-tasks application; its message is a key of the application's bundle. */
public class SharedTaskException extends Exception {

    public SharedTaskException(String key, Throwable cause) {
        super(key, cause);
    }
}
