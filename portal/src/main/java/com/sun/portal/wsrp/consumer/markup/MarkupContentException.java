/*
 * Reports that a remote portlet's content could not be produced, tagged with an error code from
 * WSRPConsumerErrorCode. getFaultErrorCode maps each producer Fault subclass to its matching code,
 * so code handling a fault can build this exception with a specific code. Both constructors pass
 * their arguments straight to ContentException.
 */
package com.sun.portal.wsrp.consumer.markup;

import com.sun.portal.container.ContentException;
import com.sun.portal.container.ErrorCode;
import com.sun.portal.wsrp.common.stubs.AccessDeniedFault;
import com.sun.portal.wsrp.common.stubs.Fault;
import com.sun.portal.wsrp.common.stubs.InvalidCookieFault;
import com.sun.portal.wsrp.common.stubs.InvalidSessionFault;
import com.sun.portal.wsrp.common.stubs.MissingParametersFault;
import com.sun.portal.wsrp.common.stubs.PortletStateChangeRequiredFault;
import com.sun.portal.wsrp.common.stubs.UnsupportedLocaleFault;
import com.sun.portal.wsrp.common.stubs.UnsupportedMimeTypeFault;
import com.sun.portal.wsrp.common.stubs.UnsupportedModeFault;
import com.sun.portal.wsrp.common.stubs.UnsupportedWindowStateFault;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerErrorCode;

/**
 * A remote portlet could not give its content: the consumer's error code says why.
 */
public class MarkupContentException extends ContentException {

    /**
     * For a failure that has no underlying exception to keep.
     */
    public MarkupContentException(ErrorCode errorCode, String message) {
        super(errorCode, message);
    }

    /**
     * Keeps the underlying exception as the cause alongside the error code.
     */
    public MarkupContentException(ErrorCode errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }

    /** The error code of a producer's fault; OPERATION_FAILED_FAULT for the others. */
    public static ErrorCode getFaultErrorCode(Fault fault) {
        // The checks run in order with instanceof, so a fault that is an instance of two listed
        // types gets the code of the earlier one; a null fault matches none and falls through to
        // the last line.
        if (fault instanceof AccessDeniedFault) {
            return WSRPConsumerErrorCode.ACCESS_DENIED_FAULT;
        } else if (fault instanceof InvalidSessionFault) {
            return WSRPConsumerErrorCode.INVALID_SESSION_FAULT;
        } else if (fault instanceof InvalidCookieFault) {
            return WSRPConsumerErrorCode.INVALID_COOKIE_FAULT;
        } else if (fault instanceof MissingParametersFault) {
            return WSRPConsumerErrorCode.MISSING_PARAMETERS_FAULT;
        } else if (fault instanceof PortletStateChangeRequiredFault) {
            return WSRPConsumerErrorCode.PORTLET_STATE_CHANGE_REQUIRED_FAULT;
        } else if (fault instanceof UnsupportedLocaleFault) {
            return WSRPConsumerErrorCode.UNSUPPORTED_LOCALE_FAULT;
        } else if (fault instanceof UnsupportedMimeTypeFault) {
            return WSRPConsumerErrorCode.UNSUPPORTED_MIME_TYPE_FAULT;
        } else if (fault instanceof UnsupportedModeFault) {
            return WSRPConsumerErrorCode.UNSUPPORTED_MODE_FAULT;
        } else if (fault instanceof UnsupportedWindowStateFault) {
            return WSRPConsumerErrorCode.UNSUPPORTED_WINDOW_STATE_FAULT;
        }
        // Any fault not matched above, and a null argument, gets the generic operation-failed
        // code.
        return WSRPConsumerErrorCode.OPERATION_FAILED_FAULT;
    }
}
