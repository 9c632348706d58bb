<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="/WEB-INF/tld/webui.tld" prefix="ui" %>
<%-- File sharing (022): the community's folder (FolderBean), in the FileSharingPortlet. --%>
<f:view>
<h:form id="files" enctype="multipart/form-data">
  <h:panelGroup rendered="#{FolderBean.showAlert}">
    <p class="alert"><h:outputText value="#{FolderBean.alertSummary}"/></p>
  </h:panelGroup>
  <p>Folder <h:outputText value="#{FolderBean.currentDir}"/></p>
  <ui:fileChooser id="chooser" binding="#{FolderBean.fileChooser}" selected="#{FolderBean.selected}"/>
  <h:dataTable id="links" value="#{FolderBean.model.items}" var="item">
    <h:column><h:panelGroup rendered="#{!item.repoItem.directory}"><a href="<h:outputFormat value="#{FolderBean.fileUrlTemplate}"><f:param value="#{item.repoItem.name}"/><f:param value="#{item.repoItem.path}"/></h:outputFormat>"><h:outputText value="#{item.repoItem.name}"/></a></h:panelGroup></h:column>
  </h:dataTable>
  <p>Upload <ui:upload id="file" uploadedFile="#{FolderBean.uploadedFile}"/> as
    <h:inputText id="newFile" value="#{FolderBean.newFile}"/>
    <h:commandButton id="addFile" value="Upload" action="#{FolderBean.addFile}"/></p>
  <p>New folder <h:inputText id="newFolder" value="#{FolderBean.newFolder}"/>
    <h:commandButton id="createFolder" value="Create" action="#{FolderBean.createFolder}"/></p>
  <p>Rename to <h:inputText id="newName" value="#{FolderBean.newName}"/>
    <h:commandButton id="rename" value="Rename" action="#{FolderBean.rename}"/></p>
  <p><h:commandButton id="remove" value="Delete" action="#{FolderBean.remove}"/>
    <h:commandButton id="prepareMove" value="Move..." action="#{FolderBean.prepareMove}"/>
    <h:commandButton id="prepareCopy" value="Copy..." action="#{FolderBean.prepareCopy}"/>
    <h:commandButton id="cancel" value="Cancel" action="#{FolderBean.cancel}"/></p>
  <h:panelGroup rendered="#{FolderBean.itemToMove != null}">
    <p>Move <h:outputText value="#{FolderBean.itemToMove}"/> into the folder picked:
      <h:commandButton id="move" value="Move" action="#{FolderBean.move}"/></p>
  </h:panelGroup>
  <h:panelGroup rendered="#{FolderBean.itemToCopy != null}">
    <p>Copy <h:outputText value="#{FolderBean.itemToCopy}"/> into the folder picked:
      <h:commandButton id="copy" value="Copy" action="#{FolderBean.copy}"/></p>
  </h:panelGroup>
</h:form>
</f:view>
