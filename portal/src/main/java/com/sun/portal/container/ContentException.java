package com.sun.portal.container;

/**
 * A channel could not give its content; the error code says why.
 */
public class ContentException extends Exception {

    private ErrorCode errorCode;

    public ContentException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ContentException(ErrorCode errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
