<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<p>Meeting created: <a href="<c:out value="${meeting_details.meetingURL}"/>"><c:out value="${meeting_details.meetingName}"/></a>,
<c:out value="${meeting_details.meetingStartTime}"/> to <c:out value="${meeting_details.meetingEndTime}"/>,
boundary <c:out value="${meeting_details.boundaryMinutes}"/> minutes.</p>
<a href="<portlet:renderURL><portlet:param name="command" value="Main Page"/></portlet:renderURL>">Main Page</a>
