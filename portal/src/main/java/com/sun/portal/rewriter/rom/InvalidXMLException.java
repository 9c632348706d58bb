package com.sun.portal.rewriter.rom;

/**
 * A rule set document the rule store refuses. The locale id names the error (its message
 * key): 1001 the document is not well-formed XML (the cause is the parser's SAXException),
 * 1004 it names no valid rule set id (the error info is what it names).
 */
public class InvalidXMLException extends Exception {

    public static final int XML_PARSE_ERROR = 1001;
    public static final int INVALID_ID = 1004;

    private final int localeID;
    private final String errorInfo;

    public InvalidXMLException(int localeID, String errorInfo, Throwable cause) {
        super(localeID == INVALID_ID ? "The rule set has no valid id: \"" + errorInfo + "\""
              : "The rule set is not well-formed XML: " + errorInfo, cause);
        this.localeID = localeID;
        this.errorInfo = errorInfo;
    }

    public int getLocaleID() {
        return localeID;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
