<%-- NetFile's page: signs the directory user in (uid, password) and holds the NetFile applet
     (the session is the Swing applet's sessionID, the AWT applet's nfid). --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="com.iplanet.authentication.AuthPrincipal, com.iplanet.sso.SSOTokenManager" %>
<%
    String token = SSOTokenManager.getInstance().createSSOToken(
        new AuthPrincipal(request.getParameter("uid")), request.getParameter("password"))
        .getTokenID().toString();
%>
<html>
<head><title>NetFile</title></head>
<body>
<applet code="NetFileApplet" width="300" height="60">
  <param name="sessionID" value="<%= token %>">
  <param name="servletURL" value="<%= request.getContextPath() %>/NetFileServlet">
  <param name="nfid" value="<%= token %>">
  <param name="uploadURL" value="<%= request.getContextPath() %>/NetFileUploadServlet">
</applet>
</body>
</html>
