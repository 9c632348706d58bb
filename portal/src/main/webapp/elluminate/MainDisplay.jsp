<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/fmt" prefix="fmt" %>
<jsp:useBean id="start" class="java.util.Date"/><jsp:useBean id="end" class="java.util.Date"/>
<p><c:out value="${user_name}"/> (<c:out value="${user_role}"/>) on <c:out value="${elm_url}"/>: <c:out value="${message}"/></p>
<c:if test="${connection_type == 'both'}"><jsp:include page="OfficeOnlyDisplay.jsp"/></c:if>
<table>
<tr><th>Meeting</th><th>Start</th><th>End</th><th>Facilitator</th><th>Boundary minutes</th><th></th></tr>
<c:forEach var="meeting" items="${meetings_collection}">
<tr><td><a href="<c:out value="${meeting.meetingURL}"/>"><c:out value="${meeting.meetingName}"/></a></td>
<c:set target="${start}" property="time" value="${meeting.meetingStartTime}"/><c:set target="${end}" property="time" value="${meeting.meetingEndTime}"/>
<td><fmt:formatDate value="${start}" pattern="MM/dd/yyyy hh:mm a"/></td><td><fmt:formatDate value="${end}" pattern="MM/dd/yyyy hh:mm a"/></td>
<td><c:out value="${meeting.facilitatorName}"/></td><td><c:out value="${meeting.boundaryMinutes}"/></td>
<td><a href="<portlet:renderURL><portlet:param name="command" value="Delete"/><portlet:param name="meeting_id" value="${meeting.meetingID}"/></portlet:renderURL>">Delete</a></td></tr>
</c:forEach>
</table>
<a href="<portlet:renderURL><portlet:param name="command" value="Show All"/></portlet:renderURL>">Show All</a>
<a href="<portlet:renderURL><portlet:param name="command" value="Show Active"/></portlet:renderURL>">Show Active</a>
<a href="<portlet:renderURL><portlet:param name="command" value="Create"/></portlet:renderURL>">Create</a>
<a href="<portlet:renderURL><portlet:param name="command" value="Join"/></portlet:renderURL>">Join</a>
