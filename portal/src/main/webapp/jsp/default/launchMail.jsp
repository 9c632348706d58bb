<%@ page contentType="text/plain; charset=UTF-8"
%><%@ taglib uri="/WEB-INF/tld/mail.tld" prefix="mail"
%><%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c"
%><%-- The mobile mail application (the mail channel's start URL names the SSO adapter, mi=NAME):
  the folders, the messages of the folder (folder=NAME) in the order asked (sb, sd), the text of
  the message asked for (msg=NUMBER). --%><mail:context id="mail"
/>Folders:<c:forEach var="f" items="${mail.folders}"> ${f.folder.name}</c:forEach>
<c:forEach var="m" items="${mail.messages}">${m.msgid} ${m.from}: ${m.subject}<c:if test="${param.msg == m.msgid}">
${m.object.content}</c:if>
</c:forEach>
