<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<p>Delete the meeting <c:out value="${meeting_details.meetingName}"/> of <c:out value="${meeting_details.facilitatorName}"/>?</p>
<a href="<portlet:renderURL><portlet:param name="command" value="Delete Meeting"/><portlet:param name="meeting_id" value="${meeting_details.meetingID}"/></portlet:renderURL>">Delete Meeting</a>
<a href="<portlet:renderURL><portlet:param name="command" value="Cancel"/></portlet:renderURL>">Cancel</a>
