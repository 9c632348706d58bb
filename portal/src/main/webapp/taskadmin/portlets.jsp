<%@ page contentType="text/html; charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="pt" uri="/WEB-INF/tld/taskadmin-portlet.tld" %>
<%-- Delegated portlet administration (059's tags) of the display profile of baseDN: with
     channel and portlet creates a channel of that portlet; with channel, pref and value sets
     the channel's preference; then the deployed portlets and the channel's preferences. --%>
<html><body>
<pt:obtainPortletAdmin baseDN="${param.baseDN}">
<c:if test="${!empty param.channel && !empty param.portlet}">
  <pt:createPortletChannel channelName="${param.channel}" portletName="${param.portlet}"/>
</c:if>
<c:if test="${!empty param.channel && !empty param.pref}">
  <pt:setPortletPreferenceStringValue portletName="${param.channel}" prefName="${param.pref}" value="${param.value}"/>
</c:if>
<p>Portlets: <pt:getExistingPortlets/></p>
<c:if test="${!empty param.channel}">
  <pt:getPortletPreferenceNames portletName="${param.channel}" id="prefs"/>
  <ul>
  <c:forEach var="pref" items="${prefs}">
    <li>${pref} = <pt:getPortletPreferenceValues portletName="${param.channel}" prefName="${pref}"/></li>
  </c:forEach>
  </ul>
</c:if>
</pt:obtainPortletAdmin>
</body></html>
