<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://portals.apache.org/pluto" prefix="pluto" %>
<html><head><title>Portal</title></head><body>
<c:forEach var="portlet" items="${currentPage.portletIds}">
<pluto:portlet portletId="${portlet}">
<div id="<c:out value="${portlet}"/>">
<h2><pluto:title/></h2>
<a href="<pluto:url portletMode="view"/>">view</a> <a href="<pluto:url portletMode="edit"/>">edit</a> <a href="<pluto:url portletMode="help"/>">help</a>
<pluto:render/>
</div>
</pluto:portlet>
</c:forEach>
</body></html>
