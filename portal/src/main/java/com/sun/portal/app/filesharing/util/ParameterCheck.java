package com.sun.portal.app.filesharing.util;

/**
 * Checks of the parameters handed to the file-sharing classes; a failed check throws
 * IllegalArgumentException naming the parameter.
 */
public class ParameterCheck {

    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new IllegalArgumentException("Parameter '" + name + "' must not be null");
        }
    }

    /** Not null and not empty (after trimming when trim is true). */
    public static void checkNotEmpty(String name, String value, boolean trim) {
        checkNotNull(name, value);
        if ((trim ? value.trim() : value).length() == 0) {
            throw new IllegalArgumentException("Parameter '" + name + "' must not be empty");
        }
    }
}
