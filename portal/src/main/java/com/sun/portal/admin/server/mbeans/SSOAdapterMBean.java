package com.sun.portal.admin.server.mbeans;

import com.sun.portal.admin.common.PSMBeanException;

import java.util.List;
import java.util.Map;

/**
 * The SSO adapter templates and configurations. A template's or a configuration's properties
 * are a map of property name to String[]; the keys "default", "merge" and "encoded" list the
 * names of its admin, user and encoded properties, "configDesc" names a configuration's
 * template. A blank DN is the service's own (global) level.
 */
public interface SSOAdapterMBean {

    List getTemplateNames() throws PSMBeanException;

    List getAuthorizedAuthlessUsers() throws PSMBeanException;

    void setAuthorizedAuthlessUsers(List users) throws PSMBeanException;

    Boolean hasSSOAdapterService(String dn) throws PSMBeanException;

    void createTemplate(String name, String existingTemplate) throws PSMBeanException;

    void deleteTemplate(String name) throws PSMBeanException;

    Map getTemplateProperties(String name) throws PSMBeanException;

    void setTemplateProperties(String name, Map properties) throws PSMBeanException;

    /** Configuration name to template name, at the global level. */
    Map getConfigurationNamesByTemplate(String template) throws PSMBeanException;

    /** Configuration name to template name. */
    Map getConfigurationNamesByDn(String dn) throws PSMBeanException;

    void createConfiguration(String dn, String name, String template) throws PSMBeanException;

    void deleteConfiguration(String dn, String name) throws PSMBeanException;

    Map getConfigurationProperties(String dn, String name) throws PSMBeanException;

    void setConfigurationProperties(String dn, String name, Map properties) throws PSMBeanException;
}
