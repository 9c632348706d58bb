<p>The video service has no profile for this user ID.</p>
<%@ include file="edit.jsp" %>
