package com.sun.portal.providers;

/**
 * A value of a provider's edit form can't be used.
 */
public class InvalidEditFormDataException extends ProviderException {

    public InvalidEditFormDataException(String msg) {
        super(msg);
    }
}
