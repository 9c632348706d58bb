package com.sun.portal.ubt.report.data.file.parser;

/**
 * an extension of <code>Exception</code> to let code know when quote for CSV file is invalid.
 * 
 */
public class BadQuoteException extends Exception {

    /**
     * Constructs a <code>BadQuoteException</code> with no detail message.
     */
    public BadQuoteException() {
	// Leaves the detail message unset, so getMessage() returns null.
	super();
    }

    /**
     * Constructs a <code>BadQuoteException</code> with the specified detail message.
     */
    public BadQuoteException(String msg) {
	// msg becomes the text returned by getMessage().
	super(msg);
    }
}
