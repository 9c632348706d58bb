<%@ page import="com.sun.portal.wireless.htmlconversion.HtmlConverter,
                 com.sun.portal.wireless.providers.rendering.wrapping.RenderingWrappingProvider"
%><%--
  A wrapper channel's page: the wrapped channel's content (HTML), converted to AML.
--%><%
    RenderingWrappingProvider wrapper = (RenderingWrappingProvider) request.getAttribute("JSPProvider");
    HtmlConverter converter =
        new HtmlConverter(wrapper.getWrappedChannelContent(request, response).toString(), true);
    converter.setEncoder(request, response);
%><%= converter.toAML() %>
