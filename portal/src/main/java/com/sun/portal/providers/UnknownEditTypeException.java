package com.sun.portal.providers;

/**
 * A provider's edit type is not set or is not one of the known ones.
 */
public class UnknownEditTypeException extends ProviderException {

    public UnknownEditTypeException(String msg) {
        super(msg);
    }
}
