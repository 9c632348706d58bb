<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/fmt" prefix="fmt" %>
<jsp:useBean id="start" class="java.util.Date"/><jsp:useBean id="end" class="java.util.Date"/>
<c:set target="${start}" property="time" value="${meeting_details.meetingStartTime}"/><c:set target="${end}" property="time" value="${meeting_details.meetingEndTime}"/>
<p>Meeting created: <a href="<c:out value="${meeting_details.meetingURL}"/>"><c:out value="${meeting_details.meetingName}"/></a>,
<fmt:formatDate value="${start}" pattern="MM/dd/yyyy hh:mm a"/> to <fmt:formatDate value="${end}" pattern="MM/dd/yyyy hh:mm a"/>,
boundary <c:out value="${meeting_details.boundaryMinutes}"/> minutes.</p>
<a href="<portlet:renderURL><portlet:param name="command" value="Main Page"/></portlet:renderURL>">Main Page</a>
