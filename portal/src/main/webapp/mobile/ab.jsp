<%@ page contentType="text/plain; charset=UTF-8"
%><%@ taglib uri="/WEB-INF/tld/ab.tld" prefix="ab"
%><%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c"
%><%-- The user's contacts whose first or last name holds fn or ln, or one of whose names or
  e-mail address holds any. --%><ab:context id="ab" ssoAdapter="exchangeab"
/><ab:fetch fn="${param.fn}" ln="${param.ln}" any="${param.any}" sb="fn"
/>${ab.numEntries} found<c:forEach var="e" items="${ab.entries}">
${e.entryid}: ${e.cn} (${e.em})</c:forEach>
