package com.sun.portal.config;

/** 
 * Exception handler
 */
public class ConfigurationException extends Exception {
    
    /**
     * Constructs an general exception
     * @param errorMessage General error message from lower level
     */
    public ConfigurationException(String errorMessage) {
	    // Every message gets a trailing newline, so getMessage always ends with "\n".
	    super(errorMessage + "\n");
    }
}
