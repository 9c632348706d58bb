<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="/WEB-INF/tld/webui.tld" prefix="ui" %>
<%-- Shared tasks (024): the community calendar's tasks of the month (TaskListBean's table), a check
     box per row (its selection), and Select, which marks the rows picked. --%>
<f:view>
<h:form id="tasks">
  <p><h:outputText value="#{TaskListBean.taskTable.viewContextDate}"/></p>
  <ui:tableRowGroup id="rows" sourceData="#{TaskListBean.taskTable.dataProvider}" sourceVar="calendarTask">
    <h:column><ui:checkbox id="pick" selected="#{TaskListBean.taskTable.select.selected}"
                           selectedValue="#{TaskListBean.taskTable.select.selectedValue}"/></h:column>
    <h:column><h:outputText value="#{calendarTask.tableDataProvider.array[calendarTask.tableRow.index].task.summary}"/></h:column>
  </ui:tableRowGroup>
  <h:panelGroup rendered="#{TaskListBean.showError}">
    <p class="alert"><h:outputText value="#{TaskListBean.errorMessage}"/></p>
  </h:panelGroup>
  <h:panelGroup rendered="#{!TaskListBean.showError}">
    <p><h:outputText value="#{TaskListBean.taskTable.select.selectedRows}"/> selected
      <h:commandButton id="select" value="Select" action="#{TaskListBean.taskTable.actions.select}"/></p>
  </h:panelGroup>
</h:form>
</f:view>
