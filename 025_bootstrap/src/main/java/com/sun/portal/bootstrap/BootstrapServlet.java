package com.sun.portal.bootstrap;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Initializes the core Portal System without using a ContextListener. This
 * servlet could be configured by setting load-on-startup in web.xml.
 *
 */
public class BootstrapServlet extends HttpServlet {

    /**
     * Initializes the Portal System.
     *
     * @param config servlet config
     * @throws ServletException thrown when the properties file can not be loaded
     */
    public void init(ServletConfig config) throws ServletException {
        // super.init stores the config so getServletConfig() and related calls keep working in
        // this servlet.
        super.init(config);
        try {
            BootstrapCore.loadSystemProperties(config.getServletContext());
        } catch (IOException e) {
            e.printStackTrace();
            // A ServletException from init keeps the container from putting this servlet into
            // service; only the cause's message is carried over.
            throw new ServletException("Portal Bootstrap Initialization " +
                "Failed: " + e.getMessage());
        }
    }

    /* (non-Javadoc)
     * @see javax.servlet.http.HttpServlet#service(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public void service(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {

        // Every request is refused; this servlet exists only so init runs at startup.
        throw new ServletException("Bootstrap servlet can't be called.");
    }
}
