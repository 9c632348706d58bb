<%-- The edit page of ShowTimePortlet and of YoutubePortlet: both portlets name this path. --%>
<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<portlet:defineObjects/>
<% if ("ShowTimePortlet".equals(portletConfig.getPortletName())) { %>
<form method="post" action="<portlet:actionURL portletMode="view"/>">
Time zone: <input name="TIMEZONE" value="<%= portletPreferences.getValue("timezone", "") %>"/>
<input type="submit" value="Save"/>
</form>
<% } else { %>
<form method="post" action="<portlet:actionURL/>">
<input type="hidden" name="portletAction" value="config"/>
Video service user ID: <input name="ID"/>
<input type="submit" value="Show"/>
</form>
<% } %>
