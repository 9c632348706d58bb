/*
 * Holds the URL parameter names that WSRP reserves as constants and answers, with a single set
 * lookup, whether a given name is one of them.
 */
package com.sun.portal.wsrp.common;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The URL parameter names the WSRP 1.0 specification reserves for consumer URLs.
 */
public class WSRPSpecKeys {

    public static final String URL_TYPE = "wsrp-urlType";
    public static final String URL = "wsrp-url";
    public static final String REQUIRES_REWRITE = "wsrp-requiresRewrite";
    public static final String NAVIGATIONAL_STATE = "wsrp-navigationalState";
    public static final String INTERACTION_STATE = "wsrp-interactionState";
    public static final String MODE = "wsrp-mode";
    public static final String WINDOW_STATE = "wsrp-windowState";
    public static final String FRAGMENT_ID = "wsrp-fragmentID";
    public static final String SECURE_URL = "wsrp-secureURL";

    /**
     * The lookup is exact and case-sensitive; a null key gives false, because HashSet accepts a
     * null lookup and holds no null.
     */
    private static final Set RESERVED = new HashSet(Arrays.asList(new String[] {
        URL_TYPE, URL, REQUIRES_REWRITE, NAVIGATIONAL_STATE, INTERACTION_STATE, MODE,
        WINDOW_STATE, FRAGMENT_ID, SECURE_URL}));

    public static boolean isReservedKey(String key) {
        return RESERVED.contains(key);
    }
}
