package com.sun.portal.wireless.htmlconversion;

/**
 * An HTML page could not be converted to AML. The code says why: 1 the page could not be
 * parsed, 2 the AML could not be written, 3 a bad URL, 4 the page could not be fetched (or its
 * server answered an error), 5 the page is not of an HTML or XML type.
 */
public class HtmlConversionException extends Exception {

    private int errorCode;

    public HtmlConversionException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    public HtmlConversionException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
