<%-- The IM channel: the user's contact groups (all, or the channel's contactGroup) with each
     contact's presence and a chat link, and a link that launches the IM client (LaunchServlet). --%>
<%@ taglib uri="/WEB-INF/tld/im.tld" prefix="im" %><%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ page import="java.util.Hashtable, com.sun.portal.providers.ProviderAdapter" %><%
ProviderAdapter channel = (ProviderAdapter) pageContext.getAttribute("JSPProvider");
pageContext.setAttribute("channel", channel.getName());
pageContext.setAttribute("contactGroup", channel.getStringProperty("contactGroup"));
Hashtable messages = new Hashtable();
messages.put("invited", "An invitation went to {0}.");
%><im:debug message="IM channel shown"/><im:isSecureMode id="secure"/>
<c:if test="${requestScope.invite == 'true'}"><p><im:substitute ht="<%= messages %>" data="%invited{0}${param.username}{0}%"/></p></c:if>
<p><im:getUsername/> on <im:getIMServer/><c:if test="${secure == 'true'}"> (through Netlet)</c:if>, <im:getDateTime format="{0,date,medium} {0,time,short}"/></p>
<c:set var="launch"><%= request.getContextPath() %>/IMLaunch?provider=${channel}&amp;launch=jnlp&amp;codebase=<im:getCodebase/>&amp;server=<im:getIMServer/>&amp;user=<im:getUsername/>&amp;token=<im:getToken/></c:set>
<im:getContactGroups id="groups"/>
<c:if test="${empty groups}"><p>The IM server can't be reached.</p></c:if>
<c:forEach var="group" items="${groups}"><c:if test="${empty contactGroup or contactGroup == group}">
<h3><c:out value="${group}"/></h3>
<im:getContactGroup id="contacts" group="$group"/>
<ul>
<c:forEach var="contact" items="${contacts}"><im:obtainContact contact="$contact">
<li><im:getContactName/> (<im:getContactPresence/>) <a href="${launch}&amp;username=<im:getContactUsername/>">Chat with <im:getContactName/></a></li>
</im:obtainContact></c:forEach>
</ul>
</c:if></c:forEach>
<p><a href="${launch}">Start the IM client</a></p>
