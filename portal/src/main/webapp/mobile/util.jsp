<%@ page contentType="text/plain; charset=UTF-8" import="com.sun.portal.wireless.taglibs.util.Catalog"
%><%@ taglib uri="/WEB-INF/tld/psmau.tld" prefix="psmau"
%><%-- URLs with static and dynamic ($(NAME), filled in by the device) parameters, a deferred
  one (through the dispatcher servlet), a page bean kept for the session and read back, message
  fragments in the catalog's order. --%><%
    pageContext.setAttribute("messages", new Catalog("MobileMessages", request.getLocale()));
    pageContext.setAttribute("greeting", "Hello");
%>Contacts: <psmau:url file="ab.jsp"><psmau:parm name="fn" value="Bob"/><psmau:parm name="sb" value="ln"
/><psmau:parm name="page" value="$(page)"/></psmau:url>
Error: <psmau:url comp="default" file="error/aml/errorPage.jsp" deferLookup="true"/>
<psmau:session attribute="greeting" name="greeting"/><psmau:session attribute="greeting" id="back"/>Kept: ${back}
<psmau:log level="INFO" msg1="util page for" msg2="${pageContext.request.remoteAddr}"/><psmau:msgfmt catalog="messages" key="folderSummary"
><psmau:msgfragment id="count">3 messages</psmau:msgfragment><psmau:msgfragment id="folder">Inbox:</psmau:msgfragment></psmau:msgfmt>
