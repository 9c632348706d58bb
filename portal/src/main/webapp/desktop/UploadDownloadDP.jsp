<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="/WEB-INF/tld/webui.tld" prefix="ui" %>
<%-- The admin console's display-profile page: upload, download, remove (UploadDownloadDPBean). --%>
<f:view>
<html><head><title>Display profile</title></head><body>
<h:panelGroup rendered="#{UploadDownloadDPBean.displayError}">
  <p class="alert"><h:outputText value="#{UploadDownloadDPBean.alertSummary}: #{UploadDownloadDPBean.alertDetail}"/></p>
</h:panelGroup>
<h:panelGroup rendered="#{CommonTasksAlert.displayError}">
  <p class="alert"><h:outputText value="#{CommonTasksAlert.alertSummary}: #{CommonTasksAlert.alertDetail}"/></p>
</h:panelGroup>
<h:form id="dp" enctype="multipart/form-data">
  <p>File: <ui:upload id="file" uploadedFile="#{UploadDownloadDPBean.uploadedFile}"/>
    <h:commandButton id="upload" value="Upload" action="#{UploadDownloadDPBean.doUpload}"
                     disabled="#{UploadDownloadDPBean.disableUpload}"/></p>
  <p>Save as: <h:inputText id="name" value="#{UploadDownloadDPBean.downloadedFileName}"/>
    <h:commandButton id="download" value="Download" action="#{UploadDownloadDPBean.doDownload}"/></p>
  <p>Really remove (true/false): <h:inputText id="really" value="#{UploadDownloadDPBean.removeDPFlag}"/>
    <h:commandButton id="remove" value="Remove" action="#{UploadDownloadDPBean.doRemove}"/></p>
  <p><h:commandButton id="cancel" value="#{UploadDownloadDPBean.cancelText}" action="#{UploadDownloadDPBean.cancel}"/></p>
</h:form>
</body></html>
</f:view>
