<%@ page import="java.util.List,com.sun.portal.videoportlet.Constants,com.sun.portal.videoportlet.Video" %>
<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<portlet:defineObjects/>
<%
    String id = renderRequest.getParameter(Constants.SELECTED_VIDEO);
    for (Object item : (List) portletSession.getAttribute(Constants.SESSION_FAVS)) {
        Video video = (Video) item;
        if (video.getId().equals(id)) {
%>
<p><img src="<%= video.getThumbnailURL() %>"/> <a href="<%= video.getUrl() %>"><%= video.getTitle() %></a></p>
<%      }
    } %>
<a href="<portlet:renderURL/>">Back to the favourites</a>
