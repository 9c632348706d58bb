package com.sun.portal.desktop.context;

import javax.servlet.ServletContext;

/**
 * The desktop contexts of one web application; its application context is the display-profile
 * context of the application, made on first use.
 */
public class DesktopContextFactory {

    private ServletContext servletContext;
    private DPContext desktopAppContext = null;

    DesktopContextFactory(ServletContext servletContext) {
        this.servletContext = servletContext;
    }

    public synchronized DPContext getDesktopAppContext() {
        if (desktopAppContext == null) {
            desktopAppContext = new DSAMEDPContext();
            desktopAppContext.init(null);
        }
        return desktopAppContext;
    }
}
