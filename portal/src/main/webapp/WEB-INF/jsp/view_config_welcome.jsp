<p>Enter the user ID whose video profile and favourites this portlet shows.</p>
<%@ include file="edit.jsp" %>
