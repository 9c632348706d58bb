<%-- The IM channel's edit page: the IM server, its port and the contact group shown. --%>
<%@ taglib uri="/WEB-INF/tld/im.tld" prefix="im" %><%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ page import="com.sun.portal.providers.ProviderAdapter" %><%
ProviderAdapter channel = (ProviderAdapter) pageContext.getAttribute("JSPProvider");
pageContext.setAttribute("channel", channel.getName());
pageContext.setAttribute("server", channel.getStringProperty("server"));
pageContext.setAttribute("port", channel.getStringProperty("port"));
pageContext.setAttribute("contactGroup", channel.getStringProperty("contactGroup"));
%><im:getContactGroups id="groups"/>
<form method="post" action="<%= request.getContextPath() %>/dt">
  <input type="hidden" name="action" value="process">
  <input type="hidden" name="provider" value="<c:out value="${channel}"/>">
  <p>Server <input name="server" value="<c:out value="${server}"/>"> Port <input name="port" value="<c:out value="${port}"/>"></p>
  <p>Contact group <select name="contactGroup"><option value="__ALL__">All</option>
  <c:forEach var="group" items="${groups}"><option<c:if test="${group == contactGroup}"> selected</c:if>><c:out value="${group}"/></option></c:forEach>
  </select></p>
  <p><input type="submit" value="Save"></p>
</form>
