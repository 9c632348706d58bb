package com.sun.portal.comm.url;

import java.util.Map;

/** The URLs of a mail client: "start", and whether it has "message" and "compose" pages. */
public class MailURL extends URLBuilder {

    public MailURL(Map patterns) {
        super(patterns);
    }

    public boolean allowsMessageURL() {
        return allows("message");
    }

    public boolean allowsComposeURL() {
        return allows("compose");
    }
}
