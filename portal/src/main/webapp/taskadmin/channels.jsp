<%@ page contentType="text/html; charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="ch" uri="/WEB-INF/tld/taskadmin-channel.tld" %>
<%-- Delegated channel administration (058's tags) of the display profile of baseDN: with
     channel and key, intValue, booleanValue or listValue (repeated) sets that property; then
     the channels, containers and providers, and the channel's properties with their values. --%>
<%
    String[] list = request.getParameterValues("listValue");
    if (list != null) {
        pageContext.setAttribute("listValue", java.util.Arrays.asList(list));
    }
%>
<html><body>
<ch:obtainChannelAdmin baseDN="${param.baseDN}">
<c:if test="${!empty param.channel && !empty param.key}">
  <c:if test="${!empty param.intValue}">
    <ch:setIntegerProperty channel="${param.channel}" key="${param.key}" value="${param.intValue}"/>
  </c:if>
  <c:if test="${!empty param.booleanValue}">
    <ch:setBooleanProperty channel="${param.channel}" key="${param.key}" value="${param.booleanValue}"/>
  </c:if>
  <c:if test="${!empty listValue}">
    <ch:setListProperty channel="${param.channel}" key="${param.key}" value="$listValue"/>
  </c:if>
</c:if>
<p><ch:getDNDisplayName dn="${baseDN}"/></p>
<p>Channels: <ch:getExistingChannels all="true"/></p>
<p>Containers: <ch:getExistingContainers all="true"/></p>
<p>Providers: <ch:getExistingProviders/></p>
<c:if test="${!empty param.channel}">
  <p>${param.channel} (<ch:getClassName channel="${param.channel}"/>):</p>
  <ch:getPropertyNames channel="${param.channel}" advanced="true" id="names"/>
  <ul>
  <c:forEach var="name" items="${names}">
    <ch:getPropertyType channel="${param.channel}" property="${name}" id="type"/>
    <li>${name} = <c:choose><c:when test="${type == STRING_DP}"><ch:getStringProperty channel="${param.channel}" key="${name}"/></c:when
      ><c:when test="${type == INTEGER_DP}"><ch:getIntegerProperty channel="${param.channel}" key="${name}"/></c:when
      ><c:when test="${type == BOOLEAN_DP}"><ch:getBooleanProperty channel="${param.channel}" key="${name}"/></c:when
      ><c:when test="${type == COLLECTION_DP}"><ch:getListProperty channel="${param.channel}" key="${name}"/></c:when
    ></c:choose></li>
  </c:forEach>
  </ul>
</c:if>
</ch:obtainChannelAdmin>
</body></html>
