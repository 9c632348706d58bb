<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<p>Books on <c:out value="${param.search}"/>:</p>
<ul><c:forEach var="book" items="${paramValues.res}"><li><c:out value="${book}"/></li></c:forEach></ul>
