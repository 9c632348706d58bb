<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<form method="post" action="<portlet:actionURL/>">
Price: <input name="eventData"/> <input type="submit" value="Send"/>
</form>
