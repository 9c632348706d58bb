/*
 * Holds one servlet context, request and response per thread in static ThreadLocals, written only
 * through set and read through the three getters.
 */
package com.sun.portal.wsrp.producer.filter;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class ProducerThreadLocalizer {

    private static ThreadLocal requestThreadLocal = new ThreadLocal(); // holds a servletRequest
    private static ThreadLocal responseThreadLocal = new ThreadLocal(); // holds a servletResponse
    private static ThreadLocal contextThreadLocal = new ThreadLocal(); // holds a servletContext

    // private constructor
    private ProducerThreadLocalizer() {}

    public static ServletRequest getRequest() {
        ServletRequest req = (ServletRequest) requestThreadLocal.get();
        return req;
    }

    public static ServletResponse getResponse() {
        ServletResponse res = (ServletResponse) responseThreadLocal.get();
        return res;
    }

    public static ServletContext getContext() {
        ServletContext ctx = (ServletContext) contextThreadLocal.get();
        return ctx;
    }

    /**
     * All three are written together; passing nulls, as ProducerFilter does after the chain,
     * clears them. The getters return null on a thread where set was never called.
     */
    public static void set(ServletContext ctx, ServletRequest req, ServletResponse res) {
        contextThreadLocal.set(ctx);
        requestThreadLocal.set(req);
        responseThreadLocal.set(res);
    }
}
