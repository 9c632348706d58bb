package com.sun.ssoadapter;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * An SSO adapter's properties are not valid; the error message id names the
 * message in the adapters' resource bundle.
 */
public class ValidationException extends Exception {

    private String errorMessageID = null;

    public void setErrorMessageID(String id) {
        errorMessageID = id;
    }

    public String getMessage() {
        return errorMessageID;
    }

    /**
     * The message of the error message id in the bundle for the locale; the id
     * itself when the bundle has none.
     */
    public String getLocalizedMessage(String bundleName, Locale locale) {
        try {
            return ResourceBundle.getBundle(bundleName, locale).getString(errorMessageID);
        } catch (MissingResourceException mre) {
            return errorMessageID;
        }
    }
}
