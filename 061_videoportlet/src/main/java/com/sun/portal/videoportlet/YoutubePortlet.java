/*
 * Portlet that shows a remote user's profile and favorite videos, paged three at a time by
 * Paginator. init stores the developer ID in the portlet context. processAction stores the user
 * config, switches mode, sets render parameters or moves the session Paginator. doView then asks
 * for a user ID, shows the single-video page, or fetches the profile and favorites and includes
 * the welcome JSP. The session holds the user config, fetched user, favorites and the Paginator
 * under "pagination", which the action and render phases share.
 */
package com.sun.portal.videoportlet;

import com.sun.portal.videoportlet.util.Paginator;

import java.io.IOException;
import java.util.List;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class YoutubePortlet extends GenericPortlet implements Constants {

  public YoutubePortlet() {
    super();
  }

  public void init(PortletConfig pConfig) throws PortletException {
    super.init(pConfig);

    // A missing init parameter fails init, so every render can rely on the GlobalConfig in the
    // context.
    String developerID = pConfig.getInitParameter("developerID");
    if (developerID == null) {
      throw new PortletException("Misconfiguration. developerID not specified");
    }
    GlobalConfig gConfig = new GlobalConfig();
    gConfig.setDeveloperID(developerID);
    // The context attribute is shared by all users' sessions.
    pConfig.getPortletContext().setAttribute(Constants.CONTEXT_GLOBAL_CONFIG, gConfig);
  }

  public void doView(RenderRequest request, RenderResponse response)
    throws PortletException, IOException {
    
      PortletSession pSession = request.getPortletSession();
      
      UserConfig userConfig = (UserConfig)
            pSession.getAttribute(Constants.SESSION_CONFIG_OBJECT);
      GlobalConfig globalConfig =
        (GlobalConfig) getPortletContext().getAttribute(Constants.CONTEXT_GLOBAL_CONFIG);

      // Without a user ID in the session, the config welcome page is shown; its form is expected
      // to post ACTION_CONFIG.
      if (userConfig == null) {
        sendToConfigWelcomePage(request, response);
        return;
      }

      /* Now the user config is available. Based on the VIEW_TYPE parameter,
         decide to show the regular videos or just the single preconfigured video */
      String viewType = (String) request.getParameter(Constants.VIEW_TYPE);
      // Only the render parameter set by ACTION_VIEW_VIDEO selects the single view; a missing or
      // other value shows the list.
      if(viewType != null && viewType.equals(Constants.VIEW_TYPE_SINGLE)) {
        sendToSingleViewPage(request, response, userConfig, globalConfig
        );
      } else {
        sendToWelcomePage(request, response, userConfig, globalConfig
        );
      }
          
  }

  /**
   * Edit mode includes only the form and fetches no data.
   */
  public void doEdit(RenderRequest request, RenderResponse response)
    throws PortletException, IOException {

    response.setContentType("text/html");
    PortletRequestDispatcher dispatcher =
      getPortletContext().getRequestDispatcher(Constants.PAGE_EDIT);
    dispatcher.include(request, response);

  }

  public void doHelp(RenderRequest request, RenderResponse response)
    throws PortletException, IOException {

    response.setContentType("text/html");
    PortletRequestDispatcher dispatcher =
      getPortletContext().getRequestDispatcher("/help.jsp");
    dispatcher.include(request, response);
  }

  public void processAction(ActionRequest request, ActionResponse
                            response) throws PortletException {

    String action = request.getParameter(Constants.PORTLET_ACTION);
    // This is the Paginator left by the last successful list render; it is null before the first
    // one, hence the null checks below.
    Paginator paging = (Paginator) request.getPortletSession().getAttribute("pagination");

    if (action.equals(Constants.ACTION_CONFIG)) {
      UserConfig userConfig = new UserConfig();
      // The ID field becomes the session user; switching to VIEW makes the next render fetch data
      // for this user.
      userConfig.setUserID(request.getParameter(Constants.TXT_LOGIN_ID));
      request.getPortletSession().
        setAttribute(Constants.SESSION_CONFIG_OBJECT, userConfig);
      response.setPortletMode(PortletMode.VIEW);
    } else if (action.equals(Constants.ACTION_VIEW_VIDEO)) {
      // Render parameters reach only the render that follows this action, which carries the chosen
      // video ID to the single view.
      response.setRenderParameter(Constants.VIEW_TYPE, Constants.VIEW_TYPE_SINGLE);
      response.setRenderParameter(Constants.SELECTED_VIDEO,
                                  request.getParameter(Constants.PARAM_VIDEO_ID));
    } else if(action.equals(Constants.ACTION_CHANGEUSER)) {
        // Changing user resets paging to page 1 before opening edit mode.
        if (paging != null) {
          paging.setFirstPage();
        }
        response.setPortletMode(PortletMode.EDIT);        
    } else if(action.equals(Constants.ACTION_NEXT)) {
      if (paging != null) {
        // setNextPage and setPreviousPage stay within 1..numberOfPages; the next render copies the
        // resulting number into a fresh Paginator.
        paging.setNextPage();
      }
      response.setPortletMode(PortletMode.VIEW);
    } else if(action.equals(Constants.ACTION_PREVIOUS)) {
      if (paging != null) {
        paging.setPreviousPage();
      }
      response.setPortletMode(PortletMode.VIEW);
    }
  }

  public void sendToWelcomePage(RenderRequest request, RenderResponse response,
  UserConfig userConfig,
                                GlobalConfig globalConfig)
    throws PortletException, IOException {

      PortletSession pSession = request.getPortletSession();

      request.getParameter(Constants.PORTLET_ACTION);

      User user = null;
      // Any exception is caught here and leads to the error page, whether the profile or the
      // favorites fetch failed.
      try {
        // Both remote calls run on every list render, and their results are stored in the session
        // for the JSP.
        user = WSDelegate.getProfile(userConfig, globalConfig);
        pSession.setAttribute(Constants.SESSION_USER, user);
        List favorites = WSDelegate.getFavorites(userConfig, globalConfig);
        pSession.setAttribute(Constants.SESSION_FAVS, favorites);

        // A new Paginator is built on each render; the user's position carries over from the one
        // in the session.
        Paginator paging = new Paginator(favorites);
        Paginator previous = (Paginator) pSession.getAttribute("pagination");
        if (previous != null) {
          // setPageNumber clamps to the new page count: for example, page 3 from before with 4
          // favorites now (2 pages) becomes page 2.
          paging.setPageNumber(previous.getCurrentPageNumber());
        }
        // A fresh Paginator starts at 0, and an empty favorites list has 0 pages, so any earlier
        // number clamps to 0; both cases end on page 1.
        if(paging.getCurrentPageNumber() == 0) {
          paging.setFirstPage();
        }

        pSession.setAttribute("pagination", paging);
      } catch (Exception ex) {
        // Any failure, including runtime exceptions, selects the error page. Attributes set before
        // the failure, such as SESSION_USER, stay in the session.
        user = null;
      }


    if (user == null) {
      sendToErrorPage(request,response);
    } else {

    response.setContentType("text/html");
    PortletRequestDispatcher dispatcher =
      getPortletContext().getRequestDispatcher(Constants.PAGE_WELCOME);
    dispatcher.include(request, response);
    }
  }

  public void sendToConfigWelcomePage(RenderRequest request, RenderResponse
                                      response)
    throws PortletException, IOException {

    response.setContentType("text/html");
    PortletRequestDispatcher dispatcher =
      getPortletContext().getRequestDispatcher(Constants.PAGE_CONFIG_WELCOME);
    dispatcher.include(request, response);
  }

  public void sendToSingleViewPage(RenderRequest request, RenderResponse
                                   response, UserConfig userConfig,
                                   GlobalConfig globalConfig)
    throws PortletException, IOException {
    response.setContentType("text/html");
    PortletRequestDispatcher dispatcher = getPortletContext().getRequestDispatcher(Constants.PAGE_SINGLE_VIEW);
      dispatcher.include(request, response);
  }

  public void sendToErrorPage(RenderRequest request, RenderResponse response) throws PortletException, IOException {
    response.setContentType("text/html");
    PortletRequestDispatcher dispatcher = getPortletContext().getRequestDispatcher(Constants.PAGE_ERROR);
    dispatcher.include(request, response);
  }  
}
