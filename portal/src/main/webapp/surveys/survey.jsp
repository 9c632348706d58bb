<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%-- Surveys and polls (021): which one this portlet is, and its help page (SurveyUtil, Resources). --%>
<f:view>
<f:loadBundle basename="#{SurveyResources.bundle}" var="msg"/>
<p><h:outputText value="#{msg.title}"/> (survey: <h:outputText value="#{SurveyUtil.isSurvey}"/>,
  poll: <h:outputText value="#{SurveyUtil.isPoll}"/>)</p>
<p><h:outputLink value="#{facesContext.externalContext.requestContextPath}#{SurveyUtil.helpFileName}">
  <h:outputText value="#{msg.help}"/></h:outputLink></p>
</f:view>
