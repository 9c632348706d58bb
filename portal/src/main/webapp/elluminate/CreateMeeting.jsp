<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<p><c:out value="${message}"/></p>
<form method="post" action="<portlet:renderURL/>">
<p>Name <input name="meeting_name"/> password <input name="meeting_password"/> seats <input name="number_of_seats"/>
private <select name="meeting_private"><option>false</option><option>true</option></select>
boundary minutes <input name="boundary_time" value="15"/></p>
<p>Start (MM/DD/YYYY) <input name="start_date"/> <input name="start_hour" size="2"/>:<input name="start_minute" size="2"/>
<select name="start_AMPM"><option value="0">AM</option><option value="1">PM</option></select>
End <input name="end_date"/> <input name="end_hour" size="2"/>:<input name="end_minute" size="2"/>
<select name="end_AMPM"><option value="0">AM</option><option value="1">PM</option></select></p>
<p>Moderators (login names) <input name="invited_moderators"/> participants <input name="invited_participants"/></p>
<input type="submit" name="command" value="Create Meeting"/> <input type="submit" name="command" value="Cancel"/>
</form>
