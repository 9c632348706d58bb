<%@ page import="java.text.DateFormat,java.util.Date,java.util.TimeZone" %>
<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<portlet:defineObjects/>
<%
    String zone = portletPreferences.getValue("timezone", "GMT");
    DateFormat format = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, renderRequest.getLocale());
    format.setTimeZone(TimeZone.getTimeZone(zone));
%>
<p>Time zone <%= zone %>: <%= format.format(new Date()) %></p>
