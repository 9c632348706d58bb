<%@ page import="com.sun.portal.videoportlet.Constants,com.sun.portal.videoportlet.User,com.sun.portal.videoportlet.Video,com.sun.portal.videoportlet.util.Paginator" %>
<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<portlet:defineObjects/>
<%
    User user = (User) portletSession.getAttribute(Constants.SESSION_USER);
    Paginator paging = (Paginator) portletSession.getAttribute("pagination");
%>
<p><%= user.getFirstName() %> <%= user.getLastName() %> (<%= user.getGender() %>, <%= user.getAge() %>) from <%= user.getHomeTown() %>:
<%= user.getAbout() %> <a href="<%= user.getHomePage() %>"><%= user.getHomePage() %></a>.
<%= user.getVideoUploadCount() %> videos uploaded, <%= user.getVideoWatchCount() %> watched.</p>
<p>Favourites, page <%= paging.getCurrentPageNumber() %> of <%= paging.getNumberOfPages() %>:</p>
<ul>
<% for (Object item : paging.getCurrentPage()) { Video video = (Video) item; %>
<li><img src="<%= video.getThumbnailURL() %>"/>
<a href="<portlet:actionURL><portlet:param name="portletAction" value="viewVideo"/><portlet:param name="videoID" value="<%= video.getId() %>"/></portlet:actionURL>"><%= video.getTitle() %></a></li>
<% } %>
</ul>
<a href="<portlet:actionURL><portlet:param name="portletAction" value="viewPrevious"/></portlet:actionURL>">Previous</a>
<a href="<portlet:actionURL><portlet:param name="portletAction" value="viewNext"/></portlet:actionURL>">Next</a>
<a href="<portlet:actionURL><portlet:param name="portletAction" value="changeUser"/></portlet:actionURL>">Change user</a>
