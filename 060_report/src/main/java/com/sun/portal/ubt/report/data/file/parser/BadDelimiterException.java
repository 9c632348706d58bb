package com.sun.portal.ubt.report.data.file.parser;

/**
 * an extension of <code>Exception</code> to let code know when delimiter for CSV file is invalid.
 * 
 */
public class BadDelimiterException extends Exception {

    /**
     * Constructs a <code>BadDelimiterException</code> with no detail message.
     */
    public BadDelimiterException() {
	// Leaves the detail message unset, so getMessage() returns null.
	super();
    }

    /**
     * Constructs a <code>BadDelimiterException</code> with the specified detail message.
     */
    public BadDelimiterException(String msg) {
	// msg becomes the text returned by getMessage().
	super(msg);
    }
}
