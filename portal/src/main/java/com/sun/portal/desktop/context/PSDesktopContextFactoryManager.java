/*
 * Keeps one DesktopContextFactory per web application as a servlet-context attribute named by the
 * factory's class name, and creates it on first request; the static synchronized method stops
 * concurrent first calls from making two.
 */
package com.sun.portal.desktop.context;

import javax.servlet.ServletContext;

/**
 * One desktop context factory per web application, kept in its servlet context.
 */
public class PSDesktopContextFactoryManager {

    private static final String FACTORY = DesktopContextFactory.class.getName();

    public static synchronized DesktopContextFactory getFactory(ServletContext servletContext) {
        DesktopContextFactory factory = (DesktopContextFactory) servletContext.getAttribute(FACTORY);
        if (factory == null) {
            factory = new DesktopContextFactory(servletContext);
            servletContext.setAttribute(FACTORY, factory);
        }
        return factory;
    }
}
