<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%-- Shared events (023): create or edit an event of the community calendar (EventBackingBean). --%>
<f:view>
<h:form id="event">
  <h:panelGroup rendered="#{EventBackingBean.showAlert}">
    <p class="alert"><h:outputText value="#{EventBackingBean.messageSummary}: #{EventBackingBean.messageDetail}"/></p>
  </h:panelGroup>
  <h3><h:outputText value="#{EventBackingBean.pageTitle}"/></h3>
  <p>Title <h:inputText id="title" value="#{EventBackingBean.eventTitle}"/></p>
  <p>Location <h:inputText id="location" value="#{EventBackingBean.eventLocation}"/></p>
  <p>Description <h:inputText id="desc" value="#{EventBackingBean.eventDesc}"/></p>
  <p>Date (yyyy-MM-dd) <h:inputText id="date" value="#{EventBackingBean.startDate}">
      <f:convertDateTime pattern="yyyy-MM-dd"/></h:inputText></p>
  <p>From <h:selectOneMenu id="startHour" value="#{EventBackingBean.startHour}">
      <f:selectItems value="#{EventBackingBean.hourOptions}"/></h:selectOneMenu>
    <h:selectOneMenu id="startMin" value="#{EventBackingBean.startMin}">
      <f:selectItems value="#{EventBackingBean.minOptions}"/></h:selectOneMenu>
    to <h:selectOneMenu id="endHour" value="#{EventBackingBean.endHour}">
      <f:selectItems value="#{EventBackingBean.hourOptions}"/></h:selectOneMenu>
    <h:selectOneMenu id="endMin" value="#{EventBackingBean.endMin}">
      <f:selectItems value="#{EventBackingBean.minOptions}"/></h:selectOneMenu></p>
  <p>Repeat <h:selectOneMenu id="repeat" value="#{EventBackingBean.repeatInterval}">
      <f:selectItems value="#{EventBackingBean.recurrenceOptions}"/></h:selectOneMenu></p>
  <p><h:commandButton id="save" value="Save" action="#{EventBackingBean.handleSave}"/>
    <h:commandButton id="delete" value="Delete" action="#{EventBackingBean.handleDelete}"/>
    <h:commandButton id="cancel" value="Cancel" action="#{EventBackingBean.handleCancel}" immediate="true"/></p>
</h:form>
</f:view>
