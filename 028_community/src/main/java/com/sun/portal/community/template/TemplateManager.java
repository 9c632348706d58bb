/*
 * Declares a template service with two initialisers, one given a configuration path, plus lookups
 * by template id.
 */
package com.sun.portal.community.template;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

public interface TemplateManager {

    void init()
    throws TemplateException;

    void init(String configurationPath)
    throws TemplateException;

    /**
     * Descriptors are looked up per locale, while templates are looked up per token map.
     */
    TemplateDescriptor getTemplateDescriptor(String templateId, Locale locale)
    throws TemplateException;

    Template getTemplate(String templateId, Map tokens)
    throws TemplateException;

    Set getAllTemplateIds()
    throws TemplateException;

}
