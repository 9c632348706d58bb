<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<form method="post" action="<portlet:actionURL/>">
Books on (Java, J2EE, C++, C, LISP, Pearl): <input name="eventData"/> <input type="submit" value="Send"/>
</form>
