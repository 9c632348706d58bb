package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Holds eight template Strings, four plain and four secure: default, blocking action, render and
 * resource, each with a secure counterpart. It also holds an extensions List. Every template has
 * its own get/set pair, and nothing in the interface derives a secure template from its plain one,
 * so each must be set on its own.
 */
public interface JAXBTemplatesType {


    public java.lang.String getSecureDefaultTemplate();

    public void setSecureDefaultTemplate(java.lang.String value);

    public java.lang.String getResourceTemplate();

    public void setResourceTemplate(java.lang.String value);

    public java.lang.String getSecureRenderTemplate();

    public void setSecureRenderTemplate(java.lang.String value);

    public java.lang.String getSecureResourceTemplate();

    public void setSecureResourceTemplate(java.lang.String value);

    public java.lang.String getDefaultTemplate();

    public void setDefaultTemplate(java.lang.String value);

    public java.lang.String getBlockingActionTemplate();

    public void setBlockingActionTemplate(java.lang.String value);

    public java.util.List getExtensions();

    public java.lang.String getRenderTemplate();

    public void setRenderTemplate(java.lang.String value);

    public java.lang.String getSecureBlockingActionTemplate();

    public void setSecureBlockingActionTemplate(java.lang.String value);


}
