/*
 * Presents the web application's servlet context to portlets as their PortletContext. Almost every
 * method passes straight through to the servlet context. The two dispatcher getters wrap the
 * servlet dispatcher in a PortletRequestDispatcherImpl. PortletContainer makes one instance and
 * shares it among the configs of all its portlets.
 */
package com.sun.portal.container.impl;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;

import javax.portlet.PortletContext;
import javax.portlet.PortletRequestDispatcher;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;

/**
 * The portlet application's context: the web application's servlet context.
 */
public class PortletContextImpl implements PortletContext {

    private ServletContext servletContext;

    public PortletContextImpl(ServletContext servletContext) {
        this.servletContext = servletContext;
    }

    public String getServerInfo() {
        return servletContext.getServerInfo();
    }

    public PortletRequestDispatcher getRequestDispatcher(String path) {
        RequestDispatcher d = servletContext.getRequestDispatcher(path);
        // An unknown path yields null, as the servlet context does, rather than a wrapper around
        // nothing.
        return d == null ? null : new PortletRequestDispatcherImpl(d);
    }

    public PortletRequestDispatcher getNamedDispatcher(String name) {
        RequestDispatcher d = servletContext.getNamedDispatcher(name);
        return d == null ? null : new PortletRequestDispatcherImpl(d);
    }

    public InputStream getResourceAsStream(String path) {
        return servletContext.getResourceAsStream(path);
    }

    /**
     * Reports Portlet API version 1.0 whatever servlet container runs underneath.
     */
    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public String getMimeType(String file) {
        return servletContext.getMimeType(file);
    }

    public String getRealPath(String path) {
        return servletContext.getRealPath(path);
    }

    public Set getResourcePaths(String path) {
        // Resource paths, real paths and resources are resolved within the same web application as
        // the servlet context.
        return servletContext.getResourcePaths(path);
    }

    public URL getResource(String path) throws MalformedURLException {
        return servletContext.getResource(path);
    }

    public Object getAttribute(String name) {
        return servletContext.getAttribute(name);
    }

    public Enumeration getAttributeNames() {
        return servletContext.getAttributeNames();
    }

    public String getInitParameter(String name) {
        return servletContext.getInitParameter(name);
    }

    public Enumeration getInitParameterNames() {
        return servletContext.getInitParameterNames();
    }

    public void log(String msg) {
        servletContext.log(msg);
    }

    public void log(String message, Throwable throwable) {
        servletContext.log(message, throwable);
    }

    public void removeAttribute(String name) {
        servletContext.removeAttribute(name);
    }

    public void setAttribute(String name, Object object) {
        servletContext.setAttribute(name, object);
    }

    /**
     * The portlet application's name is the web application's display name.
     */
    public String getPortletContextName() {
        return servletContext.getServletContextName();
    }
}
