<%@ page import="java.util.List,
                 com.sun.portal.providers.context.ContainerProviderContext,
                 com.sun.portal.wireless.providers.containers.jsp.rendering.JSPRenderingContainerProvider"
%><%--
  A rendering container's page, in AML: the content of the channel the request maximizes
  (m=N, the channel's place in the list), else a link to each of its channels.
--%><%!
    /** The text as an XML attribute value. */
    static String xml(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
%><%
    JSPRenderingContainerProvider container =
        (JSPRenderingContainerProvider) request.getAttribute("JSPProvider");
    ContainerProviderContext cpc = container.getContainerProviderContext();
    List channels = container.getWrappedOrderedSelectedChannels(request);
    String maximized = container.getMaximizedChannel(request);
    String desktop = cpc.getDesktopURL(request) + "?provider="
        + cpc.encodeURLParameter(request.getParameter("provider")) + "&m=";
%><AmlDocument title="<%= xml(container.getTitle()) %>"><%
    if (maximized != null) {
%><%= cpc.getContent(request, response, container.getName(), maximized) %><%
    } else {
        for (int i = 0; i < channels.size(); i++) {
            String title = cpc.getProvider(request, container.getName(), (String) channels.get(i)).getTitle();
%><AmlLink href="<%= xml(desktop + i) %>"><AmlText text="<%= xml(title) %>"/></AmlLink><AmlBreak/><%
        }
    }
%></AmlDocument>
