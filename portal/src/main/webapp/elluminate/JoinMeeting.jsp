<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<p><c:out value="${user_name}"/> (<c:out value="${user_role}"/>): join a meeting through its link on the main page.</p>
<a href="<portlet:renderURL><portlet:param name="command" value="Main Page"/></portlet:renderURL>">Main Page</a>
