package com.sun.portal.admin.common;

/**
 * The error an admin-server MBean reports: the key of its message in the admin resource
 * bundle and the tokens that fill the message's {0}, {1}, ... The MBean server hands it to the
 * client as the target of an MBeanException.
 */
public class PSMBeanException extends Exception {

    private final String errorKey;
    private final Object[] tokens;

    public PSMBeanException(String errorKey) {
        this(errorKey, (Object[]) null);
    }

    public PSMBeanException(String errorKey, Object[] tokens) {
        super(errorKey);
        this.errorKey = errorKey;
        this.tokens = tokens;
    }

    /** The message of the cause is the message's token {0}. */
    public PSMBeanException(String errorKey, String message, Throwable cause) {
        super(message, cause);
        this.errorKey = errorKey;
        this.tokens = new Object[] {message};
    }

    public String getErrorKey() {
        return errorKey;
    }

    public Object[] getTokens() {
        return tokens;
    }
}
