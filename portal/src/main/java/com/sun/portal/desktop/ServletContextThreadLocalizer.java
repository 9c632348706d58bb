package com.sun.portal.desktop;

import javax.servlet.ServletContext;

/**
 * The servlet context of the request the current thread serves, for code that is handed no
 * request (providers dispatching to the web application's JSPs and templates).
 */
public class ServletContextThreadLocalizer {

    private static ThreadLocal current = new ThreadLocal();

    public static void set(ServletContext context) {
        current.set(context);
    }

    public static ServletContext get() {
        return (ServletContext) current.get();
    }
}
