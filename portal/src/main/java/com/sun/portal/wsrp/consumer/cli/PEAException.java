package com.sun.portal.wsrp.consumer.cli;

import java.util.Locale;

/**
 * A failure of wcadmin, told by a key of its messages (wcadmin.properties) and the message's
 * tokens; the failure it wraps, if any, gives the wrapped message.
 */
class PEAException extends Exception {

    private static Locale locale = Locale.getDefault();

    private String key;
    private Object[] tokens;

    PEAException(String key) {
        this(key, null, null);
    }

    PEAException(String key, Object[] tokens) {
        this(key, null, tokens);
    }

    PEAException(String key, Throwable cause) {
        this(key, cause, null);
    }

    PEAException(Throwable cause) {
        this("errorWrapped", cause, null);
    }

    PEAException(String key, Throwable cause, Object[] tokens) {
        super(key, cause);
        this.key = key;
        this.tokens = tokens;
    }

    static void setLocale(Locale l) {
        locale = l;
    }

    public String getLocalizedMessage() {
        return PEAUtil.getLocalizedString(key, tokens, locale);
    }

    /** The message of the failure wrapped, and of the ones it wraps; null when none. */
    String getWrappedMessage() {
        StringBuffer b = new StringBuffer();
        for (Throwable t = getCause(); t != null; t = t.getCause()) {
            if (t.getMessage() != null) {
                b.append(b.length() > 0 ? ": " : "").append(t.getMessage());
            }
        }
        return b.length() == 0 ? null : b.toString();
    }
}
