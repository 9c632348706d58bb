<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<p><c:out value="${message}"/></p>
<form method="post" action="<portlet:actionURL/>">
<p><input type="checkbox" name="live_server" value="on" ${connection_type != 'office' ? 'checked' : ''}/> Elluminate Live server:
URL <input name="server_url" value="<c:out value="${server_url}"/>"/>
user <input name="user_name" value="<c:out value="${user_name}"/>"/>
password <input type="password" name="user_password"/></p>
<p><input type="checkbox" name="virtual_office" value="on" ${connection_type == 'office' || connection_type == 'both' ? 'checked' : ''}/> Virtual office:
moderator link <input name="moderator_link" value="<c:out value="${moderator_link}"/>"/>
participant link <input name="participant_link" value="<c:out value="${participant_link}"/>"/>
invite e-mail <input name="invite_email" value="<c:out value="${invite_email}"/>"/></p>
<input type="submit" name="command" value="Finished"/> <input type="submit" name="command" value="Cancel"/>
</form>
