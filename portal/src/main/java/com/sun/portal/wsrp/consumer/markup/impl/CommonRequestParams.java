/*
 * Bundles the registration, portlet, runtime and user contexts into one holder. The fields are set
 * only by the constructor, and each getter returns its value as given.
 */
package com.sun.portal.wsrp.consumer.markup.impl;

import com.sun.portal.wsrp.common.stubs.PortletContext;
import com.sun.portal.wsrp.common.stubs.RegistrationContext;
import com.sun.portal.wsrp.common.stubs.RuntimeContext;
import com.sun.portal.wsrp.common.stubs.UserContext;

/**
 * The parts getMarkup and performBlockingInteraction share.
 */
public class CommonRequestParams {

    private RegistrationContext registrationContext;
    private PortletContext portletContext;
    private RuntimeContext runtimeContext;
    /**
     * No null check is made, so a null user context, which UserContextManager returns for a user
     * nobody signed in as, is kept as it is.
     */
    private UserContext userContext;

    public CommonRequestParams(RegistrationContext registrationContext,
                               PortletContext portletContext, RuntimeContext runtimeContext,
                               UserContext userContext) {
        this.registrationContext = registrationContext;
        this.portletContext = portletContext;
        this.runtimeContext = runtimeContext;
        this.userContext = userContext;
    }

    public RegistrationContext getRegistrationContext() {
        return registrationContext;
    }

    public PortletContext getPortletContext() {
        return portletContext;
    }

    public RuntimeContext getRuntimeContext() {
        return runtimeContext;
    }

    public UserContext getUserContext() {
        return userContext;
    }
}
