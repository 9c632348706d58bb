package com.sun.portal.comm.url;

import java.util.Map;

/** The URLs of an address-book client: "start", and whether it has a "contact" page. */
public class ABURL extends URLBuilder {

    public ABURL(Map patterns) {
        super(patterns);
    }

    public boolean allowsContactURL() {
        return allows("contact");
    }
}
