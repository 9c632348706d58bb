/*
 * Shared string keys for the portlet: context and session attribute names, JSP paths it includes,
 * request and action parameter names, and render-parameter values. Classes implement this
 * interface to use the keys unqualified, so a value stored under one key must be read back under
 * the same one.
 */
package com.sun.portal.videoportlet;

public interface Constants {

  //Portlet Constants
  String LOG_NAMESPACE = "com.sun.portal.youtubeportlet";
  String CONTEXT_GLOBAL_CONFIG = "global_config_object";
  String CONTEXT_VIDEO_ID = "video_id";
  String SESSION_CONFIG_OBJECT = "youtube_config_object";
  String SESSION_USER = "youtube_user_object";
  String SESSION_FAVS = "youtube_user_favs";
  String SESSION_PAGENUMBER = "youtube_pagenumber";


  // JSPs
  String PAGE_CONFIG_WELCOME = "/WEB-INF/jsp/view_config_welcome.jsp";
  String PAGE_WELCOME = "/WEB-INF/jsp/view_welcome.jsp";
  String PAGE_EDIT = "/WEB-INF/jsp/edit.jsp";
  String PAGE_SINGLE_VIEW = "/WEB-INF/jsp/single.jsp";
  String PAGE_ERROR = "/WEB-INF/jsp/view_error.jsp";
  String PAGE_SINGLE = "/WEB-INF/jsp/preconfigured.jsp";
  String PAGE_SINGLE_ERROR = "/WEB-INF/jsp/preconfigurederror.jsp";

  // Request Params
  String TXT_LOGIN_ID = "ID";
  String PARAM_VIDEO_ID = "videoID";
  //Portlet Action
  String PORTLET_ACTION = "portletAction";
  String ACTION_CONFIG = "config";
  String ACTION_VIEW_VIDEO = "viewVideo";
  String ACTION_PREVIOUS = "viewPrevious";
  String ACTION_NEXT = "viewNext";
  String ACTION_CHANGEUSER = "changeUser";

  // View type
  String VIEW_TYPE = "viewType";
  String VIEW_TYPE_SINGLE = "single";
  String VIEW_TYPE_DEFAULT = "default";

  // Selected video
  String SELECTED_VIDEO = "selectedVideo";
}
