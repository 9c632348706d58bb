<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%-- Shared events (023): the community calendar's events of the next 31 days (EventsList);
     a new event, or one of them, opens the event page (EventBackingBean, its "uid"). --%>
<f:view>
<h:form id="events">
  <h:dataTable id="list" value="#{EventsList.events}" var="event">
    <h:column><h:outputText value="#{event.summary}"/></h:column>
    <h:column><h:outputText value="#{event.start}"/></h:column>
    <h:column><h:outputText value="#{event.location}"/></h:column>
    <h:column>
      <h:commandLink id="edit" value="Edit" action="#{EventBackingBean.handleNavigation}">
        <f:param name="uid" value="#{event.ID}"/>
      </h:commandLink>
    </h:column>
  </h:dataTable>
  <p><h:commandButton id="new" value="New event" action="#{EventBackingBean.handleNavigation}"/></p>
</h:form>
</f:view>
