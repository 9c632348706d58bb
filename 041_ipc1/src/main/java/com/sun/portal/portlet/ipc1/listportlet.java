/*
 * Answers a search-term event with a fixed list of five book titles and renders either a prompt
 * page or a result page. handleEvent matches the event data against six terms, then passes the
 * term and the titles to the render phase as the parameters "search" and "res". doView includes
 * list.jsp when "search" is present and content.jsp otherwise, using the context saved in init.
 * Until an event has set "search", doView shows content.jsp.
 */
package com.sun.portal.portlet.ipc1;

import com.sun.portal.portletappengine.ipc.EventRequest;
import com.sun.portal.portletappengine.ipc.EventResponse;
import com.sun.portal.portletappengine.ipc.PortletEventListener;

import java.io.IOException;

import javax.portlet.GenericPortlet;
import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.portlet.PortletException;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class listportlet
extends GenericPortlet
implements PortletEventListener
{
    /**
     * Set in init and used by doView to look up the JSP to include.
     */
    private PortletContext pContext;
    public void init(PortletConfig config)
    throws PortletException
    {
        super.init(config);
        pContext = config.getPortletContext();
    }

    public void handleEvent(EventRequest ereq, EventResponse eres)
    {
        // The data is cast to String and dereferenced below, so it must be a non-null String.
        String search = (String)ereq.getEventData();
        // There are always five slots, and a term that matches no branch leaves all five null; the
        // array is still sent as "res".
        String[] bookSet = new String[5];
        // Matching ignores case but is exact: "JAVA" picks this branch, and "C" and "C++" can
        // never both match, so the order of the branches does not matter.
        if(search.equalsIgnoreCase("java")) {
           bookSet[0] = "Java(tm)2: A Beginner's Guide";
           bookSet[1] = "Java 2: The Complete Reference, Fifth Edition";
           bookSet[2] = "Head First Java";
           bookSet[3] = "Java In A Nutshell (In a Nutshell)";
           bookSet[4] = "Effective Java Programming Language Guide";
        } else if(search.equalsIgnoreCase("J2EE")) {
           bookSet[0] = "The J2EE Tutorial, Second Edition";
           bookSet[1] = "The J2EE Architect's Handbook";
           bookSet[2] = "Beginning J2EE 1.4: From Novice to Professional";
           bookSet[3] = "Expert One-on-One J2EE Design and Development";
           bookSet[4] = "Sams Teach Yourself J2EE in 21 Days";
        } else if(search.equalsIgnoreCase("C++")) {
           bookSet[0] = "C++ for Dummies";
           bookSet[1] = "Beginning C++ Game Programming";
           bookSet[2] = "C++ Primer";
           bookSet[3] = "C++ Common Knowledge : Essential Intermediate Programming";
           bookSet[4] = "Imperfect C++ : Practical Solutions for Real-Life Programming";
        } else if(search.equalsIgnoreCase("C")) {
          bookSet[0] = "The C Programming Language";
          bookSet[1] = "Practical C Programming";
          bookSet[2] = "Expert C Programming";
          bookSet[3] = "C How to Program, Fourth Edition";
          bookSet[4] = "C Programming: A Modern Approach";
        } else if(search.equalsIgnoreCase("LISP")) {
          bookSet[0] = "Lisp Lore: A Guide to Programming the Lisp Machine";
          bookSet[1] = "Visual Lisp: A Guide to Artful Programming";
          bookSet[2] = "Object-Oriented Programming in Common Lisp: A Programmer's Guide to CLOS";
          bookSet[3] = "Lisp in Small Pieces";
          bookSet[4] = "Art of Lisp Programming";
        } else if(search.equalsIgnoreCase("Pearl")) {
          bookSet[0] = "Learning Perl, Third Edition";
          bookSet[1] = "Programming Perl (3rd Edition)";
          bookSet[2] = "Perl Database Programming";
          bookSet[3] = "Programming Pearls (2nd Edition)";
          bookSet[4] = "Perl Visual Editor";
        }
        // The term is forwarded as given, and its presence is what makes doView pick list.jsp.
        eres.setRenderParameter("search",search);
        eres.setRenderParameter("res",bookSet);
    }

    public void doView(RenderRequest request, RenderResponse response)
    throws PortletException, IOException
    {
        String contentPage = null;
        String search = request.getParameter("search");
        String[] bookSet = request.getParameterValues("res");
        // The presence of "search", not of "res", decides the page; handleEvent always sets both.
        if(search == null)
           contentPage = "/listportlet/content.jsp";
        else
           contentPage = "/listportlet/list.jsp";
        response.setContentType(request.getResponseContentType());

        if (contentPage == null || contentPage.length() == 0)
            return;
        // An IOException from the include is wrapped in a PortletException, and a PortletException
        // from it passes through as declared.
        try{
            PortletRequestDispatcher dispatcher =   pContext.getRequestDispatcher(contentPage);
            dispatcher.include(request, response);
        } catch (IOException e) {
           throw new PortletException("listportlet.doView exception",e);
        }
    }
}
