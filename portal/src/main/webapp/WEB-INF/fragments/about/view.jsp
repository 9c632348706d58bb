<%-- The IM portlet's page (014's portlet IM tags; Pluto's AboutPortlet includes it, see
     portlet.xml): the user's presence, contact groups with an invite link per contact, the
     invitation of the render parameter invite, and a link that launches the IM client. --%>
<%@ taglib uri="/WEB-INF/tld/im-portlet.tld" prefix="im" %><%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %><%@
taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %><%@ page import="java.util.Hashtable" %><%
Hashtable messages = new Hashtable();
messages.put("online", "{0} is online: {1}");
%><im:debug message="IM portlet shown"/><im:isSecureMode id="secure"/><im:getUsername id="me"/><im:getOnline id="online"/>
<p><im:substitute ht="<%= messages %>" data="%online{0}${me}{0}{1}${online}{1}%"/> (<im:getChannelname/>, <im:getLocaleString/>, <im:getDateTime format="{0,date,medium} {0,time,short}"/>)</p>
<c:if test="${not empty param.invite}"><p>Invitation to <c:out value="${param.invite}"/>: <im:getInvite user="${param.invite}" msg="Let's talk"/></p></c:if>
<im:getContactGroups id="groups"/>
<c:forEach var="group" items="${groups}">
<h3><c:out value="${group}"/></h3>
<im:getContactGroup id="contacts" group="$group"/>
<ul>
<c:forEach var="contact" items="${contacts}"><im:obtainContact contact="$contact"><im:getContactUsername id="uid"/>
<li><im:getContactName/> (<im:getContactPresence/>) <portlet:renderURL var="inviteURL"><portlet:param name="invite" value="${uid}"/></portlet:renderURL><a href="${inviteURL}">Invite <im:getContactName/></a></li>
</im:obtainContact></c:forEach>
</ul>
</c:forEach>
<p><a href="<im:getCodebase/>IMLaunch.jsp?server=<im:getIMServer/>&amp;user=${me}@<im:getDomain/>&amp;token=<im:getToken/>">Start the IM client</a>
(password <im:getDummyPassword/>, mux <im:getPreference name="mux" default="none"/><c:if test="${secure == 'true'}">, through Netlet</c:if>)</p>
