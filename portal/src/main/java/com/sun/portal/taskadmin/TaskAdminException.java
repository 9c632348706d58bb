package com.sun.portal.taskadmin;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A delegated administration task failed. The key names its message in the task admins'
 * resource bundle (TaskAdmin.properties); the detail says what it failed on.
 */
public class TaskAdminException extends Exception {

    private String key;
    private String detail;

    public TaskAdminException(String key, String detail) {
        this(key, detail, null);
    }

    public TaskAdminException(String key, String detail, Throwable cause) {
        super(key + ": " + detail, cause);
        this.key = key;
        this.detail = detail;
    }

    /** The bundle's message for the key and the detail; the plain message when it has none. */
    public String getLocalizedMessage(ResourceBundle bundle) {
        try {
            return bundle == null ? getMessage() : bundle.getString(key) + " " + detail;
        } catch (MissingResourceException e) {
            return getMessage();
        }
    }
}
