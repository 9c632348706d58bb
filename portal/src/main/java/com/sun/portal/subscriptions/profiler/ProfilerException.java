package com.sun.portal.subscriptions.profiler;

/**
 * A failure of the profiler command; the message of its cause is the wrapped message.
 */
public class ProfilerException extends Exception {

    public ProfilerException(String msg) {
        super(msg);
    }

    public ProfilerException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public String getWrappedMessage() {
        return (getCause() == null) ? null : getCause().getMessage();
    }
}
