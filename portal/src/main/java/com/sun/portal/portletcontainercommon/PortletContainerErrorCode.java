package com.sun.portal.portletcontainercommon;

import com.sun.portal.container.ErrorCode;

/**
 * Why the portlet container could not give a portlet's content.
 */
public class PortletContainerErrorCode extends ErrorCode {

    /** The portlet does not support the mode asked for. */
    public static final PortletContainerErrorCode UNSUPPORTED_MODE =
        new PortletContainerErrorCode("UNSUPPORTED_MODE");

    /** The window state asked for is not one the portal supports. */
    public static final PortletContainerErrorCode UNSUPPORTED_STATE =
        new PortletContainerErrorCode("UNSUPPORTED_STATE");

    /** The action would change persistent state in a read-only request. */
    public static final PortletContainerErrorCode READONLY_ERROR =
        new PortletContainerErrorCode("READONLY_ERROR");

    /** The portlet failed. */
    public static final PortletContainerErrorCode PORTLET_ERROR =
        new PortletContainerErrorCode("PORTLET_ERROR");

    public PortletContainerErrorCode(String errorCodeKey) {
        super(errorCodeKey);
    }
}
