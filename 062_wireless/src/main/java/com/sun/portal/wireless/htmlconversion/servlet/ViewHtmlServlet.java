package com.sun.portal.wireless.htmlconversion.servlet;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * AML Device Adapter Servlet. AML response is sent back whether the HTML to
 * AML conversion is successful or failed.
 *
 */
public class ViewHtmlServlet extends HttpServlet {
    
    /**
     * AML content type
     */
    private final static String AML_CONTENT_TYPE = "text/aml";
    
    /**
     * Path to error page
     */
    private static final String ERROR_PAGE_PATH = "/jsp/default/error/aml/errorPage.jsp";
    
    //
    // protected method
    //
    
    protected void service(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        String amlContent = null;
        URLScraper scraper = null;
        
        // convert HTML to AML
        try {
            scraper = new URLScraper(request, response, false);
            amlContent = scraper.getAMLContent();
        } catch(Exception ex) {
            ex.printStackTrace();
            RequestDispatcher dispatcher = getServletContext().getRequestDispatcher(ERROR_PAGE_PATH);
            dispatcher.forward(request, response);
            return;
        }        
        
        int responseCode = scraper.getResponseCode();
        response.setStatus(responseCode);
        
        // send the response back to the client
        response.setContentType(AML_CONTENT_TYPE);
        Writer out = response.getWriter();
        out.write(amlContent);
        out.flush();
        out.close();
    }
}
