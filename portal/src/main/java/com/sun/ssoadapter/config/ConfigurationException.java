package com.sun.ssoadapter.config;

/**
 * A configuration cannot be read, written or removed.
 */
public class ConfigurationException extends Exception {

    public ConfigurationException(String msg) {
        super(msg);
    }
}
