<%@ page contentType="text/html; charset=UTF-8"
    import="com.sun.portal.search.providers.SearchContext,com.sun.portal.search.providers.taglib.SearchContextTag" %>
<%@ taglib uri="/WEB-INF/tld/search.tld" prefix="search" %>
<%-- Searches a database of the search server: q (query), db, hits (a page), page, va (attributes shown). --%>
<%
    request.setCharacterEncoding("UTF-8");
    String server = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort()
        + request.getContextPath() + "/search";
    String q = request.getParameter("q") == null ? "*" : request.getParameter("q");
    String db = request.getParameter("db") == null ? "default" : request.getParameter("db");
    String hits = request.getParameter("hits") == null ? "10" : request.getParameter("hits");
    String pg = request.getParameter("page") == null ? "1" : request.getParameter("page");
    String va = request.getParameter("va") == null ? "title,description" : request.getParameter("va");
    String[] attrs = va.split(",");
%>
<html><head><title>Search</title></head><body>
<form action="search.jsp">
  <input name="q" value="<%= SearchContext.htmlEncode(q) %>"> in <input name="db" value="<%= SearchContext.htmlEncode(db) %>">
  <input type="submit" value="Search">
</form>
<search:searchContext rdmServer="<%= server %>" rdmType="rd-request" ql="search" query="<%= q %>">
  <search:setDatabase database="<%= db %>"/>
  <search:setViewHits viewHits="<%= hits %>"/>
  <search:setPage page="<%= pg %>"/>
  <search:setViewAttributes viewAttributes="<%= va %>"/>
<%
    SearchContext sc = (SearchContext) pageContext.getAttribute(SearchContextTag.SEARCH_CONTEXT);
    String error = null;
    try {
        sc.execute();
        pageContext.setAttribute("results", sc.getResultStream());
    } catch (Exception e) {
        error = e.getMessage();
    }
    if (error != null) {
%>
  <p class="error"><%= SearchContext.htmlEncode(error) %></p>
<%  } else { %>
  <p class="hits"><%= sc.getHitCount() %> hits, page <%= SearchContext.htmlEncode(pg) %> of <search:getViewHits/> a page</p>
  <ol>
  <search:soif input="$results">
    <li class="hit"><% for (int i = 0; i < attrs.length; i++) { %><span class="<%= SearchContext.htmlEncode(attrs[i]) %>"><search:getValue attribute="<%= attrs[i] %>" escape="true"/></span> <% } %></li>
  </search:soif>
  </ol>
<%  } %>
</search:searchContext>
</body></html>
