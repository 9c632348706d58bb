package com.sun.portal.netfile.shared;

import com.sun.portal.netfile.servlet.NetFileResource;

import java.text.MessageFormat;

/**
 * A NetFile failure: a code, whose text the bundles hold as "error<code>", and a message.
 */
public class NetFileException extends Exception {

    private int code;

    public NetFileException(int code, String message) {
        super(message);
        this.code = code;
    }

    public NetFileException(String message) {
        this(0, message);
    }

    public int getCode() {
        return code;
    }

    /** The message in the bundle's language: the coded text (with the message as {0}), else the message. */
    public String getMessage(NetFileResource bundle) {
        String key = "error" + code;
        String text = (code == 0 || bundle == null) ? key : bundle.getString(key);
        return text.equals(key) ? getMessage()
            : MessageFormat.format(text, new Object[] { getMessage() });
    }
}
