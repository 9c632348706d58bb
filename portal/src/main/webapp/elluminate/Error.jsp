<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<p><c:out value="${message}"/></p>
