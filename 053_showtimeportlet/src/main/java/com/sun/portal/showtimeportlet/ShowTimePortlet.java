/*
 * Renders a portlet by including a JSP for each mode, and saves a submitted time zone as a portlet
 * preference. View and edit use fixed JSP paths. The help JSP path comes from a locale-specific
 * resource bundle. The context stored by init is used by every include, so init must run before
 * any rendering. The action handler copies all request parameters into the render parameters.
 */
package com.sun.portal.showtimeportlet;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.portlet.PortletException;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class ShowTimePortlet extends GenericPortlet {
	
	/**
	 * Set only in init; include dereferences it, so a render before init would fail with a
	 * NullPointerException.
	 */
	private PortletContext portletContext;

	// initialize portlet configuration     
	public  void  init (PortletConfig   config) 
	throws  PortletException {
		
		super.init(config);
		portletContext = config.getPortletContext();
		
	}
	
	// View Mode     
	public void doView(RenderRequest request, RenderResponse response) 
	throws PortletException, IOException {

		include(request, response, "/WEB-INF/jsp/view.jsp");
		
	}
	
	// Edit Mode
	public void doEdit (RenderRequest request, RenderResponse response) 
	throws PortletException {
		
		include(request, response, "/WEB-INF/jsp/edit.jsp");
		
	}
	
	// Help Mode
	public void doHelp(RenderRequest request, RenderResponse response) 
	throws PortletException {
		// A locale without a help_jsp entry, or a missing bundle, makes getString or getBundle
		// throw MissingResourceException.
		ResourceBundle bundle = ResourceBundle.getBundle("ShowTimePortlet", request.getLocale());		
		include(request, response, bundle.getString("help_jsp"));
	}
	
	/**
	 * Delegates the request to p_pageName.
	 */
	private void include(RenderRequest request, RenderResponse response, String p_pageName)
	throws PortletException {	
		
		// The content type is set before the dispatch so that the included JSP writes output with
		// the type the request asked for.
		response.setContentType(request.getResponseContentType());        
		
		// A null or empty path throws an unchecked NullPointerException, not PortletException.
		if( (p_pageName == null) || (p_pageName.length() == 0 ) ) {
			throw new NullPointerException( "null or empty page name");
		}		
		
		try {
			PortletRequestDispatcher  portletrequestdispatcher = portletContext.getRequestDispatcher(p_pageName);
			portletrequestdispatcher.include(request, response);
		} 
		catch( IOException ioe ) {
			// The IOException is wrapped so that callers see only the declared PortletException.
			throw new PortletException( ioe );
		}
		
	}	       
	
	public void processAction(ActionRequest request, ActionResponse response) throws PortletException {	
		
		// A null or empty TIMEZONE value leaves the stored preference unchanged.
		String timezone	= request.getParameter ("TIMEZONE");		
		PortletPreferences pref	= request.getPreferences();		
		
		// Set timezone preference in portlet preferences
		if(timezone != null && timezone.length() != 0) {
			// If timezone is not null
			pref.setValue("timezone", timezone);
			try {
				// store persists the changed value; on an I/O failure the trace is printed and the
				// error is rethrown wrapped.
				pref.store();
			} catch (IOException e) {
				e.printStackTrace();
				throw new PortletException(e);
				
			}
		}
		
		// Storing request parameters in response
		response.setRenderParameters(request.getParameterMap());
		
	}
}
