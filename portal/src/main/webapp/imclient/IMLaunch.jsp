<%-- Stand-in for the IM server's launch page of its client (the IM channel's codebase): the Java
     Web Start file that starts the client for the user, with the invitee when one is named. --%><%@
page contentType="application/x-java-jnlp-file; charset=UTF-8" %><%@
taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %><?xml version="1.0" encoding="UTF-8"?>
<jnlp spec="1.0+" codebase="<c:out value="${pageContext.request.requestURL}"/>">
  <information><title>Instant Messenger</title><vendor>IM server stand-in</vendor></information>
  <application-desc main-class="IMClient">
    <argument><c:out value="${param.server}"/></argument>
    <argument><c:out value="${param.user}"/></argument>
    <argument><c:out value="${param.username}"/></argument>
  </application-desc>
</jnlp>
