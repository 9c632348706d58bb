<%@ page contentType="text/html; charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="user" uri="/WEB-INF/tld/taskadmin-user.tld" %>
<%-- Delegated user administration (015's tags) for the signed-in administrator: userDN with
     newPasswd resets the password, with activate (true/false) sets the status, with roleDN
     removes the role; then the users whose uid matches wildcard (all without one). --%>
<html><body>
<user:obtainUserAdmin>
<c:choose>
  <c:when test="${!empty param.newPasswd}">
    <p>Password reset: <user:resetPassword userDN="${param.userDN}" newPasswd="${param.newPasswd}"/></p>
  </c:when>
  <c:when test="${!empty param.activate}">
    <p>Status set: <user:setUserStatus userDN="${param.userDN}" activate="${param.activate}"/></p>
  </c:when>
  <c:when test="${!empty param.roleDN}">
    <p>Role removed: <user:removeRole userDN="${param.userDN}" roleDN="${param.roleDN}"/></p>
  </c:when>
</c:choose>
<c:choose>
  <c:when test="${empty param.wildcard}"><p>Users: <user:getUsers/></p></c:when>
  <c:otherwise><p>Users: <user:searchUsers wildcard="${param.wildcard}"/></p></c:otherwise>
</c:choose>
</user:obtainUserAdmin>
</body></html>
