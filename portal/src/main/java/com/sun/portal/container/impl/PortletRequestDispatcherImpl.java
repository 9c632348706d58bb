/*
 * Lets a portlet include a servlet or JSP of its web application in its markup. include() wraps
 * the HTTP request so that the parameters come from the portlet request and the three
 * javax.portlet attributes name the portlet's request, response and config. It wraps the HTTP
 * response so that the output goes into the portlet response's writer or stream. Both arguments
 * must be this container's PortletRequestImpl and PortletResponseImpl, or the casts throw
 * ClassCastException.
 */
package com.sun.portal.container.impl;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;

import javax.portlet.PortletException;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * Includes a servlet or JSP of the web application in a portlet's markup: it sees the portlet's
 * parameters and the request attributes javax.portlet.request, .response and .config, and writes
 * into the portlet's response.
 */
public class PortletRequestDispatcherImpl implements PortletRequestDispatcher {

    private RequestDispatcher dispatcher;

    public PortletRequestDispatcherImpl(RequestDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void include(RenderRequest request, RenderResponse response)
        throws PortletException, IOException {
        final PortletRequestImpl req = (PortletRequestImpl) request;
        final PortletResponseImpl res = (PortletResponseImpl) response;
        // Every attribute other than the three javax.portlet names falls through to the HTTP
        // request.
        HttpServletRequestWrapper included = new HttpServletRequestWrapper(req.getHttpServletRequest()) {
            public Object getAttribute(String name) {
                if ("javax.portlet.request".equals(name)) {
                    return req;
                } else if ("javax.portlet.response".equals(name)) {
                    return res;
                } else if ("javax.portlet.config".equals(name)) {
                    return req.getPortletConfig();
                }
                return super.getAttribute(name);
            }

            // The included page sees only the portlet's parameters, not those of the HTTP request.
            public String getParameter(String name) {
                return req.getParameter(name);
            }

            public String[] getParameterValues(String name) {
                return req.getParameterValues(name);
            }

            public Map getParameterMap() {
                return req.getParameterMap();
            }

            public Enumeration getParameterNames() {
                return req.getParameterNames();
            }
        };
        // Writes are redirected into the portlet response, which buffers the markup for the
        // container.
        HttpServletResponseWrapper including = new HttpServletResponseWrapper(res.getHttpServletResponse()) {
            public PrintWriter getWriter() {
                return res.getWriter();
            }

            // Each byte written goes one at a time to the portlet's output stream.
            public ServletOutputStream getOutputStream() {
                return new ServletOutputStream() {
                    public void write(int b) throws IOException {
                        res.getPortletOutputStream().write(b);
                    }
                };
            }

            // The included page cannot change the content type, which is the portlet's to set.
            public void setContentType(String type) {
            }

            // URLs are returned unchanged.
            public String encodeURL(String url) {
                return url;
            }

            // Reporting false lets included pages that check isCommitted go on writing.
            public boolean isCommitted() {
                return false;
            }

            // Flushing does nothing, so output stays in the portlet's buffer until the container
            // takes it.
            public void flushBuffer() {
            }

            public void resetBuffer() {
                res.resetBuffer();
            }

            public void reset() {
                res.reset();
            }
        };
        try {
            dispatcher.include(included, including);
        } catch (ServletException e) {
            // A servlet failure reaches the portlet as a PortletException wrapping the
            // ServletException.
            throw new PortletException(e);
        }
    }
}
