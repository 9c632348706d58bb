package com.sun.portal.wsrp.consumer.markup.impl;

import com.sun.portal.container.ContainerRequest;
import com.sun.portal.providers.context.ProviderContext;

/**
 * The desktop's side of a container request: the provider context of the page it serves (the
 * request attribute the desktop leaves it in) and the user.
 */
public class MarkupUtil {

    public static ProviderContext getProviderContext(ContainerRequest request) {
        return (ProviderContext) request.getHttpServletRequest()
            .getAttribute(ProviderContext.class.getName());
    }

    public static boolean isAuthless(ContainerRequest request) {
        return getProviderContext(request).isAuthless(request.getHttpServletRequest());
    }

    /** "wsrp:none" for a user nobody signed in as, else "wsrp:password". */
    public static String getAuthType(ContainerRequest request) {
        return isAuthless(request) ? "wsrp:none" : "wsrp:password";
    }
}
