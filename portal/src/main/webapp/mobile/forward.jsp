<%@ taglib uri="/WEB-INF/tld/psmau.tld" prefix="psmau"
%>Not shown: the forward clears it.
<psmau:forward comp="default" file="error/aml/errorPage.jsp"><psmau:parm name="from" value="forward"/></psmau:forward>
