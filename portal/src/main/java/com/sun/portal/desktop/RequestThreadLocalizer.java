package com.sun.portal.desktop;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The HTTP request and response the current thread serves, for code that is handed neither.
 */
public class RequestThreadLocalizer {

    private static ThreadLocal request = new ThreadLocal();
    private static ThreadLocal response = new ThreadLocal();

    public static void set(HttpServletRequest req, HttpServletResponse res) {
        request.set(req);
        response.set(res);
    }

    public static HttpServletRequest getRequest() {
        return (HttpServletRequest) request.get();
    }

    public static HttpServletResponse getResponse() {
        return (HttpServletResponse) response.get();
    }
}
