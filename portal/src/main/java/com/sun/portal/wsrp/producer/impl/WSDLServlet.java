/*
 * Serves the WSDL of one producer, named by the path after the servlet. It checks the key in the
 * producer registry and reads whether the producer supports in-band registration. It then loads
 * the bundled WSDL, rewrites each port address to an absolute URL carrying the producer key, and
 * drops the registration port when in-band registration is off.
 */
package com.sun.portal.wsrp.producer.impl;

import com.sun.portal.wsrp.producer.ISConnection;
import com.sun.portal.wsrp.producer.Producer;
import com.sun.portal.wsrp.producer.ProducerException;
import com.sun.portal.wsrp.producer.ProducerRegistryManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The WSDL of a producer, at .../wsrp/wsdl/KEY: the web application's WSRP v1 WSDL
 * (WEB-INF/wsdl/wsrp_v1.wsdl) with each port at its address for the producer
 * (.../wsrp/markup?producer=KEY, ...). A producer without in-band registration has no registration port.
 */
public class WSDLServlet extends HttpServlet {

    public static final String WSDL = "/WEB-INF/wsdl/wsrp_v1.wsdl";

    protected void doGet(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException {
        // The path info starts with "/", so "/p1" gives the key "p1". A request with no path info
        // gets the empty key, which is answered with 404 below.
        String key = req.getPathInfo() == null ? "" : req.getPathInfo().substring(1);
        boolean inband;
        try {
            if (key.length() == 0
                || !new ProducerRegistryManager(ISConnection.getAdminToken()).keyExists(key)) {
                res.sendError(HttpServletResponse.SC_NOT_FOUND, "No producer " + key);
                return;
            }
            Producer producer = new ProducerImpl(req, getServletContext(),
                ISConnection.getAdminToken(), key);
            inband = producer.inbandRegistrationSupported();
        } catch (ProducerException e) {
            throw new ServletException("can't read producer " + key, e);
        }
        String wsdl = read(getServletContext().getResourceAsStream(WSDL));
        String base = req.getScheme() + "://" + req.getServerName() + ":" + req.getServerPort()
            + req.getContextPath();
        String[] ports = {"markup", "servicedescription", "registration", "portletmanagement"};
        for (int i = 0; i < ports.length; i++) {
            wsdl = wsdl.replace("location=\"/wsrp/" + ports[i] + "\"",
                                "location=\"" + base + "/wsrp/" + ports[i] + "?producer=" + key + "\"");
        }
        if (!inband) {
            // The pattern matches a registration port element only when it starts and ends on one
            // line, and it removes the whitespace before the element too.
            wsdl = wsdl.replaceAll("\\s*<port name=\"WSRPRegistrationService\"[^\n]*</port>", "");
        }
        res.setContentType("text/xml; charset=UTF-8");
        res.getOutputStream().write(wsdl.getBytes("UTF-8"));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] b = new byte[8192];
            // Copies blocks until read reports no more bytes; the finally closes the stream even
            // when reading fails.
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toString("UTF-8");
    }
}
