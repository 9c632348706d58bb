<%-- The communication clients' links (027's URL tags): the calendar's pages that its URL patterns
     allow (for the calendar of the request parameter calid, else the user's own), then the mail
     and address-book clients. --%>
<%@ taglib uri="/WEB-INF/tld/comm.tld" prefix="comm" %><%
pageContext.setAttribute("calid", request.getParameter("calid"));
pageContext.setAttribute("today", new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()));
pageContext.setAttribute("midnight", new com.sun.comclient.calendar.DateTime((String) pageContext.getAttribute("today"),
                                                                            java.util.TimeZone.getTimeZone("UTC")));
%>
<h3>Calendar</h3>
<comm:session type="calendar">
<comm:allowsStartURL><p><a href="<comm:calStartURL calid="$calid"/>">Open the calendar</a></p></comm:allowsStartURL>
<comm:allowsViewURL><comm:calViewURL id="dayURL" view="day" date="$today"/><p><a href="${dayURL}">Today</a></p></comm:allowsViewURL>
<comm:allowsEventURL><p>Events can be opened.</p></comm:allowsEventURL>
<comm:allowsTaskURL><p>Tasks can be opened.</p></comm:allowsTaskURL>
<comm:allowsComposeEventURL><p><a href="<comm:composeEventURL time="midnight"/>">New event today</a></p></comm:allowsComposeEventURL>
<comm:allowsComposeTaskURL><comm:composeTaskURL id="taskURL" calId="$calid" time="midnight"/><p><a href="${taskURL}">New task for today</a></p></comm:allowsComposeTaskURL>
<comm:allowsComposeURL><p>The calendar writes mail.</p></comm:allowsComposeURL>
</comm:session>
<h3>Mail</h3>
<comm:session type="mail">
<comm:allowsStartURL><p>Mail can be opened.</p></comm:allowsStartURL>
<comm:allowsMessageURL><p>Messages can be opened.</p></comm:allowsMessageURL>
<comm:allowsComposeURL><p>New mail can be written.</p></comm:allowsComposeURL>
</comm:session>
<h3>Address book</h3>
<comm:session type="addressbook">
<comm:allowsStartURL><p>The address book can be opened.</p></comm:allowsStartURL>
<comm:allowsContactURL><p>Contacts can be opened.</p></comm:allowsContactURL>
<comm:allowsViewURL><p>The address book has calendar views.</p></comm:allowsViewURL>
</comm:session>
