/*
 * Receives a price string through an inter-portlet event and renders one of three JSP pages based
 * on it. handleEvent parses the event data, keeps it in PRICE and forwards it as the render
 * parameter "price". doView reads that parameter and includes content.jsp when it is absent,
 * content1.jsp when it is above 500, or content2.jsp otherwise.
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

public class ipcportlet
extends GenericPortlet
implements PortletEventListener
{
    /**
     * Stays -1 until the first event arrives; handleEvent then overwrites it with the parsed
     * price.
     */
    private int PRICE = -1;
    private PortletContext pContext;

    public void init (PortletConfig config)
    throws PortletException 
    {
        super.init(config);
        // Kept so doView can get request dispatchers for the JSP pages.
        pContext = config.getPortletContext();
    }

    public void handleEvent(EventRequest ereq, EventResponse eres)
    {
        String data = (String)ereq.getEventData();
        // Do business logic
        PRICE = Integer.parseInt(data);
        eres.setRenderParameter("price", data);
    }

    public void doView ( RenderRequest request, RenderResponse response )
    throws PortletException, IOException
    {
        String contentPage = null;
        String price = request.getParameter("price");
        int iPrice = -1;
        if(price != null) {
           // A non-numeric price leaves this block at once, so nothing is included and no content
           // type is set.
           try {
              iPrice = Integer.parseInt(price);
              // The test is strictly greater: "600" selects content1.jsp, while "500" selects
              // content2.jsp.
              if(iPrice > 500)
                 contentPage = "/ipcportlet/content1.jsp";
              else
                 contentPage = "/ipcportlet/content2.jsp";
              response.setContentType(request.getResponseContentType());
              if (contentPage == null || contentPage.length() == 0)
                  return;

              PortletRequestDispatcher dispatcher = pContext.getRequestDispatcher(contentPage);
              dispatcher.include(request, response);
           } catch(NumberFormatException nme) {
           } catch (IOException e) {
             throw new PortletException("ipcportlet.doView exception",e);
        }
        } else {
           contentPage = "/ipcportlet/content.jsp";
           response.setContentType(request.getResponseContentType());
           PortletRequestDispatcher dispatcher = pContext.getRequestDispatcher(contentPage);
           dispatcher.include(request, response);
        }
     }
}
