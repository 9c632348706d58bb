<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<p>Virtual office: <a href="<c:out value="${moderator_link}"/>">moderator link</a>,
<a href="<c:out value="${participant_link}"/>">participant link</a>; invitations to <c:out value="${invite_email}"/>.</p>
