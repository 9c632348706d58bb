package com.sun.portal.providers;

import javax.servlet.http.HttpServletRequest;

/**
 * Helpers for the pages that edit a channel.
 */
public class ProviderEditUtility {

    /** The value of a parameter of the edit request; null when the request has none. */
    public static String getRequestParameter(String name, HttpServletRequest req) {
        return req.getParameter(name);
    }
}
