package com.sun.portal.netfile.transport;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * The signed-in user's NetFile settings, hosts and character encodings, as NetFileServlet sends
 * them when the applet starts.
 */
public class NetFileSession implements Serializable {

    private static final long serialVersionUID = 1L;

    private Hashtable params;
    private HashMap encodingList;

    public NetFileSession(Hashtable params, HashMap encodingList) {
        this.params = params;
        this.encodingList = encodingList;
    }

    public Object getSessionParam(String name) {
        return params.get(name);
    }

    public Hashtable getSessionParams() {
        return params;
    }

    /** Character set name to the name shown for it. */
    public HashMap getEncodingList() {
        return encodingList;
    }
}
