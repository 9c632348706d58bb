package com.sun.portal.wsrp.common.jaxb.wsrp;

/**
 * Bundles every input of a blocking interaction into one object: the registration, markup
 * parameters, runtime context, interaction parameters, portlet context and user context. Each is a
 * single typed value with its own get/set pair. Unlike most sibling types, this interface declares
 * no extensions List.
 */
public interface JAXBPerformBlockingInteractionType {


    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType getRegistrationContext();

    public void setRegistrationContext(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRegistrationContextType value);

    /**
     * Reuses JAXBMarkupParamsType, the same type that carries window state, mode, and the MIME
     * type and locale Lists used for markup.
     */
    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupParamsType getMarkupParams();

    public void setMarkupParams(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBMarkupParamsType value);

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRuntimeContextType getRuntimeContext();

    public void setRuntimeContext(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBRuntimeContextType value);

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInteractionParamsType getInteractionParams();

    public void setInteractionParams(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBInteractionParamsType value);

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContextType getPortletContext();

    public void setPortletContext(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPortletContextType value);

    public com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType getUserContext();

    public void setUserContext(com.sun.portal.wsrp.common.jaxb.wsrp.JAXBUserContextType value);


}
