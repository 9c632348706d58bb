/*
 * Serves a stored invoice page by reading the invoice request parameter, rejecting it when it is
 * missing or contains a slash, backslash or two dots, and then forwarding the same request and
 * response to the matching HTML page under /invoices.
 */
package com.sun.portal.portlet.samples.invoice;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class InvoiceServlet extends HttpServlet {

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String name = request.getParameter("invoice");

        if (name == null) {
            throw new ServletException("Parameter 'invoice' missing.");
        }

        // The name must not leave the invoices directory.
        if (name.indexOf('/') >= 0 || name.indexOf('\\') >= 0 || name.indexOf("..") >= 0) {
            throw new ServletException("Parameter 'invoice' invalid.");
        }

        // For invoice=1001, the request is forwarded to /invoices/1001.html, a path inside the web
        // application.
        RequestDispatcher rd = request.getRequestDispatcher("/invoices/" + name + ".html");
        rd.forward(request, response);
    }
}
